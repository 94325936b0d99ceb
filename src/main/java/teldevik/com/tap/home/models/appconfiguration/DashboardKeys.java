/*
 * Gson model for dashboard settings read from keys prefixed v6_. It holds referral, auto-location,
 * branch and pincode switches, plus labels for order and pickup now or later and a placeholder
 * text. Booleans read false when absent and strings null. Only the placeholder text and pincode
 * flag have setters; the rest change only through their public fields.
 */
package teldevik.com.tap.home.models.appconfiguration;

import com.google.gson.annotations.SerializedName;

public class DashboardKeys {

    public String getPlaceholderText() {
        return placeholderText;
    }

    public void setPlaceholderText(String placeholderText) {
        this.placeholderText = placeholderText;
    }

    public boolean isPincodeEnabled() {
        return pincodeEnabled;
    }

    public void setPincodeEnabled(boolean pincodeEnabled) {
        this.pincodeEnabled = pincodeEnabled;
    }

    public String getReferralCampaignId() {
        return referralCampaignId;
    }

    public boolean isReferralEnabled() {
        return referralEnabled;
    }

    /**
     * Filled from v6_referral_enabled; false when the key is missing.
     */
    @SerializedName("v6_referral_enabled")
    public boolean referralEnabled;

    /**
     * Null when v6_referral_campaign_id is absent, even if referralEnabled is true.
     */
    @SerializedName("v6_referral_campaign_id")
    public String referralCampaignId;

    @SerializedName("v6_autolocation_enabled")
    public boolean autoLocationEnabled;

    @SerializedName("v6_branch_enabled")
    public boolean branchEnabled;

    /**
     * Label strings like this stay null when their key is missing, so callers showing them need a
     * fallback.
     */
    @SerializedName("v6_order_later_text")
    public String orderLaterText;

    @SerializedName("v6_order_now_text")
    public String orderNowText;

    @SerializedName("v6_pickup_later_text")
    public String pickupLaterText;

    @SerializedName("v6_pickup_now_text")
    public String pickupNowText;

    @SerializedName("v6_placeholder_text")
    public String placeholderText;

    public boolean isAutoLocationEnabled() {
        return autoLocationEnabled;
    }

    public boolean isBranchEnabled() {
        return branchEnabled;
    }

    /**
     * Filled from v6_pincode_enabled; declared after its getter but mapped the same as the other
     * flags.
     */
    @SerializedName("v6_pincode_enabled")
    public boolean pincodeEnabled;

    public String getOrderLaterText() {
        return orderLaterText;
    }

    public String getOrderNowText() {
        return orderNowText;
    }

    public String getPickupLaterText() {
        return pickupLaterText;
    }

    public String getPickupNowText() {
        return pickupNowText;
    }
}
