/*
 * AppCompatRatingBar subclass with only the three standard constructors.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/**
 * RatingBar for order and feedback ratings.
 */
public class CustomRatingBar extends AppCompatRatingBar {

    public CustomRatingBar(Context context) {
        super(context);
    }

    /**
     * This constructor is used when the bar is declared in XML.
     */
    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The style-attribute form, for callers that supply a default style.
        super(context, attrs, defStyleAttr);
    }
}
