/*
 * Binds the address-choosing screen's layout to a ChooseAddressPresenter. It feeds two vertical
 * RecyclerViews from the presenter's listViewModel and listViewModelOthers, and also drives a
 * heading, a next button and an included error view. Setting the presenter, or any change to an
 * observed list or property, sets bits in mDirtyFlags. executeBindings later reads and clears
 * those bits and refreshes only the views whose masks overlap them. The heading shows only when
 * not loading and the other list has items, and the error view shows only when not loading and
 * both lists are empty.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.ChooseAddressPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.AddressListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ChooseAddressFragmentView extends ViewDataBinding {

    /**
     * Seven views are tracked; index 1 (the FrameLayout) hosts the included error_layout, which
     * lands at binding index 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView chooseAddressRv;
    public final RecyclerView container2;
    public final CustomFontTextView heading;
    public final CustomFontButton next;
    private final CustomErrorView errorLayout;
    private final RelativeLayout rootLayout;
    private final FrameLayout frameLayout;
    /**
     * Bit layout: 1 others list model, 2 main list model, 4 others items, 8 presenter, 16 main
     * items, 32 presenter field 96, 64 full refresh. Bits 128 and above are set only inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private ChooseAddressPresenter mChooseAddressModel;
    private OnClickListenerImpl setChooseAddressModelNextAndroidViewViewOnClickListener;

    static {
        sIncludes.setIncludes(1, new String[]{"error_layout"}, new int[]{6}, new int[]{R.layout.error_layout});
        sViewsWithIds = null;
    }

    public ChooseAddressFragmentView(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots (local field ids 0 to 4) that updateRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chooseAddressRv = (RecyclerView) bindings[2];
        // Clearing the tags the layout inflater put on each bound view leaves only the root tag,
        // which setRootTag then sets.
        this.chooseAddressRv.setTag((Object) null);
        this.container2 = (RecyclerView) bindings[4];
        this.container2.setTag((Object) null);
        this.heading = (CustomFontTextView) bindings[3];
        this.heading.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag((Object) null);
        this.errorLayout = (CustomErrorView) bindings[6];
        // Registers the included error binding as a child, so it is invalidated and executed
        // together with this one.
        this.setContainedBinding(this.errorLayout);
        this.next = (CustomFontButton) bindings[5];
        this.next.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ChooseAddressFragmentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseAddressFragmentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChooseAddressFragmentView) DataBindingUtil.inflate(inflater, R.layout.fragment_choose_address, root, attachToRoot, bindingComponent);
    }

    /**
     * Overwrites rather than ORs the flags with 64, the one bit that covers every mask in
     * executeBindings and also triggers the one-time RecyclerView and error-view setup.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        this.errorLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending work exists while any own flag is set; otherwise the included error binding decides.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.errorLayout.hasPendingBindings();
    }

    /**
     * Only variable id 37 is accepted; any other id returns false so the caller knows it was not
     * applied.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            this.setChooseAddressModel((ChooseAddressPresenter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setChooseAddressModel(final ChooseAddressPresenter chooseAddressModel) {
        // Slot 3 observes the presenter, so its property changes arrive in onFieldChange as
        // localFieldId 3; passing null drops any previous listener.
        this.updateRegistration(3, chooseAddressModel);
        this.mChooseAddressModel = chooseAddressModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    public ChooseAddressPresenter getChooseAddressModel() {
        return this.mChooseAddressModel;
    }

    /**
     * Maps each registered slot to its dirty bit; a true result makes the base class schedule a
     * rebind, while false ignores the change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeChooseAddressModelListViewModelOthers((AddressListViewModel) object, fieldId);
            case 1:
                return this.onChangeChooseAddressModelListViewModel((AddressListViewModel) object, fieldId);
            case 2:
                return this.onChangeChooseAddressModelListViewModelOthersItems((ObservableArrayList) object, fieldId);
            case 3:
                return this.onChangeChooseAddressModel((ChooseAddressPresenter) object, fieldId);
            case 4:
                return this.onChangeChooseAddressModelListViewModelItems((ObservableArrayList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChooseAddressModelListViewModelOthers(AddressListViewModel ChooseAddressModelListViewModelOthers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChooseAddressModelListViewModel(AddressListViewModel ChooseAddressModelListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChooseAddressModelListViewModelOthersItems(ObservableArrayList<AddressViewModel> ChooseAddressModelListViewModelOthersItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 means every property changed and re-marks the whole presenter (bit 8). Field id
     * 96 sets only bit 32, which the heading and error masks (109 and 127) include but the adapter
     * masks do not.
     */
    private boolean onChangeChooseAddressModel(ChooseAddressPresenter ChooseAddressModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 96) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChooseAddressModelListViewModelItems(ObservableArrayList<AddressViewModel> ChooseAddressModelListViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so changes that arrive during binding set new
     * bits and cause another pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AddressListViewModel chooseAddressModelListViewModelOthers = null;
        boolean showError = false;
        boolean chooseAddressModelIsShowMyAddresses = false;
        boolean bothListsEmpty = false;
        AddressListViewModel chooseAddressModelListViewModel = null;
        boolean listViewModelItemsIsEmpty = false;
        ItemBinding chooseAddressModelListViewModelItemView = null;
        boolean listViewModelOthersIsEmpty = false;
        boolean listViewModelOthersIsNotEmpty = false;
        boolean showHeading = false;
        ObservableArrayList<AddressViewModel> chooseAddressModelListViewModelOthersItems = null;
        ItemBinding chooseAddressModelListViewModelOthersItemView = null;
        ChooseAddressPresenter chooseAddressModel = this.mChooseAddressModel;
        View.OnClickListener nextOnClickListener = null;
        ObservableArrayList<AddressViewModel> chooseAddressModelListViewModelItems = null;
        boolean notLoading = false;
        int listViewModelItemsSize = 0;
        boolean chooseAddressModelIsLoading = false;
        int listViewModelOthersItemsSize = 0;
        boolean showNext = false;

        // Masks per view: 77 (1, 4, 8, 64) for the others list, 72 (8, 64) for the next button, 90
        // (2, 8, 16, 64) for the main list, 109 (1, 4, 8, 32, 64) for the heading and 127 for the
        // error view. For example, dirtyFlags 16 refreshes the main list and error view but not
        // the heading.
        if ((dirtyFlags & 127L) != 0L) {

            if ((dirtyFlags & 77L) != 0L) {
                if (chooseAddressModel != null) {
                    chooseAddressModelListViewModelOthers = chooseAddressModel.listViewModelOthers;
                }
                // Re-registering with the current objects moves listeners off replaced list
                // models; a null model clears the slot.
                this.updateRegistration(0, chooseAddressModelListViewModelOthers);
                if (chooseAddressModelListViewModelOthers != null) {
                    chooseAddressModelListViewModelOthersItems = chooseAddressModelListViewModelOthers.items;
                    chooseAddressModelListViewModelOthersItemView = chooseAddressModelListViewModelOthers.getItemView();
                }
                this.updateRegistration(2, chooseAddressModelListViewModelOthersItems);
            }

            if ((dirtyFlags & 72L) != 0L) {
                if (chooseAddressModel != null) {
                    chooseAddressModelIsShowMyAddresses = chooseAddressModel.isShowMyAddresses;
                    OnClickListenerImpl listenerImpl;
                    if (this.setChooseAddressModelNextAndroidViewViewOnClickListener == null) {
                        listenerImpl = new OnClickListenerImpl();
                        this.setChooseAddressModelNextAndroidViewViewOnClickListener = listenerImpl;
                    } else {
                        listenerImpl = this.setChooseAddressModelNextAndroidViewViewOnClickListener;
                    }
                    // One listener object is kept and retargeted; with a null presenter this block
                    // is skipped, so the button gets a null listener.
                    nextOnClickListener = listenerImpl.setValue(chooseAddressModel);
                }
                // The next button is shown exactly when the presenter does not ask to show its own
                // addresses; with no presenter it is shown.
                showNext = !chooseAddressModelIsShowMyAddresses;
            }

            if ((dirtyFlags & 90L) != 0L) {
                if (chooseAddressModel != null) {
                    chooseAddressModelListViewModel = chooseAddressModel.listViewModel;
                }
                this.updateRegistration(1, chooseAddressModelListViewModel);
                if (chooseAddressModelListViewModel != null) {
                    chooseAddressModelListViewModelItemView = chooseAddressModelListViewModel.getItemView();
                    chooseAddressModelListViewModelItems = chooseAddressModelListViewModel.items;
                }
                this.updateRegistration(4, chooseAddressModelListViewModelItems);
            }

            if (chooseAddressModel != null) {
                // isLoading() is read on every pass that has any of the low seven bits, because
                // both derived visibilities depend on it.
                chooseAddressModelIsLoading = chooseAddressModel.isLoading();
            }
            notLoading = !chooseAddressModelIsLoading;

            // Bits 128..4096 mark which branch of the loading check the list sizes are needed for
            if ((dirtyFlags & 127L) != 0L) {
                // When not loading, bit 256 requests the others-list size for the error check;
                // when loading, 128 records that no size is needed.
                if (notLoading) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            if ((dirtyFlags & 109L) != 0L) {
                // Likewise 4096 requests the others-list size for the heading check, and 2048
                // records that it is not needed.
                if (notLoading) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
        }

        // 4352 is 256 or 4096, so list sizes are read only when not loading. During loading both
        // lists are left unread and their derived flags stay false.
        if ((dirtyFlags & 4352L) != 0L) {
            if (chooseAddressModel != null) {
                chooseAddressModelListViewModelOthers = chooseAddressModel.listViewModelOthers;
            }
            this.updateRegistration(0, chooseAddressModelListViewModelOthers);
            if (chooseAddressModelListViewModelOthers != null) {
                chooseAddressModelListViewModelOthersItems = chooseAddressModelListViewModelOthers.items;
            }
            this.updateRegistration(2, chooseAddressModelListViewModelOthersItems);
            if (chooseAddressModelListViewModelOthersItems != null) {
                listViewModelOthersItemsSize = chooseAddressModelListViewModelOthersItems.size();
            }

            // Bit 1024 marks that the others list is empty, so the main list's size must be read
            // next; 512 marks that it is not.
            if ((dirtyFlags & 256L) != 0L) {
                listViewModelOthersIsEmpty = listViewModelOthersItemsSize == 0;
                if ((dirtyFlags & 256L) != 0L) {
                    if (listViewModelOthersIsEmpty) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
            }

            if ((dirtyFlags & 4096L) != 0L) {
                listViewModelOthersIsNotEmpty = listViewModelOthersItemsSize != 0;
            }
        }

        if ((dirtyFlags & 109L) != 0L) {
            // Example: not loading with 3 other addresses gives 4096, a size of 3 and a visible
            // heading. While loading, 4096 is never set, so the heading hides.
            showHeading = notLoading ? listViewModelOthersIsNotEmpty : false;
        }

        // The main list's size is read only when the others list is already empty, since otherwise
        // bothListsEmpty cannot be true.
        if ((dirtyFlags & 1024L) != 0L) {
            if (chooseAddressModel != null) {
                chooseAddressModelListViewModel = chooseAddressModel.listViewModel;
            }
            this.updateRegistration(1, chooseAddressModelListViewModel);
            if (chooseAddressModelListViewModel != null) {
                chooseAddressModelListViewModelItems = chooseAddressModelListViewModel.items;
            }
            this.updateRegistration(4, chooseAddressModelListViewModelItems);
            if (chooseAddressModelListViewModelItems != null) {
                listViewModelItemsSize = chooseAddressModelListViewModelItems.size();
            }
            listViewModelItemsIsEmpty = listViewModelItemsSize == 0;
        }

        if ((dirtyFlags & 256L) != 0L) {
            // Example: not loading, others size 0, main size 0 gives 256 and 1024, so both empty
            // checks are true and the error view shows. A main size of 2 keeps it hidden.
            bothListsEmpty = listViewModelOthersIsEmpty ? listViewModelItemsIsEmpty : false;
        }

        if ((dirtyFlags & 127L) != 0L) {
            showError = notLoading ? bothListsEmpty : false;
        }

        // Runs only after invalidateAll: both lists get linear layout managers and the same
        // spacing divider, and the error view gets its empty-address icon, title and message.
        if ((dirtyFlags & 64L) != 0L) {
            BindingRecyclerViewAdapters.setLayoutManager(this.chooseAddressRv, LayoutManagers.linear());
            BindAdapterMethods.marginDivider(this.chooseAddressRv, this.chooseAddressRv.getResources().getInteger(R.integer.recylerview_spacing), (Integer) null, (Integer) null, (Integer) null, (Integer) null);
            BindingRecyclerViewAdapters.setLayoutManager(this.container2, LayoutManagers.linear());
            BindAdapterMethods.marginDivider(this.container2, this.container2.getResources().getInteger(R.integer.recylerview_spacing), (Integer) null, (Integer) null, (Integer) null, (Integer) null);
            this.errorLayout.setErrorIcon(this.getDrawableFromResource(this.getRoot(), R.drawable.ic_emptyadress));
            this.errorLayout.setErrorMessageModel(this.getRoot().getResources().getString(R.string.empty_address_message));
            this.errorLayout.setErrorTitleModel(this.getRoot().getResources().getString(R.string.empty_address_title));
        }

        if ((dirtyFlags & 90L) != 0L) {
            // Passing a new list instance rebinds the adapter, and observable item changes also
            // set bit 16 through slot 4.
            BindingRecyclerViewAdapters.setAdapter(this.chooseAddressRv, chooseAddressModelListViewModelItemView, chooseAddressModelListViewModelItems, null, null, null);
        }

        if ((dirtyFlags & 77L) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(this.container2, chooseAddressModelListViewModelOthersItemView, chooseAddressModelListViewModelOthersItems, null, null, null);
        }

        if ((dirtyFlags & 109L) != 0L) {
            BindAdapterMethods.showHide(this.heading, showHeading);
        }

        if ((dirtyFlags & 127L) != 0L) {
            this.errorLayout.setShowError(showError);
        }

        if ((dirtyFlags & 72L) != 0L) {
            this.next.setOnClickListener(nextOnClickListener);
            BindAdapterMethods.showHide(this.next, showNext);
        }

        // Runs the included error binding after its inputs are set, so it shows the values from
        // this pass.
        this.executeBindingsOn(this.errorLayout);
    }

    public static ChooseAddressFragmentView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseAddressFragmentView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is not attached anywhere. bind then checks that
        // the root carries this layout's tag.
        return bind(inflater.inflate(R.layout.fragment_choose_address, (ViewGroup) null, false), bindingComponent);
    }

    public static ChooseAddressFragmentView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseAddressFragmentView bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout's variant 0; any other view fails here rather than
        // with a cast error on a missing child.
        if (!"layout/fragment_choose_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ChooseAddressFragmentView(bindingComponent, view);
        }
    }

    /**
     * Reused across rebinds and pointed at the current presenter, so clicks always reach the
     * latest one.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ChooseAddressPresenter value;

        public OnClickListenerImpl setValue(ChooseAddressPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the button end up with no listener instead
            // of one that would call a method on null.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.Next(view);
        }
    }
}
