/*
 * Fetches remote settings on a background thread and caches the JSON reply in a private file.
 * startAsync reads bid, bid_e, android_id and storedTime from the shared preferences and passes
 * them, with a two-hour interval, to IRUtils.timeCheck. It sends a GET to
 * campaign/mobile_app/settings under IxvoRaApi.ir_baseUrl only when that check returns true and
 * both ids exist. If the reply's "Authentication" field is "success", storedTime is set to now and
 * writeToFile saves the whole reply, then sets the WidgetFileWritten flag.
 */
package com.ixvora.ixvora;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class WidgetDetailsAsync {

	public WidgetDetailsAsync(SharedPreferences prefs, Context context) {
		this.prefs = prefs;
		this.context = context;
	}

	SharedPreferences prefs;
	Context context;

	private long currentTime;

	private long storedTime;
	private int bid;
	private String bid_e;
	private String android_id;

	private boolean timeFlag = true;

	public void startAsync() {

		// Network I/O runs on its own thread because Android rejects it on the main thread;
		// nothing is returned to the caller, and results are only persisted.
		new Thread(new Runnable() {

			@Override
			public void run() {

				IxvoRaApi.ir_myLog("InWidgetUrlClass", "IR!!!!!!");

				// A bid of 0 or a null bid_e means the ids are not stored, and the guard below
				// then skips the request.
				bid = prefs.getInt("bid", 0);
				bid_e = prefs.getString("bid_e", null);
				android_id = prefs.getString("android_id", null);
				// This defaults to 0 until a fetch has succeeded.
				storedTime = prefs.getLong("storedTime", 0);
				currentTime = System.currentTimeMillis();

				IRUtils timeCheckObj = new IRUtils();
				timeFlag = timeCheckObj.timeCheck(context, currentTime, storedTime,
						7200000L /* 2 hours */);

				if (bid != 0 && bid_e != null && timeFlag == true) {

					try {

						// appendEncodedPath adds the path unchanged while appendQueryParameter
						// encodes the values, so a bid of 42 becomes bid=42.
						Uri.Builder builder = Uri.parse(IxvoRaApi.ir_baseUrl).buildUpon()
								.appendEncodedPath("campaign/mobile_app/settings")
								.appendQueryParameter("bid", bid + "")
								.appendQueryParameter("bid_e", bid_e);
						// android_id is optional and is left out of the query when it is not
						// stored.
						if (android_id != null)
							builder.appendQueryParameter("android_id", android_id);

						URL url = new URL(builder.build().toString());

						HttpURLConnection connection = (HttpURLConnection) url.openConnection();
						connection.setReadTimeout(10000 /* milliseconds */);
						connection.setConnectTimeout(15000 /* milliseconds */);
						connection.setRequestMethod("GET");
						connection.setDoInput(true);

						// A non-success HTTP status makes this throw an IOException, which the
						// handler below logs.
						InputStream is = connection.getInputStream();

						Reader reader = new InputStreamReader(is, "UTF-8");
						StringBuilder buffer = new StringBuilder();
						// Reads the body in 256-char chunks until read returns -1.
						char[] buf = new char[256];
						int l = 0;
						while ((l = reader.read(buf)) != -1) {
							buffer.append(buf, 0, l);
						}

						JSONObject jObject = new JSONObject(buffer.toString());
						// getString throws if the key is absent, and the general Exception handler
						// then logs it.
						String auth = jObject.getString("Authentication");

						IxvoRaApi.ir_myLog("auth", auth + "IR!!!!!!");

						if (jObject != null && auth.equals("success")) {
							SharedPreferences.Editor editor = prefs.edit();
							// This timestamp is what the next startAsync passes to timeCheck; a
							// failed reply leaves it unchanged.
							editor.putLong("storedTime", System.currentTimeMillis());
							editor.commit();
							writeToFile(String.valueOf(jObject), String.valueOf(bid));
						} else
							Log.d(this.getClass().getName(), "IxvoRa Response : " + auth);
					} catch (IOException e) {
						Log.w(this.getClass().getName(), "IOException processing remote request ", e);
					} catch (Exception e) {
						Log.e(this.getClass().getName(), "Exception processing remote request ", e);
					}
				}
			}
		}).start();
	}

	private void writeToFile(String data, String bid) {
		try {
			// For example, bid 42 gives ir_widget_42.txt.
			String fileName = "ir_widget_" + bid + ".txt";
			// MODE_PRIVATE replaces any earlier file of the same name.
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(
					fileName, Context.MODE_PRIVATE));
			outputStreamWriter.write(data);
			outputStreamWriter.close();
			// The flag is set only after the write and close have succeeded.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("WidgetFileWritten", true);
			editor.commit();
			Log.e("WidgetFileWritten", "true IR!!!!!!");
		} catch (IOException e) {
			Log.d("Exception", "File write failed: " + e.toString());
		}
	}

}
