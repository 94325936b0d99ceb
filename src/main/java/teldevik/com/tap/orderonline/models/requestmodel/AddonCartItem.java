/*
 * One add-on entry inside AddCartItem's "addons" array, holding a SKU id and a quantity. Both are
 * boxed, so either can be null, and Gson's defaults then drop it from the JSON.
 */
package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddonCartItem {


    @SerializedName("outletProductSkuId")
    @Expose
    private Integer outletProductSkuId;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    public Integer getOutletProductSkuId() {
        return outletProductSkuId;
    }

    public void setOutletProductSkuId(Integer outletProductSkuId) {
        this.outletProductSkuId = outletProductSkuId;
    }

    /**
     * No no-arg constructor is declared, so every instance built in code must pass both values.
     */
    public AddonCartItem(Integer outletProductSkuId, Integer quantity) {
        this.outletProductSkuId = outletProductSkuId;
        this.quantity = quantity;
    }


    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

}
