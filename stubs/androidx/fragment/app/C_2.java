/*
 * Stand-in for AndroidX's saved fragment-manager state, written positionally in this order:
 * saved fragments (j), added fragment ids (k), back-stack entries (l), back-stack index (m),
 * primary fragment id (n), result keys (o), results (p), fragments launched for a result (q).
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.MultiTypeCreator;

public final class C_2 implements Parcelable {

    public static final Parcelable.Creator<C_2> CREATOR = new MultiTypeCreator(19);

    public ArrayList<F_2> j;
    public ArrayList<String> k;
    public b_2[] l;
    public int m;
    public String n;
    public ArrayList<String> o;
    public ArrayList<Bundle> p;
    public ArrayList<y_2> q;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(j);
        parcel.writeStringList(k);
        parcel.writeTypedArray(l, flags);
        parcel.writeInt(m);
        parcel.writeString(n);
        parcel.writeStringList(o);
        parcel.writeTypedList(p);
        parcel.writeTypedList(q);
    }
}
