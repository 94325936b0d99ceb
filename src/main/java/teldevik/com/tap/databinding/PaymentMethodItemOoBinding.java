/*
 * Binds one payment-method row layout to a PaymentModesPresenter and sends taps to a
 * PaymentMethodHandler. Setters and observed-field callbacks OR bits into mDirtyFlags and request
 * a rebind. executeBindings later copies and clears those bits, then refreshes only the views
 * whose bits are set. The presenter supplies the title, sub-text, selected state and disabled
 * state. The handler is read only when a click happens, so replacing it never touches the views.
 * Instances come from the static inflate and bind methods, which require the root view to carry
 * this layout's tag.
 */
package teldevik.com.tap.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.commons.util.payment.PaymentMethodHandler;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;

/**
 * Implementing the Listener lets both OnClickListener instances below call
 * _internalCallbackOnClick, each with its own source id.
 */
public class PaymentMethodItemOoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final BaseCardView cardView;
    @NonNull
    private final android.widget.RelativeLayout itemLayout;
    @NonNull
    private final CustomFontTextView vendorSubText;

	@NonNull
    public final android.support.v7.widget.AppCompatRadioButton radioButton;

	@NonNull
    private final android.view.View.OnClickListener mItemClickCallback;

	@NonNull
    public final CustomFontTextView titleText;

	@NonNull
    private final android.view.View.OnClickListener mRadioClickCallback;
    /**
     * Pending-update bits are 0x1 (presenter replaced or fully changed), 0x2 (handler replaced),
     * 0x4 (presenter field 54), 0x8 (presenter field 156) and 0x10 (full refresh); the
     * constructor's invalidateAll replaces the -1 start value with 0x10.
     */
    private long mDirtyFlags = -1L;

    private PaymentModesPresenter mPaymentMethodModelOO;
    private PaymentMethodHandler mMypaymentHandlerOO;

    public PaymentMethodItemOoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, index 0, which updateRegistration uses for the
        // presenter.
        super(bindingComponent, root, 1);
        // Collects the layout's five tagged views into an array indexed 0 to 4; the casts below
        // depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (BaseCardView) bindings[0];
        // Clears the lookup tag once the view is captured; the same is done for each view below.
        this.cardView.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.vendorSubText = (CustomFontTextView) bindings[4];
        this.vendorSubText.setTag(null);
        this.radioButton = (android.support.v7.widget.AppCompatRadioButton) bindings[2];
        this.radioButton.setTag(null);
        this.titleText = (CustomFontTextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        mRadioClickCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, so the first binding pass can attach
        // mItemClickCallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask in executeBindings, so this
                // bit alone refreshes every view, including the one-time item click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a handler-only 0x2, even though no view
            // reads that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing, which tells the caller that the
        // variable doesn't belong to this layout.
        if (158 == variableId) {
            setPaymentMethodModelOO((PaymentModesPresenter) variable);
        }
        else if (125 == variableId) {
            setMypaymentHandlerOO((PaymentMethodHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentMethodModelOO(@Nullable PaymentModesPresenter PaymentMethodModelOO) {
		// Moves the slot-0 observer from the old presenter to the new one, so the presenter's
		// later property changes arrive through onFieldChange.
		updateRegistration(0, PaymentMethodModelOO);
        this.mPaymentMethodModelOO = PaymentMethodModelOO;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Nullable
    public PaymentModesPresenter getPaymentMethodModelOO() {
        return mPaymentMethodModelOO;
    }
    public void setMypaymentHandlerOO(@Nullable PaymentMethodHandler MypaymentHandlerOO) {
        // The handler is not registered for observation, and bit 0x2 is in no mask, so a new
        // handler only affects clicks that happen afterwards.
        this.mMypaymentHandlerOO = MypaymentHandlerOO;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Nullable
    public PaymentMethodHandler getMypaymentHandlerOO() {
        return mMypaymentHandlerOO;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, and it holds the presenter; changes reported for any other
                // slot are ignored.
                return onChangePaymentMethodModelOO((PaymentModesPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentMethodModelOO(PaymentModesPresenter PaymentMethodModelOO, int fieldId) {
        // Field id 0 means every property may have changed, so it sets the same bit as replacing
        // the presenter. Id 54 sets 0x4, which only the disabled-state branch reads, and id 156
        // sets 0x8, which only the selected-state branch reads. Any other id returns false and
        // leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change raised while the views are
            // updating sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean paymentMethodModelOOPaymentGatewaySelected = false;
        boolean paymentMethodModelOOIsDisabled = false;
        boolean paymentMethodModelOONotDisabled = false;
        int paymentMethodModelOOVendorSubTextLength = 0;
        float paymentMethodModelIsDisabledFloat = 0f;
        java.lang.String paymentMethodModelOOVendorSubText = null;
        java.lang.String paymentMethodModelOOTitleTextAndroidStyle = null;
        boolean paymentMethodModelOOVendorSubTextLengthEq0 = false;
        java.lang.String paymentMethodModelOODisplayName = null;
        int vendorSubTextVISIBLEGONE = 0;
        PaymentModesPresenter paymentMethodModelOO = mPaymentMethodModelOO;
        PaymentMethodHandler mypaymentHandlerOO = mMypaymentHandlerOO;

        // 0x1d is every bit that some branch below reads; the handler bit 0x2 is not among them.
        // Example: a change to field 54 sets only 0x4, which passes 0x1d and 0x15 but not 0x19 or
        // 0x11, so only the alpha values and the radio's click state are refreshed.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Selection drives both the radio's checked state and the title font: selected picks
            // the bold font string resource, and unselected picks the regular one.
            if ((dirtyFlags & 0x19L) != 0) {

                // With no presenter, every read keeps its default: unselected, enabled, and null
                // texts.
                if (paymentMethodModelOO != null) {
                    // read PaymentMethodModelOO.paymentGatewaySelected
                    paymentMethodModelOOPaymentGatewaySelected = paymentMethodModelOO.isPaymentGatewaySelected();
                }


                if ((dirtyFlags & 0x19L) != 0) {
                    if(paymentMethodModelOOPaymentGatewaySelected) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read PaymentMethodModelOO.paymentGatewaySelected ? titleText.getString(R.string.font_roboto_bold_full) : titleText.getString(R.string.font_roboto_regular_full)
                paymentMethodModelOOTitleTextAndroidStyle = paymentMethodModelOOPaymentGatewaySelected ? titleText.getResources().getString(R.string.font_roboto_bold_full) : titleText.getResources().getString(R.string.font_roboto_regular_full);
            }


            if ((dirtyFlags & 0x11L) != 0) {

                    // The sub-text and display name depend only on the presenter as a whole (bits
                    // 0x10 or 0x1), so they are read together.
                    if (paymentMethodModelOO != null) {
                        // read PaymentMethodModelOO.vendorSubText
                        paymentMethodModelOOVendorSubText = paymentMethodModelOO.getVendorSubText();
                        // read PaymentMethodModelOO.displayName
                        paymentMethodModelOODisplayName = paymentMethodModelOO.getDisplayName();
                    }


                    // A null sub-text keeps the length at 0, so both null and "" hide the sub-text
                    // view; for example, "abc" gives length 3 and the view is VISIBLE.
                    if (paymentMethodModelOOVendorSubText != null) {
                        // read PaymentMethodModelOO.vendorSubText.length
                        paymentMethodModelOOVendorSubTextLength = paymentMethodModelOOVendorSubText.length();
                    }


                    // read PaymentMethodModelOO.vendorSubText.length == 0
                    paymentMethodModelOOVendorSubTextLengthEq0 = (paymentMethodModelOOVendorSubTextLength == 0);


                    if ((dirtyFlags & 0x11L) != 0) {
                        if(paymentMethodModelOOVendorSubTextLengthEq0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }



                    // read PaymentMethodModelOO.vendorSubText.length == 0 ? View.GONE : View.VISIBLE
                    vendorSubTextVISIBLEGONE = ((paymentMethodModelOOVendorSubTextLengthEq0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            if ((dirtyFlags & 0x15L) != 0) {

                    // Disabled gives alpha 0.5 and a radio that isn't clickable; enabled gives
                    // alpha 1 and a clickable radio.
                    if (paymentMethodModelOO != null) {
                        // read PaymentMethodModelOO.isDisabled
                        paymentMethodModelOOIsDisabled = paymentMethodModelOO.isDisabled();
                    }


                    if ((dirtyFlags & 0x15L) != 0) {
                        if(paymentMethodModelOOIsDisabled) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read !PaymentMethodModelOO.isDisabled
                    paymentMethodModelOONotDisabled = !paymentMethodModelOOIsDisabled;
                    // read PaymentMethodModelOO.isDisabled ? 0.5f : 1f
                    paymentMethodModelIsDisabledFloat = (paymentMethodModelOOIsDisabled) ? (0.5f) : (1f);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh;
            // isDisabled doesn't affect it, and only the row's alpha reflects that state.
            this.itemLayout.setOnClickListener(mItemClickCallback);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindAdapterMethods.setAlpha(this.itemLayout, paymentMethodModelIsDisabledFloat);
            BindAdapterMethods.setAlpha(this.radioButton, paymentMethodModelIsDisabledFloat);
            // Attaches the radio listener and sets clickable from the enabled flag, so taps on a
            // disabled radio are not delivered.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.radioButton, mRadioClickCallback, paymentMethodModelOONotDisabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.vendorSubText, paymentMethodModelOOVendorSubText);
            this.vendorSubText.setVisibility(vendorSubTextVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, paymentMethodModelOODisplayName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both views use the same selected value, which keeps the check mark and the bold
            // title in step.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, paymentMethodModelOOPaymentGatewaySelected);
            BindAdapterMethods.setStyle(this.titleText, paymentMethodModelOOTitleTextAndroidStyle);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 is the item row and id 2 is the radio button, matching the ids given in the
        // constructor; both pass the current presenter, which may be null, to taskClicked.
        switch(sourceId) {
            case 1: {
                boolean mypaymentHandlerOOJavaLangObjectNull = false;
                PaymentModesPresenter paymentMethodModelOO = mPaymentMethodModelOO;
                PaymentMethodHandler mypaymentHandlerOO = mMypaymentHandlerOO;


                // A click that arrives before a handler is set does nothing.
                mypaymentHandlerOOJavaLangObjectNull = (mypaymentHandlerOO) != (null);
                if (mypaymentHandlerOOJavaLangObjectNull) {


                    mypaymentHandlerOO.taskClicked(paymentMethodModelOO);
                }
                break;
            }
            case 2: {
                boolean mypaymentHandlerOOJavaLangObjectNull = false;
                PaymentModesPresenter paymentMethodModelOO = mPaymentMethodModelOO;
                PaymentMethodHandler mypaymentHandlerOO = mMypaymentHandlerOO;


                mypaymentHandlerOOJavaLangObjectNull = (mypaymentHandlerOO) != (null);
                if (mypaymentHandlerOOJavaLangObjectNull) {


                    mypaymentHandlerOO.taskClicked(paymentMethodModelOO);
                }
                break;
            }
        }
    }
    @NonNull
    public static PaymentMethodItemOoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentMethodItemOoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which honours root and attachToRoot and returns the
        // binding built for the inflated view.
        return (PaymentMethodItemOoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, teldevik.com.tap.R.layout.payment_method_item_oo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PaymentMethodItemOoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentMethodItemOoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then hands the view to bind
        // for the tag check.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.payment_method_item_oo, null, false), bindingComponent);
    }
    @NonNull
    public static PaymentMethodItemOoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentMethodItemOoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws, and the
        // message shows the tag it had.
        if (!"layout/payment_method_item_oo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentMethodItemOoBinding(bindingComponent, view);
    }
}
