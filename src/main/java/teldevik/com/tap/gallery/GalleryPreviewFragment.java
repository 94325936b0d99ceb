/*
 * Builds a full-screen dialog entirely in code: a black FrameLayout that holds a ViewPager, a
 * counter pinned to the top and a name/description block pinned to the bottom. onCreateView reads
 * the image list and the start position from the arguments and attaches SlideshowPagerAdapter. It
 * also listens for page selection, so displayMetaInfo redraws the overlay text on every page
 * change. The adapter and the overlay both read the images field, so they always index the same
 * list.
 */
package teldevik.com.tap.gallery;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import teldevik.com.tap.R;
import teldevik.com.tap.gallery.models.GalleryImage;

/**
 * Full-screen slideshow of gallery images. Arguments: "images" (the list of GalleryImage) and
 * "position" (the image shown first). Swiping pages through the list; the counter and the image's
 * name and description follow the page.
 */
public class GalleryPreviewFragment extends DialogFragment {

    public static final String TAG = "GalleryPreview";

    /**
     * Starts as an empty list so that getCount and displayMetaInfo still work when no arguments
     * are given. It is replaced only by a non-null list from the arguments.
     */
    private ArrayList<GalleryImage> images = new ArrayList<>();
    /**
     * Not checked against the list size here. ViewPager clamps the page it shows, and
     * displayMetaInfo blanks the text for an out-of-range index.
     */
    private int selectedPosition = 0;
    private ViewPager viewPager;
    private TextView count;
    private TextView title;
    private TextView description;

    public GalleryPreviewFragment() {
    }

    public static GalleryPreviewFragment newInstance() {
        return new GalleryPreviewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The black full-screen theme with no title bar lets the dialog cover the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read here, not in onCreate, so they are read again each time the view
        // is rebuilt.
        if (getArguments() != null) {
            ArrayList<GalleryImage> list = getArguments().getParcelableArrayList("images");
            if (list != null) {
                images = list;
            }
            // Falls back to the first image when no position is given.
            selectedPosition = getArguments().getInt("position", 0);
        }

        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(inflater.getContext());
        // Gives the pager a unique id, which it needs to save and restore its state.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        count = new TextView(inflater.getContext());
        count.setTextColor(Color.WHITE);
        // Padding values are raw pixels, not dp.
        count.setPadding(32, 32, 32, 32);
        root.addView(count, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        LinearLayout info = new LinearLayout(inflater.getContext());
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(32, 32, 32, 32);
        title = new TextView(inflater.getContext());
        title.setTextColor(Color.WHITE);
        description = new TextView(inflater.getContext());
        description.setTextColor(Color.LTGRAY);
        info.addView(title);
        info.addView(description);
        root.addView(info, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // The adapter is attached before setCurrentItem, so there are pages to move to.
        viewPager.setAdapter(new SlideshowPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                displayMetaInfo(position);
            }
        });
        // Passing false jumps to the page without a scroll animation. onPageSelected fires only
        // when the page actually changes, so the direct call below is what fills the overlay when
        // the dialog opens at index 0.
        viewPager.setCurrentItem(selectedPosition, false);
        displayMetaInfo(selectedPosition);
        return root;
    }

    /**
     * Shows "n of total", plus the name and description when the image's flags ask for them.
     */
    private void displayMetaInfo(int position) {
        // An out-of-range index blanks all three texts instead of throwing. On an empty list every
        // index is out of range.
        if (position < 0 || position >= images.size()) {
            count.setText("");
            title.setText("");
            description.setText("");
            return;
        }
        GalleryImage image = images.get(position);
        // The counter is 1-based: position 2 of a five-image list reads "3 of 5".
        count.setText((position + 1) + " of " + images.size());
        // The flags are boxed numbers that may be null, so the null check must come first;
        // unboxing null would throw. Only a value of exactly 1 shows the text, so null, 0 and 2
        // all hide it.
        boolean showName = image.getDisplayGalleryImagesName() != null && image.getDisplayGalleryImagesName() == 1;
        boolean showDescription = image.getDisplayGalleryImagesDescription() != null && image.getDisplayGalleryImagesDescription() == 1;
        // A missing name shows as empty text even when its flag is on.
        title.setText(showName && image.getImageName() != null ? image.getImageName() : "");
        description.setText(showDescription && image.getImageDescription() != null ? image.getImageDescription() : "");
    }

    /**
     * One full-screen ImageView a page, loaded from the image's url.
     */
    private class SlideshowPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the shared list on every call, so the page count always matches what
            // displayMetaInfo indexes.
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A null url leaves the page blank, without even the placeholder.
            String url = images.get(position).getImage();
            if (url != null) {
                // The placeholder shows while the image loads. dontAnimate stops the cross-fade
                // from placeholder to image, and SOURCE keeps only the downloaded original in the
                // disk cache, not the resized result.
                Glide.with(container.getContext())
                        .load(url)
                        .placeholder(R.drawable.default_placeholder)
                        .dontAnimate()
                        .fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            }
            // The view itself is the page's key, which is why isViewFromObject compares by
            // identity.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view once the pager drops it from the pages it keeps around.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
