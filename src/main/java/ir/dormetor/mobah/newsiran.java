/*
 * Shows one screen of a B4A-based Android app that offers a list of news feeds, downloads the
 * chosen feed over HTTP and turns its items into cards inside a scroll view, with a web view for
 * an item's description and an overlay panel for its full-size image. The Android lifecycle
 * methods at the top forward everything into the runtime. onCreate builds a process-wide BA
 * context and waits for the first layout through WaitForLayout. afterFirstLayout then raises
 * globals, activity_create and activity_resume, while keys, menus, pause, resume and permission
 * results are passed on as named events. The underscore-prefixed static methods handle those
 * events and share state through the static mostCurrent instance and static fields such as
 * _numberpagerss, which records which view is in front. A download started in _listview1_itemclick
 * or _morynwes ends in _jobdone, which hands the text to _sub_job_news for parsing.
 */
package ir.dormetor.mobah;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps a single live instance: a newer onCreate finishes an earlier instance that was paused
 * without finishing, and the static event handlers below reach views only through mostCurrent.
 */
public class newsiran extends Activity implements B4AActivity{
    /**
     * Set in onCreate and onResume, and cleared in onPause unless dontPause is set; the static
     * handlers dereference it without a null check, so they assume an instance is in front.
     */
    public static newsiran mostCurrent;
    /**
     * Stops WaitForLayout from running the layout step twice; onCreate resets it to false for each
     * new instance.
     */
    static boolean afterFirstLayout;
    /**
     * Passed as the FirstTime argument of activity_create, then cleared, so it is true only for
     * the first creation in the process.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Created by the first onCreate in the process, using the application context, and reused by
     * later instances; every hook and event of this class is routed through it.
     */
    public static BA processBA;
    /**
     * Stays null until afterFirstLayout builds it, which is how onResume tells that creation is
     * still waiting for the layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem before the menu is built; null means no item was ever added, and
     * onCreateOptionsMenu then reports no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests a window without a title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak so that a paused instance can still be collected; onPause records an instance that is
     * not finishing, and onDestroy clears the record.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the process
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * A null Boolean means the lookup has not been done yet; the first key press stores whether an
     * activity_keypress handler exists, so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 
        // The first creation in the process builds the shared context, loads the handler table of
        // this class and records the display density, which later dip and percentage conversions
        // rely on.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.dormetor.mobah", "ir.dormetor.mobah.newsiran");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (newsiran).");
				p.finish();
			}
		}
        // The process is marked paused here and unpaused only in afterFirstLayout, once the views
        // exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, which is why this step precedes the
		// layout being set below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the link to the old activity context; afterFirstLayout links a fresh one once the
        // new context exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout does its work again for this new layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true;
        // otherwise this method does not schedule it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then copies the measured width
	 * and height into its layout params and calls afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A copy that is already done, or one that finds no current instance, stops quietly
			// without posting itself again.
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the layout has not been measured yet, so the runnable posts
			// itself again and returns.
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
	/**
	 * Builds the per-activity context and the activity wrapper, runs process and activity globals,
	 * then raises activity_create and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // An instance replaced while it waited for its layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.dormetor.mobah", "ir.dormetor.mobah.newsiran");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The view id counter is reset before any layout is loaded into this activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised once per process, CREATE is raised with the contexts and
        // wrapper, and the wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.dormetor.mobah.newsiran", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: _globals creates the fresh wrapper objects that the layout loaded in
        // _activity_create binds to, so globals must run before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (newsiran) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent is checked again after activity_create has run; if it no longer points here,
		// resume is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (newsiran) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during create appear; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	
	/**
	 * Collects menu items lazily, creating the list on the first add; onCreateOptionsMenu turns
	 * them into real menu entries.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The action bar home button is enabled through reflection only when an
        // activity_actionbarhomeclick handler exists; reflection errors are printed and the menu
        // is still built.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
			// A hook that returns true builds the menu itself, and the stored items are then
			// skipped.
			if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
				return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // A flag value of 1 asks the bar to show the item when room allows; this call
                    // is made only on API 11 and later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's culture, so an item named mnuShare
			// raises mnushare_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home item raises activity_actionbarhomeclick and is consumed; every other
    // item goes to the default handling.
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
    
    // The hook's result is ignored, and the method returns true so the menu is shown.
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
       // The event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus _click with the item's title as the sender and always reports the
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
     * Other modules and the HTTP job receive this class as the target for activities and
     * callbacks.
     */
    public static Class<?> getObject() {
		return newsiran.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any activity event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later Back is posted to run after onKeyDown returns and is reported as
			// consumed at once, so the handler's answer cannot reach the system; runDirectly then
			// finishes the activity itself when the answer is false.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				// Other keys run the handler inline, and a false answer falls through to the
				// default key handling.
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler result of null or true means consumed. A false result for Back finishes the
		 * activity; for any other key it is returned so the caller can pass the key on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Like onKeyDown, this caches whether an activity_keyup handler exists, and a null or true
		// result from it consumes the key.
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
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before creation finished, or on an instance that is no longer
        // current, raises nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised, with isFinishing
		// passed as UserClosed.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (newsiran) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (newsiran) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks the process paused and clears mostCurrent, so the static handlers
        // have no instance until the next onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is paused but not finishing is recorded, so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, there is no previous instance left for onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // This instance becomes current before the resume message is posted, so the message's
        // identity check matches it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to the shared context first; the hook then receives only the request and
        // result codes, without the data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
/**
 * Holds the activity weakly so that a pending message does not keep it alive, and raises
 * activity_resume only when that same activity is still current.
 */
private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            newsiran current = mostCurrent;
			// The message is dropped if another instance became current after it was posted, or if
			// this one was collected or paused.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (newsiran) Resume **");
		    // mostCurrent is checked again after the log line, and resume is skipped if it has
		    // changed.
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            
		}
	}
	/**
	 * Raising globals runs _globals, which creates fresh view wrappers and resets the screen
	 * state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event is raised per permission, paired with whether it was granted; a grant code of
        // 0 is PERMISSION_GRANTED, so the codes 0 and -1 become true and false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Finds the class named by the package plus .main, for this package ir.dormetor.mobah.main,
     * and runs its initializeProcessGlobals; any failure is rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public de.donmanfred.MaterialCircleProgressWrapper _mater1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview01 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label01 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label02 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label03 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label04 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel7 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel8 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview10 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview12 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview13 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview14 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview15 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview16 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label15 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label16 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label31 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label32 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label33 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label34 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel6 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel04 = null;
public static String _title = "";
public static String _link = "";
public static String _pubdate = "";
public static String _description = "";
public static String _buffertext = "";
public static String _newfeed = "";
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview04 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview04 = null;
/**
 * Records which view is in front: 0 for the feed list, 1 for the card scroll view, 2 for the
 * description web view and 3 for the image overlay; _imageview1_click steps back from the level
 * stored here.
 */
