/*
 * Base for list adapters: subclasses give the count, holder creation and binding, view types
 * default to a single type 0, and observable carries change notices to the lists that registered a
 * Runnable.
 */
package app.parcel;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Supplies the rows of a RecyclerView: how many, of which view type, how to make a row's holder and
 * how to fill it for a position.
 */
public abstract class ItemAdapter {
    // The change notice: observable.notifyChanged() tells the lists showing this adapter that every
    // row changed.
    public final Changes observable = new Changes();

    public abstract int getItemCount();

    /**
     * Every row returns 0 here, so one holder kind serves all rows unless a subclass overrides
     * this.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    public abstract ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(ItemViewHolder holder, int position);

    /** The lists watching an adapter; notifyChanged() runs each one's refresh. */
    public static final class Changes {
        public final ArrayList<Runnable> observers = new ArrayList<>();

        public final void notifyChanged() {
            // The loop runs over a copy, so an observer that adds or removes observers while
            // running doesn't break the iteration; such changes take effect on the next notice.
            for (Runnable observer : new ArrayList<>(observers))
                observer.run();
        }
    }
}
