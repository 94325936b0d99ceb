/*
 * Gson target for a response that carries a cart under "cartResponse" and a menu product under
 * "selectionMenu". getCartWithLoyalty and setCart read and write the same cart field.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import com.google.gson.annotations.SerializedName;

import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;

public class OfferResponse {

    @SerializedName("cartResponse")
    private CartWithLoyalty cart;

    @SerializedName("selectionMenu")
    private ProductItem selectionMenu;

    public CartWithLoyalty getCartWithLoyalty() {
        return cart;
    }

    public void setCart(CartWithLoyalty cart) {
        this.cart = cart;
    }

    public ProductItem getSelectionMenu() {
        return selectionMenu;
    }

    public void setSelectionMenu(ProductItem selectionMenu) {
        this.selectionMenu = selectionMenu;
    }

}
