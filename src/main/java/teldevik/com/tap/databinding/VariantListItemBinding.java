/*
 * Data binding class for variant_list_item that shows a ProductSkuViewModel's name and price and
 * forwards row clicks to that model along with the current item click listener. Each setter stores
 * its variable, sets its dirty bit and requests a rebind. executeBindings later snapshots and
 * clears the bits under the lock, and touches only the views whose bits are set. The model is
 * registered as an observable in slot 0, so a whole-model change notification also marks it dirty.
 * Clicks pass through a generated OnClickListener with source id 1 back into
 * _internalCallbackOnClick, which reads both variables at click time.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel;

/**
 * Binds variant_list_item: one SKU row of the variant picker with its name and price, whose click
 * is routed to the SKU model.
 */
public class VariantListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomFontTextView mboundView1;
    @NonNull
    private final CustomFontTextView mboundView2;
    // variables
    @Nullable
    private ProductSkuViewModel mVariantItemModel;
    @Nullable
    private ListViewModel.OnItemClickListener mItemClickListener;

    @NonNull
    private final View.OnClickListener mCallback1;

    /**
     * All bits are set at construction so the binding counts as pending; invalidateAll replaces
     * the value with 0x4 right after.
     */
    private long mDirtyFlags = -1L;

    public VariantListItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Only the SKU model is observed (slot 0); the listener is a plain field.
        super(bindingComponent, root, 1);
        // With no id map, mapBindings fills the three slots from the views tagged in the layout: 0
        // is the root row, 1 the name text and 2 the price text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // The tags that marked these views for mapBindings are cleared once the views are found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView)bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // mCallback1 has to exist before this call, because the full rebind it requests attaches
        // mCallback1 to the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind, which is the only time the click listener is attached.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // 243 and 91 are the ids these setters pass to notifyPropertyChanged for the model and the
        // listener; any other id leaves both untouched and returns false.
        if (243 == variableId) {
            // A value of another type throws ClassCastException at this cast.
            setVariantItemModel((ProductSkuViewModel) variable);
        }
        else if (91 == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVariantItemModel(@Nullable final ProductSkuViewModel VariantItemModel) {
        // updateRegistration moves the slot-0 observation to the new model, so changes on the
        // previous model stop marking this binding dirty; passing null only stops observing.
        updateRegistration(0, VariantItemModel);
        this.mVariantItemModel = VariantItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that the variable changed, and requestRebind schedules
        // the pass that applies bit 0x1.
        notifyPropertyChanged(243);
        super.requestRebind();
    }
    @Nullable
    public ProductSkuViewModel getVariantItemModel() {
        return mVariantItemModel;
    }
    public void setItemClickListener(@Nullable final ListViewModel.OnItemClickListener ItemClickListener) {
        // The listener is not observed; it is only read when a click happens, so its bit 0x2
        // triggers a rebind that changes no view.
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVariantItemModel((ProductSkuViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when the change sets a dirty bit, which is what makes the framework
     * schedule a rebind; a change reported under any single property id is dropped.
     */
    private boolean onChangeVariantItemModel(final ProductSkuViewModel VariantItemModel, final int fieldId) {
        // Field id 0 means the whole model changed; name and price are not bindable on their own.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and reset together under the lock, so a setter that runs during this
        // pass sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the name and the price come from the same model
        // even if the setter runs meanwhile.
        final ProductSkuViewModel variantItemModel = mVariantItemModel;

        final String variantItemModelName;
        final String variantItemModelPrice;

        // 0x5 is 0x1 (model) + 0x4 (full rebind); the listener bit 0x2 is left out because the
        // click callback reads the listener when the click happens.
        if ((dirtyFlags & 0x5L) != 0) {
            // With no model, both texts are set from null. For example, after invalidateAll with
            // no model yet, dirty is 0x4, and 0x4 & 0x5 is nonzero, so the row is cleared rather
            // than keeping stale values.
            if(variantItemModel != null) {
                variantItemModelName = variantItemModel.getName();
                variantItemModelPrice = variantItemModel.getPrice();
            } else {
                variantItemModelName = null;
                variantItemModelPrice = null;
            }
        } else {
            variantItemModelName = null;
            variantItemModelPrice = null;
        }
        // For example, after only setItemClickListener, dirty is 0x2: both 0x2 & 0x4 and 0x2 & 0x5
        // are zero, so the pass changes no view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, variantItemModelName);
            BindAdapterMethods.setPriceText(this.mboundView2, variantItemModelPrice);
        }
    }
    @Override
    public final void _internalCallbackOnClick(final int sourceId , final View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        final ListViewModel.OnItemClickListener mItemClickListener = this.mItemClickListener;
        // variantItemModel
        final ProductSkuViewModel mVariantItemModel = this.mVariantItemModel;
        boolean mVariantItemModelJavaLangObjectNull;

        // mVariantItemModel != null
        mVariantItemModelJavaLangObjectNull = (mVariantItemModel) != (null);

        // A click that arrives before a model is set is ignored.
        if(mVariantItemModelJavaLangObjectNull) {
            // The model receives the clicked row and whichever listener is current at click time,
            // so a listener set later takes effect without a rebind; a null listener is passed on
            // as it is.
            mVariantItemModel.onClick(callbackArg_0, mItemClickListener);
        }
    }

    @NonNull
    public static VariantListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VariantListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (VariantListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.variant_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VariantListItemBinding inflate(final LayoutInflater inflater) {
       return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VariantListItemBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.variant_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static VariantListItemBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VariantListItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root inflated from variant_list_item carries this tag; any other view fails here
        // instead of at a wrong cast later.
        if (!"layout/variant_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VariantListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): variantItemModel
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
