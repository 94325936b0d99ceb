/*
 * Gathers fixed values shared across the ordering app, grouped into nested classes by topic. These
 * include user-facing validation messages, string identifiers such as header and key names, and
 * numeric codes for service types, vendors, product types, feedback states and screen modules. It
 * also holds analytics event names. Apart from the mutable isOutletLevel flag it holds no state.
 * Its one method, getCardsIcon, turns an order state string, a service type and a declined flag
 * into a drawable resource ID, using SERVICE_TYPE_DELIVERY from the same class to decide how a
 * dispatched order is drawn.
 */
package teldevik.com.tap.orderonline;

import android.util.Patterns;

import teldevik.com.tap.R;

public class Constants {

    // region Error Messages
    public static class ERROR {
        /**
         * These messages are literal strings rather than R.string resources, so changing the
         * wording means editing them here.
         */
        public final static String ERROR_INVALID_PHONE_NUMBER = "Phone number is invalid";
        public final static String ERROR_EMPTY_PHONE_NUMBER = "Phone number cannot be empty";

        public final static String ERROR_EMPTY_EMAIL = "Please enter your Email";
        public final static String ERROR_INVALID_EMAIL = "Please enter a correct email address";

        public final static String ERROR_EMPTY_PASSWORD = "Please enter Password";
        public final static String ERROR_INVALID_PASSWORD = "Invalid Password";
        public static final String ERROR_PASSWORD_LENGTH = "Password should be atleast 6 characters long";
        public static final String ERROR_PASSWORD_MATCH = "Passwords don't match";

        public static final String ERROR_INVALID_ADDRESS = "Please enter a valid address";

        public static final String ERROR_EMPTY_OTP = "Please enter the OTP to proceed";

        public static final String ERROR_EMPTY_NAME = "Please enter your Name";
    }
    // endregion

    //region Config Vars
    public static final String AUTHORIZATION_HEADER = "x-authorization";
    /**
     * The values are plain string identifiers, and some contain spaces (for example "force
     * update"), so they have to be used exactly as written through these constants, never rebuilt
     * from the constant names.
     */
    public static final String CONFIG_SESSION_ID = "session_id";
    public static final String COUNTRY_CODE = "country_code";
    public static final String FORCE_UPDATE_KEY = "force update";
    public static final String CURRENCY_KEY = "currency";
    public static final String IS_LATEST_KEY = "is latest version";
    public static final String HOMESCREEN_KEY = "homescreen";
    public static final String MODULE_KEY = "module";
    public static final String TIMEZONE_KEY = "timezon";
    public static final String TIMELINE_KEY = "timeline";
    public static final String LAST_ORDER_DETAILS_KEY = "orderdetails";
    public static final String IS_INTERNATIONAL_KEY = "is international version";
    public static final String ORDER_STATES_KEY = "orderstates";
    public static final String PAYSERVE_HEADER = "x_payserv_signature";
    public static final String LATITUDE_KEY = "latitude";
    public static final String LONGITUDE_KEY = "longitude";
    public static final String FEEDBACK_ENABLED = "feedback enabled";
    public static final String FEEDBACK_SUBMITTED_KEY = "feedback";
    public static final String PRECISION_KEY = "precision";
    public static final String PRECEDENCE_KEY = "precedence";
    public static final String FCM_TOKEN = "fcm_token";
    public static final String CART_DATA_CONSTANT = "cart";
    public static final String USER_REGISTERATION_DATA = "USER_DATA";
    public static final String CITY_DATA = "city_data";
    public static final String USER_SESSION_ID = "user_session_id";
    public static final String USER_SESSION_DATA = "user_session_data";
    public static final int OTP_NOT_VERIFIED = 401;
    public static final String USER_EXISTS = "otp";
    public static final int TIMER_VALUE = 30;
    /**
     * Must stay in step with the literal "6" written into ERROR.ERROR_PASSWORD_LENGTH, which does
     * not read this value.
     */
    public static final int PASSWORD_MINIMUM_LENGTH = 6;
    public static final String OTP_PURPOSE_STRING = "otpPurpose";
    /**
     * The three OTP purpose values are distinct strings, so registration, verification and
     * password reset can be told apart by comparing against these constants with equals.
     */
    public static final String OTP_PURPOSE_REGISTER = "VERIFY_REGISTERATION";
    public static final String OTP_PURPOSE_VERIFY = "VERIFY";
    public static final String OTP_PURPOSE_RESET_PASS = "RESET_PASS";
    public static final String USERNAME_STRING = "username";
    public static final String OTP_TYPE_DEFAULT_VALUE = "MOBILE";
    public static final String OTP_TYPE_EMAIL_VALUE = "EMAIL";
    public static final String PARENT_ACTIVITY = "parent_activity";
    /**
     * The only non-final field in Constants and its nested classes, so it acts as shared
     * process-wide state: it starts false, any code can reassign it, and all readers share the one
     * value.
     */
    public static boolean isOutletLevel = false;
    //endregion

