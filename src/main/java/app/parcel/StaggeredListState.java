/*
 * Parcelable state of a staggered list written in fixed order: two positions, each size followed
 * by its array only when positive, three flags as 1 or 0, then the item list. The creator must
 * read in exactly this order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Saved state of a staggered list: anchor and visible positions, the per-span offsets, the span
 * lookup, three layout flags and the full-width items. Positional layout: each array is written
 * after its size and only when the size is positive.
 */
public final class StaggeredListState implements Parcelable {

    public static final Parcelable.Creator<StaggeredListState> CREATOR = new MultiTypeCreator(2);

    public int position;
    public int visiblePosition;
    public int offsetsSize;
    public int[] offsets;
    public int lookupSize;
    public int[] lookup;
    public boolean reverseLayout;
    public boolean fromEnd;
    public boolean rtl;
    public List<FullSpanItemState> items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(position);
        parcel.writeInt(visiblePosition);
        // The size is written from offsetsSize, not offsets.length, so the two must agree for the
        // reader to rebuild the array.
        parcel.writeInt(offsetsSize);
        // When the size is 0 no array follows, so the next int the reader sees is lookupSize.
        if (offsetsSize > 0) {
            parcel.writeIntArray(offsets);
        }
        parcel.writeInt(lookupSize);
        if (lookupSize > 0) {
            parcel.writeIntArray(lookup);
        }
        parcel.writeInt(reverseLayout ? 1 : 0);
        parcel.writeInt(fromEnd ? 1 : 0);
        parcel.writeInt(rtl ? 1 : 0);
        // The items go last through writeList, which writes each element as a typed value; a null
        // list is written as a size of -1.
        parcel.writeList(items);
    }
}
