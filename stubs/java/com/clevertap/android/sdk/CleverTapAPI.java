/*
 * Stand-in for the CleverTap SDK's old (3.x) API, which no registry serves (the served 4.x has
 * another API): getInstance(Context) with its checked exceptions, setDebugLevel, getCleverTapID and
 * the `event` and `profile` handlers, as teldevik.com.tap.orderonline.CleverTap and LogEvent call
 * them. Nothing is sent; pushed events and profiles are dropped.
 */
package com.clevertap.android.sdk;

import android.content.Context;

import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;

import java.util.UUID;

public class CleverTapAPI {

    private static CleverTapAPI instance;

    public final EventHandler event = new EventHandler();
    public final ProfileHandler profile = new ProfileHandler();

    // made on the device, once per process
    private final String cleverTapId = UUID.randomUUID().toString();

    private CleverTapAPI() {
    }

    /**
     * The context is ignored and no account metadata is read here, while the SDK reads its account
     * details from the manifest.
     */
    public static synchronized CleverTapAPI getInstance(Context context)
            throws CleverTapMetaDataNotFoundException, CleverTapPermissionsNotSatisfied {
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }

    public static void setDebugLevel(int level) {
    }

    public String getCleverTapID() {
        return cleverTapId;
    }
}
