/*
 * Binds the add-address form to an AddAddressPresenter: five text fields show and write back the
 * presenter's address, three type buttons restyle by the selected type and report clicks, and a
 * delete button is wired to the presenter's delete and shown only while editing. Setters and
 * change notifications set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and pushes only the affected values into the views. Text edits flow back
 * through the inverse listeners, button clicks arrive through numbered callbacks, and instances
 * come from the static inflate and bind methods, which check the root view's layout tag.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.presentor.AddAddressPresenter;

/**
 * Keeps the mapped views, the observed presenter and a bit set of pending work. Every view update
 * happens in executeBindings, and each outgoing event checks that the presenter is non-null before
 * using it.
 */
public class NewAddressView extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings works only from the tagged views in the layout: no
     * included layouts and no views mapped by id alone.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final MaterialEditText address1;
    public final MaterialEditText address2;
    public final MaterialEditText city;
    public final MaterialEditText landmark;
    public final MaterialEditText location;
    private final CustomFontButton homeButton;
    private final CustomFontButton workButton;
    private final CustomFontButton otherButton;
    private final CustomFontButton deleteButton;
    /**
     * These three are built once in the constructor and attached on the first bind only, when bit
     * 3 is set.
     */
    private final View.OnClickListener otherCallback;
    private final View.OnClickListener homeCallback;
    private final View.OnClickListener workCallback;
    public final LinearLayout parent;

    public NewAddressView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The 10 is the number of bound views, so the array holds indexes 0 to 9, with the root
        // LinearLayout at 0 and the delete button at 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes,
                sViewsWithIds);
        this.address1 = (MaterialEditText) bindings[1];
        // Each bound view's binding tag is cleared after mapping so it no longer carries the
        // layout's marker.
        this.address1.setTag(null);
        this.address2 = (MaterialEditText) bindings[2];
        this.address2.setTag(null);
        this.city = (MaterialEditText) bindings[4];
        this.city.setTag(null);
        this.landmark = (MaterialEditText) bindings[3];
        this.landmark.setTag(null);
        this.location = (MaterialEditText) bindings[5];
        this.location.setTag(null);
        this.homeButton = (CustomFontButton) bindings[6];
        this.homeButton.setTag(null);
        this.workButton = (CustomFontButton) bindings[7];
        this.workButton.setTag(null);
        this.otherButton = (CustomFontButton) bindings[8];
        this.otherButton.setTag(null);
        this.deleteButton = (CustomFontButton) bindings[9];
        this.deleteButton.setTag(null);
        this.parent = (LinearLayout) bindings[0];
        this.parent.setTag(null);
        // Ties the root view to this binding object so the view can later be matched back to it.
        setRootTag(root);
        // listeners
        otherCallback = new OnClickListener(this, 3);
        // The numbers are source ids that _internalCallbackOnClick switches on: 1 for home, 2 for
        // work, and 3 (otherCallback, above) for other.
        homeCallback = new OnClickListener(this, 1);
        workCallback = new OnClickListener(this, 2);
        // Without this first invalidation, no pass would attach the text watchers or button
        // listeners, since only bit 3 triggers them.
        invalidateAll();
    }

    /**
     * Observed through registration slot 0, so its property changes arrive in onFieldChange with
     * localFieldId 0.
     */
    private AddAddressPresenter mAddressModel;
    /**
     * Created lazily on the first bind that has a model, then reused and repointed at whichever
     * presenter is current.
     */
    private OnClickListenerImpl mDeleteClickListener;
    // bit 0: model, bit 1: selectedAddress, bit 2: isEdit, bit 3: initial bind
    private long mDirtyFlags = -1L;

    /**
     * Registers the new presenter in slot 0, which drops the old one's notifications. It marks bit
     * 0 so every model-dependent block in executeBindings reruns, then schedules a rebind rather
     * than updating views at once.
     */
    public void setAddressModel(AddAddressPresenter addressModel) {
        updateRegistration(0, addressModel);
        this.mAddressModel = addressModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same variable id, 8, that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public AddAddressPresenter getAddressModel() {
        return mAddressModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 3. Every mask in executeBindings (0x9,
            // 0xb, 0xd, 0xf) includes bit 3, so this one bit refreshes all views and also attaches
            // the listeners.
            mDirtyFlags = 0x8L;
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
        if (8 == variableId) {
            setAddressModel((AddAddressPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Maps a presenter change to a dirty bit: fieldId 0 (the whole object) sets bit 0, 193 sets
     * bit 1 and 210 sets bit 2, matching the bit labels above. Any other id returns false and
     * schedules nothing.
     */
    private boolean onChangeAddressModel(AddAddressPresenter AddressModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 210) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddressModel((AddAddressPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // style values: 1 = selected, 0 = unselected
        int otherStyle = 0;
        int homeStyle = 0;
        AddAddressPresenter addressModel = mAddressModel;
        boolean addressModelIsShowMyAddress = false;
        String addressModelCity = null;
        View.OnClickListener addressModelOnDeleteClickListener = null;
        String addressModelSelectedAddress = null;
        int workStyle = 0;
        boolean showHideEditDeleteAddress1 = false;
        BrandUserAddressResponseDTO addressModelAddress = null;
        String addressModelAddress2 = null;
        String addressModelLocationName = null;
        boolean addressModelEditIsEdit = false;
        boolean addressModelIsOther = false;
        boolean addressModelIsHome = false;
        boolean addressModelIsWork = false;
        String addressModelLandmark = null;
        String addressModelAddress1 = null;

        // 0xf covers all four dirty bits. Values are read only for the blocks whose masks match,
        // so the rest keep their null or false defaults.
        if ((dirtyFlags & 0xfL) != 0) {
            // Address text and the delete listener depend only on the model reference (bit 0) or
            // the first bind (bit 3), not on the selected-type or edit flags.
            if ((dirtyFlags & 0x9L) != 0) {
                if (addressModel != null) {
                    OnClickListenerImpl impl;
                    if (mDeleteClickListener == null) {
                        impl = new OnClickListenerImpl();
                        mDeleteClickListener = impl;
                    } else {
                        impl = mDeleteClickListener;
                    }
                    // read addressModel::delete
                    addressModelOnDeleteClickListener = impl.setValue(addressModel);
                    // read addressModel.address
                    addressModelAddress = addressModel.address;
                }
                // When the presenter or its address is null, all five texts stay null, which
                // clears the fields.
                if (addressModelAddress != null) {
                    addressModelCity = addressModelAddress.getCity();
                    addressModelAddress2 = addressModelAddress.getAddress2();
                    addressModelLocationName = addressModelAddress.getLocationName();
                    addressModelLandmark = addressModelAddress.getLandmark();
                    addressModelAddress1 = addressModelAddress.getAddress1();
                }
            }
            // Mask 0xb means model, selectedAddress or first bind. The selected type is compared
            // against each button's label resource ignoring case.
            if ((dirtyFlags & 0xbL) != 0) {
                if (addressModel != null) {
                    // read addressModel.selectedAddress
                    addressModelSelectedAddress = addressModel.getSelectedAddress();
                }


                // Example: if the selected value equals the home label ignoring case, homeStyle
                // becomes 1 and workStyle and otherStyle stay 0. If it is null, all three stay 0
                // and every button shows unselected.
                if (addressModelSelectedAddress != null) {
                    addressModelIsOther = addressModelSelectedAddress.equalsIgnoreCase(otherButton.getResources().getString(R.string.action_other));
                    addressModelIsHome = addressModelSelectedAddress.equalsIgnoreCase(homeButton.getResources().getString(R.string.action_home));
                    addressModelIsWork = addressModelSelectedAddress.equalsIgnoreCase(workButton.getResources().getString(R.string.action_work));
                }
            if((dirtyFlags & 0xbL) != 0) {
            if(addressModelIsOther) {
                    dirtyFlags |= 0x20L;
                }
            else {
                    dirtyFlags |= 0x10L;
                }
            }

            if((dirtyFlags & 0xbL) != 0) {
            if(addressModelIsHome) {
                    dirtyFlags |= 0x80L;
                }
            else {
                    dirtyFlags |= 0x40L;
                }
            }

            if((dirtyFlags & 0xbL) != 0) {
            if(addressModelIsWork) {
                    dirtyFlags |= 0x200L;
                }
            else {
                    dirtyFlags |= 0x100L;
                }
            }

                    otherStyle = ((addressModelIsOther) ? (1) : (0));
                    homeStyle = ((addressModelIsHome) ? (1) : (0));
                    workStyle = ((addressModelIsWork) ? (1) : (0));
                }
                // Mask 0xd means model, isEdit or first bind, and it decides whether
                // isShowMyAddress is needed at all.
                if((dirtyFlags & 0xdL) != 0) {
                if(addressModel != null) {
                    // read addressModel.isEdit
                    addressModelEditIsEdit = addressModel.isEdit;
                }
            if((dirtyFlags & 0xdL) != 0) {
            // Bit 0x800 lies outside the four input bits. Here it records that isEdit was true, so
            // the check after this block reads isShowMyAddress only in that case.
            if(addressModelEditIsEdit) {
                    dirtyFlags |= 0x800L;
                }
            else {
                    dirtyFlags |= 0x400L;
                }
            }
            }
        }

        // Example: isEdit true sets 0x800 and isShowMyAddress is read. With isEdit false the flag
        // stays at its default false and the presenter is not asked.
        if ((dirtyFlags & 0x800L) != 0) {
            if (addressModel != null) {
                // read addressModel.isShowMyAddress()
                addressModelIsShowMyAddress = addressModel.isShowMyAddress();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // read addressModel.isEdit ? addressModel.isShowMyAddress() : false
            showHideEditDeleteAddress1 = ((addressModelEditIsEdit) ? (addressModelIsShowMyAddress) : (false));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.address1, addressModelAddress1);
            TextViewBindingAdapter.setText(this.address2, addressModelAddress2);
            TextViewBindingAdapter.setText(this.city, addressModelCity);
            TextViewBindingAdapter.setText(this.landmark, addressModelLandmark);
            TextViewBindingAdapter.setText(this.location, addressModelLocationName);
            this.deleteButton.setOnClickListener(addressModelOnDeleteClickListener);
        }
        // Only the first bind (bit 3) attaches the text watchers and click listeners. They read
        // mAddressModel at event time, so a later change of presenter needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.address1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, address1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.address2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, address2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.city, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, cityandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.landmark, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, landmarkandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.location, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, locationandroidTextAttrChanged);
            this.homeButton.setOnClickListener(homeCallback);
            this.workButton.setOnClickListener(workCallback);
            this.otherButton.setOnClickListener(otherCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // switchStyle gets 1 for the selected type and 0 otherwise, as computed above.
            BindAdapterMethods.switchStyle(this.homeButton, homeStyle);

            BindAdapterMethods.switchStyle(this.workButton, workStyle);

            BindAdapterMethods.switchStyle(this.otherButton, otherStyle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindAdapterMethods.showHide(this.deleteButton, showHideEditDeleteAddress1);
        }
    }

    /**
     * Writes the first address line back into the presenter's address object whenever the field's
     * text changes. If the presenter or its address is null the edit is dropped. It sets no dirty
     * bit, so no rebind follows from it.
     */
    private InverseBindingListener address1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressModel.address.address1
            //         is addressModel.address.setAddress1((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(address1);
            // localize variables for thread safety
            AddAddressPresenter addressModel = mAddressModel;
            BrandUserAddressResponseDTO addressModelAddress = null;
            boolean addressModelJavaLangObjectNull = false;
            boolean addressModelAddressJavaLangObjectNull = false;


            // Both null checks run on the local copies, so a presenter swapped in mid-call cannot
            // pass the check and then be used as null.
            addressModelJavaLangObjectNull = (addressModel) != (null);
            if (addressModelJavaLangObjectNull) {


                addressModelAddress = addressModel.address;

                addressModelAddressJavaLangObjectNull = (addressModelAddress) != (null);
                if (addressModelAddressJavaLangObjectNull) {




                    addressModelAddress.setAddress1(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as above, but for the second address line, through setAddress2.
     */
    private InverseBindingListener address2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressModel.address.address2
            //         is addressModel.address.setAddress2((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(address2);
            // localize variables for thread safety
            AddAddressPresenter addressModel = mAddressModel;
            BrandUserAddressResponseDTO addressModelAddress = null;
            boolean addressModelJavaLangObjectNull = false;
            boolean addressModelAddressJavaLangObjectNull = false;


            addressModelJavaLangObjectNull = (addressModel) != (null);
            if (addressModelJavaLangObjectNull) {


                addressModelAddress = addressModel.address;

                addressModelAddressJavaLangObjectNull = (addressModelAddress) != (null);
                if (addressModelAddressJavaLangObjectNull) {




                    addressModelAddress.setAddress2(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, for the city field through setCity.
     */
    private InverseBindingListener cityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressModel.address.city
            //         is addressModel.address.setCity((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(city);
            // localize variables for thread safety
            AddAddressPresenter addressModel = mAddressModel;
            BrandUserAddressResponseDTO addressModelAddress = null;
            boolean addressModelJavaLangObjectNull = false;
            boolean addressModelAddressJavaLangObjectNull = false;


            addressModelJavaLangObjectNull = (addressModel) != (null);
            if (addressModelJavaLangObjectNull) {


                addressModelAddress = addressModel.address;

                addressModelAddressJavaLangObjectNull = (addressModelAddress) != (null);
                if (addressModelAddressJavaLangObjectNull) {




                    addressModelAddress.setCity(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, for the landmark field through setLandmark.
     */
    private InverseBindingListener landmarkandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressModel.address.landmark
            //         is addressModel.address.setLandmark((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(landmark);
            // localize variables for thread safety
            AddAddressPresenter addressModel = mAddressModel;
            BrandUserAddressResponseDTO addressModelAddress = null;
            boolean addressModelJavaLangObjectNull = false;
            boolean addressModelAddressJavaLangObjectNull = false;


            addressModelJavaLangObjectNull = (addressModel) != (null);
            if (addressModelJavaLangObjectNull) {


                addressModelAddress = addressModel.address;

                addressModelAddressJavaLangObjectNull = (addressModelAddress) != (null);
                if (addressModelAddressJavaLangObjectNull) {




                    addressModelAddress.setLandmark(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, for the location field through setLocationName.
     */
    private InverseBindingListener locationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressModel.address.locationName
            //         is addressModel.address.setLocationName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(location);
            // localize variables for thread safety
            AddAddressPresenter addressModel = mAddressModel;
            BrandUserAddressResponseDTO addressModelAddress = null;
            boolean addressModelJavaLangObjectNull = false;
            boolean addressModelAddressJavaLangObjectNull = false;


            addressModelJavaLangObjectNull = (addressModel) != (null);
            if (addressModelJavaLangObjectNull) {


                addressModelAddress = addressModel.address;

                addressModelAddressJavaLangObjectNull = (addressModelAddress) != (null);
                if (addressModelAddressJavaLangObjectNull) {




                    addressModelAddress.setLocationName(callbackArg_0);
                }
            }
        }
    };

    /**
     * Receives clicks from the three numbered callbacks. Each one passes its button's label
     * resource to onAddressTypeClicked, so the presenter gets the same strings that
     * executeBindings compares the selected type against. An unknown id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // addressModel
                AddAddressPresenter addressModel = mAddressModel;
                // addressModel != null
                boolean addressModelJavaLangObjectNull = false;


                // event homeButton - addressModel != null
                addressModelJavaLangObjectNull = (addressModel) != (null);
                // Clicks while no presenter is set are ignored.
                if (addressModelJavaLangObjectNull) {


                    // method invocation
                    addressModel.onAddressTypeClicked(homeButton.getResources().getString(R.string.action_home));
                }
                break;
            }
            case 2: {
                // addressModel
                AddAddressPresenter addressModel = mAddressModel;
                // addressModel != null
                boolean addressModelJavaLangObjectNull = false;


                // event workButton - addressModel != null
                addressModelJavaLangObjectNull = (addressModel) != (null);
                if (addressModelJavaLangObjectNull) {


                    // method invocation
                    addressModel.onAddressTypeClicked(workButton.getResources().getString(R.string.action_work));
                }
                break;
            }
            case 3: {
                // addressModel
                AddAddressPresenter addressModel = mAddressModel;
                // addressModel != null
                boolean addressModelJavaLangObjectNull = false;


                // event otherButton - addressModel != null
                addressModelJavaLangObjectNull = (addressModel) != (null);
                if (addressModelJavaLangObjectNull) {


                    // method invocation
                    addressModel.onAddressTypeClicked(otherButton.getResources().getString(R.string.action_other));
                }
                break;
            }
        }
    }

    public static NewAddressView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The layout is always fragment_add_new_address.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewAddressView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it, attaching to root
        // only when attachToRoot is true.
        return (NewAddressView) DataBindingUtil.<NewAddressView>inflate(inflater, R.layout.fragment_add_new_address, root, attachToRoot, bindingComponent);
    }

    public static NewAddressView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NewAddressView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the same tag check and
        // constructor as bind.
        return bind(inflater.inflate(R.layout.fragment_add_new_address, null, false), bindingComponent);
    }

    public static NewAddressView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewAddressView bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag. A view from any other layout, or one whose tag
        // is null, throws before any cast is tried.
        if (!"layout/fragment_add_new_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewAddressView(bindingComponent, view);
    }

    /**
     * Forwards delete-button clicks to the presenter's delete. A single instance is reused across
     * binds, with setValue repointing it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {

        private AddAddressPresenter value;

        public OnClickListenerImpl setValue(AddAddressPresenter value) {
            this.value = value;
            // A null presenter yields a null listener, which clears the button's click handler
            // instead of leaving one that would call delete on null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View callbackArg_0) {

            // Passes the clicked view through to delete. value is non-null here, because the
            // listener is only attached when setValue returned this.
            value.delete(callbackArg_0);
        }
    }


}
