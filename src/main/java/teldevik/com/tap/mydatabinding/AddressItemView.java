/*
 * Binds an address list item to an address view model: it shows the heading, type and address
 * fields, marks selection with a colour and an icon, and dims and locks the card when the model is
 * disabled. Setters and model change callbacks record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * that depend on them. Card clicks go through mCallback0 to _internalCallbackOnClick, which hands
 * the item click listener to the model, while edit-icon clicks go through OnClickListenerImpl.
 * Instances come from the static inflate and bind factories.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class AddressItemView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final teldevik.com.tap.commons.Views.CustomFontTextView addressType;
    private final teldevik.com.tap.commons.BaseCardView cardView;
    private final android.widget.RelativeLayout itemLayout;
    private final teldevik.com.tap.commons.Views.CustomFontTextView locationNameText;
    private final teldevik.com.tap.commons.Views.CustomFontTextView cityText;
    private final teldevik.com.tap.commons.Views.CustomFontTextView stateText;
    private final teldevik.com.tap.commons.Views.CustomFontTextView zipcodeText;
    private final teldevik.com.tap.commons.Views.CustomImageView editIcon;
    private final android.widget.LinearLayout detailsContainer;
    private final teldevik.com.tap.commons.Views.CustomFontTextView headingText;
    private final teldevik.com.tap.commons.Views.CustomFontTextView address2Text;
    public final android.widget.ImageView selectedIcon;
    private teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel mAddressModel;
    private OnClickListenerImpl mAddressModelEditListener;
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Pending-update bits: 0x1 means the model was replaced or changed as a whole, 0x2 the item
     * click listener, 0x4 and 0x8 two observed model fields (ids 54 and 192), and 0x10 a full
     * refresh. The value starts with all bits set, and the constructor's invalidateAll narrows it
     * to 0x10, which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1;
    /**
     * Created once in the constructor and attached to the card in executeBindings, so a card click
     * reads the current model and item listener at click time rather than values captured earlier.
     */
    private final android.view.View.OnClickListener mCallback0;

    public AddressItemView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 1 is the number of observable slots; slot 0 holds the address model registered
        // in setAddressModel.
        super(bindingComponent, root, 1);
        // Collects the layout's 12 tagged views by index. The casts below depend on that index
        // order, and each view's tag is cleared once it has been captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.addressType = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.addressType.setTag(null);
        this.cardView = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.locationNameText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[8];
        this.locationNameText.setTag(null);
        this.cityText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[9];
        this.cityText.setTag(null);
        this.stateText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[10];
        this.stateText.setTag(null);
        this.zipcodeText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[11];
        this.zipcodeText.setTag(null);
        this.editIcon = (teldevik.com.tap.commons.Views.CustomImageView) bindings[2];
        this.editIcon.setTag(null);
        this.detailsContainer = (android.widget.LinearLayout) bindings[3];
        this.detailsContainer.setTag(null);
        this.headingText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.headingText.setTag(null);
        this.address2Text = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[7];
        this.address2Text.setTag(null);
        this.selectedIcon = (android.widget.ImageView) bindings[5];
        this.selectedIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings fill every view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in: 0x10 alone satisfies every mask in
                // executeBindings, so all views are rebound from current values.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 from setItemClickListener, even though
            // executeBindings makes no view update for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Generic entry by variable id: 8 routes to the address model and 91 to the item click
        // listener. Any other id leaves this binding unchanged and returns false.
        if (8 == variableId) {
            setAddressModel((teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel) variable);
        }
        else if (91 == variableId) {
            setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddressModel(teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel AddressModel) {
        // Registers the new model in slot 0 before storing it, so its property changes reach
        // onFieldChange; passing null stops observing the previous model.
        updateRegistration(0, AddressModel);
        this.mAddressModel = AddressModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is in every read mask, so a new model refreshes the texts, the selection and the
        // enabled state together.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel getAddressModel() {
        return mAddressModel;
    }
    public void setItemClickListener(teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        // Not observed. It is stored only so that _internalCallbackOnClick can pass it on at click
        // time, which is why bit 0x2 triggers no view update.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the address model; returning true tells the caller a rebind is needed.
                return onChangeAddressModel((teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model field ids to dirty bits. Id 0 (the whole object) sets 0x1. Id 54 sets 0x4, which
     * drives the enabled, alpha and edit-icon bindings. Id 192 sets 0x8, which drives the
     * selection colour and icon. Other ids return false and cause no rebind.
     */
    private boolean onChangeAddressModel(teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel AddressModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 192) {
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
            // Snapshots and clears the flags under the lock, so changes that arrive while views
            // are being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works with one model even if setAddressModel
        // runs meanwhile.
        teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel addressModel = mAddressModel;
        // These defaults are what a null model yields: null texts, disabled false (so enabled is
        // true and alpha is 1.0), selected false and a null edit listener.
        java.lang.String addressModelAddressType = null;
        android.view.View.OnClickListener addressModelEdit = null;
        java.lang.String addressModelGetDataLocationName = null;
        teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO addressModelGetData = null;
        java.lang.String addressModelGetDataCity = null;
        boolean addressModelGetSelected = false;
        java.lang.String addressModelGetDataZipcode = null;
        java.lang.String addressModelAddressHeading = null;
        float addressModelAlpha = 0;
        java.lang.String addressModelGetDataState = null;
        int addressTypeColor = 0;
        boolean addressModelDisabled = false;
        boolean addressModelEnabled = false;
        java.lang.String addressModelGetData2 = null;
        if ((dirtyFlags & 0x1dL) != 0) {
            // Runs for a new model (0x1), a change to field 54 (0x4) or a full refresh (0x10).
            // Example: disabled true gives enabled false and alpha 0.5, so card clicks are turned
            // off, the layout is dimmed and showHide gets false for the edit icon. Disabled false
            // gives enabled true and alpha 1.0.
            if ((dirtyFlags & 0x15L) != 0) {
                if (addressModel != null) {
                    // read addressModel.disabled
                    addressModelDisabled = addressModel.isDisabled();
                    // read addressModel::Edit
                    if (mAddressModelEditListener == null) {
                        // One listener object is reused across rebinds; only its target model is
                        // swapped.
                        mAddressModelEditListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null model, so the edit icon then gets no click
                    // handler.
                    addressModelEdit = mAddressModelEditListener.setValue(addressModel);
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(addressModelDisabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read !addressModel.disabled
                    addressModelEnabled = !addressModelDisabled;
                    // read addressModel.disabled ? 0.5f : 1.0f
                    addressModelAlpha = ((addressModelDisabled) ? (0.5f) : (1.0f));
            }
            // The texts depend only on the model object (0x1) or a full refresh (0x10), not on the
            // two observed fields.
            if ((dirtyFlags & 0x11L) != 0) {
                if (addressModel != null) {
                    // read addressModel.addressType
                    addressModelAddressType = addressModel.getAddressType();
                    // read addressModel.data
                    addressModelGetData = addressModel.getData();
                    // read addressModel.addressHeading
                    addressModelAddressHeading = addressModel.getAddressHeading();
                }
                // A model whose data is null leaves all five address fields null, while the type
                // and the heading are still shown.
                if (addressModelGetData != null) {
                    // read addressModel.data.address2
                    addressModelGetData2 = addressModelGetData.getAddress2();
                    // read addressModel.data.locationName
                    addressModelGetDataLocationName = addressModelGetData.getLocationName();
                    // read addressModel.data.city
                    addressModelGetDataCity = addressModelGetData.getCity();
                    // read addressModel.data.zipcode
                    addressModelGetDataZipcode = addressModelGetData.getZipcode();
                    // read addressModel.data.state
                    addressModelGetDataState = addressModelGetData.getState();
                }
            }
            // Example: selected true gives colorPrimary for the address type text and passes true
            // to showHide for selectedIcon. Selected false, or a null model, gives menu_text_color
            // and passes false.
            if ((dirtyFlags & 0x19L) != 0) {
                if (addressModel != null) {
                    // read addressModel.selected
                    addressModelGetSelected = addressModel.isSelected();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(addressModelGetSelected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read addressModel.selected ? colorPrimary : menu_text_color
                    addressTypeColor = ((addressModelGetSelected) ? (getColorFromResource(addressType, teldevik.com.tap.R.color.colorPrimary)) : (getColorFromResource(addressType, teldevik.com.tap.R.color.menu_text_color)));
            }
        }
        // View writes use the same masks as the reads above. For example, a change to field 54
        // (0x4) touches only the card click, the alpha and the edit icon.
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressType, addressModelAddressType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, addressModelGetDataState);
            teldevik.com.tap.commons.util.BindAdapterMethods.setText(this.stateText, addressModelGetDataState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.zipcodeText, addressModelGetDataZipcode);
            teldevik.com.tap.commons.util.BindAdapterMethods.setText(this.zipcodeText, addressModelGetDataZipcode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headingText, addressModelAddressHeading);
            teldevik.com.tap.commons.util.BindAdapterMethods.setText(this.headingText, addressModelAddressHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.address2Text, addressModelGetData2);
            teldevik.com.tap.commons.util.BindAdapterMethods.setText(this.address2Text, addressModelGetData2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationNameText, addressModelGetDataLocationName);
            teldevik.com.tap.commons.util.BindAdapterMethods.setText(this.locationNameText, addressModelGetDataLocationName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, addressModelGetDataCity);
            teldevik.com.tap.commons.util.BindAdapterMethods.setText(this.cityText, addressModelGetDataCity);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            teldevik.com.tap.commons.util.BindAdapterMethods.setTextColor(this.addressType, addressTypeColor);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.selectedIcon, addressModelGetSelected);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Card clicks go to mCallback0 and are enabled only while the model is not disabled.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.cardView, mCallback0, addressModelEnabled);
            teldevik.com.tap.commons.util.BindAdapterMethods.setAlpha(this.itemLayout, addressModelAlpha);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.editIcon, addressModelEnabled);
            // The edit icon gets the model-bound listener, which is null when no model is set.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.editIcon, addressModelEdit, addressModelEnabled);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel addressModel = mAddressModel;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        boolean addressModelNotNull = false;

        // Only a missing model makes the click do nothing; the item click listener is passed on
        // even when it is null.
        addressModelNotNull = (addressModel) != (null);
        if (addressModelNotNull) {
            addressModel.onClick(callbackArg_0, itemClickListener);
        }
    }
    /**
     * Inflation overloads: with a parent, the layout goes through DataBindingUtil and may be
     * attached to it; without one, it is inflated detached and handed to bind.
     */
    public static AddressItemView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressItemView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AddressItemView>inflate(inflater, teldevik.com.tap.R.layout.address_item, root, attachToRoot, bindingComponent);
    }
    public static AddressItemView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressItemView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.address_item, null, false), bindingComponent);
    }
    public static AddressItemView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressItemView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, so a view from another layout
        // throws a RuntimeException instead of being cast by index.
        if (!"layout/address_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressItemView(bindingComponent, view);
    }

    // Forwards clicks on the edit icon to the bound address model
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model that the next click is forwarded to; it is replaced on each rebind through
         * setValue.
         */
        private teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel value;

        public OnClickListenerImpl setValue(teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null. The binding attaches this listener only when
            // setValue received a model, because setValue returns null otherwise.
            this.value.Edit(arg0);
        }
    }
}
