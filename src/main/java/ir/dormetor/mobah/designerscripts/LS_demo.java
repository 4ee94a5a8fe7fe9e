/*
 * Places the demo screen's two views after global scaling: button1 runs full width along the
 * bottom edge, and label1, 90% wide and centred, fills the height above it.
 */
package ir.dormetor.mobah.designerscripts;

public class LS_demo {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwam, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwam);
vwam.get("button1").vw.setLeft((int)(0d*width));
vwam.get("button1").vw.setWidth((int)(1d*width));
vwam.get("button1").vw.setHeight((int)(0.03d*height+70d));
vwam.get("button1").vw.setTop((int)((1d*height)-(vwam.get("button1").vw.getHeight())));
vwam.get("label1").vw.setWidth((int)(0.9d*width));
vwam.get("label1").vw.setLeft((int)((0.5d*width)-(vwam.get("label1").vw.getWidth()/2)));
// Needs button1 already placed: at height 1000 button1 is 100 tall at top 900, so label1 gets 900.
vwam.get("label1").vw.setHeight((int)(vwam.get("button1").vw.getTop()));
vwam.get("label1").vw.setTop((int)(0d*height));
return;
}
}
