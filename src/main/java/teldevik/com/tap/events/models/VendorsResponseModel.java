/*
 * Gson-mapped vendor list response: error, message and response code come from the named JSON
 * keys, and details deserializes directly into PaymentModesPresenter rows.
 */
package teldevik.com.tap.events.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import teldevik.com.tap.events.presenter.PaymentModesPresenter;

public class VendorsResponseModel {

    @SerializedName("error")
    boolean error;
    @SerializedName("message")
    String message;
    @SerializedName("response_code")
    Integer responseCode;

    public ArrayList<PaymentModesPresenter> getDetails() {
        return details;
    }

    /**
     * Gson leaves this null when the JSON has no details key, so getDetails can return null.
     */
    @SerializedName("details")
    ArrayList<PaymentModesPresenter> details;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
