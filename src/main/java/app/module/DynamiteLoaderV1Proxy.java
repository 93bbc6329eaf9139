/*
 * Client-side binder proxy for two remote calls that take the same arguments. Each method starts
 * from the parcel returned by obtainAndWriteInterfaceToken and writes a strong interface, a
 * string, an int and a second strong interface, in that order. It then passes the parcel to
 * transactAndReadException with a transaction code and reads one strong binder from the reply,
 * which RemoteObjectStub.asInterface turns into a RemoteObject. The write order must match the
 * order in which the receiving side reads.
 */
package app.module;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.Parcels;
import app.proxy.RemoteObject;
import app.proxy.RemoteObjectStub;

import com.google.android.gms.internal.measurement.BaseProxy;

public final class DynamiteLoaderV1Proxy extends BaseProxy {
    /**
     * Same argument layout as createModuleContextWithFallback below; only the int passed to
     * transactAndReadException differs, 2 here and 3 there.
     */
    public final RemoteObject createModuleContext(RemoteObjectStub wrapper, String str, int i, RemoteObjectStub extraWrapper) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Parcels.writeStrongInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcels.writeStrongInterface(data, extraWrapper);
        Parcel reply = transactAndReadException(data, 2);
        // The binder is read before recycle, because a recycled parcel goes back to Android's pool
        // and must not be read again.
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject createModuleContextWithFallback(RemoteObjectStub wrapper, String str, int i, RemoteObjectStub extraWrapper) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Parcels.writeStrongInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcels.writeStrongInterface(data, extraWrapper);
        Parcel reply = transactAndReadException(data, 3);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public DynamiteLoaderV1Proxy(IBinder iBinder, String descriptor, int type) {
        super(iBinder, descriptor, type);
    }
}
