/*
 * Gson model under the same three JSON keys as LogoutLoyaltyConfig, but the user info is read as a
 * UserVerifiedModel. All fields are private and have no setters, so only deserialization fills
 * them.
 */
package teldevik.com.tap.loyalty.models;

import com.google.gson.annotations.SerializedName;

import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

public class LoyaltyUserResponse {
    @SerializedName("menuCardResponseDTO")
    private LoyaltyMenuCard loyaltyMenuCard;
    @SerializedName("loyaltyConfig")
    private LoyaltyConfig loyaltyConfig;
    @SerializedName("userInfo")
    private UserVerifiedModel userVerifiedModel;

    public LoyaltyMenuCard getLoyaltyMenuCard() {
        return loyaltyMenuCard;
    }

    public LoyaltyConfig getLoyaltyConfig() {
        return loyaltyConfig;
    }

    public UserVerifiedModel getUserVerifiedModel() {
        return userVerifiedModel;
    }
}
