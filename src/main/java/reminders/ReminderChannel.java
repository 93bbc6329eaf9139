/*
 * Names the practice-reminder channel and builds it. NotificationChannel exists only from Android
 * O on, so create must not run on older releases.
 */
package reminders;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel of the practice reminder.
 */
public final class ReminderChannel {
    public static final String ID = "reminder-channel-id";
    public static final String NAME = "Practice reminders";

    /** A new channel with the reminder's id, the name the user sees in the settings, default importance. */
    public static NotificationChannel create() {
        return new NotificationChannel(ID, NAME, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
