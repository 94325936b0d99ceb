/*
 * Gson fills action from the JSON; there is no setter, and action is null when the field is
 * absent.
 */
package teldevik.com.tap.cards.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the call to action of a card.
 */
public class Cta {

    @SerializedName("action")
    @Expose
    private String action;

    public String getAction() {
        return action;
    }
}
