/*
 * Read-only Gson model of one background entry; both fields stay null when the JSON omits them.
 */
package teldevik.com.tap.cards.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a card background: key is "color", "gradient" or "image" and value holds the
 * colour strings or the image URL.
 */
public class Background {

    @SerializedName("key")
    @Expose
    private String key;
    /**
     * Null when absent from the JSON, so check before iterating.
     */
    @SerializedName("value")
    @Expose
    private List<String> value = null;

    public String getKey() {
        return key;
    }

    public List<String> getValue() {
        return value;
    }
}
