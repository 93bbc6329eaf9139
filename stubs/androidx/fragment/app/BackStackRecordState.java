/*
 * Stand-in for AndroidX's saved back-stack entry: its op codes, the ids of the fragments it
 * names, its name and its index, read and written positionally in that order.
 */
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.MultiTypeCreator;

public final class BackStackRecordState implements Parcelable {

    public static final Parcelable.Creator<BackStackRecordState> CREATOR = new MultiTypeCreator(17);

    public final int[] ops;
    public final ArrayList<String> fragmentWhos;
    public final String name;
    public final int index;

    public BackStackRecordState(Parcel parcel) {
        this.ops = parcel.createIntArray();
        this.fragmentWhos = parcel.createStringArrayList();
        this.name = parcel.readString();
        this.index = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only these four are written; AndroidX also writes lifecycle states, transition,
        // breadcrumbs and shared-element names.
        parcel.writeIntArray(ops);
        parcel.writeStringList(fragmentWhos);
        parcel.writeString(name);
        parcel.writeInt(index);
    }
}
