/*
 * Runs a search screen. A text box sends a query to a JSON search endpoint through an HTTP job,
 * and _jobdone turns the reply into a scrolling list of tappable rows with page arrows. The
 * Android lifecycle methods forward to a BA event runtime. onCreate builds the root layout and
 * uses WaitForLayout to wait until it has a size. afterFirstLayout then creates the activity BA,
 * runs the globals and raises activity_create and activity_resume. The static mostCurrent points
 * at the live instance, and the event handlers reach their views through it. The current page
 * number lives in the main module's _numberpages: a new search sets it to 1, the arrow images move
 * it, and _jobdone reads it to decide which arrows to show.
 */
package ir.dormetor.mobah;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * Android activity that hosts the search screen. It keeps no screen state of its own beyond the BA
 * objects; all view wrappers and counters are fields reached through mostCurrent or statics.
 */
public class searchwp extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. WaitForLayout,
	 * afterFirstLayout and ResumeMessage compare against it, so a replaced or paused instance
	 * stops its pending work.
	 */
	public static searchwp mostCurrent;
	/**
	 * Reset to false on every onCreate and set once WaitForLayout sees a measured layout. It ends
	 * the polling loop and keeps afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised. It is passed as
	 * the firstTime argument and decides whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Created on the first onCreate in the process and reused by every later instance. All events,
	 * hooks and the paused flag go through it.
	 */
	public static BA processBA;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the BA marked active and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    /**
     * Because this is false, onCreate always removes the window title bar.
     */
    public static final boolean includeTitle = false;
    public static final boolean fullScreen = false;   
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		// Order matters here: the process BA must exist before the hooks run, and the window
		// feature must be requested before setContentView.
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds the process BA, loads its sub table from
		// this class and records the display density for layout scaling. Later creations skip this
		// and reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dormetor.mobah", "ir.dormetor.mobah.searchwp");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An older instance still held by previousOne is finished, so only one copy of this
			// screen stays alive. The p != this test keeps a re-created instance from finishing
			// itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (searchwp).");
				p.finish();
			}
		}
        // The process BA stays marked paused until afterFirstLayout or ResumeMessage clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature to be called before setContentView, which is why this
		// comes before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        // Drops the weak reference to any earlier activity BA. afterFirstLayout installs the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the flag lets WaitForLayout run again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted here, 5 ms later, only when startFromActivity returns
        // true. When it returns false, this method posts nothing and wl is left with the starter
        // helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the shared handler every 5 ms until the root layout has a nonzero width. It then
	 * pins the layout parameters to the measured size and calls afterFirstLayout once. For
	 * example, a layout measured after 12 ms is seen on the third poll.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when this creation has already been handled, or when no instance is current,
			// for example after onPause cleared mostCurrent.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the view yet, so the runnable re-posts
			// itself and returns.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width into the layout params fixes the root layout
			// at that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level runtime and raises the creation events. It may only run after the
	 * layout has a size, because activity_create loads a layout and places views by percentages of
	 * the screen.
	 */
	private void afterFirstLayout() {
        // A newer instance replaced this one while the layout wait was pending, so this one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.dormetor.mobah", "ir.dormetor.mobah.searchwp");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before activity_create creates any views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation, then CREATE receives the BA
        // objects and the activity wrapper is re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.dormetor.mobah.searchwp", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals from the main module come first, then this screen's globals. Both must
        // run before activity_create, which uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (searchwp) Create " + (isFirst ? "(first time)" : "") + " **");
        // Dispatches to _activity_create with the isFirst flag; the flag is cleared right after,
        // so later creations get false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create made another instance current, the resume steps below are skipped for
		// this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (searchwp) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is invalidated through reflection. Any failure is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items for onCreateOptionsMenu. The list is created on first use, items keep
	 * their add order and duplicates are not filtered.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from the collected items unless a hook takes over. It returns false
	 * when there are no items, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. A reflection failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true replaces the default menu building entirely.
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
                    // Passing 1 to setShowAsAction is Android's SHOW_AS_ACTION_IF_ROOM, so items
                    // flagged addToBar appear in the action bar when there is space.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
			    } catch (Exception e) {
				    e.printStackTrace();
			    }
            }
			// The event name is lowercased with the BA culture, and a click raises that name with
			// "_click" appended.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home icon raises activity_actionbarhomeclick and consumes the tap; any other item goes
    // to the default handling.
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
    // The hook's result is ignored, and true is always returned so the menu is shown.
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
       // The focus event is raised only if a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Turns a tap on a menu item into a BA click event, sent from the UI thread with the item's
	 * title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this activity's class. It is passed to the job1 initializer as this module and used
     * by other modules to start this screen.
     */
    public static Class<?> getObject() {
		return searchwp.class;
	}
	/**
	 * Cached results of the handler-existence lookups. They stay null until the first key event of
	 * each kind asks the process BA.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true consumes the key. Otherwise activity_keypress is consulted only
		// if that handler exists, and unhandled keys fall through to the default behaviour.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and its handler runs from a posted
			// runnable; all other keys run synchronously. Either way, runDirectly decides the
			// outcome.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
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
		 * Raises activity_keypress and reads its Boolean result. A null or true result consumes
		 * the key. A false result for Back finishes the activity. A false result for any other key
		 * returns false so default handling applies. For example, a handler that returns false for
		 * Back closes the screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same pattern as onKeyDown, but for activity_keyup. The key is consumed unless the
		// handler exists and returns false.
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
		// setIntent makes later getIntent calls return the new intent instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran for this instance, so there is nothing
        // to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (searchwp) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (searchwp) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as its userClosed argument.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables return
        // without acting.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne keeps the next onCreate from finishing an instance that is already
		// gone.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised now. ResumeMessage checks again that
        	// this instance is still current when the post runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
     /**
      * Holds the resumed activity weakly and raises activity_resume later, only if that activity
      * is still mostCurrent. A pause or a newer instance in between cancels it.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (searchwp) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
     }
	/**
	 * Raises the globals event, which runs _globals and creates this screen's wrappers and
	 * bitmaps.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult per requested permission, with the name and a
		// granted flag. A result of 0 is Android's PERMISSION_GRANTED. For example, two
		// permissions where only the first is granted give (first, true) then (second, false).
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
	}
	/**
	 * Calls initializeProcessGlobals on the main class of this package through reflection. Any
	 * failure is rethrown unchecked, which stops the creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Total page count from the last search reply. It decides which page arrows are shown.
 */
