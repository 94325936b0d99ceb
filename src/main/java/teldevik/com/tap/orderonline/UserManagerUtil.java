/*
 * Answers, for one activity, which input field holds the email and which the mobile number, and
 * checks the values typed into them. Every answer is read fresh from the activity's preferences
 * through the ActivityContainer; nothing is cached, so a configuration stored later is seen by the
 * next call. Methods that declare CustomException pass on a lost activity. The hint, icon and
 * OTP-channel methods log that case instead and fall back to mobile-primary, no-OTP answers.
 * verify sets or clears the field's error as it checks.
 */
package teldevik.com.tap.orderonline;

import android.text.InputType;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.home.models.appconfiguration.ConfigurationsFlags;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

/**
 * Which identity a user logs in with. The brand's configuration (emailPrimary) makes either the
 * email or the mobile number the primary field (the user name) and the other the secondary one;
 * the OTP flags say how codes may be sent. Without cached configurations the mobile number is
 * primary and no OTP channel flag is set.
 */
public class UserManagerUtil {

    /**
     * The primary field shows one of these two hints and the secondary field shows the other.
     */
    private static final String HINT_MOBILE = "Mobile Number";
    private static final String HINT_EMAIL = "Email";

    /**
     * Every lookup goes through this container, so an instance is usable only while its activity
     * is.
     */
    private final ActivityContainer container;

    private UserManagerUtil(BaseActivity activity) {
        container = new ActivityContainer(activity);
    }

    /**
     * Creates a new instance on every call; each one only wraps the activity.
     */
    public static UserManagerUtil with(BaseActivity activity) {
        return new UserManagerUtil(activity);
    }

    /**
     * Throws when the activity is gone; returns null when no configuration is cached.
     */
    private ConfigurationsFlags getFlags() throws CustomException {
        return container.getActivity().getSharedPreferenceUtil().getFlags();
    }

    public boolean isEmailPrimary() throws CustomException {
        ConfigurationsFlags flags = getFlags();
        // A missing configuration reads as mobile primary.
        return flags != null && flags.isEmailPrimary();
    }

    /**
     * For the callers that cannot handle the exception: a lost activity counts as mobile primary.
     */
    private boolean isEmailPrimaryOrDefault() {
        try {
            return isEmailPrimary();
        } catch (CustomException e) {
            MyLogger.error(e.getMessage());
        }
        return false;
    }

    /**
     * Whether the primary (true) or secondary (false) field holds the email address.
     */
    private boolean isEmailField(boolean primary) throws CustomException {
        // Example: with email primary, isEmailField(true) is true == true, the email field, and
        // isEmailField(false) is false == true, the mobile field. With mobile primary, both
        // answers flip.
        return primary == isEmailPrimary();
    }

    /**
     * The user name of the logged-in user: the email when email is primary, else the mobile
     * number as the server returned it.
     */
    public String getLoggedInUserPrimaryUsername() throws CustomException {
        // Read from the stored login; null means no user was stored.
        UserVerifiedModel user = container.getActivity().getSharedPreferenceUtil().getUserData();
        if (user == null) {
            throw new CustomException("User not logged In");
        }
        // Picks the same field that the primary hint and icon describe.
        return isEmailPrimary() ? user.getUserEmail() : user.getUserMobile();
    }

    /**
     * The OTP "type" of the requests: how the server reads the value it is sent.
     */
    public String getOTPType() throws CustomException {
        // Depends only on which field is primary, so a mobile-primary brand always sends the
        // default type.
        return isEmailPrimary() ? Constants.OTP_TYPE_EMAIL_VALUE : Constants.OTP_TYPE_DEFAULT_VALUE;
    }

    public String primaryFiledHint() {
        // A lost activity gives the mobile hint instead of an exception.
        return isEmailPrimaryOrDefault() ? HINT_EMAIL : HINT_MOBILE;
    }

