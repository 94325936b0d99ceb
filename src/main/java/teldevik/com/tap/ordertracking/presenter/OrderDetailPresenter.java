/*
 * Loads one order by id and presents it through data binding. onInit calls getData, and a
 * successful response goes to setData, which feeds the cart list, taxes, customer details and
 * feedback presenters and rebuilds the state steps. A single notifyChange then refreshes every
 * bindable getter. Each getter works out its value from the held response on every read, so it
 * returns "", false, zero or null until the response arrives. The loading flag and the shared
 * loader wrap every request, and bindData gives the step list its horizontal container from the
 * inflated layout.
 */
package teldevik.com.tap.ordertracking.presenter;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Map;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.Views.step.StepViewItem;
import teldevik.com.tap.commons.Views.step.StepViewList;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.feedback.presenter.FeedbackPresenter;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.mydatabinding.OrderDetailView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.OrderStates;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.CustomerDetails;
import teldevik.com.tap.orderonline.models.OrderStatesModel;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.responsemodel.OrderStatesResponseModel;
import teldevik.com.tap.orderonline.presentor.CartListPresenter;
import teldevik.com.tap.orderonline.presentor.CustomerDetailsPresenter;
import teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;
import teldevik.com.tap.ordertracking.models.OrderMetaData;
import teldevik.com.tap.ordertracking.models.OrderState;
import teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel;

/**
 * One order in detail: its state steps, the time left, the outlet with call and directions, the
 * items and totals, the customer details, the loyalty points earned and the feedback button or
 * rating. The hosting activity must implement ServiceFragment.ServiceFragmentHelper, as
 * CartListPresenter casts it.
 */
public class OrderDetailPresenter extends BasePresenterFragment {
    OrderDetailView binding;
    String orderId;
    /**
     * Null until the first response; the getters reach it through getOrderData and check for null
     * there.
     */
    OrderDetailResponseModel data;
    OrderStates orderStates;
    /**
     * Given to the cart list and taxes presenters at construction; setData later updates them
     * through updateCart and does not set this field.
     */
    ObservableField<Cart> cart = new ObservableField<>();
    /**
     * Passed by reference to the customer details presenter, so setData fills this same instance
     * in place and then only has to notify that presenter.
     */
    CustomerDetails customerDetails = new CustomerDetails();
    public CartListPresenter cartListPresenter;
    public TaxesLayoutPresenter taxesLayoutPresenter;
    CustomerDetailsPresenter customerDetailsPresenter;
    FeedbackPresenter feedbackPresenter;
    StepViewList stepViewList;
    /**
     * Starts true so the view shows its loading state before the first request returns.
     */
    public boolean loading = true;
    /**
     * The loyalty points text; it stays empty until setData builds it, and keeps its last value if
     * building it throws.
     */
    String msg = "";

