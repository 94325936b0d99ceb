/*
 * Stateless apart from two shared values: a font cache filled on first use under its own lock, and
 * the brand timezone, which each Context-taking date helper reloads from SharedPreferenceUtil and
 * stores for the Context-free formatDate. Server seconds go through convertTimeToMilli before any
 * Calendar or Date is built in that zone. The order card helpers look up the current state's
 * OrderStatesModel through getOrderStatesModel and pick the header colour, subtitle and button
 * text from its negative flag and texts. When no state is found, they fall back to the card's own
 * fields. Countdown and feedback checks compare epoch seconds with the clock divided by 1000.
 */
package teldevik.com.tap.commons.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.cards.models.OrderDetail;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;
import teldevik.com.tap.feedback.models.FeedbackModel;
import teldevik.com.tap.home.models.appconfiguration.Module;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.OrderStates;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.OrderStatesModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.models.menumodels.Offer;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;
import teldevik.com.tap.ordertracking.models.OrderMetaData;
import teldevik.com.tap.ordertracking.models.OrderPayment;
import teldevik.com.tap.ordertracking.models.OrderState;

/**
 * Static helpers shared by the whole app: strings, toasts and alerts, fonts and drawables, screen
 * sizes, dates in the brand's timezone, device intents, and the order, card, cart and event
 * calculations.
 *
 * Every epoch value the server sends (order, state, pre-order, loyalty and event times) is in
 * seconds; the Calendar and Date helpers below work in milliseconds.
 */
public class Utils {

    // Date patterns used across the app.
    public static final String DEFAULT_TIME_FORMAT1 = "dd MMM yyyy";
    public static final String DEFAULT_TIME_FORMAT3 = "hh:mm a";
    public static final String DEFAULT_TIME_FORMAT8 = "dd MMM yyyy, hh:mm a";
    public static final String DEFAULT_TIME_FORMAT9 = "EEE, dd MMM yyyy, hh:mm a";
    public static final String DEFAULT_TIME_FORMAT10 = "dd MMM, hh:mm a";

    // Order state names as the server sends them (compared ignoring case).
    private static final String STATE_PENDING = "pending";
    private static final String STATE_ACCEPTED = "accepted";
    private static final String STATE_DELIVERED = "delivered";

    /**
     * Loaded fonts, keyed by asset path, so each font file is read once per process.
     */
    private static final HashMap<String, Typeface> typefaces = new HashMap<>();

    /**
     * The brand's timezone as last read from the preferences. The date helpers that get no
     * Context format with it, so they agree with the ones that do; until a Context-taking helper
     * has run, the device's zone is used.
     */
    private static TimeZone brandTimeZone;

    // region Strings, toasts and alerts

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The duration is either one of Toast's LENGTH constants or a time in milliseconds; Android
     * only shows short or long toasts, so a time of 3.5 s or more shows a long one.
     */
    public static void toast(Context context, String message, int duration) {
        int length;
        // LENGTH_SHORT and LENGTH_LONG are 0 and 1, so those two values pass through unchanged; a
        // millisecond duration of 1 is therefore read as LENGTH_LONG.
        if (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG) {
            length = duration;
        } else {
            // Example: 2000 gives a short toast, 4000 a long one, and 3500 itself counts as long.
            length = duration >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        }
        Toast.makeText(context, message, length).show();
    }

