/*
 * Sends one invite event to the server's updatePoints endpoint and caches what it returns. Invite
 * details come from the Bundle and the business id pair comes from SharedPreferences. The share
 * channel is normalised to a server key before the request is built. On an accepted response, the
 * returned referral stats are merged into a per-campaign JSON map in preferences, and the
 * thank-you message is stored. The work runs on an AsyncTask that writes into the outer object's
 * fields. Once the task reaches its end, with or without a request, showShareScreen is set back to
 * true.
 */
package com.ixvora.ixvora;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Does nothing until startAsync is called; the fields below are filled by the background task, not
 * by the constructor.
 */
public class TrackInviteAsync {

    Context context;
    Bundle params;
    SharedPreferences prefs;
    private String source;
    private String bid_e;
    private int userID;
    private int bid;
    private int campaignID;
    String irAppName;
    String message;

    public TrackInviteAsync(Context context, SharedPreferences prefs, Bundle params) {
        this.context = context;
        this.prefs = prefs;
        this.params = params;
    }

    /**
     * A new TrackAsync is created on each call because an AsyncTask instance can be executed only
     * once.
     */
    public void startAsync() {
        new TrackInviteAsync.TrackAsync().execute();
    }


    /**
     * A non-static inner class, so doInBackground reads the outer prefs and params and writes the
     * outer fields.
     */
    public class TrackAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // A missing bid reads as 0 and a missing bid_e reads as null; either one blocks the
            // request further down.
            bid = prefs.getInt("bid", 0);
            bid_e = prefs.getString("bid_e", null);
            source = TrackInviteAsync.this.params.getString("source");
            userID = TrackInviteAsync.this.params.getInt("userID");
            campaignID = TrackInviteAsync.this.params.getInt("campaignID");
            // Reset on every run, so a source passed in already in canonical form leaves the app
            // name empty in the success log.
            irAppName = "";

            // A missing "source" key leaves null, which is logged here before any request is
            // sent.
            if (source == null || source.isEmpty() || source.equals("")) {
                IxvoRaApi.ir_myLog("IR!!!", "Invite source cannot be empty");
            } else if (source.equals("watsapp") || source.equals("email") || source.equals("fbMessage") || source.equals("fbShare") || source.equals("tweet") || source.equals("linkedin") || source.equals("gShare") || source.equals("sms") || source.equals("pinterest") || source.equals("telegram") || source.equals("referral_link_invites_app")) {
                // already a known source key, used as is
            } else {
                // Lowercasing lets mixed-case input match, and each branch then writes back the
                // server key, camelCase where needed. For example, "Google+" becomes "google+",
                // which maps to "gShare" with the name "Google+".
                source = source.toLowerCase();
                if (source.equals("whatsapp") || source.equals("watsapp")) {
                    source = "watsapp";
                    irAppName = "WhatsApp";
                } else if (source.equals("email") || source.equals("gmail")) {
                    source = "email";
                    irAppName = "Gmail";
                } else if (source.equals("messenger") || source.equals("fbmessage")) {
                    source = "fbMessage";
                    irAppName = "Facebook Messanger";
                } else if (source.equals("facebook") || source.equals("fbshare")) {
                    source = "fbShare";
                    irAppName = "Facebook";
                } else if (source.equals("twitter") || source.equals("tweet")) {
                    source = "tweet";
                    irAppName = "Twitter";
                } else if (source.equals("linkedin")) {
                    source = "linkedin";
                    irAppName = "LinkedIn";
                } else if (source.equals("gshare") || source.equals("g+") || source.equals("googleplus") || source.equals("google+")) {
                    source = "gShare";
                    irAppName = "Google+";
                } else if (source.equals("sms")) {
                    source = "sms";
                    irAppName = "SMS";
                } else if (source.equals("pinterest")) {
                    source = "pinterest";
                    irAppName = "Pinterest";
                } else if (source.equals("telegram")) {
                    source = "telegram";
                    irAppName = "Telegram";
                } else if (source.equals("referral_link_invites_app")) {
                    source = "referral_link_invites_app";
                    irAppName = "Referral Link";
                } else {
                    // An unrecognised source becomes null, so no request is sent and nothing is
                    // logged for it.
                    source = null;
                }
            }

