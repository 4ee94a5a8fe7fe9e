/*
 * A sign-in screen. activity_create loads layout loginn and points job1 at this module.
 * button1_click checks that both fields are filled, then sends the URL-encoded user name and
 * password in the query of an auth request. jobdone parses the answer. Status ok writes the user's
 * name, email and display name into row id 1 of table UserLogin through main._sql1 and opens
 * indexmory. A failed request, any other status or a parse error leaves the screen open with a
 * toast. labl1_click opens signup.
 */
package ir.dormetor.mobah;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Sign-in screen (layout loginn): a signed-in user is kept in UserLogin row 1.
 */
public class login extends Activity {
	/**
	 * The live instance, used by the static event handlers to reach edittext1, edittext2, job1 and
	 * activityBA.
	 */
	public static login mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	public static WeakReference<Activity> previousOne;
	public static boolean dontPause;
	public static final boolean includeTitle = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first create in the process builds processBA; later ones reuse it and finish
		// any older login instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dormetor.mobah", "ir.dormetor.mobah.login");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (login).");
				p.finish();
			}
		}
		processBA.setActivityPaused(true);
		if (!includeTitle) {
			// Must run before setContentView, as Android requires for window features.
			this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// wl also goes to startFromActivity; this screen posts it itself only when that call
		// returns true.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
			BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a size, then runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the root has not been laid out yet; the poll tries again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.dormetor.mobah", "ir.dormetor.mobah.login");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (login) Create " + (isFirst ? "(first time)" : "") + " **");
		// globals has already run, so edittext1, edittext2 and job1 exist when activity_create
		// loads the layout.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (login) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	public static Class<?> getObject() {
		return login.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		BA.LogInfo("** Activity (login) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		// With dontPause false, the screen is marked paused and mostCurrent is cleared, so
		// ResumeMessage runs only after a new onResume.
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// activityBA is null until afterFirstLayout, which raises the first resume itself.
		if (activityBA != null)
			BA.handler.post(new ResumeMessage(mostCurrent));
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// Skips the event if another instance took over, or this one paused, before the post
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (login) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		main.initializeProcessGlobals();
	}

/**
 * Created in globals and initialised once per create; each button tap reuses this same job.
 */
public httpjob _job1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("loginn",mostCurrent.activityBA);
// The target login.getObject() makes httputils2service raise jobdone in this module.
mostCurrent._job1._initialize(processBA,"job1",login.getObject());
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Signs in with the user name (edittext1) and password (edittext2); jobdone handles the answer.
 */
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
// If either field is empty, a toast is shown and no request is sent.
if ((mostCurrent._edittext1.getText()).equals("") || (mostCurrent._edittext2.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نام کاربری و رمز عبور را وارد کنید"),anywheresoftware.b4a.keywords.Common.False);
return "";
};
_su = new anywheresoftware.b4a.objects.StringUtils();
// Both values are URL-encoded as UTF-8, so characters such as & or spaces cannot break the query;
// the empty body still makes it a POST.
mostCurrent._job1._poststring("http://www.newsportal.example/api/user/generate_auth_cookie/?username="+_su.EncodeUrl(mostCurrent._edittext1.getText(),"UTF8")+"&password="+_su.EncodeUrl(mostCurrent._edittext2.getText(),"UTF8"),"");
return "";
}
public static String  _globals() throws Exception{
mostCurrent._job1 = new httpjob();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _imageview1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(indexmory.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _imageview4_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(searchwp.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * status "ok": the user goes into UserLogin row 1 (read by indexmory and postshow) and the home
 * screen opens. Anything else stores nothing and shows a toast.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _user = null;
anywheresoftware.b4a.objects.collections.List _values = null;
// A failed request only shows a toast; the user stays on this screen and can try again.
if (_job._success==false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("اتصال اینترنت شما قطع می باشد"),anywheresoftware.b4a.keywords.Common.False);
return "";
};
try {
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_job._getstring());
_root = _json.NextObject();
// status is compared as a string; any value other than ok skips to the wrong-credentials toast
// below.
if ((BA.ObjectToString(_root.Get((Object)("status")))).equals("ok")) { 
_user = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_root.Get((Object)("user"))));
_values = new anywheresoftware.b4a.objects.collections.List();
_values.Initialize();
// The order username, email, displayname matches the three placeholders of the UPDATE.
_values.Add((Object)(BA.ObjectToString(_user.Get((Object)("username")))));
_values.Add((Object)(BA.ObjectToString(_user.Get((Object)("email")))));
_values.Add((Object)(BA.ObjectToString(_user.Get((Object)("displayname")))));
// Opens the database first when main._sql1 has not been initialised yet.
if (main._sql1.IsInitialized()==false) { 
main._opendatabase();
};
// Requires that row id 1 already exists, because only an UPDATE is run.
main._sql1.ExecNonQuery2("UPDATE UserLogin SET user_login = ?, user_email = ?, display_name = ? WHERE id = 1",_values);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(indexmory.getObject()));
mostCurrent._activity.Finish();
// Returns before the toast below, so a successful sign-in shows none.
return "";
};
 } 
       catch (Exception e) {
			// A parse or database error is logged, then falls through to the same toast as a
			// rejected sign-in.
			processBA.setLastException(e);
			anywheresoftware.b4a.keywords.Common.LogImpl("login","jobdone: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 } 
// Reached when status is not ok or when an exception was caught above.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نام کاربری یا رمز عبور اشتباه است"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * "No account? Sign up".
 */
public static String  _labl1_click() throws Exception{
// Signup opens without finishing this screen, so going back returns here.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(signup.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
