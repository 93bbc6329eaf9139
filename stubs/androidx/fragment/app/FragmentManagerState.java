/*
 * Stand-in for AndroidX's saved fragment-manager state, written positionally in this order:
 * saved fragments, added fragment ids, back-stack entries, back-stack index, primary fragment id,
 * result keys, results, fragments launched for a result.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.MultiTypeCreator;

public final class FragmentManagerState implements Parcelable {

    /**
     * Unlike AndroidX, this stub has no constructor that reads these fields back from a Parcel.
     */
    public static final Parcelable.Creator<FragmentManagerState> CREATOR = new MultiTypeCreator(19);

    public ArrayList<FragmentState> active;
    public ArrayList<String> added;
    public BackStackRecordState[] backStack;
    public int backStackIndex;
    public String primaryNavActiveWho;
    public ArrayList<String> resultKeys;
    public ArrayList<Bundle> results;
    public ArrayList<LaunchedFragmentInfo> launchedFragments;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(active);
        parcel.writeStringList(added);
        parcel.writeTypedArray(backStack, flags);
        parcel.writeInt(backStackIndex);
        parcel.writeString(primaryNavActiveWho);
        parcel.writeStringList(resultKeys);
        parcel.writeTypedList(results);
        parcel.writeTypedList(launchedFragments);
    }
}
