/*
 * Gson model for a payment configuration response: three string fields plus the vendors array.
 * Each vendor is deserialised directly as a PaymentModesPresenter, so the list can go straight to
 * the payment handler.
 */
package teldevik.com.tap.commons.util.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentResponseModel {

    @SerializedName("payserv")
    @Expose
    public String payserv;
    @SerializedName("callback")
    @Expose
    public String callback;
    @SerializedName("webhook")
    @Expose
    public String webhook;

    /**
     * Gson fills the inherited PaymentVendor fields of each element; the list stays null if the
     * key is absent.
     */
    @SerializedName("vendors")
    @Expose
    public List<PaymentModesPresenter> vendors;

    public List<PaymentModesPresenter> getVendors() {
        return vendors;
    }

    public void setVendors(List<PaymentModesPresenter> vendors) {
        this.vendors = vendors;
    }

    public String getPayserv() {
        return payserv;
    }

    public void setPayserv(String payserv) {
        this.payserv = payserv;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getWebhook() {
        return webhook;
    }

    public void setWebhook(String webhook) {
        this.webhook = webhook;
    }
}
