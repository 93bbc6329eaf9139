/*
 * Gives each list row its spacing when the RecyclerView asks for item offsets. It finds the row's
 * adapter position, then reads the row's TileItem from the TileAdapter's items list. Rows whose
 * item type is 5 get their gap as top padding on the view: none for the first row, and two thirds
 * of the gap when the row above is a section header. Section headers get zero offsets, and every
 * other row gets an equal 4 dp margin on all four sides.
 */
package app.letters;

import app.parcel.RecyclerDecoration;
import app.parcel.ItemViewHolder;

import app.media.ImageUtils;

import app.ui.TileItem;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class SpacingDecoration extends RecyclerDecoration
{
    public final Context context;
    public final int spacing;

    public SpacingDecoration(Context context)
    {
        this.context = context;
        // The gap is 20 dp, converted to pixels once here, so every row uses the same pixel value.
        this.spacing = ImageUtils.dpToPx(context, 20.0f);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent)
    {
        // With no adapter attached there are no items to inspect, so the method returns without
        // touching rect.
        TileAdapter adapter = (TileAdapter) parent.getAdapter();
        if (adapter == null)
            return;

        ItemViewHolder holder = RecyclerView.getChildViewHolder(view);
        // The position stays -1 when the view has no holder or the holder has no owning
        // RecyclerView; later checks treat -1 as out of range.
        int position = -1;
        if (holder != null)
        {
            RecyclerView rv = holder.ownerRecyclerView;
            if (rv != null)
                position = rv.getAdapterPositionInRecyclerView(holder);
        }

        ArrayList items = adapter.items;
        // This guard keeps get(position) from throwing; a row that fails it skips the padding path
        // and goes on to the header and margin checks.
        if ((items != null) && (position >= 0) && (position < items.size()))
        {
            TileItem item = (TileItem) items.get(position);
            // Preview rows (type 5) take their gap as padding on the view and return without setting rect.
            if (item.type == 5)
            {
                if (position == 0)
                {
                    // First row gets no top padding
                    view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
                }
                else
                {
                    // Check if the previous item is a header
                    boolean isFirstAfterHeader = adapter.isSectionHeader(position - 1);
                    // Multiplying before dividing keeps precision: with a gap of 40 px, 40 * 2 / 3
                    // = 80 / 3 = 26 px by integer division, against 40 px for other rows.
                    int topPadding = isFirstAfterHeader ? (spacing * 2 / 3) : spacing;
                    view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
                }
                // Returning here leaves rect as the caller passed it, so these rows get no margin
                // beyond their padding.
                return;
            }
        }

        // isSectionHeader returns false for -1 and other out-of-range positions, so a row whose
        // position is unknown falls through to the default margin.
        if (adapter.isSectionHeader(position))
        {
            rect.set(0, 0, 0, 0);
            return;
        }

        float dp = 4.0f;
        // The 4 dp goes on every side, so two neighbouring tiles end up 8 dp apart.
        int margin = ImageUtils.dpToPx(context, dp);
        rect.set(margin, margin, margin, margin);
    }
}
