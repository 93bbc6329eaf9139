/*
 * Holds a version and a batch of ResponseItem records and writes them as one tagged Parcel object.
 * The version goes under tag 1, and the items go as a typed list under tag 2, nested in their own
 * object header and each written by its own writeToParcel.
 */
package service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

/**
 * A batch of timed calls. Tagged layout: 1 version, 2 the items as a typed list (each item in its
 * own tagged layout).
 */
public final class ResponseList implements Parcelable {

    public static final Parcelable.Creator<ResponseList> CREATOR = new MultiTypeCreator(9);

    public final int version;
    public final List<ResponseItem> items;

    public ResponseList(int version, List<ResponseItem> items) {
        this.version = version;
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        QuizFragment.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        // A null list leaves field 2 out of the parcel entirely, while an empty non-null list
        // still writes its header and an empty typed list.
        if (items != null) {
            int field = QuizFragment.beginObjectHeader(parcel, 2);
            parcel.writeTypedList(items);
            QuizFragment.finishObjectHeader(parcel, field);
        }
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
