/*
 * Binds itself to the forgot_password layout as forgotPasswordModel, and the layout reads
 * isShowOtpField through data binding to decide which field is visible.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;

/**
 * Model of the forgot-password dialog that LoginPresenter builds (forgot_password): the user name
 * field first, then the OTP field once showOtpField is set.
 */
public class ForgotPasswordPresentor extends BasePresentor {

    /**
     * Public, so writing it directly skips the change notification; a dialog already on screen
     * only updates through setShowOtpField.
     */
    public boolean showOtpField = false;

    public ForgotPasswordPresentor(BaseActivity context) {
        super(context);
    }

    @Bindable
    public boolean isShowOtpField() {
        return showOtpField;
    }

    /**
     * Notifying BR.showOtpField makes the bound layout read isShowOtpField again, so the OTP field
     * shows or hides without rebinding.
     */
    public void setShowOtpField(boolean showOtpField) {
        this.showOtpField = showOtpField;
        notifyPropertyChanged(BR.showOtpField);
    }

    @Override
    public int getLayout() {
        return R.layout.forgot_password;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.forgotPasswordModel, this);
    }
}
