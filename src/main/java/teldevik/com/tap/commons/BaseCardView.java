/*
 * CardView subclass with two static setters that change its layout params in place and apply them
 * again.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * CardView of the app's cards, with binding helpers for its height and bottom margin (pixels).
 */
public class BaseCardView extends CardView {

    public BaseCardView(Context context) {
        super(context);
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Also takes ViewGroup.LayoutParams.WRAP_CONTENT or MATCH_PARENT.
     */
    public static void setHeight(BaseCardView view, int height) {
        // Needs layout params already set, as after inflation into a parent; otherwise p is null.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        p.height = height;
        // Setting the params again requests a new layout pass for the height change.
        view.setLayoutParams(p);
    }

    public static void setMarginBottom(BaseCardView view, float bottomMargin) {
        // The cast fails unless the parent supplies margin-capable params.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The cast drops any fraction, so 12.7 becomes 12; the other three margins are kept.
        p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, (int) bottomMargin);
        view.setLayoutParams(p);
    }
}
