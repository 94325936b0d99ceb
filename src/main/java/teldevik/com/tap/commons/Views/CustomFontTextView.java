/*
 * Text view that replaces its typeface with one of two Roboto faces when it is constructed.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;

/**
 * TextView in the app's Roboto font; a bold text style in XML picks the bold face, anything else
 * the regular one.
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        super(context);
        init(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The check sees the typeface the super constructor set from XML attributes. A view made
        // in code with no style, as in CustomAlertDialogBuilder, is not bold and gets the regular
        // face.
        boolean bold = getTypeface() != null && getTypeface().isBold();
        setTypeface(Utils.getTitleTypeFace(context, bold ? R.string.font_roboto_bold_full : R.string.font_roboto_regular_full));
    }
}
