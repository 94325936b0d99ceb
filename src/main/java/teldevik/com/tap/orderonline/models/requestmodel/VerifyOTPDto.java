/*
 * Holds the fields of an OTP check as strings: the code, its purpose, the brand, a country code
 * and a type/value pair. It travels nested inside CreateUserAndVerify under "verifyOTPDto".
 */
package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.SerializedName;

public class VerifyOTPDto {


    /**
     * No field carries Expose, so the object serializes fully only with a Gson instance that does
     * not require that annotation.
     */
    @SerializedName("otpPurpose")
    private String otpPurpose;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("brandId")
    private String brandId;

    /**
     * Kept as a String, so a code such as "0042" keeps its leading zeros instead of being sent as
     * the number 42.
     */
    @SerializedName("otp")
    private String otp;

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    public void setOtpPurpose(String otpPurpose) {
        this.otpPurpose = otpPurpose;
    }

    public String getOtpPurpose() {
        return otpPurpose;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getOtp() {
        return otp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return
                "VerifyOTPDto{" +
                        "otpPurpose = '" + otpPurpose + '\'' +
                        ",countryCode = '" + countryCode + '\'' +
                        ",brandId = '" + brandId + '\'' +
                        ",otp = '" + otp + '\'' +
                        ",type = '" + type + '\'' +
                        ",value = '" + value + '\'' +
                        "}";
    }
}
