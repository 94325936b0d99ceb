/*
 * Binds the change-password layout's root and three MaterialEditText fields to a
 * ChangePasswordPresenter's changePassword request in both directions. Setting the presenter
 * registers it as observable slot 0 and sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * After requestRebind, executeBindings consumes these bits: it pushes the current, new and confirm
 * values into the fields, and attaches the text watchers only when bit 0x2 is set. Each watcher's
 * InverseBindingListener copies edited text back into the request object. mDirtyFlags is the
 * shared state, guarded by synchronizing on this instance, and the static inflate and bind methods
 * build instances from the layout or from an already inflated, tagged view.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.orderonline.presentor.ChangePasswordPresenter;
import teldevik.com.tap.profile.models.ChangePasswordRequestModel;

public class ChangePasswordView extends ViewDataBinding {
    /**
     * Both are null, so mapBindings handles no included layouts and no extra id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final MaterialEditText confirmPassword;
    @NonNull
    public final MaterialEditText oldPassword;
    @NonNull
    public final MaterialEditText password;
    /**
     * Read by executeBindings and by all three inverse listeners; it stays null until
     * setChangePasswordModel is called.
     */
    @Nullable
    private ChangePasswordPresenter mChangePasswordModel;
    @NonNull
    private final RelativeLayout boundView0;
    /**
     * Runs when confirmPassword's text changes and writes the text straight into the request's
     * confirmPassword field; if the presenter or its changePassword is null, the edit is dropped
     * and nothing in the model changes.
     */
    @NonNull
    private InverseBindingListener confirmPasswordChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String confirmPasswordValue = TextViewBindingAdapter.getTextString(confirmPassword);

            // Inverse of mChangePasswordModel.changePassword.confirmPassword
            {
                // Read once into a local so both null checks and the write use the same presenter.
                @Nullable final ChangePasswordPresenter modelChangePassword = mChangePasswordModel;

                final boolean modelChangePasswordJavaLangObjectNull = (modelChangePassword) != (null);
                if (modelChangePasswordJavaLangObjectNull) {

                    final boolean changePasswordJavaLangObjectNull = (modelChangePassword.changePassword) != (null);
                    if (changePasswordJavaLangObjectNull) {
                        modelChangePassword.changePassword.confirmPassword = confirmPasswordValue;
                    }
                }
            }
        }
    };
    /**
     * Same pattern for oldPassword, but the value goes into the request through
     * setCurrentPassword.
     */
    @NonNull
    private InverseBindingListener oldPasswordChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String oldPasswordValue = TextViewBindingAdapter.getTextString(oldPassword);

            // Inverse of mChangePasswordModel.changePassword.currentPassword
            {
                @Nullable final ChangePasswordPresenter modelChangePassword = mChangePasswordModel;

                final boolean modelChangePasswordJavaLangObjectNull = (modelChangePassword) != (null);
                if (modelChangePasswordJavaLangObjectNull) {

                    final boolean changePasswordJavaLangObjectNull = (modelChangePassword.changePassword) != (null);
                    if (changePasswordJavaLangObjectNull) {
                        modelChangePassword.changePassword.setCurrentPassword(oldPasswordValue);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for password, stored through setNewPassword.
     */
    @NonNull
    private InverseBindingListener passwordChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String passwordValue = TextViewBindingAdapter.getTextString(password);

            // Inverse of mChangePasswordModel.changePassword.newPassword
            {
                @Nullable final ChangePasswordPresenter modelChangePassword = mChangePasswordModel;

                final boolean modelChangePasswordJavaLangObjectNull = (modelChangePassword) != (null);
                if (modelChangePasswordJavaLangObjectNull) {

                    final boolean changePasswordJavaLangObjectNull = (modelChangePassword.changePassword) != (null);
                    if (changePasswordJavaLangObjectNull) {
                        modelChangePassword.changePassword.setNewPassword(passwordValue);
                    }
                }
            }
        }
    };
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 marks a full pass that includes watcher setup.
     * The field starts at -1 (all bits set) so work is pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ChangePasswordView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, index 0, which setChangePasswordModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Array positions follow the assignments below: 0 is the root, 1 oldPassword, 2 password
        // and 3 confirmPassword, for 4 entries in all.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.confirmPassword = (MaterialEditText) bindings[3];
        this.confirmPassword.setTag(null);
        this.boundView0 = (RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.oldPassword = (MaterialEditText) bindings[1];
        this.oldPassword.setTag(null);
        this.password = (MaterialEditText) bindings[2];
        this.password.setTag(null);
        // Records this binding on the root view; invalidateAll then schedules the first full
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x2 alone already makes executeBindings run both the
            // text step and the watcher step.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 35 is accepted; any other id returns false and leaves this binding
        // untouched, and a non-presenter object with id 35 fails the cast.
        if (35 == variableId) {
            setChangePasswordModel((ChangePasswordPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChangePasswordModel(@Nullable ChangePasswordPresenter ChangePasswordModel) {
        // Registers before storing so change notifications from the new presenter reach
        // onFieldChange as slot 0, replacing any earlier presenter in that slot.
        updateRegistration(0, ChangePasswordModel);
        this.mChangePasswordModel = ChangePasswordModel;
        synchronized (this) {
            // ORed so that a pending 0x2 from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public ChangePasswordPresenter getChangePasswordModel() {
        return mChangePasswordModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the presenter registered in setChangePasswordModel; other slots do not
            // exist, so they return false.
            case 0:
                return onChangeChangePasswordModel((ChangePasswordPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChangePasswordModel(ChangePasswordPresenter ChangePasswordModel, int fieldId) {
        // Only field id 0 marks the binding dirty; notifications for any other field id return
        // false and schedule no refresh of the texts.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes made during this pass set
            // fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String changePasswordChangePasswordNewPassword = null;
        java.lang.String changePasswordChangePasswordCurrentPassword = null;
        java.lang.String changePasswordChangePasswordConfirmPassword = null;
        @Nullable ChangePasswordRequestModel modelChangePassword = null;

        ChangePasswordPresenter changePasswordModel = mChangePasswordModel;

        // Mask 0x3 accepts either bit. For example, after setChangePasswordModel alone the flags
        // are 0x1, so the texts are refreshed, but 0x1 & 0x2 is 0, so the watchers are not
        // attached again.
        if ((dirtyFlags & 0x3L) != 0) {


            if (changePasswordModel != null) {
                modelChangePassword = changePasswordModel.changePassword;
            }

            // With a null presenter or a null request, all three strings stay null and the fields
            // are set from those nulls.
            if (modelChangePassword != null) {
                changePasswordChangePasswordNewPassword = modelChangePassword.getNewPassword();
                changePasswordChangePasswordCurrentPassword = modelChangePassword.getCurrentPassword();
                changePasswordChangePasswordConfirmPassword = modelChangePassword.confirmPassword;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPassword, changePasswordChangePasswordConfirmPassword);
            TextViewBindingAdapter.setText(this.oldPassword, changePasswordChangePasswordCurrentPassword);
            TextViewBindingAdapter.setText(this.password, changePasswordChangePasswordNewPassword);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Watchers are attached only on a full pass because the listeners belong to this
            // instance and are not replaced when the presenter changes.
            TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordChanged);
            TextViewBindingAdapter.setTextWatcher(this.oldPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, oldPasswordChanged);
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordChanged);
        }
    }

    @NonNull
    public static ChangePasswordView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ChangePasswordView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates content_change_password with the given parent and attach flag
        // and returns the binding for it.
        return DataBindingUtil.<ChangePasswordView>inflate(inflater, R.layout.content_change_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChangePasswordView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePasswordView inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.content_change_password, null, false), bindingComponent);
    }

    @NonNull
    public static ChangePasswordView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePasswordView bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of content_change_password carries this tag; any other view, including one
        // with no tag, makes bind throw a RuntimeException.
        if (!"layout/content_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangePasswordView(bindingComponent, view);
    }
}
