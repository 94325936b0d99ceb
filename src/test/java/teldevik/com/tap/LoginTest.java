/*
 * Drives the profile screen's login sheet against the fake server and checks every outcome in
 * three places: the server session for the app's token, the isUserLoggedIn flag in shared
 * preferences, and the texts on screen. AccountTestBase helpers open the profile, fill the sheet
 * and read field errors. The OTP tests use next(...), which runs the login and yields the started
 * verify screen. From there they feed the SMS back in or type a code.
 */
package teldevik.com.tap;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.VerifyOtpActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login through the sheet the profile icon opens: mobile number or email and password (the server
 * checks the checksum the app computes), and by OTP for an account that still needs verifying.
 */
@Config(qualifiers = "w360dp-h760dp")
public class LoginTest extends AccountTestBase {

    @Test
    public void mobileNumberAndPasswordLogInFromTheProfileIcon() {
        ActivityController<ProfileActivity> profile = openProfileFromIcon();
        // The sheet is already up when the profile opens from the icon, before any tap.
        assertTrue(visibleTexts(loginSheet(profile.get())).contains("Log in or sign up"));

        logIn(profile.get(), MOBILE, PASSWORD);

        // Server side: the app's session token now maps to the seeded account.
        assertEquals("Asha Rao", server.sessionUser(sessionToken()).get("fullName").getAsString());
        assertTrue(SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).isUserLoggedIn());
        // The whole text list is the failure message, so a miss shows what the screen did show.
        assertTrue(visibleTexts(profile.get()).toString(), visibleTexts(profile.get()).contains("Asha Rao"));
    }

    @Test
    public void emailAndPasswordLogInWhereTheBrandMakesEmailPrimary() throws Exception {
        // The server restarts before the profile opens, so the seed's emailPrimary flag is in
        // place when the sheet is built.
        restartServer(seed -> seed.getAsJsonObject("config").addProperty("emailPrimary", true));
        ActivityController<ProfileActivity> profile = openProfileFromIcon();
        EditText userName = viewsOf(loginSheet(profile.get()), EditText.class).get(0);
        // String.valueOf turns a missing hint into "null" instead of throwing.
        assertEquals("Email", String.valueOf(userName.getHint()));

        logIn(profile.get(), EMAIL, PASSWORD);

        // Logging in by email lands on the same account as the mobile number.
        assertEquals(MOBILE, server.sessionUser(sessionToken()).get("primaryMobile").getAsString());
        assertTrue(visibleTexts(profile.get()).contains("Asha Rao"));
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStaysLoggedOut() {
        ActivityController<ProfileActivity> profile = openProfileFromIcon();

        // A password that is not the account's.
        logIn(profile.get(), MOBILE, "secret124");

        View sheet = loginSheet(profile.get());
        // The server's error text appears on the second field, the password field.
        assertEquals("Invalid Password", error(viewsOf(sheet, EditText.class).get(1)));
        assertNull(server.sessionUser(sessionToken()));
        // Both the server session and the local flag stay empty after a rejected login.
        assertFalse(SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).isUserLoggedIn());
    }

    @Test
    public void emptyOrInvalidFieldsShowTheFormsOwnMessages() {
        ActivityController<ProfileActivity> profile = openProfileFromIcon();
        View sheet = loginSheet(profile.get());
        List<EditText> fields = viewsOf(sheet, EditText.class);

        clickText(sheet, "Next");
        settle();
        // The form is two-step: with no number, Next gives the number error and the password field
        // stays hidden.
        assertEquals("Phone number cannot be empty", error(fields.get(0)));
        assertFalse(fields.get(1).isShown());

        // Five digits are rejected as invalid without revealing the password step.
        fields.get(0).setText("12345");
        clickText(sheet, "Next");
        settle();
        assertEquals("Phone number is invalid", error(fields.get(0)));
        assertFalse(fields.get(1).isShown());

        fields.get(0).setText(MOBILE);
        clickText(sheet, "Next");
        settle();
        // Only a valid number reveals the password field.
        assertTrue(fields.get(1).isShown());
        clickText(sheet, "Next");
        settle();
        assertEquals("Please enter Password", error(fields.get(1)));
        // None of the failed steps created a session.
        assertNull(server.sessionUser(sessionToken()));
    }

    @Test
    public void unverifiedAccountLogsInWithTheOtpTheSmsBrings() {
        ActivityController<ProfileActivity> profile = openProfileFromIcon();
        // An unverified number routes the login to the verify screen instead of logging in.
        VerifyOtpActivity verify = next(profile.get(),
                () -> logIn(profile.get(), UNVERIFIED_MOBILE, PASSWORD), VerifyOtpActivity.class).get();
        String otp = server.lastOtp(UNVERIFIED_MOBILE);
        // The server's last OTP for this number must appear in the SMS text exactly.
        assertEquals("Your Tap OTP is " + otp, lastSmsText());

        // The sent SMS is delivered back as incoming; the app fills it into the second field of
        // the verify screen.
        receiveSms("+918040001234", lastSmsText());
        assertEquals(otp, fields(verify).get(1).getText().toString());
        tapButton(verify, "Verify");
        settle();

        assertTrue(server.user(UNVERIFIED_MOBILE).get("verified").getAsBoolean());
        assertEquals("Ravi Kumar", server.sessionUser(sessionToken()).get("fullName").getAsString());
        assertTrue(SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).isUserLoggedIn());
        // On success the verify screen finishes itself and starts the home screen.
        assertTrue(verify.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrWrongOtpLeavesTheAccountUnverifiedAndLoggedOut() {
        ActivityController<ProfileActivity> profile = openProfileFromIcon();
        VerifyOtpActivity verify = next(profile.get(),
                () -> logIn(profile.get(), UNVERIFIED_MOBILE, PASSWORD), VerifyOtpActivity.class).get();
        EditText otpField = fields(verify).get(1);

        // Verify with an empty code shows the form's own error.
        tapButton(verify, "Verify");
        settle();
        assertEquals("Please enter the OTP to proceed", error(otpField));

        String otp = server.lastOtp(UNVERIFIED_MOBILE);
        // Picks a six-digit code that differs from the real one: 111111 if the real code is
        // 000000, else 000000.
        otpField.setText(otp.equals("000000") ? "111111" : "000000");
        tapButton(verify, "Verify");
        settle();

        // A wrong code keeps the screen open and changes nothing on the server or locally.
        assertFalse(verify.isFinishing());
        assertFalse(server.user(UNVERIFIED_MOBILE).get("verified").getAsBoolean());
        assertNull(server.sessionUser(sessionToken()));
        assertFalse(SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).isUserLoggedIn());
    }
}
