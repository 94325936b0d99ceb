/*
 * Opens a given address in a full-screen WebView. Callers go through openInBrowser, which stores
 * the address under URL_KEY. onCreate reads it back and loads it, or finishes when it is null or
 * empty.
 */
package teldevik.com.tap.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import teldevik.com.tap.commons.BaseActivity;

/**
 * Shows a web page inside the app, such as the loyalty terms or a social page. Every link the page
 * follows stays in this view.
 */
public class OpenLinkInBrowserActivity extends BaseActivity {
    /**
     * Key of the page address in the starting intent.
     */
    public static final String URL_KEY = "url";

    WebView webView;

    /**
     * The screen is started through the caller's startMyActivity rather than a plain startActivity
     * call.
     */
    public static void openInBrowser(BaseActivity activity, String url) {
        Intent intent = new Intent(activity, OpenLinkInBrowserActivity.class);
        intent.putExtra(URL_KEY, url);
        activity.startMyActivity(intent);
    }

    /**
     * Without an address the screen closes at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(URL_KEY);
        if (url != null && !url.isEmpty()) {
            webView.setWebViewClient(new WebViewClient() {
                // Returning true after loading the link into the same view keeps navigation on
                // this screen instead of handing links to another app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // JavaScript is turned on before the first load, so the page's scripts run from the
            // start.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
        } else {
            finish();
        }
    }
}
