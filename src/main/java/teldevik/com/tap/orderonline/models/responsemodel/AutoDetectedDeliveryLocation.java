/*
 * Response payload pairing one detected city or location with the outlets listed for it. Gson
 * fills the two fields from the "location" and "outlet" keys.
 */
package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.OutletModel;

public class AutoDetectedDeliveryLocation {

    @Expose
    @SerializedName("location")
    public CityModel location;
    /**
     * Public as well as reachable through the getter and setter, so code can read or replace the
     * list directly. It is null when the key is absent.
     */
    @Expose
    @SerializedName("outlet")
    public List<OutletModel> outlet;

    public List<OutletModel> getOutlet() {
        return outlet;
    }

    public void setOutlet(List<OutletModel> outlet) {
        this.outlet = outlet;
    }

    public CityModel getLocation() {
        return location;
    }

    public void setLocation(CityModel location) {
        this.location = location;
    }

}
