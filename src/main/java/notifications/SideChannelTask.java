/*
 * An immutable holder of one side-channel post. It rides as msg.obj of a MSG_POST message to
 * SideChannelDispatcher, which reads its id and notification.
 */
package notifications;

import android.app.Notification;

/**
 * One notification to post through the side channel: the posting package, its id and the
 * notification.
 */
public final class SideChannelTask {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public SideChannelTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
}
