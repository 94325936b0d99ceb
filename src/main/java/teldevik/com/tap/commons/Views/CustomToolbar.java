/*
 * Support Toolbar subclass with only the three standard constructors.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * Support Toolbar used in the screens' own app bars.
 */
public class CustomToolbar extends Toolbar {

    public CustomToolbar(Context context) {
        super(context);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        // LayoutInflater calls this for a toolbar declared in XML; attrs may be null when the
        // toolbar is created from code.
        super(context, attrs);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
