/*
 * Fetches a thank-you message for a stored referral on a background thread and saves it in the
 * shared preferences under "thankYouMessage". It reads bid, bid_e and referrer from the same
 * preferences and makes no request unless all three are set. The result reaches other code only
 * through the preferences, with no callback.
 */
package com.ixvora.ixvora;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class ThankYouMsgAsync {
    private String referrer;
    private int bid;
    private String bid_e;
    private String message;
    SharedPreferences prefs;
    Context context;
    public ThankYouMsgAsync(SharedPreferences prefs, Context context) {
        this.prefs = prefs;
        this.context = context;
    }
    public void startAsync() {

        Thread loginViaSms = new Thread(new Runnable() {
            @Override
            public void run() {
                // Stored values are read inside the thread, so they reflect the preferences at run
                // time, not at construction.
                bid = prefs.getInt("bid", 0);
                bid_e= prefs.getString("bid_e",null);
                referrer= prefs.getString("referrer",null);

                // bid 0 is the default from getInt and counts as not set.
                if(bid != 0 && bid_e!= null && referrer!= null) {
                    JSONObject json = null;
                    try {
                        // appendQueryParameter encodes each value, so the stored strings may
                        // contain reserved URL characters.
                        Uri.Builder builder = Uri.parse(IxvoRaApi.ir_baseUrl).buildUpon()
                                .appendEncodedPath("campaign/mobile_app/thankyouMsg")
                                .appendQueryParameter("bid", "" + bid)
                                .appendQueryParameter("bid_e",bid_e)
                                .appendQueryParameter("referrer", referrer);

                        String urlString = builder.build().toString();
                        URL url = new URL(urlString);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        // Timeouts are in milliseconds: 15 seconds to connect and 10 seconds per
                        // read.
                        conn.setReadTimeout(10000);
                        conn.setConnectTimeout(15000);
                        conn.setRequestMethod("GET");
                        conn.setDoInput(true);
                        InputStream response = conn.getInputStream();
                        Reader reader = new InputStreamReader(response, "UTF-8");
                        StringBuilder sb = new StringBuilder();
                        char[] buffer = new char[256];
                        int c = buffer.length;
                        // Reads 256-character chunks until read returns -1 at the end of the
                        // stream.
                        while (true) {
                            c = reader.read(buffer);
                            if (c == -1)
                                break;
                            sb.append(buffer, 0, c);
                        }
                        json = new JSONObject(sb.toString());
                        // A missing Authentication or message key throws, and the general catch
                        // below logs it.
                        String Authentication = json.getString("Authentication");
                        message = json.getString("message");
                        if (Authentication.equals("success") && !TextUtils.isEmpty(message)) {
                            SharedPreferences.Editor settings = prefs.edit();
                            settings.putString("thankYouMessage", message);
                            // commit writes synchronously, which is acceptable here because this
                            // runs off the main thread.
                            settings.commit();
                        } else
                            Log.d(getClass().getName(), "IxvoRa Response : " + Authentication);

                    } catch (IOException e) {
                        Log.w(getClass().getName(), "IOException processing remote request ", e);
                    } catch (Exception e) {
                        Log.e(getClass().getName(), "Exception processing remote request ", e);
                    }
                }
            }
        });
        loginViaSms.start();
    }
}
