/*
 * Login request body with a brand id, user name and checksum, plus a prefilled product identifier.
 * Gson writes the four values under their listed keys.
 */
package teldevik.com.tap.orderonline.models.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequestModel {

    @SerializedName("brandId")
    @Expose
    private String brandId;
    /**
     * Starts as "TAP" on every new instance, so callers only call setProductIdentifier to send a
     * different value. Because the class has the implicit no-arg constructor, Gson also keeps this
     * value when it reads JSON that lacks the key.
     */
    @SerializedName("productIdentifier")
    @Expose
    private String productIdentifier = "TAP";
    @SerializedName("userChecksum")
    @Expose
    private String userChecksum;
    @SerializedName("userName")
    @Expose
    private String userName;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getProductIdentifier() {
        return productIdentifier;
    }

    public void setProductIdentifier(String productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public String getUserChecksum() {
        return userChecksum;
    }

    public void setUserChecksum(String userChecksum) {
        this.userChecksum = userChecksum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
