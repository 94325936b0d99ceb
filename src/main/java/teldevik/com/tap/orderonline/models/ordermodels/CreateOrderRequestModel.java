/*
 * Request body for placing an order. Callers fill it through setters and Gson turns it into JSON
 * under the keys in each @SerializedName. It has no parcel support and no logic of its own, and
 * the time zone is the only field with a value before any setter is called.
 */
package teldevik.com.tap.orderonline.models.ordermodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.orderonline.models.PreOrderSlot;

public class CreateOrderRequestModel {
    @SerializedName("orderComment")
    @Expose
    private String orderComment;
    @SerializedName("orderCustomer")
    @Expose
    private OrderCustomer orderCustomer;
    @SerializedName("change_amount_key")
    @Expose
    private String changeAmountKey;
    @SerializedName("preOrderSlots")
    @Expose
    private PreOrderSlot preOrderSlots;
    @SerializedName("isPreorder")
    @Expose
    private Boolean isPreorder;
    /**
     * Sent as "Asia/Kolkata" unless setTimezone replaces it before serialization; there is no
     * getter, so only Gson reads this value.
     */
    @SerializedName("timeZone")
    @Expose
    private String timezone="Asia/Kolkata";

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * getPreorder/setPreorder and getIsPreorder/setIsPreorder both read and write the same
     * isPreorder field, so either pair works and the last write wins.
     */
    public Boolean getPreorder() {
        return isPreorder;
    }

    public void setPreorder(Boolean preorder) {
        isPreorder = preorder;
    }

    /**
     * Stays null until setOrderPayments is called, and Gson leaves null fields out of its output
     * unless serializeNulls is enabled on the Gson instance.
     */
    @SerializedName("orderPayments")
    @Expose
    private List<OrderPayment> orderPayments = null;

    public String getChangeAmountKey() {
        return changeAmountKey;
    }

    public void setChangeAmountKey(String changeAmountKey) {
        this.changeAmountKey = changeAmountKey;
    }

    public Boolean getIsPreorder() {
        return isPreorder;
    }

    public void setIsPreorder(Boolean isPreorder) {
        this.isPreorder = isPreorder;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    public OrderCustomer getOrderCustomer() {
        return orderCustomer;
    }

    public void setOrderCustomer(OrderCustomer orderCustomer) {
        this.orderCustomer = orderCustomer;
    }

    public List<OrderPayment> getOrderPayments() {
        return orderPayments;
    }

    public void setOrderPayments(List<OrderPayment> orderPayments) {
        this.orderPayments = orderPayments;
    }

    public PreOrderSlot getPreOrderSlots() {
        return preOrderSlots;
    }

    public void setPreOrderSlots(PreOrderSlot preOrderSlots) {
        this.preOrderSlots = preOrderSlots;
    }

}
