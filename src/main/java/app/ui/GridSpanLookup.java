/*
 * Gives grid positions whose item view type is 3 or 4 the full span count, so they fill a row, and
 * every other position a single cell.
 */
package app.ui;

import app.parcel.SpanLookup;

public final class GridSpanLookup extends SpanLookup {
    public final HostScreen config;
    public final int spanCount;

    public GridSpanLookup(HostScreen config, int spanCount) {
        this.config = config;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int i) {
        int type = this.config.adapter.getItemViewType(i);
        return (type == 3 || type == 4) ? this.spanCount : 1;
    }
}
