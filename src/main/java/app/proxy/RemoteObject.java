package app.proxy;

import android.os.IInterface;

/**
 * An object handed across a binder: a local RemoteObjectStub, or a proxy for another process's.
 */
public interface RemoteObject extends IInterface {
}
