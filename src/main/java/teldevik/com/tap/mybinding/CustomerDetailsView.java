/*
 * Binds a CustomerDetailsPresenter to the customer details layout. The constructor collects the
 * container and seven text views, and executeBindings copies the presenter's name, phone, email
 * and address strings into them, showing or hiding the four address views from one flag. Setting
 * the presenter, or getting a whole-object change notification from it, sets a dirty bit and
 * requests a rebind; the bit mask read in executeBindings decides whether the views are refreshed.
 * After construction, mDirtyFlags is only read or changed inside synchronized (this) blocks.
 * Instances come from the static inflate and bind factories.
 */
package teldevik.com.tap.mybinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.CustomerDetailsPresenter;

public class CustomerDetailsView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    // views
    private final LinearLayout mContainer;

    private final CustomFontTextView mNameView;
    private final CustomFontTextView mPhoneView;
    private final CustomFontTextView mEmailView;
    private final CustomFontTextView mAddressHeaderView;
    private final CustomFontTextView mDeliveryAddressView;
    private final CustomFontTextView mAddressLocationView;
    private final CustomFontTextView mAddressCityView;

    // variables
    private CustomerDetailsPresenter mCustomerDetailsModel;


    /**
     * Bit 0x1 marks a presenter change and 0x2 a full invalidation. The field starts with every
     * bit set, but the constructor's call to invalidateAll replaces it with 0x2 before any binding
     * runs.
     */
    private long mDirtyFlags = -1L;

    public CustomerDetailsView(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which updateRegistration fills with the presenter as
        // local field id 0.
        super(bindingComponent, root, 1);
        // Collects 8 tagged views from the inflated tree: index 0 is the root container and
        // indexes 1 to 7 are the text views, in the order they are assigned below. Clearing each
        // tag afterwards removes the binding markers from the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mNameView = (CustomFontTextView) bindings[1];
        this.mNameView.setTag(null);
        this.mPhoneView = (CustomFontTextView) bindings[2];
        this.mPhoneView.setTag(null);
        this.mEmailView = (CustomFontTextView) bindings[3];
        this.mEmailView.setTag(null);
        this.mAddressHeaderView = (CustomFontTextView) bindings[4];
        this.mAddressHeaderView.setTag(null);
        this.mDeliveryAddressView = (CustomFontTextView) bindings[5];
        this.mDeliveryAddressView.setTag(null);
        this.mAddressLocationView = (CustomFontTextView) bindings[6];
        this.mAddressLocationView.setTag(null);
        this.mAddressCityView = (CustomFontTextView) bindings[7];
        this.mAddressCityView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views are filled even if no presenter is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any other pending bit. 0x2 alone still passes the
            // 0x3 test in executeBindings, so every view is rebound.
            mDirtyFlags = 0x2L;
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
        // Only variable id 47 is handled. Any other id returns false, so the caller can tell this
        // layout has no such variable.
        if (47 == variableId) {
            setCustomerDetailsModel((CustomerDetailsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCustomerDetailsModel(CustomerDetailsPresenter CustomerDetailsModel) {
        // Moves the observer in slot 0 onto the new presenter, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, CustomerDetailsModel);
        this.mCustomerDetailsModel = CustomerDetailsModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change of variable 47 to listeners on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public CustomerDetailsPresenter getCustomerDetailsModel() {
        return mCustomerDetailsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the presenter slot registered in setCustomerDetailsModel; any other
        // slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeCustomerDetailsModel((CustomerDetailsPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCustomerDetailsModel(CustomerDetailsPresenter CustomerDetailsModel, int fieldId) {
        // Only notifications with field id 0 mark the presenter dirty. A change reported under any
        // other field id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets a fresh bit and is kept for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerDetailsModelPhoneNo = null;
        java.lang.String customerDetailsModelAddressLocationName = null;
        java.lang.String customerDetailsModelName = null;
        java.lang.String customerDetailsModelDeliveryAddress = null;
        CustomerDetailsPresenter customerDetailsModel = mCustomerDetailsModel;
        java.lang.String customerDetailsModelAddressCity = null;
        boolean customerDetailsModelShowAddress = false;
        java.lang.String customerDetailsModelEmail = null;

        // 0x3 covers both the presenter bit and the invalidation bit. For example, after
        // setCustomerDetailsModel the flags are 0x1, and 0x1 & 0x3 = 0x1, so every view below is
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter every string stays null and showAddress stays false, so
                // the texts are cleared and the address views are passed false.
                if (customerDetailsModel != null) {
                    // read customerDetailsModel.phoneNo
                    customerDetailsModelPhoneNo = customerDetailsModel.getPhoneNo();
                    // read customerDetailsModel.addressLocationName
                    customerDetailsModelAddressLocationName = customerDetailsModel.getAddressLocationName();
                    // read customerDetailsModel.name
                    customerDetailsModelName = customerDetailsModel.getName();
                    // read customerDetailsModel.deliveryAddress
                    customerDetailsModelDeliveryAddress = customerDetailsModel.getDeliveryAddress();
                    // read customerDetailsModel.addressCity
                    customerDetailsModelAddressCity = customerDetailsModel.getAddressCity();
                    // read customerDetailsModel.showAddress
                    customerDetailsModelShowAddress = customerDetailsModel.showAddress();
                    // read customerDetailsModel.email
                    customerDetailsModelEmail = customerDetailsModel.getEmail();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.mNameView, customerDetailsModelName);
                TextViewBindingAdapter.setText(this.mPhoneView, customerDetailsModelPhoneNo);
                TextViewBindingAdapter.setText(this.mEmailView, customerDetailsModelEmail);
                // The header, delivery address, location and city views all follow the same
                // showAddress value. Name, phone and email are only given text.
                BindAdapterMethods.showHide(this.mAddressHeaderView, customerDetailsModelShowAddress);
                TextViewBindingAdapter.setText(this.mDeliveryAddressView, customerDetailsModelDeliveryAddress);
                BindAdapterMethods.showHide(this.mDeliveryAddressView, customerDetailsModelShowAddress);
                TextViewBindingAdapter.setText(this.mAddressLocationView, customerDetailsModelAddressLocationName);
                BindAdapterMethods.showHide(this.mAddressLocationView, customerDetailsModelShowAddress);
                TextViewBindingAdapter.setText(this.mAddressCityView, customerDetailsModelAddressCity);
                BindAdapterMethods.showHide(this.mAddressCityView, customerDetailsModelShowAddress);

            }
        }
    }

    public static CustomerDetailsView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerDetailsView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CustomerDetailsView) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.customer_details_layout, root, attachToRoot, bindingComponent);
    }

    public static CustomerDetailsView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerDetailsView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root's tag is checked.
        return bind(inflater.inflate(R.layout.customer_details_layout, null, false), bindingComponent);
    }

    public static CustomerDetailsView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerDetailsView bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, so a root from another layout
        // cannot be bound with this class.
        if (!"layout/customer_details_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomerDetailsView(bindingComponent, view);
    }
}
