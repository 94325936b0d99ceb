/*
 * Binds one payment-mode row to a PaymentViewModel. The view model's disabled, selected and last
 * flags, plus the display name, sub text and image URL of its PaymentModesPresenter data, drive
 * the row's alpha, the radio button's checked and clickable state, the title font, the sub text
 * visibility and the visibility of two more views. Two observables are watched: the data as local
 * field 0 and the view model as local field 1. Their change callbacks only set bits in
 * mDirtyFlags, and executeBindings later takes and clears those bits and reruns only the blocks
 * whose mask overlaps them. Clicks on the row container and on the radio button both come back
 * through _internalCallbackOnClick, which calls taskClicked on the current view model.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel;

/**
 * Implements OnClickListener.Listener so the two click wrappers can call back into this binding
 * with their own source id.
 */
public class PaymentModeItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * With no included layouts and no id lookup table, each of the eight mapped views is found by
     * its binding tag in mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CustomImageView image;
    /**
     * The mboundView fields are unnamed views, numbered by their slot in the bindings array. Slot
     * 0 is the root, and slot 1 is the row that takes the click listener and the alpha.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final CustomFontTextView mboundView5;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final View mboundView7;
    @NonNull
    public final AppCompatRadioButton radioButton;
    @NonNull
    public final CustomFontTextView titleText;
    // variables
    @Nullable
    private PaymentViewModel mPaymentViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback20 serves the row container and mCallback21 the radio button. Both are built once
     * in the constructor and reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    /**
     * Bit layout: 0x1 means the data changed; 0x2 means the view model was replaced or changed as
     * a whole; 0x4 and 0x8 are view model fields 192 and 93; 0x10 is a full invalidate. It starts
     * with all bits set, until the constructor's invalidateAll narrows it to 0x10. Every read and
     * write holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    public PaymentModeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable slots, ids 0 and 1, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2);
        // 8 is the size of the bindings array; indices 0 to 7 match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.image = (CustomImageView) bindings[3];
        // Each located view has its tag cleared. The root then gets this binding as its tag
        // through setRootTag.
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.radioButton = (AppCompatRadioButton) bindings[2];
        this.radioButton.setTag(null);
        this.titleText = (CustomFontTextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 2);
        // Source ids 1 and 2 are the case labels in _internalCallbackOnClick. The listeners must
        // exist before invalidateAll schedules the first bind, which installs them.
        mCallback20 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because every block mask below includes
            // 0x10, so the next bind redoes everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 159 is accepted. Any other id returns false and changes nothing.
        if (159 == variableId) {
            // A non-null value of another type under id 159 fails the cast with
            // ClassCastException; null is allowed.
            setPaymentViewModel((PaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel) {
        // The observer moves from the old view model to the new one, or is dropped for null,
        // before the field is stored.
        updateRegistration(1, PaymentViewModel);
        this.mPaymentViewModel = PaymentViewModel;
        synchronized (this) {
            // Bit 0x2 lies in masks 0x12, 0x13, 0x16 and 0x1a, so a new view model reruns every
            // block except the one-time row listener setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public PaymentViewModel getPaymentViewModel() {
        return mPaymentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slots. Unknown slots report no change, so no
        // rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangePaymentViewModelData((PaymentModesPresenter) object, fieldId);
            case 1:
                return onChangePaymentViewModel((PaymentViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePaymentViewModelData(PaymentModesPresenter PaymentViewModelData, int fieldId) {
        // Only fieldId 0, the whole object, counts for the data. Any other property id on it
        // returns false and is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentViewModel(PaymentViewModel PaymentViewModel, int fieldId) {
        // Example: the view model notifies fieldId 192, which sets bit 0x4. Only mask 0x16
        // overlaps it, so only the radio checked state and the title style are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 192) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means changes that arrive during this pass set fresh bits
            // and schedule another bind instead of being lost.
            mDirtyFlags = 0;
        }
        // These defaults are what a null view model renders as: enabled with alpha 1, clickable,
        // unselected, not last, no texts and a null image URL.
        boolean paymentViewModelDisabled = false;
        int paymentViewModelDataVendorSubTextLength = 0;
        int mboundView5VISIBLEMboundView5GONE = 0;
        float mboundView1AlphaRadioButtonAndroidAlphaPaymentViewModelDisabled05F1F = 0f;
        @Nullable java.lang.String paymentViewModelDataDisplayName = null;
        @Nullable String paymentViewModelDataVendorSubText = null;
        boolean paymentViewModelDisabledRadioButtonAndroidClickablePaymentViewModelDisabled = false;
        PaymentModesPresenter paymentViewModelData = null;
        boolean paymentViewModelSelected = false;
        @Nullable String titleTextAndroidStringPaymentViewModelSelectedStringFontRobotoBoldFullStringFontRobotoRegularFull = null;
        teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel paymentViewModel = mPaymentViewModel;
        boolean paymentViewModelLast = false;
        boolean mboundView6ShowHidePaymentViewModelLast = false;
        boolean paymentViewModelDataVendorSubTextLengthInt0 = false;
        @Nullable String paymentViewModelDataImageUrl = null;

        // No single field id maps here, so the disabled state is reread only when the view model
        // is replaced or everything is invalidated.
        if ((dirtyFlags & 0x12L) != 0) {

            if (paymentViewModel != null) {
                // read PaymentViewModel.disabled
                paymentViewModelDisabled = paymentViewModel.isDisabled();
            }


            if((dirtyFlags & 0x12L) != 0) {
                if(paymentViewModelDisabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read PaymentViewModel.disabled ? 0.5f : 1f
                mboundView1AlphaRadioButtonAndroidAlphaPaymentViewModelDisabled05F1F = paymentViewModelDisabled ? 0.5f : 1f;
                // read !PaymentViewModel.disabled
                paymentViewModelDisabledRadioButtonAndroidClickablePaymentViewModelDisabled = paymentViewModelDisabled ? false : true;
        }
        if ((dirtyFlags & 0x13L) != 0) {


            if (paymentViewModel != null) {
                // read PaymentViewModel.data
                paymentViewModelData = paymentViewModel.getData();
            }
            // Re-registering on whatever data object the view model now returns observes a swapped
            // presenter and releases the old one; null just unregisters slot 0.
            updateRegistration(0, paymentViewModelData);


            if (paymentViewModelData != null) {
                // read PaymentViewModel.data.displayName
                paymentViewModelDataDisplayName = paymentViewModelData.getDisplayName();
                // read PaymentViewModel.data.vendorSubText
                paymentViewModelDataVendorSubText = paymentViewModelData.getVendorSubText();
                // read PaymentViewModel.data.imageUrl
                paymentViewModelDataImageUrl = paymentViewModelData.getImageUrl();
            }


            // read PaymentViewModel.data.vendorSubText.length()
            if(paymentViewModelDataVendorSubText != null) {
                // A null sub text leaves the length at 0, so a null or empty sub text both end up
                // as View.GONE for mboundView5.
                paymentViewModelDataVendorSubTextLength = paymentViewModelDataVendorSubText.length();
            }


            // read PaymentViewModel.data.vendorSubText.length() == 0
            paymentViewModelDataVendorSubTextLengthInt0 = paymentViewModelDataVendorSubTextLength == (0);
            if((dirtyFlags & 0x13L) != 0) {
                if(paymentViewModelDataVendorSubTextLengthInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read (PaymentViewModel.data.vendorSubText.length() == 0) ? View.GONE : View.VISIBLE
                mboundView5VISIBLEMboundView5GONE = paymentViewModelDataVendorSubTextLengthInt0 ? View.GONE : View.VISIBLE;
        }
        // Mask 0x16 adds bit 0x4 (field 192), so that notification alone refreshes the selection
        // state.
        if ((dirtyFlags & 0x16L) != 0) {


            if (paymentViewModel != null) {
                // read PaymentViewModel.selected
                paymentViewModelSelected = paymentViewModel.isSelected();
            }


            if((dirtyFlags & 0x16L) != 0) {
                if(paymentViewModelSelected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read PaymentViewModel.selected ? @string/font_roboto_bold_full : @string/font_roboto_regular_full
                titleTextAndroidStringPaymentViewModelSelectedStringFontRobotoBoldFullStringFontRobotoRegularFull = paymentViewModelSelected ? titleText.getResources().getString(R.string.font_roboto_bold_full) : titleText.getResources().getString(R.string.font_roboto_regular_full);
        }
        // Mask 0x1a adds bit 0x8 (field 93), so that notification alone refreshes the last-item
        // state.
        if ((dirtyFlags & 0x1aL) != 0) {


            if (paymentViewModel != null) {
                // read PaymentViewModel.last
                paymentViewModelLast = paymentViewModel.isLast();
            }


                // read !PaymentViewModel.last
                mboundView6ShowHidePaymentViewModelLast = !paymentViewModelLast;
        }
        // Values read above are applied only after all reads are done, using the same masks that
        // guarded the reads.
        if ((dirtyFlags & 0x13L) != 0) {

            // The image view gets the raw URL both for showHide and for setImageUrl, with no
            // placeholder drawable.
            BindAdapterMethods.showHide(this.image, paymentViewModelDataImageUrl);
            BindAdapterMethods.setImageUrl(this.image, paymentViewModelDataImageUrl, (Drawable) null);
            TextViewBindingAdapter.setText(this.mboundView5, paymentViewModelDataVendorSubText);
            this.mboundView5.setVisibility(mboundView5VISIBLEMboundView5GONE);
            TextViewBindingAdapter.setText(this.titleText, paymentViewModelDataDisplayName);
        }
        // Only a full invalidate installs the row listener. The click handler reads
        // mPaymentViewModel at click time, so replacing the view model needs no reinstall.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The row and the radio button share one alpha: for example, 0.5 when disabled, 1
            // otherwise.
            BindAdapterMethods.setAlpha(this.mboundView1, mboundView1AlphaRadioButtonAndroidAlphaPaymentViewModelDisabled05F1F);
            BindAdapterMethods.setAlpha(this.radioButton, mboundView1AlphaRadioButtonAndroidAlphaPaymentViewModelDisabled05F1F);
            // The clickable flag is the inverse of disabled, so a disabled radio button is made
            // non-clickable while still holding mCallback21.
            ViewBindingAdapter.setOnClick(this.radioButton, mCallback21, paymentViewModelDisabledRadioButtonAndroidClickablePaymentViewModelDisabled);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView6 gets !last and mboundView7 gets last, so exactly one of the two receives
            // true.
            BindAdapterMethods.showHide(this.mboundView6, mboundView6ShowHidePaymentViewModelLast);
            BindAdapterMethods.showHide(this.mboundView7, paymentViewModelLast);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton, paymentViewModelSelected);
            // The title style is a font string resource: bold when selected, regular otherwise.
            BindAdapterMethods.setStyle(this.titleText, titleTextAndroidStringPaymentViewModelSelectedStringFontRobotoBoldFullStringFontRobotoRegularFull);
        }

    }

    /**
     * Source id 1 is the row and 2 is the radio button; both cases make the same call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // paymentViewModel
                teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel paymentViewModel = mPaymentViewModel;
                // paymentViewModel != null
                boolean paymentViewModelJavaLangObjectNull = false;



                // A click that arrives while no view model is set is dropped.
                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {


                    paymentViewModel.taskClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // paymentViewModel
                teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel paymentViewModel = mPaymentViewModel;
                // paymentViewModel != null
                boolean paymentViewModelJavaLangObjectNull = false;



                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {


                    paymentViewModel.taskClicked();
                }
                break;
            }
        }
    }

    @NonNull
    public static PaymentModeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentModeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class registered for payment_mode_item, and the cast
        // relies on that layout.
        return (PaymentModeItemBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.payment_mode_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PaymentModeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentModeItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed through bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.payment_mode_item, null, false), bindingComponent);
    }

    @NonNull
    public static PaymentModeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentModeItemBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A view not inflated from payment_mode_item, including one with a null tag, throws a
        // RuntimeException before any cast to the row's view types.
        if (!"layout/payment_mode_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentModeItemBinding(bindingComponent, view);
    }
}
