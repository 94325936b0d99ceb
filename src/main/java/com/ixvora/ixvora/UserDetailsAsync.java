/*
 * Registers a user's contact details with the server's userDetails endpoint on a background
 * thread, then reports the outcome. The result is passed to IxvoRaApi.userDetailCallback, which is
 * posted to the main looper unless UDcalledFromSD is set. On an accepted response it caches the
 * returned email, name and mobile, and merges the campaign's referral stats into preferences. It
 * may also hand the response to the sharing-data helper, and it writes the raw JSON to a private
 * file named after the bid. A rejected response clears those cached values. userDataResponse
 * collects the outcome during each run and is what the callback receives.
 */
package com.ixvora.ixvora;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Call callApi to start the work; SendCallback is called once at the end of every run of that
 * thread.
 */
public class UserDetailsAsync {

    Context context;
    Bundle params;
    SharedPreferences prefs;
    /**
     * Rebuilt at the start of each run. It holds Authentication, hitApi and, on failure, Error and
     * ErrorType.
     */
    JSONObject userDataResponse;
    JSONObject callbackResponse;
    JSONObject campaignInfo;

    public UserDetailsAsync(Context context, Bundle params, SharedPreferences prefs, JSONObject campaignInfo) {
        this.context = context;
        this.params = params;
        this.prefs = prefs;
        this.campaignInfo = campaignInfo;
    }

    public void callApi() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Because this is a fresh empty object, a run that skips the request passes {} to
                // the callback rather than null.
                userDataResponse = new JSONObject();
                String email = params.getString("email");
                String fname = params.getString("fname");
                String mobile = params.getString("mobile");
                // These two default to an empty string, so they are always sent; email, mobile and
                // fname are sent as empty strings when absent.
                String subscriptionID = params.getString("subscriptionID", "");
                String customValues = params.getString("customValue", "");
                int campaignID = params.getInt("campaignID");
                int bid = prefs.getInt("bid", 0);
                // With an empty-string default, a missing bid_e is sent as an empty value instead
                // of stopping the request.
                String bid_e = prefs.getString("bid_e", "");
                String android_id = prefs.getString("android_id", "");

