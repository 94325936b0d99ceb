/*
 * Builds the list of gallery image rows. addList wraps each GalleryImage in a GalleryViewModel and
 * appends it through the base list. getItemView tells the binding adapter which layout and
 * variable each row uses, and adds the shared click listener as an extra.
 */
package teldevik.com.tap.gallery.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.gallery.models.GalleryImage;
import teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class GalleryListViewModel extends ListViewModel<GalleryViewModel> {
    private String filterByString = "";

    public GalleryListViewModel(OnItemClickListener<GalleryViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * Null or empty input leaves the current items untouched; items are appended, not replaced, so
     * repeated calls accumulate.
     */
    public void addList(Collection<GalleryImage> data) {
        if (data == null || data.isEmpty())
            return;
        for (GalleryImage category : data)
            addItem(new GalleryViewModel(category, getContext()));
    }

    @Override
    public ItemBinding getItemView() {
        // Each row binds its model to galleryItemModel in gallery_item and gets the constructor's
        // listener as itemClickListener.
        return ItemBinding.of(BR.galleryItemModel, R.layout.gallery_item).bindExtra(BR.itemClickListener, getListener());
    }
}
