/*
 * A static helper that can't be instantiated; it lets a possibly null interface be written where
 * Parcel expects a binder or null.
 */
package app.binder;

import android.os.IInterface;
import android.os.Parcel;

public final class Parcels {
    private Parcels() {
    }

    /**
     * Writes the binder behind iface, or a null binder when iface is null.
     */
    public static void writeStrongInterface(Parcel parcel, IInterface iface) {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
