/*
 * Opens the forgot-password screen from the profile's login sheet and checks three outcomes
 * against the test server: a correct OTP sets the new password and logs in, a wrong OTP changes
 * nothing, and the form shows its own validation messages. openForgotPassword stores the profile
 * controller in a field so that the first test can return to that profile after the form finishes.
 * The form's fields are read by position: 1 is the OTP, 2 the new password and 3 its repeat.
 */
package teldevik.com.tap;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.ForgotChangePasswordActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Forgot password, from the login sheet's password step: the server texts an OTP (reset purpose),
 * the SMS receiver puts it into the form, and the new password is set with it and logs in.
 */
@Config(qualifiers = "w360dp-h760dp")
public class ForgotPasswordTest extends AccountTestBase {

    /**
     * Set by openForgotPassword in each test, so it always holds the profile screen of the current
     * test.
     */
    private ActivityController<ProfileActivity> profile;

    @Test
    public void theOtpSetsANewPasswordThatLogsIn() {
        ForgotChangePasswordActivity forgot = openForgotPassword();
        // The OTP the server issued for the number is exactly what the last SMS carried.
        assertEquals("Your Tap OTP is " + server.lastOtp(MOBILE), lastSmsText());

        // The same text arrives as an incoming SMS, and the app's receiver puts the OTP into the
        // form.
        receiveSms("+918040001234", lastSmsText());
        List<EditText> f = fields(forgot);
        assertEquals(server.lastOtp(MOBILE), f.get(1).getText().toString());
        f.get(2).setText("fresh456");
        f.get(3).setText("fresh456");
        tapButton(forgot, "Change password");
        settle();

        // The form finishes, the server stores the new password and a session exists for the user,
        // which together show the reset worked.
        assertTrue(forgot.isFinishing());
        assertEquals("fresh456", server.user(MOBILE).get("password").getAsString());
        assertEquals("Asha Rao", server.sessionUser(sessionToken()).get("fullName").getAsString());
        comeBackTo(profile);
        assertTrue(visibleTexts(profile.get()).contains("Asha Rao"));

        // Logging out and back in with the new password shows it works beyond the session the
        // reset created.
        logOut(profile.get());
        ActivityController<ProfileActivity> again = openProfileFromIcon();
        logIn(again.get(), MOBILE, "fresh456");
        assertEquals("Asha Rao", server.sessionUser(sessionToken()).get("fullName").getAsString());
    }

    @Test
    public void aWrongOtpLeavesThePasswordAsItWas() {
        ForgotChangePasswordActivity forgot = openForgotPassword();
        List<EditText> f = fields(forgot);

        // Picks an OTP that cannot be the real one, whatever the server issued.
        f.get(1).setText(server.lastOtp(MOBILE).equals("000000") ? "111111" : "000000");
        f.get(2).setText("fresh456");
        f.get(3).setText("fresh456");
        tapButton(forgot, "Change password");
        settle();

        assertFalse(forgot.isFinishing());
        assertEquals(PASSWORD, server.user(MOBILE).get("password").getAsString());
        // There is no session and no logged-in flag, so a failed reset does not log the user in.
        assertNull(server.sessionUser(sessionToken()));
        assertFalse(SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).isUserLoggedIn());
    }

    @Test
    public void emptyOrShortFieldsShowTheFormsOwnMessages() {
        ForgotChangePasswordActivity forgot = openForgotPassword();
        List<EditText> f = fields(forgot);

        tapButton(forgot, "Change password");
        settle();
        // With every field empty, the missing OTP is reported first.
        assertEquals("Please enter the OTP to proceed", error(f.get(1)));

        f.get(1).setText(server.lastOtp(MOBILE));
        f.get(2).setText("fresh");
        // These errors appear as the text is set, without tapping the button; "fresh" has five
        // characters, one short of the minimum in the message.
        assertEquals("Password should be atleast 6 characters long", error(f.get(2)));
        f.get(2).setText("fresh456");
        f.get(3).setText("fresh457");
        assertEquals("Passwords don't match", error(f.get(3)));
        tapButton(forgot, "Change password");
        settle();

        assertFalse(forgot.isFinishing());
        assertEquals(PASSWORD, server.user(MOBILE).get("password").getAsString());
    }

    /** Profile icon, the known mobile number in the login sheet, then its "Forgot password". */
    private ForgotChangePasswordActivity openForgotPassword() {
        profile = openProfileFromIcon();
        return next(profile.get(), () -> {
            List<EditText> sheetFields = viewsOf(loginSheet(profile.get()), EditText.class);
            sheetFields.get(0).setText(MOBILE);
            // Next after the mobile number moves the sheet to its password step, which offers
            // Forgot password.
            clickText(loginSheet(profile.get()), "Next");
            settle();
            clickText(loginSheet(profile.get()), "Forgot password");
        }, ForgotChangePasswordActivity.class).get();
    }
}
