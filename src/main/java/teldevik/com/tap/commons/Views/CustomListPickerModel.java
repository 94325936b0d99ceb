/*
 * Supplies the styled text a list picker shows for one item.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.text.SpannableString;

public interface CustomListPickerModel {
    SpannableString getDisplayString(Context context);
}
