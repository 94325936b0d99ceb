/*
 * Exposes the outlet from the last saved order to outlet_address_layout. The outlet is read once
 * from shared preferences when the presenter is built. Each getter returns an empty string when no
 * outlet is stored, and show() tells the layout whether there is an outlet at all.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.orderonline.models.OutletModel;

public class OutletAddressPresenter extends BasePresentor {
    public OutletModel outletModel;

    public OutletAddressPresenter(BaseActivity context) {
        super(context);
        // Read only once, so a later change to the saved order is not picked up by this instance.
        outletModel = context.getSharedPreferenceUtil().getLastOrderDetails().getOutletModel();
    }

    public boolean show() {
        return outletModel != null;
    }

    public String getOutletName() {
        return outletModel != null ? outletModel.getOutletName() : "";
    }

    public String getOutletPhoneNo() {
        // Returns the first phone number only. It falls back to "" when the outlet, its contact
        // details or its phone list is null, or when the list is empty.
        return outletModel != null && outletModel.getContactDetailsList() != null && outletModel.getContactDetailsList().getPhone() != null && !outletModel.getContactDetailsList().getPhone().isEmpty() ? outletModel.getContactDetailsList().getPhone().get(0) : "";
    }

    public String getOutletAddress() {
        return outletModel != null ? outletModel.getAddress() : "";
    }

    @Override
    public int getLayout() {
        return R.layout.outlet_address_layout;
    }

    @Override
    public void bindData(ViewDataBinding binding) {

    }
}
