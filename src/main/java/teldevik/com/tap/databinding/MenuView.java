/*
 * Binds a layout made of a RecyclerView list and an included error view to a MenuTabPresenter.
 * Setting the presenter, or a change event from its listViewModel or that model's items list, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, then
 * gives the list adapter the current items and item binding. It shows the error view when the
 * items list is null or empty. Layout manager, divider spacing and the error title and message are
 * applied only on passes that follow invalidateAll, which the constructor calls.
 */
package teldevik.com.tap.databinding;

import android.view.View;

public class MenuView extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the three bindings slots; the entry for slot 0 maps the included error_layout
        // to slot 2, which the constructor reads as mboundView2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"error_layout"},
            new int[] {2},
            new int[] {teldevik.com.tap.R.layout.error_layout});
        // No view is looked up by id; all three slots are filled through mapBindings and the
        // include table.
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.RecyclerView listContainer;
    private final android.widget.FrameLayout contentFrame;
    private final teldevik.com.tap.mydatabinding.CustomErrorView mboundView2;
    // variables
    private teldevik.com.tap.orderonline.presentor.MenuTabPresenter mMenuTabModel;

    public MenuView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 passed to super is the number of observed local fields, ids 0 to 2, used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listContainer = (android.support.v7.widget.RecyclerView) bindings[1];
        // Clears the tag once the view has been mapped.
        this.listContainer.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.mboundView2 = (teldevik.com.tap.mydatabinding.CustomErrorView) bindings[2];
        // Registers the included error binding as a child of this binding.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Sets flag 0x8 so the first executeBindings also runs the layout-manager, divider and
        // error-text setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; because
                // executeBindings tests 0x8 & 0xf, which is 0x8 and nonzero, this one bit also
                // reruns the list and error bindings.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its own bindings rerun.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error binding also counts as pending here.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 114 is accepted; any other id returns false and leaves the binding
            // unchanged.
            if (114 == variableId) {
                setMenuTabModel((teldevik.com.tap.orderonline.presentor.MenuTabPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setMenuTabModel(teldevik.com.tap.orderonline.presentor.MenuTabPresenter MenuTabModel) {
        // Observes the presenter under local field id 2, so its change events reach onFieldChange
        // case 2; setting a new presenter moves the registration to it.
        updateRegistration(2, MenuTabModel);
        this.mMenuTabModel = MenuTabModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.presentor.MenuTabPresenter getMenuTabModel() {
        return mMenuTabModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for listViewModel, 1 for its
        // items, 2 for the presenter; true means a dirty bit was set and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuTabModelListViewModel((teldevik.com.tap.orderonline.viewmodels.list.MenuListViewModel) object, fieldId);
            case 1 :
                return onChangeMenuTabModelListViewModelItems((android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel>) object, fieldId);
            case 2 :
                return onChangeMenuTabModel((teldevik.com.tap.orderonline.presentor.MenuTabPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuTabModelListViewModel(teldevik.com.tap.orderonline.viewmodels.list.MenuListViewModel object, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuTabModelListViewModelItems(android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuTabModel(teldevik.com.tap.orderonline.presentor.MenuTabPresenter object, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock so a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        teldevik.com.tap.orderonline.viewmodels.list.MenuListViewModel listViewModel = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel> listViewModelItemViewBinding = null;
        int listViewModelMenuListSize = 0;
        boolean listViewModelItemsJavaLangObjectNull = false;
        teldevik.com.tap.orderonline.presentor.MenuTabPresenter menuTabModel = mMenuTabModel;
        android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel> listViewModelItems = null;
        boolean listViewModelMenuListSizeInt0 = false;
        boolean showErrorModel = false;

        // Mask 0xf covers flags 0 to 3, so any of them re-reads the chain presenter,
        // listViewModel, items.
        if ((dirtyFlags & 0xfL) != 0) {



                if (menuTabModel != null) {
                    // read menuTabModel.listViewModel
                    listViewModel = menuTabModel.listViewModel;
                }
            // Re-registers local field 0 on the current listViewModel, or on null, so replacing
            // the list model moves the observer.
            updateRegistration(0, listViewModel);


                if (listViewModel != null) {
                    // read menuTabModel.listViewModel.onItemBind
                    listViewModelItemViewBinding = listViewModel.onItemBind;
                    // read menuTabModel.listViewModel.items
                    listViewModelItems = listViewModel.items;
                }
            // Same for local field 1 on the items list, so list changes mark flag 0x2.
            updateRegistration(1, listViewModelItems);


                // read menuTabModel.listViewModel.items == null
                listViewModelItemsJavaLangObjectNull = (listViewModelItems) == (null);
            // Flags 0x10 and 0x20 live only in this local copy and choose whether the list size is
            // needed.
            if((dirtyFlags & 0xfL) != 0) {
                if(listViewModelItemsJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
            // The size is read only when the items list is non-null.
            if ((dirtyFlags & 0x10L) != 0) {

                    if (listViewModelItems != null) {
                        // read menuTabModel.listViewModel.items.size()
                        listViewModelMenuListSize = listViewModelItems.size();
                    }


                    // read menuTabModel.listViewModel.items.size() == 0
                    listViewModelMenuListSizeInt0 = (listViewModelMenuListSize) == (0);
            }
        if ((dirtyFlags & 0xfL) != 0) {

                // read menuTabModel.listViewModel.items == null ? true : menuTabModel.listViewModel.items.size() == 0
                showErrorModel = ((listViewModelItemsJavaLangObjectNull) ? (true) : (listViewModelMenuListSizeInt0));
        }
        // Flag 0x8 comes only from invalidateAll, so this setup is skipped on ordinary data-change
        // passes.
        if ((dirtyFlags & 0x8L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.listContainer, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
                // Spacing values come from integer resources read through the list's own
                // Resources.
                teldevik.com.tap.commons.util.BindAdapterMethods.marginDivider(this.listContainer, this.listContainer.getResources().getInteger(teldevik.com.tap.R.integer.recylerview_spacing), null, this.listContainer.getResources().getInteger(teldevik.com.tap.R.integer.recylerview_clear), null, this.listContainer.getResources().getInteger(teldevik.com.tap.R.integer.recylerview_clear));
            this.mboundView2.setErrorMessageModel(getRoot().getResources().getString(teldevik.com.tap.R.string.empty_menu_message));
            this.mboundView2.setErrorTitleModel(getRoot().getResources().getString(teldevik.com.tap.R.string.empty_menu_title));
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // With a null presenter or listViewModel, both the item binding and the items
                // passed here are null.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listContainer, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(listViewModelItemViewBinding), listViewModelItems, null, null, null);
            // Sets the error view's visibility flag from showErrorModel.
            this.mboundView2.setShowError(showErrorModel);
        }
        // Runs the included binding's pending work in this same pass, so the error text and
        // visibility apply now.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): menuTabModel.listViewModel
        flag 1 (0x2L): menuTabModel.listViewModel.items
        flag 2 (0x4L): menuTabModel
        flag 3 (0x8L): null
        flag 4 (0x10L): menuTabModel.listViewModel.items != null
        flag 5 (0x20L): menuTabModel.listViewModel.items == null
    flag mapping end*/
    public static MenuView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MenuView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates menu_list and returns its binding, attaching it to root only
        // when attachToRoot is true.
        return android.databinding.DataBindingUtil.<MenuView>inflate(inflater, teldevik.com.tap.R.layout.menu_list, root, attachToRoot, bindingComponent);
    }
    public static MenuView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MenuView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before building the binding.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.menu_list, null, false), bindingComponent);
    }
    public static MenuView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MenuView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or any other value fails this check and throws.
        if (!"layout/menu_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuView(bindingComponent, view);
    }
}
