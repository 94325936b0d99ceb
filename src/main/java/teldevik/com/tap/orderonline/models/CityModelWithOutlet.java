/*
 * Read-only Gson target holding a city's id, name and outlet list. With getters only, its values
 * come solely from parsing.
 */
package teldevik.com.tap.orderonline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One city of the outlets-by-city response, with the outlets in it.
 */
public class CityModelWithOutlet {

    @SerializedName("cityId")
    @Expose
    private Integer cityId;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("outletsWithDeliveryDetails")
    @Expose
    private List<OutletsWithDeliveryDetails> outletsWithDeliveryDetails = null;

    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public List<OutletsWithDeliveryDetails> getOutletsWithDeliveryDetails() {
        return outletsWithDeliveryDetails;
    }
}
