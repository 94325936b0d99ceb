/*
 * Binds one payment method row to a PaymentModesPresenter and a PaymentMethodHandler. It shows the
 * display name and vendor sub text, and hides the sub text when it is empty. It also checks the
 * radio button and picks a bold or regular title font depending on whether the gateway is
 * selected. Setters and presenter notifications set bits in mDirtyFlags and request a rebind, and
 * executeBindings then refreshes only the matching views. Clicks on the row container or the radio
 * button both call the handler's taskClicked with the current presenter; the handler is read only
 * at click time, so replacing it updates no view.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.events.handlers.PaymentMethodHandler;
import teldevik.com.tap.events.presenter.PaymentModesPresenter;

/**
 * Implements OnClickListener.Listener so mCallback1 and mCallback2 route clicks back here with
 * source ids 1 and 2.
 */
public class PaymentMethodItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
private static final SparseIntArray sViewsWithIds =
        null;
    private PaymentMethodHandler mMypaymentHandler;
    private PaymentModesPresenter mPaymentMethodModel;
    /**
     * Dirty bits: 0x1 means the presenter was replaced or fully changed, 0x2 the handler, 0x4 the
     * presenter's field 156, and 0x8 a full invalidation. The constructor replaces the initial
     * all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;
public final AppCompatRadioButton radioButton;
public final CustomFontTextView titleText;
                                    /**
                                     * Each mboundView suffix matches the view's index in the
                                     * bindings array.
                                     */
                                    private final BaseCardView mboundView0;
                                    private final RelativeLayout mboundView1;
                                    private final CustomFontTextView mboundView4;
                                    /**
                                     * Source id 1 belongs to the mboundView1 container and id 2 to
                                     * the radio button, as attached in executeBindings.
                                     */
                                    private final android.view.View.OnClickListener mCallback2;
                            private final android.view.View.OnClickListener mCallback1;

public PaymentMethodItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, which setPaymentMethodModel uses for the presenter.
        super(bindingComponent, root, 1);
// Collects five tagged views at indices 0 to 4; there are no included layouts and no extra id
// lookups.
final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
                this.mboundView0 = (BaseCardView) bindings[0];
            this.mboundView0.setTag(null);
                this.mboundView1 = (RelativeLayout) bindings[1];
            this.mboundView1.setTag(null);
                this.mboundView4 = (CustomFontTextView) bindings[4];
            this.mboundView4.setTag(null);
                this.radioButton = (AppCompatRadioButton) bindings[2];
            this.radioButton.setTag(null);
                this.titleText = (CustomFontTextView) bindings[3];
            this.titleText.setTag(null);
        setRootTag(root);
                // listeners
                mCallback2 = new OnClickListener(this, 2);
                mCallback1 = new OnClickListener(this, 1);
                // Makes the first pass bind every view and attach both click listeners.
                invalidateAll();
        }

@Override
public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which drives every block in executeBindings, since 0xd and 0x9 both
                // include it, as does the listener test.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

