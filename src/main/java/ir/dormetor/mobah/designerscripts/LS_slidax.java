/*
 * Stacks three image views with identical bounds at the top of the parent and sizes a panel to
 * match them. Three small square buttons sit in a row near the panel's bottom edge, starting at
 * its horizontal middle. All image bounds derive from imageviewax1 and all button sizes from
 * button1, so those two must be set before the views that copy them.
 */
package ir.dormetor.mobah.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_slidax {

public static void LS_general(BA ba, View v, LayoutValues _lv, Map additionalData, Map<String, LayoutBuilder.ViewWrapperAndAnchor>_b4aviews, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_b4aviews);

_b4aviews.get("imageviewax1").vw.setTop((int)(_height*0.0));
// At height 1280 the images are 120+332.8, truncated to 452, tall and span the full width; the
// left evaluates to zero.
_b4aviews.get("imageviewax1").vw.setHeight((int)(120+_height*0.26));
_b4aviews.get("imageviewax1").vw.setWidth((int)(_width*1.0));
_b4aviews.get("imageviewax1").vw.setLeft((int)(_height*0.0));

_b4aviews.get("imageviewax2").vw.setTop((int)(_b4aviews.get("imageviewax1").vw.getTop()));

_b4aviews.get("imageviewax2").vw.setWidth((int)(_b4aviews.get("imageviewax1").vw.getWidth()));
_b4aviews.get("imageviewax2").vw.setHeight((int)(_b4aviews.get("imageviewax1").vw.getHeight()));

_b4aviews.get("imageviewax2").vw.setLeft((int)(_b4aviews.get("imageviewax1").vw.getLeft()));

_b4aviews.get("imageviewax3").vw.setTop((int)(_b4aviews.get("imageviewax1").vw.getTop()));

_b4aviews.get("imageviewax3").vw.setWidth((int)(_b4aviews.get("imageviewax1").vw.getWidth()));
_b4aviews.get("imageviewax3").vw.setHeight((int)(_b4aviews.get("imageviewax1").vw.getHeight()));

_b4aviews.get("imageviewax3").vw.setLeft((int)(_b4aviews.get("imageviewax1").vw.getLeft()));

_b4aviews.get("panelax").vw.setTop((int)(0.0+_height*0.0));

// The panel's width is imageviewax1's right edge, which is the full width because that view's left
// is zero; its height copies imageviewax3, which equals imageviewax1's.
_b4aviews.get("panelax").vw.setWidth((int)(_b4aviews.get("imageviewax1").vw.getLeft()+_b4aviews.get("imageviewax1").vw.getWidth()));
_b4aviews.get("panelax").vw.setHeight((int)(_b4aviews.get("imageviewax3").vw.getHeight()));

_b4aviews.get("panelax").vw.setLeft((int)(0.0*_width));

// button1 is a 4-by-4 square whose left is half the panel width, so the row begins at the center
// rather than being centered.
_b4aviews.get("button1").vw.setWidth((int)(4));
_b4aviews.get("button1").vw.setHeight((int)(_b4aviews.get("button1").vw.getWidth()));
_b4aviews.get("button1").vw.setLeft((int)(_b4aviews.get("panelax").vw.getWidth()/2.0));
// The bottom sits 1% of the height above the panel's bottom; at height 1280 the top is 452-4-12.8,
// truncated to 435.
_b4aviews.get("button1").vw.setTop((int)(_b4aviews.get("panelax").vw.getTop()+_b4aviews.get("panelax").vw.getHeight()-_b4aviews.get("button1").vw.getWidth()-_height*0.01));

_b4aviews.get("button2").vw.setWidth((int)(_b4aviews.get("button1").vw.getWidth()));
_b4aviews.get("button2").vw.setHeight((int)(_b4aviews.get("button1").vw.getWidth()));
// Each button starts one button width plus 1% of the parent width right of the previous one; at
// width 720 the lefts are 360, 371 and 382.
_b4aviews.get("button2").vw.setLeft((int)(_b4aviews.get("button1").vw.getLeft()+_b4aviews.get("button1").vw.getWidth()+0.01*_width));
_b4aviews.get("button2").vw.setTop((int)(_b4aviews.get("panelax").vw.getTop()+_b4aviews.get("panelax").vw.getHeight()-_b4aviews.get("button1").vw.getWidth()-_height*0.01));

_b4aviews.get("button3").vw.setWidth((int)(_b4aviews.get("button1").vw.getWidth()));
_b4aviews.get("button3").vw.setHeight((int)(_b4aviews.get("button1").vw.getWidth()));
_b4aviews.get("button3").vw.setLeft((int)(_b4aviews.get("button2").vw.getLeft()+_b4aviews.get("button1").vw.getWidth()+0.01*_width));
_b4aviews.get("button3").vw.setTop((int)(_b4aviews.get("panelax").vw.getTop()+_b4aviews.get("panelax").vw.getHeight()-_b4aviews.get("button1").vw.getWidth()-_height*0.01));

}
}
