/*
 * Plain holder that Gson maps to JSON: the two annotated fields become the request keys. The
 * confirmation field has no accessor pair and is read and written directly as a public field.
 */
package teldevik.com.tap.profile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the change-password call. confirmPassword only backs the form's third field and is not
 * sent (transient fields are skipped by Gson).
 */
public class ChangePasswordRequestModel {

    @SerializedName("currentPassword")
    @Expose
    private String currentPassword;
    @SerializedName("newPassword")
    @Expose
    private String newPassword;

    public transient String confirmPassword;

    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
