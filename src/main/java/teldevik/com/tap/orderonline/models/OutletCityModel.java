/*
 * Gson model of a city-and-outlet response: whether the brand is closed, a closure message and a
 * list of cities with their outlets. There are only getters, so the values come from Gson.
 */
package teldevik.com.tap.orderonline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OutletCityModel {
    @Expose
    @SerializedName("isBrandClose")
    boolean isBrandClose;
    @SerializedName("brandClosureMessage")
    String brandClosureMessage;

    @SerializedName("cityOutlets")
    @Expose
    ArrayList<CityModelWithOutlet> cityOutlets;

    public boolean isBrandClose() {
        return isBrandClose;
    }

    public ArrayList<CityModelWithOutlet> getCityOutlets() {
        return cityOutlets;
    }

    public String getBrandClosureMessage() {
        return brandClosureMessage;
    }
}
