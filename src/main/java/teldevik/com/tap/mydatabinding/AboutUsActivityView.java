/*
 * Binds an image URL and an included content_about_us layout to the about-us activity layout.
 * setImageUrl stores the URL and sets a dirty bit. executeBindings then loads the image into
 * image, passes a visibility flag for the frame around it to BindAdapterMethods.showHide, and runs
 * the included AboutUsContentView binding. invalidateAll and hasPendingBindings also cover that
 * included binding, so refreshing or polling this binding takes it into account.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.CustomToolbar;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class AboutUsActivityView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots; the root at index 0 includes content_about_us, whose binding takes
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"content_about_us"},
                new int[]{3},
                new int[]{R.layout.content_about_us});
        // Views that have ids but no binding expressions take slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.image_container, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public final CollapsingToolbarLayout collapsingToolbar;
    public final AboutUsContentView contentLayout;
    public final CustomImageView image;
    public final ImageView imageContainer;
    public final CustomToolbar toolbar;
    /**
     * Bits: 0x1 included layout changed, 0x2 image URL set, 0x4 full refresh; executeBindings adds
     * 0x8 and 0x10 locally for the null and non-null URL branches.
     */
    private long mDirtyFlags = -1L;
    private String mImageUrl;

    private final CoordinatorLayout mboundView0;
    private final FrameLayout mboundView1;

    public AboutUsActivityView(DataBindingComponent bindingComponent, View root) {
        // One observed local field: slot 0, the included content layout.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[4];
        this.contentLayout = (AboutUsContentView) bindings[3];
        // Ties the included binding to this one so that its changes reach onFieldChange slot 0.
        setContainedBinding(this.contentLayout);
        this.image = (CustomImageView) bindings[2];
        this.image.setTag(null);
        this.imageContainer = (ImageView) bindings[5];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (CustomToolbar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static AboutUsActivityView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsActivityView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AboutUsActivityView) DataBindingUtil.<AboutUsActivityView>inflate(inflater, R.layout.activity_about_us, root, attachToRoot, bindingComponent);
    }

    public static AboutUsActivityView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsActivityView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_about_us, null, false), bindingComponent);
    }

    public static AboutUsActivityView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsActivityView bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsActivityView(bindingComponent, view);
    }

    // Invalidates flag by turning on the bit that is used to trigger the binding executions
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is in mask 0x6, so the image and its visibility are rebound; the included binding
            // is invalidated as well.
            mDirtyFlags = 4;
        }
        contentLayout.invalidateAll();
        requestRebind();
    }

    // Reports whether this binding or the included content layout still has pending changes
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // called by the library when a variable is set. Returns true if the variable was matched, otherwise false
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 89 is accepted; any other id returns false.
        if (89 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            // 0x2 is in mask 0x6, which drives both the image load and the visibility.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContentLayout((AboutUsContentView) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentLayout(AboutUsContentView ContentLayout, int fieldId) {
        // Only field id 0 from the included layout sets bit 0x1; that bit lies outside 0x6, so it
        // changes no view here and only leads to a pass that runs
        // executeBindingsOn(contentLayout).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String imageUrl = null;
        boolean ImageUrlIsEmptyInt = false;
        boolean imageUrl1 = false;
        boolean ImageUrlNotNullVisibilityVisibleViewGONE1 = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean imageUrlJavaLangStringNull = false;


        // The URL is read on every pass, whichever bits are set.
        imageUrl = mImageUrl;

        imageUrlJavaLangStringNull = (imageUrl) != null;
        // On a URL change or full refresh, picks 0x10 for a non-null URL or 0x8 for null, so the
        // emptiness check below runs only in the non-null case.
        if ((dirtyFlags & 0x6L) != 0) {
            if (imageUrlJavaLangStringNull) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }


        if ((dirtyFlags & 0x10L) != 0) {

            if (imageUrl != null) {
                // read ImageUrl.isEmpty()
                ImageUrlIsEmptyInt = imageUrl.isEmpty();
            }
            // read !ImageUrl.isEmpty()
            imageUrl1 = !ImageUrlIsEmptyInt;
        }

        // True only for a non-null, non-empty URL. Example: "" sets 0x10, isEmpty gives true and
        // imageUrl1 is false, so the result is false; null sets 0x8 and imageUrl1 stays false;
        // "a.png" gives true.
        ImageUrlNotNullVisibilityVisibleViewGONE1 = ((imageUrlJavaLangStringNull)) ? (imageUrl1) : false;
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes a null placeholder drawable; this runs only on flag 0x2 or 0x4.
            BindAdapterMethods.setImageUrl(this.image, imageUrl, (Drawable) null);
            BindAdapterMethods.showHide(this.mboundView1, ImageUrlNotNullVisibilityVisibleViewGONE1);
        }
        // Runs the included layout's pending bindings on every pass, including passes triggered by
        // bit 0x1 alone.
        executeBindingsOn(contentLayout);
    }
}
