/*
 * Builds a grid of share icons for a referral invite, sends invite text to one chosen app per
 * icon, and loads user details that fill placeholders in the invite texts. A caller builds it with
 * a context, a list of enabled button codes and a Bundle of campaign values, then calls
 * buildSharingBtnUI. That method lays out icons for installed apps and posts their click listeners
 * to the main thread. The contacts icon goes through a READ_CONTACTS check, shows a blocking
 * progress dialog and starts PhoneContacts; getResponse later hands the result and that dialog to
 * ContactsAsync. As a loader callback, the class fetches user details over HTTP, caches them in
 * shared preferences and a private file, and then calls setInfo on the main thread to substitute
 * them into the share texts.
 */
package com.ixvora.ixvora;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SharingBtnViewClass extends FragmentActivity implements LoaderManager.LoaderCallbacks<JSONObject> {
    /**
     * Each icon field stays null unless its block in buildSharingBtnUI created it;
     * setSharingBtnAction attaches listeners only to non-null icons, so an app that is missing or
     * not enabled gets no handler.
     */
    private ImageView sms_icon, contact_sync_icon, whatsapp_icon, gmail_icon, messenger_icon, fb_icon, twitter_icon, li_icon, gp_icon, pi_icon, telegram_icon;
    /**
     * inviteMail, popup_shareText, whatsp_txt and shareSubject start as templates from the Bundle
     * and are rewritten in place by setInfo; shareText is recomputed by every click handler, so
     * its last value depends on which icon was tapped.
     */
    private String shareText, referral_link, inviteMail, popup_shareText, whatsp_txt, shareSubject = null;
    LinearLayout cnt;
    ProgressBar contactsProgressBar;
    LinearLayout contactsProgressBarLL;
    Typeface type;
    /**
     * Static, so one progress dialog is shared by every instance; getRunTimePermission creates it,
     * getResponse passes it on to ContactsAsync, and onDestroy dismisses it if it is still open.
     */
    static AlertDialog contactsAlertDialog = null;
    AlertDialog.Builder contactsAlertDialogBuilder;
    /**
     * Read only when isCallbackActive is true (buildSharingBtnUI then swaps it into context) and
     * by the error path of setInfo.
     */
    Context callbackContext;
    JSONObject irContactSyncData;
    ir_ContactInterface contactInterface;
    SharedPreferences prefs;
    String email, name, referral_code, stats_text, unique_code, subscriptionID;
    /**
     * Static: written by setActivityData for each new instance, so the most recently built
     * instance decides the values that getResponse sends to ContactsAsync.
     */
    static String bid_e;
    /**
     * userID is first read from the Bundle and later replaced by setInfo with the value from the
     * user-details response.
     */
    static int bid, campaignID, userID;
    boolean isCallbackActive = false;
    Context context;
    Bundle params;
    /**
     * Holds string button codes; each icon block checks for one code with contains, so order and
     * duplicates in the list have no effect on the layout.
     */
    ArrayList<String> shareBtnList;

    /**
     * Public no-argument constructor, which the framework needs to create this class as an
     * activity; in that case context, params and shareBtnList stay null until something sets them.
     */
    public SharingBtnViewClass() {
    }

    /**
     * params must be non-null because setActivityData reads it straight away; shareBtnList must be
     * non-null before buildSharingBtnUI runs.
     */
    public SharingBtnViewClass(Context context, ArrayList<String> shareBtnList, Bundle params) {
        this.shareBtnList = shareBtnList;
        this.context = context;
        this.params = params;
        setActivityData();
    }

    /**
     * Copies campaign values from the Bundle. Missing int keys read as 0 and missing string keys
     * as null, so a Bundle without "campaignID" makes setInfo look up stats under the key "0".
     */
    private void setActivityData() {
        bid = params.getInt("bid");
        bid_e = params.getString("bid_e");
        userID = params.getInt("userID");
        campaignID = params.getInt("campaignID");
        referral_link = params.getString("referral_link");
        popup_shareText = params.getString("popup_shareText");
        inviteMail = params.getString("inviteMail");
        whatsp_txt = params.getString("whatsp_txt");
        shareSubject = params.getString("shareSubject");
    }

    /**
     * Builds the icon grid and returns its root view. Each supported app is checked in a fixed
     * order: it is shown only if its package is installed and its code is in shareBtnList.
     * Placement is driven by a running count, so the grid fills three icons per row, top row
     * first.
     */
    @SuppressWarnings("deprecation")
    public View buildSharingBtnUI() {
        if (isCallbackActive) {
            context = callbackContext;
        }
        int custom_font;
        // An optional string resource named ir_fontStyle holds an asset path for a custom font. If
        // the resource is absent or empty, the default typeface is used. The chosen typeface is
        // kept in type and later applied to the contacts progress message.
        custom_font = context.getResources().getIdentifier("ir_fontStyle", "string", context.getPackageName());
        if (custom_font != 0) {
            String typeface = context.getString(custom_font);
            if (typeface.equals("") || typeface.equals(null) || typeface.isEmpty()) {
                type = Typeface.DEFAULT;
            } else {
                type = Typeface.createFromAsset(context.getAssets(), typeface);
            }
        } else {
            type = Typeface.DEFAULT;
        }
        // The vertical container holds four horizontal rows. Each row has a weight sum of 3 and
        // each icon has a weight of 1, so three icons share a row equally.
        cnt = new LinearLayout(context);
        cnt.setOrientation(LinearLayout.VERTICAL);
        cnt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        cnt.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout share = new LinearLayout(context);
        share.setOrientation(LinearLayout.HORIZONTAL);
        share.setGravity(Gravity.CENTER_HORIZONTAL);
        share.setWeightSum(3.0f);
        cnt.addView(share);

        LinearLayout share_2 = new LinearLayout(context);
        share_2.setOrientation(LinearLayout.HORIZONTAL);
        share_2.setGravity(Gravity.CENTER_HORIZONTAL);
        share_2.setWeightSum(3.0f);
        cnt.addView(share_2);

        LinearLayout share_3 = new LinearLayout(context);
        share_3.setOrientation(LinearLayout.HORIZONTAL);
        share_3.setGravity(Gravity.CENTER_HORIZONTAL);
        share_3.setWeightSum(3.0f);
        cnt.addView(share_3);

        LinearLayout share_4 = new LinearLayout(context);
        share_4.setOrientation(LinearLayout.HORIZONTAL);
        share_4.setGravity(Gravity.CENTER_HORIZONTAL);
        share_4.setWeightSum(3.0f);
        cnt.addView(share_4);
        // countBtns counts the icons placed so far and selects the row for the next icon: counts 0
        // to 2 go to the first row, 3 to 5 to the second, 6 to 8 to the third and 9 or more to the
        // fourth.
        ApplicationInfo app_android = null;
        int countBtns = 0;

        // A null result means the package is not installed (appInfo logs it and returns null), and
        // the block is then skipped.
        app_android = appInfo("com.android.providers.contacts");
        if (app_android != null && (shareBtnList.contains("16"))) {
            // A drawable named ir_contacts in the host app overrides the icon. Without it, the
            // installed app's own launcher icon is loaded into a blank view of the same size.
            int contactSyncResourceID = checkForDrawableResource("ir_contacts");
            if (contactSyncResourceID != 0) {
                contact_sync_icon = setCustomIcons(contact_sync_icon, contactSyncResourceID);
            } else {
                Drawable icon = app_android.loadIcon(context.getPackageManager());
                contact_sync_icon = getCustomImage();
                contact_sync_icon.setImageDrawable(icon);
            }
            share.addView(contact_sync_icon);
            countBtns++;
        }

        // The first three blocks can never have more than two icons before them, so they always
        // place into the first row without checking countBtns.
        app_android = appInfo("com.whatsapp");
        if (app_android != null && (shareBtnList.contains("13"))) {
            int whatsappResourceID = checkForDrawableResource("ir_whatsapp");
            if (whatsappResourceID != 0) {
                whatsapp_icon = setCustomIcons(whatsapp_icon, whatsappResourceID);
            } else {
                Drawable icon = app_android.loadIcon(context.getPackageManager());
                whatsapp_icon = getCustomImage();
                whatsapp_icon.setImageDrawable(icon);
            }
            share.addView(whatsapp_icon);
            countBtns++;
        }

        app_android = appInfo("com.google.android.gm");
        if (app_android != null && (shareBtnList.contains("2"))) {
            int gmailResourceID = checkForDrawableResource("ir_gmail");
            if (gmailResourceID != 0) {
                gmail_icon = setCustomIcons(gmail_icon, gmailResourceID);
            } else {
                Drawable icon = app_android.loadIcon(context.getPackageManager());
                gmail_icon = getCustomImage();
                gmail_icon.setImageDrawable(icon);
            }
            share.addView(gmail_icon);
            countBtns++;
        }

        app_android = appInfo("com.facebook.orca");
        if (app_android != null && (shareBtnList.contains("7"))) {
            int messengerResourceID = checkForDrawableResource("ir_messenger");
            if (messengerResourceID != 0) {
                messenger_icon = setCustomIcons(messenger_icon, messengerResourceID);
            } else {
                Drawable icon = app_android.loadIcon(context.getPackageManager());
                messenger_icon = getCustomImage();
                messenger_icon.setImageDrawable(icon);
            }
            // From here on, the row check starts. For example, if the contacts app is absent but
            // the next two icons are shown, countBtns is 2 and this icon still lands in the first
            // row; the following one, at count 3, goes to the second row.
            if (countBtns > 2) {
                share_2.addView(messenger_icon);
            } else {
                share.addView(messenger_icon);
            }
            countBtns++;
        }

        app_android = appInfo("com.facebook.katana");
        if (app_android != null && (shareBtnList.contains("3"))) {
            int fbResourceID = checkForDrawableResource("ir_facebook");
            if (fbResourceID != 0) {
                fb_icon = setCustomIcons(fb_icon, fbResourceID);
            } else {
                Drawable icon = app_android.loadIcon(context.getPackageManager());
                fb_icon = getCustomImage();
                fb_icon.setImageDrawable(icon);
            }
            if (countBtns > 2) {
                share_2.addView(fb_icon);
            } else {
                share.addView(fb_icon);
            }
            countBtns++;
        }

        app_android = appInfo("com.twitter.android");
        if (app_android != null && (shareBtnList.contains("4"))) {
            int twitterResourceID = checkForDrawableResource("ir_twitter");
            if (twitterResourceID != 0) {
                twitter_icon = setCustomIcons(twitter_icon, twitterResourceID);
            } else {
                Drawable icon = app_android.loadIcon(context.getPackageManager());
                twitter_icon = getCustomImage();
                twitter_icon.setImageDrawable(icon);
            }
            if (countBtns > 2) {
                share_2.addView(twitter_icon);
            } else {
                share.addView(twitter_icon);
            }
            countBtns++;
        }

        app_android = appInfo("com.linkedin.android");
        if (app_android != null && (shareBtnList.contains("5"))) {
            int liResourceID = checkForDrawableResource("ir_linked_in");
            if (liResourceID != 0) {
                li_icon = setCustomIcons(li_icon, liResourceID);
            } else {
                Drawable icon = app_android.loadIcon(context.getPackageManager());
                li_icon = getCustomImage();
                li_icon.setImageDrawable(icon);
            }
            // At most five icons can come before this block, so checking up to the third row is
            // enough here; the same holds for the next two blocks, which can see at most eight.
            if (countBtns > 5) {
                share_3.addView(li_icon);
            } else if (countBtns > 2) {
                share_2.addView(li_icon);
            } else {
                share.addView(li_icon);
            }
            countBtns++;
        }

        // The default SMS package can only be looked up from API 19, so on older devices the SMS
        // icon is never shown and the count is not increased.
        if (Build.VERSION.SDK_INT >= 19) {
            String defaultApplication = Telephony.Sms.getDefaultSmsPackage(context.getApplicationContext());
            app_android = appInfo(defaultApplication);
            if (app_android != null && (shareBtnList.contains("14"))) {
                int smsResourceID = checkForDrawableResource("ir_sms");
                if (smsResourceID != 0) {
                    sms_icon = setCustomIcons(sms_icon, smsResourceID);
                } else {
                    Drawable icon = app_android.loadIcon(context.getPackageManager());
                    sms_icon = getCustomImage();
                    sms_icon.setImageDrawable(icon);
                }
                if (countBtns > 5) {
                    share_3.addView(sms_icon);
                } else if (countBtns > 2) {
                    share_2.addView(sms_icon);
                } else {
                    share.addView(sms_icon);
                }
                countBtns++;
            }
        }

        app_android = appInfo("com.google.android.apps.plus");
        if (app_android != null && (shareBtnList.contains("8"))) {
            int gpResourceID = checkForDrawableResource("ir_google_plus");
            if (gpResourceID != 0) {
                gp_icon = setCustomIcons(gp_icon, gpResourceID);
            } else {
                Drawable icon = app_android.loadIcon(context.getPackageManager());
                gp_icon = getCustomImage();
                gp_icon.setImageDrawable(icon);
            }
            if (countBtns > 5) {
                share_3.addView(gp_icon);
            } else if (countBtns > 2) {
                share_2.addView(gp_icon);
            } else {
                share.addView(gp_icon);
            }
            countBtns++;
        }

        app_android = appInfo("com.pinterest");
        if (app_android != null && (shareBtnList.contains("15"))) {
            int piResourceID = checkForDrawableResource("ir_pinterest");
            if (piResourceID != 0) {
                pi_icon = setCustomIcons(pi_icon, piResourceID);
            } else {
                Drawable icon = app_android.loadIcon(context.getPackageManager());
                pi_icon = getCustomImage();
                pi_icon.setImageDrawable(icon);
            }
            // Up to nine icons can precede this block, so the fourth row becomes possible here and
            // in the telegram block after it. With all eleven icons shown, the fourth row holds
            // the last two.
            if (countBtns > 8) {
                share_4.addView(pi_icon);
            } else if (countBtns > 5) {
                share_3.addView(pi_icon);
            } else if (countBtns > 2) {
                share_2.addView(pi_icon);
            } else {
                share.addView(pi_icon);
            }
            countBtns++;
        }

        app_android = appInfo("org.telegram.messenger");
        if (app_android != null && (shareBtnList.contains("17"))) {
            int piResourceID = checkForDrawableResource("ir_telegram");
            if (piResourceID != 0) {
                telegram_icon = setCustomIcons(telegram_icon, piResourceID);
            } else {
                Drawable icon = app_android.loadIcon(context.getPackageManager());
                telegram_icon = getCustomImage();
                telegram_icon.setImageDrawable(icon);
            }
            if (countBtns > 8) {
                share_4.addView(telegram_icon);
            } else if (countBtns > 5) {
                share_3.addView(telegram_icon);
            } else if (countBtns > 2) {
                share_2.addView(telegram_icon);
            } else {
                share.addView(telegram_icon);
            }
            countBtns++;
        }

        // Pad the last row with invisible placeholders so icons keep their column width
        int rem = countBtns % 3;
        // rem is the number of real icons in the last row. For example, with 7 icons rem is 1,
        // countBtns is below 9, and two placeholders go into the third row to make three slots.
        // With 5 icons rem is 2, and one placeholder goes into the second row. With 0 icons
        // nothing is added.
        if (rem != 0) {
            ImageView dummyIV = getCustomImage();
            dummyIV.setVisibility(View.INVISIBLE);
            if (countBtns < 3) {
                share.addView(dummyIV);
            } else if (countBtns < 6) {
                share_2.addView(dummyIV);
            } else if (countBtns < 9) {
                share_3.addView(dummyIV);
            } else if (countBtns < 12) {
                share_4.addView(dummyIV);
            }
            // A second placeholder is needed only when the last row has a single icon.
            if (rem == 1) {
                ImageView dummyImg = getCustomImage();
                dummyImg.setVisibility(View.INVISIBLE);
                if (countBtns < 3) {
                    share.addView(dummyImg);
                } else if (countBtns < 6) {
                    share_2.addView(dummyImg);
                } else if (countBtns < 9) {
                    share_3.addView(dummyImg);
                } else if (countBtns < 12) {
                    share_4.addView(dummyImg);
                }
            }
        }

        // Listeners are attached after the icon fields are set, because setSharingBtnAction reads
        // those fields.
        setSharingBtnAction();
        return cnt;
    }

    /**
     * Attaches a click handler to each icon that was built. Each handler builds an ACTION_SEND
     * intent bound to one package, wraps it in a chooser, starts it from context, and then reports
     * the channel name through IxvoRaApi.trackInvite.
     */
    public void setSharingBtnAction() {
        // The work is posted to the main looper, so the listeners are attached after this method
        // returns, even when it is called on the main thread.
        final Handler mainHandler = new Handler(context.getMainLooper());
        Runnable myRunnable = new Runnable() {
            public void run() {
                if (whatsapp_icon != null) {
                    whatsapp_icon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.setPackage("com.whatsapp");
                            // A short source tag is appended to the link. For example, whatsp_txt
                            // "Join us" with referral_link "L" gives "Join us\nL?r=wa". Other
                            // handlers use the tags fb, tw, li, pi, sms and tl.
                            shareText = whatsp_txt + "\n" + referral_link + "?r=wa";
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            // setPackage limits the chooser to the one app; if that app was
                            // uninstalled after the grid was built, no activity matches the
                            // intent.
                            context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("watsapp");
                        }
                    });
                }
                if (gmail_icon != null) {
                    gmail_icon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/html");
                            sharingIntent.setPackage("com.google.android.gm");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, inviteMail);
                            // The subject is added only when one exists; setInfo keeps
                            // shareSubject null when none was supplied.
                            if (shareSubject != null) {
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                            }
                            context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("email");
                        }
                    });
                }
                // The contacts icon shares nothing directly. It starts the permission check and,
                // if that passes, the contact sync in getRunTimePermission.
                if (contact_sync_icon != null) {
                    contact_sync_icon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            getRunTimePermission();
                        }
                    });
                }
                if (messenger_icon != null) {
                    messenger_icon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.setPackage("com.facebook.orca");
                            shareText = popup_shareText + "\n" + referral_link + "?r=fb";
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("fbMessage");
                        }
                    });
                }
                if (fb_icon != null) {
                    fb_icon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.setPackage("com.facebook.katana");
                            shareText = popup_shareText + "\n" + referral_link + "?r=fb";
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("fbShare");
                        }
                    });
                }
                if (twitter_icon != null) {
                    twitter_icon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.setPackage("com.twitter.android");
                            shareText = popup_shareText + "\n" + referral_link + "?r=tw";
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("tweet");
                        }
                    });
                }
                if (li_icon != null) {
                    li_icon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.setPackage("com.linkedin.android");
                            shareText = popup_shareText + "\n" + referral_link + "?r=li";
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("linkedin");
                        }
                    });
                }
                if (gp_icon != null) {
                    gp_icon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.setPackage("com.google.android.apps.plus");
                            // Unlike the other handlers, this one appends a trailing space instead
                            // of a ?r= source tag.
                            shareText = popup_shareText + "\n" + referral_link + " ";
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("gShare");
                        }
                    });
                }
                if (pi_icon != null) {
                    pi_icon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.setPackage("com.pinterest");
                            shareText = popup_shareText + "\n" + referral_link + "?r=pi";
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("pinterest");
                        }
                    });
                }
                if (sms_icon != null) {
                    sms_icon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The same API 19 check as in the layout code; the default SMS package
                            // is looked up again at click time rather than reused from layout.
                            if (Build.VERSION.SDK_INT >= 19) {
                                String defaultApp = Telephony.Sms.getDefaultSmsPackage(context.getApplicationContext());
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                sharingIntent.setPackage(defaultApp);
                                shareText = popup_shareText + "\n" + referral_link + "?r=sms ";
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                                context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                                IxvoRaApi.getInstance(context).trackInvite("sms");
                            }
                        }
                    });
                }

                if (telegram_icon != null) {
                    telegram_icon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.setPackage("org.telegram.messenger");
                            shareText = whatsp_txt + "\n" + referral_link + "?r=tl ";
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                            IxvoRaApi.getInstance(context).trackInvite("telegram");
                        }
                    });
                }
            }
        };
        // Listeners are attached only when the main looper runs this posted runnable.
        mainHandler.post(myRunnable);
    }

    /**
     * Returns the installed application's info, or null when getApplicationInfo throws
     * NameNotFoundException; the exception is logged under the context's class name.
     */
    private ApplicationInfo appInfo(String package_name) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo app_android = null;
        try {
            app_android = pm.getApplicationInfo(package_name, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(context.getClass().getName(), package_name + " not available", e);
        }
        return app_android;
    }

    /**
     * Looks up a drawable by name in the host app's package; 0 means no such resource, which
     * callers treat as "use the app's own icon".
     */
    public int checkForDrawableResource(String resourceName) {
        int resourceExist = 0;
        resourceExist = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
        return resourceExist;
    }

    /**
     * The iv argument is replaced by a new view, so callers must use the returned view, as the
     * icon blocks do. The layout matches getCustomImage, with the drawable resource set as its
     * image.
     */
    public ImageView setCustomIcons(ImageView iv, int fbResourceID) {
        int h = 8;
        h = dpToPixel(h);
        int w = 8;
        w = dpToPixel(w);
        iv = new ImageView(context);
        // Weight 1.0 lets icons split a row whose weight sum is 3, while the fixed width and
        // height set below keep each icon square.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        params.setMargins(w, h, w, h);
        params.width = params.height = getHeightWidth();
        iv.setLayoutParams(params);
        iv.setBackgroundColor(Color.TRANSPARENT);
        iv.setImageResource(fbResourceID);
        return iv;
    }

    /**
     * Converts dp to pixels, rounding to nearest. For example, 8 dp at density 2.625 gives 8 ×
     * 2.625 + 0.5 = 21.5, truncated to 21 px.
     */
    private int dpToPixel(int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Returns an icon edge in pixels from the screen density bucket, equal to 48 × the bucket's
     * lower bound. Density 2.0 gives 96 px and 3.0 gives 144 px. Densities below 1 or at 4.5 and
     * above fall through to the starting value of 72.
     */
    public int getHeightWidth() {
        int h = 72;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float logicalDensity = metrics.density;
        if (logicalDensity >= 1 && logicalDensity < 1.5) {
            h = 48;
        } else if (logicalDensity >= 1.5 && logicalDensity < 2) {
            h = 72;
        } else if (logicalDensity >= 2 && logicalDensity < 2.5) {
            h = 96;
        } else if (logicalDensity >= 2.5 && logicalDensity < 3) {
            h = 120;
        } else if (logicalDensity >= 3 && logicalDensity < 3.5) {
            h = 144;
        } else if (logicalDensity >= 3.5 && logicalDensity < 4) {
            h = 168;
        } else if (logicalDensity >= 4 && logicalDensity < 4.5) {
            h = 192;
        }
        return h;
    }

    /**
     * Makes an empty square ImageView with 8 dp margins and weight 1. Every density branch assigns
     * the same value, so the size is getHeightWidth for any density. The icon blocks fill it with
     * an app icon; the padding code hides it as a placeholder.
     */
    public ImageView getCustomImage() {
        int h = 8;
        h = dpToPixel(h);
        int w = 8;
        w = dpToPixel(w);
        ImageView dummyIV = new ImageView(context);
        LinearLayout.LayoutParams fb_ll_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        fb_ll_params.setMargins(w, h, w, h);
        float logicalDensity = context.getResources().getDisplayMetrics().density;
        if (logicalDensity >= 1 && logicalDensity < 1.5) {
            fb_ll_params.width = fb_ll_params.height = getHeightWidth();
        } else if (logicalDensity >= 1.5 && logicalDensity < 2) {
            fb_ll_params.width = fb_ll_params.height = getHeightWidth();
        } else if (logicalDensity >= 2 && logicalDensity < 2.5) {
            fb_ll_params.width = fb_ll_params.height = getHeightWidth();
        } else if (logicalDensity >= 2.5 && logicalDensity < 3) {
            fb_ll_params.width = fb_ll_params.height = getHeightWidth();
        } else if (logicalDensity >= 3 && logicalDensity < 3.5) {
            fb_ll_params.width = fb_ll_params.height = getHeightWidth();
        } else if (logicalDensity >= 3.5 && logicalDensity < 4) {
            fb_ll_params.width = fb_ll_params.height = getHeightWidth();
        } else if (logicalDensity >= 4 && logicalDensity < 4.5) {
            fb_ll_params.width = fb_ll_params.height = getHeightWidth();
        } else {
            fb_ll_params.width = fb_ll_params.height = getHeightWidth();
        }
        dummyIV.setLayoutParams(fb_ll_params);
        return dummyIV;
    }

    /**
     * Called from the contacts icon. It continues only if READ_CONTACTS is already granted. When a
     * request had to be made instead, the sync starts from onRequestPermissionsResult, and that
     * path shows no progress dialog.
     */
    private void getRunTimePermission() {
        Boolean result = requestContacts();
        if (result) {
            contactsProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleInverse);
            contactsProgressBar.setIndeterminate(true);
            contactsProgressBarLL = new LinearLayout(context);
            contactsProgressBarLL.setOrientation(LinearLayout.HORIZONTAL);
            contactsProgressBarLL.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            contactsProgressBarLL.setBackgroundColor(Color.WHITE);
            contactsProgressBarLL.setGravity(Gravity.CENTER);
            contactsProgressBarLL.setPadding(0, 30, 0, 30);
            contactsProgressBarLL.addView(contactsProgressBar);
            TextView messageTV = new TextView(context);
            int msgID = context.getResources().getIdentifier("ir_contactSync_loading_message", "string", context.getPackageName());
            if (msgID != 0) {
                String msg = context.getResources().getString(msgID);
                // Falls back to the default text when the resource is empty or holds the literal
                // text "null".
                if (!(msg.isEmpty()) && !(msg.equals(null)) && !(msg.equals("null"))) {
                    messageTV.setText(msg);
                } else {
                    messageTV.setText("Please wait...");
                }
            } else {
                messageTV.setText("Please wait...");
            }
            messageTV.setTextColor(Color.GRAY);
            messageTV.setTypeface(null, Typeface.BOLD);
            messageTV.setBackgroundColor(Color.WHITE);
            messageTV.setPadding(30, 0, 0, 0);
            messageTV.setTextSize(14);
            messageTV.setGravity(Gravity.CENTER_VERTICAL);
            messageTV.setTypeface(type);
            contactsProgressBarLL.addView(messageTV);
            // The dialog cannot be cancelled by the user; it stays up until something dismisses
            // it, either the code given it through getResponse or onDestroy.
            contactsAlertDialogBuilder = new AlertDialog.Builder(context);
            contactsAlertDialogBuilder
                    .setView(contactsProgressBarLL)
                    .setCancelable(false);
            contactsAlertDialog = contactsAlertDialogBuilder.create();
            contactsAlertDialog.show();
            IxvoRaApi.ir_myLog("Contacts", " Permission granted");
            // The new PhoneContacts is not kept in a field; it is given contactInterface to report
            // back through.
            PhoneContacts contact = new PhoneContacts(context, contactInterface);
        }
    }

    /**
     * Returns true when contacts can be read now. Before API 23 the permission is granted at
     * install time, so no check is made. Otherwise, if the permission is missing, a request is
     * started and false is returned.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Boolean requestContacts() {
        Boolean b;
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {

                // context must be an Activity here, because it is cast for the rationale check and
                // for the permission request.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_CONTACTS)) {
                    android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("Read contact permission is necessary to get contact list!!!");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_CONTACTS}, 1);
                        }
                    });
                    android.support.v7.app.AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_CONTACTS}, 1);
                }
                // Returns false whether the rationale dialog or the direct request was used, so
                // the caller shows nothing until the permission result arrives.
                b = false;
            } else {
                b = true;
            }
        } else {
            b = true;
        }
        return b;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhoneContacts contact = new PhoneContacts(context, contactInterface);
                } else {
                    IxvoRaApi.ir_myLog("READ_CONTACTS_PERMI", "Denied");
                }
                return;
            }
        }
    }

    /**
     * Called with the contact-sync result. It stores that result and starts ContactsAsync with its
     * JSON text, the static campaign and user ids, and the shared progress dialog.
     */
    public void getResponse(JSONObject apiResponse) throws JSONException {
        irContactSyncData = apiResponse;
        ContactsAsync c = new ContactsAsync(irContactSyncData.toString(), bid, bid_e, context, userID, campaignID, contactsAlertDialog);
        c.startAsync();
    }

    /**
     * Creates a loader bound to IxvoRaApi.getActivity() that fetches user details. Results are not
     * passed through the loader's return value; they reach the UI by a runnable posted to setInfo.
     */
    public Loader<JSONObject> onCreateLoader(int id, Bundle args) {
        return new AsyncTaskLoader<JSONObject>(IxvoRaApi.getActivity()) {
            // forceLoad runs loadInBackground each time the loader starts, because there is no
            // cached result to deliver.
            @Override protected void onStartLoading() {
                forceLoad();
            }
            // Runs off the main thread. These locals shadow the static bid and userID, so the
            // request uses the values stored in the "IxvoRa" preferences, not the Bundle values.
            @Override public JSONObject loadInBackground() {
                SharedPreferences prefs = IxvoRaApi.getActivity().getSharedPreferences("IxvoRa", Context.MODE_PRIVATE);
                int bid = prefs.getInt("bid", 0);
                String bid_e = prefs.getString("bid_e", null);
                String android_id = prefs.getString("android_id", null);
                String email = prefs.getString("email", "");
                String fname = prefs.getString("fname", "");
                String mobile = prefs.getString("mobile", "");
                String customValues = prefs.getString("customValues", "");
                try {

                    // appendQueryParameter encodes each value. Empty preference values are still
                    // sent as empty parameters.
                    Uri.Builder builder = Uri.parse(IxvoRaApi.ir_baseUrl).buildUpon()
                            .appendEncodedPath("campaign/mobile_app/userDetails")
                            .appendQueryParameter("bid", bid + "")
                            .appendQueryParameter("bid_e", bid_e)
                            .appendQueryParameter("email", email)
                            .appendQueryParameter("mobile", mobile)
                            .appendQueryParameter("fname", fname)
                            .appendQueryParameter("customValue", customValues)
                            .appendQueryParameter("subscriptionID", subscriptionID);

                    // campaignID is sent only when it is non-zero, and android_id only when it was
                    // stored.
                    if (campaignID != 0) builder.appendQueryParameter("campaignID", "" + campaignID);
                    if (android_id != null) builder.appendQueryParameter("android_id", android_id);

                    URL url = new URL(builder.build().toString());
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Timeouts are given in milliseconds: 10 s to read and 15 s to connect. A
                    // timeout throws and ends in the catch below.
                    conn.setReadTimeout(10000 /* milliseconds */);
                    conn.setConnectTimeout(15000 /* milliseconds */);
                    conn.setRequestMethod("GET");
                    conn.setDoInput(true);
                    InputStream response = conn.getInputStream();

                    Reader reader = null;
                    reader = new InputStreamReader(response, "UTF-8");
                    final StringBuilder sb = new StringBuilder();
                    // Reads the body in chunks of up to 4096 chars until read returns -1,
                    // appending only the count actually read each time.
                    final char[] buffer = new char[0x1000];
                    int read;
                    while ((read = reader.read(buffer)) >= 0) {
                        sb.append(buffer, 0, read);
                    }

                    final JSONObject json = new JSONObject(sb.toString());

                    if (json != null) {
                        String auth = json.getString("Authentication");
                        final int userID = json.getInt("userID");
                        // Only a response whose Authentication is "success" with a non-zero userID
                        // is kept. getString and getInt throw if a key is missing, which ends in
                        // the catch.
                        if (auth.equals("success") && (userID != 0)) {
                            SharedPreferences.Editor settings = prefs.edit();
                            settings.putString("email", json.getString("email"));
                            settings.putString("fname", json.getString("fname"));
                            settings.putString("mobile", json.getString("mobile"));
                            // commit writes synchronously, which is acceptable here because this
                            // runs on the loader thread.
                            settings.commit();

                            // Caches the full response text in a file named by bid before the UI
                            // is updated.
                            writeToFile(String.valueOf(json), String.valueOf(bid));

                            // setInfo changes fields that the click handlers read, so it is posted
                            // to the main thread instead of being called from the loader thread.
                            final Handler mainHandler = new Handler(IxvoRaApi.getActivity().getMainLooper());
                            Runnable myRunnable = new Runnable() {
                                public void run() {
                                    setInfo(json);
                                }
                            };
                            mainHandler.post(myRunnable);
                        }
                    } else {
                        IxvoRaApi.ir_myLog("INShrScrn", "Improper response from user details");
                        IxvoRaApi.showShareScreen = true;
                        IxvoRaApi.getActivity().finish();
                    }
                } catch (Exception e) {

                    // Any failure here, such as network, parse or missing key, is only logged; the
                    // share texts then keep their unfilled placeholders.
                    Log.e(getClass().getName(), "Exception processing remote request ", e);
                }
                // Always returns null, so onLoadFinished receives null whatever happened.
                return null;
            }
        };
    }

    /**
     * Destroys the loader by id once it finishes, so it is not kept for reuse or restarted later.
     */
    public void onLoadFinished(Loader<JSONObject> loader, JSONObject data) {
        getSupportLoaderManager().destroyLoader(loader.getId());
    }

    public void onLoaderReset(Loader loader) {
    }

    /**
     * Saves the user-details JSON to ir_user_<bid>.txt in app-private storage, replacing any
     * earlier file, and then records UserFileWritten in prefs.
     */
    private void writeToFile(String data, String bid) {
        try {
            String filename = "ir_user_" + bid + ".txt";
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(filename, Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("UserFileWritten", true);
            editor.commit();
        } catch (Exception e) {
            // On failure, the share screen flag is set, an error toast is posted to the main
            // thread, and the launcher activity is finished straight away, before the toast runs.
            Log.e("Exception (VCCUD)", "File write failed: !!!!!!!!!!!!" + e.toString());
            IxvoRaApi.showShareScreen = true;
            final Handler mainHandler = new Handler(context.getMainLooper());
            Runnable myRunnable = new Runnable() {
                public void run() {
                    int errorMsgID = context.getResources().getIdentifier("ir_err_msg", "string", context.getPackageName());
                    if (errorMsgID != 0) {
                        String errorMsg = context.getResources().getString(errorMsgID);
                        if (!errorMsg.isEmpty() && !errorMsg.equals(null) && !errorMsg.equals("null")) {
                            Toast.makeText(context, errorMsgID, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                }
            };
            mainHandler.post(myRunnable);
            IxvoRaApi.getActivity().finish();
        }
    }

    /**
     * Reads user fields and per-campaign stats from the user-details JSON, then fills the five
     * placeholders in all four share texts. Each value that is null or the literal text "null" is
     * replaced by an empty string.
     */
    public void setInfo(JSONObject jsonObject) {
        JSONObject userDetails = jsonObject;
        try {
            userID = userDetails.getInt("userID");
            email = userDetails.getString("email");
            name = userDetails.getString("fname");
            referral_code = userDetails.getString("referral_code");
            try {
                JSONObject userStats2 = userDetails.getJSONObject("userStats2");
                // Per-campaign stats are keyed by the campaign id as a string; for example,
                // campaignID 42 is read from userStats2 under "42".
                JSONObject campaignIDD = userStats2.getJSONObject("" + campaignID);
                referral_link = campaignIDD.getString("referral_link");
                unique_code = campaignIDD.getString("unique_code");
                stats_text = campaignIDD.getString("referral_stats");
            } catch (Exception e) {
                // If any stats field is missing, an error toast is shown and the launcher activity
                // is finished. Execution then continues below with whichever stats values were
                // read before the failure.
                e.printStackTrace();
                IxvoRaApi.ir_myLog("INShrScrn", "Parameter missing in response from user details");
                int errorMsgID = callbackContext.getResources().getIdentifier("ir_err_msg", "string", callbackContext.getPackageName());
                if (errorMsgID != 0) {
                    String errorMsg = callbackContext.getResources().getString(errorMsgID);
                    if (!errorMsg.isEmpty() && !errorMsg.equals(null) && !errorMsg.equals("null")) {
                        Toast.makeText(callbackContext, errorMsgID, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(callbackContext, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(callbackContext, "Something went wrong", Toast.LENGTH_LONG).show();
                }
                IxvoRaApi.showShareScreen = true;
                IxvoRaApi.getActivity().finish();
            }
            // noSubject records whether a subject was supplied, so the null can be restored at the
            // end.
            boolean noSubject = shareSubject == null;
            if (noSubject) shareSubject = "";
            // Tokens are replaced in a fixed order: unique code, referral link, referrer code,
            // customer name, customer email. A value that itself contains a later token gets that
            // token replaced too.
            if (unique_code != null && !unique_code.equals("null")) {
                inviteMail = inviteMail.replace("{unique code}", unique_code);
                // shareSubject may be null, since the Gmail handler checks for it. A null is
                // treated as empty here and restored once all placeholders are filled.
                shareSubject = shareSubject.replace("{unique code}", unique_code);
                popup_shareText = popup_shareText.replace("{unique code}", unique_code);
                whatsp_txt = whatsp_txt.replace("{unique code}", unique_code);
            } else {
                inviteMail = inviteMail.replace("{unique code}", "");
                shareSubject = shareSubject.replace("{unique code}", "");
                popup_shareText = popup_shareText.replace("{unique code}", "");
                whatsp_txt = whatsp_txt.replace("{unique code}", "");

            }
            // For example, a template "Use {referral link}" becomes "Use L" when referral_link is
            // "L", and "Use " when it is null or "null".
            if (referral_link != null && !referral_link.equals("null")) {
                inviteMail = inviteMail.replace("{referral link}", referral_link);
                shareSubject = shareSubject.replace("{referral link}", referral_link);
                popup_shareText = popup_shareText.replace("{referral link}", referral_link);
                whatsp_txt = whatsp_txt.replace("{referral link}", referral_link);
            } else {
                inviteMail = inviteMail.replace("{referral link}", "");
                shareSubject = shareSubject.replace("{referral link}", "");
                popup_shareText = popup_shareText.replace("{referral link}", "");
                whatsp_txt = whatsp_txt.replace("{referral link}", "");
            }
            if (referral_code != null && !referral_code.equals("null")) {
                inviteMail = inviteMail.replace("{referrer code}", referral_code);
                shareSubject = shareSubject.replace("{referrer code}", referral_code);
                popup_shareText = popup_shareText.replace("{referrer code}", referral_code);
                whatsp_txt = whatsp_txt.replace("{referrer code}", referral_code);
            } else {
                inviteMail = inviteMail.replace("{referrer code}", "");
                shareSubject = shareSubject.replace("{referrer code}", "");
                popup_shareText = popup_shareText.replace("{referrer code}", "");
                whatsp_txt = whatsp_txt.replace("{referrer code}", "");
            }
            if (name != null && !name.equals("null")) {
                inviteMail = inviteMail.replace("{customer name}", name);
                shareSubject = shareSubject.replace("{customer name}", name);
                popup_shareText = popup_shareText.replace("{customer name}", name);
                whatsp_txt = whatsp_txt.replace("{customer name}", name);
            } else {
                inviteMail = inviteMail.replace("{customer name}", "");
                shareSubject = shareSubject.replace("{customer name}", "");
                popup_shareText = popup_shareText.replace("{customer name}", "");
                whatsp_txt = whatsp_txt.replace("{customer name}", "");
            }
            if (email != null && !email.equals("null")) {
                inviteMail = inviteMail.replace("{customer email}", email);
                shareSubject = shareSubject.replace("{customer email}", email);
                popup_shareText = popup_shareText.replace("{customer email}", email);
                whatsp_txt = whatsp_txt.replace("{customer email}", email);
            } else {
                inviteMail = inviteMail.replace("{customer email}", "");
                shareSubject = shareSubject.replace("{customer email}", "");
                popup_shareText = popup_shareText.replace("{customer email}", "");
                whatsp_txt = whatsp_txt.replace("{customer email}", "");
            }
            // Restores null so the mail handler still leaves out the subject extra when none was
            // supplied.
            if (noSubject) shareSubject = null;
            // This value lasts only until an icon is tapped, because every click handler rebuilds
            // shareText with its own format.
            shareText = referral_link + " " + popup_shareText;
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing top-level user field sets the share screen flag and finishes this
            // activity, not the one returned by IxvoRaApi.getActivity().
            IxvoRaApi.showShareScreen = true;
            this.finish();
        }
    }

    /**
     * Dismisses the shared progress dialog if it is still showing, so it does not outlive the
     * activity. Because the field is static, this affects whichever instance created the dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ((contactsAlertDialog != null) && (contactsAlertDialog.isShowing())) {
            contactsAlertDialog.dismiss();
        }
    }
}
