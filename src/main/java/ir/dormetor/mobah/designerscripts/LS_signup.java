/*
 * Lays out a form of five label and field rows, with a button centered below them, for the given
 * parent size. label2 is sized and right-aligned first. Every other label copies label2's width,
 * height and left and stacks under the previous label with a gap of 3% of the height. Each edit
 * text shares its label's top and spans from 5% of the width to label2's left. Later views read
 * values set earlier, so the statements depend on their order.
 */
package ir.dormetor.mobah.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_signup {

/**
 * Each name must be a key in _b4aviews; a missing one yields null, and the .vw access throws
 * NullPointerException.
 */
public static void LS_general(BA ba, View v, LayoutValues _lv, Map additionalData, Map<String, LayoutBuilder.ViewWrapperAndAnchor>_b4aviews, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_b4aviews);

_b4aviews.get("label2").vw.setTop((int)(_height*0.03));
_b4aviews.get("label2").vw.setWidth((int)(80+0.15*_width));
// At height 1280, label2's top is 38 (38.4 truncated) and its height is 40+38.4, truncated to 78.
_b4aviews.get("label2").vw.setHeight((int)(40+_height*0.03));
_b4aviews.get("label2").vw.setLeft((int)(0.95*_width-_b4aviews.get("label2").vw.getWidth()));

_b4aviews.get("edittext1").vw.setTop((int)(_b4aviews.get("label2").vw.getTop()));

// Field spans from 5% of the width to label2's left. At width 720 that is 496-36=460 wide
// starting at 36, so its right edge lands exactly on label2's left.
_b4aviews.get("edittext1").vw.setWidth((int)(_b4aviews.get("label2").vw.getLeft()-0.05*_width));
_b4aviews.get("edittext1").vw.setHeight((int)(_b4aviews.get("label2").vw.getHeight()));

_b4aviews.get("edittext1").vw.setLeft((int)(0.05*_width));

// Each label's top is the previous top plus the previous height plus 3%; at height 1280 that gives
// 154, then 270, 386 and 502, one row every 116.
_b4aviews.get("label3").vw.setTop((int)(_b4aviews.get("label2").vw.getTop()+_b4aviews.get("label2").vw.getHeight()+_height*0.03));
_b4aviews.get("label3").vw.setWidth((int)(_b4aviews.get("label2").vw.getWidth()));
_b4aviews.get("label3").vw.setHeight((int)(_b4aviews.get("label2").vw.getHeight()));
_b4aviews.get("label3").vw.setLeft((int)(_b4aviews.get("label2").vw.getLeft()));

_b4aviews.get("edittext2").vw.setTop((int)(_b4aviews.get("label3").vw.getTop()));

_b4aviews.get("edittext2").vw.setWidth((int)(_b4aviews.get("label2").vw.getLeft()-0.05*_width));
_b4aviews.get("edittext2").vw.setHeight((int)(_b4aviews.get("label2").vw.getHeight()));

// The later fields take edittext1's left instead of recomputing 5%, so all fields share one left
// edge.
_b4aviews.get("edittext2").vw.setLeft((int)(_b4aviews.get("edittext1").vw.getLeft()));

_b4aviews.get("label4").vw.setTop((int)(_b4aviews.get("label3").vw.getTop()+_b4aviews.get("label3").vw.getHeight()+_height*0.03));
_b4aviews.get("label4").vw.setWidth((int)(_b4aviews.get("label2").vw.getWidth()));
_b4aviews.get("label4").vw.setHeight((int)(_b4aviews.get("label2").vw.getHeight()));
_b4aviews.get("label4").vw.setLeft((int)(_b4aviews.get("label2").vw.getLeft()));

_b4aviews.get("edittext3").vw.setTop((int)(_b4aviews.get("label4").vw.getTop()));

_b4aviews.get("edittext3").vw.setWidth((int)(_b4aviews.get("label2").vw.getLeft()-0.05*_width));
_b4aviews.get("edittext3").vw.setHeight((int)(_b4aviews.get("label2").vw.getHeight()));

_b4aviews.get("edittext3").vw.setLeft((int)(_b4aviews.get("edittext1").vw.getLeft()));

_b4aviews.get("label5").vw.setTop((int)(_b4aviews.get("label4").vw.getTop()+_b4aviews.get("label4").vw.getHeight()+_height*0.03));
_b4aviews.get("label5").vw.setWidth((int)(_b4aviews.get("label2").vw.getWidth()));
_b4aviews.get("label5").vw.setHeight((int)(_b4aviews.get("label2").vw.getHeight()));
_b4aviews.get("label5").vw.setLeft((int)(_b4aviews.get("label2").vw.getLeft()));

_b4aviews.get("edittext4").vw.setTop((int)(_b4aviews.get("label5").vw.getTop()));

_b4aviews.get("edittext4").vw.setWidth((int)(_b4aviews.get("label2").vw.getLeft()-0.05*_width));
_b4aviews.get("edittext4").vw.setHeight((int)(_b4aviews.get("label2").vw.getHeight()));

_b4aviews.get("edittext4").vw.setLeft((int)(_b4aviews.get("edittext1").vw.getLeft()));

_b4aviews.get("label6").vw.setTop((int)(_b4aviews.get("label5").vw.getTop()+_b4aviews.get("label5").vw.getHeight()+_height*0.03));
_b4aviews.get("label6").vw.setWidth((int)(_b4aviews.get("label2").vw.getWidth()));
_b4aviews.get("label6").vw.setHeight((int)(_b4aviews.get("label2").vw.getHeight()));
_b4aviews.get("label6").vw.setLeft((int)(_b4aviews.get("label2").vw.getLeft()));

_b4aviews.get("edittext5").vw.setTop((int)(_b4aviews.get("label6").vw.getTop()));

_b4aviews.get("edittext5").vw.setWidth((int)(_b4aviews.get("label2").vw.getLeft()-0.05*_width));
_b4aviews.get("edittext5").vw.setHeight((int)(_b4aviews.get("label2").vw.getHeight()));

_b4aviews.get("edittext5").vw.setLeft((int)(_b4aviews.get("edittext1").vw.getLeft()));

// The button keeps the same 3% gap under label6; at height 1280 its top is 502+78+38.4, truncated
// to 618.
_b4aviews.get("button1").vw.setTop((int)(_b4aviews.get("label6").vw.getTop()+_b4aviews.get("label6").vw.getHeight()+_height*0.03));
_b4aviews.get("button1").vw.setWidth((int)(0.8*_width));
_b4aviews.get("button1").vw.setHeight((int)(50+0.03*_height));
// Its width is 80% of the parent and it is centered, leaving 10% on each side: at width 720 it is
// 576 wide with left 72.
_b4aviews.get("button1").vw.setLeft((int)(0.5*_width-(_b4aviews.get("button1").vw.getWidth()/2)));

}
}
