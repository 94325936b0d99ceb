/*
 * Gson sets the primitive status from the "status" key, so an absent key leaves it false, the same
 * answer as "no such account".
 */
package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to the user-name check: true when an account with that phone number or email exists.
 */
public class UserExistsResponseModel {

    @SerializedName("status")
    @Expose
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
