/*
 * Runs the OTP verification screen. The constructor reads the registration data and the return
 * activity from the launching intent, gets LoginManager injected, and registers itself with
 * OtpBroadCastReceiver so that a received OTP fills the otp field through onOtp. setBinding must
 * be called next: it hands the nested send-OTP view to a SendOtpPresenter, which handles resending
 * and the countdown. On continue, the typed OTP is checked and then sent in one of two ways. For
 * an existing user it is a plain verification that then opens the parent activity; for a new user
 * it is sent with the stored registration data, and the screen closes on success.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import javax.inject.Inject;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.OtpView;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.UserManagerUtil;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.fragments.ForgotChangePasswordActivityFragment;
import teldevik.com.tap.orderonline.fragments.VerifyOtpFragment;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserAndVerify;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserModel;
import teldevik.com.tap.orderonline.models.requestmodel.VerifyOTPDto;
import teldevik.com.tap.orderonline.models.requestmodel.VerifyOtpModel;
import teldevik.com.tap.orderonline.receivers.OtpBroadCastReceiver;

public class OtpVerifyPresentor extends BasePresentor implements OtpBroadCastReceiver.OtpHelper {
    @Inject
    LoginManager manager;
    /**
     * This value is what both requests send. validate checks the text in binding.otp instead, so
     * the two match only while setOtp keeps this field in step with the view.
     */
    public String otp;
    BaseActivity activity;
    VerifyOtpFragment.VerifyOtpFragmentHelper helper;
    UserManagerUtil userManagerUtil;
    OtpView binding;
    SendOtpPresenter sendOtpPresenter;
    public String username;
    public CreateUserModel registerationModel;

    /**
     * Defaults to HomeActivity when the intent has no "parent_activity" extra. startParentActivity
     * reads it after a successful verify.
     */
    public CustomRestApiHandler.ClassObjectWrapper parentClass = new CustomRestApiHandler.ClassObjectWrapper(HomeActivity.class);

    public OtpVerifyPresentor(VerifyOtpFragment.VerifyOtpFragmentHelper helper, BaseActivity context) {
        super(context);

        activity = context;
        this.helper = helper;
        userManagerUtil = UserManagerUtil.with(context);

        // The anonymous helper forwards getUserName to this screen's helper, so a resent OTP goes
        // to the same username that is being verified.
        sendOtpPresenter = new SendOtpPresenter(context, new ForgotChangePasswordActivityFragment.ForgotPasswordHelper() {
            @Override
            public String getUserName() {
                return helper.getUserName();
            }
        });
        if (context.getIntent().hasExtra("USER_DATA")) {
            registerationModel = context.getIntent().getParcelableExtra("USER_DATA");
        }

        if (context.getIntent().hasExtra("parent_activity")) {
            parentClass = context.getIntent().getParcelableExtra("parent_activity");
        }

        // Resends carry the same purpose that verify later sends as otpPurpose.
        sendOtpPresenter.reason = helper.getReason();

        // manager is null until this injection, so no path that calls verify or verifyAndRegister
        // may run before it.
        activity.getAppComponent().inject(this);
        setUsername(helper.getUserName());
        // After this, an OTP delivered to the receiver calls onOtp, which sets and publishes the
        // otp property.
        OtpBroadCastReceiver.registerHelper(this);
    }

    public void setBinding(OtpView binding) {
        this.binding = binding;
        // The cast requires sendOtpContainer in the OtpView layout to be bound to the SendOtpView
        // layout.
        SendOtpView sendOtpView = (SendOtpView) binding.sendOtpContainer;
        sendOtpPresenter.setBinding(sendOtpView);
        refreshUi();
        // An existing user gets an OTP requested right away (resendOtp with a null view). For a
        // new user only the countdown timer starts.
        if (helper.isUserExists())
            sendOtpPresenter.resendOtp(null);
        else
            sendOtpPresenter.initTimer();
    }

    /**
     * Dereferences binding, so it must only run after setBinding has stored it.
     */
    public void refreshUi() {
        binding.phoneNumber.setIconLeft(userManagerUtil.getPrimaryIcon());
        binding.phoneNumber.setHint(userManagerUtil.primaryFiledHint());
        // If getInputType throws CustomException, the field keeps its current input type while the
        // icon and hint are still applied.
        try {
            binding.phoneNumber.setInputType(userManagerUtil.getInputType(true));
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(BR.username);
    }

    public boolean validate() {
        boolean status = true;

        // Spaces count as empty: "  " trims to "" and sets the error. When binding is null the
        // check is skipped and the method returns true.
        if (binding != null && binding.otp.getText().toString().trim().isEmpty()) {
            status = false;
            binding.otp.setError("Please enter the OTP to proceed");
        }
        return status;
    }

    /**
     * CustomException from verify or verifyAndRegister only hides the loader, so a failure shows no
     * error on screen.
     */
    public void verifyOtp() {
        boolean validate = validate();
        try {
            if (validate) {
                if (helper.isUserExists())
                    verify();
                else
                    verifyAndRegister();
            }
        } catch (CustomException e) {
            activity.hideLoader();
        }
    }

    public void verifyAndRegister() throws CustomException {
        // Without a USER_DATA extra in the launching intent, nothing is sent and no loader is
        // shown.
        if (registerationModel != null) {
            CreateUserAndVerify createUserAndVerify = new CreateUserAndVerify();
            createUserAndVerify.setFullName(registerationModel.getFullName());
            createUserAndVerify.setPassword(registerationModel.getPassword());
            createUserAndVerify.setPrimaryEmail(registerationModel.getPrimaryEmail());
            createUserAndVerify.setPrimaryMobile(registerationModel.getPrimaryMobile());
            VerifyOTPDto verifyOTPDto = new VerifyOTPDto();
            verifyOTPDto.setOtp(otp);
            // The OTP is checked against the helper's current username, not against the mobile or
            // email in the registration model.
            verifyOTPDto.setValue(helper.getUserName());
            createUserAndVerify.setVerifyOTPDto(verifyOTPDto);
            activity.showLoader();

            manager.verifyAndRegister(createUserAndVerify, new ApiCallBack<LoyaltyUserResponse, CustomException>() {
                @Override
                public void onSuccess(LoyaltyUserResponse data) {
                    activity.hideLoader();
                    // A successful registration only closes this screen; parentClass is not used
                    // on this path.
                    activity.finish();
                }

                @Override
                public void onError(CustomException error) {
                    activity.hideLoader();
                    // Hands the failure and its status to CustomRestApiHandler for its standard
                    // handling.
                    new CustomRestApiHandler(activity).handleCustomException(error, error.getStatus());
                }
            });
        }
    }

    public void startParentActivity() {
        // When the parent is MenuActivity, this screen just finishes. For any other class it
        // starts that activity with FLAG_ACTIVITY_CLEAR_TOP, which reuses an existing instance and
        // clears the activities above it, then finishes this one.
        if (parentClass.getVclass() != MenuActivity.class) {
            Intent intent = new Intent(getApplicationContext(), parentClass.getVclass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                getActivity().startActivity(intent);
                getActivity().finish();
            } catch (CustomException e) {
                e.printStackTrace();
            }
        } else {
            try {

                getActivity().finish();

            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    public void verify() throws CustomException {
        VerifyOtpModel model = new VerifyOtpModel();
        model.setValue(helper.getUserName());
        model.setOtp(otp);
        // Uses the same reason that the constructor gave to sendOtpPresenter for resends.
        model.setOtpPurpose(helper.getReason());
        // Both callbacks hide this loader, whichever way the request ends.
        activity.showLoader();

        manager.verifyOtp(model, new ApiCallBack<LoyaltyUserResponse, CustomException>() {
            @Override
            public void onSuccess(LoyaltyUserResponse data) {
                activity.hideLoader();
                startParentActivity();
            }


            @Override
            public void onError(CustomException error) {
                activity.hideLoader();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_verify_otp;
    }

    @Bindable
    public String getOtp() {
        return otp;
    }

    /**
     * Notifying BR.otp pushes the value into bound views, including when onOtp fills it from a
     * received message.
     */
    public void setOtp(String otp) {
        this.otp = otp;
        notifyPropertyChanged(BR.otp);
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // The layout reads this presenter as otpModel and the resend presenter as sendOtpModel.
        // executePendingBindings applies both at once instead of on the next frame.
        binding.setVariable(BR.otpModel, this);
        binding.setVariable(BR.sendOtpModel, sendOtpPresenter);
        binding.executePendingBindings();
    }

    public void onResendOtpClicked(View view) {
        sendOtpPresenter.resendOtp(view);
    }

    public void onContinueClicked(View view) {
        MyLogger.debug("on register clicked");
        verifyOtp();
    }

    @Override
    public void onOtp(String otp) {
        setOtp(otp);
    }
}
