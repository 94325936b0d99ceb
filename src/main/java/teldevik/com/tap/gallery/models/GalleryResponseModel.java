/*
 * Holds the gallery list that Gson fills from the "gallery" key. The list stays null when the key
 * is missing. @Expose lets the field through a Gson set to read only exposed fields.
 */
package teldevik.com.tap.gallery.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the gallery call: the brand's galleries, each with its images. Gson fills the list
 * with an ArrayList, which callers rely on when they cast it.
 */
public class GalleryResponseModel {

    @SerializedName("gallery")
    @Expose
    private List<Gallery> gallery = null;

    public List<Gallery> getGallery() {
        return gallery;
    }
}
