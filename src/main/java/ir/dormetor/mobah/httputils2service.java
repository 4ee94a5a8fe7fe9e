package ir.dormetor.mobah;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the requests of httpjob off the main thread (HttpURLConnection) and raises jobdone(job) on
 * the job's target module on the main thread. A code module: static subs only, no Android service.
 */
public class httputils2service {
/** Jobs in flight by task id; an entry is removed just before its jobdone is raised. */
public static final java.util.Map<Integer, httpjob> _taskidtojob = Collections.synchronizedMap(new HashMap<Integer, httpjob>());
private static final AtomicInteger lastTaskId = new AtomicInteger();
private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
	Thread t = new Thread(r, "httpjob");
	t.setDaemon(true);
	return t;
});

public static String  _submitjob(final httpjob _job) throws Exception{
final int _taskid = lastTaskId.incrementAndGet();
final String _url = _job._url;
final String _postdata = _job._postdata;
final Object _screen = screenOf(_job._target);
_taskidtojob.put(_taskid, _job);
executor.execute(() -> {
	final String[] result = request(_url, _postdata);
	BA.handler.post(() -> _complete(_taskid, _job, _screen, result[0] == null, result[0], result[1]));
});
return "";
}
/**
 * The activity instance (its BA) of the target module that is current now; null for a service.
 */
private static Object screenOf(Object _target) {
BA module = BA.processBA((Class<?>) _target);
return module.sharedProcessBA.activityBA == null ? null : module.sharedProcessBA.activityBA.get();
}
/**
 * On the main thread: stores the outcome on the job and raises jobdone on its target: now when the
 * target runs, else when it resumes. A job whose screen has been replaced by a new instance is
 * dropped: the new instance reads its own jobs.
 */
private static void _complete(int _taskid, httpjob _job, Object _screen, boolean _success, String _error, String _body) {
_job._success = _success;
_job._errormessage = _success ? "" : _error;
_job._response = _body;
_taskidtojob.remove(_taskid);
final BA module = BA.processBA((Class<?>) _job._target);
final Runnable raise = () -> {
	if (screenOf(_job._target) == _screen)
		module.raiseEvent2(null, true, "jobdone", false, _job);
};
if (module.isActivityPaused())
	module.whenResumed(raise);
else
	raise.run();
}
/**
 * POST (with postData as the body, UTF-8) or GET (postData null), following redirects. Returns
 * {error, body}: error is null on success; an IOException or an HTTP status >= 400 gives the error
 * text (the error body when the server sent one) and an empty body.
 */
private static String[] request(String url, String postData) {
	HttpURLConnection con = null;
	try {
		con = (HttpURLConnection) new URL(url).openConnection();
		con.setInstanceFollowRedirects(true);
		con.setConnectTimeout(30000);
		con.setReadTimeout(30000);
		if (postData != null) {
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = con.getOutputStream()) {
				out.write(postData.getBytes(StandardCharsets.UTF_8));
			}
		}
		int status = con.getResponseCode();
		if (status >= 400) {
			String error = readAll(con.getErrorStream());
			return new String[] {error.isEmpty() ? "HTTP " + status + " " + con.getResponseMessage() : error, ""};
		}
		return new String[] {null, readAll(con.getInputStream())};
	} catch (IOException | RuntimeException e) {
		return new String[] {e.toString(), ""};
	} finally {
		if (con != null)
			con.disconnect();
	}
}
private static String readAll(InputStream in) throws IOException {
	if (in == null)
		return "";
	try (InputStream s = in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = s.read(buffer)) != -1)
			out.write(buffer, 0, n);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
}
