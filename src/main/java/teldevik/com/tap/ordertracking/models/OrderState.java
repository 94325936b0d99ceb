/*
 * A Gson-mapped pair of a state key and the time the order reached it, read only through getters.
 */
package teldevik.com.tap.ordertracking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One state an order has passed through, with the time it was reached. The state name is the same
 * key the order-state labels (OrderStates) are stored under.
 */
public class OrderState {

    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Kept as Long, so it is null when the key is absent.
     */
    @SerializedName("stateTime")
    @Expose
    private Long stateTime;

    public String getState() {
        return state;
    }

    /**
     * Returns the boxed value, so unboxing it into a long throws NullPointerException when the key
     * was absent.
     */
    public Long getStateTime() {
        return stateTime;
    }
}
