/*
 * Gson fills the profile fields from the user JSON, and the Parcel pair carries them between
 * screens. writeToParcel emits five strings, the boxed id and the address list, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. Only getters
 * are exposed, so after creation the object is read-only apart from in-place changes to its
 * address list.
 */
package teldevik.com.tap.orderonline.models.responsemodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;

/**
 * The logged-in user's profile with the saved addresses. It is Parcelable so checkout can hand
 * the addresses it already fetched to the address screen ("my_addresses_data").
 */
public class UserDetailsResponseModel implements Parcelable {

    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("primaryMobile")
    @Expose
    private String primaryMobile;
    @SerializedName("primaryEmail")
    @Expose
    private String primaryEmail;
    @SerializedName("brandId")
    @Expose
    private String brandId;
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * Boxed, so an absent key stays null instead of reading as 0.
     */
    @SerializedName("brandUserId")
    @Expose
    private Integer brandUserId;
    /**
     * Callers sort this list in place; both Gson and the parcel give an ArrayList.
     */
    @SerializedName("brandUserAddresses")
    @Expose
    private List<BrandUserAddressResponseDTO> brandUserAddresses = null;

    public String getFullName() {
        return fullName;
    }

    public String getPrimaryMobile() {
        return primaryMobile;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getBrandUserId() {
        return brandUserId;
    }

    public List<BrandUserAddressResponseDTO> getBrandUserAddresses() {
        return brandUserAddresses;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Write order must match the Parcel constructor read for read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fullName);
        dest.writeString(this.primaryMobile);
        dest.writeString(this.primaryEmail);
        dest.writeString(this.brandId);
        dest.writeString(this.userId);
        // writeValue keeps a null id null.
        dest.writeValue(this.brandUserId);
        // A null list is written as a negative length, which createTypedArrayList reads back as
        // null, so a profile without addresses keeps a null list after the round trip.
        dest.writeTypedList(this.brandUserAddresses);
    }

    /**
     * Used by Gson; every field starts null until the JSON fills it.
     */
    public UserDetailsResponseModel() {
    }

    protected UserDetailsResponseModel(Parcel in) {
        this.fullName = in.readString();
        this.primaryMobile = in.readString();
        this.primaryEmail = in.readString();
        this.brandId = in.readString();
        this.userId = in.readString();
        // readValue returns Object, so the cast is needed; the Integer class loader is enough to
        // read a boxed integer.
        this.brandUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.brandUserAddresses = in.createTypedArrayList(BrandUserAddressResponseDTO.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a parcel.
     */
    public static final Parcelable.Creator<UserDetailsResponseModel> CREATOR = new Parcelable.Creator<UserDetailsResponseModel>() {
        @Override
        public UserDetailsResponseModel createFromParcel(Parcel source) {
            return new UserDetailsResponseModel(source);
        }

        @Override
        public UserDetailsResponseModel[] newArray(int size) {
            // The array holds nulls, which the framework fills.
            return new UserDetailsResponseModel[size];
        }
    };
}
