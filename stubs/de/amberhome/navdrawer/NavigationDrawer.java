// Stand-in for the navigation drawer library: a content panel and a navigation panel opened on one side.
package de.amberhome.navdrawer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class NavigationDrawer {
    public final int GRAVITY_RIGHT = Gravity.RIGHT;
    private PanelWrapper content;
    private PanelWrapper navigation;

    public void Initialize2(BA ba, String eventName, PanelWrapper parent, int navWidth, int gravity) {
        int width = parent.getWidth();
        if (width <= 0) {
            width = ba.context.getResources().getDisplayMetrics().widthPixels;
        }
        BALayout contentPanel = new BALayout(ba.context);
        ViewWrapper.addView(parent.getObject(), contentPanel, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        BALayout navPanel = new BALayout(ba.context);
        // The drawer takes the touches that fall on it, so they do not reach the content below.
        navPanel.setClickable(true);
        navPanel.setVisibility(View.GONE);
        ViewWrapper.addView(parent.getObject(), navPanel, gravity == Gravity.RIGHT ? width - navWidth : 0, 0,
                navWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        content = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), contentPanel);
        navigation = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), navPanel);
    }

    public PanelWrapper getContentPanel() {
        return content;
    }

    public PanelWrapper getNavigationPanel() {
        return navigation;
    }

    /**
     * gravity is ignored and the panel simply appears, without the library's sliding drawer.
     */
    public void OpenDrawer2(int gravity) {
        navigation.setVisible(true);
        navigation.BringToFront();
    }

    public void CloseDrawer2(int gravity) {
        navigation.setVisible(false);
    }
}
