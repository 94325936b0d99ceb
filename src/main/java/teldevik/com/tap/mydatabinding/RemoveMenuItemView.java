/*
 * Binds one removable menu item to a relative-layout row. The row shows name and count texts, has
 * a click handler, and holds a nested recycler view listing the item's add-ons. The model, its
 * listViewModel and that list's items fill three observable slots, so a change at any level sets
 * its own dirty bit through onFieldChange. executeBindings snapshots those bits and uses masks to
 * redo only the views a bit affects, re-registering the nested observables as it reads them.
 * Clicks go through one reused OnClickListenerImpl that forwards to the current model.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import teldevik.com.tap.commons.util.BindAdapterMethods;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class RemoveMenuItemView extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // item_container is found by id rather than by binding tag and lands at index 4 of the
        // mapped array.
        sViewsWithIds.put(teldevik.com.tap.R.id.item_container, 4);
    }
    // views
    public final teldevik.com.tap.commons.Views.CustomNonResponsiveRecylerView addonContainer;
    private long mDirtyFlags = -1L;
    public final android.widget.LinearLayout itemContainer;
    private final android.widget.RelativeLayout rootLayout;
    private final teldevik.com.tap.commons.Views.CustomFontTextView itemNameView;
    private final teldevik.com.tap.commons.Views.CustomFontTextView countView;

    public RemoveMenuItemView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the model, 1 for its listViewModel, 2 for that list's
        // items.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addonContainer = (teldevik.com.tap.commons.Views.CustomNonResponsiveRecylerView) bindings[3];
        this.addonContainer.setTag(null);
        // Unlike the other views, itemContainer's tag is not cleared, since it was located through
        // sViewsWithIds.
        this.itemContainer = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemNameView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.itemNameView.setTag(null);
        this.countView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is the flag the mapping labels null; it lies in every mask executeBindings
                // tests (0x1f, 0x17, 0x11, 0x19, 0x10), so invalidation redoes every view,
                // including the one-time recycler setup.
                mDirtyFlags = 0x10L;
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
        if (183 == variableId) {
            setRemoveMenuModel((teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRemoveMenuModel(teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel RemoveMenuModel) {
        // Only slot 0 is updated here; slots 1 and 2 are re-registered in executeBindings once the
        // new listViewModel and items have been read.
        updateRegistration(0, RemoveMenuModel);
        this.mRemoveMenuModel = RemoveMenuModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel getRemoveMenuModel() {
        return mRemoveMenuModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemoveMenuModel((teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel) object, fieldId);
            case 1 :
                return onChangeRemoveMenuModelListViewModel((teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel) object, fieldId);
            case 2 :
                return onChangeRemoveMenuModelListViewModelItems((android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemoveMenuModel(teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel RemoveMenuModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoveMenuModelListViewModel(teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel RemoveMenuModelListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x2, which only the 0x17 mask includes, so the adapter is set again
                    // with the list view model's current item view and items.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoveMenuModelListViewModelItems(android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel> RemoveMenuModelListViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x4, also inside only 0x17, so a change to the items list leads to
                    // setAdapter being called again.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding removeMenuModelListViewModelItemView = null;
        teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel removeMenuModel = mRemoveMenuModel;
        View.OnClickListener removeMenuModelClickListener = null;
        java.lang.String removeMenuModelCount = null;
        java.lang.String removeMenuModelItemName = null;
        teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel removeMenuModelListViewModel = null;
        android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel> removeMenuModelListViewModelItems = null;

        // 0x1f is the union of all five flags, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x17 covers the model, listViewModel, items and invalidation bits, any of which
                // may change which list the add-on view shows.
                if ((dirtyFlags & 0x17L) != 0) {
                    if (removeMenuModel != null) {
                        // read removeMenuModel.listViewModel
                        removeMenuModelListViewModel = removeMenuModel.listViewModel;
                    }
                // Runs even for a null value, so a model without a listViewModel drops the old
                // slot-1 registration instead of leaving a previous list observed.
                updateRegistration(1, removeMenuModelListViewModel);


                    if (removeMenuModelListViewModel != null) {
                        // read removeMenuModel.listViewModel.itemView
                        removeMenuModelListViewModelItemView = removeMenuModelListViewModel.getItemView();
                        // read removeMenuModel.listViewModel.items
                        removeMenuModelListViewModelItems = removeMenuModelListViewModel.items;
                    }
                // The same for slot 2, so the items list being observed is always the one passed
                // to the adapter below.
                updateRegistration(2, removeMenuModelListViewModelItems);
            }
            if ((dirtyFlags & 0x11L) != 0) {



                    if (removeMenuModel != null) {
                        // read removeMenuModel::onClick
                        removeMenuModelClickListener = (((mRemoveMenuModelClickListener == null) ? (mRemoveMenuModelClickListener = new OnClickListenerImpl()) : mRemoveMenuModelClickListener).setValue(removeMenuModel));
                        // read removeMenuModel.count
                        removeMenuModelCount = removeMenuModel.getCount();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {



                    if (removeMenuModel != null) {
                        // read removeMenuModel.itemName
                        removeMenuModelItemName = removeMenuModel.getItemName();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when 0x10 is set, that is on invalidation; a plain model change leaves the
            // recycler's frozen state and linear layout manager as they were.
            BindAdapterMethods.frozenRecylerView(this.addonContainer, true);
            BindingRecyclerViewAdapters.setLayoutManager(this.addonContainer, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // If the model or its listViewModel is null, both the item view and the items passed
            // here are null.
            BindingRecyclerViewAdapters.setAdapter(this.addonContainer, removeMenuModelListViewModelItemView, removeMenuModelListViewModelItems, null, null, null);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // With a null model the listener and count are both null, so the row's click listener
            // is cleared and the count view gets null text.
            this.rootLayout.setOnClickListener(removeMenuModelClickListener);
            TextViewBindingAdapter.setText(this.countView, removeMenuModelCount);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.itemNameView, removeMenuModelItemName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel value;
        public OnClickListenerImpl setValue(teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel value) {
            this.value = value;
            // Returning null for a null model makes the caller pass null to setOnClickListener
            // instead of a listener with no model to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whichever model setValue stored last, so the same instance serves every
            // rebind.
            value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): removeMenuModel
        flag 1 (0x2L): removeMenuModel.listViewModel
        flag 2 (0x4L): removeMenuModel.listViewModel.items
        flag 3 (0x8L): removeMenuModel.itemName
        flag 4 (0x10L): null
    flag mapping end*/
    private teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel mRemoveMenuModel;
    private OnClickListenerImpl mRemoveMenuModelClickListener;

    public static RemoveMenuItemView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RemoveMenuItemView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RemoveMenuItemView>inflate(inflater, teldevik.com.tap.R.layout.menu_remove_item, root, attachToRoot, bindingComponent);
    }
    public static RemoveMenuItemView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RemoveMenuItemView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.menu_remove_item, null, false), bindingComponent);
    }
    public static RemoveMenuItemView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RemoveMenuItemView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's root tag, including one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/menu_remove_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoveMenuItemView(bindingComponent, view);
    }
}
