/*
 * Gson target for the cancellation-options reply, pairing its status with the CancellationModel
 * result.
 */
package teldevik.com.tap.events.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancellationOptionsResponse {

    @SerializedName("status")
    @Expose
    int status;
    @SerializedName("result")
    @Expose
    public CancellationModel result;
}
