/*
 * A Gson-serialized request body for the read PATCH that holds product id, brand id, device id and
 * platform under the JSON keys named by SerializedName. productId starts at 2 and platform at 1
 * unless the setters change them, while brandId and deviceId start null. ConveyorManager.seen
 * fills in the device and brand ids before sending.
 */
package teldevik.com.tap.conveyor.model;

import com.google.gson.annotations.SerializedName;

public class SeenModel {

    /**
     * The JSON keys come from these annotations, so renaming the Java fields would not change the
     * payload.
     */
    @SerializedName("productId")
    private int productId = 2;
    @SerializedName("brandId")
    private String brandId;
    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("platform")
    private int platform = 1;


    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }

    /**
     * Each value, numbers included, is wrapped in single quotes, for example productId = '2'.
     */
    @Override
    public String toString() {
        return
                "SeenModel{" +
                        "productId = '" + productId + '\'' +
                        ",brandId = '" + brandId + '\'' +
                        ",deviceId = '" + deviceId + '\'' +
                        ",platform = '" + platform + '\'' +
                        "}";
    }
}
