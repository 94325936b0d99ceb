package teldevik.com.tap.feedback.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Timer;
import java.util.TimerTask;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.feedback.manager.FeedbackManager;
import teldevik.com.tap.feedback.models.FeedbackModel;

public class FeedbackActivity extends BaseActivity {
    /**
     * Variable to get the feedback url. So the intent data can have
     * the web url registered with this key to the launch it in
     * a webview to show feedback form
     */
    public static final String URL_KEY = "url";
    /**
     * Variable to get the order id. So the intent data can have
     * the order id registered with this key
     */
    public static final String ORDER_ID_KEY = "order_id";
    /**
     * Request to send when start for result
     */
    public static final int FEEDBACK_REQUEST = 1;

    /**
     * The web view
     */
    WebView webView;

    private Timer myTimer;

    public String url, orderId;

    /**
     * Start activity with given feedback url and order id
     */
    public static void startFeedBackActivity(Context context, String url, String orderId) {
        Intent i = new Intent(context, FeedbackActivity.class);
        i.putExtra(URL_KEY, url);
        i.putExtra(ORDER_ID_KEY, orderId);
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.startMyActivityForResult(i, FEEDBACK_REQUEST);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        //Get the data passed and start the web view
        if (getIntent().hasExtra(URL_KEY) && getIntent().hasExtra(ORDER_ID_KEY)) {
            url = getIntent().getStringExtra(URL_KEY);
            orderId = getIntent().getStringExtra(ORDER_ID_KEY);
            webView.getSettings().setJavaScriptEnabled(true);
            startWebView(url);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (myTimer != null) {
            myTimer.cancel();
            myTimer = null;
        }
        super.onDestroy();
    }

    private void startWebView(String url) {

        // Keeps every navigation inside this WebView so the feedback form never opens in an
        // external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //If any other url is loading anywhere else, load it back to current view
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(url);
        // Polls the feedback status every 5 seconds starting immediately, on the timer thread,
        // until the activity is finishing or destroyed.
        myTimer = new Timer();
        myTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                //If this activity is forced finished, then kill the timer
                if (isFinishing()) {
                    cancel();
                    finish();
                } else {
                    try {
                        listenForChanged();
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 0, 5000);
    }

    /**
     * Checks whether feedback for the order has been submitted and,
     * if so, closes the activity with the order id as result
     */
    public void listenForChanged() throws CustomException {
        FeedbackManager.getInstance(this).getFeedbackStatus(orderId, new ApiCallBack<FeedbackModel, CustomException>() {
            @Override
            public void onSuccess(FeedbackModel data) {
                //If the feedback was submitted, close it
                if (data != null && data.isSubmitted()) {
                    // A poll reply may arrive after the activity already finished; this avoids
                    // setting a result and finishing twice.
                    if (!isFinishing()) {
                        try {
                            // A logging failure must not block closing the form.
                            LogEvent.with(getApplicationContext()).name("LT Feedback Auto Close").submit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Returns the order id to the caller with RESULT_OK under ORDER_ID_KEY.
                        bundle.putSerializable(ORDER_ID_KEY, orderId);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

            }

            @Override
            public void onError(CustomException error) {

            }
        });
    }
}