@Override
public boolean hasPendingBindings() {
        // Returns true while any bit is still waiting for a pass.
        synchronized(this) {
        if (mDirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

@Override
public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters send through notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong class fails with ClassCastException.
        if (157 == variableId) {
        setPaymentMethodModel((PaymentModesPresenter) variable);
        }
        else if (124 == variableId) {
        setMypaymentHandler((PaymentMethodHandler) variable);
        }
        else {
        variableSet = false;
        }
        return variableSet;
        }

public void setPaymentMethodModel(PaymentModesPresenter PaymentMethodModel) {
        // Observes the presenter in slot 0 so its notifications arrive in onFieldChange.
        updateRegistration(0, PaymentMethodModel);
        this.mPaymentMethodModel = PaymentMethodModel;
        synchronized(this) {
        // Bit 0x1 rereads the name, the sub text and the selection, but leaves the attached
        // listeners alone.
        mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
        }
public PaymentModesPresenter getPaymentMethodModel() {
        return mPaymentMethodModel;
        }
public void setMypaymentHandler(PaymentMethodHandler MypaymentHandler) {
        // The handler is neither observed nor read in executeBindings; the click callbacks pick up
        // the new value when clicked.
        this.mMypaymentHandler = MypaymentHandler;
        synchronized(this) {
        mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
        }
public PaymentMethodHandler getMypaymentHandler() {
        return mMypaymentHandler;
        }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
        return onChangePaymentMethodModel((PaymentModesPresenter) object, fieldId);
        }
        return false;
        }
private boolean onChangePaymentMethodModel(PaymentModesPresenter PaymentMethodModel, int fieldId) {
                        // fieldId 0 marks the whole presenter dirty. fieldId 156 sets only 0x4,
                        // which reruns the selection read, the radio check and the font choice
                        // without touching the texts. Any other id is ignored.
                        if (fieldId == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x1L;
                                }
                                return true;
                                }
                                else if (fieldId == 156) {
                                synchronized(this) {
                                mDirtyFlags |= 0x4L;
                                }
                                        return true;
                                        }
                                        return false;
                                        }

@Override
protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
        // Copies and resets the bits under the lock, so bits set by a concurrent setter are kept
        // for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        }
        boolean paymentMethodModelPaymentGatewaySelected = false;
        java.lang.String paymentMethodModelDisplayName = null;
        java.lang.String paymentMethodModelTitleFont = null;
        int paymentMethodModelVendorSubTextVisibility = 0;
        int paymentMethodModelVendorSubTextLength = 0;
        java.lang.String paymentMethodModelVendorSubText = null;
        PaymentMethodHandler mypaymentHandler = mMypaymentHandler;
        PaymentModesPresenter paymentMethodModel = mPaymentMethodModel;
        boolean paymentMethodModelVendorSubTextIsEmpty = false;


        // 0xd covers the presenter, field 156 and a full invalidation. A handler-only change (0x2)
        // skips all reads and all view updates.
        if ((dirtyFlags & 0xdL) != 0) {


            // The texts are reread only for 0x9. After a field-156-only change their locals stay
            // null, and they are not applied because the 0x9 block below is skipped as well.
            if ((dirtyFlags & 0x9L) != 0) {
                if (paymentMethodModel != null) {
                    // read paymentMethodModel.displayName
                    paymentMethodModelDisplayName = paymentMethodModel.getDisplayName();
                    // read paymentMethodModel.vendorSubText
                    paymentMethodModelVendorSubText = paymentMethodModel.getVendorSubText();
                }
                // A null sub text keeps the length at 0, so null and "" both count as empty.
                // Either of them gives GONE, while "Cards" gives VISIBLE.
                if (paymentMethodModelVendorSubText != null) {
                    // read paymentMethodModel.vendorSubText.length()
                    paymentMethodModelVendorSubTextLength = paymentMethodModelVendorSubText.length();
                }
                    // read paymentMethodModel.vendorSubText.length() == 0
                    paymentMethodModelVendorSubTextIsEmpty = paymentMethodModelVendorSubTextLength == 0;
                if((dirtyFlags & 0x9L) != 0) {
                if(paymentMethodModelVendorSubTextIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read paymentMethodModel.vendorSubText.length() == 0 ? View.GONE : View.VISIBLE
            paymentMethodModelVendorSubTextVisibility = paymentMethodModelVendorSubTextIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
                // The selection is read on every 0xd pass, including a field-156-only change; a
                // null presenter reads as not selected.
                if (paymentMethodModel != null) {
                    // read paymentMethodModel.paymentGatewaySelected
                    paymentMethodModelPaymentGatewaySelected = paymentMethodModel.isPaymentGatewaySelected();
                }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(paymentMethodModelPaymentGatewaySelected) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
            // A selected gateway gives the font_roboto_bold_full string and an unselected one
            // gives font_roboto_regular_full, both read from titleText's resources; a null
            // presenter therefore gets the regular font.
            if (paymentMethodModelPaymentGatewaySelected) {
                    paymentMethodModelTitleFont = titleText.getResources().getString(R.string.font_roboto_bold_full);
                }
                else {
                    paymentMethodModelTitleFont = titleText.getResources().getString(R.string.font_roboto_regular_full);
                }
            }

        // Listeners are attached only on a full invalidation, because they read the current fields
        // when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
                this.mboundView1.setOnClickListener(mCallback1);
                this.radioButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, paymentMethodModelVendorSubText);
                // Applies the GONE or VISIBLE value computed above directly to the sub text view.
                this.mboundView4.setVisibility(paymentMethodModelVendorSubTextVisibility);
                TextViewBindingAdapter.setText(this.titleText, paymentMethodModelDisplayName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Sets the checked state and the title style together, so both follow the same
                // selection value.
                CompoundButtonBindingAdapter.setChecked(this.radioButton, paymentMethodModelPaymentGatewaySelected);
                BindAdapterMethods.setStyle(this.titleText, paymentMethodModelTitleFont);
        }
    }
// callback impls
@Override
public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids behave the same way. When a handler is set, taskClicked receives the current
        // presenter even if that presenter is null; with no handler, a click does nothing.
        switch(sourceId) {
        case 2: {
        // localize variables for thread safety
        // paymentMethodModel
        PaymentModesPresenter paymentMethodModel = mPaymentMethodModel;
        // mypaymentHandler
        PaymentMethodHandler mypaymentHandler = mMypaymentHandler;
        // mypaymentHandler != null
        boolean mypaymentHandlerJavaLangObjectNull = false;



            mypaymentHandlerJavaLangObjectNull = (mypaymentHandler) != (null);
            if (mypaymentHandlerJavaLangObjectNull) {

                mypaymentHandler.taskClicked(paymentMethodModel);
                }
        break;
        }
        case 1: {
        // localize variables for thread safety
        // paymentMethodModel
        PaymentModesPresenter paymentMethodModel = mPaymentMethodModel;
        // mypaymentHandler
        PaymentMethodHandler mypaymentHandler = mMypaymentHandler;
        // mypaymentHandler != null
        boolean mypaymentHandlerJavaLangObjectNull = false;



            mypaymentHandlerJavaLangObjectNull = (mypaymentHandler) != (null);
            if (mypaymentHandlerJavaLangObjectNull) {

                mypaymentHandler.taskClicked(paymentMethodModel);
                }
        break;
        }
        }
        }


public static PaymentMethodItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
public static PaymentMethodItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding for R.layout.payment_method_item typed as
        // ViewDataBinding, hence the cast.
        return (PaymentMethodItemBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.payment_method_item, root, attachToRoot, bindingComponent);
        }
public static PaymentMethodItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
public static PaymentMethodItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the root directly.
        return bind(inflater.inflate(R.layout.payment_method_item, null, false), bindingComponent);
        }
public static PaymentMethodItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
        }
public static PaymentMethodItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; a null or different tag throws
        // RuntimeException.
        if (!"layout/payment_method_item_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentMethodItemBinding(bindingComponent, view);
        }
        }