public static int _numberpg = 0;
/**
 * Running y position where the next result row goes inside scrollview3's panel. It starts at 2% of
 * the screen height and grows as rows are added.
 */
public static int _top = 0;
public static int _topimage3v4 = 0;
/**
 * Circular progress spinner. It is shown while a request or row tap is pending and hidden when a
 * reply is handled.
 */
public de.donmanfred.MaterialCircleProgressWrapper _mater1 = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
/**
 * The single HTTP job. It is used for the first search and for every page change.
 */
public httpjob _job1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview2 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
/**
 * Row views from the titrnews layout. Each row's LoadLayout rebinds these fields, so after the
 * loop they refer to the last row added.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview01 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label01 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label02 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label03 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label04 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel04 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel7 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel8 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview3 = null;
/**
 * Arrow and middle images loaded from the assets in _globals and drawn into image3, image4 and
 * image5.
 */
public CanvasWrapper.BitmapWrapper _bitmap3 = null;
public CanvasWrapper.BitmapWrapper _bitmap4 = null;
public CanvasWrapper.BitmapWrapper _bitmap5 = null;
/**
 * image3 requests the next page, image4 the previous page, and image5 sits between them. All three
 * are placed below the rows by _jobdone.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _image3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image5 = null;
/**
 * Summary label showing the current page, the page count and the total number of results.
 */
