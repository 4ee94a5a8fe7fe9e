package ir.dormetor.mobah;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Launcher: a splash that prepares the database, the seen counts and the polling service, then
 * opens the home screen (indexmory). Holds the process globals the other modules share.
 */
public class main extends Activity {
	public static main mostCurrent;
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
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dormetor.mobah", "ir.dormetor.mobah.main");
			processBA.loadHtSubs(this.getClass());
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// Set on every create: initializeProcessGlobals may have made processBA before main ran.
		BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		processBA.setActivityPaused(true);
		if (!includeTitle) {
			this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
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
		activityBA = new BA(this, layout, processBA, "ir.dormetor.mobah", "ir.dormetor.mobah.main");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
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
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (main) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	private static boolean processGlobalsRun = false;
	/**
	 * Runs the process_globals of every module once per process. Whichever module starts first calls
	 * it, so main's own processBA (the font helper's parent) is made here when main has not run yet.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			if (processBA == null) {
				processBA = new BA(BA.applicationContext, null, null, "ir.dormetor.mobah", "ir.dormetor.mobah.main");
				processBA.loadHtSubs(main.class);
			}
			try {
				main._process_globals();
				indexmory._process_globals();
				postshow._process_globals();
				homecategories._process_globals();
				nointernet._process_globals();
				searchwp._process_globals();
				signup._process_globals();
				login._process_globals();
				profile._process_globals();
				newsiran._process_globals();
				arshiv._process_globals();
				demoapp._process_globals();
				nwp._process_globals();
				pwp._process_globals();
				sabadshop._process_globals();
				servicnewswp._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
public static int _numberpages = 0;
public static String _urlcategory = "";
public static String _nameslug = "";
public static String _typeposttypepage = "";
public static String _idposttosend = "";
public static String _versionapp = "";
public static String _font_web = "";
public static int _sizefonttxt = 0;
public static String _colorweb = "";
public static b4a.example.kbchangefontbyobject _fonthelper = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public de.donmanfred.MaterialCircleProgressWrapper _mater1 = null;
/**
 * Splash: prepares the database and the seen-count files, starts the polling service, then hands
 * over to the home screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main1",mostCurrent.activityBA);
_opendatabase();
// servicnewswp compares the fetched counts with these seen counts; "0" means nothing seen yet.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nwpp.txt")==false) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nwpp.txt","0");
};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pwpp.txt")==false) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pwpp.txt","0");
};
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(servicnewswp.getObject()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(indexmory.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._mater1 = new de.donmanfred.MaterialCircleProgressWrapper();
return "";
}
/**
 * Opens dormetor.db once per process and makes sure table UserLogin holds row 1 (empty = signed
 * out), which indexmory, postshow and login read and write.
 */
public static String  _opendatabase() throws Exception{
anywheresoftware.b4a.objects.collections.List _values = null;
if (_sql1.IsInitialized()==false) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dormetor.db",true);
};
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS UserLogin (id INTEGER PRIMARY KEY, user_login TEXT, user_email TEXT, display_name TEXT)");
_values = new anywheresoftware.b4a.objects.collections.List();
_values.Initialize();
_values.Add((Object)(1));
_values.Add((Object)(""));
_values.Add((Object)(""));
_values.Add((Object)(""));
_sql1.ExecNonQuery2("INSERT OR IGNORE INTO UserLogin (id, user_login, user_email, display_name) VALUES (?, ?, ?, ?)",_values);
return "";
}
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_numberpages = (int) (1);
_urlcategory = "";
_nameslug = "";
_typeposttypepage = "";
_idposttosend = "";
// The versionName of the manifest.
_versionapp = BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(),0).versionName;
_font_web = "btitr.ttf";
_sizefonttxt = (int) (14);
_colorweb = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White);
// The one font helper of the app: indexmory, searchwp and postshow size their texts with it.
_fonthelper = new b4a.example.kbchangefontbyobject();
_fonthelper._initialize(processBA);
return "";
}
/**
 * Raised by searchwp (CallSubDelayed): opens the search screen again.
 */
public static String  _tosearch() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(searchwp.getObject()));
return "";
}
}
