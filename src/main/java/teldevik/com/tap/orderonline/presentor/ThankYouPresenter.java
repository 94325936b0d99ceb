/*
 * Backs the order confirmation screen. On construction it reads the last saved order and, when
 * loyalty is enabled, builds a points message for it. It also provides handlers to return home or
 * to open tracking for that order. The hosting activity must implement ThankyouHelper, which
 * reports whether the order failed. An error presenter and a cart preview presenter are created
 * alongside and bound into the same layout.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.google.gson.Gson;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.mydatabinding.ThankYouView;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;
import teldevik.com.tap.ordertracking.models.OrderMetaData;

public class ThankYouPresenter extends BasePresentor {


    public ErrorPresenter errorPresenter;
    public CartPreviewPresenter cartPreviewPresenter;
    ThankYouView binding;
    public boolean hasError = false;
    ThankyouHelper helper;
    public String msg;
    Gson gson = new Gson();

    public ThankYouPresenter(BaseActivity context) {
        super(context);
        // Casts the activity, so an activity that does not implement ThankyouHelper fails here
        // with a ClassCastException.
        helper = (ThankyouHelper) context;
        errorPresenter = new ErrorPresenter(context);
        cartPreviewPresenter = new CartPreviewPresenter(context);
        // Read once at construction; later changes in the helper are not picked up.
        hasError = helper.hasError();
        OrderDetails orderDetails = context.getSharedPreferenceUtil().getLastOrderDetails();
        LoyaltyUtils utils = LoyaltyUtils.getInstance(context);
        CreateOrderResponseModel orderResponseModel = orderDetails.getCreateOrderResponseModel();
        if(orderResponseModel!=null)
            try {
                if (orderResponseModel.getOrder() != null && utils.isLoyaltyEnabled()) {
                    OrderDetailResponseModel responseModel = new OrderDetailResponseModel();
                    // Converts the order to OrderMetaData by serialising it to JSON and parsing it
                    // back, so fields match by their JSON names. The result is wrapped in a detail
                    // response, the form LoyaltyUtils accepts.
                    OrderMetaData orderMetaData = gson.fromJson(gson.toJson(orderResponseModel.getOrder()), OrderMetaData.class);
                    responseModel.setOrder(orderMetaData);
                    setMsg(LoyaltyUtils.getInstance(getActivity()).getOrderPointsText(responseModel));
                }
            } catch (CustomException e) {
                e.printStackTrace();
            }
    }

    @Bindable
    public boolean isHasError() {
        return hasError;
    }


    public void onHomeClicked(View view) {
        try {
            LogEvent.with(getContext()).name("LT Back to Home from Thank You").submit();
        } catch ( Exception e) {
            e.printStackTrace();
        }
        try {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            // Clears the activities above an existing HomeActivity and passes 0 in the selected
            // extra. This screen is then finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("selected", 0);
            getActivity().startMyActivity(intent);
            getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Bindable
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        notifyPropertyChanged(BR.msg);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_thankyou;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        this.binding = (ThankYouView) binding;
        binding.setVariable(BR.cartPreviewModel, cartPreviewPresenter);
        binding.setVariable(BR.thankyoutModel, this);
        binding.setVariable(BR.errorModel, errorPresenter);
        // The error presenter binds to the included errorContainer layout rather than to the whole
        // view.
        errorPresenter.bindData(this.binding.errorContainer);
    }

    public void onTrack(View view) {

        try{
            OrderDetails details = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            Intent i = new Intent(getActivity(), OrderDetailActivity.class);
            // The order id comes from the saved last order. If any step here throws, the exception
            // is printed and no screen opens.
            i.putExtra("orderid", details.getCreateOrderResponseModel().getOrder().getLtOrderId());
            getActivity().startMyActivity(i);
            LogEvent.with(getContext()).name("LT Track your Order From Thank You").submit();

        } catch ( CustomException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Implemented by the hosting activity to report whether order placement failed.
     */
    public interface ThankyouHelper {
        boolean hasError();
    }
}