public static int _numberpagerss = 0;
/**
 * The address of the chosen feed; an empty value means there is nothing to download.
 */
public static String _linkrss1 = "";
/**
 * Its completion arrives in _jobdone under the job name jobrss1, because it is initialized with
 * that name and with this class as the target.
 */
public httpjob _jobrss1 = null;
/**
 * Holds the raw text of the last download; _searchjob holds the text currently being checked for
 * tags, first the whole feed and then one item at a time.
 */
public static String _stringjob = "";
public static String _searchjob = "";
/**
 * These flags are set from the whole feed and then recomputed for each item piece in
 * _sub_job_news.
 */
public static boolean _hasitem = false;
public static boolean _hastitle = false;
public static boolean _haslink = false;
public static boolean _hasdescription = false;
public static boolean _haspubdate = false;
public static boolean _hasenclosure = false;
/**
 * The y position inside the scroll panel where the next card goes; it starts at 2% of the activity
 * height and grows by one card at a time.
 */
public static int _top = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonrss1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonrss2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewrss1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewrss2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelrss1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelrss2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelrss1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnelzirimag1 = null;
public anywheresoftware.b4a.ariagplib.ARIAlib _aria = null;
/**
 * Is 1 after a feed or a detail was shown and 0 after the list is rebuilt; _imageview4_click
 * chooses its action from it.
 */
public static int _numbersherr = 0;
public static String _str1 = "";
/**
 * These module references are used as targets for StartActivity, and main also supplies the web
 * font, text size and colour.
 */
public main _main = null;
public servicnewswp _servicnewswp = null;
public indexmory _indexmory = null;
public postshow _postshow = null;
public homecategories _homecategories = null;
public nointernet _nointernet = null;
public searchwp _searchwp = null;
public signup _signup = null;
public login _login = null;
public profile _profile = null;
public arshiv _arshiv = null;
public demoapp _demoapp = null;
public nwp _nwp = null;
public pwp _pwp = null;
public sabadshop _sabadshop = null;
public httputils2service _httputils2service = null;
/**
 * Loads the newsmory layout, which binds the view fields, then places the progress circle, hides
 * the detail views, prepares the download job and fills the feed list. The recovery paths call it
 * again after removing all views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("newsmory",mostCurrent.activityBA);
mostCurrent._mater1.Initialize(processBA,"");
// The circle sits at 40% of the width and 40% of the height, sized 110 by 60 dip; on a 1080 px
// wide screen its left edge is at 432 px.
mostCurrent._panel04.AddView((android.view.View)(mostCurrent._mater1.getObject()),mostCurrent.__c.PerXToCurrent((float) (40),mostCurrent.activityBA),mostCurrent.__c.PerYToCurrent((float) (40),mostCurrent.activityBA),mostCurrent.__c.DipToCurrent(110),mostCurrent.__c.DipToCurrent(60));
mostCurrent._mater1.setColors(new int[]{mostCurrent.__c.Colors.White});
mostCurrent._mater1.setCircleBackgroundEnabled(mostCurrent.__c.False);
mostCurrent._mater1.setProgressStrokeWidth(mostCurrent.__c.DipToCurrent((int) (2)));
mostCurrent._mater1.setShowArrow(mostCurrent.__c.False);
mostCurrent._mater1.setVisible(mostCurrent.__c.True);
mostCurrent._scrollview04.setVisible(mostCurrent.__c.False);
mostCurrent._webview04.setVisible(mostCurrent.__c.False);
mostCurrent._imageview1.setVisible(mostCurrent.__c.True);
mostCurrent._imageview4.setColor(mostCurrent.__c.Colors.Transparent);
mostCurrent._imageview4.setGravity(mostCurrent.__c.Gravity.FILL);
mostCurrent._imageview4.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"find.png").getObject()));
mostCurrent._imageview4.setVisible(mostCurrent.__c.False);
// With this initialization the job reports back to this class under the name jobrss1, which
// _jobdone checks for.
mostCurrent._jobrss1._initialize(processBA,"jobrss1",newsiran.getObject());
_list_kardan_listvio();
// The circle is hidden once creation ends and is shown again only when a download starts.
mostCurrent._mater1.setVisible(mostCurrent.__c.False);
return "";
}
/**
 * The sender is the button on the card that was clicked; its tag holds the item link stored by
 * _sub_job_news, which the browser then opens.
 */
