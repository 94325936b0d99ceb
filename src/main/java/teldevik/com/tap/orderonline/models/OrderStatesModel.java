/*
 * Read-only Gson target with three values, each with a getter and no setter, filled from JSON
 * whether it comes from the server or from bundled assets.
 */
package teldevik.com.tap.orderonline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Display texts of one order-tracking state, the value of the state maps in
 * OrderStatesResponseModel and of the order-states asset files.
 */
public class OrderStatesModel {

    /**
     * True for states that end an order without delivering it, such as a declined order.
     */
    @SerializedName("isNegativeState")
    @Expose
    private boolean isNegativeState;
    /**
     * The text used when the order is not a pre-order. It is null when the key is missing.
     */
    @SerializedName("headerSubText")
    @Expose
    private String headerSubText;
    /**
     * Used instead of headerSubText for pre-orders; a "%s" in it is replaced by the slot time.
     */
    @SerializedName("preOrderSubText")
    @Expose
    private String preOrderSubText;

    /**
     * A primitive boolean, so a state without the key reads as false, meaning not negative.
     */
    public boolean isNegativeState() {
        return isNegativeState;
    }

    public String getHeaderSubText() {
        return headerSubText;
    }

    public String getPreOrderSubText() {
        return preOrderSubText;
    }
}
