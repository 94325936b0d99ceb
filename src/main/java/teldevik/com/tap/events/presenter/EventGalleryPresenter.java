/*
 * Lets an ImagesModel entry be shown with the gallery_thumbnail layout, bound through the
 * galleryModel and galleryHanlder data-binding variables.
 */
package teldevik.com.tap.events.presenter;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.ImagesModel;

/**
 * Binds gallery images to the thumbnail layout.
 */
public class EventGalleryPresenter extends ImagesModel implements ViewModel {


    @Override
    public int layoutId() {
        return R.layout.gallery_thumbnail;
    }

    @Override
    public int getModelId() {
        return BR.galleryModel;
    }

    @Override
    public int getActionId() {
        return BR.galleryHanlder;
    }
}
