/*
 * Turns banner models into BannerImageViewModel items for a bindable list and picks the item
 * layout that each row is inflated with. Every item is built with the list's context, and the item
 * binding hands the list's click listener to each row, which is how BannerImageViewModel.onClick
 * gets its listener.
 */
package teldevik.com.tap.home.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.PermissionUtil;
import teldevik.com.tap.home.models.BannerModel;
import teldevik.com.tap.home.viewmodels.item.BannerImageViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BannerImageListView extends ListViewModel<BannerImageViewModel> {
    public BannerImageListView(OnItemClickListener<BannerImageViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * A null collection is ignored rather than clearing or failing, and items are appended in the
     * collection's iteration order.
     */
    public void addList(Collection<BannerModel> collection){
        if(collection!=null){
            for (BannerModel item :collection){
                addItem(new BannerImageViewModel(item,getContext()));
            }
        }
    }

    /**
     * A null model is skipped silently, so the list size does not change.
     */
    public void addNewItem(BannerModel newT) {
        if(newT!=null)
            addItem(new BannerImageViewModel(newT,getContext()));
    }

    public void removePrevItems(int size) {

    }

    @Override
    public ItemBinding getItemView() {
        // The choice between the two layouts depends only on PermissionUtil.isMNC(). Both branches
        // bind the item as bannerImageModel and add the same itemClickListener extra.
        return PermissionUtil.isMNC()?ItemBinding.of(BR.bannerImageModel, R.layout.banner_image).bindExtra(BR.itemClickListener,getListener()):ItemBinding.of(BR.bannerImageModel, R.layout.banner_layout_pre_lollipop).bindExtra(BR.itemClickListener,getListener());
    }
}
