/*
 * Data-binding adapters that the generated binding code calls whenever a bound expression changes,
 * mapping custom XML attributes onto views: colors, text, visibility, margins, Glide-loaded
 * images, RecyclerView decorations and scroll listeners, show and hide animations, MapView
 * start-up and a live countdown for order times. Several adapters keep what they attached in the
 * view's tag: the endless scroll listener, the spacing decoration, the "rotated" marker and the
 * countdown timer. On a later bind the adapter reads that tag back to undo or replace its earlier
 * work. Each adapter only recognises its own kind of object in the tag, so a different value
 * stored there stops it from finding the earlier one. expand and collapse are public helpers that
 * slideUpDown also drives.
 */
package teldevik.com.tap.commons.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.GoogleMap;

import java.util.List;
import java.util.Locale;

import teldevik.com.tap.CartItemView;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.models.Background;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.commons.CardsPagerTransformerShift;
import teldevik.com.tap.commons.CustomTextWatcher;
import teldevik.com.tap.commons.DateSetListener;
import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnMapReadyCallback;
import teldevik.com.tap.commons.SearchListener;
import teldevik.com.tap.commons.Views.CustomDatePicker;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.CustomListPicker;
import teldevik.com.tap.commons.Views.CustomMapView;
import teldevik.com.tap.commons.Views.EqualSpaceItemDecoration;
import teldevik.com.tap.commons.Views.EqualSpaceItemDecorationGrid;
import teldevik.com.tap.commons.Views.SimpleDividerItemDecoration;
import teldevik.com.tap.commons.Views.step.HorizontalStepView;
import teldevik.com.tap.commons.Views.step.StateModel;
import teldevik.com.tap.commons.Views.step.StepViewItem;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;
import teldevik.com.tap.ordertracking.models.OrderMetaData;

public class BindAdapterMethods {

