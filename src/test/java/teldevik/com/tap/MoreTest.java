/*
 * Checks the More tab of the home screen: which entries it lists for a given server config, and
 * what each entry opens. An entry can swap the fragment in the home container, start an activity,
 * ask to dial, open a share chooser or open a store link. Tests either use the default seed or
 * restart the server with a changed config before launch. tapEntry reopens the tab before every
 * tap, because most entries replace the shown fragment. confirm answers the latest alert dialog.
 */
package teldevik.com.tap;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import com.ixvora.ixvora.CampaignLogin;
import teldevik.com.tap.aboutus.fragment.AboutUsFragment;
import teldevik.com.tap.events.activities.EventActivity;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.more.fragment.MoreFragment;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;
import teldevik.com.tap.tnc.fragment.TncFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The More tab (bottom-bar item -1): the configured modules the bar has no room for, then the fixed
 * entries, the brand's social links; each opens its target. A phone-sized screen, so the whole list
 * is laid out.
 */
@Config(qualifiers = "w360dp-h760dp")
public class MoreTest extends AppTestBase {

    @Test
    public void moreListsTheEntriesAndEachOpensItsTarget() {
        HomeActivity home = launch();
        openMore(home);
        // assertEquals on the whole list checks both the order and that nothing else is shown.
        assertEquals(Arrays.asList("About Us", "Events", "Terms & Conditions", "My Profile", "Refer a friend",
                "Call us", "Share", "Rate Us"), visibleTexts(moreList(home)));

        // These three entries swap the fragment in the home container, so each is checked through
        // shownFragment.
        tapEntry(home, "About Us");
        assertTrue(shownFragment(home) instanceof AboutUsFragment);
        tapEntry(home, "Events");
        assertTrue(shownFragment(home) instanceof EventActivity);
        tapEntry(home, "Terms & Conditions");
        assertTrue(shownFragment(home) instanceof TncFragment);

        tapEntry(home, "My Profile");
        // Profile and referral start activities. getNextStartedActivity consumes the intent, so
        // each check sees only its own tap.
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tapEntry(home, "Refer a friend");
        assertEquals(CampaignLogin.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tapEntry(home, "Call us");
        // Call us first asks for confirmation. After the positive answer the intent is
        // ACTION_DIAL, which opens the dialer with the number rather than placing the call.
        confirm(DialogInterface.BUTTON_POSITIVE);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+918040001234", dial.getDataString());

        tapEntry(home, "Share");
        // The send intent is wrapped in a chooser, so it is read from the chooser's EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the shared text is checked: the store listing for the app's package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=teldevik.com.tap"));

        tapEntry(home, "Rate Us");
        // Rate Us opens the store's market URI for the app's package.
        assertEquals("market://details?id=teldevik.com.tap", shadowOf(home).getNextStartedActivity().getDataString());

        openMore(home);
        // Social links are icons found by content description, not by text, so all views of the
        // reopened tab are searched.
        View facebook = viewsOf(shownFragment(home).getView(), View.class).stream()
                .filter(v -> "Facebook".contentEquals(String.valueOf(v.getContentDescription()))).findFirst().get();
        facebook.performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        // Links go through the app's own browser activity, with the address in the URL_KEY extra.
        assertEquals(OpenLinkInBrowserActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://facebook.example/tapkitchen", link.getStringExtra(OpenLinkInBrowserActivity.URL_KEY));
    }

    /**
     * Referral, call and social links follow the configuration; a T&C module that fits in the bar
     * is not listed again, and the tab shows the terms screen.
     */
    @Test
    public void moreShowsOnlyWhatTheConfigTurnsOn() throws Exception {
        // The seed is changed before launch, so the app reads this config when it starts.
        restartServer(seed -> {
            JsonObject config = seed.getAsJsonObject("config");
            JsonArray modules = new JsonArray();
            modules.add(module(1, "Order Online"));
            modules.add(module(2, "Store Locator"));
            // Bar item -15 is the terms tab, as the end of this test shows. Here it fits in the
            // bar, so the More list must not repeat it.
            modules.add(module(-15, "Terms & Conditions"));
            config.add("modules", modules);
            // Turning off referral and the call button and emptying the contact details should
            // drop Refer a friend, Call us and every social icon.
            config.getAsJsonObject("dashboardKeys").addProperty("v6_referral_enabled", false);
            config.addProperty("showCallButton", false);
            config.add("contactDetails", new JsonArray());
        });
        HomeActivity home = launch();
        openMore(home);

        assertEquals(Arrays.asList("My Profile", "Share", "Rate Us"), visibleTexts(moreList(home)));
        // No shown view carries a content description, which is how the social icons are found.
        assertTrue(viewsOf(shownFragment(home).getView(), View.class).stream()
                .noneMatch(v -> v.getContentDescription() != null && v.isShown()));

        // The bar item id equals the module id, so -15 selects the terms tab directly.
        home.getBottomNavigationView().setSelectedItemId(-15);
        settle();
        assertTrue(shownFragment(home) instanceof TncFragment);
    }

    /**
     * A config with T&C turned on but no T&C module lists T&C as a fixed entry, which opens the
     * terms screen.
     */
    @Test
    public void moreListsTncWhenEnabledWithoutItsModule() throws Exception {
        // Only the module list is replaced; the rest of the seed stays as it is, so whatever turns
        // T&C on there still applies.
        restartServer(seed -> {
            JsonObject config = seed.getAsJsonObject("config");
            JsonArray modules = new JsonArray();
            modules.add(module(1, "Order Online"));
            modules.add(module(2, "Store Locator"));
            modules.add(module(5, "Gallery"));
            modules.add(module(6, "About Us"));
            config.add("modules", modules);
        });
        HomeActivity home = launch();
        openMore(home);

        // The fixed entry is labelled T&C rather than Terms & Conditions and comes last, after the
        // other fixed entries.
        assertEquals(Arrays.asList("About Us", "My Profile", "Refer a friend", "Call us", "Share", "Rate Us", "T&C"),
                visibleTexts(moreList(home)));
        tapEntry(home, "T&C");
        assertTrue(shownFragment(home) instanceof TncFragment);
    }

    @Test
    public void callFromMoreDialsNothingWhenTheUserSaysNo() {
        HomeActivity home = launch();
        // The More tab is never opened by hand first, because tapEntry opens it itself.
        tapEntry(home, "Call us");
        confirm(DialogInterface.BUTTON_NEGATIVE);
        // The negative answer starts nothing, so the queue of started activities stays empty.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // region helpers

    private void openMore(HomeActivity home) {
        home.getBottomNavigationView().setSelectedItemId(-1);
        // Lets the fragment transaction run before the container is checked.
        settle();
        assertTrue(shownFragment(home) instanceof MoreFragment);
    }

    /** Opens the More tab afresh and taps the entry with that label. */
    private void tapEntry(HomeActivity home, String label) {
        // Reopening brings the list back after an earlier entry replaced the fragment in the
        // container.
        openMore(home);
        clickText(moreList(home), label);
        settle();
    }

    private static Fragment shownFragment(HomeActivity home) {
        // Whatever the bottom bar last selected sits in this container.
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container);
    }

    private static RecyclerView moreList(HomeActivity home) {
        // The first RecyclerView of the More fragment is the entry list, so visibleTexts of it
        // gives the entry labels in layout order.
        return viewsOf(shownFragment(home).getView(), RecyclerView.class).get(0);
    }

    private void confirm(int button) {
        // Takes the latest dialog Robolectric saw. A missing or dismissed one fails the test
        // before the cast to AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog == null || !dialog.isShowing());
        ((AlertDialog) dialog).getButton(button).performClick();
        settle();
    }

    private static JsonObject module(int id, String name) {
        // The minimal module entry of the config's modules array: an id and a display name.
        JsonObject module = new JsonObject();
        module.addProperty("moduleId", id);
        module.addProperty("moduleName", name);
        return module;
    }

    // endregion
}
