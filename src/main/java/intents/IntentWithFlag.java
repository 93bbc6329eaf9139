/*
 * Pairs a PendingIntent with a boolean and writes both to a parcel in a fixed order, with no field
 * tags.
 */
package intents;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiTypeCreator;

/**
 * A PendingIntent with a flag. Positional layout: the PendingIntent as a Parcelable, then the
 * flag as an int. Read by MultiTypeCreator's default branch (any type outside 0 to 27).
 */
public final class IntentWithFlag extends IntentHolder {

    public static final Parcelable.Creator<IntentHolder> CREATOR = new MultiTypeCreator(28);

    public final boolean flag;

    public IntentWithFlag(PendingIntent intent, boolean flag) {
        super(intent);
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The reader must take the intent first and then an int, because the boolean goes out as 1
        // or 0.
        parcel.writeParcelable(intent, flags);
        parcel.writeInt(flag ? 1 : 0);
    }
}
