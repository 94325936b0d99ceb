/*
 * Carries the order part of a card as parsed by Gson. It holds the order id, payable amount and
 * current state string, the order type, the preorder window and timing values, the list of order
 * states, and flags for feedback and preorder. Most fields are boxed, so absent JSON keys leave
 * them null. The exception is showFeedBack, a public primitive that reads false when absent.
 */
package teldevik.com.tap.cards.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.ordertracking.models.OrderState;

public class OrderDetail {
    @SerializedName("ltOrderId")
    @Expose
    private String ltOrderId;
    @SerializedName("payableAmount")
    @Expose
    private Double payableAmount;
    @SerializedName("currentState")
    @Expose
    private String currentState;
    @SerializedName("orderTypeId")
    @Expose
    private Integer orderTypeId;
    /**
     * preorderStartTime and preorderEndTime bound the preorder window; both are Long and null when
     * their keys are missing.
     */
    @SerializedName("preorderStartTime")
    @Expose
    private Long preorderStartTime;
    @SerializedName("preorderEndTime")
    @Expose
    private Long preorderEndTime;

    @SerializedName("clientCreationTime")
    @Expose
    private Long clientCreationTime;

    @SerializedName("deliveryTime")
    @Expose
    private Integer deliveryTime;

    @SerializedName("preparationTime")
    @Expose
    private Integer preparationTime;

    /**
     * Null, not an empty list, when the key is missing. There is no setter, so only Gson fills it.
     */
    @SerializedName("orderStates")
    @Expose
    private List<OrderState> orderStates = null;

    /**
     * Primitive boolean, so a card whose JSON lacks this key reads false. It is public, so it can
     * be read directly as well as through isShowFeedBack.
     */
    @SerializedName("showFeedBack")
    @Expose
    public boolean showFeedBack;

    public boolean isShowFeedBack() {
        return showFeedBack;
    }

    @SerializedName("preorder")
    @Expose
    private Boolean preorder;

    /**
     * Separate from preorder above: Gson fills each from its own key, so the two values can
     * differ.
     */
    @SerializedName("isPreorder")
    @Expose
    private Boolean isPreorder;

    public Long getClientCreationTime() {
        return clientCreationTime;
    }

    public void setClientCreationTime(Long clientCreationTime) {
        this.clientCreationTime = clientCreationTime;
    }

    public Integer getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Integer deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Integer getPreparationTime() {
        return preparationTime;
    }

    public void setPreparationTime(Integer preparationTime) {
        this.preparationTime = preparationTime;
    }

    public List<OrderState> getOrderStates() {
        return orderStates;
    }

    public String getLtOrderId() {
        return ltOrderId;
    }

    public void setLtOrderId(String ltOrderId) {
        this.ltOrderId = ltOrderId;
    }


    public Integer getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(Integer orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public Long getPreorderEndTime() {
        return preorderEndTime;
    }

    public void setPreorderEndTime(Long preorderEndTime) {
        this.preorderEndTime = preorderEndTime;
    }

    public Long getPreorderStartTime() {
        return preorderStartTime;
    }

    public void setPreorderStartTime(Long preorderStartTime) {
        this.preorderStartTime = preorderStartTime;
    }

    public Double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(Double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    /**
     * Returns the value of the preorder key; getIsPreorder below returns the isPreorder key.
     */
    public Boolean getPreorder() {
        return preorder;
    }

    public void setPreorder(Boolean preorder) {
        this.preorder = preorder;
    }

    public Boolean getIsPreorder() {
        return isPreorder;
    }

    /**
     * The parameter is named preorder, but it writes the isPreorder field, not the preorder field.
     */
    public void setIsPreorder(Boolean preorder) {
        this.isPreorder = preorder;
    }
}
