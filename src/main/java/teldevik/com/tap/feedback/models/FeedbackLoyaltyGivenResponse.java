/*
 * Gson-mapped response that pairs the loyalty configuration with a list of user transactions, each
 * parsed into FeedbackLoyaltyResponse. The getters return the parsed fields as they are.
 */
package teldevik.com.tap.feedback.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import teldevik.com.tap.loyalty.models.LoyaltyConfig;

public class FeedbackLoyaltyGivenResponse {
    @SerializedName("loyaltyConfig")
    public LoyaltyConfig loyaltyConfig;
    @SerializedName("userTransactions")
    public ArrayList<FeedbackLoyaltyResponse> userTransactions;

    public LoyaltyConfig getLoyaltyConfig() {
        return loyaltyConfig;
    }

    public ArrayList<FeedbackLoyaltyResponse> getUserTransactions() {
        return userTransactions;
    }
}
