package ir.dormetor.mobah;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import site.NewsSite;

/**
 * Plays the system's part for the app under Robolectric: launches each activity and service that the app
 * starts, pauses the one below, destroys what finishes or stops, and runs the main looper until the
 * network settles. Before each test it puts every static field of the app and its runtime back to its
 * first value, as a new process would have them.
 */
public final class Host {
    private static NewsSite site;
    private static com.sun.net.httpserver.HttpServer answers;
    private static final Map<Field, Object> firstValues = new HashMap<>();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final Map<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /** Intents the app sent that no activity of the app answers (browser, share chooser, store). */
    public final List<Intent> external = new ArrayList<>();
    /** Called with each activity that comes to the front. */
    public java.util.function.Consumer<Activity> onScreen = a -> { };

    public Host() throws Exception {
        resetStatics();
        if (answers != null) {
            answers.stop(0);
            answers = null;
        }
        if (site != null) {
            site.stop(); // a new site for each test: comments stored by another test are gone
            site = null;
        }
        siteUp(true);
    }

    /** Starts the stub site once, or points the proxy at a closed port when up is false. */
    public static void siteUp(boolean up) throws Exception {
        if (up && site == null) {
            site = NewsSite.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(up ? site.port() : closedPort()));
        System.setProperty("https.proxyHost", "127.0.0.1"); // https is refused there: nothing leaves the machine
        System.setProperty("https.proxyPort", System.getProperty("http.proxyPort"));
    }

    /** Points the proxy at a server that answers every request with this body, whatever was asked. */
    public static void siteAnswers(String body) throws Exception {
        answers = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        answers.createContext("/", ex -> {
            byte[] b = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        answers.start();
        System.setProperty("http.proxyPort", String.valueOf(answers.getAddress().getPort()));
    }

    private static int closedPort() throws Exception {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static void resetStatics() throws Exception {
        if (firstValues.isEmpty()) {
            ClassLoader loader = Host.class.getClassLoader();
            Path classes = Path.of("target/classes").toAbsolutePath();
            List<String> names = new ArrayList<>();
            try (Stream<Path> files = Files.walk(classes)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(
                        classes.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "")));
            }
            names.add("com.squareup.picasso.Picasso");
            for (String name : names) {
                if (name.startsWith("site.")) {
                    continue;
                }
                for (Field f : Class.forName(name, true, loader).getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()
                            && (!Modifier.isFinal(f.getModifiers()) || Collection.class.isAssignableFrom(f.getType())
                            || Map.class.isAssignableFrom(f.getType()))) {
                        f.setAccessible(true);
                        firstValues.put(f, f.get(null));
                    }
                }
            }
        }
        for (Map.Entry<Field, Object> e : firstValues.entrySet()) {
            Field f = e.getKey();
            if (Modifier.isFinal(f.getModifiers())) {
                Object value = f.get(null);
                if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                } else if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                }
            } else {
                f.set(null, e.getValue());
            }
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher, main, and runs until the network settles. */
    public Activity startApp() throws Exception {
        return launch(new Intent(app(), main.class));
    }

    public Activity launch(Intent intent) throws Exception {
        app().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T current(Class<T> cls) {
        Activity a = current();
        if (!cls.isInstance(a)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " in front, found " + a);
        }
        return (T) a;
    }

    public void click(View view) throws Exception {
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a click on " + view);
        }
        settle();
    }

    /** Runs the main looper, launching and ending what the app asks for, until nothing is left to do. */
    @SuppressWarnings("unchecked")
    public void settle() throws Exception {
        Application app = app();
        long deadline = System.currentTimeMillis() + 30000;
        int quiet = 0;
        while (quiet < 3) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the app did not settle: " + httputils2service._taskidtojob);
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean busy = !httputils2service._taskidtojob.isEmpty() || imagesLoading();
            List<Intent> started = new ArrayList<>(); // Robolectric hands them out last first
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; busy = true) {
                started.add(0, intent);
            }
            for (Intent intent : started) {
                Class<?> cls = appClass(intent);
                if (cls == null) {
                    external.add(intent);
                    continue;
                }
                Activity below = current();
                if (below != null) {
                    stack.get(stack.size() - 1).pause();
                }
                stack.add(Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup());
                onScreen.accept(current());
            }
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; busy = true) {
                Class<?> cls = appClass(intent);
                ServiceController<? extends Service> service = services.get(cls);
                if (service == null) {
                    service = Robolectric.buildService((Class<? extends Service>) cls, intent).create();
                    services.put(cls, service);
                }
                service.withIntent(intent).startCommand(0, 1);
            }
            for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; busy = true) {
                ServiceController<? extends Service> service = services.remove(appClass(intent));
                if (service != null) {
                    service.destroy();
                }
            }
            for (Class<?> cls : new ArrayList<>(services.keySet())) {
                if (shadowOf(services.get(cls).get()).isStoppedBySelf()) {
                    services.remove(cls).destroy();
                    busy = true;
                }
            }
            boolean frontRuns = true; // a finishing activity that comes to the front is not resumed
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    boolean top = i == stack.size() - 1;
                    stack.remove(i);
                    (top && frontRuns ? c.pause() : c).stop().destroy();
                    frontRuns = stack.isEmpty() || !current().isFinishing();
                    if (top && frontRuns && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).resume();
                        onScreen.accept(current());
                    }
                    busy = true;
                }
            }
            if (busy) {
                quiet = 0;
                Thread.sleep(10);
            } else {
                quiet++;
                Thread.sleep(40); // lets other background work finish
            }
        }
    }

    /** Picasso's image requests not yet delivered to their views (it hands results over in 200 ms batches). */
    private static boolean imagesLoading() throws Exception {
        Field single = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        Field pending = com.squareup.picasso.Picasso.class.getDeclaredField("targetToAction");
        single.setAccessible(true);
        pending.setAccessible(true);
        Object picasso = single.get(null);
        return picasso != null && !((Map<?, ?>) pending.get(picasso)).isEmpty();
    }

    private static Class<?> appClass(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app().getPackageName())) {
            return null;
        }
        return Class.forName(intent.getComponent().getClassName());
    }

    /** The texts of the visible text views under view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

}
