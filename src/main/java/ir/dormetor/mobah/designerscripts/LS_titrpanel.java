/*
 * Lays out a full-width RSS entry panel: a title across the top, a square image at the right with
 * a text label beside it, and two equal square buttons below the text. The panel's height is set
 * last so it reaches just below the buttons, and each view reads positions set before it.
 */
package ir.dormetor.mobah.designerscripts;

import android.view.View;

import java.util.Map;

public class LS_titrpanel {

    public static void LS_general(anywheresoftware.b4a.BA ba, View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
double CW= (double) width;
double CH= (double) height;
views.get("panelrss1").vw.setTop((int)((CH)*(0)));
views.get("panelrss1").vw.setLeft((int)((CW)*(0)));
views.get("panelrss1").vw.setWidth((int)((CW)*(1)-(CW)*(0)));
views.get("labelrss1").vw.setTop((int)((CH)*(0.01)));
views.get("labelrss1").vw.setWidth((int)((CW)*(0.96)));
views.get("labelrss1").vw.setHeight((int)((CH)*(0.07)+30));
// The left is 96% of CW minus that same width, which resolves to 0.
views.get("labelrss1").vw.setLeft((int)((CW)*(0.96)-(double)(views.get("labelrss1").vw.getWidth())));
// The image and the text label both start below the title, at 0.5% and 1% of CH respectively: with
// CH 800 and a title 86 tall at top 8, their tops are 98 and 102.
views.get("imageviewrss1").vw.setTop((int)((views.get("labelrss1").vw.getTop()+views.get("labelrss1").vw.getHeight())+(CH)*(0.005)));
views.get("imageviewrss1").vw.setWidth((int)((CW)*(0.21)+40));
views.get("imageviewrss1").vw.setHeight(views.get("imageviewrss1").vw.getWidth());
// The width is 21% of CW plus 40, made square by the copied height, with the right edge at 97% of
// CW: for CW 1000 the image is 250 wide at left 720.
views.get("imageviewrss1").vw.setLeft((int)((CW)*(0.97)-(double)(views.get("imageviewrss1").vw.getWidth())));
views.get("labelrss2").vw.setTop((int)((views.get("labelrss1").vw.getTop()+views.get("labelrss1").vw.getHeight())+(CH)*(0.01)));
// The text width is the image's left less 3% of CW, so starting at 1% the label ends 2% of CW
// short of the image: 690 wide, ending at 700.
views.get("labelrss2").vw.setWidth((int)((views.get("imageviewrss1").vw.getLeft())-(CW)*(0.03)));
views.get("labelrss2").vw.setHeight((int)((views.get("labelrss1").vw.getHeight())-(CH)*(0.03)));
views.get("labelrss2").vw.setLeft((int)((CW)*(0.01)));
views.get("buttonrss1").vw.setTop((int)((views.get("labelrss2").vw.getTop()+views.get("labelrss2").vw.getHeight())+(CH)*(0.01)));
views.get("buttonrss1").vw.setWidth((int)((CW)*(0.05)+50));
views.get("buttonrss1").vw.setHeight(views.get("buttonrss1").vw.getWidth());
views.get("buttonrss1").vw.setLeft((int)((CW)*(0.07)));
views.get("buttonrss2").vw.setTop((int)(views.get("buttonrss1").vw.getTop()));
views.get("buttonrss2").vw.setWidth((int)(views.get("buttonrss1").vw.getWidth()));
views.get("buttonrss2").vw.setHeight((int)(views.get("buttonrss1").vw.getHeight()));
// The second button sits 10% of CW past the first button's right edge: 70 + 100 + 100 = 270.
views.get("buttonrss2").vw.setLeft((int)((views.get("buttonrss1").vw.getLeft()+views.get("buttonrss1").vw.getWidth())+(CW)*(0.1)));
// The panel height is the button row's bottom plus 1% of CH, for example 172 + 100 + 8 = 280, and
// the image's own height does not enter it.
views.get("panelrss1").vw.setHeight((int)((views.get("buttonrss1").vw.getTop()+views.get("buttonrss1").vw.getHeight())+(CH)*(0.01)));
    }
}
