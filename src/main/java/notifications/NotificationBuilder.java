/*
 * Gathers notification values in two places: the public fields here and a template Notification
 * whose own fields the caller sets. build() merges both into a platform Notification.Builder. The
 * constructor stamps the current time, sets audioStreamType to -1 and sets priority to 0 before
 * the caller fills anything in.
 */
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Collects a notification's values and builds it. The caller fills the template notification's
 * own fields (icon, sound, flags) directly and the rest through the fields here.
 */
public final class NotificationBuilder {
    // Longer texts are cut to this many characters.
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    // The template: build() takes its icon, time, sound, audio attributes and flags.
    public final Notification notification;
    public int color;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        priority = 0;
    }

    /** The text, or its first MAX_CHARSEQUENCE_LENGTH characters when longer; null stays null. */
    public static CharSequence limitLength(CharSequence text) {
        // Example: a 6,000-character text comes back as its first 5,120 characters, while a text
        // of exactly 5,120 characters is returned unchanged.
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    /** The android Notification on the channel with the collected values. */
    @SuppressWarnings("deprecation")
    public Notification build() {
        // Channels exist only from Android O on; on older releases channelId is not passed and has
        // no effect.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setColor(color)
                .setPriority(priority)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Without a template sound, the builder's sound is left unset.
        if (notification.sound != null) {
            builder.setSound(notification.sound, notification.audioAttributes);
        }
        Notification built = builder.build();
        // Every template flag is ORed onto the result, so flags with no builder setter, such as
        // FLAG_ONGOING_EVENT set on the template, still reach the posted notification.
        built.flags |= notification.flags;
        return built;
    }
}
