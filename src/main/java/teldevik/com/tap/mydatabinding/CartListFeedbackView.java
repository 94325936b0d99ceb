/*
 * Binds a CartListViewModel to a RecyclerView inside a relative layout and supplies the list
 * through the bindingcollectionadapter2 helpers. Slot 0 watches the view model (bit 0x1) and slot
 * 1 watches its items list (bit 0x2). Slot 1 is re-registered on every pass that reads the model,
 * and invalidateAll sets bit 0x4. Any of the three bits resets the adapter with the current item
 * binding, items and adapter, but only 0x4 installs the linear layout manager and the spacing
 * decoration. The inflate and bind methods build an instance from the cart_list_feedback layout.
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
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.LayoutManagers;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CartListFeedbackView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps item_header to bindings index 2, so that view is found by id rather than by a binding
     * tag. This is why it is the one view whose tag the constructor does not clear.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_header, 2);
    }

    public final RecyclerView cartListFeedbackRv;
    public final LinearLayout itemHeader;

    private final RelativeLayout rootLayout;

    /**
     * Null until setListViewModel is called. While it is null, setAdapter receives null for the
     * item binding, the items and the adapter.
     */
    private CartListViewModel mListViewModel;

    private long mDirtyFlags = -1;

    public CartListFeedbackView(DataBindingComponent bindingComponent, View root) {

        // The 2 reserves two observable slots: 0 for the view model and 1 for its items list.
        super(bindingComponent, root, 2);

        // Three views: index 0 is the root layout, 1 the RecyclerView and 2 the header.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        cartListFeedbackRv = (RecyclerView) bindings[1];
        cartListFeedbackRv.setTag(null);
        itemHeader = (LinearLayout) bindings[2];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, and it matches every mask in executeBindings (0x7 and 0x4), so
            // the next pass does everything.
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

        // Moves slot 0 to the new model. The items list in slot 1 is re-registered only when
        // executeBindings next reads it.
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
                // Slot 1 holds the items list registered during executeBindings, and a change
                // there sets bit 0x2.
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
        // Only field id 0 sets bit 0x2; other ids return false and cause no rebind.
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
            // Copied and cleared under the lock so that changes raised during this pass set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ItemBinding listViewModelItemView = null;
        CartListViewModel.MyRecyclerViewAdapter<CartViewModel> listViewModelAdapter = null;
        ObservableArrayList<CartViewModel> listViewModelItems = null;
        CartListViewModel listViewModel = mListViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (listViewModel != null) {
                    // read ListViewModel.itemView
                    listViewModelItemView = listViewModel.getItemView();
                    // read ListViewModel.adapter
                    listViewModelAdapter = listViewModel.getAdapter();
                    // read ListViewModel.items
                    listViewModelItems = listViewModel.items;
                }


                // Also runs with a null model, in which case slot 1 is given null and the previous
                // list is no longer observed. With a new model, observation moves to that model's
                // current items.
                updateRegistration(1, listViewModelItems);
        }
        // Example: right after construction the bits are 0x4, so the layout manager and divider
        // are set here and the adapter below. A later items change gives 0x2, which passes 0x7 but
        // not 0x4, so only the adapter is reset.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.cartListFeedbackRv, LayoutManagers.linear());
            // The spacing comes from cart_spacing and both clear values from recylerview_clear,
            // all read as integers from the RecyclerView's resources.
            BindAdapterMethods.marginDivider(this.cartListFeedbackRv, this.cartListFeedbackRv.getResources().getInteger(R.integer.cart_spacing), null, this.cartListFeedbackRv.getResources().getInteger(R.integer.recylerview_clear), null, this.cartListFeedbackRv.getResources().getInteger(R.integer.recylerview_clear));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // No item ids and no view-holder factory are given; both arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.cartListFeedbackRv, listViewModelItemView, listViewModelItems, listViewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    public static CartListFeedbackView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CartListFeedbackView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CartListFeedbackView>inflate(inflater, R.layout.cart_list_feedback, root, attachToRoot, bindingComponent);
    }

    public static CartListFeedbackView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CartListFeedbackView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cart_list_feedback, null, false), bindingComponent);
    }

    public static CartListFeedbackView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CartListFeedbackView bind(View view, DataBindingComponent bindingComponent) {
        // Any root tag other than this string, including null, throws a RuntimeException that
        // names the tag.
        if (!"layout/cart_list_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartListFeedbackView(bindingComponent, view);
    }

    // flag mapping
        // flag 0 (0x1L): ListViewModel
        // flag 1 (0x2L): ListViewModel.items
    // end
}
