/*
 * Wraps a failure as a checked exception carrying an optional HTTP status and a parsed error body.
 * The RetrofitError constructor reads the status and parses a non-empty response body as JSON into
 * a BaseObjectResponseModel; the other constructors take a message or a ready model.
 */
package teldevik.com.tap;

import com.google.gson.Gson;

import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;

public class CustomException extends Exception {
    public static final String NOT_DELIVER_AT_SELECTED_LOCATION = "We don't deliver at this locoation";
    /**
     * Stays 0 when there is no response or when another constructor was used.
     */
    int status = 0;
    public BaseObjectResponseModel<?> error;

    public CustomException(String s) {
        super(s);
    }
    public CustomException(BaseObjectResponseModel<?> errorMsg) {
        this.error = errorMsg;
    }

    public CustomException(RetrofitError error) {
        super(error);
        if(error != null)
            error.printStackTrace();
        if (error != null && error.getResponse() != null)
            status = error.getResponse().getStatus();
        try {
            // The body is cast to TypedByteArray. A cast or JSON failure is caught and printed,
            // leaving error null while status keeps any value set above.
            if (error!=null && error.getResponse() != null && error.getResponse().getBody() != null) {
                String errorRes = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                if (!errorRes.isEmpty()) {
                    Gson gson = new Gson();
                    this.error = gson.fromJson(errorRes, BaseObjectResponseModel.class);
                }
                MyLogger.error(errorRes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getStatus() {
        return status;
    }

    public BaseObjectResponseModel getError() {
        return error;
    }
}
