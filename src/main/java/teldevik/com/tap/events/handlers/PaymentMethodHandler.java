/*
 * Keeps a single selection over a list of payment modes. A tap clears the selected flag on every
 * mode in the list, sets it on the tapped one, and then notifies the listener if there is one.
 * getVendorId reads the selection back.
 */
package teldevik.com.tap.events.handlers;

import android.util.Log;

import java.util.List;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.fragments.EventsPayNowActivityFragment;
import teldevik.com.tap.events.presenter.PaymentModesPresenter;

public class PaymentMethodHandler extends BaseActionHandler<PaymentModesPresenter> {

    public static final String TAG = "PaymentHandler";
    public List<PaymentModesPresenter> list;

    public PaymentMethodHandler(OnListFragmentInteractionListener<PaymentModesPresenter> listener, List<PaymentModesPresenter> methods) {
        super(listener);
        this.list = methods;
    }


    /**
     * Scans the whole list without stopping at the first match, so if several modes are flagged
     * the last one's id wins. With a null or empty list, or nothing flagged, it returns
     * PAYMENT_MODE_NOT_SELECTED.
     */
    public Integer getVendorId() {
        Integer selectedId = EventsPayNowActivityFragment.PAYMENT_MODE_NOT_SELECTED;

        if (list != null) {
            for (PaymentModesPresenter presenter : list) {
                if (presenter.isPaymentGatewaySelected()) {
                    selectedId = presenter.getId();
                }
            }
        }
        return selectedId;
    }

    /**
     * Clearing must happen before flagging the tapped model, so the tapped one ends up the only
     * flagged entry. It is flagged even when it is not in the list or the list is null.
     */
    public void updateSelected(PaymentModesPresenter model) {
        if (list != null) {
            for (PaymentModesPresenter presenter : list) {
                presenter.setPaymentGatewaySelected(false);
            }
        }
        model.setPaymentGatewaySelected(true);
    }

    @Override
    public void taskClicked(PaymentModesPresenter model) {
        Log.d(TAG, "here");
        updateSelected(model);
        if (mListener != null) {
            mListener.onListFragmentInteraction(model);
        }
    }
}
