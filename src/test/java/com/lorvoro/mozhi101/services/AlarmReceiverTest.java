/*
 * Calls AlarmReceiver directly with an empty Intent and checks the reminder it posts: with
 * POST_NOTIFICATIONS granted, notification 1989 on its own channel opens MainActivity marked as
 * coming from the notification; denied, nothing is posted and no channel is made.
 */
package com.lorvoro.mozhi101.services;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoro.mozhi101.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager nm = app.getSystemService(NotificationManager.class);

    // With the permission, reminder 1989 is posted; tapping it opens MainActivity, which logs m_notif_l.
    @Test
    public void postsReminderThatOpensMain() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS);
        new AlarmReceiver().onReceive(app, new Intent());
        Notification n = shadowOf(nm).getNotification(1989);
        assertEquals("reminder-channel-id", n.getChannelId());
        assertNotNull(nm.getNotificationChannel("reminder-channel-id"));
        assertEquals("Practice makes perfect.", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Let's start! \u270d\ud83c\udffe", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The same blue as the stroke DrawActivityTest expects on TraceView.
        assertEquals(Color.parseColor("#56AEF5"), n.color);
        // Auto-cancel removes the reminder once the user taps it.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent i = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        // A start must carry this extra to log m_notif_l; MainActivityTest checks that a plain
        // start does not log it.
        assertTrue(i.getBooleanExtra("src_loc_notif", false));
        List<String> ev = FirebaseAnalytics.getInstance(app).client.events;
        // Cleared just before the start, so m_notif_l must come from this launch.
        ev.clear();
        Robolectric.buildActivity(MainActivity.class, i).setup();
        assertTrue(ev.contains("m_notif_l"));
    }

    // Without the permission (SDK 35) nothing is posted and no channel is made.
    @Test
    public void deniedPermissionPostsNothing() {
        shadowOf(app).denyPermissions(POST_NOTIFICATIONS);
        new AlarmReceiver().onReceive(app, new Intent());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        // An empty channel list shows the receiver stops before making its channel, not only
        // before notify.
        assertTrue(nm.getNotificationChannels().isEmpty());
    }
}
