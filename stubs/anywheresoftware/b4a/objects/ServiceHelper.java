// Stand-in for the tool's runtime: the service helper the generated lifecycle code calls. There is no
// starter service here, so every start runs at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public static class StarterHelper {
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
                                                boolean shouldBeOne) {
            return true;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean shouldBeOne) {
            return true;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable runnable) {
            BA.handler.post(runnable);
        }

        public static void removeWaitForLayout() {
        }

        /** The intent that started the service; for a start through the receiver, the broadcast it got. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper wrapper = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent")) {
                intent = intent.getParcelableExtra("b4a_internal_intent");
            }
            wrapper.setObject(intent);
            return wrapper;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground,
                                                    Class<?> baClass) {
            context.startService(intent);
        }
    }
}
