/*
 * Describes one card as parsed by Gson. It carries a numeric type, header, title and subtitle
 * text, a call to action, and a list of backgrounds. It also has optional order, loyalty, outlet
 * and feedback sections and an action text. Each section is its own model class, except
 * loyaltyDetails, which stays an untyped Object.
 */
package teldevik.com.tap.cards.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.feedback.models.FeedbackModel;

public class CardModel {

    @SerializedName("header")
    @Expose
    private String header;
    /**
     * Integer, not int, so a card without a type key has a null type rather than 0.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("cta")
    @Expose
    private Cta cta;
    /**
     * The JSON key is camel-cased backGround. The field stays null, not empty, when the key is
     * absent.
     */
    @SerializedName("backGround")
    @Expose
    private List<Background> backGround = null;
    /**
     * The Java field is singular orderDetail, but the JSON key is orderDetails.
     */
    @SerializedName("orderDetails")
    @Expose
    private OrderDetail orderDetail;
    /**
     * Declared as Object, so Gson fills it with generic maps, lists or primitives to match the
     * JSON, and readers must cast.
     */
    @SerializedName("loyaltyDetails")
    @Expose
    private Object loyaltyDetails;
    @SerializedName("outletDetails")
    @Expose
    private OutletDetails outletDetails;

    @SerializedName("actionText")
    @Expose
    private String actionText;

    /**
     * Only a getter exists, and it is named getFeedback rather than after the field.
     */
    @SerializedName("feedback")
    @Expose
    private FeedbackModel feedbackModel;

    public FeedbackModel getFeedback() {
        return feedbackModel;
    }


    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Cta getCta() {
        return cta;
    }

    public void setCta(Cta cta) {
        this.cta = cta;
    }

    public List<Background> getBackGround() {
        return backGround;
    }

    public void setBackGround(List<Background> backGround) {
        this.backGround = backGround;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public Object getLoyaltyDetails() {
        return loyaltyDetails;
    }

    public void setLoyaltyDetails(Object loyaltyDetails) {
        this.loyaltyDetails = loyaltyDetails;
    }

    public OutletDetails getOutletDetails() {
        return outletDetails;
    }

    public void setOutletDetails(OutletDetails outletDetails) {
        this.outletDetails = outletDetails;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }
}
