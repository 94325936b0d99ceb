/*
 * Shows an HTML-formatted message inside a BaseCardView and drives the card's visibility from the
 * same string through BindAdapterMethods.showHide. The message is a plain String, so nothing is
 * observed. setMsg sets a dirty bit and requests a rebind, and executeBindings applies both
 * adapters whenever the message or a full invalidation is pending.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class LoyaltyPointsPannelBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final BaseCardView mboundView0;
    private final CustomFontTextView mboundView1;
    // variables
    private String mMsg;

    /**
     * Bit 0x1 marks a newly set message and 0x2 a full invalidation; -1 keeps everything dirty
     * until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LoyaltyPointsPannelBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 120 is this binding's id for the message variable; a value that is not a String fails
        // the cast with ClassCastException.
        if (120 == variableId) {
            setMsg((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMsg(String Msg) {
        // There is no equality check, so setting the same message again still sets 0x1 and
        // triggers a rebind.
        this.mMsg = Msg;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    public String getMsg() {
        return mMsg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observables are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the pending bits and clears them under the lock, so a setMsg call
        // during binding schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String msg = mMsg;

        // 0x3 covers both bits, so a new message or a full invalidation re-applies both adapters;
        // a null message is passed unchanged to each.
        if ((dirtyFlags & 0x3L) != 0) {
                // Visibility and text come from the same value in the same pass, so they always
                // reflect the same message.
                BindAdapterMethods.showHide(this.mboundView0, msg);
                BindAdapterMethods.htmlText(this.mboundView1, msg);
        }
    }
    public static LoyaltyPointsPannelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LoyaltyPointsPannelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LoyaltyPointsPannelBinding)DataBindingUtil.inflate(inflater, R.layout.loyalty_points_pannel, root, attachToRoot, bindingComponent);
    }
    public static LoyaltyPointsPannelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LoyaltyPointsPannelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag-checked bind path.
        return bind(inflater.inflate(R.layout.loyalty_points_pannel, null, false), bindingComponent);
    }
    public static LoyaltyPointsPannelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoyaltyPointsPannelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from loyalty_points_pannel, detected by the tag
        // on its root.
        if (!"layout/loyalty_points_pannel_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());        }
        return new LoyaltyPointsPannelBinding(bindingComponent, view);
    }
}
