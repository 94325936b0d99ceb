/*
 * Gson fills both fields from the "order" and "cart" keys; with no setters or constructor, the
 * getters are the only way out, and an absent key makes its getter return null.
 */
package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.ordermodels.Order;

/**
 * The placed order and the cart it was made from. It is kept, through Gson, in the last order
 * details for the payment and thank-you screens.
 */
public class CreateOrderResponseModel {

    @SerializedName("order")
    @Expose
    private Order order;

    @SerializedName("cart")
    @Expose
    private Cart cart;

    public Order getOrder() {
        return order;
    }

    public Cart getCart() {
        return cart;
    }
}
