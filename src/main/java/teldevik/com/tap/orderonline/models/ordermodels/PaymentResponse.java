/*
 * Read-only Gson target with one field and its getter.
 */
package teldevik.com.tap.orderonline.models.ordermodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The result the payment page's callback shows, wrapped in BaseObjectResponseModel.
 */
public class PaymentResponse {

    /**
     * True when the order is paid. Boxed, so it is null when the key is absent.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * Unboxing a null status into a boolean throws NullPointerException, whereas
     * Boolean.TRUE.equals(getStatus()) treats null as not paid.
     */
    public Boolean getStatus() {
        return status;
    }
}
