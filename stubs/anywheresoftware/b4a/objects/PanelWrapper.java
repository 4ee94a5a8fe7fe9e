// Stand-in for the tool's runtime: a panel (BALayout, views at absolute positions) raising <eventname>_touch.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public static final int TOUCH_ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int TOUCH_ACTION_UP = MotionEvent.ACTION_UP;

    @Override
    protected ViewGroup createView(Context context) {
        return new BALayout(context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_touch")) {
            getObject().setOnTouchListener((v, e) -> {
                ba.raiseEvent(v, eventName + "_touch", e.getActionMasked(), e.getX(), e.getY());
                return true;
            });
        }
    }

    public void AddView(View view, int left, int top, int width, int height) {
        addView(getObject(), view, left, top, width, height);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /** A panel that has no size yet (not added to a parent) loads its layout at its activity's size. */
    public void LoadLayout(String layout, BA ba) throws Exception {
        boolean sized = getWidth() > 0 || getHeight() > 0;
        LayoutBuilder.loadLayout(layout, ba, getObject(), sized ? getWidth() : Common.PerXToCurrent(100, ba),
                sized ? getHeight() : Common.PerYToCurrent(100, ba));
    }

    /** A size given as MATCH_PARENT (the drawer's panels, a ScrollView's inner panel) is the parent's
     * until the panel has been laid out. */
    @Override
    public int getWidth() {
        return size(getObject(), true);
    }

    @Override
    public int getHeight() {
        return size(getObject(), false);
    }

    private static int size(View view, boolean width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int size = lp == null ? 0 : width ? lp.width : lp.height;
        if (size >= 0) {
            return size;
        }
        int actual = width ? view.getWidth() : view.getHeight();
        return actual > 0 || !(view.getParent() instanceof View) ? actual : size((View) view.getParent(), width);
    }
}
