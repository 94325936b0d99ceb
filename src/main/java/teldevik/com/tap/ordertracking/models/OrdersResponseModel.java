/*
 * A Gson-mapped history entry that pairs an order's metadata with its optional feedback and the
 * server's feedback flag. The history row view model reads all three to decide what a row shows,
 * and the order detail screen applies the same feedback rule.
 */
package teldevik.com.tap.ordertracking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import teldevik.com.tap.feedback.models.FeedbackModel;

/**
 * One order of the order history: the order and its feedback. showFeedBack is the server's flag
 * that feedback may be asked for this order.
 */
public class OrdersResponseModel {

    @SerializedName("order")
    @Expose
    private OrderMetaData order;

    /**
     * Null when feedback is off or the server sent none.
     */
    @SerializedName("feedback")
    @Expose
    public FeedbackModel feedbackModel;

    /**
     * Primitive, so it reads false rather than null when the key is absent.
     */
    @SerializedName("showFeedBack")
    @Expose
    private boolean showFeedBack;

    public OrderMetaData getOrder() {
        return order;
    }

    /**
     * The only setter, so the parsed order can be replaced while the feedback and flag stay as
     * parsed.
     */
    public void setOrder(OrderMetaData order) {
        this.order = order;
    }

    public FeedbackModel getFeedbackModel() {
        return feedbackModel;
    }

    public boolean isShowFeedBack() {
        return showFeedBack;
    }
}
