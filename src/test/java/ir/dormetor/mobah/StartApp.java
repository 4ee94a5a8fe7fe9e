/*
 * Runs the app once under Robolectric with native graphics on a 360x640 dp xhdpi screen, printing
 * each screen's texts and saving a PNG of it. onScreen calls laidOut for each new screen, and
 * laidOut idles the main looper 100 ms so the views lay out before show. The screen still in front
 * after startApp is shown once more.
 */
package ir.dormetor.mobah;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would (README: the start command): the stub site, then main under
 * Robolectric. Prints the text of each screen that comes to the front and saves a PNG of it under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Numbers the screens in the order they appear, so file names such as 01-main sort in that
     * order.
     */
    private int shown;

    @Test
    public void run() throws Exception {
        Host host = new Host();
        host.onScreen = this::laidOut;
        host.startApp();
        show(host.current());
    }

    private void laidOut(Activity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            show(activity);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = String.format("%02d-%s", ++shown, activity.getClass().getSimpleName());
        System.out.println("== screen " + name + " ==");
        for (String text : Host.texts(root)) {
            System.out.println("  " + text.replace("\n", " / "));
        }
        // A screen with no size yet cannot back a bitmap, so it is only printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new java.io.File("target/screens").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved target/screens/" + name + ".png");
        }
    }
}
