/*
 * Binds a nullable count string to a small cart layout made of a BaseCardView root, an ImageView
 * found by id, and a CustomFontTextView that shows the count. setCount stores the value, marks bit
 * 0x1 and requests a rebind; executeBindings then clears the flags and updates the card's
 * visibility and the text together. No observable object is watched, so only setCount, or
 * setVariable with id 43, causes updates. Instances come from the small_menu_cart_layout layout
 * through the static inflate and bind methods.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class SmallMenuCartLayoutBinding extends ViewDataBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps cart_icon1 to index 2, so mapBindings finds the icon by its id rather than by a binding
     * tag. The icon keeps its tag and receives no bound value.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cart_icon1, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView cartIcon1;
    @NonNull
    public final teldevik.com.tap.commons.BaseCardView cartList1;
    @NonNull
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView1;
    // variables
    @Nullable
    private String mCount;
    // Dirty flags
    private  long mDirtyFlags = -1L;

    /**
     * The 0 passed to super means no fields are observed, which is why onFieldChange always
     * returns false. Indexes: 0 is the root card, 1 the count text and 2 the icon.
     */
    public SmallMenuCartLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cartIcon1 = (android.widget.ImageView) bindings[2];
        this.cartList1 = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.cartList1.setTag(null);
        this.mboundView1 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 and the setCount bit 0x1 together make up mask 0x3, so both a full refresh and a new
     * count redo the text and the visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 43 is accepted. A non-null value that is not a String makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (43 == variableId) {
                setCount((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * There is no equality check, so setting the same count again still marks the flag and
     * rebinds.
     */
    public void setCount(@Nullable String Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public String getCount() {
        return mCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Worked cases: "3" shows the card with text 3. "0" hides it through showHide with false. "00"
     * is not equal to "0" under contentEquals, so the card shows.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String count = mCount;
        boolean countNotZero = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // the cart shows unless the count is "0"; a null count shows it too
                countNotZero = !((((count) != (null))) ? ((count.contentEquals("0"))) : (false));
        }
        // Text is set in the same step as visibility, so the text view holds the latest count even
        // while the card is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            BindAdapterMethods.showHide(this.cartList1, countNotZero);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, count);
        }
    }
    // Inflate and Bindings
    @NonNull
    public static teldevik.com.tap.databinding.SmallMenuCartLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
     }
    @NonNull
    public static teldevik.com.tap.databinding.SmallMenuCartLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (teldevik.com.tap.databinding.SmallMenuCartLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.small_menu_cart_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.databinding.SmallMenuCartLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.databinding.SmallMenuCartLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.small_menu_cart_layout, null, false), bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.databinding.SmallMenuCartLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.databinding.SmallMenuCartLayoutBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/small_menu_cart_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new teldevik.com.tap.databinding.SmallMenuCartLayoutBinding(bindingComponent, view);
    }
}
