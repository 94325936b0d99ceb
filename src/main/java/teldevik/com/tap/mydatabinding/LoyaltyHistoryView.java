/*
 * Binds the loyalty history screen: a presenter supplies a loading flag, an error message and a
 * list view model whose observable items fill a linear RecyclerView, while an included error
 * layout appears only when loading has finished with no items. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and reapplies just the view properties whose masks they touch. Observed
 * objects sit in three slots: 0 the items list, 1 the list view model, 2 the presenter. The bind
 * factories require the layout's root tag before constructing the binding.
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
import android.widget.FrameLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.loyalty.presenter.LoyaltyHistoryPresenter;
import teldevik.com.tap.loyalty.viewmodels.item.LoyaltyHistoryViewModel;
import teldevik.com.tap.loyalty.viewmodels.list.LoyaltyHistoryListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class LoyaltyHistoryView extends ViewDataBinding {
    /**
     * Describes one included layout, error_layout, placed under view index 0 and bound as view
     * index 2; the size 3 matches the number of views mapped in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView loyaltyRecyclerview;
    private final CustomErrorView errorView;
    private final FrameLayout mboundView0;
    private LoyaltyHistoryPresenter mLoyaltyHistoryModel;
    /**
     * Bits: 1 items list, 2 list view model, 4 presenter, 8 presenter property 96, 16 full
     * invalidation; 32 and 64 are only added locally in executeBindings for loading and not
     * loading. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LoyaltyHistoryView(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves observer slots 0 to 2, which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 3);
        // Indexes follow the layout: 0 root FrameLayout, 1 RecyclerView, 2 included error binding;
        // sViewsWithIds is null, so no view is looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loyaltyRecyclerview = (RecyclerView) bindings[1];
        this.loyaltyRecyclerview.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.errorView = (CustomErrorView) bindings[2];
        // Registering the included binding lets invalidateAll, hasPendingBindings and
        // executeBindings cascade to it.
        this.setContainedBinding(this.errorView);
        this.setRootTag(root);
        // Forces the first executeBindings to apply every property, including the one-time layout
        // manager and divider setup.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough because the 31, 20, 23 and 16 masks all contain it, and the
            // 31 block then adds 32 or 64, so every block runs.
            this.mDirtyFlags = 16L;
        }

        this.errorView.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either this binding or the included error view counts as pending.
        return this.errorView.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout.
        if (103 == variableId) {
            this.setLoyaltyHistoryModel((LoyaltyHistoryPresenter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setLoyaltyHistoryModel(LoyaltyHistoryPresenter loyaltyHistoryModel) {
        // Moves the observer in slot 2 to the new presenter before storing it, so its later change
        // notifications arrive in onFieldChange with slot 2.
        this.updateRegistration(2, loyaltyHistoryModel);
        this.mLoyaltyHistoryModel = loyaltyHistoryModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    public LoyaltyHistoryPresenter getLoyaltyHistoryModel() {
        return this.mLoyaltyHistoryModel;
    }

    /**
     * Routes change notifications by observer slot; returning true tells the base class the change
     * needs a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled;
        switch (localFieldId) {
            case 0:
                handled = this.onChangeItems((ObservableArrayList) object, fieldId);
                break;
            case 1:
                handled = this.onChangeListViewModel((LoyaltyHistoryListViewModel) object, fieldId);
                break;
            case 2:
                handled = this.onChangeModel((LoyaltyHistoryPresenter) object, fieldId);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    private boolean onChangeItems(ObservableArrayList<LoyaltyHistoryViewModel> Items, int fieldId) {
        boolean handled;
        // Field id 0 is a change to the observed list, which makes the adapter and empty state
        // stale.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onChangeListViewModel(LoyaltyHistoryListViewModel ListViewModel, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onChangeModel(LoyaltyHistoryPresenter Model, int fieldId) {
        boolean handled;
        // Field 0 is a whole-object change; 96 is tracked separately as bit 8, which only the 31
        // mask contains, so it re-evaluates loading and error visibility without rebinding the
        // adapter or message.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            handled = true;
        } else if (fieldId == 96) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping the flags out under the lock means changes arriving during binding set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableArrayList<LoyaltyHistoryViewModel> itemsPojo = null;
        boolean notLoading = false;
        boolean isLoading = false;
        String errorTitleModel = null;
        ItemBinding itemViewLoyaltyHistoryViewModel = null;
        LoyaltyHistoryListViewModel listViewModel = null;
        int modelItemsSize = 0;
        LoyaltyHistoryPresenter model = this.mLoyaltyHistoryModel;
        boolean errorShowError = false;
        boolean modelListViewModelItemsIsEmpty = false;
        // Mask 31 covers every input bit: it reads isLoading (false when the presenter is null)
        // and adds 64 when not loading or 32 when loading, so the list size is only read once
        // loading has finished.
        if ((31L & dirtyFlags) != 0L) {
            if (model != null) {
                isLoading = model.isLoading();
            }

            notLoading = !isLoading;
            if ((31L & dirtyFlags) != 0L) {
                if (notLoading) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }

        // Mask 20, presenter change or full invalidation, reads the error title, which is shown
        // below as the error view's message.
        if ((20L & dirtyFlags) != 0L && model != null) {
            errorTitleModel = model.errorTitle;
        }

        // Mask 23 fetches the list view model and its items again and moves observer slots 1 and 0
        // to them, so a replaced list or view model is watched instead of the old one.
        if ((23L & dirtyFlags) != 0L) {
            listViewModel = model != null ? model.listViewModel : null;
            this.updateRegistration(1, listViewModel);
            if (listViewModel != null) {
                itemsPojo = listViewModel.items;
                itemViewLoyaltyHistoryViewModel = listViewModel.getItemView();
            }

            this.updateRegistration(0, itemsPojo);
        }

        // Example: with only bit 1 set and the presenter not loading, 64 was added above, the size
        // is read here, and an empty list gives modelListViewModelItemsIsEmpty true, so the error
        // view is shown.
        if ((64L & dirtyFlags) != 0L) {
            listViewModel = model != null ? model.listViewModel : null;
            this.updateRegistration(1, listViewModel);
            if (listViewModel != null) {
                itemsPojo = listViewModel.items;
            }

            this.updateRegistration(0, itemsPojo);
            modelItemsSize = itemsPojo != null ? itemsPojo.size() : 0;
            if (modelItemsSize == 0) {
                modelListViewModelItemsIsEmpty = true;
            } else {
                modelListViewModelItemsIsEmpty = false;
            }
        }

        // The error view is shown only once loading has finished and the list is empty
        if ((31L & dirtyFlags) != 0L) {
            if (notLoading) {
                errorShowError = modelListViewModelItemsIsEmpty;
            } else {
                errorShowError = false;
            }
        }

        // Bit 16 comes only from invalidateAll, so the layout manager, divider spacing, icon and
        // empty-state title are applied once per full invalidation, not on data changes.
        if ((16L & dirtyFlags) != 0L) {
            BindingRecyclerViewAdapters.setLayoutManager(this.loyaltyRecyclerview, LayoutManagers.linear());
            BindAdapterMethods.marginDivider(this.loyaltyRecyclerview, this.loyaltyRecyclerview.getResources().getInteger(R.integer.recylerview_spacing), (Integer) null, (Integer) null, (Integer) null, (Integer) null);
            this.errorView.setErrorIcon(getDrawableFromResource(this.getRoot(), R.drawable.loyalty_icon));
            this.errorView.setErrorTitleModel(this.getRoot().getResources().getString(R.string.empty_address_title));
        }

        if ((20L & dirtyFlags) != 0L) {
            // The presenter itself is passed as the scroll listener argument, re-set whenever the
            // presenter changes.
            BindAdapterMethods.setScrollListener(this.loyaltyRecyclerview, model);
            this.errorView.setErrorMessageModel(errorTitleModel);
        }

        if ((23L & dirtyFlags) != 0L) {
            // Uses the same mask as the block that loaded itemsPojo and the item binding, so the
            // adapter never receives their null defaults from a pass that skipped loading them.
            BindingRecyclerViewAdapters.setAdapter(this.loyaltyRecyclerview, itemViewLoyaltyHistoryViewModel, itemsPojo, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }

        if ((31L & dirtyFlags) != 0L) {
            this.errorView.setShowError(errorShowError);
        }

        // Applies the included error layout's own pending bindings after its properties were set
        // above.
        this.executeBindingsOn(this.errorView);
    }

    public static LoyaltyHistoryView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoyaltyHistoryView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates fragment_loyalty_history through DataBindingUtil and casts the returned binding
        // to this class.
        return (LoyaltyHistoryView) DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_history, root, attachToRoot, bindingComponent);
    }

    public static LoyaltyHistoryView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoyaltyHistoryView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds, which checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_loyalty_history, null, false), bindingComponent);
    }

    public static LoyaltyHistoryView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoyaltyHistoryView bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's marker throws a RuntimeException instead of
        // being bound.
        if (!"layout/fragment_loyalty_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LoyaltyHistoryView(bindingComponent, view);
        }
    }

    static {
        sIncludes.setIncludes(0, new String[]{"error_layout"}, new int[]{2}, new int[]{R.layout.error_layout});
        sViewsWithIds = null;
    }
}
