/*
 * Response payload with two keyed maps of order states, one for delivery orders and one for
 * take-away orders.
 */
package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import teldevik.com.tap.orderonline.models.OrderStatesModel;

public class OrderStatesResponseModel {


    /**
     * Gson's LinkedTreeMap keeps entries in the order their keys appear in the JSON. The Java
     * names delivery and pickup differ from the keys "orderTrackingDelivery" and
     * "orderTrackingTakeAway".
     */
    @Expose
    @SerializedName("orderTrackingDelivery")
    public LinkedTreeMap<String,OrderStatesModel> delivery;
    @Expose
    @SerializedName("orderTrackingTakeAway")
    public LinkedTreeMap<String,OrderStatesModel> pickup;

    public LinkedTreeMap<String,OrderStatesModel> getDelivery() {
        return delivery;
    }

    public LinkedTreeMap<String,OrderStatesModel> getPickup() {
        return pickup;
    }
}
