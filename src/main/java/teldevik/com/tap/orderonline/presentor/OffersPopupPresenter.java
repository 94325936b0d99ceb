/*
 * Presents the offers bottom sheet: a list of available offers plus a coupon field, both routed to
 * the cart service fragment. It creates an OffersPresenter over the fragment's offers and passes
 * itself as the API callback. Requests from typed codes or list taps therefore report back here to
 * show or hide the loader. On success it updates the cart, toasts the outcome and dismisses the
 * sheet.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.OffersPopupView;
import teldevik.com.tap.R;
import teldevik.com.tap.RunApiAndCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBarPresentor;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.menumodels.PaymentValidation;

public class OffersPopupPresenter extends BottomSheetWithActionBarPresentor implements RunApiAndCallBack<OfferResponse, CustomException> {
   OffersPopupView binding;
    BaseActivity activity;
    ServiceFragment.ServiceFragmentHelper helper;
    OffersPresenter offersPresenter;
    /**
     * Code read by applyCode(View); it starts empty, so submitting without a code shows the
     * empty-offer error.
     */
    public String offerCodeApplied = "";


    public OffersPopupPresenter(BaseActivity context) {
        super( context );
        this.activity=context;
        this.helper=(ServiceFragment.ServiceFragmentHelper)context;
        offersPresenter = new OffersPresenter ( activity,helper.getCartServiceFragment().getOffers(),this );

    }
        @Bindable
    public OffersPresenter getOffersPresenter(){
        return offersPresenter;
    }

    @Override
    public int getLayout() {
        return R.layout.offers_popup;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
     // The binding is kept for the coupon field's error display.
     binding.setVariable( BR.offersPopupModel,this );
      // The cast requires the generated OffersPopupView binding of the offers_popup layout.
      this.binding=(OffersPopupView) binding;
    }

    @Override
    public void onClose() {

    }


    public void applyCode(View view)
    {
        applyCode( offerCodeApplied,binding.coupoun ,this);
    }

    /**
     * Null or empty codes never reach the API; instead they set an error on editText when one is
     * given.
     */
    public void applyCode(String coupon_code, MaterialEditText editText, RunApiAndCallBack<OfferResponse, CustomException> callBack) {
        if (coupon_code == null || coupon_code.isEmpty())
        {
            if (editText!=null)
                editText.setError ( Utils.getString( getContext(), R.string.message_offer_empty ) );
        }else {
            offersPresenter.applyCode( coupon_code,callBack );
        }
    }

    @Override
    public String getTitle() {
        return Utils.getString( getContext(),R.string.title_offers );
    }

    @Override
    public void onSuccess(OfferResponse data) {
        showLoader(false);

        // A response without a cart leaves the sheet open and the cart unchanged.
        if (data.getCartWithLoyalty()!=null && data.getCartWithLoyalty().getCart()!=null) {
            helper.getCartServiceFragment().setCartWithLoyalty ( data.getCartWithLoyalty() );
            if (data.getCartWithLoyalty().getCart().getOffers()!=null) {
                // An applied offer is announced only when its payment validation equals
                // PaymentValidation.ALL, ignoring case. A cart with no offers is reported as the
                // offer being removed.
                if (data.getCartWithLoyalty().getCart().getOffers().getPaymentValidation().equalsIgnoreCase(PaymentValidation.ALL.name()))
                    Utils.toast(getContext(), R.string.message_offer_applied);
            }else{
                Utils.toast(getContext(), R.string.message_offer_removed);
            }
            dismiss ();
        }
    }

    @Override
    public void onError(CustomException error) {
        showLoader(false);
    }

    @Override
    public void onApiCall() {
        showLoader(true);

    }
}
