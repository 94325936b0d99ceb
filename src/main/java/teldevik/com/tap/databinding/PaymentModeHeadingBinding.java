/*
 * Binds a collapsible payment-category heading to a PaymentViewModel. It shows the category name
 * with a disabled alpha, the selected vendor text, and an expanded or collapsed state that
 * switches the title font and two content views. Setting the model, or a change in one of its
 * observed fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings copies and
 * clears the bits and refreshes only the views tied to them. Tapping the heading row calls
 * taskClicked on the current model, and instances come from the static inflate and bind methods,
 * which require this layout's tag on the root.
 */
package teldevik.com.tap.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel;

/**
 * The single OnClickListener instance calls back into _internalCallbackOnClick through this
 * Listener.
 */
public class PaymentModeHeadingBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.RelativeLayout headingLayout;

	@NonNull
    private final android.widget.FrameLayout mboundView4;

	@NonNull
    public final CustomFontTextView selectedText;
    @NonNull
    public final CustomFontTextView titleText;

	@NonNull
    private final android.view.View mboundView5;

	@NonNull
    private final android.view.View.OnClickListener mHeadingClickCallback;
    /**
     * Bits are 0x1 (model replaced or fully changed), 0x2 (field 65), 0x4 (field 198) and 0x8
     * (full refresh); the constructor's invalidateAll replaces the -1 start value with 0x8.
     */
    private long mDirtyFlags = -1L;

    private PaymentViewModel mPaymentViewModel;

    public PaymentModeHeadingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six tagged views, indexed 0 to 5; each cast below depends on its index.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.headingLayout = (android.widget.RelativeLayout) bindings[1];
        this.headingLayout.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.selectedText = (CustomFontTextView) bindings[3];
        this.selectedText.setTag(null);
        this.titleText = (CustomFontTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mHeadingClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after the listener exists, so the first pass can attach it to the heading row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask below, so this bit alone refreshes everything,
                // including the one-time click listener and the selectedText font.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false and changes nothing.
        if (159 == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel) {
		// Moves the slot-0 observer to the new model, so its property changes reach onFieldChange.
		updateRegistration(0, paymentViewModel);
        this.mPaymentViewModel = paymentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        switch (localFieldId) {
            case 0 :
                return onChangePaymentViewModel((PaymentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentViewModel(PaymentViewModel paymentViewModel, int fieldId) {
        // Field id 0 means any property may have changed, so it sets the same bit as replacement.
        // Id 65 sets 0x2, which only the expanded-state branch (mask 0xb) reads, and id 198 sets
        // 0x4, which only the selected-vendor branch (mask 0xd) reads. isDisabled and categoryName
        // have no bit of their own, so they refresh only on replacement, a field-0 change or
        // invalidateAll.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 198) {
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
            // Copies and clears the bits under the lock, so a change raised during this pass sets
            // new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean paymentViewModelIsDisabled = false;
        float paymentViewModelIsDisabledFloat = 0f;
        boolean paymentViewModelIsExpanded = false;
        boolean paymentViewModelIsCollapsed = false;
        java.lang.String paymentViewModelSelectedVendor = null;
        java.lang.String paymentViewModelCategoryName = null;
        java.lang.String titleTextAndroidStyle = null;
        PaymentViewModel paymentViewModel = mPaymentViewModel;

        // Example: field 65 changes, so dirtyFlags is 0x2, which passes only 0xf and 0xb.
        // isExpanded is re-read and the two content views and the title font update, while the
        // texts and alpha stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                        // With a null model the vendor text stays null, and later reads keep the
                        // defaults of enabled and collapsed.
                        if (paymentViewModel != null) {
                            // read paymentViewModel.selectedVendor
                            paymentViewModelSelectedVendor = paymentViewModel.getSelectedVendor();
                        }
                }


                // A disabled model dims the heading row to alpha 0.5; an enabled one gets 1.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (paymentViewModel != null) {
                            // read paymentViewModel.isDisabled
                            paymentViewModelIsDisabled = paymentViewModel.isDisabled();
                            // read paymentViewModel.categoryName
                            paymentViewModelCategoryName = paymentViewModel.getCategoryName();
                        }


                        if ((dirtyFlags & 0x9L) != 0) {
                            if(paymentViewModelIsDisabled) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read paymentViewModel.isDisabled ? 0.5f : 1f
                        paymentViewModelIsDisabledFloat = (paymentViewModelIsDisabled) ? (0.5f) : (1f);
                }


                // Expanded picks the bold title font and collapsed picks the regular one;
                // isCollapsed is the inverse, which goes to the second content view.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (paymentViewModel != null) {
                            // read paymentViewModel.isExpanded
                            paymentViewModelIsExpanded = paymentViewModel.isExpanded();
                        }


                        if ((dirtyFlags & 0xbL) != 0) {
                            if(paymentViewModelIsExpanded) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        // read !paymentViewModel.isExpanded
                        paymentViewModelIsCollapsed = !paymentViewModelIsExpanded;


                        // read paymentViewModel.isExpanded ? titleText.getString(R.string.font_roboto_bold_full) : titleText.getString(R.string.font_roboto_regular_full)
                        titleTextAndroidStyle = paymentViewModelIsExpanded ? titleText.getResources().getString(R.string.font_roboto_bold_full) : titleText.getResources().getString(R.string.font_roboto_regular_full);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.headingLayout.setOnClickListener(mHeadingClickCallback);
            // The selectedText font never depends on the model, so it is set only on a full
            // refresh.
            BindAdapterMethods.setStyle(this.selectedText, this.selectedText.getResources().getString(R.string.font_roboto_regular_full));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            BindAdapterMethods.setAlpha(this.headingLayout, paymentViewModelIsDisabledFloat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, paymentViewModelCategoryName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The frame gets the expanded flag and the plain view gets its inverse, so exactly one
            // of the two receives true.
            BindAdapterMethods.showHide(this.mboundView4, paymentViewModelIsExpanded);
            BindAdapterMethods.showHide(this.mboundView5, paymentViewModelIsCollapsed);
            BindAdapterMethods.setStyle(this.titleText, titleTextAndroidStyle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.selectedText, paymentViewModelSelectedVendor);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Only one callback exists, so sourceId is not checked; a tap with no model set does
        // nothing.
        PaymentViewModel paymentViewModel = mPaymentViewModel;
        boolean paymentViewModelJavaLangObjectNull = false;


        paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
        if (paymentViewModelJavaLangObjectNull) {


            paymentViewModel.taskClicked();
        }
    }
    @NonNull
    public static PaymentModeHeadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentModeHeadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice, and returns
        // the binding built for the inflated view.
        return (PaymentModeHeadingBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, teldevik.com.tap.R.layout.payment_mode_heading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PaymentModeHeadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentModeHeadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the tag check in bind.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.payment_mode_heading, null, false), bindingComponent);
    }
    @NonNull
    public static PaymentModeHeadingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentModeHeadingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws, and the
        // message shows the tag it had.
        if (!"layout/payment_mode_heading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentModeHeadingBinding(bindingComponent, view);
    }
}
