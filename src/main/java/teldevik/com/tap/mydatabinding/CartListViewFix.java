/*
 * Binds a cart list view model to a layout of three LinearLayouts. The header is shown or hidden
 * from the model's isPreview flag, and the model's items list is handed to
 * BindAdapterMethods.setRecylerView on the list container. Setting the model and the observer
 * callbacks only OR bits into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits and applies only the updates whose masks
 * match. Two observer slots are used, 0 for the model and 1 for its items list, and slot 1 is
 * re-pointed on every pass.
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
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel;

public class CartListViewFix extends ViewDataBinding {
    /**
     * Both maps are null, so mapBindings gets no included layouts and no id-to-index table.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    public final LinearLayout itemHeader;

    public final LinearLayout someId;
    private final LinearLayout itemList;
    // variables
    private CartListViewModel mListViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public CartListViewFix(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observer slots used below: 0 for the view model, 1 for its items
        // list.
        super(bindingComponent, root, 2);
        // Collects the 3 bound views into an array indexed 0 to 2; each one's tag is reset to null
        // after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.itemHeader = (LinearLayout) bindings[1];
        this.itemHeader.setTag(null);
        this.itemList = (LinearLayout) bindings[2];
        this.itemList.setTag(null);
        this.someId = (LinearLayout) bindings[0];
        this.someId.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with just 0x4 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone selects every update in executeBindings, because
            // both masks, 0x5 and 0x7, include it.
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
        // Only id 94 is handled; any other id returns false.
        if (94 == variableId) {
            setListViewModel((CartListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListViewModel(CartListViewModel ListViewModel) {
        // Moves slot 0's observer to the new model so its later notifications reach onFieldChange.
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
                // A true result lets the base class schedule a rebind; false ignores the
                // notification.
                return onChangeListViewModel((CartListViewModel) object, fieldId);
            case 1:
                return onChangeListViewModelItems((ObservableArrayList<CartViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListViewModel(CartListViewModel ListViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other field id is dropped.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModelItems(ObservableArrayList<CartViewModel> ListViewModelItems, int fieldId) {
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
        // Bits are 0x1 for a new or changed model, 0x2 for an items list change and 0x4 for a full
        // rebind.
        long dirtyFlags = 0;
        boolean listViewModelIsPreview = false;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while binding are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartListViewModel listViewModel = mListViewModel;
        ObservableArrayList<CartViewModel> listViewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Header visibility uses mask 0x5 (0x4|0x1), so a change inside the items list alone
            // skips it.
            if ((dirtyFlags & 0x5L) != 0) {
                if (listViewModel != null) {
                    // read listViewModel.isPreview
                    listViewModelIsPreview = listViewModel.isPreview;
                }
            }

            if (listViewModel != null) {
                // read listViewModel.items
                listViewModelItems = listViewModel.items;
            }

            // Re-registering on every pass keeps slot 1 on the list the model currently holds, so
            // a replaced list gets the listener.
            updateRegistration(1, listViewModelItems);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model isPreview stays false and false is passed here.
            BindAdapterMethods.showHide(this.itemHeader, listViewModelIsPreview);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit; a null model passes a null list.
            BindAdapterMethods.setRecylerView(this.itemList, listViewModelItems);
        }
    }

    public static CartListViewFix inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CartListViewFix inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CartListViewFix>inflate(inflater, R.layout.cart_list_scroll_fix, root, attachToRoot, bindingComponent);
    }

    public static CartListViewFix inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CartListViewFix inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cart_list_scroll_fix, null, false), bindingComponent);
    }

    public static CartListViewFix bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CartListViewFix bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string, or a RuntimeException naming the
        // actual tag is thrown.
        if (!"layout/cart_list_scroll_fix_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartListViewFix(bindingComponent, view);
    }
}
