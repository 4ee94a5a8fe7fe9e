/*
 * Lays out a search screen for the given parent width and height. After every view is scaled by
 * the library's scale rate, a full-width header panel gets icons at both ends, and below it a
 * button and a text field share one row. A scroll view fills the rest of the height. Each view is
 * found by name in the map, and many coordinates read values that earlier lines set, so the
 * statements must stay in their order.
 */
package ir.dormetor.mobah.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_sarchwp {

/**
 * Every name looked up must be a key in _b4aviews; a missing key gives null, and the .vw access
 * then throws NullPointerException out of this method.
 */
public static void LS_general(BA ba, View v, LayoutValues _lv, Map additionalData, Map<String, LayoutBuilder.ViewWrapperAndAnchor>_b4aviews, int _width, int _height, float _scale) throws Exception{
// Scaling runs before the explicit placements, so each set call below overrides whatever scaleAll
// gave that property.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_b4aviews);

// imageview3 is hidden here but is still sized and placed further down, so showing it later puts
// it in its computed spot.
_b4aviews.get("imageview3").vw.setVisible(BA.parseBoolean("false"));
_b4aviews.get("panel1").vw.setTop((int)(_height*0.0));
_b4aviews.get("panel1").vw.setLeft((int)(_width*0.0));
_b4aviews.get("panel1").vw.setWidth((int)(_width*1.0-_width*0.0));

_b4aviews.get("imageview1").vw.setTop((int)(_height*0.02));
// This makes a square icon: at width 720 the side is 40+21.6, truncated to 61, and the left is
// 720-(61+21.6), truncated to 637, which leaves a 3% right margin.
_b4aviews.get("imageview1").vw.setWidth((int)(40+0.03*_width));
_b4aviews.get("imageview1").vw.setHeight((int)(_b4aviews.get("imageview1").vw.getWidth()));
_b4aviews.get("imageview1").vw.setLeft((int)(_width*1.0-(_b4aviews.get("imageview1").vw.getWidth()+0.03*_width)));

_b4aviews.get("imageview2").vw.setTop((int)(_height*0.01));
_b4aviews.get("imageview2").vw.setWidth((int)(110));
_b4aviews.get("imageview2").vw.setHeight((int)(70));
// imageview2 sits left of imageview1 with a gap of 6% of the width; at width 720 its left is
// 720-(110+61+43.2), truncated to 505.
_b4aviews.get("imageview2").vw.setLeft((int)(_width*1.0-(_b4aviews.get("imageview2").vw.getWidth()+_b4aviews.get("imageview1").vw.getWidth()+0.06*_width)));

_b4aviews.get("imageview4").vw.setTop((int)(_b4aviews.get("imageview1").vw.getTop()));
_b4aviews.get("imageview4").vw.setWidth((int)(40+0.03*_width));
_b4aviews.get("imageview4").vw.setHeight((int)(_b4aviews.get("imageview1").vw.getWidth()));
_b4aviews.get("imageview4").vw.setLeft((int)(0.03*_width));

_b4aviews.get("imageview3").vw.setTop((int)(_b4aviews.get("imageview1").vw.getTop()));
_b4aviews.get("imageview3").vw.setWidth((int)(40+0.03*_width));
_b4aviews.get("imageview3").vw.setHeight((int)(_b4aviews.get("imageview1").vw.getWidth()));
_b4aviews.get("imageview3").vw.setLeft((int)(_b4aviews.get("imageview4").vw.getWidth()+0.1*_width));

// Header height comes from imageview2's bottom alone plus 2% padding; at height 1280 that is
// 12+70+25.6, truncated to 107.
_b4aviews.get("panel1").vw.setHeight((int)(_b4aviews.get("imageview2").vw.getTop()+_b4aviews.get("imageview2").vw.getHeight()+_height*0.02));
_b4aviews.get("button1").vw.setTop((int)(_b4aviews.get("panel1").vw.getTop()+_b4aviews.get("panel1").vw.getHeight()+_height*0.01));
_b4aviews.get("button1").vw.setWidth((int)(60+0.15*_width));
_b4aviews.get("button1").vw.setHeight((int)(50+0.05*_height));
_b4aviews.get("button1").vw.setLeft((int)(0.98*_width-_b4aviews.get("button1").vw.getWidth()));


_b4aviews.get("edittext1").vw.setTop((int)(_b4aviews.get("button1").vw.getTop()));

// At width 720, button1 is 168 wide with its left at 537, so the field is 522 wide from left 7 and
// ends 8 short of the button.
_b4aviews.get("edittext1").vw.setWidth((int)(_b4aviews.get("button1").vw.getLeft()-0.02*_width));
_b4aviews.get("edittext1").vw.setHeight((int)(_b4aviews.get("button1").vw.getHeight()));

_b4aviews.get("edittext1").vw.setLeft((int)(_width*0.01));

// panel04 covers the whole parent.
_b4aviews.get("panel04").vw.setLeft((int)(_width*0.0));
_b4aviews.get("panel04").vw.setWidth((int)(_width*1.0-_width*0.0));
_b4aviews.get("panel04").vw.setTop((int)(_height*0.0));
_b4aviews.get("panel04").vw.setHeight((int)(1.0*_height-_height*0.0));

_b4aviews.get("scrollview3").vw.setLeft((int)(_width*0.0));
_b4aviews.get("scrollview3").vw.setWidth((int)(_width*1.0-_width*0.0));
// The scroll view starts at edittext1's bottom, and its height is whatever remains, so its bottom
// meets _height.
_b4aviews.get("scrollview3").vw.setTop((int)(_b4aviews.get("edittext1").vw.getTop()+_b4aviews.get("edittext1").vw.getHeight()));
_b4aviews.get("scrollview3").vw.setHeight((int)(1.0*_height-(_b4aviews.get("edittext1").vw.getTop()+_b4aviews.get("edittext1").vw.getHeight())));

}
}
