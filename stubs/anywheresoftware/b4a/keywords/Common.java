// Stand-in for the tool's runtime keywords (Common), written from this project's callers.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final String QUOTE = "\"";
    public static float Density = 1f;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final File File = null;
    public static final Regex Regex = null;
    public static final DateTime DateTime = null;

    /**
     * The id and color arguments are ignored in this stub, and the message goes only to logcat at
     * info level under the tag B4A. B4A also uses the colour when it shows the message in the
     * IDE's log.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * This returns as soon as the dialog is shown, unlike B4A's Msgbox, which blocks until the
     * user closes the box. Its single OK button has no handler.
     */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        AlertDialog dialog = new AlertDialog.Builder(ba.activityOrThis().context).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).create();
        Msgbox.show(dialog);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * size(ba, true));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * size(ba, false));
    }

    private static int size(BA ba, boolean width) {
        BA a = ba.activityOrThis();
        if (a.vg != null && a.vg.getWidth() > 0) {
            return width ? a.vg.getWidth() : a.vg.getHeight();
        }
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.Initialize(dir, fileName);
        return bitmap;
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(Arrays.asList(array));
        return list;
    }

    public static void StartActivity(BA ba, Object activity) {
        ba.start(activity);
    }

    public static void StartService(BA ba, Object service) {
        ba.start(service);
    }

    /** Sets an alarm that wakes the service's receiver at time (ms since the epoch). */
    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
        Class<?> cls = ba.moduleClass(service);
        Context ctx = BA.applicationContext;
        Intent intent = new Intent().setClassName(ctx, cls.getName() + "$" + cls.getSimpleName() + "_BR");
        PendingIntent pending = PendingIntent.getBroadcast(ctx, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE))
                .set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pending);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        BA.callSubDelayed(ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
        BA.callSubDelayed(ba, component, sub, argument);
    }

    /** Calls sub on a running module now; returns its result, or null when it is not running or has no such sub. */
    public static Object CallSubNew(BA ba, Object component, String sub) {
        BA target = BA.processBA(ba.moduleClass(component));
        return target == null ? null : target.raiseEvent2(null, true, sub, false);
    }

    /** The process is the host's JVM here: the app's activities are finished and its services stopped. */
    public static void ExitApplication() {
        BA.finishAll();
    }
}
