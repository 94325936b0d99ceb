/*
 * Exercises the profile screens reached from the More tab of a launched HomeActivity, checking
 * both the UI and the test server's record of the user. openProfile starts HomeActivity once per
 * test, then builds each ProfileActivity from the intent home started. It keeps that screen's
 * controller so a test can pause and resume it to force a reload. Logging in goes through the
 * login sheet via logIn. Every edit screen is driven through its toolbar menu item, whose
 * visibility shows whether the form counts as valid. Server checks read the user by MOBILE or the
 * session by sessionToken().
 */
package teldevik.com.tap;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.profile.activity.ChangePasswordActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile (More → My Profile): the user's details, editing the name, changing the password and
 * logging out; a logged-out user gets the login sheet. Users log in through that sheet.
 */
@Config(qualifiers = "w360dp-h760dp")
public class ProfileTest extends AppTestBase {

    /**
     * These are the seeded user's credentials: the server holds this mobile with this password, as
     * the password tests assert before and after a change.
     */
    private static final String MOBILE = "9876543210";
    private static final String PASSWORD = "secret123";

    /**
     * Set on the first openProfile; JUnit makes a new instance for each test, so every test
     * launches its own.
     */
    private HomeActivity home;
    /**
     * Controller of the latest profile screen, paused and resumed to make it reload after an edit.
     */
    private ActivityController<ProfileActivity> profileController;

