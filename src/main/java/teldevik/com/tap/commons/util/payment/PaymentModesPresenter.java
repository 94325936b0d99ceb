/*
 * A payment vendor that also acts as a bindable list row: it names the row layout and binding
 * variable ids, and exposes selected and disabled flags whose setters notify data binding so the
 * row redraws.
 */
package teldevik.com.tap.commons.util.payment;

import android.databinding.Bindable;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;

public class PaymentModesPresenter extends PaymentVendor implements ViewModel {

    public static final int FREE_EVENT = 0;
    public static String TAG = "PaymentModes";
    public static final int COD_ID = 0x2;

    boolean isPaymentGatewaySelected=false;
    public boolean disabled = false;

    @Bindable
    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        notifyPropertyChanged(BR.disabled);
    }

    @Override
    public int layoutId() {
        return R.layout.payment_method_item_oo;
    }

    @Override
    public int getModelId() {
        return BR.paymentMethodModelOO;
    }

    @Override
    public int getActionId() {
        return BR.mypaymentHandlerOO;
    }

    /**
     * The boolean argument is ignored; both flags start false.
     */
    public PaymentModesPresenter(boolean b)
    {

    }

    @Bindable
    public boolean isPaymentGatewaySelected() {
        return isPaymentGatewaySelected;
    }

    /**
     * The handler calls this with false on every item before setting the clicked one, so each row
     * gets its own change notification.
     */
    public void setPaymentGatewaySelected(boolean paymentGatewaySelected) {
        isPaymentGatewaySelected = paymentGatewaySelected;
        notifyPropertyChanged(BR.paymentGatewaySelected);

    }

}
