// Stand-in for the tool's runtime core (BA), written from this project's callers: it keeps a module's
// subs by lower-cased name, raises them as events, and holds the module's context.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Every module BA of the process by class name, for CallSubDelayed and ExitApplication. */
    static final HashMap<String, BA> processBAs = new HashMap<>();
    /** Calls waiting until their module has been created (CallSubDelayed on a module that is not running). */
    static final HashMap<String, ArrayList<Runnable>> waiting = new HashMap<>();

    public final Context context;
    public Activity activity;
    public Service service;
    public final BALayout vg;
    public final BA processBA;
    public final String packageName;
    public final String className;
    public HashMap<String, Method> htSubs;
    public final SharedProcessBA sharedProcessBA;
    private final Object owner;
    /** Every activity instance that has a BA, for ExitApplication. */
    static final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean paused = true;
        Exception lastException;
    }

    /** The BA of a module (processBA) or of one activity instance (parent = the module's processBA). */
    public BA(Context context, BALayout vg, BA parent, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = parent;
        this.packageName = packageName;
        this.className = className;
        this.owner = null;
        if (applicationContext == null && context != null) {
            applicationContext = context.getApplicationContext();
        }
        if (context instanceof Activity && parent != null) {
            activity = (Activity) context;
            activities.add(new WeakReference<>(activity));
        }
        if (context instanceof Service) {
            service = (Service) context;
        }
        if (parent == null) {
            sharedProcessBA = new SharedProcessBA();
            processBAs.put(className, this);
        } else {
            sharedProcessBA = parent.sharedProcessBA;
            htSubs = parent.htSubs;
        }
    }

    /** The BA of a class module instance: subs are called on owner. */
    public BA(BA parent, Object owner, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.service = parent.service;
        this.vg = parent.vg;
        this.processBA = parent;
        this.packageName = parent.packageName;
        this.className = className;
        this.owner = owner;
        this.htSubs = htSubs;
        this.sharedProcessBA = parent.sharedProcessBA;
    }

    /** Maps every method named _xxx to "xxx" (lower-cased). */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub named event (lower-cased) with sender set; null when there is no such sub. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
                              Object... params) {
        Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
        if (m == null) {
            if (throwErrorIfMissing) {
                throw new RuntimeException("Sub " + event + " was not found.");
            }
            return null;
        }
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            return m.invoke(owner, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(previous);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public Object raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
                                                boolean throwErrorIfMissing, Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissing, params));
        return null;
    }

    public boolean runHook(String hookName, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.paused = paused;
        if (!paused) {
            ArrayList<Runnable> calls = waiting.remove(className);
            if (calls != null) {
                for (Runnable call : calls) {
                    handler.post(call);
                }
            }
        }
    }

    /** Runs call once this module is next resumed (or created). */
    public void whenResumed(Runnable call) {
        waiting.computeIfAbsent(className, k -> new ArrayList<>()).add(call);
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.paused;
    }

    /** The BA that views of the current activity instance use, or this one for a service. */
    public BA activityOrThis() {
        BA current = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return current == null ? this : current;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    /** Finishes every activity of the app and stops its services (the ExitApplication stand-in). */
    public static void finishAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
        activities.clear();
        for (BA ba : processBAs.values()) {
            if (ba.service != null) {
                ba.service.stopSelf();
            }
        }
    }

    /** Runs sub on the module (a module class or a class-module instance) after the current message,
     * starting the module first when it is not running. */
    public static void callSubDelayed(BA caller, Object target, String sub, Object... args) {
        if (target instanceof B4AClass) {
            BA cba = ((B4AClass) target).getBA();
            handler.post(() -> cba.raiseEvent2(null, true, sub, false, args));
            return;
        }
        Class<?> cls = caller.moduleClass(target);
        String name = cls.getName();
        Runnable call = () -> processBAs.get(name).raiseEvent2(null, true, sub, false, args);
        BA target_ba = processBAs.get(name);
        if (target_ba != null && !target_ba.isActivityPaused()) {
            handler.post(call);
            return;
        }
        waiting.computeIfAbsent(name, k -> new ArrayList<>()).add(call);
        caller.start(cls);
    }

    /** The BA of a module that has been created, or null. */
    public static BA processBA(Class<?> module) {
        return processBAs.get(module.getName());
    }

    /** Resolves a module given as its class, its name, or "" (this module). */
    public Class<?> moduleClass(Object module) {
        if (module instanceof Class) {
            return (Class<?>) module;
        }
        String name = String.valueOf(module);
        try {
            return Class.forName(name.isEmpty() ? className : packageName + "." + name.toLowerCase(cul));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts an activity or a service module, or sends an intent. */
    public void start(Object module) {
        Context ctx = activityOrThis().context;
        Intent intent = module instanceof Intent ? (Intent) module : new Intent(ctx, moduleClass(module));
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!(module instanceof Intent) && Service.class.isAssignableFrom(moduleClass(module))) {
            ctx.startService(intent);
        } else {
            ctx.startActivity(intent);
        }
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence) {
            return (CharSequence) o;
        }
        return ObjectToString(o);
    }

    public static String ObjectToString(Object o) {
        if (o == null) {
            return "null";
        }
        if (o instanceof Double || o instanceof Float) {
            double value = ((Number) o).doubleValue(); // whole numbers print without ".0"
            return value == Math.rint(value) && Math.abs(value) < 1e15 ? String.valueOf((long) value)
                    : String.valueOf(value);
        }
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Boolean) {
            return (Boolean) o ? 1 : 0;
        }
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean parseBoolean(String s) {
        if ("true".equals(s)) {
            return true;
        }
        if ("false".equals(s)) {
            return false;
        }
        throw new RuntimeException("Cannot parse: " + s + " as boolean");
    }

    /** Index of value among cases (compared as strings, numbers by value), -1 when none matches. */
    public static int switchObjectToInt(Object value, Object... cases) {
        for (int i = 0; i < cases.length; i++) {
            Object c = cases[i];
            if (value instanceof Number && c instanceof Number
                    ? ((Number) value).doubleValue() == ((Number) c).doubleValue()
                    : String.valueOf(value).equals(String.valueOf(c))) {
                return i;
            }
        }
        return -1;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }
}
