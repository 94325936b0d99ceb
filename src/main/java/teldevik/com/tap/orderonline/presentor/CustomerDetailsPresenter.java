/*
 * Exposes the customer's name, email, phone and delivery address to a data-binding layout under
 * customerDetailsModel. The one-argument constructor builds CustomerDetails from the stored user
 * data and the address of the stored last order; the two-argument constructor takes a ready-made
 * object. Each getter except showAddress returns "" when the details or the part it reads is null.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.orderonline.models.CustomerDetails;

public class CustomerDetailsPresenter extends BasePresentor implements BindingHelper {

    CustomerDetails customerDetails;

    public CustomerDetailsPresenter(BaseActivity context) {
        super(context);
        customerDetails = new CustomerDetails();
        customerDetails.setUserVerifiedModel(context.getSharedPreferenceUtil().getUserData());
        // getLastOrderDetails is dereferenced directly, so this constructor expects last order
        // details to be stored already.
        customerDetails.setAddress(context.getSharedPreferenceUtil().getLastOrderDetails().getAddressResponseDTO());
    }

    public CustomerDetailsPresenter(BaseActivity context, CustomerDetails customerDetails) {
        super(context);
        this.customerDetails = customerDetails;
    }

    @Override
    public int getLayout() {
        return 0;
    }

    public boolean showAddress() {
        // Delegates to the model without the null check the other getters use.
        return customerDetails.showAddress();
    }

    public String getName() {
        return customerDetails != null && customerDetails.getUserVerifiedModel() != null ? customerDetails.getUserVerifiedModel().getUserFullName() : "";
    }

    public String getEmail() {
        return customerDetails != null && customerDetails.getUserVerifiedModel() != null ? customerDetails.getUserVerifiedModel().getUserEmail() : "";
    }

    public String getPhoneNo() {
        return customerDetails != null && customerDetails.getUserVerifiedModel() != null ? customerDetails.getUserVerifiedModel().getUserMobile() : "";
    }

    public String getDeliveryAddress() {
        // With address1 "12 Main St" and address2 "Flat 4" this gives "12 Main St Flat 4"; with
        // address2 null it gives address1 alone.
        return customerDetails != null && customerDetails.getAddress() != null ? customerDetails.getAddress().getAddress2() != null ? customerDetails.getAddress().getAddress1() + " " + customerDetails.getAddress().getAddress2() : customerDetails.getAddress().getAddress1() : "";
    }
    public String getAddressLocationName() {
        return customerDetails != null && customerDetails.getAddress() != null ? customerDetails.getAddress().getLocationName() : "";
    }
    public String getAddressCity() {
        return customerDetails != null && customerDetails.getAddress() != null ? customerDetails.getAddress().getCity() : "";
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.customerDetailsModel, this);
    }

    @Override
    public int getId() {
        // This container id is what getId reports for the presenter.
        return R.id.customer_details_container;
    }

}
