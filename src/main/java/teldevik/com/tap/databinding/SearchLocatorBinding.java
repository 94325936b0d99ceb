/*
 * Drives a location search screen made of a no-match message line and a recycler view listing the
 * results. The presenter is observed in slot 2, its list view model in slot 1 and that model's
 * items in slot 0. Each change callback sets a bit in a shared dirty mask, and executeBindings
 * turns a snapshot of that mask into view updates. While binding, it also adds branch bits to its
 * local copy of the mask, so the search text and item emptiness are read only when an earlier
 * condition makes them matter. Instances come from inflate or bind.
 */
package teldevik.com.tap.databinding;

import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.orderonline.presentor.SearchLocatorPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CityListViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SearchLocatorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView1;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView2;
    // variables
    @Nullable
    private teldevik.com.tap.orderonline.presentor.SearchLocatorPresenter mSearchLocatorModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public SearchLocatorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three observed slots: 0 items list, 1 list view model, 2 presenter.
        // mapBindings yields the root, the message text view and the recycler view at indexes 0 to
        // 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x20 alone is a full refresh. It lies inside every test mask in
                // executeBindings (0x3f, 0x27, 0x2c, 0x20), so all values are re-read and the
                // one-time recycler setup runs.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other returns false.
        if (190 == variableId) {
            setSearchLocatorModel((teldevik.com.tap.orderonline.presentor.SearchLocatorPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchLocatorModel(@Nullable teldevik.com.tap.orderonline.presentor.SearchLocatorPresenter SearchLocatorModel) {
        // Registering slot 2 routes the presenter's property changes to
        // onChangeSearchLocatorModel. Slots 1 and 0 are registered later, inside executeBindings,
        // once the list view model and items are read from the presenter.
        updateRegistration(2, SearchLocatorModel);
        this.mSearchLocatorModel = SearchLocatorModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.orderonline.presentor.SearchLocatorPresenter getSearchLocatorModel() {
        return mSearchLocatorModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unrecognised slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeListViewModelItems((ObservableArrayList<CityViewModel>) object, fieldId);
            case 1 :
                return onChangeListViewModel((teldevik.com.tap.orderonline.viewmodels.list.CityListViewModel) object, fieldId);
            case 2 :
                return onChangeSearchLocatorModel((teldevik.com.tap.orderonline.presentor.SearchLocatorPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewModelItems(ObservableArrayList<CityViewModel> ListViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModel(teldevik.com.tap.orderonline.viewmodels.list.CityListViewModel ListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchLocatorModel(teldevik.com.tap.orderonline.presentor.SearchLocatorPresenter SearchLocatorModel, int fieldId) {
        // Field 0 (whole presenter) marks 0x4, 187 marks 0x8, 96 marks 0x10, and 94 marks 0x2, the
        // same bit the list view model uses, so the list and adapter are rebuilt. For example,
        // field 187 gives 0x8, which hits the 0x2c and 0x3f masks: it refreshes the message text
        // and its visibility but not the adapter, since 0x8 & 0x27 is 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 94) {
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
        // The mask is copied and cleared under the lock, so changes arriving mid-pass set new bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = false;
        ObservableArrayList<CityViewModel> listViewModelItems = null;
        CityListViewModel listViewModel = null;
        java.lang.String htmlText = null;
        ItemBinding listViewModelItemView = null;
        boolean searchIsEmpty = false;
        boolean listViewModelIsEmpty = false;
        boolean listViewModelIsEmptyLoadingNoMatch = false;
        SearchLocatorPresenter searchLocatorModel = mSearchLocatorModel;
        boolean notLoadingWithSearch = false;
        java.lang.String searchLocatorModelSearch = null;
        boolean searchNotEmpty = false;
        boolean searchLocatorModelIsLoadingNegate = false;

        // 0x3f covers every bit set from outside, so the loading state is read on every pass; a
        // null presenter counts as not loading.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (searchLocatorModel != null) {
                    // read isLoading
                    isLoading = searchLocatorModel.isLoading();
                }
                // read !isLoading
                searchLocatorModelIsLoadingNegate = !isLoading;
            if((dirtyFlags & 0x3fL) != 0) {
                // Bits 0x200 and 0x100 exist only in this local copy. 0x200 marks the not-loading
                // branch, where the search text is needed, and 0x100 is not tested further.
                if(searchLocatorModelIsLoadingNegate) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // 0x27 means items changed, list view model changed, presenter replaced or full
            // refresh. Re-registering slots 1 and 0 against whatever is read now moves observation
            // onto a replaced list view model and its items.
            if((dirtyFlags & 0x27L) != 0) {

                if (searchLocatorModel != null) {
                    // read listViewModel
                    listViewModel = searchLocatorModel.getListViewModel();
                }
                updateRegistration(1, listViewModel);

                if (listViewModel != null) {
                    // read listViewModel.items
                    listViewModelItems = listViewModel.items;
                    // read listViewModel.itemView
                    listViewModelItemView = listViewModel.getItemView();
                }
                updateRegistration(0, listViewModelItems);
            }
            if((dirtyFlags & 0x2cL) != 0) {

                if (searchLocatorModel != null) {
                    // read search
                    searchLocatorModelSearch = searchLocatorModel.getSearch();
                }
                // String concatenation turns a null search into the text "null" inside the
                // message. A search of "ab" puts ab in bold quotes.
                htmlText = "No location found matching  <b>\"" + searchLocatorModelSearch + "\"</b>";
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (searchLocatorModel != null) {
                    // read search
                    searchLocatorModelSearch = searchLocatorModel.getSearch();
                }

                // A null search leaves searchIsEmpty false, so it counts as a non-empty search.
                if (searchLocatorModelSearch != null) {
                    // read search.isEmpty
                    searchIsEmpty = searchLocatorModelSearch.isEmpty();
                }
                // read !search.isEmpty
                searchNotEmpty = !searchIsEmpty;
        }
        // notLoadingWithSearch is true only when not loading and the search is non-empty. For
        // example, isLoading false with search "ab" gives true, while isLoading true gives false
        // whatever the search. 0x80 then marks the branch where item emptiness must be read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // read !isLoading ? !search.isEmpty : false
            notLoadingWithSearch = searchLocatorModelIsLoadingNegate ? searchNotEmpty : false;
            if((dirtyFlags & 0x3fL) != 0) {
                if(notLoadingWithSearch) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The list view model may not have been read above, for example when only bit 0x10 is set,
        // so it is read and registered again here.
        if ((dirtyFlags & 0x80L) != 0) {

                if (searchLocatorModel != null) {
                    // read listViewModel
                    listViewModel = searchLocatorModel.getListViewModel();
                }
                updateRegistration(1, listViewModel);

                if (listViewModel != null) {
                    // read listViewModel.items
                    listViewModelItems = listViewModel.items;
                }
                updateRegistration(0, listViewModelItems);

                // Null items leave listViewModelIsEmpty false, which keeps the message hidden.
                if (listViewModelItems != null) {
                    // read listViewModel.items.isEmpty
                    listViewModelIsEmpty = listViewModelItems.isEmpty();
                }
        }
        // The message is shown only when not loading, the search is non-empty and the list is
        // empty. For example, loading false, search "ab" and zero items give true, while the same
        // with one item gives false.
        if ((dirtyFlags & 0x3fL) != 0) {

            // read !isLoading && !search.isEmpty ? listViewModel.items.isEmpty : false
            listViewModelIsEmptyLoadingNoMatch = notLoadingWithSearch ? listViewModelIsEmpty : false;
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.htmlText(this.mboundView1, htmlText);
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView1, listViewModelIsEmptyLoadingNoMatch);
        }
        // Only a full refresh sets 0x20, so the linear layout manager and the divider drawable are
        // applied once per invalidateAll and not on data changes.
        if ((dirtyFlags & 0x20L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, teldevik.com.tap.commons.Views.LayoutManagers.linear());
            teldevik.com.tap.commons.util.BindAdapterMethods.setDivider(this.mboundView2, getDrawableFromResource(this.mboundView2, R.drawable.line_divider));
        }
        // The adapter receives the current item binding and items list, with no custom adapter,
        // item ids or view holder factory passed. A null list view model leaves both as null.
        if ((dirtyFlags & 0x27L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, listViewModelItemView, listViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    @NonNull
    public static SearchLocatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchLocatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SearchLocatorBinding>inflate(inflater, R.layout.search_locator, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchLocatorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchLocatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.search_locator, null, false), bindingComponent);
    }
    @NonNull
    public static SearchLocatorBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchLocatorBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/search_locator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchLocatorBinding(bindingComponent, view);
    }
}
