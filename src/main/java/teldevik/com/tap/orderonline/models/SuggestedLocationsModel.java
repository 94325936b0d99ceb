/*
 * Carries one suggested location: a city name and a location id that Gson maps from JSON, plus an
 * outlet id set only in code. The two constructors differ only in whether outletId is filled.
 */
package teldevik.com.tap.orderonline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuggestedLocationsModel {
    @SerializedName("cityConcatenatedName")
    @Expose
    private String cityConcatenatedName;
    @SerializedName("locationId")
    @Expose
    private int locationId;
    /**
     * Transient, so Gson neither reads nor writes it; it stays null unless the three-argument
     * constructor or setOutletId provides it.
     */
    transient Integer outletId;

    public Integer getOutletId() {
        return outletId;
    }

    public void setOutletId(Integer outletId) {
        this.outletId = outletId;
    }

    public SuggestedLocationsModel(String cityConcatenatedName,int locationId) {
        this.cityConcatenatedName = cityConcatenatedName;
        this.locationId = locationId;
    }

    public SuggestedLocationsModel(String cityConcatenatedName,int locationId,Integer outletId){
        this.cityConcatenatedName = cityConcatenatedName;
        this.locationId = locationId;
        this.outletId = outletId;
    }
    public String getCityConcatenatedName() {
        return cityConcatenatedName;
    }

    public void setCityConcatenatedName(String cityConcatenatedName) {
        this.cityConcatenatedName = cityConcatenatedName;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }
}
