/*
 * Write-only Gson request body: five strings set through setters and serialized by their keys,
 * with no getters and no checks.
 */
package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request to send an OTP to a phone number or email, under the same keys as VerifyOTPDto.
 */
public class SendOtpModel {

    /**
     * Every field is a String, brandId included, so numeric ids are turned into text by the
     * caller. Gson leaves out any field that is still null.
     */
    @SerializedName("otpPurpose")
    @Expose
    private String otpPurpose;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("brandId")
    @Expose
    private String brandId;
    /**
     * "MOBILE" or "EMAIL", telling how "value" is to be read.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * All five fields start null until their setters run.
     */
    public SendOtpModel() {
    }

    public void setOtpPurpose(String otpPurpose) {
        this.otpPurpose = otpPurpose;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
