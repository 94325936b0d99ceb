/*
 * Shows the available menu offers in a list and applies or removes coupons against the cart
 * through the cart service fragment. Tapping an offer removes it if it is already applied, asks
 * for login first if it targets selected users, and otherwise applies it. Applying is gated by
 * validateCanApplyOffer: when redeemed loyalty points cannot be combined with an offer, a
 * confirmation dialog is shown, and the request is sent only if the user accepts. Every request
 * first calls the callback's onApiCall and then reports through the same callback supplied by the
 * owner.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.DialogInterface;
import android.databinding.ViewDataBinding;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.RunApiAndCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.MenuOfferListViewModel;

public class OffersPresenter extends BasePresentor implements BindingHelper,
        ListViewModel.OnItemClickListener<MenuOfferViewModel> {
    public MenuOfferListViewModel listViewModel;
    List<MenuOffers> offers;
    /**
     * Receives onApiCall before each request and the offer response after it.
     */
    RunApiAndCallBack<OfferResponse, CustomException> callBack;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;


    public OffersPresenter(BaseActivity context, List<MenuOffers> offers,RunApiAndCallBack<OfferResponse, CustomException> callBack) {
        super(context);
        this.callBack = callBack;
        this.offers = offers;
        this.serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) context;
        this.listViewModel = new MenuOfferListViewModel(this, context);

    }

    @Override
    public int getLayout() {
        return R.layout.offers_fragment;
    }

    /**
     * Clears the list before adding offers, so each rebind rebuilds the rows instead of
     * duplicating them.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.offersModel, this);
        listViewModel.clear();
        try {
            listViewModel.addList(offers);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getId() {
        return R.id.viewStub;
    }


    public void applyCode(String coupon_code, RunApiAndCallBack<OfferResponse, CustomException> callBack) {
        if (  validateCanApplyOffer (coupon_code,callBack)){
            applyCodeAfterValidation( coupon_code, callBack );
        }
    }

    /**
     * onApiCall comes first so the owner's loader is already showing before any response arrives.
     */
    public void applyCodeAfterValidation(String coupon_code, RunApiAndCallBack<OfferResponse, CustomException> callBack) {
        callBack.onApiCall();
        serviceFragmentHelper.getCartServiceFragment().applyOffer(true, coupon_code, callBack);
    }

    /**
     * Warns that applying the code drops the cart's redeemed loyalty points and their price value.
     * Only the Apply Offer button sends the request; Cancel just closes the dialog. code and call
     * are final copies so the click listener can use them.
     */
    public  void showLoyaltyWillRemoved(Cart cart, String coupon_code, RunApiAndCallBack<OfferResponse, CustomException> callBack){
        if (cart!=null){
            final int pointsToRedeem=cart.getLoyaltyDiscountPoint();
            String pointsValue= String.valueOf(cart.getLoyaltyDiscountAmount());
            final String code=coupon_code;
            final RunApiAndCallBack<OfferResponse, CustomException> call=callBack;

            try {

                LoyaltyUtils utils = LoyaltyUtils.getInstance ( getActivity() );


                final CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder (  getContext());
                builder.setDefaultView();
                builder.setTitle("Attention!");
                builder.setDefaultViewMessage("Applying Offer <b>'"+ code+"'</b> " + "will remove <b>"+pointsToRedeem+" "+ utils.getLoyaltyName()+"</b> " +
                        "Worth "+Utils.getPriceText(getContext(),pointsValue) +" . Do you want to Apply this offer.");
                builder.setPositiveButton("Apply Offer",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        dialogInterface.dismiss();
                        applyCodeAfterValidation ( code ,call);

                        try {
                            // Logging runs after the request has been sent, and any exception it
                            // throws is caught and printed.
                            LogEvent.with( getApplicationContext() ).name("LT LTY Apply in popup").submit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                builder.setNegativeButton("Cancel",null);
                builder.show();

            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false only when loyalty is enabled, a cart exists, loyalty cannot be combined with
     * offers, and the cart's loyalty points are above 0. In that case it shows the warning first;
     * for example, a cart redeeming 50 points blocks the direct apply. If the loyalty settings or
     * the cart cannot be read, it returns true and the code is applied without a warning.
     */
    public  boolean validateCanApplyOffer(String code, RunApiAndCallBack<OfferResponse, CustomException> callBack){
        try {
            LoyaltyUtils utils = LoyaltyUtils.getInstance(getActivity());
            ServiceFragment fragment = ((ServiceFragment.ServiceFragmentHelper) getActivity()).getCartServiceFragment();
            Cart cart= (Cart) fragment.getCartData().get();
            if (utils.isLoyaltyEnabled() && cart!=null && !utils.canApplyWithOffer() && cart.getLoyaltyDiscountPoint()>0 ){
                showLoyaltyWillRemoved( cart,code,callBack );
                return false;
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return true;

    }

    /**
     * Same callback order as applying: onApiCall first, then the request.
     */
    public void removeOffer(String coupon_code, RunApiAndCallBack<OfferResponse, CustomException> callBack) {
        callBack.onApiCall();
        serviceFragmentHelper.getCartServiceFragment().removeOffer(true, coupon_code, callBack);
    }

    /**
     * An applied offer is removed using its coupon code. When the target user is non-null and
     * nonzero and no user is logged in, a toast and a login prompt appear. After login the same
     * click is replayed, so the offer is then applied or removed as usual. Closing the prompt does
     * nothing.
     */
    @Override
    public void onItemClick(MenuOfferViewModel item) {
        MyLogger.debug( "offer clicked" +item );
        SharedPreferenceUtil util= SharedPreferenceUtil.getInstance( getContext() );
        if ( item.isCouponApplied) {
            removeOffer(item.data.getCouponCode(), callBack);

        }else {
            if ( item.getData()!=null&& item.getData ().getTargetUser()!=null &&  item.getData ().getTargetUser()!=0 && !util.isUserLoggedIn() ){

                try {
                    Utils.toast( getContext(),"Offer valid for Selected Users. Please Login first and try again." );
                    new CustomRestApiHandler( getActivity() ).promptLogin( new LoginPresenter.LoginChangeListener() {
                        @Override
                        public void onUserLoggedIn(UserVerifiedModel userVerifiedModel) {
                            onItemClick( item );
                        }

                        @Override
                        public void onClose() {

                        }
                    } );
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }else
                applyCode(item.data.getCouponCode(), callBack);
        }


    }
}
