/*
 * Runs a hosted payment page in a WebView. onCreate reads the payment parameters from intent
 * extras, builds a PayserveModel with getDataToPosted and POSTs its string form to the payment
 * URL. When the callback URL finishes loading, the page is hidden and JavaScript passes the first
 * pre element's text to PaysserveJavascriptInterface. The interface returns that raw text as
 * RESULT_OK, or RESULT_CANCELED if parsing throws, and then finishes. callbackPageLoaded links the
 * two steps and is cleared on every page start.
 */
package teldevik.com.tap.orderonline.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.PayserveModel;
import teldevik.com.tap.orderonline.models.ordermodels.PaymentResponse;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

import org.apache.http.util.EncodingUtils;

public class PayserveActivity extends BaseActivity {

    WebView webView;
    /**
     * All filled from intent extras in onCreate.
     */
    String amount, payservUrl, callbackUrl, serverCallbackUrl, referenceNo;
    String requestId;
    String payserveSignature;
    Integer locationId;

    Integer subChannel, vendorId;

    /**
     * Volatile because the WebViewClient writes it on the UI thread, while showHTML reads it on
     * the thread the WebView uses for JavaScript bridge calls.
     */
    private volatile boolean callbackPageLoaded = false;

    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = new WebView(this);
        setContentView(webView);

        amount = getIntent().getStringExtra("amount");
        callbackUrl = getIntent().getStringExtra("callback_url");
        serverCallbackUrl = getIntent().getStringExtra("server_callback_url");
        // Missing extras default to 0 for the location and to 1 for the subchannel and vendor.
        locationId = getIntent().getIntExtra("location_id", 0);
        referenceNo = getIntent().getStringExtra("reference");
        requestId = getIntent().getStringExtra("request_id");
        payserveSignature = getIntent().getStringExtra("signature");
        subChannel = getIntent().getIntExtra("subchannel", 1);
        vendorId = getIntent().getIntExtra("vendor_id", 1);


        payservUrl = getIntent().getStringExtra("payserv url");

        PayserveModel payserveModel = getDataToPosted();

        MyLogger.debug("--------PAYSERVE JSON STARTS ------");
        MyLogger.debug("--------JSON ENDS-------");

        MyLogger.debug("--------PARAMETERS ENDS------------");


