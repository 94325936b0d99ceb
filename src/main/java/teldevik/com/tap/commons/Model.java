/*
 * Common parent of the data-bound models, giving them property change notices and a Glide image
 * binding.
 */
package teldevik.com.tap.commons;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.Serializable;

/**
 * Base of the bindable Gson models; Serializable so they can travel in intent extras.
 */
public class Model extends BaseObservable implements Serializable {

    /**
     * A null url shows the placeholder.
     */
    @BindingAdapter(requireAll = false, value = {"imageUrl", "placeholder"})
    public static void setImageUrl(ImageView imageView, String url, Drawable placeholder) {
        // Because requireAll is false, either attribute alone triggers this adapter, and the
        // missing one arrives as null. dontAnimate shows the image without Glide's fade.
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholder)
                .dontAnimate()
                .into(imageView);
    }
}
