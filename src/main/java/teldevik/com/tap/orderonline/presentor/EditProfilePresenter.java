/*
 * Lets the user change the full name on their profile. The constructor loads the saved user and
 * remembers the original name. The text watcher re-runs validate on each edit to show or hide the
 * menu item, and a menu tap runs validate and then update. update sends the new name to the
 * server, copies the returned name into the stored user data and closes the screen. bindData must
 * run before validate, because validate writes errors into the bound view.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.mydatabinding.EditProfileView;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.profile.models.UpdateProfileModel;

public class EditProfilePresenter extends BasePresenterFragment {
    public UserVerifiedModel verifiedModel ;
    /**
     * Captured once at construction; validate compares against it to tell whether the name
     * actually changed.
     */
    String oldName = "";
    EditProfileView editProfileView;

    MenuItem addItem;


    public EditProfilePresenter(BaseActivity context) {
        super(context);
        verifiedModel=   context.getSharedPreferenceUtil().getUserData();
        oldName=verifiedModel.getUserFullName() == null ? "" : verifiedModel.getUserFullName();
    }

    public UserVerifiedModel getVerifiedModel() {
        return verifiedModel;
    }

    public void setAddItem(MenuItem item) {
        addItem = item;
    }

    @Override
    public int getLayout() {
        return R.layout.content_edit_profile;

    }

    public void onOptionsItemSelected(MenuItem item) {
        // Nothing is sent unless validate passes. A CustomException from starting the request is
        // only printed.
        if (validate())
        {
            try {
                update();
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    // Valid only when the name is non-empty and differs from the saved one
    public boolean validate(){
        // An empty name shows an error on the field, while an unchanged name returns false without
        // any error. Example: with saved name "abc", a field still reading "abc" gives false and
        // the save item stays hidden, while "abcd" gives true.
        if (verifiedModel.getUserFullName() == null  || verifiedModel.getUserFullName().isEmpty()){
            editProfileView.name.setError("Please enter your Name");
           return false;
        }
        else if(oldName.contentEquals(verifiedModel.getUserFullName())){
            return false;
        }
        else
            return true;
    }

    public void update() throws CustomException {
        showLoader(true);

        LoginManager.getInstance(getActivity()).updateProfile(new UpdateProfileModel(verifiedModel.getUserFullName()), new ApiCallBack<UserDetailsResponseModel, CustomException>() {
            @Override
            public void onSuccess(UserDetailsResponseModel data) {
                showLoader(false);
                try {
                    // User data is read again from shared preferences, and only the name is
                    // replaced with the server's value before it is saved back.
                    UserVerifiedModel verifiedModel=getActivity().getSharedPreferenceUtil().getUserData();
                    verifiedModel.setUserFullName(data.getFullName());
                    getActivity().getSharedPreferenceUtil().updateUser(verifiedModel);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                // finish runs even if updating the stored data threw, so any successful response
                // closes the screen.
                finish();
            }

            @Override
            public void onError(CustomException error) {
                // On error only the loader is hidden, and the screen stays open for another try.
                showLoader(false);
            }
        });
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The save item is visible only while the edit is valid. Until setAddItem is called,
            // nothing is toggled.
            if(validate() && addItem!=null)
                addItem.setVisible(true);
            else if(addItem!=null)
                addItem.setVisible(false);
        }
    };

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.editProfileModel, this);
        editProfileView = (EditProfileView) binding;
        editProfileView.name.addTextChangedListener(textWatcher);

    }
}
