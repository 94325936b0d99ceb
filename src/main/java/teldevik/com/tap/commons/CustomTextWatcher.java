/*
 * Passes a field's whole text to a SearchListener after each change.
 */
package teldevik.com.tap.commons;

import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Sends the field's text to the search listener after every change.
 */
public class CustomTextWatcher implements TextWatcher {

    private SearchListener listener;

    public CustomTextWatcher(AppCompatEditText editText, SearchListener listener) {
        this.listener = listener;
        // Creating the watcher is all the setup it needs, because it attaches itself here; nothing
        // in this class detaches it.
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every change, typed or set from code, and passes the whole text rather than only
        // the changed part.
        listener.onSearch(s.toString());
    }
}
