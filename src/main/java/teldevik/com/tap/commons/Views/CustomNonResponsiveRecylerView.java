/*
 * RecyclerView that declines touch handling, so it can sit inside a row of another list.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView nested inside a list row: it takes no touches, so taps and scrolls go to the row
 * and the list around it.
 */
public class CustomNonResponsiveRecylerView extends RecyclerView {

    public CustomNonResponsiveRecylerView(Context context) {
        super(context);
    }

    public CustomNonResponsiveRecylerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNonResponsiveRecylerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // It never intercepts, so touches still pass down to its own child views as normal.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The event is not consumed, which leaves it to the parent views, and this list never
        // scrolls by dragging.
        return false;
    }
}
