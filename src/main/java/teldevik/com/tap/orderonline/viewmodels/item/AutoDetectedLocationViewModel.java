/*
 * Wraps one detected location as a list item, exposing its name for binding and forwarding taps to
 * the list's click listener.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.LocationModel;

/**
 * Handles auto detected location for user
 */

public class AutoDetectedLocationViewModel extends BaseViewModel<LocationModel> {
    public AutoDetectedLocationViewModel(LocationModel locationModel, Context context) {
        super(locationModel, context);
    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }

    @Bindable
    public String getName() {
        // Falls back to an empty string when no location model is set.
        return this.data != null?  this.data.getLocationName() : "";
    }
}
