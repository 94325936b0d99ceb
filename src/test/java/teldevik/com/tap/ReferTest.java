package teldevik.com.tap;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvora.ixvora.CampaignLogin;
import com.ixvora.ixvora.ShareScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import teldevik.com.tap.orderonline.activities.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Refer a friend (More's entry, with the config's referral campaign): the referral service's
 * campaign form for a guest, the share screen with the referral link and share buttons, and a
 * share counted by the service.
 */
@Config(qualifiers = "w360dp-h760dp")
public class ReferTest extends AccountTestBase {

    @Test
    public void guestJoinsTheCampaignOnItsFormAndGetsAReferralLink() {
        home = launch();
        CampaignLogin form = openReferral(CampaignLogin.class);
        fillForm(form, "Asha", MOBILE);
        clickText(form.getWindow().getDecorView(), "Register");
        waitFor("the form to close", form::isFinishing);

        ShareScreen share = Robolectric.buildActivity(ShareScreen.class, shadowOf(form).getNextStartedActivity()).setup().get();
        String link = server.baseUrl() + "/ixvora/r/ASHA8001";
        waitFor("the referral link", () -> visibleTexts(share).contains(link));
        JsonObject referrer = server.referrers().get(0);
        assertEquals(MOBILE, referrer.get("mobile").getAsString());
        assertEquals("Asha", referrer.get("fname").getAsString());
    }

    @Test
    public void campaignFormTurnsDownAShortMobileNumber() {
        home = launch();
        CampaignLogin form = openReferral(CampaignLogin.class);
        fillForm(form, "Asha", "98765");
        clickText(form.getWindow().getDecorView(), "Register");
        settle();

        assertEquals("Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(server.referrers().stream().noneMatch(r -> r.get("mobile").getAsString().equals("98765")));
    }

    /**
     * A logged-in member is known to the campaign by the app's details, so the share screen opens
     * at once; a WhatsApp share sends the link and is counted for her.
     */
    @Test
    public void memberSharesHerLinkOnWhatsAppAndTheInviteCounts() {
        installWhatsApp();
        loggedInProfile();

        ShareScreen share = openReferral(ShareScreen.class);
        String link = server.baseUrl() + "/ixvora/r/ASHA8001";
        waitFor("the referral link", () -> visibleTexts(share).contains(link));
        assertEquals("Asha Rao", server.referrers().get(0).get("fname").getAsString());

        shareButtons(share).get(0).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(link + "?r=wa"));
        waitFor("the invite counted", () -> server.referrers().get(0).getAsJsonObject("invites").has("7001"));
        assertEquals(1, server.referrers().get(0).getAsJsonObject("invites").getAsJsonObject("7001").get("watsapp").getAsInt());
    }

    /**
     * Her details were kept from before the campaign started, so the share screen fetches them:
     * her link, and the page and share texts filled with her code.
     */
    @Test
    public void memberKnownBeforeTheCampaignGetsHerLinkAndFilledTextsFromTheService() throws Exception {
        restartServer(seed -> {
            JsonObject campaign = seed.getAsJsonObject("ixvora").getAsJsonArray("campaigns").get(0).getAsJsonObject();
            campaign.getAsJsonObject("description").addProperty("home_desc_text", "Friends get Rs 100 off with code {referrer code}.");
            campaign.addProperty("whatsapp", "Use my code {referrer code}:");
        });
        installWhatsApp();
        loggedInProfile();
        openReferral(ShareScreen.class);
        editCachedDetails(user -> user.add("userStats2", new JsonObject()));

        ShareScreen share = openReferral(ShareScreen.class);
        String link = server.baseUrl() + "/ixvora/r/ASHA8001";
        waitFor("the referral link", () -> visibleTexts(share).contains(link));
        WebView page = viewsOf(share.getWindow().getDecorView(), WebView.class).get(0);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("Friends get Rs 100 off with code ASHA8001."));
        shareButtons(share).get(0).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Use my code ASHA8001:\n" + link + "?r=wa", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Details without the campaign's statistics, or a service that can't be reached: a message or not, the screen closes. */
    @Test
    public void shareScreenClosesWhenHerDetailsCannotBeHad() throws Exception {
        loggedInProfile();
        openReferral(ShareScreen.class);
        editCachedDetails(user -> user.getAsJsonObject("userStats2").getAsJsonObject("7001").remove("referral_stats"));
        ShareScreen incomplete = openReferral(ShareScreen.class);
        waitFor("the screen to close", incomplete::isFinishing);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());

        editCachedDetails(user -> user.add("userStats2", new JsonObject()));
        server.stop();
        ShareScreen offline = openReferral(ShareScreen.class);
        waitFor("the screen to close", offline::isFinishing);
    }

    // region helpers

    private static void installWhatsApp() {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
    }

    /** The member's details as the referral service's SDK keeps them on the phone, changed. */
    private static void editCachedDetails(Consumer<JsonObject> edit) throws IOException {
        Path cached = RuntimeEnvironment.getApplication().getFileStreamPath("ir_user_101.txt").toPath();
        JsonObject user = JsonParser.parseString(new String(Files.readAllBytes(cached), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(user);
        Files.write(cached, user.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** More, then Refer a friend: the screen the referral service opens, once it has the campaign. */
    private <T extends Activity> T openReferral(Class<T> type) {
        home.getBottomNavigationView().setSelectedItemId(-1);
        settle();
        clickText(home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container).getView(), "Refer a friend");
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent next;
            while (started[0] == null && (next = shadowOf(home).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        T screen = Robolectric.buildActivity(type, started[0]).setup().get();
        settle();
        return screen;
    }

    /** The campaign form's fields (name, mobile number, email) filled in. */
    private void fillForm(CampaignLogin form, String name, String mobile) {
        waitFor("the campaign form", () -> visibleTexts(form).contains("Register"));
        List<EditText> fields = viewsOf(form.getWindow().getDecorView(), EditText.class);
        fields.get(0).setText(name);
        fields.get(1).setText(mobile);
        fields.get(2).setText(EMAIL);
    }

    /** The share screen's app buttons: tappable icons in rows without text. */
    private static List<ImageView> shareButtons(ShareScreen share) {
        List<ImageView> buttons = viewsOf(share.getWindow().getDecorView(), ImageView.class);
        buttons.removeIf(b -> !b.hasOnClickListeners() || !viewsOf((View) b.getParent(), TextView.class).isEmpty());
        return buttons;
    }

    // endregion
}
