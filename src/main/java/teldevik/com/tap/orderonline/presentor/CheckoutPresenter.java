/*
 * Drives the checkout bottom sheet: it mirrors the cart and loyalty state held by the activity's
 * cart service fragment, applies and removes coupons and loyalty points, and starts checkout. The
 * constructor takes two observable fields from the service fragment. Changes to the cart field
 * refresh the offer view model and the list and tax sub-presenters. Changes to the loyalty field
 * refresh the bindable loyalty properties. Server replies come back as a CartWithLoyalty and are
 * written back to the service fragment. The view is only available after bindData, so code that
 * touches binding either checks it for null or runs from view events. Checkout first checks the
 * minimum amount, then goes through login or address lookup, and ends in the payment, new-address
 * or choose-address screen.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.MyCartView;
import teldevik.com.tap.R;
import teldevik.com.tap.RunApiAndCallBack;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBarPresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.orderonline.activities.ChooseAddressActivity;
import teldevik.com.tap.orderonline.activities.NewAddressActivity;
import teldevik.com.tap.orderonline.activities.OrderOnlinePaymentActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.viewmodels.item.CartOfferViewModel;

/**
 * Also acts as the final callback for offer requests: offersCallback hands successful
 * CartWithLoyalty replies to this class's onSuccess.
 */
public class CheckoutPresenter extends BottomSheetWithActionBarPresentor implements ApiCallBack<CartWithLoyalty, CustomException> {

    /**
     * Null until bindData runs.
     */
    MyCartView binding;
    ActivityContainer container;
    /**
     * Shared by reference with CartListPresenter and TaxesLayoutPresenter, which are built from
     * this same field in the constructor.
     */
    ObservableField<Cart> cart;
    public CartOfferViewModel cartOfferViewModel;
    public CartListPresenter cartListPresenter;

    /**
     * Holds the most recently built dialog; each alert replaces it.
     */
    CustomAlertDialogBuilder builder;

    /**
     * The login sheet that onUserNotLoggedIn shows through loginPresenter.
     */
    @Inject
    @Named("login_bottom_sheet")
    BottomSheetDialogFragment loginFragment;
    @Inject
    LoginPresenter loginPresenter;
    /**
     * Cart points text produced by LoyaltyUtils.getCartPoints and shown through the msg binding.
     */
    public String msg = "";
    public String pointsToRedeem = "";
    /**
     * Starts as true and is replaced in the constructor by the configured loyalty flag.
     */
    public boolean isLoyaltyEnabled = true;
    /**
     * True while the server reports points that can be redeemed. updateLoyalty keeps it true while
     * a loyalty discount is already applied.
     */
    public boolean hasLoyaltyPointsToRedeem = false;

