/*
 * Binds a pickup screen layout to a PickupPresenter. The layout has a button and a RecyclerView:
 * the button shows either the selected city name or a choose-location string and forwards clicks
 * to the presenter. The RecyclerView is filled from the presenter's outlet list view model.
 * Setters and observable change callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later snapshots and clears those bits and updates just the views whose masks
 * match. Three observable slots are tracked: the item list (0), the presenter (1) and the list
 * view model (2), with slots 0 and 2 re-registered whenever the list side is rebound.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.PickupPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.OutletListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class PickupView extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CustomFontButton chooseLocation;
    @NonNull
    private final LinearLayout boundLinearLayout;
    @NonNull
    private final RecyclerView boundRecyclerView;
    @Nullable
    private final View.OnClickListener mChooseLocationClickListener;
    /**
     * Bit meanings: 1 item list changed, 2 presenter replaced or fully changed, 4 list view model
     * changed, 8 and 16 presenter fields 40 and 194 changed, 32 everything; 64 and 128 are only
     * ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private PickupPresenter mPickupModel;

    public PickupView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Collects 3 views by layout index: the root at 0, the button at 1 and the list at 2;
        // their tags are then cleared once they are held in fields.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.chooseLocation = (CustomFontButton) bindings[1];
        this.chooseLocation.setTag(null);
        this.boundLinearLayout = (LinearLayout) bindings[0];
        this.boundLinearLayout.setTag(null);
        this.boundRecyclerView = (RecyclerView) bindings[2];
        this.boundRecyclerView.setTag(null);
        setRootTag(root);
        // The id 1 given here comes back as sourceId in _internalCallbackOnClick.
        this.mChooseLocationClickListener = new OnClickListener(this, 1);
        // Makes the first executeBindings run the one-time setup guarded by bit 32.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 32 alone is enough because mask 63 and both sub-masks 58 and 39 in
            // executeBindings include 32.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 163 is the variable id this binding treats as the pickup model; any other id is
            // refused with false.
            case 163:
                setPickupModel((PickupPresenter) variable);
                return true;
            default:
                return false;
        }
    }

    public void setPickupModel(@Nullable PickupPresenter PickupModel) {
        // Moves slot 1's observer from the old presenter to the new one, so later property changes
        // reach onChangePickupModel.
        updateRegistration(1, PickupModel);
        this.mPickupModel = PickupModel;
        synchronized (this) {
            // Bit 2 lies in both mask 58 and mask 39, so a new presenter refreshes the button text
            // and the list adapter.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Nullable
    public PickupPresenter getPickupModel() {
        return this.mPickupModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePickupModelListViewModelItems((ObservableArrayList) object, fieldId);
            case 1:
                return onChangePickupModel((PickupPresenter) object, fieldId);
            case 2:
                return onChangePickupModelListViewModel((OutletListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePickupModelListViewModelItems(ObservableArrayList<OutletViewModel> observableArrayList, int fieldId) {
        // Only fieldId 0 marks the list dirty; returning false tells the caller no rebind is
        // needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangePickupModel(PickupPresenter PickupModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else if (fieldId == 40) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else if (fieldId != 194) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
        }
        return true;
    }

    private boolean onChangePickupModelListViewModel(OutletListViewModel listViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so changes arriving during binding set fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String pickupModelSelectedCityName = null;
        ObservableArrayList<OutletViewModel> pickupModelListViewModelItems = null;
        String pickupModelChooseLocationChooseLocation = null;
        PickupPresenter pickupModel = this.mPickupModel;
        boolean pickupModelCitySelected = false;
        ItemBinding<OutletViewModel> pickupModelListViewModelItemView = null;
        OutletListViewModel pickupModelListViewModel = null;
        if ((63 & dirtyFlags) != 0) {
            if ((58 & dirtyFlags) != 0) {
                // With no presenter, pickupModelCitySelected stays false and the button falls back
                // to the choose-location string.
                if (pickupModel != null) {
                    pickupModelCitySelected = pickupModel.isCitySelected();
                }
                if ((58 & dirtyFlags) != 0) {
                    // Bit 128 on the local copy marks that the city name must be read below; 64
                    // marks the string-resource branch.
                    if (pickupModelCitySelected) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
            }
            if ((39 & dirtyFlags) != 0) {
                if (pickupModel != null) {
                    pickupModelListViewModel = pickupModel.listViewModel;
                }
                // Registering even a null list view model drops the observer from the previous
                // one.
                updateRegistration(2, pickupModelListViewModel);
                if (pickupModelListViewModel != null) {
                    pickupModelListViewModelItems = pickupModelListViewModel.items;
                    pickupModelListViewModelItemView = pickupModelListViewModel.getItemView();
                }
                updateRegistration(0, pickupModelListViewModelItems);
            }
        }
        // The city name is read only when a city is selected, so getSelectedCityName is not called
        // otherwise.
        if ((dirtyFlags & 128) != 0 && pickupModel != null) {
            pickupModelSelectedCityName = pickupModel.getSelectedCityName();
        }
        if ((58 & dirtyFlags) != 0) {
            if (pickupModelCitySelected) {
                pickupModelChooseLocationChooseLocation = pickupModelSelectedCityName;
            } else {
                pickupModelChooseLocationChooseLocation = this.chooseLocation.getResources().getString(R.string.choose_location);
            }
        }
        // One-time setup of click listener, linear layout manager and line divider, run only after
        // invalidateAll.
        if ((32 & dirtyFlags) != 0) {
            this.chooseLocation.setOnClickListener(this.mChooseLocationClickListener);
            BindingRecyclerViewAdapters.setLayoutManager(this.boundRecyclerView, LayoutManagers.linear());
            BindAdapterMethods.setDivider(this.boundRecyclerView, getDrawableFromResource(this.boundRecyclerView, R.drawable.line_divider));
        }
        if ((dirtyFlags & 58) != 0) {
            TextViewBindingAdapter.setText(this.chooseLocation, pickupModelChooseLocationChooseLocation);
        }
        if ((dirtyFlags & 39) != 0) {
            // Passes whatever item binding and list were found above; both stay null when the
            // presenter or its list view model is null.
            BindingRecyclerViewAdapters.setAdapter(this.boundRecyclerView, pickupModelListViewModelItemView, pickupModelListViewModelItems, null, null, null);
        }
    }

    /**
     * Only one click source exists, so sourceId is not consulted; a click with no presenter set
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PickupPresenter pickupModel = this.mPickupModel;
        boolean pickupModelNotNull = false;
        if (pickupModel != null) {
            pickupModelNotNull = true;
        }
        if (pickupModelNotNull) {
            pickupModel.onChooseLocationClicked(callbackArg_0);
        }
    }

    @NonNull
    public static PickupView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickupView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PickupView) DataBindingUtil.inflate(inflater, R.layout.pickup_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PickupView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickupView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.pickup_layout, null, false), bindingComponent);
    }

    @NonNull
    public static PickupView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickupView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; a view from any other layout throws.
        if ("layout/pickup_layout_0".equals(view.getTag())) {
            return new PickupView(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
