/*
 * Holds one about-us record parsed by Gson from snake_case JSON keys: a site id and name, the
 * about-us text and an image URL. The screens shown here read only the text, which they render as
 * HTML, and the image.
 */
package teldevik.com.tap.aboutus.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutUsModel {

    @SerializedName("cloud_site_id")
    @Expose
    private String cloudSiteId;
    @SerializedName("cloud_site_name")
    @Expose
    private String cloudSiteName;
    /**
     * The same about_us key that holds this whole object in the wrapper holds plain text here.
     */
    @SerializedName("about_us")
    @Expose
    private String aboutUs;
    /**
     * Fed to the imageUrl layout variable by both about-us screens.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public String getCloudSiteId() {
        return cloudSiteId;
    }

    public void setCloudSiteId(String cloudSiteId) {
        this.cloudSiteId = cloudSiteId;
    }

    public String getCloudSiteName() {
        return cloudSiteName;
    }

    public void setCloudSiteName(String cloudSiteName) {
        this.cloudSiteName = cloudSiteName;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
