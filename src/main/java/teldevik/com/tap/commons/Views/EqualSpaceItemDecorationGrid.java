/*
 * Item decoration that splits one spacing value across each item's left, right, top and bottom
 * offsets. It uses the item's column so that every column loses the same width.
 */
package teldevik.com.tap.commons.Views;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import teldevik.com.tap.commons.util.Utils;

/**
 * Equal space (dp) between the columns and rows of a grid Recycler view. With includeEdge the
 * outer edges get the same space; without it only the gaps between items do.
 */
public class EqualSpaceItemDecorationGrid extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public EqualSpaceItemDecorationGrid(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        // Stored in pixels; the constructor argument is in dp.
        this.spacing = Utils.dpToPx(spacing);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position modulo spanCount is the fallback when the layout params are of neither grid
        // type.
        int column = position % spanCount;
        // Staggered and grid managers place items by span, not by position.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }

        // Each column's share of the gaps adds up to the same width per column, so the items stay
        // the same size.
        if (includeEdge) {
            // Example with 3 spans and 12 px: the columns get left/right offsets of 12/4, 8/8 and
            // 4/12, each 16 px in total, and neighbours meet with 4 + 8 = 12 px between them.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example with 3 spans and 12 px: the offsets are 0/8, 4/4 and 8/0, each 8 px in
            // total, with outer edges at 0 and 12 px between neighbours.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, judged by position, so the first spanCount
            // items sit flush with the top.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