                // A request needs a non-zero bid and at least one of email or mobile; otherwise
                // only the callback runs.
                if (bid != 0 && bid_e != null && (email != null || mobile != null)) {
                    try {
                        Uri.Builder builder = Uri.parse(IxvoRaApi.ir_baseUrl).buildUpon()
                                .appendEncodedPath("campaign/mobile_app/userDetails")
                                .appendQueryParameter("bid", bid + "")
                                .appendQueryParameter("bid_e", bid_e)
                                .appendQueryParameter("email", email != null ? email : "")
                                .appendQueryParameter("mobile", mobile != null ? mobile : "")
                                .appendQueryParameter("fname", fname != null ? fname : "")
                                .appendQueryParameter("customValue", customValues)
                                .appendQueryParameter("subscriptionID", subscriptionID);
                        // Bundle.getInt returns 0 for a missing key, so an absent campaign ID
                        // leaves the parameter out.
                        if (campaignID != 0) {
                            builder = builder.appendQueryParameter("campaignID", campaignID + "");
                        }

                        // android_id defaults to an empty string, so this parameter is included
                        // even when no ID was stored.
                        if (android_id != null) {
                            builder = builder.appendQueryParameter("android_id", android_id);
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

                        // A body that is not a JSON object throws here and is reported by the
                        // outer catch as ErrorType "4".
                        JSONObject json = new JSONObject(sb.toString());
                        IxvoRaApi.ir_myLog("GetUDAPI", "IR !!!!!!!!!!");

                        int userID = 0;
                        // userID stays 0 when the key is absent, and setName is called with that
                        // value before authentication is checked.
                        if (json.has("userID"))
                            userID = json.getInt("userID");
                        IxvoRaApi.getInstance(context).setName(userID);
                        SharedPreferences.Editor settings = prefs.edit();

                        if (json != null) {
                            String auth = json.getString("Authentication");
                            // Success requires both "success" and a non-zero userID; otherwise the
                            // cached user values are cleared.
                            if (auth.equals("success") && userID != 0) {

                                if (json.has("email"))
                                    settings.putString("email", json.getString("email"));
                                if (json.has("fname"))
                                    settings.putString("fname", json.getString("fname"));
                                if (json.has("mobile"))
                                    settings.putString("mobile", json.getString("mobile"));
                                JSONObject userStats = null;
                                JSONObject userStatsDetails = null;
                                // Reads userStats2["<campaignID>"]["referral_stats"]. For example,
                                // campaign 7 reads userStats2["7"] and stores its stats under "7".
                                // Any missing level throws into the empty catch, which skips only
                                // the merge.
                                try {
                                    if (json.has("userStats2"))
                                        userStats = json.getJSONObject("userStats2");
                                    if (userStats.has("" + campaignID)) {
                                        userStatsDetails = userStats.getJSONObject("" + campaignID);
                                    }
                                    if (userStatsDetails.has("referral_stats")) {
                                        final String referral_stats = userStatsDetails.getString("referral_stats");
                                        // This local prefs shadows the field for the rest of this
                                        // branch, including the "ShareData" check below. It reads
                                        // the "IxvoRa" file from the API's context.
                                        SharedPreferences prefs = IxvoRaApi.getContext().getSharedPreferences("IxvoRa", Context.MODE_PRIVATE);
                                        final String referral_stats_str = prefs.getString("referral_stats", null);
                                        JSONObject referral_stats_arr = new JSONObject();
                                        if (referral_stats_str != null) {
                                            referral_stats_arr = new JSONObject(referral_stats_str);
                                        }
                                        referral_stats_arr.put(String.valueOf(campaignID), referral_stats);
                                        settings.putString("referral_stats", referral_stats_arr.toString());
                                    }
                                } catch (Exception e) {
                                }
                                // This commit saves the email, name, mobile and merged stats
                                // before the ShareData check.
                                settings.commit();
                                // The prefs used here is the field, because the local prefs
                                // declared above is scoped to its inner if block.
                                if (prefs.getBoolean("ShareData", false)) {
                                    // Only called for its effect; the returned instance is not
                                    // used before sharingDataClass is read.
                                    IxvoRaApi.getInstance(context);
                                    IxvoRaApi.sharingDataClass.setSharingData(json, campaignID, campaignInfo);
                                    // Clearing the flag means the sharing data is pushed once for
                                    // each time ShareData is set to true.
                                    settings.putBoolean("ShareData", false);
                                    settings.commit();
                                }
                                // The raw response overwrites a file named after the bid; for
                                // example, bid 42 writes ir_user_42.txt.
                                writeToFile("" + json, "" + bid);
                                try {
                                    userDataResponse.put("Authentication", "success");
                                    userDataResponse.put("hitApi", "true");
                                } catch (JSONException e) {
                                }
                            } else {
                                // The cached user fields and stats are removed so stale details
                                // are not kept after a rejected response.
                                settings.remove("email");
                                settings.remove("fname");
                                settings.remove("mobile");
                                settings.remove("referral_stats");
                                settings.commit();
                                Log.d(this.getClass().getName(), "IxvoRa Response : " + auth);
                                try {
                                    userDataResponse.put("Authentication", "fail");
                                    userDataResponse.put("hitApi", "true");
                                    userDataResponse.put("Error", "Invalid authentication");
                                    userDataResponse.put("ErrorType", "4");
                                } catch (JSONException e1) {
                                }
                            }
                        } else {
                            try {
                                userDataResponse.put("Authentication", "fail");
                                userDataResponse.put("hitApi", "true");
                                userDataResponse.put("Error", "Data not found");
                                userDataResponse.put("ErrorType", "2");
                            } catch (JSONException e) {
                            }
                        }
                    } catch (Exception e) {
                        try {
                            userDataResponse.put("Authentication", "fail");
                            userDataResponse.put("Error", "Invalid authentication");
                            userDataResponse.put("ErrorType", "4");
                        } catch (JSONException f) {
                        }
                    }

                }
                // Runs whether or not a request was made, so every callApi call produces exactly
                // one callback attempt.
                SendCallback(userDataResponse);
            }
        });
        thread.start();
    }

    /**
     * MODE_PRIVATE replaces any previous file. UserFileWritten is set only if opening, writing and
     * closing all succeed; failures are just logged.
     */
    private void writeToFile(String data, String bid) {
        try {
            String filename = "ir_user_" + bid + ".txt";
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(filename, Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("UserFileWritten", true);
            editor.commit();
        } catch (Exception e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * A null argument is replaced by a synthesized failure with ErrorType "4"; any other object is
     * passed on as the same instance.
     */
    void SendCallback(final JSONObject callback) {
        // The posted Runnable reads this field when it runs, so a later call before it executes
        // changes what is delivered.
        callbackResponse = new JSONObject();
        if (callback == null) {
            try {
                callbackResponse.put("Authentication", "fail");
                callbackResponse.put("Error", "Invalid authentication");
                callbackResponse.put("ErrorType", "4");
            } catch (JSONException f) {
            }
        } else {
            callbackResponse = callback;
        }

        // When UDcalledFromSD is true, no callback is posted at all.
        if (IxvoRaApi.UDcalledFromSD == false) {
            // Posting to the main looper makes userDetailCallback run on the UI thread, not on
            // this worker thread.
            Handler mainHandler = new Handler(context.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {

                    IxvoRaApi.userDetailCallback(callbackResponse);
                }
            };
            mainHandler.post(myRunnable);
        }
    }
}
