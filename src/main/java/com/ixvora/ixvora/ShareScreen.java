/*
 * Shows a referral-sharing screen for one campaign, building its whole layout in code behind a
 * blocking loading dialog. onCreate sets the background, shows the dialog and starts a worker
 * thread that waits for the cached widget file, picks the campaign and reads its texts. The worker
 * then either reads cached user details and calls setInfo directly, or starts a loader whose
 * loadInBackground fetches the details, saves them with writeToFile and posts setInfo to the main
 * thread. buildUI is posted to the main thread after that step and lays out the description page,
 * the referral link row, the share buttons, the statistics link and the footer. setInfo fills
 * placeholders such as {unique code} in the campaign texts, refreshes the page and link and
 * dismisses the dialog. Many fields are written on the worker thread and read on the main thread,
 * and wherever a failure ends the screen it sets IxvoRaApi.showShareScreen to true before calling
 * finish().
 */
package com.ixvora.ixvora;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the loader callbacks itself so that getSupportLoaderManager().initLoader can use this
 * activity both to create the user-details loader and to be told when it has finished.
 */
public class ShareScreen extends FragmentActivity implements LoaderManager.LoaderCallbacks<JSONObject> {
    /**
     * Created in onCreate rather than in buildUI, so the runnable that setInfo posts can always
     * write the referral link into it, even before buildUI has added it to the row.
     */
    TextView referrerLinkTV;
    /**
     * Top-level vertical layout. onCreate makes it the content view at once so the background
     * shows behind the loading dialog, and buildUI later adds the action bar and the scroll view
     * to it.
     */
    LinearLayout root=null;
    /**
     * Content of the loading dialog: a spinner followed by the loading message.
     */
    LinearLayout progressBarLL;
    /**
     * Share button ids as strings, copied from shareBtnArray in buildUI; the id "9" turns on the
     * referral link row, and the whole list is handed to SharingBtnViewClass.
     */
    ArrayList<String> shareBtnList=new ArrayList<String>();
    private String shareSubject=null;
    /**
     * Set on the worker thread from the "UserFileWritten" preference and cleared again when the
     * cached file has no entry for this campaign. setInfo reads it to decide whether it must
     * reload the page and dismiss the dialog itself.
     */
    boolean isFileWritten;
    /**
     * Static, so these values are shared by every instance of this activity; bid and bid_e come
     * from preferences in onCreate, and bid also names the cached files.
     */
    static String bid_e;
    static int bid =0;
    /**
     * campaignID comes from the intent and is replaced by the widget's default campaign when it is
     * 0; userID is set by setInfo from the user details.
     */
    static int userID, campaignID;
    static AlertDialog contactsAlertDialog=null;
    /**
     * Bundle taken from the intent extra; it is also passed as the args of initLoader.
     */
    Bundle params;
    private TextView hiw,tnc,statisticsView;
    /**
     * Campaign texts read from campaignInfo on the worker thread; setInfo later replaces their
     * placeholders with user values, and stats_text, referral_link and unique_code come from the
     * user details.
     */
    private String stats_text,tnc_text, hiw_text, whatsp_txt, popup_shareText,referral_link,inviteMail, unique_code;
    /**
     * 0 means the campaign "description" is one HTML string; any other value means it is an object
     * holding a heading, a description text and a banner.
     */
    private int home_form_type;
    private String shareText;
    private String referral_code, email, name;
    /**
     * The description object when home_form_type is not 0; setInfo only touches home_head_text and
     * home_desc_text when it is non-null.
     */
    JSONObject shareJsonData;
    private JSONObject userStats;
    /**
     * campaigns is the widget file's campaign list; shareBtnArray is the chosen campaign's
     * "shareBtns" list, which buildUI reads without a null check.
     */
    JSONArray campaigns,shareBtnArray;
    /**
     * The campaign entry whose campaignID matches; while it stays null after the search the worker
     * shows an error toast and ends the screen.
     */
    private JSONObject campaignInfo;
    SharedPreferences prefs;
    private String popup_description;
    Context context;
    /**
     * The loading dialog. buildUI dismisses it when the details came from the cache, the runnable
     * posted by setInfo dismisses it after a network fetch, and onDestroy dismisses it if it is
     * still up.
     */
    AlertDialog alertDialog=null;
    Typeface type;
    /**
     * Description page; buildUI creates it, and setInfo creates one only if buildUI has not yet
     * done so.
     */
    WebView web=null;
    SharingBtnViewClass sharingBtnView;
    IxvoRaApi ixvoRaApi;
    /**
     * True while the user details still have to come from the network; buildUI leaves the dialog
     * open in that case so that setInfo can close it once the details are in.
     */
    private boolean showDialog=true;

    /**
     * Read from preferences and sent as a query parameter of the user-details request.
     */
    String subscriptionID;

