/*
 * Wraps one OrdersResponseModel as a history row. Every text getter reads the order again on each
 * call and returns "" when it is missing. The feedback and rating flags follow the same rules as
 * the detail screen, which also uses getStateText to label its steps. The feedback tap asks
 * FeedbackManager for the form and opens it only when the form is unsubmitted and has a URL. The
 * shared ActivityContainer supplies the activity that shows and hides the loader.
 */
package teldevik.com.tap.ordertracking.viewmodels.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.feedback.activity.FeedbackActivity;
import teldevik.com.tap.feedback.manager.FeedbackManager;
import teldevik.com.tap.feedback.models.FeedbackModel;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.OrderStates;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.ordertracking.models.OrderMetaData;
import teldevik.com.tap.ordertracking.models.OrdersResponseModel;

/**
 * One row of the order history: type, state, time, item count and total of an order, with its
 * feedback button or the rating already given.
 */
public class OrderMetaDataViewModel extends BaseViewModel<OrdersResponseModel> {

    OrderStates orderStates;
    /**
     * Shared by every row of the list; it supplies the activity when a feedback tap needs one.
     */
    ActivityContainer container;

    public OrderMetaDataViewModel(OrdersResponseModel data, Context context, ActivityContainer container) {
        super(data, context);
        orderStates = OrderStates.getInstance(context);
        this.container = container;
    }

    /**
     * A state key as shown to the user, e.g. "OUT_FOR_DELIVERY" gives "Out for delivery".
     */
    public static String getStateText(String state) {
        if (state == null || state.isEmpty())
            return "";
        // toLowerCase uses the default locale.
        String text = state.replace('_', ' ').toLowerCase();
        // A single-letter key also works, because substring(1) is then empty.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public OrderMetaData getOrder() {
        return data != null ? data.getOrder() : null;
    }

    public String orderType() {
        if (getOrder() == null)
            return "";
        // A missing order type counts as delivery.
        boolean takeAway = getOrder().getOrderTypeId() != null && getOrder().getOrderTypeId() == Constants.SERVICE_TYPE_PICKUP;
        return Utils.getString(getContext(), takeAway ? R.string.title_pickup : R.string.title_delivery);
    }

    /**
     * The icon of the current state, as on the home cards; null when the state has no label.
     */
    public Drawable getDrawable() {
        try {
            String state = getOrder().getCurrentState();
            // A null order, a null type unboxed into int or a null state lookup throws here, and
            // the catch below turns that into null.
            int type = getOrder().getOrderTypeId();
            return Utils.getDrawable(R.color.buttonIconColorSelected, Constants.getCardsIcon(state, type, orderStates.get(type, state, true).isNegativeState()), getContext());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when feedback can still be given for this order, by the same rule as the thank-you
     * and detail screens.
     */
    public boolean showFeedback() {
        OrderMetaData order = getOrder();
        // When order is non-null it came from data, so data is non-null here.
        if (order == null || data.getFeedbackModel() == null)
            return false;
        long creationTime = Utils.getCreationTime(order.getOrderStates(), order.getClientCreationTime(), order.getCurrentState());
        return Utils.showFeedback(getContext(), data.getFeedbackModel(), order.getOrderTypeId(), order.getIsPreorder(), order.getPreorderStartTime(), order.getPreorderEndTime(), creationTime, order.getDeliveryTime(), order.getCurrentState(), data.isShowFeedBack());
    }

    /**
     * The number of items ordered, e.g. "3 Items"; empty when the order carries no items.
     */
    public String getOrderCount() {
        if (getOrder() == null || getOrder().getCartItems() == null || getOrder().getCartItems().isEmpty())
            return "";
        int count = 0;
        for (CartItem item : getOrder().getCartItems()) {
            // Items without a quantity add nothing. For example, quantities 2, null and 1 give "3
            // Items", and all-null quantities give "0 Items".
            if (item.getItemQuantity() != null)
                count += item.getItemQuantity();
        }
        // Only a count of exactly 1 takes the singular.
        return count + (count == 1 ? " Item" : " Items");
    }

    public int getRating() {
        return data != null && data.getFeedbackModel() != null ? data.getFeedbackModel().getTeldevikOverallRating() : 0;
    }

    /**
     * The rating shows once feedback was given with one.
     */
    public boolean showRating() {
        // Submitted feedback with a rating of 0 still keeps the rating hidden.
        return data != null && data.getFeedbackModel() != null && data.getFeedbackModel().isSubmitted() && getRating() > 0;
    }

    public String getCurrentState() {
        return getOrder() != null ? getStateText(getOrder().getCurrentState()) : "";
    }

    public String getOrderTime() {
        return getOrder() != null && getOrder().getClientCreationTime() != null ? Utils.getTime(getContext(), getOrder().getClientCreationTime(), Utils.DEFAULT_TIME_FORMAT10) : "";
    }

    public String total() {
        // The payable amount goes through String.valueOf before the price is formatted.
        return getOrder() != null ? "Total : " + Utils.getPriceText(getContext(), String.valueOf(getOrder().getPayableAmount())) : "";
    }

    /**
     * Asks for the feedback form of this order and opens it, as the feedback card on the home
     * screen does.
     */
    public void showFeedBackView(View view) {
        // final because the callback below reads it.
        final OrderMetaData order = getOrder();
        if (order == null)
            return;
        try {
            LogEvent.with(getContext().getApplicationContext()).name("LT Open Feedback").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BaseActivity activity = container.getActivity();
            // The loader shows before the request, and both callbacks hide it.
            activity.showLoader();
            FeedbackManager.getInstance(activity).getFeedbackWithURLStatus(order.getOutletId(), order.getIsPreorder(), order.getOrderTypeId(), order.getLtOrderId(), new ApiCallBack<FeedbackModel, CustomException>() {
                @Override
                public void onSuccess(FeedbackModel feedbackModel) {
                    try {
                        container.getActivity().hideLoader();
                    } catch (CustomException e) {
                        e.printStackTrace();
                        // If the activity can't be got, the form is not opened.
                        return;
                    }
                    // A form that is already submitted or has no URL opens nothing, and the loader
                    // is simply dismissed.
                    if (feedbackModel != null && !feedbackModel.isSubmitted() && feedbackModel.getUrl() != null) {
                        FeedbackActivity.startFeedBackActivity(getContext(), feedbackModel.getUrl(), order.getLtOrderId());
                    }
                }

                @Override
                public void onError(CustomException error) {
                    try {
                        container.getActivity().hideLoader();
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void onClick(ListViewModel.OnItemClickListener listener) {
        // The listener must not be null, or this throws NullPointerException.
        listener.onItemClick(this);
    }
}
