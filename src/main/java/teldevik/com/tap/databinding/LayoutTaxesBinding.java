/*
 * Binds a layout holding a CustomRecyclerView to a TaxesListViewModel and feeds the model's items
 * list and item layout into a RecyclerView adapter. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and updates only the views the bits cover. Two observables are watched: slot 1 is the view
 * model itself and slot 0 is its items list, and slot 0 is re-registered on each pass so the list
 * listener follows whichever model is current. Layout manager and divider setup happen only on
 * full invalidation.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomRecyclerView;
import teldevik.com.tap.commons.Views.LayoutManagers;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.TaxesListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class LayoutTaxesBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CustomRecyclerView taxesContainer;
    /**
     * Root RelativeLayout, used only in the constructor so its binding tag can be cleared.
     */
    private final RelativeLayout mboundView0;
    // variables
    private TaxesListViewModel mTaxesListViewModel;

    /**
     * Bit 0x1 marks a change to the items list, 0x2 a replaced or changed view model, and 0x4 a
     * full invalidation. Starting at -1 keeps every bit dirty until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutTaxesBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 passed to super is the number of observable slots, matching slots 0 and 1 used
        // with updateRegistration; the 2 passed to mapBindings is the number of views collected
        // into bindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags drops the layout markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.taxesContainer = (CustomRecyclerView) bindings[1];
        this.taxesContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings installs the layout manager, the
        // divider and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone passes every check in executeBindings:
            // each mask there includes that bit.
            mDirtyFlags = 0x4L;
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
        // 224 is this binding's id for the TaxesListViewModel variable; any other id is reported
        // as not handled by returning false.
        if (224 == variableId) {
            setTaxesListViewModel((TaxesListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTaxesListViewModel(TaxesListViewModel TaxesListViewModel) {
        // Moves the slot 1 change listener onto the new model, so later onChangeTaxesListViewModel
        // calls refer to it; a null model just drops the old registration.
        updateRegistration(1, TaxesListViewModel); 
        this.mTaxesListViewModel = TaxesListViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(224);
        // This only schedules work; the views change when executeBindings runs.
        super.requestRebind();
    }
    public TaxesListViewModel getTaxesListViewModel() {
        return mTaxesListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and returning true tells
        // the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTaxesListViewModelItems((ObservableArrayList<TaxesViewModel>) object, fieldId);
            case 1 :
                return onChangeTaxesListViewModel((TaxesListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A notification with field id 0 on the items list sets bit 0x1, which falls inside the 0x7
     * mask and re-runs setAdapter with the current list; other field ids are ignored.
     */
    private boolean onChangeTaxesListViewModelItems(ObservableArrayList<TaxesViewModel> TaxesListViewModelItems, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only the all-properties notification counts, so a property-specific notification from the
     * model does not trigger a rebind.
     */
    private boolean onChangeTaxesListViewModel(TaxesListViewModel TaxesListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means a change that arrives during
        // binding sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<TaxesViewModel> taxesListViewModelItems = null;
        TaxesListViewModel taxesListViewModel = mTaxesListViewModel;
        ItemBinding taxesListViewModelItemView = null;
        LayoutManagers.LayoutManagerFactory taxesContainerTaxesLayoutLinear = null;
        int taxesContainerTaxesDividerTaxesTopTaxespaceTaxesSidemarginRecylerviewSpacingTaxesContainerResourcesGetInteger01 = 0;
        int taxesContainerTaxesDividerTaxesStartmarginTaxesSpaceRecylerviewSpacingTaxesContainerResourcesGetInteger02 = 0;
        int taxesContainerTaxesDividerTaxesEndmarginRecylerviewClearTaxesContainerResourcesGetInteger03 = 0;

        // 0x7 covers all three bits, so any pending change re-reads items and itemView from the
        // current model.
        if ((dirtyFlags & 0x7L) != 0) {
                if (taxesListViewModel != null) {
                    // read TaxesListViewModel.items
                    taxesListViewModelItems = taxesListViewModel.items;
                    // read TaxesListViewModel.itemView
                    taxesListViewModelItemView = taxesListViewModel.getItemView();
                }
                // Runs even when the model is null; items is then null and the old list stops
                // being observed. Example: setting the model to null sets 0x2, this line
                // unregisters slot 0, and setAdapter below receives a null item binding and null
                // items.
                updateRegistration(0, taxesListViewModelItems);


                // The resources and the linear layout manager factory are read only on full
                // invalidation. Otherwise these locals stay null and 0, but they are used only
                // under the same 0x4 check below.
                if ((dirtyFlags & 0x4L) != 0) {
                        taxesContainerTaxesLayoutLinear = LayoutManagers.linear();
                        taxesContainerTaxesDividerTaxesTopTaxespaceTaxesSidemarginRecylerviewSpacingTaxesContainerResourcesGetInteger01 = taxesContainer.getResources().getInteger(R.integer.recylerview_spacing);
                        taxesContainerTaxesDividerTaxesStartmarginTaxesSpaceRecylerviewSpacingTaxesContainerResourcesGetInteger02 = taxesContainer.getResources().getInteger(R.integer.tax_spacing);
                        taxesContainerTaxesDividerTaxesEndmarginRecylerviewClearTaxesContainerResourcesGetInteger03 = taxesContainer.getResources().getInteger(R.integer.recylerview_clear);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                BindingRecyclerViewAdapters.setLayoutManager(this.taxesContainer, taxesContainerTaxesLayoutLinear);
                // Passes recylerview_spacing once and passes tax_spacing and recylerview_clear
                // twice each.
                BindAdapterMethods.marginDivider(this.taxesContainer, taxesContainerTaxesDividerTaxesTopTaxespaceTaxesSidemarginRecylerviewSpacingTaxesContainerResourcesGetInteger01, taxesContainerTaxesDividerTaxesStartmarginTaxesSpaceRecylerviewSpacingTaxesContainerResourcesGetInteger02, taxesContainerTaxesDividerTaxesEndmarginRecylerviewClearTaxesContainerResourcesGetInteger03, taxesContainerTaxesDividerTaxesStartmarginTaxesSpaceRecylerviewSpacingTaxesContainerResourcesGetInteger02, taxesContainerTaxesDividerTaxesEndmarginRecylerviewClearTaxesContainerResourcesGetInteger03);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Passing null for the adapter, the item ids and the view holder factory leaves
                // those choices to BindingRecyclerViewAdapters.setAdapter.
                BindingRecyclerViewAdapters.setAdapter(this.taxesContainer, taxesListViewModelItemView, taxesListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    /**
     * The inflate overloads that take no component fall back to DataBindingUtil's default
     * component.
     */
    public static LayoutTaxesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTaxesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutTaxesBinding)DataBindingUtil.inflate(inflater, R.layout.layout_taxes, root, attachToRoot, bindingComponent);
    }
    public static LayoutTaxesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTaxesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container supplies layout params, then binds the result
        // through the tag-checked bind path.
        return bind(inflater.inflate(R.layout.layout_taxes, null, false), bindingComponent);
    }
    public static LayoutTaxesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTaxesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from layout_taxes, detected by the tag on its
        // root.
        if (!"layout/layout_taxes_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());        }
        return new LayoutTaxesBinding(bindingComponent, view);
    }
}
