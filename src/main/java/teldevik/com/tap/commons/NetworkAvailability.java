/*
 * Singleton that registers and unregisters receivers for the platform's connectivity change
 * broadcast, with a static check of the current connection.
 */
package teldevik.com.tap.commons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells receivers when the connection changes, and whether one is up now.
 */
public class NetworkAvailability {

    private static NetworkAvailability instance;

    public static NetworkAvailability getInstance() {
        // The instance is created on first use and shared after that.
        if (instance == null) {
            instance = new NetworkAvailability();
        }
        return instance;
    }

    public void registerNetworkAvailability(Context context, BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterNetworkAvailability(Context context, BroadcastReceiver receiver) {
        // Must be given a receiver that was registered earlier; the platform throws for one that
        // never was.
        context.unregisterReceiver(receiver);
    }

    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // When there is no active network the info is null, and that counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
