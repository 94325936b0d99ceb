/*
 * Central singleton for a referral and sharing flow: it keeps its state in a private preferences
 * file and in static fields, starts background tasks for network calls, opens login and share
 * screens, and reports user-detail results to one listener. getInstance must come first, since
 * every method uses the context it stores. initialize reads manifest meta-data and, on its
 * one-time path, stores brand IDs, clears cached user data, starts the widget fetch and polls for
 * an install referrer; parsrDeepLink records a referrer from a link instead. userDetails waits for
 * the WidgetFileWritten flag, picks a campaign from the widget file, decides whether the user API
 * must be called, and sends its outcome through SendCallBack on the main thread. inline_btn and
 * showReferDialog later choose the share screen or the login screen from the stored autoLogin
 * flag.
 */
package com.ixvora.ixvora;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IxvoRaApi {

    /**
     * Lazily created by getInstance; every caller shares this one object and all of its fields.
     */
    private static IxvoRaApi instance = null;
    /**
     * Static copy of the context last passed to getInstance, read by getContext and getActivity.
     */
    static Context irContext;
    private Context context;
    static boolean showShareScreen = true;
    private static userDetailsCallback userDetailsCallback;
    /**
     * Set once widgetDetails starts a fetch; while it is true, inline_btn does not fetch again.
     */
    boolean hitWidget = false;
    /**
     * Decides in userDetails whether the user-details API must be called; as a field it keeps its
     * value between calls.
     */
    boolean hitApi = false;
    /**
     * Editor opened by userDetails on the caller's thread and committed later from its background
     * thread.
     */
    SharedPreferences.Editor editor;
    private int ir_bid;
    public static String ir_disableLog;
    static String ir_baseUrl;
    private String ir_Email, ir_Mobile, ir_Name;
    /**
     * Campaign matched by userDetails and read again by showReferDialog; nothing here resets it
     * between calls.
     */
    private JSONObject campaignInfo;
    /**
     * An ir_logintype of 2 means the user is identified by mobile; any other value means by email.
     */
    private int ir_CampaignID,ir_logintype;
    static ir_CloseButtonCallbackInterface closeButtonCallbackInterface;
    public static SharingDataClass sharingDataClass;
    IxvoRaSharingInterface sharingInterface;
    static boolean UDcalledFromSD = false;
    static boolean ir_shouldReturnView = true;
    JSONObject CallbackResponse;
    /**
     * Set by setName and sent by trackInvite.
     */
    int userID;

    /**
     * Not synchronized. Each call swaps in the given context, so background work started earlier
     * uses whichever context was passed last.
     */
    public static IxvoRaApi getInstance(Context context) {
        if (instance == null) {
            instance = new IxvoRaApi();
        }
        instance.context = context;
        irContext = context;
        return instance;
    }

    /**
     * Re-arms the one-time setup, so the next initialize runs its full body again.
     */
    public void firstCall () {
        SharedPreferences preferences = getSharedPrefs(context);
        SharedPreferences.Editor settings = preferences.edit();
        settings.putBoolean("FirstCall",true);
        settings.putBoolean("hitReferrerApi",false);
        settings.commit();
    }
    /**
     * Must follow getInstance. The base URL is refreshed every time; the rest runs only while
     * FirstCall is true, which is the default on a fresh install, and it clears the flag before
     * doing anything else, so a second call does nothing until firstCall is used.
     */
    public void initialize() {

        SharedPreferences preferences = getSharedPrefs(context);
        boolean FirstCall=preferences.getBoolean("FirstCall",true);
        // The service root comes from the manifest meta-data ixvora_base_url, on every launch.
        try {
            ir_baseUrl = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("ixvora_base_url");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ir_myLog("FirstCall", FirstCall+"IR!!!!!!");

        if(FirstCall) {

            SharedPreferences.Editor settings = getSharedPrefs(context).edit();
            settings.putBoolean("FirstCall",false);
            settings.commit();

            ApplicationInfo ai = null;
            try {
                ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Bundle bundle = ai.metaData;

            // Both values come from the manifest meta-data. A missing ixvora_bid reads as
            // 0.
            int bid = bundle.getInt("ixvora_bid");
            String bid_e = bundle.getString("ixvora_bid_e");

            ir_myLog("IR", " Brand ID = " + bid);
            ir_disableLog = bundle.getString("ixvora_disable_log");

            // Any value other than no turns off ir_myLog output for the whole process.
            if(ir_disableLog == null || ir_disableLog.isEmpty()){
                ir_disableLog = "no";
            }

            // Setup goes on only with a nonzero ID and a non-empty encoded ID; otherwise FirstCall
            // stays cleared and nothing else is stored.
            if ((bid != 0) && (!TextUtils.isEmpty(bid_e))) {
                settings = getSharedPrefs(context).edit();
                settings.putInt("bid", bid);
                settings.putString("bid_e", bid_e);
                settings.commit();

                // Drops any cached user file for this brand so stale user data is not reused after
                // setup.
                this.context.deleteFile("ir_user_" + String.valueOf(bid) + ".txt");

                settings.remove("autoLogin");

                settings.remove("referral_stats");

                settings.commit();

                String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(android_id)) {
                    settings.putString("android_id", android_id);
                    settings.commit();
                }

                // Read from preferences before the edits; it is only incremented on this setup
                // path, not on every launch.
                int app_launches = preferences.getInt("app_launches", 0);
                ++app_launches;
                settings.putInt("app_launches", app_launches);

                settings.putBoolean("UserFileWritten", false);
                settings.commit();

                // A stored referrer expires after 30 days
                long currentTime = System.currentTimeMillis();
                Long tsLong = Long.valueOf("2592000000");
                long existingReferrerTime = preferences.getLong("referrer_time", 0);
                // With no stored time, existingReferrerTime is 0 and any current time exceeds 0 +
                // 2592000000, so both referrer keys are cleared. Passing null to putString removes
                // the key.
                if (currentTime > (existingReferrerTime + tsLong)) {
                    settings.putString("referrer", null);
                    settings.putString("referrer_code", null);
                    settings.commit();
                }

                // Widget fetch and referrer polling both start only on this setup path.
                widgetDetails();

                InitUri op = new InitUri();
                op.execute();

            }
        }
    }
    /**
     * doInBackground only calls initUri, which starts its own thread, so the task itself finishes
     * at once.
     */
    public class InitUri extends AsyncTask<Void,Void,Void>{
        @Override
        protected Void doInBackground(Void... params) {
            initUri();
            return null;
        }
    }
    public void initUri() {

        // The thread reads ir_install_ref once a second; on the first hit it moves the value to
        // referrer with a timestamp, removes the source key so it is not handled twice, and sends
        // the thank-you request. After 15 misses it stops without reporting anything.
        new Thread(new Runnable() {
            public void run() {
                try {
                    ir_myLog("In initUri", "Method IR!!!!!!");
                    SharedPreferences install_prefs = IxvoRaApi.this.getSharedPrefs(context);
                    SharedPreferences.Editor settings = getSharedPrefs(context).edit();
                    long currentTime = System.currentTimeMillis();

                    // Poll for the install referrer for up to 15 seconds
                    for(int i = 0; i<15; i++) {
                        ir_myLog("ir_install_ref", " check  "+ i + "  IR!!!!!!");
                        String referre = install_prefs.getString("ir_install_ref", null);
                        if (referre != null) {

                            ir_myLog("ir-ref", "2");

                            settings.putString("referrer",referre);

                            settings.putLong("referrer_time", currentTime);
                            settings.remove("ir_install_ref");
                            settings.commit();

                            String referrer = referre;

                            if (referrer != null) {
                                thankYouMessage();
                            }
                            return;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    return ;
                }catch (NullPointerException e) {
                    ir_myLog("ixvora", "Failed to load meta-data, NullPointer: " + e.getMessage());
                }
            }
        }).start();

    }
    /**
     * Stores referrer data from a link's ir_ref and ir_code query parameters. Nothing changes when
     * the link or ir_ref is missing; a missing ir_code removes referrer_code. Any exception, such
     * as getQueryParameter on an opaque URI, is swallowed.
     */
    public void parsrDeepLink(Uri deepLink){

        long currentTime = System.currentTimeMillis();
        SharedPreferences preferences = getSharedPrefs(context);
        SharedPreferences.Editor settings = preferences.edit();
        try {
            if (deepLink != null) {
                String referrer = deepLink.getQueryParameter("ir_ref");
                String referrer_code = deepLink.getQueryParameter("ir_code");
                if (!TextUtils.isEmpty(referrer)) {
                    settings.putString("referrer", referrer);
                    settings.putString("referrer_code", referrer_code);
                    settings.putLong("referrer_time", currentTime);
                    settings.commit();
                }
            }
        }catch (Exception exc){

        }
    }
    /**
     * Starts the widget fetch only when online; userDetails later polls the WidgetFileWritten flag
     * and reads ir_widget_<bid>.txt. Offline it shows a toast, using the static context when the
     * instance one is null.
     */
    public void widgetDetails() {

            if(isOnline()) {
                ir_myLog("InWidgetMethod", "IR!!!!!!");

                hitWidget = true;
                WidgetDetailsAsync widgetDetailsAsync = new WidgetDetailsAsync(getSharedPrefs(context), context);
                widgetDetailsAsync.startAsync();
            }else {
                if(context!= null) {
                    Toast.makeText(context, "Internet connection problem", Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(getContext(), "Internet connection problem", Toast.LENGTH_LONG).show();
                }
            }

    }
    /**
     * Called from the referrer poll once an install referrer is found.
     */
    public void thankYouMessage()
    {

        ThankYouMsgAsync thankYouMsgAsync = new ThankYouMsgAsync(getSharedPrefs(context), context);
        thankYouMsgAsync.startAsync();

    }
    /**
     * Sends the given value under the key param; the singleton is handed to the task along with
     * the preferences.
     */
    public void track_fp(String param) {

        Bundle params = new Bundle();
        params.putString("param", param);
        TrackingIosAsync trackingIosAsync=new TrackingIosAsync(instance,getSharedPrefs(context), params, context);
        trackingIosAsync.startAsync();

    }
    /**
     * Logs at error level unless ir_disableLog holds something other than no; before initialize
     * reads the manifest it is null and defaults to no, so logging starts enabled.
     */
    public static void ir_myLog(String s1, String s2) {
        if(ir_disableLog == null){
            ir_disableLog = "no";
        }
        if (ir_disableLog.equals("no")) {
            Log.e(s1, s2);
        }

    }
    /**
     * Saves the user's profile and reports the outcome to the listener set with
     * userDetailListener. Null or empty name, email and mobile become empty strings, and a
     * campaign ID of 0 means use the widget's default campaign. When online the work runs on a new
     * thread; offline the failure is sent straight away.
     */
    public void userDetails(String name, String email, String mobile, int campaignID, String subscriptionID, String customValue) {
            ir_myLog("InUserDetails", "IR!!!!");


            UDcalledFromSD = false;

            JSONObject ApiResponse = new JSONObject();

        if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        }

        ir_Mobile = mobile;

        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        ir_Name = name;

        if(campaignID == 0){
            campaignID = 0;
        }
        ir_CampaignID = campaignID;


        if (TextUtils.isEmpty(email)) {
            email = "";
        }
        ir_Email = email;


        // The brand ID stored by initialize names both cached files; it is 0 if setup never stored
        // it.
        ir_bid = getSharedPrefs(context).getInt("bid", 0);

        editor = getSharedPrefs(context).edit();
        // Not committed here; it is written with the later commits on the background thread.
        editor.putBoolean("autoLogin", true);

       if(IxvoRaApi.getInstance(context).isOnline()) {
           new Thread(new Runnable() {
               public void run() {
                   boolean WidgetFileWritten = false;
                   JSONObject widgetDetails = null;
                   try {
                       // Wait up to 10 seconds for the widget file
                       for (int j = 0; j < 10; j++) {
                           SharedPreferences sharedPreferences = getSharedPrefs(context);
                           WidgetFileWritten = sharedPreferences.getBoolean("WidgetFileWritten", false);
                           // The flag is re-read from preferences each second; once set, the
                           // widget file is parsed, and a null result from a missing or bad file
                           // leads to the not-written branch below.
                           if (WidgetFileWritten) {
                               widgetDetails = getFileDetails("ir_widget_" + String.valueOf(ir_bid) + ".txt");
                               break;
                           }
                           try {
                               Thread.sleep(1000);
                           } catch (InterruptedException e) {
                               e.printStackTrace();
                           }
                       }

                       if (widgetDetails != null) {
                           JSONArray campaignsArray = widgetDetails.getJSONArray("campaigns");

                           if (campaignsArray.length() > 0) {

                               // Example: called with 0 and default_campaign 12, the campaign
                               // whose campaignID is 12 is looked up; if none matches,
                               // campaignInfo keeps whatever an earlier call set.
                               if (ir_CampaignID == 0) {
                                   ir_CampaignID = widgetDetails.getInt("default_campaign");
                               }

                               if (ir_CampaignID != 0) {

                                   for (int i = 0; i < campaignsArray.length(); i++) {

                                       JSONObject campaignsData = campaignsArray.getJSONObject(i);

                                       if (ir_CampaignID == campaignsData.getInt("campaignID")) {

                                           campaignInfo = campaignsData;

                                           break;
                                       }

                                   }
                               }
                           }

                       } else {

                           ir_myLog("InCmpLogin", "widget file not writtenIR!!!!");
                       }

                       // Because campaignInfo is a field, a match left by an earlier call also
                       // lets this check pass.
                       if (campaignInfo == null) {
                           ApiResponse.put("Authentication", "fail");
                           ApiResponse.put("Error", "Campaign data not found");
                           ApiResponse.put("ErrorType", "3");
                           SendCallBack(ApiResponse);
                           return;
                       }

                       String ir_autoLoginEnabled = "1";
                       if (campaignInfo.has("auto_login")) {
                           ir_autoLoginEnabled = campaignInfo.getString("auto_login");
                       }
                       // Any value other than 0 counts as enabled.
                       if (ir_autoLoginEnabled.equals("0")) {
                           ir_autoLoginEnabled = "0";
                       } else {
                           ir_autoLoginEnabled = "1";
                       }
                       if (!ir_autoLoginEnabled.equals("1")) {
                           ir_myLog("IR!!!", "Autologin is disabled for this campaign from IR web panel. Please enable autologin first from panel to setup user details for this campaign.");
                           ApiResponse.put("Authentication", "fail");
                           ApiResponse.put("Error", "Invalid authentication");
                           ApiResponse.put("ErrorType", "4");
                           SendCallBack(ApiResponse);
                           return;
                       }
                       if (campaignInfo.has("login_type")) {
                           ir_logintype = campaignInfo.getInt("login_type");
                       }
                   } catch (Exception e) {
                   }

                   // The chosen identity value must be non-empty, or error type 7 is sent and the
                   // thread ends.
                   if (ir_logintype == 2) {

                       if (TextUtils.isEmpty(ir_Mobile)) {
                           hitApi = false;
                           try {
                               ApiResponse.put("Authentication", "fail");
                               ApiResponse.put("Error", "Parameter missing");
                               ApiResponse.put("ErrorType", "7");
                           } catch (JSONException e) {
                           }
                           SendCallBack(ApiResponse);
                           return;
                       }

                       String existing_Mobile = getSharedPrefs(context).getString("mobile", "");
                       // A different or absent stored value means a new user: the cached user file
                       // is deleted, its flag cleared and the API call forced.
                       if (existing_Mobile.equals("") || !existing_Mobile.equals(ir_Mobile)) {
                           context.deleteFile("ir_user_" + String.valueOf(ir_bid) + ".txt");
                           editor.putBoolean("UserFileWritten", false);
                           editor.commit();
                           hitApi = true;
                       } else {
                           hitApi = false;
                       }
                   } else {

                       if (TextUtils.isEmpty(ir_Email)) {
                           hitApi = false;
                           try {
                               ApiResponse.put("Authentication", "fail");
                               ApiResponse.put("Error", "Parameter missing");
                               ApiResponse.put("ErrorType", "7");
                           } catch (JSONException e) {
                           }
                           SendCallBack(ApiResponse);
                           return;
                       }

                       String existing_Email = getSharedPrefs(context).getString("email", "");
                       if (existing_Email.equals("") || !existing_Email.equals(ir_Email)) {
                           context.deleteFile("ir_user_" + String.valueOf(ir_bid) + ".txt");
                           editor.putBoolean("UserFileWritten", false);
                           editor.commit();
                           hitApi = true;
                       } else {
                           hitApi = false;
                       }
                   }

                   // Same user as before: the API is needed only when the cached user file is
                   // missing or lacks usable stats.
                   if (!hitApi) {
                       // Campaign 0 here means no campaign was resolved, so there is no API call
                       // and the reply depends on the cached flag.
                       if (ir_CampaignID == 0) {
                           hitApi = false;
                       } else {
                           boolean UserFileWritten = false;
                           SharedPreferences sharedPreferences = getSharedPrefs(context);
                           UserFileWritten = sharedPreferences.getBoolean("UserFileWritten", false);
                           if (UserFileWritten) {
                               JSONObject userDetail = getFileDetails("ir_user_" + String.valueOf(ir_bid) + ".txt");
                               JSONObject userStats = null;
                               try {
                                   // Example: with campaign 12, a file holding userStats2 with any
                                   // keys keeps hitApi false; a file without userStats2 leaves
                                   // userStats null, the has call throws, and the catch sets
                                   // hitApi true.
                                   if (userDetail.has("userStats2")) {
                                       userStats = userDetail.getJSONObject("userStats2");
                                   }
                                   if (userStats.has(ir_CampaignID + "")) {
                                       userStats.getJSONObject(ir_CampaignID + "");
                                   }
                                   hitApi = false;
                               } catch (Exception e) {
                                   hitApi = true;
                               }
                           } else {
                               hitApi = true;
                           }
                       }
                   }
                   // The profile is stored on every path that reaches here, before any API call;
                   // goToShareScreen later reads email, fname and mobile from these keys.
                   editor.putString("email", ir_Email);
                   editor.putString("fname", ir_Name);
                   editor.putString("mobile", ir_Mobile);
                   editor.putString("subscriptionID", subscriptionID);
                   editor.putBoolean("autoLogin", true);
                   editor.putString("customValues", customValue);
                   editor.commit();


                   if (hitApi && ir_CampaignID != 0) {

                       Bundle params = new Bundle();
                       params.putString("email", ir_Email);
                       params.putString("mobile", ir_Mobile);
                       params.putString("fname", ir_Name);
                       params.putString("subscriptionID", subscriptionID);
                       params.putInt("campaignID", ir_CampaignID);
                       params.putString("customValue", customValue);

                       // Clearing the flag first means later reads of UserFileWritten see false
                       // until something sets it again.
                       SharedPreferences.Editor settings = getSharedPrefs(context).edit();
                       settings.putBoolean("UserFileWritten", false);
                       settings.commit();

                       SharedPreferences preferences = getSharedPrefs(context);
                       // No result is sent through SendCallBack on this path.
                       UserDetailsAsync userDetailsAsync = new UserDetailsAsync(context, params, preferences, null);
                       userDetailsAsync.callApi();

                   } else {
                       boolean UserFileWritten = false;
                       SharedPreferences sharedPreferences = getSharedPrefs(context);
                       UserFileWritten = sharedPreferences.getBoolean("UserFileWritten", false);
                       // Success requires the user file flag to be set; otherwise error type 2 is
                       // reported.
                       if (UserFileWritten) {
                           try {
                               ApiResponse.put("Authentication", "success");
                               ApiResponse.put("hitApi", hitApi);
                           } catch (JSONException e) {
                           }
                       } else {

                           try {
                               ApiResponse.put("Authentication", "fail");
                               ApiResponse.put("Error", "Data not found");
                               ApiResponse.put("ErrorType", "2");
                           } catch (JSONException e) {
                           }
                       }
                       SendCallBack(ApiResponse);
                   }
               }
           }).start();

       } else{
           // Offline path: hitApi here is whatever a previous call left in the field.
           try {
               ApiResponse.put("Authentication", "fail");
               ApiResponse.put("Error", "No internet connection");
               ApiResponse.put("ErrorType", "8");
               ApiResponse.put("hitApi", hitApi);
           } catch (JSONException e) {
               ir_myLog("IR user details Error", "No internet connection");
           }
           SendCallBack(ApiResponse);
       }
    }
    /**
     * Delivers a result to the static listener on the main thread; a null result becomes the error
     * type 2 reply. The posted runnable reads the CallbackResponse field when it runs, not when it
     * is posted.
     */
    void SendCallBack(JSONObject Obj1) {
        CallbackResponse = new JSONObject();
        if(Obj1 == null){
            try {
                CallbackResponse.put("Authentication", "fail");
                CallbackResponse.put("Error", "Data not found");
                CallbackResponse.put("ErrorType", "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            CallbackResponse = Obj1;
        }
        // Posting to the main looper lets this be called from the background thread in
        // userDetails.
        Handler mainHandler = new Handler(context.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                userDetailCallback(CallbackResponse);

            }
        };
        mainHandler.post(myRunnable);

    }
    /**
     * True only when a context is set and an active network reports itself connected.
     */
    protected boolean isOnline() {
        boolean flag = false;

        //  Check network connections

        if (context != null) {
            ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivitymanager != null) {
                NetworkInfo networkinfoobj = connectivitymanager.getActiveNetworkInfo();
                if (networkinfoobj != null && networkinfoobj.isConnected()) {
                    flag = true;
                }
            }
        }
        return flag;
    }
    /**
     * Fetches widget data at most once per instance through hitWidget, then opens the refer flow
     * straight away without waiting for that fetch.
     */
    public void inline_btn(int cmpID) {
        ir_myLog("InInlineBtn", "IR!!!!");
        if (isOnline()) {
            if (!hitWidget) {
                widgetDetails();
            }
            showReferDialog(cmpID);
        } else {

            Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show();

        }
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the stored context need not be an Activity.
     */
    public void showLoginDialog(int campaignId) {

        Bundle params = new Bundle();
        params.putInt("campaignID", campaignId);

        Intent newIntent = new Intent(context, CampaignLogin.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newIntent.putExtra("com.ixvora.sdk.campaignlogin.params", params);
        context.startActivity(newIntent);
    }
    /**
     * Does nothing until initialize has stored a brand ID and an encoded ID. Unlike userDetails,
     * auto_login is compared to 1 exactly, so any other stored value shows the login screen; with
     * no campaign the default 1 is kept, and a missing key throws JSONException, which is caught,
     * so 1 is kept then too.
     */
    public void showReferDialog(int cmpID) {

        SharedPreferences sharedPreferences = getSharedPrefs(context);
        int bid = sharedPreferences.getInt("bid", 0);
        String bid_e = sharedPreferences.getString("bid_e", null);
        if ((bid != 0) && (bid_e != null)) {

            String ir_autoLoginEnabled = "1";
            try {
                if (campaignInfo != null) {
                    ir_autoLoginEnabled = campaignInfo.getString("auto_login");
                }
            } catch (JSONException e) {
            }
            if (ir_autoLoginEnabled.equals("1")) {
                // Set by userDetails and removed by initialize during setup.
                boolean autoLogin = getSharedPrefs(context).getBoolean("autoLogin", false);
                if (autoLogin) {
                    goToShareScreen(cmpID, null);
                } else {
                    showLoginDialog(cmpID);
                }
            } else {
                showLoginDialog(cmpID);
            }

        }
    }
    /**
     * Clears both static flags before launch; campaignInfo is added only when given, and
     * showReferDialog passes null.
     */
    public void goToShareScreen(int cmpID, JSONObject cmpInfo) {

        showShareScreen = false;
        ir_shouldReturnView = false;

        Bundle params = new Bundle();
        params.putInt("campaignID", cmpID);
        if (cmpInfo != null) {
            params.putString("campaignInfo", cmpInfo.toString());
        }
        params.putString("email", getSharedPrefs(context).getString("email", ""));
        params.putString("fname", getSharedPrefs(context).getString("fname", ""));
        params.putString("mobile", getSharedPrefs(context).getString("mobile", ""));

        Intent newIntent = new Intent(context, ShareScreen.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newIntent.putExtra("com.ixvora.sdk.sharescreen.params", params);
        context.startActivity(newIntent);

    }
    /**
     * Synchronized on the instance, so cached-file reads from different threads run one at a time.
     * Lines are joined without separators, which is harmless for JSON. Returns null when the file
     * is missing, unreadable or not valid JSON.
     */
    synchronized JSONObject getFileDetails(String fileName) {

        JSONObject mainObj = null;
        try {

            InputStream inputStream = context.openFileInput(fileName);

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                String ret = stringBuilder.toString();


                mainObj = new JSONObject(ret);
            }
        } catch (FileNotFoundException e) {
            ir_myLog("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            ir_myLog("login activity", "Can not read file: " + e.toString());
        } catch (JSONException e) {
        } catch (Exception | StackOverflowError e) {
        } catch (Throwable throwable) {
        }
        return mainObj;
    }
    /**
     * All state lives in the single private preferences file "IxvoRa".
     */
    private SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences("IxvoRa", Context.MODE_PRIVATE);
    }
    /**
     * Does nothing unless closeButtonCallbackInterface has been set.
     */
    public static void closeButtonCallback() {
        if (closeButtonCallbackInterface != null) {
            closeButtonCallbackInterface.HandleDoneButtonAction();
        }
    }
    /**
     * Stored in a static field, so there is one listener for all callers and the last one set
     * wins.
     */
    public void userDetailListener(com.ixvora.ixvora.userDetailsCallback callback) {
        userDetailsCallback = callback;
    }
    public static void userDetailCallback(JSONObject apiResponse) {
        if (userDetailsCallback != null) {
            userDetailsCallback.userDetails(apiResponse);
        }
    }
    /**
     * Uses the user ID from setName and the campaign from the last userDetails call, 0 if neither
     * ran. It opens the same IxvoRa preferences file that getSharedPrefs returns.
     */
    public void trackInvite(String mode) {
        Bundle params = new Bundle();
        params.putInt("userID", getUserID());
        params.putInt("campaignID", ir_CampaignID);
        params.putString("source", mode);

        SharedPreferences preferences = context.getSharedPreferences("IxvoRa", Context.MODE_PRIVATE);
        TrackInviteAsync trackInviteAsync = new TrackInviteAsync(context, preferences, params);
        trackInviteAsync.startAsync();
    }
    /**
     * Stores the user ID that getUserID and trackInvite read.
     */
    public void setName(int ir_user_id) {
        this.userID = ir_user_id;
    }
    // Method to get the user ID
    public int getUserID() {
        return this.userID;
    }
    static public Context getContext() {
        return irContext;
    }
    /**
     * The cast throws ClassCastException when the context last passed to getInstance is not an
     * Activity, and yields null before any getInstance call.
     */
    static public Activity getActivity() {
        Activity activity = (Activity) irContext;
        return activity;
    }
}
