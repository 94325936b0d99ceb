/*
 * Stand-in for the referral SDK's BitmapImageTask, which is not among the sources: downloads the
 * image at the given url off the main thread and passes the bitmap to its BitmapAsyncResponse on
 * the main thread. Used for the share/login screen backgrounds and action-bar images.
 */
package com.ixvora.ixvora;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapImageTask extends AsyncTask<String, Void, Bitmap> {

    private BitmapAsyncResponse delegate;

    public BitmapImageTask(BitmapAsyncResponse delegate) {
        this.delegate = delegate;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setDoInput(true);
            InputStream in = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            IxvoRaApi.ir_myLog("BitmapImageTask", "Image not loaded: " + e);
        }
        return bitmap;
    }

    /**
     * Only a decoded image is delivered; on failure the caller keeps what it shows.
     */
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            delegate.processFinish(bitmap);
        }
    }
}
