/*
 * Keeps the list of payment mode items for one screen, tracks which one is selected and which are
 * disabled, and turns row clicks into selection changes. setPaymentValidation walks the list and
 * disables modes that don't fit the allowed online/offline rule. taskClicked then either warns
 * about a disabled mode or clears every selection, selects the clicked item and forwards it to the
 * listener. getVendor reads back that selection. All state lives in the flags on the shared list
 * items, so the handler and the bound rows see the same objects.
 */
package teldevik.com.tap.commons.util.payment;

import android.content.Context;
import android.util.Log;

import java.util.List;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.models.menumodels.PaymentValidation;

public class PaymentMethodHandler extends BaseActionHandler<PaymentModesPresenter>
{
    public static final String TAG = "PaymentHandler";

    public static final Integer PAYMENT_MODE_NOT_SELECTED = -1;

    public Context context;
    public List<PaymentModesPresenter> list;
    /**
     * Holds the last value passed to setPaymentValidation; the default alone disables nothing,
     * since disabling happens only inside that setter.
     */
    public String paymentValidation = "ALL";

    public PaymentMethodHandler(OnListFragmentInteractionListener<PaymentModesPresenter> listener, List<PaymentModesPresenter> list) {
        super(listener);
        this.list = list;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    public void setPaymentValidation(String paymentValidation){
        this.paymentValidation = paymentValidation;
        if(list != null){
            // Disable every mode that does not match the allowed payment validation (online = type 1)
            for(PaymentModesPresenter p: list){
                // Matching is case-insensitive, and a mode is only ever set disabled here, never
                // re-enabled. A null payment type never equals the online constant, so it counts
                // as offline: with "OFFLINE" such a mode stays enabled, while a mode typed as
                // online is disabled.
                if(!(paymentValidation.equalsIgnoreCase(PaymentValidation.ALL.name()) ||
                        (paymentValidation.equalsIgnoreCase(PaymentValidation.ONLINE.name()) && Integer.valueOf(Constants.VENDOR_ISONLINE).equals(p.getPaymentType())) ||
                        (paymentValidation.equalsIgnoreCase(PaymentValidation.OFFLINE.name()) && !Integer.valueOf(Constants.VENDOR_ISONLINE).equals(p.getPaymentType())))){
                    p.setDisabled(true);
                }
            }
        }
    }

    /**
     * If several items are flagged selected the last one wins; returns null when none is selected
     * or the list is null.
     */
    public PaymentModesPresenter getVendor() {
        PaymentModesPresenter modesPresenter = null;
        if (list != null) {
            for (PaymentModesPresenter paymentModesPresenter : list) {
                if (paymentModesPresenter.isPaymentGatewaySelected())
                    modesPresenter = paymentModesPresenter;
            }
        }
        return modesPresenter;
    }

    /**
     * Clearing every item first keeps at most one list item selected. The item itself is set even
     * if it is not in the list.
     */
    public void updateSelected(PaymentModesPresenter item)
    {
        if(list != null){
            for(PaymentModesPresenter i:list) {
                i.setPaymentGatewaySelected(false);
            }
        }
        item.setPaymentGatewaySelected(true);
    }

    @Override
    public void taskClicked(PaymentModesPresenter model) {
        Log.d(TAG,"here");
        // A disabled mode keeps the current selection and does not reach the listener; the
        // four-second toast is skipped when no context was set.
        if(model.isDisabled()){
            if(context!=null)
                Utils.toast(context,"The offer that you have applied is not applicable on this payment mode",4000);
        }else {
            updateSelected(model);
            if(mListener!=null){
                mListener.onListFragmentInteraction(model);
            }
        }
    }


}
