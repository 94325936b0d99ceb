/*
 * Represents one payment vendor as a selectable payment_method_item row. It extends PaymentVendor
 * with a bindable selection flag that notifies the row when it changes. It also declares the
 * callback through which a vendor list load reports either the rows or an exception.
 */
package teldevik.com.tap.events.presenter;

import android.databinding.Bindable;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.commons.util.payment.PaymentVendor;

public class PaymentModesPresenter extends PaymentVendor implements ViewModel {
    public static final int COD_ID = 2;
    public static String TAG = "PaymentModes";
    public static final int FREE_EVENT = 0;
    /**
     * Starts unselected and is read by the bound row through isPaymentGatewaySelected.
     */
    boolean isPaymentGatewaySelected = false;

    public PaymentModesPresenter(boolean isActive) {

    }


    @Override
    public int layoutId() {
        return R.layout.payment_method_item;
    }

    @Override
    public int getModelId() {
        return BR.paymentMethodModel;
    }

    @Override
    public int getActionId() {
        return BR.mypaymentHandler;
    }

    @Bindable
    public boolean isPaymentGatewaySelected() {
        return isPaymentGatewaySelected;
    }

    /**
     * Notifies the change so the selection state on the row redraws.
     */
    public void setPaymentGatewaySelected(boolean paymentGatewaySelected) {
        isPaymentGatewaySelected = paymentGatewaySelected;
        notifyPropertyChanged(BR.paymentGatewaySelected);
    }


    /**
     * On success, the callback receives the vendor rows as PaymentModesPresenter items, the same
     * type VendorsResponseModel deserializes its details into.
     */
    public interface PaymentVendorsAvailableCallbackInterface {
        void onPaymentVendorsAvailableSuccess(ArrayList<PaymentModesPresenter> paymentVendors);

        void onPaymentVendorsAvailableError(Exception e);
    }
}
