/*
 * Robolectric tests of the background service servicnewswp, which main starts. The service
 * schedules its next run with AlarmManager and stores fetched counts in pwp.txt and nwp.txt. It
 * compares them with the seen counts in pwpp.txt and nwpp.txt before posting notifications.
 * Opening a notification writes its seen count and cancels it. setUp gives each test a fresh Host
 * and shadows of the notification and alarm managers.
 */
package ir.dormetor.mobah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    private Host host;
    private NotificationManager manager;
    private ShadowNotificationManager notes;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        manager = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        notes = shadowOf(manager);
        alarms = shadowOf((AlarmManager) Host.app().getSystemService(Context.ALARM_SERVICE));
    }

    private static File file(String name) {
        return new File(Host.app().getFilesDir(), name);
    }

    private static String read(String name) throws Exception {
        return Files.readString(file(name).toPath());
    }

    /**
     * String.valueOf turns a missing extra into "null" instead of failing.
     */
    private static String text(Notification n, String key) {
        return String.valueOf(n.extras.getCharSequence(key));
    }

    /**
     * getIdentifier gives 0 when no drawable by that name exists.
     */
    private static int icon(String name) {
        return Host.app().getResources().getIdentifier(name, "drawable", Host.app().getPackageName());
    }

    /**
     * The intent held by the notification's PendingIntent, which is what tapping the notification
     * would launch.
     */
    private Intent target(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /** main starts the service: it schedules its next start 50 s ahead, stores both counts and notifies of both. */
    @Test
    public void firstRunNotifiesOfNoticeAndPosts() throws Exception {
        host.startApp();
        assertTrue(host.services.containsKey(servicnewswp.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        long ahead = alarm.triggerAtTime - System.currentTimeMillis();
        // The window of 45 to 50 s allows for time spent between scheduling and this check; on
        // failure the message shows the real delay.
        assertTrue("" + ahead, ahead > 45000 && ahead <= 50000);
        // The alarm targets the service's receiver servicnewswp_BR, not the service itself.
        assertEquals(servicnewswp.servicnewswp_BR.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals("2", read("pwp.txt"));
        assertEquals("8", read("nwp.txt"));
        // Notification 0 is the notice and opens pwp; notification 1 is the post count and opens
        // nwp.
        Notification notice = notes.getNotification(0);
        assertEquals(icon("newnews"), notice.getSmallIcon().getResId());
        assertEquals(" دفتر پشتیبانی روزهای جمعه تعطیل است", text(notice, Notification.EXTRA_TEXT));
        assertEquals(pwp.class.getName(), target(notice).getComponent().getClassName());
        Notification post = notes.getNotification(1);
        assertEquals(icon("newpost"), post.getSmallIcon().getResId());
        assertEquals(nwp.class.getName(), target(post).getComponent().getClassName());
    }

    /** Opening a notification marks its count seen, cancels it and opens its screen; the next run posts none. */
    @Test
    public void openedNotificationsStaySeenOnTheNextRun() throws Exception {
        host.startApp();
        // Launching the post notification's target writes 8 to nwpp.txt and ends on the home
        // screen.
        host.launch(target(notes.getNotification(1)));
        host.current(indexmory.class);
        assertEquals("8", read("nwpp.txt"));
        assertNull(notes.getNotification(1));
        host.launch(target(notes.getNotification(0)));
        host.current(postshow.class);
        assertEquals("page", main._typeposttypepage);
        assertEquals("2", read("pwpp.txt"));
        assertNull(notes.getNotification(0));
        // On the next run the seen counts equal the fetched ones, so nothing is posted.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        host.settle();
        assertEquals(0, notes.getAllNotifications().size());
    }

    /** A destroyed service starts again; a CONNECTED change fetches again, a lost connection does not. */
    @Test
    public void serviceRestartsAndFetchesOnConnection() throws Exception {
        host.startApp();
        android.app.Service first = host.services.get(servicnewswp.class).get();
        Host.app().stopService(new Intent(Host.app(), servicnewswp.class));
        host.settle();
        // A different Service instance proves the service was created again after being stopped.
        assertNotSame(first, host.services.get(servicnewswp.class).get());
        // Clearing the first run's notifications means the counts below come only from the
        // broadcasts.
        manager.cancelAll();
        // EXTRA_NO_CONNECTIVITY set to true marks a lost connection, which must not trigger a
        // fetch.
        Host.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        host.settle();
        assertEquals(0, notes.getAllNotifications().size());
        Host.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
        // Without that extra the broadcast counts as connected. No seen file was written in this
        // test, so both notifications return.
        assertEquals(2, notes.getAllNotifications().size());
    }

    /** A seen count that is not a number posts nothing, though the fetched counts are stored. */
    @Test
    public void nonNumericSeenCountPostsNothing() throws Exception {
        // Seen counts of "x" are written before the first run.
        Files.writeString(file("nwpp.txt").toPath(), "x");
        Files.writeString(file("pwpp.txt").toPath(), "x");
        host.startApp();
        assertEquals("8", read("nwp.txt"));
        assertEquals("2", read("pwp.txt"));
        assertEquals(0, notes.getAllNotifications().size());
    }
}
