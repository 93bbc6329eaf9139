/*
 * Base row holder that keeps the row view and the list's bookkeeping for it; position starts at -1
 * and recyclable at true until changed.
 */
package app.parcel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row view of a RecyclerView with what the list knows about it: its view type, its position
 * (-1 while unbound) and the list that shows it.
 */
public class ItemViewHolder {
    public final View itemView;
    public int itemViewType;
    public int position = -1;
    public RecyclerView ownerRecyclerView;
    // A recyclable holder is bound again for a new position after a change notice instead of being
    // made anew.
    public boolean recyclable = true;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /**
     * Final, so subclasses can't change how the flag is set.
     */
    public final void setRecyclable(boolean recyclable) {
        this.recyclable = recyclable;
    }
}
