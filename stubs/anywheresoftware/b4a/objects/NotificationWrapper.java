// Stand-in for the tool's runtime: a real notification (NotificationManager, "default" channel, icon by name).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Unlike B4A's Notification, which also has AutoCancel, OnGoingEvent, Number and Insistent, this
 * stub sets only the icon, light, sound, vibration, title, text and tap target.
 */
public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
    private static final String CHANNEL = "default";
    private int defaults;

    @SuppressWarnings("deprecation")
    public void Initialize() {
        Context ctx = BA.applicationContext;
        setObject(Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(ctx, CHANNEL) : new Notification.Builder(ctx));
        defaults = Notification.DEFAULT_ALL;
        getObject().setSmallIcon(icon(""));
        update();
    }

    /** The drawable of that name, or the app's own icon when there is none ("" included). */
    public void setIcon(String drawableName) {
        getObject().setSmallIcon(icon(drawableName));
    }

    private static int icon(String name) {
        Context ctx = BA.applicationContext;
        int id = name.isEmpty() ? 0 : ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
        if (id == 0) {
            id = ctx.getResources().getIdentifier("icon", "drawable", ctx.getPackageName());
        }
        return id != 0 ? id : android.R.drawable.sym_def_app_icon;
    }

    public void setLight(boolean on) {
        flag(Notification.DEFAULT_LIGHTS, on);
    }

    public void setSound(boolean on) {
        flag(Notification.DEFAULT_SOUND, on);
    }

    public void setVibrate(boolean on) {
        flag(Notification.DEFAULT_VIBRATE, on);
    }

    private void flag(int flag, boolean on) {
        defaults = on ? defaults | flag : defaults & ~flag;
        update();
    }

    @SuppressWarnings("deprecation")
    private void update() {
        getObject().setDefaults(defaults);
    }

    /** activity: the module to open when the notification is tapped (X.getObject() or its name), or "" for none. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Context ctx = BA.applicationContext;
        getObject().setContentTitle(title).setContentText(body);
        if (activity == null || "".equals(activity)) {
            getObject().setContentIntent(null);
            return;
        }
        Intent intent = new Intent(ctx, ba.moduleClass(activity));
        getObject().setContentIntent(PendingIntent.getActivity(ctx, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public void Notify(int id) {
        NotificationManager manager = manager();
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL) == null) {
            Context ctx = BA.applicationContext;
            CharSequence name = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager());
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, name,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, getObject().build());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