    @Test
    public void loggedOutProfileShowsTheLoginSheetAndClosingItLeaves() {
        ProfileActivity profile = openProfile();

        View sheet = loginSheet(profile);
        assertTrue(visibleTexts(sheet).contains("Log in or sign up"));
        assertFalse(visibleTexts(profile).contains("Asha Rao"));

        // The sheet's first image button closes it, and closing it finishes the profile screen as
        // well.
        viewsOf(sheet, ImageButton.class).get(0).performClick();
        settle();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void loggedInUserSeesNameEmailAndPhone() {
        ProfileActivity profile = loggedInProfile();

        List<String> texts = visibleTexts(profile);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Asha Rao", "asha@example.com", MOBILE)));
        assertEquals("Asha Rao", server.sessionUser(sessionToken()).get("fullName").getAsString());
    }

    @Test
    public void editedNameShowsAfterReloadAndServerHoldsIt() {
        ProfileActivity profile = loggedInProfile();
        // The edit screen is a second ProfileActivity, started by the edit menu item of the first.
        ProfileActivity edit = startNext(profile, () -> profile.onOptionsItemSelected(menuItem(profile, R.id.action_edit)), ProfileActivity.class);
        MenuItem save = menuItem(edit, R.id.action_add);

        field(edit, 0).setText("Asha R Kumar");
        // Save shows only once the name is non-empty and differs from the current one.
        assertTrue(save.isVisible());
        edit.onOptionsItemSelected(save);
        settle();

        assertTrue(edit.isFinishing());
        // Pausing and resuming makes the first profile screen read the user's details again.
        profileController.pause().resume();
        settle();
        assertTrue(visibleTexts(profile).toString(), visibleTexts(profile).contains("Asha R Kumar"));
        assertEquals("Asha R Kumar", server.user(MOBILE).get("fullName").getAsString());
    }

    @Test
    public void editNameOffersNoSaveForAnEmptyOrUnchangedName() {
        ProfileActivity profile = loggedInProfile();
        ProfileActivity edit = startNext(profile, () -> profile.onOptionsItemSelected(menuItem(profile, R.id.action_edit)), ProfileActivity.class);
        MenuItem save = menuItem(edit, R.id.action_add);

        field(edit, 0).setText("");
        assertFalse(save.isVisible());
        assertEquals("Please enter your Name", String.valueOf(field(edit, 0).getError()));
        // Calling the handler while save is hidden still neither finishes the screen nor saves.
        edit.onOptionsItemSelected(save);
        settle();
        assertFalse(edit.isFinishing());

        field(edit, 0).setText("Asha Rao");
        // Typing back the unchanged name keeps save hidden, and the server still holds the old
        // name.
        assertFalse(save.isVisible());
        assertEquals("Asha Rao", server.user(MOBILE).get("fullName").getAsString());
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        ProfileActivity profile = loggedInProfile();
        ChangePasswordActivity change = startNext(profile, () -> clickText(profile.getWindow().getDecorView(), "Change password"), ChangePasswordActivity.class);

        typePasswords(change, PASSWORD, "newpass456", "newpass456");
        MenuItem save = menuItem(change, R.id.action_add);
        assertTrue(save.isVisible());
        change.onOptionsItemSelected(save);
        settle();

        assertTrue(change.isFinishing());
        assertEquals("newpass456", server.user(MOBILE).get("password").getAsString());
        // After logging out, the next openProfile reuses the same home screen and shows the login
        // sheet.
        logOut(profile);
        ProfileActivity again = openProfile();
        logIn(again, "newpass456");
        assertEquals("Asha Rao", server.sessionUser(sessionToken()).get("fullName").getAsString());
    }

    @Test
    public void changePasswordWithAWrongOldPasswordShowsTheServersError() {
        ProfileActivity profile = loggedInProfile();
        ChangePasswordActivity change = startNext(profile, () -> clickText(profile.getWindow().getDecorView(), "Change password"), ChangePasswordActivity.class);

        typePasswords(change, "wrongpass", "newpass456", "newpass456");
        change.onOptionsItemSelected(menuItem(change, R.id.action_add));
        settle();

        // The server's error text comes back as a toast, the screen stays open and the stored
        // password is unchanged.
        assertEquals("Current password is incorrect", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        assertEquals(PASSWORD, server.user(MOBILE).get("password").getAsString());
    }

    @Test
    public void changePasswordOffersNoSaveForAShortOrUnconfirmedPassword() {
        ProfileActivity profile = loggedInProfile();
        ChangePasswordActivity change = startNext(profile, () -> clickText(profile.getWindow().getDecorView(), "Change password"), ChangePasswordActivity.class);
        MenuItem save = menuItem(change, R.id.action_add);

        // Five characters fail the six-character minimum, which is flagged on the new-password
        // field; a mismatch is flagged on the confirm field.
        typePasswords(change, PASSWORD, "new12", "new12");
        assertFalse(save.isVisible());
        assertEquals("Password should be atleast 6 characters long", String.valueOf(field(change, 1).getError()));

        typePasswords(change, PASSWORD, "newpass456", "newpass457");
        assertFalse(save.isVisible());
        assertEquals("Passwords don't match", String.valueOf(field(change, 2).getError()));
        change.onOptionsItemSelected(save);
        settle();
        assertEquals(PASSWORD, server.user(MOBILE).get("password").getAsString());
    }

    @Test
    public void logoutUnbindsTheSessionAndTheProfileAsksForLoginAgain() {
        ProfileActivity profile = loggedInProfile();
        String token = sessionToken();

        logOut(profile);

        // Logging out finishes the profile, unbinds the old token on the server and clears the
        // logged-in flag. A fresh profile then asks for login again.
        assertTrue(profile.isFinishing());
        assertNull(server.sessionUser(token));
        assertFalse(SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).isUserLoggedIn());
        assertTrue(visibleTexts(loginSheet(openProfile())).contains("Log in or sign up"));
    }

    // region helpers

    /** More → My Profile, from the launched app (launched on the first call). */
    private ProfileActivity openProfile() {
        if (home == null) {
            home = launch();
        }
        // Selects the bottom navigation item with id -1, whose page lists My Profile.
        home.getBottomNavigationView().setSelectedItemId(-1);
        settle();
        clickText(home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container).getView(), "My Profile");
        // Robolectric only records the intent home started, so the ProfileActivity is built and
        // set up from that intent here.
        profileController = Robolectric.buildActivity(ProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settle();
        return profileController.get();
    }

    private ProfileActivity loggedInProfile() {
        ProfileActivity profile = openProfile();
        logIn(profile, PASSWORD);
        return profile;
    }

    private void logIn(ProfileActivity profile, String password) {
        logIn(profile, MOBILE, password);
        // Every login is guarded: the current session token must resolve to a user on the server.
        assertNotNull("logged in", server.sessionUser(sessionToken()));
    }

    /** An item of the screen's toolbar menu. */
    private static MenuItem menuItem(BaseActivity activity, int id) {
        return activity.getToolbar().getMenu().findItem(id);
    }

    /** The form's text fields in layout order. */
    private static EditText field(BaseActivity activity, int index) {
        // Index 0 is the first text field; the password form uses 0 for the current password, 1
        // for the new one and 2 for the confirmation.
        return viewsOf(activity.getWindow().getDecorView(), EditText.class).get(index);
    }

    private static void typePasswords(ChangePasswordActivity change, String current, String next, String confirm) {
        field(change, 0).setText(current);
        field(change, 1).setText(next);
        field(change, 2).setText(confirm);
    }

    // endregion
}
