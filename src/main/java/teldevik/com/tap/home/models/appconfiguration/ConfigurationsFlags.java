/*
 * Gson-mapped verification, OTP channel, loyalty and email-primary switches that Configurations
 * inherits. Each is a primitive boolean, so a missing key reads as false. Every field takes its
 * own name as its key except isEmailPrimary.
 */
package teldevik.com.tap.home.models.appconfiguration;

import com.google.gson.annotations.SerializedName;

public class ConfigurationsFlags {
    @SerializedName("otpOnCall")
    public boolean otpOnCall;

    public boolean isOtpOnCall() {
        return otpOnCall;
    }

    public void setOtpOnCall(boolean otpOnCall) {
        this.otpOnCall = otpOnCall;
    }

    @SerializedName("verificationEnabled")
    public boolean verificationEnabled;

    public boolean isVerificationEnabled() {
        return verificationEnabled;
    }

    public void setVerificationEnabled(boolean verificationEnabled) {
        this.verificationEnabled = verificationEnabled;
    }

    public boolean isOtpOnEmail() {
        return otpOnEmail;
    }

    public void setOtpOnEmail(boolean otpOnEmail) {
        this.otpOnEmail = otpOnEmail;
    }

    public boolean isOtpOnSms() {
        return otpOnSms;
    }

    public void setOtpOnSms(boolean otpOnSms) {
        this.otpOnSms = otpOnSms;
    }

    @SerializedName("otpOnEmail")
    public boolean otpOnEmail;

    @SerializedName("otpOnSms")
    public boolean otpOnSms;

    @SerializedName("loyaltyEnabled")
    public boolean loyaltyEnabled;

    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public void setLoyaltyEnabled(boolean loyaltyEnabled) {
        this.loyaltyEnabled = loyaltyEnabled;
    }

    /**
     * Filled from JSON key emailPrimary; its getter and setter use the EmailPrimary name.
     */
    @SerializedName("emailPrimary")
    public boolean isEmailPrimary;

    public boolean isEmailPrimary() {
        return isEmailPrimary;
    }

    public void setEmailPrimary(boolean emailPrimary) {
        isEmailPrimary = emailPrimary;
    }
}
