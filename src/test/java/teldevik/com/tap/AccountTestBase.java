/*
 * Builds account flows on top of AppTestBase. A single launched HomeActivity is kept in home and
 * reused, the profile screen is reached by performing the toolbar's action_user item, and the
 * helpers find views by class in the decor view. receiveSms fakes an incoming SMS by building a
 * PDU and sending it as an ordered broadcast, while lastSmsText reads what the server sent.
 */
package teldevik.com.tap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the account tests (login, register, OTP, forgot password, addresses): the profile icon on
 * the home tab, coming back to a screen, buttons and form fields, and the SMS the phone receives.
 */
public abstract class AccountTestBase extends AppTestBase {

    protected static final String MOBILE = "9876543210";
    protected static final String EMAIL = "asha@example.com";
    protected static final String PASSWORD = "secret123";
    protected static final String UNVERIFIED_MOBILE = "9123456780";

    /**
     * Launched lazily by openProfileFromIcon and kept for the rest of the test.
     */
    protected HomeActivity home;

    /** The app from its launcher, then the profile icon on the home tab's toolbar. */
    protected ActivityController<ProfileActivity> openProfileFromIcon() {
        if (home == null) {
            home = launch();
        }
        Fragment homeTab = home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container);
        // Any toolbar inside the home tab that has action_user is used; the first match wins.
        for (Toolbar toolbar : viewsOf(homeTab.getView(), Toolbar.class)) {
            if (toolbar.getMenu().findItem(R.id.action_user) != null) {
                // The tap runs inside next, which yields the ProfileActivity controller returned
                // here.
                return next(home, () -> toolbar.getMenu().performIdentifierAction(R.id.action_user, 0), ProfileActivity.class);
            }
        }
        fail("no profile icon on the home tab");
        // Never reached after fail, but required for the method to compile.
        return null;
    }

    /** The profile icon, then Asha logs in with her mobile number and password. */
    protected ActivityController<ProfileActivity> loggedInProfile() {
        ActivityController<ProfileActivity> profile = openProfileFromIcon();
        logIn(profile.get(), MOBILE, PASSWORD);
        // The login is checked on the server's side, by the session the app holds, rather than by
        // what the screen shows.
        assertNotNull("logged in", server.sessionUser(sessionToken()));
        return profile;
    }

    /** The app's screens started since the last look (system screens such as permission requests left out). */
    protected static List<String> startedScreens(Activity any) {
        List<String> screens = new ArrayList<>();
        Intent started;
        while ((started = shadowOf(any).getNextStartedActivity()) != null) {
            // Intents without a component, such as implicit ones, are skipped.
            if (started.getComponent() != null) {
                screens.add(started.getComponent().getClassName());
            }
        }
        return screens;
    }

    /** A person comes back to a screen from the ones above it. */
    protected void comeBackTo(ActivityController<?> controller) {
        // Pausing and resuming runs onResume again, as when the screen above is closed;
        // ProfileActivity, for example, then reloads the stored user.
        controller.pause().resume();
        settle();
    }

    /** Taps the shown button with the given text (not a title that reads the same). */
    protected static void tapButton(Activity activity, String text) {
        for (Button button : viewsOf(activity.getWindow().getDecorView(), Button.class)) {
            // isShown skips buttons that are hidden or inside hidden layouts; only the first match
            // is tapped.
            if (button.isShown() && button.getText().toString().equals(text)) {
                button.performClick();
                return;
            }
        }
        // The failure message lists the visible texts, showing what was on screen instead.
        fail("no button \"" + text + "\": " + visibleTexts(activity));
    }

    /** The form's text fields of a screen, in layout order. */
    protected static List<EditText> fields(Activity activity) {
        return viewsOf(activity.getWindow().getDecorView(), EditText.class);
    }

    protected static String error(EditText field) {
        // The CharSequence error becomes a String so it can be compared with assertEquals; null
        // means the field has no error.
        return field.getError() == null ? null : field.getError().toString();
    }

    /**
     * The phone receives an SMS: the SMS_RECEIVED broadcast that telephony (which holds
     * BROADCAST_SMS) sends, ordered, with the message as a GSM SMS-DELIVER PDU.
     */
    protected void receiveSms(String sender, String text) {
        // The app sends the broadcast itself, so it is given the permission that telephony would
        // hold.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BROADCAST_SMS);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // A single PDU makes a single-part message.
        sms.putExtra("pdus", new Object[]{smsDeliverPdu(sender, text)});
        // "3gpp" marks the PDU as GSM, matching what smsDeliverPdu builds.
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(sms, null);
        settle();
    }

    /** The last message the server's SMS gateway sent, e.g. "Your Tap OTP is 123456". */
    protected String lastSmsText() {
        List<String> log = server.smsLog();
        String last = log.get(log.size() - 1);
        // Example: a log line ending ": Your Tap OTP is 123456" yields "Your Tap OTP is 123456".
        // An empty log throws, and a line without ": " makes indexOf return -1, so the substring
        // starts at index 1.
        return last.substring(last.indexOf(": ") + 2);
    }

    /**
     * SMS-DELIVER (3GPP TS 23.040): no SMSC, the sender as an international number in swapped
     * semi-octets, protocol 0, the default 7-bit alphabet (its letters, digits and space are ASCII's),
     * a time stamp, then the text packed seven bits a character.
     */
    private static byte[] smsDeliverPdu(String sender, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);
        pdu.write(0x04);
        String digits = sender.replace("+", "");
        // The address length counts digits, not bytes: 12 digits take 6 bytes.
        pdu.write(digits.length());
        pdu.write(0x91);
        // Digits go in pairs, with the second of each pair in the high nibble: "919876543210"
        // starts 0x19, 0x89.
        for (int i = 0; i < digits.length(); i += 2) {
            int low = digits.charAt(i) - '0';
            // An odd count pads the last byte's high nibble with 0xF, so a final 5 becomes 0xF5.
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            pdu.write(high << 4 | low);
        }
        pdu.write(0x00);
        pdu.write(0x00);
        for (int b : new int[]{0x52, 0x10, 0x10, 0x21, 0x00, 0x00, 0x00}) {
            pdu.write(b);
        }
        // The length is in characters, that is septets, not packed bytes.
        pdu.write(text.length());
        int bits = 0;
        int acc = 0;
        for (char c : text.toCharArray()) {
            // Each character's low seven bits are placed above the bits still pending; anything
            // above 0x7F is cut off.
            acc |= (c & 0x7F) << bits;
            bits += 7;
            // A byte is written as soon as eight bits are pending: "Hi" gives 0xC8 here, leaving
            // six bits that end up as 0x34.
            while (bits >= 8) {
                pdu.write(acc & 0xFF);
                acc >>>= 8;
                bits -= 8;
            }
        }
        // Leftover bits fill one last partial byte.
        if (bits > 0) {
            pdu.write(acc & 0xFF);
        }
        return pdu.toByteArray();
    }
}
