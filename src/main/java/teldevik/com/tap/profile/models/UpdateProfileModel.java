/*
 * Immutable request body: the name is fixed at construction and has no getter, so Gson
 * serialization is its only reader.
 */
package teldevik.com.tap.profile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the rename call: the user's new full name.
 */
public class UpdateProfileModel {

    @SerializedName("fullName")
    @Expose
    private String fullName;

    public UpdateProfileModel(String fullName) {
        this.fullName = fullName;
    }
}
