/*
 * Builds the list of gallery outlet rows. addList wraps each Gallery in a GalleryOutletViewModel
 * and appends it through the base list. getItemView pairs each row with the gallery_outlet_item
 * layout and passes the shared click listener as an extra binding.
 */
package teldevik.com.tap.gallery.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.gallery.models.Gallery;
import teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class GalleryOutletListViewModel extends ListViewModel<GalleryOutletViewModel> {
    public GalleryOutletListViewModel(OnItemClickListener<GalleryOutletViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * A null or empty collection returns without change; otherwise every entry is appended after
     * any existing items, so calling twice doubles the list.
     */
    public void addList(Collection<Gallery> data) {
        if (data == null || data.isEmpty())
            return;
        for (Gallery galleryOutlet : data)
            addItem(new GalleryOutletViewModel(galleryOutlet, getContext()));
    }

    @Override
    public ItemBinding getItemView() {
        // Binds each row's model to galleryOutletViewModel and the listener given at construction
        // to itemClickListener.
        return ItemBinding.of(BR.galleryOutletViewModel, R.layout.gallery_outlet_item).bindExtra(BR.itemClickListener, getListener());
    }
}
