/*
 * Stand-in for the referral SDK's ContactsAsync, which is not among the sources: sends the phone
 * contacts that PhoneContacts collected (as JSON) to the referral service's contact-sync endpoint
 * for the user and campaign, then dismisses the loading dialog and shows the service's message.
 * The service address is the manifest meta-data "ixvora_base_url" (the referral service's default
 * host when absent); the request is POST <base>/campaign/mobile_app/contactSync with bid, bid_e,
 * userID and campaignID as query parameters and the contacts JSON as the body; the reply is
 * {"Authentication":"success","message":...}.
 */
package com.ixvora.ixvora;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ContactsAsync {

    private static final String DEFAULT_BASE_URL = "https://www.ref-r.com";

    private String contactsJson;
    private int bid;
    private String bid_e;
    private Context context;
    private int userID;
    private int campaignID;
    private AlertDialog contactsAlertDialog;

    public ContactsAsync(String contactsJson, int bid, String bid_e, Context context, int userID, int campaignID, AlertDialog contactsAlertDialog) {
        this.contactsJson = contactsJson;
        this.bid = bid;
        this.bid_e = bid_e;
        // PhoneContacts reaches this through a SharingBtnViewClass without a context, so the
        // SDK's last context is used then.
        this.context = context != null ? context : IxvoRaApi.irContext;
        this.userID = userID;
        this.campaignID = campaignID;
        this.contactsAlertDialog = contactsAlertDialog;
    }

    public void startAsync() {
        new ContactsSyncTask().execute();
    }

    private String getBaseUrl() {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null && ai.metaData.getString("ixvora_base_url") != null) {
                return ai.metaData.getString("ixvora_base_url");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_BASE_URL;
    }

    /**
     * Returns the service's message on success, otherwise null.
     */
    private class ContactsSyncTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            if (bid == 0 || bid_e == null || userID == 0 || campaignID == 0 || context == null) {
                IxvoRaApi.ir_myLog("ContactsAsync", "User details not written");
                return null;
            }
            try {
                Uri uri = Uri.parse(getBaseUrl()).buildUpon()
                        .appendEncodedPath("campaign/mobile_app/contactSync")
                        .appendQueryParameter("bid", bid + "")
                        .appendQueryParameter("bid_e", bid_e)
                        .appendQueryParameter("userID", userID + "")
                        .appendQueryParameter("campaignID", campaignID + "")
                        .build();
                HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
                conn.setReadTimeout(10000 /* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(contactsJson.getBytes("UTF-8"));
                out.close();

                InputStream response = conn.getInputStream();
                Reader reader = new InputStreamReader(response, "UTF-8");
                StringBuilder sb = new StringBuilder();
                char[] buffer = new char[0x1000];
                int read;
                while ((read = reader.read(buffer)) >= 0) {
                    sb.append(buffer, 0, read);
                }
                reader.close();

                JSONObject json = new JSONObject(sb.toString());
                if ("success".equals(json.optString("Authentication"))) {
                    return json.optString("message", "");
                }
                IxvoRaApi.ir_myLog("ContactsAsync", "IxvoRa Response : " + json.optString("Authentication"));
            } catch (Exception e) {
                IxvoRaApi.ir_myLog("ContactsAsync", "Exception processing remote request " + e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String message) {
            if (contactsAlertDialog != null && contactsAlertDialog.isShowing()) {
                contactsAlertDialog.dismiss();
            }
            if (message != null && !message.isEmpty() && context != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
