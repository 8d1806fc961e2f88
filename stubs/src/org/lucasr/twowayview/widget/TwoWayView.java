// Stand-in for TwoWayView's TwoWayView (not served by any registry): a RecyclerView that reports
// its layout manager's scroll orientation (VERTICAL when it has none).
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import org.lucasr.twowayview.TwoWayLayoutManager;

public class TwoWayView extends RecyclerView {

    public TwoWayView(Context context) {
        super(context);
    }

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoWayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TwoWayLayoutManager.Orientation getOrientation() {
        LayoutManager lm = getLayoutManager();
        // TwoWayView reads its TwoWayLayoutManager; this stub reads a LinearLayoutManager.
        if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            return TwoWayLayoutManager.Orientation.HORIZONTAL;
        }
        return TwoWayLayoutManager.Orientation.VERTICAL;
    }
}