    //region Orderonline Vars
    public final static int PAGE_START = 1;
    public final static int PAGE_SIZE = 10;
    public static final int MAX_CARDS_TYPE = 4;
    public final static String CONSTANT_PRODUCT_IDENTIFIER = "TAP";
    /**
     * PRODUCT_ID and CONVEYOR_PRODUCT_ID are separate constants that both hold 2; changing one
     * does not change the other.
     */
    public final static int PRODUCT_ID = 2;
    public final static int CONVEYOR_PRODUCT_ID = 2;
    public final static int CONVEYOR_PLATFORM_ID = 1;
    //endregion

    //region product types
    public final static int PRODUCT_TYPE_VEG = 1;
    public final static int PRODUCT_TYPE_NON_VEG = 2;
    /**
     * NONE is 0, below the veg (1) and non-veg (2) codes.
     */
    public final static int PRODUCT_TYPE_NONE = 0;
    //endregion

    //region Constants

    public static final int VENDOR_ISONLINE = 1;
    public static final int VENDOR_COD = 2;

    /**
     * Pickup is 1 and delivery is 2. getCardsIcon checks for SERVICE_TYPE_DELIVERY, and
     * OrderStates.init tags its delivery and pickup entries with these values, so the two must
     * stay distinct.
     */
    public static final int SERVICE_TYPE_PICKUP = 1;
    public static final int SERVICE_TYPE_DELIVERY = 2;
    public static final int DEFAULT_PRECEDENCE = 1;
    /**
     * Given as a region-based zone ID string, the form accepted by java.util.TimeZone.getTimeZone
     * and java.time.ZoneId.of.
     */
    public static final String DEFAULT_TIMEZONE = "Asia/Kolkata";

    /**
     * Joined with the separator below, as in "+91" + "-" + "9876543210", they give
     * "+91-9876543210".
     */
    public static final String DEFAULT_COUNTRY_CODE = "+91";
    public static final String DEFAULT_COUNTRY_CODE_SEPARATE = "-";
    /**
     * Built at class load from Android's Patterns.EMAIL_ADDRESS. Pattern.toString returns the
     * regex source text, so this holds the pattern as a string that has to be compiled again
     * before matching.
     */
    public static final String DEFAULT_EMAIL_REGEX = Patterns.EMAIL_ADDRESS.toString();
    /**
     * Matched against a whole string, this accepts an optional "+91" or "0" prefix followed by
     * exactly ten digits whose first digit is 1 to 9. For example, "9876543210", "09876543210" and
     * "+919876543210" match. "0123456789" fails, because without a prefix it starts with 0, and
     * taking the 0 as the prefix leaves only nine digits.
     */
    public static final String DEFAULT_PHONE_REGEX = "(\\+91|0)?[1-9][0-9]{9}";
    public static final String DEFAULT_CURRENCY = "Rs";

    public static final int CHANNEL_ID = 2;

