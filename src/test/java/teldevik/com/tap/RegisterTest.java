/*
 * Covers sign-up from the login sheet of a ProfileActivity opened from the profile icon.
 * openRegister types a number the server lacks, so the app starts RegisterActivity, and
 * fillAndRegister fills its fields and taps Register. With verification on, the server logs an SMS
 * whose text the test passes to receiveSms. The OTP screen's field fills from it, and Verify
 * creates the account. The profile controller is kept between calls, and results are read from the
 * server's users, sessions and SMS log and from the logged-in flag.
 */
package teldevik.com.tap;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.RegisterActivity;
import teldevik.com.tap.orderonline.activities.VerifyOtpActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Sign-up: a mobile number the server does not know, typed in the login sheet, opens the register
 * form; with verification on, the server texts an OTP that the SMS receiver puts into the OTP
 * screen, and verifying it creates the account and logs it in.
 */
@Config(qualifiers = "w360dp-h760dp")
public class RegisterTest extends AccountTestBase {

    /**
     * The seeded server holds no user for this mobile number, so Next in the login sheet leads to
     * registration.
     */
    private static final String NEW_MOBILE = "9000012345";

    private ActivityController<ProfileActivity> profile;

    @Test
    public void newUserRegistersVerifiesTheSmsOtpAndLandsLoggedIn() {
        RegisterActivity register = openRegister();
        // The register form arrives with the typed number in field 0; fields 1 to 4 take the name,
        // email, password and confirmation.
        assertEquals(NEW_MOBILE, fields(register).get(0).getText().toString());

        VerifyOtpActivity verify = next(register,
                () -> fillAndRegister(register, "Meera Iyer", "meera@example.com", "meera123", "meera123"),
                VerifyOtpActivity.class).get();
        assertTrue(register.isFinishing());
        // Registering only starts verification: no user exists until the OTP is accepted.
        assertNull("no account before the OTP is verified", server.user(NEW_MOBILE));

        receiveSms("+918040001234", lastSmsText());
        // The SMS receiver copies the server's last OTP into the OTP screen's second field.
        assertEquals(server.lastOtp(NEW_MOBILE), fields(verify).get(1).getText().toString());
        tapButton(verify, "Verify");
        settle();

        assertTrue(verify.isFinishing());
        assertEquals("meera@example.com", server.user(NEW_MOBILE).get("primaryEmail").getAsString());
        assertEquals("Meera Iyer", server.sessionUser(sessionToken()).get("fullName").getAsString());
        // The profile closed with the login sheet; back home, the profile icon shows the new user.
        assertTrue(profile.get().isFinishing());
        ActivityController<ProfileActivity> again = openProfileFromIcon();
        assertTrue(visibleTexts(again.get()).toString(), visibleTexts(again.get()).contains("Meera Iyer"));
        logOutAndLogInAgain(again, "meera123");
    }

