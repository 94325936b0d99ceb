/*
 * Read-only Gson target for a locality lookup. The fields have getters only, so values come from
 * JSON parsing or from Java deserialization of a copy sent through an Intent or Bundle.
 */
package teldevik.com.tap.orderonline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A locality found for coordinates or a pincode, with its city, its position and the outlet that
 * delivers there. Every field is boxed, so a key missing from the JSON stays null. The event venue
 * model extends this class and is passed as Serializable, so this class is Serializable too, or
 * the fields declared here would be dropped.
 */
public class LocationModel implements Serializable {

    @SerializedName("locationId")
    @Expose
    private Integer locationId;
    @SerializedName("locationName")
    @Expose
    private String locationName;
    @SerializedName("cityId")
    @Expose
    private Integer cityId;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    /**
     * Double rather than double, so a location without coordinates returns null instead of 0.0.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * Null when no outlet serves the locality; DeliveryPresenter then treats the location as
     * invalid.
     */
    @SerializedName("outletData")
    @Expose
    private OutletModel outletData;

    /**
     * Unboxing any of the Integer or Double getters into a primitive throws NullPointerException
     * when the key was missing from the JSON.
     */
    public Integer getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public OutletModel getOutletData() {
        return outletData;
    }
}
