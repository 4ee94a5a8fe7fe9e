/*
 * Sizes and centres two views on a 0.3 auto-scaled layout. imageview1 is a square whose side grows
 * with the screen width, centred on the screen, and mater1 is a fixed 60-pixel square at the
 * bottom centre.
 */
package ir.dormetor.mobah.designerscripts;

import android.view.View;

import java.util.Map;

public class LS_main1 {

public static void LS_general(anywheresoftware.b4a.BA ba, View _vw, anywheresoftware.b4a.keywords.LayoutValues _lv, Map _props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vwsanchors, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vwsanchors);
_vwsanchors.get("imageview1").vw.setWidth((int)(225+(_width*0.2)));
// Left reads back the width set just above, so the width must be set first. On a 480 by 800 screen
// the width is 225 + 96 = 321, left is 240 - 321/2 = 240 - 160 = 80, and top is 400 - 160 = 240.
_vwsanchors.get("imageview1").vw.setLeft((int)((_width*0.5)-(_vwsanchors.get("imageview1").vw.getWidth()/2)));
_vwsanchors.get("imageview1").vw.setHeight(_vwsanchors.get("imageview1").vw.getWidth());
_vwsanchors.get("imageview1").vw.setTop((int)((_height*0.5)-(_vwsanchors.get("imageview1").vw.getHeight()/2)));
_vwsanchors.get("mater1").vw.setWidth((int)(60));
_vwsanchors.get("mater1").vw.setHeight(_vwsanchors.get("mater1").vw.getWidth());
// Its bottom edge lands at 99% of the height, so on an 800-pixel screen top is 792 - 60 = 732.
_vwsanchors.get("mater1").vw.setTop((int)((_height*0.99)-(_vwsanchors.get("mater1").vw.getHeight())));
_vwsanchors.get("mater1").vw.setLeft((int)((_width*0.5)-(_vwsanchors.get("mater1").vw.getWidth()/2)));

}
}
