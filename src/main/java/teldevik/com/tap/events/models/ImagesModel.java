/*
 * Image record of an event whose flags are read as plain integers: isCoverImage equal to 1 marks a
 * cover, and imageType 1 or 2 selects the detail or the gallery list in EventsModel. An image with
 * any other imageType is in neither list.
 */
package teldevik.com.tap.events.models;

import teldevik.com.tap.commons.Model;

public class ImagesModel extends Model {


    int id;
    int imageType;
    String imageUrl;
    int isCoverImage;
    int eventId;
    long createdAt;
    long updatedAt;

    @Override
    public String toString() {
        return "ImagesModel{" +
                "id=" + id +
                ", imageType=" + imageType +
                ", imageUrl='" + imageUrl + '\'' +
                ", isCoverImage=" + isCoverImage +
                ", eventId=" + eventId +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                '}';
    }


    public String getImageUrl() {
        return imageUrl;
    }


    public boolean isCoverImage() {
        return isCoverImage == 1;
    }

    public boolean isDetailImage() {
        return imageType == 1;
    }

    public boolean isGalleryImage() {
        return imageType == 2;
    }
}
