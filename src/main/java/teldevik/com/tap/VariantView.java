/*
 * Binds the variant_fragment layout, a LinearLayout holding a RecyclerView, to a VariantPresenter,
 * and shows the items of the presenter's listViewModel. Three observed slots form a chain: slot 1
 * is the presenter, slot 2 its listViewModel and slot 0 that model's items list. A change at any
 * level sets a dirty bit (0x2, 0x4 or 0x1). executeBindings then walks presenter to listViewModel
 * to items again and re-registers the two inner slots, so observation follows objects that have
 * been replaced. Bit 0x8, set by invalidateAll, also runs the layout manager and divider setup;
 * the static inflate and bind methods check the root tag.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.VariantPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.ProductSkuListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class VariantView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout container;
    private final RecyclerView recyclerView;
    // variables
    private VariantPresenter mVariantModel;
    /**
     * Starts with every bit set and is read and written only under synchronized(this);
     * invalidateAll in the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public VariantView(DataBindingComponent bindingComponent, View root) {
        // Three slots, matching localFieldIds 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Index 0 is the LinearLayout root and index 1 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 triggers both the one-time setup branch and the adapter rebind in
            // executeBindings.
            mDirtyFlags = 0x8L;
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
        // Only id 244 is accepted; any other id returns false.
        if (244 == variableId) {
            setVariantModel((VariantPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVariantModel(VariantPresenter VariantModel) {
        // The presenter occupies slot 1; slots 2 and 0 are filled later in executeBindings from
        // what it holds.
        updateRegistration(1, VariantModel);
        this.mVariantModel = VariantModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    public VariantPresenter getVariantModel() {
        return mVariantModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to fieldId 0 and sets its own bit: items 0x1, presenter 0x2,
        // listViewModel 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeItems((ObservableArrayList<ProductSkuViewModel>) object, fieldId);
            case 1:
                return onChangeVariantModel((VariantPresenter) object, fieldId);
            case 2:
                return onChangeListViewModel((ProductSkuListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItems(ObservableArrayList<ProductSkuViewModel> items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVariantModel(VariantPresenter VariantModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModel(ProductSkuListViewModel listViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductSkuListViewModel variantModelListViewModel = null;
        ObservableArrayList<ProductSkuViewModel> listViewModelItems = null;
        VariantPresenter variantModel = mVariantModel;
        ItemBinding listViewModelItemView = null;

        // Any dirty bit re-walks the whole chain, because a change at an outer level can replace
        // everything inside it.
        if ((dirtyFlags & 0xfL) != 0) {
            if (variantModel != null) {
                // read variantModel.listViewModel
                variantModelListViewModel = variantModel.listViewModel;
            }
            // Re-registered on every pass with the current value, so a replaced listViewModel
            // becomes the one observed in slot 2.
            updateRegistration(2, variantModelListViewModel);

            if (variantModelListViewModel != null) {
                // read variantModel.listViewModel.items
                listViewModelItems = variantModelListViewModel.items;
                // read variantModel.listViewModel.itemView
                listViewModelItemView = variantModelListViewModel.getItemView();
            }
            // Slot 0 likewise follows whichever items list the current listViewModel holds; with a
            // null presenter or listViewModel it is passed null.
            updateRegistration(0, listViewModelItems);
        }
        // Only 0x8 reaches this branch, so the linear layout manager and line_divider drawable are
        // applied on the first pass and after any later invalidateAll, not on data changes.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());

            BindAdapterMethods.setDivider(this.recyclerView,getDrawableFromResource(this.recyclerView, R.drawable.line_divider));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Hands the current item binding and items list to the RecyclerView; with a null
            // presenter both are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, listViewModelItemView, listViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    /**
     * The overloads without a DataBindingComponent fall back to DataBindingUtil's default
     * component.
     */
    public static VariantView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VariantView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VariantView)DataBindingUtil.inflate(inflater, R.layout.variant_fragment, root, attachToRoot, bindingComponent);
    }

    public static VariantView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VariantView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.variant_fragment, null, false), bindingComponent);
    }

    public static VariantView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VariantView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/variant_fragment_0"; any other view throws a
        // RuntimeException that names the tag it found.
        if (!"layout/variant_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VariantView(bindingComponent, view);
    }
}
