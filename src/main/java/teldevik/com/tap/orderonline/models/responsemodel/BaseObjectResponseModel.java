/*
 * Gson fills the public fields by the JSON keys named in @SerializedName, so the caller chooses S
 * when it parses the body. The nested Error has getters only, so its two strings are set by Gson
 * alone and cannot be changed afterwards.
 */
package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Generic response envelope whose result is a single S, together with an error and a status.
 * Error bodies are read into it as well (CustomException), with a null result.
 */
public class BaseObjectResponseModel<S> {

    @SerializedName("result")
    @Expose
    public S result;

    @SerializedName("error")
    @Expose
    public Error error;

    /**
     * A primitive, so a missing "status" reads as 0.
     */
    @SerializedName("status")
    @Expose
    public int status;

    /**
     * An explicit no-argument constructor lets Gson build the envelope through it rather than
     * without running a constructor.
     */
    public BaseObjectResponseModel() {
    }

    /**
     * The server's error: a developer code the app checks (LOGIN104, LOGIN105, REDIRECT101, ...)
     * and a message for the user.
     */
    public static class Error {

        @SerializedName("developerCode")
        @Expose
        private String developerCode;

        @SerializedName("message")
        @Expose
        private String message;

        public String getDeveloperCode() {
            return developerCode;
        }

        public String getMessage() {
            return message;
        }
    }
}