    /**
     * Three distinct feedback states numbered 1 to 3; no state uses 0.
     */
    public final static int FEEDBACK_STATE_DISABLED = 1;
    public final static int FEEDBACK_STATE_FEEDBACK_GIVEN = 2;
    public final static int FEEDBACK_STATE_FEEDBACK_NOT_GIVEN = 3;

    /**
     * Groups numeric section codes and payment-related names. The section codes (123, 234, 345,
     * 456, 567, 678, 333, 789, 8910) are all different, so each one identifies a single section.
     */
    public static class AppConstants {
        /**
         * Declared as a boxed Integer, unlike the int codes below, so callers receive an object
         * that unboxes to 3.
         */
        public static final Integer EVENTS_SUBCHANNEL = 3;
        public static final int ONLINE_ORDERS = 123;
        public static final int TABLE_RESERVATION = 234;
        public static final int ORDER_HISTORY = 345;
        public static final int LOGIN = 456;
        public static final int PROFILE = 567;
        public static final int PAYMENT = 678;
        public static final int EVENTS = 333;
        public static final int CHAT = 789;
        public static final int OFFER = 8910;

        // region Payment Constants
        public static final String STATUS_CODE = "status_code";
        public static final String BROWSER_CALLBACK = "browserCallback";
        public static final String REF_NO = "referenceNo";
        public static final String WEBHOOK_CALLBACK = "webhookCallback";
        public static final String CHECKSUM_ID = "checksum";
        public static final String PAYMENT_ID = "paymentId";
        public static final String IS_PAYMENT_COMPLETED = "isPaymentComplete";
        public static final String PAYMENT_METHOD = "paymentMethod";
        public static final String AMOUNT = "amount";
        public static final String PAYMENT_TYPE = "paymentType";
        public static final String REQUEST_ID = "requestId";

        public static final String IS_LOGIN = "isLogin";
        public static final String VENDOR_ID = "venderId";
        public static final String LOCATION_ID = "locationId";
        public static final String TR_BASE_URL = "http://cmsapi.example";
        public static final String REQUEST_CODE = "requestCode";
        public static final String TRANSACTION_ID = "transactionId";
        // endregion

    }


    /**
     * Unlike the other nested classes this one is not static, but its members are static final
     * float constants, which an inner class may declare. They are therefore read as
     * Constants.StyleConstants.DISABLED_ALPHA without creating any instance.
     */
    public class StyleConstants {
        /**
         * Alpha values on the 0 to 1 scale: 0.5 draws at half opacity and 1.0 draws fully opaque.
         */
        public static final float DISABLED_ALPHA = 0.5f;
        public static final float ENABLED_ALPHA = 1.0f;
    }

    public static class PayserveConstants {
        public static final String PAYSERVE_URL_KEY = "payserv url";
        public static final String PAYSERVE_SIGNATURE_KEY = "signature";
        public static final String PAYSERVE_CALLBACK_URL_KEY = "callback_url";
        public static final String PAYSERVE_SUB_CHANNEL_KEY = "subchannel";
        public static final String PAYSERVE_SERVER_CALLBACK_URL_KEY = "server_callback_url";
        public static final String PAYSERVE_REFERENCE_NO_KEY = "reference";
        public static final String PAYSERVE_REQUEST_ID_KEY = "request_id";
        /**
         * Holds the same value, "amount", as AppConstants.AMOUNT, so the two names give identical
         * strings.
         */
        public static final String PAYSERVE_AMOUNT_KEY = "amount";
        public static final String PAYSERVE_LOCATION_ID_KEY = "location_id";
        public static final String PAYSERVE_VENDOR_ID = "vendor_id";
        public static final String PAYSERVE_RESULT = "payserve_result_key";
        /**
         * These result codes are strings, so they should be compared with equals rather than ==.
         */
        public static final String PAYSERVE_RESULT_SUCCESS="P000";
        public static final String PAYSERVE_RESULT_FAILED="P001";
        public static final String PAYSERVE_RESULT_CANCELLED="P002";
    }

