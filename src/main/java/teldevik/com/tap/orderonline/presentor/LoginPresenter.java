/*
 * Runs a login bottom sheet. It binds itself to the login layout, reads a username and password,
 * and moves the user through a check that the account exists, then either a password login or a
 * hand-off to registration, OTP verification or password reset. show registers event-bus callbacks
 * for resume, loader and refresh events; onClose and the "bottomActionBar:close" event remove them
 * through unregister. The bindable registeredUser flag switches the sheet between the username
 * step and the password step, and editing the number returns it to the username step. A
 * forgot-password alert dialog is built in the constructor, and this presenter also handles that
 * dialog's button clicks and the SMS permission result.
 */
package teldevik.com.tap.orderonline.presentor;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import java.util.regex.Pattern;

import javax.inject.Inject;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.ForgotPasswordView;
import teldevik.com.tap.LoginView;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.BottomSheetWithActionBarPresentor;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.EventListener;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.PermissionCallback;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.UserManagerUtil;
import teldevik.com.tap.orderonline.activities.ForgotChangePasswordActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.activities.RegisterActivity;
import teldevik.com.tap.orderonline.activities.VerifyOtpActivity;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.LoginRequestModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserExistsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

public class LoginPresenter extends BottomSheetWithActionBarPresentor implements DialogInterface.OnClickListener, PermissionCallback {
    private static final String TAG = LoginPresenter.class.toString();
    /**
     * Static, so it is shared across every instance. checkUserExists sets it to the username with
     * the prefix stripped and zeros trimmed, and it is written before the request is sent, so it
     * keeps that value even when the request fails.
     */
    public static String lastUsername = "";
    @Inject
    public LoginManager manager;
    LoginView binding;
    /**
     * False means the sheet is on the username step. Only a successful existence check sets it to
     * true, and only then does onLoginClicked validate the password and log in.
     */
    boolean isRegisteredUser = false;
    /**
     * username and password are read by the login methods. Within this class, only
     * getUsernameWithOutPrefix assigns username, when it writes back the stripped value; nothing
     * here assigns password.
     */
    public String username;
    public String password;
    private LoginChangeListener loginChangeListener;
    /**
     * Detect the done click of Virtual keyboard
     */
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            boolean result = false;
            // Only the Done action is consumed and starts login; every other action returns false,
            // so the keyboard's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onLoginClicked(textView);
                result = true;
            }
            return result;
        }
    };
    BaseActivity activity;
    public UserManagerUtil userManagerUtil;

    // Forgot Password dialog
    ForgotPasswordPresentor forgotPresentor;
    ForgotPasswordView forgotPasswordBinding;
    CustomAlertDialogBuilder dialogBuilder;

    EventListener listener;


    public LoginPresenter(BaseActivity context, CustomAlertDialogBuilder builder) {
        super(context);
        this.activity = context;
        // Injection must come first, because manager is null until the app component fills it in.
        activity.getAppComponent().inject(this);

        // Registers this presenter on the activity so that permission results reach
        // onRequestPermissionsResult.
        activity.setPermissionCallback(this);

        forgotPresentor = new ForgotPasswordPresentor(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and without attaching, because the alert dialog builder hosts
        // the view through setView in initForgotPassword.
        forgotPasswordBinding = DataBindingUtil.inflate(inflater, forgotPresentor.getLayout(), null, false);
        dialogBuilder = builder;
        initForgotPassword();
        userManagerUtil = UserManagerUtil.with(activity);
        listener = EventListener.getInstance(context);
    }

    @Override
    public void show(BottomSheetDialogFragment fragment, BaseActivity activity) {
        // Guards against showing twice: an already visible sheet is left alone, so the event
        // callbacks are not registered a second time.
        if (!isLoginPresenterShowing()) {
            super.show(fragment, activity);
            Utils.requestSMSPermissions(activity);
            // Rebuilt for the activity passed in here, which can differ from the one given to the
            // constructor.
            userManagerUtil = UserManagerUtil.with(activity);
            try {
                LogEvent.with(activity).name("LT Open Signin").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            registerListeners();
        }
    }

    public void setLoginChangeListener(LoginChangeListener loginChangeListener) {
        this.loginChangeListener = loginChangeListener;
    }

    public void registerListeners() {
        try {
            listener.on("activity:resume", new EventListener.EventCallback() {
                @Override
                public void onEvent(String event) {
                    // When the activity resumes with a user already logged in, a visible sheet is
                    // dismissed instead of refreshed. Otherwise refresh clears both fields and
                    // returns to the username step.
                    if(activity != null && activity.getSharedPreferenceUtil().isUserLoggedIn()){

                        if(isLoginPresenterShowing()){
                            dismiss();
                        }
                        return;
                    }
                    if(isLoginPresenterShowing()){
                        refresh();
                    }
                }
            }).on("login:showLoader", new EventListener.EventCallback() {
                @Override
                public void onEvent(String event) {
                    if(isLoginPresenterShowing()) {
                        showLoader(true);
                    }
                }
            }).on("login:hideLoader", new EventListener.EventCallback() {
                @Override
                public void onEvent(String event) {
                    if(isLoginPresenterShowing()) {
                        showLoader(false);
                    }
                }
            }).on("login:refresh", new EventListener.EventCallback() {
                @Override
                public void onEvent(String event) {
                    if(isLoginPresenterShowing()) {
                        refresh();
                    }
                }
            }).on("bottomActionBar:close", new EventListener.EventCallback() {
                @Override
                public void onEvent(String event) {
                    // Closing the action bar removes these callbacks, so they stop firing after
                    // the sheet goes away.
                    unregister();
                }
            });
        }catch (CustomException e){
            e.printStackTrace();
        }

    }

    public void unregister(){
        if(listener != null) {
            try {
                // Exceptions from off() are only printed and never reach the caller.
                listener.off();
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isLoginPresenterShowing(){
        // True only when the fragment is a BottomSheetWithActionBar whose isShowing flag is set.
        // Every event callback checks this before touching the views.
        return fragment != null && fragment instanceof BottomSheetWithActionBar && ((BottomSheetWithActionBar) fragment).isShowing;
    }
    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // Exposes this presenter to the layout as userModel, so the layout can read the
        // registeredUser property and the fields.
        binding.setVariable(BR.userModel, this);
        this.binding = (LoginView) binding;
        this.binding.password.setOnEditorActionListener(editorActionListener);
        this.binding.phoneNumber.setOnEditorActionListener(editorActionListener);
        refresh();
    }

    public void refresh(){
        if(binding != null){
            try {
                // Icon, input type and hint come from userManagerUtil, so the primary field can be
                // set up for a phone number or for an email. If any call throws, the later steps,
                // including clearing the fields and resetting the step, are skipped.
                binding.phoneNumber.setIconLeft(userManagerUtil.getPrimaryIcon());
                binding.phoneNumber.setInputType(userManagerUtil.getInputType(true));
                binding.phoneNumber.setHint(userManagerUtil.primaryFiledHint());
                binding.phoneNumber.setText("");
                binding.password.setText("");
                setRegisteredUser(false);
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    public void setRegisteredUser(boolean registeredUser) {
        this.isRegisteredUser = registeredUser;
        // Notifies the binding so that any view bound to registeredUser updates when the step
        // changes.
        notifyPropertyChanged(BR.registeredUser);
    }

    /**
     * Unlike refresh, this clears only the username field and leaves the password text in place.
     */
    public void reset(){
        if(binding != null){
            binding.phoneNumber.setText("");
        }
        setRegisteredUser(false);
    }
    @Bindable
    public boolean getRegisteredUser() {
        return isRegisteredUser;
    }

    @Override
    public void onClose() {
        // The listener is told about the close before the event callbacks are removed.
        if (loginChangeListener != null)
            loginChangeListener.onClose();
        unregister();
    }

    @Override
    public String getTitle() {
        return "Login";
    }

    public void onLoginClicked(View view) {
        MyLogger.debug("clicked");
        MyLogger.debug("User name " + getUsernameWithOutPrefix(false));
        // The password is written to the log only as null or a mask, never as its value.
        MyLogger.debug("Password " + (password == null ? "null" : "***"));

        // The username is checked here without zero trimming, while the server calls below use the
        // trimmed form.
        if (validateUserName(getUsernameWithOutPrefix(false))) {
            //Check User is Registered or Not
            if (!getRegisteredUser()) {
                checkUserExists();
            } else {
                if (validatePassword(password)) {
                    loginUser();

                }
            }
        }
    }

    public void checkUserExists() {
        showLoader(true);
        lastUsername = getUsernameWithOutPrefix(true);
        try {
            manager.checkUserExists(
                    getUsernameWithOutPrefix(true),
                    new ApiCallBack<UserExistsResponseModel, CustomException>() {
                        @Override
                        public void onSuccess(UserExistsResponseModel data) {
                            // A true status moves the sheet to the password step; false sends the
                            // user to registration, which also dismisses the sheet. The loader is
                            // hidden in both cases.
                            if(data.isStatus()) {
                                setRegisteredUser(true);
                            }else{
                                registerUser();
                            }
                            showLoader(false);
                        }

                        @Override
                        public void onError(CustomException error) {
                            // Errors only hide the loader; nothing is shown to the user and the
                            // step stays unchanged.
                            showLoader(false);
                        }
                    });
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
    }

    public void registerUser() {
        Intent intent = getIntent(RegisterActivity.class);
        intent.putExtra("username", getUsernameWithOutPrefix(true) + "");
        BaseActivity.startMyActivity(intent, getContext());
        // Dismissed after starting RegisterActivity, so the sheet is not left behind it.
        dismiss();
    }

    public void loginUser() {
        showLoader(true);
        LoginRequestModel model = new LoginRequestModel();
        // Only a checksum of the password and the stripped, zero-trimmed username goes into the
        // request; the raw password is never placed in the model.
        model.setUserChecksum(Utils.generatePasswordChecksum(password, getUsernameWithOutPrefix(true)));
        model.setUserName(getUsernameWithOutPrefix(true));
        try {
            manager.loginUser(model, new ApiCallBack<LoyaltyUserResponse, CustomException>() {
                @Override
                public void onSuccess(LoyaltyUserResponse response) {
                    UserVerifiedModel data = response.getUserVerifiedModel();
                    showLoader(false);
                    // Crashlytics identity, the logged-in flag and the analytics event are set
                    // only when a listener is attached. The sheet is dismissed either way.
                    if (loginChangeListener != null) {
                        loginChangeListener.onUserLoggedIn(data);
                        try {
                            Crashlytics.setUserIdentifier(data.getBrandUserId()+"");
                            Crashlytics.setUserEmail(data.getUserEmail()+"");
                            Crashlytics.setUserName(data.getUserFullName()+"");
                            MenuActivity.isUserLoggedIn = true;
                            LogEvent.with(getContext()).name("LT User login").data("id",data.getBrandUserId().toString()).data("name",data.getUserFullName()).data("email",data.getUserEmail()).data("phone number",data.getUserMobile()).logLogin(response).submit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dismiss();
                }

                @Override
                public void onError(CustomException exception) {
                    showLoader(false);
                    // If the exception or any link of its error chain down to the developer code
                    // is null, the method returns without showing anything.
                    if (exception == null || exception.getError() == null || exception.getError().error == null || exception.getError().error.getDeveloperCode() == null) return;
                    // Two developer codes are handled: LOGIN104 puts an error on the password
                    // field, and LOGIN105 opens OTP verification with sending turned on and the
                    // reason "VERIFY". Any other code is ignored.
                    if (exception.getError().error.getDeveloperCode().contentEquals("LOGIN104")) {
                        if(binding != null){
                            binding.password.setError("Invalid Password");
                        }
                    } else if (exception.getError().error.getDeveloperCode().contentEquals("LOGIN105")) {
                        startVerifyOtp(true, "VERIFY");
                    }
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
    }
    /**
     * Passes the purpose, the stripped username and whether to send an OTP as extras to
     * VerifyOtpActivity. The sheet is not dismissed here.
     */
    public void startVerifyOtp(boolean sendOtp, String reason) {
        Intent intent = getIntent(VerifyOtpActivity.class);
        intent.putExtra("otpPurpose", reason);
        intent.putExtra("username", getUsernameWithOutPrefix(true)+"");
        intent.putExtra("otp", sendOtp);
        BaseActivity.startMyActivity(intent, getContext());
    }

    public boolean validateUserName(String firstName) {
        boolean emptyCheck = true;
        try {
            // verifyPrimary gets the field, so it can set its own error on it. If it throws,
            // emptyCheck stays true and the name counts as valid.
            emptyCheck = userManagerUtil.verifyPrimary(firstName, binding.phoneNumber);
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return emptyCheck;
    }

    public boolean validatePassword(String password) {
        boolean emptyCheck = true;
        // Fails only for a null or blank password, and sets an error on both the container and the
        // field.
        if (password == null || password.trim().isEmpty()) {
            binding.passwordContainer.setErrorEnabled(true);
            binding.password.setError("Please enter Password");
            emptyCheck = false;
        } else if (password.length() < Constants.PASSWORD_MINIMUM_LENGTH) {
        }
        return emptyCheck;
    }

    public void initForgotPassword() {
        dialogBuilder.setTitle(getContext().getString(R.string.title_forgot_password));
        dialogBuilder.setView(forgotPasswordBinding.getRoot());
        // All three buttons send their clicks to this presenter's onClick, which tells them apart
        // by the which value.
        dialogBuilder.setPositiveButton(R.string.action_next, this);
        dialogBuilder.setNegativeButton(R.string.action_cancel, this);
        dialogBuilder.setNeutralButton(R.string.action_resend, this);
        forgotPasswordBinding.setForgotPasswordModel(forgotPresentor);
        // Back presses do not cancel the dialog, but a touch outside it does.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setCanceledOnTouchOutside(true);
    }


    public String getUsernameWithOutPrefix(boolean removeZeros){
        if(username == null){
            return "";
        }
        // Removes every occurrence of the prefix, with the prefix quoted so characters such as "+"
        // are matched literally, and writes the result back into username. For example, with
        // prefix "+1" and username "+10123", username becomes "0123". When removeZeros is set and
        // the primary field is not email, that value is then passed to Utils.trimZero.
        username = username.replaceAll(Pattern.quote(Utils.getPrefix(activity)), "");
        try {
            return  ((removeZeros && !userManagerUtil.isEmailPrimary())?Utils.trimZero(username):username);
        } catch (CustomException e) {
            e.printStackTrace();
        }
        // Reached only when isEmailPrimary throws; the prefix-stripped name is returned without
        // trimming.
        return username;
    }

    public TextWatcher getMobileNumberWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit made during the password step clears the password and goes back to the
                // username step, so a changed number is checked again before login.
                if (getRegisteredUser()) {
                    //revert the registered user step
                    binding.password.setText("");
                    setRegisteredUser(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String prefix = Utils.getPrefix(activity);
                try {
                    // For a non-email primary field, non-empty text that does not start with the
                    // prefix has the prefix put back. For example, with prefix "+1": typing "5"
                    // gives "5" after cleaning and becomes "+15"; deleting the "1" leaves "+",
                    // which matches deletedPrefix, cleans to "" and becomes "+1". The new text
                    // starts with the prefix, so the watcher's second run does nothing.
                    if (!s.toString().isEmpty() && !s.toString().startsWith(prefix) && !userManagerUtil.isEmailPrimary()) {
                        String cleanString;
                        // deletedPrefix is the prefix minus its last character, which is what
                        // remains when a backspace takes one character out of the prefix.
                        String deletedPrefix = prefix.substring(0, prefix.length() - 1);

                        if (s.toString().startsWith(deletedPrefix))
                            cleanString = s.toString().replaceAll(Pattern.quote(deletedPrefix), "");
                        else
                            cleanString = s.toString().replaceAll(Pattern.quote(prefix), "");

                        cleanString = cleanString.replaceAll("-", "");

                        // Stray plus signs are removed only when the prefix itself contains one,
                        // so the rebuilt text keeps a single plus at the front.
                        if (prefix.indexOf('+') != -1) {
                            cleanString = cleanString.replaceAll("\\+", "");
                        }
                        binding.phoneNumber.setText(prefix + cleanString);
                        // Moves the cursor to the end, because setText would otherwise leave it at
                        // the start.
                        binding.phoneNumber.setSelection(binding.phoneNumber.getText().length());
                    }
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public void onForgotPasswordClicked(View view) {
        MyLogger.debug("clicked");
        // A failure to log the event is printed and does not block opening the reset screen.
        try {
            LogEvent.with(getContext())
                    .name("LT Clicked Forgot Password")
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = getIntent(ForgotChangePasswordActivity.class);
        // Passes the stripped, zero-trimmed username so the reset screen can start with it.
        intent.putExtra("username", getUsernameWithOutPrefix(true) + "");
        BaseActivity.startMyActivity(intent, getContext());
    }

    /**
     * Casts to the support AlertDialog so the hidden Resend (neutral) button can be made visible.
     */
    public void showResendButton(DialogInterface dialogInterface) {
        ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // The first Next press reveals the OTP field and the Resend button; a later press
            // opens ForgotChangePasswordActivity with no extras. Cancel hides the OTP field again
            // before dismissing, so the next opening starts at the first step. Resend does nothing
            // here.
            case DialogInterface.BUTTON_POSITIVE:
                if (!forgotPresentor.isShowOtpField()) {
                    forgotPresentor.setShowOtpField(true);
                    showResendButton(dialogInterface);
                }else{
                    BaseActivity.startMyActivity(getIntent(ForgotChangePasswordActivity.class), getContext());
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                forgotPresentor.setShowOtpField(false);
                dialogInterface.dismiss();
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                break;
        }
    }

    /**
     * Implemented by the host. onUserLoggedIn receives the verified user after a successful login,
     * and onClose is called when the sheet closes.
     */
    public interface LoginChangeListener {
        void onUserLoggedIn(UserVerifiedModel data);

        void onClose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only results for request code 104 are handled, and only when the first permission was
        // not granted.
        if (requestCode == 104) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // The alert appears only when Android says a rationale should be shown and the
                // sheet's fragment still exists to supply a context. Its positive action asks for
                // the SMS permission again, and its negative action does nothing.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_SMS)) {
                    if(fragment != null){
                        Utils.showAlert(fragment.getContext(), "Denied Access",
                                "SMS read permission required to verify OTP automatically. Please give access to the app from Settings.",
                                "Settings", new ConfirmAlertCallback() {
                                    @Override
                                    public void onPositiveButtonClicked() {
                                        Utils.requestSMSPermissions(activity);
                                    }

                                    @Override
                                    public void onNegativeButtonClicked() {

                                    }
                                });
                    }
                }
            }
        }
    }
}
