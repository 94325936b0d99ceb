/*
 * Carries a set of on/off feature flags returned by the server, one primitive boolean per JSON
 * key, each with a getter and a setter. Because the fields are primitives, any key missing from
 * the JSON leaves its flag false, so an absent key reads as off rather than unknown. No field
 * carries Expose, so the flags parse under a default Gson but not under one built to require that
 * annotation.
 */
package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.SerializedName;

public class ConfigFlagsResponse {

    @SerializedName("deliveryEnabled")
    private boolean deliveryEnabled;

    /**
     * The three otpOn flags (call, email and SMS) are independent booleans. This class lets any
     * number of them be true at once, including none.
     */
    @SerializedName("otpOnCall")
    private boolean otpOnCall;

    /**
     * A separate flag from the otpOn ones. This class does not require any OTP channel to be true
     * when it is true.
     */
    @SerializedName("verificationEnabled")
    private boolean verificationEnabled;

    @SerializedName("imageIntensiveEnabled")
    private boolean imageIntensiveEnabled;

    @SerializedName("otpOnEmail")
    private boolean otpOnEmail;

    @SerializedName("loyaltyEnabled")
    private boolean loyaltyEnabled;

    @SerializedName("otpOnSms")
    private boolean otpOnSms;

    /**
     * Parsed like the other flags; its value depends on nothing else in this class.
     */
    @SerializedName("orderHistoryEnabled")
    private boolean orderHistoryEnabled;

    /**
     * takeawayEnabled and deliveryEnabled are separate flags, so both, one or neither may be on.
     */
    @SerializedName("takeawayEnabled")
    private boolean takeawayEnabled;

    @SerializedName("menuSortEnabled")
    private boolean menuSortEnabled;

    /**
     * Parsed like the rest. Nothing in this class ties it to the otpOnEmail or otpOnSms flags.
     */
    @SerializedName("emailPrimary")
    private boolean emailPrimary;

    @SerializedName("advertsEnabled")
    private boolean advertsEnabled;

    @SerializedName("feedbackEnabled")
    private boolean feedbackEnabled;

    /**
     * Each setter overwrites the parsed value in memory only. Nothing here checks the new value
     * against the other flags.
     */
    public void setDeliveryEnabled(boolean deliveryEnabled) {
        this.deliveryEnabled = deliveryEnabled;
    }

    /**
     * The boolean getters use the "is" prefix, so isDeliveryEnabled reads the field filled from
     * the "deliveryEnabled" key.
     */
    public boolean isDeliveryEnabled() {
        return deliveryEnabled;
    }

    public void setOtpOnCall(boolean otpOnCall) {
        this.otpOnCall = otpOnCall;
    }

    public boolean isOtpOnCall() {
        return otpOnCall;
    }

    public void setVerificationEnabled(boolean verificationEnabled) {
        this.verificationEnabled = verificationEnabled;
    }

    public boolean isVerificationEnabled() {
        return verificationEnabled;
    }

    public void setImageIntensiveEnabled(boolean imageIntensiveEnabled) {
        this.imageIntensiveEnabled = imageIntensiveEnabled;
    }

    public boolean isImageIntensiveEnabled() {
        return imageIntensiveEnabled;
    }

    public void setOtpOnEmail(boolean otpOnEmail) {
        this.otpOnEmail = otpOnEmail;
    }

    public boolean isOtpOnEmail() {
        return otpOnEmail;
    }

    public void setLoyaltyEnabled(boolean loyaltyEnabled) {
        this.loyaltyEnabled = loyaltyEnabled;
    }

    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public void setOtpOnSms(boolean otpOnSms) {
        this.otpOnSms = otpOnSms;
    }

    public boolean isOtpOnSms() {
        return otpOnSms;
    }

    public void setOrderHistoryEnabled(boolean orderHistoryEnabled) {
        this.orderHistoryEnabled = orderHistoryEnabled;
    }

    public boolean isOrderHistoryEnabled() {
        return orderHistoryEnabled;
    }

    public void setTakeawayEnabled(boolean takeawayEnabled) {
        this.takeawayEnabled = takeawayEnabled;
    }

    public boolean isTakeawayEnabled() {
        return takeawayEnabled;
    }

    public void setMenuSortEnabled(boolean menuSortEnabled) {
        this.menuSortEnabled = menuSortEnabled;
    }

    public boolean isMenuSortEnabled() {
        return menuSortEnabled;
    }

    public void setEmailPrimary(boolean emailPrimary) {
        this.emailPrimary = emailPrimary;
    }

    public boolean isEmailPrimary() {
        return emailPrimary;
    }

    public void setAdvertsEnabled(boolean advertsEnabled) {
        this.advertsEnabled = advertsEnabled;
    }

    public boolean isAdvertsEnabled() {
        return advertsEnabled;
    }

    public void setFeedbackEnabled(boolean feedbackEnabled) {
        this.feedbackEnabled = feedbackEnabled;
    }

    public boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }

    /**
     * Prints each flag inside single quotes, so true appears as 'true'. The output follows the
     * field order declared above, not the order of keys in the JSON.
     */
    @Override
    public String toString() {
        return
                "ConfigFlagsResponse{" +
                        "deliveryEnabled = '" + deliveryEnabled + '\'' +
                        ",otpOnCall = '" + otpOnCall + '\'' +
                        ",verificationEnabled = '" + verificationEnabled + '\'' +
                        ",imageIntensiveEnabled = '" + imageIntensiveEnabled + '\'' +
                        ",otpOnEmail = '" + otpOnEmail + '\'' +
                        ",loyaltyEnabled = '" + loyaltyEnabled + '\'' +
                        ",otpOnSms = '" + otpOnSms + '\'' +
                        ",orderHistoryEnabled = '" + orderHistoryEnabled + '\'' +
                        ",takeawayEnabled = '" + takeawayEnabled + '\'' +
                        ",menuSortEnabled = '" + menuSortEnabled + '\'' +
                        ",emailPrimary = '" + emailPrimary + '\'' +
                        ",advertsEnabled = '" + advertsEnabled + '\'' +
                        ",feedbackEnabled = '" + feedbackEnabled + '\'' +
                        "}";
    }
}
