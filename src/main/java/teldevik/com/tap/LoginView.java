/*
 * Binds the activity_login layout to a LoginPresenter. The constructor picks the views out of the
 * inflated tree. setUserModel and the presenter's change callbacks mark bits in mDirtyFlags, and
 * executeBindings later reads the presenter and pushes its values into the views. The phone and
 * password fields work both ways: edits flow back into the presenter's username and password
 * fields through the inverse listeners, and the presenter's mobile number watcher is attached to
 * the phone field. Clicks on the login and forgot-password buttons reach the presenter through
 * _internalCallbackOnClick, and registeredUser drives effects on four views.
 */
package teldevik.com.tap;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class LoginView extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the logo view's id to binding slot 7, so mapBindings finds the logo by id rather than
     * by a layout tag; that is why the constructor never clears its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 7);
    }

    public final teldevik.com.tap.commons.Views.CustomFontButton forgotPassword;
    public final teldevik.com.tap.commons.Views.CustomFontButton login;
    public final teldevik.com.tap.commons.Views.CustomImageView logo;
    private final ScrollView scrollView;
    private final teldevik.com.tap.commons.Views.CustomFontTextView label;
    public final teldevik.com.tap.commons.Views.MaterialEditText password;
    public final android.support.design.widget.TextInputLayout passwordContainer;
    public final teldevik.com.tap.commons.Views.MaterialEditText phoneNumber;
    // variables
    private teldevik.com.tap.orderonline.presentor.LoginPresenter mUserModel;
    /**
     * The presenter watcher now on the phone field, kept so executeBindings can remove it when the
     * presenter supplies a different one.
     */
    private android.text.TextWatcher mAddedMobileNumberWatcher;
    /**
     * Run by the text watcher installed on the password field whenever its text changes; it copies
     * the text into the presenter's password field, and the edit is dropped when no presenter is
     * set.
     */
    private android.databinding.InverseBindingListener passwordTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUserModel.password
            String passwordGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // mUserModel != null
            boolean mUserModelJavaLangObjectNull = false;
            // mUserModel
            teldevik.com.tap.orderonline.presentor.LoginPresenter mUserModel = LoginView.this.mUserModel;

            mUserModelJavaLangObjectNull = (mUserModel) != (null);
            if (mUserModelJavaLangObjectNull) {



                mUserModel.password = passwordGet;
            }
        }
    };
    /**
     * Works like the password listener but for the phone field, writing into the presenter's
     * username field.
     */
    private android.databinding.InverseBindingListener phoneNumberTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUserModel.username
            String phoneNumberGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumber);
            // mUserModel != null
            boolean mUserModelJavaLangObjectNull = false;
            // mUserModel
            teldevik.com.tap.orderonline.presentor.LoginPresenter mUserModel = LoginView.this.mUserModel;

            mUserModelJavaLangObjectNull = (mUserModel) != (null);
            if (mUserModelJavaLangObjectNull) {



                mUserModel.username = phoneNumberGet;
            }
        }
    };
    /**
     * Pending-work bits, as listed in the flag mapping at the end of the class; the constructor's
     * invalidateAll replaces the initial -1 with 0x4 before any binding runs.
     */
    private long mDirtyFlags = -1;
    private final android.view.View.OnClickListener loginClickListener;
    private final android.view.View.OnClickListener forgotPasswordClickListener;

    public LoginView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which setUserModel fills at registration index
        // 0.
        super(bindingComponent, root, 1);
        // Collects the 8 views of the layout into an array indexed by binding slot: tagged views
        // are found by tag, and the logo by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.forgotPassword = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[5];
        // Each tag used to locate a view is cleared once the view has been found.
        this.forgotPassword.setTag(null);
        this.login = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[6];
        this.login.setTag(null);
        this.logo = (teldevik.com.tap.commons.Views.CustomImageView) bindings[7];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.label = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.label.setTag(null);
        this.password = (teldevik.com.tap.commons.Views.MaterialEditText) bindings[4];
        this.password.setTag(null);
        this.passwordContainer = (android.support.design.widget.TextInputLayout) bindings[3];
        this.passwordContainer.setTag(null);
        this.phoneNumber = (teldevik.com.tap.commons.Views.MaterialEditText) bindings[2];
        this.phoneNumber.setTag(null);
        setRootTag(root);
        // listeners
        loginClickListener = new OnClickListener(this, 2);
        forgotPasswordClickListener = new OnClickListener(this, 1);
        // Schedules the first full bind, so the listeners and text are applied without any
        // variable having been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone already makes executeBindings run every
            // block: each of its checks includes that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 240 is the id this binding accepts for the presenter; any other id returns false to
        // report that the variable was not taken.
        if (240 == variableId) {
            setUserModel((teldevik.com.tap.orderonline.presentor.LoginPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserModel(teldevik.com.tap.orderonline.presentor.LoginPresenter UserModel) {
        // Registers the new presenter as observed object 0, in place of the previous one, so that
        // its property changes reach onFieldChange.
        updateRegistration(0, UserModel);
        this.mUserModel = UserModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread every presenter value. It leaves the click and
            // text listeners alone, since those hang only on 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.presentor.LoginPresenter getUserModel() {
        return mUserModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserModel((teldevik.com.tap.orderonline.presentor.LoginPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole presenter reported a change and rereads everything, as a new
     * presenter does. The registeredUser id sets only 0x2, so just the four animated views update
     * and the typed text is not overwritten. Any other property returns false.
     */
    private boolean onChangeUserModel(teldevik.com.tap.orderonline.presentor.LoginPresenter UserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // userModel.registeredUser
        else if (fieldId == 182) {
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
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // being updated sets fresh bits and is handled in a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userModelRegisteredUser = false;
        String userModelPassword = null;
        android.text.TextWatcher userModelMobileNumberWatcher = null;
        String userModelUsername = null;
        teldevik.com.tap.orderonline.presentor.LoginPresenter userModel = mUserModel;

        // Example: with only 0x2 set, 0x2 & 0x7 is nonzero, so registeredUser is reread, while 0x2
        // & 0x5 is zero, so the password, username and watcher reads are skipped. With no
        // presenter the value stays false.
        if ((dirtyFlags & 0x7L) != 0) {


                if (userModel != null) {
                    // read userModel.registeredUser
                    userModelRegisteredUser = userModel.getRegisteredUser();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {





                // With no presenter, both fields are set to null text and any previously added
                // watcher is removed.
                if (userModel != null) {
                    // read userModel.password
                    userModelPassword = userModel.password;
                    // read userModel.mobileNumberWatcher
                    userModelMobileNumberWatcher = userModel.getMobileNumberWatcher();
                    // read userModel.username
                    userModelUsername = userModel.username;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All four effects take one registeredUser value, so they always change together; it
            // is false when no presenter is set.
            teldevik.com.tap.commons.util.BindAdapterMethods.setFadeVisible(this.forgotPassword, userModelRegisteredUser);
            teldevik.com.tap.commons.util.BindAdapterMethods.animateUp(this.label, userModelRegisteredUser);
            teldevik.com.tap.commons.util.BindAdapterMethods.setFadeVisible(this.passwordContainer, userModelRegisteredUser);
            teldevik.com.tap.commons.util.BindAdapterMethods.animateUp(this.phoneNumber, userModelRegisteredUser);
        }
        // These listeners are fixed objects owned by this binding, so they are attached only on
        // the full bind and stay across presenter changes; the inverse listeners read mUserModel
        // at the moment of each edit.
        if ((dirtyFlags & 0x4L) != 0) {

            this.forgotPassword.setOnClickListener(forgotPasswordClickListener);
            this.login.setOnClickListener(loginClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Text is pushed only for a new presenter or a full bind, so a registeredUser change
            // does not wipe what the user has typed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, userModelPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, userModelUsername);
            // The swap keeps at most one presenter watcher on the field. The old one is removed
            // before the new one is added, and the same instance is left in place so it is never
            // added twice.
            if (userModelMobileNumberWatcher != mAddedMobileNumberWatcher) {
                if (mAddedMobileNumberWatcher != null) {
                    this.phoneNumber.removeTextChangedListener(mAddedMobileNumberWatcher);
                }
                if (userModelMobileNumberWatcher != null) {
                    this.phoneNumber.addTextChangedListener(userModelMobileNumberWatcher);
                }
                mAddedMobileNumberWatcher = userModelMobileNumberWatcher;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // These ids match the ones given to the listeners in the constructor: 1 for forgot
        // password and 2 for login. A click while no presenter is set does nothing.
        switch(sourceId) {
            case 1: {
                // mUserModel != null
                boolean mUserModelJavaLangObjectNull = false;
                // mUserModel
                teldevik.com.tap.orderonline.presentor.LoginPresenter mUserModel = LoginView.this.mUserModel;

                mUserModelJavaLangObjectNull = (mUserModel) != (null);
                if (mUserModelJavaLangObjectNull) {


                    mUserModel.onForgotPasswordClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // mUserModel != null
                boolean mUserModelJavaLangObjectNull = false;
                // mUserModel
                teldevik.com.tap.orderonline.presentor.LoginPresenter mUserModel = LoginView.this.mUserModel;

                mUserModelJavaLangObjectNull = (mUserModel) != (null);
                if (mUserModelJavaLangObjectNull) {


                    mUserModel.onLoginClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Inflates without a parent and then sends the root through the tag check in bind.
     */
    public static LoginView inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoginView inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static LoginView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The variants that take a parent let DataBindingUtil inflate the layout and create the
     * binding, and attachToRoot decides whether the view is added to that parent.
     */
    public static LoginView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LoginView>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static LoginView bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LoginView bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not mark it as the root of this layout, so no binding
        // is built over another view tree; the exception message includes the tag that was found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userModel
        flag 1 (0x2L): userModel.registeredUser
        flag 2 (0x4L): null
    flag mapping end*/
}
