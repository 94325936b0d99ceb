/*
 * Runs the reset-password screen. It requests an OTP when the view is attached, accepts the code
 * whether typed or caught by the OTP broadcast receiver, checks the new password fields and
 * submits them with the code. setBinding fills the phone field, wires the send-OTP sub-presenter,
 * fires the first OTP request and attaches the watchers that run validate. onDoneClicked then
 * builds a RESET_PASS verification request and finishes the activity when the server accepts it.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import javax.inject.Inject;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.ForgotView;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.UserManagerUtil;
import teldevik.com.tap.orderonline.fragments.ForgotChangePasswordActivityFragment;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.VerifyOtpModel;
import teldevik.com.tap.orderonline.receivers.OtpBroadCastReceiver;

public class ForgotPasswordPresenter extends BasePresentor implements OtpBroadCastReceiver.OtpHelper {
    @Inject
    public LoginManager manager;
    ForgotView binding;
    public String otp;
    public String password;
    public String cpassword;
    public UserManagerUtil userManagerUtil;
    public MaterialEditText otpView;
    SendOtpPresenter sendOtpPresenter;
    BaseActivity activity;
    ForgotChangePasswordActivityFragment.ForgotPasswordHelper helper;
    public ForgotPasswordPresenter(BaseActivity context, ForgotChangePasswordActivityFragment.ForgotPasswordHelper helper) {
        super(context);
        // The app component fills the injected LoginManager, which onDoneClicked needs.
        context.getAppComponent().inject(this);
        this.activity = context;
        this.helper = helper;
        // The send-OTP sub-presenter shares the same helper and is bound to the layout next to
        // this presenter.
        sendOtpPresenter = new SendOtpPresenter(context,helper);
        userManagerUtil = UserManagerUtil.with(context);
        // Registering as the receiver's helper routes an intercepted OTP into onOtp and from there
        // into setOtp.
        OtpBroadCastReceiver.registerHelper(this);
    }

    public void refreshView(){
        if(binding != null) {
            // Hint, icon and input type follow whichever identifier UserManagerUtil treats as
            // primary. If getInputType throws a CustomException, the input type is left unchanged.
            binding.phoneNumber.setHint(userManagerUtil.primaryFiledHint());
            binding.phoneNumber.setIconLeft(userManagerUtil.getPrimaryIcon());
            try {
                binding.phoneNumber.setInputType(userManagerUtil.getInputType(true));
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    @Bindable
    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
        // Notifying BR.otp lets a code that arrives from the receiver appear in the bound field.
        notifyPropertyChanged(BR.otp);
    }

    @Bindable
    public boolean isEmailPrimary() {
        try {
            return userManagerUtil.isEmailPrimary();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        // Falls back to false when the lookup throws.
        return false;
    }

    public void setBinding(ForgotView view) {
        binding = view;
        binding.phoneNumber.setText(helper.getUserName());
        SendOtpView sendOtpView = (SendOtpView) binding.sendOtpContainer;
        sendOtpPresenter.setBinding(sendOtpView);
        // An OTP is requested as soon as the view is attached, with a null view argument.
        sendOtpPresenter.resendOtp(null);
        binding.password.addTextChangedListener(textWatcher);
        binding.confirmPassword.addTextChangedListener(textWatcher);
        refreshView();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_forgot_change_password;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.forgotPasswordModel, this);
        binding.setVariable(BR.sendOtpModel, sendOtpPresenter);
        // executePendingBindings applies both variables immediately instead of waiting for the
        // next frame.
        binding.executePendingBindings();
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
            validate();
        }
    };

    public boolean validate() {
        if(binding !=null) {
            // Checks run in a fixed order and stop at the first failure, so only one error shows
            // at a time. An empty confirm field fails without any message. Example: a password
            // shorter than Constants.PASSWORD_MINIMUM_LENGTH fails with the length error even if
            // the confirm field matches it.
            if (Utils.checkNullOrEmpty(binding.otp.getText().toString())) {
                binding.otp.setError("Please enter the OTP to proceed");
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
                return false;
            }
            if (!binding.password.getText().toString().contentEquals(binding.confirmPassword.getText().toString())) {
                binding.confirmPassword.setError("Passwords don't match");
                return false;
            }
            // All three errors are cleared only when every check passes. Without a binding,
            // validate returns true.
            binding.otp.setError(null);
            binding.password.setError(null);
            binding.confirmPassword.setError(null);
        }
        return true;
    }

    public void onDoneClicked(View view){
        if(validate()) {
            activity.showLoader();
            VerifyOtpModel model = new VerifyOtpModel();
            // The request takes otp and password from this presenter's fields, not from the view
            // text that validate checked.
            model.setOtp(otp);
            model.setOtpPurpose("RESET_PASS");
            model.setValue(helper.getUserName());
            model.setPassword(password);
            // With no user name the screen closes without sending a request.
            if(Utils.checkNullOrEmpty(helper.getUserName())){
                try {
                    getActivity().finish();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }else {
                try {
                    manager.verifyOtpChangePassword(model, new ApiCallBack<LoyaltyUserResponse, CustomException>() {
                        @Override
                        public void onSuccess(LoyaltyUserResponse data) {
                            try {
                                LogEvent.with(getContext()).
                                        name("LT Forgot Password Success").
                                        submit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            activity.hideLoader();
                            activity.finish();
                        }

                        @Override
                        public void onError(CustomException error) {
                            activity.hideLoader();
                        }
                    });
                } catch (CustomException e) {
                    // A CustomException thrown while starting the request logs a failure event and
                    // hides the loader.
                    try {
                        LogEvent.with(getContext()).
                                name("LT Forgot Password Failed").
                                submit();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                    activity.hideLoader();
                }
            }
        }
    }

    @Override
    public void onOtp(String otp) {
        setOtp(otp);
    }
}
