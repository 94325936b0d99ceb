/*
 * Binds a SendOtpPresenter to a RelativeLayout that holds two CustomFontButtons and two
 * CustomFontTextViews, using the Android data binding library. Setting the presenter, or a
 * property change the presenter reports, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, then pushes only the affected
 * button texts, visibilities and listeners to the views. Clicks on the two buttons come back
 * through _internalCallbackOnClick, which forwards them to the presenter's sendOtpOverCall or
 * resendOtp. The static inflate and bind methods build instances from the send_otp_view layout.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter;

public class SendOtpView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomFontButton otpOverCall;
    @NonNull
    public final CustomFontButton resendOtp;
    @NonNull
    public final CustomFontTextView timer1;
    @NonNull
    public final CustomFontTextView timer2;
    // variables
    @Nullable
    private SendOtpPresenter mSendOtpModel;
    // listeners
    private final android.databinding.generated.callback.OnClickListener mCallback1;
    /**
     * This listener and the one above carry source ids 1 and 2, which _internalCallbackOnClick
     * uses to tell the over-call button from the resend button.
     */
    private final android.databinding.generated.callback.OnClickListener mCallback2;
    // Dirty flags
    private  long mDirtyFlags = -1L;

    /**
     * The 1 passed to super reserves one observed local field, slot 0, which setSendOtpModel uses
     * for the presenter. mapBindings returns the five tagged views by index, so the casts below
     * depend on the layout: 0 is the root, 1 and 3 are the buttons, and 2 and 4 are the timers.
     */
    public SendOtpView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otpOverCall = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[1];
        this.otpOverCall.setTag(null);
        this.resendOtp = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[3];
        this.resendOtp.setTag(null);
        this.timer1 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.timer1.setTag(null);
        this.timer2 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.timer2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // mDirtyFlags starts at -1, so pending bindings are reported even before this call
        // replaces it with the full-refresh bit.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x40, the full-refresh bit. Every view-update mask in
     * executeBindings includes 0x40, and the click listeners are gated by 0x40 alone, so all views
     * are recomputed and the listeners are attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Stays true from any change until the next executeBindings, which zeroes the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 199 and routes it to setSendOtpModel. A non-null object that is not
     * a SendOtpPresenter makes the cast throw ClassCastException. Any other id returns false, so
     * the caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (199 == variableId) {
                setSendOtpModel((SendOtpPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * updateRegistration in slot 0 moves property-change observation to this presenter, so its
     * later changes arrive in onFieldChange with localFieldId 0. Bit 0x1 is in every view mask, so
     * a new presenter refreshes every view except the listeners.
     */
    public void setSendOtpModel(@Nullable SendOtpPresenter SendOtpModel) {
        updateRegistration(0, SendOtpModel);
        this.mSendOtpModel = SendOtpModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Nullable
    public SendOtpPresenter getSendOtpModel() {
        return mSendOtpModel;
    }

    /**
     * Only slot 0 is observed. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSendOtpModel((SendOtpPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each presenter property change to one dirty bit: field id 0 gives 0x1, and ids 149,
     * 186, 212, 185 and 213 give 0x2, 0x4, 0x8, 0x10 and 0x20 in that order. Any other id returns
     * false and causes no rebind.
     */
    private boolean onChangeSendOtpModel(SendOtpPresenter SendOtpModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 212) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the pending bits inside the lock, so changes that arrive during the bind
     * set fresh bits for the next pass instead of being lost. Presenter getters are then read only
     * when their inputs are dirty, and each view is written only when its mask meets the dirty
     * bits. With a null presenter, every read keeps its default of false or null: the over-call
     * button and both timers become INVISIBLE, and the button text falls back to
     * title_otp_over_call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notOtpOverCall = false;
        boolean isRunning = false;
        boolean showOtpOverCall = false;
        java.lang.String resendText = null;
        boolean isOtpOverCall = false;
        java.lang.String isRunningIsOtpOverCallOtpOverCallResourcesGetStringRStringActionOngoingCallOtpOverCallResourcesGetStringRStringTitleOtpOverCall = null;
        int showOtpOverCallVisibilitySendOtpModelIsOtpOverCall = 0;
        SendOtpPresenter sendOtpModel = mSendOtpModel;
        int showOtpOverSmsEmailVisibilitySendOtpModelIsOtpOverCall = 0;
        int showOtpOverCallViewVISIBLEViewINVISIBLE = 0;
        boolean showOtpOverSmsEmail = false;

        // 0x7f covers the model bit, the five property bits and the full-refresh bit.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x49 combines bits 0x1, 0x8 and 0x40. The over-call button's own visibility
            // uses INVISIBLE rather than GONE, so it keeps its space in the layout.
            if ((dirtyFlags & 0x49L) != 0) {
                if (sendOtpModel != null) {
                    // read sendOtpModel.showOtpOverCall
                    showOtpOverCall = sendOtpModel.isShowOtpOverCall();
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if(showOtpOverCall) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                 // read showOtpOverCall?View.VISIBLE:View.INVISIBLE
                showOtpOverCallViewVISIBLEViewINVISIBLE = ((showOtpOverCall) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (sendOtpModel != null) {
                    // read sendOtpModel.resendText
                    resendText = sendOtpModel.getResendText();
                }
            }
            // isOtpOverCall feeds three derived results. The bits 0x100, 0x1000 and 0x400 set in
            // this block record which branch needs a second getter read further down.
            if ((dirtyFlags & 0x6fL) != 0) {
                if (sendOtpModel != null) {
                    // read sendOtpModel.isOtpOverCall
                    isOtpOverCall = sendOtpModel.isOtpOverCall();
                }
                // 0x100 is marked only when isOtpOverCall is true, so isRunning is fetched below
                // just in that case. The button text ignores isRunning otherwise.
                if((dirtyFlags & 0x47L) != 0) {
                    if(isOtpOverCall) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // 0x1000 is marked when isOtpOverCall is true, so isShowOtpOverCall is re-read for
                // timer1 even when the 0x49 block did not run. For example, if only bit 0x2
                // changed, mask 0x4b matches but 0x49 does not.
                if((dirtyFlags & 0x4bL) != 0) {
                    if(isOtpOverCall) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // When !isOtpOverCall is true, 0x400 is set so that showOtpOverSmsEmail is read
                // below even when the 0x61 block is skipped. For example, if only bit 0x2 changed,
                // mask 0x63 matches but 0x61 does not.
                if((dirtyFlags & 0x63L) != 0) {
                    // read !isOtpOverCall
                    notOtpOverCall = !isOtpOverCall;
                    if((dirtyFlags & 0x63L) != 0) {
                        if(notOtpOverCall) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
            }
            // This value feeds resendOtp directly, whatever isOtpOverCall is.
            if ((dirtyFlags & 0x61L) != 0) {
                if (sendOtpModel != null) {
                    // read sendOtpModel.showOtpOverSmsEmail
                    showOtpOverSmsEmail = sendOtpModel.isShowOtpOverSmsEmail();
                }
            }
        }
        // Reached only through the 0x100 mark, so with isOtpOverCall false, isRunning stays false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (sendOtpModel != null) {
                // read sendOtpModel.isRunning
                isRunning = sendOtpModel.isRunning();
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (sendOtpModel != null) {
                // read sendOtpModel.showOtpOverCall
                showOtpOverCall = sendOtpModel.isShowOtpOverCall();
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if(showOtpOverCall) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (sendOtpModel != null) {
                // read sendOtpModel.showOtpOverSmsEmail
                showOtpOverSmsEmail = sendOtpModel.isShowOtpOverSmsEmail();
            }
        }
        // The over-call button reads action_ongoing_call only when the presenter is both in
        // over-call mode and running. For example, isOtpOverCall true with isRunning false gives
        // title_otp_over_call. Both strings come from the button's resources each time this block
        // runs.
        if ((dirtyFlags & 0x47L) != 0) {
                // read isOtpOverCall?isRunning:false
            boolean isRunningIsOtpOverCall = ((isOtpOverCall) ? (isRunning) : (false));
            if((dirtyFlags & 0x47L) != 0) {
                if(isRunningIsOtpOverCall) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read isRunningIsOtpOverCall?otpOverCall.getResources().getString(R.string.action_ongoing_call):otpOverCall.getResources().getString(R.string.title_otp_over_call)
            isRunningIsOtpOverCallOtpOverCallResourcesGetStringRStringActionOngoingCallOtpOverCallResourcesGetStringRStringTitleOtpOverCall = ((isRunningIsOtpOverCall) ? (otpOverCall.getResources().getString(R.string.action_ongoing_call)) : (otpOverCall.getResources().getString(R.string.title_otp_over_call)));
        }
        // timer2 is VISIBLE only when isOtpOverCall is false and showOtpOverSmsEmail is true;
        // every other combination gives INVISIBLE.
        if ((dirtyFlags & 0x63L) != 0) {
                // read !isOtpOverCall?showOtpOverSmsEmail:false
            boolean showOtpOverSmsEmailSendOtpModelIsOtpOverCall = ((notOtpOverCall) ? (showOtpOverSmsEmail) : (false));
            if((dirtyFlags & 0x63L) != 0) {
                if(showOtpOverSmsEmailSendOtpModelIsOtpOverCall) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read (!isOtpOverCall&&showOtpOverSmsEmail)?View.VISIBLE:View.INVISIBLE
            showOtpOverSmsEmailVisibilitySendOtpModelIsOtpOverCall = ((showOtpOverSmsEmailSendOtpModelIsOtpOverCall) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // timer1 is VISIBLE only when isOtpOverCall and showOtpOverCall are both true; otherwise
        // it is INVISIBLE.
        if ((dirtyFlags & 0x4bL) != 0) {
                // read isOtpOverCall?showOtpOverCall:false
            boolean showOtpOverCallSendOtpModelIsOtpOverCall = ((isOtpOverCall) ? (showOtpOverCall) : (false));
            if((dirtyFlags & 0x4bL) != 0) {
                if(showOtpOverCallSendOtpModelIsOtpOverCall) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read (isOtpOverCall&&showOtpOverCall)?View.VISIBLE:View.INVISIBLE
            showOtpOverCallVisibilitySendOtpModelIsOtpOverCall = ((showOtpOverCallSendOtpModelIsOtpOverCall) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Listeners are attached only on a full refresh, which the constructor guarantees. They
        // look up the current presenter at click time, so swapping the presenter needs no
        // re-attach.
        if ((dirtyFlags & 0x40L) != 0) {
            this.otpOverCall.setOnClickListener(mCallback1);
            this.resendOtp.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.otpOverCall, isRunningIsOtpOverCallOtpOverCallResourcesGetStringRStringActionOngoingCallOtpOverCallResourcesGetStringRStringTitleOtpOverCall);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.otpOverCall.setVisibility(showOtpOverCallViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resendOtp, resendText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // resendOtp takes its visibility from BindAdapterMethods.showHide with
            // showOtpOverSmsEmail, and its text from getResendText above.
            BindAdapterMethods.showHide(this.resendOtp, showOtpOverSmsEmail);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            this.timer1.setVisibility(showOtpOverCallVisibilitySendOtpModelIsOtpOverCall);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            this.timer2.setVisibility(showOtpOverSmsEmailVisibilitySendOtpModelIsOtpOverCall);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 (otpOverCall) goes to sendOtpOverCall and id 2 (resendOtp) goes to
        // resendOtp, each with the clicked view. A click while no presenter is set does nothing.
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                 // sendOtpModel != null
                boolean sendOtpModelJavaLangObjectNull = false;
                // sendOtpModel
                SendOtpPresenter sendOtpModel = mSendOtpModel;


                sendOtpModelJavaLangObjectNull = (sendOtpModel) != (null);
                // sendOtpModel != null
                if (sendOtpModelJavaLangObjectNull) {
                    // sendOtpModel.sendOtpOverCall(callbackArg_0)
                    sendOtpModel.sendOtpOverCall(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                 // sendOtpModel != null
                boolean sendOtpModelJavaLangObjectNull = false;
                // sendOtpModel
                SendOtpPresenter sendOtpModel = mSendOtpModel;


                sendOtpModelJavaLangObjectNull = (sendOtpModel) != (null);
                // sendOtpModel != null
                if (sendOtpModelJavaLangObjectNull) {
                    // sendOtpModel.resendOtp(callbackArg_0)
                    sendOtpModel.resendOtp(callbackArg_0);
                }
                break;
            }
        }
    }
    // Inflate and Bindings
    @NonNull
    public static teldevik.com.tap.databinding.SendOtpView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters. DataBindingUtil
        // checks the root view's tag and creates the matching binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
     }
    @NonNull
    public static teldevik.com.tap.databinding.SendOtpView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (teldevik.com.tap.databinding.SendOtpView)DataBindingUtil.<ViewDataBinding>inflate(inflater, teldevik.com.tap.R.layout.send_otp_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.databinding.SendOtpView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.databinding.SendOtpView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check there applies.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.send_otp_view, null, false), bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.databinding.SendOtpView bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.databinding.SendOtpView bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the send_otp_view layout marker is rejected with a
        // RuntimeException naming the tag found. This includes a view from another layout or one
        // with a null tag.
        if (!"layout/send_otp_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new teldevik.com.tap.databinding.SendOtpView(bindingComponent, view);
    }
}
