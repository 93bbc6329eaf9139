/*
 * Parcelable scroll anchor written as three ints in field order; fromEnd goes out as 1 or 0, so
 * the creator must read the same three ints in the same order and treat non-zero as true.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved scroll anchor of a list: the anchor position, its offset and whether the layout is
 * anchored at its end. Positional layout: three ints in field order.
 */
public final class ListAnchorState implements Parcelable {

    public static final Parcelable.Creator<ListAnchorState> CREATOR = new MultiTypeCreator(0);

    public int position;
    public int offset;
    public boolean fromEnd;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(position);
        parcel.writeInt(offset);
        parcel.writeInt(fromEnd ? 1 : 0);
    }
}
