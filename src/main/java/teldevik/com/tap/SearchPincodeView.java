/*
 * Binds the search_pincode layout to a SearchPincodePresenter. The presenter's search text,
 * placeholder, error message and suggestion list go into an edit text, an error label and a
 * RecyclerView, and edits to the two text views are written back to the presenter. Changes on the
 * presenter, its suggested-location list view model and that list's items arrive through
 * onFieldChange, which only sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose mask is hit. All static inflate and
 * bind paths end in the constructor.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.SearchPincodePresenter;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.SuggestedLocationListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class SearchPincodeView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final RelativeLayout rootLayout;
    private final MaterialEditText searchEditText;
    private final CustomFontTextView errorText;
    private final RecyclerView suggestionsList;
    public final CustomFontButton pincodeSearchButton;
    public final FrameLayout toolbarContainer;
    /**
     * Null until setSearchPincodeModel is called; every reader below checks for null before use.
     */
    private SearchPincodePresenter mSearchPincodeModel;
    /**
     * Copies the edit text's current text into the presenter's public search field. When no
     * presenter is set the text is dropped. It is attached as a text watcher only in the 0x20
     * setup block of executeBindings.
     */
    private InverseBindingListener searchEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String searchEditTextGetTextString = TextViewBindingAdapter.getTextString(searchEditText);
            SearchPincodePresenter searchPincodeModel = mSearchPincodeModel;
            boolean searchPincodeModelJavaLangObjectNull = (searchPincodeModel) != (null);
            if (searchPincodeModelJavaLangObjectNull) {

                searchPincodeModel.search = searchEditTextGetTextString;
            }
        }
    };
    /**
     * Same write-back for the error label, but through setErrorMessage rather than a field, so the
     * presenter can react to the new value.
     */
    private InverseBindingListener errorTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String errorTextGetTextString = TextViewBindingAdapter.getTextString(errorText);

            SearchPincodePresenter searchPincodeModel = mSearchPincodeModel;

            boolean searchPincodeModelJavaLangObjectNull = (searchPincodeModel) != (null);

            if (searchPincodeModelJavaLangObjectNull) {

                searchPincodeModel.setErrorMessage(errorTextGetTextString);
            }
        }
    };
    // Bit set of bindings that still need to be rebound
    private long mDirtyFlags = -1;

    /**
     * The 3 passed to super is the number of observable slots, matching localFieldId 0, 1 and 2 in
     * onFieldChange. The six mapped views are cast by index: 0 root, 1 toolbar, 2 edit text, 3
     * button, 4 error label, 5 list. Each tag is cleared after capture, and invalidateAll then
     * schedules the first full bind.
     */
    public SearchPincodeView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEditText = (MaterialEditText) bindings[2];
        this.searchEditText.setTag(null);
        this.errorText = (CustomFontTextView) bindings[4];
        this.errorText.setTag(null);
        this.suggestionsList = (RecyclerView) bindings[5];
        this.suggestionsList.setTag(null);
        this.pincodeSearchButton = (CustomFontButton) bindings[3];
        this.pincodeSearchButton.setTag(null);
        this.toolbarContainer = (FrameLayout) bindings[1];
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 0x20 is part of every mask tested in executeBindings,
            // so this single bit makes every block run, including the one-time watcher and list
            // setup.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including one set by a change that arrived after the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 191 is accepted; any other id returns false and leaves this binding untouched.
        if (191 == variableId) {
            setSearchPincodeModel((SearchPincodePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchPincodeModel(SearchPincodePresenter SearchPincodeModel) {
        // Moves the slot-2 listener onto the new presenter so its later changes reach
        // onModelChange. Bit 0x4 then refreshes every presenter-derived view, but not the
        // 0x20-only setup block.
        updateRegistration(2, SearchPincodeModel);
        this.mSearchPincodeModel = SearchPincodeModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports the same id 191 that setVariable routes here.
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    public SearchPincodePresenter getSearchPincodeModel() {
        return mSearchPincodeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls: 0 the items list, 1 the list view
        // model, 2 the presenter. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onItemsChange((ObservableArrayList<SuggestedLocationViewModel>) object, fieldId);
            case 1:
                return onSuggestedLocationListViewModelChange((SuggestedLocationListViewModel) object, fieldId);
            case 2:
                return onModelChange((SearchPincodePresenter) object, fieldId);
        }
        return false;
    }

    private boolean onItemsChange(ObservableArrayList<SuggestedLocationViewModel> items, int fieldId) {
        // Only fieldId 0 is handled, marking bit 0x1, which falls under the 0x27 adapter mask.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSuggestedLocationListViewModelChange(SuggestedLocationListViewModel suggestedLocationListViewModel, int fieldId) {
        // Bit 0x2 also falls under the 0x27 mask, so a change here rebinds the RecyclerView
        // adapter.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelChange(SearchPincodePresenter model, int fieldId) {
        // fieldId 0 marks the whole presenter (0x4). 165 marks 0x8, which only the placeholder
        // mask 0x2c contains. 61 marks 0x10, which only the error mask 0x34 contains. Any other
        // field is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 61) {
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
        // Takes a snapshot of the bits and zeroes them under the lock. A change that lands while
        // views are being set raises fresh bits and another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int errorMessageJavaLangObjectEmptyStringErrorMessage8 = 0;
        java.lang.String searchPincodeModelSearch = null;
        java.lang.String searchPincodeModelPlaceholder = null;
        ItemBinding suggestedLocationListViewModelItemView = null;
        android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel> suggestedLocationListViewModelItems = null;
        boolean errorMessageJavaLangObjectEmptyStringErrorMessageJavaLangBooleanFalse = false;
        teldevik.com.tap.orderonline.viewmodels.list.SuggestedLocationListViewModel suggestedLocationListViewModel = null;
        java.lang.String errorMessage = null;
        teldevik.com.tap.orderonline.presentor.SearchPincodePresenter searchPincodeModel = mSearchPincodeModel;
        int errorMessageJavaLangObjectEmptyStringErrorMessage8errorMessageJavaLangObjectNullLevelJavaLangObjectZero1 = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x34 is 0x20, 0x10 or 0x4: a full bind, the field-61 change, or a new presenter.
            if ((dirtyFlags & 0x34L) != 0) {
                // read searchPincodeModel.errorMessage
                errorMessage = ((searchPincodeModel != null) ? searchPincodeModel.getErrorMessage() : null);


                // read "".equals(errorMessage)
                errorMessageJavaLangObjectEmptyStringErrorMessageJavaLangBooleanFalse = ("".equals(errorMessage));
                if ((dirtyFlags & 0x34L) != 0) {
                    // Only an empty string counts as no error. With errorMessage "" the list is
                    // VISIBLE and the label GONE. With null or "Invalid" the equals test is false,
                    // so the label is VISIBLE and the list GONE.
                    if (errorMessageJavaLangObjectEmptyStringErrorMessageJavaLangBooleanFalse) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }


                // read "".equals(errorMessage) ? View.VISIBLE : View.GONE
                errorMessageJavaLangObjectEmptyStringErrorMessage8 = ((errorMessageJavaLangObjectEmptyStringErrorMessageJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
                // read "".equals(errorMessage) ? View.GONE : View.VISIBLE
                errorMessageJavaLangObjectEmptyStringErrorMessage8errorMessageJavaLangObjectNullLevelJavaLangObjectZero1 = ((errorMessageJavaLangObjectEmptyStringErrorMessageJavaLangBooleanFalse) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x24 is a full bind or a new presenter; search text and the click listener depend
            // only on these.
            if ((dirtyFlags & 0x24L) != 0) {

                if (searchPincodeModel != null) {
                    // read searchPincodeModel.search
                    searchPincodeModelSearch = searchPincodeModel.search;
                }
            }
            // 0x2c adds the field-165 bit 0x8 to the 0x24 cases.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (searchPincodeModel != null) {
                    // read searchPincodeModel.getPlaceholder()
                    searchPincodeModelPlaceholder = searchPincodeModel.getPlaceholder();
                }
            }
            // 0x27 covers a new presenter, a new list view model or a changed items list.
            if ((dirtyFlags & 0x27L) != 0) {


                    // read searchPincodeModel.suggestedLocationListViewModel
                    suggestedLocationListViewModel = ((searchPincodeModel != null) ? searchPincodeModel.suggestedLocationListViewModel : null);
                    // Re-points slot 1 at whichever list view model the presenter holds now, so
                    // swapping it moves the listener.
                    updateRegistration(1, suggestedLocationListViewModel);


                    if (suggestedLocationListViewModel != null) {
                        // read suggestedLocationListViewModel.items
                        suggestedLocationListViewModelItems = suggestedLocationListViewModel.items;
                        // read suggestedLocationListViewModel.itemView
                        suggestedLocationListViewModelItemView = suggestedLocationListViewModel.getItemView();
                    }

                // Runs even when the list view model is null, so slot 0 then follows a null items
                // list.
                updateRegistration(0, suggestedLocationListViewModelItems);
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.searchEditText.setHint(searchPincodeModelPlaceholder);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.searchEditText, searchPincodeModelSearch);
            // The presenter is used directly as the button's click listener, so it must implement
            // View.OnClickListener; the cast fails otherwise.
            this.pincodeSearchButton.setOnClickListener(((teldevik.com.tap.orderonline.presentor.SearchPincodePresenter) searchPincodeModel));
        }
        // Setup that is only needed once per full bind: text watchers for the two-way text, a
        // linear layout manager, the line_divider drawable and the toolbar toggle.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchEditTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.errorText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, errorTextChanged);
            BindingRecyclerViewAdapters.setLayoutManager(this.suggestionsList, LayoutManagers.linear());
            BindAdapterMethods.setDivider(this.suggestionsList, getDrawableFromResource(this.suggestionsList, R.drawable.line_divider));
            BindAdapterMethods.toggleSlideUpDown(this.toolbarContainer, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.errorText, errorMessage);
            // The label takes the GONE/VISIBLE value and the list takes the opposite one, so they
            // are never both shown.
            this.errorText.setVisibility(errorMessageJavaLangObjectEmptyStringErrorMessage8errorMessageJavaLangObjectNullLevelJavaLangObjectZero1);
            this.suggestionsList.setVisibility(errorMessageJavaLangObjectEmptyStringErrorMessage8);
        }
        if ((dirtyFlags & 0x27L) != 0) {


            // Item binding and items may both be null when no list view model is present.
            BindingRecyclerViewAdapters.setAdapter(this.suggestionsList, suggestedLocationListViewModelItemView, suggestedLocationListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    //inflate
    public static SearchPincodeView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and passes the parent and attach flag on to the
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates R.layout.search_pincode and returns the matching binding.
     */
    public static SearchPincodeView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SearchPincodeView) DataBindingUtil.
                <SearchPincodeView>inflate(inflater, R.layout.search_pincode, root, attachToRoot, bindingComponent);
    }

    public static SearchPincodeView inflate(LayoutInflater inflater) {
        // Inflates with no parent; layout params from a parent are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchPincodeView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind, so the root's tag is checked.
        return bind(inflater.inflate(R.layout.search_pincode, null, false), bindingComponent);
    }

    //bind
    public static SearchPincodeView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchPincodeView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/search_pincode_0". Any other view, including one
        // from a different layout, throws a RuntimeException that includes the tag found.
        if (!"layout/search_pincode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchPincodeView(bindingComponent, view);
    }
}
