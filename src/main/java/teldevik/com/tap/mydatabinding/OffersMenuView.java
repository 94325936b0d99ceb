/*
 * Binds the offers_menu_fragment layout to an OffersPresenter. It holds the root scroll view, an
 * inner LinearLayout, the offers RecyclerView and an included notification binding. Setting the
 * presenter, or a change notification from it, its list view model or that model's items list,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and reapplies only the parts they cover. The included notification binding is invalidated,
 * checked for pending work and executed together with this binding.
 */
package teldevik.com.tap.mydatabinding;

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

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomNestedScrollView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.OffersPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.MenuOfferListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class OffersMenuView extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four views are mapped in total; the view at index 1 holds the loyaly_notificatoin_menu
        // include, whose binding is stored at index 3 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"loyaly_notificatoin_menu"}, new int[]{3}, new int[]{R.layout.loyaly_notificatoin_menu});
        // No view is looked up by id alone, so there is no id table.
        sViewsWithIds = null;
    }

    public final MenuNotificationView loyaltyNotification;
    public final RecyclerView offersRv;
    /**
     * Bits: 1 presenter, 2 items list, 4 list view model, 8 included notification, 16 full
     * refresh. Starting at -1 sets every bit until the constructor's invalidateAll narrows it to
     * 16.
     */
    private long mDirtyFlags = -1;
    private OffersPresenter mOffersModel;
    private final CustomNestedScrollView mboundView0;
    private final LinearLayout mboundView1;

    public OffersMenuView(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of local observable slots, ids 0 to 3, used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loyaltyNotification = (MenuNotificationView) bindings[3];
        // Links the included binding to this one so its rebinds are run from this binding's pass.
        setContainedBinding(this.loyaltyNotification);
        this.mboundView0 = (CustomNestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.offersRv = (RecyclerView) bindings[2];
        this.offersRv.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first executeBindings applies the layout
        // manager, the divider and the adapter.
        invalidateAll();
    }

    public static OffersMenuView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation with a parent goes through DataBindingUtil, which creates and returns this binding
     * class for the layout.
     */
    public static OffersMenuView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OffersMenuView) DataBindingUtil.<OffersMenuView>inflate(inflater, R.layout.offers_menu_fragment, root, attachToRoot, bindingComponent);
    }

    public static OffersMenuView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, then checks and binds the resulting root view.
     */
    public static OffersMenuView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.offers_menu_fragment, null, false), bindingComponent);
    }

    public static OffersMenuView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OffersMenuView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag; any other view, including one with no tag, fails
        // here with a RuntimeException.
        if (!"layout/offers_menu_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OffersMenuView(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending bits are replaced by bit 16, which every block in
            // executeBindings checks.
            mDirtyFlags = 16;
        }
        this.loyaltyNotification.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here or in the included notification binding both count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.loyaltyNotification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 134 is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (134 == variableId) {
            setOffersModel((OffersPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOffersModel(OffersPresenter OffersModel) {
        // Moves the slot-0 listener from the old presenter to the new one before storing it, so
        // the previous presenter no longer marks this binding dirty.
        updateRegistration(0, OffersModel);
        this.mOffersModel = OffersModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    public OffersPresenter getOffersModel() {
        return mOffersModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 are registered in setOffersModel and executeBindings; returning true
        // tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeOffersModel((OffersPresenter) object, fieldId);
            case 1:
                return onChangeOffersModelListViewModelItems((ObservableArrayList<MenuOfferViewModel>) object, fieldId);
            case 2:
                return onChangeOffersModelListViewModel((MenuOfferListViewModel) object, fieldId);
            case 3:
                return onChangeLoyaltyNotification((MenuNotificationView) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOffersModel(OffersPresenter OffersModel, int fieldId) {
        // Field id 0 means the whole object changed; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOffersModelListViewModelItems(ObservableArrayList<MenuOfferViewModel> OffersModelListViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOffersModelListViewModel(MenuOfferListViewModel OffersModelListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoyaltyNotification(MenuNotificationView LoyaltyNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means changes that arrive while bindings
            // run mark a new pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OffersPresenter offersModel = this.mOffersModel;
        MenuOfferListViewModel offersModelListViewModel = null;
        ObservableArrayList<MenuOfferViewModel> offersModelListViewModelItems = null;
        ItemBinding offersModelListViewModelItemView = null;
        // 23 is 16+4+2+1. For example bit 1 alone gives 1 & 23 = 1, so the chain is re-read and
        // the adapter rebound, while bit 8 alone gives 0.
        if ((dirtyFlags & 23) != 0) {
            if (offersModel != null) {
                // A null presenter leaves the list view model null, which in turn leaves the items
                // list and item binding null.
                offersModelListViewModel = offersModel.listViewModel;
            }
            // Points slot 2 at the current list view model, replacing any earlier one, so its
            // change notifications set bit 4.
            updateRegistration(2, offersModelListViewModel);
            if (offersModelListViewModel != null) {
                offersModelListViewModelItemView = offersModelListViewModel.getItemView();
                offersModelListViewModelItems = offersModelListViewModel.items;
            }
            updateRegistration(1, offersModelListViewModelItems);
        }
        // Only on a full refresh: the layout manager and spacing divider are not reapplied when
        // only the data changes.
        if ((dirtyFlags & 16) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.offersRv, LayoutManagers.linear());
            // The spacing comes from the recylerview_spacing integer resource.
            BindAdapterMethods.marginDivider(this.offersRv, this.offersRv.getResources().getInteger(R.integer.recylerview_spacing), null, null, null, null);
        }
        if ((dirtyFlags & 23) != 0) {
            // Hands the item binding and items list to the RecyclerView; with no presenter both
            // are null.
            BindingRecyclerViewAdapters.setAdapter(this.offersRv, offersModelListViewModelItemView, offersModelListViewModelItems, (BindingRecyclerViewAdapter) null, null, null);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(this.loyaltyNotification);
    }
}
