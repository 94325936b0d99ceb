/*
 * Request body that registers a user and carries the OTP verification in the same call, nesting a
 * VerifyOTPDto under the "verifyOTPDto" key.
 */
package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.SerializedName;

public class CreateUserAndVerify {


    /**
     * None of these fields carry Expose, so a Gson instance built with
     * excludeFieldsWithoutExposeAnnotation would serialize none of them. A default Gson writes
     * them all.
     */
    @SerializedName("password")
    private String password;

    @SerializedName("primaryMobile")
    private String primaryMobile;

    @SerializedName("fullName")
    private String fullName;

    /**
     * Serialized by Gson as a nested JSON object, and left out when null.
     */
    @SerializedName("verifyOTPDto")
    private VerifyOTPDto verifyOTPDto;

    @SerializedName("primaryEmail")
    private String primaryEmail;

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setPrimaryMobile(String primaryMobile) {
        this.primaryMobile = primaryMobile;
    }

    public String getPrimaryMobile() {
        return primaryMobile;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setVerifyOTPDto(VerifyOTPDto verifyOTPDto) {
        this.verifyOTPDto = verifyOTPDto;
    }

    public VerifyOTPDto getVerifyOTPDto() {
        return verifyOTPDto;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    @Override
    public String toString() {
        return
                "CreateUserAndVerify{" +
                        "password = '" + password + '\'' +
                        ",primaryMobile = '" + primaryMobile + '\'' +
                        ",fullName = '" + fullName + '\'' +
                        ",verifyOTPDto = '" + verifyOTPDto + '\'' +
                        ",primaryEmail = '" + primaryEmail + '\'' +
                        "}";
    }
}
