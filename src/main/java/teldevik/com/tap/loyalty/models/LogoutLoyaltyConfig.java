/*
 * Gson model for a response that carries a menu card, a loyalty config and user info under the
 * annotated keys, with the user info read as a LogoutResponse. It has no setters, so only
 * deserialization fills it.
 */
package teldevik.com.tap.loyalty.models;

import com.google.gson.annotations.SerializedName;

import teldevik.com.tap.profile.models.LogoutResponse;

public class LogoutLoyaltyConfig {
    @SerializedName("menuCardResponseDTO")
    private LoyaltyMenuCard loyaltyMenuCard;
    @SerializedName("loyaltyConfig")
    LoyaltyConfig loyaltyConfig;
    @SerializedName("userInfo")
    LogoutResponse logout;

    public LoyaltyConfig getLoyaltyConfig() {
        return loyaltyConfig;
    }

    public LogoutResponse getLogout() {
        return logout;
    }

    public LoyaltyMenuCard getLoyaltyMenuCard() {
        return loyaltyMenuCard;
    }
}
