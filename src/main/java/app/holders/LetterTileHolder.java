/*
 * Row holder for one letter tile; the constructor only keeps the view, so letterImage and lockIcon
 * stay null until assigned from outside.
 */
package app.holders;

import android.view.View;
import android.widget.ImageView;

import app.parcel.ItemViewHolder;

/**
 * A letter tile: its image and lock icon, found by the adapter.
 */
public final class LetterTileHolder extends ItemViewHolder {
    public ImageView letterImage;
    public ImageView lockIcon;

    public LetterTileHolder(View view) {
        super(view);
    }
}
