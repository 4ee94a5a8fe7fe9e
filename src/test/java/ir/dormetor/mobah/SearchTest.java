/*
 * Robolectric tests of the search screen searchwp: paged results, rows with tags and images, the
 * paging arrows, the empty, no-hit, empty-answer and offline branches, and the header buttons.
 * Each test starts from open(), which goes through main and the home screen. The helpers then read
 * result rows out of the scroll panel and reduce each row to one comparable string.
 */
package ir.dormetor.mobah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final Host host;

    /**
     * JUnit builds a new instance for each test method, so every test gets its own Host.
     */
    public SearchTest() throws Exception {
        host = new Host();
    }

    /**
     * Every test reaches searchwp the way a user does: start the app, then tap the home screen's
     * imageview4.
     */
    private searchwp open() throws Exception {
        host.startApp();
        host.click(host.current(indexmory.class)._imageview4.getObject());
        return host.current(searchwp.class);
    }

    /**
     * The query goes into edittext1 and button1 runs the search.
     */
    private void search(searchwp s, String query) throws Exception {
        s._edittext1.setText(query);
        host.click(s._button1.getObject());
    }

    /**
     * Only ViewGroup children of the scroll panel count as result rows; any other direct child is
     * skipped.
     */
    private static List<ViewGroup> rows(searchwp s) {
        List<ViewGroup> rows = new ArrayList<>();
        ViewGroup list = s._scrollview3.getPanel().getObject();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ViewGroup) {
                rows.add((ViewGroup) list.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Joins id, title, type and slug: the third-to-last text, the first text, and the tags of the
     * last two children. The first hit below gives 18, its title, post and led-flasher.
     */
    private static String row(ViewGroup row) {
        List<String> t = Host.texts(row);
        int n = row.getChildCount();
        return t.get(t.size() - 3) + " " + t.get(0) + " " + row.getChildAt(n - 2).getTag() + " " + row.getChildAt(n - 1).getTag();
    }

    /**
     * Width in pixels of the bitmap shown in child 1, or -1 when that view holds no
     * BitmapDrawable.
     */
    private static int imageWidth(ViewGroup row) {
        ImageView image = (ImageView) row.getChildAt(1);
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() : -1;
    }

    /** A query lists the matching posts and products page by page, with their tags and images; a row opens its own post. */
    @Test
    public void searchListsResultsPageByPageAndOpensOne() throws Exception {
        searchwp s = open();
        search(s, "آموزش");
        List<ViewGroup> rows = rows(s);
        // Five hits spread over two pages give three rows here and two on page 2.
        assertEquals(3, rows.size());
        assertEquals("18 آموزش ساخت مدار چشمک زن post led-flasher", row(rows.get(0)));
        assertEquals("16 برگزاری کارگاه آموزشی رباتیک post robotics-workshop", row(rows.get(1)));
        // The first row's bitmap matches its view's width, while the second keeps a 96 px bitmap.
        assertEquals(rows.get(0).getChildAt(1).getLayoutParams().width, imageWidth(rows.get(0)));
        assertEquals(96, imageWidth(rows.get(1)));
        assertTrue(Host.texts(s._scrollview3.getObject()).contains(" صفحه 1 از 2  و  5 نتیجه پیدا شده . "));
        // On the first page only image3, which moves to the following page, is visible; image4
        // moves back.
        assertEquals(View.VISIBLE, s._image3.getObject().getVisibility());
        assertEquals(View.GONE, s._image4.getObject().getVisibility());

        host.click(s._image3.getObject());
        assertEquals(" صفحه بعدی : 2", ShadowToast.getTextOfLatestToast());
        rows = rows(s);
        assertEquals(2, rows.size());
        assertEquals("30 پک آموزشی آردوینو product product/arduino-kit", row(rows.get(1)));
        // The product row hides its image view entirely instead of leaving an empty one.
        assertEquals(View.GONE, rows.get(1).getChildAt(1).getVisibility());
        // On the last page the two arrows swap visibility.
        assertEquals(View.GONE, s._image3.getObject().getVisibility());
        assertEquals(View.VISIBLE, s._image4.getObject().getVisibility());

        host.click(s._image4.getObject());
        assertEquals(" صفحه قبلی : 1", ShadowToast.getTextOfLatestToast());
        rows = rows(s);
        // Back on page 1, the third row is again the hit with id 15.
        assertEquals("15 معرفی میکروکنترلر AVR post avr-intro", row(rows.get(2)));
        host.click(s._image3.getObject());
        // A new query starts over at page 1; this one fits on a single page with two hits.
        search(s, "اندروید");
        assertTrue(Host.texts(s._scrollview3.getObject()).contains(" صفحه 1 از 1  و  2 نتیجه پیدا شده . "));
        search(s, "آموزش");
        host.click(s._image3.getObject());
        // Page 2 starts with post 11. Tapping child 6 of its row stores id, type and slug in
        // main's statics and opens postshow with that post's text.
        host.click(rows(s).get(0).getChildAt(6));
        postshow p = host.current(postshow.class);
        assertEquals("11", main._idposttosend);
        assertEquals("post", main._typeposttypepage);
        assertEquals("welcome", main._nameslug);
        assertTrue(Host.texts(p).contains("به سایت خوش آمدید"));
    }

    /** An empty query sends nothing, no hits, an empty answer and a page hit are shown, enter searches, and a failed search gives up. */
    @Test
    public void searchBranches() throws Exception {
        searchwp s = open();
        // An empty query only toasts a prompt: no dialog opens and no rows are added.
        search(s, "");
        assertEquals("به دنبال چه مطلبی هستید", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, rows(s).size());

        s._edittext1.setText("zzz");
        // Pressing done on the keyboard runs the search, as the button does.
        s._edittext1.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.settle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("نتیجه ای برای جست و جوی پیدا نشد", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With no hits, a dialog shows and the query field is cleared.
        assertEquals("", s._edittext1.getText());
        assertEquals(0, rows(s).size());

        search(s, "جمعه");
        List<ViewGroup> rows = rows(s);
        assertEquals(1, rows.size());
        // A page hit keeps its slug exactly as the site sent it. A single hit leaves the next-page
        // arrow hidden.
        assertEquals("5 اطلاعیه page %d8%a7%d8%b7%d9%84%d8%a7%d8%b9%db%8c%d9%87", row(rows.get(0)));
        assertEquals(View.GONE, s._image3.getObject().getVisibility());

        // An empty answer from the site is handled like a search with no hits.
        Host.siteAnswers("");
        search(s, "آموزش");
        assertEquals("نتیجه ای برای جست و جوی پیدا نشد", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("", s._edittext1.getText());

        // Offline, the search toasts and leaves nointernet as the only screen on the stack.
        Host.siteUp(false);
        search(s, "آموزش");
        assertEquals("اتصال اینترنت شما قطع می باشد", ShadowToast.getTextOfLatestToast());
        host.current(nointernet.class);
        assertEquals(1, host.stack.size());
    }

    /** imageview1 goes home; imageview4 has main run its tosearch, which opens a fresh search screen. */
    @Test
    public void searchScreenButtons() throws Exception {
        // imageview1 on the search screen returns to the home screen.
        host.click(open()._imageview1.getObject());
        host.current(indexmory.class);

        searchwp first = open();
        List<String> shown = new ArrayList<>();
        // onScreen records each screen as it comes up. The order main, indexmory, searchwp shows
        // that the search restarts from main.
        host.onScreen = a -> shown.add(a.getClass().getSimpleName());
        host.click(first._imageview4.getObject());
        assertTrue(first.isFinishing());
        assertEquals(List.of("main", "indexmory", "searchwp"), shown);
        // The screen now in front is a new searchwp, not the one that is finishing.
        assertNotEquals(first, host.current(searchwp.class));
    }
}
