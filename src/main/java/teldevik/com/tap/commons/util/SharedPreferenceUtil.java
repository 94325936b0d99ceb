/*
 * Keeps app state in one private SharedPreferences file: model objects as Gson JSON strings, and
 * settings as plain ints, booleans and strings. One instance is made on the first getInstance call
 * and reused; each writer takes a fresh editor from getEditor and commits it with apply. The apply
 * call updates the in-memory values at once and writes to disk in the background. The login
 * session key gates reading user data, so the user getters give null or empty after logOutUser.
 * setConfigurations stores the whole configuration and also copies its fields into the separate
 * keys that getPrice, getTimeZone and the other setting getters read.
 */
package teldevik.com.tap.commons.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.feedback.models.SavedFeedbackDataCache;
import teldevik.com.tap.home.models.HomeScreenResponseModel;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.home.models.appconfiguration.ConfigurationsFlags;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.OrderStatesResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.timeline.models.TimelineResponseModel;

public class SharedPreferenceUtil {
    private static final String SESSION_ID = "user_session_id";
    private static final String SESSION_DATA = "user_session_data";
    private static final String CONFIG_SESSION_ID = "session_id";
    private static final String CITY_DATA = "city_data";
    private static final String HOMESCREEN_DATA = "homescreen";
    private static final String TIMEZONE = "timezon";
    private static final String LAST_KNOWN_LOCATION_LAT = "latitude";
    private static final String LAST_KNOWN_LOCATION_LONG = "longitude";
    private static final String LAST_ORDER_DETAILS = "orderdetails";
    private static final String ORDER_STATES_CACHE = "orderstates";
    private static final String FEEDBACK_ORDER_CACHE_KEY = "feedback";
    private static final String FORCE_UPDATE = "force update";
    private static final String LATEST_VERSION = "is latest version";
    private static final String STORAGE_MODULE = "module";
    private static final String TIMELINE_MODULE = "timeline";

    private static final String FEATURE_FEEDBACK = "feedback enabled";
    private static SharedPreferenceUtil _instance;
    SharedPreferences sharedPref;
    Gson gson = new Gson();
    private Context appContext;
    private static final String INTERNATIONAL = "is international version";
    private static final String FCM_TOKEN = "fcm_token";

    private SharedPreferenceUtil(Context context) {
        this.appContext = context;
        // The file name is the resource string, an underscore and the package name; for example, a
        // resource value prefs in package a.b gives prefs_a.b.
        this.sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key) + "_" + context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Only the context from the first call is kept; contexts passed in later calls are ignored.
     */
    public static SharedPreferenceUtil getInstance(Context context) {
        if (_instance == null)
            _instance = new SharedPreferenceUtil(context);

        return _instance;
    }

