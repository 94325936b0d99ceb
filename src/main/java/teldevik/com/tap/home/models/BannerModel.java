package teldevik.com.tap.home.models;

/**
 * The getters and setters use the singular name, but the backing field is "images".
 */
public class BannerModel {

    public String images;

    /**
     * @return The images
     */
    public String getImage() {
        return images;
    }

    /**
     * @param images The images
     */
    public void setImage(String images) {
        this.images = images;
    }
}