public static String  _buttonrss1_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(mostCurrent.__c.Sender(mostCurrent.activityBA)));
mostCurrent.__c.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser(BA.ObjectToString(_btn.getTag()))));
return "";
}
public static String  _buttonrss2_click() throws Exception{
String[] _arr = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(mostCurrent.__c.Sender(mostCurrent.activityBA)));
// tag holds the link and the title separated by a line break; an empty title stays an empty second item
_arr = BA.ObjectToString(_btn.getTag()).split("\n",2);
// With a tag of link L and title T, arr[0] is L and arr[1] is T, so the shared text puts the title
// first and the link after a fixed caption.
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._aria.ShareText("\n"+_arr[(int) (1)]+"\n\n\n \u0644\u06cc\u0646\u06a9 \u0646\u0645\u0627\u06cc\u0634 \u062e\u0628\u0631\u06cc \u0627\u0632 \u0645\u0631\u062c\u0639 : \n"+_arr[(int) (0)]+"\n\n\n\n\n\n@examplechannel\n\n"," \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u062e\u0628\u0631 \u062a\u0648\u0633\u0637 Example News  :")));
return "";
}
/**
 * Runs through the globals event each time an instance is created, replacing every view wrapper
 * before the layout binds them and resetting the navigation level, the flags and _top to their
 * starting values.
 */
public static String  _globals() throws Exception{
mostCurrent._mater1 = new de.donmanfred.MaterialCircleProgressWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview10 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview11 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview12 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview13 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview14 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview15 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview16 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label01 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label02 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label03 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label04 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label13 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label14 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label15 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label16 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label31 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label32 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label33 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label34 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel6 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel7 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel8 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel04 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._title = "";
mostCurrent._link = "";
mostCurrent._pubdate = "";
mostCurrent._description = "";
mostCurrent._buffertext = "";
mostCurrent._newfeed = "";
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._scrollview04 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._webview04 = new anywheresoftware.b4a.objects.WebViewWrapper();
_numberpagerss = 0;
mostCurrent._linkrss1 = "";
mostCurrent._jobrss1 = new httpjob();
mostCurrent._stringjob = "";
mostCurrent._searchjob = "";
// _top starts at 2% of the activity height; on a screen 2000 px tall that is 40 px.
_top = (int) (mostCurrent.__c.PerYToCurrent((float) (2),mostCurrent.activityBA));
_hasitem = false;
_hastitle = false;
_haslink = false;
_hasdescription = false;
_haspubdate = false;
_hasenclosure = false;
mostCurrent._buttonrss1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonrss2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageviewrss1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewrss2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelrss1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelrss2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelrss1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnelzirimag1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._aria = new anywheresoftware.b4a.ariagplib.ARIAlib();
_numbersherr = 0;
return "";
}
/**
 * Acts as a back control: level 1 returns to the list, level 2 returns from the web view to the
 * cards, and level 3 hides the image overlay and shows the cards. At any other level it opens
 * indexmory and exits.
 */
public static String  _imageview1_click() throws Exception{
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence(" \u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f "),mostCurrent.__c.False);
if (_numberpagerss==1) { 
_numberpagerss = (int) (0);
mostCurrent._scrollview04.setVisible(mostCurrent.__c.False);
mostCurrent._webview04.setVisible(mostCurrent.__c.False);
mostCurrent._listview1.setVisible(mostCurrent.__c.True);
 }else if(_numberpagerss==2) { 
_numberpagerss = (int) (1);
mostCurrent._scrollview04.setVisible(mostCurrent.__c.True);
mostCurrent._webview04.setVisible(mostCurrent.__c.False);
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
 }else if(_numberpagerss==3) { 
_numberpagerss = (int) (2);
mostCurrent._pnelzirimag1.setVisible(mostCurrent.__c.False);
mostCurrent._scrollview04.setVisible(mostCurrent.__c.True);
mostCurrent._webview04.setVisible(mostCurrent.__c.False);
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
 }else {
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._indexmory.getObject()));
mostCurrent.__c.ExitApplication();
 };
return "";
}
/**
 * Opens sabadshop and exits the application.
 */
public static String  _imageview3_click() throws Exception{
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._sabadshop.getObject()));
mostCurrent.__c.ExitApplication();
return "";
}
/**
 * At level 1 the browser opens at the tag of the clicked image; otherwise the search icon is
 * restored and searchwp is opened.
 */
public static String  _imageview4_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(mostCurrent.__c.Sender(mostCurrent.activityBA)));
if (_numbersherr==1) { 
mostCurrent.__c.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser(BA.ObjectToString(_img.getTag()))));
 }else {
mostCurrent._imageview4.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"find.png").getObject()));
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._searchwp.getObject()));
mostCurrent.__c.ExitApplication();
 };
return "";
}
/**
 * Opens the overlay for a card's image: the level becomes 3, a panel is added under _panel1 at
 * full width, and an image view filling it loads the address held in the clicked image's tag,
 * which is the enclosure address stored by _sub_job_news.
 */
