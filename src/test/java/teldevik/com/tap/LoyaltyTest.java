/*
 * Reaches the loyalty screens by the user's path: the tab bar's profile entry, login on the
 * profile, then the points row or the card above the menu. Tests check the screen texts, the fake
 * server's stored history, and how many times each endpoint was requested. That count shows the
 * config is fetched once and the history is fetched a page at a time. Expiry dates are rebuilt
 * with the app's display pattern in the brand zone, so the strings match exactly.
 */
package teldevik.com.tap;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import teldevik.com.tap.loyalty.activity.LoyaltyHistoryActivity;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Loyalty: the profile's points screen (points, their worth, expiry), the paged history, and the
 * points card above the menu with its buttons.
 */
public class LoyaltyTest extends MenuTestBase {

    /**
     * The seeded account every test logs in as.
     */
    private static final String MOBILE = "9876543210";

    /** Asha's 500 points, worth Rs 250 at 0.5, expire a year after they were credited. */
    @Test
    public void loyaltyProfileShowsPointsWorthExpiryAndHistory() {
        LoyaltyProfile loyalty = openLoyaltyProfile();

        List<String> texts = visibleTexts(loyalty);
        // 500 points at 0.5 each gives Rs 250.00.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Tap Points", "500", "Rs 250.00")));
        long credited = server.loyaltyHistory(MOBILE).get(0).get("createdAt").getAsLong();
        // The first history entry's createdAt plus 365 days of 86400 seconds; for example, 1000
        // becomes 31,537,000.
        assertTrue(texts.toString(), texts.contains("Your Tap Points will expire on " + brandTime(credited + 365 * 86400L)));
        // The points screen fetches the loyalty config exactly once.
        assertEquals(1, server.requests("GET /v1/loyalty/config"));

        LoyaltyHistoryActivity history = startNext(loyalty, () -> clickText(loyalty.getWindow().getDecorView(), "History"),
                LoyaltyHistoryActivity.class);
        assertTrue(visibleTexts(history).toString(), visibleTexts(history).contains("Opening balance"));
    }

    /** Ten entries a page, newest first; scrolling to the end brings the older ones. */
    @Test
    public void loyaltyHistoryLoadsTheNextPageAsTheListScrolls() {
        // Eleven credits plus the opening balance make 12 entries, more than one ten-entry page.
        for (int i = 1; i <= 11; i++) {
            server.creditPoints(MOBILE, 10, "Weekend bonus " + i);
        }
        LoyaltyProfile loyalty = openLoyaltyProfile();
        LoyaltyHistoryActivity history = startNext(loyalty, () -> clickText(loyalty.getWindow().getDecorView(), "History"),
                LoyaltyHistoryActivity.class);
        RecyclerView list = viewsOf(history.getWindow().getDecorView(), RecyclerView.class).get(0);
        // Newest first, so the last credit appears on the first page.
        assertTrue(visibleTexts(history).toString(), visibleTexts(history).contains("Weekend bonus 11"));

        // The first scroll reaches the end of page one; the second reaches the end of the appended
        // page, where the opening balance sits.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(history).toString(), visibleTexts(history).contains("Opening balance"));
        // One history request per page.
        assertEquals(2, server.requests("GET /v1/loyalty/userTransactions"));
    }

    @Test
    public void memberWithoutPointsIsToldSoAndSeesNoExpiry() throws Exception {
        // Sets the first seeded user's points to zero before the server restarts.
        restartServer(seed -> seed.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("points", 0));
        LoyaltyProfile loyalty = openLoyaltyProfile();

        List<String> texts = visibleTexts(loyalty);
        assertTrue(texts.toString(), texts.contains("It looks like you do not have any Tap Points at this moment"));
        // No text anywhere on the screen mentions expiry.
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.contains("will expire")));
    }

    /** A member's card above the menu: "My points" opens the points screen, "Know more" the programme's page. */
    @Test
    public void menuLoyaltyCardButtonsOpenThePointsAndTheProgramme() {
        // Logs in before the menu opens, so the card shows the member's points instead of the
        // login prompt.
        logIn(profile());
        MenuActivity menu = openMenu();
        assertTrue(visibleTexts(page(menu)).toString(), visibleTexts(page(menu)).containsAll(
                java.util.Arrays.asList("You have 500 Tap Points", "Silver member. Use them at checkout.")));

        clickText(page(menu), "My points");
        // nextStarted checks that the tap started the points screen.
        nextStarted(menu, LoyaltyProfile.class);

        clickText(page(menu), "Know more");
        Intent link = nextStarted(menu, OpenLinkInBrowserActivity.class);
        // The page address is built from the fake server's base URL.
        assertEquals(server.baseUrl() + "/pages/loyalty", link.getStringExtra(OpenLinkInBrowserActivity.URL_KEY));
    }

    // region helpers

    /** More, then My Profile, from the launched app. */
    private ProfileActivity profile() {
        // Stored in the inherited home field, not a local, so other helpers see this instance.
        home = launch();
        // Selects the bar item with id -1, then looks for My Profile in the shown tab.
        home.getBottomNavigationView().setSelectedItemId(-1);
        settle();
        clickText(home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container).getView(), "My Profile");
        // Robolectric does not start activities by itself, so the profile is built from the intent
        // the tap started.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle();
        return profile;
    }

    private void logIn(ProfileActivity profile) {
        logIn(profile, MOBILE, "secret123");
        // Confirms on the server that the login took.
        assertEquals("Asha Rao", server.sessionUser(sessionToken()).get("fullName").getAsString());
    }

    /** Asha logs in on her profile and taps its points row. */
    private LoyaltyProfile openLoyaltyProfile() {
        ProfileActivity profile = profile();
        logIn(profile);
        return startNext(profile, () -> clickText(profile.getWindow().getDecorView(), "Tap Points"), LoyaltyProfile.class);
    }

    /** Epoch seconds as the app shows a date and time, in the brand's time zone. */
    private static String brandTime(long epochSeconds) {
        // The app's date pattern and the default locale, so the month and AM/PM text match the
        // screen.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
        // A fixed zone makes the string independent of the JVM's default zone.
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        // Date takes milliseconds, so the seconds are multiplied by 1000.
        return format.format(new Date(epochSeconds * 1000));
    }

    // endregion
}
