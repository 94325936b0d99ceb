/*
 * FrameLayout that takes its height from its width when measured.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout as tall as it is wide, e.g. a gallery thumbnail cell.
 */
public class SquareLayout extends FrameLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as both specs makes the height follow the width. For example, an
        // exact width of 300 px gives a height of 300 px, and the height requested by the layout
        // is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
