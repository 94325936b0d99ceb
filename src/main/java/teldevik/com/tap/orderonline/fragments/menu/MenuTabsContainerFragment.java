/*
 * Shows an outlet's menu as scrollable category tabs, with a cart summary bar, a
 * terms-and-conditions button and toolbar actions for filter, profile and search.
 * onCustomCreateView injects the checkout sheet and presenter, places the menu layout as tab
 * content, adds the location title to the toolbar and builds the filter and search presenters.
 * getAdapter fills the shared tabs map from the activity's menu data, with an optional offers tab
 * first or last. When the child layout is inflated, setupCart subscribes to the observable cart so
 * every change flows through onCartChanged, which updates the total and count and switches between
 * the cart bar and the T&C button. The host activity must implement both MenuHelper and
 * ServiceFragment.ServiceFragmentHelper, because onAttach casts it to each.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import com.crashlytics.android.core.CrashlyticsCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.SearchHelper;
import teldevik.com.tap.commons.TabsFragment;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.presentor.CartLayoutPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.FilterPresenter;
import teldevik.com.tap.orderonline.presentor.SearchMenuPresenter;
import teldevik.com.tap.profile.activity.ProfileActivity;

public class MenuTabsContainerFragment extends TabsFragment implements Toolbar.OnMenuItemClickListener {

    /**
     * Intent extra key; when the host activity's intent carries it as true, onResume fetches the
     * cart and opens checkout.
     */
    public static final String SHOW_CART = "showcart";
    private SearchHelper searchHelper;
    private ViewStub cartLayout;
    private FloatingActionButton termsAndConditions;
    private MenuHelper menuHelper;
    /**
     * Maps tab position to title and fragment. getAdapter fills it and passes the same map to the
     * pager adapter, onStart uses its size as the offscreen page limit, and onCartChanged hides
     * the cart bar when it is empty.
     */
    private HashMap<Integer, TabsContainer> tabs = new HashMap<>();
    private ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    CartLayoutPresenter cartLayoutPresenter;
    FilterPresenter filterPresenter;
    /**
     * Observable cart taken from the cart service fragment in setupCart and cleared in onDetach.
     */
    ObservableField<Cart> cart;
    private View menuFragment;
    private ViewStub menuFragmentViewStub;

    @Inject
    @Named("checkout_bottom_sheet")
    BottomSheetDialogFragment checkoutFragment;
    @Inject
    CheckoutPresenter checkoutPresenter;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first leaves the menu with only this resource's items, dropping any added
        // before.
        menu.clear();
        inflater.inflate(R.menu.menu_acivity_menu, menu);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the host activity does not implement the
        // interface.
        menuHelper = (MenuHelper) getActivity();
        serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        menuHelper = null;
        serviceFragmentHelper = null;
        // After detach the cart observer sees a null field and renders an empty cart.
        cart = null;
    }

    @Override
    public void onCustomCreateView(View view) throws Exception {
        super.onCustomCreateView(view);

        // Injection must happen before onResume or openCart read checkoutFragment and
        // checkoutPresenter.
        getAppComponent().inject(this);
        setTabMode(TabLayout.MODE_SCROLLABLE);

        menuFragmentViewStub = setTabContentViewBase(R.layout.menu_fragment);

        ViewStub mainElementsLayout = (ViewStub) menuFragmentViewStub.findViewById(R.id.cartLayout);

        addSpinnerToToolbar();

        filterPresenter = new FilterPresenter(getParentActivity());

        // Search is only set up when menu data exists; otherwise searchHelper stays null.
        if (menuHelper != null && menuHelper.getData() != null)
            searchHelper = new SearchHelper(R.id.search_container_layout, getChildFragmentManager(),new SearchMenuPresenter(getParentActivity(), menuHelper.getData().getMenu(),this));
    }

    /**
     * Reads the cart stub from menuFragment, so menuFragment must already be set;
     * onChildLayoutInflated assigns it just before calling this.
     */
    public void setupCart() throws Exception {
        cartLayout = (ViewStub) menuFragment.findViewById(R.id.cartLayout);
        cart = serviceFragmentHelper.getCartServiceFragment().getCartData();
        cartLayoutPresenter = new CartLayoutPresenter(getParentActivity(), cartLayout);
        // The minimum order amount is passed on only when the outlet is known; otherwise the last
        // order's service and outlet ids are logged to Crashlytics.
        if (menuHelper.getData() != null && menuHelper.getData().getOutlet() != null) {
            String minAmount = menuHelper.getData().getOutlet().getMinimumAmount();
            cartLayoutPresenter.setMinAmount(minAmount);
            cartLayoutPresenter.setHasMinAmount(true);
        } else {
            OrderDetails orderDetails = getParentActivity().getSharedPreferenceUtil().getLastOrderDetails();
            int serviceId = orderDetails.getServiceId();
            int outletId = orderDetails.getOutletId();
            CrashlyticsCore.getInstance().log("outlet is null" + serviceId + " outletId" + outletId);
        }
        // Each change to the shared cart re-renders the bar; a null cart renders as total "0" and
        // count 0.
        cart.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (cart != null && cart.get() != null) {
                    onCartChanged(cart.get());
                } else onCartChanged(null);
            }
        });

        cartLayoutPresenter.setActionMessage(Utils.getString(MenuTabsContainerFragment.this.getContext(), R.string.action_checkout));
        cartLayoutPresenter.setActionType(Utils.getString(getContext(), R.string.label_order_total));

        // Tapping the bar goes through refreshCart, so loyalty data is loaded before checkout
        // opens.
        cartLayoutPresenter.setListener(new ListViewModel.OnItemClickListener<CartLayoutPresenter>() {
            @Override
            public void onItemClick(CartLayoutPresenter item) {
                MyLogger.debug("on clicked add");
                try {
                    refreshCart();
                } catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Renders the current cart at once instead of waiting for the first change.
        showCart();
    }


    /**
     * With loyalty enabled the cart is reloaded from the server with loyalty data first; otherwise
     * the local cart is checked and opened directly.
     */
    public void refreshCart() throws Exception {
        if (LoyaltyUtils.getInstance(getParentActivity()).isLoyaltyEnabled()) {
            getCartWithLoyalty(true);
        } else {
            onCartRefreshed();
        }
    }

    /**
     * With showCart false only the loyalty data is refreshed, as onResume does while the checkout
     * sheet is showing. The loader shown here is hidden in both callbacks, and the retry view runs
     * refreshCart again, which opens checkout when the cart has items.
     */
    public void getCartWithLoyalty(boolean showCart) throws Exception {
        if (serviceFragmentHelper == null)
            serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) getActivity();
        getParentActivity().showLoader();
        serviceFragmentHelper.getCartServiceFragment().getCart(true, new ApiCallBack<CartWithLoyalty, CustomException>() {
            @Override
            public void onSuccess(CartWithLoyalty data) {
                try {
                    getParentActivity().hideLoader();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // onDetach nulls the helper, so a response that arrives after detach is dropped.
                if (serviceFragmentHelper != null) {
                    serviceFragmentHelper.getCartServiceFragment().setCartWithLoyalty(data);
                    if (showCart)
                        onCartRefreshed();
                }
            }

            @Override
            public void onError(CustomException error) {
                try {
                    getParentActivity().hideLoader();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    refreshCart();
                } catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void onCartRefreshed() {
        // A null cart, null item list or empty list all count as empty and show a toast instead of
        // checkout.
        if (cart == null || cart.get() == null || cart.get().getCartItems() == null || cart.get().getCartItems().isEmpty()) {
            Utils.toast(getContext(), R.string.error_empty_cart);
        } else {
            try {
                openCart();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the profile icon each time the fragment resumes.
        if (getToolbar() != null && getToolbar().getMenu() != null) {
            MenuItem item = getToolbar().getMenu().findItem(R.id.action_user);
            if (item != null)
                item.setIcon(Utils.getUserIcon(getContext()));
        }

        // If the checkout sheet is already showing, only its loyalty data is refreshed and the
        // SHOW_CART check is skipped; an exception falls through to that check.
        if (checkoutFragment != null && serviceFragmentHelper != null && serviceFragmentHelper.getCartServiceFragment() != null) {
            if (checkoutPresenter.getFragment() != null && checkoutPresenter.getFragment().isShowing) {
                try {
                    getCartWithLoyalty(false);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }


        try {
            // The extra is left on the intent here, so this check runs on every resume while it
            // stays true.
            if (getParentActivity() != null && getParentActivity().getIntent().hasExtra(SHOW_CART) && getParentActivity().getIntent().getBooleanExtra(SHOW_CART, false)) {
                getCartWithLoyalty(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openCart() {
        // The host activity must be a BaseActivity, or the cast throws.
        checkoutPresenter
                .show(checkoutFragment, (BaseActivity) getActivity());
    }

    public void showTnc() {
        // The dialog opens only when T&C content is non-empty; any failure is printed and ignored.
        try {
            if (menuHelper != null && menuHelper.getData() != null)
                if (menuHelper.getData().getOomVegNonVegAndTnc() != null && !Utils.checkNullOrEmpty(menuHelper.getData().getOomVegNonVegAndTnc().getTncContent())) {
                    TermsAndConditionsFragment.showTermsAndConditions(menuHelper.getData().getOomVegNonVegAndTnc().getTncContent(), getParentActivity());
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChildLayoutInflated(View view) {
        menuFragment = view;
        termsAndConditions = (FloatingActionButton) menuFragment.findViewById(R.id.termsnconditions);
        termsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTnc();
            }
        });

        try {
            // Opens the T&C dialog automatically when the stored configuration asks for it on the
            // menu.
            if (getParentActivity().getSharedPreferenceUtil().getConfigurations().isShowTncOnMenu())
                showTnc();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Runs after menuFragment and termsAndConditions are assigned, since setupCart and the
            // first onCartChanged use them.
            setupCart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getToolbar().inflateMenu(getMenu());
        getToolbar().setOnMenuItemClickListener(this);

        // Re-reads the helper from the activity, since onDestroy sets it to null.
        menuHelper = (MenuHelper) getActivity();

        if (menuHelper.getData() != null && menuHelper.getData().getOomVegNonVegAndTnc() != null) {
            // The filter action is removed when the outlet does not show veg/non-veg icons.
            if (!menuHelper.getData().getOomVegNonVegAndTnc().isDisplayVegNonVegIcons()) {
                getToolbar().getMenu().removeItem(R.id.action_filter);
            }

        }
    }

    public int getMenu() {
        return R.menu.menu_acivity_menu;
    }

    /**
     * Runs from onCustomCreateView, after onAttach has set menuHelper.
     */
    public void addSpinnerToToolbar() throws Exception {
        View spinner_container = View.inflate(getContext(), R.layout.menu_toolbar_spinner, null);
        CustomFontTextView textView = (CustomFontTextView) spinner_container.findViewById(R.id.title);
        OrderDetails orderDetails = getParentActivity().getSharedPreferenceUtil().getLastOrderDetails();

        // Stores the outlet's minimum amount in the last order details, using 0.0 when the text is
        // blank; "150" becomes 150.0. A missing outlet or unparsable text leaves the stored
        // details unchanged.
        try {

            String minAmount = menuHelper.getData().getOutlet().getMinimumAmount();
            Double amount = 0.0;
            if (!Utils.checkNullOrEmpty(minAmount))
                amount = Double.parseDouble(minAmount);
            orderDetails.setMinimumAmount(amount);
            getParentActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }


        String locationName = orderDetails.getSuggestedLocations();
        // The title is the suggested location, but falls back to the outlet name when that is
        // blank or the service id is 1, and only if the outlet name is present.
        if (locationName == null || locationName.isEmpty() || orderDetails.getServiceId() == 1)
            if (orderDetails != null && orderDetails.getOutletModel() != null && orderDetails.getOutletModel().getOutletName() != null)
                locationName = orderDetails.getOutletModel().getOutletName();
        textView.setText(locationName);
        // Tapping the title finishes the activity.
        spinner_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    getParentActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        getToolbar().addView(spinner_container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-renders the cart bar whenever another tab is selected.
                showCart();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // 300 ms after start the offscreen limit is raised to the full tab count so every tab page
        // is kept; getAdapter first sets it to 1.
        new CountDownTimer(300, 300) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                getViewPager().setOffscreenPageLimit(tabs.size());

            }
        }.start();


    }

    /**
     * Needs cart to be set by setupCart before it is called.
     */
    public void showCart() {
        onCartChanged(cart.get());
    }

    public void showCartLayout() {
        onCartChanged(cart.get());
    }


    /**
     * Tabs go in order: offers first when configured and offers exist, then one tab per category
     * with products or child categories, then offers last otherwise. With offers first and
     * categories A, B (empty), C, positions are 0 offers, 1 A, 2 C, with menu indexes 0 and 1;
     * isFirst is true only when a category lands at position 0.
     */
    @Override
    public FragmentPagerAdapter getAdapter() throws Exception {


        int tabIndex = 0;
        MyLogger.debug("get Adapter called");
        Configurations configurations = getParentActivity().getSharedPreferenceUtil().getConfigurations();

        if (configurations.isOfferInStartPosition() && serviceFragmentHelper.getCartServiceFragment().getOffers() != null && !serviceFragmentHelper.getCartServiceFragment().getOffers().isEmpty()) {
            OffersFragment offersFragment = new OffersFragment();
            Bundle args = new Bundle();
            args.putBoolean("notification_arg", true);
            offersFragment.setArguments(args);
            tabs.put(tabIndex, new TabsContainer(Utils.getString(getContext(), R.string.title_offers), offersFragment));
            tabIndex++;
        }

        // menuIndex counts only the kept categories, so it indexes the filtered list passed to
        // setMenus, not getMenu().
        int menuIndex = 0;
        List<teldevik.com.tap.orderonline.models.menumodels.Menu> menus = new ArrayList<>();
        for (teldevik.com.tap.orderonline.models.menumodels.Menu category : menuHelper.getData().getMenu()) {
            if ((category.getProductItem() != null && !category.getProductItem().isEmpty()) || (category.getChildCategories() != null && !category.getChildCategories().isEmpty())
                    ) {
                menus.add(category);
                boolean isFirst = tabIndex == 0;
                tabs.put(tabIndex, new TabsContainer(category.getCategoryName(), MenuTabFragment.newInstance(menuIndex, isFirst)));
                tabIndex++;
                menuIndex++;
            }
        }


        if (!configurations.isOfferInStartPosition() && serviceFragmentHelper.getCartServiceFragment().getOffers() != null && !serviceFragmentHelper.getCartServiceFragment().getOffers().isEmpty()) {
            OffersFragment offersFragment = new OffersFragment();
            Bundle args = new Bundle();
            args.putBoolean("notification_arg", false);
            tabs.put(tabIndex, new TabsContainer(Utils.getString(getContext(), R.string.title_offers), offersFragment));
        }

        // The filtered list is kept on the cart service fragment, where its positions match each
        // tab's menu index.
        serviceFragmentHelper.getCartServiceFragment().setMenus(menus);

        // With no tabs the user gets a toast and the activity finishes, but the adapter is still
        // returned.
        if (tabs.isEmpty()) {
            Utils.toast(getContext(), "We are currently not serving to your location. Please try ordering after some time or select another location.");
            getParentActivity().finish();

        }
        MyLogger.debug("get Adapter called" + tabs.size());
        // Starts at one page; the timer in onStart widens it later.
        getViewPager().setOffscreenPageLimit(1);
        onCartChanged(cart.get());
        return new MenuFragmentPagerAdapter(getChildFragmentManager(), tabs);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every click returns true, including unknown ids.
        switch (item.getItemId()) {
            case R.id.action_filter:

                filterPresenter.setFilterMenuItem(item);
                // A new bottom sheet is built on each click and bound to filterPresenter through
                // the filterModel binding variable.
                BottomSheetDialogFragment filter = CustomBottomSheetDialogFragment.getInstance(filterPresenter.getLayout(), BR.filterModel, filterPresenter);
                filterPresenter.setFragment(filter);
                filter.show(getActivity().getSupportFragmentManager(), "filter");
                break;
            case R.id.action_user:

                try {
                    LogEvent.with(getContext()).name("LT Click On Profile in Menu").submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    getParentActivity().startMyActivity(ProfileActivity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.search:
                // Opens the search panel and hides the app bar.
                searchHelper.inflate();
                showAppBar(false);    break;
        }
        return true;
    }


    /**
     * Total is the tax-inclusive subtotal when the cart is tax-inclusive, else the plain subtotal;
     * a subtotal of 250.0 shows "250.0". A count of 0 hides the bar and may show the T&C button;
     * otherwise both are hidden when there are no tabs, or the bar is shown and the T&C button
     * hidden.
     */
    public void onCartChanged(Cart cart) {

        int currentTab = getViewPager().getCurrentItem();
        if (cart != null && cartLayoutPresenter != null) {
            double subTotal = 0;
            if (cart.isTaxInclusive())
                subTotal = cart.getTaxInclusiveSubTotal();
            else
                subTotal = cart.getSubTotal();
            cartLayoutPresenter.setTotal(String.valueOf(subTotal));
            cartLayoutPresenter.setCount(Utils.getTotalCartItems(cart));
        } else {
            cartLayoutPresenter.setTotal("0");
            cartLayoutPresenter.setCount(0);
        }


        // The presenter holds the count as text, so zero is matched as the string "0".
        if (cartLayoutPresenter.getCount().contentEquals("0")) {
            showTermsAndConditions();
            cartLayout.setVisibility(View.GONE);
        } else {
            if (tabs == null || tabs.isEmpty()) {
                if (termsAndConditions != null)
                    termsAndConditions.setVisibility(View.GONE);
                if (cartLayout != null)
                    cartLayout.setVisibility(View.GONE);
                return;
            }
            if (cartLayout != null)
                cartLayout.setVisibility(View.VISIBLE);
            if (termsAndConditions != null)
                termsAndConditions.setVisibility(View.GONE);
        }
    }

    /**
     * The button is visible only when menu data carries non-empty T&C content.
     */
    public void showTermsAndConditions() {
        if (menuHelper != null && menuHelper.getData() != null && menuHelper.getData().getOomVegNonVegAndTnc() != null && !Utils.checkNullOrEmpty(menuHelper.getData().getOomVegNonVegAndTnc().getTncContent())) {
            termsAndConditions.setVisibility(View.VISIBLE);
        } else {
            termsAndConditions.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        menuHelper = null;
    }

    /**
     * Positions are looked up directly as map keys, so keys must run 0 to size-1 with no gaps.
     */
    public static class MenuFragmentPagerAdapter extends FragmentPagerAdapter {

        private HashMap<Integer, TabsContainer> tabs;

        public MenuFragmentPagerAdapter(FragmentManager fm, HashMap<Integer, TabsContainer> tabs) {
            super(fm);
            this.tabs = tabs;
        }


        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).getFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

    }

    /**
     * Pairs a tab's title with the fragment shown on that page.
     */
    public class TabsContainer {
        public TabsContainer(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        public String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        public Fragment fragment;
    }

    /**
     * Implemented by the host activity; supplies the menu, outlet and T&C data this fragment
     * reads.
     */
    public interface MenuHelper {
        MenuAggregatedDataModel getData();
    }


}
