/*
 * Lists the posts of one category. activity_create loads layout postcat, puts a progress circle
 * into panel04 and sends job1, which targets this module, for the slug in main._urlcategory.
 * jobdone hides the circle and, on failure, shows a toast and moves to nointernet. Otherwise it
 * parses the JSON posts and stacks one titrnews row per post into scrollview2's panel, tracking
 * the next row's y in the static _top. Each row keeps its id as panel8's tag and its type and slug
 * on two zero-size labels. panel8_click reads these three values into main's fields and opens
 * postshow.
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

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * The posts of one category (main._urlcategory), one titrnews row each; a row opens postshow.
 */
public class homecategories extends Activity {
	/**
	 * Used by the static handlers below to reach the views, job1 and activityBA of the live
	 * instance.
	 */
	public static homecategories mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	/**
	 * Static and per process; job1, Picasso and StartActivity are all given this BA.
	 */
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
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dormetor.mobah", "ir.dormetor.mobah.homecategories");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (homecategories).");
				p.finish();
			}
		}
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
		activityBA = new BA(this, layout, processBA, "ir.dormetor.mobah", "ir.dormetor.mobah.homecategories");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (homecategories) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (homecategories) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	public static Class<?> getObject() {
		return homecategories.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		BA.LogInfo("** Activity (homecategories) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
			BA.LogInfo("** Activity (homecategories) Resume **");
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
 * The y at which the next row goes inside scrollview2's panel. globals resets it to 0, and jobdone
 * starts it at 2% of the height.
 */
public static int _top = 0;
/**
 * A progress circle that is visible while the request runs; jobdone and panel8_click hide it.
 */
public de.donmanfred.MaterialCircleProgressWrapper _mater1 = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
/**
 * Initialised with homecategories as its target, so its jobdone is raised in this module.
 */
public httpjob _job1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel04 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel8 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview01 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label01 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label02 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label03 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label04 = null;
/**
 * Re-created for each row, so after jobdone it refers only to the last row's label.
 */
public anywheresoftware.b4a.objects.LabelWrapper _typeposttypepage = null;
public anywheresoftware.b4a.objects.LabelWrapper _matnpostvapageslug = null;
/**
 * Loads postcat and asks the site for the posts of the category chosen in indexmory's menu.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// LoadLayout fills panel04, scrollview2 and the other view fields, so it must come before panel04
// is used.
mostCurrent._activity.LoadLayout("postcat",mostCurrent.activityBA);
mostCurrent._mater1.Initialize(processBA,"");
// Placed at 40% of the width and 40% of the height, 110 by 60 dip.
mostCurrent._panel04.AddView((android.view.View)(mostCurrent._mater1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._mater1.setColors(new int[]{anywheresoftware.b4a.keywords.Common.Colors.White});
mostCurrent._mater1.setCircleBackgroundEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mater1.setProgressStrokeWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._mater1.setShowArrow(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._job1._initialize(processBA,"job1",homecategories.getObject());
// _poststring with an empty body still sends a POST, since the body is not null; the answer
// reaches jobdone.
mostCurrent._job1._poststring("http://www.news.example/api/get_category_posts/?slug="+main._urlcategory,"");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Raised from initializeGlobals before activity_create, so every field here exists when create
// runs.
mostCurrent._mater1 = new de.donmanfred.MaterialCircleProgressWrapper();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._job1 = new httpjob();
mostCurrent._panel04 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollview2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel8 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview01 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label01 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label02 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label03 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label04 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._typeposttypepage = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._matnpostvapageslug = new anywheresoftware.b4a.objects.LabelWrapper();
_top = 0;
return "";
}
public static String  _imageview1_click() throws Exception{
// Opens indexmory and finishes this screen, so back does not return here.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(indexmory.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _imageview4_click() throws Exception{
// Same pattern for searchwp: open it and finish this screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(searchwp.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * One titrnews row per post, as indexmory's feed does (no slider, no paging). A failed job shows
 * the no-internet screen.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.List _posts = null;
anywheresoftware.b4a.objects.collections.Map _post = null;
anywheresoftware.b4a.objects.collections.Map _author = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
Picasso _picasso = null;
// Hidden first, so the circle goes away on both failure and success.
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_job._success==false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("اتصال اینترنت شما قطع می باشد"),anywheresoftware.b4a.keywords.Common.False);
// Replaces this screen with nointernet; the return skips all parsing.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(nointernet.getObject()));
mostCurrent._activity.Finish();
return "";
};
try {
// _getstring returns the response body that httputils2service stored before raising jobdone.
mostCurrent._json.Initialize(_job._getstring());
_map = mostCurrent._json.NextObject();
_posts = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_map.Get((Object)("posts"))));
// Clears any rows from an earlier answer before the new rows are stacked from the top.
mostCurrent._scrollview2.getPanel().RemoveAllViews();
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
// Each pass adds one row; an empty posts list leaves the panel empty and only 2% high.
for (int _i = 0; _i < _posts.getSize(); _i++) {
_post = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_posts.Get(_i)));
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"Pan");
// Placed at 1% of the width, at y _top, with the full width; the 100% height is only a start and
// is cut down right after the layout loads.
mostCurrent._scrollview2.getPanel().AddView((android.view.View)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// LoadLayout rebinds label01..label04, imageview01 and panel8 to this row's views.
_pan.LoadLayout("titrnews",mostCurrent.activityBA);
// The row ends 3% of the height below label04's bottom. For example, with label04 at top 200 and
// height 40 on a 1000 px tall screen, the height is 200 + 40 + 30 = 270.
_pan.setHeight((int) (mostCurrent._label04.getTop()+mostCurrent._label04.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
// The next row starts right below this one: from 20 it moves to 20 + 270 = 290.
_top = (int) (_top+_pan.getHeight());
// The id is shown in label01 and copied from there into panel8's tag below.
mostCurrent._label01.setText(BA.ObjectToCharSequence(_post.Get((Object)("id"))));
mostCurrent._label02.setText(BA.ObjectToCharSequence(_post.Get((Object)("title"))));
mostCurrent._label04.setText(BA.ObjectToCharSequence(_post.Get((Object)("date"))));
_author = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_post.Get((Object)("author"))));
// A fixed prefix followed by the author's last_name.
mostCurrent._label03.setText(BA.ObjectToCharSequence("توسط "+BA.ObjectToString(_author.Get((Object)("last_name")))));
// 3% of the width plus 80 px. For example, a 1080 px wide screen gives 32.4 + 80, cast to 112, and
// the height copies it to make a square.
mostCurrent._imageview01.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)+80));
mostCurrent._imageview01.setHeight(mostCurrent._imageview01.getWidth());
// When the thumbnail's string form is not the text null, Picasso loads it resized to the square;
// otherwise the post-default.png asset is shown.
if ((BA.ObjectToString(_post.Get((Object)("thumbnail")))).equals("null") == false) { 
_picasso = new Picasso();
_picasso.Initialize(processBA);
_picasso.LoadUrl(BA.ObjectToString(_post.Get((Object)("thumbnail")))).Resize(mostCurrent._imageview01.getWidth(),mostCurrent._imageview01.getHeight()).IntoImageView((android.widget.ImageView)(mostCurrent._imageview01.getObject()));
 }else {
mostCurrent._imageview01.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"post-default.png").getObject());
 };
// The id goes on the row panel; type and slug ride on zero-size labels, read by panel8_click.
mostCurrent._panel8.setTag((Object)(mostCurrent._label01.getText()));
mostCurrent._typeposttypepage.Initialize(mostCurrent.activityBA,"TypePostTypePage");
mostCurrent._typeposttypepage.setTag(_post.Get((Object)("type")));
// Added after LoadLayout, so this label and the slug label are the row's last two children, type
// first. panel8_click depends on that order.
_pan.AddView((android.view.View)(mostCurrent._typeposttypepage.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._matnpostvapageslug.Initialize(mostCurrent.activityBA,"MatnPostvaPageslug");
mostCurrent._matnpostvapageslug.setTag(_post.Get((Object)("slug")));
_pan.AddView((android.view.View)(mostCurrent._matnpostvapageslug.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
// Fit label text to maximum sizes: 7 for the id, 28 for the title, 12 for author and date.
main._fonthelper._autofitlabeltextmax(mostCurrent._label01,(int) (7));
main._fonthelper._autofitlabeltextmax(mostCurrent._label02,(int) (28));
main._fonthelper._autofitlabeltextmax(mostCurrent._label03,(int) (12));
main._fonthelper._autofitlabeltextmax(mostCurrent._label04,(int) (12));
 }
// Adds a 2% bottom margin below the last row, so scrolling reaches its end.
mostCurrent._scrollview2.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
 } 
       catch (Exception e) {
			// On a parse error the rows built so far stay; the error is only logged.
			processBA.setLastException(e);
			anywheresoftware.b4a.keywords.Common.LogImpl("homecategories","jobdone: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 } 
return "";
}
/**
 * Opens the tapped post in postshow, with the id, type and slug of its row.
 */
public static String  _panel8_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
mostCurrent._mater1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Sender is the tapped panel8, whose tag jobdone set to the post id.
_p1 = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
main._idposttosend = BA.ObjectToString(_p1.getTag());
// The row's own type and slug labels are the last two views of the tapped row.
android.view.ViewGroup _row = (android.view.ViewGroup) _p1.getObject().getParent();
main._typeposttypepage = BA.ObjectToString(_row.getChildAt(_row.getChildCount() - 2).getTag());
main._nameslug = BA.ObjectToString(_row.getChildAt(_row.getChildCount() - 1).getTag());
// postshow reads main._idposttosend, _typeposttypepage and _nameslug, which are set just above.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(postshow.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
