/*
 * Reads an incoming SMS broadcast and checks whether its text contains the app's OTP label string.
 * If it does, it consumes the broadcast and rebroadcasts the extracted code within this app's
 * package. The code is the second element of the message split on runs of non-digits, and it is
 * sent under the action and extra key that the app's OTP receiver reads.
 */
package teldevik.com.tap.orderonline.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.MyLogger;

public class OTPReceiveListener extends BroadcastReceiver {

    private static final String TAG = "OTPReceiveListener";

    @Override
    public void onReceive(Context context, Intent intent) {
        MyLogger.debug("otp receive called");
        String labelCheck= context.getResources().getString(R.string.lebel_otp_check);
        // Get the SMS message.
        Bundle bundle = intent.getExtras();
        SmsMessage[] msgs;


        if (bundle != null) {
            // Retrieve the SMS Messages received.
            Object[] pdus = (Object[]) bundle.get("pdus");
            // Only index 0 of this array is ever filled; the other slots stay null.
            msgs = new SmsMessage[pdus.length];

            // Only the first PDU is read.
                msgs[0] = SmsMessage.createFromPdu((byte[]) pdus[0]);

                // Get the message
                String body = msgs[0].getMessageBody();
                if (body != null && labelCheck != null && body.contains(labelCheck)) {
                    // Stops an ordered SMS broadcast from reaching lower-priority receivers as
                    // soon as the label matches, even if no code is found below.
                    abortBroadcast();
                    // Splitting "Your OTP is 4821" on non-digit runs gives ["", "4821"] because
                    // the leading text leaves an empty first element, so index 1 is the first
                    // number only when the body starts with a non-digit.
                    String[] numbers = body.split("\\D+");
                    if (numbers.length > 1 && !TextUtils.isEmpty(numbers[1])) {

                        // Send out the OTP via an intent
                        Intent broadcastIntent = new Intent();
                        broadcastIntent.setAction(context.getString(R.string.INTENT_OTP_RECEIVED));
                        // Limits delivery to receivers in this app's own package.
                        broadcastIntent.setPackage(context.getPackageName());
                        broadcastIntent.putExtra(context.getString(R.string.INTENT_OTP_CODE_KEY),
                                numbers[1]);
                        context.sendBroadcast(broadcastIntent);
                    }
                }

        }
    }
}
