/*
 * SearchView that sets the Roboto regular face on its query text field once the view is built.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.widget.TextView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;

/**
 * Support SearchView whose query field (appcompat's search_src_text) uses the app's Roboto font.
 */
public class CustomFontSearchView extends SearchView {

    public CustomFontSearchView(Context context) {
        super(context);
        init(context);
    }

    public CustomFontSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomFontSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // SearchView inflates its own layout in its constructor, so the field can be found right
        // after super(). If that id is absent, the null check skips the font change.
        TextView searchText = (TextView) findViewById(R.id.search_src_text);
        if (searchText != null) {
            searchText.setTypeface(Utils.getTitleTypeFace(context, R.string.font_roboto_regular_full));
        }
    }
}
