/*
 * Positions a news title card inside panel7: a square image at the top right, a title label to its
 * left, and a row of three labels below. panel7's height is then fitted to that row, and panel8 is
 * given panel7's bounds. Each view reads coordinates set just before it, so the order matters.
 */
package ir.dormetor.mobah.designerscripts;

import android.view.View;

import java.util.Map;

public class LS_titrnews {

    public static void LS_general(anywheresoftware.b4a.BA ba, View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
double CW= (double) width;
double CH= (double) height;
views.get("panel7").vw.setTop((int)((CH)*(0)));
views.get("panel7").vw.setLeft((int)((CW)*(0.02)));
views.get("panel7").vw.setWidth((int)((CW)*(0.98)-(CW)*(0.02)));
views.get("imageview01").vw.setTop((int)((CH)*(0.01)));
// The width is 3% of CW plus 80 and the height copies it, giving a square: with CW 1000 it is 110
// by 110, with left 930 - 110 = 820.
views.get("imageview01").vw.setWidth((int)((CW)*(0.03)+80));
views.get("imageview01").vw.setHeight(views.get("imageview01").vw.getWidth());
views.get("imageview01").vw.setLeft((int)((CW)*(0.93)-(double)(views.get("imageview01").vw.getWidth())));
views.get("label02").vw.setTop((int)(views.get("imageview01").vw.getTop()));
views.get("label02").vw.setWidth((int)((views.get("imageview01").vw.getLeft())-(CW)*(0.05)));
// The height is the image's bottom minus 3% of CH: with CH 800 the image spans 8 to 118, so the
// title is 118 - 24 = 94 tall.
views.get("label02").vw.setHeight((int)((views.get("imageview01").vw.getTop()+views.get("imageview01").vw.getHeight())-(CH)*(0.03)));
views.get("label02").vw.setLeft((int)((CW)*(0.02)));
views.get("label01").vw.setTop((int)((views.get("label02").vw.getTop()+views.get("label02").vw.getHeight())+(CH)*(0.03)));
views.get("label01").vw.setWidth((int)((CW)*(0.02)+40));
views.get("label01").vw.setHeight(views.get("label01").vw.getWidth());
// label01 is right-aligned 1.5% of CW past the image's right edge: with CW 1000 that gives 930 -
// 60 + 15 = 885.
views.get("label01").vw.setLeft((int)((views.get("imageview01").vw.getLeft()+views.get("imageview01").vw.getWidth())-(double)(views.get("label01").vw.getWidth())+(CW)*(0.015)));
views.get("label03").vw.setTop((int)(views.get("label01").vw.getTop()));
views.get("label03").vw.setWidth((int)((CW)*(0.25)+50));
views.get("label03").vw.setHeight((int)((CH)*(0.03)+30));
// label03 ends where label01 begins, and label04 then fills leftward, its width being label03's
// left minus 2% of CH rather than CW.
views.get("label03").vw.setLeft((int)(views.get("label01").vw.getLeft()-(double)(views.get("label03").vw.getWidth())));
views.get("label04").vw.setTop((int)(views.get("label01").vw.getTop()));
views.get("label04").vw.setWidth((int)((views.get("label03").vw.getLeft())-(CH)*(0.02)));
views.get("label04").vw.setHeight(views.get("label03").vw.getHeight());
views.get("label04").vw.setLeft((int)((CW)*(0.02)));
// panel7's height is set only now because it wraps label04's bottom plus 1% of CH.
views.get("panel7").vw.setHeight((int)((views.get("label04").vw.getTop()+views.get("label04").vw.getHeight())+(CH)*(0.01)));
views.get("panel8").vw.setLeft((int)(views.get("panel7").vw.getLeft()));
// Left plus width minus left is just panel7's width, and together with the height below this makes
// panel8 overlay panel7, so these lines must follow panel7's height being set.
views.get("panel8").vw.setWidth((int)(views.get("panel7").vw.getLeft()+views.get("panel7").vw.getWidth())-views.get("panel7").vw.getLeft());
views.get("panel8").vw.setTop((int)(views.get("panel7").vw.getTop()));
views.get("panel8").vw.setHeight((int)((views.get("panel7").vw.getTop()+views.get("panel7").vw.getHeight())-views.get("panel7").vw.getTop()));
    }
}