    /**
     * Builds the background and the loading dialog on the main thread, then hands all file reading
     * and campaign selection to a worker thread; the rest of the screen is built later by buildUI,
     * posted back to the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root=new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        context=this;

        //------------------Setting BackgroundImage---------------------

        int shareScreenBg = getResources().getIdentifier("ir_screenBackgroundImg", "string", getPackageName());

        // getIdentifier returns 0 when no resource of that name exists, so without an
        // ir_screenBackgroundImg string the default color resource, or white, is used.
        if(shareScreenBg!=0){
            final String getShareScreenBg = getString(shareScreenBg);

            // Looked up for every value, but only used when the value is not an image file name.
            final int ir_shareScreenDrawableBg = getResources().getIdentifier(getShareScreenBg,"drawable",getPackageName());

            // Image file names are loaded by BitmapImageTask off the main thread and set as
            // background when processFinish is called. The endings are matched with their exact
            // case, so "bg.PNG" falls through to the drawable, rgba and hex checks instead.
            if((getShareScreenBg.endsWith(".jpg"))||(getShareScreenBg.endsWith(".png"))||(getShareScreenBg.endsWith(".jpeg"))||(getShareScreenBg.endsWith(".gif"))){
                new BitmapImageTask(new BitmapAsyncResponse() {
                    @Override
                    public void processFinish(Bitmap output) {
                            root.setBackgroundDrawable(new BitmapDrawable(output));
                    }
                }).execute(getShareScreenBg);

            }
            else{
                // A drawable resource with this name wins over any color syntax in the string.
                if(ir_shareScreenDrawableBg!=0){
                    Drawable drawable_buttonImg = getResources().getDrawable(ir_shareScreenDrawableBg);
                    root.setBackgroundDrawable(drawable_buttonImg);
                }
                else if(getShareScreenBg.startsWith("rgba(")){
                    // For "rgba(255,0,0,0.5)" this gives {127,255,0,0}: alpha 0.5 becomes 255 * 50
                    // / 100 = 127.5, truncated to 127, and the array order matches Color.argb.
                    int[] color_bg_argb = rgba_calculate(getShareScreenBg);
                    // setBackground needs API level 16 or above
                    if (Build.VERSION.SDK_INT >= 16) {
                        // On older devices the rgba background is not applied at all, so root
                        // keeps no background.
                        root.setBackground(new ColorDrawable(Color.argb(color_bg_argb[0],color_bg_argb[1],color_bg_argb[2],color_bg_argb[3])));
                    }
                }
                else if(getShareScreenBg.startsWith("#")){
                    // Only the seven-character "#RRGGBB" form is accepted; "#FFF" or "#80FF0000"
                    // fall back to the default color resource.
                    if(getShareScreenBg.length()==7){
                        root.setBackgroundDrawable(new ColorDrawable(Color.parseColor(getShareScreenBg)));
                    }
                    else{
                        IxvoRaApi.ir_myLog("Color Code Warning", "Hex color code format is not correct. Correct format is: #RRGGBB");
                        // Fallback colour resource; if its value cannot be read the exception is
                        // only logged and root keeps no background.
                        int defaultColor=getResources().getIdentifier("ir_share_screen_background_color", "color", getPackageName());
                        if(defaultColor!=0){
                            try{
                                root.setBackgroundColor(getResources().getColor(defaultColor));
                            }catch (Exception e){
                                Log.i("Exception","Color Code is empty in Colors.xml file");
                            }

                        }
                        else{
                            // Last fallback when the app defines no colour resource at all.
                            root.setBackgroundColor(Color.parseColor("#ffffff"));
                        }

                    }

                }
                else{
                    // A string that is neither an image name, a drawable, rgba nor hex gets the
                    // same default colour as an invalid hex code.
                    int defaultColor=getResources().getIdentifier("ir_share_screen_background_color", "color", getPackageName());
                    if(defaultColor!=0){
                        try{
                            root.setBackgroundColor(getResources().getColor(defaultColor));
                        }catch (Exception e){
                            Log.i("Exception","Color Code is empty in Colors.xml file");
                        }

                    }
                    else{
                        root.setBackgroundColor(Color.parseColor("#ffffff"));
                    }

                }

            }
        }
        else{
            // No background string defined: same default colour chain.
            int defaultColor=getResources().getIdentifier("ir_share_screen_background_color", "color", getPackageName());
            if(defaultColor!=0){
                try{
                    root.setBackgroundColor(getResources().getColor(defaultColor));
                }catch (Exception e){
                    Log.i("Exception","Color Code is empty in Colors.xml file");
                }
            }
            else{
                root.setBackgroundColor(Color.parseColor("#ffffff"));
            }

        }

        // Set now so the chosen background is visible behind the loading dialog while the worker
        // runs.
        setContentView(root);

        referrerLinkTV=new TextView(this);

        ProgressBar progressBar=new ProgressBar(this,null,android.R.attr.progressBarStyleInverse);
        progressBar.setIndeterminate(true);

        int typefaceFont = getResources().getIdentifier("ir_fontStyle", "string", getPackageName());
        if (typefaceFont != 0) {
            final String getTypeface = getString(typefaceFont);
            // An empty ir_fontStyle string keeps the system default font; otherwise the value is
            // the file name of a font in the app assets.
            if (!getTypeface.equals("") && !getTypeface.equals(null) && !getTypeface.isEmpty()) {
                type = Typeface.createFromAsset(getAssets(), getTypeface);
            }
            else {
                type = Typeface.DEFAULT;
            }
        }
        else{
            type = Typeface.DEFAULT;
        }

        // White horizontal row that centres the spinner and the message; it becomes the view of
        // the loading dialog.
        progressBarLL=new LinearLayout(this);
        progressBarLL.setOrientation(LinearLayout.HORIZONTAL);
        progressBarLL.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBarLL.setBackgroundColor(Color.WHITE);
        progressBarLL.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        progressBarLL.setPadding(0,30,0,30);
        progressBarLL.addView(progressBar);


        TextView messageTV=new TextView(this);

        // The loading text comes from the ir_loading_message string when it exists and is not
        // empty, else from the English default.
        int loading_msgID = getResources().getIdentifier("ir_loading_message", "string", getPackageName());
        if (loading_msgID != 0) {
            String loading_msg = getResources().getString(loading_msgID);
            if (loading_msg.equals(null) || loading_msg.isEmpty()) {
                messageTV.setText("Please wait. Page is loading...");
            }
            else{
                messageTV.setText(loading_msg);
            }
        }
        else {
            messageTV.setText("Please wait. Page is loading...");
        }

        messageTV.setTextColor(Color.GRAY);
        messageTV.setTypeface(null, Typeface.BOLD);
        messageTV.setBackgroundColor(Color.WHITE);
        messageTV.setPadding(30,0,0,0);
        messageTV.setTextSize(14);
        messageTV.setGravity(Gravity.CENTER_VERTICAL);
        messageTV.setTypeface(type);

        progressBarLL.addView(messageTV);

        alertDialogBuilder = new AlertDialog.Builder(
                this);

        // Not cancelable, so the back key does not close it; it stays until buildUI, setInfo's
        // posted runnable or onDestroy dismisses it.
        alertDialogBuilder.setView(progressBarLL).setCancelable(
                false);

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // Used by the worker thread to read the cached widget and user files.
        ixvoRaApi=IxvoRaApi.getInstance(this);

        // The intent must carry this bundle; a campaignID of 0 means the widget's default campaign
        // is used.
        params = getIntent().getBundleExtra("com.ixvora.sdk.sharescreen.params");
        campaignID = params.getInt("campaignID");
        prefs = getSharedPreferences("IxvoRa", MODE_PRIVATE);
        // bid picks the cache files, for example bid 42 gives "ir_widget_42.txt" and
        // "ir_user_42.txt".
        bid = prefs.getInt("bid", 0);
        bid_e = prefs.getString("bid_e", "");
        subscriptionID = prefs.getString("subscriptionID", "");

        // Everything that waits or reads files runs here, off the main thread; every UI step is
        // sent back through a main-looper Handler or runOnUiThread.
        Thread checkFile = new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject widgetDetails=null;
                try{
                    // wait up to 10 seconds for the widget file to be written
                    int count=0;
                    // Each pass rereads the flag; once it is true the file is read and the loop
                    // ends without another sleep, and after ten misses widgetDetails stays null.
                    while (count<10){
                        // A local that hides the field of the same name; the field is set later
                        // from "UserFileWritten".
                        boolean isFileWritten = prefs.getBoolean("WidgetFileWritten", false);
                        if (!isFileWritten) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        else{
                            widgetDetails = ixvoRaApi.getFileDetails("ir_widget_" + String.valueOf(bid) + ".txt");
                            break;
                        }
                        count++;

                    }

                    // Records that the widget file was read; it only chooses which message is
                    // logged when no campaign is found.
                    boolean k = false;

                    if (widgetDetails != null) {
                        k = true;
                        try {
                            campaigns = widgetDetails.getJSONArray("campaigns");
                        } catch (JSONException e) {
                            // Toasts must be shown on the main thread, so the message is posted to
                            // its looper.
                            Handler mainHandler = new Handler(getMainLooper());

                            Runnable myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    int err_msgID = getResources().getIdentifier("ir_err_msg", "string", getPackageName());
                                    if (err_msgID != 0) {
                                        String err_msg = getResources().getString(err_msgID);
                                        if (err_msg.isEmpty() || err_msg.equals(null)) {
                                            Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(getApplicationContext(), err_msg, Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                                    }
                                }
                            };
                            // The err_msg resource is shown when it exists and is not empty, else
                            // a generic English message.
                            mainHandler.post(myRunnable);
                            IxvoRaApi.showShareScreen = true;
                            finish();
                            e.printStackTrace();
                        }
                        // With campaign 0 the widget's "default_campaign" is used; the list is
                        // then searched in order and the first entry with an equal campaignID is
                        // taken, so campaign 17 matches the entry whose "campaignID" is 17.
                        if (campaigns != null && campaigns.length() > 0) {
                            if (campaignID == 0) {
                                campaignID = widgetDetails.getInt("default_campaign");
                            }
                            if (campaignID != 0) {
                                for (int i = 0; i < campaigns.length(); i++) {
                                    JSONObject campaignsData = campaigns.getJSONObject(i);
                                    if (campaignID == campaignsData.getInt("campaignID")) {
                                        campaignInfo = campaignsData;
                                        break;
                                    }
                                }

                            }
                        }
                    } else {
                        IxvoRaApi.ir_myLog("InShrScrn", "widget file not writtenIR!!!!");
                    }
                    // No matching campaign: an error toast, then the worker returns, so buildUI is
                    // never posted.
                    if (campaignInfo == null) {
                        if (k==false) {
                            IxvoRaApi.ir_myLog("InShrScrn", "Campaign Id not matchedIR!!!!");
                        }
                        Handler mainHandler = new Handler(getMainLooper());

                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                int err_msgID = getResources().getIdentifier("ir_err_msg", "string", getPackageName());
                                if (err_msgID != 0) {
                                    String err_msg = getResources().getString(err_msgID);
                                    if (err_msg.isEmpty() || err_msg.equals(null)) {
                                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), err_msg, Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                                }
                            }
                        };
                        mainHandler.post(myRunnable);
                        IxvoRaApi.showShareScreen = true;
                        finish();
                        return;
                    } else {
                        // Each getString throws when its key is missing, which leaves the later
                        // texts unset.
                        popup_shareText = campaignInfo.getString("shareText");

                        whatsp_txt = campaignInfo.getString("whatsapp");
                        tnc_text = campaignInfo.getString("tnc");
                        hiw_text = campaignInfo.getString("howItWorks");
                        // Html.fromHtml parses the mail body as HTML and String.valueOf keeps only
                        // its text, so "<b>Hi</b>" becomes "Hi".
                        inviteMail = String.valueOf(Html.fromHtml(campaignInfo.getString("inviteMail")));
                        shareSubject = campaignInfo.getString("inviteMailSubj");
                        shareBtnArray = campaignInfo.getJSONArray("shareBtns");
                        home_form_type = campaignInfo.getInt("home_form_type");
                        // Form type 0 keeps the description as raw HTML; other types read the
                        // heading, text and banner that buildUI assembles into a page.
                        if (home_form_type == 0) {
                            popup_description = campaignInfo.getString("description");
                        } else {
                            shareJsonData = campaignInfo.getJSONObject("description");
                            home_head_text = shareJsonData.getString("home_head_text");
                            home_desc_text = shareJsonData.getString("home_desc_text");
                            home_simple_banner = shareJsonData.getString("home_simple_banner");
                        }
                    }
                }catch(Exception e){
                }

                // Stored in the field so setInfo can tell the cached path from the network path.
                isFileWritten = prefs.getBoolean("UserFileWritten", false);

                if (isFileWritten) {
                    // Cached path: buildUI will close the dialog itself, as setInfo will have
                    // filled the texts before buildUI runs.
                    showDialog=false;
                    JSONObject userDetails= null;
                    boolean n = false;
                    try {

                        // The user file stores the whole user-details response; "userStats2" is
                        // keyed by the campaign id as a string, for example "17".
                        userDetails = ixvoRaApi.getFileDetails("ir_user_" + String.valueOf(bid) + ".txt");
                        userStats = userDetails.getJSONObject("userStats2");
                        JSONObject userStatsDetails = userStats.getJSONObject(campaignID+"");
                        // Only reached when all three lookups succeed, so n marks a usable cached
                        // entry for this campaign.
                        n=true;


                    } catch (JSONException e) {
                        // The cached file exists but has no entry for this campaign, so the user
                        // details are fetched from the network instead, as without a cached file.
                        if (userStats == null || n==false) {
                            isFileWritten = false;
                            showDialog = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getSupportLoaderManager().initLoader(0, params, ShareScreen.this);
                                }
                            });
                        }
                    }
                    catch (Exception e) {
                        // Any failure other than a missing JSON key ends the screen.
                        e.printStackTrace();
                        IxvoRaApi.showShareScreen = true;
                        finish();
                    }


                    // setInfo runs here on the worker thread with the cached details; since
                    // isFileWritten is still true it skips its page reload and dialog dismissal
                    // and leaves both to buildUI.
                    if (userStats != null && n) {
                        setInfo(userDetails);
                    }

                } else {
                    // No cached user file: the details are fetched by the loader, which is started
                    // from the main thread and calls setInfo when the response arrives.
                    showDialog=true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSupportLoaderManager().initLoader(0, params, ShareScreen.this);
                        }
                    });
                }
                // buildUI is posted after the user data step, and the click listeners are attached
                // in the same runnable because the views they need only exist after buildUI.
                Handler mainHandler = new Handler(getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        buildUI();
                        // The statistics dialog prefers the current campaign's entry in the
                        // "referral_stats" preference, a JSON object keyed by campaign id such as
                        // {"17":"<p>…</p>"}; when that key is missing the JSONException is caught
                        // and the stats_text from setInfo is shown.
                        statisticsView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    SharedPreferences prefs = getSharedPreferences("IxvoRa", MODE_PRIVATE);
                                    String referral_stats_str = prefs.getString("referral_stats", null);

                                    if(referral_stats_str != null) {
                                        JSONObject referral_stats_arr = new JSONObject(referral_stats_str);
                                        String current_stats = referral_stats_arr.getString(String.valueOf(campaignID));
                                        if(current_stats != null) {
                                            stats_text = current_stats;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Each click builds a new WebView and dialog; the empty Close
                                // listener still closes the dialog, as AlertDialog buttons dismiss
                                // by default.
                                WebView web = new WebView(ShareScreen.this);
                                web.loadData(stats_text, "text/html; charset=utf-8", null);
                                web.setVerticalScrollBarEnabled(false);
                                web.setHorizontalScrollBarEnabled(false);
                                AlertDialog.Builder builder = new AlertDialog.Builder(ShareScreen.this).setView(web).setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                AlertDialog dg = builder.create();
                                dg.show();
                            }
                        });
                        // buildUI only creates tnc when tnc_text is non-empty, so the listener is
                        // guarded by the same test; hiw below follows the same rule.
                        if (!TextUtils.isEmpty(tnc_text)){
                            tnc.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WebView web = new WebView(ShareScreen.this);
                                    web.loadData(tnc_text, "text/html; charset=utf-8", null);
                                    web.setVerticalScrollBarEnabled(false);
                                    web.setHorizontalScrollBarEnabled(false);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ShareScreen.this).setView(web).setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                                    AlertDialog dg = builder.create();
                                    dg.show();
                                }
                            });
                        }

                        if(!TextUtils.isEmpty(hiw_text)){
                            hiw.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WebView web = new WebView(ShareScreen.this);
                                    web.loadData(hiw_text, "text/html; charset=utf-8", null);
                                    web.setVerticalScrollBarEnabled(false);
                                    web.setHorizontalScrollBarEnabled(false);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ShareScreen.this).setView(web).setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                                    AlertDialog dg = builder.create();
                                    dg.show();
                                }
                            });
                        }

                        // referral_link is only set here if setInfo already ran from the cached
                        // file; on the network path it is still empty at this point and no
                        // listener is added.
                        if(!TextUtils.isEmpty(referral_link)) {
                            final ClipboardManager clipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            clipBoard.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
                                @Override
                                public void onPrimaryClipChanged() {
                                    // Adding "" turns the clip text into a String, so a copy of
                                    // exactly the referral link, such as from the selectable link
                                    // text, counts as one invite of type
                                    // "referral_link_invites_app".
                                    if((clipBoard.getText()+"").equals(referral_link)){
                                        Log.i("SS", "Clipboard changed to: " + clipBoard.getText());
                                        IxvoRaApi referrals = IxvoRaApi.getInstance(context);
                                        referrals.trackInvite("referral_link_invites_app");
                                    }
                                }
                            });
                        }
                    }
                };
                mainHandler.post(myRunnable);
            }
        });
        checkFile.start();
    }

    /**
     * Heading, text and banner of a form-type-1 description, read on the worker thread and filled
     * by setInfo.
     */
    String home_head_text,home_desc_text, home_simple_banner;
    AlertDialog.Builder alertDialogBuilder;
    /**
     * Page built by buildUI for form type 1; setInfo replaces any placeholders left in it before
     * reloading.
     */
    String embeddedHTML;

