package teldevik.com.tap;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.LocationHelper;
import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.OrderStates;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.stub.server.TapServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in at the app's base_url setting, launches the app from its launcher
 * intent, and waits for the Retrofit calls (background threads, callbacks on the main looper).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected TapServer server;

    @Before
    public void startServer() throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        server = TapServer.start(Uri.parse(baseUrl).getPort());
    }

    /**
     * Each test is a fresh install on a device with its Android id: the app's singletons, which
     * outlive a test in Robolectric's shared sandbox, are dropped with the old preferences.
     */
    @Before
    public void freshInstall() {
        ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, "_instance", null);
        ReflectionHelpers.setStaticField(OrderStates.class, "state", null);
        RetryFragment.isShowing = false;
        // ButterKnife's click debounce is one static flag, set again by a posted runnable that a
        // test's end may leave unrun.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(LocationHelper.class, "sLastLocation", null);
        ReflectionHelpers.setStaticField(LocationHelper.class, "sLocationPermissionDenied", false);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63");
    }

    /** Starts the backend again on the same port, on the seed as the given code edits it. */
    protected void restartServer(Consumer<JsonObject> seedEdit) throws IOException {
        int port = server.port();
        server.stop();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(TapServer.DEFAULT_SEED)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        seedEdit.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        server = TapServer.start(port, file);
        Files.delete(file);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The launcher activity, created, started and resumed, after its start-up calls settle. */
    protected HomeActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    /** The titles of the bottom bar's items, in order. */
    protected static List<String> barTitles(HomeActivity home) {
        List<String> titles = new ArrayList<>();
        Menu menu = home.getBottomNavigationView().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    /** Runs the main looper until background calls have had time to answer and nothing is left. */
    protected void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(25);
        }
        fail("timed out waiting for " + what);
    }

    /** The texts a person sees on the activity's window: shown TextViews with text. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts shown under a view, such as a dialog's decor view. */
    protected static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The views of a type under root, in layout order. */
    protected static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> views = new ArrayList<>();
        if (type.isInstance(root)) {
            views.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(viewsOf(group.getChildAt(i), type));
            }
        }
        return views;
    }

    /** Taps the first shown view under root with the given text (a button, a list row's label). */
    protected static void clickText(View root, String text) {
        for (TextView view : viewsOf(root, TextView.class)) {
            if (view.isShown() && view.getText().toString().equals(text)) {
                View clickable = view;
                while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                    clickable = (View) clickable.getParent();
                }
                clickable.performClick();
                return;
            }
        }
        fail("nothing shows \"" + text + "\": " + visibleTexts(root));
    }

    /** The shown login sheet of an activity (the bottom sheet the profile, checkout, offers and events open). */
    protected static View loginSheet(BaseActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheetWithActionBar && ((BottomSheetWithActionBar) fragment).isShowing) {
                return ((BottomSheetWithActionBar) fragment).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no login sheet on " + activity);
    }

    /** The login sheet's two steps: the user name (mobile number or email), then the password. */
    protected void logIn(BaseActivity activity, String userName, String password) {
        View sheet = loginSheet(activity);
        List<EditText> fields = viewsOf(sheet, EditText.class);
        fields.get(0).setText(userName);
        clickText(sheet, "Next");
        settle();
        fields.get(1).setText(password);
        clickText(sheet, "Next");
        settle();
    }

    /** The profile's Logout, confirmed. */
    protected void logOut(Activity profile) {
        clickText(profile.getWindow().getDecorView(), "Logout");
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The app's session token (the x-authorization header the server binds users to). */
    protected static String sessionToken() {
        return SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getConfig();
    }

    /** Does what starts the next screen, then creates that screen from the started intent. */
    protected <T extends BaseActivity> T startNext(Activity from, Runnable tap, Class<T> type) {
        return next(from, tap, type).get();
    }

    /**
     * The screen as the system recreates it (a configuration change): the new instance, the last
     * resumed one of its kind.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreated(T activity) {
        activity.recreate();
        settle();
        T recreated = null;
        for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (resumed.getClass() == activity.getClass()) {
                recreated = (T) resumed;
            }
        }
        return recreated;
    }

    /**
     * As startNext, keeping the screen's controller (to come back to it later). System screens
     * started meanwhile, such as a permission request, are passed over.
     */
    protected <T extends Activity> ActivityController<T> next(Activity from, Runnable tap, Class<T> type) {
        tap.run();
        settle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** What a WebView does for a page: a GET, or a POST of the form body; the page's HTML. */
    protected static String browse(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (body != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        in.transferTo(page);
        in.close();
        return page.toString(StandardCharsets.UTF_8.name());
    }

    /**
     * "Return to the app" on the billing page: the WebView loads the callback page and the
     * activity's script hands its &lt;pre&gt; to the HtmlViewer bridge, which ends the payment
     * screen with the result.
     */
    protected static void returnToApp(WebView web, String page) throws Exception {
        String callback = first("id=\"return\" href=\"([^\"]+)\"", page);
        String result = first("<pre>(.*)</pre>", browse(callback, null));
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, callback, null);
        client.onPageFinished(web, callback);
        Object bridge = shadowOf(web).getJavascriptInterface("HtmlViewer");
        Method showHtml = bridge.getClass().getMethod("showHTML", String.class);
        showHtml.setAccessible(true);
        showHtml.invoke(bridge, result);
    }

    /** The first group of regex in text; fails when it is not there. */
    protected static String first(String regex, String text) {
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
        assertTrue(regex + " not in " + text, m.find());
        return m.group(1);
    }

    /** Robolectric's WebView, which also keeps what postUrl was given. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        String postedUrl;
        byte[] posted;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            posted = postData;
        }
    }
}
