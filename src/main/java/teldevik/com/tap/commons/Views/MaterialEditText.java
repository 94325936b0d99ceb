/*
 * EditText whose only addition is swapping the left compound icon, from a Drawable or a resource
 * id, while the top, right and bottom icons stay in place.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Form field of the login, register and address screens: an EditText that can show an icon on its
 * left.
 */
public class MaterialEditText extends AppCompatEditText {

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the left compound drawable and keeps the other three.
     */
    public void setIconLeft(Drawable icon) {
        // getCompoundDrawables returns left, top, right and bottom in that order, so indices 1 to
        // 3 are the ones kept; passing a null icon removes the left one.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(icon, drawables[1], drawables[2], drawables[3]);
    }

    public void setIconLeft(int iconRes) {
        // AppCompatResources also loads vector drawables on older platforms, where a plain
        // getDrawable may not.
        setIconLeft(AppCompatResources.getDrawable(getContext(), iconRes));
    }
}
