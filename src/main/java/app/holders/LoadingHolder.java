/*
 * Row holder with no fields of its own; the progress is whatever the passed view shows.
 */
package app.holders;

import android.view.View;

import app.parcel.ItemViewHolder;

/**
 * A row that shows loading progress.
 */
public final class LoadingHolder extends ItemViewHolder {
    public LoadingHolder(View view) {
        super(view);
    }
}
