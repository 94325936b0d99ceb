/*
 * Carries five sign-up strings. Setters fill them from the form, Gson writes them as the request
 * body by their @SerializedName keys, and the Parcelable methods copy all five into and out of an
 * Intent, so the next screen gets exactly the same values.
 */
package teldevik.com.tap.orderonline.models.requestmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-up request. It is Parcelable so the details can go on to the OTP screen (extra
 * "USER_DATA"), which sends them again with the OTP in CreateUserAndVerify.
 */
public class CreateUserModel implements Parcelable {

    @SerializedName("fullName")
    @Expose
    private String fullName;
    /**
     * Sent as typed; the server keeps it for later login checks.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("primaryEmail")
    @Expose
    private String primaryEmail;
    /**
     * The mobile number and country code are kept as separate strings. Nothing here joins or
     * checks them, so each is sent exactly as set.
     */
    @SerializedName("primaryMobile")
    @Expose
    private String primaryMobile;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    /**
     * Used by Gson and by the sign-up form. All five fields start null.
     */
    public CreateUserModel() {
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public String getPrimaryMobile() {
        return primaryMobile;
    }

    public void setPrimaryMobile(String primaryMobile) {
        this.primaryMobile = primaryMobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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
        // Five strings in declaration order. A null field is written as null and read back as
        // null, so a model with only fullName and primaryMobile set comes back with just those two
        // set.
        dest.writeString(this.fullName);
        dest.writeString(this.password);
        dest.writeString(this.primaryEmail);
        dest.writeString(this.primaryMobile);
        dest.writeString(this.countryCode);
    }

    /**
     * A new field has to be added at the same position here and in writeToParcel. A mismatch
     * shifts every later value, so, for example, the email would land in primaryMobile.
     */
    protected CreateUserModel(Parcel in) {
        this.fullName = in.readString();
        this.password = in.readString();
        this.primaryEmail = in.readString();
        this.primaryMobile = in.readString();
        this.countryCode = in.readString();
    }

    /**
     * Android looks this up by the name CREATOR when it reads the "USER_DATA" extra.
     */
    public static final Parcelable.Creator<CreateUserModel> CREATOR = new Parcelable.Creator<CreateUserModel>() {
        @Override
        public CreateUserModel createFromParcel(Parcel source) {
            return new CreateUserModel(source);
        }

        @Override
        public CreateUserModel[] newArray(int size) {
            // An array of nulls of the given size, for the reader to fill.
            return new CreateUserModel[size];
        }
    };
}
