// Stand-in for the material circle progress library: an indeterminate android ProgressBar.
package de.donmanfred;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import anywheresoftware.b4a.objects.ViewWrapper;

public class MaterialCircleProgressWrapper extends ViewWrapper<ProgressBar> {
    private boolean circleBackgroundEnabled;
    private int progressStrokeWidth;
    private boolean showArrow;

    @Override
    protected ProgressBar createView(Context context) {
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        return bar;
    }

    /** The spinner takes the first colour. */
    public void setColors(int[] colors) {
        if (colors.length > 0) {
            getObject().setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    /** The plain ProgressBar has no circle background, stroke width or arrow: the values are only kept. */
    public void setCircleBackgroundEnabled(boolean enabled) {
        circleBackgroundEnabled = enabled;
    }

    public void setProgressStrokeWidth(int width) {
        progressStrokeWidth = width;
    }

    public void setShowArrow(boolean show) {
        showArrow = show;
    }
}
