/*
 * Runs a sticky Android service that polls two web endpoints for counts and posts or cancels one
 * notification per feed. The first onCreate builds the shared processBA, runs the main module's
 * process-global initializer and raises service_create, which registers connectivity events. Each
 * start raises service_start, which schedules another start 50 seconds later and calls _jobme.
 * _jobme posts two HTTP jobs whose replies reach _jobdone; it saves each server count to pwp.txt
 * or nwp.txt and compares it with the seen count in pwpp.txt or nwpp.txt. _stoppwp and _stopnwp
 * copy the saved count into the seen file, cancel the notice and open an activity.
 */
package ir.dormetor.mobah;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class servicnewswp extends android.app.Service {
	/**
	 * Wraps any incoming broadcast into a start intent for this service under the extra
	 * "b4a_internal_intent", so the start handling can recover the original broadcast.
	 */
	public static class servicnewswp_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (servicnewswp) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, servicnewswp.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static routines reach activity-module fields
     * through it, so they depend on the service being alive.
     */
    static servicnewswp mostCurrent;
	/**
	 * Created on the first onCreate of the process and kept across service restarts; it holds the
	 * sub table that handleStart and raiseEvent use.
	 */
	public static BA processBA;
    private ServiceHelper _service;
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _snotif = null;
public static ir.dormetor.mobah.httpjob _job1 = null;
public static ir.dormetor.mobah.httpjob _job2 = null;
public static anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public static anywheresoftware.b4a.objects.collections.JSONParser _json2 = null;
public static String _getttonn = "";
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
public static anywheresoftware.b4a.phone.PhoneEvents _phoneevents = null;
public ir.dormetor.mobah.main _main = null;
public ir.dormetor.mobah.indexmory _indexmory = null;
public ir.dormetor.mobah.postshow _postshow = null;
public ir.dormetor.mobah.homecategories _homecategories = null;
public ir.dormetor.mobah.nointernet _nointernet = null;
public ir.dormetor.mobah.searchwp _searchwp = null;
public ir.dormetor.mobah.signup _signup = null;
public ir.dormetor.mobah.login _login = null;
public ir.dormetor.mobah.profile _profile = null;
public ir.dormetor.mobah.newsiran _newsiran = null;
public ir.dormetor.mobah.arshiv _arshiv = null;
public ir.dormetor.mobah.demoapp _demoapp = null;
public ir.dormetor.mobah.nwp _nwp = null;
public ir.dormetor.mobah.pwp _pwp = null;
public ir.dormetor.mobah.sabadshop _sabadshop = null;
public ir.dormetor.mobah.httputils2service _httputils2service = null;

public static Class<?> getObject() {
		return servicnewswp.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The guard keeps process-wide setup (globals, sub table, helper init) to one run, even
        // when Android destroys and recreates the service.
        if (processBA == null) {
			processBA = new BA(this, null, null, "ir.dormetor.mobah", "ir.dormetor.mobah.servicnewswp");
            if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Reflection call into the main class runs initializeProcessGlobals before any
                // event here uses the static fields; any failure aborts creation with a
                // RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
            }            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.dormetor.mobah.servicnewswp", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter helper allows it, service_create is raised now; otherwise the
        // wait-for-layout runnable in onStartCommand raises it just before the start handling.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicnewswp) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start path forwards with zero flags and id, so both entry points share one
		// start logic.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper takes the runnable, it runs handleStart itself and the empty statement
    	// does nothing. Otherwise create and start are queued until layout is ready, and the wait
    	// is then released.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicnewswp) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_STICKY asks Android to recreate the service after it is killed, in which case the
		// intent can be null.
		return android.app.Service.START_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (servicnewswp) Start **");
    	// Looks up service_start in the table filled by loadHtSubs; if it is absent nothing runs.
    	// The parameter count decides whether the start intent is wrapped and passed.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (servicnewswp) Destroy **");
		// service_destroy is raised before service and mostCurrent are cleared, so the handler
		// still sees a live service.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

/**
 * Raised by PhoneEvents under the prefix "a". Only the state "CONNECTED" triggers a fresh poll
 * through _jobme; any other state only logs.
 */
public static String  _a_connectivitychanged(String _networktype,String _state,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if ((_state).equals("CONNECTED")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("7851970","تست اینترنت تو سرویس وصله",0);
_jobme();
}else {
anywheresoftware.b4a.keywords.Common.LogImpl("7851973","تست اینترنت تو سرویس قطعه",0);
}
return "";
}
/**
 * Shared callback for both HTTP jobs, dispatched by job name. A failed job returns at once and
 * leaves files and notifications unchanged. Each branch has its own catch, so a bad reply only
 * logs; the outer catch takes anything else.
 */
public static String  _jobdone(ir.dormetor.mobah.httpjob _job) throws Exception{
try { if (_job._success == false) { 
return "";};
if ((_job._jobname).equals("job1")) { 
// A parse setup error is logged and the branch continues; an error from NextObject or a later step
// falls into the branch catch.
try { try {_json2.Initialize(_job1._getstring());
} catch (Exception e49) {
processBA.setLastException(e49);
anywheresoftware.b4a.keywords.Common.LogImpl("7983048","json j 1"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
}
anywheresoftware.b4a.objects.collections.Map _m = new anywheresoftware.b4a.objects.collections.Map();
 _m.Initialize();
 _m = _json2.NextObject();
// counts becomes an int via ObjectToNumber, and the matne text becomes the notification body
// below.
int _nump = (int) (BA.ObjectToNumber(_m.Get((Object)("counts"))));
String _matn = BA.ObjectToString(_m.Get((Object)("matne")));
// Saved before the comparison so _stoppwp can later copy this value into pwpp.txt.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pwp.txt",BA.NumberToString(_nump));
// If pwpp.txt is missing or not numeric, the read or parse throws and no notification is posted.
// For example, a saved "7" against counts 8 posts the notice; equal counts cancel the one under
// that id.
if ((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pwpp.txt")))!=(_nump)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("7983063","پیام جدیده1",0);
// Id 0 belongs to this feed and id 1 to job2, so each notice is posted or cancelled without
// touching the other; the shared wrapper is reinitialized each time.
_snotif.Initialize();
_snotif.setIcon("newnews");
_snotif.setLight(false);
_snotif.setSound(false);
_snotif.setVibrate(false);
// Tapping the notice opens the pwp activity.
_snotif.SetInfoNew(processBA,BA.ObjectToCharSequence(" Example News "),BA.ObjectToCharSequence(" "+_matn),(Object)(mostCurrent._pwp.getObject()));
_snotif.Notify((int) (0));
}else {
anywheresoftware.b4a.keywords.Common.LogImpl("7983072","قبلا بوده1",0);
_snotif.Cancel((int) (0));
};
} catch (Exception e72) {
processBA.setLastException(e72);
anywheresoftware.b4a.keywords.Common.LogImpl("7983082","سرویس مشکل داره تو جاب 1"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
}
;
}else if((_job._jobname).equals("job2")) { 
try { try {_json.Initialize(_job2._getstring());
} catch (Exception e82) {
processBA.setLastException(e82);
anywheresoftware.b4a.keywords.Common.LogImpl("7983089","json j 2"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
}
anywheresoftware.b4a.objects.collections.Map _m = new anywheresoftware.b4a.objects.collections.Map();
 _m.Initialize();
 _m = _json.NextObject();
// The comparison uses the int, but nwp.txt receives the raw count_total text. For example, a reply
// of 12 against nwpp.txt holding "12" parses to 12 and cancels id 1; "11" posts the notice.
int _countp = (int) (BA.ObjectToNumber(_m.Get((Object)("count_total"))));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nwp.txt",BA.ObjectToString(_m.Get((Object)("count_total"))));
if ((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nwpp.txt")))!=(_countp)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("7983102","پیام جدیده2",0);
_snotif.Initialize();
_snotif.setIcon("newpost");
_snotif.setLight(false);
_snotif.setSound(false);
_snotif.setVibrate(false);
// Tapping this notice opens the nwp activity.
_snotif.SetInfoNew(processBA,BA.ObjectToCharSequence(" Example News "),BA.ObjectToCharSequence("مطلبی جدید به سایت Example News اضافه شده ، اینجا را لمس کنید "),(Object)(mostCurrent._nwp.getObject()));
_snotif.Notify((int) (1));
}else {
anywheresoftware.b4a.keywords.Common.LogImpl("7983111","2قبلا بوده",0);
_snotif.Cancel((int) (1));
};
} catch (Exception e101) {
processBA.setLastException(e101);
anywheresoftware.b4a.keywords.Common.LogImpl("7983121","سرویس مشکل داره تو جاب 2"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
}
;
}else { 
}; } catch (Exception e111) {
processBA.setLastException(e111);
anywheresoftware.b4a.keywords.Common.LogImpl("7983129","سرویس مشکل داره تو جاب نهایی"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
}
;
return "";
}
/**
 * Both jobs name this module as their callback target, so each reply arrives in _jobdone under the
 * name given here. Each post sends an empty body.
 */
public static String  _jobme() throws Exception{
_job1._initialize(processBA,"job1",servicnewswp.getObject());
_job1._poststring("http://www.news-site.example/site_wordpress/notification_wordpress.php","");
_job2._initialize(processBA,"job2",servicnewswp.getObject());
_job2._poststring("http://www.news-site.example/?json=1","");
return "";
}
/**
 * Creates every static object used by the event routines; it has to run before _service_create,
 * _jobme or _jobdone, which would otherwise hit null fields.
 */
public static String  _process_globals() throws Exception{
_snotif = new anywheresoftware.b4a.objects.NotificationWrapper();
_job1 = new ir.dormetor.mobah.httpjob();
_job2 = new ir.dormetor.mobah.httpjob();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json2 = new anywheresoftware.b4a.objects.collections.JSONParser();
_getttonn = "";
_timer2 = new anywheresoftware.b4a.objects.Timer();
_phoneevents = new anywheresoftware.b4a.phone.PhoneEvents();
return "";
}
public static String  _service_destroy() throws Exception{
anywheresoftware.b4a.keywords.Common.StartService(processBA,"");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Schedules another service start at now plus 50000 ms (50 s), with wake-up true. Every start
// therefore polls at once and books the next poll.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",(long)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+50000),true);
_jobme();
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
public static String  _service_create() throws Exception{
// The event name "a" raises a_connectivitychanged; initializing it again replaces the earlier listener.
_phoneevents.Initialize(processBA,"a");
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Marks the job2 notice as seen by making nwpp.txt equal to nwp.txt, so the next reply with an
 * unchanged count_total cancels rather than posts. If any step fails, for example nwp.txt is
 * missing, the error is logged and the remaining steps are skipped.
 */
public static String  _stopnwp() throws Exception{
try { anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nwpp.txt",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nwp.txt"));
_snotif.Cancel((int) (1));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._indexmory.getObject()));
} catch (Exception e10) {
processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("71179665","stop/NWP سرویس"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
}
return "";
}
public static String  _stoppwp() throws Exception{
// Copying pwp.txt into pwpp.txt marks the current notice as seen, as _stopnwp does for nwp.
try { anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pwpp.txt",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pwp.txt"));
_snotif.Cancel((int) (0));
// Both main-module fields are set before StartActivity, so postshow opens a page-type entry chosen
// by this slug.
mostCurrent._main._nameslug /*String*/  = "%d8%a7%d8%b7%d9%84%d8%a7%d8%b9%db%8c%d9%87";
mostCurrent._main._typeposttypepage /*String*/  = "page";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._postshow.getObject()));
} catch (Exception e6) {
processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("71114132","stopPWP سرویس"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
}
return "";
}
public static String  _timer2_tick() throws Exception{
// Disabling the timer first makes each enable produce a single tick.
_timer2.setEnabled(false);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,servicnewswp.getObject(),"stopmed");
return "";
}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to the service; it runs only through start
		// requests.
		return null;
	}
}
