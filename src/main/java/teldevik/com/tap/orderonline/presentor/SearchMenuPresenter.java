/*
 * Searches product names across a list of menus and shows the matches in a single
 * MenuTabPresenter. getMenu gathers every product whose name passes Utils.search, from each menu
 * and from its child categories, into one temporary Menu. It also updates the bound search and
 * hasResults values and logs an analytics event when nothing matches. onAdded and onSearch pass
 * that menu to the tab presenter and call filter(0), and they also toggle the container's app bar
 * and cart. bindData must run so the tab presenter gets its container binding.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.SearchFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.MenuSearchPresenterView;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;
import teldevik.com.tap.orderonline.models.menumodels.ChildCategory;
import teldevik.com.tap.orderonline.models.menumodels.Menu;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;

public class SearchMenuPresenter extends BasePresentor implements SearchFragment.SearchFragmentHelper {
    List<Menu> menusList;
    MenuSearchPresenterView binding;
    MenuTabsContainerFragment containerFragment;
    String search = "";
    MenuTabPresenter menuTabPresenter;
    /**
     * Bound to the view. It is recomputed on every getMenu call and is false until the first call
     * with matches.
     */
    public boolean hasResults = false;

    @Bindable
    public String getSearch() {
        return search;
    }

    public SearchMenuPresenter(BaseActivity context, List<Menu> menu, MenuTabsContainerFragment fragment) {
        super(context);
        menusList = menu;
        containerFragment = fragment;
        // The initial results use an empty query, so menusList must be non-null when the presenter
        // is constructed.
        menuTabPresenter = new MenuTabPresenter(getMenu(""),context,false);
    }

    @Bindable
    public boolean isHasResults() {
        return hasResults;
    }

    /**
     * search is set and notified before the null check, so it can hold null while matching uses
     * "". Products keep menu order, and within a menu the top-level products come before those of
     * its child categories.
     */
    public Menu getMenu(String query){
        search = query;
        notifyPropertyChanged(BR.search);
        Menu tempMenu = new Menu();
        if(query==null){
            query = "";
        }
        List<ProductItem> productItems = new ArrayList<>();
        for (Menu menu: menusList) {
            addProducts(menu.getProductItem(),productItems,query);
            if(menu.getChildCategories()!=null && !menu.getChildCategories().isEmpty()){
                for (ChildCategory childCategory : menu.getChildCategories()) {
                    addProducts(childCategory.getProductItem(),productItems,query);
                }
            }
        }
        tempMenu.setProductItem(productItems);
        // An empty result sets hasResults to false and logs "LT Menu Search Empty" with the query.
        // A failure in logging is printed and does not stop the search.
        if(productItems.isEmpty()){
            hasResults = false;
            try {
                LogEvent.with(getContext()).name("LT Menu Search Empty").data("text",query).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            hasResults = true;
        }
        notifyPropertyChanged(BR.hasResults);
        return tempMenu;
    }



    /**
     * Appends matches in their original order. A null or empty product list adds nothing, and a
     * product listed in more than one place is added once for each listing.
     */
    public void addProducts(List<ProductItem> products, List<ProductItem> addTo, String query){

        if(products!=null && !products.isEmpty()){
            for (ProductItem productItem: products) {
                if(Utils.search(productItem.getProductName(),query)){
                    addTo.add(productItem);
                }
            }
        }
    }


    @Override
    public int getId() {
        return R.id.search_child_view;
    }

    /**
     * Each query rebuilds the results from the full menusList, so results do not narrow from one
     * search to the next.
     */
    @Override
    public void onSearch(String query) {
        menuTabPresenter.setMenu(getMenu(query));
        menuTabPresenter.filter(0);
    }

    /**
     * Every time the search opens, the results reset to the empty-query match set, so an earlier
     * query is not kept.
     */
    @Override
    public void onAdded() {
        containerFragment.showAppBar(false);
        containerFragment.showCartLayout();
        menuTabPresenter.setMenu(getMenu(""));
        menuTabPresenter.filter(0);
    }

    @Override
    public void onRemoved() {
        containerFragment.showAppBar(true);
        containerFragment.showCart();
    }

    @Override
    public int getLayout() {
        return R.layout.menu_search;
    }

    /**
     * The cast needs the binding to be a MenuSearchPresenterView, or a ClassCastException is
     * thrown.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.menuTabModel, menuTabPresenter);
        binding.setVariable(BR.menuSearchModel,this);
        this.binding = (MenuSearchPresenterView) binding;
        menuTabPresenter.setBinding(this.binding.menuContainerView);
    }
}
