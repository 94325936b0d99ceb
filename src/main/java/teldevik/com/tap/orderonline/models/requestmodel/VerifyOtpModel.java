/*
 * Extends VerifyOTPDto with one extra key, so a request carries the inherited OTP fields plus
 * password.
 */
package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OTP verification request, also used to set a new password with the OTP (purpose RESET_PASS).
 */
public class VerifyOtpModel extends VerifyOTPDto {

    /**
     * The new password; only the reset-password request sets it.
     */
    @SerializedName("password")
    @Expose
    private String password;

    public VerifyOtpModel() {
    }

    /**
     * Left unset, password stays null and Gson omits it, so plain verification sends only the
     * inherited fields.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
