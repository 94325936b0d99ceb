/*
 * Launches the app cold on the default seed and checks its start-up state in one pass: the session
 * token stored, the bar built from configuration, the order-state texts loaded, the home screen's
 * content and the device registered with the server. It also prints the visible texts and writes a
 * PNG of the first screen for a person to look at; neither output is asserted.
 */
package teldevik.com.tap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.OrderStates;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.fragments.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start command's test: launches the app from its launcher intent, prints what the first
 * screen shows and draws it to target/first-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AppStartTest extends AppTestBase {

    @Test
    public void startOpensHomeWithConfiguredBarAndRegistersDevice() throws Exception {
        HomeActivity home = launch();
        List<String> texts = visibleTexts(home);
        System.out.println("FIRST SCREEN: " + texts);
        // The screenshot is taken before any assertion, so the picture is written even when one
        // fails.
        System.out.println("SCREENSHOT: " + screenshot(home));

        SharedPreferenceUtil preferences = SharedPreferenceUtil.getInstance(home);
        // getConfig holds the session token, so an empty one means no token was stored during
        // start-up.
        assertFalse("session token", preferences.getConfig().isEmpty());
        assertEquals(Arrays.asList("Home", "Order Online", "Store Locator", "Gallery", "More"), barTitles(home));
        // OrderStates was cleared by freshInstall, so this text must have been loaded during this
        // launch.
        assertEquals("Your order is on its way", OrderStates.getInstance(home)
                .get(Constants.SERVICE_TYPE_DELIVERY, "DISPATCHED", false).getHeaderSubText());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container) instanceof HomeFragment);
        assertTrue(texts.toString(), texts.contains("Welcome to Tap Kitchen"));
        assertTrue(texts.toString(), texts.contains("Monsoon menu is here"));

        // Exactly one registration is expected. Its device id is the Android id that freshInstall
        // sets, and its token must equal the FCM token the app stored.
        assertEquals(1, server.devices().size());
        JsonObject device = server.devices().get(0);
        assertEquals("5e1f0c2a9b7d4e63", device.get("deviceId").getAsString());
        assertEquals(preferences.getFCMToken(), device.get("deviceToken").getAsString());
    }

    private static File screenshot(HomeActivity home) throws IOException {
        View root = home.getWindow().getDecorView();
        // Sized from the decor view's laid-out size under the w360dp-h760dp qualifier; the native
        // graphics mode lets draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("user.dir"), "target/first-screen.png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
