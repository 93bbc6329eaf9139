/*
 * Stand-in for AndroidX's ParcelImpl: a Parcelable wrapper around one parcelled value, read and
 * written positionally as a Parcelable.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;

public final class ParcelImpl implements Parcelable {

    public static final Parcelable.Creator<ParcelImpl> CREATOR = new MultiTypeCreator(3);

    public final Parcelable value;

    public ParcelImpl(Parcel parcel) {
        this.value = parcel.readParcelable(ParcelImpl.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // AndroidX's wraps a VersionedParcelable instead, written through VersionedParcelParcel.
        parcel.writeParcelable(value, flags);
    }
}
