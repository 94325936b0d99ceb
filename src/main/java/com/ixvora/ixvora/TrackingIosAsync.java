/*
 * Asks the server's tracking_ios endpoint for a referrer code and, when one is returned, saves it.
 * The request runs on a new plain thread. It needs a stored bid and bid_e, and IRUtils.timeCheck
 * must pass for the stored time and a two-hour window. A usable ir_ref is saved to preferences
 * together with the current time. After that, the API's thankYouMessage is called on the same
 * worker thread.
 */
package com.ixvora.ixvora;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Fields are written by the worker thread that startAsync starts, not by the constructor.
 */
public class TrackingIosAsync {

    IxvoRaApi ixvoRaApi;
    Context context;
    Bundle params;
    SharedPreferences prefs;
    private String bid_e;
    private int bid;
    private long storedTime;
    private long currentTime;
    private boolean timeFlag = true;
    private String mobile;

    public TrackingIosAsync(IxvoRaApi ixvoRaApi, SharedPreferences prefs, Bundle params, Context context) {
        this.ixvoRaApi = ixvoRaApi;
        this.prefs = prefs;
        this.params = params;
        this.context = context;
    }

    /**
     * Each call starts a separate thread; two calls close together can both send a request,
     * because the stored time is only updated after a success.
     */
    public void startAsync() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                bid = prefs.getInt("bid", 0);
                bid_e = prefs.getString("bid_e", null);
                // The "param" bundle value is optional; when it is null, the mobile query
                // parameter is left out.
                mobile = params.getString("param");
                storedTime = prefs.getLong("ir_ref_storedTime", 0);
                currentTime = System.currentTimeMillis();
                IRUtils irUtils = new IRUtils();
                // The window is 2 × 3600 × 1000 = 7,200,000 ms. storedTime is 0 when no referrer
                // time has been saved yet.
                timeFlag = irUtils.timeCheck(context, currentTime, storedTime, 2 * 3600 * 1000);

                // If any condition fails, nothing is sent and thankYouMessage is not called.
                if (bid != 0 && bid_e != null && timeFlag == true) {
                    try {
                        Uri.Builder builder = Uri.parse(IxvoRaApi.ir_baseUrl).buildUpon()
                                .appendEncodedPath("campaign/mobile_app/tracking_ios")
                                .appendQueryParameter("bid", bid + "")
                                .appendQueryParameter("bid_e", bid_e);
                        if (mobile != null) {
                            builder.appendQueryParameter("mobile", mobile);
                        }

                        String myURL = builder.build().toString();
                        URL url = new URL(myURL);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setReadTimeout(10000 /*milliseconds*/);
                        conn.setConnectTimeout(15000 /* milliseconds */);
                        conn.setRequestMethod("GET");
                        conn.setDoInput(true);
                        InputStream response = conn.getInputStream();
                        Reader reader;
                        reader = new InputStreamReader(response, "UTF-8");
                        char[] buffer = new char[256];
                        StringBuilder sb = new StringBuilder();
                        int n;
                        while ((n = reader.read(buffer)) != -1) {
                            sb.append(buffer, 0, n);
                        }
                        JSONObject json = new JSONObject(sb.toString());
                        if (json == null) {
                            return;
                        } else {
                            String auth = null;
                            String ir_ref = null;
                            // Missing keys leave auth or ir_ref null; the empty catch lets
                            // execution continue to the check below.
                            try {
                                auth = json.getString("Authentication");
                                ir_ref = json.getString("ir_ref");
                            } catch (Exception e) {
                            }
                            // The literal text "null" is rejected as well as an empty value, since
                            // JSONObject.getString can return that text for a JSON null.
                            if (auth.equals("success") && ir_ref != null && !ir_ref.equals("") && !ir_ref.isEmpty() && !ir_ref.equals("null")) {
                                long referrerTime = System.currentTimeMillis();
                                SharedPreferences.Editor settings = prefs.edit();
                                settings.putString("referrer", ir_ref);
                                // This timestamp is what timeCheck compares against on the next
                                // run, so it is only refreshed when a referrer is saved.
                                settings.putLong("ir_ref_storedTime", System.currentTimeMillis());
                                settings.putLong("referrer_time", referrerTime);
                                settings.commit();
                                // Called on the worker thread, not the main thread.
                                ixvoRaApi.thankYouMessage();
                            } else {
                                Log.d(this.getClass().getName(), "IxvoRa Response : " + auth);
                            }
                        }
                    } catch (IOException e) {
                        Log.w(this.getClass().getName(), "IOException processing remote request ", e);
                    } catch (Exception e) {
                        Log.e(this.getClass().getName(), "Exception processing remote request ", e);
                    }
                }
            }
        });
        thread.start();

    }
}
