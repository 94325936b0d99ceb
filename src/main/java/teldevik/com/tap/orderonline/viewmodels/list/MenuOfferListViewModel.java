/*
 * Wraps MenuOffers records as rows. It picks the menu-style or the plain offer layout from a
 * configuration flag read once, when the list is built.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MenuOfferListViewModel extends ListViewModel<MenuOfferViewModel> {


    ActivityContainer container;
    boolean isShowOfferLikeMenu = false;

    public MenuOfferListViewModel(OnItemClickListener<MenuOfferViewModel> listener, BaseActivity context) {
        super(listener, context);
        container = new ActivityContainer(context);
        // Read once from the shared-preference configuration; a later change to that setting does
        // not affect this list.
        isShowOfferLikeMenu = context.getSharedPreferenceUtil().getConfigurations().isShowOfferLikeMenu();
    }

    public void addList(Collection<MenuOffers> data) throws CustomException {

        // A null collection adds nothing; each offer becomes one row, using the activity from the
        // container.
        if(data!=null){
            for(MenuOffers menuOffer: data){
                MenuOfferViewModel menuOfferViewModel = new MenuOfferViewModel(menuOffer, container.getActivity());
                addItem(menuOfferViewModel);
            }
        }
    }

    @Override
    public ItemBinding getItemView() {
        if(isShowOfferLikeMenu)
        return ItemBinding.of(BR.menuOfferItemModel, R.layout.offer_like_menu_item)
                .bindExtra(BR.itemClickListener, getListener());
        else
            return ItemBinding.of(BR.menuOfferItemModel, R.layout.offer_item)
                    .bindExtra(BR.itemClickListener, getListener());
    }

}
