/*
 * Parcelable state of one full-width item, written field by field; the creator must read back in
 * the same order, with the gap array present only when the count before it is positive.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state of one full-width list item: its position, layout direction, whether a gap was
 * found and the gap offsets. Positional layout: three ints, then the gap count and, when it is
 * positive, the gap array.
 */
public final class FullSpanItemState implements Parcelable {

    public static final Parcelable.Creator<FullSpanItemState> CREATOR = new MultiTypeCreator(1);

    public int position;
    public int direction;
    public boolean hasGap;
    public int[] gaps;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(position);
        parcel.writeInt(direction);
        // The boolean goes out as 1 or 0, so the reader must turn a non-zero int back into true.
        parcel.writeInt(hasGap ? 1 : 0);
        // A null and an empty array both write a count of 0 and no array, so after a round trip
        // the two can't be told apart. Example: gaps {4, 8} writes 2, then writeIntArray, which
        // writes the length again before 4 and 8.
        if (gaps != null && gaps.length > 0) {
            parcel.writeInt(gaps.length);
            parcel.writeIntArray(gaps);
        } else {
            parcel.writeInt(0);
        }
    }
}
