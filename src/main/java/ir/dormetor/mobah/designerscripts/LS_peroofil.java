/*
 * Builds a form of five label/edittext rows followed by a row of two buttons, after auto-scaling
 * every view at rate 0.3. label2 is the anchor: its left edge sets the label column and every
 * edittext width, and its height is reused for every label and edittext. Each later row's top is
 * the previous label's bottom plus 3% of the screen height, so the rows must be laid out in order.
 * edittext1's left is the shared left margin for the other edittexts and for button2. Every name
 * looked up must be in the map, or get returns null and the .vw access throws.
 */
package ir.dormetor.mobah.designerscripts;

import android.view.View;

import java.util.Map;

public class LS_peroofil {

public static void LS_general(anywheresoftware.b4a.BA ba, View _vw, anywheresoftware.b4a.keywords.LayoutValues _lv, Map _props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vwsanchors, int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vwsanchors);
_vwsanchors.get("label2").vw.setTop((int)(_height*0.03));
_vwsanchors.get("label2").vw.setWidth((int)(80+_width*0.15));
_vwsanchors.get("label2").vw.setHeight((int)(40+_height*0.03));
// label2 is right-aligned to 95% of the width. On a 480 by 800 screen it is 152 wide and 64 high,
// with top 24 and left 456 - 152 = 304.
_vwsanchors.get("label2").vw.setLeft((int)((_width*0.95)-(_vwsanchors.get("label2").vw.getWidth())));
_vwsanchors.get("edittext1").vw.setTop(_vwsanchors.get("label2").vw.getTop());
// The width is label2's left minus a 5% margin, and the left is that same margin. For label2 at
// left 304 the edittext spans 24 to 304, ending exactly at label2's left edge.
_vwsanchors.get("edittext1").vw.setWidth((int)(_vwsanchors.get("label2").vw.getLeft()-_width*0.05));
_vwsanchors.get("edittext1").vw.setHeight(_vwsanchors.get("label2").vw.getHeight());
_vwsanchors.get("edittext1").vw.setLeft((int)(_width*0.05));
// This is the next row's top: 24 + 64 + 24 = 112 on an 800-high screen. Later rows follow at 200,
// 288 and 376.
_vwsanchors.get("label3").vw.setTop((int)(_vwsanchors.get("label2").vw.getTop()+_vwsanchors.get("label2").vw.getHeight()+_height*0.03));
_vwsanchors.get("label3").vw.setWidth(_vwsanchors.get("label2").vw.getWidth());
_vwsanchors.get("label3").vw.setHeight(_vwsanchors.get("label2").vw.getHeight());
_vwsanchors.get("label3").vw.setLeft(_vwsanchors.get("label2").vw.getLeft());
_vwsanchors.get("edittext2").vw.setTop(_vwsanchors.get("label3").vw.getTop());
// This uses label2's left rather than label3's, which is the same value because label3 copies it.
_vwsanchors.get("edittext2").vw.setWidth((int)(_vwsanchors.get("label2").vw.getLeft()-_width*0.05));
_vwsanchors.get("edittext2").vw.setHeight(_vwsanchors.get("label2").vw.getHeight());
_vwsanchors.get("edittext2").vw.setLeft(_vwsanchors.get("edittext1").vw.getLeft());
_vwsanchors.get("label4").vw.setTop((int)(_vwsanchors.get("label3").vw.getTop()+_vwsanchors.get("label3").vw.getHeight()+_height*0.03));
_vwsanchors.get("label4").vw.setWidth(_vwsanchors.get("label2").vw.getWidth());
_vwsanchors.get("label4").vw.setHeight(_vwsanchors.get("label2").vw.getHeight());
_vwsanchors.get("label4").vw.setLeft(_vwsanchors.get("label2").vw.getLeft());
_vwsanchors.get("edittext3").vw.setTop(_vwsanchors.get("label4").vw.getTop());
_vwsanchors.get("edittext3").vw.setWidth((int)(_vwsanchors.get("label2").vw.getLeft()-_width*0.05));
_vwsanchors.get("edittext3").vw.setHeight(_vwsanchors.get("label2").vw.getHeight());
_vwsanchors.get("edittext3").vw.setLeft(_vwsanchors.get("edittext1").vw.getLeft());
_vwsanchors.get("label5").vw.setTop((int)(_vwsanchors.get("label4").vw.getTop()+_vwsanchors.get("label4").vw.getHeight()+_height*0.03));
_vwsanchors.get("label5").vw.setWidth(_vwsanchors.get("label2").vw.getWidth());
_vwsanchors.get("label5").vw.setHeight(_vwsanchors.get("label2").vw.getHeight());
_vwsanchors.get("label5").vw.setLeft(_vwsanchors.get("label2").vw.getLeft());
_vwsanchors.get("edittext4").vw.setTop(_vwsanchors.get("label5").vw.getTop());
_vwsanchors.get("edittext4").vw.setWidth((int)(_vwsanchors.get("label2").vw.getLeft()-_width*0.05));
_vwsanchors.get("edittext4").vw.setHeight(_vwsanchors.get("label2").vw.getHeight());
_vwsanchors.get("edittext4").vw.setLeft(_vwsanchors.get("edittext1").vw.getLeft());
_vwsanchors.get("label6").vw.setTop((int)(_vwsanchors.get("label5").vw.getTop()+_vwsanchors.get("label5").vw.getHeight()+_height*0.03));
_vwsanchors.get("label6").vw.setWidth(_vwsanchors.get("label2").vw.getWidth());
_vwsanchors.get("label6").vw.setHeight(_vwsanchors.get("label2").vw.getHeight());
_vwsanchors.get("label6").vw.setLeft(_vwsanchors.get("label2").vw.getLeft());
_vwsanchors.get("edittext5").vw.setTop(_vwsanchors.get("label6").vw.getTop());
_vwsanchors.get("edittext5").vw.setWidth((int)(_vwsanchors.get("label2").vw.getLeft()-_width*0.05));
_vwsanchors.get("edittext5").vw.setHeight(_vwsanchors.get("label2").vw.getHeight());
_vwsanchors.get("edittext5").vw.setLeft(_vwsanchors.get("edittext1").vw.getLeft());
// The buttons start one 3% gap below the last label row. With label6 at 376, the top is 376 + 64 +
// 24 = 464.
_vwsanchors.get("button1").vw.setTop((int)(_vwsanchors.get("label6").vw.getTop()+_vwsanchors.get("label6").vw.getHeight()+_height*0.03));
_vwsanchors.get("button1").vw.setWidth((int)(_width*0.44));
_vwsanchors.get("button1").vw.setHeight((int)(50+_height*0.03));
// button1 is 44% of the width, right-aligned to 95%: on a 480-wide screen it is 211 wide with left
// 456 - 211 = 245.
_vwsanchors.get("button1").vw.setLeft((int)((_width*0.95)-(_vwsanchors.get("button1").vw.getWidth())));
_vwsanchors.get("button2").vw.setTop(_vwsanchors.get("button1").vw.getTop());
// The width leaves 7% of the width between the two buttons. With button1 at 245, the width is
// (int)(245 - 33.6) = 211, so button2 spans 24 to 235, leaving a 10-pixel gap.
_vwsanchors.get("button2").vw.setWidth((int)(_vwsanchors.get("button1").vw.getLeft()-_width*0.07));
_vwsanchors.get("button2").vw.setHeight(_vwsanchors.get("button1").vw.getHeight());
_vwsanchors.get("button2").vw.setLeft(_vwsanchors.get("edittext1").vw.getLeft());

}
}
