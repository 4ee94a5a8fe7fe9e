/*
 * Lays out the home screen after global scaling: panel2 covers the screen, panel1 is a full-width
 * header holding four icons, and scrollview2 fills the space below it. Steps read sizes set on
 * earlier lines, so their order matters.
 */
package ir.dormetor.mobah.designerscripts;

public class LS_homepage {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwam, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwam);
// imageview3 is hidden here but is still sized and positioned further down.
vwam.get("imageview3").vw.setVisible(anywheresoftware.b4a.BA.parseBoolean("false"));
vwam.get("panel2").vw.setLeft((int)(0d*width));
vwam.get("panel2").vw.setWidth((int)((1d*width)-(0d*width)));
vwam.get("panel2").vw.setTop((int)(0d*height));
vwam.get("panel2").vw.setHeight((int)((1d*height)-(0d*height)));
vwam.get("panel1").vw.setTop((int)(0d*height));
vwam.get("panel1").vw.setLeft((int)(0d*width));
vwam.get("panel1").vw.setWidth((int)(1d*width));
vwam.get("imageview1").vw.setTop((int)(0.02d*height));
vwam.get("imageview1").vw.setWidth((int)(40+0.03d*width));
vwam.get("imageview1").vw.setHeight((int)(vwam.get("imageview1").vw.getWidth()));
// Square icon inset 3% from the right edge; at width 1000 it is 70 wide with its left at
// 1000-(70+30)=900.
vwam.get("imageview1").vw.setLeft((int)(1d*width-(vwam.get("imageview1").vw.getWidth()+0.03d*width)));
vwam.get("imageview2").vw.setTop((int)(0.01d*height));
vwam.get("imageview2").vw.setWidth((int)(110));
vwam.get("imageview2").vw.setHeight((int)(70));
// Sits left of imageview1 with a further 3% gap; at width 1000 its left is 1000-(110+70+60)=770.
vwam.get("imageview2").vw.setLeft((int)(1d*width-(vwam.get("imageview2").vw.getWidth()+vwam.get("imageview1").vw.getWidth()+0.06d*width)));
vwam.get("imageview4").vw.setTop((int)(vwam.get("imageview1").vw.getTop()));
vwam.get("imageview4").vw.setWidth((int)(40+0.03d*width));
vwam.get("imageview4").vw.setHeight((int)(vwam.get("imageview1").vw.getWidth()));
vwam.get("imageview4").vw.setLeft((int)(0.03d*width));
vwam.get("imageview3").vw.setTop((int)(vwam.get("imageview1").vw.getTop()));
vwam.get("imageview3").vw.setWidth((int)(40+0.03d*width));
vwam.get("imageview3").vw.setHeight((int)(vwam.get("imageview1").vw.getWidth()));
// Uses imageview4's width, not its right edge, so the gap after imageview4 is 7% of the width; at
// width 1000 imageview3 starts at 170.
vwam.get("imageview3").vw.setLeft((int)(vwam.get("imageview4").vw.getWidth()+0.1d*width));
// Header ends 2% of the height below imageview2's bottom; at height 2000 that is 40+20+70=130.
vwam.get("panel1").vw.setHeight((int)(0.02d*height+(vwam.get("imageview2").vw.getTop()+vwam.get("imageview2").vw.getHeight())));
vwam.get("scrollview2").vw.setLeft((int)(0d*width));
vwam.get("scrollview2").vw.setWidth((int)(1d*width));
// scrollview2 runs from the header's bottom to the screen's bottom; with a 130-pixel header at
// height 2000 it is 1870 tall.
vwam.get("scrollview2").vw.setTop((int)(vwam.get("panel1").vw.getTop()+vwam.get("panel1").vw.getHeight()));
vwam.get("scrollview2").vw.setHeight((int)(1d*height-(vwam.get("panel1").vw.getTop()+vwam.get("panel1").vw.getHeight())));
return;
}
}
