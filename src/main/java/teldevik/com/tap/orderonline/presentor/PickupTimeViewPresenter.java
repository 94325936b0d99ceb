/*
 * Supplies a data-bound view with the pre-order slot of the last saved order. The constructor
 * reads that order once from shared preferences. The bindable getters then derive a pre-order
 * flag, a time string, a date string and a title from it, and the title falls back to the pickup
 * wording when no order exists. bindData exposes the presenter to the layout as pickupTimeModel.
 * Because the order is read only at construction, later changes to the stored order show up only
 * in a new presenter.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;

public class PickupTimeViewPresenter extends BasePresentor {
    OrderDetails orderDetails;

    public PickupTimeViewPresenter(BaseActivity context) {
        super(context);
        orderDetails = context.getSharedPreferenceUtil().getLastOrderDetails();
    }

    @Bindable
    public boolean isPreOrder(){
        return orderDetails!=null && orderDetails.isPreorder();
    }

    @Bindable
    public String getTime(){
        // Time and date both fall back to an empty string when there is no order or no slot, so
        // the bound view shows blank text rather than failing.
        return (orderDetails!=null && orderDetails.getPreOrderSlot()!=null)?orderDetails.getPreOrderSlot().getDisplayString(getContext()).toString():"";
    }

    @Bindable
    public String getDate(){
        return (orderDetails!=null && orderDetails.getPreOrderSlot()!=null)?Utils.formatDate(orderDetails.getPreOrderSlot().getCalendarDate(getContext()).getTime(),Utils.DEFAULT_TIME_FORMAT1):"";
    }


    public String getTitle(){
        if (orderDetails == null) return Utils.getString(getContext(), R.string.title_pickup_time);
        switch (orderDetails.getServiceId()){
            // service id 2 is home delivery
            case 2:
                return Utils.getString(getContext(), R.string.title_delivery_time);
            default:
                return Utils.getString(getContext(), R.string.title_pickup_time);

        }
    }

    @Override
    public int getLayout() {
        return R.layout.pickup_time_view;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.pickupTimeModel,this);
    }
}
