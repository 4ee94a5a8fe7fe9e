/*
 * Exercises the feed reader in newsiran against the stub site. listview1 lists the sources;
 * picking one fetches its feed and fills scrollview04 with one row per item, where child 1 is the
 * title, 2 the image, 3 the date, 4 the open button and 5 the share button. Clicking a title or
 * date opens the item in webview04, clicking an image opens pnelzirimag1, and imageview1 steps
 * back one level at a time toward home. Each test builds its own Host, so a fresh site and reset
 * statics come with it.
 */
package ir.dormetor.mobah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RssTest {
    private final Host host;

    public RssTest() throws Exception {
        host = new Host();
    }

    /**
     * label14 in the home drawer opens the source list, not a feed.
     */
    private newsiran open() throws Exception {
        host.startApp();
        host.click(host.current(indexmory.class)._label14.getObject());
        return host.current(newsiran.class);
    }

    private void pick(newsiran n, int position) throws Exception {
        ListView list = n._listview1.getObject();
        // The row view comes from the adapter itself, and position is passed as both position and
        // id. performItemClick bypasses Host.click, so settle is called here.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        host.settle();
    }

    private static List<ViewGroup> rows(newsiran n) {
        // Every child of the panel must be a ViewGroup; any other child would fail the cast.
        List<ViewGroup> rows = new ArrayList<>();
        ViewGroup panel = n._scrollview04.getPanel().getObject();
        for (int i = 0; i < panel.getChildCount(); i++) {
            rows.add((ViewGroup) panel.getChildAt(i));
        }
        return rows;
    }

    private static String text(ViewGroup row, int child) {
        return ((TextView) row.getChildAt(child)).getText().toString();
    }

    /**
     * B4A wrappers hide the view behind getObject, so the cast reads its visibility.
     */
    private static int visibility(anywheresoftware.b4a.objects.ViewWrapper<?> view) {
        return ((View) view.getObject()).getVisibility();
    }

    /** Picking a source downloads its feed and lists its items; a row's buttons open and share the item's link. */
    @Test
    public void pickingASourceListsItsFeed() throws Exception {
        newsiran n = open();
        // The list must hold all 22 sources, including the store entry at position 0.
        assertEquals(22, n._listview1.getObject().getCount());
        pick(n, 1);
        List<ViewGroup> rows = rows(n);
        // Source 1 gives eight items; the source list is hidden and the rows are shown.
        assertEquals(8, rows.size());
        assertEquals(View.GONE, visibility(n._listview1));
        assertEquals(View.VISIBLE, visibility(n._scrollview04));
        ViewGroup first = rows.get(0);
        assertEquals("آموزش ساخت مدار چشمک زن", text(first, 1));
        assertEquals("Sat, 18 May 2024 10:15:00 +0000", text(first, 3));
        // The image view's tag keeps the thumbnail URL taken from the item.
        assertEquals("http://www.news.example/wordpress/thumb-18-300x300.png", first.getChildAt(2).getTag());
        // The third item has no image, so its image view is hidden.
        assertEquals(View.GONE, rows.get(2).getChildAt(2).getVisibility());
        // A row's layout is placed at the screen's size (720x1280): the title 0.96 of the width, buttons 86 px.
        assertEquals(691, first.getChildAt(1).getWidth());
        // At 0.96 of 720 px the title is 691.2 wide, truncated to 691.
        assertEquals(119, first.getChildAt(1).getHeight());
        assertEquals(86, first.getChildAt(4).getWidth());

        // The open button starts a view intent for the item's link; the chooser comes from the
        // share button.
        host.click(first.getChildAt(4));
        Intent view = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.news.example/?p=18", view.getDataString());
        host.click(first.getChildAt(5));
        Intent chooser = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text begins with a newline, then the title, and contains the link on its own
        // line.
        assertTrue(shared, shared.startsWith("\nآموزش ساخت مدار چشمک زن\n") && shared.contains("\nhttp://www.news.example/?p=18\n"));
    }

    /** The drawer's site feed opens straight away; an item shows its text and its image, and imageview1 steps back to home. */
    @Test
    public void siteFeedShowsDetailsAndStepsBack() throws Exception {
        host.startApp();
        // label12 opens the site's own feed directly, with no source to pick, so the list is
        // already hidden.
        host.click(host.current(indexmory.class)._label12.getObject());
        newsiran n = host.current(newsiran.class);
        ViewGroup first = rows(n).get(0);
        assertEquals(8, rows(n).size());
        assertEquals(View.GONE, visibility(n._listview1));

        // Clicking the title swaps the rows for the reader web view holding the item's
        // description.
        host.click(first.getChildAt(1));
        assertEquals(View.VISIBLE, visibility(n._webview04));
        assertEquals(View.GONE, visibility(n._scrollview04));
        String html = shadowOf(n._webview04.getObject()).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains(">در این آموزش یک مدار چشمک زن ساده با آی سی 555 می سازیم."));
        host.click(n._imageview1.getObject());
        assertEquals(View.VISIBLE, visibility(n._scrollview04));
        assertEquals(View.GONE, visibility(n._webview04));
        // The date label opens the same reader as the title.
        host.click(first.getChildAt(3));
        assertEquals(View.VISIBLE, visibility(n._webview04));
        host.click(n._imageview1.getObject());

        // Clicking the image shows the full-size image panel with the 300 px bitmap.
        host.click(first.getChildAt(2));
        ImageView full = n._imageviewrss2.getObject();
        assertEquals(View.VISIBLE, visibility(n._pnelzirimag1));
        assertEquals(300, ((BitmapDrawable) full.getDrawable()).getBitmap().getWidth());
        // One press closes the image panel and shows the rows again.
        host.click(n._imageview1.getObject());
        assertEquals(View.GONE, visibility(n._pnelzirimag1));
        assertEquals(View.VISIBLE, visibility(n._scrollview04));
        // Two further presses bring the source list back.
        host.click(n._imageview1.getObject());
        host.click(n._imageview1.getObject());
        assertEquals(View.VISIBLE, visibility(n._listview1));
        assertEquals(View.GONE, visibility(n._scrollview04));
        // A last press leaves newsiran for the home activity.
        host.click(n._imageview1.getObject());
        host.current(indexmory.class);
    }

    /** Markup in a feed item's description shows as text in the reader, not as part of its page. */
    @Test
    public void descriptionMarkupShowsAsText() throws Exception {
        host.startApp();
        // Every request now gets this one-item feed, whose description wraps markup in a CDATA
        // section.
        Host.siteAnswers("<rss><channel><title>T</title><item><title>A</title><link>http://x.example/a</link>"
                + "<pubDate>Sat, 18 May 2024</pubDate><description><![CDATA[<p>Hi <b>you</b></p>]]></description></item></channel></rss>");
        host.click(host.current(indexmory.class)._label12.getObject());
        newsiran n = host.current(newsiran.class);
        // Labels 1 (title) and 3 (date) both open the reader, and both must show the same escaped
        // text.
        for (int label : new int[] {1, 3}) {
            host.click(rows(n).get(0).getChildAt(label));
            String html = shadowOf(n._webview04.getObject()).getLastLoadDataWithBaseURL().data;
            // The whole description, CDATA markers included, arrives HTML-escaped inside the body,
            // so none of it becomes page markup.
            assertTrue(html, html.contains("'>&lt;![CDATA[&lt;p&gt;Hi &lt;b&gt;you&lt;/b&gt;&lt;/p&gt;]]&gt;</body>"));
            host.click(n._imageview1.getObject());
        }
    }

    /** The store entry opens the store page in the browser; a source that cannot be fetched sends the user to the no-internet screen. */
    @Test
    public void storeEntryAndFailedFeed() throws Exception {
        newsiran n = open();
        // Position 0 opens the store page as a browser intent, and the source list stays with no
        // rows.
        pick(n, 0);
        assertEquals("https://cafebazaar.ir/app/example.news.app/", host.external.get(host.external.size() - 1).getDataString());
        assertEquals(View.VISIBLE, visibility(n._listview1));
        assertEquals(0, rows(n).size());

        // Position 9 cannot be fetched, which brings a toast and the no-internet screen.
        pick(n, 9);
        assertEquals("اتصال اینترنت شما قطع می باشد", ShadowToast.getTextOfLatestToast());
        host.current(nointernet.class);
        // Only nointernet stays on the stack, so the home and reader activities have finished.
        assertEquals(1, host.stack.size());
    }
}
