/*
 * Lays out a header strip with four image views, then stacks panel04, listview1, scrollview04 and
 * webview04 to share the space. Each view is first auto-scaled at rate 0.3, then given an explicit
 * position and size. The header's height comes from imageview2, so imageview2 must be placed
 * before panel1's height is set. Everything below the header reads panel1's final top and height,
 * so the statement order matters. Every name looked up must be in the map, or get returns null and
 * the .vw access throws.
 */
package ir.dormetor.mobah.designerscripts;

import android.view.View;

import java.util.Map;

public class LS_newsmory {

public static void LS_general(anywheresoftware.b4a.BA ba, View _vw, anywheresoftware.b4a.keywords.LayoutValues _lv, Map _props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vwsanchors, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vwsanchors);
// imageview3 is hidden here but is still positioned below, so it keeps a valid frame if it is
// shown later.
_vwsanchors.get("imageview3").vw.setVisible(anywheresoftware.b4a.keywords.Common.False);
_vwsanchors.get("panel1").vw.setTop((int)(_height*0.0));
_vwsanchors.get("panel1").vw.setLeft((int)(_width*0.0));
_vwsanchors.get("panel1").vw.setWidth((int)((_width*1.0)-(_vwsanchors.get("panel1").vw.getLeft())));
_vwsanchors.get("imageview1").vw.setTop((int)(_height*0.02));
_vwsanchors.get("imageview1").vw.setWidth((int)(40+_width*0.03));
_vwsanchors.get("imageview1").vw.setHeight(_vwsanchors.get("imageview1").vw.getWidth());
// This keeps a right margin of 3% of the width. On a 480-wide screen the side is (int)(40 + 14.4)
// = 54 and left is (int)(480 - 68.4) = 411.
_vwsanchors.get("imageview1").vw.setLeft((int)((_width*1.0)-(_vwsanchors.get("imageview1").vw.getWidth()+_width*0.03)));
_vwsanchors.get("imageview2").vw.setTop((int)(_height*0.01));
_vwsanchors.get("imageview2").vw.setWidth((int)(110));
_vwsanchors.get("imageview2").vw.setHeight((int)(70));
// imageview2 sits left of imageview1 with a gap of 3% of the width, so it reads imageview1's
// width, which must already be set. At a width of 480 this gives (int)(480 - 192.8) = 287.
_vwsanchors.get("imageview2").vw.setLeft((int)((_width*1.0)-(_vwsanchors.get("imageview2").vw.getWidth()+_vwsanchors.get("imageview1").vw.getWidth()+_width*0.06)));
_vwsanchors.get("imageview4").vw.setTop(_vwsanchors.get("imageview1").vw.getTop());
_vwsanchors.get("imageview4").vw.setWidth(_vwsanchors.get("imageview1").vw.getWidth());
_vwsanchors.get("imageview4").vw.setHeight(_vwsanchors.get("imageview1").vw.getWidth());
_vwsanchors.get("imageview4").vw.setLeft((int)(_width*0.03));
_vwsanchors.get("imageview3").vw.setTop(_vwsanchors.get("imageview1").vw.getTop());
_vwsanchors.get("imageview3").vw.setWidth(_vwsanchors.get("imageview1").vw.getWidth());
_vwsanchors.get("imageview3").vw.setHeight(_vwsanchors.get("imageview1").vw.getWidth());
// This measures from the left screen edge, not from imageview4's right edge. At a width of 480,
// left is 54 + 48 = 102.
_vwsanchors.get("imageview3").vw.setLeft((int)(_vwsanchors.get("imageview4").vw.getWidth()+_width*0.1));
// The header height is imageview2's bottom plus 2% of the height, e.g. 8 + 70 + 16 = 94 on an
// 800-high screen. This is why imageview2 is placed before this line.
_vwsanchors.get("panel1").vw.setHeight((int)(_vwsanchors.get("imageview2").vw.getTop()+_vwsanchors.get("imageview2").vw.getHeight()+_height*0.02));
_vwsanchors.get("panel04").vw.setLeft(_vwsanchors.get("panel1").vw.getLeft());
_vwsanchors.get("panel04").vw.setWidth(_vwsanchors.get("panel1").vw.getWidth());
_vwsanchors.get("panel04").vw.setTop(_vwsanchors.get("panel1").vw.getTop());
// panel04 runs from the header's top to the bottom of the screen, so it overlaps the header; for
// top 0 its height is the full 800.
_vwsanchors.get("panel04").vw.setHeight((int)((_height*1.0)-(_vwsanchors.get("panel04").vw.getTop())));
_vwsanchors.get("listview1").vw.setLeft(_vwsanchors.get("panel1").vw.getLeft());
_vwsanchors.get("listview1").vw.setWidth(_vwsanchors.get("panel1").vw.getWidth());
// listview1, scrollview04 and webview04 all get this same frame below the header. With the header
// 94 high, each starts at 94 and is 800 - 94 = 706 tall.
_vwsanchors.get("listview1").vw.setTop(_vwsanchors.get("panel1").vw.getTop()+_vwsanchors.get("panel1").vw.getHeight());
_vwsanchors.get("listview1").vw.setHeight((int)((_height*1.0)-(_vwsanchors.get("panel1").vw.getTop()+_vwsanchors.get("panel1").vw.getHeight())));
_vwsanchors.get("scrollview04").vw.setLeft(_vwsanchors.get("panel1").vw.getLeft());
_vwsanchors.get("scrollview04").vw.setWidth(_vwsanchors.get("panel1").vw.getWidth());
_vwsanchors.get("scrollview04").vw.setTop(_vwsanchors.get("panel1").vw.getTop()+_vwsanchors.get("panel1").vw.getHeight());
_vwsanchors.get("scrollview04").vw.setHeight((int)((_height*1.0)-(_vwsanchors.get("panel1").vw.getTop()+_vwsanchors.get("panel1").vw.getHeight())));
_vwsanchors.get("webview04").vw.setLeft(_vwsanchors.get("panel1").vw.getLeft());
_vwsanchors.get("webview04").vw.setWidth(_vwsanchors.get("panel1").vw.getWidth());
_vwsanchors.get("webview04").vw.setTop(_vwsanchors.get("panel1").vw.getTop()+_vwsanchors.get("panel1").vw.getHeight());
_vwsanchors.get("webview04").vw.setHeight((int)((_height*1.0)-(_vwsanchors.get("panel1").vw.getTop()+_vwsanchors.get("panel1").vw.getHeight())));

}
}