public static String  _imageviewrss1_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgv = null;
uk.co.martinpearman.b4a.squareup.picasso.Picasso _picasso = null;
_numberpagerss = (int) (3);
_numbersherr = (int) (1);
_imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgv.setObject((android.widget.ImageView)(mostCurrent.__c.Sender(mostCurrent.activityBA)));
mostCurrent._scrollview04.setVisible(mostCurrent.__c.False);
mostCurrent._webview04.setVisible(mostCurrent.__c.False);
// The panel is initialized and added again on each click, so a new overlay is laid over the
// earlier ones.
mostCurrent._pnelzirimag1.Initialize(mostCurrent.activityBA,"pnelZIRimag1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnelzirimag1.getObject()),mostCurrent.__c.PerXToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._panel1.getTop()+mostCurrent._panel1.getHeight(),mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnelzirimag1.setColor(((int)0xffea2f2f));
mostCurrent._pnelzirimag1.BringToFront();
mostCurrent._imageviewrss2.Initialize(mostCurrent.activityBA,"ImageViewrss2");
mostCurrent._pnelzirimag1.AddView((android.view.View)(mostCurrent._imageviewrss2.getObject()),mostCurrent.__c.PerXToCurrent((float) (0),mostCurrent.activityBA),mostCurrent.__c.PerYToCurrent((float) (0),mostCurrent.activityBA),mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._imageviewrss2.BringToFront();
_picasso = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_picasso.Initialize(processBA);
_picasso.LoadUrl(BA.ObjectToString(_imgv.getTag())).IntoImageView((android.widget.ImageView)(mostCurrent._imageviewrss2.getObject()));
// The scroll panel height is reset from the overlay's bottom minus 5% of the activity height.
mostCurrent._scrollview04.getPanel().setHeight((int) (mostCurrent._pnelzirimag1.getTop()+mostCurrent._pnelzirimag1.getHeight()-mostCurrent.__c.PerYToCurrent((float) (5),mostCurrent.activityBA)));
return "";
}
/**
 * Hides the progress circle, then parses the download only when it succeeded and its name is
 * jobrss1; a successful job with any other name is ignored.
 */
public static String  _jobdone(httpjob _job) throws Exception{
mostCurrent._mater1.setVisible(mostCurrent.__c.False);
if (_job._success /*boolean*/ ) { 
if (_job._jobname /*String*/ .equals("jobrss1")) { 
try {
// A parse error is logged together with the last exception, and the screen stays as it is.
mostCurrent._stringjob = mostCurrent._jobrss1._getstring();
_sub_job_news();
 } 
       catch (Exception e36) {
			processBA.setLastException(e36);
anywheresoftware.b4a.keywords.Common.LogImpl("711075593","\u0645\u0634\u06a9\u0644 \u0642\u0633\u0645\u062a \u062c\u0627\u0628 \u062e\u0628\u0631 \u062e\u0648\u0627\u0646 292 **jobrss1**"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
 }else {
// A failed download shows a toast, opens nointernet and exits the application.
mostCurrent._mater1.setVisible(mostCurrent.__c.False);
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0642\u0637\u0639 \u0645\u06cc \u0628\u0627\u0634\u062f"),mostCurrent.__c.False);
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._nointernet.getObject()));
mostCurrent.__c.ExitApplication();
 };
return "";
}
/**
 * Opens login and exits the application.
 */
public static String  _label10_click() throws Exception{
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._login.getObject()));
mostCurrent.__c.ExitApplication();
return "";
}
/**
 * Shows the clicked card's description, which is held in the label's tag, in the web view at level
 * 2, using main's web font and text size in points with right-to-left layout; the search icon is
 * swapped for 11.png while it stays hidden.
 */
public static String  _labelrss1_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblw = null;
_numberpagerss = (int) (2);
_numbersherr = (int) (1);
mostCurrent._imageview4.setVisible(mostCurrent.__c.False);
mostCurrent._imageview4.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"11.png").getObject()));
_lblw = new anywheresoftware.b4a.objects.LabelWrapper();
_lblw.setObject((android.widget.TextView)(mostCurrent.__c.Sender(mostCurrent.activityBA)));
mostCurrent._scrollview04.setVisible(mostCurrent.__c.False);
mostCurrent._webview04.setVisible(mostCurrent.__c.True);
mostCurrent._webview04.setZoomEnabled(mostCurrent.__c.False);
// The description is the feed's XML text: its entities stay and any markup in it shows as text.
mostCurrent._webview04.LoadHtml("<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'><meta http-equiv='Content-Language' content='fa'> <style type='text/css'>@font-face {font-family: pejman; src: url('file:///android_asset/"+mostCurrent._main._font_web /*String*/ +"')} </style></head><body bgcolor='#BE05FA' text='#FFFFFF' dir='rtl' style='font-family: pejman; font-size: "+BA.NumberToString(mostCurrent._main._sizefonttxt /*int*/ )+"pt'>"+BA.ObjectToString(_lblw.getTag()).replace("<","&lt;").replace(">","&gt;")+"</body></html>");
return "";
}
public static String  _labelrss2_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblw = null;
_numberpagerss = (int) (2);
_numbersherr = (int) (1);
mostCurrent._imageview4.setVisible(mostCurrent.__c.False);
mostCurrent._imageview4.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent.__c.LoadBitmap(mostCurrent.__c.File.getDirAssets(),"11.png").getObject()));
_lblw = new anywheresoftware.b4a.objects.LabelWrapper();
_lblw.setObject((android.widget.TextView)(mostCurrent.__c.Sender(mostCurrent.activityBA)));
mostCurrent._scrollview04.setVisible(mostCurrent.__c.False);
mostCurrent._webview04.setVisible(mostCurrent.__c.True);
mostCurrent._webview04.setZoomEnabled(mostCurrent.__c.False);
// Unlike _labelrss1_click, this also sets the web view colour from main's colour string, parsed as
// a double and cut to an int, so -16777216.0 gives -16777216; a non-numeric string throws.
mostCurrent._webview04.setColor((int)(Double.parseDouble(mostCurrent._main._colorweb /*String*/ )));
// The description is the feed's XML text: its entities stay and any markup in it shows as text.
mostCurrent._webview04.LoadHtml("<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'><meta http-equiv='Content-Language' content='fa'> <style type='text/css'>@font-face {font-family: pejman; src: url('file:///android_asset/"+mostCurrent._main._font_web /*String*/ +"')} </style></head><body bgcolor='#BE05FA' text='#FFFFFF' dir='rtl' style='font-family: pejman; font-size: "+BA.NumberToString(mostCurrent._main._sizefonttxt /*int*/ )+"pt'>"+BA.ObjectToString(_lblw.getTag()).replace("<","&lt;").replace(">","&gt;")+"</body></html>");
return "";
}
/**
 * Rebuilds the feed list and resets _numbersherr to 0. Each entry carries a value that
 * _listview1_itemclick switches on: the entry shown first carries 22, and the others follow with 1
 * to 21.
 */
