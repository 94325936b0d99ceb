/*
 * Request body that applies an offer, optionally carrying the cart item it targets as a nested
 * AddCartItem object.
 */
package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyOffer {

    @SerializedName("offerId")
    @Expose
    public String offerCode;
    @SerializedName("cartItemRequestDTO")
    @Expose  public AddCartItem cartItemRequestDTO;

    public void setCartItemRequestDTO(AddCartItem cartItemRequestDTO) {
        this.cartItemRequestDTO = cartItemRequestDTO;
    }

    public AddCartItem getCartItemRequestDTO() {
        return cartItemRequestDTO;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    /**
     * Leaves cartItemRequestDTO null, so with Gson's defaults the nested "cartItemRequestDTO"
     * object is omitted from the request.
     */
    public ApplyOffer(String offerCode) {
        this.offerCode = offerCode;
    }

    public ApplyOffer(String offerCode, AddCartItem addCartItem) {
        this.offerCode = offerCode;
        this.cartItemRequestDTO = addCartItem;
    }
}
