/*
 * Request body that opens a cart for a customer at a given brand, location and outlet with an
 * order type. It only holds the five values, which Gson writes under the listed keys.
 */
package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateCartModel {

    /**
     * The JSON key starts with a capital C, unlike every other key here, and Gson matches names
     * case-sensitively, so this exact spelling is what is sent. The value is a boxed Integer,
     * while brandId, locationId and outletId are Strings, so callers pass a numeric id here and
     * text ids elsewhere.
     */
    @SerializedName("CustomerId")
    @Expose
    private Integer customerId;
    @SerializedName("brandId")
    @Expose
    private String brandId;
    @SerializedName("locationId")
    @Expose
    private String locationId;
    @SerializedName("orderType")
    @Expose
    private String orderType;
    @SerializedName("outletId")
    @Expose
    private String outletId;

    /**
     * Arguments are stored as given with no checks. A null argument is simply left out of the JSON
     * under Gson's default settings.
     */
    public CreateCartModel(Integer customerId, String brandId, String locationId, String orderType, String outletId) {
        this.customerId = customerId;
        this.brandId = brandId;
        this.locationId = locationId;
        this.orderType = orderType;
        this.outletId = outletId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOutletId() {
        return outletId;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

}
