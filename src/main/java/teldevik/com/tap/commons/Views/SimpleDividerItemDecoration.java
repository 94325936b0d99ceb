/*
 * Item decoration that runs after the rows are drawn, so each divider is painted over the row
 * content rather than under it.
 */
package teldevik.com.tap.commons.Views;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as a line under every row but the last one. The drawable's intrinsic
 * height is the line's thickness.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One drawable is shared by every line; its bounds are reset before each draw.
     */
    private final Drawable mDivider;

    public SimpleDividerItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line spans the list's inner width, leaving out the horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Stops one short of the attached child count, so there is no line under the last visible
        // row, which is not always the list's last item; with zero or one child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starts below the row's bottom margin; e.g. a row ending at 200 px with a 4 px margin
            // and a 2 px high drawable gets a line from 204 to 206.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
