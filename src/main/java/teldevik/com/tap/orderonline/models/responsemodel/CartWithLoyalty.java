/*
 * Response payload that bundles a Cart with the user's loyalty transaction data and the loyalty
 * configuration. Gson fills each part from its own key.
 */
package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import teldevik.com.tap.loyalty.models.LoyaltyConfig;
import teldevik.com.tap.loyalty.models.UserTransactionData;
import teldevik.com.tap.orderonline.models.menumodels.Cart;

public class CartWithLoyalty {


    @SerializedName("userTransactionData")
    @Expose
    public UserTransactionData userTransactionData;
    @SerializedName("loyaltyConfig")
    @Expose
    public LoyaltyConfig loyaltyConfig;

    @SerializedName("cart")
    @Expose
    public Cart cart;

    /**
     * Sets only the cart. userTransactionData and loyaltyConfig stay null until their setters are
     * called.
     */
    public CartWithLoyalty (Cart cart){
        this.cart = cart;
    }
    /**
     * Gson uses this no-arg constructor when parsing and then fills every field from the JSON.
     */
    public CartWithLoyalty(){}
    public Cart getCart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public UserTransactionData getUserTransactionData() {
        return userTransactionData;
    }

    public void setUserTransactionData(UserTransactionData userTransactionData) {
        this.userTransactionData = userTransactionData;
    }

    public LoyaltyConfig getLoyaltyConfig() {
        return loyaltyConfig;
    }

    public void setLoyaltyConfig(LoyaltyConfig loyaltyConfig) {
        this.loyaltyConfig = loyaltyConfig;
    }

}
