package com.ixvora.ixvora;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class InviteReferrerBroadcastReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.e("IR", " IRBroadcastReceiver!!!");
        try
        {
            Bundle extras = intent.getExtras();

            // Touching the extras unparcels them, so a broken bundle is rejected here
            if (extras != null && extras.containsKey(null))
            {
            }
        } catch (Exception e)
        {
            return;
        }

        HashMap<String, String> referralParams = new HashMap<String, String>();
        if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER"))
        {

            String referrer = intent.getStringExtra("referrer");
            if (referrer == null || referrer.length() == 0)
            {
                return;
            }
            try
            {
                referrer = URLDecoder.decode(referrer, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e)
            {
                return;
            }
            String[] params = referrer.split("&");

            for (String param : params) {

                String[] pair = param.split("=");

                String paramValue = "";
                if (pair.length > 1) {
                    paramValue = pair[1];
                }

                referralParams.put(pair[0], paramValue);

            }

            if (referralParams.get("ir_ref") != null) {
                IxvoRaApi.ir_myLog("ir-ref", "1");
                SharedPreferences.Editor editor = context.getSharedPreferences("IxvoRa", Context.MODE_PRIVATE).edit();
                editor.putString("ir_install_ref", referralParams.get("ir_ref"));
                editor.commit();
            }


            try
            {

                PackageManager pm = context.getPackageManager();

                ComponentName receiver = new ComponentName(context, InviteReferrerBroadcastReceiver.class);

                ActivityInfo ai = pm.getReceiverInfo(receiver, PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;

                if (bundle != null)
                {

                    // Forward the broadcast to every receiver class named in the meta-data
                    for (String bundleKey : bundle.keySet())
                    {

                        String receiverName = bundle.getString(bundleKey);

                        try
                        {

                            BroadcastReceiver receiverInstance = (BroadcastReceiver) Class.forName(receiverName).newInstance();
                            receiverInstance.onReceive(context, intent);

                        } catch (ClassNotFoundException e)
                        {
                            Log.e("Ixvora", "Exception while forwarding broadcast", e);
                        } catch (InstantiationException e)
                        {
                            Log.e("Ixvora", "Exception while forwarding broadcast", e);
                        } catch (IllegalAccessException e)
                        {
                            Log.e("Ixvora", "Exception while forwarding broadcast", e);
                        }

                    }

                }

            } catch (PackageManager.NameNotFoundException e)
            {
                Log.e("Ixvora", "NameNotFoundException", e);
            }
        }

    }
}