    /**
     * If any lookup throws CustomException, the steps after it are skipped, so cart, the
     * sub-presenters and the listeners may stay unset.
     */
    public CheckoutPresenter(BaseActivity activity) {
        super(activity);
        // Injection must come first, because the @Inject fields such as loginPresenter and
        // offersPopupPresenter are used later.
        activity.getAppComponent().inject(this);
        container = new ActivityContainer(activity);
        LoyaltyUtils utils = LoyaltyUtils.getInstance(activity);
        try {
            setLoyaltyEnabled(utils.isLoyaltyEnabled());
            cart = getServiceFragmentHelper().getCartServiceFragment().getCartData();
            cartWithLoyalty = getServiceFragmentHelper().getCartServiceFragment().getCartWithLoyalty();
            // Every change to the loyalty cart re-derives the message, the points text, the redeem
            // flag and the checkbox.
            cartWithLoyalty.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    updateLoyalty(cartWithLoyalty.get());
                }
            });

            // With no cart yet, the offer view model starts with no offers.
            if (this.cart.get() != null) {
                this.cartOfferViewModel = new CartOfferViewModel(this.cart.get().getOffers(), getContext());
            } else {
                this.cartOfferViewModel = new CartOfferViewModel(null, getContext());
            }
            // The sub-presenters receive the same observable field, so they read the same cart
            // object that this presenter reads.
            cartListPresenter = new CartListPresenter(activity, this.cart);
            cartListPresenter.setParentPresenter(this);
            taxesLayoutPresenter = new TaxesLayoutPresenter(activity, this.cart);
            this.cart.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    // A missing or empty cart closes the sheet; for example, removing the last
                    // item dismisses checkout.
                    if (cart != null && cart.get() != null && cart.get().getCartItems() != null && !cart.get().getCartItems().isEmpty()) {
                        cartOfferViewModel.setData(cart.get().getOffers());
                        cartListPresenter.updateCart(cart.get());
                        taxesLayoutPresenter.updateCart(cart.get());
                        if (binding != null) {
                            // Re-evaluates the button label, because applying or removing an offer
                            // changes cartOfferViewModel.isOffer().
                            updateCheckOfferText(binding.coupoun.getText().toString());
                        }
                        if(binding!=null){

                        }
                    } else {
                        dismiss();
                    }
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Bindable
    public boolean isHasLoyaltyPointsToRedeem() {
        return hasLoyaltyPointsToRedeem;
    }

    @Bindable
    public boolean isLoyaltyEnabled() {
        return isLoyaltyEnabled;
    }

    /**
     * notifyPropertyChanged with the BR id makes bound views read the new value; the other setters
     * below work the same way.
     */
    public void setLoyaltyEnabled(boolean loyaltyEnabled) {
        isLoyaltyEnabled = loyaltyEnabled;
        notifyPropertyChanged(BR.loyaltyEnabled);
    }

    public void setHasLoyaltyPointsToRedeem(boolean hasLoyaltyPointsToRedeem) {
        this.hasLoyaltyPointsToRedeem = hasLoyaltyPointsToRedeem;
        notifyPropertyChanged(BR.hasLoyaltyPointsToRedeem);
    }

    @Bindable
    public String getPointsToRedeem() {
        return pointsToRedeem;
    }

    public void setPointsToRedeem(String pointsToRedeem) {
        this.pointsToRedeem = pointsToRedeem;
        notifyPropertyChanged(BR.pointsToRedeem);
    }

    @Bindable
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        notifyPropertyChanged(BR.msg);
    }

    /**
     * On a click the checkbox state is already toggled, so isChecked is the state the user wants.
     * Checking is undone when validation fails; otherwise checking applies points and unchecking
     * removes them.
     */
    public void toggleApplyPoints(View v) {
        if (v instanceof AppCompatCheckBox) {
            AppCompatCheckBox view = (AppCompatCheckBox) v;
            if (view.isChecked() && !validateCanApplyLoyalty(view)) {
                view.setChecked(false);
            } else if (view.isChecked()) {
                applyLoyaltyPoints(view);
            } else {
                removeLoyaltyPoints(view);
            }
        }

    }

    /**
     * The analytics call sits in its own try block, so a logging failure cannot block the
     * redemption request.
     */
    public void applyLoyaltyPoints(final AppCompatCheckBox view) {
        try {
            LogEvent.with(view.getContext()).name("LT LTY Apply Points").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            showLoader(true);
            getServiceFragmentHelper().getCartServiceFragment().applyLoyalty(new ApiCallBack<CartWithLoyalty, CustomException>() {
                @Override
                public void onSuccess(CartWithLoyalty data) {
                    try {
                        // The server's cart is stored before the loader is hidden and the summary
                        // alert is shown.
                        getServiceFragmentHelper().getCartServiceFragment().setCartWithLoyalty(data);
                        if (data.getLoyaltyConfig() != null) {
                            LoyaltyUtils.getInstance(getActivity()).updateLoyaltyConfig(data.getLoyaltyConfig());
                        }
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }

                    showLoader(false);
                    // The box is set explicitly because this method is also reached from the
                    // offer-conflict dialog, after toggleApplyPoints has already unchecked it.
                    view.setChecked(true);
                    showLoyaltyPointsAlert(data);
                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);
                    // A failed redemption leaves the box unchecked, matching the cart that still
                    // has no points applied.
                    view.setChecked(false);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors applyLoyaltyPoints, but shows no alert after success.
     */
    public void removeLoyaltyPoints(final AppCompatCheckBox view) {
        try {
            LogEvent.with(view.getContext()).name("LT LTY Remove Points").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            showLoader(true);
            getServiceFragmentHelper().getCartServiceFragment().removeLoyalty(new ApiCallBack<CartWithLoyalty, CustomException>() {
                @Override
                public void onSuccess(CartWithLoyalty data) {
                    showLoader(false);
                    view.setChecked(false);
                    try {
                        getServiceFragmentHelper().getCartServiceFragment().setCartWithLoyalty(data);
                        if (data.getLoyaltyConfig() != null) {
                            LoyaltyUtils.getInstance(getActivity()).updateLoyaltyConfig(data.getLoyaltyConfig());
                        }
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);
                    // Removal failed, so the points are still applied and the box is checked
                    // again.
                    view.setChecked(true);

                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false when there is no cart, when the discounted subtotal is below the loyalty
     * minimum, or when points cannot be combined with the cart's offer. In that last case a
     * confirmation dialog may still apply the points later.
     */
    public boolean validateCanApplyLoyalty(AppCompatCheckBox view) {
        try {
            LoyaltyUtils utils = LoyaltyUtils.getInstance(getActivity());
            if (cart.get() == null) {
                return false;
            } else {
                // Tax-inclusive carts are measured by their tax-inclusive subtotal, the same
                // choice Checkout makes.
                double subtotal = cart.get().isTaxInclusive() ? cart.get().getTaxInclusiveSubTotal() : cart.get().getSubTotal();

                // Example: subtotal 500, total discount 100 and minimum 450 give 450 > 400, so a
                // toast is shown and false is returned.
                if (utils.isLoyaltyEnabled()
                        && utils.getLoyaltyConfig().getMinimumTransactionAmount() > subtotal - cart.get().getTotalDiscount()) {
                    Utils.toast(getContext(), "The minimum order amount to redeem "
                            + utils.getLoyaltyName() + " is "
                            + Utils.getPriceText(getContext(), String.valueOf(utils.getLoyaltyConfig().getMinimumTransactionAmount())), Toast.LENGTH_LONG);
                    return false;
                } else if (!utils.canApplyWithOffer() && cart.get().getOffers() != null) {
                    showOfferWillRemoved(view);

                    return false;
                }
            }

            return true;
        } catch (CustomException e) {
            e.printStackTrace();
            return true;

        }
    }


    /**
     * Does nothing without a cart offer. The loyalty cart and its transaction data are read
     * without null checks, so they must already be loaded.
     */
    public void showOfferWillRemoved(final AppCompatCheckBox view) {
        if (cart.get() == null || cart.get().getOffers() == null) {
            return;
        }
        int pointsToRedeem = cartWithLoyalty.get().getUserTransactionData().getPointsToRedeem();
        // The money value is the conversion rate times the redeemable points; for example, 200
        // points at a rate of 0.5 give 100, which getPriceText then formats.
        String pointsValue = String.valueOf(cartWithLoyalty.get().getUserTransactionData().getPointConversionRate() * cartWithLoyalty.get().getUserTransactionData().getPointsToRedeem());
        try {
            LoyaltyUtils utils = LoyaltyUtils.getInstance(getActivity());
            builder = new CustomAlertDialogBuilder(getContext());
            builder.setDefaultView();
            builder.setTitle("Attention!");

            // The message names the offer that would be lost, the points and their value, and the
            // user's current balance.
            builder.setDefaultViewMessage("Redeeming " + utils.getLoyaltyName() + " will remove the offer <b>'"
                    + cart.get().getOffers().getOfferName()
                    + "'</b>. Do you want to redeem " + pointsToRedeem + " " + utils.getLoyaltyName() + " to get <b>"
                    + Utils.getPriceText(getContext(), pointsValue) + "</b> off? \n<b>Current Balance : " +
                    utils.getLoyaltyConfig().getUserInfo().getPoints() + "</b>");
            // Redeem closes the dialog and then applies the points; the box becomes checked only
            // if the server accepts.
            builder.setPositiveButton("Redeem", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    applyLoyaltyPoints(view);
                    try {
                        LogEvent.with(view.getContext()).name("LT LTY Redeem in popup").submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // A null listener just closes the dialog, so the box stays unchecked and the offer
            // stays in place.
            builder.setNegativeButton("Cancel", null);
            builder.show();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter is the server's loyalty cart, not the cart field. The dialog body comes
     * entirely from LoyaltyUtils.onLoyaltyRedeem.
     */
    public void showLoyaltyPointsAlert(CartWithLoyalty cart) {
        try {
            LoyaltyUtils utils = LoyaltyUtils.getInstance(getActivity());
            builder = new CustomAlertDialogBuilder(getContext());
            builder.setCustomView(utils.onLoyaltyRedeem(cart));
            builder.setPositiveButton("Ok", null);
            builder.show();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Here cart is the loyalty reply and this.cart is the plain cart field. Nothing changes when
     * loyalty is disabled or the reply is null.
     */
    public void updateLoyalty(CartWithLoyalty cart){
        MyLogger.debug("loyalty changed ...");
        if(cart!=null && isLoyaltyEnabled()) {
            try {
                LoyaltyUtils utils = LoyaltyUtils.getInstance(getActivity());
                String getCartPoints = utils.getCartPoints(cart);
                setMsg(getCartPoints);
                setPointsToRedeem(utils.getLoyaltyRedeemPoints(cart));

                if (cart.getUserTransactionData() != null) {
                    // The flag is cleared only when no points are redeemable and none are applied.
                    // Example: zero redeemable points but a loyalty discount of 150 leaves the
                    // flag as it was and checks the box.
                    if (cart.getUserTransactionData().getPointsToRedeem() == 0) {
                        if (this.cart.get()!=null && this.cart.get().getLoyaltyDiscountPoint() == 0) {
                            setHasLoyaltyPointsToRedeem(false);
                        }
                    }else{
                        setHasLoyaltyPointsToRedeem(true);
                    }

                    if(binding!=null){
                        // The checkbox mirrors whether the cart already carries a loyalty
                        // discount, so it matches the server even after a failed toggle.
                        if(this.cart.get()!=null && this.cart.get().getLoyaltyDiscountPoint() > 0){
                            binding.loyaltyApplied.setChecked(true);
                        }else{
                            binding.loyaltyApplied.setChecked(false);
                        }
                    }
                }
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the offers sheet and applies typed coupon codes.
     */
    @Inject
    public OffersPopupPresenter offersPopupPresenter;
    @Inject
    @Named("offers_bottom_sheet")
    public BottomSheetDialogFragment offerFragment;
    /**
     * Created in the constructor from the shared cart field.
     */
    public TaxesLayoutPresenter taxesLayoutPresenter;

    public TaxesLayoutPresenter getTaxesLayoutPresenter() {
        return taxesLayoutPresenter;
    }

    /**
     * Typed text with no offer applied means apply the code. Otherwise the offer list opens, or a
     * toast appears when the service fragment has no offers. Example: text typed while an offer is
     * active still opens the list.
     */
    public void onClickGetOffers() {
        if (binding != null && !binding.coupoun.getText().toString().trim().isEmpty()
                && !this.cartOfferViewModel.isOffer()) {
            applyCode();
        } else {
            try {
                if (getServiceFragmentHelper().getCartServiceFragment().getOffers() != null
                        && !getServiceFragmentHelper().getCartServiceFragment().getOffers().isEmpty()) {
                    offersPopupPresenter.show(offerFragment, getActivity());
                } else {
                    Utils.toast(getContext(), R.string.error_empty_offer);
                }
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Code sent by applyCode; clearCoupon resets it to empty.
     */
    public String offerApplied = "";

    @Override
    public int getLayout() {
        return R.layout.checkout_layout;
    }

    /**
     * Uses the same condition as onClickGetOffers, so the label always names the action a click
     * will take.
     */
    public void updateCheckOfferText(String text) {
        if (binding == null) {
            return;
        }
        if (!text.trim().isEmpty() && !this.cartOfferViewModel.isOffer()) {
            binding.checkOffers.setText("Apply");
        } else {
            binding.checkOffers.setText("Check Offers");
        }
    }

    /**
     * Wires up the coupon field, brings the view in line with the current loyalty and cart state,
     * and sets the binding variable last, after that refresh.
     */
    @Override
    public void bindData(ViewDataBinding dataBinding) {
        binding = (MyCartView) dataBinding;
        // The label action uses KEYCODE_ENTER as its id, which is why the editor listener below
        // accepts that value as an action id.
        binding.coupoun.setImeActionLabel("Apply", KeyEvent.KEYCODE_ENTER);
        binding.coupoun.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Only onTextChanged is needed: every keystroke updates the Apply / Check Offers label.
        binding.coupoun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateCheckOfferText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.coupoun.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handled actions return true so the keyboard's default action is consumed; any
                // other action returns false and falls through.
                if (actionId == KeyEvent.KEYCODE_ENTER
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_NEXT) {
                    applyCode();
                    return true;
                }
                return false;
            }
        });

        // The property callback fires only on later changes, so the state already loaded is pushed
        // into the view here.
        if(cartWithLoyalty.get()!=null){
            updateLoyalty(cartWithLoyalty.get());
        }

        try {
            // The cart is fetched again and pushed into the sub-presenters, because their updates
            // otherwise come only from the change listener.
            cart = getServiceFragmentHelper().getCartServiceFragment().getCartData();
            cartListPresenter.updateCart(cart.get());
            taxesLayoutPresenter.updateCart(cart.get());
        } catch (CustomException e) {
            e.printStackTrace();
        }
        binding.setVariable(BR.mycartview, this);
    }

    /**
     * Hides the keyboard before the request. The loader and result handling come through
     * offersCallback.
     */
    public void applyCode() {
        Utils.hideSoftKeyboard(getContext(), binding.coupoun);
        offersPopupPresenter.applyCode(this.offerApplied, null, offersCallback);
    }

    /**
     * Throws CustomException when the container cannot provide the activity; every caller in this
     * class catches it.
     */
    @Override
    public BaseActivity getActivity() throws CustomException {
        return container.getActivity();
    }

    /**
     * The hosting activity must implement ServiceFragmentHelper, or this cast throws
     * ClassCastException.
     */
    public ServiceFragment.ServiceFragmentHelper getServiceFragmentHelper() throws CustomException {
        return (ServiceFragment.ServiceFragmentHelper) getActivity();
    }

    /**
     * Clearing the text also triggers the text watcher, which resets the button label. A server
     * removal is sent only when an offer is present.
     */
    public void clearCoupon(View view) {
        this.offerApplied = "";
        binding.coupoun.setText(this.offerApplied);
        if (cartOfferViewModel != null && cartOfferViewModel.data != null) {
            showLoader(true);
            try {
                getServiceFragmentHelper().getCartServiceFragment().removeOffer(true, cartOfferViewModel.data.getCouponCode(), offersCallback);
            } catch (CustomException e) {
                // The request never started, so its callback will not hide the loader; it is
                // hidden here instead.
                showLoader(false);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public String getTitle() {
        return Utils.getString(getContext(), R.string.title_my_cart);
    }

    /**
     * Checks the stored minimum order amount against the pre-discount subtotal (the tax-inclusive
     * one for tax-inclusive carts, as the cart bar does) before choosing the login or address flow.
     */
    public void Checkout(View view) {
        try {
            OrderDetails lastOrderDetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            // Example: with a tax-exclusive subtotal of 180 and a stored minimum of 200, a toast
            // is shown and neither login nor address lookup starts.
            if(lastOrderDetails!=null && cart.get()!=null && (cart.get().isTaxInclusive() ? cart.get().getTaxInclusiveSubTotal() : cart.get().getSubTotal())<lastOrderDetails.getMinimumAmount()){
                Utils.toast(getContext(),"Minimum amount of "+ Utils.getPriceText(getContext(),String.valueOf(lastOrderDetails.getMinimumAmount()))+" not reached.");
                return;
            }
            if (getActivity().getSharedPreferenceUtil().isUserLoggedIn()) {
                onUserLoggedIn();
            } else {
                onUserNotLoggedIn();
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the shared login presenter before showing it. When the sheet closes, the cart is
     * requested again.
     */
    public void onUserNotLoggedIn() {
        try {
            this.loginPresenter.reset();
            this.loginPresenter.setLoginChangeListener(new LoginPresenter.LoginChangeListener() {
                @Override
                public void onUserLoggedIn(UserVerifiedModel model) {
                }

                @Override
                public void onClose() {
                    try {
                        getServiceFragmentHelper().getCartServiceFragment().getCart(true);
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            });
            this.loginPresenter.show(loginFragment, getActivity());
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests the user's saved addresses and passes them on to onGetAddress. The loader covers
     * the request and is hidden on both success and failure.
     */
    public void onUserLoggedIn() {
        try {
            showLoader(true);
            getServiceFragmentHelper().getCartServiceFragment().getUserAddresses(new ApiCallBack<UserDetailsResponseModel, CustomException>() {
                @Override
                public void onSuccess(UserDetailsResponseModel data) {
                    showLoader(false);
                    onGetAddress(data);
                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the current cart into the stored order details before leaving the screen. Service id 1
     * goes straight to payment. Other services open the address list, or the new-address screen
     * when no valid address exists. With no stored order details, the activity finishes.
     */
    public void onGetAddress(UserDetailsResponseModel data) {
        try {
            OrderDetails lastOrderDetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            if (lastOrderDetails != null) {
                lastOrderDetails.setCart(cart.get());
                getActivity().getSharedPreferenceUtil().setLastOrderDetails(lastOrderDetails);
                if (lastOrderDetails.getServiceId() == 1) {
                    getActivity().startMyActivity(OrderOnlinePaymentActivity.class);
                } else {
                    if (Utils.filteredValidAddresses(data, false, lastOrderDetails.getLocationId()).isEmpty()) {
                        Intent intent = new Intent(getActivity(), NewAddressActivity.class);
                        intent.putExtra("first_address", true);
                        // Example: no address is valid under the false filter but two pass the
                        // true filter, so the new-address screen opens with both first_address and
                        // has_other_address set.
                        if (!Utils.filteredValidAddresses(data, true, lastOrderDetails.getLocationId()).isEmpty()) {
                            intent.putExtra("has_other_address", true);
                        }

                        getActivity().startMyActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ChooseAddressActivity.class);
                        intent.putExtra("my_addresses_data", data);
                        getActivity().startMyActivity(intent);
                    }
                }
            } else {
                getActivity().finish();
            }
        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    /**
     * Final step for offer results: the returned loyalty cart is stored in the service fragment.
     */
    @Override
    public void onSuccess(CartWithLoyalty data) {
        try {
            showLoader(false);
            getServiceFragmentHelper().getCartServiceFragment().setCartWithLoyalty(data);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides the loader and logs; the view is left as it was.
     */
    @Override
    public void onError(CustomException error) {
        showLoader(false);
        MyLogger.error(error.getMessage());
    }


    /**
     * Shared by applyCode and clearCoupon. A reply without a nested cart only hides the loader, so
     * the stored cart keeps its previous value.
     */
    public final RunApiAndCallBack<OfferResponse, CustomException> offersCallback = new RunApiAndCallBack<OfferResponse, CustomException>() {
        @Override
        public void onApiCall() {
            showLoader(true);
        }

        @Override
        public void onSuccess(OfferResponse data) {
            showLoader(false);
            if (data.getCartWithLoyalty() != null && data.getCartWithLoyalty().getCart() != null) {
                CheckoutPresenter.this.onSuccess(data.getCartWithLoyalty());
            }
        }

        @Override
        public void onError(CustomException error) {
            showLoader(false);
            CheckoutPresenter.this.onError(error);
        }
    };

    /**
     * Assigned in the constructor from the service fragment; each change to it runs updateLoyalty.
     */
    ObservableField<CartWithLoyalty> cartWithLoyalty;
}
