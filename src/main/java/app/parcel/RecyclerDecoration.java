/*
 * Base item decoration whose default getItemOffsets clears rect on every side, so a row gets no
 * extra space unless a subclass sets larger insets.
 */
package app.parcel;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds space around the rows of a RecyclerView: getItemOffsets sets, in rect, the insets of one
 * row's view within its cell.
 */
public abstract class RecyclerDecoration {
    public void getItemOffsets(Rect rect, View view, RecyclerView parent) {
        rect.set(0, 0, 0, 0);
    }
}
