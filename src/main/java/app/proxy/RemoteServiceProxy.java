package app.proxy;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.F_2;

/**
 * Adds no members of its own; every call goes through the superclass.
 */
public final class RemoteServiceProxy extends F_2 implements RemoteService {
    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
