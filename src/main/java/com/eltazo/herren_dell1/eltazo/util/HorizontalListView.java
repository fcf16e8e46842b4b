/*
 * Horizontal scrolling AdapterView with no view recycling: when the data changes, every row is
 * rebuilt at its natural width. dataChanged links the steps: the data observer or setAdapter sets
 * it and requests layout. onMeasure then calls fillRows to rebuild the children and sums their
 * widths into contentWidth, and onLayout places the rows side by side, shifted left by
 * scrollOffset. Drags move scrollOffset through scrollTo, which clamps it and asks for a new
 * layout.
 */
package com.eltazo.herren_dell1.eltazo.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list that lays its adapter's rows out side by side and scrolls sideways (used for the worker
 * pickers). A tap on a row goes to the OnItemClickListener like in ListView.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Pixels by which the first row's left edge sits left of the list's left edge; 0 shows the
     * first row flush left.
     */
    private int scrollOffset;
    /**
     * Sum of the measured row widths from the last onMeasure; it bounds how far scrolling may go.
     */
    private int contentWidth;
    /**
     * Starts true so the first measure pass builds the rows.
     */
    private boolean dataChanged = true;
    private final GestureDetector gestureDetector;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // An invalidated data set sends the list back to its start before the rebuild.
            scrollOffset = 0;
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down makes dispatchTouchEvent return true, so the rest of the
                // gesture keeps coming to this view.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current one, so a finger moving 30 px left
                // gives +30 and the rows shift left by 30.
                scrollTo(scrollOffset + (int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A row owns its whole column, also below a row shorter than the list.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        // The child index equals the adapter position, since fillRows adds one
                        // child per item in order; a tap right of the last row matches nothing and
                        // returns false.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter always starts at the first row.
        scrollOffset = 0;
        dataChanged = true;
        requestLayout();
    }

    /**
     * The list keeps no selection, so this returns null and setSelection does nothing.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Rows are rebuilt from the adapter whenever its data changes; each keeps its own width.
     */
    private void fillRows() {
        if (!dataChanged) {
            return;
        }
        dataChanged = false;
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // No convertView is passed, so every rebuild asks the adapter for a fresh view per
            // item.
            View row = adapter.getView(i, null, this);
            ViewGroup.LayoutParams params = row.getLayoutParams();
            if (params == null) {
                // Rows without layout params get their natural width and the list's full height.
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // Adding during layout requests no further layout, which from inside onMeasure would
            // only schedule another pass.
            addViewInLayout(row, -1, params, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillRows();
        // Rows may be at most as tall as the list, or any height when the list's own height is
        // unconstrained.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        int maxHeight = 0;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified width lets each row take its own natural width.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            contentWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // A fixed height is kept; otherwise the list is as tall as its tallest row.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : maxHeight;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (dataChanged) {
            // Rebuilds and remeasures when the data changed after the last measure pass, so
            // contentWidth matches the rows about to be placed.
            measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        }
        // With 900 px of rows in a 400 px list the offset stays within 0..500; rows narrower than
        // the list give a negative bound, which max turns into 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentWidth - (right - left)));
        // E.g. at offset 120 with 100 px rows, the first row spans -120..-20 and the second
        // -20..80.
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /**
     * Moves the rows so that the given offset from the first row's left edge is at the left edge,
     * kept between the start and the end of the rows.
     */
    private void scrollTo(int offset) {
        int max = Math.max(0, contentWidth - getWidth());
        int clamped = Math.max(0, Math.min(offset, max));
        // An offset already at an end comes back unchanged and requests no layout.
        if (clamped != scrollOffset) {
            scrollOffset = clamped;
            requestLayout();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Rows still get their touches; drags and taps also go to the list's own gestures.
        boolean handled = super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev) || handled;
    }
}
