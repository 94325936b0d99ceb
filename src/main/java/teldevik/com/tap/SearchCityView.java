/*
 * Binds the search_city layout to a SearchCityPresenter. It holds the seven views found in the
 * layout, watches the presenter and four nested observables, and pushes their values into the
 * views. An observed change only sets a bit in mDirtyFlags through onFieldChange and asks for a
 * rebind. executeBindings later takes and clears those bits and updates just the views whose masks
 * they hit. Text typed into the search field flows the other way, through searchTextAttrChanged
 * into the presenter's setSearch. Instances come from the static inflate and bind methods, and
 * until a presenter is set, executeBindings runs with null and default values.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.SearchCityPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CityListViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.SuggestedLocationListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class SearchCityView extends ViewDataBinding {

    /**
     * Null, so the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Also null, so no view is mapped by id alone and every entry in the bindings array comes from
     * the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public final FloatingActionButton autoDetectButton;
    private final RelativeLayout mRootLayout;
    private final MaterialEditText mSearchField;
    private final CustomFontTextView mNoResultText;
    private final RecyclerView mCityList;
    private final RecyclerView mSuggestedList;
    public final FrameLayout toolbarContainer;
    /**
     * The current presenter, null until setSearchCityModel runs; every read of it in
     * executeBindings and in the inverse listener is null-guarded.
     */
    private SearchCityPresenter mSearchCityModel;
    /**
     * Created on the first bind with a non-null presenter and reused afterwards; only its target
     * presenter is swapped through setValue.
     */
    private OnClickListenerImpl mDetectLocationListener;

    /**
     * Installed by executeBindings as the search field's text watcher callback, so each edit is
     * copied into the presenter, closing the two-way binding of the search text.
     */
    private InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSearchCityModel.Search
            //         is mSearchCityModel.setSearch((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mSearchField);
            // localize variables for thread safety
            // mSearchCityModel
            SearchCityPresenter mSearchCityModel = SearchCityView.this.mSearchCityModel;
            // mSearchCityModel != null
            boolean mSearchCityModel_java_lang_Object_null = (mSearchCityModel) != (null);
            // mSearchCityModel != null?
            if (mSearchCityModel_java_lang_Object_null) {

                mSearchCityModel.setSearch(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * One bit per source of change: 0x1 the presenter, 0x2 the suggested items, 0x4 the suggested
     * list model, 0x8 the city list model, 0x10 the city items, 0x20 to 0x100 single presenter
     * properties, and 0x200 a full rebind. It starts at -1 (all bits set), but the constructor's
     * invalidateAll replaces that with 0x200.
     */
    private long mDirtyFlags = -1L;

    public SearchCityView(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, matching the local field ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // The 7 is the size of the bindings array; each view is then read from its fixed index,
        // from 0 for the root to 6 for the detect button.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.autoDetectButton = (FloatingActionButton) bindings[6];
        // Tags are cleared after mapping so the binding markers do not stay on the views; the root
        // gets its own tag through setRootTag below.
        this.autoDetectButton.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSearchField = (MaterialEditText) bindings[2];
        this.mSearchField.setTag(null);
        this.mNoResultText = (CustomFontTextView) bindings[3];
        this.mNoResultText.setTag(null);
        this.mCityList = (RecyclerView) bindings[4];
        this.mCityList.setTag(null);
        this.mSuggestedList = (RecyclerView) bindings[5];
        this.mSuggestedList.setTag(null);
        this.toolbarContainer = (FrameLayout) bindings[1];
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings also runs the 0x200-only setup for the
        // text watcher, layout managers and dividers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 is part of every mask tested in executeBindings, so
            // this bit alone makes every block run and other bits would add nothing.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one added by a field change since the last pass, means a
            // rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 188 is the only variable id this binding accepts; any other id is left unset and
        // reported by returning false.
        if (188 == variableId) {
            setSearchCityModel((SearchCityPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchCityModel(SearchCityPresenter SearchCityModel) {
        // Slot 0 now observes the new presenter, so its property changes reach
        // onChangeSearchCityModel instead of the old presenter's.
        updateRegistration(0, SearchCityModel);
        this.mSearchCityModel = SearchCityModel;
        synchronized (this) {
            // Bit 0x1 is in every mask of executeBindings, so a new presenter refreshes all views,
            // including the reused click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    public SearchCityPresenter getSearchCityModel() {
        return mSearchCityModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler, matching the updateRegistration calls: 0 the
        // presenter, 1 the suggested items, 2 the suggested list model, 3 the city list model, 4
        // the city items. A true result tells the caller the change was recorded.
        switch (localFieldId) {
            case 0:
                return onChangeSearchCityModel((SearchCityPresenter) object, fieldId);
            case 1:
                return onChangeSearchCityModelSuggestedLocationListViewModelItems((ObservableArrayList<SuggestedLocationViewModel>) object, fieldId);
            case 2:
                return onChangeSearchCityModelSuggestedLocationListViewModel((SuggestedLocationListViewModel) object, fieldId);
            case 3:
                return onChangeSearchCityModelListViewModel((CityListViewModel) object, fieldId);
            case 4:
                return onChangeSearchCityModelListViewModelItems((ObservableArrayList<CityViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchCityModel(SearchCityPresenter SearchCityModel, int fieldId) {
        // Field id 0 stands for every property and dirties the same bit as replacing the
        // presenter. Each other known id dirties one property bit. For example, 187 sets 0x80,
        // which hits masks 0x281 and 0x381 and so refreshes the search text, the no-result text
        // and that text's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 195) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 187) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 206) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Any other property id is ignored and reported as unhandled.
        return false;
    }

    private boolean onChangeSearchCityModelSuggestedLocationListViewModelItems(ObservableArrayList<SuggestedLocationViewModel> SearchCityModelSuggestedLocationListViewModelItems, int fieldId) {
        // Only field id 0 is acted on; bit 0x2 is in mask 0x207, so the suggested list's adapter
        // is set again on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchCityModelSuggestedLocationListViewModel(SuggestedLocationListViewModel SearchCityModelSuggestedLocationListViewModel, int fieldId) {
        // Bit 0x4 belongs to mask 0x207: a change on the suggested list model makes the next pass
        // re-read its items and item binding and re-register slot 1 on the current items.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchCityModelListViewModel(CityListViewModel SearchCityModelListViewModel, int fieldId) {
        // Bit 0x8 belongs to mask 0x219, the city-list counterpart of the suggested list case.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchCityModelListViewModelItems(ObservableArrayList<CityViewModel> SearchCityModelListViewModelItems, int fieldId) {
        // Bit 0x10 also falls in mask 0x219, so a change to the city items resets the city list
        // adapter.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so changes arriving while this pass runs
        // set fresh bits and are bound on the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxSearchCityModelIsCitySelected = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSearchCityModelSearch = null;
        int androidxDatabindingViewDataBindingSafeUnboxSearchCityModelMenu = 0;
        android.view.View.OnClickListener searchCityModelDetectLocationAndroidViewViewOnClickListener = null;
        teldevik.com.tap.orderonline.presentor.SearchCityPresenter searchCityModel = mSearchCityModel;
        int searchCityModelIsCitySelectedViewGONEViewVISIBLE = 0;
        teldevik.com.tap.orderonline.viewmodels.list.SuggestedLocationListViewModel searchCityModelSuggestedLocationListViewModel = null;
        teldevik.com.tap.orderonline.viewmodels.list.CityListViewModel searchCityModelListViewModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSearchCityModelSearchIsEmpty = false;
        java.lang.String searchCityModelNoLocationFoundMatchingCommaBSearchCityModelSearchB = null;
        java.lang.String searchCityModelSearch = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel> searchCityModelSuggestedLocationListViewModelItemBinding = null;
        android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel> searchCityModelSuggestedLocationListViewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<teldevik.com.tap.orderonline.viewmodels.item.CityViewModel> searchCityModelListViewModelItemBinding = null;
        int searchCityModelIsCitySelectedViewVISIBLEViewGONE = 0;
        android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.CityViewModel> searchCityModelListViewModelItems = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSearchCityModelShowError = false;
        java.lang.String searchCityModelSelectedCityText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSearchCityModelSearchIsEmptyShowErrorCommaREADSearchCityModelShowErrorGONE = false;

        // 0x3ff covers bits 0x1 through 0x200. Every read from the presenter happens inside this
        // block, and each inner mask names the bits its values depend on.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x201L) != 0) {

                if (searchCityModel != null) {
                    // read SearchCityModel.Menu
                    androidxDatabindingViewDataBindingSafeUnboxSearchCityModelMenu = searchCityModel.getMenu();


                    // read SearchCityModel::DetectLocation
                    searchCityModelDetectLocationAndroidViewViewOnClickListener = (((mDetectLocationListener == null) ? (mDetectLocationListener = new OnClickListenerImpl()) : mDetectLocationListener).setValue(searchCityModel));
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                if (searchCityModel != null) {
                    // read SearchCityModel.isCitySelected
                    androidxDatabindingViewDataBindingSafeUnboxSearchCityModelIsCitySelected = searchCityModel.isCitySelected();
                }
                // read SearchCityModel.isCitySelected ? View.GONE : View.VISIBLE
                searchCityModelIsCitySelectedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSearchCityModelIsCitySelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if ((dirtyFlags & 0x241L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxSearchCityModelIsCitySelected) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read SearchCityModel.isCitySelected ? View.VISIBLE : View.GONE
                searchCityModelIsCitySelectedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSearchCityModelIsCitySelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x207L) != 0) {


                if (searchCityModel != null) {
                    // read SearchCityModel.SuggestedLocationListViewModel
                    searchCityModelSuggestedLocationListViewModel = searchCityModel.suggestedLocationListViewModel;
                }
                // Slot 2 follows whichever suggested list model the presenter holds now, and slot
                // 1 below follows its items, so a replaced list or new contents marks bit 0x4 or
                // 0x2.
                updateRegistration(2, searchCityModelSuggestedLocationListViewModel);


                if (searchCityModelSuggestedLocationListViewModel != null) {
                    // read SearchCityModel.SuggestedLocationListViewModel.items
                    searchCityModelSuggestedLocationListViewModelItems = searchCityModelSuggestedLocationListViewModel.items;
                    // read SearchCityModel.SuggestedLocationListViewModel.ItemView
                    searchCityModelSuggestedLocationListViewModelItemBinding = searchCityModelSuggestedLocationListViewModel.getItemView();
                }
                updateRegistration(1, searchCityModelSuggestedLocationListViewModelItems);
            }
            if ((dirtyFlags & 0x219L) != 0) {


                if (searchCityModel != null) {
                    // read SearchCityModel.listViewModel
                    searchCityModelListViewModel = searchCityModel.listViewModel;
                }
                // Same scheme as the suggested list, using slots 3 and 4 and bits 0x8 and 0x10.
                updateRegistration(3, searchCityModelListViewModel);


                if (searchCityModelListViewModel != null) {
                    // read SearchCityModel.listViewModel.items
                    searchCityModelListViewModelItems = searchCityModelListViewModel.items;
                    // read SearchCityModel.listViewModel.ItemView
                    searchCityModelListViewModelItemBinding = searchCityModelListViewModel.getItemView();
                }
                updateRegistration(4, searchCityModelListViewModelItems);
            }
            if ((dirtyFlags & 0x281L) != 0) {


                if (searchCityModel != null) {
                    // read SearchCityModel.Search
                    searchCityModelSearch = searchCityModel.getSearch();
                }


                // read ("No location found matching <b>\"") + (SearchCityModel.Search)
                searchCityModelNoLocationFoundMatchingCommaBSearchCityModelSearchB = ("No location found matching <b>\"") + (searchCityModelSearch);


                // read (("No location found matching <b>\"") + (SearchCityModel.Search)) + ("\"</b>")
                searchCityModelNoLocationFoundMatchingCommaBSearchCityModelSearchB = (searchCityModelNoLocationFoundMatchingCommaBSearchCityModelSearchB) + ("\"</b>");
            }
            if ((dirtyFlags & 0x381L) != 0) {

                if (searchCityModel != null) {
                    // read SearchCityModel.showError
                    androidxDatabindingViewDataBindingSafeUnboxSearchCityModelShowError = searchCityModel.isShowError();
                }
                if ((dirtyFlags & 0x381L) != 0) {
                    // Bit 0x800 is only a marker inside this pass: it asks the block below to read
                    // the search text, which matters only when the error is shown.
                    if (androidxDatabindingViewDataBindingSafeUnboxSearchCityModelShowError) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                if (searchCityModel != null) {
                    // read SearchCityModel.SelectedCityText
                    searchCityModelSelectedCityText = searchCityModel.getSelectedCityText();
                }
            }
        }

        // The search is read again here instead of reused from the 0x281 block, because that block
        // is skipped when only bit 0x100 (showError) changed.
        if ((dirtyFlags & 0x800L) != 0) {


            // read ((SearchCityModel.Search) != (null))
            // read SearchCityModel.Search
            if (searchCityModel != null) {
                androidxDatabindingViewDataBindingSafeUnboxSearchCityModelSearch = searchCityModel.getSearch();
            }


            // read SearchCityModel.Search.isEmpty()
            if (androidxDatabindingViewDataBindingSafeUnboxSearchCityModelSearch != null) {
                androidxDatabindingViewDataBindingSafeUnboxSearchCityModelSearchIsEmpty = androidxDatabindingViewDataBindingSafeUnboxSearchCityModelSearch.isEmpty();
            }
        }
        // Worked cases: showError false hides the view, and showError true with an empty search
        // also hides it. showError true with text shows it, and so does a null search, since
        // isEmpty then stays false.
        if ((dirtyFlags & 0x381L) != 0) {

            // the error text shows only while a non-empty search has no match
            if (androidxDatabindingViewDataBindingSafeUnboxSearchCityModelShowError) {
                androidxDatabindingViewDataBindingSafeUnboxSearchCityModelSearchIsEmptyShowErrorCommaREADSearchCityModelShowErrorGONE = !androidxDatabindingViewDataBindingSafeUnboxSearchCityModelSearchIsEmpty;
            } else {
                androidxDatabindingViewDataBindingSafeUnboxSearchCityModelSearchIsEmptyShowErrorCommaREADSearchCityModelShowErrorGONE = false;
            }
        }

        if ((dirtyFlags & 0x201L) != 0) {

            // These three depend only on the presenter itself, so they rerun on a new presenter or
            // a full rebind but not on property changes.
            this.autoDetectButton.setOnClickListener(searchCityModelDetectLocationAndroidViewViewOnClickListener);
            BindAdapterMethods.setOnTextChangeListener(this.mSearchField, searchCityModel);
            BindAdapterMethods.setMenu(this.toolbarContainer, androidxDatabindingViewDataBindingSafeUnboxSearchCityModelMenu, searchCityModel);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // Runs for bits 0x1, 0x80 and 0x200, so the field and the no-result message both
            // follow the presenter's current search value.
            TextViewBindingAdapter.setText(this.mSearchField, searchCityModelSearch);
            BindAdapterMethods.htmlText(this.mNoResultText, searchCityModelNoLocationFoundMatchingCommaBSearchCityModelSearchB);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Only under bit 0x200, so the two-way watcher, the linear layout managers and the
            // dividers are installed once per full invalidation rather than on each change.
            TextViewBindingAdapter.setTextWatcher(this.mSearchField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchTextAttrChanged);
            BindingRecyclerViewAdapters.setLayoutManager(this.mCityList, LayoutManagers.linear());
            BindAdapterMethods.setDivider(this.mCityList, getDrawableFromResource(this.mCityList, R.drawable.line_divider));
            BindingRecyclerViewAdapters.setLayoutManager(this.mSuggestedList, LayoutManagers.linear());
            BindAdapterMethods.setDivider(this.mSuggestedList, getDrawableFromResource(this.mSuggestedList, R.drawable.line_divider));
        }
        if ((dirtyFlags & 0x381L) != 0) {

            BindAdapterMethods.showHide(this.mNoResultText, androidxDatabindingViewDataBindingSafeUnboxSearchCityModelSearchIsEmptyShowErrorCommaREADSearchCityModelShowErrorGONE);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.mCityList.setVisibility(searchCityModelIsCitySelectedViewGONEViewVISIBLE);
            this.mSuggestedList.setVisibility(searchCityModelIsCitySelectedViewVISIBLEViewGONE);
            // The toolbar container receives the same flag that swaps the two lists.
            BindAdapterMethods.toggleSlideUpDown(this.toolbarContainer, androidxDatabindingViewDataBindingSafeUnboxSearchCityModelIsCitySelected);
        }
        if ((dirtyFlags & 0x219L) != 0) {

            // Passes the items and item binding read above, which stay null when the presenter or
            // its list model is null.
            BindingRecyclerViewAdapters.setAdapter(this.mCityList, searchCityModelListViewModelItemBinding, searchCityModelListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x207L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.mSuggestedList, searchCityModelSuggestedLocationListViewModelItemBinding, searchCityModelSuggestedLocationListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // The title follows bit 0x20, set by property id 195, as well as presenter changes and
            // full rebinds.
            BindAdapterMethods.setTitle(this.toolbarContainer, searchCityModelSelectedCityText);
        }
    }

    public static SearchCityView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload taking a component does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    public static SearchCityView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates search_city and creates its binding, which is cast here to this
        // class.
        return (SearchCityView) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.search_city, root, attachToRoot, bindingComponent);
    }

    public static SearchCityView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchCityView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated detached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.search_city, null, false), bindingComponent);
    }

    public static SearchCityView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchCityView bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout tag string is accepted; anything else,
        // including an untagged view, throws with the tag it found.
        if (!"layout/search_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchCityView(bindingComponent, view);
    }

    /**
     * Click listener that forwards to the presenter's DetectLocation; it is shared and retargeted
     * through setValue rather than rebuilt on each pass.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SearchCityPresenter value;

        public OnClickListenerImpl setValue(SearchCityPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller clear the button's listener in
            // one expression.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // When reached through executeBindings, value is non-null here, since setValue is only
            // called there with a non-null presenter.
            this.value.DetectLocation(arg0);
        }
    }
}