    /**
     * Must run on the main thread after the worker has read the campaign, since it reads
     * shareBtnArray, the texts and home_form_type set there.
     */
    private void buildUI(){
        Integer ir_actionbarEnabled=1;
        try{
        if(campaignInfo!=null){
            // The campaign's "actionbar_enabled" wins; without campaignInfo, or when the key is
            // missing, the ir_showActionbarOnScreen integer resource is used, else 1.
            ir_actionbarEnabled = campaignInfo.getInt("actionbar_enabled");
        }
        else{
            int abEnabledID = getResources().getIdentifier("ir_showActionbarOnScreen", "integer", getPackageName());
            if (abEnabledID != 0) {
                ir_actionbarEnabled = getResources().getInteger(abEnabledID);
            }
            else{
                ir_actionbarEnabled = 1;
            }
        }}catch (JSONException e){
            int abEnabledID = getResources().getIdentifier("ir_showActionbarOnScreen", "integer", getPackageName());
            if (abEnabledID != 0) {
                ir_actionbarEnabled = getResources().getInteger(abEnabledID);
            }
            else{
                ir_actionbarEnabled = 1;
            }
        }

        // Only the value 1 shows the custom action bar; 0 or any other value hides it.
        if(ir_actionbarEnabled==1){
            ir_CustomActionbar irCustomActionbar=new ir_CustomActionbar(this);
            root.addView(irCustomActionbar.actionbarView());
        }

        // At density 2.0, 8 dp is 16 px and pixel16dp is 32 px.
        int pixel8dp=dpToPixel(8);
        int pixel16dp=pixel8dp*2;
        //-----------------------------------------------------------
        //-----------------------------------------------------------


        for (int i = 0; i < shareBtnArray.length(); i++) {
            try {
                shareBtnList.add(shareBtnArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //-----------------------------------------------------------
        //-----------------------------------------------------------

        ScrollView scrollView=new ScrollView(this);
        // Lets the content fill the whole screen height even when it is shorter than the viewport.
        scrollView.setFillViewport(true);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setVerticalScrollBarEnabled(false);
        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(scrollView);

        LinearLayout cnt=new LinearLayout(this);
        cnt.setOrientation(LinearLayout.VERTICAL);
        cnt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cnt.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(cnt);

        //---------------------Campaign description WebView------------------

        web=new WebView(this);
        web.setBackgroundColor(Color.TRANSPARENT);
        web.setVerticalScrollBarEnabled(false);
        web.setHorizontalScrollBarEnabled(false);

        // Form type 1 builds a page with a remote stylesheet, a transparent body and a centred
        // block holding the optional banner, heading and description.
        if(home_form_type==1){
            embeddedHTML="<link rel=\"stylesheet\" href=\"https://maxcdn.bootstrapcdn.com/bootstrap/3.3.5/css/bootstrap.min.css\">" +
                    "<style>body{background: transparent;}</style>" +
                    "<div class=\"text-center\">";
            Boolean isLinkUrl=true;
            Boolean isLinkDrawable=false;

            // A name ending in an image extension is used as an image URL as given; any other name
            // is looked up as a drawable resource. The "jpeg" and "gif" checks have no leading
            // dot.
            if(!home_simple_banner.equals("") && !home_simple_banner.equals(null) && !home_simple_banner.isEmpty()){
                if((home_simple_banner.endsWith(".jpg"))||(home_simple_banner.endsWith(".png"))||(home_simple_banner.endsWith("jpeg"))||(home_simple_banner.endsWith("gif"))){
                    isLinkUrl=true;
                    embeddedHTML = embeddedHTML + "\n<img src=\"" + home_simple_banner + "\" style=\"width: 100%; border-radius: 4px 4px 0px 0px;\"/>";
                }
                else{
                    isLinkUrl=false;
                    if(getResources().getIdentifier(home_simple_banner, "drawable", getPackageName())!=0){
                        isLinkDrawable=true;
                        embeddedHTML = embeddedHTML + "\n<img src= \"file:///android_res/drawable/" + home_simple_banner + "\" style=\"width: 100%; border-radius: 4px 4px 0px 0px;\"/>";
                    }
                    else{
                        isLinkDrawable=false;
                        // An unknown name adds no image, and the page is loaded the same way as
                        // for a URL banner.
                        isLinkUrl=true;
                    }
                }
            }

            if(!home_head_text.equals("") && !home_head_text.equals(null) && !home_head_text.isEmpty()){
                embeddedHTML = embeddedHTML + "\n<h3><br />" +home_head_text+"</h3>";
            }

            if(!home_desc_text.equals("") && !home_desc_text.equals(null) && !home_desc_text.isEmpty()){
                embeddedHTML = embeddedHTML + "\n<p class=\"lead\">" +home_desc_text+"</p>";
            }

            embeddedHTML = embeddedHTML +"\n</div>";

            // A page with a drawable banner is loaded with a file base URL under android_res so
            // that the image path can be resolved against it.
            if(isLinkUrl){
                web.loadData(embeddedHTML,"text/html; charset=utf-8", null);
            }
            else if(isLinkDrawable) {
                web.loadDataWithBaseURL("file:///android_res/drawable/", embeddedHTML, "text/html", "utf-8", null);
            }
        }
        else{
            // Form type 0 shows the campaign's HTML description as it stands, placeholders already
            // filled if setInfo ran before buildUI.
            web.loadData(popup_description,"text/html; charset=utf-8", null);
        }

        final ViewTreeObserver viewTreeObserver = web.getViewTreeObserver();

        // Waits for the first pass in which the WebView has a measured height, then installs a
        // client that resizes it once the page has loaded, and removes itself. Returning false
        // cancels each drawing pass while it is installed.
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
            final int height = web.getMeasuredHeight();
            if (height!=0)
            {
                web.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the view grows or shrinks
                        // to fit the loaded page.
                        web.getLayoutParams().height = -2;
                        web.requestLayout();
                    }
                });
                web.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            return false;
            }
        });
        cnt.addView(web);

        //-------------------------Consist referral link---------------------
        //----------------------------------------------------------------
        final LinearLayout sdv=new LinearLayout(this);
        sdv.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams sdvParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sides are 32 dp in pixels while the top and bottom margins are raw pixel counts.
        sdvParams.setMargins(pixel16dp*2, 90, pixel16dp*2, 20);
        sdv.setLayoutParams(sdvParams);

        int dottedBorderID = getResources().getIdentifier("dotted", "drawable", getPackageName());
        if (dottedBorderID != 0) {
            // A "dotted" drawable in the app overrides the built dashed border.
            sdv.setBackgroundResource(dottedBorderID);
        } else {

            GradientDrawable border=new GradientDrawable();
            border.setColor(Color.TRANSPARENT);
            // Gray border 1 dp wide with 3 dp dashes and 2 dp gaps; below API 16 this border is
            // not applied.
            border.setStroke(dpToPixel(1),Color.parseColor("#aaaaaa"),dpToPixel(3),dpToPixel(2));

            if(Build.VERSION.SDK_INT>=16){
                sdv.setBackground(border);
            }
        }

        sdv.setGravity(Gravity.CENTER_VERTICAL);
        sdv.setWeightSum(1.405f);
        sdv.setPadding(0,-7,0,-7);

        //--------------------Referral Link------------------

        if (Build.VERSION.SDK_INT >= 11) {
            // Selectable so the user can copy the link, which fires the clipboard listener set up
            // in onCreate.
            referrerLinkTV.setTextIsSelectable(true);
        }
        LinearLayout.LayoutParams referrerParams=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.1f);
        referrerLinkTV.setLayoutParams(referrerParams);
        referrerLinkTV.setTextColor(Color.DKGRAY);
        // Still null on the network path; setInfo's posted runnable sets the text once the details
        // arrive.
        referrerLinkTV.setText(referral_link);
        referrerLinkTV.setGravity(Gravity.CENTER_HORIZONTAL);
        referrerLinkTV.setPadding(10,5,10,5);
        referrerLinkTV.setTypeface(type);

        sdv.addView(referrerLinkTV);

        //-------------------------------  Vertical Line   -------------------------
        View view = new View(this);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.005f);
        view.setLayoutParams(param);
        view.setBackgroundColor(Color.BLACK);
        sdv.addView(view);

        ImageView shareIV=new ImageView(this);

        LinearLayout.LayoutParams shareIVParams=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.3f);
        shareIV.setLayoutParams(shareIVParams);

        int shareImgID = getResources().getIdentifier("share", "drawable", getPackageName());
        if (shareImgID != 0) {
            shareIV.setImageResource(shareImgID);
        } else {
            Log.e("Image Unavailable", "No 'share.png' image is available in res/drawable folder.");
        }

        // The fields are read when the icon is tapped, so values filled by setInfo after buildUI
        // are used; link "L" and text "T" are sent as "L T" with shareSubject as subject.
        shareIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                String shareText = referral_link + " " + popup_shareText;
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                        shareSubject);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        sdv.addView(shareIV);

        // The row is only added when the campaign's share buttons include id "9".
        if(shareBtnList.contains("9")){
            cnt.addView(sdv);
        }


        //----------------------------  Sharing Buttons -------------------------
        //----------------------------------------------------------------------

        Bundle bundle=new Bundle();

        // The bundle captures the field values at the time buildUI runs. When the user details
        // arrive later, setInfo hands them to the buttons' own setInfo.
        bundle.putString("bid_e",bid_e);

        bundle.putInt("bid",bid);

        bundle.putInt("userID",userID);

        bundle.putInt("campaignID",campaignID);

        bundle.putString("referral_link",referral_link);

        bundle.putString("popup_shareText",popup_shareText);

        bundle.putString("inviteMail",inviteMail);

        bundle.putString("whatsp_txt",whatsp_txt);

        bundle.putString("shareSubject",shareSubject);

        // buildSharingBtnUI may return null, in which case no button block is added.
        sharingBtnView = new SharingBtnViewClass(this,shareBtnList,bundle);
        View view1 = sharingBtnView.buildSharingBtnUI();
        if(view1!=null){
            cnt.addView(view1);
        }
        //----------------------------  Statistics Link   -----------------------


        statisticsView=new TextView(this);
        LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(pixel16dp, pixel16dp, pixel16dp, pixel16dp);
        statisticsView.setLayoutParams(params);

        // Label from the ir_stats string when it exists and is not empty, else the English
        // default.
        int statsID = getResources().getIdentifier("ir_stats", "string", getPackageName());
        if (statsID != 0) {
            String stats = getResources().getString(statsID);
            if (stats.isEmpty() || stats.equals(null)) {
                statisticsView.setText("My Referral Statistics");
            } else {
                statisticsView.setText(stats);
            }
        } else {
            statisticsView.setText("My Referral Statistics");
        }

        statisticsView.setTextColor(Color.GRAY);
        statisticsView.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        statisticsView.setTypeface(type);

        cnt.addView(statisticsView);

        //-------------------------------------------------------------

        LinearLayout footer=new LinearLayout(this);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER_HORIZONTAL);

        footer.setWeightSum(2.0f);
        cnt.addView(footer);

        //----------------------------------------------------------------
        //----------------------------------------------------------------

        if(!TextUtils.isEmpty(tnc_text)){
            tnc=new TextView(this);
            LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.setMargins(pixel8dp, pixel8dp, pixel8dp, pixel8dp);
            tnc.setLayoutParams(params1);
            // Label from the ir_tnc string when set, else the English default.
            int tncID = getResources().getIdentifier("ir_tnc", "string", getPackageName());
            if (tncID != 0) {
                String tncText = getResources().getString(tncID);
                if (tncText.isEmpty() || tncText.equals(null)) {
                    tnc.setText("Terms And Conditions");
                } else {
                    tnc.setText(tncText);
                }
            } else {
                tnc.setText("Terms And Conditions");
            }

            tnc.setTextColor(Color.GRAY);
            tnc.setTypeface(type);
            footer.addView(tnc);
        }

        //---------------------------------------------------------------

        if(!TextUtils.isEmpty(tnc_text) && !TextUtils.isEmpty(hiw_text)) {
            TextView slash = new TextView(this);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.setMargins(pixel8dp, pixel8dp, pixel8dp, pixel8dp);
            slash.setLayoutParams(params1);
            slash.setText("|");
            slash.setTextColor(Color.GRAY);
            slash.setTypeface(type);
            footer.addView(slash);
        }
        //---------------------------------------------------------------

        if(!TextUtils.isEmpty(hiw_text)){
            hiw=new TextView(this);
            LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.setMargins(pixel8dp, pixel8dp, pixel8dp, pixel8dp);
            hiw.setLayoutParams(params1);
            // Label from the ir_how_it_works string when set, else the English default.
            int hiwID = getResources().getIdentifier("ir_how_it_works", "string", getPackageName());
            if (hiwID != 0) {
                String hiwText = getResources().getString(hiwID);
                if (hiwText.isEmpty() || hiwText.equals(null)) {
                    hiw.setText("How It Works");
                } else {
                    hiw.setText(hiwText);
                }
            } else {
                hiw.setText("How It Works");
            }

            hiw.setTextColor(Color.GRAY);
            hiw.setTypeface(type);
            footer.addView(hiw);
        }

        setContentView(root);
        // Cached path only: the page was built from filled texts, so the dialog can close now; on
        // the network path setInfo closes it.
        if(!showDialog){
            alertDialog.dismiss();
        }
    }


    /**
     * Rounds to the nearest pixel: at density 1.5, 1 dp is 1.5 + 0.5 = 2 px and 8 dp is 12 px.
     */
    private int dpToPixel(int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Parses "rgba(r,g,b,a)" and returns {alpha, red, green, blue} in Color.argb order. The text
     * between the first "(" and the last ")" is split on commas; "rgba(10, 20.7, 30, 0.333)" gives
     * green 20 and alpha 255 * 33.3 / 100 = 84.9, truncated to 84. Fewer than four parts throws.
     */
    public int[] rgba_calculate(String rgba){
        // US symbols keep "." as the decimal mark, so the formatted alpha parses back with
        // Double.valueOf on any device locale.
        DecimalFormat Decimal_format= new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String rgba_color_list [] = rgba.substring(rgba.indexOf("(")+1, rgba.lastIndexOf(")")).split(",");
        Integer red = (int)(Double.parseDouble(rgba_color_list[0]));
        Integer green = (int)(Double.parseDouble(rgba_color_list[1]));
        Integer blue = (int)((Double.parseDouble(rgba_color_list[2])));
        Double alpha = Double.parseDouble(rgba_color_list[3]);
        // Alpha between 0 and 1 is first rounded to two decimals of a percent, then scaled to
        // 0–255 and truncated.
        Integer finalAlpha = (int)(255 * Double.valueOf(Double.valueOf(Decimal_format.format(alpha*100).trim()))/100);
        int color[]={finalAlpha,red,green,blue};
        return color;
    }

    /**
     * Builds a loader that fetches the user details once; the id and args are not read, and all
     * values come from preferences and fields.
     */
    @Override
    public Loader<JSONObject> onCreateLoader(int id, Bundle params) {
        return new AsyncTaskLoader<JSONObject>(this) {

            @Override
            protected void onStartLoading() {
                // Nothing is cached in the loader, so each start runs loadInBackground.
                forceLoad();
            }

            @Override
            public JSONObject loadInBackground() {

                HttpURLConnection conn = null;

                Reader reader = null;

                // Preferences are read again here because this runs on the loader's background
                // thread, after the worker may have been waiting.
                SharedPreferences prefs = getSharedPreferences("IxvoRa", MODE_PRIVATE);

                int bid = prefs.getInt("bid", 0);
                String bid_e = prefs.getString("bid_e", null);
                String android_id = prefs.getString("android_id",null);

                String email = prefs.getString("email", "");
                String fname = prefs.getString("fname", "");
                String mobile = prefs.getString("mobile", "");
                String customValues = prefs.getString("customValues", "");

                try {
                    // Request URL is the base URL plus "campaign/mobile_app/userDetails" with the
                    // user's stored values as encoded query parameters; campaignID is added only
                    // when non-zero and android_id only when stored.
                    Uri.Builder builder =
                            Uri.parse(IxvoRaApi.ir_baseUrl).buildUpon()
                                    .appendEncodedPath("campaign/mobile_app/userDetails")
                                    .appendQueryParameter("bid", bid + "")
                                    .appendQueryParameter("bid_e", bid_e)
                                    .appendQueryParameter("email", email)
                                    .appendQueryParameter("mobile", mobile)
                                    .appendQueryParameter("fname", fname)
                                    .appendQueryParameter("customValue", customValues)
                                    .appendQueryParameter("subscriptionID",subscriptionID);
                            if(campaignID!=0) {
                                builder.appendQueryParameter("campaignID", campaignID + "");
                            }
                            if(android_id!=null){
                                builder
                                    .appendQueryParameter("android_id", android_id);
                            }

                            String url = builder.build().toString();

                            URL urlObject = new URL(url);

                            conn = (HttpURLConnection) urlObject.openConnection();

                            // A read stalling beyond 10 s or a connect beyond 15 s throws an
                            // IOException, which ends the screen below.
                            conn.setReadTimeout(10000 /* milliseconds */);

                            conn.setConnectTimeout(15000 /* milliseconds */);

                            conn.setRequestMethod("GET");

                            conn.setDoInput(true);

                            // Starts the query

                            InputStream inStream = conn.getInputStream();

                             reader = new InputStreamReader(inStream, "UTF-8");
                            // Reads the whole body in 256-character chunks until read returns -1.
                            StringBuilder sb= new StringBuilder();
                            char buffer[] = new char[256];
                            while (true){
                                int read = reader.read(buffer);
                                if(read == -1){
                                    break;
                                }
                                sb.append(buffer, 0, read);
                            }

                            JSONObject json = new JSONObject(sb.toString());

                            // A missing "Authentication" or "userID" key throws and ends the
                            // screen through the general catch; a reply counts only with "success"
                            // and a non-zero userID.
                            final String auth=json.getString("Authentication");
                            int userID=json.getInt("userID");

                            if (json!=null && auth.equals("success") && userID!=0) {

                                SharedPreferences.Editor settings = prefs.edit();

                                // The server's email, name and mobile replace the stored ones, so
                                // the next request sends them; commit writes them before
                                // continuing.
                                settings.putString("email", json.getString("email"));

                                settings.putString("fname", json.getString("fname"));

                                settings.putString("mobile", json.getString("mobile"));

                                settings.commit();
                                // Saves the raw reply as ir_user_<bid>.txt and sets
                                // "UserFileWritten", so the next opening of this screen takes the
                                // cached path.
                                writeToFile(String.valueOf(json), String.valueOf(bid));
                                showDialog=false;
                                Handler mainHandler = new Handler(getMainLooper());

                                final JSONObject finalJson = json;
                                // setInfo updates views, so it is posted to the main thread rather
                                // than called on the loader thread.
                                Runnable myRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        setInfo(finalJson);
                                    }
                                };
                                mainHandler.post(myRunnable);
                            } else {
                                IxvoRaApi.ir_myLog("INShrScrn","Improper response from user details");
                                IxvoRaApi.showShareScreen=true;
                                finish();
                            }

                            // The loader always delivers null; the result reaches the screen only
                            // through setInfo.
                            return null;

                } catch (IOException e) {
                    Log.w(getClass().getName(), "IOException processing remote request ",
                            e);
                    IxvoRaApi.showShareScreen=true;
                    finish();
                } catch (Exception e) {
                    Log.e(getClass().getName(), "Exception processing remote request ",
                            e);
                    IxvoRaApi.showShareScreen=true;
                    finish();
                }
                return null;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<JSONObject> loader, JSONObject json) {
        // The delivered value is not used; the loader is destroyed as soon as it reports back.
        getSupportLoaderManager().destroyLoader(loader.getId());
    }

    @Override
    public void onLoaderReset(Loader<JSONObject> loader) {

    }

    /**
     * Overwrites the user cache file for this bid; the "UserFileWritten" flag is set only after
     * the write and close succeed, and a failure is only logged, leaving the flag as it was.
     */
    private void writeToFile(String data, String bid) {
        try {

            final String filename = "ir_user_" + bid + ".txt";
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    openFileOutput(filename, Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("UserFileWritten", true);
            editor.commit();
        } catch (Exception e) {
            Log.e("Exception", "File write failed: !!!!!!!!!!!!" + e);
        }
    }


    /**
     * Reads the user values and this campaign's link, code and stats, then replaces five
     * placeholders in the mail, subject, share text, WhatsApp text and description. A missing
     * value or one equal to "null" becomes "", so with code "AB12" "Use {unique code}" becomes
     * "Use AB12", else "Use ". Called on the worker thread from the cache or on the main thread
     * after a fetch.
     */
    public void setInfo(JSONObject userDetails) {


        try {

            // A missing userID, email, fname or referral_code ends the screen through the outer
            // catch.
            userID = userDetails.getInt("userID");

            email = userDetails.getString("email");
            name = userDetails.getString("fname");
            referral_code = userDetails.getString("referral_code");
            try {
                // A local that hides the field; the entry for this campaign is looked up by its id
                // as a string.
                JSONObject userStats = userDetails.getJSONObject("userStats2");
                JSONObject userStatsDetails = userStats.getJSONObject(campaignID+"");

                referral_link = userStatsDetails.getString("referral_link");
                unique_code = userStatsDetails.getString("unique_code");
                stats_text = userStatsDetails.getString("referral_stats");
                // Share buttons built before the details arrived fill their own copies of the
                // texts and the link.
                if (sharingBtnView != null) {
                    sharingBtnView.setInfo(userDetails);
                }
            }catch (Exception e){
                e.printStackTrace();
                IxvoRaApi.ir_myLog("INShrScrn","Parameter missing in response from user details");
                // setInfo may run on the worker thread, so the toast is shown on the main looper.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int err_msgID=getResources().getIdentifier("ir_err_msg", "string", getPackageName());
                        if(err_msgID!=0){
                            String errMsg=getResources().getString(err_msgID);
                            if(!errMsg.equals(null) && !errMsg.isEmpty()){
                                Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                            }
                            else{
                                Toast.makeText(getApplicationContext(),"Something went wrong", Toast.LENGTH_LONG).show();
                            }
                        }
                        else{
                            Toast.makeText(getApplicationContext(),"Something went wrong", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                IxvoRaApi.showShareScreen=true;
                finish();
            }

            // A JSON null read with getString arrives as the text "null", which is treated like a
            // missing value.
            if (unique_code != null && !unique_code.equals("null")) {
                // String.replace swaps every occurrence of the literal placeholder, not just the
                // first.
                inviteMail = inviteMail.replace("{unique code}", unique_code);
                shareSubject = shareSubject.replace("{unique code}", unique_code);
                popup_shareText = popup_shareText.replace("{unique code}", unique_code);
                whatsp_txt = whatsp_txt.replace("{unique code}", unique_code);
                // Heading and text exist only when the description object was read, hence the form
                // type and null checks.
                if (home_form_type == 1){
                    if(shareJsonData!=null){
                        home_head_text = home_head_text.replace("{unique code}", unique_code);
                        home_desc_text = home_desc_text.replace("{unique code}", unique_code);
                    }

                }
                else{
                    if (popup_description!=null){
                        popup_description = popup_description.replace("{unique code}", unique_code);
                    }
                }
            } else {
                inviteMail = inviteMail.replace("{unique code}","");
                shareSubject = shareSubject.replace("{unique code}","");
                popup_shareText = popup_shareText.replace("{unique code}","");
                whatsp_txt = whatsp_txt.replace("{unique code}","");
                if(home_form_type==1){
                    if (shareJsonData != null) {
                        home_head_text = home_head_text.replace("{unique code}", "");
                        home_desc_text = home_desc_text.replace("{unique code}", "");
                    }
                }
                else{
                    if(popup_description!=null){
                        popup_description = popup_description.replace("{unique code}","");
                    }
                }
            }

            // {referral link} is filled from the campaign's userStats2 entry.
            if (referral_link != null && !referral_link.equals("null")) {

                inviteMail = inviteMail.replace("{referral link}", referral_link);
                shareSubject = shareSubject.replace("{referral link}", referral_link);
                popup_shareText = popup_shareText.replace("{referral link}", referral_link);
                whatsp_txt = whatsp_txt.replace("{referral link}", referral_link);

                if (home_form_type == 1){
                    if(shareJsonData != null){
                        home_head_text = home_head_text.replace("{referral link}", referral_link);
                        home_desc_text = home_desc_text.replace("{referral link}", referral_link);
                    }
                }
                else{
                if (popup_description != null) {
                    popup_description = popup_description.replace("{referral link}", referral_link);
                }
                }
            } else {

                inviteMail = inviteMail.replace("{referral link}", "");
                shareSubject = shareSubject.replace("{referral link}", "");
                popup_shareText = popup_shareText.replace("{referral link}", "");
                whatsp_txt = whatsp_txt.replace("{referral link}", "");

                if(home_form_type == 1){
                    if(shareJsonData!=null){
                        home_head_text = home_head_text.replace("{referral link}", "");
                        home_desc_text = home_desc_text.replace("{referral link}", "");
                    }
                }
                else{
                    if (popup_description != null) {
                        popup_description = popup_description.replace("{referral link}", "");
                    }
                }

            }

            // {referrer code} is filled from the top-level referral_code of the user details.
            if (referral_code != null && !referral_code.equals("null")) {

                inviteMail = inviteMail.replace("{referrer code}", referral_code);
                shareSubject = shareSubject.replace("{referrer code}", referral_code);
                popup_shareText = popup_shareText.replace("{referrer code}", referral_code);
                whatsp_txt = whatsp_txt.replace("{referrer code}", referral_code);

                if (home_form_type == 1){
                    if(shareJsonData != null){
                        home_head_text = home_head_text.replace("{referrer code}", referral_code);
                        home_desc_text = home_desc_text.replace("{referrer code}", referral_code);
                    }
                }
                else{
                if (popup_description != null) {
                    popup_description = popup_description.replace("{referrer code}", referral_code);
                }
                }
            } else {

                inviteMail = inviteMail.replace("{referrer code}", "");
                shareSubject = shareSubject.replace("{referrer code}", "");
                popup_shareText = popup_shareText.replace("{referrer code}", "");
                whatsp_txt = whatsp_txt.replace("{referrer code}", "");

                if(home_form_type == 1){
                    if(shareJsonData != null){
                        home_head_text = home_head_text.replace("{referrer code}", "");
                        home_desc_text = home_desc_text.replace("{referrer code}", "");
                    }
                }
                else{
                if (popup_description != null) {
                    popup_description = popup_description.replace("{referrer code}", "");
                }
                }
            }

            // {customer name} is filled from the user's "fname".
            if (name != null && !name.equals("null")) {
                inviteMail = inviteMail.replace("{customer name}", name);
                shareSubject = shareSubject.replace("{customer name}", name);
                popup_shareText = popup_shareText.replace("{customer name}", name);
                whatsp_txt = whatsp_txt.replace("{customer name}", name);

                if (home_form_type == 1){
                    if(shareJsonData != null){
                        home_head_text = home_head_text.replace("{customer name}", name);
                        home_desc_text = home_desc_text.replace("{customer name}", name);
                    }
                }
                else{
                    if (popup_description != null) {
                        popup_description = popup_description.replace("{customer name}", name);
                    }
                }
            } else {

                inviteMail = inviteMail.replace("{customer name}", "");
                shareSubject = shareSubject.replace("{customer name}", "");
                popup_shareText = popup_shareText.replace("{customer name}", "");
                whatsp_txt = whatsp_txt.replace("{customer name}", "");

                if(home_form_type==1){
                    if(shareJsonData != null){
                        home_head_text = home_head_text.replace("{customer name}", "");
                        home_desc_text = home_desc_text.replace("{customer name}", "");
                    }
                }
                else{
                if (popup_description != null) {
                    popup_description = popup_description.replace("{customer name}", "");
                }
                }
            }

            // {customer email} is filled from the user's "email".
            if (email != null && !email.equals("null")) {
                inviteMail = inviteMail.replace("{customer email}", email);
                shareSubject = shareSubject.replace("{customer email}", email);
                popup_shareText = popup_shareText.replace("{customer email}", email);
                whatsp_txt = whatsp_txt.replace("{customer email}", email);

                if (home_form_type == 1){
                    if(shareJsonData != null){
                        home_head_text = home_head_text.replace("{customer email}", email);
                        home_desc_text = home_desc_text.replace("{customer email}", email);
                    }
                }
                else{
                if (popup_description != null) {
                    popup_description = popup_description.replace("{customer email}", email);
                }
                }
            } else {

                inviteMail = inviteMail.replace("{customer email}", "");
                shareSubject = shareSubject.replace("{customer email}", "");
                popup_shareText = popup_shareText.replace("{customer email}", "");
                whatsp_txt = whatsp_txt.replace("{customer email}", "");

                if(home_form_type == 1){
                    if(shareJsonData != null){
                        home_head_text = home_head_text.replace("{customer email}", "");
                        home_desc_text = home_desc_text.replace("{customer email}", "");
                    }
                }
                else{
                    if (popup_description != null) {
                        popup_description = popup_description.replace("{customer email}", "");
                    }
                }
            }

            // A page that buildUI already built from the unfilled texts gets the same values.
            if (embeddedHTML != null) {
                embeddedHTML = embeddedHTML
                        .replace("{unique code}", unique_code != null && !unique_code.equals("null") ? unique_code : "")
                        .replace("{referral link}", referral_link != null && !referral_link.equals("null") ? referral_link : "")
                        .replace("{referrer code}", referral_code != null && !referral_code.equals("null") ? referral_code : "")
                        .replace("{customer name}", name != null && !name.equals("null") ? name : "")
                        .replace("{customer email}", email != null && !email.equals("null") ? email : "");
            }

            // Built after all replacements; without a link the text starts with "null".
            shareText = referral_link + " " + popup_shareText;

        } catch (JSONException e) {
            e.printStackTrace();
            IxvoRaApi.showShareScreen=true;
            finish();
        }

        // Network path, or a cache without this campaign: buildUI may already have shown the
        // unfilled texts, so the page is reloaded and the dialog closed here; the cached path
        // leaves both to buildUI.
        if (!isFileWritten) {
            // Gives the post below a view to run on when buildUI has not built the page yet.
            if (web==null) {
                web = new WebView(this);
            }

            // Posting through the view runs the reload on the main thread.
            web.post(new Runnable() {
                @Override
                public void run() {
                    if(home_form_type==1) {
                        web.loadData(embeddedHTML, "text/html; charset=utf-8", null);
                    }
                    else{
                        web.loadData(popup_description,"text/html; charset=utf-8", null);
                    }
                    web.reload();
                    final ViewTreeObserver viewTreeObserver = web.getViewTreeObserver();

                    // Same one-time resize as in buildUI: once the view has a height, the next
                    // finished load sets it to wrap the content and redraws it.
                    viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            final int height = web.getMeasuredHeight();

                            if (height!=0)
                            {
                                web.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                        web.getLayoutParams().height = -2;
                                        web.requestLayout();
                                        web.invalidate();
                                    }
                                });
                                web.getViewTreeObserver().removeOnPreDrawListener(this);
                            }
                            return false;
                        }
                    });
                    web.invalidate();
                }
            });

           // Shows the filled link, redraws the page and closes the loading dialog on the main
           // thread.
           Handler  mainHandler = new Handler(getMainLooper());

            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    referrerLinkTV.setText(referral_link);
                    referrerLinkTV.invalidate();
                    root.invalidate();
                    if(home_form_type == 1){
                        if(web != null && embeddedHTML != null){
                            web.invalidate();
                        }
                    }
                    else{
                        if(web != null && popup_description != null){
                            web.invalidate();
                        }
                    }
                    alertDialog.dismiss();
                }
            };
            mainHandler.post(myRunnable);
        }
    }

    /**
     * Results are forwarded to the share buttons, which made the permission request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The share buttons ask for the contacts permission and go on with the contact sync.
        if (sharingBtnView != null) {
            sharingBtnView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Sets the shared flag before closing, as every other exit path does.
     */
    @Override
    public void onBackPressed() {

        IxvoRaApi.showShareScreen=true;
        finish();

        super.onBackPressed();
    }

    /**
     * A dialog still showing when the activity is destroyed is dismissed so its window does not
     * outlive the activity, and only then is the flag reset.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(alertDialog.isShowing()) {

            alertDialog.dismiss();
            IxvoRaApi.showShareScreen=true;
        }

    }


}
