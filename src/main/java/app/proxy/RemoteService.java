package app.proxy;

import android.os.IInterface;

/**
 * A remote service reached through its binder.
 */
public interface RemoteService extends IInterface {
}