public static String  _list_kardan_listvio() throws Exception{
_numbersherr = (int) (0);
mostCurrent._listview1.Clear();
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("( \u062f\u0627\u0646\u0644\u0648\u062f \u0631\u0627\u06cc\u06af\u0627\u0646 \u0622\u067e \u0627\u062e\u0628\u0627\u0631 \u0627\u06cc\u0631\u0627\u0646 \u0648 \u062c\u0647\u0627\u0646 \u060c \u062f\u0631 7 \u0632\u0628\u0627\u0646 \u0645\u062e\u062a\u0644\u0641 \u060c \u0646\u0645\u0627\u06cc\u0634 \u0646\u0631\u062e \u0627\u0631\u0632 \u0648 \u0637\u0644\u0627 \u060c \u0622\u0628 \u0648\u0647\u0648\u0627 ...:: \u0631\u0627\u06cc\u06af\u0627\u0646::.."),(Object)(22));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("Example News"),(Object)(1));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u0627\u06cc\u0633\u0646\u0627"),(Object)(2));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u062a\u0627\u0628\u0646\u0627\u0643"),(Object)(3));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u0628\u0627\u0634\u06af\u0627\u0647 \u062e\u0628\u0631\u0646\u06af\u0627\u0631\u0627\u0646 \u062c\u0648\u0627\u0646"),(Object)(4));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u062e\u0628\u0631\u0646\u06af\u0627\u0631\u0627\u0646 \u062c\u0648\u0627\u0646 \u0648\u0631\u0632\u0634\u06cc"),(Object)(5));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u062e\u0628\u0631\u0646\u06af\u0627\u0631\u0627\u0646 \u062c\u0648\u0627\u0646 \u0627\u0642\u062a\u0635\u0627\u062f\u06cc"),(Object)(6));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u0628\u0627\u0646\u06a9 \u0645\u0631\u06a9\u0632\u06cc \u0627\u06cc\u0631\u0627\u0646"),(Object)(7));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u0646\u0631\u062e \u0627\u0631\u0632"),(Object)(8));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u062e\u0628\u0631\u06af\u0632\u0627\u0631\u06cc \u0635\u062f\u0627 \u0648 \u0633\u06cc\u0645\u0627"),(Object)(9));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u0648\u0631\u0632\u0634 3"),(Object)(10));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u062c\u0648\u0627\u0646 \u0622\u0646\u0644\u0627\u06cc\u0646"),(Object)(11));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u062c\u0648\u0627\u0646 \u0622\u0646\u0644\u0627\u06cc\u0646 \u0627\u0642\u062a\u0635\u0627\u062f\u06cc"),(Object)(12));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u062c\u0648\u0627\u0646 \u0622\u0646\u0644\u0627\u06cc\u0646 \u0648\u0631\u0632\u0634\u06cc"),(Object)(13));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u0633\u06cc\u0645\u0631\u063a"),(Object)(14));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u067e\u0627\u06cc\u06af\u0627\u0647 \u062e\u0628\u0631\u06cc \u0628\u0647\u0627\u0631 \u0646\u06cc\u0648\u0632"),(Object)(15));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u062e\u0628\u0631\u06af\u0632\u0627\u0631\u06cc \u06a9\u062a\u0627\u0628 \u0627\u064a\u0631\u0627\u0646"),(Object)(16));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u062e\u0628\u0631\u06af\u0632\u0627\u0631\u06cc \u0641\u0627\u0631\u0633"),(Object)(17));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u0627\u062e\u0628\u0627\u0631\u0628\u0627\u0646\u06a9"),(Object)(18));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u0647\u0648\u0627\u062f\u0627\u0631\u0627\u0646 \u0686\u0644\u0633\u06cc"),(Object)(19));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u067e\u0627\u06cc\u06af\u0627\u0647 \u0647\u0645 \u0627\u0646\u062f\u06cc\u0634\u06cc \u06cc\u0627\u0631\u0627\u0646 \u0627\u0646\u0642\u0644\u0627\u0628 \u0627\u0633\u0644\u0627\u0645\u06cc"),(Object)(20));
mostCurrent._listview1.AddSingleLine2(BA.ObjectToCharSequence("\u0647\u0648\u0627\u062f\u0627\u0631 \u0633\u0631\u062e"),(Object)(21));
// Row height is 80 dip plus 3% of the activity height; at density 2 on an activity 2000 px tall
// that gives 160 + 60 = 220 px.
mostCurrent._listview1.getSingleLineLayout().setItemHeight(mostCurrent.__c.DipToCurrent((int) (80))+mostCurrent.__c.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._listview1.getSingleLineLayout().Label.setGravity(mostCurrent.__c.Gravity.CENTER);
mostCurrent._listview1.getSingleLineLayout().Label.setTextColor(mostCurrent.__c.Colors.White);
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
try {
// switchObjectToInt returns the position of the value among the listed values, so value 1 selects
// case 0 and value 22 selects case 21. A value that matches nothing goes to default, which leaves
// _linkrss1 as it was.
switch (BA.switchObjectToInt(_value,(Object)(1),(Object)(2),(Object)(3),(Object)(4),(Object)(5),(Object)(6),(Object)(7),(Object)(8),(Object)(9),(Object)(10),(Object)(11),(Object)(12),(Object)(13),(Object)(14),(Object)(15),(Object)(16),(Object)(17),(Object)(18),(Object)(19),(Object)(20),(Object)(21),(Object)(22))) {
case 0: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://news.example/feed/";
 break; }
case 1: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://isna.ir/fa/all/feed";
 break; }
case 2: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://www.tabnak.ir/fa/rss/1";
 break; }
