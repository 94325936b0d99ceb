/*
 * Binds the forgot_password layout to a ForgotPasswordPresentor, driving the OTP field and the
 * phone number field from the presenter's isShowOtpField. Setting the presenter, or a change
 * notification from it, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits and applies that single boolean to both views. The static
 * inflate and bind methods build an instance from a layout or from an already inflated root view.
 */
package teldevik.com.tap;

import android.view.View;

public class ForgotPasswordView extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final teldevik.com.tap.commons.Views.MaterialEditText otp;
    public final teldevik.com.tap.commons.Views.MaterialEditText phoneNumber;
    // variables
    private teldevik.com.tap.orderonline.presentor.ForgotPasswordPresentor mForgotPasswordModel;
    /**
     * Bits: 0x1 means the presenter was replaced or reported all properties changed, 0x2 it
     * reported field 211, and 0x4 a full invalidation. The constructor's invalidateAll replaces
     * the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ForgotPasswordView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot; setForgotPasswordModel registers the presenter in slot 0, and
        // onFieldChange routes slot 0 to onChangeForgotPasswordModel.
        super(bindingComponent, root, 1);
        // Index 0 is the root layout, 1 the phone number field and 2 the OTP field, as cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.otp = (teldevik.com.tap.commons.Views.MaterialEditText) bindings[2];
        this.otp.setTag(null);
        this.phoneNumber = (teldevik.com.tap.commons.Views.MaterialEditText) bindings[1];
        this.phoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls inside mask 0x7, so the first pass gives both views the default
                // false even before a presenter is set.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 76 is accepted; any other id returns false, telling the caller this layout has
        // no such variable.
        if (76 == variableId) {
            setForgotPasswordModel((teldevik.com.tap.orderonline.presentor.ForgotPasswordPresentor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForgotPasswordModel(teldevik.com.tap.orderonline.presentor.ForgotPasswordPresentor ForgotPasswordModel) {
        // Watching the new presenter in slot 0 lets its later property changes reach onFieldChange
        // without another setter call.
        updateRegistration(0, ForgotPasswordModel);
        this.mForgotPasswordModel = ForgotPasswordModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.presentor.ForgotPasswordPresentor getForgotPasswordModel() {
        return mForgotPasswordModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeForgotPasswordModel((teldevik.com.tap.orderonline.presentor.ForgotPasswordPresentor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgotPasswordModel(teldevik.com.tap.orderonline.presentor.ForgotPasswordPresentor ForgotPasswordModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so bits set by a setter during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        teldevik.com.tap.orderonline.presentor.ForgotPasswordPresentor forgotPasswordModel = mForgotPasswordModel;
        boolean forgotPasswordModelShowOtpField = false;

        // With a null presenter the flag stays false, and both views below receive false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (forgotPasswordModel != null) {
                    // read forgotPasswordModel.showOtpField
                    forgotPasswordModelShowOtpField = forgotPasswordModel.isShowOtpField();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Both calls receive the same flag, so the OTP field's visibility and the phone
                // number field's animation always change together.
                teldevik.com.tap.commons.util.BindAdapterMethods.setFadeVisible(this.otp, forgotPasswordModelShowOtpField);
                teldevik.com.tap.commons.util.BindAdapterMethods.animateUp(this.phoneNumber, forgotPasswordModelShowOtpField);
        }
    }
    public static ForgotPasswordView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgotPasswordView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ForgotPasswordView>inflate(inflater, R.layout.forgot_password, root, attachToRoot, bindingComponent);
    }
    public static ForgotPasswordView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgotPasswordView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and wraps the root through bind.
        return bind(inflater.inflate(R.layout.forgot_password, null, false), bindingComponent);
    }
    public static ForgotPasswordView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgotPasswordView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying the forgot_password layout tag is accepted; any other view throws a
        // RuntimeException before construction.
        if (!"layout/forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgotPasswordView(bindingComponent, view);
    }
}
