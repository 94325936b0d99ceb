/*
 * Shows a sign-up form for a campaign, sends the entered details to a remote user endpoint, and on
 * success stores the returned user and opens the refer dialog. onCreate styles the root layout
 * from optional app resources and shows a non-cancellable loading dialog. It then starts a worker
 * thread that waits for a cached widget file, picks the campaign and reads its texts and flags
 * into fields. The worker posts buildUI to the main thread, which builds the header, form and
 * footer links, dismisses the loading dialog and lets the listeners validate input and call
 * showShareDialog. That starts loader 0, whose loadInBackground makes the GET request and whose
 * onLoadFinished saves the result or shows the error toast.
 */
package com.ixvora.ixvora;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own loader callbacks: showShareDialog registers it for loader 0, and the result
 * comes back to onLoadFinished on the main thread.
 */
public class CampaignLogin extends FragmentActivity implements
		LoaderManager.LoaderCallbacks<JSONObject> {
	private LinearLayout ir_registerFormLayout;
	/**
	 * All three inputs are always created, but only those whose hide flag is 0 are added to the
	 * form, so a hidden field still exists and reads as an empty string.
	 */
	private AutoCompleteTextView nameTextView;
	private AutoCompleteTextView emailTextView;
	private AutoCompleteTextView mobileTextView;
	private Button registerBtnView;
	/**
	 * Copied from the fields on each submit attempt and read later by loadInBackground on the
	 * loader thread as query parameters.
	 */
	private String name;
	private String email;
	private String mobile;
	SharedPreferences prefs;
	IxvoRaApi ixvoRaApi;
	/**
	 * Entry from the widget file's campaigns array whose campaignID matches; it stays null when
	 * there is no file or no match, which makes the worker finish the activity.
	 */
	private JSONObject campaignInfo;
	/**
	 * Terms and how-it-works HTML from the campaign; the footer links and their dialogs are
	 * created only when these are non-empty.
	 */
	private String tnc_text;
	private String hiw_text;
	/**
	 * Header parts used only when login_form_type is 1, filled from the boxDesc object.
	 */
	private String head_text;
	private String desc_text;
	private String simple_banner;
	private String embeddedHTML;
	/**
	 * boxDesc as a plain HTML string, used when login_form_type is 0.
	 */
	private String popup_description;
	private TextView tnc;
	private TextView hiw;
	JSONObject loginJsonData;
	/**
	 * Read from preferences in onCreate (0 when absent); it names the widget file read here and
	 * the user file written after success, and is sent with bid_e in the request.
	 */
	private int bid;
	private String bid_e;
	/**
	 * Login type 2 makes the mobile number the validated field; any other value validates the
	 * email.
	 */
	private int ir_logintype;
	private int login_form_type;
	/**
	 * Small progress bar created once by setProgressBar, reattached to the root each time a
	 * request starts and removed when it ends.
	 */
	ProgressBar pb;
	/**
	 * Pixel sizes of 8dp and 16dp, set at the start of buildUI before any margin uses them.
	 */
	private int pixel8dp;
	private int pixel16dp;
	/**
	 * Used both as the input filter's maximum and as the validation minimum, so only input of
	 * exactly this length passes.
	 */
	private int ir_mobileNumberDigitLimit;
	LinearLayout ir_RootLayout;
	AlertDialog.Builder alertDialogBuilder;
	/**
	 * Non-cancellable loading dialog shown in onCreate and dismissed at the end of buildUI or in
	 * onDestroy.
	 */
	AlertDialog alertDialog = null;
	public boolean isLoaded = false;
	Typeface type;
	/**
	 * Hide flags: 0 adds the field to the form, and any other value leaves it out.
	 */
	private int ir_shouldHideNameTextView;
	private int ir_shouldHideEmailTextView;
	private int ir_shouldHideMobieTextView;
	String subscriptionID;
	/**
	 * Campaign to show; 0 from the intent means the widget file's default_campaign is used, and a
	 * 0 value is left out of the request.
	 */
	private int campaignID;
	LinearLayout progressBarLL;

	/**
	 * Runs the setup in order: background, digit limit, font, loading dialog, progress bar, stored
	 * ids, then the worker thread. buildUI reads the fields the worker sets, which is why the
	 * worker posts it only after its own reads are done.
	 */
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ir_RootLayout = new LinearLayout(this);
		ir_RootLayout.setOrientation(LinearLayout.VERTICAL);
		ir_RootLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		// The background is optional: the string resource may name an image file, a drawable
		// resource, an rgba() value or a #RRGGBB color; getIdentifier returns 0 when the app
		// defines no such resource.
		int shareScreenBg = getResources().getIdentifier(
				"ir_screenBackgroundImg", "string", getPackageName());

		if (shareScreenBg != 0) {
			String getShareScreenBg = getString(shareScreenBg);

			int ir_shareScreenDrawableBg = getResources().getIdentifier(
					getShareScreenBg, "drawable", getPackageName());

			// Names with an image extension are handed to BitmapImageTask, and the bitmap is set
			// as the background in its callback.
			if (getShareScreenBg.endsWith(".jpg")
					|| getShareScreenBg.endsWith(".png")
					|| getShareScreenBg.endsWith(".jpeg")
					|| getShareScreenBg.endsWith(".gif")) {
				new BitmapImageTask(new BitmapAsyncResponse() {
					@Override
					@SuppressWarnings("deprecation")
					public void processFinish(Bitmap output) {
						ir_RootLayout.setBackgroundDrawable(new BitmapDrawable(
								output));
					}
				}).execute(getShareScreenBg);

			} else if (ir_shareScreenDrawableBg != 0) {

				// A name without an image extension that matches a drawable resource is used
				// directly.
				Drawable drawable_buttonImg = getResources().getDrawable(
						ir_shareScreenDrawableBg);
				ir_RootLayout.setBackgroundDrawable(drawable_buttonImg);
			} else if (getShareScreenBg.startsWith("rgba(")) {

				// For example "rgba(255,0,0,0.5)" becomes {127,255,0,0}, the order Color.argb
				// expects; the color is applied only on API 16 and higher, where setBackground
				// exists.
				int color_bg_argb[] = rgba_calculate(getShareScreenBg);

				if (Build.VERSION.SDK_INT >= 16) {
					ir_RootLayout.setBackground(new ColorDrawable(Color.argb(
							color_bg_argb[0], color_bg_argb[1],
							color_bg_argb[2], color_bg_argb[3])));
				}
			} else if (getShareScreenBg.startsWith("#")) {
				// Only the 7-character #RRGGBB form is accepted; other lengths, including
				// #AARRGGBB, log a warning and fall back to the color resource or white.
				if (getShareScreenBg.length() == 7) {
					ir_RootLayout.setBackgroundDrawable(new ColorDrawable(
							Color.parseColor(getShareScreenBg)));
				} else {
					IxvoRaApi
							.ir_myLog("Color Code Warning",
									"Hex color code format is not correct. Correct format is: #RRGGBB");

					int ss_bg_colorID = getResources().getIdentifier(
							"ir_share_screen_background_color", "color",
							getPackageName());

					if (ss_bg_colorID != 0) {
						int bgColor = getResources().getColor(ss_bg_colorID);

						// A resolved color of 0 counts as unset and is replaced by white, here and
						// in the branch below.
						if (bgColor != 0) {
							ir_RootLayout.setBackgroundColor(bgColor);
						} else {
							ir_RootLayout.setBackgroundColor(Color
									.parseColor("#ffffff"));
						}
					} else {
						ir_RootLayout.setBackgroundColor(Color
								.parseColor("#ffffff"));
					}
				}
			} else {
				int ss_bg_colorID = getResources()
						.getIdentifier("ir_share_screen_background_color",
								"color", getPackageName());

				if (ss_bg_colorID != 0) {
					int bgColor = getResources().getColor(ss_bg_colorID);

					if (bgColor != 0) {
						ir_RootLayout.setBackgroundColor(bgColor);
					} else {
						ir_RootLayout.setBackgroundColor(Color
								.parseColor("#ffffff"));
					}
				} else {
					ir_RootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
				}
			}
		} else {
			// With no background string, the color resource is tried, and white is used when it is
			// not defined.
			int defaultColor = getResources()
					.getIdentifier("ir_share_screen_background_color", "color",
							getPackageName());
			if (defaultColor != 0) {
				try {
					int colorFromXML = getResources().getColor(defaultColor);
					ir_RootLayout.setBackgroundColor(colorFromXML);
				} catch (Exception e) {
					Log.i("Exception", "Color Code is empty in Colors.xml file");
				}
			} else {
				ir_RootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			}
		}

		// A missing or non-positive integer resource gives a limit of 10.
		int mobileNumberDigitLimitID = getResources().getIdentifier(
				"ir_MobieNoDigitLimit", "integer", getPackageName());

		if (mobileNumberDigitLimitID != 0) {
			int digitLimit = getResources().getInteger(
					mobileNumberDigitLimitID);

			if (digitLimit > 0) {
				ir_mobileNumberDigitLimit = digitLimit;
			} else {
				ir_mobileNumberDigitLimit = 10;
			}
		} else {
			ir_mobileNumberDigitLimit = 10;
		}

		// The root is set as content now so the loading dialog shows over it; buildUI later adds
		// the form to this same root.
		setContentView(ir_RootLayout);

		ProgressBar progressBar = new ProgressBar(CampaignLogin.this, null,
				android.R.attr.progressBarStyleInverse);
		progressBar.setIndeterminate(true);

		int typefaceFont = getResources().getIdentifier("ir_fontStyle",
				"string", getPackageName());

		// An empty font name keeps the default typeface; otherwise the name must be a file in the
		// app's assets.
		if (typefaceFont != 0) {
			String getTypeface = getString(typefaceFont);
			if (getTypeface.equals("") || getTypeface.equals(null)
					|| getTypeface.isEmpty()) {
				type = Typeface.DEFAULT;
			} else {
				type = Typeface.createFromAsset(getAssets(), getTypeface);
			}
		} else {
			type = Typeface.DEFAULT;
		}

		// Content of the loading dialog: the spinner and a message side by side on white.
		progressBarLL = new LinearLayout(this);
		progressBarLL.setOrientation(LinearLayout.HORIZONTAL);
		progressBarLL.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		progressBarLL.setBackgroundColor(Color.WHITE);
		progressBarLL.setGravity(Gravity.CENTER);
		progressBarLL.setPadding(0, 30, 0, 30);
		progressBarLL.addView(progressBar);

		TextView messageTV = new TextView(this);

		int loading_msgID = getResources().getIdentifier("ir_loading_message",
				"string", getPackageName());
		if (loading_msgID != 0) {
			String loading_msg = getResources().getString(loading_msgID);

			if (!loading_msg.isEmpty() && !loading_msg.equals(null)) {
				messageTV.setText(loading_msg);
			} else {
				messageTV.setText("Please wait. Page is loading...");
			}
		} else {
			messageTV.setText("Please wait. Page is loading...");
		}

		messageTV.setTypeface(null, Typeface.BOLD);
		messageTV.setBackgroundColor(Color.WHITE);
		messageTV.setTextColor(Color.GRAY);
		messageTV.setPadding(30, 0, 0, 0);
		messageTV.setTextSize(14);
		messageTV.setGravity(Gravity.CENTER_VERTICAL);
		messageTV.setTypeface(type);

		progressBarLL.addView(messageTV);

		// setCancelable(false) keeps the back key from closing it, so it stays until buildUI or
		// onDestroy dismisses it.
		alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setView(progressBarLL).setCancelable(false);
		alertDialog = alertDialogBuilder.create();
		alertDialog.show();

		// pb must exist before any submit, since showShareDialog and onLoadFinished use it
		// directly.
		setProgressBar();

		ixvoRaApi = IxvoRaApi.getInstance(this);
		// Preferences in mode 0 (private); bid_e stays null and subscriptionID empty when they are
		// not yet stored.
		prefs = getSharedPreferences("IxvoRa", 0);
		bid = prefs.getInt("bid", 0);
		bid_e = prefs.getString("bid_e", null);
		subscriptionID = prefs.getString("subscriptionID", "");

		// Bundle.getInt returns 0 when the key is absent, which selects the default campaign
		// below.
		final Bundle params = getIntent().getBundleExtra(
				"com.ixvora.sdk.campaignlogin.params");
		campaignID = params.getInt("campaignID");

		// Worker thread: file waiting and JSON parsing stay off the main thread, and every UI
		// change is posted back through a Handler on the main looper.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					JSONObject widgetDetails = null;
					/*
					 * Wait until the widget file is written, for at most
					 * 10 seconds
					 */
					for (int j = 0; j < 10; j++) {
						// Polls the written flag once per second for up to 10 tries, so in the
						// worst case it gives up after about 10 seconds with null details.
						boolean isFileWritten = prefs.getBoolean(
								"WidgetFileWritten", false);
						if (isFileWritten) {

							widgetDetails = ixvoRaApi
									.getFileDetails("ir_widget_"
											+ String.valueOf(bid) + ".txt");

							break;
						}

						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

					// When campaignID is still 0, default_campaign from the file is used, and the
					// first campaigns entry with an equal campaignID wins.
					if (widgetDetails != null) {
						JSONArray campaigns = widgetDetails
								.getJSONArray("campaigns");
						if (campaigns.length() > 0) {

							if (campaignID == 0) {
								campaignID = widgetDetails
										.getInt("default_campaign");

							}
							if (campaignID != 0) {
								for (int i = 0; i < campaigns.length(); i++) {
									JSONObject campaignsData = campaigns
											.getJSONObject(i);

									if (campaignID == campaignsData
											.getInt("campaignID")) {

										campaignInfo = campaignsData;

										break;
									}
								}
							}

						}

					} else {
						IxvoRaApi.ir_myLog("InCmpLogin",
								"widget file not writtenIR!!!!");
					}

					// Without a campaign, the error toast is posted to the main thread and the
					// activity finishes; returning here skips the buildUI post below.
					if (campaignInfo == null) {

						Handler mainHandler = new Handler(getMainLooper());
						Runnable myRunnable = new Runnable() {
							@Override
							public void run() {
								// Uses the app's ir_err_msg string when defined and non-empty,
								// otherwise a fixed message.
								int msgID = getResources()
										.getIdentifier("ir_err_msg", "string",
												getPackageName());

								if (msgID != 0) {
									String errMsg = getResources().getString(
											msgID);
									if (!errMsg.equals(null)
											&& !errMsg.isEmpty()) {
										Toast.makeText(getApplicationContext(),
												errMsg, Toast.LENGTH_LONG)
												.show();
									} else {
										Toast.makeText(getApplicationContext(),
												"Something went wrong",
												Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(),
											"Something went wrong",
											Toast.LENGTH_LONG).show();
								}
							}
						};
						mainHandler.post(myRunnable);

						CampaignLogin.this.finish();

						return;
					}
					// These getters throw JSONException on missing keys; the catch below only
					// logs, so buildUI still runs with whatever fields were set before the
					// failure.
					tnc_text = campaignInfo.getString("tnc");
					hiw_text = campaignInfo.getString("howItWorks");
					ir_logintype = campaignInfo.getInt("login_type");
					login_form_type = campaignInfo.getInt("login_form_type");

					// Form type 0 stores boxDesc as HTML text; any other value reads boxDesc as an
					// object with head text, description and banner.
					if (login_form_type == 0) {
						popup_description = campaignInfo.getString("boxDesc");
					} else {

						loginJsonData = campaignInfo.getJSONObject("boxDesc");
						head_text = loginJsonData.getString("head_text");
						desc_text = loginJsonData.getString("desc_text");
						simple_banner = loginJsonData.getString("simple_banner");
					}

					// A missing hide_name or hide_email means the field is shown.
					if (campaignInfo.has("hide_name")) {
						ir_shouldHideNameTextView = campaignInfo
								.getInt("hide_name");
					} else {
						ir_shouldHideNameTextView = 0;
					}

					if (campaignInfo.has("hide_email")) {
						ir_shouldHideEmailTextView = campaignInfo
								.getInt("hide_email");
					} else {
						ir_shouldHideEmailTextView = 0;
					}

					// Without hide_mobile, the mobile field is shown only for login type 2 and
					// hidden otherwise.
					if (campaignInfo.has("hide_mobile")) {
						ir_shouldHideMobieTextView = campaignInfo
								.getInt("hide_mobile");
					} else {

						if (ir_logintype == 2) {
							ir_shouldHideMobieTextView = 0;
						} else {
							ir_shouldHideMobieTextView = 1;
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				// Reached after a successful parse and also after a caught exception, so the form
				// is built in both cases.
				Handler mainHandler = new Handler(getMainLooper());
				Runnable myRunnable = new Runnable() {
					@Override
					public void run() {

						// buildUI must run first, since it creates registerBtnView, tnc and hiw,
						// which the listeners below attach to.
						buildUI();

						registerBtnView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Login type 2 needs a PHONE-pattern match at least
								// ir_mobileNumberDigitLimit characters long (with limit 10,
								// "98765" fails), and other types need a valid email; only valid
								// input reaches showShareDialog. The two editor-action listeners
								// in buildUI repeat this check.
								name = nameTextView.getText().toString();
								email = emailTextView.getText().toString();
								mobile = mobileTextView.getText().toString();

								if (TextUtils.isEmpty(name)) {
									name = "";
								}

								if (ir_logintype == 2) {
									// PHONE.matcher
									if (TextUtils.isEmpty(mobile)
											|| !Patterns.PHONE.matcher(mobile)
													.matches()
											|| (mobile.length() < ir_mobileNumberDigitLimit)) {
										errorDialog();
										return;
									}
								} else {
									// EMAIL_ADDRESS.matcher
									if (TextUtils.isEmpty(email)
											|| !Patterns.EMAIL_ADDRESS.matcher(
													email).matches()) {

										errorDialog();
										return;
									}
								}

								showShareDialog();

							}

						});

						// Uses the same emptiness check buildUI uses to create tnc, so tnc is
						// non-null here.
						if (!TextUtils.isEmpty(tnc_text)) {
							tnc.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Shows the terms HTML in a WebView inside a dialog; the Close
									// button needs no handler because a dialog button press
									// dismisses the dialog.
									WebView web = new WebView(
											CampaignLogin.this);
									web.loadData(tnc_text,
											"text/html; charset=utf-8", null);

									new android.app.AlertDialog.Builder(
											CampaignLogin.this)
											.setView(web)
											.setPositiveButton(
													"Close",
													new android.content.DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int id) {
														}
													}).create().show();
								}
							});
						}

						// Same pattern for the how-it-works text and the hiw link.
						if (!TextUtils.isEmpty(hiw_text)) {
							hiw.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									WebView web = new WebView(
											CampaignLogin.this);
									web.loadData(hiw_text,
											"text/html; charset=utf-8", null);

									new android.app.AlertDialog.Builder(
											CampaignLogin.this)
											.setView(web)
											.setPositiveButton(
													"Close",
													new android.content.DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int id) {
														}
													}).create().show();
								}
							});
						}

					}
				};
				mainHandler.post(myRunnable);

			}
		}).start();

	}

	/**
	 * Creates the small indeterminate pb with 100 by 100 pixel centered RelativeLayout params; it
	 * is not attached to any layout here.
	 */
	@SuppressLint("NewApi")
	public void setProgressBar() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				100, 100);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		pb = new ProgressBar(this, null, android.R.attr.progressBarStyleSmall);
		pb.setLayoutParams(params);
		pb.setIndeterminate(true);
	}

	/**
	 * Starts the registration request: hides the keyboard, starts loader 0 and shows pb at the
	 * bottom of the root layout.
	 */
	private void showShareDialog() {
		try {

			// getCurrentFocus can be null when no view has focus; any failure here is ignored so
			// the request still starts.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(CampaignLogin.this.getCurrentFocus()
					.getWindowToken(), 0);
		} catch (Exception e) {
		}

		// initLoader reuses a live loader with id 0; onLoadFinished destroys it, so each later
		// submit creates a new request.
		getSupportLoaderManager().initLoader(0, null, this);

		// Detaching first is needed because adding a view that already has a parent throws, which
		// would happen on a second submit.
		if (pb.getParent() != null) {
			((ViewGroup) pb.getParent()).removeView(pb);
		}
		ir_RootLayout.addView(pb);

		ir_RootLayout.invalidate();
	}

	/**
	 * Returns a loader that forces a load as soon as it starts, so it never hands back a cached
	 * result.
	 */
	public Loader<JSONObject> onCreateLoader(int id, Bundle bundle) {

		return new AsyncTaskLoader<JSONObject>(this) {

			@Override
			protected void onStartLoading() {
				forceLoad();
			}

			// Builds a GET URL on the base URL with the path and the form and stored ids as query
			// parameters, reads the whole UTF-8 body in 256-character chunks and parses it as one
			// JSON object; returns null on any network or parse failure.
			@Override
			public JSONObject loadInBackground() {
				JSONObject json = null;
				try {

					Uri.Builder builder = Uri.parse(IxvoRaApi.ir_baseUrl).buildUpon()
							.appendEncodedPath("campaign/mobile_app/userDetails")
							.appendQueryParameter("bid", "" + bid)
							.appendQueryParameter("bid_e", bid_e)
							.appendQueryParameter("email", email)
							.appendQueryParameter("mobile", mobile)
							.appendQueryParameter("fname", name)
							.appendQueryParameter("subscriptionID",
									subscriptionID);

					// A campaignID of 0 is left out of the query.
					if (campaignID != 0) {
						builder.appendQueryParameter("campaignID", ""
								+ campaignID);
					}

					Uri uri = builder.build();

					URL url = new URL(uri.toString());
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					// Reads time out after 10 s and connects after 15 s; a timeout is an
					// IOException and yields null.
					conn.setReadTimeout(10000);
					conn.setConnectTimeout(15000);
					conn.setRequestMethod("GET");
					conn.setDoInput(true);
					InputStream response = conn.getInputStream();

					Reader reader = null;
					reader = new InputStreamReader(response, "UTF-8");
					StringBuilder sb = new StringBuilder();
					char[] buffer = new char[256];
					int read;
					while ((read = reader.read(buffer)) != -1)
						sb.append(buffer, 0, read);

					json = new JSONObject(sb.toString());

				} catch (IOException e) {
					Log.w(getClass().getName(),
							"IOException processing remote request ", e);
				} catch (Exception e) {
					Log.e(getClass().getName(),
							"Exception processing remote request ", e);
				}
				return json;
			}
		};

	}

	/**
	 * Runs on the main thread with the parsed response or null.
	 */
	@Override
	public void onLoadFinished(Loader<JSONObject> loader, JSONObject json) {

		// Destroying the loader lets the next submit start a fresh request instead of receiving
		// this result again.
		getSupportLoaderManager().destroyLoader(loader.getId());

		if (pb.getParent() != null) {
			((ViewGroup) pb.getParent()).removeView(pb);
		}

		// A null json makes the first call throw, and so does any missing key; both end in the
		// catch and the error toast, like a failed authentication.
		try {
			String auth = json.getString("Authentication");
			int userID = json.getInt("userID");

			// Success needs Authentication equal to "success" and a non-zero userID.
			if (json != null && auth.equals("success") && userID != 0) {

				// The returned contact fields and the autoLogin flag are committed synchronously
				// before the user file is written and the refer dialog opens.
				SharedPreferences.Editor settings = this.getSharedPreferences(
						"IxvoRa", Context.MODE_PRIVATE).edit();
				settings.putString("email", json.getString("email"));
				settings.putString("fname", json.getString("fname"));
				settings.putString("mobile", json.getString("mobile"));
				settings.putBoolean("autoLogin", true);
				settings.commit();

				// The whole response is stored in the user file for this bid.
				writeToFile(String.valueOf(json), String.valueOf(bid));

				IxvoRaApi.getInstance(CampaignLogin.this).showReferDialog(campaignID);
				finish();

			} else {

				errorDialog();
			}

		} catch (Exception e) {
			Log.e(getClass().getName(), "Error processing IxvoRa API response", e);
			errorDialog();
		}
	}

	/**
	 * No data from the loader is kept, so there is nothing to clear.
	 */
	public void onLoaderReset(Loader<JSONObject> arg0) {

	}

	/**
	 * Writes data to the private file ir_user_<bid>.txt, replacing any old content, and sets
	 * UserFileWritten only after the write and close succeed; on IOException it only logs and the
	 * flag is left as it was.
	 */
	private void writeToFile(String data, String bid) {

		try {
			String filename = "ir_user_" + bid + ".txt";
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					openFileOutput(filename, Context.MODE_PRIVATE));
			outputStreamWriter.write(data);
			outputStreamWriter.close();

			SharedPreferences.Editor editor = this.getSharedPreferences(
					"IxvoRa", Context.MODE_PRIVATE).edit();
			editor.putBoolean("UserFileWritten", true);
			editor.commit();

		} catch (IOException e) {
			Log.e("Exception", "File write failed: " + e.toString());
		}

	}

	/*
	 * Show a toast for an invalid mobile number or email ID
	 */
	private void errorDialog() {

		// The message follows the validated field: login type 2 uses the mobile text and other
		// types the email text; each app string overrides its fixed text when defined and
		// non-empty.
		if (ir_logintype == 2) {
			// Enter Mobile Number

			int Invalid_mobieID = getResources().getIdentifier(
					"ir_Invalid_mobie", "string", getPackageName());

			if (Invalid_mobieID != 0) {
				String Invalid_mobie = getResources().getString(Invalid_mobieID);
				if (!Invalid_mobie.isEmpty() && !Invalid_mobie.equals(null)) {
					Toast.makeText(CampaignLogin.this, Invalid_mobie,
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(CampaignLogin.this, "Enter Mobile Number",
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(CampaignLogin.this, "Enter Mobile Number",
						Toast.LENGTH_LONG).show();
			}

		} else {
			// Enter Email ID

			int valid_emailID = getResources().getIdentifier("ir_valid_email",
					"string", getPackageName());
			if (valid_emailID != 0) {
				String valid_email = getResources().getString(valid_emailID);
				if (!valid_email.isEmpty() && !valid_email.equals(null)) {
					Toast.makeText(CampaignLogin.this, valid_email,
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(CampaignLogin.this, "Enter Valid Email ID",
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(CampaignLogin.this, "Enter Valid Email ID",
						Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * Builds the screen on the main thread from the fields the worker filled: optional action bar,
	 * then a scroll view with the HTML header, form fields, button and footer links, and finally
	 * dismisses the loading dialog.
	 */
	@SuppressLint("NewApi")
	private void buildUI() {

		// The action bar shows by default (1); the campaign's actionbar_enabled wins, and the
		// integer resource is used when there is no campaign or the key is missing.
		Integer ir_actionbarEnabled = 1;

		try {
			if (campaignInfo != null) {
				ir_actionbarEnabled = campaignInfo.getInt("actionbar_enabled");
			} else {
				int abEnabledID = getResources()
						.getIdentifier("ir_showActionbarOnScreen", "integer",
								getPackageName());

				if (abEnabledID != 0) {
					ir_actionbarEnabled = getResources().getInteger(
							abEnabledID);
				}
			}

		} catch (JSONException e1) {
			int abEnabledID = getResources().getIdentifier(
					"ir_showActionbarOnScreen", "integer", getPackageName());

			if (abEnabledID != 0) {
				ir_actionbarEnabled = getResources().getInteger(abEnabledID);
			}
		}

		if (ir_actionbarEnabled == 1) {

			/* Set Custom Action bar */
			ir_CustomActionbar irCustomActionbar = new ir_CustomActionbar(this);
			ir_RootLayout.addView(irCustomActionbar.actionbarView());
		}

		// At density 2.0, 8dp gives (int)(16 + 0.5) = 16 px, so pixel16dp is 32.
		pixel8dp = dpToPixel(8);
		pixel16dp = pixel8dp * 2;

		// Only the content scrolls; the action bar, when added, stays above it.
		ScrollView scrollView = new ScrollView(this);

		ir_RootLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		ir_RootLayout.addView(scrollView);

		LinearLayout cnt = new LinearLayout(this);
		cnt.setOrientation(LinearLayout.VERTICAL);
		cnt.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		cnt.setGravity(Gravity.CENTER_HORIZONTAL);

		scrollView.addView(cnt);

		final WebView web = new WebView(this);
		web.setBackgroundColor(Color.TRANSPARENT);

		// Form type 1 assembles HTML from banner, head and description; other types show
		// popup_description as it is.
		if (login_form_type == 1) {

			Boolean isLinkUrl = true;
			Boolean isLinkDrawable = false;

			embeddedHTML = "<link rel=\"stylesheet\" href=\"https://maxcdn.bootstrapcdn.com/bootstrap/3.3.5/css/bootstrap.min.css\"><style>body{background: transparent;}</style><div class=\"text-center\">";

			if (!simple_banner.equals("") || !simple_banner.equals(null)
					|| !simple_banner.isEmpty()) {

				// Banner names without an image extension are looked up as drawable resources and
				// referenced through the android_res path, and unknown names add no image; names
				// with an extension are used as the image src directly.
				if (!simple_banner.endsWith(".jpg")
						&& !simple_banner.endsWith(".jpeg")
						&& !simple_banner.endsWith(".png")
						&& !simple_banner.endsWith(".gif")) {

					int drawableimgID = getResources().getIdentifier(
							simple_banner, "drawable", getPackageName());
					if (drawableimgID != 0) {

						isLinkUrl = false;
						isLinkDrawable = true;
						embeddedHTML += "\n<img src= \"file:///android_res/drawable/"
								+ simple_banner
								+ "\" "
								+ "style=\"width: 100%; border-radius: 4px 4px 0px 0px;\"/>";
					} else {

						isLinkUrl = true;
						isLinkDrawable = false;

					}
				} else {
					isLinkUrl = true;
					embeddedHTML += "\n<img src=\""
							+ simple_banner
							+ "\" "
							+ "style=\"width: 100%; border-radius: 4px 4px 0px 0px;\"/>";
				}
			}

			if (!head_text.equals("") || !head_text.equals(null)
					|| !head_text.isEmpty()) {
				embeddedHTML += "\n<h3><br />" + head_text + "</h3>";
			}
			if (!desc_text.equals("") || !desc_text.equals(null)
					|| !desc_text.isEmpty()) {
				embeddedHTML += "\n<p class=\"lead\">" + desc_text + "</p>";
			}

			embeddedHTML += "\n</div>";

			if (isLinkUrl) {
				web.loadData(embeddedHTML, "text/html; charset=utf-8", null);
			} else if (isLinkDrawable) {
				web.loadDataWithBaseURL("file:///android_res/drawable/",
						embeddedHTML, "text/html", "utf-8", null);
			}
		} else {
			web.loadData(popup_description, "text/html; charset=utf-8", null);
		}

		// Waits until the WebView has a measured height, then installs a client that resets its
		// height to WRAP_CONTENT (-2) after each page load and removes this listener; returning
		// false cancels each draw pass while the listener is active.
		ViewTreeObserver viewTreeObserver = web.getViewTreeObserver();
		viewTreeObserver
				.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

					@Override
					public boolean onPreDraw() {
						int height = web.getMeasuredHeight();
						if (height != 0) {
							web.setWebViewClient(new WebViewClient() {
								public void onPageFinished(WebView view,
										String url) {
									web.getLayoutParams().height = -2;
									web.requestLayout();
								}
							});
							web.getViewTreeObserver()
									.removeOnPreDrawListener(this);
						}
						return false;
					}
				});

		cnt.addView(web);

		ir_registerFormLayout = new LinearLayout(this);
		ir_registerFormLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(pixel16dp, pixel16dp, pixel16dp, pixel16dp);

		ir_registerFormLayout.setLayoutParams(params);
		ir_registerFormLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		cnt.addView(ir_registerFormLayout);

		nameTextView = new AutoCompleteTextView(this);

		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		params1.setMargins(0, 0, 0, pixel8dp);

		nameTextView.setLayoutParams(params1);
		nameTextView.setTextColor(Color.DKGRAY);
		nameTextView.setHintTextColor(Color.GRAY);

		// Each hint comes from an optional app string, with a fixed fallback when the string is
		// missing or empty.
		int login_userNameHintID = getResources().getIdentifier(
				"ir_login_userNameHint", "string", getPackageName());
		if (login_userNameHintID != 0) {
			String userNameHint = getResources()
					.getString(login_userNameHintID);

			if (!userNameHint.isEmpty() && !userNameHint.equals(null)) {
				nameTextView.setHint(userNameHint);
			} else {
				nameTextView.setHint("Enter Name");
			}
		} else {
			nameTextView.setHint("Enter Name");
		}

		nameTextView.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);

		nameTextView.setMaxLines(1);
		nameTextView.setSingleLine(true);
		nameTextView.setImeOptions(EditorInfo.IME_ACTION_NEXT);

		emailTextView = new AutoCompleteTextView(this);

		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		params2.setMargins(0, 0, 0, pixel8dp);
		emailTextView.setLayoutParams(params2);
		emailTextView.setTextColor(Color.DKGRAY);
		emailTextView.setHintTextColor(Color.GRAY);

		int login_userEmailHintID = getResources().getIdentifier(
				"ir_login_userEmailHint", "string", getPackageName());
		if (login_userEmailHintID != 0) {
			String userEmailHint = getResources().getString(
					login_userEmailHintID);

			if (!userEmailHint.isEmpty() && !userEmailHint.equals(null)) {
				emailTextView.setHint(userEmailHint);
			} else {
				emailTextView.setHint("Enter Email Address");
			}

		} else {
			emailTextView.setHint("Enter Email Address");
		}

		emailTextView.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

		emailTextView.setMaxLines(1);
		emailTextView.setSingleLine();

		mobileTextView = new AutoCompleteTextView(this);

		int login_userMobileHintID = getResources().getIdentifier(
				"ir_login_userMobileHint", "string", getPackageName());
		// The mobile hint string is formatted with the digit limit as its argument, so it can hold
		// a placeholder for the number.
		String ir_mobileNumberHitText = "Enter Mobile Number";
		if (login_userMobileHintID != 0) {
			ir_mobileNumberHitText = getResources().getString(
					login_userMobileHintID, ir_mobileNumberDigitLimit);
		}

		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		params3.setMargins(0, 0, 0, pixel8dp);

		// LengthFilter stops typing at the limit, and validation rejects anything shorter.
		InputFilter[] mobileNumberInputFilter = new InputFilter[1];
		mobileNumberInputFilter[0] = new InputFilter.LengthFilter(
				ir_mobileNumberDigitLimit);

		mobileTextView.setLayoutParams(params3);
		mobileTextView.setTextColor(Color.DKGRAY);
		mobileTextView.setHintTextColor(Color.GRAY);

		mobileTextView.setHint(ir_mobileNumberHitText);

		mobileTextView.setInputType(InputType.TYPE_CLASS_PHONE);
		mobileTextView.setMaxLines(1);
		mobileTextView.setSingleLine();
		mobileTextView.setFilters(mobileNumberInputFilter);

		// Enter or IME Done on the email field runs the same validation and submit as the button;
		// returning false leaves the event to default handling.
		emailTextView
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
								|| (actionId == EditorInfo.IME_ACTION_DONE)) {
							name = nameTextView.getText().toString();
							email = emailTextView.getText().toString();
							mobile = mobileTextView.getText().toString();

							if (TextUtils.isEmpty(name)) {
								name = "";
							}
							if (ir_logintype == 2) {
								// PHONE.matcher

								IxvoRaApi.ir_myLog("ir_logintype",
										"ir_logintype = Mobile Number");

								if (TextUtils.isEmpty(mobile)
										|| !Patterns.PHONE.matcher(mobile)
												.matches()
										|| (mobile.length() < ir_mobileNumberDigitLimit)) {

									errorDialog();
									return false;
								}
							} else {
								// EMAIL_ADDRESS.matcher

								IxvoRaApi.ir_myLog("ir_logintype",
										"ir_logintype = Email Address");

								if (TextUtils.isEmpty(email)
										|| !Patterns.EMAIL_ADDRESS.matcher(
												email).matches()) {
									errorDialog();
									return false;
								}
							}

							showShareDialog();

						}
						return false;
					}
				});

		// Same handling for the mobile field.
		mobileTextView
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
								|| (actionId == EditorInfo.IME_ACTION_DONE)) {
							name = nameTextView.getText().toString();
							email = emailTextView.getText().toString();
							mobile = mobileTextView.getText().toString();

							if (TextUtils.isEmpty(name)) {
								name = "";
							}

							if (ir_logintype == 2) {
								// PHONE.matcher
								if (TextUtils.isEmpty(mobile)
										|| !Patterns.PHONE.matcher(mobile)
												.matches()
										|| (mobile.length() < ir_mobileNumberDigitLimit)) {
									errorDialog();
									return false;
								}
							} else {
								// EMAIL_ADDRESS.matcher
								if (TextUtils.isEmpty(email)
										|| !Patterns.EMAIL_ADDRESS.matcher(
												email).matches()) {
									errorDialog();
									return false;
								}
							}

							showShareDialog();

						}
						return false;
					}
				});

		// Fields are added in name, mobile, email order, then the button; hidden ones are skipped.
		if (ir_shouldHideNameTextView == 0) {
			ir_registerFormLayout.addView(nameTextView);
		}

		if (ir_shouldHideMobieTextView == 0) {
			ir_registerFormLayout.addView(mobileTextView);
		}

		if (ir_shouldHideEmailTextView == 0) {
			ir_registerFormLayout.addView(emailTextView);
		}

		registerBtnView = new Button(this);

		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		params4.setMargins(0, pixel16dp, 0, 0);

		registerBtnView.setLayoutParams(params4);

		int registerBtnTextID = getResources().getIdentifier(
				"ir_login_buttonText", "string", getPackageName());

		if (registerBtnTextID != 0) {
			String registerBtnText = getString(registerBtnTextID);
			if (!registerBtnText.equals(null) && !registerBtnText.isEmpty()) {
				registerBtnView.setText(registerBtnText);
			} else {
				registerBtnView.setText("Register");
			}
		} else {
			registerBtnView.setText("Register");
		}

		registerBtnView.setTypeface(type);
		registerBtnView.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
		registerBtnView.setBackgroundColor(Color.parseColor("#4cae4c"));
		registerBtnView.setTextColor(Color.WHITE);
		registerBtnView.setImeOptions(EditorInfo.IME_ACTION_DONE);

		ir_registerFormLayout.addView(registerBtnView);

		// The footer holds the terms link, a "|" separator only when both links exist, and the
		// how-it-works link; each link is created only when its text is non-empty, matching the
		// listener guards in onCreate.
		LinearLayout footer = new LinearLayout(this);
		footer.setOrientation(LinearLayout.HORIZONTAL);
		footer.setGravity(Gravity.CENTER_HORIZONTAL);
		footer.setWeightSum((float) 2);
		cnt.addView(footer);

		if (!TextUtils.isEmpty(tnc_text)) {
			tnc = new TextView(this);

			LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params5.setMargins(pixel8dp, pixel8dp, pixel8dp, pixel8dp);
			tnc.setLayoutParams(params5);

			int tncID = getResources().getIdentifier("ir_tnc", "string",
					getPackageName());

			if (tncID != 0) {
				String tncText = getString(tncID);
				if (!tncText.isEmpty() && !tncText.equals(null)) {
					tnc.setText(tncText);
				} else {
					tnc.setText("Terms And Conditions");
				}
			} else {
				tnc.setText("Terms And Conditions");
			}

			tnc.setTypeface(type);

			footer.addView(tnc);
		}

		if (!TextUtils.isEmpty(tnc_text) && !TextUtils.isEmpty(hiw_text)) {
			TextView slash = new TextView(this);
			LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params5.setMargins(pixel8dp, pixel8dp, pixel8dp, pixel8dp);
			slash.setLayoutParams(params5);
			slash.setText("|");

			slash.setTypeface(type);

			footer.addView(slash);
		}

		if (!TextUtils.isEmpty(hiw_text)) {
			hiw = new TextView(this);

			LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params5.setMargins(pixel8dp, pixel8dp, pixel8dp, pixel8dp);
			hiw.setLayoutParams(params5);

			int hiwID = getResources().getIdentifier("ir_how_it_works",
					"string", getPackageName());

			if (hiwID != 0) {
				String hiwText = getString(hiwID);
				if (!hiwText.isEmpty() && !hiwText.equals(null)) {
					hiw.setText(hiwText);
				} else {
					hiw.setText("How It Works");
				}
			} else {
				hiw.setText("How It Works");
			}

			hiw.setTypeface(type);

			footer.addView(hiw);
		}

		// Dismissing here ends the loading dialog once the full form is in place.
		setContentView(ir_RootLayout);

		alertDialog.dismiss();

	}

	/**
	 * Adding 0.5 before truncation rounds to the nearest pixel.
	 */
	private int dpToPixel(int dp) {
		float scale = getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Dismisses the loading dialog if it is still showing, as when the worker finishes the
	 * activity before buildUI runs, so it does not outlive the activity window.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
	}

	/**
	 * Parses the text between the first ( and the last ) as four comma-separated numbers and
	 * returns {alpha, red, green, blue} for Color.argb. Color channels are truncated to integers;
	 * alpha, a 0 to 1 fraction, becomes a two-decimal percent, then 0 to 255: "rgba(10, 20, 30,
	 * 0.5)" gives 50.00, then 255*50/100 = 127.5, truncated to 127, so {127, 10, 20, 30}. Fewer
	 * than four parts throw ArrayIndexOutOfBoundsException.
	 */
	public int[] rgba_calculate(String rgba) {

		// Locale.US keeps the decimal point, so the formatted text parses back with Double.valueOf
		// in any device locale.
		DecimalFormat Decimal_format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

		int start_index = rgba.indexOf("(") + 1;
		int last_index = rgba.lastIndexOf(")");

		String rgba_color = rgba.substring(start_index, last_index);

		String[] rgba_color_list = rgba_color.split(",");

		Integer red = (int) Double.parseDouble(rgba_color_list[0]);
		Integer green = (int) Double.parseDouble(rgba_color_list[1]);
		Integer blue = (int) Double.parseDouble(rgba_color_list[2]);
		Double alpha = Double.parseDouble(rgba_color_list[3]);

		Double formated_alpha_double = Double.valueOf(Decimal_format
				.format(alpha * 100).trim());

		Integer finalAlpha = (int) ((255 * formated_alpha_double) / 100);

		int color[] = { finalAlpha, red, green, blue };

		return color;

	}

}
