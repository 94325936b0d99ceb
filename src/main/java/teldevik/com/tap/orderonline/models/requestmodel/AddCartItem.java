/*
 * Request body for adding one product SKU to a cart together with its add-ons. Gson writes it as
 * JSON under the SerializedName keys, and each AddonCartItem becomes an object in the "addons"
 * array.
 */
package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddCartItem {

    @SerializedName("addons")
    @Expose
    private List<AddonCartItem> addons = null;
    @SerializedName("outletProductSkuId")
    @Expose
    private Integer outletProductSkuId;

    public AddCartItem(List<AddonCartItem> addons, Integer outletProductSkuId) {
        this.addons = addons;
        this.outletProductSkuId = outletProductSkuId;
    }

    public List<AddonCartItem> getAddons() {
        return addons;
    }

    public void setAddons(List<AddonCartItem> addons) {
        this.addons = addons;
    }

    public Integer getOutletProductSkuId() {
        return outletProductSkuId;
    }

    public void setOutletProductSkuId(Integer outletProductSkuId) {
        this.outletProductSkuId = outletProductSkuId;
    }

}