        WebSettings ws = webView.getSettings();
        // JavaScript must be on for the javascript: URL run on the callback page and for the
        // bridge it calls.
        ws.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);


        showLoader();

        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {
                                     // Every navigation is loaded in this same WebView and
                                     // consumed with true, so no external browser opens.
                                     public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                         MyLogger.debug("Processing please wait ...");
                                         view.loadUrl(url);
                                         return true;
                                     }

                                     @Override
                                     public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                                         // Cleared at each page start so the bridge accepts
                                         // content only while the callback page is the one loaded.
                                         callbackPageLoaded = false;
                                         super.onPageStarted(view, url, favicon);
                                     }

                                     @Override
                                     public void onPageFinished(WebView view, String url) {

                                         hideLoader();

                                         MyLogger.debug("Finished loading URL: " + url);

                                         // callback page reached: hand its <pre> content to the JS bridge
                                         if (url.trim().toLowerCase().contentEquals(callbackUrl.trim().toLowerCase())) {

                                             webView.setVisibility(View.INVISIBLE);

                                             callbackPageLoaded = true;

                                             // HtmlViewer is the name registered further down. If
                                             // the page has no pre element, indexing [0] fails in
                                             // JavaScript and showHTML is never called.
                                             view.loadUrl(
                                                     "javascript:HtmlViewer.showHTML" +
                                                             "(document.getElementsByTagName('pre')[0].innerHTML);");

                                         }
                                     }

                                     @Override
                                     public void onReceivedError(WebView view, int errorCode, String description,
                                                                 String failingUrl) {
                                         // Errors only hide the loader; the activity stays open
                                         // with no result set.
                                         hideLoader();
                                         MyLogger.debug("Error: " + description);
                                     }
                                 }

        );


        // Registered before postUrl so the bridge exists when the first page loads.
        webView.addJavascriptInterface(new PaysserveJavascriptInterface(this), "HtmlViewer");
        // The request body is built from PayserveModel.toString(), so the posted format is
        // whatever that method produces.
        webView.postUrl(payservUrl, EncodingUtils.getBytes(payserveModel.toString(), "BASE64"));

    }

    /**
     * Channel and product id are fixed at 2, while the token and currency come from shared
     * preferences. The currency lookup dereferences getConfigurations() directly, so
     * configurations must be stored before this runs.
     */
    public PayserveModel getDataToPosted() {
        PayserveModel payserveModel = new PayserveModel();

        payserveModel.setxPayServSignature(payserveSignature);

        payserveModel.setToken(getSharedPreferenceUtil().getConfigToken());

        PayserveModel.Data data = new PayserveModel.Data();
        data.setAmount(amount);
        data.setLocationId(locationId);
        data.setCallbackUrl(callbackUrl);
        data.setServerCallbackUrl(serverCallbackUrl);
        data.setChannel(2);
        data.setProductId(2);
        data.setSubChannel(subChannel);

        data.setCloudSiteId(Utils.getCloudSiteId(this));

        data.setCurrency(getSharedPreferenceUtil().getConfigurations().getCurrencyCode());

        data.setOrderDate(getOrderDate());

        data.setRequestId(requestId);
        data.setReferenceNo(referenceNo);
        data.setVendorId(vendorId);
        data.setUserInfo(getUserInfo());
        data.setRestaurantInfo(getRestaurantInfo());

        payserveModel.setData(data);

        return payserveModel;

    }

    /**
     * Stored user data must be present, since its getters are called with no null check; the brand
     * user id is turned into text with String.valueOf.
     */
    PayserveModel.UserInfo getUserInfo() {

        UserVerifiedModel userVerifiedModel = getSharedPreferenceUtil().getUserData();

        PayserveModel.UserInfo userInfo = new PayserveModel.UserInfo();
        userInfo.setUserId(String.valueOf(userVerifiedModel.getBrandUserId()));
        userInfo.setUserEmail(userVerifiedModel.getUserEmail());
        userInfo.setUserPhoneNumber(userVerifiedModel.getUserMobile());
        userInfo.setUserName(userVerifiedModel.getUserFullName());

        return userInfo;
    }

    /**
     * The name always comes from the app_name string. The logo is set only when configurations
     * exist and hold a non-empty logo, and is otherwise left unset.
     */
    public PayserveModel.RestaurantInfo getRestaurantInfo() {

        PayserveModel.RestaurantInfo restaurantInfo = new PayserveModel.RestaurantInfo();
        restaurantInfo.setName(getString(R.string.app_name));

        if(getSharedPreferenceUtil().getConfigurations()!=null && !Utils.checkNullOrEmpty(getSharedPreferenceUtil().getConfigurations().getAppLogo()))
            restaurantInfo.setLogo(getSharedPreferenceUtil().getConfigurations().getAppLogo());

        return restaurantInfo;
    }

    public String getOrderDate() {
        Date myDate = new Date();
        // Local device time as a four-digit year, month and day, then 24-hour hours, minutes and
        // seconds.
        String dateStr = Utils.formatDate(myDate, "yyyy-MM-dd HH:mm:ss");
        return dateStr;

    }

    /**
     * Inner class, so it reads the activity's callbackPageLoaded flag and gson and can call the
     * activity's finish methods.
     */
    class PaysserveJavascriptInterface {
        private Context ctx;


        PaysserveJavascriptInterface(Context ctx) {
            this.ctx = ctx;
        }

        @JavascriptInterface
        public void showHTML(String html) {
            // Calls arriving while any page other than the callback is loaded are ignored.
            if (!callbackPageLoaded) {
                return;
            }
            try {
                MyLogger.info("payserv response " + html);
                if (gson != null) {
                    // parsed only to validate the response; failure is reported as an error
                    BaseObjectResponseModel<PaymentResponse> responseModel =
                            gson.fromJson(html, new TypeToken<BaseObjectResponseModel<PaymentResponse>>() {
                            }.getType());

                    // Returns the raw response text, not the parsed model; the caller reads it
                    // under "payserve_result_key".
                    finishPayServeWithResults(html);
                }
            } catch (Exception ex) {
                sendError();
                MyLogger.error(ex.getMessage());

            }

        }


    }


    public void finishPayServeWithResults(String res) {
        Intent i = new Intent();
        i.putExtra("payserve_result_key", res);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    /**
     * Finishes with RESULT_CANCELED and an intent that carries no extras.
     */
    public void sendError() {
        Intent i = new Intent();
        setResult(Activity.RESULT_CANCELED, i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back finishes without an explicit result, so the caller gets Android's default
        // RESULT_CANCELED; a failure while logging the event is only printed.
        super.onBackPressed();

        try {
            LogEvent.with(getApplicationContext()).name("LT Closed Payment").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
