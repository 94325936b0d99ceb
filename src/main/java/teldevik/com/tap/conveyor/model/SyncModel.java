/*
 * Holds the two sync fields, deviceToken and userId, which Gson writes and reads under those JSON
 * names alongside the fields SeenModel carries.
 */
package teldevik.com.tap.conveyor.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the device sync call: the SeenModel fields plus the push token and, when logged in, the
 * user id.
 */
public class SyncModel extends SeenModel {

    @SerializedName("deviceToken")
    private String deviceToken;

    @SerializedName("userId")
    private String userId;

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setUserId(String userId) {
        // With its default settings Gson omits null fields when serializing, so an unset userId is
        // left out of the body.
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
