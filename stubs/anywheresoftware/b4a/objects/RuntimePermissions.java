// Stand-in for the tool's runtime: permission checks answered through the module's activity_permissionresult.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    private static final int REQUEST_CODE = 1;

    private static boolean granted(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Granted: the event is raised right after the current message. Otherwise the current activity asks,
     * and its onRequestPermissionsResult raises the event. */
    public void CheckAndRequest(BA ba, String permission) {
        if (granted(permission)) {
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
            return;
        }
        Activity activity = ba.activityOrThis().activity;
        if (activity == null) {
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, false);
        } else {
            activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
        }
    }
}
