/*
 * Binder proxy for four remote calls, each told apart by its transaction code: 2 takes three
 * arguments, 4 takes the same three, 7 takes a boolean and a long, and 8 takes four. Every method
 * writes its arguments after the interface-token parcel, sends it through transactAndReadException
 * and wraps the returned strong binder with RemoteObjectStub.asInterface. The same code means
 * different things on different interfaces: code 2 here has no second wrapper, while code 2 in
 * DynamiteLoaderV1Proxy has one.
 */
package app.module;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.Parcels;
import app.proxy.RemoteObject;
import app.proxy.RemoteObjectStub;

import com.google.android.gms.internal.measurement.BaseProxy;

public final class DynamiteLoaderV2Proxy extends BaseProxy {
    public final RemoteObject createModuleContextWithFallback(RemoteObjectStub wrapper, String str, int i, RemoteObjectStub extraWrapper) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Parcels.writeStrongInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcels.writeStrongInterface(data, extraWrapper);
        Parcel reply = transactAndReadException(data, 8);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Same three-argument layout as createModuleContext, but it uses transaction code 4 instead of
     * 2.
     */
    public final RemoteObject createModuleContextLegacy(RemoteObjectStub wrapper, String str, int i) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Parcels.writeStrongInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transactAndReadException(data, 4);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject createModuleContextWithSync(RemoteObjectStub wrapper, String str, boolean z, long j) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Parcels.writeStrongInterface(data, wrapper);
        data.writeString(str);
        // The boolean is sent as an int, 1 or 0, followed by the long; the receiver must read them
        // in this order.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = transactAndReadException(data, 7);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject createModuleContext(RemoteObjectStub wrapper, String str, int i) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Parcels.writeStrongInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transactAndReadException(data, 2);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public DynamiteLoaderV2Proxy(IBinder iBinder, String descriptor, int type) {
        super(iBinder, descriptor, type);
    }
}