    /**
     * The child presenters are built here on an empty cart, so the stubs they bind into are
     * filled in once the order arrives.
     */
    public OrderDetailPresenter(BaseActivity activity, String orderId) {
        super(activity);
        this.orderId = orderId;
        orderStates = OrderStates.getInstance(activity);
        cartListPresenter = new CartListPresenter(activity, cart);
        cartListPresenter.setPreview(true);
        taxesLayoutPresenter = new TaxesLayoutPresenter(activity, cart);
        customerDetailsPresenter = new CustomerDetailsPresenter(activity, customerDetails);
        feedbackPresenter = new FeedbackPresenter(activity);
        stepViewList = new StepViewList(activity);
        try {
            // Analytics failures are caught so they never stop the screen from opening.
            LogEvent.with(getApplicationContext()).name("LT open Order Details").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInit() throws CustomException {
        // The request starts on every init, so a second init loads the order again.
        super.onInit();
        getData();
    }

    public void getData() throws CustomException {
        // The loader and the loading flag are raised together, and both callbacks lower them, so
        // neither stays on after success or failure.
        showLoader(true);
        setLoading(true);
        OrderOnlineManager.getInstance(getActivity()).getOrder(orderId, new ApiCallBack<OrderDetailResponseModel, CustomException>() {
            @Override
            public void onSuccess(OrderDetailResponseModel data) {
                showLoader(false);
                // setData runs before the loading flag drops, so the content is already bound when
                // the view leaves its loading state.
                setData(data);
                setLoading(false);
            }

            @Override
            public void onError(CustomException error) {
                // On error data is left as it was, so a failed first load leaves every getter on
                // its empty value.
                showLoader(false);
                setLoading(false);
            }
        }, this);
    }

    /**
     * Hands the order to the child presenters, then refreshes every binding at once.
     */
    public void setData(OrderDetailResponseModel data) {
        this.data = data;
        // data is stored before this check, but returning here skips notifyChange, so the bindings
        // keep what they last showed and the child presenters keep their previous state.
        if (data == null || data.getOrder() == null)
            return;
        OrderMetaData order = data.getOrder();

        // The item list and the totals are both fed one cart built from the response, so they show
        // the same items.
        Cart orderCart = Utils.getCartFromOrderDetail(data);
        cartListPresenter.updateCart(orderCart);
        taxesLayoutPresenter.updateCart(orderCart);

        // The verified user and the address both come from the same customer object on the order.
        customerDetails.setUserVerifiedModel(order.getCustomer());
        customerDetails.setAddress(order.getCustomer());
        customerDetailsPresenter.notifyChange();

        // setShowFeedback calls isFeedbackEnabled, which reads this.data, so this must follow the
        // assignment at the top.
        feedbackPresenter.setOrderDetails(data);
        feedbackPresenter.setShowFeedback(isFeedbackEnabled());

        try {
            // If building the points text throws, msg keeps its previous value, which is "" on the
            // first load.
            msg = LoyaltyUtils.getInstance(getActivity()).getOrderPointsText(data);
        } catch (CustomException e) {
            e.printStackTrace();
        }

        // setSteps calls isTakeAway, which reads this.data, so it also must run after data is
        // stored.
        setSteps(order);
        notifyChange();
    }

    /**
     * One step per state of the order's service type, in the server's order. A negative state,
     * such as a cancellation, is listed only when the order reached it. A step is enabled once
     * reached.
     */
    public void setSteps(OrderMetaData order) {
        stepViewList.setOrderMetaData(order);
        // The state definitions come from the cached preferences. When they are missing, or
        // missing for this service type, the step list keeps only the order set above.
        OrderStatesResponseModel statesResponse = sharedPreferenceUtil.getOrderStates();
        if (statesResponse == null)
            return;
        // Pickup orders use the pickup states and every other order uses the delivery states.
        LinkedTreeMap<String, OrderStatesModel> states = isTakeAway() ? statesResponse.getPickup() : statesResponse.getDelivery();
        if (states == null)
            return;
        ArrayList<StepViewItem> steps = new ArrayList<>();
        // LinkedTreeMap iterates in insertion order, so the steps follow the order the definitions
        // were parsed in.
        for (Map.Entry<String, OrderStatesModel> entry : states.entrySet()) {
            // The DEFAULT entry is never shown as a step.
            if (entry.getKey().contentEquals("DEFAULT"))
                continue;
            OrderState reached = null;
            if (order.getOrderStates() != null) {
                // The loop does not break, so when a state appears twice in the history the last
                // entry wins.
                for (OrderState orderState : order.getOrderStates()) {
                    if (entry.getKey().equals(orderState.getState()))
                        reached = orderState;
                }
            }
            boolean current = entry.getKey().equals(order.getCurrentState());
            // Example: a negative state that is neither in the history nor current is left out,
            // while a non-negative state always gets a step, disabled until it is reached.
            if (entry.getValue().isNegativeState() && reached == null && !current)
                continue;
            // A current state with no history entry is enabled but carries a null OrderState.
            steps.add(new StepViewItem(reached != null || current, OrderMetaDataViewModel.getStateText(entry.getKey()), entry.getValue(), reached));
        }
        // An empty result leaves the step list's previous steps in place.
        if (!steps.isEmpty())
            stepViewList.setSteps(steps);
    }

    public OrderMetaData getOrderData() {
        return data != null ? data.getOrder() : null;
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public String getOrderId() {
        // Uses the LT order id from the response, not the orderId passed in, so it reads "" until
        // the order loads.
        return getOrderData() != null ? getOrderData().getLtOrderId() : "";
    }

    @Bindable
    public boolean isPreOrder() {
        // Boolean.TRUE.equals treats a null flag as not a pre-order.
        return getOrderData() != null && Boolean.TRUE.equals(getOrderData().getIsPreorder());
    }

    @Bindable
    public boolean isTakeAway() {
        // A missing order type counts as delivery.
        return getOrderData() != null && getOrderData().getOrderTypeId() != null && getOrderData().getOrderTypeId() == Constants.SERVICE_TYPE_PICKUP;
    }

    @Bindable
    public String getOrderTime() {
        // Reads "" while the order or its creation time is missing.
        return getOrderData() != null && getOrderData().getClientCreationTime() != null ? Utils.getTime(getApplicationContext(), getOrderData().getClientCreationTime(), Utils.DEFAULT_TIME_FORMAT10) : "";
    }

    /**
     * Seconds left until delivery or pickup, counted from when the order was created.
     */
    int getTimeLeft() {
        // Throws NullPointerException before data arrives; both callers check for an order first.
        OrderMetaData order = getOrderData();
        // The creation time is worked out the same way as in isFeedbackEnabled, so the countdown
        // and the feedback rule measure from the same moment.
        long creationTime = Utils.getCreationTime(order.getOrderStates(), order.getClientCreationTime(), order.getCurrentState());
        return Utils.getDeliveryPickupTimeLeft(order.getCurrentState(), getApplicationContext(), order.getOrderTypeId(), order.getDeliveryTime(), order.getPreparationTime(), creationTime);
    }

    /**
     * A pre-order shows its slot; any other order shows the time left, which the countdown bound
     * to the same view then keeps current.
     */
    @Bindable
    public String getOrderEstimatedTime() {
        OrderMetaData order = getOrderData();
        if (order == null)
            return "";
        // A pre-order that lacks either end of its slot falls back to the countdown text.
        if (isPreOrder() && order.getPreorderStartTime() != null && order.getPreorderEndTime() != null) {
            // The slot start and end use different time formats and are joined with " - ".
            return Utils.getTime(getApplicationContext(), order.getPreorderStartTime(), Utils.DEFAULT_TIME_FORMAT8) + " - " + Utils.getTime(getApplicationContext(), order.getPreorderEndTime(), Utils.DEFAULT_TIME_FORMAT3);
        }
        return Utils.secondsToMinutesString(getTimeLeft());
    }

    /**
     * The estimated time shows for a pre-order and while time is left on any other order.
     */
    @Bindable
    public boolean isShowTime() {
        // The && short-circuits, so getTimeLeft is only reached once an order exists, and a
        // pre-order never calls it.
        return getOrderData() != null && (isPreOrder() || getTimeLeft() > 0);
    }

    @Bindable
    public boolean isNegativeState() {
        try {
            // Any exception from the lookup, including calling isNegativeState on a null result,
            // reads as false.
            return getOrderData() != null && orderStates.get(getOrderData().getOrderTypeId(), getOrderData().getCurrentState(), true).isNegativeState();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when feedback can still be given, by the same rule as the thank-you screen.
     */
    @Bindable
    public boolean isFeedbackEnabled() {
        OrderMetaData order = getOrderData();
        // When order is non-null it came from data, so data is non-null here.
        if (order == null || data.getFeedbackModel() == null)
            return false;
        long creationTime = Utils.getCreationTime(order.getOrderStates(), order.getClientCreationTime(), order.getCurrentState());
        return Utils.showFeedback(getApplicationContext(), data.getFeedbackModel(), order.getOrderTypeId(), order.getIsPreorder(), order.getPreorderStartTime(), order.getPreorderEndTime(), creationTime, order.getDeliveryTime(), order.getCurrentState(), data.isShowFeedBack());
    }

    /**
     * The rating shows once feedback was given with one.
     */
    @Bindable
    public boolean isRatingEnabled() {
        // Submitted feedback with a rating of 0 still keeps the rating hidden.
        return data != null && data.getFeedbackModel() != null && data.getFeedbackModel().isSubmitted() && getRating() > 0;
    }

    @Bindable
    public int getRating() {
        return data != null && data.getFeedbackModel() != null ? data.getFeedbackModel().getTeldevikOverallRating() : 0;
    }

    @Bindable
    public OutletsWithDeliveryDetails getOutlet() {
        return data != null ? data.getOutlet() : null;
    }

    /**
     * The outlet's first phone number, or "" when it has none.
     */
    @Bindable
    public String getPhoneNo() {
        OutletsWithDeliveryDetails outlet = getOutlet();
        // Only the first phone number is used; a null or empty list gives "".
        return outlet != null && outlet.getContactDetailsList() != null && outlet.getContactDetailsList().getPhone() != null && !outlet.getContactDetailsList().getPhone().isEmpty() ? outlet.getContactDetailsList().getPhone().get(0) : "";
    }

    @Bindable
    public String getOutletAddress() {
        return getOutlet() != null ? getOutlet().getAddress() : "";
    }

    /**
     * Built from the first order payment only; "" when the order has none.
     */
    @Bindable
    public String getCartLabel() {
        // When the order has several payments, only the first one labels the cart.
        return getOrderData() != null && getOrderData().getOrderPayments() != null && !getOrderData().getOrderPayments().isEmpty()
                ? Utils.getCartLabel(getOrderData().getOrderPayments().get(0)) : "";
    }

    @Bindable
    public String getOrderComment() {
        return getOrderData() != null ? getOrderData().getOrderComment() : "";
    }

    /**
     * The loyalty points earned on this order, and the points feedback would earn.
     */
    @Bindable
    public String getMsg() {
        return msg;
    }

    @Bindable
    public CustomerDetailsPresenter getCustomerDetailsPresenter() {
        return customerDetailsPresenter;
    }

    @Bindable
    public StepViewList getStepViewList() {
        return stepViewList;
    }

    /**
     * Asks for confirmation first. Only the positive button logs the event and dials getPhoneNo(),
     * which is "" when the outlet has no number.
     */
    public void Call(View view) {
        try {
            getActivity().showConfirm(Utils.getString(getApplicationContext(), R.string.title_call_restaurant), Utils.getString(getApplicationContext(), R.string.message_call_restaurant), new ConfirmAlertCallback() {
                @Override
                public void onPositiveButtonClicked() {
                    try {
                        LogEvent.with(getApplicationContext()).name("LT Call from Order Tracking").submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Utils.Call(getActivity(), getPhoneNo());
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNegativeButtonClicked() {

                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void Navigate(View view) {
        OutletsWithDeliveryDetails outlet = getOutlet();
        // With no outlet or a missing coordinate the tap does nothing, and no analytics event is
        // sent.
        if (outlet != null && outlet.getLatitude() != null && outlet.getLongitude() != null) {
            try {
                LogEvent.with(getApplicationContext()).name("LT Direction from Order Tracking").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Utils.navigate(outlet.getLatitude(), outlet.getLongitude(), outlet.getOutletName(), getActivity());
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.content_order_detail;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // The cast holds only for the binding inflated from getLayout's layout.
        this.binding = (OrderDetailView) binding;
        binding.setVariable(BR.orderDetailModel, this);
        binding.setVariable(BR.feedbackModel, feedbackPresenter);
        // The step list draws its steps into this container from the inflated layout.
        stepViewList.setHorizontalStepView(this.binding.stepViewContainer.containerHV);
    }
}
