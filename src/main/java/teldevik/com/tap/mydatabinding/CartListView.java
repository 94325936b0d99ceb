/*
 * Binds a CartListViewModel to a custom RecyclerView and a header row inside a linear layout. Slot
 * 0 watches the model (bit 0x1) and slot 1 its items list (bit 0x2), and invalidateAll sets bit
 * 0x4. Any bit resets the adapter, and 0x4 alone sets the layout manager and spacing. The model's
 * isPreview field drives the header's visibility, and it is read and applied only when bit 0x1 or
 * 0x4 is set. The inflate and bind methods build an instance from the cart_list layout.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomRecyclerView;
import teldevik.com.tap.commons.Views.LayoutManagers;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CartListView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so all three views, including the header, are found by tag and have their tags cleared
     * below.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final CustomRecyclerView cartListRv;
    public final LinearLayout itemHeader;

    private final LinearLayout rootLayout;

    private CartListViewModel mListViewModel;

    private long mDirtyFlags = -1;

    public CartListView(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 2);

        // The index order differs from the feedback list: 0 is the root, 1 the header and 2 the
        // RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        cartListRv = (CustomRecyclerView) bindings[2];
        cartListRv.setTag(null);
        itemHeader = (LinearLayout) bindings[1];
        itemHeader.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 matches every mask used in executeBindings (0x7, 0x5 and 0x4), so the next
            // pass is a full one.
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
        // Only id 94 is accepted; any other id returns false.
        if (94 == variableId) {
            setListViewModel((CartListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListViewModel(CartListViewModel ListViewModel) {

        // Re-targets slot 0. Slot 1 follows only when executeBindings reads the new model's items.
        updateRegistration(0, ListViewModel);
        this.mListViewModel = ListViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public CartListViewModel getListViewModel() {
        return mListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListViewModel((CartListViewModel) object, fieldId);
            case 1:
                return onChangeListViewModelItems((ObservableArrayList<CartViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListViewModel(CartListViewModel ListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModelItems(ObservableArrayList<CartViewModel> ListViewModelItems, int fieldId) {
        // Only field id 0 marks the items dirty; other ids return false.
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
        synchronized (this) {
            // Copied and cleared in one locked step so that bits raised during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Stays false unless bit 0x1 or 0x4 is set and a model exists. With a null model, showHide
        // therefore receives false.
        boolean listViewModelIsPreview = false;
        ItemBinding listViewModelItemView = null;
        CartListViewModel.MyRecyclerViewAdapter<CartViewModel> listViewModelAdapter = null;
        ObservableArrayList<CartViewModel> listViewModelItems = null;
        CartListViewModel listViewModel = mListViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // Example: an items change gives bits 0x2, and 0x2 & 0x5 is zero. So isPreview is
                // not read here and the header step at the end is skipped, which leaves the
                // header's last state in place.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (listViewModel != null) {
                            // read ListViewModel.isPreview
                            listViewModelIsPreview = listViewModel.isPreview;
                        }
                }
                if (listViewModel != null) {
                    // read ListViewModel.itemView
                    listViewModelItemView = listViewModel.getItemView();
                    // read ListViewModel.adapter
                    listViewModelAdapter = listViewModel.getAdapter();
                    // read ListViewModel.items
                    listViewModelItems = listViewModel.items;
                }


                // Re-registers slot 1 on every pass that reads the model, even when the items are
                // null, and this drops observation of the previous list.
                updateRegistration(1, listViewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.cartListRv, LayoutManagers.linear());
            // The spacing comes from the cart_spacing and recylerview_clear integers in the view's
            // resources, the same values the feedback list uses.
            BindAdapterMethods.marginDivider(this.cartListRv, this.cartListRv.getResources().getInteger(R.integer.cart_spacing), null, this.cartListRv.getResources().getInteger(R.integer.recylerview_clear), null, this.cartListRv.getResources().getInteger(R.integer.recylerview_clear));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits, so the adapter is reset after model, items and full
            // changes.
            BindingRecyclerViewAdapters.setAdapter(this.cartListRv, listViewModelItemView, listViewModelItems, listViewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This is the boolean overload of showHide; the card binding calls the overload that
            // takes a String.
            BindAdapterMethods.showHide(this.itemHeader, (boolean) listViewModelIsPreview);
        }
    }

    public static CartListView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CartListView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CartListView>inflate(inflater, R.layout.cart_list, root, attachToRoot, bindingComponent);
    }

    public static CartListView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CartListView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cart_list, null, false), bindingComponent);
    }

    public static CartListView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CartListView bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag, including null, throws a RuntimeException that names the tag.
        if (!"layout/cart_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartListView(bindingComponent, view);
    }

    // flag mapping
        // flag 0 (0x1L): ListViewModel
        // flag 1 (0x2L): ListViewModel.items
    // end
}