    /**
     * Looks up the child with id R.id.toolbar inside the bound view, so that view must contain a
     * Toolbar with that id, or setTitle is called on null.
     */
    @BindingAdapter("customToolbar")
    public static void setTitle(final View view, final String title) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
    }

    @BindingAdapter("alpha")
    public static void setAlpha(final View view, final float alpha) {
        view.setAlpha(alpha);
    }

    @BindingAdapter("isClickable")
    public static void isClickable(final View button, final boolean flag) {
        button.setClickable(flag);
    }

    @BindingAdapter("priceText")
    public static void setPriceText(CustomFontTextView view, String price) {
        view.setText(Utils.getPriceText(view.getContext(), price));
    }

    @BindingAdapter("colorText")
    public static void setTextColor(CustomFontTextView view, int color) {
        view.setTextColor(color);
    }

    @BindingAdapter("colorBackground")
    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    @BindingAdapter("colorCardBackground")
    public static void setCardBackgroundColor(BaseCardView cardView, int color) {
        cardView.setCardBackgroundColor(color);
    }

    /**
     * Both attributes are required here (requireAll defaults to true), so this runs only when the
     * layout sets the menu resource id and the listener together.
     */
    @BindingAdapter({"customToolbarMenu", "customToolbarMenuListener"})
    public static void setMenu(View view, int menu, Toolbar.OnMenuItemClickListener listener) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.inflateMenu(menu);
        toolbar.setOnMenuItemClickListener(listener);
    }

    @BindingAdapter("typeface")
    public static void setStyle(CustomFontTextView view, String style) {
        view.setTypeface(Utils.getTitleTypeFace(view.getContext(), style));
    }

    @BindingAdapter("buttonColor")
    public static void setBackgroundColorButton(CustomFontButton button, int color) {
        Utils.setButtonBackgroundWithColorResource(button, color);
    }

    @BindingAdapter("buttonTextColor")
    public static void setTextColorButton(CustomFontButton button, int color) {
        Utils.setButtonTextColor(button, color);
    }

    /**
     * A style of 0 means unselected; any other value, including negatives, selects the button.
     */
    @BindingAdapter("buttonStyle")
    public static void switchStyle(CustomFontButton view, int style) {
        if (style == 0) {
            view.setButtonUnSelected();
        } else {
            view.setButtonSelected();
        }
    }

    /**
     * With requireAll = false either attribute may be missing; a missing placeholder arrives as
     * null and falls back to default_placeholder. A null url loads nothing and leaves the current
     * image in place. DiskCacheStrategy.SOURCE keeps the downloaded source data on disk,
     * dontAnimate skips Glide's cross-fade, and fitCenter scales the image to fit inside the view.
     */
    @BindingAdapter(requireAll = false, value = {"imageUrl", "placeholder"})
    public static void setImageUrl(CustomImageView imageView, String url, Drawable drawable) {

        MyLogger.debug("loading image from url " + url);
        if (url != null) {

            Drawable drawableImg = drawable != null ? drawable : imageView.getResources().getDrawable(R.drawable.default_placeholder);

            Context context = imageView.getContext();
            Glide.with(context)
                    .load(url)
                    .placeholder(drawableImg)
                    .dontAnimate()
                    .fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }

    }

    @BindingAdapter("lineDivider")
    public static void setDivider(RecyclerView view, Drawable drawable) {
        view.addItemDecoration(new SimpleDividerItemDecoration(drawable));
    }

    @BindingAdapter("imageDrawable")
    public static void setDrawable(ImageView view, Drawable drawable) {

        view.setImageDrawable(drawable);
    }

    /**
     * Replaces the layout manager with a new vertical LinearLayoutManager on every bind, because
     * the scroll listener is built around that exact manager instance. The anonymous listener only
     * forwards each page request to the helper.
     */
    @BindingAdapter("scrollListener")
    public static void setScrollListener(RecyclerView recyclerView, final EndlessRecyclerOnScrollListener.EndlessRecylerviewHelper helper) {
        LinearLayoutManager llm = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(llm);
        EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener(llm) {
            @Override
            public void onLoadMore(int current_page) {
                helper.onLoadMore(current_page);
            }
        };
        // The previous listener is kept in the tag; removing it first means only one listener
        // fires onLoadMore after a rebind.
        if (recyclerView.getTag() != null && recyclerView.getTag() instanceof EndlessRecyclerOnScrollListener) {
            recyclerView.removeOnScrollListener((RecyclerView.OnScrollListener) recyclerView.getTag());
        }

        recyclerView.setTag(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
        // Hands the new listener back to the helper so it holds the instance that is actually
        // attached.
        helper.getScrollInstance(scrollListener);
    }

    /**
     * The boolean value plays no part in the result; the height comes only from the screen width.
     */
    @BindingAdapter("menuHeight")
    public static void adjustMenuHeight(View view, boolean adjust) {

        if (view != null) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displaymetrics);
            // Example: with a 1080px wide screen and Utils.dpToPx(16) giving 48, width is 1032 and
            // the height set below is 1032 × 0.75 = 774px (intValue truncates any fraction).
            int width = (displaymetrics.widthPixels) - Utils.dpToPx(16.0F);
            Float f = width * 0.75F;

            Utils.setHeightPx(view, f.intValue());

        }

    }

    /**
     * Missing attributes arrive as their defaults: 0 for the int amount and null for each Integer
     * margin, and the nulls are passed on to the decoration as they are.
     */
    @BindingAdapter(requireAll = false, value = {"marginDivider", "topMargin", "leftMargin", "bottomMargin", "rightMargin"})
    public static void marginDivider(RecyclerView view, int amount, Integer top, Integer left, Integer bottom, Integer right) {

        // The decoration added by the previous bind is kept in the tag and removed first, so
        // spacing does not stack up each time the bound value changes.
        if (view != null && view.getTag() != null && view.getTag() instanceof EqualSpaceItemDecoration) {
            EqualSpaceItemDecoration decoration = (EqualSpaceItemDecoration) view.getTag();
            view.removeItemDecoration(decoration);
        }

        if (view != null) {
            MyLogger.debug("here " + left + " " + right);
            EqualSpaceItemDecoration equalSpaceItemDecoration = new EqualSpaceItemDecoration(view.getContext(), amount,top,left,bottom,right);
            view.setTag(equalSpaceItemDecoration);
            view.addItemDecoration(equalSpaceItemDecoration);
        }

    }

    @BindingAdapter(requireAll = false, value = {"marginDividerGrid", "topMargin", "leftMargin", "bottomMargin", "rightMargin"})
    public static void marginDividerGrid(RecyclerView view, int amount, Integer top, Integer left, Integer bottom, Integer right) {
        // Always builds the grid decoration with the fixed values 2 and true; only amount comes
        // from the layout.
        view.addItemDecoration(new EqualSpaceItemDecorationGrid(2,amount,true));
    }

    /**
     * The value is read as dp and converted to pixels with the display density, e.g. 8 on a
     * density of 2.0 gives 16px. The view's layout params must be MarginLayoutParams or the cast
     * fails; the other three margins are kept.
     */
    @BindingAdapter("marginBottomPx")
    public static void setMarginBottom(View view, Float bottomMargin) {
        Float bottomMarginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMargin, view.getResources().getDisplayMetrics());

        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, bottomMarginPx.intValue());
        view.setLayoutParams(p);
    }

    /**
     * Both attributes are required. The small value is used when Utils.getScreenSize reports under
     * 4.5, otherwise the large one; e.g. large 24, small 12 and a reported size of 4.0 give 12dp,
     * which is 36px at density 3.0.
     */
    @BindingAdapter(requireAll = true, value = {"marginTopLargePx", "marginTopSmallPx"})
    public static void setMarginTopScreen(View view, Integer topMarginLarge, Integer topMarginSmall) {

        if (view == null || topMarginLarge == null || topMarginSmall == null)
            return;

        Float topMargin = topMarginLarge.floatValue();
        if (Utils.getScreenSize(view.getContext()) < 4.5) {
            topMargin = topMarginSmall.floatValue();
        }

        Float topMarginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMargin, view.getResources().getDisplayMetrics());

        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        p.setMargins(p.leftMargin, topMarginPx.intValue(), p.rightMargin, p.bottomMargin);
        view.setLayoutParams(p);
    }

    @BindingAdapter("changeListener")
    public static void setOnTextChangeListener(AppCompatEditText editText, SearchListener listener) {
        // The watcher is not stored here, so whatever it attaches to the edit text has to happen
        // in its constructor.
        new CustomTextWatcher(editText, listener);
    }

    @BindingAdapter("slideUpOnChange")
    public static void animateUp(View view, boolean isVisible) {

        if (isVisible) {

            // Moves the view up by half its height using integer division, e.g. a height of 101
            // gives -50. Before the first layout getHeight is 0, so the view does not move.
            view.animate().translationY(view.getHeight() * -1 / 2);
        } else {
            view.animate().translationY(0);
        }
    }

    @BindingAdapter("fadeInVisible")
    public static void setFadeVisible(View view, boolean visible) {
        // Cancelling first stops a fade still in progress from a previous bind from overriding the
        // new state.
        view.animate().cancel();
        if (visible) {
            // Alpha is reset to 0 only when the view was hidden, so a view that is already visible
            // is not flashed to transparent before fading up. Hiding below is immediate, with no
            // fade out.
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                view.setAlpha(0f);
            }
            view.animate().alpha(1f);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Both attributes are required. Matching ignores case by lowercasing both strings with
     * Locale.US, and only the first occurrence is styled. Example: filter "piz" on "Pizza Hut"
     * gives startPos 0 and endPos 3, so "Piz" is shown bold in primaryTextColor. An empty filter
     * matches at 0 and produces a zero-length span.
     */
    @BindingAdapter({"highlightText", "setText"})
    public static void highlightText(CustomFontTextView textView, String filter, String itemValue) {

        if (itemValue == null || filter == null)
            return;

        int startPos = itemValue.toLowerCase(Locale.US).indexOf(filter.toLowerCase(Locale.US));
        int endPos = startPos + filter.length();

        if (startPos != -1) {
            // here, we can safely assume after processing non-null strings that itemValue.length >= filter.length
            Spannable spannable = new SpannableString(itemValue);
            // A single empty state set matches every view state, so the color applies whether or
            // not the text is pressed, focused or enabled.
            ColorStateList blueColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{textView.getContext().getResources().getColor(R.color.primaryTextColor)});
            // No font family, bold style, size -1 (leave the text size as it is), the highlight
            // color and no link color.
            TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, blueColor, null);
            spannable.setSpan(highlightSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        } else {
            // no match case
            textView.setText(itemValue);

        }
    }


    /**
     * Hiding uses GONE, so the view gives up its layout space; the "invisible" adapter below keeps
     * the space instead.
     */
    @BindingAdapter("visibility")
    public static void showHide(View view, boolean show) {
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else
            view.setVisibility(View.GONE);
    }

    /**
     * A null or empty string hides the view with GONE; any other text shows it.
     */
    @BindingAdapter("emptyTextVisiblity")
    public static void showHide(View view, String name) {
        if (name != null && !name.isEmpty()) {
            view.setVisibility(View.VISIBLE);
        } else
            view.setVisibility(View.GONE);
    }

    /**
     * Same test as emptyTextVisiblity, but the hidden view keeps its layout space (INVISIBLE).
     */
    @BindingAdapter("emptyTextInvisible")
    public static void showInvisible(View view, String name) {
        if (name != null && !name.isEmpty()) {
            view.setVisibility(View.VISIBLE);
        } else
            view.setVisibility(View.INVISIBLE);
    }

    /**
     * The key chooses the style. "color" uses only the first value in the list. "gradient" builds
     * a top-to-bottom gradient from every listed color in order, e.g. ["#FF0000", "#0000FF"] runs
     * from red at the top to blue at the bottom. "image" sets a transparent background. A key
     * matching none of these leaves the background untouched.
     */
    @BindingAdapter("cardBackground")
    public static void cardBackground(View view, Background background) {
        try {
            if (background != null && background.getKey().contentEquals("color")) {
                if (background.getValue() != null && !background.getValue().isEmpty())
                    view.setBackgroundColor(Color.parseColor(background.getValue().get(0)));
            } else if (background.getKey().contentEquals("gradient")) {
                if (background.getValue() != null && !background.getValue().isEmpty()) {
                    int[] colors = new int[background.getValue().size()];
                    int i = 0;
                    for (String c : background.getValue()) {
                        colors[i] = Color.parseColor(c);
                        i++;
                    }
                    GradientDrawable gd = new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM, colors);
                    view.setBackgroundDrawable(gd);
                }

            } else if (background.getKey().contentEquals("image")) {
                //TODO image
                if (background.getValue() != null && !background.getValue().isEmpty())
                    view.setBackgroundColor(Utils.getColor(android.R.color.transparent, view.getContext()));
            }
        } catch (Exception e) {
            // Reached by any exception in the branches above, such as Color.parseColor rejecting a
            // string, or a null background reaching getKey in the later checks; the view then gets
            // card_bg_color.
            view.setBackgroundColor(Utils.getColor(R.color.card_bg_color, view.getContext()));
        }

    }


    @BindingAdapter("invisible")
    public static void setInvisible(View view, boolean show) {
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else
            view.setVisibility(View.INVISIBLE);
    }

    @BindingAdapter("htmlText")
    public static void htmlText(CustomFontTextView textView, String text) {
        if (text != null && textView != null) {
            // Html.fromHtml turns the markup into styled spans; a null text leaves the previous
            // text in place.
            textView.setText(Html.fromHtml(text));
        }
    }

    @BindingAdapter("text")
    public static void setText(CustomFontTextView textView, String text) {
        // Null or empty text hides the view and leaves its old text as it was; any other text
        // shows the view.
        if (text != null && text.length() > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("mapReadyListener")
    public static void mapReadyListener(CustomMapView mapView, OnMapReadyCallback listener) {
        // The listener's data is stored in the map view's tag before the map is requested, so it
        // is already there when the ready callback runs.
        mapView.setTag(listener.getData());
        // Initialise the MapView
        mapView.onCreate(null);
        mapView.onResume();
        // Set the map ready callback to receive the GoogleMap object
        mapView.getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // The map is kept on the view before the listener runs, so the listener can read
                // it back from the view it receives.
                mapView.setGoogleMap(googleMap);
                listener.onMapReady(googleMap, mapView);
            }
        });
    }

    @BindingAdapter("slideUpDown")
    public static void toggleSlideUpDown(View view, boolean show) {

        // Animates only when the visibility actually has to change, so rebinding with the same
        // value does not replay the animation.
        if (show) {
            if (view.getVisibility() != View.VISIBLE) {
                expand(view);
            }
        } else {

            if (view.getVisibility() != View.GONE) {
                collapse(view);
            }
        }
    }

    public static void expand(final View v) {
        expand(v, 300);

    }

    public static void expand(final View v, int duration) {
        // Measures the view first to learn the full height it will grow to, then sets its height
        // to 1px and its alpha to 0 before making it visible.
        v.measure(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setAlpha(0f);
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Each frame sets height and alpha in step with the interpolated time, e.g. a
                // target of 200px at 0.5 gives 100px at alpha 0.5. On the last frame the height
                // goes back to WRAP_CONTENT, so the view can resize freely afterwards.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? RecyclerView.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
                float alpha = 1f;
                if (interpolatedTime != 1) {
                    alpha = 1f * interpolatedTime;
                }
                v.setAlpha(alpha);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setDuration(duration);
        v.startAnimation(a);

    }

    public static void collapse(final View v) {
        collapse(v, 300);
    }

    /**
     * Starts from the height measured at the last layout and shrinks it each frame, e.g. 200px at
     * 0.25 gives 200 - 50 = 150. On the last frame the view is set to GONE instead of being given
     * height 0, so the height param keeps its last value; expand sets its own height, so it does
     * not rely on that value.
     */
    public static void collapse(final View v, int duration) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setDuration(duration);
        v.startAnimation(a);
    }


    @BindingAdapter("datePicker")
    public static void showDatePicker(CustomFontButton view, DateSetListener listener) {
        // As with the text watcher, the picker object is not kept; anything it attaches must be
        // done in its constructor.
        new CustomDatePicker(view, listener);
    }

    @BindingAdapter({"bindClickListener", "bindClick"})
    public static void bindClickListener(View view, ListViewModel.OnItemClickListener listener, ListViewModel.BindItemClickListener bindItemClickListener) {
        // Both attributes are required; the view itself is not used, and the adapter only passes
        // the item click listener on to the binder.
        bindItemClickListener.bindListener(listener);
    }

    @BindingAdapter("selectList")
    public static void showListPicker(CustomFontButton view, CustomListPicker.CustomListPickerHandler handler) {
        new CustomListPicker(view, view.getContext(), handler);
    }

    /**
     * With flag true the rotation is reset to 0, the tag is marked "rotated" and the view turns by
     * degree over 300ms. With flag false the turn is reversed only if that marker is present, and
     * the marker is then cleared, so repeated false values do not keep turning it. Example: degree
     * 180 turns 0 to 180, then back to 0.
     */
    @BindingAdapter({"rotateView", "rotateBy"})
    public static void rotate(CustomImageView view, Boolean flag, Integer degree) {
        if (flag) {
            view.setRotation(0);
            if (view.getTag() == null)
                view.setTag("rotated");
            view.animate().rotationBy(degree).setDuration(300);
        } else {

            if (view.getTag() != null && view.getTag().toString().contentEquals("rotated")) {
                view.animate().rotationBy(-degree).setDuration(300);
                view.setTag(null);
            }

        }
    }

    /**
     * Finds the ViewStub with the helper's id and inflates it right away. The inflate listener
     * binds the inflated layout and gives the binding to the helper.
     */
    @BindingAdapter("bindViewStub")
    public static void bindStubBinding(View view, BindingHelper helper) {

        if (helper != null) {
            ViewStub stub = (ViewStub) view.findViewById(helper.getId());
            if (stub != null) {
                // The listener has to be set before inflate(), since inflate() fires it
                // synchronously.
                stub.setOnInflateListener(new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(ViewStub viewStub, View view) {
                        ViewDataBinding binding = DataBindingUtil.bind(view);
                        helper.bindData(binding);
                    }
                });
                // Inflating takes the stub out of the hierarchy, so on a later bind findViewById
                // returns null and the layout is not inflated a second time.
                stub.inflate();
            }
        }
    }

    @BindingAdapter("pageMargin")
    public static void setViewPagerPageMargin(ViewPager pager, int pageMargin){

        if(pager!=null){
            // The bound value passes through Utils.dpToPx before it reaches the pager.
            pager.setPageMargin(Utils.dpToPx(pageMargin));
        }

    }

    @BindingAdapter("viewPager3dTransform")
    public static void transformViewPager(ViewPager pager, int pageMargin){

        if(pager!=null){

            // The margin is scaled by display density, and the extra width term is fixed at 0, so
            // the padding equals the scaled margin. Example: margin 20 at density 3.0 gives 60px;
            // on a 1080px screen the ratio is 60 / (1080 - 120) = 0.0625.
            float dpi = pager.getResources().getDisplayMetrics().density;
            int fakeMargin = (int) ((pageMargin) * dpi);
            int toFitPageWidth = (int) (0 * dpi);
            int vpPadding = fakeMargin + toFitPageWidth;

            Point outSize = new Point();
            WindowManager windowManager = (WindowManager) pager.getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getSize(outSize);
            int screenWidth = outSize.x;
            float correctPageWidth = (float) (vpPadding) / (screenWidth - vpPadding * 2);
            pager.setPageTransformer(false, new CardsPagerTransformerShift(5, 15, 0.8f, correctPageWidth));
        }

    }

    @BindingAdapter("cardRadius")
    public static void setCardViewRadius(CardView cardview, float radius){

        // A radius of 0 or below leaves the card's current radius; any exception from setting it
        // is only printed.
        if(radius>0){

            try {
                cardview.setRadius(Utils.dpToPx(radius));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @BindingAdapter("CartRecylerView")
    public static void setRecylerView(ViewGroup viewGroup, ObservableArrayList<CartViewModel> entries){
        // Rebuilds every child from scratch on each change; a null list leaves the group empty.
        viewGroup.removeAllViews();

        if (entries != null) {
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Loop through them and add
            for (int i = 0; i < entries.size(); i++) {
                CartViewModel entry = entries.get(i);
                CartItemView binding =
                        DataBindingUtil.inflate(inflater, R.layout.cart_item, viewGroup, true);
                binding.setAddItemModel(entry.addItemViewModel);
                binding.setCartItemModel(entry);
                // Applies the row's bound values now rather than on the next frame, so all rows
                // are filled before layout.
                binding.executePendingBindings();
            }
        }
    }

    @BindingAdapter("entries")
    public static void setEntries(HorizontalStepView viewGroup, List<StepViewItem> entries) {
        // An empty list leaves the view's current states unchanged; otherwise each item becomes
        // one StateModel, in list order.
        if (entries.size() == 0) {
        } else {
            StateModel[] states = new StateModel[entries.size()];
            int i = 0;
            for (StepViewItem entry : entries) {
                states[i] = new StateModel(entry.isEnabled(), entry.getText(), entry.isSelected(), entry.isNegative());
                i++;
            }
            viewGroup.setStates(states);
        }
    }

    @BindingAdapter("updateOrderTime")
    public static void updateDeliveryPickupTime(CustomFontTextView textView, OrderMetaData metaData) {

        // A view carries at most one running timer in its tag; cancelling the previous one
        // before anything else keeps rebinds from leaving several timers writing to the same
        // text view.
        if (textView != null && textView.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) textView.getTag()).cancel();
        }

        // Preorders and null data get no timer. The remaining seconds are computed once to set the
        // timer's length, e.g. 90 seconds gives a 90000ms timer ticking each second; if the value
        // is 0 or negative, CountDownTimer.start calls onFinish at once.
        if (textView != null && metaData != null && !metaData.getIsPreorder()) {
            long creationTime = Utils.getCreationTime(metaData.getOrderStates(), metaData.getClientCreationTime(), metaData.getCurrentState());
            int timeRemaining = Utils.getDeliveryPickupTimeLeft(metaData.getCurrentState(), textView.getContext(), metaData.getOrderTypeId(), metaData.getDeliveryTime(), metaData.getPreparationTime(), creationTime);

            CountDownTimer timer = new CountDownTimer(timeRemaining * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // A finishing Activity cancels the timer so it stops writing to a view being
                    // torn down. Each tick works out the remaining time again from the metadata
                    // instead of using millisUntilFinished, so the text follows changes in the
                    // order's current state.
                    if (textView.getContext() instanceof Activity) {
                        if (((Activity) textView.getContext()).isFinishing()) {
                            cancel();
                        } else {

                            long creationTime = Utils.getCreationTime(metaData.getOrderStates(), metaData.getClientCreationTime(), metaData.getCurrentState());
                            int timeRemaining = Utils.getDeliveryPickupTimeLeft(metaData.getCurrentState(), textView.getContext(), metaData.getOrderTypeId(), metaData.getDeliveryTime(), metaData.getPreparationTime(), creationTime);

                            textView.setText(Utils.secondsToMinutesString(timeRemaining));

                        }


                    } else {
                        // A context that is not an Activity cannot be checked for finishing, so
                        // the update is wrapped and any failure is only printed.
                        try {

                            long creationTime = Utils.getCreationTime(metaData.getOrderStates(), metaData.getClientCreationTime(), metaData.getCurrentState());
                            int timeRemaining = Utils.getDeliveryPickupTimeLeft(metaData.getCurrentState(), textView.getContext(), metaData.getOrderTypeId(), metaData.getDeliveryTime(), metaData.getPreparationTime(), creationTime);

                            textView.setText(Utils.secondsToMinutesString(timeRemaining));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFinish() {
                    // On finish the text shows the string for 0 seconds, unless the Activity is
                    // finishing, in which case nothing is written.
                    try {
                        if (textView.getContext() instanceof Activity) {
                            if (((Activity) textView.getContext()).isFinishing()) {
                                cancel();
                            } else {

                                textView.setText(Utils.secondsToMinutesString(0));
                            }


                        } else {

                            textView.setText(Utils.secondsToMinutesString(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
            // Kept in the tag so the next bind on this view can find and cancel this timer.
            textView.setTag(timer);
        }

    }


    public static void revealShow(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void revealHide(View view) {
        view.setVisibility(View.GONE);
    }

    @BindingAdapter("tintImage")
    public static void setTintColor(ImageView imageView, int color) {
        if (imageView != null) {
            // SRC_ATOP paints the color only over the image's drawn pixels, keeping its
            // transparent areas clear.
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * image and color are resource ids. DrawableCompat.wrap gives a drawable whose tint also
     * applies on older platform versions, so callers must use the returned drawable, not the
     * original.
     */
    public static Drawable getTintDrawable(Context context, int image, int color) {
        Drawable originalDrawable = context.getResources().getDrawable(image);
        Drawable wrappedDrawable = DrawableCompat.wrap(originalDrawable);
        DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(color));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_ATOP);
        return wrappedDrawable;
    }

    @BindingAdapter("frozenRecylerView")
    public static void frozenRecylerView(RecyclerView recyclerView, boolean flag){
        if(recyclerView!=null) {
            // Freezing stops the list from laying out and scrolling, and the view is also made
            // non-clickable; the value passed in for flag does not affect this.
            recyclerView.setLayoutFrozen(true);
            recyclerView.setClickable(false);

            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        }

    }

    @BindingAdapter("rating")
    public static void setRating(RatingBar rating, int s){
        // The int value is widened to a float; how many stars it fills depends on the RatingBar's
        // own step and star settings.
        rating.setRating(s);

    }

}
