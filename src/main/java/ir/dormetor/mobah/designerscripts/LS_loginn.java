/*
 * Lays out the login screen after global scaling: a full-width header with four icons, then two
 * input fields each with a 40-pixel icon to their right, a centred button and two right-aligned
 * labels, with panel04 sized last to the whole screen. Each view is placed from positions set on
 * earlier lines, so the steps must keep their order.
 */
package ir.dormetor.mobah.designerscripts;

public class LS_loginn {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwam, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwam);
// imageview3 is hidden, though it is still sized and placed below.
vwam.get("imageview3").vw.setVisible(anywheresoftware.b4a.BA.parseBoolean("false"));
vwam.get("panel1").vw.setTop((int)(0d*height));
vwam.get("panel1").vw.setLeft((int)(0d*width));
vwam.get("panel1").vw.setWidth((int)((1d*width)-(0d*width)));
vwam.get("imageview1").vw.setTop((int)(0.02d*height));
vwam.get("imageview1").vw.setWidth((int)(40+0.03d*width));
vwam.get("imageview1").vw.setHeight((int)(vwam.get("imageview1").vw.getWidth()));
vwam.get("imageview1").vw.setLeft((int)(1d*width-(vwam.get("imageview1").vw.getWidth()+0.03d*width)));
vwam.get("imageview2").vw.setTop((int)(0.01d*height));
vwam.get("imageview2").vw.setWidth((int)(110));
vwam.get("imageview2").vw.setHeight((int)(70));
// At width 1000 imageview1 is a 70-pixel square with left 900, and imageview2 sits to its left at
// 1000-(110+70+60)=770.
vwam.get("imageview2").vw.setLeft((int)(1d*width-(vwam.get("imageview2").vw.getWidth()+vwam.get("imageview1").vw.getWidth()+0.06d*width)));
vwam.get("imageview4").vw.setTop((int)(vwam.get("imageview1").vw.getTop()));
vwam.get("imageview4").vw.setWidth((int)(40+0.03d*width));
vwam.get("imageview4").vw.setHeight((int)(vwam.get("imageview1").vw.getWidth()));
vwam.get("imageview4").vw.setLeft((int)(0.03d*width));
vwam.get("imageview3").vw.setTop((int)(vwam.get("imageview1").vw.getTop()));
vwam.get("imageview3").vw.setWidth((int)(40+0.03d*width));
vwam.get("imageview3").vw.setHeight((int)(vwam.get("imageview1").vw.getWidth()));
vwam.get("imageview3").vw.setLeft((int)(vwam.get("imageview4").vw.getWidth()+0.1d*width));
// Header ends 2% of the height below imageview2; at height 2000 that is 40+20+70=130.
vwam.get("panel1").vw.setHeight((int)(0.02d*height+(vwam.get("imageview2").vw.getTop()+vwam.get("imageview2").vw.getHeight())));
vwam.get("imagevie5").vw.setTop((int)(vwam.get("panel1").vw.getTop()+vwam.get("panel1").vw.getHeight()+0.04d*height));
vwam.get("imagevie5").vw.setWidth((int)(40));
vwam.get("imagevie5").vw.setHeight((int)(vwam.get("imagevie5").vw.getWidth()));
// At width 1000 and height 2000 this 40-pixel icon has top 130+80=210 and left 900-40=860.
vwam.get("imagevie5").vw.setLeft((int)(0.9d*width-vwam.get("imagevie5").vw.getWidth()));
vwam.get("edittext1").vw.setTop((int)(vwam.get("panel1").vw.getTop()+vwam.get("panel1").vw.getHeight()+0.02d*height));
// edittext1 stops 2% of the width short of imagevie5, since its left is 3% and its width is
// imagevie5's left minus 5%; at width 1000 it is 810 wide and, at height 2000, 130 tall from top
// 170.
vwam.get("edittext1").vw.setWidth((int)(vwam.get("imagevie5").vw.getLeft()-0.05d*width));
vwam.get("edittext1").vw.setHeight((int)(50+0.04d*height));
vwam.get("edittext1").vw.setLeft((int)(0.03d*width));
vwam.get("imagevie6").vw.setTop((int)(vwam.get("edittext1").vw.getTop()+vwam.get("edittext1").vw.getHeight()+0.03d*height));
vwam.get("imagevie6").vw.setWidth((int)(40));
// imagevie6 copies imagevie5's 40-pixel size and right-edge position, starting 3% of the height
// below edittext1.
vwam.get("imagevie6").vw.setHeight((int)(vwam.get("imagevie5").vw.getWidth()));
vwam.get("imagevie6").vw.setLeft((int)(0.9d*width-vwam.get("imagevie5").vw.getWidth()));
// edittext2 sits 1% below edittext1 with the same width and height; at height 2000 its top is 320.
vwam.get("edittext2").vw.setTop((int)(vwam.get("edittext1").vw.getTop()+vwam.get("edittext1").vw.getHeight()+0.01d*height));
vwam.get("edittext2").vw.setWidth((int)(vwam.get("imagevie5").vw.getLeft()-0.05d*width));
vwam.get("edittext2").vw.setHeight((int)(vwam.get("edittext1").vw.getHeight()));
vwam.get("edittext2").vw.setLeft((int)(0.03d*width));
// button1 reuses edittext1's height, takes 80% of the width and is centred.
vwam.get("button1").vw.setTop((int)(vwam.get("edittext2").vw.getTop()+vwam.get("edittext2").vw.getHeight()+0.02d*height));
vwam.get("button1").vw.setWidth((int)(0.8d*width));
vwam.get("button1").vw.setHeight((int)(vwam.get("edittext1").vw.getHeight()));
vwam.get("button1").vw.setLeft((int)(0.5d*width-(vwam.get("button1").vw.getWidth()/2)));
// At height 2000 button1 spans 490 to 620, so labl1 starts 40 lower at 660 and is 90 tall.
vwam.get("labl1").vw.setTop((int)(vwam.get("button1").vw.getTop()+vwam.get("button1").vw.getHeight()+0.02d*height));
vwam.get("labl1").vw.setWidth((int)(0.8d*width));
vwam.get("labl1").vw.setHeight((int)(0.03d*height+30));
// Right-aligns labl1 with imagevie6's right edge at 90% of the width; at width 1000 its left is
// 860+40-800=100.
vwam.get("labl1").vw.setLeft((int)(vwam.get("imagevie6").vw.getLeft()+vwam.get("imagevie6").vw.getWidth()-vwam.get("labl1").vw.getWidth()));
vwam.get("labl2").vw.setTop((int)(vwam.get("labl1").vw.getTop()+vwam.get("labl1").vw.getHeight()+0.02d*height));
vwam.get("labl2").vw.setWidth((int)(0.8d*width));
vwam.get("labl2").vw.setHeight((int)(vwam.get("labl1").vw.getHeight()));
// labl2 uses labl1's width, which matches its own 80%, so both share the same left edge; at height
// 2000 it starts at 660+90+40=790.
vwam.get("labl2").vw.setLeft((int)(vwam.get("imagevie6").vw.getLeft()+vwam.get("imagevie6").vw.getWidth()-vwam.get("labl1").vw.getWidth()));
vwam.get("panel04").vw.setLeft((int)(0d*width));
vwam.get("panel04").vw.setWidth((int)((1d*width)-(0d*width)));
vwam.get("panel04").vw.setTop((int)(0d*height));
// panel04 takes the full screen without reading any other view's position.
vwam.get("panel04").vw.setHeight((int)((1d*height)-(0d*height)));
return;
}
}
