/*
 * Shows one post, page or product fetched as JSON, and lets a logged-in user send a comment on it.
 * Android lifecycle calls are relayed into the B4A runtime through the static processBA. onCreate
 * installs a BALayout, WaitForLayout polls until it is measured, and afterFirstLayout creates
 * activityBA, runs the globals sub and raises activity_create and activity_resume, which reach the
 * static underscore subs below. _activity_create starts job1; _jobdone then builds every view down
 * the scroll panel, using the shared running offset _top, and _button1_click sends job2, whose
 * completion reloads the post. The subs read their views through the static mostCurrent, so they
 * assume a live current instance.
 */
package ir.dormetor.mobah;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class postshow extends Activity implements B4AActivity{
	/**
	 * The instance that last ran onCreate or onResume. onPause clears it unless dontPause is set.
	 * The static subs reach every view through it, so they would fail with a null pointer if an
	 * event arrived while it is null.
	 */
	public static postshow mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a measured width, and reset in every onCreate, so
	 * the first-layout step runs once per instance and polling stops after it.
	 */
	static boolean afterFirstLayout;
    /**
     * True until activity_create has been raised once in this process. It is passed to that sub as
     * its FirstTime flag, and it decides whether the SHELL event and the "(first time)" log text
     * appear.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate and reused by every later instance. Each
	 * event, hook and sub lookup goes through it, so any callback that runs before the first
	 * onCreate would meet null.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime bound to the layout. It stays null until afterFirstLayout, and onResume
     * relies on that null to tell the first resume, which afterFirstLayout raises itself, from
     * later ones.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu. It stays
     * null when nothing was added, which that method checks for.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * With includeTitle false, onCreate asks the window for no title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate that finds
     * processBA already built finishes it, so only one copy of this screen stays alive; onDestroy
     * clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag
     * unchanged, and logs that the activity is not really paused.
     */
    public static boolean dontPause;
    /**
     * Cached answers to whether the key subs exist. Null means not yet asked, so each lookup is
     * done at most once per instance, on the first key event.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout, which reads only the static field,
        // measures and continues this instance.
        mostCurrent = this;
		// The first instance builds processBA from the application context, loads this class's
		// subs and records the display density for scaling. Later instances skip that and instead
		// finish the older paused instance held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dormetor.mobah", "ir.dormetor.mobah.postshow");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps the new instance from finishing itself when the reference
			// still points at it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (postshow).");
				p.finish();
			}
		}
        // Held paused until afterFirstLayout clears the flag, after the views and globals exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must be called before setContentView, or Android throws, so the title
		// request has to stay above the layout step.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // The shared reference to an activity runtime is cleared while this instance has none;
        // afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout runs the first-layout step again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted here, 5 ms later, only when startFromActivity returns true; on false this
        // method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
            
	}
	/**
	 * Second phase of creation, run by WaitForLayout once the layout has a real width, because
	 * activityBA and the loaded layout need measured dimensions.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; the stale
        // instance then stops without creating anything.
        if (this != mostCurrent)
			return;
		// activityBA needs the layout, so it is built only now, and the process runtime gets a
		// weak reference to it so it does not keep this activity alive.
		activityBA = new BA(this, layout, processBA, "ir.dormetor.mobah", "ir.dormetor.mobah.postshow");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised only on the first create, then CREATE receives
        // the runtime objects, and _activity is set up again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.dormetor.mobah.postshow", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before this screen's globals, and both before
        // activity_create, because _activity_create calls methods on the view fields that _globals
        // fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (postshow) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create reaches _activity_create below. isFirst is cleared right after, so every
        // later create in this process reports false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start or resume another activity, so the current instance is checked
		// again before this one is marked running and resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (postshow) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the menu is invalidated through reflection so that items added
        // during create appear; any failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The action bar home button is enabled through reflection only when an
			// activity_actionbarhomeclick sub exists; any failure, for instance a null action bar,
			// is printed and the menu is still built.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
			}
            } catch (Exception e) {
            e.printStackTrace();
			}
            // A hook that returns true takes over the menu completely, and the B4A items are not
            // added.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		// Returning false tells Android there is no menu to show.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar go
				// onto the action bar when it has space.
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, and a click raises that name with
			// "_click" appended.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar home button; its click is raised as
    // activity_actionbarhomeclick and consumed, while every other item goes to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and true is always returned so the menu stays visible.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus change is raised only when a matching sub exists, with hasFocus as its
       // argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Click listener for one B4A menu item. It holds the lower-cased event name, raises name_click
	 * from the UI thread with the item title as sender, and returns true so Android treats the
	 * click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object. The jobs use it as their callback target and other screens use it
     * with StartActivity.
     */
    public static Class<?> getObject() {
		return postshow.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks run before the B4A key handling and can consume the key outright.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and the activity_keypress sub runs
			// later from the handler. Any other key runs the sub directly, and a false result
			// falls through to the default Android handling.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress sub for a key, either posted to the handler with kc set first, or
	 * called in place through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result for Back finishes the activity,
		 * still returning true. A false result for any other key returns false so that onKeyDown
		 * passes it on. Example: the sub returns False for KEYCODE_BACK, so finish() runs.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same contract as onKeyDown, without the Back special case: the hook first, then
        // activity_keyup only when the sub exists, where null or true consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls see the new intent instead of the one that first
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so an activity paused during creation
        // raises no pause event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed first, so it does not outlive the pause.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (postshow) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (postshow) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as its UserClosed argument.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the runtime paused and clears mostCurrent; with dontPause both
        // stay as they are.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered, so the next onCreate can finish it
        // instead of leaving two copies alive.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// previousOne is cleared whichever instance it points to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // This instance becomes current again; this is what lets WaitForLayout and the static subs
        // reach it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);

        	// Resume is posted rather than raised inline, and ResumeMessage checks the current
        	// instance again when it runs.
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so that a queued resume message does not keep a destroyed activity
     * alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            postshow mc = mostCurrent;
			// Stops if no instance is current or a different one became current after the message
			// was posted.
			if (mc == null || mc != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (postshow) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime handles the result first; the hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which is _globals below, giving this screen fresh view wrappers and
	 * default static values.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult event per permission, with its name and whether it was
 * granted. A grant result of 0 is PackageManager.PERMISSION_GRANTED. Example: two permissions with
 * results 0 and -1 give two events, the first with true and the second with false.
 */
public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
     for (int i = 0;i < permissions.length;i++) {
         Object[] o;
         if (grantResults[i] == 0)
             o = new Object[] {permissions[i], true};
         else
             o = new Object[] {permissions[i], false};
         processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
     }
      
}

    /**
     * Polls every 5 ms on the handler until the layout has a width, then runs the first-layout
     * step once for the current instance.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // Already done for this instance, so polling ends.
            if (afterFirstLayout)
                return;
            // No current instance (it paused), so polling stops and the runnable is not posted
            // again.
            if (mostCurrent == null)
                return;
            // the layout has not been measured yet, so try again shortly
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured height and width are written into the layout params as fixed pixel
            // values before the views are created.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // The flag is set before the call, so a poll already queued ends instead of running
            // the step again.
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public de.donmanfred.MaterialCircleProgressWrapper _mater1 = null;
public ir.dormetor.mobah.httpjob _job1 = null;
public ir.dormetor.mobah.httpjob _job2 = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
/**
 * Running vertical position in pixels on the scroll panel. _jobdone places each new view at it and
 * moves it past the view, so the order of those steps decides the layout.
 */
public static int _top = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public TP.HTML.tp1.tp_htmleditor _tp = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.ariagplib.ARIAlib _aria = null;
public anywheresoftware.b4a.objects.LabelWrapper _label01 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webviewp1 = null;
/**
 * Number of entries in the content list, used by _jobdone to estimate the web view and panel
 * heights.
 */
public static int _khatpost = 0;
/**
 * The post content HTML, with fixed sizes added to its image tags.
 */
public static String _topost = "";
/**
 * The full HTML page last loaded into the web view, kept so that _webviewp1_overrideurl can load
 * it again.
 */
public static String _towebtopost = "";
/**
 * Font size in points written into the page style; _globals sets it to 14.
 */
public static int _sizefonttxt = 0;
public static String _font_web = "";
public static String _colorweb = "";
/**
 * References to the other screens and services of the app. They are used for StartActivity targets
 * and, for _main, shared values such as the content type, post id, slug, database and font helper.
 */
public ir.dormetor.mobah.main _main = null;
public ir.dormetor.mobah.servicnewswp _servicnewswp = null;
public ir.dormetor.mobah.indexmory _indexmory = null;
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

/**
 * Runs the main module's initializeProcessGlobals through reflection, by package name. Any failure
 * is rethrown as a RuntimeException, which stops the screen's creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the layout file "postsshows", which supplies the views declared in the layout, such as
// scrollview3, panel1 and the image views used by the click subs.
mostCurrent._activity.LoadLayout("postsshows",mostCurrent.activityBA);
// The progress spinner is placed at 40%x, 40%y, 110 by 60 dip, in white, without background or
// arrow, and stays visible until _jobdone hides it.
mostCurrent._mater1.Initialize(processBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mater1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._mater1.setColors(new int[]{anywheresoftware.b4a.keywords.Common.Colors.White});
mostCurrent._mater1.setCircleBackgroundEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mater1.setProgressStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._mater1.setShowArrow(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The names given here are the ones _jobdone compares to tell the post fetch (job1) from the
// comment submission (job2).
mostCurrent._job1._initialize(processBA,"job1",postshow.getObject());
mostCurrent._job2._initialize(processBA,"job2",postshow.getObject());
// The request depends on _main._typeposttypepage: "post" fetches by the id _idposttosend, "page"
// or "product" fetch by the slug _nameslug, and any other value shows a message box, sends no
// request and leaves the spinner showing.
if ((mostCurrent._main._typeposttypepage).equals("post")) { 
mostCurrent._job1._poststring("http://www.newsportal.example/?p="+mostCurrent._main._idposttosend+"&json=1","");
 }else 
{
if ((mostCurrent._main._typeposttypepage).equals("page") || (mostCurrent._main._typeposttypepage).equals("product")) { 
mostCurrent._job1._poststring("http://www.newsportal.example/"+mostCurrent._main._nameslug+"/?json=1","");
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("نمایش این مطلب مقدور نمی باشد."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
if (true) return "";
 };
 };
return "";
}
public static String  _button1_click() throws Exception{
String _userlogin = "";
String _email = "";
anywheresoftware.b4a.objects.StringUtils _str = null;
// Opens dormetor.db in the internal folder only if it is not already open, with creation turned
// off, so the login table must already exist.
if (mostCurrent._main._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dormetor.db",anywheresoftware.b4a.keywords.Common.False);
 };
// Reads the row with id 1 of UserLogin, moves to its first row before reading user_login and
// user_email, and closes the cursor before any check.
mostCurrent._main._cur1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("SELECT * FROM UserLogin where id = 1 ")));
mostCurrent._main._cur1.setPosition((int) (0));
_userlogin = mostCurrent._main._cur1.GetString("user_login");
_email = mostCurrent._main._cur1.GetString("user_email");
mostCurrent._main._cur1.Close();
// An empty user name or the text "null" counts as logged out: the user sees a message and a toast,
// the login screen is started and this screen finishes.
if ((_userlogin).equals("") || (_userlogin).equals("null")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("شما وارد حساب کاربری خود نشده اید . "),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا بعد از وارد به حساب کاربری دوباره تلاش کنید . "),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._login.getObject()));
mostCurrent._activity.Finish();
if (true) return "";
 };
// Empty text only shows a toast, and no request is sent.
if ((mostCurrent._edittext1.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("متن را وارد کنید"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
// The spinner is shown again while the comment is being sent.
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_str = new anywheresoftware.b4a.objects.StringUtils();
// The comment is sent as query values in the URL, with an empty body. Each value is URL-encoded as
// UTF-8 so that spaces and non-ASCII text survive; for example "a b" becomes "a+b". The answer
// reaches _jobdone under the name job2.
mostCurrent._job2._poststring("http://www.newsportal.example/?json=respond.submit_comment&post_id="+mostCurrent._main._idposttosend+"&name="+_str.EncodeUrl(_userlogin,"UTF8")+"&email="+_str.EncodeUrl(_email,"UTF8")+"&content="+_str.EncodeUrl(mostCurrent._edittext1.getText(),"UTF8"),"");
return "";
}
public static String  _edittext1_enterpressed() throws Exception{
// Pressing Enter in the comment field does the same as the send button.
_button1_click();
return "";
}
/**
 * Runs on every create through initializeGlobals. It replaces every view field with a new wrapper
 * and resets the statics: _top to 2%y, the counters and HTML strings to empty, the font size to 14
 * and the page font to btitr.ttf.
 */
public static String  _globals() throws Exception{
mostCurrent._mater1 = new de.donmanfred.MaterialCircleProgressWrapper();
mostCurrent._job1 = new ir.dormetor.mobah.httpjob();
mostCurrent._job2 = new ir.dormetor.mobah.httpjob();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tp = new TP.HTML.tp1.tp_htmleditor();
mostCurrent._scrollview3 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._aria = new anywheresoftware.b4a.ariagplib.ARIAlib();
mostCurrent._label01 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._webviewp1 = new anywheresoftware.b4a.objects.WebViewWrapper();
_khatpost = 0;
_topost = "";
_towebtopost = "";
_sizefonttxt = (int) (14);
_font_web = "btitr.ttf";
_colorweb = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Initializes job1 again and fetches by slug, whatever the content type is.
 */
public static String  _nameetelaeie() throws Exception{
mostCurrent._job1._initialize(processBA,"job1",postshow.getObject());
mostCurrent._job1._poststring("http://www.newsportal.example/"+mostCurrent._main._nameslug+"/?json=1","");
return "";
}
/**
 * Starts the indexmory screen and then calls ExitApplication.
 */
public static String  _imageview1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._indexmory.getObject()));
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _imageview3_click() throws Exception{
// Shares the title, the body label text and the post URL. _jobdone stores that URL as imageview3's
// tag, so before the first successful load the tag is empty. The intent returned by
// _aria.ShareText is passed to StartActivity.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._aria.ShareText(mostCurrent._label01.getText()+"\n"+mostCurrent._lbltext.getText()+"\nلینک جهت مشاهده : \n"+BA.ObjectToString(mostCurrent._imageview3.getTag()),"اشتراک گذاری با : ")));
return "";
}
public static String  _imageview4_click() throws Exception{
// Starts the searchwp screen and then calls ExitApplication.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._searchwp.getObject()));
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Handles a finished job. A successful job1 rebuilds the whole post view, a successful job2
 * confirms the comment and reloads, and any failed job sends the user to the no-internet screen.
 */
public static String  _jobdone(ir.dormetor.mobah.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.Map _post = null;
String _postjson = "";
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
anywheresoftware.b4a.objects.collections.Map _thumbnailimages = null;
anywheresoftware.b4a.objects.collections.Map _full = null;
int _width = 0;
int _height = 0;
uk.co.martinpearman.b4a.squareup.picasso.Picasso _thumbpicasso = null;
anywheresoftware.b4a.objects.collections.List _li = null;
anywheresoftware.b4a.objects.StringUtils _str = null;
anywheresoftware.b4a.objects.ImageViewWrapper _im2 = null;
uk.co.martinpearman.b4a.squareup.picasso.Picasso _contentpicasso = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
anywheresoftware.b4a.objects.collections.Map _author = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl5 = null;
int _i = 0;
String _line = "";
int _imagecount = 0;
String _html = "";
anywheresoftware.b4a.objects.collections.List _comment = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.collections.Map _comnt = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl6 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl7 = null;
String _commenttext = "";
int _ii = 0;
int _textheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl8 = null;
// A failed job of either name goes to the final else branch.
if (_job._success) { 
if (_job._jobname.equals("job1")) { 
// _top goes back to 0 and the scroll panel is emptied, so a reload after a comment replaces the
// old views instead of adding to them.
_top = (int) (0);
mostCurrent._scrollview3.getPanel().RemoveAllViews();
anywheresoftware.b4a.keywords.Common.LogImpl("73997701"," نوع تونمایش :"+mostCurrent._main._typeposttypepage,0);
_root = new anywheresoftware.b4a.objects.collections.Map();
_post = new anywheresoftware.b4a.objects.collections.Map();
try {
// The body is always read from job1, not from the _job argument; this branch runs only when _job
// is job1.
mostCurrent._json.Initialize(mostCurrent._job1._getstring());
_root = mostCurrent._json.NextObject();
 } 
       catch (Exception e) {
// An answer that cannot be read shows nothing.
processBA.setLastException(e);
if (true) return "";
 };
// "post" and "product" answers carry the item under the key "post", and "page" answers under
// "page". The string form _postjson is used only to test for thumbnails.
if ((mostCurrent._main._typeposttypepage).equals("post") || (mostCurrent._main._typeposttypepage).equals("product")) { 
_post = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_root.Get((Object)("post"))));
_postjson = BA.ObjectToString(_root.Get((Object)("post")));
 }else if((mostCurrent._main._typeposttypepage).equals("page")) { 
_post = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_root.Get((Object)("page"))));
_postjson = BA.ObjectToString(_root.Get((Object)("page")));
 }else {
// Any other type shows a message, hides the spinner, opens the indexmory screen and finishes this
// one.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("نمایش این مطلب مقدور نمی باشد."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._indexmory.getObject()));
mostCurrent._activity.Finish();
if (true) return "";
 };
_im = new anywheresoftware.b4a.objects.ImageViewWrapper();
_im.Initialize(mostCurrent.activityBA,"");
// The header image is placed at 5%x, 2%y below _top, at 300 by 225 raw pixels; the thumbnail
// branch then resizes it.
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(_im.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),(int) (300),(int) (225));
// A text search on the string form of the post, so the key name appearing anywhere in it counts.
if (_postjson.contains("thumbnail_images")) { 
_thumbpicasso = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_thumbpicasso.Initialize(processBA);
_thumbnailimages = new anywheresoftware.b4a.objects.collections.Map();
_thumbnailimages.Initialize();
_thumbnailimages = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_post.Get((Object)("thumbnail_images"))));
_full = new anywheresoftware.b4a.objects.collections.Map();
_full.Initialize();
_full = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_thumbnailimages.Get((Object)("full"))));
_width = (int) (BA.ObjectToNumber(_full.Get((Object)("width"))));
_height = (int) (BA.ObjectToNumber(_full.Get((Object)("height"))));
anywheresoftware.b4a.keywords.Common.LogImpl("73997741",BA.NumberToString(_width)+"\n"+BA.NumberToString(_height),0);
// The size follows the shape of the full-size thumbnail. A square image gets width 10%x+300 and
// equal height, centred on 50%x. A taller one gets 3%x+225 by 3%y+300 with its left edge
// unchanged. A wider one gets 10%x+300 by 10%y+225, centred. Example, 1080 px wide and square:
// width and height 108+300 = 408, left 540-204 = 336.
if (_height==_width) { 
_im.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)+300);
_im.setHeight(_im.getWidth());
_im.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_im.getWidth()/(double)2)));
_top = (int) (_top+_im.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else if(_width<_height) { 
_im.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+225);
_im.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+300);
_top = (int) (_top+_im.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else {
_im.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)+300);
_im.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+225);
_im.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_im.getWidth()/(double)2)));
_top = (int) (_top+_im.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
// Picasso loads the full-size "url" resized to the view's final pixel size, so resizing has to
// come before this call.
_thumbpicasso.LoadUrl(BA.ObjectToString(_full.Get((Object)("url")))).Resize(_im.getWidth(),_im.getHeight()).IntoImageView((android.widget.ImageView)(_im.getObject()));
 }else {
// Without a thumbnail the image view is hidden and _top is not advanced, so the title starts at
// the top.
_im.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._label01 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label01.Initialize(mostCurrent.activityBA,"");
mostCurrent._label01.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label01.setTextSize((float) (18));
mostCurrent._label01.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._label01.setText(BA.ObjectToCharSequence(_post.Get((Object)("title"))));
// The title label spans 96%x by 8%y at _top, _top then moves down by 9%y, and its text size is
// fitted with 24 as the maximum.
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(mostCurrent._label01.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._main._fonthelper._autofitlabeltextmax(mostCurrent._label01,(int) (24));
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
// The content HTML is turned into the list _li by _tp._initialize; the later loops walk this list
// by index.
_li = mostCurrent._tp._initialize(processBA,BA.ObjectToString(_post.Get((Object)("content"))),anywheresoftware.b4a.keywords.Common.False);
if (_li.getSize()!=0) { 
{
final int step47 = 1;
final int limit47 = (int) (_li.getSize()-1);
for (_i = (int) (0) ; (step47 > 0 && _i <= limit47) || (step47 < 0 && _i >= limit47); _i = ((int)(0 + _i + step47)) ) {
// Entries for which _tp._istext returns true become labels; all others become image views loaded
// from the link that _tp._converttexttolink returns for the entry. Both kinds are hidden after
// placing, but their heights still move _top down.
if (mostCurrent._tp._istext(BA.ObjectToString(_li.Get(_i)))) { 
mostCurrent._lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltext.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbltext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbltext.setText(BA.ObjectToCharSequence(_li.Get(_i)));
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(mostCurrent._lbltext.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_str = new anywheresoftware.b4a.objects.StringUtils();
// The label height is set to the measured height of its wrapped text at its width, and _top then
// moves below it by 2%y.
mostCurrent._lbltext.setHeight(_str.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltext.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltext.getText())));
_top = (int) (mostCurrent._lbltext.getTop()+mostCurrent._lbltext.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._lbltext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._fonthelper._autofitlabeltextmax(mostCurrent._lbltext,(int) (18));
 }else {
_im2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_im2.Initialize(mostCurrent.activityBA,"");
// Image entries get a 10%x+300 by 10%y+225 view at 20%x, and Picasso resizes to that size.
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(_im2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)+300,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+225);
_contentpicasso = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_contentpicasso.Initialize(processBA);
_contentpicasso.LoadUrl(mostCurrent._tp._converttexttolink(BA.ObjectToString(_li.Get(_i)))).Resize(_im2.getWidth(),_im2.getHeight()).IntoImageView((android.widget.ImageView)(_im2.getObject()));
_im2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_top = (int) (_im2.getTop()+_im2.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
 }
};
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("73997807","Li Empty",0);
 };
// Author and date labels. Both are placed at _top here and moved above the send button at the end.
_lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl4.Initialize(mostCurrent.activityBA,"");
_lbl4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl4.setTextSize((float) (10));
_lbl4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_author = new anywheresoftware.b4a.objects.collections.Map();
_author.Initialize();
_author = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_post.Get((Object)("author"))));
// The text is a fixed prefix plus the author's last_name.
_lbl4.setText(BA.ObjectToCharSequence("توسط "+BA.ObjectToString(_author.Get((Object)("last_name")))));
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(_lbl4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_lbl5 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl5.Initialize(mostCurrent.activityBA,"");
_lbl5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl5.setTextSize((float) (10));
_lbl5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbl5.setText(BA.ObjectToCharSequence(_post.Get((Object)("date"))));
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(_lbl5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
// The author label is right-aligned to 98%x, and the date label's width is set to end 2%y before
// the author label's left edge.
_lbl4.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA)-_lbl4.getWidth()));
_lbl5.setWidth((int) (_lbl4.getLeft()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
_topost = BA.ObjectToString(_post.Get((Object)("content")));
// Every "<img " gets fixed width 300 and height 225. Example: "<img src='a.png'>" becomes "<img
// width='300' height='225' src='a.png'>".
_topost = _topost.replace("<img ","<img width='300' height='225' ");
// count the content lines that refer to an image file
_imagecount = (int) (0);
{
final int step82 = 1;
final int limit82 = (int) (_li.getSize()-1);
for (_i = (int) (0) ; (step82 > 0 && _i <= limit82) || (step82 < 0 && _i >= limit82); _i = ((int)(0 + _i + step82)) ) {
_line = BA.ObjectToString(_li.Get(_i));
// Only all-lower-case or all-upper-case extensions match, so a name ending in ".Png" is not
// counted.
if (_line.contains(".jpg") || _line.contains(".JPG") || _line.contains(".gif") || _line.contains(".GIF") || _line.contains(".bmp") || _line.contains(".BMP") || _line.contains(".png") || _line.contains(".PNG")) {
_imagecount = (int) (_imagecount+1);
	 };
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("73997848","تعداد عکس در هر پست : "+BA.NumberToString(_imagecount),0);
// The event prefix WebViewP1 ties this view to the _webviewp1_ subs below. It is placed just below
// _panel1 from the loaded layout, 96%x wide, with a transparent background and zoom turned off.
mostCurrent._webviewp1.Initialize(mostCurrent.activityBA,"WebViewP1");
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(mostCurrent._webviewp1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._panel1.getTop()+mostCurrent._panel1.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._webviewp1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewp1.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webviewp1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The page is UTF-8 and right-to-left with white text, and uses an @font-face rule that loads the
// asset file named in _font_web at _sizefonttxt points. It is also stored in _towebtopost.
_html = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'><meta http-equiv='Content-Language' content='fa'> <style type='text/css'>@font-face {font-family: pejman; src: url('file:///android_asset/"+_font_web+"')} </style></head><body text='#FFFFFF' dir='rtl' style='font-family: pejman; font-size: "+BA.NumberToString(_sizefonttxt)+"pt'>"+_topost+" </body></html>";
_towebtopost = _html;
mostCurrent._webviewp1.LoadHtml(_html);
anywheresoftware.b4a.keywords.Common.LogImpl("73997861","تعداد خط در نمایش پست  : "+BA.NumberToString(_li.getSize()),0);
_khatpost = _li.getSize();
// The web view height is estimated from the entry count, not measured. Example: _top 500, 10
// entries, 2000 px screen height gives 500 + 10 × 1000 = 10500 px.
mostCurrent._webviewp1.setHeight((int) (_top+_khatpost*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)));
// _top is moved past the web view by an estimate. With images it adds 100 px per image plus 15%y
// per entry; without images it adds 100 px per entry plus a full screen height. Example, 2000 px
// high: 3 images and 10 entries add 300 + 3000; no images and 10 entries add 1000 + 2000.
if (_imagecount>=1) { 
_top = (int) (_top+(_imagecount*100)+(_khatpost*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.LogImpl("73997867","متن با عکس",0);
 }else {
_top = (int) (_top+(_khatpost*100)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.LogImpl("73997870","متن با فقط",0);
 };
// The post URL is kept as imageview3's tag for the share sub.
mostCurrent._imageview3.setTag((Object)(_post.Get((Object)("url"))));
mostCurrent._main._fonthelper._autofitlabeltextmax(_lbl4,(int) (12));
mostCurrent._main._fonthelper._autofitlabeltextmax(_lbl5,(int) (12));
_comment = new anywheresoftware.b4a.objects.collections.List();
_comment.Initialize();
// Each entry of "comments" becomes a panel coloured RGB(0, 155, 165) holding the name at 2%y, the
// text at 10%y and the date below the text. An empty list adds no panels.
_comment = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_post.Get((Object)("comments"))));
if (_comment.getSize()!=0) { 
{
final int step170 = 1;
final int limit170 = (int) (_comment.getSize()-1);
for (_i = (int) (0) ; (step170 > 0 && _i <= limit170) || (step170 < 0 && _i >= limit170); _i = ((int)(0 + _i + step170)) ) {
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (155),(int) (165)));
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_comnt = new anywheresoftware.b4a.objects.collections.Map();
_comnt.Initialize();
_comnt = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_comment.Get(_i)));
_lbl6 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl6.Initialize(mostCurrent.activityBA,"");
_lbl6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl6.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbl6.setText(BA.ObjectToCharSequence(_comnt.Get((Object)("name"))));
_pnl.AddView((android.view.View)(_lbl6.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl7 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl7.Initialize(mostCurrent.activityBA,"");
_lbl7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl7.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
_li = mostCurrent._tp._initialize(processBA,BA.ObjectToString(_comnt.Get((Object)("content"))),anywheresoftware.b4a.keywords.Common.False);
// The comment's entries are joined into one label text with no separator between them.
_commenttext = "";
{
final int step196 = 1;
final int limit196 = (int) (_li.getSize()-1);
for (_ii = (int) (0) ; (step196 > 0 && _ii <= limit196) || (step196 < 0 && _ii >= limit196); _ii = ((int)(0 + _ii + step196)) ) {
_commenttext = _commenttext+BA.ObjectToString(_li.Get(_ii));
 }
};
_lbl7.setText(BA.ObjectToCharSequence(_commenttext));
_pnl.AddView((android.view.View)(_lbl7.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// _str is created only in the text branch of the content loop, so it can still be null when the
// post had no text entries.
if (_str == null) {
_str = new anywheresoftware.b4a.objects.StringUtils();
 };
_textheight = _str.MeasureMultilineTextHeight((android.widget.TextView)(_lbl7.getObject()),BA.ObjectToCharSequence(_lbl7.getText()));
_lbl7.setHeight(_textheight);
// The panel height is the text height plus 14%y, enough for the name row above the text plus a
// margin.
_pnl.setHeight((int) (_textheight+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA)));
_lbl8 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl8.Initialize(mostCurrent.activityBA,"");
_lbl8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl8.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbl8.setText(BA.ObjectToCharSequence(_comnt.Get((Object)("date"))));
// _top is used briefly here as the date label's y inside the panel, in panel coordinates. The next
// step sets it back to scroll-panel coordinates below the panel, so these two lines must stay
// together and in this order.
_top = (int) (_lbl7.getTop()+_lbl7.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
_pnl.AddView((android.view.View)(_lbl8.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (64),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_top = (int) (_pnl.getTop()+_pnl.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._main._fonthelper._autofitlabeltextmax(_lbl6,(int) (14));
mostCurrent._main._fonthelper._autofitlabeltextmax(_lbl7,(int) (18));
mostCurrent._main._fonthelper._autofitlabeltextmax(_lbl8,(int) (7));
 }
};
 };
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
// The event names Button1 and EditText1 link these views to _button1_click and
// _edittext1_enterpressed.
mostCurrent._button1.Initialize(mostCurrent.activityBA,"Button1");
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(mostCurrent._button1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (152),(int) (0)));
mostCurrent._button1.setTextSize((float) (14));
mostCurrent._button1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._button1.setText(BA.ObjectToCharSequence("ارسال نظرات"));
// The button is 10%x+100 by 7%y+50 and right-aligned to 98%x. The text field runs from 1%x to 2%y
// before the button's left edge, with the same height.
mostCurrent._button1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)+100);
mostCurrent._button1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)+50);
mostCurrent._button1.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA)-mostCurrent._button1.getWidth())));
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext1.Initialize(mostCurrent.activityBA,"EditText1");
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(mostCurrent._edittext1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_top = (int) (mostCurrent._edittext1.getTop()+mostCurrent._edittext1.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._edittext1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._edittext1.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (157),(int) (156),(int) (157)));
mostCurrent._edittext1.setTextSize((float) (16));
mostCurrent._edittext1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._edittext1.setHint("متن مورد نظر . . . ");
mostCurrent._edittext1.setWidth((int) (mostCurrent._button1.getLeft()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._edittext1.setHeight(mostCurrent._button1.getHeight());
mostCurrent._edittext1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._main._fonthelper._autofitbuttontextmax(mostCurrent._button1,(int) (14));
mostCurrent._main._fonthelper._autofitedittextmax(mostCurrent._edittext1,(int) (20));
mostCurrent._main._fonthelper._autofitedittexthintmax(mostCurrent._edittext1,(int) (18));
// The author and date labels are moved to sit just above the button row.
_lbl4.setTop((int) (mostCurrent._button1.getTop()-_lbl4.getHeight()));
_lbl5.setTop(_lbl4.getTop());
// The panel height becomes the final _top, so the scroll range covers every view added above.
mostCurrent._scrollview3.getPanel().setHeight(_top);
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_job._jobname.equals("job2")) { 
// After a successful comment the field is cleared, the answer is logged and the user sees a
// message box.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نظر شما ارسال شد"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.LogImpl("73997972","Comment Log : "+mostCurrent._job2._getstring(),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("نظر شما بعد از تایید مدیر سایت , به نمایش در خواهد آمد ."),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
// _activity_create runs again. It loads the layout again and fetches the post once more through
// job1, whose completion rebuilds the scroll panel; the spinner is shown until then.
_activity_create(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// A failed job hides the spinner, shows a toast, opens the no-internet screen and then calls
// ExitApplication.
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("اتصال اینترنت شما قطع می باشد"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._nointernet.getObject()));
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Has no work; onPause raises it with isFinishing as _userclosed.
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static boolean  _webviewp1_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _phoneintents = null;
_phoneintents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// The link opens in a browser through PhoneIntents.OpenBrowser. The stored page is then loaded
// into the web view again with the same settings, and False is returned.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phoneintents.OpenBrowser(_url)));
mostCurrent._webviewp1.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webviewp1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._webviewp1.LoadHtml(_towebtopost);
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String[]  _webviewp1_userandpasswordrequired(String _host,String _realm) throws Exception{
// Returns null, so no user name or password is supplied.
return null;
}
public static String  _webviewp1_pagefinished(String _url) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
