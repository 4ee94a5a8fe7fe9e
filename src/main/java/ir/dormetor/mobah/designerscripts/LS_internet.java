/*
 * Lays out the internet screen after global scaling: panel1 is an 80%-wide card holding label1,
 * label2 and button1 stacked top to bottom, imageview1 overlaps its top-right corner, and four
 * small labels plus button2 form a row just below it. panel1's height is fixed only after button1
 * is placed, and the row below depends on that height.
 */
package ir.dormetor.mobah.designerscripts;

public class LS_internet {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwam, int width, int height, float scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwam);
vwam.get("panel1").vw.setWidth((int)(0.8d*width));
vwam.get("panel1").vw.setLeft((int)((0.5d*width)-(vwam.get("panel1").vw.getWidth()/2)));
vwam.get("panel1").vw.setTop((int)((0.5d*height)-(vwam.get("panel1").vw.getHeight()/2)));
vwam.get("panel1").vw.setTop((int)(0.15d*height));
vwam.get("label1").vw.setTop((int)(0.02d*height));
// The panel1 left terms cancel, leaving panel1's width minus 5% of the screen; at width 1000 that
// is 800-50=750.
vwam.get("label1").vw.setWidth((int)((vwam.get("panel1").vw.getLeft()+vwam.get("panel1").vw.getWidth()-vwam.get("panel1").vw.getLeft())-0.05d*width));
vwam.get("label1").vw.setHeight((int)(0.03d*height+40));
vwam.get("label1").vw.setLeft((int)(0.02d*width));
// Stacks label2 below label1 with a 2% gap; at height 2000 label1 spans 40 to 140, so label2
// starts at 180.
vwam.get("label2").vw.setTop((int)(vwam.get("label1").vw.getTop()+vwam.get("label1").vw.getHeight()+0.02d*height));
vwam.get("label2").vw.setWidth((int)((vwam.get("panel1").vw.getLeft()+vwam.get("panel1").vw.getWidth()-vwam.get("panel1").vw.getLeft())-0.05d*width));
vwam.get("label2").vw.setHeight((int)(80+0.05d*height));
vwam.get("label2").vw.setLeft((int)(0.02d*width));
vwam.get("button1").vw.setTop((int)(vwam.get("label2").vw.getTop()+vwam.get("label2").vw.getHeight()+0.02d*height));
vwam.get("button1").vw.setWidth((int)(vwam.get("panel1").vw.getLeft()+vwam.get("panel1").vw.getWidth()-vwam.get("panel1").vw.getLeft()-0.2d*width));
vwam.get("button1").vw.setHeight((int)(80+0.05d*height));
// Centres button1 on 40% of the width; at width 1000 it is 800-200=600 wide with its left at
// 400-300=100.
vwam.get("button1").vw.setLeft((int)(0.4d*width-vwam.get("button1").vw.getWidth()/(double)2));
vwam.get("imageview1").vw.setWidth((int)(0.03d*width+84));
vwam.get("imageview1").vw.setTop((int)(vwam.get("panel1").vw.getTop()-(vwam.get("imageview1").vw.getWidth()/(double)2)));
vwam.get("imageview1").vw.setHeight((int)(vwam.get("imageview1").vw.getWidth()));
// Half of imageview1 lies above panel1's top and dividing by 1.3 leaves about 77% of it inside
// panel1's right edge; at width 1000 the icon is 114 wide with its left at 900-87.7, truncated to
// 812.
vwam.get("imageview1").vw.setLeft((int)(vwam.get("panel1").vw.getLeft()+vwam.get("panel1").vw.getWidth()-(vwam.get("imageview1").vw.getWidth()/(double)1.3)));
// Closes panel1 2% of the height below button1; at height 2000 button1 runs from 400 to 580, so
// panel1 is 620 tall.
vwam.get("panel1").vw.setHeight((int)(vwam.get("button1").vw.getTop()+vwam.get("button1").vw.getHeight()+0.02d*height));
vwam.get("label3").vw.setTop((int)(vwam.get("panel1").vw.getTop()+vwam.get("panel1").vw.getHeight()+0.01d*height));
vwam.get("label3").vw.setWidth((int)(10));
vwam.get("label3").vw.setHeight((int)(vwam.get("label3").vw.getWidth()));
// Ends label3 3% of the width short of half panel1's width; at width 1000 its left is
// 400-(10+30)=360, and label4, label5 and label6 then follow at 380, 400 and 420.
vwam.get("label3").vw.setLeft((int)(vwam.get("panel1").vw.getWidth()/2d - (vwam.get("label3").vw.getWidth()+0.03d*width)));
vwam.get("label4").vw.setTop((int)(vwam.get("label3").vw.getTop()));
vwam.get("label4").vw.setWidth((int)(vwam.get("label3").vw.getWidth()));
vwam.get("label4").vw.setHeight((int)(vwam.get("label3").vw.getHeight()));
vwam.get("label4").vw.setLeft((int)(vwam.get("label3").vw.getLeft()+vwam.get("label3").vw.getWidth()+0.01d*width));
vwam.get("label5").vw.setTop((int)(vwam.get("label3").vw.getTop()));
vwam.get("label5").vw.setWidth((int)(vwam.get("label3").vw.getWidth()));
vwam.get("label5").vw.setHeight((int)(vwam.get("label3").vw.getHeight()));
vwam.get("label5").vw.setLeft((int)(vwam.get("label4").vw.getLeft()+vwam.get("label4").vw.getWidth()+0.01d*width));
vwam.get("label6").vw.setTop((int)(vwam.get("label3").vw.getTop()));
vwam.get("label6").vw.setWidth((int)(vwam.get("label3").vw.getWidth()));
vwam.get("label6").vw.setHeight((int)(vwam.get("label3").vw.getHeight()));
vwam.get("label6").vw.setLeft((int)(vwam.get("label5").vw.getLeft()+vwam.get("label5").vw.getWidth()+0.01d*width));
vwam.get("button2").vw.setTop((int)(vwam.get("panel1").vw.getTop()+vwam.get("panel1").vw.getHeight()+0.01d*height));
vwam.get("button2").vw.setWidth((int)(64));
vwam.get("button2").vw.setHeight((int)(vwam.get("button2").vw.getWidth()));
// button2, a 64-pixel square, follows label6 with a 2% gap; at width 1000 its left is
// 420+10+20=450.
vwam.get("button2").vw.setLeft((int)(vwam.get("label6").vw.getLeft()+vwam.get("label6").vw.getWidth()+0.02d*width));
return;
}
}
