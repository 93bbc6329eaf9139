/*
 * Stand-in for AndroidX's record of a fragment launched for a result: the fragment's id and the
 * request code, written positionally in that order.
 */
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;

/**
 * Top-level here; in AndroidX this record is nested inside FragmentManager.
 */
public final class LaunchedFragmentInfo implements Parcelable {

    public static final Parcelable.Creator<LaunchedFragmentInfo> CREATOR = new MultiTypeCreator(18);

    public String who;
    public int requestCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(who);
        parcel.writeInt(requestCode);
    }
}
