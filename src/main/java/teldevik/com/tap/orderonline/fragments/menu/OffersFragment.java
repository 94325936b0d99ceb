/*
 * Shows the offers menu for the cart kept in the host activity's ServiceFragment and reacts to the
 * results of offer requests. onAttach stores an ActivityContainer and the activity cast to
 * ServiceFragment.ServiceFragmentHelper. onCreateView takes the offers list from that
 * ServiceFragment and builds an OffersPresenter that reports back to this fragment through its
 * RunApiAndCallBack methods, then binds it to the inflated layout. When an offer request succeeds,
 * the returned cart with loyalty is pushed into the shared ServiceFragment, and a toast says
 * whether an offer is now on the cart.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.RunApiAndCallBack;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter;
import teldevik.com.tap.mydatabinding.OffersMenuView;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.menumodels.PaymentValidation;
import teldevik.com.tap.orderonline.presentor.OffersPresenter;

public class OffersFragment extends BaseFragment implements RunApiAndCallBack<OfferResponse, CustomException> {
    ActivityContainer container;
    ServiceFragment.ServiceFragmentHelper helper;
    OffersMenuView view;
    /**
     * Starts as false and is only changed by the NOTIFICATION_ARG argument in onCreateView, so the
     * loyalty strip stays hidden unless a creator asks for it.
     */
    public boolean showNotification =false;
    public final static String NOTIFICATION_ARG="notification_arg";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.container = new ActivityContainer((BaseActivity) getActivity());
        // The host activity must implement ServiceFragment.ServiceFragmentHelper, because this
        // cast throws ClassCastException otherwise.
        this.helper = (ServiceFragment.ServiceFragmentHelper) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so that a response arriving later finds helper null, and onSuccess
        // checks for that before using it.
        container = null;
        helper = null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on helper having been set in onAttach, which runs before onCreateView, and on the
        // activity already having its cart ServiceFragment.
        OffersPresenter presenter = new OffersPresenter((BaseActivity) getActivity(), helper.getCartServiceFragment().getOffers(), this);
        view = DataBindingUtil.inflate(inflater, R.layout.offers_menu_fragment, container, false);
        MenuNotificationPresenter menuNotificationPresenter = null;
        // If the presenter cannot be built, the failure is only printed and the notification strip
        // is hidden further down, so the offers view is still created.
        try {
            menuNotificationPresenter = new MenuNotificationPresenter(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (menuNotificationPresenter != null) {
            menuNotificationPresenter.bindData(view.loyaltyNotification);
            view.loyaltyNotification.setLoyaltyNotificationModel(menuNotificationPresenter);
        }

        if(getArguments()!=null){
            showNotification = getArguments().getBoolean(NOTIFICATION_ARG,false);
        }
        // Example: with no arguments, showNotification stays false and the strip is set to GONE,
        // even though its presenter was built and bound.
        if(!showNotification || menuNotificationPresenter == null){
            view.loyaltyNotification.loyaltyNotification.setVisibility(View.GONE);
        }
        presenter.bindData(view);
        return view.getRoot();
    }

    @Override
    public void onSuccess(OfferResponse data) {
        hideLoader();
        // Each link in the chain is checked before the cart is replaced, so a response without a
        // cart leaves the shared cart unchanged and shows no toast.
        if(helper!=null && helper.getCartServiceFragment()!=null && data!=null && data.getCartWithLoyalty()!=null&& data.getCartWithLoyalty().getCart()!=null){
            helper.getCartServiceFragment().setCartWithLoyalty(data.getCartWithLoyalty());
            if(data.getCartWithLoyalty().getCart().getOffers()!=null){
                // The "applied" toast appears only when the payment validation equals
                // PaymentValidation.ALL's name, ignoring case. Other values replace the cart
                // without showing any message.
                if(data.getCartWithLoyalty().getCart().getOffers().getPaymentValidation().equalsIgnoreCase(PaymentValidation.ALL.name())){
                    Utils.toast(getContext(), R.string.message_offer_applied);
                }
            } else {
                // A returned cart with no offers object means the offer is gone, so the user is
                // told it was removed.
                Utils.toast(getContext(), R.string.message_offer_removed);
            }
        }
    }

    @Override
    public void onError(CustomException error) {
        // A failed request only hides the loader, and no message is shown from here.
        hideLoader();
    }

    @Override
    public void onApiCall() {
        // Called when the presenter starts a request. It pairs with the hideLoader calls in
        // onSuccess and onError.
        showLoader();
    }
}
