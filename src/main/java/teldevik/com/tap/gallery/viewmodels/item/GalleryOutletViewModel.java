/*
 * Wraps one Gallery record as a list item for data binding, exposing its location name and
 * description as never-null strings and handing clicks to the list's item-click listener.
 */
package teldevik.com.tap.gallery.viewmodels.item;

import android.content.Context;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.gallery.models.Gallery;

public class GalleryOutletViewModel extends BaseViewModel<Gallery> {
    public GalleryOutletViewModel(Gallery data, Context context) {
        super(data, context);
    }

    @Override
    public Gallery getData() {
        return super.getData();
    }

    /**
     * Hands this item model itself to the listener rather than the clicked view; a null listener
     * throws.
     */
    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }

    /**
     * Falls back to an empty string when either the record or its location name is null, so bound
     * text is never null.
     */
    public String name() {
        return (data != null && data.getLocationName() != null) ? data.getLocationName() : "";
    }

    /**
     * Same fallback as name: an empty string whenever the record or its description is null.
     */
    public String description() {
        return (data != null && data.getGalleryDescription() != null) ? data.getGalleryDescription() : "";
    }
}