    public static class LoginConstants {
        public static final String USERNAME_NOT_VERIFIED = "LOGIN105";
        public static final String INVALID_USERNAME_PASSWORD = "LOGIN104";
    }
    //endregion

    //region Module IDs

    public static class Modules {
        /**
         * Module IDs mix non-negative and negative values and are not listed in numeric order
         * (GALLERY 5 follows ABOUT_US 6). All seventeen are distinct, so a new ID has to avoid
         * every value here, negative ones included.
         */
        public final static int HOME = 0;
        public final static int OO = 1;

        public final static int STORE_LOCATOR = 2;

        public final static int ABOUT_US = 6;
        public final static int GALLERY = 5;
        public static final int EVENTS = 9;

        public final static int MORE = -1;
        public final static int LOYALTY = -14;
        public static final int CALLUS = -8;

        public final static int PROFILE = -7;
        public static final int LOYALTY_POINTS_HISTORY = -11;
        public static final int LOYALTY_GET_POINTS = -12;
        public static final int LOYALTY_TERMS_CONDITION = -13;

        public final static int SHARE = -9;
        public final static int RATE_US = -10;

        public final static int TNC = -15;
        public final static int REFERRAL = -16;
    }
    //endregion

    //region Events
    public static class OrderOnlineEvents {

        /**
         * Nearly every value starts with "LT ". The exceptions are USER_ID, USER_NAME, USER_EMAIL,
         * USER_NUMBER and LT_UNCAUGHT_EX.
         */
        public final static String FILTER_APPLIED = "LT filter applied";
        public final static String FILTER_REMOVED = "LT filter removed";
        public static final String FEEDBACK = "LT Open Feedback";

        public final static String HOME = "LT Home Screen";
        public final static String SPLASH = "LT Splash Screen";

        public static final String LOCATION_DETECTED = "LT Auto Location Fetched";
        public static final String LOCATION_DETECTED_API = "LT API Location Fetched";
        public static final String LOCATION_NOT_DETECTED_API = "LT API Location Not Fetched";
        public static final String LOCATION_NOT_DETECTED = "LT Auto Location Not Fetched";
        public static final String OUTLET_DETECTED = "LT Auto Location City Fetched";
        public static final String OUTLET_NOT_DETECTED = "LT Auto Location City Not Fetched";
        public static final String PAY_ONLINE = "LT Pay Online Started";
        public static final String PAY_SUCCESS = "LT Pay Success";
        public static final String PAY_FAILURE = "LT Failure";
        public static final String MODULE = "LT Module Opened";

        public final static String ORDER_ONLINE = "LT Module Order Online";

        public final static String USER_LOGIN = "LT User login";
        public final static String USER_LOGOUT = "LT Logout";
        public final static String OPEN_ADDRESS = "LT Open Addresses";
        public final static String OPEN_CHANGE_PASS = "LT open Change Password";
        public final static String OPEN_ORDERS = "LT open Order History";
        public final static String OPEN_ORDER_DETAILS = "LT open Order Details";
        public final static String CHANGE_PASS = "LT Changed Password";
        public final static String CHOOSE_ADDRESS = "LT Choose Addresses";
        public final static String USER_ADD_ADDRESS = "LT Add Address";
        public final static String USER_EDIT_ADDRESS = "LT Edit Address";
        public final static String USER_Delete_ADDRESS = "LT Delete Address";
        public final static String API_ERROR = "LT Api error";
        public final static String OTP_DROP = "LT OTP DROP";

        public final static String USER_ID = "id";
        public final static String USER_NAME = "name";
        public final static String USER_EMAIL = "email";
        public final static String USER_NUMBER = "phone number";

        public static final String SPECIFIC_GALLERY = "LT Open Gallery";

        public static final String MANUAL_LOCATION = "LT Manual location";

