/*
 * Checks push-token registration at app start through the test server's device list and its count
 * of device sync requests. The app is launched twice to see whether a second start sends the token
 * again.
 */
package teldevik.com.tap;

import android.provider.Settings;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Push: at start the app registers the device's push token with the brand's device registry,
 * and sends it again only when it changed since the registry took it.
 */
public class PushTest extends AppTestBase {

    @Test
    public void startRegistersThisDevicesPushTokenOnce() {
        launch();

        List<JsonObject> devices = server.devices();
        assertEquals(1, devices.size());
        // The device id sent is the device's ANDROID_ID, which the second test sets to this same
        // value.
        assertEquals("5e1f0c2a9b7d4e63", devices.get(0).get("deviceId").getAsString());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), devices.get(0).get("deviceToken").getAsString());
        assertEquals("101", devices.get(0).get("brandId").getAsString());

        launch();
        // Two launches make one sync request, so the second start sends nothing for an unchanged
        // token.
        assertEquals(1, server.requests("POST /v1/conveyor/device/sync"));
    }

    /**
     * The registry turns down a device without an Android id; the token is kept unsent and goes
     * out at the next start, once the device has its id.
     */
    @Test
    public void tokenTheRegistryTurnedDownIsSentAgainAtTheNextStart() {
        // With no ANDROID_ID, the sync is still attempted once, but the registry stores no device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, null);
        launch();
        assertEquals(1, server.requests("POST /v1/conveyor/device/sync"));
        assertTrue(server.devices().isEmpty());

        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63");
        launch();
        assertEquals("5e1f0c2a9b7d4e63", server.devices().get(0).get("deviceId").getAsString());
    }
}
