/*
 * Drives the app's home screen, indexmory, end to end under Robolectric through a Host helper that
 * starts the app, tracks the activity stack, clicks views, runs pending work and sets what the
 * site answers. Helpers read the post rows out of a scroll view, find views by tag or predicate,
 * and read layout-param sizes, so the tests can check which posts each page lists, thumbnail
 * sizes, the slider, the drawer's entries and the screens they open, sign-in, the back key and
 * failures of the site. Every test starts the app from main through its own Host.
 */
package ir.dormetor.mobah;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The qualifiers fix a 360 by 640 dp screen at xhdpi, 720 by 1280 pixels, so sizes derived from
 * screen percentages are the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh Host.
     */
    private final Host host = new Host();

    public HomeTest() throws Exception {
    }

    /**
     * Starts the app and returns the current activity as indexmory.
     */
    private indexmory home() throws Exception {
        host.startApp();
        return host.current(indexmory.class);
    }

    /**
     * The feed is the scroll view's first child; only child groups with more than six children
     * count as post rows, other children are skipped.
     */
    private static List<ViewGroup> rows(ViewWrapper<?> scroll) {
        ViewGroup feed = (ViewGroup) ((ViewGroup) scroll.getObject()).getChildAt(0);
        List<ViewGroup> out = new ArrayList<>();
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (feed.getChildAt(i) instanceof ViewGroup row && row.getChildCount() > 6) {
                out.add(row);
            }
        }
        return out;
    }

    /**
     * Each row's seventh child carries the post id as its tag; the ids come back in feed order.
     */
    private static List<String> ids(ViewWrapper<?> scroll) {
        List<String> out = new ArrayList<>();
        for (ViewGroup row : rows(scroll)) {
            out.add(String.valueOf(row.getChildAt(6).getTag()));
        }
        return out;
    }

    /**
     * Compares String.valueOf of each tag, so an untagged view reads as "null" and never matches
     * an id.
     */
    private static View tagged(View v, String tag) {
        return find(v, w -> tag.equals(String.valueOf(w.getTag())));
    }

    /**
     * Searches depth first in child order, root included, and returns the first match or null.
     */
    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads the layout params, the size the screen requested rather than a measured one.
     */
    private static int[] size(View v) {
        return new int[]{v.getLayoutParams().width, v.getLayoutParams().height};
    }

    /** main hands over to indexmory, which lists the newest posts with sized thumbnails and asks for storage. */
    @Test
    public void feedShowsRecentPosts() throws Exception {
        List<Class<?>> shown = new ArrayList<>();
        // Records the class of each screen Host reports, in order.
        host.onScreen = x -> shown.add(x.getClass());
        indexmory a = home();
        assertEquals(List.of(main.class, indexmory.class), shown.subList(0, 2));
        // Only indexmory remains on the stack, so main has closed.
        assertEquals(1, host.stack.size());
        // Newest first, three posts per page.
        assertEquals(List.of("18", "17", "16"), ids(a._scrollview2));
        List<ViewGroup> rows = rows(a._scrollview2);
        List<String> texts = Host.texts(rows.get(1));
        assertTrue(texts.toString(), texts.containsAll(List.of("نسخه جدید اندروید منتشر شد", "17", "توسط محمدی",
                "2024-05-16 08:40:00")));
        // Thumbnail sizes are 3 percent of the 720-pixel width or 1280-pixel height plus fixed
        // pixels, so the expected values are computed the same way.
        int x3 = Common.PerXToCurrent(3, a.activityBA);
        int y3 = Common.PerYToCurrent(3, a.activityBA);
        assertArrayEquals(new int[]{x3 + 80, x3 + 80}, size(rows.get(0).getChildAt(1)));
        // The middle post's thumbnail is wider than tall, unlike the square ones around it.
        assertArrayEquals(new int[]{x3 + 100, y3 + 75}, size(rows.get(1).getChildAt(1)));
        assertArrayEquals(new int[]{x3 + 80, x3 + 80}, size(rows.get(2).getChildAt(1)));
        List<String> images = new ArrayList<>();
        for (ViewGroup row : rows) {
            images.add(((ImageView) row.getChildAt(1)).getDrawable().getClass().getSimpleName());
        }
        // The first two rows show Picasso-loaded images, the third a plain bitmap.
        assertEquals(List.of("PicassoDrawable", "PicassoDrawable", "BitmapDrawable"), images);
        assertTrue(Host.texts(a).contains(" صفحه 1 از 3"));
        // On page 1 image3 and image5 show, while image4, which steps back, is hidden.
        assertTrue(a._image3.getVisible() && a._image5.getVisible() && !a._image4.getVisible());
        // The screen asks for write access to external storage.
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE",
                shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(host.services.containsKey(servicnewswp.class));
    }

    /** image3 and image4 page through the feed; the page label and paging images follow the page. */
    @Test
    public void pagingMovesThroughPages() throws Exception {
        indexmory a = home();
        // image3 steps forward to page 2.
        host.click(a._image3.getObject());
        assertEquals(List.of("15", "14", "13"), ids(a._scrollview2));
        // The first row of page 2 has a portrait thumbnail, 75 wide and 100 high beyond the 3
        // percent bases.
        assertArrayEquals(new int[]{Common.PerXToCurrent(3, a.activityBA) + 75, Common.PerYToCurrent(3, a.activityBA) + 100},
                size(rows(a._scrollview2).get(0).getChildAt(1)));
        assertTrue(Host.texts(a).contains(" صفحه 2 از 3"));
        assertTrue(a._image3.getVisible() && a._image5.getVisible() && a._image4.getVisible());
        host.click(a._image3.getObject());
        // Eight posts, 18 down to 11, at three per page give 3 + 3 + 2, so page 3 lists two.
        assertEquals(List.of("12", "11"), ids(a._scrollview2));
        assertTrue(Host.texts(a).contains(" صفحه 3 از 3"));
        // On the last page the forward image hides.
        assertTrue(!a._image3.getVisible() && a._image5.getVisible() && a._image4.getVisible());
        host.click(a._image4.getObject());
        assertEquals(List.of("15", "14", "13"), ids(a._scrollview2));
        // label11 reloads the feed at page 1, as the label and paging images confirm.
        host.click(a._label11.getObject());
        assertEquals(List.of("18", "17", "16"), ids(a._scrollview2));
        assertTrue(Host.texts(a).contains(" صفحه 1 از 3"));
        assertTrue(a._image3.getVisible() && !a._image4.getVisible());
    }

    /**
     * Returns the 1-based number of the slide at left 0 whose button is opaque white (-1 as a
     * color int), asserting at most one; 0 if none.
     */
    private static int shown(indexmory a) {
        ViewWrapper<?>[] slides = {a._imageviewax1, a._imageviewax2, a._imageviewax3};
        ViewWrapper<?>[] buttons = {a._button1, a._button2, a._button3};
        int shown = 0;
        for (int i = 0; i < 3; i++) {
            if (slides[i].getLeft() == 0 && ((ColorDrawable) buttons[i].getObject().getBackground()).getColor() == -1) {
                assertEquals(0, shown);
                shown = i + 1;
            }
        }
        return shown;
    }

    /**
     * Sends a down then an up at height 10 on the slider panel, moving along x from down to up,
     * then runs posted work.
     */
    private void touch(indexmory a, float down, float up) throws Exception {
        View v = a._panelax.getObject();
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, down, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, up, 10, 0));
        host.settle();
    }

    /** The slider advances every 7 s, a right swipe shows the next slide, another touch the previous one. */
    @Test
    public void sliderAdvancesAndSwipes() throws Exception {
        indexmory a = home();
        assertEquals(1, shown(a));
        // Idling the main looper 7 s advances to slide 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals(2, shown(a));
        // Moving from x 10 to 100 is a right swipe and shows slide 3.
        touch(a, 10, 100);
        assertEquals(3, shown(a));
        // A touch with no movement goes back to slide 2.
        touch(a, 100, 100);
        assertEquals(2, shown(a));
        // After the touches the slider stays on slide 2 through 14 s, two periods.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14000));
        assertEquals(2, shown(a));
    }

    /** The drawer lists the categories; a category opens its posts, and a post there opens postshow. */
    @Test
    public void drawerCategoryOpensItsPosts() throws Exception {
        indexmory a = home();
        // imageview1 opens the drawer.
        host.click(a._imageview1.getObject());
        View drawer = a._navi.getNavigationPanel().getObject();
        assertTrue(drawer.isShown());
        // Each category name appears with its post count.
        assertTrue(Host.texts(drawer).toString(), Host.texts(drawer).containsAll(List.of("اخبار", "5", "فناوری", "2",
                "برق و الکترونیک", "3")));
        // Tapping the technology entry stores its slug in main and opens homecategories.
        host.click(tagged(drawer, "technology"));
        assertEquals("technology", main._urlcategory);
        homecategories c = host.current(homecategories.class);
        // Only that category's posts are listed.
        assertEquals(List.of("17", "13"), ids(c._scrollview2));
        // Tapping post 13 opens postshow with its id stored in main.
        host.click(tagged(c._scrollview2.getObject(), "13"));
        host.current(postshow.class);
        assertEquals("13", main._idposttosend);
    }

    /** A feed row opens postshow for its post. */
    @Test
    public void feedRowOpensPost() throws Exception {
        indexmory a = home();
        host.click(tagged(a._scrollview2.getObject(), "16"));
        postshow p = host.current(postshow.class);
        // The row's id, type and slug are stored in main for postshow.
        assertEquals(List.of("16", "post", "robotics-workshop"), List.of(main._idposttosend, main._typeposttypepage,
                main._nameslug));
        // The home screen is destroyed once the post opens.
        assertTrue(a.isDestroyed());
        assertTrue(Host.texts(p).contains("برگزاری کارگاه آموزشی رباتیک"));
    }

    /** The drawer's items open sign-in, the RSS reader, the notice page and the news reader. */
    @Test
    public void drawerItemsOpenScreens() throws Exception {
        // label10 opens login and indexmory leaves the stack, so it is relaunched before each next
        // drawer entry.
        host.click(home()._label10.getObject());
        host.current(login.class);
        assertEquals(1, host.stack.size());
        host.launch(new Intent(Host.app(), indexmory.class));
        // label12 opens newsiran, which lists the feed's items.
        host.click(host.current(indexmory.class)._label12.getObject());
        newsiran n = host.current(newsiran.class);
        assertTrue(Host.texts(n).toString(), Host.texts(n).contains("آموزش ساخت مدار چشمک زن"));
        host.launch(new Intent(Host.app(), indexmory.class));
        // label13 opens postshow on the notice.
        host.click(host.current(indexmory.class)._label13.getObject());
        assertTrue(Host.texts(host.current(postshow.class)).contains("اطلاعیه"));
        host.launch(new Intent(Host.app(), indexmory.class));
        host.click(host.current(indexmory.class)._label14.getObject());
        host.current(newsiran.class);
    }

    /** The drawer's items reload, share, rate and show the about text, whose tap rebuilds the screen. */
    @Test
    public void drawerItemsActInPlace() throws Exception {
        indexmory a = home();
        // The drawer is opened first so label11 can be seen closing it.
        host.click(a._imageview1.getObject());
        View feed = a._scrollview2.getObject();
        // label11 closes the drawer and rebuilds the feed in a new scroll view at page 1.
        host.click(a._label11.getObject());
        assertFalse(a._navi.getNavigationPanel().getVisible());
        assertNotSame(feed, a._scrollview2.getObject());
        assertEquals(List.of("18", "17", "16"), ids(a._scrollview2));
        // label15 sends a chooser intent to share.
        host.click(a._label15.getObject());
        assertEquals(Intent.ACTION_CHOOSER, host.external.get(host.external.size() - 1).getAction());
        // label17 sends an intent whose data is a store details address for the app.
        host.click(a._label17.getObject());
        assertEquals("bazaar://details?id=YOUR_CAFEBAZAAR_APP_ID",
                String.valueOf(host.external.get(host.external.size() - 1).getData()));
        // label16 replaces the screen with a single text holding the app version, which must not
        // be empty.
        host.click(a._label16.getObject());
        List<String> about = Host.texts(a);
        assertEquals(1, about.size());
        assertTrue(about.get(0).contains(main._versionapp) && !main._versionapp.isEmpty());
        // Tapping that text's view, the root layout's first child, brings the feed back.
        host.click(a.layout.getChildAt(0));
        assertEquals(List.of("18", "17", "16"), ids(a._scrollview2));
    }

    /** A signed-in user is welcomed and named in the drawer; back warns once, then exits. */
    @Test
    public void signedInUserAndBack() throws Exception {
        // Signing in from login returns to indexmory with a welcome toast and the user's name in
        // label10.
        host.click(home()._label10.getObject());
        login l = host.current(login.class);
        l._edittext1.setText("reader");
        l._edittext2.setText("reader123");
        // The sign-in button is found by its text in the login window.
        host.click(find(l.getWindow().getDecorView(), v -> v instanceof Button && ((Button) v).getText().equals("ورود")));
        indexmory a = host.current(indexmory.class);
        assertEquals(" خوش آمدید سارا احمدی", getTextOfLatestToast());
        assertEquals("سارا احمدی", a._label10.getText());
        // The first back press only shows a toast asking to press again and keeps the screen open.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertEquals("..:: برای خروج یک بار دیگر تلاش کنید ::..", getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The second press closes it, leaving an empty stack.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertEquals(List.of(), host.stack);
    }

    /** An answer that is not JSON leaves the home screen up without a feed. */
    @Test
    public void unreadableAnswerLeavesHomeScreen() throws Exception {
        // An answer that is not JSON leaves the home screen with no rows.
        Host.siteAnswers("<html></html>");
        assertEquals(List.of(), ids(home()._scrollview2));
    }

    /** With the site down the home screen says so and opens nointernet. */
    @Test
    public void siteDownOpensNoInternet() throws Exception {
        // With the site down, startApp ends on nointernet after a toast saying the connection is
        // lost.
        Host.siteUp(false);
        host.startApp();
        assertEquals("اتصال اینترنت شما قطع می باشد", getTextOfLatestToast());
        host.current(nointernet.class);
    }
}
