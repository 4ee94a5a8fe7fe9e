/*
 * Loads each named layout into the main panel of an arshiv activity launched through Host and
 * checks that the number of top-level views matches the layout's asset file. In that file, a line
 * whose third pipe-separated column is "-" counts as a top-level view. A last check loads main1
 * and confirms that its designer script sizes the first view from the activity width and makes it
 * square.
 */
package ir.dormetor.mobah;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private static final String[] LAYOUTS = {"homepage", "slide", "slidemenu", "slidax", "titrnews", "newsmory",
            "titrpanel", "postsshows", "Sarchwp", "postcat", "main1", "loginn", "signup", "peroofil", "internet",
            "demo"};

    /** Every layout loads from its file with each view its designer script places. */
    @Test
    public void everyLayoutLoadsAndItsScriptPlacesItsViews() throws Exception {
        Host host = new Host();
        // arshiv is used only as a running activity whose _activity panel takes each layout in
        // turn; launch has already settled the looper.
        arshiv screen = (arshiv) host.launch(new Intent(Host.app(), arshiv.class));
        for (String layout : LAYOUTS) {
            // Clears the views of the previous layout, so the child count below covers only the
            // layout just loaded.
            screen._activity.RemoveAllViews();
            screen._activity.LoadLayout(layout, screen.activityBA);
            int roots = 0;
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    Host.app().getAssets().open(layout.toLowerCase())))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] col = line.split("\\|");
                    // A line such as "a|b| - |c" counts once because col[2] trims to "-"; a line
                    // with fewer than three columns adds zero.
                    roots += col.length > 2 && col[2].trim().equals("-") ? 1 : 0;
                }
            }
            assertEquals(layout, roots, screen._activity.getObject().getChildCount());
        }
        screen._activity.RemoveAllViews();
        screen._activity.LoadLayout("main1", screen.activityBA);
        View logo = screen._activity.getObject().getChildAt(0);
        int width = screen._activity.getWidth();
        // For a 720 px wide activity: 225 + 720 * 0.2 = 369. The int cast drops any fraction.
        assertEquals((int) (225 + width * 0.2), logo.getLayoutParams().width);
        assertEquals(logo.getLayoutParams().width, logo.getLayoutParams().height);
    }
}
