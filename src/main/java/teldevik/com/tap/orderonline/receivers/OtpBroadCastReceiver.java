/*
 * Receives the in-app OTP broadcast, reads the code from the extra key shared with the SMS
 * listener, and hands it to the one callback currently registered. The callback is held in a
 * static field, so it outlives any receiver instance until it is unregistered.
 */
package teldevik.com.tap.orderonline.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.MyLogger;

public class OtpBroadCastReceiver extends BroadcastReceiver {

    public static OtpHelper helper;

    public static void registerHelper(OtpHelper otpHelper )
    {
        helper = otpHelper;
    }

    public static void unregister(){
        helper = null;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Extract otp using context and intent
        String code = intent.getStringExtra(context.getString(R.string.INTENT_OTP_CODE_KEY));
        MyLogger.debug("code received");
        // With no helper registered, the received code is dropped.
        if(helper != null)
            helper.onOtp(code);
    }

    public interface OtpHelper{

        public void onOtp(String otp);
    }
}
