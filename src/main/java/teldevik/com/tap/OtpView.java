/*
 * Binds a verify-OTP screen to an OtpVerifyPresentor and a SendOtpPresenter; the screen has phone
 * number and code text fields, a label, a login button and an included SendOtpView. Text flows
 * both ways: executeBindings writes getUsername and getOtp into the fields, and two inverse
 * listeners write user edits back through setUsername and setOtp. The label shows the sent-email
 * or sent-SMS string according to isEmailPrimary, and the SendOtpPresenter is handed to the
 * included binding. That binding is invalidated, checked and executed together with this one.
 * Notifications set bits in mDirtyFlags, and executeBindings updates only the views whose masks
 * match.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.orderonline.presentor.OtpVerifyPresentor;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter;

public class OtpView extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Filled in the static block: one included layout at binding index 5, under the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private OtpVerifyPresentor mOtpModel;

    public final RelativeLayout contentVerifyOtp;
    public final CustomFontTextView labelTv1;
    public final CustomFontButton login;
    public final MaterialEditText otp;
    public final MaterialEditText phoneNumber;

    /**
     * The binding of the included send_otp_view layout, not a plain view; it is given
     * mSendOtpModel during executeBindings.
     */
    public final SendOtpView sendOtpContainer;
    private SendOtpPresenter mSendOtpModel;

    /**
     * Runs when the otp field's text changes and copies the current text into the presenter; with
     * no presenter set, the edit is only kept in the view.
     */
    private InverseBindingListener otpandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(OtpView.this.otp);
            OtpVerifyPresentor NameModel = OtpView.this.mOtpModel;
            boolean NameModelJavaLangObjectNull = false;
            NameModelJavaLangObjectNull = NameModel != null;
            if (NameModelJavaLangObjectNull) {
                NameModel.setOtp(callbackArg_0);
            }

        }
    };

    /**
     * Same as the otp listener, but for the phoneNumber field, and it writes through setUsername.
     */
    private InverseBindingListener phoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(OtpView.this.phoneNumber);
            OtpVerifyPresentor phoneModel = OtpView.this.mOtpModel;
            boolean phoneModelJavaLangObjectNull = false;
            phoneModelJavaLangObjectNull = phoneModel != null;
            if (phoneModelJavaLangObjectNull) {
                phoneModel.setUsername(callbackArg_0);
            }

        }
    };

    /**
     * Bits: 1 otp model replaced, 2 included binding, 4 send model replaced, 8 otp model field
     * 242, 16 otp model field 147, 32 send model field 58, 64 full invalidation.
     */
    private long mDirtyFlags;
    /**
     * Single click callback with source id 1, routed by the library back to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback27;

    public OtpView(DataBindingComponent bindingComponent, View root) {
        // 3 observer slots: 0 otp model, 1 included binding, 2 send model.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;

        // Maps 6 views: 0 root, 1 phoneNumber, 2 otp, 3 label, 4 login button and 5 the included
        // binding.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentVerifyOtp = (RelativeLayout) bindings[0];
        this.contentVerifyOtp.setTag((Object) null);
        this.labelTv1 = (CustomFontTextView) bindings[3];
        this.labelTv1.setTag((Object) null);
        this.login = (CustomFontButton) bindings[4];
        this.login.setTag((Object) null);
        this.otp = (MaterialEditText) bindings[2];
        this.otp.setTag((Object) null);
        this.phoneNumber = (MaterialEditText) bindings[1];
        this.phoneNumber.setTag((Object) null);
        this.sendOtpContainer = (SendOtpView) bindings[5];
        // Registers the included binding as a child so it takes part in this binding's lifecycle.
        this.setContainedBinding(this.sendOtpContainer);
        this.setRootTag(root);
        this.mCallback27 = new OnClickListener(this, 1);

        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 64 lies in every mask below, so it refreshes every view and also installs the
            // click listener and text watchers.
            this.mDirtyFlags = 64L;
        }

        // Invalidates the included binding too, so a full refresh reaches its views.
        this.sendOtpContainer.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also pending while the included binding has work, even if this one's own flags are
        // clear.
        if (this.sendOtpContainer.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts variable ids 148 (otp model) and 199 (send model); any other id returns false.
        if (148 == variableId) {
            this.setOtpModel((OtpVerifyPresentor)variable);
        } else if (199 == variableId) {
            this.setSendOtpModel((SendOtpPresenter)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOtpModel(OtpVerifyPresentor OtpModel) {
        // Slot 0 moves to the new presenter, so its property notifications reach onChangeOtpModel.
        this.updateRegistration(0, OtpModel);
        this.mOtpModel = OtpModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(148);
        super.requestRebind();
    }

    public OtpVerifyPresentor getOtpModel() {
        return this.mOtpModel;
    }

    public void setSendOtpModel(SendOtpPresenter viewModel) {
        // Slot 2 moves to the new send presenter; bit 4 then forwards it to the included binding
        // and recomputes the label.
        this.updateRegistration(2, viewModel);
        this.mSendOtpModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(199);
        super.requestRebind();
    }

    public SendOtpPresenter getSendOtpModel() {
        return this.mSendOtpModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeOtpModel((OtpVerifyPresentor)object, fieldId);
                break;
            case 1:
                changed = this.onChangeSendOtpContainer((SendOtpView)object, fieldId);
                break;
            case 2:
                changed = this.onChangeSendOtpModel((SendOtpPresenter)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeOtpModel(OtpVerifyPresentor OtpModel, int fieldId) {
        boolean changed;

        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            changed = true;
        } else if (fieldId == 242) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            changed = true;
        } else if (fieldId == 147) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeSendOtpContainer(SendOtpView SendOtpContainer, int fieldId) {
        boolean changed;

        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeSendOtpModel(SendOtpPresenter SendOtpModel, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            changed = true;
        } else if (fieldId == 58) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshot and clear under the lock; changes arriving while bindings run set new bits
            // for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String otpModelOtp = null;
        String sendOtpModelEmailPrimaryLabelTv1AndroidStringLabelSentEmailLabelTv1AndroidStringLabelSentSms = null;
        boolean sendOtpModelEmailPrimary = false;
        OtpVerifyPresentor otpModel = this.mOtpModel;
        String otpModelUsername = null;
        SendOtpPresenter sendOtpModel = this.mSendOtpModel;
        // 89 is 64|16|8|1, the union of the two inner masks, so the getters run only when one of
        // the text fields needs rewriting.
        if ((89L & dirtyFlags) != 0L) {
            // 81 is 64|16|1: a full refresh, a new otp model, or field 147; e.g. only bit 8 set
            // gives 8 & 81 = 0, so getOtp is skipped.
            if ((81L & dirtyFlags) != 0L && otpModel != null) {
                otpModelOtp = otpModel.getOtp();
            }

            // 73 is 64|8|1: a full refresh, a new otp model, or field 242.
            if ((73L & dirtyFlags) != 0L && otpModel != null) {
                otpModelUsername = otpModel.getUsername();
            }

        }

        // 100 is 64|32|4: a full refresh, field 58 on the send model, or a new send model.
        if ((100L & dirtyFlags) != 0L) {
            // A null send model leaves the flag false, so the SMS label is chosen.
            if (sendOtpModel != null) {
                sendOtpModelEmailPrimary = sendOtpModel.isEmailPrimary();
            }

            if ((100L & dirtyFlags) != 0L) {
                if (sendOtpModelEmailPrimary) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            // e.g. isEmailPrimary true gives the label_sent_email string; false gives
            // label_sent_sms.
            if (sendOtpModelEmailPrimary) {
                sendOtpModelEmailPrimaryLabelTv1AndroidStringLabelSentEmailLabelTv1AndroidStringLabelSentSms = this.labelTv1.getResources().getString(R.string.label_sent_email);
            } else {
                sendOtpModelEmailPrimaryLabelTv1AndroidStringLabelSentEmailLabelTv1AndroidStringLabelSentSms = this.labelTv1.getResources().getString(R.string.label_sent_sms);
            }
        }

        if ((100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.labelTv1, sendOtpModelEmailPrimaryLabelTv1AndroidStringLabelSentEmailLabelTv1AndroidStringLabelSentSms);
        }

        // Listener and watchers are attached only on a full invalidation; the same instances are
        // kept, so they do not need re-attaching on data changes.
        if ((64L & dirtyFlags) != 0L) {
            this.login.setOnClickListener(this.mCallback27);
            TextViewBindingAdapter.setTextWatcher(this.otp, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.otpandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.phoneNumberandroidTextAttrChanged);
        }

        if ((81L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.otp, otpModelOtp);
        }

        if ((73L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.phoneNumber, otpModelUsername);
        }

        // 68 is 64|4, so the included binding gets the send model on a full refresh or when the
        // model is replaced, not on its field changes.
        if ((68L & dirtyFlags) != 0L) {
            this.sendOtpContainer.setSendOtpModel(sendOtpModel);
        }

     // Runs the included binding's pending work right after this one, so both stay in step.
     executeBindingsOn(this.sendOtpContainer);

    }

    /**
     * Only the login button uses this callback, so the source id is not checked; with no otp
     * presenter the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        OtpVerifyPresentor otpModel = this.mOtpModel;
        boolean otpModelJavaLangObjectNull = false;
        otpModelJavaLangObjectNull = otpModel != null;
        if (otpModelJavaLangObjectNull) {
            otpModel.onContinueClicked(callbackArg_0);
        }
    }

    public static OtpView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OtpView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the optional parent and attach flag.
        return (OtpView)DataBindingUtil.inflate(inflater, R.layout.fragment_verify_otp, root, attachToRoot, bindingComponent);
    }

    public static OtpView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OtpView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_verify_otp, (ViewGroup)null, false), bindingComponent);
    }

    public static OtpView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OtpView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other view is rejected with a
        // RuntimeException.
        if (!"layout/fragment_verify_otp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OtpView(bindingComponent, view);
        }
    }

    static {
        // Six entries, one per mapped view; the included send_otp_view is placed at binding index
        // 5 under root index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"send_otp_view"}, new int[]{5}, new int[]{R.layout.send_otp_view});
        sViewsWithIds = null;
    }
}
