/*
 * Row holder for a category title; titleText stays null until set from outside, as the constructor
 * only keeps the view.
 */
package app.holders;

import android.view.View;
import android.widget.TextView;

import app.parcel.ItemViewHolder;

/**
 * A category title row.
 */
public final class TitleHolder extends ItemViewHolder {
    public TextView titleText;

    public TitleHolder(View view) {
        super(view);
    }
}
