/*
 * Stand-in for Firebase's FirebaseInstanceId (push registration). The served library needs the
 * Google Play services app and a configured FirebaseApp, which the JVM that runs the app under
 * Robolectric doesn't have. This one makes the push token on the device: a random id, the same for
 * the life of the process. No messages are ever pushed to it.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Never null here, whereas the real getToken returns null until a token has been issued.
     */
    public String getToken() {
        return token;
    }
}
