/*
 * Drives the sign-up screen. It configures the primary and secondary inputs from UserManagerUtil,
 * validates the form, builds a CreateUserModel and sends it through LoginManager. setBinding must
 * be called before refreshView, and validation checks nothing until then, because both read the
 * bound views. Whether email is the primary identifier decides which field supplies the email and
 * which the mobile. On success the response chooses between OTP verification and finishing the
 * activity; errors are logged and handed to CustomRestApiHandler.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.regex.Pattern;

import javax.inject.Inject;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.RegisterView;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.UserManagerUtil;
import teldevik.com.tap.orderonline.activities.RegisterActivity;
import teldevik.com.tap.orderonline.activities.VerifyOtpActivity;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserModel;
import teldevik.com.tap.orderonline.models.responsemodel.RegisterWithoutOtpOrSendOtpResponse;

public class RegisterPresentor extends BasePresentor {
    /**
     * Primary identifier, seeded from the activity's username: email when isEmailPrimary() is
     * true, otherwise mobile.
     */
    public String primaryField;
    /**
     * The other identifier: a prefixed mobile when email is primary, otherwise the email.
     */
    public String secondaryField;
    public String name;
    public String password;
    public String cpassword;
    /**
     * View binding, null until setBinding; while it is null, validate returns true without
     * checking anything.
     */
    RegisterView binding;
    @Inject
    LoginManager manager;
    RegisterActivity activity;
    UserManagerUtil userManagerUtil;
    public RegisterPresentor(RegisterActivity activity) {
        super(activity);
        this.activity = activity;
        userManagerUtil = UserManagerUtil.with(activity);
        setUsername(activity.getUserName());
        // setUsername above needs no injected members, but manager stays null until this line, so
        // no registration may start earlier.
        activity.getAppComponent().inject(this);
    }

    public void setBinding(RegisterView binding) {
        this.binding = binding;
        refreshView();
        try {
            LogEvent.with(getApplicationContext()).name("LT Did Open Register").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hints, icons and input types all come from UserManagerUtil, so one layout serves both
     * email-first and mobile-first setups. If setting an input type fails, the error is logged and
     * the secondary icon and hint are still applied.
     */
    public void refreshView() {
        binding.primary.setHint(userManagerUtil.primaryFiledHint());
        binding.primary.setIconLeft(userManagerUtil.getPrimaryIcon());
        try {
            binding.primary.setInputType(userManagerUtil.getInputType(true));
            binding.secondary.setInputType(userManagerUtil.getInputType(false));
        } catch (CustomException e) {
            e.printStackTrace();
        }
        binding.secondary.setIconLeft(userManagerUtil.getSecondaryIcon());
        binding.secondary.setHint(userManagerUtil.secondaryFiledHint());
    }

    public void setUsername(String username) {
        this.primaryField = username;
        notifyPropertyChanged(BR.username);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_register;
    }

    @Override
    public void bindData(ViewDataBinding binding) {

    }

    public void onRegisterButtonClicked(View view) {
        MyLogger.debug("clicked register button");
        try {
            registerUser();
        } catch (CustomException e) {
            e.printStackTrace();
            activity.hideLoader();
        }
    }

    /**
     * Checks run in this order: name, secondary identifier, password present, password at least
     * Constants.PASSWORD_MINIMUM_LENGTH, confirmation present, passwords match. Each check stops
     * at the first failure with an error on that field. Field errors are cleared only when every
     * check passes, so a fixed field keeps its old error until then.
     */
    public boolean validate() throws CustomException {
        if (binding != null) {
            if (Utils.checkNullOrEmpty(binding.name.getText().toString())) {
                binding.name.setError("Please enter your Name");
                return false;
            }
            // verifySecondary gets the value with the prefix and leading zeros removed, together
            // with the secondary view itself.
            if (!userManagerUtil.verifySecondary(getSecondaryFieldWithoutPrefix(true), binding.secondary)) {
                return false;
            }
            if (Utils.checkNullOrEmpty(binding.password.getText().toString())) {
                binding.password.setError("Please enter Password");
                return false;
            }
            if (binding.password.getText().toString().length() < Constants.PASSWORD_MINIMUM_LENGTH) {
                binding.password.setError("Password should be atleast 6 characters long");
                return false;
            }
            if (Utils.checkNullOrEmpty(binding.confirmPassword.getText().toString())) {
                binding.confirmPassword.setError("Please enter Password");
                return false;
            }
            if (!binding.password.getText().toString().contentEquals(binding.confirmPassword.getText().toString())) {
                binding.confirmPassword.setError("Passwords don't match");
                return false;
            }
            binding.name.setError(null);
            binding.secondary.setError(null);
            binding.password.setError(null);
            binding.confirmPassword.setError(null);
            return true;
        }
        return true;
    }

    /**
     * With email primary, the typed email is sent as the email and the stripped secondary value as
     * the mobile. Otherwise the roles swap and the primary mobile goes through trimZero. Name and
     * password come from the presenter fields, not from the views.
     */
    public void registerUser() throws CustomException {
        if (validate()) {
            final CreateUserModel createUserModel = new CreateUserModel();
            createUserModel.setFullName(name);
            createUserModel.setPassword(password);
            if (userManagerUtil.isEmailPrimary()) {
                createUserModel.setPrimaryEmail(primaryField);
                createUserModel.setPrimaryMobile(getSecondaryFieldWithoutPrefix(true));
            } else {
                createUserModel.setPrimaryEmail(secondaryField);
                createUserModel.setPrimaryMobile(Utils.trimZero(primaryField));
            }

            registerWithoutOTP(createUserModel);

        }
    }


    /**
     * A response with isOTPSend() true leads to OTP verification. Otherwise registration is
     * complete and the activity closes. The loader is hidden on both paths.
     */
    public void registerWithoutOTP(final CreateUserModel model) throws CustomException {
        activity.showLoader();
        manager.createUser(model, new ApiCallBack<RegisterWithoutOtpOrSendOtpResponse, CustomException>() {
            @Override
            public void onSuccess(RegisterWithoutOtpOrSendOtpResponse data) {
                activity.hideLoader();
                if(data.isOTPSend()){
                    startVerifyOtp(model);
                }else {
                    activity.finish();
                }
            }

            @Override
            public void onError(CustomException error) {
                try {
                    LogEvent.with(getApplicationContext()).name("LT New User Registration Failed").submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.hideLoader();
                MyLogger.error(error.getMessage());
                new CustomRestApiHandler(activity).handleCustomException(error, error.getStatus());
            }
        });
    }

    public TextWatcher getMobileNumberWatcher(){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs only when email is primary and the text is non-empty but lacks the prefix. If
            // the text begins with the prefix minus its last character, as after a backspace into
            // the prefix, that shortened prefix is removed; otherwise every full prefix occurrence
            // is removed. Dashes are then stripped, and plus signs too when the prefix contains
            // '+'. The result is prefix plus what remains. E.g. prefix "+X-" and text "+X5" gives
            // "+X-5". setText re-enters this watcher, but the new text starts with the prefix, so
            // it stops there; the cursor moves to the end.
            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    String prefix = userManagerUtil.getUsernamePrefix(false);
                    if (!editable.toString().isEmpty() && !editable.toString().startsWith(prefix) && userManagerUtil.isEmailPrimary()) {//do them only if not empty
                        String cleanString="";
                        String deletedPrefix = prefix.substring(0,prefix.length()-1);
                        if(editable.toString().startsWith(deletedPrefix)) {
                            cleanString = editable.toString().replaceAll(Pattern.quote(deletedPrefix), "");
                        }else
                            cleanString = editable.toString().replaceAll(Pattern.quote(prefix), "");
                        cleanString = cleanString.replaceAll("-", "");
                        if(prefix.indexOf('+')!=-1)
                            cleanString = cleanString.replaceAll("\\+", "");
                        binding.secondary.setText(prefix + cleanString);
                        binding.secondary.setSelection(binding.secondary.getText().length());
                    }
                } catch (CustomException e) {
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * When email is not primary, the secondary field holds the email and is returned as is.
     * Otherwise a null field yields "". Every occurrence of the username prefix is removed, and
     * trimZero is applied when removeZeros is true. If fetching the prefix fails, the unstripped
     * value is used.
     */
    public String getSecondaryFieldWithoutPrefix(boolean removeZeros) {
        try {
            if (!userManagerUtil.isEmailPrimary())
                return secondaryField;
        } catch (CustomException e) {
            e.printStackTrace();
        }
        String out = secondaryField;
        if (secondaryField == null)
            return "";
            try {
                out = secondaryField.replaceAll(Pattern.quote(userManagerUtil.getUsernamePrefix(false)), "");
            } catch (CustomException e) {
                e.printStackTrace();
            }
        if (removeZeros) {
            out = Utils.trimZero(out);
        }
        return out;

    }




    /**
     * Passes the unsent model, the purpose, the primary username and otp=false to
     * VerifyOtpActivity. It then finishes this screen so Back does not return to the filled form.
     */
    public void startVerifyOtp(CreateUserModel data){
        Intent i = getIntent(VerifyOtpActivity.class);
        i.putExtra("USER_DATA",data);
        i.putExtra("otpPurpose", "VERIFY_REGISTERATION");
        i.putExtra("username",String.valueOf(primaryField));
        i.putExtra("otp",false);
        BaseActivity.startMyActivity(i,getContext());
        try {
            getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

}
