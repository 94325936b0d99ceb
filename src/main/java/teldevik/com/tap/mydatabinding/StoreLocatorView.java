/*
 * Binds a store-locator screen whose RecyclerView shows the outlets held by a presenter's list
 * view model. The presenter comes in through setContentStoreModel or setVariable, and the
 * presenter, its listViewModel and that model's items list are each observed in their own slot.
 * Any change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes the
 * flags, reads the chain presenter → listViewModel → factory/adapter/items/itemView, and hands the
 * results to the RecyclerView. Instances come from the inflate overloads or from bind, which
 * checks the root view's layout tag first.
 */
package teldevik.com.tap.mydatabinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;
import teldevik.com.tap.storelocator.presentor.StoreLocatorPresenter;
import teldevik.com.tap.storelocator.viewmodels.StoreLocatorListViewModel;

public class StoreLocatorView extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // search_container_layout has an id and no binding expression, so it is looked up by id
        // and lands at index 2, after the root (0) and the RecyclerView (1).
        sViewsWithIds.put(R.id.search_container_layout, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.support.v7.widget.RecyclerView mboundView1;
    public final android.widget.FrameLayout searchContainerLayout;
    // variables
    private StoreLocatorPresenter mContentStoreModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public StoreLocatorView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots; updateRegistration uses slot 0 for items, slot 1
        // for the presenter and slot 2 for listViewModel.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.searchContainerLayout = (android.widget.FrameLayout) bindings[2];
        setRootTag(root);
        // All dirty bits are already set (-1L), and invalidateAll narrows them to 0x8 so the first
        // pass runs both the one-time layout setup and the adapter binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, yet executeBindings tests the adapter block with mask 0xf, so
                // a full invalidation also re-reads the presenter chain and rebinds the adapter.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 41 is the variable id for contentStoreModel; it is also the id passed to
            // notifyPropertyChanged. Any other id returns false so the caller knows the variable
            // is not used here.
            if (41 == variableId) {
                setContentStoreModel((StoreLocatorPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setContentStoreModel(StoreLocatorPresenter ContentStoreModel) {
        // Registering in slot 1 replaces any earlier presenter's observation, so changes on an old
        // presenter no longer mark this binding dirty; a null presenter just clears the slot.
        updateRegistration(1, ContentStoreModel);
        this.mContentStoreModel = ContentStoreModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public StoreLocatorPresenter getContentStoreModel() {
        return mContentStoreModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration; the object is cast to the
        // type that slot was registered with.
        switch (localFieldId) {
            case 0 :
                return onChangeContentStoreModelListViewModelItems((android.databinding.ObservableArrayList<OutletViewModel>) object, fieldId);
            case 1 :
                return onChangeContentStoreModel((StoreLocatorPresenter) object, fieldId);
            case 2 :
                return onChangeContentStoreModelListViewModel((StoreLocatorListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentStoreModelListViewModelItems(android.databinding.ObservableArrayList<OutletViewModel> ContentStoreModelListViewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; a change reported with any other id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentStoreModel(StoreLocatorPresenter ContentStoreModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentStoreModelListViewModel(StoreLocatorListViewModel ContentStoreModelListViewModel, int fieldId) {
        if (fieldId == 0) {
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
        // Flags are copied and cleared under the lock, so a change that lands while the views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<OutletViewModel> contentStoreModelListViewModelItems = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory contentStoreModelListViewModelFactory = null;
        StoreLocatorPresenter contentStoreModel = mContentStoreModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<OutletViewModel> contentStoreModelListViewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding contentStoreModelListViewModelItemView = null;
        teldevik.com.tap.storelocator.viewmodels.StoreLocatorListViewModel contentStoreModelListViewModel = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // With a null presenter listViewModel stays null; factory, adapter, items and
                // itemView then stay null too and are passed to setAdapter as nulls.
                if (contentStoreModel != null) {
                    // read ContentStoreModel.listViewModel
                    contentStoreModelListViewModel = contentStoreModel.listViewModel;
                }
                // Re-registering on each pass follows the presenter's current listViewModel. If
                // the presenter swaps it, the old one stops being observed; a null here
                // unregisters slot 2.
                updateRegistration(2, contentStoreModelListViewModel);


                if (contentStoreModelListViewModel != null) {
                    // read ContentStoreModel.listViewModel.factory
                    contentStoreModelListViewModelFactory = contentStoreModelListViewModel.getFactory();
                    // read ContentStoreModel.listViewModel.adapter
                    contentStoreModelListViewModelAdapter = contentStoreModelListViewModel.getAdapter();
                    // read ContentStoreModel.listViewModel.items
                    contentStoreModelListViewModelItems = contentStoreModelListViewModel.items;
                    // read ContentStoreModel.listViewModel.itemView
                    contentStoreModelListViewModelItemView = contentStoreModelListViewModel.getItemView();
                }
                updateRegistration(0, contentStoreModelListViewModelItems);
        }
        // Bit 3 is set only by invalidateAll, so the linear layout manager and the item-spacing
        // divider are applied on the first pass and after later full invalidations, not on
        // ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            // The spacing comes from the recylerview_spacing integer resource; the four null
            // Integers leave the divider's other optional arguments unset.
            teldevik.com.tap.commons.util.BindAdapterMethods.marginDivider(this.mboundView1, this.mboundView1.getResources().getInteger(R.integer.recylerview_spacing), (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Any of the four bits sends the current itemView, items, adapter and factory
            // together; item ids are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, contentStoreModelListViewModelItemView, contentStoreModelListViewModelItems, contentStoreModelListViewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, contentStoreModelListViewModelFactory);
        }
    }

    public static StoreLocatorView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a DataBindingComponent use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static StoreLocatorView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (StoreLocatorView)android.databinding.DataBindingUtil.inflate(inflater, R.layout.content_store_locator, root, attachToRoot, bindingComponent);
    }

    public static StoreLocatorView inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static StoreLocatorView inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and passed straight to bind, so the tag
        // check in bind applies.
        return bind(inflater.inflate(R.layout.content_store_locator, null, false), bindingComponent);
    }

    public static StoreLocatorView bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static StoreLocatorView bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of content_store_locator carries this tag; any other view, or one with no tag,
        // throws before construction, which stops the index casts in the constructor from failing
        // on the wrong layout.
        if (!"layout/content_store_locator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreLocatorView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): contentStoreModel.listViewModel.items
        flag 1 (0x2L): contentStoreModel
        flag 2 (0x4L): contentStoreModel.listViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
