// Stand-in for TwoWayView's SpannableGridLayoutManager (not served by any registry): a
// GridLayoutManager with numColumns (vertical) or numRows (horizontal) lanes. An item takes as
// many lanes as its LayoutParams' colSpan (vertical) or rowSpan (horizontal) says, read from the
// items on screen at each layout; across the scroll direction each item keeps its own size.
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import org.lucasr.twowayview.TwoWayLayoutManager;

public class SpannableGridLayoutManager extends GridLayoutManager {

    // Lanes taken by each adapter position, as last read from its view's LayoutParams.
    private final SparseIntArray spans = new SparseIntArray();

    public SpannableGridLayoutManager(TwoWayLayoutManager.Orientation orientation, int numColumns, int numRows) {
        super(null,
                Math.max(1, orientation == TwoWayLayoutManager.Orientation.VERTICAL ? numColumns : numRows),
                orientation == TwoWayLayoutManager.Orientation.VERTICAL ? VERTICAL : HORIZONTAL,
                false);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return Math.max(1, Math.min(spans.get(position, 1), getSpanCount()));
            }
        });
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Only the span along the lanes is used; the library also honours the other span, so
            // an item can cover several rows and columns.
            spans.put(getPosition(child), getOrientation() == VERTICAL ? lp.colSpan : lp.rowSpan);
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return getOrientation() == VERTICAL
                ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams
                ? new LayoutParams((ViewGroup.MarginLayoutParams) lp)
                : new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    public static class LayoutParams extends GridLayoutManager.LayoutParams {
        public int rowSpan = 1;
        public int colSpan = 1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
