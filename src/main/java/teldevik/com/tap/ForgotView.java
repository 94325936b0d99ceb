/*
 * Binds the forgot/change-password screen to a ForgotPasswordPresenter and forwards a
 * SendOtpPresenter to the included send-OTP binding. Setters and observable change callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits, clears them and pushes only the affected presenter values into the views. Text typed into
 * otp, password and confirmPassword goes back into the presenter through three inverse-binding
 * listeners, and a tap on login reaches onDoneClicked. Instances come from the static inflate/bind
 * methods, which check the root view's tag before constructing.
 */
package teldevik.com.tap;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

public class ForgotView extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * Describes the one included layout: at root slot 0, send_otp_view is mapped to binding index
     * 6 of the 8 view slots.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"send_otp_view"},
            new int[] {6},
            new int[] {teldevik.com.tap.R.layout.send_otp_view});
        // Views that are looked up by id rather than by binding tag. phoneNumber lands at index 7,
        // which is why the constructor never clears its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(teldevik.com.tap.R.id.phoneNumber, 7);
    }
    // views
    public final teldevik.com.tap.commons.Views.MaterialEditText confirmPassword;
    public final android.widget.RelativeLayout contentRegister;
    public final teldevik.com.tap.commons.Views.CustomFontButton login;
    public final teldevik.com.tap.commons.Views.MaterialEditText otp;
    public final teldevik.com.tap.commons.Views.MaterialEditText password;
    public final teldevik.com.tap.commons.Views.MaterialEditText phoneNumber;
    public final teldevik.com.tap.databinding.SendOtpView sendOtpContainer;
    public final teldevik.com.tap.commons.Views.CustomFontTextView tv1;
    // variables
    private teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter mForgotPasswordModel;
    private teldevik.com.tap.orderonline.presentor.SendOtpPresenter mSendOtpModel;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    /**
     * Attached to confirmPassword only during a full rebind (flag 0x20) in executeBindings, and
     * fires when the user edits that field.
     */
    private android.databinding.InverseBindingListener confirmPasswordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the typed text back to forgotPasswordModel.cpassword
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPassword);
            // localize variables for thread safety
            // forgotPasswordModel
            teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;
            // forgotPasswordModel != null
            boolean forgotPasswordModelJavaLangObjectNull = false;



            // With no presenter set, the typed text is simply dropped.
            forgotPasswordModelJavaLangObjectNull = (forgotPasswordModel) != (null);
            if (forgotPasswordModelJavaLangObjectNull) {




                // This is a direct field write, whereas the otp listener goes through setOtp.
                forgotPasswordModel.cpassword = callbackArg_0;
            }
        }
    };
    private android.databinding.InverseBindingListener otpListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the typed text back through forgotPasswordModel.setOtp
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(otp);
            // localize variables for thread safety
            // forgotPasswordModel
            teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;
            // forgotPasswordModel != null
            boolean forgotPasswordModelJavaLangObjectNull = false;



            forgotPasswordModelJavaLangObjectNull = (forgotPasswordModel) != (null);
            if (forgotPasswordModelJavaLangObjectNull) {




                // The otp value is written through the presenter's setter, not by assigning a
                // field.
                forgotPasswordModel.setOtp(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener passwordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the typed text back to forgotPasswordModel.password
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // forgotPasswordModel
            teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;
            // forgotPasswordModel != null
            boolean forgotPasswordModelJavaLangObjectNull = false;



            forgotPasswordModelJavaLangObjectNull = (forgotPasswordModel) != (null);
            if (forgotPasswordModelJavaLangObjectNull) {




                forgotPasswordModel.password = callbackArg_0;
            }
        }
    };

    /**
     * The 3 passed to super is the number of observable slots, matching localFieldIds 0 to 2 in
     * onFieldChange. mapBindings then fills 8 view slots using the tables above.
     */
    public ForgotView(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.confirmPassword = (teldevik.com.tap.commons.Views.MaterialEditText) bindings[3];
        // Clearing the binding tags leaves the views' tag slots free once the views have been
        // mapped.
        this.confirmPassword.setTag(null);
        this.contentRegister = (android.widget.RelativeLayout) bindings[0];
        this.contentRegister.setTag(null);
        this.login = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[5];
        this.login.setTag(null);
        this.otp = (teldevik.com.tap.commons.Views.MaterialEditText) bindings[1];
        this.otp.setTag(null);
        this.password = (teldevik.com.tap.commons.Views.MaterialEditText) bindings[2];
        this.password.setTag(null);
        this.phoneNumber = (teldevik.com.tap.commons.Views.MaterialEditText) bindings[7];
        this.sendOtpContainer = (teldevik.com.tap.databinding.SendOtpView) bindings[6];
        // Ties the included binding to this one, so the include's change events come back here as
        // localFieldId 1.
        setContainedBinding(this.sendOtpContainer);
        this.tv1 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.tv1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 1);
        // Schedules the first binding pass, which is a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced. 0x20 intersects
                // every mask in executeBindings, so every view is refreshed and the listeners are
                // attached.
                mDirtyFlags = 0x20L;
        }
        // The include must also be invalidated, because its bindings run from this class's
        // executeBindings through executeBindingsOn.
        sendOtpContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while the included binding still has work, even if this
        // one's own flags are clear.
        if (sendOtpContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 76 and 199 select the presenter setter. Any other id returns false, so the
        // caller can see that the variable was not handled.
        if (76 == variableId) {
            setForgotPasswordModel((teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter) variable);
        }
        else if (199 == variableId) {
            setSendOtpModel((teldevik.com.tap.orderonline.presentor.SendOtpPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForgotPasswordModel(teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter ForgotPasswordModel) {
        // Registers the new presenter in observable slot 0, so its property changes arrive in
        // onFieldChange as localFieldId 0. The old presenter's registration is replaced.
        updateRegistration(0, ForgotPasswordModel);
        this.mForgotPasswordModel = ForgotPasswordModel;
        synchronized(this) {
            // Bit 0x1 refreshes password, cpassword, otp and the tv1 label. It does not re-attach
            // the watchers, which need 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter getForgotPasswordModel() {
        return mForgotPasswordModel;
    }
    public void setSendOtpModel(teldevik.com.tap.orderonline.presentor.SendOtpPresenter SendOtpModel) {
        // Observable slot 2. Bit 0x4 matches only mask 0x24, so the only effect is to hand the
        // model to the include.
        updateRegistration(2, SendOtpModel);
        this.mSendOtpModel = SendOtpModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.presentor.SendOtpPresenter getSendOtpModel() {
        return mSendOtpModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or the contained binding.
        // Unknown slots return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeForgotPasswordModel((teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter) object, fieldId);
            case 1 :
                return onChangeSendOtpContainer((teldevik.com.tap.databinding.SendOtpView) object, fieldId);
            case 2 :
                return onChangeSendOtpModel((teldevik.com.tap.orderonline.presentor.SendOtpPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgotPasswordModel(teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter ForgotPasswordModel, int fieldId) {
        // fieldId 0 means the whole object changed. 147 and 58 are narrower property ids that
        // refresh less. Example: a change to 147 sets only 0x8, and 0x8 matches mask 0x29 but not
        // 0x21 or 0x31, so only the otp text is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            // Changes to any other property are ignored and trigger no rebind.
            return false;
    }
    private boolean onChangeSendOtpContainer(teldevik.com.tap.databinding.SendOtpView SendOtpContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendOtpModel(teldevik.com.tap.orderonline.presentor.SendOtpPresenter SendOtpModel, int fieldId) {
        if (fieldId == 0) {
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
        // The flags are taken and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        final teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;
        java.lang.String forgotPasswordModelEmailPrimaryTv1AndroidStringLabelSentEmailTv1AndroidStringLabelSentSms = null;
        java.lang.String forgotPasswordModelCpassword = null;
        java.lang.String forgotPasswordModelPassword = null;
        boolean forgotPasswordModelEmailPrimary = false;
        java.lang.String forgotPasswordModelOtp = null;
        teldevik.com.tap.orderonline.presentor.SendOtpPresenter sendOtpModel = mSendOtpModel;

        // 0x39 combines 0x20, 0x10, 0x8 and 0x1, the bits that can require re-reading the
        // presenter. While the presenter is null, every value stays null or false.
        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x21L) != 0 && forgotPasswordModel != null) {
                // read forgotPasswordModel.password and forgotPasswordModel.cpassword
                forgotPasswordModelPassword = forgotPasswordModel.password;
                forgotPasswordModelCpassword = forgotPasswordModel.cpassword;
            }
            // Mask 0x29 covers full rebind, presenter replacement, and property 147.
            if ((dirtyFlags & 0x29L) != 0 && forgotPasswordModel != null) {
                // read forgotPasswordModel.getOtp()
                forgotPasswordModelOtp = forgotPasswordModel.getOtp();
            }
            // Mask 0x31 covers full rebind, presenter replacement, and property 58.
            if ((dirtyFlags & 0x31L) != 0) {
                if (forgotPasswordModel != null) {
                    // read forgotPasswordModel.isEmailPrimary()
                    forgotPasswordModelEmailPrimary = forgotPasswordModel.isEmailPrimary();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    // Records the chosen branch in the local copy of the flags. Because the
                    // presenter's value defaults to false, a null presenter shows the SMS label.
                    if(forgotPasswordModelEmailPrimary) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // emailPrimary ? @string/label_sent_email : @string/label_sent_sms
                forgotPasswordModelEmailPrimaryTv1AndroidStringLabelSentEmailTv1AndroidStringLabelSentSms = ((forgotPasswordModelEmailPrimary) ? (tv1.getResources().getString(R.string.label_sent_email)) : (tv1.getResources().getString(R.string.label_sent_sms)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPassword, forgotPasswordModelCpassword);
            // Both fields are pushed together. With a null presenter they receive null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, forgotPasswordModelPassword);
        }
        // Watchers and the click listener are attached only on a full rebind. They are fixed final
        // or field instances, so attaching them once is enough.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordListener);
            // Clicks are routed through mCallback69 to _internalCallbackOnClick with source id 1.
            this.login.setOnClickListener(mCallback69);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otp, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, otpListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.otp, forgotPasswordModelOtp);
        }
        // The include receives sendOtpModel on presenter replacement or a full rebind, including
        // when the value is null.
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            this.sendOtpContainer.setSendOtpModel(sendOtpModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, forgotPasswordModelEmailPrimaryTv1AndroidStringLabelSentEmailTv1AndroidStringLabelSentSms);
        }
        // Runs the included binding's pending work in the same pass, after this binding's own
        // views.
        executeBindingsOn(sendOtpContainer);
    }
    /**
     * sourceId is not read because login is the only click source. Taps made while no presenter is
     * set do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // forgotPasswordModel
        teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter forgotPasswordModel = mForgotPasswordModel;
        // forgotPasswordModel != null
        boolean forgotPasswordModelJavaLangObjectNull = false;



        forgotPasswordModelJavaLangObjectNull = (forgotPasswordModel) != (null);
        if (forgotPasswordModelJavaLangObjectNull) {


            forgotPasswordModel.onDoneClicked(callbackArg_0);
        }
    }
    /**
     * The first two inflate overloads resolve the binding through DataBindingUtil with the given
     * parent and attach choice. Without a component argument, the default component is used.
     */
    public static teldevik.com.tap.ForgotView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static teldevik.com.tap.ForgotView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (teldevik.com.tap.ForgotView)android.databinding.DataBindingUtil.<android.databinding.ViewDataBinding>inflate(inflater, teldevik.com.tap.R.layout.fragment_forgot_change_password, root, attachToRoot, bindingComponent);
    }
    public static teldevik.com.tap.ForgotView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static teldevik.com.tap.ForgotView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.fragment_forgot_change_password, null, false), bindingComponent);
    }
    public static teldevik.com.tap.ForgotView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static teldevik.com.tap.ForgotView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag. Any other view, such as one inflated from
        // a different layout, makes this throw a RuntimeException.
        if (!"layout/fragment_forgot_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new teldevik.com.tap.ForgotView(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: forgotPasswordModel
        0x2L: sendOtpContainer
        0x4L: sendOtpModel
        0x8L: forgotPasswordModel property 147
        0x10L: forgotPasswordModel property 58
        0x20L: full rebind
        0x40L: forgotPasswordModel.emailPrimary is false
        0x80L: forgotPasswordModel.emailPrimary is true
    flag mapping end*/
}
