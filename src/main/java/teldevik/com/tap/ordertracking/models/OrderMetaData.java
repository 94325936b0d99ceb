/*
 * Gson fills the inherited Order fields and the four added ones from the same JSON object.
 * Everything is read through getters, and any absent key, including both lists, reads as null.
 */
package teldevik.com.tap.ordertracking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.models.ordermodels.Order;

/**
 * An order as order tracking reads it: the fields of Order (same JSON names, so an Order converts
 * to it through JSON) plus the states it passed through, the preparation time, its items and the
 * customer details.
 * <p>
 * Not meant to be parceled: the Parcelable part inherited from Order reads back an Order.
 */
public class OrderMetaData extends Order {

    /**
     * In the order they were reached; null when the key is absent.
     */
    @SerializedName("orderStates")
    @Expose
    private List<OrderState> orderStates = null;

    /**
     * Minutes, like deliveryTime.
     */
    @SerializedName("preparationTime")
    @Expose
    private Integer preparationTime;

    /**
     * Null, not empty, when the key is absent, so iterating it without a check throws.
     */
    @SerializedName("cartItems")
    @Expose
    private List<CartItem> cartItems = null;

    /**
     * The full customer details; Order's own orderCustomer key keeps the request-side address id
     * and comment.
     */
    @SerializedName("customer")
    @Expose
    private OrderCustomer customer;

    public List<OrderState> getOrderStates() {
        return orderStates;
    }

    /**
     * Boxed, so null means the time was not given rather than zero.
     */
    public Integer getPreparationTime() {
        return preparationTime;
    }

    public List<CartItem> getCartItems() {
        return cartItems;
    }

    public OrderCustomer getCustomer() {
        return customer;
    }
}
