/*
 * Stand-in for AndroidX's saved fragment: its class name, its id and its arguments, read and
 * written positionally in that order.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;

public final class FragmentState implements Parcelable {

    public static final Parcelable.Creator<FragmentState> CREATOR = new MultiTypeCreator(20);

    public final String className;
    public final String who;
    public final Bundle arguments;

    public FragmentState(Parcel parcel) {
        this.className = parcel.readString();
        this.who = parcel.readString();
        this.arguments = parcel.readBundle(FragmentState.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // AndroidX's FragmentState also writes fragment and container ids, tag and flags; only
        // these three here.
        parcel.writeString(className);
        parcel.writeString(who);
        parcel.writeBundle(arguments);
    }
}
