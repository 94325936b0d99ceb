/*
 * Keeps the remove-item dialog's add-on group row in step with a CartAddonViewModel and its nested
 * list. Three observed slots form a chain: the header item, its listViewModel and that model's
 * items. executeBindings registers slots 1 and 2 again whenever the chain may have changed, so a
 * replaced list model or items list is observed in place of the old one. Each change sets its own
 * dirty bit, and masks decide which views are rebound. On a full refresh the list is also frozen
 * and given a linear layout. mDirtyFlags is shared under the object lock and cleared at the start
 * of each pass.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomNonResponsiveRecylerView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binding for the remove_cart_addon_header_item layout, the add-on group row of the remove-item
 * dialog: the group's category name and its own add-on list, frozen so taps reach the dialog row.
 * It observes three slots: 0 the header model, 1 its listViewModel and 2 that list's items.
 */
public class RemoveCartAddonHeaderView extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final CustomNonResponsiveRecylerView addonContainer;
    private final LinearLayout mboundView0;
    /**
     * Shows the category name.
     */
    private final CustomFontTextView mboundView1;

    // variables
    private CartAddonViewModel mCartAddonHeader;

    // status bit map fields
    private long mDirtyFlags = -1L;


    public RemoveCartAddonHeaderView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Three tagged views at indices 0 to 2, with no includes and no id lookups.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.addonContainer = (CustomNonResponsiveRecylerView) bindings[2];
        this.addonContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is the full-refresh bit and appears in every mask below. It is also the only bit that
     * freezes the list and sets its layout manager, so that happens once per invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any dirty bit counts as pending, including the name bit alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 28 is accepted; it is the same id passed to notifyPropertyChanged in
     * setCartAddonHeader.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (28 == variableId) {
                setCartAddonHeader((CartAddonViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Moves observation in slot 0 to the new item and marks 0x1, which lies in both masks, so both
     * the list chain and the name are recomputed. With null, the next pass unregisters slots 1 and
     * 2 and binds a null list and null text.
     */
    public void setCartAddonHeader(CartAddonViewModel CartAddonHeader) {
        updateRegistration(0, CartAddonHeader);
        this.mCartAddonHeader = CartAddonHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public CartAddonViewModel getCartAddonHeader() {
        return mCartAddonHeader;
    }

    /**
     * Routes a change to the handler for its slot; the slot numbers match the updateRegistration
     * calls.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCartAddonHeader((CartAddonViewModel) object, fieldId);
            case 1 :
                return onChangeCartAddonHeaderListViewModel((CartAddonListViewModel) object, fieldId);
            case 2 :
                return onChangeCartAddonHeaderListViewModelItems((ObservableArrayList<CartAddonViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Field 34 dirties only the category name (0x8).
     */
    private boolean onChangeCartAddonHeader(CartAddonViewModel CartAddonHeader, int fieldId) {
        // Field id 0 means the whole item changed, so it is handled like a new item.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object changes on the list model are tracked; 0x2 makes the pass read itemView
     * and items again.
     */
    private boolean onChangeCartAddonHeaderListViewModel(CartAddonListViewModel CartAddonHeaderListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change notification from the items list arrives with field id 0; 0x4 reruns setAdapter
     * with the current list.
     */
    private boolean onChangeCartAddonHeaderListViewModelItems(ObservableArrayList<CartAddonViewModel> CartAddonHeaderListViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Masks: 0x17 covers the add-on list (model, listViewModel, items, full refresh). 0x19 covers
     * the category name (model, field 34, full refresh).
     */
    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so changes during the pass schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding cartAddonHeaderListViewModelItemView = null;
        java.lang.String cartAddonHeaderCategoryName = null;
        CartAddonListViewModel cartAddonHeaderListViewModel = null;
        ObservableArrayList<CartAddonViewModel> cartAddonHeaderListViewModelItems = null;
        CartAddonViewModel cartAddonHeader = mCartAddonHeader;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Example: a change in items sets only 0x4. 0x4 & 0x17 is non-zero, so the chain
                // is read again, while 0x4 & 0x19 is zero, so the name is left as it is.
                if ((dirtyFlags & 0x17L) != 0) {
                        if (cartAddonHeader != null) {
                            // read cartAddonHeader.listViewModel
                            cartAddonHeaderListViewModel = cartAddonHeader.listViewModel;
                        }
                        // Registers the current listViewModel in slot 1, or unregisters the slot
                        // when it is null, which stops the old model's changes from reaching this
                        // row.
                        updateRegistration(1, cartAddonHeaderListViewModel);
                        if (cartAddonHeaderListViewModel != null) {
                            // read cartAddonHeader.listViewModel.itemView
                            cartAddonHeaderListViewModelItemView = cartAddonHeaderListViewModel.getItemView();
                            // read cartAddonHeader.listViewModel.items
                            cartAddonHeaderListViewModelItems = cartAddonHeaderListViewModel.items;
                        }
                        // Same for the items list in slot 2, after the list model has been
                        // resolved.
                        updateRegistration(2, cartAddonHeaderListViewModelItems);
                }
                // When this mask misses, the name local stays null but is never applied, because
                // the apply step below uses the same mask.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (cartAddonHeader != null) {
                            // read cartAddonHeader.categoryName
                            cartAddonHeaderCategoryName = cartAddonHeader.getCategoryName();
                        }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Freezing comes before the layout manager and adapter are set and is repeated only on
            // a full refresh.
            BindAdapterMethods.frozenRecylerView(this.addonContainer, true);
            BindingRecyclerViewAdapters.setLayoutManager(this.addonContainer, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Null adapter, item ids and view holder factory leave those choices to the library.
            BindingRecyclerViewAdapters.setAdapter(this.addonContainer, cartAddonHeaderListViewModelItemView, cartAddonHeaderListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, cartAddonHeaderCategoryName);
        }
    }

    public static RemoveCartAddonHeaderView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RemoveCartAddonHeaderView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the remove_cart_addon_header_item layout and returns the
        // binding made for it, which is cast to this class.
        return (RemoveCartAddonHeaderView)DataBindingUtil.<RemoveCartAddonHeaderView>inflate(inflater, R.layout.remove_cart_addon_header_item, root, attachToRoot, bindingComponent);
    }
    public static RemoveCartAddonHeaderView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RemoveCartAddonHeaderView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so bind's tag check applies.
        return bind(inflater.inflate(R.layout.remove_cart_addon_header_item, null, false), bindingComponent);
    }
    public static RemoveCartAddonHeaderView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RemoveCartAddonHeaderView bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from remove_cart_addon_header_item carries this tag; any other view
        // fails at once with a RuntimeException.
        if (!"layout/remove_cart_addon_header_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoveCartAddonHeaderView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cartAddonHeader
        flag 1 (0x2L): cartAddonHeader.listViewModel
        flag 2 (0x4L): cartAddonHeader.listViewModel.items
        flag 3 (0x8L): cartAddonHeader.categoryName
        flag 4 (0x10L): null
    flag mapping end*/
}
