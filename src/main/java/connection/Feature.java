/*
 * Parcels a feature in the tagged layout: the name under tag 1, then both version fields, each
 * with a header sized to its type.
 */
package connection;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;
import app.quiz.QuizFragment;

/**
 * A named feature of a service with its version. Tagged layout: 1 name, 2 old int version,
 * 3 long version (-1 when absent).
 */
public final class Feature implements Parcelable {

    public static final Parcelable.Creator<Feature> CREATOR = new MultiTypeCreator(5);

    public final int oldVersion;
    public final long version;
    public final String name;

    public Feature(int oldVersion, long version, String name) {
        this.oldVersion = oldVersion;
        this.version = version;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned position is kept for finishObjectHeader, which must run after all the
        // fields.
        int start = QuizFragment.beginObjectHeader(parcel, 20293);
        QuizFragment.writeString(parcel, 1, name);
        QuizFragment.writeHeader(parcel, 2, 4);
        parcel.writeInt(oldVersion);
        // The long version takes a size-8 header, unlike the size-4 int field.
        QuizFragment.writeHeader(parcel, 3, 8);
        parcel.writeLong(version);
        QuizFragment.finishObjectHeader(parcel, start);
    }
}
