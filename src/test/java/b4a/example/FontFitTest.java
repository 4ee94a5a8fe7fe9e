/*
 * Tests every _autofit method of kbchangefontbyobject by reflection, under Robolectric native
 * graphics so text is measured with real font metrics. setUp builds an activity, a BA and a parent
 * layout and initializes the fitter; view makes a wrapper of the type a method takes, holding text
 * or a hint at 50 sp in a box 150 pixels wide. The fitted size is read back in sp and checked with
 * StringUtils' wrapped-text height: it must be the largest size that still fits the box, and a
 * capped call must stop at the cap. A second test covers empty text, a missing hint, a cap below 1
 * and a box too short for any size.
 */
package b4a.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;

/**
 * NATIVE mode measures text with real fonts; both the fit and its check depend on those heights.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontFitTest {
    private static final String TEXT = "Aa Bb Cc Dd Ee Ff";
    private BA ba;
    private BALayout parent;
    /**
     * Initialized in setUp with a fresh BA before each test.
     */
    private final kbchangefontbyobject fit = new kbchangefontbyobject();

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ba = new BA(activity, null, null, "ir.dormetor.mobah", "ir.dormetor.mobah.main");
        parent = new BALayout(activity);
        fit._initialize(ba);
    }

    /**
     * The wrapper type is the method's first parameter type, built by its public no-argument
     * constructor; hint chooses setHint over setText so hint fitters get input.
     */
    private TextViewWrapper<?> view(Class<?> type, boolean hint, String text, int height) throws Exception {
        TextViewWrapper<?> w = (TextViewWrapper<?>) type.getConstructor().newInstance();
        w.Initialize(ba, "v");
        TextView tv = w.getObject();
        if (hint) {
            tv.setHint(text);
        } else {
            tv.setText(text);
        }
        // setTextSize(float) is in sp, so every view starts at 50 sp, the size the edge cases
        // expect to remain.
        tv.setTextSize(50);
        // At 150 pixels wide the text wraps, and height is the box the fit must fill.
        ViewWrapper.addView(parent, tv, 0, 0, 150, height);
        return w;
    }

    private static int size(TextView tv) {
        // Converts the pixel size back to sp and rounds; at a scaledDensity of 2, 40 px reads as
        // 20.
        return Math.round(tv.getTextSize() / tv.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Sets the view to size, then measures the wrapped height of its text, or of its hint when the
     * text is empty; the view keeps that size afterwards.
     */
    private static int measured(TextView tv, int size) {
        tv.setTextSize(size);
        return new StringUtils().MeasureMultilineTextHeight(tv, tv.getText().length() > 0 ? tv.getText() : tv.getHint());
    }

    /**
     * Two-parameter fitters also take a size cap, so they get cap and the others only the wrapper.
     */
    private void call(Method m, TextViewWrapper<?> w, int cap) throws Exception {
        if (m.getParameterCount() == 2) {
            m.invoke(fit, w, cap);
        } else {
            m.invoke(fit, w);
        }
    }

    /** Every fit, text and hint, unbounded and capped, grows the size until the wrapped text fills the height. */
    @Test
    public void everyFitFillsTheHeight() throws Exception {
        int fits = 0;
        for (Method m : kbchangefontbyobject.class.getDeclaredMethods()) {
            // Only methods whose names start with _autofit are exercised.
            if (!m.getName().startsWith("_autofit")) {
                continue;
            }
            fits++;
            TextViewWrapper<?> w = view(m.getParameterTypes()[0], m.getName().contains("hint"), TEXT, 60);
            // A cap of 1000 lies far above any size fitting 60 px, so capped variants behave as
            // unbounded here.
            call(m, w, 1000);
            TextView tv = w.getObject();
            int s = size(tv);
            // s must fit and s + 1 must overflow: if 14 measured 58 px and 15 measured 63 px, only
            // 14 passes.
            assertTrue(m.getName() + " at " + s, measured(tv, s) <= 60 && measured(tv, s + 1) > 60);
            if (m.getParameterCount() == 2) {
                // measured left the view at s + 1, so a cap of 4 must bring it down to exactly 4.
                call(m, w, 4);
                assertEquals(m.getName(), 4, size(tv));
            }
        }
        // Pins the number of fitters; adding or removing an _autofit method changes it.
        assertEquals(16, fits);
    }

    /** Empty text or hint and a cap below 1 leave the size; text overflowing even at size 1 steps back to 0. */
    @Test
    public void edgeCasesOfTheFit() throws Exception {
        TextViewWrapper<?> empty = view(LabelWrapper.class, false, "", 60);
        // Empty text gives nothing to fit, so the size stays at 50.
        fit._autofitlabeltext((LabelWrapper) empty);
        assertEquals(50, size(empty.getObject()));
        EditTextWrapper noHint = (EditTextWrapper) view(EditTextWrapper.class, false, TEXT, 60);
        // The view has text but no hint, so the hint fitter keeps 50.
        fit._autofitedittexthintmax(noHint, 20);
        assertEquals(50, size(noHint.getObject()));
        LabelWrapper label = (LabelWrapper) view(LabelWrapper.class, false, TEXT, 60);
        // A cap of 0 is below 1 and leaves the size at 50.
        fit._autofitlabeltextmax(label, 0);
        assertEquals(50, size(label.getObject()));
        // At 1 px high even size 1 overflows, so the fit steps back to 0.
        label.setHeight(1);
        fit._autofitlabeltextmax(label, 20);
        assertEquals(0, size(label.getObject()));
    }
}
