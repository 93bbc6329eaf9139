/*
 * Stand-in for AndroidX's record of a fragment launched for a result: the fragment's id (j) and
 * the request code (k), written positionally in that order.
 */
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;

public final class y_2 implements Parcelable {

    public static final Parcelable.Creator<y_2> CREATOR = new MultiTypeCreator(18);

    public String j;
    public int k;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(j);
        parcel.writeInt(k);
    }
}
