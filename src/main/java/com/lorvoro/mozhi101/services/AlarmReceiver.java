/*
 * Turns an alarm broadcast into a practice reminder that opens MainActivity when tapped. It stops
 * early without notification permission, registers the reminder channel with its sound on API 26+,
 * and fills a NotificationBuilder. The built notification then goes either to a shared
 * side-channel dispatcher or straight to the system under id 1989.
 */
package com.lorvoro.mozhi101.services;

import reminders.ReminderChannel;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import com.lorvoro.mozhi101.MainActivity;
import com.lorvoro.mozhi101.R;

import notifications.NotificationBuilder;
import notifications.NotificationSender;
import notifications.SideChannelDispatcher;
import notifications.SideChannelTask;

import compat.ContextPermissions;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // On API 33 and later, posting needs POST_NOTIFICATIONS at run time; without it the alarm
        // is dropped silently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextPermissions.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = ReminderChannel.create();
            // From API 26 the channel, not the notification, decides the sound; re-creating an
            // existing channel does not change a sound already set on it.
            channel.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/v2_success"), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }

        final String title = "Practice makes perfect.";
        // API 24 and later get a different emoji sequence from older versions.
        final String message = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? "Let's start! \u270d\ud83c\udffe" : "Let's start! \u270d\ufe0f";

        final Intent openIntent = new Intent(context, MainActivity.class);
        // A receiver has no activity task, so NEW_TASK is needed to start one; CLEAR_TASK drops
        // any existing task so MainActivity starts fresh.
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        openIntent.putExtra("src_loc_notif", true);
        // API 31 and later require a mutability flag on every PendingIntent.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 1985, openIntent, PendingIntent.FLAG_IMMUTABLE);

        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        // This sound and the attributes above only matter before API 26, where the notification
        // itself carries its sound.
        final String soundUri = "android.resource://" + context.getPackageName() + "/2131492870";

        final NotificationBuilder notificationBuilder = new NotificationBuilder(context, "reminder-channel-id");
        notificationBuilder.notification.icon = R.drawable.ic_notification_small_qd;
        notificationBuilder.color = Color.parseColor("#56AEF5");
        notificationBuilder.contentTitle = NotificationBuilder.limitLength(title);
        notificationBuilder.contentText = NotificationBuilder.limitLength(message);
        final Notification notificationTemplate = notificationBuilder.notification;
        notificationTemplate.sound = Uri.parse(soundUri);
        notificationTemplate.audioStreamType = -1;
        notificationTemplate.audioAttributes = audioAttributes;
        notificationBuilder.priority = 0;
        notificationBuilder.contentIntent = pendingIntent;
        // Auto-cancel removes the notification once the user taps it.
        notificationBuilder.notification.flags |= Notification.FLAG_AUTO_CANCEL;

        final NotificationSender notificationManager = new NotificationSender(context);
        final Notification notification = notificationBuilder.build();
        final BaseBundle extras = notification.extras;
        // Notifications flagged for the side channel are posted through the side channel handler instead
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            final SideChannelTask task = new SideChannelTask(context.getPackageName(), 1989, notification);
            // The dispatcher is created once, under the lock, with the application context, so it
            // does not hold on to the receiver's context.
            synchronized (NotificationSender.sideChannelLock) {
                if (NotificationSender.sideChannel == null) {
                    NotificationSender.sideChannel = new SideChannelDispatcher(context.getApplicationContext());
                }
                NotificationSender.sideChannel.handler.obtainMessage(0, task).sendToTarget();
            }
            // Clears any notification already posted with a null tag and id 1989, the same id
            // given to the side-channel task.
            notificationManager.systemManager.cancel(null, 1989);
        } else {
            // A fixed id means each new reminder replaces the previous one instead of adding
            // another.
            notificationManager.systemManager.notify(null, 1989, notification);
        }
    }
}
