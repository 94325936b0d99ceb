/*
 * User record that arrives nested as userResponse in RegisterWithoutOtpOrSendOtpResponse. It holds
 * contact details, two ids, the brand, a full name, a token type and a Long stored under "isa",
 * all filled by Gson from the listed keys.
 */
package teldevik.com.tap.orderonline.models.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserVerifiedModel {

    @SerializedName("userEmail")
    @Expose
    private String userEmail;
    @SerializedName("userMobile")
    @Expose
    private String userMobile;
    /**
     * brandUserId is a boxed Integer while userId is a String, so the two ids come in different
     * JSON types. Neither is derived from the other in this class.
     */
    @SerializedName("brandUserId")
    @Expose
    private Integer brandUserId;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("brandId")
    @Expose
    private String brandId;
    @SerializedName("userFullName")
    @Expose
    private String userFullName;
    /**
     * Boxed Long, so it is null rather than 0 when the key is absent. The class only stores the
     * value and gives it no further meaning.
     */
    @SerializedName("isa")
    @Expose
    private Long isa;
    @SerializedName("tokenType")
    @Expose
    private String tokenType;

    /**
     * Getters return the parsed values as they are. The fields are private, unlike the public
     * fields in several other response models, so access goes through these methods.
     */
    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public Integer getBrandUserId() {
        return brandUserId;
    }

    public void setBrandUserId(Integer brandUserId) {
        this.brandUserId = brandUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public Long getIsa() {
        return isa;
    }

    public void setIsa(Long isa) {
        this.isa = isa;
    }
}
