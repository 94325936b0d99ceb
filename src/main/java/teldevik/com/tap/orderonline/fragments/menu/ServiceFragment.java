/*
 * A retained fragment with no view that holds shared ordering state: menus, offers, the current
 * cart, the cart with loyalty data and a filter index. It passes menu, cart, offer, loyalty,
 * address and payment-vendor requests on to OrderOnlineManager and LoginManager. Other screens
 * reach it through ServiceFragmentHelper, call its methods with their own ApiCallBack, and observe
 * cartData, cartWithLoyalty and filterBy. The managers and activity are set in onAttach and
 * cleared in onDetach, so the request methods depend on it being attached: getMenu and
 * getMenuSlotBased return silently when it is not, and getUserAddresses fetches its own
 * LoginManager. Most requests pass a RetryView handler that re-issues the same call with the same
 * captured arguments.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.modules.ModulesEnum;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.Menu;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.presentor.MenuTabPresenter;

public class ServiceFragment extends BaseFragment {
    /**
     * Set by setActivity or onAttach and cleared in onDetach. getCart uses it for the loader, and
     * setCartData uses it as a fallback for toasts.
     */
    BaseActivity activity;
    Gson gson = new Gson();
    LoginManager loginManager;
    OrderOnlineManager orderOnlineManager;

    /**
     * Listeners are kept across detach and attach. Each one runs on every onAttach, and
     * registering the same listener twice makes it run twice each time.
     */
    List<ServiceFragmentLifeCycleHelper> serviceFragmentLifeCycleHelper = new ArrayList<>();
    List<MenuOffers> offers = new ArrayList<>();
    List<Menu> menus = new ArrayList<>();

    public ObservableField<Integer> filterBy = new ObservableField<>();


    public ObservableField<Cart> cartData = new ObservableField<>();
    public ObservableField<CartWithLoyalty> cartWithLoyalty = new ObservableField<>();

    public ServiceFragment() {
        // Starts at 0 so that observers never read a null filter.
        filterBy.set(0);
    }

    public void setFilterBy(int filterby) {
        this.filterBy.set(filterby);
        // ObservableField.set only notifies when the value changes. The explicit notifyChange
        // makes observers fire even when the same filter index is set again.
        filterBy.notifyChange();
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public void setMenus(List<Menu> menus) {
        this.menus = menus;
    }

    public void getUserAddresses(final ApiCallBack<UserDetailsResponseModel, CustomException> apiCallBack) {
        try {
            if(loginManager==null){
                // Fetched here in case this is called before onAttach has set the manager or after
                // onDetach has cleared it.
                loginManager = LoginManager.getInstance((BaseActivity) getActivity());
            }
            loginManager.getUserDetails(apiCallBack);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void getPaymentVendorsPresenter(ApiCallBack<PaymentResponseModel, CustomException> callBack, RetryView.RetryInterfaceHandler retryInterface) {
        try {
            // The outlet comes from the last order details saved in shared preferences. Any
            // exception while reading it is printed, and no vendor request is sent.
            int outletId = getParentActivity().getSharedPreferenceUtil().getLastOrderDetails().getOutletId();
            try {
                // The vendor request is tagged with ModulesEnum.OO's module name. Failures to
                // start it are printed, and callBack is not called.
                orderOnlineManager.getVendors(outletId, ModulesEnum.OO.getModuleName(), callBack, retryInterface);
            } catch (CustomException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerOnAttachListener(ServiceFragmentLifeCycleHelper helper) {
        this.serviceFragmentLifeCycleHelper.add(helper);
        // A non-null activity means the fragment is attached now, so the new listener runs at once
        // as well as on later attaches.
        if (activity != null) {
            helper.onAttach();
        }
    }

    public List<MenuOffers> getOffers() {
        return offers;
    }

    public void setOffers(List<MenuOffers> offers) {
        this.offers = offers;
    }

    public ObservableField<Cart> getCartData() {
        return cartData;
    }

    public void setCartData(Cart cartData) {
        // Stores the cart even when it is null, then shows the cart's error message as a toast
        // with a duration of 4000, but only if that message is non-empty.
        MyLogger.debug("cart changed ...");

        this.cartData.set(cartData);
        // Prefers the current host from getActivity and falls back to the activity field when that
        // is null. Either one is skipped while it is finishing, so a null cart or an empty message
        // never toasts.
        if (getActivity()!=null && cartData!=null && cartData.getErrorMessage()!=null && !cartData.getErrorMessage().isEmpty() && !getActivity().isFinishing()) {
            Utils.toast(getActivity(), cartData.getErrorMessage(), 4000);
        } else if (activity!=null && cartData!=null && cartData.getErrorMessage()!=null && !cartData.getErrorMessage().isEmpty() && !activity.isFinishing()) {
            Utils.toast(activity, cartData.getErrorMessage(), 4000);
        }
    }

    public void setCartWithLoyalty(CartWithLoyalty cartWithLoyalty) {
        // Only a value carrying user transaction data replaces the stored one. Example: a response
        // with a cart but null transaction data updates cartData through setCartData, while
        // cartWithLoyalty keeps its earlier value.
        if(cartWithLoyalty!=null && cartWithLoyalty.getUserTransactionData()!=null){
            MyLogger.debug("cartwithloyalty  changed ...");
            this.cartWithLoyalty.set(cartWithLoyalty);
        }
        else MyLogger.debug("cartwithloyalty not changed ...");

        if(cartWithLoyalty!=null) {
            setCartData(cartWithLoyalty.getCart());
        }
        // Runs in every case, including a null argument, so observers re-read cartWithLoyalty even
        // when nothing was stored.
        this.cartWithLoyalty.notifyChange();
    }

    public ObservableField<CartWithLoyalty> getCartWithLoyalty() {
        return cartWithLoyalty;
    }

    public void getMenu(final int serviceId, final int outletId, final int locationId, final ApiCallBack<MenuAggregatedDataModel, CustomException> apiCallBack) {
        // Returns while detached without calling apiCallBack, so the caller gets neither success
        // nor error.
        if (orderOnlineManager == null) {
            return;
        }
        try {
            orderOnlineManager.getMenu(serviceId, outletId, locationId, apiCallBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() throws Exception {
                    // A retry shows the loader and then repeats the request with the same service,
                    // outlet and location ids and the same callback.
                    getParentActivity().showLoader();
                    ServiceFragment.this.getMenu(serviceId, outletId, locationId, apiCallBack);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as getMenu, but also passes the timestamp to the manager's slot-based menu request.
     */
    public void getMenuSlotBased(final long timestamp, final int serviceId, final int outletId, final int locationId, final ApiCallBack<MenuAggregatedDataModel, CustomException> apiCallBack) {
        if (orderOnlineManager == null) {
            return;
        }
        try {
            orderOnlineManager.getMenuSlotBased(timestamp, serviceId, outletId, locationId, apiCallBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() throws Exception {
                    getParentActivity().showLoader();
                    ServiceFragment.this.getMenuSlotBased(timestamp, serviceId, outletId, locationId, apiCallBack);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (BaseActivity) getActivity();
        // The managers are looked up again for the new activity on each attach, because a retained
        // instance is re-attached after configuration changes.
        this.orderOnlineManager = OrderOnlineManager.getInstance(this.activity);
        this.loginManager = LoginManager.getInstance(this.activity);
        // Every listener registered so far is notified after the managers are ready, so a listener
        // can start requests straight away.
        if (this.serviceFragmentLifeCycleHelper != null && this.serviceFragmentLifeCycleHelper.size() > 0) {
            for (ServiceFragmentLifeCycleHelper helper : this.serviceFragmentLifeCycleHelper) {
                helper.onAttach();
            }
        }
        MyLogger.debug("On Attach Called");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLogger.debug("On destroy Called");


    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the retained instance does not keep the old activity or managers while
        // it is detached.
        this.activity = null;
        this.orderOnlineManager = null;
        this.loginManager = null;

        MyLogger.debug("On detach Called");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the menus, offers and cart fields across configuration
        // changes, while onDetach and onAttach still run for each new activity.
        setRetainInstance(true);
        MyLogger.debug(" On create called");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyLogger.debug("On create view called");
        // This fragment has no UI. It only carries state and requests.
        return null;
    }


    public void addCartItem(final boolean getUserTrans, final AddCartItem cartItem, final ApiCallBack<CartWithLoyalty, CustomException> callBack) {
        try {
            // The result goes straight to callBack. This method does not write the returned cart
            // into cartData.
            orderOnlineManager.addCartItem(getUserTrans, cartItem, callBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() throws Exception {
                    getParentActivity().showLoader();
                    addCartItem(getUserTrans, cartItem, callBack);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void addSelectionBaseOfferItem(final boolean getUserTrans,final String offer, final AddCartItem cartItem, final ApiCallBack<OfferResponse, CustomException> callBack){
        try {
            // Wraps callBack in a callback that passes both success and error through unchanged.
            orderOnlineManager.applySelectionBasedOffer(getUserTrans, cartItem, offer, new ApiCallBack<OfferResponse, CustomException>() {
                @Override
                public void onSuccess(OfferResponse data) {
                    callBack.onSuccess(data);
                }

                @Override
                public void onError(CustomException error) {
                    callBack.onError(error);
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() throws Exception {
                    getParentActivity().showLoader();
                    addSelectionBaseOfferItem(getUserTrans, offer, cartItem, callBack);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void getCart(final boolean getUserTrans) {
        try {
            // Unlike the overload below, this version manages the loader itself and stores a
            // successful result into shared state through setCartWithLoyalty. An error only hides
            // the loader.
            activity.showLoader();
            orderOnlineManager.getCart(getUserTrans, new ApiCallBack<CartWithLoyalty, CustomException>() {
                @Override
                public void onSuccess(CartWithLoyalty data) {
                    // onDetach may have cleared activity before the response arrives. The result
                    // is still stored in the retained fields below.
                    if (activity != null) {
                        activity.hideLoader();
                    }
                    ServiceFragment.this.setCartWithLoyalty(data);
                }

                @Override
                public void onError(CustomException error) {
                    if (activity != null) {
                        activity.hideLoader();
                    }
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() throws Exception {
                    getParentActivity().showLoader();
                    getCart(getUserTrans);
                }
            });

        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the loader, storing the result and retry behaviour entirely to the caller's callBack
     * and errorHandle.
     */
    public void getCart(final boolean getUserTrans,final ApiCallBack<CartWithLoyalty, CustomException> callBack,RetryView.RetryInterfaceHandler errorHandle) {
        try {
            orderOnlineManager.getCart(getUserTrans,callBack,errorHandle);

        } catch (CustomException e) {
            e.printStackTrace();
        }
    }



    public void applyLoyalty(final ApiCallBack<CartWithLoyalty, CustomException> callBack) {
        try {
            orderOnlineManager.applyLoyalty(callBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    // Unlike most retries here, this one repeats the request without showing the
                    // loader.
                    applyLoyalty(callBack);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void removeLoyalty(final ApiCallBack<CartWithLoyalty, CustomException> callBack) {
        try {
            orderOnlineManager.removeLoyalty(callBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    removeLoyalty(callBack);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void applyOffer(final boolean getUserTrans, final String offer, final ApiCallBack<OfferResponse, CustomException> callBack) {
        // The caller's callBack gets the result first. If the response carries a selection menu, a
        // picker dialog opens, and the chosen SKU is sent through addSelectionBaseOfferItem with
        // the same offer and callBack, so callBack can receive a second result.
        ApiCallBack<OfferResponse, CustomException> offerInterceptor = new ApiCallBack<OfferResponse, CustomException>() {
            @Override
            public void onSuccess(OfferResponse data) {
                callBack.onSuccess(data);
                if(data.getSelectionMenu()!=null) {
                    final VariantAddonPickerDialogFragment fragment = new VariantAddonPickerDialogFragment(data.getSelectionMenu(), new VariantAddonPickerDialogFragment.CartAddHelper() {
                        @Override
                        public void addItem(ProductSkuList skuItem) {
                            // The new cart item has a null first argument and the picked SKU's
                            // outlet product SKU id.
                            AddCartItem addCartItem = new AddCartItem(null, skuItem.getOutletProductSkuId());
                            addSelectionBaseOfferItem(getUserTrans,offer,addCartItem,callBack);
                        }
                    }, true,offer);
                    // Any exception from showing the picker is swallowed, for example when
                    // getActivity returns null after a detach, so the selection step is skipped
                    // without notice.
                    try {
                        fragment.show(getActivity().getSupportFragmentManager(), "checkout");
                        fragment.setHelperInterface(new MenuTabPresenter.FragmentHelperInterface() {
                            @Override
                            public void onClose() {

                            }
                        });
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onError(CustomException error) {
                callBack.onError(error);
            }
        };
        try {
            orderOnlineManager.applyOffer(getUserTrans, offer, offerInterceptor, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() throws Exception {
                    getParentActivity().showLoader();
                    // The retry calls applyOffer with the caller's original callBack, so a fresh
                    // interceptor is built and the selection-menu handling still applies.
                    applyOffer(getUserTrans,offer,callBack);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void removeOffer(final boolean getUserTrans, final String offer, final ApiCallBack<OfferResponse, CustomException> callBack) {
        try {
            orderOnlineManager.removeOffer(getUserTrans, offer, callBack, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() throws Exception {
                    getParentActivity().showLoader();
                    removeOffer(getUserTrans, offer, callBack);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Increases the quantity of an existing cart item by its id. Unlike the AddCartItem overload,
     * this one lets CustomException reach the caller, while its retry catches and prints every
     * exception.
     */
    public void addCartItem(final boolean getUserTrans, final int cartItemId, final ApiCallBack<CartWithLoyalty, CustomException> callBack) throws CustomException {
        orderOnlineManager.increaseItem(getUserTrans, cartItemId, callBack, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    getParentActivity().showLoader();
                    addCartItem(getUserTrans, cartItemId, callBack);
                }  catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirrors the increasing overload, but decreases the quantity of the cart item with the given
     * id.
     */
    public void subtractCartItem(final boolean getUserTrans, final int cartItemId, final ApiCallBack<CartWithLoyalty, CustomException> callBack) throws CustomException {
        orderOnlineManager.decreaseItem(getUserTrans, cartItemId, callBack, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    getParentActivity().showLoader();
                    subtractCartItem(getUserTrans, cartItemId, callBack);
                }  catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyLogger.debug("On destroy view called");
    }

    /**
     * Implemented by the host activity so that fragments such as OffersFragment can reach the
     * shared ServiceFragment by casting their activity.
     */
    public interface ServiceFragmentHelper {
        ServiceFragment getCartServiceFragment();
    }

    /**
     * Called from onAttach, or at once on registration if the fragment is already attached.
     */
    public interface ServiceFragmentLifeCycleHelper {
        public void onAttach();
    }

}
