/*
 * Routes side-channel posts through a Handler bound to the main looper, so notify always runs on
 * the main thread whichever thread sends the message.
 */
package notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Posts side-channel notifications one message at a time on the main looper: message 0 carries a
 * SideChannelTask, whose notification is posted under its id.
 */
public final class SideChannelDispatcher implements Handler.Callback {
    public static final int MSG_POST = 0;

    public final Context context;
    public final Handler handler;

    public SideChannelDispatcher(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Other message codes return false, which leaves them to the Handler's own handleMessage.
        if (msg.what != MSG_POST) {
            return false;
        }
        SideChannelTask task = (SideChannelTask) msg.obj;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tag is null, so task.id alone identifies the notification, and a later task with the
        // same id replaces it.
        manager.notify(null, task.id, task.notification);
        return true;
    }
}