        public final static String THANK_YOU = "LT Thank you";
        public final static String APPLY_OFFER = "LT Offer Applied";
        public final static String REMOVE_OFFER = "LT Offer removed";
        public final static String CARD_CLICKED = "LT Card clicked";
        public final static String CARD_CTA_CLICKED = "LT Card cta clicked";
        public final static String CART_ADDED = "LT Cart increase";
        public final static String CART_REMOVED = "LT Cart decrease";
        public final static String CALL_FROM_ORDER_TRACKING = "LT Call from Order Tracking";
        public final static String DIRECTIONS_FROM_ORDER_TRACKING = "LT Direction from Order Tracking";
        public static final String LT_NEW_REGISTRATION_SUCCESSFULL = "LT New User Registration Successful";
        public static final String LT_NEW_REGISTRATION_FAILED = "LT New User Registration Failed";
        public static final String LT_NEW_USER_OTP_SUCCESS = "LT New User OTP for Register Success";
        public static final String LT_NEW_USER_FAILED_OTP = "LT New User Registration Failed on OTP";
        public static final String LT_OPEN_FEEDBACK_FROM_POPUP = "LT Open Feedback From Pop Up";
        public static final String LT_CLICK_STORE_INFO = "LT Did Tap on Store Info";
        public static final String LT_CLICK_DIRECTIONS = "LT Directions to Outlet From Thank You";
        public static final String LT_CLICK_TRACK_ORDER = "LT Track your Order From Thank You";
        public static final String LT_CLICK_HOME_FROM_THANKYOU = "LT Back to Home from Thank You";
        public static final String LT_CLICK_SHARE = "LT Click Share";
        public static final String LT_CLICK_RATE_US = "LT Click Rate Us";
        public static final String LT_CLICK_FACEBOOK = "LT Click Facebook";
        public static final String LT_CLICK_TWITTER = "LT Click Twitter";
        public static final String LT_CLICK_INSTAGRAM = "LT Click Instagram";
        public static final String LT_CLICK_GOOGLE_PLUS = "LT Click Google Plus";
        public static final String LT_CLICK_ABOUT = "LT Did Open About";
        public static final String LT_CLICK_TNC = "LT Did Open T&C";
        public static final String LT_CLICK_VIEW_SUMMARY = "LT Click on View Summary";
        public static final String LT_CLICK_SEARCH_LOCATION = "LT Click on Search in Location";

        public static final String LT_CLICK_PROFILE_MENU = "LT Click On Profile in Menu";
        public static final String LT_CLICK_STORE_LOCATOR = "LT Did Store Locator";
        public static final String LT_APP_KILLED = "LT App Killed";

        public static final String LT_OPEN_REGISTER = "LT Did Open Register";
        public static final String LT_OPEN_OTP_REGISTER = "LT Did open OTP for Register";
        public static final String LT_OPEN_SIGNIN = "LT Open Signin";
        public static final String LT_OUTLET_NOT_FETCHED = "LT Outlet Not Fetched";
        public static final String LT_CLICKED_FORGOT_PASSWORD = "LT Clicked Forgot Password";
        public static final String LT_FORGOT_PASSWORD = "LT Forgot Password Success";
        public static final String LT_FORGOT_PASSWORD_FAILED = "LT Forgot Password Failed";
        public static final String LT_OPEN_RESET_PASSWORD = "LT Did open Reset Password";

        public static final String LT_SELECT_OUTLET_PICKUP = "LT Select Outlet Pickup";
        public static final String LT_RESEND_OTP = "LT Clicked Resend OTP";
        public static final String LT_RESEND_CALL_OTP = "LT Clicked Resend OTP Call";

        public static final String LT_SELECTED_PICKUP = "LT Selected Pickup";
        public static final String LT_SELECTED_DELIVERY = "LT Selected Delivery";