case 3: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://www.yjc.ir/fa/rss/allnews";
 break; }
case 4: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://www.yjc.ir/fa/rss/8";
 break; }
case 5: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://www.yjc.ir/fa/rss/3";
 break; }
case 6: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://www.cbi.ir/NewsRss.aspx?ln=fa";
 break; }
case 7: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://www.cbi.ir/ExRatesRss.aspx";
 break; }
case 8: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "https://www.iribnews.ir/fa/rss/allnews";
 break; }
case 9: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://www.varzesh3.com/rss/all";
 break; }
case 10: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://javanonline.ir/fa/rss/allnews";
 break; }
case 11: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://javanonline.ir/fa/rss/6";
 break; }
case 12: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://javanonline.ir/fa/rss/7";
 break; }
case 13: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://seemorgh.com/feeds/";
 break; }
case 14: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://www.farsnews.com/RSS";
 break; }
case 15: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://chelseanews.ir/post/rss/";
 break; }
case 16: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://havadaresorkh.com/articles/feed/";
 break; }
case 17: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://khabaronline.ir/rss/service/sport";
 break; }
case 18: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://fardanews.com/fa/rss/4";
 break; }
case 19: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://entekhab.ir/fa/rss/9";
 break; }
case 20: {
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._linkrss1 = "http://bultannews.com/fa/rss/5";
 break; }
// The last case clears the link, so no download starts, and opens an app page in the browser
// instead.
case 21: {
mostCurrent._linkrss1 = "";
mostCurrent.__c.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser("https://cafebazaar.ir/app/example.news.app/")));
 break; }
