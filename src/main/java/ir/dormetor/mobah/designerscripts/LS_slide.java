/*
 * Lays out a full-size background panel, a header panel across the top with a square image at its
 * left and a label at its bottom right, and a scroll view that fills the height below the header.
 * Several values are read back from panel3, so the header must be placed before the label, the
 * image and the scroll view.
 */
package ir.dormetor.mobah.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_slide {

public static void LS_general(BA ba, View v, LayoutValues _lv, Map additionalData, Map<String, LayoutBuilder.ViewWrapperAndAnchor>_b4aviews, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_b4aviews);

_b4aviews.get("panel4").vw.setLeft((int)(_width*0.0));
_b4aviews.get("panel4").vw.setWidth((int)(_width*1.0-_width*0.0));
_b4aviews.get("panel4").vw.setTop((int)(_height*0.0));
_b4aviews.get("panel4").vw.setHeight((int)(_height*1.0-_height*0.0));

_b4aviews.get("panel3").vw.setLeft((int)(_width*0.0));
_b4aviews.get("panel3").vw.setWidth((int)(_width*1.0-_width*0.0));
_b4aviews.get("panel3").vw.setTop((int)(_height*0.0));
// The header height is 130 plus 5% of the height, which is 194 at height 1280.
_b4aviews.get("panel3").vw.setHeight((int)(130+0.05*_height-_height*0.0));

_b4aviews.get("label10").vw.setLeft((int)(0.35*_width));
_b4aviews.get("label10").vw.setWidth((int)(0.98*_width-0.35*_width));
_b4aviews.get("label10").vw.setHeight((int)(45+0.03*_height));
// The label's bottom sits above the header's bottom by 1% of the width, not the height.
_b4aviews.get("label10").vw.setTop((int)(_b4aviews.get("panel3").vw.getTop()+_b4aviews.get("panel3").vw.getHeight()-_b4aviews.get("label10").vw.getHeight()-_width*0.01));

_b4aviews.get("imageview10").vw.setTop((int)(_width*0.02));
_b4aviews.get("imageview10").vw.setLeft((int)(_width*0.02));
// The image is square, with its side equal to the header height minus 3% of the height; its top
// and left offsets use 2% of the width.
_b4aviews.get("imageview10").vw.setHeight((int)(_b4aviews.get("panel3").vw.getHeight()-0.03*_height));
_b4aviews.get("imageview10").vw.setWidth((int)(_b4aviews.get("imageview10").vw.getHeight()));

_b4aviews.get("scrollview1").vw.setLeft((int)(0.0));
_b4aviews.get("scrollview1").vw.setWidth((int)(1.0*_width-0.0));
// The scroll view starts at the header's bottom and takes the remaining height, so its bottom
// meets _height.
_b4aviews.get("scrollview1").vw.setTop((int)(_b4aviews.get("panel3").vw.getTop()+_b4aviews.get("panel3").vw.getHeight()));
_b4aviews.get("scrollview1").vw.setHeight((int)(1.0*_height-(_b4aviews.get("panel3").vw.getTop()+_b4aviews.get("panel3").vw.getHeight())));

}
}
