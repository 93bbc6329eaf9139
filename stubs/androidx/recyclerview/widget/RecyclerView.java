/*
 * Stand-in for AndroidX's RecyclerView (not served by the registries here): a vertical list, or a
 * grid of spanCount columns, that makes a holder for every row of its adapter, binds it and lays
 * the rows out with their span sizes and the decorations' item offsets. The rows scroll by drag
 * and by scrollToPosition(position).
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.parcel.ItemAdapter;
import app.parcel.ItemViewHolder;
import app.parcel.RecyclerDecoration;
import app.parcel.SpanLookup;

import java.util.ArrayList;
import java.util.HashMap;

public class RecyclerView extends ViewGroup {
    public ItemAdapter adapter;
    public int spanCount = 1;
    // Span size of each position; null gives every row one column.
    public SpanLookup spanLookup;
    public final ArrayList<RecyclerDecoration> decorations = new ArrayList<>();
    // The holders shown, by position.
    public final ArrayList<ItemViewHolder> holders = new ArrayList<>();
    // Set by a new adapter or a change notice: the rows are bound again at the next measure.
    public boolean stale;
    // The position scrollToPosition asked for, scrolled to at the next layout; -1 for none.
    public int pendingScroll = -1;
    // Height of all rows, paddings included.
    public int contentHeight;

    private final int touchSlop;
    private float lastY;
    private boolean dragging;

    private final Runnable changeObserver = new Runnable() {
        @Override
        public void run() {
            stale = true;
            requestLayout();
            invalidate();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The holder of a row view, or null for a view that is no row. */
    public static ItemViewHolder getChildViewHolder(View view) {
        // Static here and takes any view; AndroidX's getChildViewHolder is an instance method that
        // throws IllegalArgumentException for a view whose parent is another view.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return (params instanceof LayoutParams) ? ((LayoutParams) params).holder : null;
    }

    /** The adapter position a holder is bound to here, or -1. */
    public final int getAdapterPositionInRecyclerView(ItemViewHolder holder) {
        return (holder.ownerRecyclerView == this) ? holder.position : -1;
    }

    /** Scrolls so the row at position is at the top, as far as the rows below allow. */
    public final void scrollToPosition(int position) {
        pendingScroll = position;
        requestLayout();
    }

    public final void setAdapter(ItemAdapter adapter) {
        if (this.adapter != null)
            this.adapter.observable.observers.remove(changeObserver);
        // Holders made by the old adapter are dropped, not reused.
        for (ItemViewHolder holder : holders)
            holder.ownerRecyclerView = null;
        holders.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null)
            adapter.observable.observers.add(changeObserver);
        changeObserver.run();
    }

    public final ItemAdapter getAdapter() {
        return adapter;
    }

    public final void setSpanCount(int spanCount) {
        // Span count and span lookup live on the view itself here; in AndroidX they belong to
        // GridLayoutManager, and RecyclerView has no setSpanCount.
        this.spanCount = spanCount;
        requestLayout();
    }

    public final void setSpanSizeLookup(SpanLookup spanLookup) {
        this.spanLookup = spanLookup;
        requestLayout();
    }

    public final void addItemDecoration(RecyclerDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    /** Binds a holder to every position: recyclable holders of the same view type first, new ones after. */
    private void bindRows() {
        HashMap<Integer, ArrayList<ItemViewHolder>> pool = new HashMap<>();
        for (ItemViewHolder old : holders) {
            old.position = -1;
            old.ownerRecyclerView = null;
            if (old.recyclable)
                pool.computeIfAbsent(old.itemViewType, type -> new ArrayList<>()).add(old);
        }
        holders.clear();
        removeAllViewsInLayout();
        int count = (adapter == null) ? 0 : adapter.getItemCount();
        // Every position gets a bound holder, not only the visible ones as with AndroidX's layout
        // managers, so a long list costs one holder per row.
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ArrayList<ItemViewHolder> free = pool.get(type);
            ItemViewHolder holder = (free != null && !free.isEmpty())
                    ? free.remove(free.size() - 1)
                    : adapter.onCreateViewHolder(this, type);
            holder.itemViewType = type;
            holder.position = position;
            holder.ownerRecyclerView = this;
            ViewGroup.LayoutParams given = holder.itemView.getLayoutParams();
            LayoutParams params = (given == null) ? generateDefaultLayoutParams()
                    : (given instanceof LayoutParams) ? (LayoutParams) given : generateLayoutParams(given);
            params.holder = holder;
            adapter.onBindViewHolder(holder, position);
            addViewInLayout(holder.itemView, -1, params, true);
            holders.add(holder);
        }
    }

    /**
     * Places the rows left to right in rows of spanCount columns; a row that does not fit in what is
     * left of a line starts the next one. Each row gets its cell minus its decoration offsets and
     * margins as width, and its own height.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (stale) {
            stale = false;
            bindRows();
        }
        int width = MeasureSpec.getSize(widthSpec);
        int columns = Math.max(1, spanCount);
        int cell = Math.max(0, width - getPaddingLeft() - getPaddingRight()) / columns;
        Rect offset = new Rect();
        int top = getPaddingTop();
        int column = 0;
        int lineHeight = 0;
        for (int position = 0; position < holders.size(); position++) {
            View child = holders.get(position).itemView;
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int span = (spanLookup == null) ? 1 : Math.max(1, Math.min(columns, spanLookup.getSpanSize(position)));
            if (column + span > columns) {
                top += lineHeight;
                column = 0;
                lineHeight = 0;
            }
            params.offsets.set(0, 0, 0, 0);
            for (RecyclerDecoration decoration : decorations) {
                offset.set(0, 0, 0, 0);
                decoration.getItemOffsets(offset, child, this);
                params.offsets.left += offset.left;
                params.offsets.top += offset.top;
                params.offsets.right += offset.right;
                params.offsets.bottom += offset.bottom;
            }
            int childWidth = span * cell - params.offsets.left - params.offsets.right - params.leftMargin - params.rightMargin;
            int childHeightSpec = (params.height >= 0)
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, childWidth), MeasureSpec.EXACTLY), childHeightSpec);
            params.left = getPaddingLeft() + column * cell + params.offsets.left + params.leftMargin;
            params.top = top + params.offsets.top + params.topMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + params.offsets.top + params.offsets.bottom
                    + params.topMargin + params.bottomMargin);
            column += span;
        }
        contentHeight = top + lineHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ItemViewHolder holder : holders) {
            View child = holder.itemView;
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            child.layout(params.left, params.top, params.left + child.getMeasuredWidth(), params.top + child.getMeasuredHeight());
        }
        int target = getScrollY();
        if (pendingScroll >= 0 && pendingScroll < holders.size()) {
            LayoutParams params = (LayoutParams) holders.get(pendingScroll).itemView.getLayoutParams();
            target = params.top - params.offsets.top - params.topMargin - getPaddingTop();
        }
        pendingScroll = -1;
        scrollWithin(target);
    }

    /** Scrolls to y, kept between the top and the last row at the bottom edge. */
    private void scrollWithin(int y) {
        int max = Math.max(0, contentHeight - getHeight());
        // Scrolls with View.scrollTo; AndroidX's RecyclerView ignores scrollTo, only logging a
        // warning, and moves its rows by offsetting the children instead.
        scrollTo(0, Math.max(0, Math.min(max, y)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) > touchSlop) {
            dragging = true;
            lastY = event.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Follows the finger only: unlike AndroidX, there is no velocity tracking and no fling
            // when the drag ends.
            scrollWithin(getScrollY() + (int) (lastY - event.getY()));
        } else if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            dragging = false;
        }
        lastY = event.getY();
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A fixed match-width, wrap-height default; AndroidX asks the layout manager instead and
        // throws IllegalStateException when none is set.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return (params instanceof MarginLayoutParams) ? new LayoutParams((MarginLayoutParams) params) : new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    /** A row's layout parameters, with its holder, its decoration offsets and where it is placed. */
    public static class LayoutParams extends MarginLayoutParams {
        public ItemViewHolder holder;
        public final Rect offsets = new Rect();
        public int left;
        public int top;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
