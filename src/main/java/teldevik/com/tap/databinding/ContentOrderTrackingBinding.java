/*
 * Binds the order-tracking content layout, a frame holding a RecyclerView and an included error
 * view, to an OrderListPresenter. Setting the presenter, or a change reported by it, its
 * listViewModel or that model's items list, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views they affect. The
 * adapter is built from listViewModel's items and item view, the scroll listener is tied to the
 * presenter, and the error view follows the loading state and list size. Instances come from the
 * inflate or bind factories, which require the layout's root tag.
 */
package teldevik.com.tap.databinding;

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
import teldevik.com.tap.mydatabinding.CustomErrorView;
import teldevik.com.tap.ordertracking.presenter.OrderListPresenter;
import teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel;
import teldevik.com.tap.ordertracking.viewmodels.list.OrderMetaDataListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ContentOrderTrackingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private OrderListPresenter mOrderListModel;
    /**
     * Bits: 1 items list changed, 2 presenter set or changed, 4 listViewModel changed, 8 presenter
     * field 96 changed, 16 full invalidation. Bits 32 and 64 only ever appear in the local copy
     * inside executeBindings. The constructor's invalidateAll replaces the -1 start value with 16.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout frameLayout;
    private final CustomErrorView errorView;
    private final RecyclerView recyclerView;

    public ContentOrderTrackingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Three slots: the frame at 0, the RecyclerView at 1 and the included error layout's
        // binding at 2, as declared in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frameLayout = ((FrameLayout) bindings[0]);
        this.frameLayout.setTag((Object) null);
        this.errorView = ((CustomErrorView) bindings[2]);
        // Registers the included binding so its pending state and execution are driven from this
        // binding.
        this.setContainedBinding(this.errorView);
        this.recyclerView = ((RecyclerView) bindings[1]);
        this.recyclerView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies inside every mask tested in executeBindings (31, 23, 18 and the bare
            // 16), so this alone forces every view to be rebound, including the static error texts
            // and divider.
            this.mDirtyFlags = 16L;
        }

        this.errorView.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check is done under the lock that writers use, so a bit set by another thread is
            // seen.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included error view also counts, so callers flush both bindings
        // together.
        if (this.errorView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 144 is accepted; any other id returns false and leaves the state
        // unchanged.
        if (144 == variableId) {
            this.setOrderListModel((OrderListPresenter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOrderListModel(OrderListPresenter OrderListModel) {
        // Local field 1 is moved to the new presenter, so its change events reach onFieldChange
        // case 1 and the old presenter stops sending them.
        this.updateRegistration(1, OrderListModel);
        this.mOrderListModel = OrderListModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // The same id 144 that setVariable accepts is announced, letting observers of this binding
        // react to the new presenter.
        this.notifyPropertyChanged(144);
        super.requestRebind();
    }

    public OrderListPresenter getOrderListModel() {
        return this.mOrderListModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // The local field ids match the updateRegistration slots: 0 items list, 1 presenter, 2
        // listViewModel.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeOrderListModelListViewModelItems((ObservableArrayList) object, fieldId);
                return changed;
            case 1:
                changed = this.onChangeOrderListModel((OrderListPresenter) object, fieldId);
                return changed;
            case 2:
                changed = this.onChangeOrderListModelListViewModel((OrderMetaDataListViewModel) object, fieldId);
                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    private boolean onChangeOrderListModelListViewModelItems(ObservableArrayList<OrderMetaDataViewModel> OrderListModelListViewModelItems, int fieldId) {
        boolean changed;
        // Only a whole-object notification (field id 0) marks the list dirty; other field ids are
        // ignored and report no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeOrderListModel(OrderListPresenter OrderListModel, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            changed = true;
        } else if (fieldId == 96) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeOrderListModelListViewModel(OrderMetaDataListViewModel OrderListModelListViewModel, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a change that arrives while binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableArrayList orderListModelListViewModelItems = null;
        boolean orderListModelListViewModelItemsSizeInt0 = false;
        boolean orderListModelLoading = false;
        OrderListPresenter orderListModel = this.mOrderListModel;
        ItemBinding orderListModelListViewModelItemView = null;
        boolean orderListModelIsLoading = false;
        boolean showError = false;
        int orderListModelListViewModelItemsSize = 0;
        OrderMetaDataListViewModel orderListModelListViewModel = null;
        if ((31L & dirtyFlags) != 0L) {
            if (orderListModel != null) {
                orderListModelIsLoading = orderListModel.isLoading();
            }

            // Despite its name, orderListModelLoading is true when the presenter is not loading.
            // With no presenter, isLoading stays false, so this becomes true.
            if (!orderListModelIsLoading) {
                orderListModelLoading = true;
            } else {
                orderListModelLoading = false;
            }

            if ((31L & dirtyFlags) != 0L) {
                if (orderListModelLoading) {
                    // Bit 64 selects the not-loading path that counts the items; bit 32 marks the
                    // loading path, where the count is skipped.
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if ((23L & dirtyFlags) != 0L) {
                if (orderListModel != null) {
                    orderListModelListViewModel = orderListModel.listViewModel;
                }

                // Registrations are refreshed as each nested object is read, so replacing
                // listViewModel or its items list moves the listeners to the new objects.
                this.updateRegistration(2, orderListModelListViewModel);
                if (orderListModelListViewModel != null) {
                    orderListModelListViewModelItems = orderListModelListViewModel.items;
                    orderListModelListViewModelItemView = orderListModelListViewModel.getItemView();
                }

                this.updateRegistration(0, orderListModelListViewModelItems);
            }
        }

        // Example: not loading with an items list of size 0 gives
        // orderListModelListViewModelItemsSizeInt0 true. A null listViewModel or null items list
        // leaves the size at 0 and gives the same result.
        if ((64L & dirtyFlags) != 0L) {
            if (orderListModel != null) {
                orderListModelListViewModel = orderListModel.listViewModel;
            }

            this.updateRegistration(2, orderListModelListViewModel);
            if (orderListModelListViewModel != null) {
                orderListModelListViewModelItems = orderListModelListViewModel.items;
            }

            this.updateRegistration(0, orderListModelListViewModelItems);
            if (orderListModelListViewModelItems != null) {
                orderListModelListViewModelItemsSize = orderListModelListViewModelItems.size();
            }

            if (orderListModelListViewModelItemsSize == 0) {
                orderListModelListViewModelItemsSizeInt0 = true;
            } else {
                orderListModelListViewModelItemsSizeInt0 = false;
            }
        }

        // The error view is shown only when not loading and the list is empty.
        if ((31L & dirtyFlags) != 0L) {
            if (orderListModelLoading) {
                showError = orderListModelListViewModelItemsSizeInt0;
            } else {
                showError = false;
            }
        }

        if ((16L & dirtyFlags) != 0L) {
            // Icon, title, message and divider spacing come only from resources, so they are
            // applied only on full invalidation (bit 16).
            this.errorView.setErrorIcon(getDrawableFromResource(this.getRoot(), R.drawable.noodles));
            this.errorView.setErrorMessageModel(this.getRoot().getResources().getString(R.string.empty_orders_message));
            this.errorView.setErrorTitleModel(this.getRoot().getResources().getString(R.string.empty_address_title));
            BindAdapterMethods.marginDivider(this.recyclerView, this.recyclerView.getResources().getInteger(R.integer.recylerview_spacing), (Integer) null, (Integer) null, (Integer) null, (Integer) null);
        }

        if ((31L & dirtyFlags) != 0L) {
            this.errorView.setShowError(showError);
        }

        if ((18L & dirtyFlags) != 0L) {
            // Mask 18 covers bits 2 and 16, so the listener is re-attached only when the presenter
            // is replaced or everything is invalidated.
            BindAdapterMethods.setScrollListener(this.recyclerView, orderListModel);
        }

        if ((23L & dirtyFlags) != 0L) {
            // Mask 23 covers bits 1, 2, 4 and 16, so the adapter is reset when the items list, the
            // listViewModel, the presenter or everything changes. A null presenter passes null
            // item view and items.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, orderListModelListViewModelItemView, orderListModelListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }

        // Runs the included error view's own bindings after its setters above, so its changes show
        // in this same pass.
        executeBindingsOn(this.errorView);
    }

    public static ContentOrderTrackingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContentOrderTrackingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding. The other
        // overloads inflate without a parent and call bind.
        return (ContentOrderTrackingBinding) DataBindingUtil.inflate(inflater, R.layout.content_order_tracking, root, attachToRoot, bindingComponent);
    }

    public static ContentOrderTrackingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContentOrderTrackingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_order_tracking, (ViewGroup) null, false), bindingComponent);
    }

    public static ContentOrderTrackingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentOrderTrackingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the layout tag; a view inflated from another layout or without
        // tags is rejected with a RuntimeException.
        if (!"layout/content_order_tracking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ContentOrderTrackingBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the frame, includes error_layout, whose binding is stored in binding slot 2. No
        // extra views are looked up by id, so sViewsWithIds is null.
        sIncludes.setIncludes(0, new String[]{"error_layout"}, new int[]{2}, new int[]{R.layout.error_layout});
        sViewsWithIds = null;
    }
}
