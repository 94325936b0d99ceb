/*
 * Spaces RecyclerView items evenly. Every item gets the same bottom, left and right offsets, and
 * only the first item also gets a top offset, so each gap between items is a single bottom offset.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import teldevik.com.tap.commons.util.Utils;

/**
 * Space (dp) between each item in vertical Recycler view
 */

public class EqualSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpaceHeight;
    private Integer left = null;
    private Integer right = null;
    private Integer top = null;
    private Integer bottom = null;

    public EqualSpaceItemDecoration(Context context, int spaceHeight, Integer topMargin, Integer leftMargin, Integer bottomMargin, Integer rightMargin) {
        // All values are converted from dp to pixels once here; a side whose margin is null falls
        // back to the shared space.
        mSpaceHeight = Utils.dpToPx(spaceHeight);
        if (topMargin != null) {
            top = Utils.dpToPx(topMargin);
        }
        if (leftMargin != null) {
            left = Utils.dpToPx(leftMargin);
        }
        if (bottomMargin != null) {
            bottom = Utils.dpToPx(bottomMargin);
        }
        if (rightMargin != null) {
            right = Utils.dpToPx(rightMargin);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (bottom == null) outRect.bottom = mSpaceHeight;
        else outRect.bottom = bottom;
        if (left == null) outRect.left = mSpaceHeight;
        else outRect.left = left;
        if (right == null) outRect.right = mSpaceHeight;
        else outRect.right = right;

        // For example, spaceHeight 8 with all margins null gives the first item 8dp above it and
        // leaves 8dp between every pair of items.
        if (parent.getChildAdapterPosition(view) == 0) {
            if (top == null) outRect.top = mSpaceHeight;
            else outRect.top = top;
        }
    }
}