        /**
         * Holds the same value as LOCATION_NOT_DETECTED above, so the two constants produce
         * identical event names that cannot be told apart by name.
         */
        public static final String LT_AUTO_LOCATION_NOT_FETCHED = "LT Auto Location Not Fetched";
        public static final String LT_MENU_FETCH = "LT Fetch Menu";

        public static final String LT_LTY_EXPLORE_MENU = "LT LTY Explore in Menu";
        public static final String LT_LTY_VIEW_MENU = "LT LTY View in Menu";
        public static final String LT_LTY_CLOSE_MENU = "LT LTY Close in Menu";
        public static final String LT_LTY_EXPLORE_PROFILE = "LT LTY Explore in Profile";
        public static final String LT_LTY_PROFILE = "LT LTY Profile";
        public static final String LT_LTY_HISTORY = "LT LTY History";
        public static final String LT_LTY_PROFILE_FEEDBACK = "LT LTY View Profile After Feedback";
        public static final String LT_LTY_APPLY_POINTS = "LT LTY Apply Points";
        public static final String LT_LTY_REDEEM_POPUP = "LT LTY Redeem in popup";
        public static final String LT_LTY_APPLY_IN_POPUP = "LT LTY Apply in popup";
        public static final String LT_LTY_REMOVE_POINTS = "LT LTY Remove Points";
        public static final String LT_ORDER_NOW_CLICKED = "LT Clicked on Order Now";

        public static final String LT_ORDER_FOR_LATER_CLICKED = "LT Clicked on Order For Later";

        public static final String OUTLET_SELECTED = "LT Outlet Selected";
        public static final String LT_MENU_SEARCH_EMPTY = "LT Menu Search Empty";

        public static final String FEEDBACK_CLOSED = "LT Feedback Auto Close";
        public static final String LT_ORDER_FAILED = "LT Order Failure";
        public static final String LT_UNCAUGHT_EX = "UnCaught Exception";

        public static final String LT_CLOSE_PAYMENT = "LT Closed Payment";
        public static final String LT_SEARCH_LOCATION = "LT Search Location";
        public static final String LT_CLOSE_FEEDBACK_POPUP = "LT Close Feedback Pop Up";

    }
    //endregion

    public static int getCardsIcon(String state, int delivery_type, boolean declined) {

        // Returns a drawable resource ID for an order-state icon. A declined order gets the
        // declined icon whatever its state. Otherwise state is lowercased and matched to its own
        // icon, and dispatched also depends on delivery_type. state must be non-null when declined
        // is false, since toLowerCase is called on it; when declined is true it is never read.
        int img;

        // Presetting img covers two outcomes at once: the declined icon for declined orders, and
        // the pending icon for any state the switch does not recognise.
        img = declined ? R.drawable.declined : R.drawable.pending;

        if (!declined) {
            // Lowercasing first makes the known labels case-insensitive, so "Accepted" and
            // "ACCEPTED" both pick the accepted icon.
            switch (state.toLowerCase()) {
                case "pending":
                    img = R.drawable.pending;
                    break;
                case "accepted":
                    img = R.drawable.accepted;
                    break;
                case "prepared":
                    img = R.drawable.prepared;
                    break;
                case "delivered":
                    img = R.drawable.delivered;
                    break;
                case "dispatched":
                    // Only delivery orders show the dispatched icon; any other service type draws
                    // the order as prepared. Example: state "Dispatched" with delivery_type 1
                    // (pickup) returns R.drawable.prepared, while delivery_type 2 returns
                    // R.drawable.dispatched.
                    if(delivery_type == SERVICE_TYPE_DELIVERY) {
                        img = R.drawable.dispatched;
                    } else {
                        img = R.drawable.prepared;
                    }
                    break;
                default:
                    // An unrecognised state containing "dispatched", such as "partially
                    // dispatched", gets the dispatched icon, and delivery_type is not checked
                    // here. Any other unknown state keeps the pending icon.
                    if (state.contains("dispatched")) {
                        img = R.drawable.dispatched;
                    }
                    break;
            }
        }

        return img;
    }
}