    // get/put city model
    public void addCity(CityModel cityModel) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(CITY_DATA, gson.toJson(cityModel));
        editor.apply();
    }

    /**
     * An empty string means no city is stored (never set, or removed), so null is returned without
     * parsing.
     */
    public CityModel getCity() {
        String json = sharedPref.getString(CITY_DATA, "");
        if (!json.isEmpty()) {
            CityModel cityModel = gson.fromJson(json, CityModel.class);
            return cityModel;
        }
        return null;
    }

    public void removeCity() {
        SharedPreferences.Editor editor = getEditor();
        editor.remove(CITY_DATA);
        editor.apply();
    }


    /**
     * Both session keys are staged in one editor and written by the single apply at the end.
     * Exceptions from the Branch identity call, including a null brand user id whose toString
     * fails, are only printed, so the login is still saved.
     */
    public void loginUser(String sessionId, UserVerifiedModel userData) {
        SharedPreferences.Editor editor = this.getEditor();
        editor.putString(SESSION_ID, sessionId);
        editor.putString(SESSION_DATA, gson.toJson(userData).toString());
        try {

            Branch.getInstance(appContext.getApplicationContext()).setIdentity(userData.getBrandUserId().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    /**
     * Returns null when no session exists, when the stored user data cannot be parsed, or when the
     * mobile field is null; the name and email getters below follow the same rules.
     */
    public String getUserPhoneNo() {
        String strReturn = null;
        UserVerifiedModel userData = getUserData();
        if (userData != null && userData.getUserMobile() != null) {
            strReturn = userData.getUserMobile();
        }
        return strReturn;
    }

    public String getUserFullName() {
        String strReturn = null;
        UserVerifiedModel userData = getUserData();
        if (userData != null && userData.getUserFullName() != null) {
            strReturn = userData.getUserFullName();
        }
        return strReturn;
    }

    public String getUserEmail() {
        String strReturn = null;
        UserVerifiedModel userData = getUserData();
        if (userData != null && userData.getUserEmail() != null) {
            strReturn = userData.getUserEmail();
        }
        return strReturn;
    }

    /**
     * Returns the stored session id rather than any id in the user model, or an empty string when
     * logged out.
     */
    public String getUserId() {
        if (isUserLoggedIn()) {
            return sharedPref.getString(SESSION_ID, "");
        }
        return "";
    }

    /**
     * Only the two session keys are removed; the city, config token, caches and feedback ids stay
     * after a logout.
     */
    public void logOutUser() {
        SharedPreferences.Editor editor = getEditor();
        editor.remove(SESSION_ID);
        editor.remove(SESSION_DATA);
        editor.apply();
    }

    /**
     * SESSION_ID is not touched, so the new data is visible through getUserData only while a
     * session already exists.
     */
    public void updateUser(UserVerifiedModel model) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(SESSION_DATA, gson.toJson(model).toString());
        editor.apply();
    }

    /**
     * The config token is kept under its own key, separate from the login session id, so
     * logOutUser does not clear it.
     */
    public void setConfigToken(String token) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(CONFIG_SESSION_ID, token);
        editor.apply();
    }

    public void removeConfig() {
        SharedPreferences.Editor editor = getEditor();
        editor.remove(CONFIG_SESSION_ID);
        editor.apply();
    }

    public String getConfig() {
        String lastConfig = sharedPref.getString(CONFIG_SESSION_ID, "");
        return lastConfig;
    }

    /**
     * Login is defined only by a non-empty SESSION_ID; a stored empty string counts as logged out.
     */
    public boolean isUserLoggedIn() {
        String session = sharedPref.getString(SESSION_ID, "");
        return !session.isEmpty();
    }

    public String getSessionId() {
        return sharedPref.getString(SESSION_ID, "");
    }


    /**
     * A parse failure is logged and turned into null rather than passed to the caller.
     */
    public UserVerifiedModel getUserData() {
        try {
            if (isUserLoggedIn()) {
                String userData = sharedPref.getString(SESSION_DATA, "");
                UserVerifiedModel userVerifiedModel = gson.fromJson(userData, UserVerifiedModel.class);
                return userVerifiedModel;
            }
        } catch (Exception e) {
            MyLogger.error(e.getMessage());
        }
        return null;
    }

    /**
     * Defaults to +91 until setCountryCode or setConfigurations stores a value.
     */
    public String getCountryCode() {
        return sharedPref.getString("country_code", "+91");
    }

    public void setCountryCode(String countryCode) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("country_code", countryCode);
        editor.apply();
    }

    /**
     * Defaults to Rs until a currency is stored; getPrice joins this symbol to the number.
     */
    public String getCurrencySymbol() {
        return sharedPref.getString("currency", "Rs");
    }

    public void setCurrencySymbol(String currency) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("currency", currency);
        editor.apply();
    }

    /**
     * In getPrice, the value 1 puts the symbol before the number and any other value puts it
     * after.
     */
    public void setPrecedence(int precedence) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("precedence", precedence);
        editor.apply();

    }

    public int getPrecedence() {
        return sharedPref.getInt("precedence", 1);
    }

    /**
     * The number is rounded to getPrecision decimals, with Locale.US keeping a dot as the
     * separator. For example, with precision 2, symbol Rs and precedence 1, "12.4" gives "Rs
     * 12.40"; with precedence 0 it gives "12.40 Rs". Input that does not parse is logged and used
     * unchanged, so "abc" gives "Rs abc".
     */
    public String getPrice(String price) {
        try {
            Float priceFloat = Float.parseFloat(price);
            price = String.format(Locale.US, "%." + getPrecision() + "f", priceFloat);
        } catch (Exception e) {
            MyLogger.error(e.getMessage());
        }
        if (getPrecedence() == 1)
            return String.valueOf(getCurrencySymbol() + " " + price);
        else
            return String.valueOf(price + " " + getCurrencySymbol());
    }


    /**
     * The default of 0 makes getPrice show whole numbers, so "12.4" becomes "12".
     */
    public int getPrecision() {
        return sharedPref.getInt("precision", 0);
    }

    public void setPrecision(int precisionTag) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt("precision", precisionTag);
        editor.apply();
    }

    /**
     * Reads the same key as getConfig; the two methods are interchangeable.
     */
    public String getConfigToken() {
        return getConfig();
    }

    public void setLastOrderDetails(OrderDetails orderDetail) {
        String orderDetails = gson.toJson(orderDetail);
        SharedPreferences.Editor editor = getEditor();
        editor.putString(LAST_ORDER_DETAILS, orderDetails);
        editor.apply();
    }

    /**
     * A null location leaves the previously saved coordinates in place.
     */
    public void saveLastKnownLocation(Location location) {
        SharedPreferences.Editor editor = getEditor();
        if (location != null) {
            editor.putString(LAST_KNOWN_LOCATION_LAT, String.valueOf(location.getLatitude()));
            editor.putString(LAST_KNOWN_LOCATION_LONG, String.valueOf(location.getLongitude()));
            editor.apply();
        }
    }

    /**
     * A null response is ignored, so the last cached home screen stays available.
     */
    public void saveHomeScreenData(HomeScreenResponseModel responseModel) {
        SharedPreferences.Editor editor = getEditor();
        if (responseModel != null) {
            String json = gson.toJson(responseModel);
            editor.putString(HOMESCREEN_DATA, json);
            editor.apply();
        }
    }

    /**
     * A null response keeps the previously cached timeline.
     */
    public void setTimeline(TimelineResponseModel responseModel) {
        SharedPreferences.Editor editor = getEditor();
        if (responseModel != null) {
            String json = gson.toJson(responseModel);
            editor.putString(TIMELINE_MODULE, json);
            editor.apply();
        }
    }

    /**
     * Besides caching the JSON, each setting is copied into its own key so that the getters can
     * read it without parsing. Each setter runs its own apply. The international flag is stored as
     * true only when the value is exactly 1. isOutletLevel is a static field in another class, set
     * in memory and not stored here. A null argument changes nothing.
     */
    public void setConfigurations(Configurations responseModel) {
        SharedPreferences.Editor editor = getEditor();
        if (responseModel != null) {
            String json = gson.toJson(responseModel);
            editor.putString(STORAGE_MODULE, json);
            editor.apply();
        }
        if (responseModel != null) {
            setPrecedence(responseModel.getCurrencyPrecedes());
            setTimeZone(responseModel.getTimezone());
            setCurrencySymbol(responseModel.getDefaultCurrency());
            setForceUpdate(responseModel.getForceUpdate());
            setIsLatest(responseModel.getLatest());
            setCountryCode(responseModel.getCountryCode());
            setIsInternational(responseModel.getIsInternational() == 1);
            setFeedbackEnabled(responseModel.isFeedBackEnabled());
            teldevik.com.tap.orderonline.Constants.isOutletLevel = responseModel.isLocationDependent();
            setPrecision(responseModel.getPrecision());

        }
    }

    /**
     * Returns null when no configuration has been stored yet.
     */
    public Configurations getConfigurations() {
        return getData(STORAGE_MODULE, Configurations.class);
    }

    public TimelineResponseModel getTimeLine() {
        String storeData = sharedPref.getString(TIMELINE_MODULE, "");
        if (storeData != null && !storeData.isEmpty()) {
            return gson.fromJson(storeData, TimelineResponseModel.class);
        }
        return null;
    }

    /**
     * Generic reader for any JSON-cached key; a missing or empty entry gives null. Primitives.wrap
     * maps a primitive class such as int.class to Integer.class so that the cast works for it;
     * model classes pass through unchanged.
     */
    public <T> T getData(String key, Class<T> tClass) {
        String storeData = sharedPref.getString(key, "");
        if (storeData != null && !storeData.isEmpty()) {
            Object object = gson.fromJson(storeData, tClass);
            return Primitives.wrap(tClass).cast(object);
        }
        return null;
    }

    public HomeScreenResponseModel getHomeScreens() {
        String json = sharedPref.getString(HOMESCREEN_DATA, "");
        if (json != null && !json.isEmpty()) {
            return gson.fromJson(json, HomeScreenResponseModel.class);
        }
        return null;
    }

    /**
     * Both coordinates must be stored, or null is returned. The Location has an empty provider
     * name. The values were written with String.valueOf, so Double.valueOf reads back the same
     * doubles.
     */
    public Location getLastKnownLocation() {
        String latitude = sharedPref.getString(LAST_KNOWN_LOCATION_LAT, "");
        String longitude = sharedPref.getString(LAST_KNOWN_LOCATION_LONG, "");
        if (latitude != null && longitude != null) {
            if (!latitude.isEmpty() && !longitude.isEmpty()) {
                Location location = new Location("");
                location.setLatitude(Double.valueOf(latitude));
                location.setLongitude(Double.valueOf(longitude));
                return location;
            }
        }
        return null;
    }

    /**
     * Static cache shared by every instance; null means the resource has not been read yet.
     */
    public static Boolean isImageIntensive = null;

    /**
     * The boolean resource is read once per process and then served from the static field.
     */
    public boolean getImageIntensive() {
        if (isImageIntensive == null)
            isImageIntensive = appContext.getResources().getBoolean(R.bool.imageIntensive);
        return isImageIntensive;
    }

    /**
     * The default is null rather than an empty string, so an absent key skips parsing.
     */
    public OrderDetails getLastOrderDetails() {
        String orderDetails = sharedPref.getString(LAST_ORDER_DETAILS, null);
        return orderDetails != null ? gson.fromJson(orderDetails, OrderDetails.class) : null;
    }

    /**
     * A null model is ignored, leaving the previous order-state cache in place.
     */
    public void saveOrderStates(OrderStatesResponseModel customerOrdersResponseModel) {
        if (customerOrdersResponseModel != null) {
            SharedPreferences.Editor editor = getEditor();
            editor.putString(ORDER_STATES_CACHE, gson.toJson(customerOrdersResponseModel));
            editor.apply();
        }
    }

    public OrderStatesResponseModel getOrderStates() {
        return getData(ORDER_STATES_CACHE, OrderStatesResponseModel.class);
    }

    /**
     * Read-modify-write of the whole stored list. When nothing is stored, a new list holding just
     * this id is created. Ids are not deduplicated, so saving the same id twice stores it twice.
     */
    public void saveOrderIdFeedbackSubmitted(String orderId) {
        SavedFeedbackDataCache savedFeedbackDataCache = getData(FEEDBACK_ORDER_CACHE_KEY, SavedFeedbackDataCache.class);
        if (savedFeedbackDataCache == null) {
            SavedFeedbackDataCache savedFeedbackDataCache2 = new SavedFeedbackDataCache();
            savedFeedbackDataCache2.setOrderIds(new ArrayList<String>());
            savedFeedbackDataCache2.getOrderIds().add(orderId);
            SharedPreferences.Editor editor = getEditor();
            editor.putString(FEEDBACK_ORDER_CACHE_KEY, gson.toJson(savedFeedbackDataCache2));
            editor.apply();
        } else {
            savedFeedbackDataCache.getOrderIds().add(orderId);
            SharedPreferences.Editor editor = getEditor();
            editor.putString(FEEDBACK_ORDER_CACHE_KEY, gson.toJson(savedFeedbackDataCache));
            editor.apply();
        }
    }

    /**
     * Defaults to the Asia/Kolkata zone id until a configuration supplies one.
     */
    public String getTimeZone() {
        return sharedPref.getString(TIMEZONE, "Asia/Kolkata");
    }

    public void setTimeZone(String timeZone) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(TIMEZONE, timeZone);
        editor.apply();
    }

    /**
     * Stored as an int, and isForceUpdate treats only the value 1 as true.
     */
    public void setForceUpdate(int forceUpdate) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(FORCE_UPDATE, forceUpdate);
        editor.apply();
    }

    public boolean isForceUpdate() {
        return sharedPref.getInt(FORCE_UPDATE, 0) == 1;
    }

    /**
     * Matching ignores case, so "AB12" matches a stored "ab12". A missing cache or a null id list
     * is treated as empty, and a null orderId never matches.
     */
    public boolean hasOrderId(String orderId) {
        List<String> orderIds = new ArrayList<>();
        SavedFeedbackDataCache savedFeedbackDataCache = getData(FEEDBACK_ORDER_CACHE_KEY, SavedFeedbackDataCache.class);
        if (savedFeedbackDataCache != null) {
            if (savedFeedbackDataCache.getOrderIds() != null) {
                orderIds = savedFeedbackDataCache.getOrderIds();
            }
        }
        for (String div : orderIds) {
            if (div.equalsIgnoreCase(orderId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Defaults to true, so before any configuration arrives the app is treated as up to date.
     */
    public boolean isLatest() {
        return sharedPref.getBoolean(LATEST_VERSION, true);
    }

    /**
     * Defaults to false until setConfigurations stores the flag.
     */
    public boolean isInternational() {
        return sharedPref.getBoolean(INTERNATIONAL, false);
    }

    public void setIsLatest(boolean isLatest) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(LATEST_VERSION, isLatest);
        editor.apply();
    }

    public void setIsInternational(boolean isInternational) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(INTERNATIONAL, isInternational);
        editor.apply();
    }

    /**
     * Returns the stored Configurations through its ConfigurationsFlags type, or null when none is
     * stored.
     */
    public ConfigurationsFlags getFlags() {
        ConfigurationsFlags configurationsFlags = getConfigurations();
        return configurationsFlags;

    }

    public void setFCMId(String refreshedToken) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(FCM_TOKEN, refreshedToken);
        editor.apply();
    }

    public String getFCMToken() {
        return sharedPref.getString(FCM_TOKEN, "");
    }

    public void setFeedbackEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(FEATURE_FEEDBACK, isEnabled);
        editor.apply();
    }

    /**
     * Defaults to false, so the feature stays off until a configuration enables it.
     */
    public boolean getFeedbackEnabled() {
        return sharedPref.getBoolean(FEATURE_FEEDBACK, false);
    }


    /**
     * Each call returns a new editor whose changes stay staged until apply or commit is called on
     * it.
     */
    public SharedPreferences.Editor getEditor() {
        return sharedPref.edit();
    }
}
