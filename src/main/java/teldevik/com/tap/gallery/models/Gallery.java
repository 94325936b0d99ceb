/*
 * Gson model for one gallery in the gallery response. Only fields marked @Expose map to the
 * snake_case JSON keys in their @SerializedName, and the rest is plain getters and setters.
 * GalleryOutletPresenter lists these objects, matches them by galleryId, and passes galleryImages
 * on to the image screen.
 */
package teldevik.com.tap.gallery.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field uses a boxed or reference type, so a key absent from the JSON leaves null rather
 * than 0, and callers must allow for that, as position() does when it compares galleryId.
 */
public class Gallery {

    @SerializedName("gallery_id")
    @Expose
    private Integer galleryId;
    @SerializedName("location_id")
    @Expose
    private Integer locationId;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    @SerializedName("gallery_name")
    @Expose
    private String galleryName;
    @SerializedName("gallery_thumbnail_image_url")
    @Expose
    private String galleryThumbnailImageUrl;
    /**
     * The same two display keys also appear on each GalleryImage, so a gallery-level value and an
     * image-level value can coexist and differ.
     */
    @SerializedName("display_gallery_images_name")
    @Expose
    private Integer displayGalleryImagesName;
    @SerializedName("display_gallery_images_description")
    @Expose
    private Integer displayGalleryImagesDescription;
    @SerializedName("gallery_description")
    @Expose
    private String galleryDescription;
    /**
     * Stays null until Gson fills it or setGalleryImages runs. A gallery whose JSON omits the key
     * keeps null, and GalleryOutletPresenter then puts that null into the intent extra.
     */
    @SerializedName("gallery_images")
    @Expose
    private List<GalleryImage> galleryImages = null;

    public Integer getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(Integer galleryId) {
        this.galleryId = galleryId;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getGalleryName() {
        return galleryName;
    }

    public void setGalleryName(String galleryName) {
        this.galleryName = galleryName;
    }

    public String getGalleryThumbnailImageUrl() {
        return galleryThumbnailImageUrl;
    }

    public void setGalleryThumbnailImageUrl(String galleryThumbnailImageUrl) {
        this.galleryThumbnailImageUrl = galleryThumbnailImageUrl;
    }

    public Integer getDisplayGalleryImagesName() {
        return displayGalleryImagesName;
    }

    public void setDisplayGalleryImagesName(Integer displayGalleryImagesName) {
        this.displayGalleryImagesName = displayGalleryImagesName;
    }

    public Integer getDisplayGalleryImagesDescription() {
        return displayGalleryImagesDescription;
    }

    public void setDisplayGalleryImagesDescription(Integer displayGalleryImagesDescription) {
        this.displayGalleryImagesDescription = displayGalleryImagesDescription;
    }

    public String getGalleryDescription() {
        return galleryDescription;
    }

    public void setGalleryDescription(String galleryDescription) {
        this.galleryDescription = galleryDescription;
    }

    public List<GalleryImage> getGalleryImages() {
        return galleryImages;
    }

    public void setGalleryImages(List<GalleryImage> galleryImages) {
        this.galleryImages = galleryImages;
    }

}
