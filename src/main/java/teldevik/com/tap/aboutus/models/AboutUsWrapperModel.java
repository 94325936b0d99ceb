/*
 * Matches the response's result object, whose about_us key holds the AboutUsModel. It has only a
 * getter.
 */
package teldevik.com.tap.aboutus.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutUsWrapperModel {
    @SerializedName("about_us")
    @Expose
    private AboutUsModel aboutUs;

    public AboutUsModel getAboutUs() {
        return aboutUs;
    }
}
