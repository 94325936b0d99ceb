/*
 * NestedScrollView subclass that adds only the three standard constructors.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView used as the scrolling root of several screens.
 */
public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    /**
     * This constructor is used when the view is inflated from XML.
     */
    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Takes a default style attribute, for code or subclasses that pass one.
        super(context, attrs, defStyleAttr);
    }
}
