/*
 * Adds the "outlet" key to everything OrdersResponseModel maps, so Gson fills the inherited fields
 * and this one from one detail response; outlet is null when the key is absent.
 */
package teldevik.com.tap.ordertracking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;

/**
 * One order in full: what the history gives for it, plus the outlet it was placed at.
 */
public class OrderDetailResponseModel extends OrdersResponseModel {

    @SerializedName("outlet")
    @Expose
    private OutletsWithDeliveryDetails outlet;

    public OrderDetailResponseModel() {
    }

    public OutletsWithDeliveryDetails getOutlet() {
        return outlet;
    }
}
