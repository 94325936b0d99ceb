/*
 * Response to a registration call, with a flag read from "otpSend" and a nested UserVerifiedModel
 * read from "userResponse".
 */
package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.SerializedName;

public class RegisterWithoutOtpOrSendOtpResponse {

    /**
     * Primitive, so a missing "otpSend" key reads as false. The Java field is named isOTPSend, and
     * the accessors are isOTPSend and setOTPSend.
     */
    @SerializedName("otpSend")
    private boolean isOTPSend;

    @SerializedName("userResponse")
    private UserVerifiedModel userResponse;

    public boolean isOTPSend() {
        return isOTPSend;
    }

    public void setOTPSend(boolean OTPSend) {
        isOTPSend = OTPSend;
    }

    public UserVerifiedModel getUserResponse() {
        return userResponse;
    }

    public void setUserResponse(UserVerifiedModel userResponse) {
        this.userResponse = userResponse;
    }

}
