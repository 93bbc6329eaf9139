/*
 * getSpanSize gives how many columns the row at a position spans; the base has no default, so
 * every subclass must answer for each position.
 */
package app.parcel;

/**
 * Tells a grid RecyclerView how many of its columns the row at a position takes.
 */
public abstract class SpanLookup {
    public abstract int getSpanSize(int position);
}
