/*
 * Holds one string key for Gson, set either by the one-argument constructor or by parsing. With no
 * setter, it cannot be changed in code after construction.
 */
package teldevik.com.tap.orderonline.models.ordermodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment of an order: in the create-order request it names the chosen vendor. The order
 * tracking OrderPayment extends it with what the server returns for a placed order.
 */
public class OrderPayment {

    /**
     * The PaymentVendor id as text.
     */
    @SerializedName("paymentVendorId")
    @Expose
    private String paymentVendorId;

    /**
     * Used by Gson and by subclasses. The vendor id stays null until JSON fills it.
     */
    public OrderPayment() {
    }

    public OrderPayment(String paymentVendorId) {
        this.paymentVendorId = paymentVendorId;
    }

    public String getPaymentVendorId() {
        return paymentVendorId;
    }
}