    /**
     * One-button alert. The button dismisses and calls onPositiveButtonClicked; cancelling the
     * dialog (back key) calls onNegativeButtonClicked. An empty title leaves the title out.
     */
    public static void showAlert(Context context, String title, String message, String positiveAction, final ConfirmAlertCallback callback) {
        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(context);
        // A blank title counts as empty too, because checkNullOrEmpty trims.
        if (!checkNullOrEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(positiveAction, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // dismiss() does not fire the cancel listener, so a button press never also
                // reports a negative click.
                dialog.dismiss();
                if (callback != null) {
                    callback.onPositiveButtonClicked();
                }
            }
        });
        // Only a cancel, such as the back key, reaches this listener; with a null callback both
        // paths just close the dialog.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onNegativeButtonClicked();
                }
            }
        });
        builder.show();
    }

    /**
     * True for null, empty and blank text.
     */
    public static boolean checkNullOrEmpty(String value) {
        // trim() strips spaces, tabs and newlines, so a value of only whitespace counts as empty
        // while " a " does not.
        return value == null || value.trim().isEmpty();
    }

    /**
     * The amount with the brand's currency symbol and precision, e.g. "Rs 120".
     */
    public static String getPriceText(Context context, String price) {
        return SharedPreferenceUtil.getInstance(context).getPrice(price);
    }

    // endregion

    // region Resources and fonts

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The drawable tinted with the colour resource; it is mutated first so other users of the
     * same drawable keep their colour.
     */
    public static Drawable getDrawable(int colorRes, int drawableRes, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        // DrawableCompat.wrap makes setTint work on platforms without native drawable tinting; the
        // returned wrapper, not the original, carries the tint.
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, getColor(colorRes, context));
        // SRC_ATOP paints the colour only where the drawable has pixels, so the icon keeps its
        // outline and transparency.
        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_ATOP);
        return wrapped;
    }

    /**
     * A drawable showing the bitmap; with null it draws nothing, which is what a popup window
     * needs as a background so that outside taps close it.
     */
    public static Drawable getDrawable(Bitmap bitmap, Context context) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * The font at the given asset path (the font_roboto_* strings). A missing font file falls back
     * to the default typeface.
     */
    public static Typeface getTitleTypeFace(Context context, String path) {
        // The lock covers lookup, load and insert together, so two threads asking for the same
        // path do not both read the asset.
        synchronized (typefaces) {
            Typeface typeface = typefaces.get(path);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), path);
                } catch (RuntimeException e) {
                    // The DEFAULT fallback is cached as well, so a bad path is logged once and not
                    // retried for the rest of the process.
                    MyLogger.error("font not found " + path);
                    typeface = Typeface.DEFAULT;
                }
                typefaces.put(path, typeface);
            }
            return typeface;
        }
    }

    public static Typeface getTitleTypeFace(Context context, int pathRes) {
        return getTitleTypeFace(context, context.getString(pathRes));
    }

    public static void setFont(TextView textView, int pathRes) {
        textView.setTypeface(getTitleTypeFace(textView.getContext(), pathRes));
    }

    /**
     * The whole text set in the font named by the string resource.
     */
    public static SpannableString getTextWithCustomFont(Context context, String text, int pathRes) {
        SpannableString spannableString = new SpannableString(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the font from spreading to text inserted later at either
        // end.
        spannableString.setSpan(new CustomTypefaceSpan(getTitleTypeFace(context, pathRes)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @SuppressWarnings("deprecation")
    public static Spanned getHtml(String html) {
        // Null becomes an empty Spanned instead of an exception.
        String text = html == null ? "" : html;
        // On N and later, FROM_HTML_MODE_LEGACY keeps the block spacing of the older
        // single-argument call used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }

    // endregion

    // region Screen and views

    public static int dpToPx(int dp) {
        // Uses the system display metrics, so no Context is needed; e.g. density 2.0 turns 16 dp
        // into 32 px, and density 1.5 turns 5 dp into 7.5, which rounds to 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        // Same rounding for fractional input: 0.5 dp at density 3.0 gives 1.5, rounded to 2.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void setHeightPx(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without layout params gets new ones with full width and the given height;
        // otherwise only the height changes, and the width and any margins are kept.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        // setLayoutParams is called even when the object was edited in place, because it requests
        // the new layout pass.
        view.setLayoutParams(params);
    }

    /**
     * The screen diagonal in inches.
     */
    public static double getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by the real dots per inch on each axis give inches; e.g. 1080 x 1920 px
        // at 420 dpi is about 2.57 by 4.57 inches, a diagonal of about 5.25.
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        return Math.sqrt(width * width + height * height);
    }

    /**
     * Colours the button's background with a colour value (not a resource id), keeping its shape.
     */
    public static void setButtonBackgroundWithColorResource(Button button, int color) {
        // Goes through a ColorStateList, so every state, pressed or disabled, gets the same
        // colour.
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(color));
    }

    public static void setButtonTextColor(Button button, int color) {
        button.setTextColor(color);
    }

    /**
     * Shows the back arrow (tinted like the activities' up indicator) and makes it act as back.
     */
    public static void addBackButton(Toolbar toolbar, final Activity activity) {
        // Does nothing when either argument is null, e.g. for a screen without a toolbar.
        if (toolbar == null || activity == null) {
            return;
        }
        // getDrawable mutates before tinting, so this tint does not spread to other uses of
        // ic_icon_back.
        toolbar.setNavigationIcon(getDrawable(R.color.buttonIconColorSelected, R.drawable.ic_icon_back, activity));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed, so the activity's own back handling, such as
                // popping fragments, runs as it does for the system back key.
                activity.onBackPressed();
            }
        });
    }

    public static void hideKeyboardFrom(Activity activity) {
        // A null activity is ignored.
        if (activity == null) {
            return;
        }
        // The focused view's window token is the usual target; when nothing has focus, the decor
        // view carries the same window's token.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyboard(activity, view);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing service or view is skipped instead of throwing; flag 0 hides the keyboard
        // however it was opened.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // endregion

    // region Fragments, device, network and permissions

    /**
     * Commits without the state check, so a transaction issued after the activity saved its
     * state (for example from a late network callback) does not crash.
     */
    public static void commitTransaction(FragmentTransaction transaction) {
        // Any fragment change made this way after the state was saved can be lost if the activity
        // is recreated.
        transaction.commitAllowingStateLoss();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager counts as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only checks for a connected active network; it makes no test that the network reaches
        // the internet.
        return info != null && info.isConnected();
    }

    public static boolean isConnectedToInternet(Context context) {
        // Gives exactly the same answer as isNetworkAvailable.
        return isNetworkAvailable(context);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void Call(Context context, String number) {
        // ACTION_DIAL only fills in the dialer, so the CALL_PHONE permission is not needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startActivity(context, intent);
    }

    /**
     * Opens a maps app at the location, with the name as the pin's label.
     */
    public static void navigate(Double latitude, Double longitude, String name, Context context) {
        if (latitude == null || longitude == null) {
            return;
        }
        // Double's toString uses a dot decimal in every locale, which the geo URI needs.
        String position = latitude + "," + longitude;
        // Uri.encode escapes spaces and other reserved characters in the name; e.g. 12.9, 77.6 and
        // "Main St" build geo:12.9,77.6?q=12.9,77.6(Main%20St).
        String label = name != null ? "(" + Uri.encode(name) + ")" : "";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + position + "?q=" + position + label));
        startActivity(context, intent);
    }

    private static void startActivity(Context context, Intent intent) {
        // Starting an activity from a non-Activity Context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, the failure is only logged, so the user sees
            // nothing happen.
            MyLogger.error("no activity for " + intent.getData());
        }
    }

    /**
     * Asks for READ_SMS (so the OTP can be read automatically) unless it is already granted. The
     * answer comes back to onRequestPermissionsResult with request code 104.
     */
    public static void requestSMSPermissions(Activity activity) {
        // When READ_SMS is already granted, no request is made and no result callback follows, so
        // callers that wait for the callback must check the permission themselves.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_SMS}, teldevik.com.tap.commons.util.Constants.REQUEST_SMS);
        }
    }

    // endregion

    // region App and user

    public static String getAppName(Context context) {
        return context.getString(R.string.app_name);
    }

    /**
     * The logged-in user's full name, or null when nobody is logged in.
     */
    public static String getUserName(Context context) {
        return SharedPreferenceUtil.getInstance(context).getUserFullName();
    }

    /**
     * The profile icon for the toolbar: in the brand colour when a user is logged in, greyed out
     * otherwise.
     */
    public static Drawable getUserIcon(Context context) {
        boolean loggedIn = SharedPreferenceUtil.getInstance(context).isUserLoggedIn();
        // Reads the login flag on every call, so the icon reflects the current login state each
        // time it is fetched.
        return getDrawable(loggedIn ? R.color.icon_color : R.color.buttonIconColorUnselected, R.drawable.dynamic_user_icon, context);
    }

    /**
     * The text put in front of phone numbers in the login fields: the brand's country code and
     * the separator, e.g. "+91-".
     */
    public static String getPrefix(Activity activity) {
        return SharedPreferenceUtil.getInstance(activity).getCountryCode() + Constants.DEFAULT_COUNTRY_CODE_SEPARATE;
    }

    /**
     * Drops the leading zeros of a phone number, e.g. "09876543210" gives "9876543210".
     */
    public static String trimZero(String number) {
        // Null passes through; a number made only of zeros comes back empty.
        if (number == null) {
            return null;
        }
        // The ^ anchor limits removal to the leading run, so zeros inside the number stay, as in
        // "9000".
        return number.replaceFirst("^0+", "");
    }

    /**
     * Lowercase hex SHA-256 of the UTF-8 bytes of password followed by user name; the server
     * checks the login's userChecksum the same way.
     */
    public static String generatePasswordChecksum(String password, String userName) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // There is no separator between the two parts, so only the joined string counts: "ab"
            // with "c" hashes the same as "a" with "bc".
            byte[] hash = digest.digest((password + userName).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking with 0xff makes a negative byte such as -1 print as "ff"; the 32-byte
                // digest becomes 64 hex characters.
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            MyLogger.error(e.getMessage());
            // Failure is logged and gives an empty string, not null.
            return "";
        }
    }

    /**
     * The brand id the backend knows this app by (R.integer.restaurant_id).
     */
    public static String getCloudSiteId(Context context) {
        return String.valueOf(context.getResources().getInteger(R.integer.restaurant_id));
    }

    /**
     * The asset file as UTF-8 text, or null when it cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            // The buffer is sized once from available(); read() may return fewer bytes per call,
            // so the loop keeps reading until the buffer is full or the stream ends.
            byte[] buffer = new byte[is.available()];
            int read = 0;
            while (read < buffer.length) {
                int n = is.read(buffer, read, buffer.length - read);
                // -1 means end of stream; only the bytes actually read are decoded below, so the
                // text never ends in unused zero bytes.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            MyLogger.error(e.getMessage());
            return null;
        } finally {
            // The stream is closed on every path, including the null return; a failing close is
            // ignored because the result is already decided.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // endregion

    // region Dates and times (brand timezone)

    private static TimeZone getTimeZone(Context context) {
        // TimeZone.getTimeZone returns GMT for an id it does not recognise, so an unknown
        // preference value formats in GMT instead of failing.
        TimeZone timeZone = TimeZone.getTimeZone(SharedPreferenceUtil.getInstance(context).getTimeZone());
        // Storing the zone here is what keeps the Context-free formatDate in the same zone; every
        // call overwrites it with the latest preference.
        brandTimeZone = timeZone;
        return timeZone;
    }

    /**
     * Formats epoch seconds in the brand's timezone.
     */
    public static String getTime(Context context, long epochSeconds, String format) {
        // Seconds are scaled to milliseconds first; e.g. 90 becomes 90,000.
        return formatDate(new Date(convertTimeToMilli(epochSeconds)), format, context);
    }

    public static String formatDate(Date date, String format) {
        // Month and day names follow the device language; only the zone is the brand's.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setTimeZone(brandTimeZone != null ? brandTimeZone : TimeZone.getDefault());
        return sdf.format(date);
    }

    public static String formatDate(Date date, String format, Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setTimeZone(getTimeZone(context));
        return sdf.format(date);
    }

    /**
     * The day (month 0-11, as DatePicker gives it) formatted with the pattern.
     */
    public static String getDate(Context context, int year, int month, int day, String format) {
        return formatDate(getDateCalendar(context, year, month, day).getTime(), format, context);
    }

    public static Date getDate(Context context, long milliSeconds) {
        // The Date is the same instant whatever the zone; going through the brand calendar also
        // refreshes the stored brand zone.
        Calendar calendar = getCalendarInstance(context, milliSeconds);
        return calendar.getTime();
    }

    /**
     * Midnight at the start of the day (month 0-11) in the brand's timezone.
     */
    public static Calendar getDateCalendar(Context context, int year, int month, int day) {
        Calendar calendar = getCalendarInstance(context);
        // clear() zeroes every field, milliseconds included; set() below does not touch them and
        // would otherwise leave the current time's.
        calendar.clear();
        calendar.set(year, month, day, 0, 0, 0);
        return calendar;
    }

    public static Calendar getCalendarInstance(Context context) {
        return Calendar.getInstance(getTimeZone(context));
    }

    public static Calendar getCalendarInstance(Context context, long milliSeconds) {
        Calendar calendar = getCalendarInstance(context);
        calendar.setTimeInMillis(milliSeconds);
        return calendar;
    }

    /**
     * Takes and returns milliseconds: the start (00:00) of the brand-timezone
     * day holding the given time. Pre-order slots add their second-of-day offsets to it.
     */
    public static long getMidnightEpochMillis(Context context, long milliSeconds) {
        Calendar calendar = getCalendarInstance(context, milliSeconds);
        // The fields are set in the brand zone, so the result is the brand's midnight even when
        // the device is elsewhere; e.g. 01:30 brand time comes back 5,400,000 ms earlier.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long convertTimeToMilli(long seconds) {
        // The multiplication is done in long arithmetic, so results beyond the int range are kept.
        return seconds * 1000;
    }

    /**
     * Minutes as text: under an hour just the number ("45"), otherwise in hours ("1 hour 30
     * minutes", "2 hours").
     */
    public static String getTimeFromMinutes(int minutes) {
        // Values under 60, negatives included, come back as a bare number, so attachSuffix can add
        // the unit.
        if (minutes < 60) {
            return String.valueOf(minutes);
        }
        int hours = minutes / 60;
        // Examples: 60 gives "1 hour", 120 has no remainder and stops at "2 hours", and 125 gives
        // "2 hours 5" followed by MINUTES_SUFFIX.
        int rest = minutes % 60;
        String text = hours + (hours == 1 ? " hour" : " hours");
        if (rest > 0) {
            text += " " + rest + " " + teldevik.com.tap.commons.util.Constants.MINUTES_SUFFIX;
        }
        return text;
    }

    /**
     * Adds the unit to a bare number ("45" gives "45 minutes"); text that already carries its
     * units, like getTimeFromMinutes' hours, is returned unchanged.
     */
    public static String attachSuffix(String value, String suffix) {
        // isDigitsOnly fails on a minus sign or a space, so "-5" and "2 hours" pass through
        // unchanged, and an empty value also stays as it is.
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            return value + " " + suffix;
        }
        return value;
    }

    /**
     * A countdown as minutes and seconds, e.g. 725 gives "12:05".
     */
    public static String secondsToMinutesString(int seconds) {
        // Negative counts clamp to "00:00"; minutes are not wrapped into hours, so 3725 gives
        // "62:05".
        if (seconds < 0) {
            seconds = 0;
        }
        // Locale.US keeps ASCII digits whatever the device language.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    // endregion

    // region Search and modules

    /**
     * Case-insensitive "contains"; an empty query matches every value, a null value none.
     */
    public static boolean search(String value, String query) {
        // A null value never matches, even for a null query.
        if (value == null) {
            return false;
        }
        if (query == null) {
            return true;
        }
        // Only the query is trimmed: "  piz " matches "Pizza", and a blank query trims to "" and
        // matches every value.
        return value.toLowerCase(Locale.getDefault()).contains(query.trim().toLowerCase(Locale.getDefault()));
    }

    /**
     * Sorts the configured modules in place for the bottom bar, which shows the first three, and
     * More, which lists the rest. Screen modules (ids 0 and up: order online 1, store locator 2,
     * gallery 5, about us 6, events 9) come first in id order, so ordering always gets a slot in
     * the bar; the negative ids are actions and extra pages (profile -7 ... T&C -15, referral -16) and follow
     * in the order Constants.Modules lists them, -7 first.
     */
    public static void sortModules(List<Module> modules) {
        if (modules == null) {
            return;
        }
        Collections.sort(modules, new Comparator<Module>() {
            @Override
            public int compare(Module m1, Module m2) {
                int id1 = m1.getModuleId();
                int id2 = m2.getModuleId();
                // Each id is first classed as screen (0 and up) or not, so any screen sorts before
                // any negative id.
                boolean screen1 = id1 >= 0;
                boolean screen2 = id2 >= 0;
                if (screen1 != screen2) {
                    return screen1 ? -1 : 1;
                }
                // Within a class, ids sort by absolute value; e.g. [-7, 2, -15, 1] becomes [1, 2,
                // -7, -15]. Collections.sort is stable, so equal ids keep their list order.
                return Integer.compare(Math.abs(id1), Math.abs(id2));
            }
        });
    }

    // endregion

    // region Orders, cards and feedback

    private static boolean isState(String state, String name) {
        // A null state never matches, and case is ignored, so "Delivered" equals "delivered".
        return state != null && state.equalsIgnoreCase(name);
    }

    /**
     * Whether the order states list the state as a negative one (declined, cancelled...). False
     * when the states are not known.
     */
    private static boolean isNegativeState(Context context, Integer orderTypeId, String state) {
        if (orderTypeId == null || state == null) {
            return false;
        }
        try {
            // Any lookup failure, an unknown type or state included, counts as not negative, so
            // callers carry on as for a normal order.
            return OrderStates.getInstance(context).get(orderTypeId, state, true).isNegativeState();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The time (epoch seconds) the delivery or pickup countdown starts from: when the restaurant
     * accepted the order, once it has left the pending state and the accepted state is listed;
     * otherwise the time the order was placed.
     */
    public static long getCreationTime(List<OrderState> orderStates, Long clientCreationTime, String currentState) {
        // A missing creation time becomes 0.
        long creationTime = clientCreationTime != null ? clientCreationTime : 0;
        // While the order is pending, or when there is no current state, the placement time is
        // kept even if an accepted entry exists.
        if (orderStates != null && currentState != null && !isState(currentState, STATE_PENDING)) {
            for (OrderState orderState : orderStates) {
                // The first accepted entry with a time wins; e.g. an order placed at 1000,
                // accepted at 1300 and now being prepared counts from 1300.
                if (orderState != null && isState(orderState.getState(), STATE_ACCEPTED) && orderState.getStateTime() != null) {
                    return orderState.getStateTime().longValue();
                }
            }
        }
        return creationTime;
    }

    /**
     * Seconds left until the order should arrive (delivery: delivery time) or be ready (pickup:
     * preparation time, else the delivery time), counted from creationTime (epoch seconds). Zero
     * once delivered, for a negative state, or when the time is up.
     */
    public static int getDeliveryPickupTimeLeft(String state, Context context, Integer orderTypeId, Integer deliveryTime, Integer preparationTime, long creationTime) {
        // Finished or failed orders show no countdown; this is checked before any time is read.
        if (isState(state, STATE_DELIVERED) || isNegativeState(context, orderTypeId, state)) {
            return 0;
        }
        Integer minutes = deliveryTime;
        // Pickup counts preparation time when the server sent one; every other type, and pickup
        // without it, uses delivery time.
        if (orderTypeId != null && orderTypeId == Constants.SERVICE_TYPE_PICKUP && preparationTime != null) {
            minutes = preparationTime;
        }
        // 60L makes the product a long; e.g. creation 1000 with 30 minutes is due at 2800, so at
        // 2000 this returns 800 and at 3000 it returns 0.
        long due = creationTime + (minutes != null ? minutes : 0) * 60L;
        long left = due - System.currentTimeMillis() / 1000;
        return left > 0 ? (int) left : 0;
    }

    /**
     * Whether to ask for feedback on an order: the server allows it (showFeedBack), there is an
     * unsubmitted feedback form, the order did not end in a negative state, and it has been
     * delivered or its time is up (pre-order: the slot's end; otherwise creation plus delivery
     * time).
     */
    public static boolean showFeedback(Context context, FeedbackModel feedbackModel, Integer orderTypeId, Boolean isPreorder, Long preorderStartTime, Long preorderEndTime, long creationTime, Integer deliveryTime, String currentState, boolean showFeedBack) {
        // The cheap checks run first: no server permission, no form, a submitted form or a missing
        // form URL all end here before the order states are read.
        if (!showFeedBack || feedbackModel == null || feedbackModel.isSubmitted() || feedbackModel.getUrl() == null) {
            return false;
        }
        if (isNegativeState(context, orderTypeId, currentState)) {
            return false;
        }
        // Delivered wins over the time check, so feedback can be asked for before the estimated
        // time is up.
        if (isState(currentState, STATE_DELIVERED)) {
            return true;
        }
        long readyAt;
        // A pre-order waits for its slot's end; without an end time it falls back to creation plus
        // delivery time.
        if (isPreorder != null && isPreorder && preorderEndTime != null) {
            readyAt = preorderEndTime;
        } else {
            readyAt = creationTime + (deliveryTime != null ? deliveryTime : 0) * 60L;
        }
        // Example: creation 1000 and a delivery time of 30 minutes give 2800, so feedback is
        // offered from second 2800 onward.
        return System.currentTimeMillis() / 1000 >= readyAt;
    }

    public static boolean hasFeedbackSubmitted(Context context, String orderId) {
        return SharedPreferenceUtil.getInstance(context).hasOrderId(orderId);
    }

    public static void saveFeedbackSubmitted(Context context, String orderId) {
        SharedPreferenceUtil.getInstance(context).saveOrderIdFeedbackSubmitted(orderId);
    }

    private static OrderStatesModel getOrderStatesModel(CardModel cardModel, OrderStates orderStates) {
        OrderDetail detail = cardModel.getOrderDetail();
        // Any missing input gives null, which callers treat as an unknown state and answer with
        // the card's own text.
        if (detail == null || detail.getOrderTypeId() == null || detail.getCurrentState() == null || orderStates == null) {
            return null;
        }
        try {
            return orderStates.get(detail.getOrderTypeId(), detail.getCurrentState(), true);
        } catch (CustomException e) {
            // A CustomException from the lookup is logged and also gives null.
            MyLogger.error(e.getMessage());
            return null;
        }
    }

    /**
     * "ACCEPTED" or "accepted" gives "Accepted".
     */
    private static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Underscores become spaces before the first letter is raised; e.g. "OUT_FOR_DELIVERY"
        // gives "Out for delivery".
        String lower = text.replace('_', ' ').toLowerCase(Locale.getDefault());
        return Character.toUpperCase(lower.charAt(0)) + lower.substring(1);
    }

    /**
     * Heading of an order card: the card's header (see formatCardText, HTML allowed), or "Order"
     * and the current state when the server sent none. In a negative state it is coloured like a
     * cancelled step.
     */
    public static SpannableString getHeaderText(Context context, CardModel cardModel, OrderStates orderStates) {
        OrderDetail detail = cardModel.getOrderDetail();
        // Placeholders are filled before the HTML is parsed, so they can also sit inside markup.
        String header = !checkNullOrEmpty(cardModel.getHeader()) ? formatCardText(context, cardModel.getHeader()) : "";
        if (header.isEmpty() && detail != null && detail.getCurrentState() != null) {
            // Only built when the server sent no header; e.g. state "ACCEPTED" gives "Order
            // Accepted".
            header = "Order " + capitalize(detail.getCurrentState());
        }
        SpannableString text = new SpannableString(getHtml(header));
        OrderStatesModel model = getOrderStatesModel(cardModel, orderStates);
        // The length check is there because Android rejects a zero-length SPAN_EXCLUSIVE_EXCLUSIVE
        // span; the colour covers the whole parsed text, not the raw HTML.
        if (model != null && model.isNegativeState() && text.length() > 0) {
            text.setSpan(new ForegroundColorSpan(getColor(R.color.step_view_selected_canceld_color, context)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * Sub-text of an order card: the order state's description, or for a pre-order its pre-order
     * text with the slot start in bold in place of %s (as the order detail steps show it). Falls
     * back to the card's subtitle when the state is not known.
     */
    public static SpannableString getOrderCardSubtitle(Context context, CardModel cardModel, OrderStates orderStates) {
        OrderDetail detail = cardModel.getOrderDetail();
        String text = null;
        OrderStatesModel model = getOrderStatesModel(cardModel, orderStates);
        if (model != null) {
            text = model.getHeaderSubText();
            // detail cannot be null here, because getOrderStatesModel returns null for a missing
            // detail.
            if (detail.getIsPreorder() != null && detail.getIsPreorder() && detail.getPreorderStartTime() != null && model.getPreOrderSubText() != null) {
                String date = getTime(context, detail.getPreorderStartTime(), DEFAULT_TIME_FORMAT8);
                // Every %s in the pre-order text is replaced with the slot start in
                // DEFAULT_TIME_FORMAT8 and the brand zone, wrapped in bold tags that getHtml turns
                // into styling.
                text = model.getPreOrderSubText().replace("%s", "<b>" + date + "</b>");
            }
        }
        // Reached when no state model was found or the model has no subtext.
        if (text == null) {
            text = cardModel.getSubtitle() != null ? cardModel.getSubtitle() : "";
        }
        return new SpannableString(getHtml(text));
    }

    /**
     * The button text of an order card; CardImageViewModel.onClick acts on these words. Without
     * an order the card's own action text. A negative state offers to call the outlet (or to order
     * again); a delivered order offers feedback while a form is open, else to order again; an
     * order on its way offers directions for pickup and the details otherwise.
     */
    public static String getOrderActionText(Context context, CardModel cardModel, OrderStates orderStates) {
        OrderDetail detail = cardModel.getOrderDetail();
        if (detail == null) {
            return cardModel.getActionText() != null ? cardModel.getActionText() : "";
        }
        // Calling needs at least one contact entry on the outlet; without one, a negative-state
        // card offers to order again.
        boolean hasContact = cardModel.getOutletDetails() != null && cardModel.getOutletDetails().getContactDetails() != null
                && !cardModel.getOutletDetails().getContactDetails().isEmpty();
        OrderStatesModel model = getOrderStatesModel(cardModel, orderStates);
        // Negative states are checked first, so a cancelled order never offers directions or
        // details.
        if (model != null && model.isNegativeState()) {
            return getString(context, hasContact ? R.string.action_call_us : R.string.action_order);
        }
        if (isState(detail.getCurrentState(), STATE_DELIVERED)) {
            FeedbackModel feedback = cardModel.getFeedback();
            // Feedback is offered only while both the server's flag and the locally saved order
            // ids show it is still open.
            if (feedback != null && feedback.getUrl() != null && !feedback.isSubmitted() && !hasFeedbackSubmitted(context, detail.getLtOrderId())) {
                return getString(context, R.string.action_feedback);
            }
            return getString(context, R.string.action_order);
        }
        // Pickup offers directions only when the outlet is known; otherwise it falls through to
        // view details.
        if (detail.getOrderTypeId() != null && detail.getOrderTypeId() == Constants.SERVICE_TYPE_PICKUP && cardModel.getOutletDetails() != null) {
            return getString(context, R.string.action_directions);
        }
        return getString(context, R.string.action_view_details);
    }

    /**
     * Fills the card text placeholders {userName} (the logged-in user's name, empty when logged
     * out) and {appName}, and tidies the spaces an empty name leaves.
     */
    public static String formatCardText(Context context, String text) {
        if (text == null) {
            return "";
        }
        // A logged-out user has a null name, which leaves an empty placeholder for the clean-up
        // below.
        String userName = getUserName(context);
        String formatted = text.replace("{userName}", userName != null ? userName : "")
                .replace("{appName}", getAppName(context));
        // Runs of spaces collapse and a space before punctuation is dropped; e.g. "Hi {userName},
        // welcome to {appName}!" with nobody logged in becomes "Hi, welcome to " plus the app name
        // and "!".
        return formatted.replaceAll(" {2,}", " ").replaceAll(" ([,.!?])", "$1").trim();
    }

    /**
     * Server text with its escaped line breaks ("\n" written as two characters) turned into real
     * ones; null stays null.
     */
    public static String formatCustomString(String text) {
        if (text == null) {
            return null;
        }
        // Only the two-character sequence backslash-n is converted; trim then drops leading and
        // trailing whitespace, including line breaks made this way.
        return text.replace("\\n", "\n").trim();
    }

    // endregion

    // region Cart, outlets and events

    /**
     * How the order is paid, for the cart summary: the vendor's name (or "Cash" / "Online" by
     * payment type when the name is missing), e.g. "Payment: Cash". No status: the thank-you
     * screen's order is the one saved before the payment. Empty when nothing is known.
     */
    public static String getCartLabel(OrderPayment orderPayment) {
        if (orderPayment == null) {
            return "";
        }
        String mode = orderPayment.getPaymentVendorName();
        // The vendor name wins when present; the payment type is used only when the name is
        // missing or blank.
        if (checkNullOrEmpty(mode) && orderPayment.getPaymentType() != null) {
            if (orderPayment.getPaymentType() == Constants.VENDOR_COD) {
                mode = "Cash";
            } else if (orderPayment.getPaymentType() == Constants.VENDOR_ISONLINE) {
                mode = "Online";
            }
        }
        // A type that is neither cash on delivery nor online, with no name, gives an empty label.
        if (checkNullOrEmpty(mode)) {
            return "";
        }
        return "Payment: " + mode;
    }

    /**
     * The order of an order detail as a read-only cart, for the cart list and taxes of the
     * feedback preview. Null without an order.
     */
    public static Cart getCartFromOrderDetail(OrderDetailResponseModel orderDetailResponseModel) {
        if (orderDetailResponseModel == null || orderDetailResponseModel.getOrder() == null) {
            return null;
        }
        OrderMetaData order = orderDetailResponseModel.getOrder();
        Cart cart = new Cart();
        cart.setOrderId(order.getLtOrderId());
        cart.setBrandId(order.getBrandId());
        cart.setOutletId(order.getOutletId());
        // The cart holds the order type as text, so the numeric id becomes its decimal string;
        // null stays null.
        cart.setOrderType(order.getOrderTypeId() != null ? String.valueOf(order.getOrderTypeId()) : null);
        cart.setOrderComment(order.getOrderComment());
        cart.setCartItems(order.getCartItems());
        cart.setTaxes(order.getTaxes());
        cart.setCartType(order.getCartType());
        cart.setSubTotal(order.getSubtotal());
        cart.setTaxInclusiveSubTotal(order.getTaxInclusiveSubtotal());
        cart.setTotalTaxableAmount(order.getTotalTaxableAmount());
        cart.setTotalAdditionalCharges(order.getTotalAdditionalCharges());
        cart.setTotalDiscount(order.getTotalDiscount());
        cart.setTaxInclusiveDiscount(order.getTaxInclusiveDiscount());
        cart.setPayableAmount(order.getPayableAmount());
        cart.setPreorder(order.getIsPreorder());
        cart.setPreorderStartTime(order.getPreorderStartTime());
        cart.setPreorderEndTime(order.getPreorderEndTime());
        // Loyalty points redeemed on the order and what they were worth.
        cart.setLoyaltyDiscountPoint(order.getLoyaltyPoints());
        cart.setLoyaltyDiscountAmount(toDouble(order.getLoyaltyAmount()));
        cart.setTaxInclusiveLoyaltyDiscountAmount(toDouble(order.getTaxInclusiveLoyaltyAmount()));
        // The order keeps only the discount amounts of its offer; the taxes summary shows an
        // offer row from them.
        Double discount = order.getTotalDiscount();
        // The tax-inclusive amount falls back to the plain discount when absent.
        Double taxInclusiveDiscount = order.getTaxInclusiveDiscount() != null ? order.getTaxInclusiveDiscount() : discount;
        // An offer row is made when either amount is positive; e.g. a discount of 50 with no
        // tax-inclusive value gives an offer of 50 and 50, while 0 and null give none.
        if ((discount != null && discount > 0) || (taxInclusiveDiscount != null && taxInclusiveDiscount > 0)) {
            Offer offer = new Offer();
            offer.setOfferAmount(discount != null ? discount : 0d);
            offer.setTaxInclusiveOfferAmount(taxInclusiveDiscount != null ? taxInclusiveDiscount : 0d);
            cart.setOffers(offer);
        }
        return cart;
    }

    private static Double toDouble(BigDecimal value) {
        return value != null ? value.doubleValue() : 0d;
    }

    /**
     * Number of items in the cart, counting quantities.
     */
    public static int getTotalCartItems(Cart cart) {
        int total = 0;
        if (cart != null && cart.getCartItems() != null) {
            for (CartItem item : cart.getCartItems()) {
                // Null items and null quantities are skipped; e.g. quantities 2, null and 3 give
                // 5.
                if (item != null && item.getItemQuantity() != null) {
                    total += item.getItemQuantity();
                }
            }
        }
        return total;
    }

    /**
     * The lowest SKU price, 0 when none has a price.
     */
    public static Double getMinimumSkuPrice(List<ProductSkuList> skus) {
        Double minimum = null;
        if (skus != null) {
            for (ProductSkuList sku : skus) {
                // SKUs without a price are ignored; e.g. prices 120, null and 80 give 80.
                if (sku != null && sku.getProductSkuPrice() != null && (minimum == null || sku.getProductSkuPrice() < minimum)) {
                    minimum = sku.getProductSkuPrice();
                }
            }
        }
        // With no priced SKU the result is 0, the same as for a free item.
        return minimum != null ? minimum : 0d;
    }

    /**
     * Why a closed outlet cannot take orders now: its closure message, else when it opens again
     * (closedTill, epoch seconds), else the generic closed text. Empty for an open outlet.
     */
    public static String getOperationalTimeString(Context context, OutletModel outlet) {
        // A null outlet is treated like an open one.
        if (outlet == null || outlet.isOutletOpen()) {
            return "";
        }
        if (!checkNullOrEmpty(outlet.getClosureMessage())) {
            return outlet.getClosureMessage();
        }
        // A closedTill of 0 or less means no reopening time is known.
        if (outlet.getClosedTill() > 0) {
            return "Closed till " + getTime(context, outlet.getClosedTill(), DEFAULT_TIME_FORMAT8);
        }
        return getString(context, R.string.message_outlet_is_closed);
    }

    /**
     * Metres as kilometres with one decimal, e.g. 2450.0 gives "2.5".
     */
    public static String MetersToKm(Double meters) {
        // Null metres give "0.0"; Locale.US keeps the decimal separator a dot.
        double km = meters != null ? meters / 1000d : 0d;
        return String.format(Locale.US, "%.1f", km);
    }

    /**
     * The user's addresses that can be used: every address that has a location when showAll is
     * set, otherwise only those in the given location (ids compared as text, like
     * ChooseAddressPresenter.hasLocationId).
     */
    public static List<BrandUserAddressResponseDTO> filteredValidAddresses(UserDetailsResponseModel data, boolean showAll, int locationId) {
        List<BrandUserAddressResponseDTO> addresses = new ArrayList<>();
        if (data == null || data.getBrandUserAddresses() == null) {
            // Always returns a list, empty when there is no data, never null.
            return addresses;
        }
        for (BrandUserAddressResponseDTO address : data.getBrandUserAddresses()) {
            // An address without a location id is dropped, even when showAll is set.
            if (address == null || address.getLocationId() == null) {
                continue;
            }
            // The int id is compared as its decimal text; e.g. 12 matches "12".
            if (showAll || address.getLocationId().equalsIgnoreCase(String.valueOf(locationId))) {
                addresses.add(address);
            }
        }
        return addresses;
    }

    /**
     * Tickets chosen over all ticket types.
     */
    public static int getTotalTickets(List<TicketsModelPresenter> tickets) {
        int total = 0;
        if (tickets != null) {
            for (TicketsModelPresenter ticket : tickets) {
                // cartAddCount is how many tickets of this type are chosen; the loop adds them up
                // over all types.
                total += ticket.cartAddCount;
            }
        }
        return total;
    }

    /**
     * Price of the chosen tickets over all ticket types.
     */
    public static int getTotalSum(List<TicketsModelPresenter> tickets) {
        int total = 0;
        if (tickets != null) {
            for (TicketsModelPresenter ticket : tickets) {
                total += ticket.getTotalCount();
            }
        }
        return total;
    }

    /**
     * A whole amount with two decimals, e.g. 250 gives "250.00".
     */
    public static String convertToDoublePrecision(Integer amount) {
        // Null gives "0.00", and Locale.US keeps the decimal separator a dot.
        return String.format(Locale.US, "%.2f", amount != null ? amount.doubleValue() : 0d);
    }

    // endregion

    /**
     * Sets text in a given typeface (TypefaceSpan takes a Typeface only from API 28).
     */
    private static class CustomTypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        CustomTypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        /**
         * Setting the font both when measuring and when drawing keeps the laid-out width in step
         * with the drawn glyphs.
         */
        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        private void apply(Paint paint) {
            // Replaces the paint's typeface outright, so bold or italic set through a plain
            // Typeface by other spans is not merged in.
            paint.setTypeface(typeface);
        }
    }
}
