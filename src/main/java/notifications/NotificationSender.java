/*
 * Holds the context and the system NotificationManager, which is fetched once at construction. The
 * process-wide side channel dispatcher lives in static fields that every sender shares.
 */
package notifications;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts notifications through the system's NotificationManager, or through the one side channel
 * dispatcher of the process for notifications that ask for it.
 */
public final class NotificationSender {
    // Guards the creation of sideChannel.
    public static final Object sideChannelLock = new Object();
    // Created on first use, under sideChannelLock.
    public static SideChannelDispatcher sideChannel;

    public final Context context;
    public final NotificationManager systemManager;

    public NotificationSender(Context context) {
        this.context = context;
        this.systemManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
