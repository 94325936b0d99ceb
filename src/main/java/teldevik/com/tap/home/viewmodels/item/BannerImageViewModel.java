/*
 * Wraps one banner model for data binding: it exposes the banner's image path and passes clicks to
 * a list click listener, with this view model as the clicked item.
 */
package teldevik.com.tap.home.viewmodels.item;

import android.content.Context;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.home.models.BannerModel;

public class BannerImageViewModel extends BaseViewModel<BannerModel> {
    public BannerImageViewModel(BannerModel data, Context context) {
        super(data, context);
    }
    /**
     * A missing image becomes an empty string, so bindings never receive null.
     */
    public String getImage() {
        return data.getImage()!=null?data.getImage():"";
    }
    public void onClick(View view, ListViewModel.OnItemClickListener listener)
    {
        listener.onItemClick(BannerImageViewModel.this);
    }
}
