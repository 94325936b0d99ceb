/*
 * Binds the order_online_payment_fragment layout to an OrderOnlinePaymentPresenter: a comments
 * edit field, a price text, two buttons and an included payment-gateway binding. The price, click
 * listeners and payment list flow one way from the presenter. The comments field flows both ways:
 * an inverse listener copies edits back into the presenter's orderComments. Notifications from the
 * presenter, its list view model and the included binding set bits in mDirtyFlags. executeBindings
 * takes and clears those bits and refreshes only the views whose masks match. The included binding
 * receives the presenter's listViewModel and is invalidated, polled and executed along with this
 * one.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.ChoosePaymentGatewayNewBinding;
import teldevik.com.tap.orderonline.presentor.OrderOnlinePaymentPresenter;
import teldevik.com.tap.orderonline.viewmodels.list.PaymentListViewModel;

public class OrderOnlinePaymentView extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight views are mapped; the LinearLayout at index 1 holds the choose_payment_gateway_new
        // include, stored at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"choose_payment_gateway_new"}, new int[]{6}, new int[]{R.layout.choose_payment_gateway_new});
        // txt_heading2 has no binding expression, so it is found only by id and placed at index 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_heading2, 7);
    }

    public final ChoosePaymentGatewayNewBinding paymentGatewaysContainer;
    public final MaterialEditText location;
    public final CustomFontTextView txtHeading2;
    public final LinearLayout baseContainer;
    /**
     * Index 3 gets the show-summary click, index 5 the proceed-checkout click and index 2 the
     * total payable price text.
     */
    private final CustomFontButton mboundView3;
    private final CustomFontButton mboundView5;
    private final CustomFontTextView mboundView2;
    private final RelativeLayout mboundView0;
    /**
     * Both listener objects are created once and reused; each pass only swaps the presenter they
     * call.
     */
    private OnClickListenerImpl1 mOrderOnlinePaymentModelProceedCheckoutAndroidViewViewOnClickListener;
    private OnClickListenerImpl mOrderOnlinePaymentModelShowSummaryAndroidViewViewOnClickListener;
    /**
     * Runs on each text change in location, hooked up by setTextWatcher on a full refresh.
     */
    private InverseBindingListener locationTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to OrderOnlinePaymentPresenter.orderComments
            String OrderOnlinePaymentModelOrderComments = TextViewBindingAdapter.getTextString(location);
            // localize variables for thread safety
            OrderOnlinePaymentPresenter OrderOnlinePaymentModel = mOrderOnlinePaymentModel;

            boolean OrderOnlinePaymentModelJavaLangObjectNull = false;
            // OrderOnlinePaymentModel != null
            OrderOnlinePaymentModelJavaLangObjectNull = (OrderOnlinePaymentModel) != (null);
            if (OrderOnlinePaymentModelJavaLangObjectNull) {
                OrderOnlinePaymentModel.orderComments = ((String) (OrderOnlinePaymentModelOrderComments));
            }
        }
    };
    /**
     * Bits: 1 presenter, 2 payment-gateway binding, 4 list view model, 8 the presenter field
     * reported as 234, 16 full refresh.
     */
    private long mDirtyFlags = -1;
    private OrderOnlinePaymentPresenter mOrderOnlinePaymentModel;

    public OrderOnlinePaymentView(DataBindingComponent bindingComponent, View root) {
        // Three local slots, ids 0 to 2, against eight mapped views.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.baseContainer = (LinearLayout) bindings[1];
        this.baseContainer.setTag(null);
        this.location = (MaterialEditText) bindings[4];
        this.location.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (CustomFontButton) bindings[5];
        this.mboundView5.setTag(null);
        this.paymentGatewaysContainer = (ChoosePaymentGatewayNewBinding) bindings[6];
        setContainedBinding(this.paymentGatewaysContainer);
        // Found through sViewsWithIds, so no tag is cleared for it.
        this.txtHeading2 = (CustomFontTextView) bindings[7];
        setRootTag(root);
        // Starts with bit 16 so the first pass sets the text, listeners, text watcher, price and
        // gateway list.
        invalidateAll();
    }

    public static OrderOnlinePaymentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation with a parent goes through DataBindingUtil, which creates this binding class for
     * the layout.
     */
    public static OrderOnlinePaymentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderOnlinePaymentView) DataBindingUtil.<OrderOnlinePaymentView>inflate(inflater, R.layout.order_online_payment_fragment, root, attachToRoot, bindingComponent);
    }

    public static OrderOnlinePaymentView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, then checks and binds the root.
     */
    public static OrderOnlinePaymentView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.order_online_payment_fragment, null, false), bindingComponent);
    }

    public static OrderOnlinePaymentView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderOnlinePaymentView bind(View view, DataBindingComponent bindingComponent) {
        // A root without exactly this layout tag, including a null tag, fails with a
        // RuntimeException.
        if (!"layout/order_online_payment_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderOnlinePaymentView(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 16, which masks 17, 25 and 21 all contain, so the
            // next pass refreshes everything.
            mDirtyFlags = 16;
        }
        paymentGatewaysContainer.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included gateway binding also counts.
        if (paymentGatewaysContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 145 is accepted; other ids return false.
        if (145 == variableId) {
            setOrderOnlinePaymentModel((OrderOnlinePaymentPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderOnlinePaymentModel(OrderOnlinePaymentPresenter OrderOnlinePaymentModel) {
        // Moves the slot-0 listener to the new presenter first, so the old one stops marking this
        // binding dirty.
        updateRegistration(0, OrderOnlinePaymentModel);
        this.mOrderOnlinePaymentModel = OrderOnlinePaymentModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    public OrderOnlinePaymentPresenter getOrderOnlinePaymentModel() {
        return mOrderOnlinePaymentModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the presenter, 1 the included gateway binding, 2 the list view model; unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeOrderOnlinePaymentModel((OrderOnlinePaymentPresenter) object, fieldId);
            case 1:
                return onChangePaymentGatewaysContainer((ChoosePaymentGatewayNewBinding) object, fieldId);
            case 2:
                return onChangeOrderOnlinePaymentModelListViewModel((PaymentListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderOnlinePaymentModel(OrderOnlinePaymentPresenter OrderOnlinePaymentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 234) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentGatewaysContainer(ChoosePaymentGatewayNewBinding PaymentGatewaysContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 is in none of the masks in executeBindings; it keeps hasPendingBindings
                // true until the next pass clears it.
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderOnlinePaymentModelListViewModel(PaymentListViewModel OrderOnlinePaymentModelListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so changes made during the pass schedule another
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String orderOnlinePaymentModelTotalPayable = null;
        String orderOnlinePaymentModelOrderComments = null;
        OrderOnlinePaymentPresenter orderOnlinePaymentModel = mOrderOnlinePaymentModel;
        PaymentListViewModel orderOnlinePaymentModelListViewModel = null;
        OnClickListenerImpl1 orderOnlinePaymentModelProceedCheckoutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl orderOnlinePaymentModelShowSummaryAndroidViewViewOnClickListener = null;
        // 17 is 16+1: comments and click listeners depend only on the presenter reference. With a
        // null presenter all three stay null, so both click listeners are cleared and null text is
        // set.
        if ((dirtyFlags & 17) != 0) {
            if (orderOnlinePaymentModel != null) {
                orderOnlinePaymentModelOrderComments = orderOnlinePaymentModel.orderComments;

                if (mOrderOnlinePaymentModelShowSummaryAndroidViewViewOnClickListener == null) {
                    mOrderOnlinePaymentModelShowSummaryAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // For a non-null presenter, setValue returns the listener itself, so the same
                // object is reattached each pass.
                orderOnlinePaymentModelShowSummaryAndroidViewViewOnClickListener = mOrderOnlinePaymentModelShowSummaryAndroidViewViewOnClickListener.setValue(orderOnlinePaymentModel);

                if (mOrderOnlinePaymentModelProceedCheckoutAndroidViewViewOnClickListener == null) {
                    mOrderOnlinePaymentModelProceedCheckoutAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                orderOnlinePaymentModelProceedCheckoutAndroidViewViewOnClickListener = mOrderOnlinePaymentModelProceedCheckoutAndroidViewViewOnClickListener.setValue(orderOnlinePaymentModel);
            }
        }
        // 25 is 16+8+1. For example a bare bit 8 gives 8 & 25 = 8 and recomputes the price, while
        // 8 & 17 and 8 & 21 are both 0.
        if ((dirtyFlags & 25) != 0) {
            if (orderOnlinePaymentModel != null) {
                orderOnlinePaymentModelTotalPayable = orderOnlinePaymentModel.getTotalPayable();
            }
        }
        // 21 is 16+4+1: a new presenter or a list view model change re-reads listViewModel and
        // points slot 2 at it.
        if ((dirtyFlags & 21) != 0) {
            if (orderOnlinePaymentModel != null) {
                orderOnlinePaymentModelListViewModel = orderOnlinePaymentModel.listViewModel;
            }
            updateRegistration(2, orderOnlinePaymentModelListViewModel);
        }
        if ((dirtyFlags & 17) != 0) {
            TextViewBindingAdapter.setText(this.location, orderOnlinePaymentModelOrderComments);
            this.mboundView3.setOnClickListener(orderOnlinePaymentModelShowSummaryAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(orderOnlinePaymentModelProceedCheckoutAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 16) != 0) {
            // The watcher is attached only on a full refresh. It reads mOrderOnlinePaymentModel
            // when an edit happens, so a presenter set later still receives edits.
            TextViewBindingAdapter.setTextWatcher(this.location, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, locationTextAttrChanged);
        }
        if ((dirtyFlags & 25) != 0) {
            // Receives the getTotalPayable string as is, null when there is no presenter.
            BindAdapterMethods.setPriceText(this.mboundView2, orderOnlinePaymentModelTotalPayable);
        }
        if ((dirtyFlags & 21) != 0) {
            // Passes the list view model, possibly null, to the included binding, whose own pass
            // runs next.
            this.paymentGatewaysContainer.setListViewModel(orderOnlinePaymentModelListViewModel);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(this.paymentGatewaysContainer);
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private OrderOnlinePaymentPresenter value;

        /**
         * Stores the presenter and returns null for a null one, so setOnClickListener clears the
         * click rather than attaching a listener with nothing to call.
         */
        public OnClickListenerImpl1 setValue(OrderOnlinePaymentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter's proceedCheckout.
            this.value.proceedCheckout(arg0);
        }
    }

    /**
     * Same pattern for the show-summary button.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private OrderOnlinePaymentPresenter value;

        public OnClickListenerImpl setValue(OrderOnlinePaymentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter's showSummary.
            this.value.showSummary(arg0);
        }
    }
}
