/*
 * Keeps the two text views of one add-on row in step with a CartAddonViewModel. setCartAddon, or a
 * property change reported by the model, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears all bits at once and rewrites only the texts whose bits
 * are set. Every read and write of the flags holds the lock on this, so change events may arrive
 * from any thread. Instances come from the static inflate and bind methods, which all end in the
 * constructor.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel;

/**
 * Binding for the remove_cart_addon_item layout, an add-on line of the remove-item dialog: the
 * add-on's name without its price and its quantity, refreshed from a CartAddonViewModel that it
 * observes.
 */
public class RemoveCartAddonView extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve through this table.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Null because every bound view is found by tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final RelativeLayout mboundView0;
    /**
     * Shows the add-on name; it is private, so callers change it only through the model.
     */
    private final CustomFontTextView mboundView1;
    public final CustomFontTextView quantity;

    // variables
    private CartAddonViewModel mCartAddon;

    // status bit map fields
    private long mDirtyFlags = -1L;


    /**
     * The 1 passed to super is the number of observed slots: slot 0 is the cart add-on model.
     * mapBindings collects the 3 tagged views, indexed 0 to 2.
     */
    public RemoveCartAddonView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The indices follow the layout's tags: 0 is the root, 1 the name text and 2 the quantity
        // text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the binding tags leaves each view's tag free for other code once mapping is
        // done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.quantity = (CustomFontTextView) bindings[2];
        this.quantity.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both text views even if no
        // model is ever set.
        invalidateAll();
    }

    /**
     * Flag 3 (0x8) is in every mask tested in executeBindings, so setting only it forces both
     * texts to rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any bits set before are replaced; nothing
                // is lost because 0x8 already forces both texts.
                mDirtyFlags = 8L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes in
        // one frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any change
            // that set a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 27 is accepted; it is the same id passed to notifyPropertyChanged in
     * setCartAddon. Any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (27 == variableId) {
                setCartAddon((CartAddonViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Registering slot 0 drops the listener on any previous model, so changes to an old model no
     * longer mark this binding dirty. A null model clears both texts on the next pass.
     */
    public void setCartAddon(CartAddonViewModel CartAddon) {
        // Runs before mCartAddon is replaced; with a null model the slot is simply unregistered.
        updateRegistration(0, CartAddon);
        this.mCartAddon = CartAddon;
        synchronized(this) {
            // 0x1 is in both masks, so a new model rewrites both the name and the quantity.
            mDirtyFlags |= 0x1L;
        }
        // Tells any listener observing this binding that its cart add-on changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public CartAddonViewModel getCartAddon() {
        return mCartAddon;
    }

    /**
     * Routes change events by observed slot; slot 0 is the only one registered here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCartAddon((CartAddonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 means the whole model changed and dirties both texts (0x1). Field 7 dirties only the
     * name (0x2) and field 173 only the quantity (0x4), as in the flag mapping below. Any other
     * field is ignored and returns false.
     */
    private boolean onChangeCartAddon(CartAddonViewModel CartAddon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind; returning false drops the
            // event without scheduling a pass.
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are read and cleared under the lock, so changes that arrive during this pass set fresh
     * bits and schedule another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both texts start null and stay null when the model is null or their bit is clear; a null
        // only reaches a view whose bit is set.
        java.lang.String cartAddonQuantity = null;
        java.lang.String cartAddonAddonNameWithOutPrice = null;
        // Read once into a local so both getters in this pass use the same model, even if
        // setCartAddon runs meanwhile.
        CartAddonViewModel cartAddon = mCartAddon;

        // Mask 0xd is 0x1, 0x4 and 0x8: a new model, a quantity change or a full invalidate. Mask
        // 0xb swaps 0x4 for 0x2, for the name. A quantity-only change therefore leaves the name
        // text untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (cartAddon != null) {
                    // read CartAddon.quantity
                    cartAddonQuantity = cartAddon.getQuantity();
                }
            }
            // Example: a name change sets 0x2. 0x2 & 0xb is 2, so this branch runs, while 0x2 &
            // 0xd is 0, so the quantity getter is skipped.
            if ((dirtyFlags & 0xbL) != 0) {
                if (cartAddon != null) {
                    // read CartAddon.addonNameWithOutPrice
                    cartAddonAddonNameWithOutPrice = cartAddon.getAddonNameWithOutPrice();
                }
            }
        }
        // The writes come after all reads and use the same masks, so a text is set only when its
        // value was just read.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, cartAddonAddonNameWithOutPrice);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.quantity, cartAddonQuantity);
        }
    }

    public static RemoveCartAddonView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component for any custom binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RemoveCartAddonView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and when attachToRoot is true the row is also added
        // to it.
        return (RemoveCartAddonView)DataBindingUtil.<RemoveCartAddonView>inflate(inflater, R.layout.remove_cart_addon_item, root, attachToRoot, bindingComponent);
    }
    public static RemoveCartAddonView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RemoveCartAddonView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied, then passes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.remove_cart_addon_item, null, false), bindingComponent);
    }
    public static RemoveCartAddonView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag check rejects views inflated from another layout before the constructor casts their
     * children.
     */
    public static RemoveCartAddonView bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/remove_cart_addon_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoveCartAddonView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cartAddon
        flag 1 (0x2L): cartAddon.addonNameWithOutPrice
        flag 2 (0x4L): cartAddon.quantity
        flag 3 (0x8L): null
    flag mapping end*/
}
