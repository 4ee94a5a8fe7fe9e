/*
 * Shows a start screen with a right-side drawer of post categories and fixed menu entries, an
 * image slider, and a paged list of posts fetched as JSON over HTTP. The lifecycle methods create
 * one process-wide BA and poll in WaitForLayout until the root layout has a width. They then call
 * afterFirstLayout, which raises globals and then activity_create; BA delivers such named events
 * to the static underscore methods with the same lowercase name. _activity_create starts two
 * httpjob requests whose answers return through _jobdone, which builds the feed rows and the
 * category rows. The handlers share state through mostCurrent, static counters and fields of main.
 */
package ir.dormetor.mobah;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.ariagplib.AriaMarkets;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.navdrawer.NavigationDrawer;
import de.donmanfred.MaterialCircleProgressWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * Every static handler below reads views and BA objects through mostCurrent, so it works only
 * while an instance is current. The lifecycle overrides keep that reference and the paused flag of
 * processBA in step with each other.
 */
public class indexmory extends Activity implements B4AActivity {
    /**
     * Set in onCreate and onResume, and cleared in onPause unless dontPause is true.
     * afterFirstLayout, onPause and ResumeMessage compare against it, so a replaced instance stops
     * raising events.
     */
    public static indexmory mostCurrent;
    /**
     * Reset to false in each onCreate and set to true by WaitForLayout once the root layout has
     * been measured. While it is true, further WaitForLayout runs return at once.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised, and passed to that
     * event as the first-time flag. Being static, it stays false for later instances in the same
     * process.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Created by the first onCreate in the process and kept for later instances, so handler lookup
     * and device scale are set up once.
     */
    public static BA processBA;
    /**
     * Built in afterFirstLayout, so it stays null until the first layout pass. onResume uses that
     * null to tell a fresh start from a return to a running screen.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read by onCreateOptionsMenu; a null list there means no menu is
     * shown.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Points to an instance that paused without finishing. The next onCreate that finds it still
     * alive, and different from itself, finishes it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress handler exists. Null means it has not been
     * looked up yet, so the lookup happens on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Back-key guard read by _activity_keypress. _globals sets it to true; the first back press
     * shows a toast and sets it to false; a back press while it is false exits the application.
     */
    public static boolean _exitbooln;
    /**
     * Running vertical offset for the next feed row inside _scrollview2's panel. _globals starts
     * it at 2% of the screen height, _jobdone resets it before each page and adds each row's
     * height.
     */
    public static int _top;
    /**
     * Set in the category loop of _jobdone to the running offset plus the last row's top and
     * height. Half of it plus 2% of the height places _label32 below the categories.
     */
    public static int _toplab;
    /**
     * Running vertical offset for the next category row in _scrollview1's panel, starting 2% below
     * _label31.
     */
    public static int _top4;
    /**
     * Recomputed for every feed row. After the loop, half of it plus 3% of the height becomes the
     * top of the paging images.
     */
    public static int _topimage3v4;
    /**
     * Page count taken from the feed's pages value. It is compared with main._numberpages to
     * choose which paging images are visible.
     */
    public static int _numberpg;
    /**
     * X position of the last touch-down on the slider, compared with the touch-up X to choose the
     * swipe direction.
     */
    public static int _downx;
    /**
     * Created once per process in _process_globals. _layout_slidax and _timer2_tick initialize it
     * with the event name timer2 and the interval _numbertime2, so its ticks reach _timer2_tick.
     */
    public static Timer _timer2;
    public static int _numbertime2;
    /**
     * Becomes true when the first feed response loads the slider. Later responses skip the slider
     * and start rows at the top margin; a failure while loading sets it back to false.
     */
    public static boolean _sliderloaded;
    public Common __c = null;
    public RuntimePermissions _rp = null;
    public AriaMarkets _ariamak = null;
    public NavigationDrawer _navi = null;
    public PanelWrapper _pcantent = null;
    public MaterialCircleProgressWrapper _mater1 = null;
    /**
     * Request for the post feed, named job1. _jobdone routes on that name, and the paging handlers
     * reuse this job for other pages.
     */
    public httpjob _job1 = null;
    public JSONParser _json = null;
    public ScrollViewWrapper _scrollview2 = null;
    public ScrollViewWrapper _scrollview1 = null;
    public ImageViewWrapper _imageview1 = null;
    public ImageViewWrapper _imageview2 = null;
    public ImageViewWrapper _imageview3 = null;
    public ImageViewWrapper _imageview4 = null;
    public PanelWrapper _panel1 = null;
    public PanelWrapper _panel2 = null;
    public ImageViewWrapper _imageview01 = null;
    public LabelWrapper _label01 = null;
    public LabelWrapper _label02 = null;
    public LabelWrapper _label03 = null;
    public LabelWrapper _label04 = null;
    public PanelWrapper _panel7 = null;
    public PanelWrapper _panel8 = null;
    /**
     * Reflection helper, used once in _activity_create to call a setter on _scrollview1's native
     * view.
     */
    public Reflection _hidenscoorol1 = null;
    /**
     * Request for the category index, named job4; _jobdone routes it to the code that builds the
     * drawer rows.
     */
    public httpjob _job4 = null;
    public JSONParser _json4 = null;
    public ImageViewWrapper _imageview10 = null;
    public ImageViewWrapper _imageview11 = null;
    public LabelWrapper _label10 = null;
    public LabelWrapper _label11 = null;
    public PanelWrapper _panel3 = null;
    public PanelWrapper _panel4 = null;
    public ImageViewWrapper _imageview12 = null;
    public ImageViewWrapper _imageview13 = null;
    public ImageViewWrapper _imageview14 = null;
    public ImageViewWrapper _imageview15 = null;
    public ImageViewWrapper _imageview16 = null;
    public LabelWrapper _label12 = null;
    public LabelWrapper _label13 = null;
    public LabelWrapper _label14 = null;
    public LabelWrapper _label15 = null;
    public LabelWrapper _label16 = null;
    public LabelWrapper _label31 = null;
    public LabelWrapper _label32 = null;
    public LabelWrapper _label33 = null;
    public LabelWrapper _label34 = null;
    public PanelWrapper _panel6 = null;
    /**
     * The three bitmaps are loaded from assets in _globals. They are given to _image3, _image5 and
     * _image4 each time _jobdone places the paging images.
     */
    public CanvasWrapper.BitmapWrapper _bitmap3 = null;
    public CanvasWrapper.BitmapWrapper _bitmap4 = null;
    public CanvasWrapper.BitmapWrapper _bitmap5 = null;
    public ImageViewWrapper _image3 = null;
    public ImageViewWrapper _image4 = null;
    public ImageViewWrapper _image5 = null;
    public LabelWrapper _labelsarch = null;
    /**
     * _typeposttypepage and _matnpostvapageslug are recreated for each feed row as zero-size
     * labels whose tags carry the post type and slug. _panel8_click reads them back by their
     * position among the row's children.
     */
    public LabelWrapper _typeposttypepage = null;
    public LabelWrapper _matnpostvapageslug = null;
    public ARIAlib _aria = null;
    public AnimationWrapper _a1 = null;
    public ButtonWrapper _button1 = null;
    public ButtonWrapper _button2 = null;
    public ButtonWrapper _button3 = null;
    public PanelWrapper _panelax = null;
    public ImageViewWrapper _imageviewax1 = null;
    public ImageViewWrapper _imageviewax2 = null;
    public ImageViewWrapper _imageviewax3 = null;
    public LabelWrapper _labl2 = null;
    public LabelWrapper _label17 = null;
    public ImageViewWrapper _imageview17 = null;
    public main _main = null;
    public servicnewswp _servicnewswp = null;
    public postshow _postshow = null;
    public homecategories _homecategories = null;
    public nointernet _nointernet = null;
    public searchwp _searchwp = null;
    public signup _signup = null;
    public login _login = null;
    public profile _profile = null;
    public newsiran _newsiran = null;
    public arshiv _arshiv = null;
    public demoapp _demoapp = null;
    public nwp _nwp = null;
    public pwp _pwp = null;
    public sabadshop _sabadshop = null;
    public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process builds processBA and loads the handler methods from
        // this class. Any later instance reuses it and finishes a still-alive previous instance,
        // so one copy of the screen remains.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "ir.dormetor.mobah",
                    "ir.dormetor.mobah.indexmory")).loadHtSubs(getClass());
            // Stores the display density once per process for scaling layouts.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = indexmory.previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (indexmory).");
                    activity.finish();
                }
            }
        }
        // The screen counts as paused until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // No title bar. It has to be requested before setContentView adds content, or
        // Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the shared activity BA of an earlier instance until afterFirstLayout builds this
        // one's.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        // Reset here so that the WaitForLayout run for this instance goes ahead instead of
        // returning at once.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The 5 ms layout poll is posted here only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // WaitForLayout may run after another instance has become current, so only the current one
        // goes on.
        if (this != mostCurrent) {
            return;
        }
        // The activity BA is bound to this instance's layout, and processBA shares it only through
        // a weak reference.
        activityBA = new BA(this, layout, processBA, "ir.dormetor.mobah", "ir.dormetor.mobah.indexmory");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Restarts the static view id counter for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode it raises SHELL on the first creation and CREATE with this instance's
        // objects, then rebinds _activity to the new activity BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.dormetor.mobah.indexmory", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: the globals event reaches _globals, which creates the view wrappers that
        // _activity_create then uses. Reversing the two calls would leave those fields null during
        // create.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (indexmory) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create handler may have let another instance become current, so currency is checked
        // again before the resume event.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (indexmory) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection; a failure is only
        // printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use. Items keep the order in which they were added, which
        // becomes their menu order.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists.
            // The reflective call's exceptions are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the menu skips the item list entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            // On API 11 and later, items flagged addToBar get show-as-action value 1, the
            // platform's SHOW_AS_ACTION_IF_ROOM.
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The listener raises the item's event name, lowercased with BA.cul, plus _click; an
            // item with event name Save reaches save_click.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is consumed here and raised as activity_actionbarhomeclick. Other items
        // fall through to the listeners set in onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The focus event is raised only when a handler for it exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return indexmory.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // A hook that consumes the key stops all further handling.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        // Without an activity_keypress handler, every key goes to the default behaviour.
        if (onKeySubExist) {
            // The back key is handled asynchronously on newer devices.
            if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys run the handler at once: true means it consumed the key, false lets the
            // default behaviour run.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result, from a handler that returned nothing, counts as consumed just like
            // true.
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before afterFirstLayout has built _activity there is nothing to pause.
        if (_activity == null) {
            return;
        }
        // A pause of a replaced instance raises no events.
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (indexmory) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (indexmory) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Clearing mostCurrent makes ResumeMessage and the static handlers treat this instance as
        // gone until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance paused without finishing is remembered, so that a new instance's onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once destroyed, the instance can no longer be finished by a later onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The instance becomes current again before anything can raise events.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // While activityBA is still null, the WaitForLayout path raises activity_resume itself.
        // Otherwise the resume is posted, and ResumeMessage raises it only if this instance is
        // still current then.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result goes to processBA first; the hook receives only the two codes, not the
        // intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission. A grant result of 0 is
        // PERMISSION_GRANTED, so two results 0 and -1 raise true and then false.
        for (int i = 0; i < permissions.length; i++) {
            Object[] eventArgs = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Looks up the class main in the app's package by reflection and runs its
            // initializeProcessGlobals. Any failure is rethrown unchecked, which stops
            // afterFirstLayout before activity_create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs on the globals event before activity_create and gives the current instance a fresh
     * wrapper for every view field, so a new instance starts with its own wrappers. It also resets
     * the back-key guard, the offsets, the page count and the slider flag.
     */
    public static String _globals() throws Exception {
        mostCurrent._rp = new RuntimePermissions();
        mostCurrent._ariamak = new AriaMarkets();
        _exitbooln = true;
        mostCurrent._navi = new NavigationDrawer();
        mostCurrent._pcantent = new PanelWrapper();
        mostCurrent._mater1 = new MaterialCircleProgressWrapper();
        mostCurrent._job1 = new httpjob();
        mostCurrent._json = new JSONParser();
        // _top starts at 2% of the screen height, which is the top margin of the feed.
        _top = Common.PerYToCurrent(2.0F, mostCurrent.activityBA);
        _toplab = 0;
        mostCurrent._scrollview2 = new ScrollViewWrapper();
        mostCurrent._scrollview1 = new ScrollViewWrapper();
        mostCurrent._imageview1 = new ImageViewWrapper();
        mostCurrent._imageview2 = new ImageViewWrapper();
        mostCurrent._imageview3 = new ImageViewWrapper();
        mostCurrent._imageview4 = new ImageViewWrapper();
        mostCurrent._panel1 = new PanelWrapper();
        mostCurrent._panel2 = new PanelWrapper();
        mostCurrent._imageview01 = new ImageViewWrapper();
        mostCurrent._label01 = new LabelWrapper();
        mostCurrent._label02 = new LabelWrapper();
        mostCurrent._label03 = new LabelWrapper();
        mostCurrent._label04 = new LabelWrapper();
        mostCurrent._panel7 = new PanelWrapper();
        mostCurrent._panel8 = new PanelWrapper();
        mostCurrent._hidenscoorol1 = new Reflection();
        mostCurrent._job4 = new httpjob();
        mostCurrent._json4 = new JSONParser();
        _top4 = 0;
        mostCurrent._imageview10 = new ImageViewWrapper();
        mostCurrent._imageview11 = new ImageViewWrapper();
        mostCurrent._label10 = new LabelWrapper();
        mostCurrent._label11 = new LabelWrapper();
        mostCurrent._panel3 = new PanelWrapper();
        mostCurrent._panel4 = new PanelWrapper();
        mostCurrent._imageview12 = new ImageViewWrapper();
        mostCurrent._imageview13 = new ImageViewWrapper();
        mostCurrent._imageview14 = new ImageViewWrapper();
        mostCurrent._imageview15 = new ImageViewWrapper();
        mostCurrent._imageview16 = new ImageViewWrapper();
        mostCurrent._label12 = new LabelWrapper();
        mostCurrent._label13 = new LabelWrapper();
        mostCurrent._label14 = new LabelWrapper();
        mostCurrent._label15 = new LabelWrapper();
        mostCurrent._label16 = new LabelWrapper();
        mostCurrent._label31 = new LabelWrapper();
        mostCurrent._label32 = new LabelWrapper();
        mostCurrent._label33 = new LabelWrapper();
        mostCurrent._label34 = new LabelWrapper();
        mostCurrent._panel6 = new PanelWrapper();
        mostCurrent._bitmap3 = new CanvasWrapper.BitmapWrapper();
        // Each empty BitmapWrapper is immediately replaced by the one LoadBitmap returns.
        mostCurrent._bitmap3 = Common.LoadBitmap(File.getDirAssets(), "next.png");
        mostCurrent._bitmap4 = new CanvasWrapper.BitmapWrapper();
        mostCurrent._bitmap4 = Common.LoadBitmap(File.getDirAssets(), "back.png");
        mostCurrent._bitmap5 = new CanvasWrapper.BitmapWrapper();
        mostCurrent._bitmap5 = Common.LoadBitmap(File.getDirAssets(), "14.png");
        mostCurrent._image3 = new ImageViewWrapper();
        mostCurrent._image4 = new ImageViewWrapper();
        mostCurrent._image5 = new ImageViewWrapper();
        _topimage3v4 = 0;
        _numberpg = 0;
        mostCurrent._labelsarch = new LabelWrapper();
        mostCurrent._typeposttypepage = new LabelWrapper();
        mostCurrent._matnpostvapageslug = new LabelWrapper();
        mostCurrent._aria = new ARIAlib();
        _downx = 0;
        mostCurrent._a1 = new AnimationWrapper();
        mostCurrent._button1 = new ButtonWrapper();
        mostCurrent._button2 = new ButtonWrapper();
        mostCurrent._button3 = new ButtonWrapper();
        mostCurrent._panelax = new PanelWrapper();
        mostCurrent._imageviewax1 = new ImageViewWrapper();
        mostCurrent._imageviewax2 = new ImageViewWrapper();
        mostCurrent._imageviewax3 = new ImageViewWrapper();
        mostCurrent._labl2 = new LabelWrapper();
        _sliderloaded = false;
        mostCurrent._label17 = new LabelWrapper();
        mostCurrent._imageview17 = new ImageViewWrapper();
        return "";
    }

    /**
     * _slide runs first: it initializes _navi and loads the drawer and home layouts before any of
     * their views are touched here.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        _slide();
        // Requests storage write access if it is missing. The answer arrives later through
        // onRequestPermissionsResult.
        mostCurrent._rp.CheckAndRequest(processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
        // Hide the vertical scroll bar of the side menu.
        mostCurrent._hidenscoorol1.Target = mostCurrent._scrollview1.getObject();
        // RunMethod2 takes the argument as a string plus its type name, so false is passed as text
        // together with the type java.lang.boolean.
        mostCurrent._hidenscoorol1.RunMethod2("setVerticalScrollBarEnabled", BA.ObjectToString(false),
                "java.lang.boolean");
        mostCurrent._mater1.Initialize(processBA, "");
        // The progress indicator sits at 40% of the width and height and is sized 110 by 60 dip.
        // On a 1080 by 1920 screen its top-left corner is at about 432, 768.
        mostCurrent._panel2.AddView(mostCurrent._mater1.getObject(),
                Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(40.0F, mostCurrent.activityBA), Common.DipToCurrent(110),
                Common.DipToCurrent(60));
        mostCurrent._mater1.setColors(new int[]{Colors.White});
        mostCurrent._mater1.setCircleBackgroundEnabled(false);
        mostCurrent._mater1.setProgressStrokeWidth(Common.DipToCurrent(2));
        mostCurrent._mater1.setShowArrow(false);
        mostCurrent._mater1.setVisible(true);
        // Both jobs report to this module through _jobdone, which tells them apart by the names
        // job1 and job4.
        mostCurrent._job1._initialize(processBA, "job1", getObject());
        // The feed starts over at page 1, which the page label and the paging images count from.
        main._numberpages = 1;
        mostCurrent._job1._poststring("http://www.news.example/?json=1", "");
        mostCurrent._job4._initialize(processBA, "job4", getObject());
        mostCurrent._job4._poststring("http://www.news.example/api/get_category_index/", "");
        mostCurrent._image3.Initialize(mostCurrent.activityBA, "image3");
        mostCurrent._image4.Initialize(mostCurrent.activityBA, "image4");
        mostCurrent._image5.Initialize(mostCurrent.activityBA, "image5");
        // The paging images stay hidden until _jobdone knows the page count.
        mostCurrent._image3.setVisible(false);
        mostCurrent._image5.setVisible(false);
        mostCurrent._image4.setVisible(false);
        mostCurrent._labelsarch.Initialize(mostCurrent.activityBA, "");
        main._fonthelper._autofitlabeltextmax(mostCurrent._label10, 18);
        main._fonthelper._autofitlabeltextmax(mostCurrent._label11, 18);
        main._fonthelper._autofitlabeltextmax(mostCurrent._label12, 18);
        main._fonthelper._autofitlabeltextmax(mostCurrent._label13, 18);
        main._fonthelper._autofitlabeltextmax(mostCurrent._label14, 18);
        main._fonthelper._autofitlabeltextmax(mostCurrent._label15, 18);
        main._fonthelper._autofitlabeltextmax(mostCurrent._label17, 18);
        main._fonthelper._autofitlabeltextmax(mostCurrent._label16, 18);
        // The database is opened only if main._sql1 is not initialized yet, and it stays open
        // there for other screens.
        if (!main._sql1.IsInitialized()) {
            main._sql1.Initialize(File.getDirInternal(), "dormetor.db", false);
        }
        // Reads row id 1 of UserLogin; setPosition(0) needs that row to exist.
        main._cur1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._sql1.ExecQuery("SELECT * FROM UserLogin where id = 1 "));
        main._cur1.setPosition(0);
        // A user counts as logged in when user_login is neither empty nor the text "null". In that
        // case a toast greets them by display_name, and _label10 shows the name.
        if (!main._cur1.GetString("user_login").equals("") && !main._cur1.GetString("user_login").equals("null")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(" \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f "
                    + main._cur1.GetString("display_name")), false);
            mostCurrent._label10.setText(BA.ObjectToCharSequence(main._cur1.GetString("display_name")));
        }
        // Only the cursor is closed here; the database stays open.
        main._cur1.Close();
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Returning true consumes the key. On the first back press a toast is shown and _exitbooln
        // becomes false. On the second, ExitApplication is called and false is returned, so
        // HandleKeyDelayed finishes the activity. Other keys return false and get the default
        // behaviour.
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            // The first back press only warns; the next one exits.
            if (_exitbooln) {
                Common.ToastMessageShow(BA.ObjectToCharSequence("..:: \u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u06cc\u06a9 \u0628\u0627\u0631 \u062f\u06cc\u06af\u0631 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f ::.."),
                        false);
                _exitbooln = false;
                return true;
            }
            Common.ExitApplication();
        }
        return false;
    }

    public static String _activity_permissionresult(String _permission, boolean _result) throws Exception {
        if (!_permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
            _permission.equals("android.permission.READ_EXTERNAL_STORAGE");
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _catlabel2_click() throws Exception {
        mostCurrent._mater1.setVisible(false);
        mostCurrent._navi.CloseDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
        new PanelWrapper();
        // Fired by the overlay panels that _jobdone creates with the event name CatLabel2. The
        // sender is the tapped overlay; its tag is the category slug, which is stored in
        // main._urlcategory before homecategories starts.
        PanelWrapper _p1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) Common.Sender(mostCurrent.activityBA));
        main._urlcategory = BA.ObjectToString(_p1.getTag());
        Common.LogImpl("71966086", "Click 2 : " + BA.ObjectToString(_p1.getTag()), 0);
        Common.StartActivity(processBA, homecategories.getObject());
        return "";
    }

    public static String _image3_click() throws Exception {
        // Moves one page forward. From page 2 it sets main._numberpages to 3, shows a toast with 3
        // and posts the feed request for page 3 on _job1; _jobdone then rebuilds the list from the
        // answer.
        if (main._numberpages >= 1) {
            main._numberpages++;
            Common.ToastMessageShow(BA.ObjectToCharSequence(" \u0635\u0641\u062d\u0647 \u0628\u0639\u062f\u06cc : "
                    + BA.NumberToString(main._numberpages)), false);
            mostCurrent._job1._poststring("http://www.news.example/?page=" + BA.NumberToString(main._numberpages)
                    + "&json=1", "");
        }
        return "";
    }

    public static String _image4_click() throws Exception {
        // Works like _image3_click but moves one page back: from page 3 it requests page 2.
        if (main._numberpages >= 1) {
            main._numberpages--;
            Common.ToastMessageShow(BA.ObjectToCharSequence(" \u0635\u0641\u062d\u0647 \u0642\u0628\u0644\u06cc : "
                    + BA.NumberToString(main._numberpages)), false);
            mostCurrent._job1._poststring("http://www.news.example/?page=" + BA.NumberToString(main._numberpages)
                    + "&json=1", "");
        }
        return "";
    }

    public static String _imageview1_click() throws Exception {
        // Opens the drawer from the right, the side _slide attached it to.
        mostCurrent._navi.OpenDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
        return "";
    }

    public static String _imageview11_click() throws Exception {
        // Each drawer icon handler delegates to the label handler with the same number, so the
        // icon and the text of an entry act alike.
        _label11_click();
        return "";
    }

    public static String _imageview12_click() throws Exception {
        _label12_click();
        return "";
    }

    public static String _imageview13_click() throws Exception {
        _label13_click();
        return "";
    }

    public static String _imageview14_click() throws Exception {
        _label14_click();
        return "";
    }

    public static String _imageview15_click() throws Exception {
        _label15_click();
        return "";
    }

    public static String _imageview16_click() throws Exception {
        _label16_click();
        return "";
    }

    public static String _imageview17_click() throws Exception {
        _label17_click();
        return "";
    }

    public static String _imageview3_click() throws Exception {
        Common.StartActivity(processBA, sabadshop.getObject());
        Common.ExitApplication();
        return "";
    }

    public static String _imageview4_click() throws Exception {
        Common.StartActivity(processBA, searchwp.getObject());
        Common.ExitApplication();
        return "";
    }

    /**
     * Receives the finished httpjob. A failed job of either kind hides the indicator, shows a
     * toast, starts nointernet and exits. A successful job1 rebuilds the post list, and a
     * successful job4 builds the category rows of the drawer.
     */
    public static String _jobdone(httpjob _job) throws Exception {
        if (_job._success) {
            if (_job._jobname.equals("job1")) {
                Common.LogImpl("71769475", "Success 1*179*", 0);
                Map _map;
                try {
                    mostCurrent._json.Initialize(mostCurrent._job1._getstring());
                    _map = mostCurrent._json.NextObject();
                } catch (Exception e) {
                    processBA.setLastException(e);
                    Common.LogImpl("71769479",
                            "\u062a\u0648 \u0642\u0633\u0645\u062a jobdone*183*"
                            + BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                    // An answer that cannot be read leaves the feed as it is.
                    return "";
                }
                // Clearing the panel also removes the slider, the paging images and the page
                // label; the paging images and label are added back after the rows.
                mostCurrent._scrollview2.getPanel().RemoveAllViews();
                try {
                    // The slider is loaded only once; later pages start right below the top margin.
                    if (!_sliderloaded) {
                        _sliderloaded = true;
                        _layout_slidax();
                        // Example: a slider 600 px tall on a 1920 px screen gives _top = 600 + 38
                        // = 638, so the first row starts just below the slider.
                        _top = mostCurrent._imageviewax1.getHeight()
                                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA);
                    } else if (_sliderloaded) {
                        _top = Common.PerYToCurrent(2.0F, mostCurrent.activityBA);
                    }
                } catch (Exception e) {
                    // Resetting the flag lets the next feed response try to load the slider again.
                    processBA.setLastException(e);
                    _sliderloaded = false;
                    Common.LogImpl("71769495",
                            "\u062a\u0648 \u0642\u0633\u0645\u062a jobdone*\u0644\u0648\u062f \u0639\u06a9\u0633*199*"
                            + BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                }
                new Map().Initialize();
                // The loop runs count times and reads posts 0 to count-1, so the posts list needs
                // at least count entries.
                int _count = (int) BA.ObjectToNumber(_map.Get("count"));
                // The page label shows the current page and the total number of pages from the
                // response.
                mostCurrent._labelsarch.setText(BA.ObjectToCharSequence(" \u0635\u0641\u062d\u0647 "
                        + BA.NumberToString(main._numberpages) + " \u0627\u0632 " + BA.ObjectToString(_map.Get("pages"))));
                _numberpg = (int) BA.ObjectToNumber(_map.Get("pages"));
                // _image3 moves forward, _image4 moves back and _image5 sits between them. With 5
                // pages, page 1 shows _image3 and _image5, page 5 shows _image4 and _image5, and
                // page 3 shows all three. With a single page all three stay hidden.
                if (_numberpg >= main._numberpages && _numberpg != Double.parseDouble("1")) {
                    if (main._numberpages == 1) {
                        mostCurrent._image3.setVisible(true);
                        mostCurrent._image5.setVisible(true);
                        mostCurrent._image4.setVisible(false);
                    } else if (main._numberpages < 1) {
                        mostCurrent._image3.setVisible(false);
                        mostCurrent._image5.setVisible(false);
                        mostCurrent._image4.setVisible(false);
                    } else if (_numberpg == main._numberpages) {
                        mostCurrent._image3.setVisible(false);
                        mostCurrent._image5.setVisible(true);
                        mostCurrent._image4.setVisible(true);
                    } else if (main._numberpages > 1) {
                        mostCurrent._image3.setVisible(true);
                        mostCurrent._image5.setVisible(true);
                        mostCurrent._image4.setVisible(true);
                    }
                } else {
                    mostCurrent._image3.setVisible(false);
                    mostCurrent._image5.setVisible(false);
                    mostCurrent._image4.setVisible(false);
                }
                new List().Initialize();
                List _posts = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                        (java.util.List) _map.Get("posts"));
                int _last = _count - 1;
                for (int _i = 0; _i <= _last; _i++) {
                    PanelWrapper _pan = new PanelWrapper();
                    // Each row panel uses the event name Pan and loads the titrnews layout. After
                    // that, the code treats _label01 to _label04, _imageview01 and _panel8 as this
                    // row's views, so they are filled before the next iteration loads another
                    // copy.
                    _pan.Initialize(mostCurrent.activityBA, "Pan");
                    mostCurrent._scrollview2.getPanel().AddView(_pan.getObject(),
                            Common.PerXToCurrent(1.0F, mostCurrent.activityBA), _top,
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                            Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                    _pan.LoadLayout("titrnews", mostCurrent.activityBA);
                    // A row's height is the bottom of _label04 plus 3% of the screen height, and
                    // _top moves down by the same amount. With _label04 at top 200 and height 40,
                    // and 3% of 1920 being 57, the row is 297 px tall and the next row starts 297
                    // px lower.
                    _pan.setHeight(mostCurrent._label04.getTop() + mostCurrent._label04.getHeight()
                            + Common.PerYToCurrent(3.0F, mostCurrent.activityBA));
                    _top = _top + mostCurrent._label04.getTop() + mostCurrent._label04.getHeight()
                            + Common.PerYToCurrent(3.0F, mostCurrent.activityBA);
                    // Example: with _top already advanced to 935 and this row at top 638 with
                    // height 297, _topimage3v4 becomes 1870. Halved and raised by 57, that places
                    // the paging images at 992.
                    _topimage3v4 = _top + _pan.getTop() + _pan.getHeight();
                    new Map().Initialize();
                    Map _post = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (java.util.Map) _posts.Get(_i));
                    mostCurrent._label01.setText(BA.ObjectToCharSequence(_post.Get("id")));
                    mostCurrent._label02.setText(BA.ObjectToCharSequence(_post.Get("title")));
                    mostCurrent._label04.setText(BA.ObjectToCharSequence(_post.Get("date")));
                    new Map().Initialize();
                    Map _author = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (java.util.Map) _post.Get("author"));
                    mostCurrent._label03.setText(BA.ObjectToCharSequence("\u062a\u0648\u0633\u0637 "
                            + BA.ObjectToString(_author.Get("last_name"))));
                    // A thumbnail field that prints as "null" falls back to the post-default.png
                    // asset at the square size.
                    if (!BA.ObjectToString(_post.Get("thumbnail")).equals("null")) {
                        Picasso _picasso = new Picasso();
                        _picasso.Initialize(processBA);
                        new Map().Initialize();
                        Map _img1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) _post.Get("thumbnail_images"));
                        new Map().Initialize();
                        Map _img2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) _img1.Get("full"));
                        // The full image's width and height only choose the view's shape. On a
                        // 1080 px wide screen, where 3% is 32, a square image gives 112 by 112, a
                        // portrait one is 107 wide and a landscape one 132 wide.
                        int _width = (int) BA.ObjectToNumber(_img2.Get("width"));
                        int _height = (int) BA.ObjectToNumber(_img2.Get("height"));
                        Common.LogImpl("71769570", BA.NumberToString(_width) + "\n" + BA.NumberToString(_height), 0);
                        // Size the thumbnail by the image's orientation.
                        if (_width == _height) {
                            mostCurrent._imageview01.setWidth(Common.PerXToCurrent(3.0F, mostCurrent.activityBA) + 80);
                            mostCurrent._imageview01.setHeight(mostCurrent._imageview01.getWidth());
                        } else if (_width < _height) {
                            mostCurrent._imageview01.setWidth(Common.PerXToCurrent(3.0F, mostCurrent.activityBA) + 75);
                            mostCurrent._imageview01.setHeight(Common.PerYToCurrent(3.0F, mostCurrent.activityBA) + 100);
                        } else {
                            mostCurrent._imageview01.setWidth(Common.PerXToCurrent(3.0F, mostCurrent.activityBA) + 100);
                            mostCurrent._imageview01.setHeight(Common.PerYToCurrent(3.0F, mostCurrent.activityBA) + 75);
                        }
                        // Picasso loads the full image URL and resizes it to the view size just
                        // set.
                        _picasso.LoadUrl(BA.ObjectToString(_img2.Get("url")))
                                .Resize(mostCurrent._imageview01.getWidth(), mostCurrent._imageview01.getHeight())
                                .IntoImageView(mostCurrent._imageview01.getObject());
                    } else {
                        new CanvasWrapper.BitmapWrapper();
                        CanvasWrapper.BitmapWrapper _image1 = Common.LoadBitmap(File.getDirAssets(),
                                "post-default.png");
                        mostCurrent._imageview01.setWidth(Common.PerXToCurrent(3.0F, mostCurrent.activityBA) + 80);
                        mostCurrent._imageview01.setHeight(mostCurrent._imageview01.getWidth());
                        mostCurrent._imageview01.setBitmap(_image1.getObject());
                    }
                    // _panel8's tag takes the post id shown in _label01, and tapping the panel
                    // reaches _panel8_click.
                    mostCurrent._panel8.setTag(mostCurrent._label01.getText());
                    // The type label is added before the slug label, and nothing is added to the
                    // row after them. The last-two-children lookup in _panel8_click relies on that
                    // order.
                    mostCurrent._typeposttypepage.Initialize(mostCurrent.activityBA, "TypePostTypePage");
                    mostCurrent._typeposttypepage.setTag(_post.Get("type"));
                    _pan.AddView(mostCurrent._typeposttypepage.getObject(), 0, 0, 0, 0);
                    mostCurrent._matnpostvapageslug.Initialize(mostCurrent.activityBA, "MatnPostvaPageslug");
                    mostCurrent._matnpostvapageslug.setTag(_post.Get("slug"));
                    _pan.AddView(mostCurrent._matnpostvapageslug.getObject(), 0, 0, 0, 0);
                    // Text size caps for the row: 7 for the id, 28 for the title and 12 for the
                    // author and the date.
                    main._fonthelper._autofitlabeltextmax(mostCurrent._label01, 7);
                    main._fonthelper._autofitlabeltextmax(mostCurrent._label02, 28);
                    main._fonthelper._autofitlabeltextmax(mostCurrent._label03, 12);
                    main._fonthelper._autofitlabeltextmax(mostCurrent._label04, 12);
                }
                // The paging images are added at 100% of the width, then given their real size and
                // position. On a 1080 px screen where 64 dip is 192 px, _image3 lands at left 572
                // + 192 = 764, _image5 at 540 and _image4 at 508 - 192 = 316, all at the same top.
                mostCurrent._scrollview2.getPanel().AddView(mostCurrent._image3.getObject(),
                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0, Common.DipToCurrent(32),
                        Common.DipToCurrent(32));
                mostCurrent._image3.setWidth(Common.DipToCurrent(64));
                mostCurrent._image3.setHeight(mostCurrent._image3.getWidth());
                mostCurrent._image3.setTop((int) (_topimage3v4 / 2.0
                        + Common.PerYToCurrent(3.0F, mostCurrent.activityBA)));
                mostCurrent._image3.setLeft(Common.PerXToCurrent(53.0F, mostCurrent.activityBA)
                        + mostCurrent._image3.getWidth());
                mostCurrent._image3.setBitmap(mostCurrent._bitmap3.getObject());
                mostCurrent._scrollview2.getPanel().AddView(mostCurrent._image5.getObject(),
                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0, Common.DipToCurrent(32),
                        Common.DipToCurrent(32));
                mostCurrent._image5.setWidth(mostCurrent._image3.getWidth());
                mostCurrent._image5.setHeight(mostCurrent._image3.getHeight());
                mostCurrent._image5.setTop(mostCurrent._image3.getTop());
                mostCurrent._image5.setLeft(Common.PerXToCurrent(50.0F, mostCurrent.activityBA));
                mostCurrent._image5.setBitmap(mostCurrent._bitmap5.getObject());
                mostCurrent._scrollview2.getPanel().AddView(mostCurrent._image4.getObject(),
                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0, Common.DipToCurrent(32),
                        Common.DipToCurrent(32));
                mostCurrent._image4.setWidth(mostCurrent._image3.getWidth());
                mostCurrent._image4.setHeight(mostCurrent._image3.getHeight());
                mostCurrent._image4.setTop(mostCurrent._image3.getTop());
                mostCurrent._image4.setLeft(Common.PerXToCurrent(47.0F, mostCurrent.activityBA)
                        - mostCurrent._image3.getWidth());
                mostCurrent._image4.setBitmap(mostCurrent._bitmap4.getObject());
                // _labelsarch goes 2% from the left edge, level with the paging images.
                mostCurrent._scrollview2.getPanel().AddView(mostCurrent._labelsarch.getObject(),
                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0, Common.DipToCurrent(50),
                        Common.DipToCurrent(150));
                mostCurrent._labelsarch.setWidth(Common.PerXToCurrent(10.0F, mostCurrent.activityBA) + 80);
                mostCurrent._labelsarch.setHeight(Common.PerYToCurrent(3.0F, mostCurrent.activityBA) + 50);
                mostCurrent._labelsarch.setTop(mostCurrent._image3.getTop());
                mostCurrent._labelsarch.setLeft(Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
                mostCurrent._labelsarch.setTextColor(Colors.White);
                mostCurrent._labelsarch.setTextSize(12.0F);
                mostCurrent._labelsarch.setGravity(Gravity.RIGHT);
                main._fonthelper._autofitlabeltextmax(mostCurrent._labelsarch, 12);
                // The scrollable height is the final _top plus twice the paging image size, which
                // leaves room below the last row.
                mostCurrent._scrollview2.getPanel().setHeight(_top + mostCurrent._image3.getWidth()
                        + mostCurrent._image3.getHeight());
            } else if (_job._jobname.equals("job4")) {
                Map _map;
                try {
                    mostCurrent._json4.Initialize(mostCurrent._job4._getstring());
                    _map = mostCurrent._json4.NextObject();
                } catch (Exception e) {
                    processBA.setLastException(e);
                    Common.LogImpl("71769648",
                            "\u062a\u0648 \u0642\u0633\u0645\u062a jobdone 4 :"
                            + BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                    // An answer that cannot be read leaves the drawer without categories.
                    return "";
                }
                // The item height is read before any drawer view moves, and it is used below as
                // the spacing step for the fixed entries.
                int _itemheight = mostCurrent._imageview12.getHeight();
                // _imageview11 and _label11 are pinned 2% from the top, _label31 goes 2% below
                // _label11, and the category rows start 2% below _label31.
                mostCurrent._imageview11.setTop(Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
                mostCurrent._label11.BringToFront();
                mostCurrent._label11.setTop(mostCurrent._imageview11.getTop());
                mostCurrent._label31.setTop(mostCurrent._label11.getTop() + mostCurrent._label11.getHeight()
                        + Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
                _top4 = mostCurrent._label31.getTop() + mostCurrent._label31.getHeight()
                        + Common.PerYToCurrent(2.0F, mostCurrent.activityBA);
                new Map().Initialize();
                int _count = (int) BA.ObjectToNumber(_map.Get("count"));
                // Rows are built only when count is not zero and the response text is not empty;
                // otherwise only a log line is written.
                if (_count != 0 && !mostCurrent._job4._getstring().equals("")) {
                    new List().Initialize();
                    List _categories = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                            (java.util.List) _map.Get("categories"));
                    int _last = _count - 1;
                    for (int _i = 0; _i <= _last; _i++) {
                        PanelWrapper _catpanel = new PanelWrapper();
                        _catpanel.Initialize(mostCurrent.activityBA, "");
                        _catpanel.setColor(Colors.Transparent);
                        // Each row is _label11's height plus 5% of the screen height. With a
                        // height of 60 and 5% of 1920 being 96, rows are 156 px, so from _top4 =
                        // 200 three rows sit at 200, 356 and 512.
                        int _rowheight = mostCurrent._label11.getHeight()
                                + Common.PerYToCurrent(5.0F, mostCurrent.activityBA);
                        mostCurrent._scrollview1.getPanel().AddView(_catpanel.getObject(),
                                Common.PerXToCurrent(0.0F, mostCurrent.activityBA), _top4,
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _rowheight);
                        _top4 = _top4 + mostCurrent._label11.getHeight()
                                + Common.PerYToCurrent(5.0F, mostCurrent.activityBA);
                        // Continuing that example: after the third row _top4 is 668 and the row
                        // spans 512 plus 156, so _toplab becomes 668 + 512 + 156 = 1336.
                        _toplab = _top4 + _catpanel.getTop() + _catpanel.getHeight();
                        new Map().Initialize();
                        Map _category = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) _categories.Get(_i));
                        LabelWrapper _catlabel2 = new LabelWrapper();
                        _catlabel2.Initialize(mostCurrent.activityBA, "CatLabe2");
                        _catlabel2.setTextColor(Colors.White);
                        _catlabel2.setGravity(Gravity.RIGHT);
                        // The post count label sits at the left and is 3% of the width plus 50
                        // wide. The title label fills the rest of _label11's width to its right.
                        _catlabel2.setText(BA.ObjectToCharSequence(_category.Get("post_count")));
                        _catpanel.AddView(_catlabel2.getObject(),
                                Common.PerXToCurrent(0.0F, mostCurrent.activityBA), 0,
                                Common.DipToCurrent(60), Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                        _catlabel2.setWidth(Common.PerXToCurrent(3.0F, mostCurrent.activityBA) + 50);
                        _catlabel2.setHeight(mostCurrent._label11.getHeight());
                        _catlabel2.setTop(Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
                        _catlabel2.setLeft(Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
                        LabelWrapper _catlabel = new LabelWrapper();
                        _catlabel.Initialize(mostCurrent.activityBA, "CatLabel");
                        _catlabel.setTextColor(Colors.White);
                        _catlabel.setGravity(Gravity.RIGHT);
                        _catlabel.setText(BA.ObjectToCharSequence(_category.Get("title")));
                        _catpanel.AddView(_catlabel.getObject(),
                                Common.PerXToCurrent(10.0F, mostCurrent.activityBA), 0,
                                Common.PerXToCurrent(65.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                        _catlabel.setWidth(mostCurrent._label11.getWidth() - _catlabel2.getWidth());
                        _catlabel.setLeft(_catlabel2.getWidth() + _catlabel2.getLeft());
                        _catlabel.setHeight(_catlabel2.getHeight());
                        _catlabel.setTop(_catlabel2.getTop());
                        // Each row gets the 10.png icon at _imageview11's size and left edge,
                        // level with the title.
                        ImageViewWrapper _catimage = new ImageViewWrapper();
                        _catimage.Initialize(mostCurrent.activityBA, "image6");
                        _catpanel.AddView(_catimage.getObject(),
                                Common.PerXToCurrent(0.0F, mostCurrent.activityBA), 0,
                                Common.DipToCurrent(36), Common.DipToCurrent(36));
                        _catimage.setWidth(mostCurrent._imageview11.getWidth());
                        _catimage.setHeight(mostCurrent._imageview11.getHeight());
                        _catimage.setTop(_catlabel.getTop());
                        _catimage.setLeft(mostCurrent._imageview11.getLeft());
                        _catimage.setGravity(Gravity.FILL);
                        _catimage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "10.png").getObject());
                        // Transparent overlay that receives the row's clicks and carries the category slug.
                        PanelWrapper _catoverlay = new PanelWrapper();
                        _catoverlay.Initialize(mostCurrent.activityBA, "CatLabel2");
                        _catpanel.AddView(_catoverlay.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                        _catoverlay.setTag(_category.Get("slug"));
                        _catoverlay.setColor(Colors.Transparent);
                        _catoverlay.BringToFront();
                        main._fonthelper._autofitlabeltextmax(_catlabel, 18);
                        main._fonthelper._autofitlabeltextmax(_catlabel2, 18);
                    }
                    // The fixed entries follow the categories: _label32 goes to half of _toplab
                    // plus 2%, then each icon and label pair steps down by _itemheight plus 2% or
                    // 5%. With _toplab at 1336, _label32 lands at 668 + 38 = 706.
                    mostCurrent._label32.setTop((int) (_toplab / 2.0
                            + Common.PerYToCurrent(2.0F, mostCurrent.activityBA)));
                    mostCurrent._imageview12.setTop(mostCurrent._label32.getTop()
                            + Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
                    mostCurrent._label12.setTop(mostCurrent._imageview12.getTop());
                    mostCurrent._imageview13.setTop(mostCurrent._label12.getTop()
                            + (Common.PerYToCurrent(5.0F, mostCurrent.activityBA) + _itemheight));
                    mostCurrent._label13.setTop(mostCurrent._imageview13.getTop());
                    mostCurrent._label33.setTop(mostCurrent._label13.getTop()
                            + (Common.PerYToCurrent(2.0F, mostCurrent.activityBA) + _itemheight));
                    mostCurrent._imageview14.setTop(mostCurrent._label33.getTop()
                            + (Common.PerYToCurrent(2.0F, mostCurrent.activityBA) + _itemheight));
                    mostCurrent._label14.setTop(mostCurrent._imageview14.getTop());
                    mostCurrent._label34.setTop(mostCurrent._label14.getTop()
                            + (Common.PerYToCurrent(5.0F, mostCurrent.activityBA) + _itemheight));
                    mostCurrent._imageview15.setTop(mostCurrent._label34.getTop()
                            + (_itemheight - Common.PerYToCurrent(2.0F, mostCurrent.activityBA)));
                    mostCurrent._label15.setTop(mostCurrent._imageview15.getTop());
                    mostCurrent._imageview17.setTop(mostCurrent._label15.getTop()
                            + (Common.PerYToCurrent(5.0F, mostCurrent.activityBA) + _itemheight));
                    mostCurrent._label17.setTop(mostCurrent._imageview17.getTop());
                    mostCurrent._imageview16.setTop(mostCurrent._label17.getTop()
                            + (_itemheight + Common.PerYToCurrent(5.0F, mostCurrent.activityBA)));
                    mostCurrent._label16.setTop(mostCurrent._imageview16.getTop());
                    // The drawer's scroll height ends 3% below _label16.
                    mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._label16.getTop()
                            + mostCurrent._label16.getHeight()
                            + Common.PerYToCurrent(3.0F, mostCurrent.activityBA));
                    // The progress indicator is hidden once the categories are in place.
                    mostCurrent._mater1.setVisible(false);
                } else {
                    Common.LogImpl("71769666",
                            "\u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc \u0646\u062f\u0627\u0631\u06cc\u062f", 0);
                }
            }
        } else {
            // A failed job of either kind, feed or categories, ends here.
            mostCurrent._mater1.setVisible(false);
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0642\u0637\u0639 \u0645\u06cc \u0628\u0627\u0634\u062f"),
                    false);
            Common.StartActivity(processBA, nointernet.getObject());
            Common.ExitApplication();
        }
        return "";
    }

    public static String _label10_click() throws Exception {
        mostCurrent._navi.CloseDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
        Common.StartActivity(processBA, login.getObject());
        Common.ExitApplication();
        return "";
    }

    public static String _label11_click() throws Exception {
        mostCurrent._navi.CloseDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
        // Re-runs the whole create routine: _slide rebuilds the drawer, the page resets to 1, both
        // requests are posted again and the login row is read again.
        _activity_create(true);
        return "";
    }

    public static String _label12_click() throws Exception {
        mostCurrent._navi.CloseDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
        // CallSubDelayed starts newsiran if needed and calls its morynwes once that screen is
        // ready; this screen then finishes.
        Common.CallSubDelayed(processBA, newsiran.getObject(), "morynwes");
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _label13_click() throws Exception {
        mostCurrent._navi.CloseDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
        // Sets a fixed percent-encoded slug with the type page, the same pair of values that
        // _panel8_click takes from a row, and hands them to postshow's NameEtelaeie.
        main._nameslug = "%d8%a7%d8%b7%d9%84%d8%a7%d8%b9%db%8c%d9%87";
        main._typeposttypepage = "page";
        Common.LogImpl("72490372", "\u0627\u0637\u0644\u0627\u0639\u06cc\u0647  : " + main._nameslug, 0);
        Common.CallSubDelayed(processBA, postshow.getObject(), "NameEtelaeie");
        return "";
    }

    public static String _label14_click() throws Exception {
        mostCurrent._navi.CloseDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
        Common.StartActivity(processBA, newsiran.getObject());
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _label15_click() throws Exception {
        mostCurrent._navi.CloseDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
        // ShareText builds a share intent with a fixed text and a chooser title, and StartActivity
        // opens it.
        Common.StartActivity(processBA,
                mostCurrent._aria.ShareText("\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0646\u0645\u0648\u0646\u0647 \n\u0628\u0647\u062a\u0631\u06cc\u0646 \u0622\u0645\u0648\u0632\u0634 \u0647\u0627 \u0628\u0631\u0642 \u0648 \u0627\u0644\u06a9\u062a\u0631\u0648\u0646\u06cc\u06a9 \u0648 \u0641\u0646\u06cc \u06a9\u0627\u0631 ...\n\u0644\u06cc\u0646\u06a9 \u062c\u0647\u062a \u0645\u0634\u0627\u0647\u062f\u0647 : \nhttps://cafebazaar.ir/app/YOUR_CAFEBAZAAR_APP_ID/?l=fa\n\n\u062c\u0647\u062a \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a  \nwww.news.example",
                "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0628\u0627 : "));
        return "";
    }

    public static String _label16_click() throws Exception {
        mostCurrent._navi.CloseDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
        // Replaces the whole screen, drawer included, with one label on a solid background showing
        // contact text and main._versionapp. Its event name LabelDarbarama routes taps to
        // _labeldarbarama_click.
        mostCurrent._scrollview2.getPanel().RemoveAllViews();
        mostCurrent._activity.RemoveAllViews();
        mostCurrent._activity.setColor(-15563384);
        LabelWrapper _labeldarbarama = new LabelWrapper();
        _labeldarbarama.Initialize(mostCurrent.activityBA, "LabelDarbarama");
        mostCurrent._activity.AddView(_labeldarbarama.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(5.0F, mostCurrent.activityBA), Common.PerXToCurrent(90.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(95.0F, mostCurrent.activityBA));
        _labeldarbarama.setTextColor(Colors.White);
        _labeldarbarama.setGravity(Gravity.RIGHT);
        _labeldarbarama.setText(BA.ObjectToCharSequence("\u0645\u0641\u062a\u062e\u0631\u06cc\u0645 \u0627\u0632 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0645\u0627\n\n\n\u062c\u0647\u062a \u062a\u0645\u0627\u0633 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc : 09120000000 \u062a\u0645\u0627\u0633 \u062d\u0627\u0635\u0644 \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f \u0648 \u06cc\u0627 \u0628\u0627 \u0645\u0627 \u0628\u0647 \u067e\u0633\u062a \u0627\u0644\u06a9\u062a\u0631\u0648\u0646\u06cc\u06a9\u06cc support@mail.example \u0645\u06a9\u0627\u062a\u0628\u0647 \u06a9\u0646\u06cc\u062f .\n\n\n\n\n\u0633\u0627\u06cc\u062a \u0645\u0627 :  www.news.example\n\n\n \u06a9\u0627\u0646\u0627\u0644 \u062a\u0644\u06af\u0631\u0627\u0645\u06cc :  https://telegram.me/ExampleChannel\n\n\n\u0634\u0645\u0627\u0631\u0647 \u0646\u0633\u062e\u0647 \u0641\u0639\u0644\u06cc \u0646\u0645\u0648\u0646\u0647 : "
                + main._versionapp + "\n\n"));
        main._fonthelper._autofitlabeltextmax(_labeldarbarama, 18);
        return "";
    }

    public static String _label17_click() throws Exception {
        mostCurrent._ariamak.Cafebazaar_SafheNazar("YOUR_CAFEBAZAAR_APP_ID");
        return "";
    }

    public static String _labeldarbarama_click() throws Exception {
        // Rebuilds the start screen, after _label16_click cleared it, through the same create
        // routine.
        _activity_create(true);
        return "";
    }

    /**
     * Loads the slidax layout into the feed panel. Each rotation step elsewhere sets one slide to
     * left 0 and the other two to minus 100% of the width, with the matching button white and the
     * others red; here slide 1 starts as current. Finally the timer starts with the _numbertime2
     * interval.
     */
    public static String _layout_slidax() throws Exception {
        mostCurrent._scrollview2.getPanel().LoadLayout("slidax", mostCurrent.activityBA);
        // All three slides are cleared, then show the slide-0.png asset until Picasso replaces
        // each with a remote image resized to its view.
        mostCurrent._imageviewax1.setBitmap((Bitmap) Common.Null);
        mostCurrent._imageviewax2.setBitmap((Bitmap) Common.Null);
        mostCurrent._imageviewax3.setBitmap((Bitmap) Common.Null);
        new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper _sliderbitmap = Common.LoadBitmap(File.getDirAssets(), "slide-0.png");
        mostCurrent._imageviewax1.setBitmap(_sliderbitmap.getObject());
        mostCurrent._imageviewax2.setBitmap(_sliderbitmap.getObject());
        mostCurrent._imageviewax3.setBitmap(_sliderbitmap.getObject());
        Picasso _picasso = new Picasso();
        _picasso.Initialize(processBA);
        _picasso.LoadUrl("http://www.news.example/wordpress/slide-1.png")
                .Resize(mostCurrent._imageviewax1.getWidth(), mostCurrent._imageviewax1.getHeight())
                .IntoImageView(mostCurrent._imageviewax1.getObject());
        _picasso.LoadUrl("http://www.news.example/wordpress/slide-2.png")
                .Resize(mostCurrent._imageviewax2.getWidth(), mostCurrent._imageviewax2.getHeight())
                .IntoImageView(mostCurrent._imageviewax2.getObject());
        _picasso.LoadUrl("http://www.news.example/wordpress/slide-3.png")
                .Resize(mostCurrent._imageviewax3.getWidth(), mostCurrent._imageviewax3.getHeight())
                .IntoImageView(mostCurrent._imageviewax3.getObject());
        mostCurrent._button1.setColor(Colors.White);
        mostCurrent._button2.setColor(Colors.Red);
        mostCurrent._button3.setColor(Colors.Red);
        _timer2.Initialize(processBA, "timer2", _numbertime2);
        _timer2.setEnabled(true);
        return "";
    }

    public static String _panel8_click() throws Exception {
        // Hides the progress indicator before reading the tapped row.
        mostCurrent._mater1.setVisible(false);
        new PanelWrapper();
        PanelWrapper _p1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) Common.Sender(mostCurrent.activityBA));
        // The clicked panel's tag holds the post id set in _jobdone. The type and slug are the
        // tags of the last two views of the tapped row.
        main._idposttosend = BA.ObjectToString(_p1.getTag());
        Common.LogImpl("72031621", "Click 1 : " + BA.ObjectToString(_p1.getTag()), 0);
        ViewGroup _row = (ViewGroup) _p1.getObject().getParent();
        main._typeposttypepage = BA.ObjectToString(_row.getChildAt(_row.getChildCount() - 2).getTag());
        Common.LogImpl("72031624", " \u0646\u0648\u0639 :" + main._typeposttypepage, 0);
        main._nameslug = BA.ObjectToString(_row.getChildAt(_row.getChildCount() - 1).getTag());
        Common.LogImpl("72031626", " \u06cc\u06a9\u062a\u0627 :" + main._nameslug, 0);
        // postshow reads the id, type and slug from main, and this screen finishes.
        Common.StartActivity(processBA, postshow.getObject());
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Touch handler for the slider; _panel1 is used only for its touch-action constants. A
     * touch-up stops the auto-advance timer, and the swipe distance chooses the step. Down at 100
     * and up at 200 gives 100, more than 15, so slide 1 moves to 2, 2 to 3 and 3 to 1. Up at 50
     * goes backwards: 1 to 3, 2 to 1, 3 to 2. A move of exactly 15 px changes nothing.
     */
    public static String _panelax_touch(int _action, float _x, float _y) throws Exception {
        PanelWrapper _p = mostCurrent._panel1;
        if (_action == _p.TOUCH_ACTION_DOWN) {
            _downx = (int) _x;
        } else if (_action == _p.TOUCH_ACTION_UP) {
            _timer2.setEnabled(false);
            // A swipe to the right shows the next slide, anything else the previous one.
            if (_x - _downx > 15.0F) {
                // The current slide is the image at left 0. The leaving and the arriving slide
                // both play the same 2-second translation from 100% of the width to their place;
                // then the lefts are set so that only the arriving slide sits at 0.
                if (mostCurrent._imageviewax1.getLeft() == Common.PerXToCurrent(0.0F, mostCurrent.activityBA)) {
                    mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
                    mostCurrent._a1.setDuration(2000L);
                    mostCurrent._a1.Start(mostCurrent._imageviewax1.getObject());
                    mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
                    mostCurrent._a1.setDuration(2000L);
                    mostCurrent._a1.Start(mostCurrent._imageviewax2.getObject());
                    mostCurrent._imageviewax1.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                    mostCurrent._imageviewax2.setLeft(Common.PerXToCurrent(0.0F, mostCurrent.activityBA));
                    mostCurrent._imageviewax3.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                    mostCurrent._button1.setColor(Colors.Red);
                    mostCurrent._button2.setColor(Colors.White);
                    mostCurrent._button3.setColor(Colors.Red);
                } else if (mostCurrent._imageviewax2.getLeft() == Common.PerXToCurrent(0.0F, mostCurrent.activityBA)) {
                    mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
                    mostCurrent._a1.setDuration(2000L);
                    mostCurrent._a1.Start(mostCurrent._imageviewax2.getObject());
                    mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
                    mostCurrent._a1.setDuration(2000L);
                    mostCurrent._a1.Start(mostCurrent._imageviewax3.getObject());
                    mostCurrent._imageviewax1.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                    mostCurrent._imageviewax2.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                    mostCurrent._imageviewax3.setLeft(Common.PerXToCurrent(0.0F, mostCurrent.activityBA));
                    mostCurrent._button1.setColor(Colors.Red);
                    mostCurrent._button2.setColor(Colors.Red);
                    mostCurrent._button3.setColor(Colors.White);
                } else if (mostCurrent._imageviewax3.getLeft() == Common.PerXToCurrent(0.0F, mostCurrent.activityBA)) {
                    mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
                    mostCurrent._a1.setDuration(2000L);
                    mostCurrent._a1.Start(mostCurrent._imageviewax3.getObject());
                    mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
                    mostCurrent._a1.setDuration(2000L);
                    mostCurrent._a1.Start(mostCurrent._imageviewax1.getObject());
                    mostCurrent._imageviewax1.setLeft(Common.PerXToCurrent(0.0F, mostCurrent.activityBA));
                    mostCurrent._imageviewax2.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                    mostCurrent._imageviewax3.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                    mostCurrent._button1.setColor(Colors.White);
                    mostCurrent._button2.setColor(Colors.Red);
                    mostCurrent._button3.setColor(Colors.Red);
                }
            } else if (_x - _downx < 15.0F) {
                if (mostCurrent._imageviewax1.getLeft() == Common.PerXToCurrent(0.0F, mostCurrent.activityBA)) {
                    mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
                    mostCurrent._a1.setDuration(2000L);
                    mostCurrent._a1.Start(mostCurrent._imageviewax1.getObject());
                    mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
                    mostCurrent._a1.setDuration(2000L);
                    mostCurrent._a1.Start(mostCurrent._imageviewax3.getObject());
                    mostCurrent._imageviewax1.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                    mostCurrent._imageviewax2.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                    mostCurrent._imageviewax3.setLeft(Common.PerXToCurrent(0.0F, mostCurrent.activityBA));
                    mostCurrent._button1.setColor(Colors.Red);
                    mostCurrent._button2.setColor(Colors.Red);
                    mostCurrent._button3.setColor(Colors.White);
                } else if (mostCurrent._imageviewax2.getLeft() == Common.PerXToCurrent(0.0F, mostCurrent.activityBA)) {
                    mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
                    mostCurrent._a1.setDuration(2000L);
                    mostCurrent._a1.Start(mostCurrent._imageviewax2.getObject());
                    mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
                    mostCurrent._a1.setDuration(2000L);
                    mostCurrent._a1.Start(mostCurrent._imageviewax1.getObject());
                    mostCurrent._imageviewax1.setLeft(Common.PerXToCurrent(0.0F, mostCurrent.activityBA));
                    mostCurrent._imageviewax2.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                    mostCurrent._imageviewax3.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                    mostCurrent._button1.setColor(Colors.White);
                    mostCurrent._button2.setColor(Colors.Red);
                    mostCurrent._button3.setColor(Colors.Red);
                } else if (mostCurrent._imageviewax3.getLeft() == Common.PerXToCurrent(0.0F, mostCurrent.activityBA)) {
                    mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
                    mostCurrent._a1.setDuration(2000L);
                    mostCurrent._a1.Start(mostCurrent._imageviewax3.getObject());
                    mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
                    mostCurrent._a1.setDuration(2000L);
                    mostCurrent._a1.Start(mostCurrent._imageviewax2.getObject());
                    mostCurrent._imageviewax1.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                    mostCurrent._imageviewax2.setLeft(Common.PerXToCurrent(0.0F, mostCurrent.activityBA));
                    mostCurrent._imageviewax3.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                    mostCurrent._button1.setColor(Colors.Red);
                    mostCurrent._button2.setColor(Colors.White);
                    mostCurrent._button3.setColor(Colors.Red);
                }
            }
        }
        return "";
    }

    /**
     * Runs once per process: it creates the slider timer and sets its interval to 7000 ms.
     */
    public static String _process_globals() throws Exception {
        _timer2 = new Timer();
        _numbertime2 = 7000;
        return "";
    }

    /**
     * Wraps the activity's root view in a NavigationDrawer that opens from the right and is 75% of
     * the width wide, with a navigation panel at alpha 150. The slidemenu layout goes into
     * _scrollview1's panel after slide has loaded into the navigation panel. _pcantent fills the
     * content panel, is sent behind the other views and loads the homepage layout.
     */
    public static String _slide() throws Exception {
        mostCurrent._navi.Initialize2(mostCurrent.activityBA, "navi",
                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) mostCurrent._activity.getObject()),
                Common.PerXToCurrent(75.0F, mostCurrent.activityBA),
                mostCurrent._navi.GRAVITY_RIGHT);
        mostCurrent._navi.getNavigationPanel().setColor(Colors.ARGB(150, 236, 239, 241));
        mostCurrent._navi.getNavigationPanel().LoadLayout("slide", mostCurrent.activityBA);
        mostCurrent._scrollview1.getPanel().LoadLayout("slidemenu", mostCurrent.activityBA);
        mostCurrent._pcantent.Initialize(mostCurrent.activityBA, "");
        mostCurrent._navi.getContentPanel().AddView(mostCurrent._pcantent.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._pcantent.SendToBack();
        mostCurrent._pcantent.LoadLayout("homepage", mostCurrent.activityBA);
        mostCurrent._pcantent.setColor(Colors.RGB(234, 234, 234));
        return "";
    }

    /**
     * Takes the same forward step as a right swipe, 1 to 2, 2 to 3 and 3 to 1. It then
     * reinitializes the timer with _numbertime2 and starts it, so the next tick comes 7000 ms
     * later. If no slide sits at left 0, nothing moves but the timer still restarts.
     */
    public static String _timer2_tick() throws Exception {
        _timer2.setEnabled(false);
        if (mostCurrent._imageviewax1.getLeft() == Common.PerXToCurrent(0.0F, mostCurrent.activityBA)) {
            mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
            mostCurrent._a1.setDuration(2000L);
            mostCurrent._a1.Start(mostCurrent._imageviewax1.getObject());
            mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
            mostCurrent._a1.setDuration(2000L);
            mostCurrent._a1.Start(mostCurrent._imageviewax2.getObject());
            mostCurrent._imageviewax1.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
            mostCurrent._imageviewax2.setLeft(Common.PerXToCurrent(0.0F, mostCurrent.activityBA));
            mostCurrent._imageviewax3.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
            mostCurrent._button1.setColor(Colors.Red);
            mostCurrent._button2.setColor(Colors.White);
            mostCurrent._button3.setColor(Colors.Red);
        } else if (mostCurrent._imageviewax2.getLeft() == Common.PerXToCurrent(0.0F, mostCurrent.activityBA)) {
            mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
            mostCurrent._a1.setDuration(2000L);
            mostCurrent._a1.Start(mostCurrent._imageviewax2.getObject());
            mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
            mostCurrent._a1.setDuration(2000L);
            mostCurrent._a1.Start(mostCurrent._imageviewax3.getObject());
            mostCurrent._imageviewax1.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
            mostCurrent._imageviewax2.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
            mostCurrent._imageviewax3.setLeft(Common.PerXToCurrent(0.0F, mostCurrent.activityBA));
            mostCurrent._button1.setColor(Colors.Red);
            mostCurrent._button2.setColor(Colors.Red);
            mostCurrent._button3.setColor(Colors.White);
        } else if (mostCurrent._imageviewax3.getLeft() == Common.PerXToCurrent(0.0F, mostCurrent.activityBA)) {
            mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
            mostCurrent._a1.setDuration(2000L);
            mostCurrent._a1.Start(mostCurrent._imageviewax3.getObject());
            mostCurrent._a1.InitializeTranslate(mostCurrent.activityBA, "a1",
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0.0F, 0.0F, 0.0F);
            mostCurrent._a1.setDuration(2000L);
            mostCurrent._a1.Start(mostCurrent._imageviewax1.getObject());
            mostCurrent._imageviewax1.setLeft(Common.PerXToCurrent(0.0F, mostCurrent.activityBA));
            mostCurrent._imageviewax2.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
            mostCurrent._imageviewax3.setLeft(-Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
            mostCurrent._button1.setColor(Colors.White);
            mostCurrent._button2.setColor(Colors.Red);
            mostCurrent._button3.setColor(Colors.Red);
        }
        _timer2.Initialize(processBA, "timer2", _numbertime2);
        _timer2.setEnabled(true);
        return "";
    }

    public void _onCreate() {
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * Posted by onResume. It holds the instance weakly, so a queued message does not keep a
     * finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            indexmory current = mostCurrent;
            // Acts only if the instance that posted it is still current when the message runs. In
            // that case it unpauses processBA and raises activity_resume.
            if (current != null && current == activity.get()) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (indexmory) Resume **");
                if (current != mostCurrent) {
                    return;
                }
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Runs the activity_keypress handler either later from the handler queue, with the key stored
     * in kc, or at once through runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean result = (Boolean) processBA.raiseEvent2(indexmory.this._activity, false, "activity_keypress",
                    false, keyCode);
            // Only an explicit false means the key was not consumed: back then finishes the
            // activity, and other keys return false for the default behaviour. True or null count
            // as consumed.
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    indexmory.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is the event's sender, and the click is reported as handled.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polled through BA.handler until the root layout has a width, then hands over to
     * afterFirstLayout a single time.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout) {
                return;
            }
            if (mostCurrent == null) {
                return;
            }
            // A width of 0 means no layout pass has happened yet, so it retries every 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Pins the root layout's params to its measured width and height.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // The flag is set before afterFirstLayout runs, so any queued poll returns at once.
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
