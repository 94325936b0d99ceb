/*
 * Stand-in for android-gif-drawable's GifDrawable. The served library decodes through its own native
 * library (libpl_droidsonroids_gif.so, built for Android devices only), which cannot load on the JVM
 * that runs the app under Robolectric. This one shows the GIF's first frame, decoded by BitmapFactory,
 * and throws IOException for a resource that is not an image, as the library does.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * Draws only the first frame and never animates, unlike the library's GifDrawable, which plays
 * every frame.
 */
public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, decode(res, id));
    }

    private static Bitmap decode(Resources res, int id) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        if (bitmap == null) {
            throw new IOException("not an image: " + res.getResourceName(id));
        }
        return bitmap;
    }
}
