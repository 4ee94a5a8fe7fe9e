/*
 * Checks under Robolectric that Assistant_Scroll.scroll gives a TextView a
 * ScrollingMovementMethod: a twenty-line label is measured and laid out at 200 by 60 pixels so its
 * text is taller than the view, and a down key press must then move it off the top.
 */
package Assistant.Scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android classes, so text layout and key handling run in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantScrollTest {

    /** A label given scroll() scrolls the text that overflows its height. */
    @Test
    public void labelScrollsItsOverflowingText() {
        // A real activity gives the label a context and a window to sit in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView label = new TextView(activity);
        label.setText("1\n2\n3\n4\n5\n6\n7\n8\n9\n10\n11\n12\n13\n14\n15\n16\n17\n18\n19\n20");
        activity.setContentView(label, new FrameLayout.LayoutParams(200, 60));
        // Exact measure and layout passes fix the height at 60 px; without them the label has no
        // text Layout and a height of 0.
        label.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        label.layout(0, 0, 200, 60);
        new Assistant_Scroll().scroll(label);
        assertTrue(label.getMovementMethod() instanceof ScrollingMovementMethod);
        // The text layout is taller than the 60-px view, so there is something to scroll.
        assertTrue(label.getLayout().getHeight() > label.getHeight());
        assertEquals(0, label.getScrollY());
        // The key goes to the label's movement method, which moves the scroll position below the
        // top.
        label.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(label.getScrollY() > 0);
    }
}