default: {
 break; }
}
;
// Any non-empty link shows the progress circle and starts a fresh download whose result arrives in
// _jobdone; an unmatched value therefore downloads the previous link again.
if ((mostCurrent._linkrss1).equals("") == false) { 
mostCurrent._mater1.setVisible(mostCurrent.__c.True);
mostCurrent._jobrss1._initialize(processBA,"jobrss1",newsiran.getObject());
mostCurrent._jobrss1._download(mostCurrent._linkrss1);
 };
 } 
       catch (Exception e247) {
			processBA.setLastException(e247);
anywheresoftware.b4a.keywords.Common.LogImpl("711010130","**\u062e\u0637\u0627 254***"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
// After an error the whole screen is rebuilt from scratch by clearing all views and rerunning
// _activity_create.
mostCurrent._activity.RemoveAllViews();
_activity_create(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Starts a download of the first feed directly, without a list tap: it sets _numbersherr to 1,
 * adds the progress circle again and hides the list.
 */
public static String  _morynwes() throws Exception{
_numbersherr = (int) (1);
mostCurrent._mater1.Initialize(processBA,"");
mostCurrent._panel04.AddView((android.view.View)(mostCurrent._mater1.getObject()),mostCurrent.__c.PerXToCurrent((float) (40),mostCurrent.activityBA),mostCurrent.__c.PerYToCurrent((float) (40),mostCurrent.activityBA),mostCurrent.__c.DipToCurrent(110),mostCurrent.__c.DipToCurrent(60));
mostCurrent._mater1.setColors(new int[]{mostCurrent.__c.Colors.White});
mostCurrent._mater1.setCircleBackgroundEnabled(mostCurrent.__c.False);
mostCurrent._mater1.setProgressStrokeWidth(mostCurrent.__c.DipToCurrent((int) (2)));
mostCurrent._mater1.setShowArrow(mostCurrent.__c.False);
mostCurrent._mater1.setVisible(mostCurrent.__c.True);
mostCurrent._linkrss1 = "http://news.example/feed/";
mostCurrent._jobrss1._initialize(processBA,"jobrss1",newsiran.getObject());
mostCurrent._jobrss1._download(mostCurrent._linkrss1);
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
return "";
}
/**
 * Resets the process-wide string when the process globals are initialized.
 */
public static String  _process_globals() throws Exception{
_str1 = "";
return "";
}
/**
 * Parses the downloaded feed by plain string cutting rather than an XML parser. One card is added
 * to the scroll view for each item piece that has a publication date or an enclosure. Each card's
 * title, date, image, link buttons and description tag are filled from the text between the
 * matching tags.
 */
public static String  _sub_job_news() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnel = null;
String[] _arraytxt = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _listnews = null;
String _str = "";
String _item = "";
String _itemtitle = "";
String _tagtext = "";
uk.co.martinpearman.b4a.squareup.picasso.Picasso _picasso = null;
try {
// Level 1 means the cards are in front; the old cards are removed, and the list is rebuilt but
// left hidden.
_numberpagerss = (int) (1);
mostCurrent._mater1.setVisible(mostCurrent.__c.False);
mostCurrent._scrollview04.getPanel().RemoveAllViews();
mostCurrent._imageview1.setVisible(mostCurrent.__c.True);
mostCurrent._imageview4.setVisible(mostCurrent.__c.False);
mostCurrent._webview04.setVisible(mostCurrent.__c.False);
mostCurrent._listview1.setVisible(mostCurrent.__c.False);
mostCurrent._scrollview04.setVisible(mostCurrent.__c.True);
_list_kardan_listvio();
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u067e\u0631\u062f\u0627\u0632\u0634"),mostCurrent.__c.False);
_str = mostCurrent._stringjob;
try {
// double quotes become single quotes so the enclosure url can be cut out below
_str = _str.replace("\"", "'");
 } 
       catch (Exception e388) {
			processBA.setLastException(e388);
anywheresoftware.b4a.keywords.Common.LogImpl("711141138"," \u0644\u0627\u06cc\u0646 : 371 "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// The whole-feed flags decide only whether _top restarts at 2% of the height; when the feed lacks
// an item or a title tag, _top keeps its earlier value.
mostCurrent._searchjob = _str;
_hasitem = mostCurrent._searchjob.contains("<item>");
_hastitle = mostCurrent._searchjob.contains("<title>");
_haslink = mostCurrent._searchjob.contains("<link>");
_hasdescription = mostCurrent._searchjob.contains("<description>");
_haspubdate = mostCurrent._searchjob.contains("<pubDate>");
_hasenclosure = mostCurrent._searchjob.contains("<enclosure");
if (_hasitem==anywheresoftware.b4a.keywords.Common.True && _hastitle==anywheresoftware.b4a.keywords.Common.True) { 
_top = (int) (mostCurrent.__c.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
// Splitting on <item> gives the text before the first item as piece 0. For
// <channel><title>F</title><item><title>A</title> the pieces are <channel><title>F</title> and
// <title>A</title>, and both are processed.
_arraytxt = mostCurrent.__c.Regex.Split("<item>",_str);
_listnews = new anywheresoftware.b4a.objects.collections.List();
_listnews.Initialize();
// The list is built from the same split, so its size equals the array length and the loop bound
// matches the array.
_listnews = anywheresoftware.b4a.keywords.Common.ArrayToList(mostCurrent.__c.Regex.Split("<item>",_str));
{
final int step180 = 1;
final int limit180 = (int) (_listnews.getSize()-1);
for (_i = (int) (0) ; (step180 > 0 && _i <= limit180) || (step180 < 0 && _i >= limit180); _i = ((int)(0 + _i + step180))) {
_item = _arraytxt[_i].trim();
mostCurrent._searchjob = _item;
_hasitem = mostCurrent._searchjob.contains("<item>");
_hastitle = mostCurrent._searchjob.contains("<title>");
_haslink = mostCurrent._searchjob.contains("<link>");
_hasdescription = mostCurrent._searchjob.contains("<description>");
_haspubdate = mostCurrent._searchjob.contains("<pubDate>");
_hasenclosure = mostCurrent._searchjob.contains("<enclosure");
// The title is the text before the first </title>, taken from 7 characters past <title>;
// <title>A</title> gives A.
_itemtitle = anywheresoftware.b4a.keywords.Common.Regex.Split("</title>",_item)[(int) (0)].substring(mostCurrent.__c.Regex.Split("</title>",_item)[(int) (0)].indexOf("<title>")+7);
// A piece with a title but neither a publication date nor an enclosure, such as the channel
// header, only shows a toast and adds no card.
if (_hastitle==anywheresoftware.b4a.keywords.Common.True && _haspubdate==anywheresoftware.b4a.keywords.Common.False && _hasenclosure==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"),mostCurrent.__c.False);
 }else {
_pnel = new anywheresoftware.b4a.objects.PanelWrapper();
// The titrpanel layout rebinds _labelrss1, _labelrss2, _buttonrss1, _buttonrss2, _imageviewrss1
// and _panelrss1 to this card's views, so the setters below change only the newest card.
_pnel.Initialize(mostCurrent.activityBA,"p1");
_pnel.LoadLayout("titrpanel",mostCurrent.activityBA);
mostCurrent._scrollview04.getPanel().AddView((android.view.View)(_pnel.getObject()),mostCurrent.__c.PerXToCurrent((float) (1),mostCurrent.activityBA),_top,mostCurrent.__c.PerXToCurrent((float) (98),mostCurrent.activityBA),mostCurrent._panelrss1.getHeight());
mostCurrent._labelrss1.setText(BA.ObjectToCharSequence(_itemtitle));
// Without an enclosure the image is hidden, the date label widens to 96%, the buttons move to 20%
// and 70%, and the panel is cut to end 1% of the height below the buttons.
if (_hasenclosure==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imageviewrss1.setVisible(mostCurrent.__c.False);
mostCurrent._labelrss2.setWidth(mostCurrent.__c.PerXToCurrent((float) (96),mostCurrent.activityBA));
mostCurrent._labelrss2.setLeft(mostCurrent.__c.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._buttonrss1.setLeft(mostCurrent.__c.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._buttonrss2.setLeft(mostCurrent.__c.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._panelrss1.setHeight(mostCurrent._buttonrss2.getTop()+mostCurrent._buttonrss2.getHeight()+mostCurrent.__c.PerYToCurrent((float) (1),mostCurrent.activityBA));
 }else {
try {
// The image address is the text before the first quote-plus-space, taken from 16 characters past
// <enclosure url='; because double quotes were turned into single quotes, <enclosure url='U'
// type='image' gives U.
_tagtext = anywheresoftware.b4a.keywords.Common.Regex.Split("' ",_item)[(int) (0)].substring(mostCurrent.__c.Regex.Split("' ",_item)[(int) (0)].indexOf("<enclosure url='")+16);
_picasso = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_picasso.Initialize(processBA);
_picasso.LoadUrl(_tagtext).IntoImageView((android.widget.ImageView)(mostCurrent._imageviewrss1.getObject()));
// The address is kept in the tag so that _imageviewrss1_click can load the full-size image.
mostCurrent._imageviewrss1.setTag((Object)(_tagtext));
 } 
       catch (Exception e221) {
			processBA.setLastException(e221);
anywheresoftware.b4a.keywords.Common.LogImpl("711141216","*\u0644\u0627\u06cc\u0646 : 221*"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
if (_haspubdate==anywheresoftware.b4a.keywords.Common.True) { 
// The date is cut the same way as the title, 9 characters past <pubDate>, and shown as plain text.
_tagtext = anywheresoftware.b4a.keywords.Common.Regex.Split("</pubDate>",_item)[(int) (0)].substring(mostCurrent.__c.Regex.Split("</pubDate>",_item)[(int) (0)].indexOf("<pubDate>")+9);
mostCurrent._labelrss2.setText(BA.ObjectToCharSequence(_tagtext));
 };
if (_haslink==anywheresoftware.b4a.keywords.Common.True) { 
_tagtext = anywheresoftware.b4a.keywords.Common.Regex.Split("</link>",_item)[(int) (0)].substring(mostCurrent.__c.Regex.Split("</link>",_item)[(int) (0)].indexOf("<link>")+6);
mostCurrent._buttonrss1.setTag((Object)(_tagtext));
// The second button gets the link and the title joined by a line break, which _buttonrss2_click
// splits apart again to build the shared text.
mostCurrent._buttonrss2.setTag((Object)(_tagtext+"\n"+_itemtitle));
 }else {
mostCurrent._buttonrss1.setVisible(mostCurrent.__c.False);
mostCurrent._buttonrss2.setVisible(mostCurrent.__c.False);
 };
if (_hasdescription==anywheresoftware.b4a.keywords.Common.True) { 
// The description, taken 13 characters past <description>, goes into both labels' tags so that a
// tap on either one opens it in the web view.
_tagtext = anywheresoftware.b4a.keywords.Common.Regex.Split("</description>",_item)[(int) (0)].substring(mostCurrent.__c.Regex.Split("</description>",_item)[(int) (0)].indexOf("<description>")+13);
mostCurrent._labelrss1.setTag((Object)(_tagtext));
mostCurrent._labelrss2.setTag((Object)(_tagtext));
 };
// The next card starts below this one: with _top 40, a panel top of 0, a height of 300 and 1%
// equal to 20, the next _top is 360.
_top = (int) (_top+mostCurrent._panelrss1.getHeight()+mostCurrent._panelrss1.getTop()+mostCurrent.__c.PerYToCurrent((float) (1),mostCurrent.activityBA));
 };
 }
};
// The scroll height is _top plus the last card panel's top and height plus 2% of the height, so
// the scroll range reaches past every card added.
mostCurrent._scrollview04.getPanel().setHeight((int) (mostCurrent._panelrss1.getTop()+mostCurrent._panelrss1.getHeight()+_top+mostCurrent.__c.PerYToCurrent((float) (2),mostCurrent.activityBA)));
 } 
       catch (Exception e122) {
			processBA.setLastException(e122);
anywheresoftware.b4a.keywords.Common.LogImpl("711141258","*sub_job_news*449*"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Any link tapped inside the description web view shows a toast and rebuilds the whole screen from
 * scratch instead of following the link.
 */
public static boolean  _webview04_overrideurl(String _url) throws Exception{
try {
mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence(" \u0634\u0645\u0627 \u0628\u0647 \u0645\u0646\u0648\u06cc \u0642\u0628\u0644\u06cc \u0628\u0631 \u0645\u06cc\u06af\u0631\u062f\u06cc\u062f "),mostCurrent.__c.False);
mostCurrent._activity.RemoveAllViews();
_activity_create(mostCurrent.__c.True);
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("711599877","WebView04_PageFinished"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return false;
}
/**
 * Does nothing; pausing keeps no state of its own on this screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _webview04_pagefinished(String _url) throws Exception{
return "";
}
}
