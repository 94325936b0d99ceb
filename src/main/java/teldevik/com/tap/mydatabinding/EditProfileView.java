/*
 * Two-way binding between three text fields (name, phone number and email) and the
 * UserVerifiedModel reached through an EditProfilePresenter. In the forward direction,
 * setEditProfileModel starts observing the presenter and marks bit 0x1, and executeBindings reads
 * the full name, mobile and email from the verified model into the fields. In the backward
 * direction, each field gets a text watcher whose listener copies the current text into the
 * matching setter on the verified model. Change notifications from the presenter come back through
 * onFieldChange and set the same bit, so the fields reload on the next pass.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.EditProfilePresenter;

public class EditProfileView extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final MaterialEditText email;
    private final RelativeLayout rootLayout;
    public final MaterialEditText name;
    public final MaterialEditText phoneNumber;
    // variables
    private EditProfilePresenter mEditProfileModel;
    /**
     * 0x1 means the presenter, or what it exposes, changed; 0x2 is a full refresh, which also
     * reattaches the text watchers.
     */
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editProfileModel.verifiedModel.userEmail
            //         is editProfileModel.verifiedModel.setUserEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(email);
            // editProfileModel.verifiedModel
            UserVerifiedModel editProfileModelVerifiedModel = null;
            // editProfileModel.verifiedModel != null
            boolean editProfileModelVerifiedModelJavaLangObjectNull = false;
            // editProfileModel
            EditProfilePresenter editProfileModel = mEditProfileModel;
            // editProfileModel != null
            boolean editProfileModelJavaLangObjectNull = false;



            editProfileModelJavaLangObjectNull = (editProfileModel) != (null);
            if (editProfileModelJavaLangObjectNull) {


                editProfileModelVerifiedModel = editProfileModel.getVerifiedModel();
                editProfileModelVerifiedModelJavaLangObjectNull = (editProfileModelVerifiedModel) != (null);
                if (editProfileModelVerifiedModelJavaLangObjectNull) {




                    editProfileModelVerifiedModel.setUserEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, but the name field's text goes to setUserFullName. It
     * does nothing when the presenter or its verified model is null.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editProfileModel.verifiedModel.userFullName
            //         is editProfileModel.verifiedModel.setUserFullName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(name);
            // editProfileModel.verifiedModel
            UserVerifiedModel editProfileModelVerifiedModel = null;
            // editProfileModel.verifiedModel != null
            boolean editProfileModelVerifiedModelJavaLangObjectNull = false;
            // editProfileModel
            EditProfilePresenter editProfileModel = mEditProfileModel;
            // editProfileModel != null
            boolean editProfileModelJavaLangObjectNull = false;



            editProfileModelJavaLangObjectNull = (editProfileModel) != (null);
            if (editProfileModelJavaLangObjectNull) {


                editProfileModelVerifiedModel = editProfileModel.getVerifiedModel();
                editProfileModelVerifiedModelJavaLangObjectNull = (editProfileModelVerifiedModel) != (null);
                if (editProfileModelVerifiedModelJavaLangObjectNull) {




                    editProfileModelVerifiedModel.setUserFullName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the phone number field into setUserMobile, with the same null guards.
     */
    private InverseBindingListener phoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of editProfileModel.verifiedModel.userMobile
            //         is editProfileModel.verifiedModel.setUserMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneNumber);
            // editProfileModel.verifiedModel
            UserVerifiedModel editProfileModelVerifiedModel = null;
            // editProfileModel
            EditProfilePresenter editProfileModel = mEditProfileModel;
            // editProfileModel.verifiedModel != null
            boolean editProfileModelVerifiedModelJavaLangObjectNull = false;
            // editProfileModel != null
            boolean editProfileModelJavaLangObjectNull = false;



            editProfileModelJavaLangObjectNull = (editProfileModel) != (null);
            if (editProfileModelJavaLangObjectNull) {




                editProfileModelVerifiedModel = editProfileModel.getVerifiedModel();
                editProfileModelVerifiedModelJavaLangObjectNull = (editProfileModelVerifiedModel) != (null);
                if (editProfileModelVerifiedModelJavaLangObjectNull) {




                    editProfileModelVerifiedModel.setUserMobile(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public EditProfileView(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; it matches the single slot 0 that
        // updateRegistration uses below.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.email = (MaterialEditText) bindings[3];
        this.email.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (MaterialEditText) bindings[1];
        this.name.setTag(null);
        this.phoneNumber = (MaterialEditText) bindings[2];
        this.phoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that attaches the text watchers, and it also matches the 0x3
                // mask. So after a full refresh, both the text and the watchers are set.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 57 is rejected with false. A value of another type under id 57 throws
        // ClassCastException.
        if (57 == variableId) {
            setEditProfileModel((EditProfilePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditProfileModel(EditProfilePresenter editProfileModel) {
        // Registration in slot 0 replaces whatever object was observed before. Passing null stops
        // observing, so later changes to the old presenter no longer reach this binding.
        updateRegistration(0, editProfileModel);
        this.mEditProfileModel = editProfileModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public EditProfilePresenter getEditProfileModel() {
        return mEditProfileModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; any other slot returns false, which requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEditProfileModel((EditProfilePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditProfileModel(EditProfilePresenter EditProfileModel, int fieldId) {
        // Only a notification with field id 0 marks the presenter dirty. Notifications for any
        // other field id are ignored and cause no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String editProfileModelVerifiedModelUserFullName = null;
        java.lang.String editProfileModelVerifiedModelUserMobile = null;
        java.lang.String editProfileModelVerifiedModelUserEmail = null;
        teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel editProfileModelVerifiedModel = null;
        teldevik.com.tap.orderonline.presentor.EditProfilePresenter editProfileModel = mEditProfileModel;

        // Example: setting a presenter whose verified model is null gives dirtyFlags 0x1, which
        // matches 0x3. All three strings stay null, and each field is set to that null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (editProfileModel != null) {
                    // read editProfileModel.verifiedModel
                    editProfileModelVerifiedModel = editProfileModel.getVerifiedModel();
                }


                if (editProfileModelVerifiedModel != null) {
                    // read editProfileModel.verifiedModel.userFullName
                    editProfileModelVerifiedModelUserFullName = editProfileModelVerifiedModel.getUserFullName();
                    // read editProfileModel.verifiedModel.userMobile
                    editProfileModelVerifiedModelUserMobile = editProfileModelVerifiedModel.getUserMobile();
                    // read editProfileModel.verifiedModel.userEmail
                    editProfileModelVerifiedModelUserEmail = editProfileModelVerifiedModel.getUserEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter's setText leaves a field alone when its text already matches. Together
            // with the watchers, this keeps a user's edit from being written back into the same
            // field endlessly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, editProfileModelVerifiedModelUserEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, editProfileModelVerifiedModelUserFullName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, editProfileModelVerifiedModelUserMobile);
        }
        // Watchers are attached only on a full refresh, not on every presenter change. The
        // listeners read mEditProfileModel live, so they never need rebinding.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberandroidTextAttrChanged);
        }
    }
    public static EditProfileView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EditProfileView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EditProfileView)DataBindingUtil.<EditProfileView>inflate(inflater, R.layout.content_edit_profile, root, attachToRoot, bindingComponent);
    }
    public static EditProfileView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EditProfileView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_edit_profile, null, false), bindingComponent);
    }
    public static EditProfileView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EditProfileView bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry exactly this tag. Anything else, including no tag, throws
        // RuntimeException before the binding is built.
        if (!"layout/content_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditProfileView(bindingComponent, view);
    }
}
