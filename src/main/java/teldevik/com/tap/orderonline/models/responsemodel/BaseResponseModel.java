/*
 * Generic response envelope holding a list of S results, an error object that reuses
 * BaseObjectResponseModel.Error, and an int status code.
 */
package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaseResponseModel<S> {

    /**
     * S is erased at runtime, so deserializing needs the full generic type, for example a Gson
     * TypeToken. Without it, the elements become LinkedTreeMap instead of S.
     */
    @SerializedName("result")
    @Expose
    public ArrayList<S> result;

    @SerializedName("error")
    @Expose
    public BaseObjectResponseModel.Error error;

    @SerializedName("status")
    @Expose
    public int status;

    /**
     * Package-private, but Gson can still call it reflectively. When the key is missing, status
     * stays 0.
     */
    BaseResponseModel() {}

}
