/*
 * Stand-in for AndroidX's saved fragment: its class name, its id and its arguments, read and
 * written positionally in that order.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;

public final class F_2 implements Parcelable {

    public static final Parcelable.Creator<F_2> CREATOR = new MultiTypeCreator(20);

    public final String className;
    public final String who;
    public final Bundle arguments;

    public F_2(Parcel parcel) {
        this.className = parcel.readString();
        this.who = parcel.readString();
        this.arguments = parcel.readBundle(F_2.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(className);
        parcel.writeString(who);
        parcel.writeBundle(arguments);
    }
}
