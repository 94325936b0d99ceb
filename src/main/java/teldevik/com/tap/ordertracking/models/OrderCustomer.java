/*
 * Gson fills the seven string fields from the keys named in @SerializedName. There are no setters,
 * so the getters return exactly what the server sent, and an absent key reads as null.
 */
package teldevik.com.tap.ordertracking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer of an order as the order detail returns it: who ordered and where it goes. Not the
 * request-side ordermodels.OrderCustomer, which only carries an address id and a comment.
 */
public class OrderCustomer {

    @SerializedName("fullName")
    @Expose
    private String fullName;
    /**
     * The keys here are "email" and "mobile", not the primaryEmail and primaryMobile of the user
     * profile.
     */
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * The address parts are kept apart as sent; nothing here joins them into one line.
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

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getLocationName() {
        return locationName;
    }
}
