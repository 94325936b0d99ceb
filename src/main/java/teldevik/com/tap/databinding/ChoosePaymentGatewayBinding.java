/*
 * Ties the choose_payment_gateway layout to typed view references. inflate() and bind() both end
 * in the constructor, which maps the layout's three views into an array, keeps the root
 * LinearLayout at index 0 and exposes the heading and the list. The dirty flag starts with every
 * bit set; invalidateAll narrows it to one bit and asks for a rebind, and executeBindings clears
 * it. hasPendingBindings is therefore true only between construction or invalidation and the next
 * pass. The layout has no observed fields, so onFieldChange never reports a change.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;

/**
 * Binds choose_payment_gateway, the vendor section of the events pay-now screen: a heading and the
 * vendor RecyclerView. Both are only looked up; the fragment fills the list itself, so the layout
 * has no variables.
 */
public class ChoosePaymentGatewayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Neither view has a binding expression, so both are found by id, at indexes 1 and 2.
        sViewsWithIds.put(R.id.txt_heading2, 1);
        sViewsWithIds.put(R.id.payment_container, 2);
    }
    // views
    @NonNull
    public final RecyclerView paymentContainer;
    @NonNull
    public final CustomFontTextView txtHeading2;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit, so a binding is pending from the start. The invalidateAll call in the
     * constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ChoosePaymentGatewayBinding(final DataBindingComponent bindingComponent, final View root) {
        // No observed slots: the layout declares no variables.
        super(bindingComponent, root, 0);
        // 3 is the total slot count: the root at 0 plus the two id-table views. sIncludes is null
        // because the layout has no includes.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root carried the layout tag that bind() checks. It is cleared after mapBindings has
        // read it, so binding this view a second time throws; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.paymentContainer = (RecyclerView)bindings[2];
        this.txtHeading2 = (CustomFontTextView)bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses, matching the flag table at the end.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now.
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

    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the pass only clears the flags so hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChoosePaymentGatewayBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoosePaymentGatewayBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class by the layout's root tag, so the cast holds only
        // for this layout id.
        return (ChoosePaymentGatewayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.choose_payment_gateway, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChoosePaymentGatewayBinding inflate(final LayoutInflater inflater) {
       return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoosePaymentGatewayBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then goes
        // through the same tag check as bind().
        return bind(inflater.inflate(R.layout.choose_payment_gateway, null, false), bindingComponent);
    }
    @NonNull
    public static ChoosePaymentGatewayBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoosePaymentGatewayBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A view inflated from another layout throws here. So does a root this class has already
        // bound, because its tag was cleared in the constructor.
        if (!"layout/choose_payment_gateway_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChoosePaymentGatewayBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
