/*
 * Binds the registration form to a RegisterPresentor in both directions. The constructor maps the
 * seven views of fragment_register, and setting or changing the presenter sets a dirty bit and
 * requests a rebind. executeBindings copies the presenter's five text fields into the edit fields
 * and moves the presenter's mobile-number watcher onto the secondary field. On a full invalidation
 * it also attaches the login click callback and one text watcher per edit field. Each of those
 * watchers runs an InverseBindingListener that writes the typed text back into the matching public
 * field of the presenter, so presenter and form stay in step as the user types.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.orderonline.presentor.RegisterPresentor;

/**
 * Dirty bits: 0x1 means the presenter was replaced or changed as a whole, and 0x2 a full
 * invalidation.
 */
public class RegisterView extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final MaterialEditText confirmPassword;
    @NonNull
    public final RelativeLayout contentRegister;
    @NonNull
    public final CustomFontButton login;
    @NonNull
    public final MaterialEditText name;
    @NonNull
    public final MaterialEditText password;
    @NonNull
    public final MaterialEditText primary;
    @NonNull
    public final MaterialEditText secondary;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private RegisterPresentor mRegisterModel;
    /**
     * The watcher now attached to secondary, kept so it can be removed when the presenter hands
     * out a different one.
     */
    private android.text.TextWatcher mAddedMobileNumberWatcher;
    /**
     * Callback id 1, the only click callback, attached to the login button.
     */
    @NonNull
    private final View.OnClickListener mCallback1;

    public RegisterView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, index 0, holds the presenter.
        super(bindingComponent, root, 1);
        // Seven views, indexed 0 to 6, are read back from bindings below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.confirmPassword = (MaterialEditText) bindings[5];
        this.confirmPassword.setTag(null);
        this.contentRegister = (RelativeLayout) bindings[0];
        this.contentRegister.setTag(null);
        this.login = (CustomFontButton) bindings[6];
        this.login.setTag(null);
        this.name = (MaterialEditText) bindings[2];
        this.name.setTag(null);
        this.password = (MaterialEditText) bindings[4];
        this.password.setTag(null);
        this.primary = (MaterialEditText) bindings[1];
        this.primary.setTag(null);
        this.secondary = (MaterialEditText) bindings[3];
        this.secondary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The inverse listeners are field initializers, so they already exist when this first
        // rebind is requested and executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone still matches the 0x3 mask, so the first pass fills the fields as well as
            // attaching the watchers and the click callback.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 181 is the id setRegisterModel announces; any other id returns false and sets nothing.
        if (181 == variableId) {
            setRegisterModel((RegisterPresentor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRegisterModel(@Nullable RegisterPresentor RegisterModel) {
        // Observes the presenter in slot 0 so its change notifications reach onFieldChange.
        updateRegistration(0, RegisterModel);
        this.mRegisterModel = RegisterModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Nullable
    public RegisterPresentor getRegisterModel() {
        return mRegisterModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterModel((RegisterPresentor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterModel(RegisterPresentor RegisterModel, int fieldId) {
        // Only field id 0 sets 0x1; a change reported with any other id returns false and leaves
        // the form as it is, so presenter edits show only after a change reported with id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes flagged during the updates below be
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String registerModelCpassword = null;
        java.lang.String registerModelPassword = null;
        java.lang.String registerModelName = null;
        java.lang.String registerModelSecondaryField = null;
        java.lang.String registerModelPrimaryField = null;
        TextWatcher registerModelMobileNumberWatcher = null;
        teldevik.com.tap.orderonline.presentor.RegisterPresentor registerModel = mRegisterModel;


        // Example: setRegisterModel sets 0x1, and 0x1 & 0x3 is non-zero, so texts and watcher are
        // refreshed; 0x1 & 0x2 is zero, so the per-field watchers and click callback are not
        // attached again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no presenter every text local stays null, so all five fields are set to
                // null and the mobile watcher is only removed.
                if (registerModel != null) {
                    // read registerModel.cpassword
                    registerModelCpassword = registerModel.cpassword;
                    // read registerModel.password
                    registerModelPassword = registerModel.password;
                    // read registerModel.name
                    registerModelName = registerModel.name;
                    // read registerModel.secondaryField
                    registerModelSecondaryField = registerModel.secondaryField;
                    // read registerModel.primaryField
                    registerModelPrimaryField = registerModel.primaryField;
                    // read registerModel.getMobileNumberWatcher()
                    registerModelMobileNumberWatcher = registerModel.getMobileNumberWatcher();
                }

            // When a text differs from the field's, setting it fires that field's text watcher,
            // and its inverse listener writes the same string back into the presenter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPassword, registerModelCpassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, registerModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, registerModelPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primary, registerModelPrimaryField);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondary, registerModelSecondaryField);
            // A new watcher replaces the one added on an earlier rebind; with no model it is only
            // removed.
            if (registerModelMobileNumberWatcher != mAddedMobileNumberWatcher) {
                if (mAddedMobileNumberWatcher != null) {
                    this.secondary.removeTextChangedListener(mAddedMobileNumberWatcher);
                }
                if (registerModelMobileNumberWatcher != null) {
                    this.secondary.addTextChangedListener(registerModelMobileNumberWatcher);
                }
                mAddedMobileNumberWatcher = registerModelMobileNumberWatcher;
            }
        }
        // The per-field text watchers and the login callback are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            // The three per-phase callbacks are null and only the inverse listener is passed, so
            // each edit of confirmPassword is copied to the presenter.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordandroidTextAttrChanged);
            this.login.setOnClickListener(mCallback1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.primary, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, primaryandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondary, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondaryandroidTextAttrChanged);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With only one callback the sourceId is not checked; the presenter is read at click time,
        // and a click before one is set does nothing.
        RegisterPresentor registerModel = mRegisterModel;

        boolean registerModelJavaLangObjectNull = registerModel != null;
        if (registerModelJavaLangObjectNull) {
            registerModel.onRegisterButtonClicked(callbackArg_0);
        }
    }

    @NonNull
    public static RegisterView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegisterView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for fragment_register and attaches it to root only
        // when attachToRoot is true.
        return (RegisterView) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RegisterView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegisterView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the detached view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_register, null, false), bindingComponent);
    }

    public static RegisterView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without the fragment_register layout tag is rejected with a RuntimeException.
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterView(bindingComponent, view);
    }
    /**
     * Copies confirmPassword's current text into the presenter's cpassword on every text change;
     * while no presenter is set the text is only read and dropped.
     */
    private InverseBindingListener confirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerModel.cpassword
            //         is registerModel.cpassword = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPassword);
            // localize variables for thread safety
            // registerModel != null
            boolean registerModelJavaLangObjectNull = false;
            // registerModel
            teldevik.com.tap.orderonline.presentor.RegisterPresentor registerModel = mRegisterModel;


            registerModelJavaLangObjectNull = (registerModel) != (null);
            if (registerModelJavaLangObjectNull) {

                // Overwrites cpassword even when the field was emptied, so the presenter always
                // holds what is on screen.
                registerModel.cpassword = ((java.lang.String) callbackArg_0);
            }
        }
    };
    /**
     * Copies the name field's text into the presenter's name whenever it changes, and does nothing
     * while no presenter is set.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerModel.name
            //         is registerModel.name = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // registerModel
            teldevik.com.tap.orderonline.presentor.RegisterPresentor registerModel = mRegisterModel;
            // registerModel != null
            boolean registerModelJavaLangObjectNull = false;


            registerModelJavaLangObjectNull = (registerModel) != (null);
            if (registerModelJavaLangObjectNull) {

                registerModel.name = ((java.lang.String) callbackArg_0);
            }
        }
    };
    /**
     * Keeps the presenter's password equal to the password field's text, once a presenter is set.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerModel.password
            //         is registerModel.password = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // registerModel != null
            boolean registerModelJavaLangObjectNull = false;
            // registerModel
            teldevik.com.tap.orderonline.presentor.RegisterPresentor registerModel = mRegisterModel;


            registerModelJavaLangObjectNull = (registerModel) != (null);
            if (registerModelJavaLangObjectNull) {

                registerModel.password = ((java.lang.String) callbackArg_0);
            }
        }
    };
    /**
     * Writes the primary field's text into primaryField on each change.
     */
    private InverseBindingListener primaryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerModel.primaryField
            //         is registerModel.primaryField = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(primary);
            // localize variables for thread safety
            // registerModel != null
            boolean registerModelJavaLangObjectNull = false;
            // registerModel
            teldevik.com.tap.orderonline.presentor.RegisterPresentor registerModel = mRegisterModel;


            registerModelJavaLangObjectNull = (registerModel) != (null);
            if (registerModelJavaLangObjectNull) {

                registerModel.primaryField = ((java.lang.String) callbackArg_0);
            }
        }
    };
    /**
     * Writes the secondary field's text into secondaryField; this field also carries the
     * presenter's mobile-number watcher, and both run on the same edit.
     */
    private InverseBindingListener secondaryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerModel.secondaryField
            //         is registerModel.secondaryField = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondary);
            // localize variables for thread safety
            // registerModel != null
            boolean registerModelJavaLangObjectNull = false;
            // registerModel
            teldevik.com.tap.orderonline.presentor.RegisterPresentor registerModel = mRegisterModel;


            registerModelJavaLangObjectNull = (registerModel) != (null);
            if (registerModelJavaLangObjectNull) {

                // Stores the text as read by getTextString, after the mobile-number watcher has
                // had its turn or not, depending on the order in which the two watchers were
                // added.
                registerModel.secondaryField = ((java.lang.String) callbackArg_0);
            }
        }
    };
}
