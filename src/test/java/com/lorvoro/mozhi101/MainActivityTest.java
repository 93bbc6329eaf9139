/*
 * Runs MainActivity under Robolectric and checks its screen, where its buttons lead, the analytics
 * events it logs, its recreation, and the reminder it cancels and reschedules. Remote-config
 * values are set by writing the server file with serve() and then starting twice, because a
 * fetched value applies only at the next start. start() records t0 just before building the
 * activity, and alarmDays() measures the last scheduled alarm against that t0, so it must follow a
 * start() call.
 */
package com.lorvoro.mozhi101;

import static android.app.AlarmManager.ELAPSED_REALTIME_WAKEUP;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.SystemClock;
import android.widget.Button;

import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.RemoteConfigServer;
import com.lorvoro.mozhi101.lessonsmenu.LessonsMenuActivity;
import com.lorvoro.mozhi101.services.AlarmReceiver;
import com.lorvoro.mozhi101.settings.SettingsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000); alarmDays() splits an alarm's offset into
     * whole days and a remainder with it.
     */
    static final long DAY = 86400000L;
    Application app;
    MeasurementClient fa;
    long t0;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The client keeps logged event names in events and each event's Bundle at the same index
        // in eventParams; both are emptied so a test sees only what its own starts log.
        fa = FirebaseAnalytics.getInstance(app).client;
        fa.events.clear();
        fa.eventParams.clear();
    }

    MainActivity start() {
        // Taken before the build, so an alarm set during setup triggers at t0 plus whole days plus
        // the milliseconds setup took.
        t0 = SystemClock.elapsedRealtime();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Days ahead of the last start of the last alarm set for AlarmReceiver.
    long alarmDays() {
        List<ScheduledAlarm> l = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        // Only the last alarm is read, so after two starts it is the one the second start set.
        ScheduledAlarm a = l.get(l.size() - 1);
        assertEquals(ELAPSED_REALTIME_WAKEUP, a.getType());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
        long d = a.getTriggerAtMs() - t0;
        // The remainder must fit in the time since t0: an alarm set 3 ms into setup for 7 days
        // gives d = 604800003, remainder 3, and 7 is returned.
        assertTrue(d % DAY <= SystemClock.elapsedRealtime() - t0);
        return d / DAY;
    }

    // Main screen with both buttons, m_launch with rtl, buttons open lessons and settings.
    @Test
    public void startShowsMainScreenAndButtonsOpenScreens() {
        MainActivity a = start();
        int i = fa.events.indexOf("m_launch");
        assertEquals("n", fa.eventParams.get(i).getString("rtl"));
        // m_notif_l belongs to starts from the reminder, whose intent carries src_loc_notif (see
        // AlarmReceiverTest); a plain start must not log it.
        assertFalse(fa.events.contains("m_notif_l"));
        Button les = a.findViewById(R.id.lessons_button), set = a.findViewById(R.id.settings_button);
        assertEquals("Lessons", les.getText().toString());
        assertEquals("Settings", set.getText().toString());
        les.performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // one from the settings click.
        assertEquals(LessonsMenuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        set.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // Turning the phone keeps one main screen: the restored fragment is not added a second time.
    @Test
    public void recreateKeepsOneMainScreen() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(1, ((android.view.ViewGroup) a.findViewById(R.id.frag_container)).getChildCount());
        assertNotNull(a.findViewById(R.id.lessons_button));
    }

    // fa_as_disable fetched at an earlier start sends analytics storage as denied.
    @Test
    public void analyticsStorageDisabledSendsDenied() throws Exception {
        serve("{\"fa_as_disable\":\"true\"}");
        start();
        start();
        assertEquals("denied", fa.consent.getString("analytics_storage"));
    }

    // Resume cancels reminder 1989 (only it) and sets the alarm 7 days ahead with the defaults.
    @Test
    public void resumeCancelsReminderAndSchedulesAlarm() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification n = new Notification();
        nm.notify(1989, n);
        // A notification under another id that must survive, so the test shows only 1989 is
        // cancelled.
        nm.notify(5, n);
        start();
        assertNull(shadowOf(nm).getNotification(1989));
        assertNotNull(shadowOf(nm).getNotification(5));
        assertTrue(fa.events.containsAll(List.of("l_notif_c", "l_notif_s")));
        assertEquals(7, alarmDays());
    }

    // A day count fetched at an earlier start wins over the default 7.
    @Test
    public void fetchedDaysUsedAtNextStart() throws Exception {
        assertEquals(3, daysFromServer("3"));
    }

    // A configured 1 (1 or less) gives 7.
    @Test
    public void oneDayOrLessGivesSeven() throws Exception {
        assertEquals(7, daysFromServer("1"));
    }

    long daysFromServer(String v) throws Exception {
        serve("{\"l_notif_inac_days\":\"" + v + "\"}");
        start();
        // The value is fetched at the first start and used at the second; alarmDays() then reads
        // the second start's alarm against the t0 that start recorded.
        start();
        return alarmDays();
    }

    void serve(String json) throws Exception {
        // Must run before start(), since the file is read from the app's files directory when the
        // activity starts.
        Files.writeString(new File(app.getFilesDir(), RemoteConfigServer.FILE_NAME).toPath(), json);
    }
}
