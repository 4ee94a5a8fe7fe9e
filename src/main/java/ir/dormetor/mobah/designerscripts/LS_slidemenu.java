/*
 * Lays out a vertical slide menu for the width and height it is given. After the library's 0.3
 * scale pass, it pins a first icon near the top right with a label to its left, then stacks
 * further rows below: icon-and-label pairs, with full-width labels between some of them. Each
 * row's top is read back from the bottom of the row above plus 4% of the height, and later pairs
 * copy the first pair's width, height and left. The statements must therefore run in this order,
 * since a line moved above the one it reads from would pick up a value not yet placed here.
 */
package ir.dormetor.mobah.designerscripts;

import android.view.View;

import java.util.Map;

public class LS_slidemenu {

    public static void LS_general(anywheresoftware.b4a.BA ba, View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        // The rate is set before scaleAll runs, and any size or position that pass gives these
        // views is overwritten below wherever a setter touches the same property.
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
double CW= (double) width;
double CH= (double) height;
// Every name passed to views.get must be a key in the map, because an absent name gives null and
// the .vw access throws, stopping the rest of the layout.
views.get("imageview11").vw.setTop((int)((CH)*(0.02)));
// The icon's width is set before its left because the left is derived from it.
views.get("imageview11").vw.setWidth((int)(30+6));
views.get("imageview11").vw.setHeight((int)(30+6));
// This puts the icon's right edge at 90% of CW, so with CW 1000 the 36-pixel icon gets left 864
// and ends at 900.
views.get("imageview11").vw.setLeft((int)((CW)*(0.9)-(double)(views.get("imageview11").vw.getWidth())));
views.get("label11").vw.setTop((int)(views.get("imageview11").vw.getTop()));
// The added and subtracted icon widths cancel, leaving the icon's left minus 2% of CW: with CW
// 1000 that is 864 - 20 = 844, so the label, which starts at 10, runs to 854, ten pixels short of
// the icon.
views.get("label11").vw.setWidth((int)((views.get("imageview11").vw.getLeft()+views.get("imageview11").vw.getWidth())-views.get("imageview11").vw.getWidth()-(CW)*(0.02)));
// The height is 2% of CH plus 35, which is 51 for CH 800, taller than the 36-pixel icon that
// shares its top.
views.get("label11").vw.setHeight((int)(((CH)*(0.02))+35));
views.get("label11").vw.setLeft((int)((CW)*(0.01)));
// From here on, rows copy their size and left from the first pair and take their top from the view
// above, so changing imageview11 or label11 moves every later icon and label.
views.get("imageview12").vw.setTop((int)((views.get("label11").vw.getTop()+views.get("label11").vw.getHeight())+(CH)*(0.04)));
views.get("imageview12").vw.setWidth((int)(views.get("imageview11").vw.getWidth()));
views.get("imageview12").vw.setHeight((int)(views.get("imageview11").vw.getHeight()));
views.get("imageview12").vw.setLeft((int)(views.get("imageview11").vw.getLeft()));
views.get("label12").vw.setTop((int)(views.get("imageview12").vw.getTop()));
views.get("label12").vw.setWidth((int)(views.get("label11").vw.getWidth()));
views.get("label12").vw.setHeight((int)(views.get("label11").vw.getHeight()));
views.get("label12").vw.setLeft((int)(views.get("label11").vw.getLeft()));
// Only top, left and width are set for the full-width labels, so their height stays as it was
// after the scale pass.
views.get("label31").vw.setTop((int)((views.get("label12").vw.getTop()+views.get("label12").vw.getHeight())+(CH)*(0.04)));
views.get("label31").vw.setLeft((int)((CW)*(0)));
views.get("label31").vw.setWidth((int)((CW)*(1)-(CW)*(0)));
// label32 gets the same top and span as label31, so the two occupy the same place, and the next
// row is measured from label32's bottom rather than label31's.
views.get("label32").vw.setTop((int)((views.get("label12").vw.getTop()+views.get("label12").vw.getHeight())+(CH)*(0.04)));
views.get("label32").vw.setLeft((int)((CW)*(0)));
views.get("label32").vw.setWidth((int)((CW)*(1)-(CW)*(0)));
views.get("label13").vw.setTop((int)((views.get("label32").vw.getTop()+views.get("label32").vw.getHeight())+(CH)*(0.04)));
views.get("label13").vw.setWidth((int)(views.get("label12").vw.getWidth()));
views.get("label13").vw.setLeft((int)(views.get("label12").vw.getLeft()));
views.get("label13").vw.setHeight((int)(views.get("label12").vw.getHeight()));
views.get("imageview13").vw.setTop((int)(views.get("label13").vw.getTop()));
views.get("imageview13").vw.setWidth((int)(views.get("imageview12").vw.getWidth()));
views.get("imageview13").vw.setHeight((int)(views.get("imageview12").vw.getHeight()));
views.get("imageview13").vw.setLeft((int)(views.get("imageview12").vw.getLeft()));
views.get("label33").vw.setTop((int)((views.get("label13").vw.getTop()+views.get("label13").vw.getHeight())+(CH)*(0.04)));
views.get("label33").vw.setLeft((int)((CW)*(0)));
views.get("label33").vw.setWidth((int)((CW)*(1)-(CW)*(0)));
views.get("label14").vw.setTop((int)((views.get("label33").vw.getTop()+views.get("label33").vw.getHeight())+(CH)*(0.04)));
views.get("label14").vw.setWidth((int)(views.get("label12").vw.getWidth()));
views.get("label14").vw.setLeft((int)(views.get("label12").vw.getLeft()));
views.get("label14").vw.setHeight((int)(views.get("label12").vw.getHeight()));
views.get("imageview14").vw.setTop((int)(views.get("label14").vw.getTop()));
views.get("imageview14").vw.setWidth((int)(views.get("imageview12").vw.getWidth()));
views.get("imageview14").vw.setHeight((int)(views.get("imageview12").vw.getHeight()));
views.get("imageview14").vw.setLeft((int)(views.get("imageview12").vw.getLeft()));
views.get("label34").vw.setTop((int)((views.get("label14").vw.getTop()+views.get("label14").vw.getHeight())+(CH)*(0.04)));
views.get("label34").vw.setLeft((int)((CW)*(0)));
views.get("label34").vw.setWidth((int)((CW)*(1)-(CW)*(0)));
views.get("label15").vw.setTop((int)((views.get("label34").vw.getTop()+views.get("label34").vw.getHeight())+(CH)*(0.04)));
views.get("label15").vw.setWidth((int)(views.get("label12").vw.getWidth()));
views.get("label15").vw.setLeft((int)(views.get("label12").vw.getLeft()));
views.get("label15").vw.setHeight((int)(views.get("label12").vw.getHeight()));
views.get("imageview15").vw.setTop((int)(views.get("label15").vw.getTop()));
views.get("imageview15").vw.setWidth((int)(views.get("imageview12").vw.getWidth()));
views.get("imageview15").vw.setHeight((int)(views.get("imageview12").vw.getHeight()));
views.get("imageview15").vw.setLeft((int)(views.get("imageview12").vw.getLeft()));
// label17 is placed before label16 and label16 reads label17's top, so label17's block must stay
// above label16's.
views.get("label17").vw.setTop((int)((views.get("label15").vw.getTop()+views.get("label15").vw.getHeight())+(CH)*(0.04)));
views.get("label17").vw.setWidth((int)(views.get("label12").vw.getWidth()));
views.get("label17").vw.setLeft((int)(views.get("label12").vw.getLeft()));
views.get("label17").vw.setHeight((int)(views.get("label12").vw.getHeight()));
views.get("imageview17").vw.setTop((int)(views.get("label17").vw.getTop()));
views.get("imageview17").vw.setWidth((int)(views.get("imageview12").vw.getWidth()));
views.get("imageview17").vw.setHeight((int)(views.get("imageview12").vw.getHeight()));
views.get("imageview17").vw.setLeft((int)(views.get("imageview12").vw.getLeft()));
views.get("label16").vw.setTop((int)((views.get("label17").vw.getTop()+views.get("label17").vw.getHeight())+(CH)*(0.04)));
views.get("label16").vw.setWidth((int)(views.get("label12").vw.getWidth()));
views.get("label16").vw.setLeft((int)(views.get("label12").vw.getLeft()));
views.get("label16").vw.setHeight((int)(views.get("label12").vw.getHeight()));
views.get("imageview16").vw.setTop((int)(views.get("label16").vw.getTop()));
views.get("imageview16").vw.setWidth((int)(views.get("imageview12").vw.getWidth()));
views.get("imageview16").vw.setHeight((int)(views.get("imageview12").vw.getHeight()));
views.get("imageview16").vw.setLeft((int)(views.get("imageview12").vw.getLeft()));
    }
}