public anywheresoftware.b4a.objects.LabelWrapper _labelsarch = null;
/**
 * Created again for each row as an invisible zero-size view. Their tags carry the row's type and
 * slug, which panel8_click reads back by position.
 */
public anywheresoftware.b4a.objects.LabelWrapper _typeposttypepage = null;
public anywheresoftware.b4a.objects.LabelWrapper _matnpostvapageslug = null;
public ir.dormetor.mobah.main _main = null;
public ir.dormetor.mobah.servicnewswp _servicnewswp = null;
public ir.dormetor.mobah.indexmory _indexmory = null;
public ir.dormetor.mobah.postshow _postshow = null;
public ir.dormetor.mobah.homecategories _homecategories = null;
public ir.dormetor.mobah.nointernet _nointernet = null;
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
 * Loads the Sarchwp layout and then sets up the hidden spinner, the HTTP job, the three hidden
 * arrow images and the font sizes. The spinner is placed at 40% of the width and height with a 110
 * by 60 dip box, for example at x 432 px on a 1080 px wide screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Sarchwp",mostCurrent.activityBA);
mostCurrent._mater1.Initialize(processBA,"");
mostCurrent._panel04.AddView((android.view.View)(mostCurrent._mater1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._mater1.setColors(new int[]{anywheresoftware.b4a.keywords.Common.Colors.White});
mostCurrent._mater1.setCircleBackgroundEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mater1.setProgressStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._mater1.setShowArrow(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// job1 is bound to this module under the name job1, so its completion comes back to _jobdone here.
mostCurrent._job1._initialize(processBA,"job1",searchwp.getObject());
mostCurrent._image3.Initialize(mostCurrent.activityBA,"image3");
mostCurrent._image4.Initialize(mostCurrent.activityBA,"image4");
mostCurrent._image5.Initialize(mostCurrent.activityBA,"image5");
mostCurrent._image3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._image5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._image4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labelsarch.Initialize(mostCurrent.activityBA,"");
// Text sizes are fitted with caps of 14 for the button, 20 for the edit text and 18 for its hint.
mostCurrent._main._fonthelper._autofitbuttontextmax(mostCurrent._button1,(int) (14));
mostCurrent._main._fonthelper._autofitedittextmax(mostCurrent._edittext1,(int) (20));
mostCurrent._main._fonthelper._autofitedittexthintmax(mostCurrent._edittext1,(int) (18));
return "";
}
/**
 * Nothing is done on pause; the screen's state stays in the static fields and in the main module.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts a new search. Only text that is exactly empty is rejected, so a query of spaces is still
 * sent.
 */
public static String  _button1_click() throws Exception{
StringUtils _u = null;
// Empty text hides the spinner and shows a toast instead of sending a request.
if ((mostCurrent._edittext1.getText()).equals("") == false) { 
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_u = new StringUtils();
// The query is URL-encoded as UTF-8 and sent with an empty body. No page parameter is given on
// this first request, which is page 1 for the page label and the paging images.
mostCurrent._main._numberpages = (int) (1);
mostCurrent._job1._poststring("http://www.newsportal.example/?json=get_search_results&search="+_u.EncodeUrl(mostCurrent._edittext1.getText(),"UTF8"),"");
}else {
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("به دنبال چه مطلبی هستید"),anywheresoftware.b4a.keywords.Common.False);
}
return "";
}
public static String  _edittext1_enterpressed() throws Exception{
// Pressing Enter in the text box follows the same path as tapping the button.
_button1_click();
return "";
}
/**
 * Creates every view wrapper, the JSON parser and the HTTP job, loads the three arrow bitmaps from
 * the assets and resets the counters. It must run before activity_create loads the layout.
 */
public static String  _globals() throws Exception{
mostCurrent._mater1 = new de.donmanfred.MaterialCircleProgressWrapper();
mostCurrent._job1 = new httpjob();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
// For example, 2% of a 1920 px tall screen puts the first row at about 38 px.
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
mostCurrent._scrollview2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imageview01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label01 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label02 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label03 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label04 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel04 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollview3 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel7 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel8 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bitmap3 = new CanvasWrapper.BitmapWrapper();
// The empty BitmapWrapper made on the line before is replaced at once by the loaded bitmap; the
// same happens for bitmap4 and bitmap5.
mostCurrent._bitmap3 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next.png");
mostCurrent._bitmap4 = new CanvasWrapper.BitmapWrapper();
mostCurrent._bitmap4 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back.png");
mostCurrent._bitmap5 = new CanvasWrapper.BitmapWrapper();
mostCurrent._bitmap5 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"14.png");
mostCurrent._image3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._image4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._image5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_topimage3v4 = 0;
_numberpg = (int) (0);
mostCurrent._labelsarch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._typeposttypepage = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._matnpostvapageslug = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Requests the next page of the same query, but only when the page counter is at least 1. It reads
 * the query again from the text box. For example, on page 2 it moves to 3, shows a toast with 3
 * and posts with page=3.
 */
public static String  _image3_click() throws Exception{
StringUtils _u = null;
// next results page
if (mostCurrent._main._numberpages>=1) { 
mostCurrent._main._numberpages = (int) (mostCurrent._main._numberpages+1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(" صفحه بعدی : "+BA.NumberToString(mostCurrent._main._numberpages)),anywheresoftware.b4a.keywords.Common.False);
_u = new StringUtils();
mostCurrent._job1._poststring("http://www.newsportal.example/?page="+BA.NumberToString(mostCurrent._main._numberpages)+"&json=get_search_results&search="+_u.EncodeUrl(mostCurrent._edittext1.getText(),"UTF8"),"");
}
return "";
}
/**
 * Requests the previous page of the same query when the counter is at least 1. For example, on
 * page 3 it moves to 2 and posts with page=2.
 */
public static String  _image4_click() throws Exception{
StringUtils _u = null;
// previous results page
if (mostCurrent._main._numberpages>=1) { 
mostCurrent._main._numberpages = (int) (mostCurrent._main._numberpages-1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(" صفحه قبلی : "+BA.NumberToString(mostCurrent._main._numberpages)),anywheresoftware.b4a.keywords.Common.False);
_u = new StringUtils();
mostCurrent._job1._poststring("http://www.newsportal.example/?page="+BA.NumberToString(mostCurrent._main._numberpages)+"&json=get_search_results&search="+_u.EncodeUrl(mostCurrent._edittext1.getText(),"UTF8"),"");
}
return "";
}
public static String  _imageview1_click() throws Exception{
// Opens the indexmory screen and then calls ExitApplication.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._indexmory.getObject()));
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _imageview3_click() throws Exception{
// Opens the sabadshop screen and then calls ExitApplication.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._sabadshop.getObject()));
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _imageview4_click() throws Exception{
// Queues main's tosearch sub, shows the same prompt toast as an empty search and closes this
// screen.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"tosearch");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("به دنبال چه مطلبی هستید"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Handles the search response. A failed job shows a toast, opens the no-internet screen and exits.
 * A zero count, an empty body or one that is not JSON shows a message box and clears the query.
 * Otherwise the results list is rebuilt from scratch.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _rootmap = null;
int _count = 0;
anywheresoftware.b4a.objects.collections.List _posts = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _res = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.collections.Map _author = null;
Picasso _myimage = null;
anywheresoftware.b4a.objects.collections.Map _thumbnailimages = null;
anywheresoftware.b4a.objects.collections.Map _full = null;
int _width = 0;
int _height = 0;
CanvasWrapper.BitmapWrapper _defaultimage = null;
// A failed job goes to the final branch, which opens the no-internet screen.
if (_job._success) { 
try {
// The body is read from job1 rather than from the job argument; only job1 is started in this file,
// so both refer to the same job.
mostCurrent._json.Initialize(mostCurrent._job1._getstring());
_rootmap = new anywheresoftware.b4a.objects.collections.Map();
_rootmap = mostCurrent._json.NextObject();
 } 
       catch (Exception e) {
			// An empty body or one that is not JSON is logged and has no results to show.
			processBA.setLastException(e);Common.LogImpl("77208965","تو قسمت jobdone"+BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("نتیجه ای برای جست و جوی پیدا نشد"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
// Returns at once, so nothing below runs without a parsed root map.
if (true) return "";
 } 
// count is the number of posts in this reply, and posts is the list the loop below walks.
_count = (int) (BA.ObjectToNumber(_rootmap.Get((Object)("count"))));
_posts = new anywheresoftware.b4a.objects.collections.List();
_posts.setObject((java.util.List)(_rootmap.Get((Object)("posts"))));
// A reply with a count of 0 is treated the same as an empty body.
if (_count==0 || (mostCurrent._job1._getstring()).equals("")) { 
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("نتیجه ای برای جست و جوی پیدا نشد"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
 }else {
// Rows from the previous reply are removed and the y position goes back to its start, so each
// reply rebuilds the list from scratch.
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
mostCurrent._scrollview3.getPanel().RemoveAllViews();
// The summary shows the current page from the main module next to the pages and count_total fields
// of the reply.
mostCurrent._labelsarch.setText(BA.ObjectToCharSequence(" صفحه "+BA.NumberToString(mostCurrent._main._numberpages)+" از "+BA.ObjectToString(_rootmap.Get((Object)("pages")))+"  و  "+BA.ObjectToString(_rootmap.Get((Object)("count_total")))+" نتیجه پیدا شده . "));
_numberpg = (int) (BA.ObjectToNumber(_rootmap.Get((Object)("pages"))));
// show the next / previous page arrows depending on the current page
if ((_numberpg>=mostCurrent._main._numberpages) && (_numberpg!=Double.parseDouble("1"))) { 
if (mostCurrent._main._numberpages==1) { 
mostCurrent._image3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._image5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._image4.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._main._numberpages<1) { 
mostCurrent._image3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._image5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._image4.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_numberpg==mostCurrent._main._numberpages) { 
mostCurrent._image3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._image5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._image4.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._main._numberpages>1) { 
mostCurrent._image3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._image5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._image4.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._image3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._image5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._image4.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
{
// Walks posts from 0 to count - 1; for example, a count of 10 gives indexes 0 to 9.
final int step = 1;
final int limit = (int) (_count-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_res = new anywheresoftware.b4a.objects.collections.Map();
_res = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_posts.Get(_i)));
// Only the post, page and product types add a row. Only post rows get an image; page and product
// rows hide imageview01, and any other type adds nothing.
if ((_res.Get((Object)("type"))).equals((Object)("post"))) { 
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"Pan");
// The row starts at 1% of the width at the current y, with full width and a full-screen height,
// and is shrunk once its layout is loaded.
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// After loading, label01 to label04, imageview01 and panel8 are this row's views, which is why
// they are filled right after.
_pan.LoadLayout("titrnews",mostCurrent.activityBA);
// The row height is label04's bottom plus 3% of the screen height, and _top moves down by the same
// amount. For example, label04 at top 200 with height 40 on a 1920 px screen gives 297 px, moving
// _top from 38 to 335.
_pan.setHeight((int) (mostCurrent._label04.getTop()+mostCurrent._label04.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
_top = (int) (_top+mostCurrent._label04.getTop()+mostCurrent._label04.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
_topimage3v4 = (int) (_top+_pan.getTop()+_pan.getHeight());
mostCurrent._label01.setText(BA.ObjectToCharSequence(_res.Get((Object)("id"))));
mostCurrent._label02.setText(BA.ObjectToCharSequence(_res.Get((Object)("title"))));
mostCurrent._label04.setText(BA.ObjectToCharSequence(_res.Get((Object)("date"))));
mostCurrent._main._fonthelper._autofitlabeltextmax(mostCurrent._label01,(int) (7));
mostCurrent._main._fonthelper._autofitlabeltextmax(mostCurrent._label02,(int) (28));
mostCurrent._main._fonthelper._autofitlabeltextmax(mostCurrent._label04,(int) (12));
_author = new anywheresoftware.b4a.objects.collections.Map();
_author = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_res.Get((Object)("author"))));
mostCurrent._label03.setText(BA.ObjectToCharSequence("توسط "+BA.ObjectToString(_author.Get((Object)("last_name")))));
mostCurrent._main._fonthelper._autofitlabeltextmax(mostCurrent._label03,(int) (12));
// A missing thumbnail converts to the text "null", in which case the default image is used
// instead.
if ((BA.ObjectToString(_res.Get((Object)("thumbnail_images")))).equals("null") == false) { 
_myimage = new Picasso();
_myimage.Initialize(processBA);
_thumbnailimages = new anywheresoftware.b4a.objects.collections.Map();
_thumbnailimages = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_res.Get((Object)("thumbnail_images"))));
_full = new anywheresoftware.b4a.objects.collections.Map();
_full = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_thumbnailimages.Get((Object)("full"))));
// The full-size width and height only choose the image box shape: square, portrait or landscape.
// For example, 800 by 600 is landscape, giving 32 + 100 by 57 + 75 px on a 1080 by 1920 screen.
_width = (int) (BA.ObjectToNumber(_full.Get((Object)("width"))));
_height = (int) (BA.ObjectToNumber(_full.Get((Object)("height"))));
Common.LogImpl("77209056",BA.NumberToString(_width)+"\n"+BA.NumberToString(_height),0);
// size the thumbnail by the image's orientation
if (_width==_height) { 
mostCurrent._imageview01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+80);
mostCurrent._imageview01.setHeight(mostCurrent._imageview01.getWidth());
 }else if(_width<_height) { 
mostCurrent._imageview01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+75);
mostCurrent._imageview01.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+100);
 }else {
mostCurrent._imageview01.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+100);
mostCurrent._imageview01.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+75);
 };
Common.LogImpl("77209068","عکس : "+BA.ObjectToString(_full.Get((Object)("url"))),0);
// Picasso loads the full image URL, resized to the box just chosen, into this row's image view.
_myimage.LoadUrl(BA.ObjectToString(_full.Get((Object)("url")))).Resize(mostCurrent._imageview01.getWidth(),mostCurrent._imageview01.getHeight()).IntoImageView((android.widget.ImageView)(mostCurrent._imageview01.getObject()));
 }else {
_defaultimage = new CanvasWrapper.BitmapWrapper();
_defaultimage = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"post-default.png");
mostCurrent._imageview01.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+80));
mostCurrent._imageview01.setHeight(mostCurrent._imageview01.getWidth());
mostCurrent._imageview01.setBitmap(_defaultimage.getObject());
 };
