package teldevik.com.tap.events.presenter;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.ImagesModel;

/**
 * Binds gallery images to the thumbnail layout; the model and action ids are binding variable ids
 * for that layout.
 */
public class EventGalleryPresenter extends ImagesModel implements ViewModel {


    @Override
    public int layoutId() {
        return R.layout.gallery_thumbnail;
    }

    @Override
    public int getModelId() {
        return 79;
    }

    @Override
    public int getActionId() {
        return 77;
    }
}
