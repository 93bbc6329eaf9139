/*
 * Thin proxy that implements RemoteService by passing the binder, string and int straight to
 * BaseProxy.
 */
package app.proxy;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.BaseProxy;

public final class RemoteServiceProxy extends BaseProxy implements RemoteService {
    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
