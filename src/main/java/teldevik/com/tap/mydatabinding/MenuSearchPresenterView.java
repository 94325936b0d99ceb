/*
 * Binds the menu search layout to two presenters. The search presenter supplies the error message
 * text and decides whether the error view is shown. The tab presenter's list view model items
 * decide whether the list frame is shown, and the tab presenter is also handed to the included
 * menu list binding. Setters and change callbacks OR bits into mDirtyFlags under this object's
 * lock and request a rebind. executeBindings takes and clears those bits, then recomputes only the
 * values whose bits are set, adding the 0x100–0x800 branch bits to choose which nested reads to
 * make.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;

public class MenuSearchPresenterView extends android.databinding.ViewDataBinding {

    /**
     * Maps the include at bound view index 1 to its binding at index 3; the 4 is the number of
     * bound views, indices 0 to 3.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The frame at index 1 hosts the menu_list layout, whose binding object ends up at
        // bindings[3] and becomes menuContainerView.
        sIncludes.setIncludes(1,
            new String[] {"menu_list"},
            new int[] {3},
            new int[] {teldevik.com.tap.R.layout.menu_list});
        // No bound view is found by id, so every entry comes from the tags that mapBindings reads.
        sViewsWithIds = null;
    }
    public final teldevik.com.tap.commons.Views.CustomFontTextView errorContainer;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    public final teldevik.com.tap.databinding.MenuView menuContainerView;
    private teldevik.com.tap.orderonline.presentor.SearchMenuPresenter mMenuSearchModel;
    private teldevik.com.tap.orderonline.presentor.MenuTabPresenter mMenuTabModel;

    // Dirty flags: 0x1 menuTabModel.listViewModel, 0x2 menuSearchModel, 0x4 menuTabModel.listViewModel.items,
    // 0x8 menuContainerView, 0x10 menuTabModel, 0x20 menuSearchModel.search, 0x40 menuSearchModel.hasResults,
    // 0x80 invalidate all, 0x100/0x200 hasResults true/false, 0x400/0x800 items null/non-null
    private long mDirtyFlags = -1;

    public MenuSearchPresenterView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of local observer slots, ids 0 to 4, that updateRegistration and
        // onFieldChange share.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.errorContainer = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        // Each view's lookup tag is cleared once mapBindings has found it.
        this.errorContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.menuContainerView = (teldevik.com.tap.databinding.MenuView) bindings[3];
        // Links the included binding to this one so its pending work runs through
        // executeBindingsOn below.
        setContainedBinding(this.menuContainerView);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x80 instead of the initial -1, so the first pass computes every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x80 is part of every mask tested in
                // executeBindings (0xe2, 0xa2, 0x95, 0x90), so any other bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        // The included binding is reset too, since it holds the tab presenter and its own
        // bindings.
        menuContainerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the included one has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuContainerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 113 and 114 are the variable ids for the search and tab presenters, the same ids passed
        // to notifyPropertyChanged. Any other id returns false, telling the caller this layout has
        // no such variable.
        if (113 == variableId) {
            setMenuSearchModel((teldevik.com.tap.orderonline.presentor.SearchMenuPresenter) variable);
        }
        else if (114 == variableId) {
            setMenuTabModel((teldevik.com.tap.orderonline.presentor.MenuTabPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuSearchModel(teldevik.com.tap.orderonline.presentor.SearchMenuPresenter MenuSearchModel) {
        // Slot 1 now observes the new search presenter, so its property changes reach
        // onChangeMenuSearchModel.
        updateRegistration(1, MenuSearchModel);
        this.mMenuSearchModel = MenuSearchModel;
        synchronized(this) {
            // Bit 0x2 is in both 0xe2 and 0xa2, so the error text and the error visibility are
            // both recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.presentor.SearchMenuPresenter getMenuSearchModel() {
        return mMenuSearchModel;
    }
    public void setMenuTabModel(teldevik.com.tap.orderonline.presentor.MenuTabPresenter MenuTabModel) {
        // Slot 4 observes the tab presenter; its bit 0x10 is in 0x95 and 0x90, so list visibility
        // is recomputed and the presenter is passed on to the included view.
        updateRegistration(4, MenuTabModel);
        this.mMenuTabModel = MenuTabModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.presentor.MenuTabPresenter getMenuTabModel() {
        return mMenuTabModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true marks this binding
        // as needing a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuTabModelListViewModel((teldevik.com.tap.orderonline.viewmodels.list.MenuListViewModel) object, fieldId);
            case 1 :
                return onChangeMenuSearchModel((teldevik.com.tap.orderonline.presentor.SearchMenuPresenter) object, fieldId);
            case 2 :
                return onChangeMenuTabModelListViewModelItems((android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel>) object, fieldId);
            case 3 :
                return onChangeMenuContainerView((teldevik.com.tap.databinding.MenuView) object, fieldId);
            case 4 :
                return onChangeMenuTabModel((teldevik.com.tap.orderonline.presentor.MenuTabPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuTabModelListViewModel(teldevik.com.tap.orderonline.viewmodels.list.MenuListViewModel MenuTabModelListViewModel, int fieldId) {
        // Field id 0 signals a change to the object as a whole.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuSearchModel(teldevik.com.tap.orderonline.presentor.SearchMenuPresenter MenuSearchModel, int fieldId) {
        // Field id 0 means the whole presenter changed (0x2); 187 and 84 are its search (0x20) and
        // hasResults (0x40) properties. 0x20 lies in both 0xa2 and 0xe2, while 0x40 lies only in
        // 0xe2, so a hasResults change re-evaluates visibility without rebuilding the text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuTabModelListViewModelItems(android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel> MenuTabModelListViewModelItems, int fieldId) {
        // A change to the items list sets 0x4, which is inside the 0x95 mask and so re-evaluates
        // list visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuContainerView(teldevik.com.tap.databinding.MenuView MenuContainerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuTabModel(teldevik.com.tap.orderonline.presentor.MenuTabPresenter MenuTabModel, int fieldId) {
        // Replacing the tab presenter's observable state marks 0x10, the same bit setMenuTabModel
        // sets.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuSearchModelSearch = null;
        boolean menuSearchModelHasResults = false;
        // Each presenter is read once into a local, so the whole pass uses the same pair even if a
        // setter runs meanwhile.
        teldevik.com.tap.orderonline.presentor.SearchMenuPresenter menuSearchModel = mMenuSearchModel;
        android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel> menuTabModelListViewModelItems = null;
        boolean menuTabModelItemsEmpty = false;
        boolean menuTabModelItemsIsEmpty1 = false;
        boolean showErrorContainer = false;
        boolean menuSearchModelSearchEmpty = false;
        java.lang.String menuSearchModelErrorMenuSearchConstantGetResourcesGetStringR1stringErrorMenuSearchMenuSearchModelSearch = null;
        teldevik.com.tap.orderonline.viewmodels.list.MenuListViewModel menuTabModelListViewModel = null;
        boolean menuSearchModelHasResultsMenuSearchModelHasResultsIsEmpty = false;
        boolean menuTabModelItemsNotNull = false;
        teldevik.com.tap.orderonline.presentor.MenuTabPresenter menuTabModel = mMenuTabModel;
        java.lang.String errorMenuSearchConstantGetResourcesGetStringR1stringErrorMenuSearch = null;
        boolean showItemsList = false;
        boolean menuSearchModelSearchEmptyMenuSearchModelSearchIsEmpty = false;

        // 0xe2 covers invalidate-all, a new search presenter, search and hasResults. A null
        // presenter leaves hasResults false, so it counts as having no results.
        if (((dirtyFlags & 0xe2L) != 0)) {

                if (menuSearchModel != null) {
                    // read menuSearchModel.hasResults
                    menuSearchModelHasResults = menuSearchModel.isHasResults();
                }
            if(!menuSearchModelHasResults) {
                    menuSearchModelHasResultsMenuSearchModelHasResultsIsEmpty = true;
            }


            // Chooses the branch: with no results 0x200 is set so the search text is read below;
            // with results 0x100 is set and the error stays hidden without reading search.
            if ((dirtyFlags & 0xe2L) != 0) {
                if(menuSearchModelHasResultsMenuSearchModelHasResultsIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // 0xa2 rebuilds the message when the presenter, its search or everything changed. With a
        // null presenter the search stays null and is passed to String.format that way.
        if ((dirtyFlags & 0xa2L) != 0) {

                if (menuSearchModel != null) {
                    // read menuSearchModel.search
                    menuSearchModelSearch = menuSearchModel.getSearch();
                }


                // read errorContainer.getResources().getString(R.string.error_menu_search)
                errorMenuSearchConstantGetResourcesGetStringR1stringErrorMenuSearch = errorContainer.getResources().getString(R.string.error_menu_search);


                // read String.format(errorContainer.getResources().getString(R.string.error_menu_search), menuSearchModel.search)
                menuSearchModelErrorMenuSearchConstantGetResourcesGetStringR1stringErrorMenuSearchMenuSearchModelSearch = java.lang.String.format(errorMenuSearchConstantGetResourcesGetStringR1stringErrorMenuSearch, menuSearchModelSearch);
        }
        // 0x95 covers invalidate-all, the list view model, its items and the tab presenter. Slots
        // 0 and 2 are registered again on every such pass, so observation follows whichever list
        // view model and items list are current, and a null detaches the slot.
        if ((dirtyFlags & 0x95L) != 0) {

                if (menuTabModel != null) {
                    // read menuTabModel.listViewModel
                    menuTabModelListViewModel = menuTabModel.listViewModel;
                }
                updateRegistration(0, menuTabModelListViewModel);


                if (menuTabModelListViewModel != null) {
                    // read menuTabModel.listViewModel.items
                    menuTabModelListViewModelItems = menuTabModelListViewModel.items;
                }
                updateRegistration(2, menuTabModelListViewModelItems);


                if (menuTabModelListViewModelItems != null) {
                    // read menuTabModel.listViewModel.items != null
                    menuTabModelItemsNotNull = true;
                }
            // 0x800 marks a non-null items list so isEmpty is read next; 0x400 marks a null list.
            if ((dirtyFlags & 0x95L) != 0) {
                if(menuTabModelItemsNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Despite its name, menuTabModelItemsIsEmpty1 ends up true when the list has at least one
        // item.
        if ((dirtyFlags & 0x800L) != 0) {

                if (menuTabModelListViewModelItems != null) {
                    // read menuTabModel.listViewModel.items.isEmpty()
                    menuTabModelItemsEmpty = menuTabModelListViewModelItems.isEmpty();
                }
            if(!menuTabModelItemsEmpty) {
                    menuTabModelItemsIsEmpty1 = true;
            }
        }
        // Runs only on the no-results branch; a non-empty search sets the flag used below.
        if ((dirtyFlags & 0x200L) != 0) {

                if (menuSearchModel != null) {
                    // read menuSearchModel.search
                    menuSearchModelSearch = menuSearchModel.getSearch();
                }


                // read menuSearchModel.search.isEmpty()
                if(menuSearchModelSearch != null) { menuSearchModelSearchEmpty = menuSearchModelSearch.isEmpty(); }
            if(!menuSearchModelSearchEmpty) {
                    menuSearchModelSearchEmptyMenuSearchModelSearchIsEmpty = true;
            }
        }
        // Example: hasResults false and search "ab" show the error; search "" hides it; hasResults
        // true hides it whatever the search holds.
        if ((dirtyFlags & 0xe2L) != 0) {

                // read !menuSearchModel.hasResults && !menuSearchModel.search.isEmpty()
                showErrorContainer = ((menuSearchModelHasResultsMenuSearchModelHasResultsIsEmpty) ? (menuSearchModelSearchEmptyMenuSearchModelSearchIsEmpty) : (false));
        }
        // Example: a null list or an empty list hides the frame; one item shows it.
        if ((dirtyFlags & 0x95L) != 0) {

                // read menuTabModel.listViewModel.items != null ? !menuTabModel.listViewModel.items.isEmpty() : false
                showItemsList = ((menuTabModelItemsNotNull) ? (menuTabModelItemsIsEmpty1) : (false));
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The text is pushed whenever its inputs change, even while the error view is hidden.
            teldevik.com.tap.commons.util.BindAdapterMethods.htmlText(this.errorContainer, menuSearchModelErrorMenuSearchConstantGetResourcesGetStringR1stringErrorMenuSearchMenuSearchModelSearch);
        }
        if ((dirtyFlags & 0xe2L) != 0) {
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.errorContainer, showErrorContainer);
        }
        if ((dirtyFlags & 0x95L) != 0) {
            // Shows or hides mboundView1, the frame that holds the included list.
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView1, showItemsList);
        }
        // 0x90 hands the presenter to the included binding only when the presenter is replaced or
        // everything is invalidated; changes inside the list do not trigger it.
        if ((dirtyFlags & 0x90L) != 0) {
            this.menuContainerView.setMenuTabModel(menuTabModel);
        }
        // Runs the included binding's pending work in this same pass, after its variable has been
        // set.
        executeBindingsOn(menuContainerView);
    }

    public static MenuSearchPresenterView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MenuSearchPresenterView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The binding type is chosen from R.layout.menu_search; the cast assumes that layout
        // produces this class.
        return (MenuSearchPresenterView) DataBindingUtil.inflate(inflater, R.layout.menu_search, root, attachToRoot, bindingComponent);
    }
    public static MenuSearchPresenterView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MenuSearchPresenterView inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then bound through the tag check
        // below.
        return bind(inflater.inflate(R.layout.menu_search, null, false), bindingComponent);
    }
    public static MenuSearchPresenterView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MenuSearchPresenterView bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name the menu_search layout; any other view fails with a
        // RuntimeException rather than a wrong cast later.
        if (!"layout/menu_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuSearchPresenterView(bindingComponent, view);
    }
}
