/*
 * Button that replaces its typeface with a Roboto face at construction and switches between two
 * colour schemes built from the same pair of colour resources.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;

/**
 * Button in the app's Roboto font with a selected and an unselected look; the two looks swap the
 * button background and text colours.
 */
public class CustomFontButton extends AppCompatButton {

    public CustomFontButton(Context context) {
        super(context);
        init(context);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Runs after the super constructor, so the typeface already reflects any textStyle from
        // XML or a style. Bold picks the bold Roboto face; anything else, italic included, gets
        // the regular one.
        boolean bold = getTypeface() != null && getTypeface().isBold();
        setTypeface(Utils.getTitleTypeFace(context, bold ? R.string.font_roboto_bold_full : R.string.font_roboto_regular_full));
    }

    /**
     * Filled look: button colour behind, button text colour on top.
     */
    public void setButtonSelected() {
        // Both calls resolve the colours for this button's context, and each look sets both
        // background and text, so switching looks fully replaces the previous one.
        Utils.setButtonBackgroundWithColorResource(this, Utils.getColor(R.color.buttonBackgroundColor, getContext()));
        Utils.setButtonTextColor(this, Utils.getColor(R.color.buttonTextColor, getContext()));
    }

    /**
     * Inverted look: the same two colours swapped.
     */
    public void setButtonUnSelected() {
        Utils.setButtonBackgroundWithColorResource(this, Utils.getColor(R.color.buttonTextColor, getContext()));
        Utils.setButtonTextColor(this, Utils.getColor(R.color.buttonBackgroundColor, getContext()));
    }
}
