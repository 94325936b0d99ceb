/*
 * Stand-in for the html-textview library's HtmlTextView, which no registry serves: a TextView that
 * shows the HTML it is given (Html.fromHtml), with the inflation constructors and the setHtml(String)
 * that TermsAndConditions calls.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Plain Html.fromHtml, unlike the library's setHtml, which adds its own tag handler and link
     * clicking.
     */
    public void setHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            setText(Html.fromHtml(html));
        }
    }
}
