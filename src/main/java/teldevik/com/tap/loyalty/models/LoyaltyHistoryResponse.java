/*
 * Gson model for one page of loyalty history as delivered by LoyaltyManager.getLoyaltyHistory: a
 * count, a flag for showing remaining points, and the transactions.
 */
package teldevik.com.tap.loyalty.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyHistoryResponse {

    @SerializedName("remainingPointsToBeShown")
    @Expose
    public boolean remainingPointsToBeShown;

    @SerializedName("count")
    @Expose
    public int count;

    /**
     * Has no initializer, so it stays null when the response omits the key.
     */
    @SerializedName("transactions")
    @Expose
    public List<LoyaltyTransactionHistory> transactions;

    public boolean getRemainingPointsToBeShown() {
        return remainingPointsToBeShown;
    }

    public int getCount() {
        return count;
    }

    public List<LoyaltyTransactionHistory> getTransactions() {
        return transactions;
    }

}
