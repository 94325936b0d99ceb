/*
 * Builds one analytics event and sends it to several tracking libraries at once. A LogEvent is
 * made from a context, through with or the constructor, which seeds its attribute map with the
 * logged-in user's mobile number and, when it can be read, the device's line number. Callers then
 * chain name, level and data and finish with submit, which copies every attribute into an Answers
 * custom event, a CleverTap event, a Facebook app-event bundle and a Branch action. logLogin and
 * logRevenue are separate one-shot paths that push a profile or a finished cart straight to the
 * libraries without needing submit. The name and map belong to one instance, so each event needs
 * its own LogEvent.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.clevertap.android.sdk.CleverTapAPI;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.facebook.appevents.AppEventsLogger;

import io.branch.referral.Branch;
import io.branch.referral.util.CommerceEvent;
import io.branch.referral.util.CurrencyType;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;

import org.json.JSONException;
import org.json.JSONObject;

public class LogEvent {
    public static final String EVENT_CRITICAL = "critical";
    public static final String EVENT_ERROR = "error";
    public static final String EVENT_INFO = "info";
    public static final String EVENT_WARNING = "warn";
    /**
     * Event name that every library receives in submit; it stays null until name() is called.
     */
    String name;


    /**
     * Attributes shared by the constructor, level, data and submit. A later put with the same key
     * overwrites an earlier one, including the "user" and "device_number" entries the constructor
     * adds.
     */
    HashMap<String, Object> data = new HashMap<>();
    Context context;
    AppEventsLogger FbLogger;

    /**
     * User attributes are added only when a user is logged in and stored user data exists;
     * otherwise the event starts empty. The throws clause forces every caller, including with, to
     * handle Exception.
     */
    public LogEvent(Context applicationContext) throws Exception {

        context = applicationContext;
        FbLogger = AppEventsLogger.newLogger(applicationContext);

        SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance(applicationContext);
        if (sharedPreferenceUtil.isUserLoggedIn()) {
            if(sharedPreferenceUtil.getUserData()!= null) {
                data.put("user", sharedPreferenceUtil.getUserData().getUserMobile());

                // Reading the line number can throw, for example a SecurityException without the
                // phone-state permission, and it can also return null. Both cases only leave
                // device_number out; the event is still built.
                try {
                    TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    String mPhoneNumber = tMgr.getLine1Number();
                    if(mPhoneNumber != null) {
                        data.put("device_number", mPhoneNumber);
                        // The same number is also attached to Crashlytics crash reports under the
                        // key "phoneNo".
                        Crashlytics.setString("phoneNo", String.valueOf(mPhoneNumber));
                    }
                }catch (Exception ignored){}


            }


        }


    }

    /**
     * Static factory equal to the constructor, meant for chains such as
     * with(ctx).name("x").data("k", v).submit().
     */
    public static LogEvent with(Context applicationContext) throws Exception {

        return new LogEvent(applicationContext);

    }

    /**
     * "critical"
     * "error"
     * "warn"
     * "info"
     *
     * @param eventLevel
     */

    public void level(String eventLevel) {
        // The level is stored as an ordinary attribute under "level". Because the method returns
        // void, it ends a chain rather than continuing it.
        data.put("level", eventLevel);
    }


    public LogEvent name(String name) {
        this.name = name;
        return this;
    }


    public LogEvent data(String name, String value) {
        data.put(name, value);
        return this;
    }

    /**
     * submit turns every value into text with toString. A null value therefore throws inside
     * submit's loop, and its catch drops the whole event.
     */
    public LogEvent data(String name, Object value) {
        data.put(name, value);
        return this;
    }


    /**
     * Pushes the verified user's profile to CleverTap. It does nothing when the user or the
     * verified model is null, or CleverTap failed to initialise; a null brand user id throws.
     */
    public LogEvent logLogin(LoyaltyUserResponse user) {

        if (user != null && user.getUserVerifiedModel() != null) {
            HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
            profileUpdate.put("Name", user.getUserVerifiedModel().getUserFullName());
            profileUpdate.put("Identity", user.getUserVerifiedModel().getBrandUserId().toString());
            profileUpdate.put("Email", user.getUserVerifiedModel().getUserEmail());          // Email address of the user
            profileUpdate.put("Phone", user.getUserVerifiedModel().getUserMobile());
            CleverTapAPI ct = CleverTap.getInstance(context);
            if (ct != null) {
                ct.profile.push(profileUpdate);
            }
        }
        return this;
    }

    /**
     * Reports one finished cart. Any exception, for example missing configurations or a currency
     * code that Currency.getInstance rejects, is swallowed, and whatever was not yet sent is
     * skipped.
     */
    public LogEvent logRevenue(Cart cart) {
        try {
            SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance(context);
            String currency = sharedPreferenceUtil.getConfigurations().getCurrencyCode();
            // Looked up before the null check on the cart, so a bad currency code stops the method
            // even for an empty cart.
            Currency currencyInstance = Currency.getInstance(currency);
            if (cart != null && cart.getCartItems() != null) {
                // Each cart line produces two Answers events: an add-to-cart named "item variant"
                // and a purchase named with the item name alone, both priced at the line's item
                // price.
                for (CartItem c : cart.getCartItems()) {

                    Answers.getInstance().logAddToCart((new AddToCartEvent()).putItemPrice(BigDecimal.valueOf(c.getItemPrice().doubleValue())).putItemName(c.getItemName() + " " + c.getItemVariantName())
                            .putItemType(c.getCategoryName()).putCurrency(currencyInstance)
                            .putItemId(String.valueOf(c.getOutletProductSkuId())));
                    Answers.getInstance().logPurchase(new PurchaseEvent().putItemPrice(BigDecimal.valueOf(c.getItemPrice().doubleValue())).putItemId(String.valueOf(c.getOutletProductSkuId())).putItemName(c.getItemName()).putCurrency(currencyInstance).putSuccess(true));


                }

                // Facebook receives a single purchase for the whole payable amount rather than one
                // per line.
                FbLogger.logPurchase(BigDecimal.valueOf(cart.getPayableAmount().doubleValue()), currencyInstance);
                // A positive discount is logged as its own purchase row with id and name
                // "discount". For example, a total discount of 50 adds a row priced 50, and a
                // discount of 0 or null adds none.
                if (cart.getTotalDiscount() != null && cart.getTotalDiscount() > 0) {

                    Answers.getInstance().logPurchase(new PurchaseEvent()
                            .putItemPrice(BigDecimal.valueOf(cart.getTotalDiscount().doubleValue()))
                            .putItemId("discount")
                            .putItemName("discount")
                            .putCurrency(currencyInstance)
                            .putSuccess(true));

                }
                // The item count is the number of cart lines, not the sum of their quantities.
                Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
                        // set the total price
                        .putTotalPrice(BigDecimal.valueOf(cart.getPayableAmount().doubleValue()))

                        // add a currency denoting the total price
                        .putCurrency(currencyInstance)

                        // add the total quantity of items in the cart
                        .putItemCount(cart.getCartItems().size()));


                // Branch receives the payable amount, the order id and a currency type looked up
                // from the upper-cased code, so "inr" becomes "INR".
                CommerceEvent commerceEvent = new CommerceEvent();
                commerceEvent.setRevenue(cart.getPayableAmount());
                commerceEvent.setCurrencyType(CurrencyType.getValue(currency.toUpperCase()));
                commerceEvent.setTransactionID(cart.getOrderId());

                Branch.getInstance(context.getApplicationContext()).sendCommerceEvent(commerceEvent, new JSONObject(), null);
                MyLogger.debug("logging revenue");


            }
        } catch (Exception ignored) {
        }
        return this;
    }

    /**
     * Sends the built event to every library in turn: Answers, CleverTap, Facebook, then Branch.
     * One outer catch swallows any failure, so an exception in an earlier library also stops the
     * later ones.
     */
    public void submit() {
        try {

            MyLogger.info("Event ---> " + this.name);
            JSONObject branch = new JSONObject();

            CustomEvent name1 = new CustomEvent(name);

            Bundle bundle = new Bundle();
            // Each attribute goes into three containers: the Bundle and the Answers event receive
            // it as text, and the Branch JSON receives the raw value.
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                MyLogger.info("Key = " + entry.getKey() + ", Value = " + entry.getValue());

                bundle.putString(entry.getKey(), entry.getValue().toString());
                name1.putCustomAttribute(entry.getKey(), String.valueOf(entry.getValue()));
                // A JSONException, for example from a NaN or infinite Double, skips only that key
                // in the Branch payload; the other libraries still get it.
                try {
                    branch.put(entry.getKey(),entry.getValue());
                } catch (JSONException e) {
                }



            }

            Answers.getInstance().logCustom(name1);
            new CleverTap(context).logEvent(this.name, data);
            FbLogger.logEvent(this.name, bundle);
            Branch.getInstance(context.getApplicationContext()).userCompletedAction(name,branch);
        }catch(Exception ignored){

        }
    }
}
