/*
 * Binder end of a wrapped object. A stub registers itself under DESCRIPTOR. asInterface turns any
 * binder back into a RemoteObject: the stub itself within the same process, or a Proxy otherwise.
 */
package app.proxy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The local end of a RemoteObject: a binder that answers for itself under DESCRIPTOR.
 */
public class RemoteObjectStub extends Binder implements RemoteObject {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public RemoteObjectStub() {
        // Registering lets queryLocalInterface on this binder return the stub itself when both
        // ends share a process.
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * The local object behind binder when it is in this process, else a proxy for it; null for a
     * null binder.
     */
    public static RemoteObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteObject) {
            return (RemoteObject) local;
        }
        // Nothing local answered under DESCRIPTOR, so the binder is wrapped. asBinder on the Proxy
        // gives that same binder back.
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Stands for a RemoteObject that lives behind another process's binder.
     */
    public static final class Proxy implements RemoteObject {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
