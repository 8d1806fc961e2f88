/*
 * Gives every grid item the same inset on all four sides, so neighbours are separated by twice
 * that: with 4 px, edges get 4 px and cells are 8 px apart.
 */
package dorvovex.com.instagram.CodeClasses;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

// Leaves the given spacing around each item of a grid.
public class RV_item_Decoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public RV_item_Decoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
