/*
 * Robolectric tests that drive the app's screens through Host. They cover three things: a failed
 * start that lands on nointernet and recovers, the sizes and positions that designer scripts give
 * three layout screens, and screens that only need to open.
 */
package ir.dormetor.mobah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** A failed request opens nointernet; its retry button starts over from main to the home screen. */
    @Test
    public void noInternetRetries() throws Exception {
        Host host = new Host();
        // The site is down before startApp, so the first request fails and the app shows
        // nointernet instead of the home screen.
        Host.siteUp(false);
        host.startApp();
        nointernet screen = host.current(nointernet.class);
        assertTrue(Host.texts(screen).contains("تلاش دوباره"));
        // The site must be back up before the click, or the retry would fail and return to
        // nointernet.
        Host.siteUp(true);
        // The retry button is the third child of the layout's first child, so reordering that
        // layout breaks this path.
        host.click(((ViewGroup) screen.layout.getChildAt(0)).getChildAt(2));
        host.current(indexmory.class);
        assertTrue(screen.isFinishing());
    }

    /** signup, profile and demoapp load their layouts, placed by their designer scripts. */
    @Test
    public void layoutScreensArePlacedByTheirScripts() throws Exception {
        Host host = new Host();
        signup s = (signup) host.launch(new Intent(Host.app(), signup.class));
        int width = s.layout.getWidth();
        View label2 = s.layout.getChildAt(0);
        // Example: at a width of 400 px, label2 is 80 + 60 = 140 px wide and its left edge is 380
        // − 140 = 240 px, so its right edge sits at 95% of the width.
        assertEquals((int) (80 + 0.15 * width), label2.getLayoutParams().width);
        assertEquals((int) (0.95 * width) - label2.getLayoutParams().width, label2.getLeft());
        profile p = (profile) host.launch(new Intent(Host.app(), profile.class));
        // This width was read from signup, so the check assumes profile is laid out at the same
        // screen width.
        assertEquals((int) (width * 0.44), p.layout.getChildAt(10).getLayoutParams().width);
        demoapp d = (demoapp) host.launch(new Intent(Host.app(), demoapp.class));
        View button1 = d.layout.getChildAt(1);
        // button1 spans the full width and sits on the bottom edge, and child 0 fills the height
        // above it.
        assertEquals(width, button1.getWidth());
        assertEquals(d.layout.getHeight(), button1.getBottom());
        assertEquals(button1.getTop(), d.layout.getChildAt(0).getHeight());
    }

    /** The shop icon on the home screen opens sabadshop; arshiv opens as a plain screen. */
    @Test
    public void plainScreensOpen() throws Exception {
        Host host = new Host();
        host.startApp();
        host.click(host.current(indexmory.class)._imageview3.getObject());
        // sabadshop's layout is left with no children.
        assertEquals(0, host.current(sabadshop.class).layout.getChildCount());
        host.launch(new Intent(Host.app(), arshiv.class));
        host.current(arshiv.class);
    }
}
