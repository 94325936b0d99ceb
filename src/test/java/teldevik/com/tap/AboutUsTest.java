/*
 * Two Robolectric tests open About Us through the More tab of the launched home activity. One
 * seeds server content and checks the rendered paragraphs and link handling; the other stops the
 * server after launch. openAboutUs also asserts that the shown fragment really is AboutUsFragment.
 */
package teldevik.com.tap;

import android.support.v4.app.Fragment;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import teldevik.com.tap.aboutus.fragment.AboutUsFragment;
import teldevik.com.tap.orderonline.activities.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * About us (module 6, listed under More in the seed's bar): the brand's story as the server gives
 * it, with clickable links.
 */
@Config(qualifiers = "w360dp-h760dp")
public class AboutUsTest extends AppTestBase {

    @Test
    public void aboutUsShowsTheBrandsStoryFromTheServer() throws Exception {
        // The seed's aboutUs object gets new HTML in its about_us property before the server
        // restarts, so the test controls exactly what the screen receives.
        restartServer(seed -> seed.getAsJsonObject("aboutUs").addProperty("about_us",
                "<p>Cooking since 2014.</p><p>Read <a href=\"https://tapkitchen.example/story\">our story</a>.</p>"));
        View about = openAboutUs();

        List<String> texts = visibleTexts(about);
        // The first visible text is the title.
        assertEquals("About Us", texts.get(0));
        TextView content = viewsOf(about, TextView.class).stream()
                .filter(v -> v.getText().toString().startsWith("Cooking since 2014.")).findFirst().get();
        // The two paragraphs come out separated by a blank line and the anchor keeps only its
        // text; trim drops trailing line breaks.
        assertEquals("Cooking since 2014.\n\nRead our story.", content.getText().toString().trim());
        // LinkMovementMethod is what makes the link in the text tappable.
        assertTrue(content.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void aboutUsWithTheServerDownShowsOnlyTheTitle() {
        HomeActivity home = launch();
        // Stopping the server only after launch lets the app start normally, so only the About Us
        // fetch fails.
        server.stop();
        View about = openAboutUs(home);

        // The title alone shows that no other text, content or otherwise, is visible.
        assertEquals(Arrays.asList("About Us"), visibleTexts(about));
    }

    private View openAboutUs() {
        return openAboutUs(launch());
    }

    /** More, then its About Us entry. */
    private View openAboutUs(HomeActivity home) {
        home.getBottomNavigationView().setSelectedItemId(-1);
        settle();
        clickText(shown(home).getView(), "About Us");
        settle();
        assertTrue(shown(home) instanceof AboutUsFragment);
        return shown(home).getView();
    }

    private static Fragment shown(HomeActivity home) {
        // The bottom bar's screens are shown in navigation_fragment_container.
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container);
    }
}
