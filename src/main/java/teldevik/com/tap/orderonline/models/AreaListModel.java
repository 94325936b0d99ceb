/*
 * Gson model of a city-location response: whether the brand is closed, a closure message and the
 * list of cities.
 */
package teldevik.com.tap.orderonline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AreaListModel {

    @SerializedName("brandClosureMessage")
    @Expose
    public String brandClosureMessage;
    @SerializedName("cityLocations")
    @Expose
    public ArrayList<CityModel> cityLocations;

    /**
     * Filled from the JSON key "isBrandClose"; when the key is absent the primitive keeps its
     * default, false.
     */
    @SerializedName("isBrandClose")
    @Expose
    public boolean isBrandClose;

    public boolean isBrandClose() {
        return isBrandClose;
    }

    public String getBrandClosureMessage() {
        return brandClosureMessage;
    }

    public ArrayList<CityModel> getCityLocations() {
        return cityLocations;
    }


}
