/*
 * Binds a header layout to a HeaderViewItem: two title text views plus a RecyclerView list. Three
 * observables are tracked: the header item, its listViewModel, and that model's items list. A
 * change to any of them sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * re-reads the chain headerItem to listViewModel to items and getMyItems, and hands the result to
 * a bindingcollectionadapter2 RecyclerView adapter. The titles come from headerItem.getData(). The
 * divider and the linear layout manager are set only on a full rebind.
 */
package teldevik.com.tap;

import android.databinding.ViewDataBinding;
import android.view.View;

public class HeaderListView extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // header is found by id at index 4 rather than by binding tag, so the constructor leaves
        // its tag alone.
        sViewsWithIds.put(R.id.header, 4);
    }
    // views
    public final android.widget.LinearLayout header;
    private final android.widget.RelativeLayout rootLayout;
    private final teldevik.com.tap.commons.Views.CustomFontTextView title1View;
    private final teldevik.com.tap.commons.Views.CustomFontTextView title2View;
    private final android.support.v7.widget.RecyclerView listView;
    // variables
    private teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem mRadioListModel;
    private teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem mHeaderItem;

    public HeaderListView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots, 0 to 3, matching the cases in onFieldChange. mapBindings fills 5
        // view slots.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.header = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title1View = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.title1View.setTag(null);
        this.title2View = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.title2View.setTag(null);
        this.listView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and intersects masks 0x1e, 0x18 and 0x10, so the
                // first pass sets every view and the list configuration.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 177 and 86 select a setter. Any other id returns false.
        if (177 == variableId) {
            setRadioListModel((teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem) variable);
        }
        else if (86 == variableId) {
            setHeaderItem((teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRadioListModel(teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem RadioListModel) {
        // Only the reference is stored: there is no registration, no dirty bit and no rebind
        // request, so setting this alone does not refresh any view.
        this.mRadioListModel = RadioListModel;
    }
    public teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem getRadioListModel() {
        return mRadioListModel;
    }
    public void setHeaderItem(teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem HeaderItem) {
        // Observable slot 3. Bit 0x8 re-reads both the list chain (mask 0x1e) and the titles (mask
        // 0x18).
        updateRegistration(3, HeaderItem);
        this.mHeaderItem = HeaderItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem getHeaderItem() {
        return mHeaderItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number comes from updateRegistration. Slots 1 and 2 are registered dynamically
        // inside executeBindings rather than by setters.
        switch (localFieldId) {
            case 0 :
                return onChangeRadioListModel((teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem) object, fieldId);
            case 1 :
                return onChangeHeaderItemListViewModelItems((android.databinding.ObservableArrayList<teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem>) object, fieldId);
            case 2 :
                return onChangeHeaderItemListViewModel((teldevik.com.tap.commons.Views.viewmodels.list.RadioListViewItem) object, fieldId);
            case 3 :
                return onChangeHeaderItem((teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRadioListModel(teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem RadioListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderItemListViewModelItems(android.databinding.ObservableArrayList<teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem> HeaderItemListViewModelItems, int fieldId) {
        // Items-list change: bit 0x2 re-binds the adapter but leaves the titles alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderItemListViewModel(teldevik.com.tap.commons.Views.viewmodels.list.RadioListViewItem HeaderItemListViewModel, int fieldId) {
        // listViewModel change: bit 0x4 re-reads items and getMyItems.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderItem(teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem HeaderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes made during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        final teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem headerItem = mHeaderItem;
        java.lang.String headerItemDataTitle2 = null;
        java.lang.String headerItemDataTitle1 = null;
        android.databinding.ObservableArrayList<teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem> headerItemListViewModelItems = null;
        teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem.HeaderModel headerItemData = null;
        teldevik.com.tap.commons.Views.viewmodels.list.RadioListViewItem headerItemListViewModel = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem> headerItemListViewModelMyItems = null;

        // 0x1e combines 0x10, 0x8, 0x4 and 0x2. Example: an items list change sets 0x2, which
        // passes this test but fails 0x18, so the list is re-read and the adapter is reset while
        // the titles stay as they are.
        if ((dirtyFlags & 0x1eL) != 0) {


                if (headerItem != null) {
                    // read headerItem.listViewModel
                    headerItemListViewModel = headerItem.listViewModel;
                }
                // Re-registers slot 2 on every pass, so the listener follows the current
                // listViewModel when headerItem changes. When headerItem is null, the slot is
                // registered with null.
                updateRegistration(2, headerItemListViewModel);


                if (headerItemListViewModel != null) {
                    // read headerItem.listViewModel.items
                    headerItemListViewModelItems = headerItemListViewModel.items;
                    // read headerItem.listViewModel.getMyItems()
                    headerItemListViewModelMyItems = headerItemListViewModel.getMyItems();
                }
                // The same re-registration for the items list in slot 1, which keeps list changes
                // flowing into onFieldChange.
                updateRegistration(1, headerItemListViewModelItems);

            // The titles are re-read only for a headerItem change or a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (headerItem != null) {
                        // read headerItem.getData()
                        headerItemData = headerItem.getData();
                    }


                    // A null headerItem or null data leaves both titles null, and null is what
                    // setText then receives.
                    if (headerItemData != null) {
                        // read headerItem.getData().title2
                        headerItemDataTitle2 = headerItemData.title2;
                        // read headerItem.getData().title1
                        headerItemDataTitle1 = headerItemData.title1;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title1View, headerItemDataTitle1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title2View, headerItemDataTitle2);
        }
        // The divider drawable and the linear layout manager are applied once per full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            teldevik.com.tap.commons.util.BindAdapterMethods.setDivider(this.listView, getDrawableFromResource(listView, R.drawable.line_divider));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.listView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // Rebuilds the adapter binding from getMyItems and the items list. Null is passed for the
        // adapter, item ids and view holder factory.
        if ((dirtyFlags & 0x1eL) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(headerItemListViewModelMyItems), headerItemListViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    /**
     * The inflate overloads mirror those in ForgotView: they use the header_list_view layout, and
     * the default component when none is given.
     */
    public static teldevik.com.tap.HeaderListView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static teldevik.com.tap.HeaderListView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (teldevik.com.tap.HeaderListView)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, teldevik.com.tap.R.layout.header_list_view, root, attachToRoot, bindingComponent);
    }
    public static teldevik.com.tap.HeaderListView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static teldevik.com.tap.HeaderListView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.header_list_view, null, false), bindingComponent);
    }
    public static teldevik.com.tap.HeaderListView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static teldevik.com.tap.HeaderListView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view without this layout's binding tag makes bind throw a RuntimeException.
        if (!"layout/header_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new teldevik.com.tap.HeaderListView(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: radioListModel
        0x2L: headerItem.listViewModel.items
        0x4L: headerItem.listViewModel
        0x8L: headerItem
        0x10L: full rebind
    flag mapping end*/
}
