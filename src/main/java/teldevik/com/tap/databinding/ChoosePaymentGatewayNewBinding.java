/*
 * Binds the choose_payment_gateway_new layout to a PaymentListViewModel and fills its RecyclerView
 * with the view model's items list and item binding. Three events each set a bit in mDirtyFlags
 * and request a rebind: setting the view model, a change the view model reports, or a change to
 * its items list. executeBindings then clears the flags and re-applies only the blocks those bits
 * select. The items list is observed apart from the view model and is re-registered whenever the
 * list is re-read, so the list the model currently holds is the one watched. The static inflate
 * and bind methods create an instance from the layout.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.LayoutManagers;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.PaymentListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ChoosePaymentGatewayNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Gives the heading view slot 2 in the array mapBindings returns, next to the root at 0
        // and the list at 1.
        sViewsWithIds.put(R.id.txt_heading2, 2);
    }
    // views
    @NonNull
    public final RecyclerView listContainer;
    @NonNull
    public final CustomFontTextView txtHeading2;
    // variables
    @Nullable
    private PaymentListViewModel mListViewModel;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Pending work as bits: 0x1 the view model was set or reported a whole-object change, 0x2 its
     * items list changed, 0x4 full invalidation. The -1 start value is overwritten with 0x4 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ChoosePaymentGatewayNewBinding(final DataBindingComponent bindingComponent, final View root) {
        // Two observed slots: slot 0 holds the view model and slot 1 its items list, matching the
        // two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listContainer = (RecyclerView)bindings[1];
        this.listContainer.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.txtHeading2 = (CustomFontTextView)bindings[2];
        setRootTag(root);
        // Leaves the flags at 0x4, so the first executeBindings sets up the layout manager, the
        // dividers and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone passes both the 0x4 check and the 0x7
                // check in executeBindings.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (94 == variableId) {
            setListViewModel((PaymentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListViewModel(@Nullable final PaymentListViewModel ListViewModel) {
        // Moves observation slot 0 to the new view model, so its notifications reach
        // onChangeListViewModel.
        updateRegistration(0, ListViewModel);
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Nullable
    public PaymentListViewModel getListViewModel() {
        return mListViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListViewModel((PaymentListViewModel) object, fieldId);
            case 1 :
                return onChangeListViewModelItems((ObservableArrayList<PaymentViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewModel(final PaymentListViewModel ListViewModel, final int fieldId) {
        // Only fieldId 0 marks the binding dirty; every other property id returns false and sets
        // no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModelItems(final ObservableArrayList<PaymentViewModel> ListViewModelItems, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets a new bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PaymentListViewModel listViewModel = mListViewModel;
        final OnItemBind<PaymentViewModel> listViewModelOnItemBind;
        final ObservableArrayList<PaymentViewModel> listViewModelItems;

        // Any of the three bits re-reads the item binding and list; with a null view model both
        // stay null.
        if ((dirtyFlags & 0x7L) != 0) {
            if(listViewModel != null) {
                listViewModelOnItemBind = listViewModel.onItemBind;
                listViewModelItems = listViewModel.items;
            } else {
                listViewModelOnItemBind = null;
                listViewModelItems = null;
            }
            // Points slot 1 at the list just read, so once the view model is re-read with a new
            // list, that list is the one observed.
            updateRegistration(1, listViewModelItems);
        } else {
            listViewModelOnItemBind = null;
            listViewModelItems = null;
        }
        // one-time setup of the list's layout manager and dividers
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only under 0x4. Example: an items change leaves flags at 0x2, and 0x2 & 0x4 is
            // 0, so this block is skipped and only the adapter call below runs.
            final LayoutManagers.LayoutManagerFactory listContainerLayoutManager = LayoutManagers.linear();
            BindingRecyclerViewAdapters.setLayoutManager(listContainer, listContainerLayoutManager);
            BindAdapterMethods.marginDivider(listContainer,
                    listContainer.getResources().getInteger(R.integer.recylerview_clear), (Integer) null,
                    listContainer.getResources().getInteger(R.integer.recylerview_clear), (Integer) null,
                    listContainer.getResources().getInteger(R.integer.recylerview_clear));
        }
    
        if ((dirtyFlags & 0x7L) != 0) {
            // Re-applies the adapter from the current item binding and list whenever any bit is
            // set, the first pass included.
            BindingRecyclerViewAdapters.setAdapter(listContainer, BindingCollectionAdapters.toItemBinding(listViewModelOnItemBind), listViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }

    @NonNull
    public static ChoosePaymentGatewayNewBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoosePaymentGatewayNewBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (ChoosePaymentGatewayNewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.choose_payment_gateway_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChoosePaymentGatewayNewBinding inflate(final LayoutInflater inflater) {
       return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull 
    public static ChoosePaymentGatewayNewBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.choose_payment_gateway_new, null, false), bindingComponent);
    }
    @NonNull
    public static ChoosePaymentGatewayNewBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoosePaymentGatewayNewBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout, such as one inflated from another layout
        // file, fails here with a RuntimeException that shows the tag found.
        if (!"layout/choose_payment_gateway_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChoosePaymentGatewayNewBinding(bindingComponent, view);
    }
}
