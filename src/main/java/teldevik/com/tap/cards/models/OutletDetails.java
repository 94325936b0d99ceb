/*
 * Read-only outlet data filled by Gson from JSON; each getter returns the parsed field unchanged.
 */
package teldevik.com.tap.cards.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the outlet of a card; boxed fields are null when absent from the JSON.
 */
public class OutletDetails {

    @SerializedName("outletId")
    @Expose
    private String outletId;
    @SerializedName("outletName")
    @Expose
    private String outletName;
    /**
     * Unboxing getLatitude or getLongitude into a double throws NullPointerException when the JSON
     * had no value.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * Null, not empty, when the JSON has no contactDetails.
     */
    @SerializedName("contactDetails")
    @Expose
    private List<String> contactDetails = null;

    public String getOutletId() {
        return outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public List<String> getContactDetails() {
        return contactDetails;
    }
}
