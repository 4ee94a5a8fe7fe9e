// Stand-in for the tool's runtime: the message box state the activity lifecycle resets. Boxes are plain
// AlertDialogs (not modal), so the one on screen is dismissed when its activity pauses.
package anywheresoftware.b4a;

import android.app.AlertDialog;

public class Msgbox {
    public static boolean isDismissing;
    static AlertDialog visible;

    public static void show(AlertDialog dialog) {
        visible = dialog;
        dialog.show();
    }

    public static void dismiss(boolean onPause) {
        if (visible != null && visible.isShowing()) {
            isDismissing = true;
            visible.dismiss();
        }
        visible = null;
    }
}
