/*
 * Holds one delivery address as JSON-mapped fields and copies them into and out of an Android
 * Parcel. Gson fills or reads the fields by their @SerializedName keys. A screen editing an
 * address changes fields through the setters, and the whole object can go into an Intent through
 * CREATOR. Zipcode and state have getters but no setters, so their values only ever come from JSON
 * or from a parcel.
 */
package teldevik.com.tap.orderonline.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved delivery address of the user. The same shape is the body of the add and edit address
 * requests and an element of UserDetailsResponseModel.brandUserAddresses; it is Parcelable so the
 * address being edited can travel in the "address_key" extra.
 */
public class BrandUserAddressResponseDTO implements Parcelable {

    /**
     * A primitive, so a new address that the server has not stored yet has id 0.
     */
    @SerializedName("brandUserAddressId")
    @Expose
    private long brandUserAddressId;
    /**
     * address1 through addressType are all String, so a key missing from the JSON leaves that
     * field null.
     */
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("locationName")
    @Expose
    private String locationName;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Kept as text; callers compare it with String.valueOf of the order's int location id.
     */
    @SerializedName("locationId")
    @Expose
    private String locationId;
    /**
     * The label chosen on the address screen, such as home, work or other.
     */
    @SerializedName("addressType")
    @Expose
    private String addressType;

    /**
     * Used by Gson and by code creating a new address. Every String starts null and the id starts
     * at 0.
     */
    public BrandUserAddressResponseDTO() {
    }

    public long getBrandUserAddressId() {
        return brandUserAddressId;
    }

    public void setBrandUserAddressId(long brandUserAddressId) {
        this.brandUserAddressId = brandUserAddressId;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getZipcode() {
        return zipcode;
    }

    /**
     * With no setter for zipcode or state, an address built in code keeps both null.
     */
    public String getState() {
        return state;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    /**
     * Write order must match the Parcel constructor read for read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long id goes first, then the nine strings in declaration order. writeString accepts
        // null and readString gives it back as null, so missing fields survive the trip.
        dest.writeLong(this.brandUserAddressId);
        dest.writeString(this.address1);
        dest.writeString(this.address2);
        dest.writeString(this.city);
        dest.writeString(this.locationName);
        dest.writeString(this.landmark);
        dest.writeString(this.zipcode);
        dest.writeString(this.state);
        dest.writeString(this.locationId);
        dest.writeString(this.addressType);
    }

    /**
     * Reads in the same order as writeToParcel. For example, an address with id 42 and only city
     * set comes back as id 42 with that city and every other field null.
     */
    protected BrandUserAddressResponseDTO(Parcel in) {
        this.brandUserAddressId = in.readLong();
        this.address1 = in.readString();
        this.address2 = in.readString();
        this.city = in.readString();
        this.locationName = in.readString();
        this.landmark = in.readString();
        this.zipcode = in.readString();
        this.state = in.readString();
        this.locationId = in.readString();
        this.addressType = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it has to stay public
     * static final.
     */
    public static final Parcelable.Creator<BrandUserAddressResponseDTO> CREATOR = new Parcelable.Creator<BrandUserAddressResponseDTO>() {
        @Override
        public BrandUserAddressResponseDTO createFromParcel(Parcel source) {
            return new BrandUserAddressResponseDTO(source);
        }

        @Override
        public BrandUserAddressResponseDTO[] newArray(int size) {
            // An array of nulls of the given size, which the reader fills.
            return new BrandUserAddressResponseDTO[size];
        }
    };
}
