/*
 * Lays out a header strip with four image views, then panel04 and scrollview3, each after the
 * library's 0.3 auto-scaling. imageview3 keeps its visibility here and is positioned next to
 * imageview4. panel1's height comes from imageview2, and the views below read panel1's final top
 * and height, so the statement order matters. Every name looked up must be in the map, or get
 * returns null and the .vw access throws.
 */
package ir.dormetor.mobah.designerscripts;

import android.view.View;

import java.util.Map;

public class LS_postsshows {

public static void LS_general(anywheresoftware.b4a.BA ba, View _vw, anywheresoftware.b4a.keywords.LayoutValues _lv, Map _props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vwsanchors, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vwsanchors);
_vwsanchors.get("panel1").vw.setTop((int)(_height*0.0));
_vwsanchors.get("panel1").vw.setLeft((int)(_width*0.0));
_vwsanchors.get("panel1").vw.setWidth((int)((_width*1.0)-(_vwsanchors.get("panel1").vw.getLeft())));
_vwsanchors.get("imageview1").vw.setTop((int)(_height*0.02));
// The icon side grows with the width: on a 480-wide screen it is (int)(40 + 14.4) = 54, and left
// is (int)(480 - 68.4) = 411.
_vwsanchors.get("imageview1").vw.setWidth((int)(40+_width*0.03));
_vwsanchors.get("imageview1").vw.setHeight(_vwsanchors.get("imageview1").vw.getWidth());
_vwsanchors.get("imageview1").vw.setLeft((int)((_width*1.0)-(_vwsanchors.get("imageview1").vw.getWidth()+_width*0.03)));
_vwsanchors.get("imageview2").vw.setTop((int)(_height*0.01));
_vwsanchors.get("imageview2").vw.setWidth((int)(110));
_vwsanchors.get("imageview2").vw.setHeight((int)(70));
// imageview2 is placed left of imageview1 with a 3% gap, so imageview1's width must be set first.
// At a width of 480 this gives left 287.
_vwsanchors.get("imageview2").vw.setLeft((int)((_width*1.0)-(_vwsanchors.get("imageview2").vw.getWidth()+_vwsanchors.get("imageview1").vw.getWidth()+_width*0.06)));
_vwsanchors.get("imageview4").vw.setTop(_vwsanchors.get("imageview1").vw.getTop());
_vwsanchors.get("imageview4").vw.setWidth(_vwsanchors.get("imageview1").vw.getWidth());
_vwsanchors.get("imageview4").vw.setHeight(_vwsanchors.get("imageview1").vw.getWidth());
_vwsanchors.get("imageview4").vw.setLeft((int)(_width*0.03));
_vwsanchors.get("imageview3").vw.setTop(_vwsanchors.get("imageview1").vw.getTop());
_vwsanchors.get("imageview3").vw.setWidth(_vwsanchors.get("imageview1").vw.getWidth());
_vwsanchors.get("imageview3").vw.setHeight(_vwsanchors.get("imageview1").vw.getWidth());
// This is measured from the left screen edge, giving 54 + 48 = 102 at a width of 480.
_vwsanchors.get("imageview3").vw.setLeft((int)(_vwsanchors.get("imageview4").vw.getWidth()+_width*0.1));
// The header height is imageview2's bottom plus 2% of the height: 8 + 70 + 16 = 94 on an 800-high
// screen.
_vwsanchors.get("panel1").vw.setHeight((int)(_vwsanchors.get("imageview2").vw.getTop()+_vwsanchors.get("imageview2").vw.getHeight()+_height*0.02));
_vwsanchors.get("panel04").vw.setLeft(_vwsanchors.get("panel1").vw.getLeft());
_vwsanchors.get("panel04").vw.setWidth(_vwsanchors.get("panel1").vw.getWidth());
_vwsanchors.get("panel04").vw.setTop(_vwsanchors.get("panel1").vw.getTop());
_vwsanchors.get("panel04").vw.setHeight((int)((_height*1.0)-(_vwsanchors.get("panel04").vw.getTop())));
_vwsanchors.get("scrollview3").vw.setLeft(_vwsanchors.get("panel1").vw.getLeft());
_vwsanchors.get("scrollview3").vw.setWidth(_vwsanchors.get("panel1").vw.getWidth());
_vwsanchors.get("scrollview3").vw.setTop(_vwsanchors.get("panel1").vw.getTop()+_vwsanchors.get("panel1").vw.getHeight());
// scrollview3 fills from the header's bottom to the screen bottom: 800 - 94 = 706 for a 94-pixel
// header.
_vwsanchors.get("scrollview3").vw.setHeight((int)((_height*1.0)-(_vwsanchors.get("panel1").vw.getTop()+_vwsanchors.get("panel1").vw.getHeight())));

}
}
