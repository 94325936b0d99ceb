/*
 * Gson model for a single gallery image that can also be passed between Android components as a
 * Parcelable. Gson fills the @Expose fields from JSON, while writeToParcel and the Parcel
 * constructor copy the same seven fields in one fixed order. CREATOR lets the platform rebuild
 * single instances and arrays. GalleryPresenter lists these images, matches them by
 * galleryImageId, and bundles the list for the preview.
 */
package teldevik.com.tap.gallery.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GalleryImage implements Parcelable {

    @SerializedName("gallery_image_id")
    @Expose
    private Integer galleryImageId;
    @SerializedName("image_description")
    @Expose
    private String imageDescription;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("display_gallery_images_name")
    @Expose
    private Integer displayGalleryImagesName;
    @SerializedName("display_gallery_images_description")
    @Expose
    private Integer displayGalleryImagesDescription;
    @SerializedName("image_name")
    @Expose
    private String imageName;
    @SerializedName("upload_date")
    @Expose
    private String uploadDate;

    public Integer getGalleryImageId() {
        return galleryImageId;
    }

    public void setGalleryImageId(Integer galleryImageId) {
        this.galleryImageId = galleryImageId;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is a contract with GalleryImage(Parcel): adding, removing or reordering
     * a field in one place only makes every later field read the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue rather than writeInt so that a null Integer survives the trip, and
        // writeString likewise carries null strings.
        dest.writeValue(this.galleryImageId);
        dest.writeString(this.imageDescription);
        dest.writeString(this.image);
        dest.writeValue(this.displayGalleryImagesName);
        dest.writeValue(this.displayGalleryImagesDescription);
        dest.writeString(this.imageName);
        dest.writeString(this.uploadDate);
    }

    /**
     * No-arg constructor used for plain construction, for example by Gson, leaving every field
     * null.
     */
    public GalleryImage() {
    }

    /**
     * Reads in exactly the write order. Each readValue returns the stored Integer or null, which
     * is cast back using Integer's class loader.
     */
    protected GalleryImage(Parcel in) {
        this.galleryImageId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageDescription = in.readString();
        this.image = in.readString();
        this.displayGalleryImagesName = (Integer) in.readValue(Integer.class.getClassLoader());
        this.displayGalleryImagesDescription = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageName = in.readString();
        this.uploadDate = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR: the platform calls createFromParcel for each
     * object and newArray when unmarshalling arrays.
     */
    public static final Parcelable.Creator<GalleryImage> CREATOR = new Parcelable.Creator<GalleryImage>() {
        @Override
        public GalleryImage createFromParcel(Parcel source) {
            return new GalleryImage(source);
        }

        @Override
        public GalleryImage[] newArray(int size) {
            return new GalleryImage[size];
        }
    };
}
