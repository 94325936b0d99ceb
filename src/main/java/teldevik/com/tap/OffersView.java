/*
 * Binds a layout whose root LinearLayout holds a single RecyclerView to an OffersPresenter, so
 * that the list shows the presenter's listViewModel items. Setting the presenter, or a change
 * notification from the presenter, its listViewModel or that model's items, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, re-registers the nested observables and resets the adapter. The linear layout manager and
 * the spacing divider are applied only after a full invalidation.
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
import teldevik.com.tap.orderonline.presentor.OffersPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.MenuOfferListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class OffersView extends ViewDataBinding  {
    /**
     * Pending-work bits: 1 presenter, 2 items list, 4 list view model, 8 full invalidation; the
     * constructor's invalidateAll replaces the initial -1 with 8.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public final RecyclerView offerContainerFragmentRv;
    private OffersPresenter mOffersModel;



    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-only views, only the
     * two bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public OffersView(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observer slots used by updateRegistration: 0 presenter, 1 items, 2
        // list view model, matching the onFieldChange cases.
        super(bindingComponent, root, 3);

        // Maps 2 views: index 0 is the root LinearLayout and index 1 the RecyclerView; each tag is
        // cleared once the view is captured.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, OffersView.sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.offerContainerFragmentRv = (RecyclerView) bindings[1];
        this.offerContainerFragmentRv.setTag((Object) null);
        this.setRootTag(root);


        // Starts fully dirty so the first executeBindings sets the layout manager, the divider and
        // the adapter.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 8 alone passes both the mask 8 and the mask 15
            // checks in executeBindings and so redoes every step.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags stay non-zero until executeBindings clears them.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 134 is accepted; any other id returns false so the caller knows it was
        // not handled here.
        if (134 == variableId) {
            this.setOffersModel((OffersPresenter)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOffersModel(OffersPresenter OffersModel) {
        // Moves slot 0's listener to the new presenter before storing it, so notifications from a
        // replaced presenter no longer reach onFieldChange.
        this.updateRegistration(0, OffersModel);
        this.mOffersModel = OffersModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(134);
        super.requestRebind();
    }

    public OffersPresenter getOffersModel() {
        return this.mOffersModel;
    }

    /**
     * Dispatches by registration slot; a true result means the change matters and a rebind should
     * follow.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeOffersModel((OffersPresenter)object, fieldId);
                break;
            case 1:
                changed = this.onChangeOffersModelListViewModelItems((ObservableArrayList)object, fieldId);
                break;
            case 2:
                changed = this.onChangeOffersModelListViewModel((MenuOfferListViewModel)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeOffersModel(OffersPresenter OffersModel, int fieldId) {
        // Only whole-object notifications (field id 0) mark bit 1; property-specific ids return
        // false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeOffersModelListViewModelItems(ObservableArrayList<MenuOfferViewModel> OffersModelListViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeOffersModelListViewModel(MenuOfferListViewModel OffersModelListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while bindings run sets
            // fresh bits and gets another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OffersPresenter offersModel = this.mOffersModel;
        ItemBinding offersModelListViewModelItemView = null;
        ObservableArrayList<MenuOfferViewModel> offersModelListViewModelItems = null;
        // 15 is 1|2|4|8, so any pending bit recomputes the list source; e.g. only an item change
        // (bit 2) still re-reads the view model and resets the adapter.
        if ((15L & dirtyFlags) != 0L) {
            // A null presenter gives a null view model, so the item binding and items stay null
            // and the adapter is handed nulls.
            MenuOfferListViewModel offersModelListViewModel = (offersModel != null ? offersModel.listViewModel : null);
            // Slot 2 watches the current listViewModel and slot 1 its items list, so replacing
            // either one later marks bit 4 or bit 2.
            this.updateRegistration(2, offersModelListViewModel);
            if (offersModelListViewModel != null) {
                offersModelListViewModelItemView = offersModelListViewModel.getItemView();
                offersModelListViewModelItems = offersModelListViewModel.items;
            }

            this.updateRegistration(1, offersModelListViewModelItems);
        }

        // Only bit 8, set by invalidateAll, reaches this block, so ordinary data changes do not
        // reapply the layout manager or the divider.
        if ((8L & dirtyFlags) != 0L) {


            BindingRecyclerViewAdapters.setLayoutManager(this.offerContainerFragmentRv, LayoutManagers.linear());

            // The spacing comes from an integer resource; null is passed for the other four
            // arguments.
            BindAdapterMethods.marginDivider(this.offerContainerFragmentRv,this.offerContainerFragmentRv.getResources().getInteger(R.integer.recylerview_spacing), (Integer) null, (Integer)null, (Integer)null, (Integer)null);
        }

        if ((15L & dirtyFlags) != 0L) {


            // The list and item binding come from the block above; null adapter, item ids and view
            // holder factory arguments are passed.
            BindingRecyclerViewAdapters.setAdapter(this.offerContainerFragmentRv, offersModelListViewModelItemView, offersModelListViewModelItems, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }

    }

    public static  OffersView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static  OffersView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the optional parent and attach flag.
        return (OffersView)DataBindingUtil.inflate(inflater, R.layout.offers_fragment, root, attachToRoot, bindingComponent);
    }

    public static  OffersView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static  OffersView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.offers_fragment, (ViewGroup)null, false), bindingComponent);
    }

    public static  OffersView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static  OffersView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag string; any other view, or one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/offers_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OffersView(bindingComponent, view);
        }
    }

}