    public String secondaryFiledHint() {
        return isEmailPrimaryOrDefault() ? HINT_MOBILE : HINT_EMAIL;
    }

    public int getPrimaryIcon() {
        // Platform drawables: the mail icon marks the email field and the call icon marks the
        // mobile one.
        return isEmailPrimaryOrDefault() ? android.R.drawable.sym_action_email : android.R.drawable.sym_action_call;
    }

    public int getSecondaryIcon() {
        return isEmailPrimaryOrDefault() ? android.R.drawable.sym_action_call : android.R.drawable.sym_action_email;
    }

    /**
     * Email fields get text input with the email-address variation; mobile fields get the phone
     * pad.
     */
    public int getInputType(boolean primary) throws CustomException {
        if (isEmailField(primary)) {
            return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        }
        return InputType.TYPE_CLASS_PHONE;
    }

    /**
     * Checks the primary field's value (without the country prefix) and shows the error on the
     * field; a valid value clears it.
     */
    public boolean verifyPrimary(String value, MaterialEditText field) throws CustomException {
        return verify(value, field, isEmailField(true));
    }

    public boolean verifySecondary(String value, MaterialEditText field) throws CustomException {
        return verify(value, field, isEmailField(false));
    }

    /**
     * Emails must match the platform email pattern; mobile numbers the configured phoneRegex, or
     * the default pattern when none is configured.
     */
    private boolean verify(String value, MaterialEditText field, boolean email) throws CustomException {
        // The empty check comes before the pattern, so a blank field shows the "empty" error
        // rather than "invalid".
        if (email) {
            if (Utils.checkNullOrEmpty(value)) {
                field.setError(Constants.ERROR.ERROR_EMPTY_EMAIL);
                return false;
            }
            // The value is trimmed before matching, so surrounding spaces pass; matches requires
            // the whole trimmed string to fit the pattern.
            if (!value.trim().matches(Constants.DEFAULT_EMAIL_REGEX)) {
                field.setError(Constants.ERROR.ERROR_INVALID_EMAIL);
                return false;
            }
        } else {
            if (Utils.checkNullOrEmpty(value)) {
                field.setError(Constants.ERROR.ERROR_EMPTY_PHONE_NUMBER);
                return false;
            }
            String regex = Constants.DEFAULT_PHONE_REGEX;
            // The configured pattern is read at each check, so a newer configuration applies at
            // once.
            Configurations configurations = container.getActivity().getSharedPreferenceUtil().getConfigurations();
            // An empty phoneRegex counts as none, so the check falls back to DEFAULT_PHONE_REGEX.
            if (configurations != null && !Utils.checkNullOrEmpty(configurations.getPhoneRegex())) {
                regex = configurations.getPhoneRegex();
            }
            if (!value.trim().matches(regex)) {
                field.setError(Constants.ERROR.ERROR_INVALID_PHONE_NUMBER);
                return false;
            }
        }
        // Reached only when every check has passed; this clears any error left from an earlier
        // attempt.
        field.setError(null);
        return true;
    }

    /**
     * The country prefix typed in front of a mobile number field ("" for the email field).
     */
    public String getUsernamePrefix(boolean primary) throws CustomException {
        if (isEmailField(primary)) {
            return "";
        }
        // Utils.getPrefix supplies the prefix from the activity.
        return Utils.getPrefix(container.getActivity());
    }

    public boolean showOtpOnCall() {
        try {
            // No configuration, or a lost activity, means the call option is not offered.
            ConfigurationsFlags flags = getFlags();
            return flags != null && flags.isOtpOnCall();
        } catch (CustomException e) {
            MyLogger.error(e.getMessage());
        }
        return false;
    }

    public boolean showOtpOnSms() {
        try {
            // Same fallback as the call option: no configuration or no activity means no SMS
            // option.
            ConfigurationsFlags flags = getFlags();
            return flags != null && flags.isOtpOnSms();
        } catch (CustomException e) {
            MyLogger.error(e.getMessage());
        }
        return false;
    }
}