// panel8's tag holds the post id text; panel8_click sends it on as the id to show.
mostCurrent._panel8.setTag((Object)(mostCurrent._label01.getText()));
// The two hidden labels are added last, so they are the last two children of the row, which is the
// position panel8_click reads.
mostCurrent._typeposttypepage.Initialize(mostCurrent.activityBA,"TypePostTypePage");
mostCurrent._typeposttypepage.setTag(_res.Get((Object)("type")));
_pan.AddView((android.view.View)(mostCurrent._typeposttypepage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._matnpostvapageslug.Initialize(mostCurrent.activityBA,"MatnPostvaPageslug");
mostCurrent._matnpostvapageslug.setTag(_res.Get((Object)("slug")));
_pan.AddView((android.view.View)(mostCurrent._matnpostvapageslug.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
}else if((_res.Get((Object)("type"))).equals((Object)("page"))) { 
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"Pan");
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pan.LoadLayout("titrnews",mostCurrent.activityBA);
// Page rows advance by panel8's height plus 2% of the screen height, and the row panel keeps its
// full-screen height.
_top = (int) (_top+mostCurrent._panel8.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._label01.setText(BA.ObjectToCharSequence(_res.Get((Object)("id"))));
mostCurrent._label02.setText(BA.ObjectToCharSequence(_res.Get((Object)("title"))));
mostCurrent._label04.setText(BA.ObjectToCharSequence(_res.Get((Object)("date"))));
mostCurrent._main._fonthelper._autofitlabeltextmax(mostCurrent._label01,(int) (7));
mostCurrent._main._fonthelper._autofitlabeltextmax(mostCurrent._label02,(int) (28));
mostCurrent._main._fonthelper._autofitlabeltextmax(mostCurrent._label04,(int) (12));
_author = new anywheresoftware.b4a.objects.collections.Map();
_author = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_res.Get((Object)("author"))));
mostCurrent._label03.setText(BA.ObjectToCharSequence("توسط "+BA.ObjectToString(_author.Get((Object)("last_name")))));
mostCurrent._main._fonthelper._autofitlabeltextmax(mostCurrent._label03,(int) (12));
mostCurrent._imageview01.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel8.setTag((Object)(mostCurrent._label01.getText()));
mostCurrent._typeposttypepage.Initialize(mostCurrent.activityBA,"TypePostTypePage");
mostCurrent._typeposttypepage.setTag(_res.Get((Object)("type")));
_pan.AddView((android.view.View)(mostCurrent._typeposttypepage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._matnpostvapageslug.Initialize(mostCurrent.activityBA,"MatnPostvaPageslug");
mostCurrent._matnpostvapageslug.setTag(_res.Get((Object)("slug")));
_pan.AddView((android.view.View)(mostCurrent._matnpostvapageslug.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
}else if((_res.Get((Object)("type"))).equals((Object)("product"))) { 
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"Pan");
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pan.LoadLayout("titrnews",mostCurrent.activityBA);
_top = (int) (_top+mostCurrent._panel8.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._label01.setText(BA.ObjectToCharSequence(_res.Get((Object)("id"))));
mostCurrent._label02.setText(BA.ObjectToCharSequence(_res.Get((Object)("title"))));
mostCurrent._label04.setText(BA.ObjectToCharSequence(_res.Get((Object)("date"))));
mostCurrent._main._fonthelper._autofitlabeltextmax(mostCurrent._label01,(int) (7));
mostCurrent._main._fonthelper._autofitlabeltextmax(mostCurrent._label02,(int) (28));
mostCurrent._main._fonthelper._autofitlabeltextmax(mostCurrent._label04,(int) (12));
_author = new anywheresoftware.b4a.objects.collections.Map();
_author = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_res.Get((Object)("author"))));
mostCurrent._label03.setText(BA.ObjectToCharSequence("توسط "+BA.ObjectToString(_author.Get((Object)("last_name")))));
mostCurrent._main._fonthelper._autofitlabeltextmax(mostCurrent._label03,(int) (12));
mostCurrent._imageview01.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel8.setTag((Object)(mostCurrent._label01.getText()));
mostCurrent._typeposttypepage.Initialize(mostCurrent.activityBA,"TypePostTypePage");
mostCurrent._typeposttypepage.setTag(_res.Get((Object)("type")));
_pan.AddView((android.view.View)(mostCurrent._typeposttypepage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._matnpostvapageslug.Initialize(mostCurrent.activityBA,"MatnPostvaPageslug");
// Product slugs get a "product/" prefix; post and page slugs are stored as they are.
mostCurrent._matnpostvapageslug.setTag((Object)("product/"+BA.ObjectToString(_res.Get((Object)("slug")))));
_pan.AddView((android.view.View)(mostCurrent._matnpostvapageslug.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
 };
 }
};
// The arrows and summary are added after the rows, first at 100% of the width, then resized and
// moved. image3 becomes a 64 dip square whose top is _top - 64 dip + 12% of the height. For
// example, _top 1000 at density 3 on a 1920 px screen gives 1000 - 192 + 230 = 1038.
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(mostCurrent._image3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mostCurrent._image3.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
mostCurrent._image3.setHeight(mostCurrent._image3.getWidth());
mostCurrent._image3.setTop((int) (_top-(mostCurrent._image3.getTop()+mostCurrent._image3.getHeight())+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA)));
// Arrows are placed across the width: image3 at 64 dip + 53%, image5 at 50%, image4 at 47% - 64
// dip. On a 1080 px wide screen at density 3, these are x 764, 540 and 315.
mostCurrent._image3.setLeft((int) (mostCurrent._image3.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (53),mostCurrent.activityBA)));
mostCurrent._image3.setBitmap(mostCurrent._bitmap3.getObject());
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(mostCurrent._image5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mostCurrent._image5.setWidth(mostCurrent._image3.getWidth());
mostCurrent._image5.setHeight(mostCurrent._image3.getHeight());
// image4, image5 and the summary label all copy image3's top, so they line up on one row.
mostCurrent._image5.setTop(mostCurrent._image3.getTop());
mostCurrent._image5.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)));
mostCurrent._image5.setBitmap(mostCurrent._bitmap5.getObject());
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(mostCurrent._image4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mostCurrent._image4.setWidth(mostCurrent._image3.getWidth());
mostCurrent._image4.setHeight(mostCurrent._image3.getHeight());
mostCurrent._image4.setTop(mostCurrent._image3.getTop());
mostCurrent._image4.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA)-mostCurrent._image3.getWidth()));
mostCurrent._image4.setBitmap(mostCurrent._bitmap4.getObject());
mostCurrent._scrollview3.getPanel().AddView((android.view.View)(mostCurrent._labelsarch.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
mostCurrent._labelsarch.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)+80));
mostCurrent._labelsarch.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+50));
mostCurrent._labelsarch.setTop(mostCurrent._image3.getTop());
mostCurrent._labelsarch.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._labelsarch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labelsarch.setTextSize((float) (12));
mostCurrent._labelsarch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// The scroll panel's height is _top plus twice image3's 64 dip side, so the arrow row lies inside
// the scrollable area.
mostCurrent._scrollview3.getPanel().setHeight((int) (_top+mostCurrent._image3.getWidth()+mostCurrent._image3.getHeight()));
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
// On a failed request, the app shows a toast, opens the no-internet screen and exits.
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("اتصال اینترنت شما قطع می باشد"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._nointernet.getObject()));
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Handles a tap on a row's panel8. It sends the post id, type and slug to the main module, opens
 * postshow and closes this screen.
 */
public static String  _panel8_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the tapped panel8, so its tag is the id of that row, not of the last row built.
_pn.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
Common.LogImpl("77405572","Click : "+BA.ObjectToString(_pn.getTag()),0);
mostCurrent._main._idposttosend = BA.ObjectToString(_pn.getTag());
// The row's own type and slug labels are the last two views of the tapped row.
android.view.ViewGroup _row = (android.view.ViewGroup) _pn.getObject().getParent();
// getChildCount - 2 and getChildCount - 1 are the type and slug labels that _jobdone added last to
// every row.
mostCurrent._main._typeposttypepage = BA.ObjectToString(_row.getChildAt(_row.getChildCount() - 2).getTag());
Common.LogImpl("77405576"," نوع :"+mostCurrent._main._typeposttypepage,0);
mostCurrent._main._nameslug = BA.ObjectToString(_row.getChildAt(_row.getChildCount() - 1).getTag());
Common.LogImpl("77405578"," یکتا :"+mostCurrent._main._nameslug,0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._postshow.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
