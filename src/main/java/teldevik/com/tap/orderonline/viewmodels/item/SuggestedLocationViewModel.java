/*
 * Shows a suggested location by its concatenated city name; when clicked, it passes itself to the
 * listener it is given.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;

public class SuggestedLocationViewModel extends BaseViewModel<SuggestedLocationsModel> {

    public SuggestedLocationViewModel(SuggestedLocationsModel data, Context context) {
        super(data, context);
    }

    @Bindable
    public String getName() {
        return super.getData().getCityConcatenatedName();
    }

    /**
     * The listener comes in as an argument, as the layout supplies it, rather than being stored on
     * the model.
     */
    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }

}