            // This only logs; the same zero values are also checked in the gate on the next line.
            if (userID == 0 || campaignID == 0) {
                IxvoRaApi.ir_myLog("IR!!!", "User details not written");
            }
            // All six conditions must hold before any network call; otherwise the task goes
            // straight to resetting showShareScreen.
            if (bid != 0 && bid_e != null && userID != 0 && campaignID != 0 && source != null && !source.isEmpty()) {
                try {
                    // appendEncodedPath adds the path as given, while each query value is
                    // percent-encoded by Uri.Builder.
                    Uri.Builder builder = Uri.parse(IxvoRaApi.ir_baseUrl).buildUpon()
                            .appendEncodedPath("campaign/mobile_app/updatePoints")
                            .appendQueryParameter("bid", bid + "")
                            .appendQueryParameter("bid_e", bid_e)
                            .appendQueryParameter("userID", userID + "")
                            .appendQueryParameter("campaignID", campaignID + "")
                            .appendQueryParameter("source", source);

                    String myURL = builder.build().toString();
                    URL url = new URL(myURL);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setReadTimeout(10000 /*milliseconds*/);
                    conn.setConnectTimeout(15000 /* milliseconds */);
                    conn.setRequestMethod("GET");
                    conn.setDoInput(true);
                    // For HTTP error statuses getInputStream throws an IOException, which lands in
                    // the outer catch and is logged.
                    InputStream response = conn.getInputStream();
                    Reader reader;
                    reader = new InputStreamReader(response, "UTF-8");
                    // The whole body is read into sb in chunks of up to 256 characters before it
                    // is parsed.
                    char[] buffer1 = new char[256];
                    StringBuilder sb = new StringBuilder();
                    int n;
                    while ((n = reader.read(buffer1)) != -1) {
                        sb.append(buffer1, 0, n);
                    }

                    // A body that is not a JSON object throws JSONException here, which is handled
                    // by the outer catch.
                    JSONObject json = new JSONObject(sb.toString());
                    if (json == null) {
                        IxvoRaApi.ir_myLog("IR!!!", "Invalid Authentication for Track Invite");
                    } else {
                        try {
                            String auth = json.getString("Authentication");
                            // The value is discarded, but a missing or non-integer "invites"
                            // throws into the empty catch and skips the save.
                            json.getInt("invites");
                            String referral_stats = json.getString("referral_stats");
                            message = json.getString("message");
                            if (auth.equals("success") && message != null) {

                                // Logging depends on showShareScreen, which is forced back to true
                                // after every run.
                                if (IxvoRaApi.showShareScreen) {
                                    IxvoRaApi.ir_myLog("IR!!!", "Invite count sucessfully increased for " + irAppName);
                                }
                                // Stats are kept as one JSON object string keyed by campaign ID.
                                // For example, campaign 12 stores {"12":"<stats>"}. Entries for
                                // other campaigns are kept, and the entry for the same campaign is
                                // replaced.
                                final String referral_stats_str = prefs.getString("referral_stats", null);
                                JSONObject referral_stats_arr = new JSONObject();
                                if (referral_stats_str != null) {
                                    referral_stats_arr = new JSONObject(referral_stats_str);
                                }
                                referral_stats_arr.put(String.valueOf(campaignID), referral_stats);
                                SharedPreferences.Editor settings = prefs.edit();
                                settings.putString("referral_stats", referral_stats_arr.toString());
                                settings.putString("invite_thanks", message);
                                // commit writes synchronously, which is acceptable because this
                                // runs on the task's background thread.
                                settings.commit();
                            } else {
                                Log.d(this.getClass().getName(), "IxvoRa Response : " + auth);
                            }
                        } catch (Exception exp) {
                        }
                    }
                } catch (Exception e) {
                    Log.e(this.getClass().getName(), "Exception processing remote request ", e);
                }
            }
            // Runs after every path through the method, including failed or skipped requests.
            IxvoRaApi.showShareScreen = true;
            return null;
        }
    }
}
