/*
 * Drives a one-time-password screen: it asks the injected login manager to send a code for the
 * user name from the helper, either by SMS/email or by a voice call. After each successful send it
 * disables the resend controls for a 30-second countdown. Flags read from UserManagerUtil decide
 * which options the bound layout shows, and the setters notify data binding so the view refreshes.
 * The binding must be attached through setBinding or bindData before timer and enable updates take
 * effect, because those methods do nothing while it is null.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.os.CountDownTimer;
import android.view.View;

import javax.inject.Inject;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.orderonline.UserManagerUtil;
import teldevik.com.tap.orderonline.fragments.ForgotChangePasswordActivityFragment;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.requestmodel.SendOtpModel;

public class SendOtpPresenter extends BasePresentor {

    SendOtpView binding;
    /**
     * Purpose sent with each request. Analytics events fire only when it equals VERIFY, ignoring
     * case. It is public so a caller can switch it before sending.
     */
    public String reason = "RESET_PASS";
    public boolean showOtpOverCall = false, showOtpOverSmsEmail = true;
    BaseActivity activity;
    ForgotChangePasswordActivityFragment.ForgotPasswordHelper helper;
    @Inject
    LoginManager manager;
    boolean isRunning = false;
    UserManagerUtil userManagerUtil;
    /**
     * Channel of the next send: true means a voice call and false means SMS/email. It also selects
     * which timer text view the countdown writes to.
     */
    public boolean isOtpOverCall=false;

    public SendOtpPresenter(BaseActivity context, ForgotChangePasswordActivityFragment.ForgotPasswordHelper helper) {
        super(context);
        this.activity = context;
        this.helper = helper;
        userManagerUtil = UserManagerUtil.with(context);
        // Fills the @Inject manager field. This must happen before sendOtp is called, or manager
        // stays null.
        activity.getAppComponent().inject(this);

        try {
            setShowOtpOverCall(userManagerUtil.showOtpOnCall());
            // The SMS flag keeps its default of true when email is primary. If a lookup throws,
            // the remaining updates are skipped and later flags keep their defaults.
            if(!userManagerUtil.isEmailPrimary())
            setShowOtpOverSmsEmail(userManagerUtil.showOtpOnSms());
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    @Bindable
    public boolean isShowOtpOverCall() {
        return showOtpOverCall;
    }

    public void setShowOtpOverCall(boolean showOtpOverCall) {
        this.showOtpOverCall = showOtpOverCall;
        notifyPropertyChanged(BR.showOtpOverCall);
    }

    @Bindable
    public boolean isShowOtpOverSmsEmail() {
        return showOtpOverSmsEmail;
    }

    @Bindable
    public boolean isEmailPrimary() {
        try {
            return userManagerUtil.isEmailPrimary();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        // A failed lookup is treated as phone-primary.
        return false;
    }

    public void setShowOtpOverSmsEmail(boolean showOtpOverSmsEmail) {
        this.showOtpOverSmsEmail = showOtpOverSmsEmail;
        notifyPropertyChanged(BR.showOtpOverSmsEmail);
    }

    @Bindable
    public boolean isOtpOverCall() {
        return isOtpOverCall;
    }

    public void setOtpOverCall(boolean otpOverCall) {
        isOtpOverCall = otpOverCall;
        notifyPropertyChanged(BR.otpOverCall);
    }

    public void setRunning(boolean running) {
        isRunning = running;
        notifyPropertyChanged(BR.running);
    }

    public void setBinding(SendOtpView binding) {
        this.binding = binding;
        // Flushes pending binding changes now so the view shows the current flags right away.
        this.binding.executePendingBindings();
    }

    public void initTimer() {
        // The controls are disabled before the countdown starts and are re-enabled only in
        // onFinish.
        setEnabled(false);
        setRunning(true);
        // Counts down 30 seconds with a 1 ms tick interval. Each tick converts the remaining
        // milliseconds to whole seconds by integer division, e.g. 29500 becomes 29.
        new CountDownTimer(30000, 1) { // adjust the milli seconds here

            public void onTick(long millisUntilFinished) {
                setRunning(true);
                updateTimer(millisUntilFinished / 1000);
            }

            public void onFinish() {
                setRunning(false);
                setEnabled(true);
                // Clears both timer labels because updateTimer may have written to either one.
                binding.timer2.setText("");
                binding.timer1.setText("");
            }
        }.start();

    }

    public void sendOtp() {
        SendOtpModel model = new SendOtpModel();
        model.setOtpPurpose(reason);
        // The request targets the user name supplied by the helper, with reason as its purpose.
        model.setValue(helper.getUserName());

        try {
            activity.showLoader();
            manager.sendOtp(isOtpOverCall(), model, new ApiCallBack<Boolean, CustomException>() {
                @Override
                public void onSuccess(Boolean data) {

                    try {

                        if(reason.equalsIgnoreCase("VERIFY"))
                        LogEvent.with(getApplicationContext()).name("LT New User OTP for Register Success").submit();
                    } catch ( Exception e) {
                        e.printStackTrace();
                    }
                    activity.hideLoader();
                    // Only a successful send starts the resend cooldown; on error the controls are
                    // left as they are.
                    initTimer();
                }

                @Override
                public void onError(CustomException error) {

                    try {
                        if(reason.equalsIgnoreCase("VERIFY"))
                        LogEvent.with(getApplicationContext()).name("LT New User Registration Failed").submit();
                    } catch ( Exception e) {
                        e.printStackTrace();
                    }
                    activity.hideLoader();

                }
            });
        } catch (CustomException e) {
            // If the manager throws a CustomException synchronously, the loader is still hidden so
            // the screen does not stay blocked.
            e.printStackTrace();
            activity.hideLoader();
        }

    }

    public void updateTimer(long time) {

        if (binding != null) {
            if (!isOtpOverCall()) {
                // Seconds are appended without padding, so 29 shows as "00:29" and 5 as "00:5".
                // SMS/email sends write to timer2 and call sends write to timer1.
                binding.timer2.setText(String.valueOf("00:" + time));
            } else {
                binding.timer1.setText(String.valueOf("00:" + time));
            }
        }

    }

    public void setEnabled(boolean state) {
        if (binding != null) {
            binding.resendOtp.setEnabled(state);
            binding.otpOverCall.setEnabled(state);
            // Disabled controls are dimmed to half opacity.
            if (state) {
                binding.resendOtp.setAlpha(1.0f);
                binding.otpOverCall.setAlpha(1.0f);
            } else {
                binding.resendOtp.setAlpha(0.5f);
                binding.otpOverCall.setAlpha(0.5f);
            }
        }
    }

    public void sendOtpOverCall(View view) {

        try {
            LogEvent.with(getContext()).name("LT Clicked Resend OTP Call").submit();
        } catch ( Exception e) {
            e.printStackTrace();
        }

        // The flag is switched first so that both the request and the countdown label use the call
        // channel.
        setOtpOverCall(true);
        sendOtp();

    }

    public void resendOtp(View view) {
        try {
            LogEvent.with(getContext()).name("LT Clicked Resend OTP").submit();
        } catch ( Exception e) {
            e.printStackTrace();
        }
        try {
            // Falls back to a voice call only when the phone is primary and SMS is not offered. If
            // the lookup throws, the channel from the previous send is kept.
            if(userManagerUtil.isEmailPrimary() || isShowOtpOverSmsEmail())
                setOtpOverCall(false);
            else
                setOtpOverCall(true);

        } catch (CustomException e) {
            e.printStackTrace();
        }
        sendOtp();

    }

    @Bindable
    public String getResendText() {
        try {
            return userManagerUtil.isEmailPrimary() ? Utils.getString(getContext(),R.string.title_resend_email) : Utils.getString(getContext(),R.string.title_resend_sms);
        } catch (CustomException e) {
            e.printStackTrace();
            // Fixed English fallback label used when the primary-contact lookup fails.
            return "Resend SMS";
        }
    }

    @Bindable
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public int getLayout() {
        return R.layout.send_otp_view;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        this.binding = (SendOtpView) binding;
    }
}
