/*
 * Plain Gson bean for one city-locality pair with its outlet and currency. Every field has a
 * getter and a setter, so an entry can be parsed from a response, built field by field in code, or
 * written back to JSON.
 */
package teldevik.com.tap.orderonline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A city together with one of its localities (areas) and the outlet that serves it. The delivery
 * areas response sends one entry per locality; the city lists build entries with location id 0
 * and an empty location name. SharedPreferenceUtil keeps the last chosen one as JSON.
 */
public class CityModel {

    /**
     * Boxed, because the city lists use it as a HashMap key.
     */
    @SerializedName("cityId")
    @Expose
    private Integer cityId;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    /**
     * A primitive int, so a missing key and an entry whose location was never set both read as 0.
     */
    @SerializedName("locationId")
    @Expose
    private int locationId;
    @SerializedName("locationName")
    @Expose
    private String locationName;
    /**
     * Boxed, so an area without an outlet stays null rather than 0.
     */
    @SerializedName("outletId")
    @Expose
    private Integer outletId;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;

    /**
     * Used by Gson and by code building entries. cityId and outletId start null, locationId starts
     * at 0, and the strings start null until set.
     */
    public CityModel() {
    }

    /**
     * Returns the boxed value, so unboxing it into an int throws NullPointerException when the key
     * was missing.
     */
    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    /**
     * Unboxing a null outlet id into an int throws NullPointerException, so callers need a null
     * check first.
     */
    public Integer getOutletId() {
        return outletId;
    }

    public void setOutletId(Integer outletId) {
        this.outletId = outletId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
