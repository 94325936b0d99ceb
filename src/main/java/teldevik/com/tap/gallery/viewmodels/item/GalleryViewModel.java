/*
 * Wraps one GalleryImage as a list item for data binding and passes clicks on it to the list's
 * item-click listener.
 */
package teldevik.com.tap.gallery.viewmodels.item;

import android.content.Context;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.gallery.models.GalleryImage;

public class GalleryViewModel extends BaseViewModel<GalleryImage> {
    public GalleryViewModel(GalleryImage data, Context context) {
        super(data, context);
    }

    @Override
    public GalleryImage getData() {
        return super.getData();
    }

    /**
     * Passes this model to the listener, so the handler reaches the image through getData.
     */
    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }
}
