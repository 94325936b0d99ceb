/*
 * Wraps a list of id strings under the JSON key orderIds for Gson. The list is null until it is
 * set or parsed, and nothing stops duplicates.
 */
package teldevik.com.tap.feedback.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ids of the orders whose feedback was submitted, kept as JSON in shared preferences.
 */
public class SavedFeedbackDataCache {

    /**
     * The explicit key keeps the JSON name fixed even if the field is renamed.
     */
    @SerializedName("orderIds")
    private List<String> orderIds;

    public List<String> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }
}
