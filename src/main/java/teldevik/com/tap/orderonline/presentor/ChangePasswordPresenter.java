/*
 * Runs the change password form. The bound request model holds the three entries, and one shared
 * text watcher revalidates them after every edit to show or hide the submit menu item. Selecting
 * that item validates again and, when the form is valid, logs an event and sends the request
 * through the login manager. Its callback hides the loader and then either closes the activity or
 * reports the error.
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
import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.ChangePasswordView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.profile.models.ChangePasswordRequestModel;

public class ChangePasswordPresenter extends BasePresenterFragment{

    public ChangePasswordRequestModel changePassword=new ChangePasswordRequestModel();
    ChangePasswordView binding;
    /**
     * Submit action; null until setAddItem is called, and until then the watcher changes no
     * visibility.
     */
    MenuItem addItem;
    public final TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void afterTextChanged(Editable charSequence) {
            // Runs after each edit in any of the three fields, so the menu item tracks whether the
            // form currently passes validation.
            if(validate() && addItem!=null){
                addItem.setVisible(true);
            }else if(addItem!=null){
                addItem.setVisible(false);
            }
        }
    };

    public void setAddItem(MenuItem addItem) {
        this.addItem = addItem;
    }

    public ChangePasswordPresenter(BaseActivity activity) {
        super(activity);
        try {
            // Analytics failures are printed and ignored so the screen still opens.
            LogEvent.with(getApplicationContext()).name("LT open Change Password").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.content_change_password;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        this.binding=(ChangePasswordView)binding;
        binding.setVariable(BR.changePasswordModel,this);
        // The watcher is attached to all three fields; bindData must run before any validate call,
        // since validate writes errors through binding.
        this.binding.confirmPassword.addTextChangedListener(textWatcher);
        this.binding.password.addTextChangedListener(textWatcher);
        this.binding.oldPassword.addTextChangedListener(textWatcher);

    }

    public void onOptionsItemSelected(MenuItem item) {
        try {
            // Both the item id and a fresh validation are required, so the request is never sent
            // for a form that fails the checks.
            if (item.getItemId() == R.id.action_add && validate())
                change();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the request model in order and stops at the first failure, so only that field gets an
     * error. An empty new or confirm password fails without showing any error. With a current
     * password set and two new passwords of valid length that differ, only the confirm field shows
     * "Passwords don't match". Errors are cleared only when every check passes.
     */
    public boolean validate(){
        boolean check=false;
        if(Utils.checkNullOrEmpty(changePassword.getCurrentPassword())){
            binding.oldPassword.setError("Invalid Password");
        }else if(Utils.checkNullOrEmpty(changePassword.getNewPassword())){

        }else if(changePassword.getNewPassword().length()<Constants.PASSWORD_MINIMUM_LENGTH){
            binding.password.setError("Password should be atleast 6 characters long");
        }else if(Utils.checkNullOrEmpty(changePassword.confirmPassword)){

        }else if(!changePassword.confirmPassword.contentEquals(changePassword.getNewPassword())){
            binding.confirmPassword.setError("Passwords don't match");
        }else{
            binding.oldPassword.setError(null);
            binding.password.setError(null);
            binding.confirmPassword.setError(null);
            check=true;
        }
        return check;
    }

    /**
     * The loader is shown before the request. Success closes the activity. An error hides the
     * loader, shows the server's message and leaves the form as typed.
     */
    public void change() throws CustomException {
        showLoader(true);
        try {
            // A logging failure does not stop the request from being sent.
            LogEvent.with(getApplicationContext()).name("LT Changed Password").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoginManager.getInstance(getActivity()).changePassword(changePassword, new ApiCallBack<String, CustomException>() {
            @Override
            public void onSuccess(String data) {
                showLoader(false);
                try {
                    // getActivity can throw CustomException here, so even closing the screen needs
                    // its own catch.
                    getActivity().finish();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(CustomException error) {
                showLoader(false);
                try {
                    // Hands the error together with its status to the shared REST error handler.
                    new CustomRestApiHandler(getActivity()).handleCustomException(error, error.getStatus());
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
