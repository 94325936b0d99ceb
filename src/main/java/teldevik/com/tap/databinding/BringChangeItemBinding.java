/*
 * Binds a BringChangeItemViewModel to a row that shows its amount as a price and forwards row
 * clicks to the model together with a list item click listener. The model is observed in slot 0;
 * the listener is a plain variable that is read only at click time. Setters, model notifications
 * and invalidateAll set separate dirty bits, and executeBindings updates the price text only for
 * the bits that affect it. A click on the root row calls the model's onClick with the clicked view
 * and the current listener.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.BringChangeItemViewModel;

public class BringChangeItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No included layouts and no id-only views, so only the two tagged views are collected.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomFontTextView mboundView1;
    // variables
    @Nullable
    private BringChangeItemViewModel mBringChangeModel;
    @Nullable
    private ListViewModel.OnItemClickListener mItemClickListener;
    // listeners
    private final View.OnClickListener mCallback43;
    // Dirty Flag
    private long mDirtyFlags = -1L;
    /**
     * Two slots: index 0 is the root LinearLayout that receives clicks and index 1 is the price
     * text; both tags are cleared once captured.
     */
    public BringChangeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        // Sets the flags to 0x8, so the first pass attaches the row listener and writes the
        // amount.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 model replaced, 0x2 listener replaced, 0x4 model field 10 changed,
                // 0x8 full invalidation.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 goes to setBringChangeModel and id 91 to setItemClickListener; other ids return
        // false.
        if (19 == variableId) {
            setBringChangeModel((BringChangeItemViewModel) variable);
        }
        else if (91 == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBringChangeModel(@Nullable BringChangeItemViewModel BringChangeModel) {
        // Observing slot 0 routes the model's notifications to onChangeBringChangeModel; a null
        // model leaves the amount null on the next pass.
        updateRegistration(0, BringChangeModel);
        this.mBringChangeModel = BringChangeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public BringChangeItemViewModel getBringChangeModel() {
        return mBringChangeModel;
    }
    public void setItemClickListener(@Nullable ListViewModel.OnItemClickListener ItemClickListener) {
        // Sets bit 0x2, which neither mask in executeBindings contains. A new listener therefore
        // changes no view, and the click handler picks it up the next time the row is clicked.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Nullable
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBringChangeModel((BringChangeItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBringChangeModel(BringChangeItemViewModel BringChangeModel, int fieldId) {
        // fieldId 0, a change of every property, sets 0x1 and fieldId 10 sets 0x4; both fall
        // inside the 0xd mask. Any other field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps changes that arrive during the
            // pass for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bringChangeModelAmount = null;
        BringChangeItemViewModel bringChangeModel = mBringChangeModel;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        // 0xd is 0x1 | 0x4 | 0x8. Example: flags of 0x4 give 0x4 & 0xd = 0x4, so the amount is
        // reread; flags of 0x2 give zero, so nothing is done.
        if ((dirtyFlags & 0xdL) != 0) {


                if (bringChangeModel != null) {
                    // read bringChangeModel.amount
                    bringChangeModelAmount = bringChangeModel.getAmount();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full invalidation, because mCallback43 is fixed at construction.
            this.mboundView0.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The amount is shown through BindAdapterMethods.setPriceText instead of plain text
            // binding.
            BindAdapterMethods.setPriceText(this.mboundView1, bringChangeModelAmount);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // bringChangeModel != null
                boolean bringChangeModelJavaLangObjectNull = false;
                // itemClickListener
                ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                // bringChangeModel
                BringChangeItemViewModel bringChangeModel = mBringChangeModel;



                // Only a missing model makes the click do nothing; a null listener is passed on to
                // onClick as it is.
                bringChangeModelJavaLangObjectNull = (bringChangeModel) != (null);
                if (bringChangeModelJavaLangObjectNull) {






                    bringChangeModel.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
        }
    }
    @NonNull
    public static BringChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BringChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BringChangeItemBinding)DataBindingUtil.<BringChangeItemBinding>inflate(inflater, R.layout.bring_change_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BringChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BringChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.bring_change_item, null, false), bindingComponent);
    }
    @NonNull
    public static BringChangeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BringChangeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker string, including one with a null tag, is
        // rejected with a RuntimeException.
        if (!"layout/bring_change_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BringChangeItemBinding(bindingComponent, view);
    }
}