    @Test
    public void withoutVerificationTheNewUserIsLoggedInAtOnce() throws Exception {
        // With verificationEnabled off in the config, Register creates the user and logs it in
        // without sending any SMS.
        restartServer(seed -> seed.getAsJsonObject("config").addProperty("verificationEnabled", false));
        RegisterActivity register = openRegister();

        fillAndRegister(register, "Meera Iyer", "meera@example.com", "meera123", "meera123");

        assertTrue(register.isFinishing());
        assertTrue(server.smsLog().isEmpty());
        assertEquals("Meera Iyer", server.sessionUser(sessionToken()).get("fullName").getAsString());
        assertTrue(SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).isUserLoggedIn());
    }

    @Test
    public void anExistingUserIsNotRegisteredAgain() {
        // A known mobile number goes to the password step, not to the register form.
        profile = openProfileFromIcon();
        List<EditText> sheetFields = viewsOf(loginSheet(profile.get()), EditText.class);
        sheetFields.get(0).setText(MOBILE);
        clickText(loginSheet(profile.get()), "Next");
        settle();
        // For a known number the sheet shows its password field and starts no screen.
        assertTrue(sheetFields.get(1).isShown());
        assertTrue(startedScreens(profile.get()).isEmpty());
        // The mobile field is cleared before openRegister uses the same sheet again.
        sheetFields.get(0).setText("");

        // A new number with a known email is refused by the server.
        RegisterActivity register = openRegister();
        fillAndRegister(register, "Meera Iyer", EMAIL, "meera123", "meera123");

        // The server refuses the existing EMAIL: the form stays open, no OTP is sent and the user
        // count stays at 2.
        assertEquals("An account with this mobile number or email already exists", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertTrue(startedScreens(register).isEmpty());
        assertNull(server.user(NEW_MOBILE));
        assertTrue(server.smsLog().isEmpty());
        assertEquals(2, server.users().size());
    }

    @Test
    public void emptyOrInvalidFieldsShowTheFormsOwnMessages() {
        RegisterActivity register = openRegister();
        List<EditText> f = fields(register);

        // Each call refills every field, so only the one bad value differs, and its message is
        // checked on the field it belongs to.
        fillAndRegister(register, "", "meera@example.com", "meera123", "meera123");
        assertEquals("Please enter your Name", error(f.get(1)));
        fillAndRegister(register, "Meera Iyer", "", "meera123", "meera123");
        assertEquals("Please enter your Email", error(f.get(2)));
        fillAndRegister(register, "Meera Iyer", "meera@", "meera123", "meera123");
        assertEquals("Please enter a correct email address", error(f.get(2)));
        fillAndRegister(register, "Meera Iyer", "meera@example.com", "", "");
        assertEquals("Please enter Password", error(f.get(3)));
        fillAndRegister(register, "Meera Iyer", "meera@example.com", "meera", "meera");
        // Five characters fall under the six-character minimum.
        assertEquals("Password should be atleast 6 characters long", error(f.get(3)));
        fillAndRegister(register, "Meera Iyer", "meera@example.com", "meera123", "meera124");
        assertEquals("Passwords don't match", error(f.get(4)));

        assertFalse(register.isFinishing());
        assertTrue(server.smsLog().isEmpty());
        assertNull(server.user(NEW_MOBILE));
    }

    @Test
    public void aWrongOtpCreatesNoAccount() {
        RegisterActivity register = openRegister();
        VerifyOtpActivity verify = next(register,
                () -> fillAndRegister(register, "Meera Iyer", "meera@example.com", "meera123", "meera123"),
                VerifyOtpActivity.class).get();
        String otp = server.lastOtp(NEW_MOBILE);

        // Types an OTP sure to differ from the server's: 111111 if the real one is 000000,
        // otherwise 000000.
        fields(verify).get(1).setText(otp.equals("000000") ? "111111" : "000000");
        tapButton(verify, "Verify");
        settle();

        assertFalse(verify.isFinishing());
        assertNull(server.user(NEW_MOBILE));
        // A failed verification leaves no session, and the app is not logged in.
        assertNull(server.sessionUser(sessionToken()));
        assertFalse(SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).isUserLoggedIn());
    }

    /** Profile icon, then a mobile number the server does not know in the login sheet. */
    private RegisterActivity openRegister() {
        // The profile screen is opened once per test, and its login sheet is reused by later
        // calls.
        if (profile == null) {
            profile = openProfileFromIcon();
        }
        return next(profile.get(), () -> {
            List<EditText> sheetFields = viewsOf(loginSheet(profile.get()), EditText.class);
            sheetFields.get(0).setText(NEW_MOBILE);
            clickText(loginSheet(profile.get()), "Next");
        }, RegisterActivity.class).get();
    }

    private void fillAndRegister(RegisterActivity register, String name, String email, String password, String confirm) {
        List<EditText> f = fields(register);
        f.get(1).setText(name);
        f.get(2).setText(email);
        f.get(3).setText(password);
        f.get(4).setText(confirm);
        tapButton(register, "Register");
        // Settling lets the register request finish, so the caller can read its result.
        settle();
    }

    /** The new account's password is the one that logs in. */
    private void logOutAndLogInAgain(ActivityController<ProfileActivity> profile, String password) {
        // Logging out ends the session, then logging in with the new password in a fresh profile
        // shows the account works.
        logOut(profile.get());
        assertNull(server.sessionUser(sessionToken()));
        ActivityController<ProfileActivity> again = openProfileFromIcon();
        logIn(again.get(), NEW_MOBILE, password);
        assertEquals("Meera Iyer", server.sessionUser(sessionToken()).get("fullName").getAsString());
    }
}
