/*
 * Stand-in for the CleverTap SDK's profile handler (CleverTapAPI.profile), which no registry serves
 * in this API. Profile updates are dropped.
 */
package com.clevertap.android.sdk;

import java.util.Map;

public class ProfileHandler {

    public void push(Map<String, Object> profile) {
    }
}
