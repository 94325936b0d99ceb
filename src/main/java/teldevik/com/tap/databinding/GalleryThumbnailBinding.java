/*
 * Binds a square event-gallery thumbnail to an EventGalleryPresenter, which supplies the image
 * URL, and an EventsGalleryHandler, which receives clicks. Setters store their input, set a bit in
 * mDirtyFlags (0x1 model, 0x2 handler, 0x4 full refresh) and ask for a rebind. executeBindings
 * takes and clears the bits, loads the image with the event placeholder drawable when the model or
 * a full refresh is pending, and attaches the click callback only on a full refresh. Clicks go to
 * the handler, read at click time, with the clicked view's tag cast to Integer; the static inflate
 * and bind methods build instances from the gallery_thumbnail layout.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Model;
import teldevik.com.tap.commons.SquareLayout;
import teldevik.com.tap.events.handlers.EventsGalleryHandler;
import teldevik.com.tap.events.presenter.EventGalleryPresenter;

public class GalleryThumbnailBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final SquareLayout mboundView0;
    public final ImageView thumbnail;
    // variables
    private EventsGalleryHandler mGalleryHanlder;
    private EventGalleryPresenter mGalleryModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true from creation; the constructor's
     * invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public GalleryThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Bound views by index: 0 is the square root layout, 1 the thumbnail image; the 1 passed
        // to super is the count of observed objects, only the presenter.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (SquareLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail = (ImageView) bindings[1];
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Marks a full refresh so the first executeBindings loads the image and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than OR-ing it in, since the 0x5 and 0x4 tests in executeBindings
            // already redo what the other bits would.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 79: galleryModel, 77: galleryHanlder
        if (79 == variableId) {
            setGalleryModel((EventGalleryPresenter) variable);
        } else if (77 == variableId) {
            setGalleryHanlder((EventsGalleryHandler) variable);
        } else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setGalleryModel(EventGalleryPresenter GalleryModel) {
        // Observes the new presenter as local field 0, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, GalleryModel);
        this.mGalleryModel = GalleryModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    public EventGalleryPresenter getGalleryModel() {
        return mGalleryModel;
    }

    public void setGalleryHanlder(EventsGalleryHandler GalleryHanlder) {
        // The handler is not observed and 0x2 alone matches neither mask in executeBindings, so
        // setting it rewrites no view; the click callback picks it up when clicked.
        this.mGalleryHanlder = GalleryHanlder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public EventsGalleryHandler getGalleryHanlder() {
        return mGalleryHanlder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0, the presenter, is the only observed object; any other id reports
                // no change.
                return onChangeGalleryModel((EventGalleryPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGalleryModel(EventGalleryPresenter GalleryModel, int fieldId) {
        // Only field id 0 marks the presenter dirty and returns true; other property ids leave the
        // flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a setter that runs during this pass
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String galleryModelGetImageUrl = null;
        EventGalleryPresenter galleryModel = mGalleryModel;
        EventsGalleryHandler mGalleryHanlder = this.mGalleryHanlder;
        boolean galleryModelJavaLangObjectNull = (galleryModel) != (null);
        // For example, flags 0x2 give 0x2 & 0x5 == 0, so the image is not reloaded; 0x1 or 0x4
        // reload it.
        if ((dirtyFlags & 0x5L) != 0) {
            if (galleryModelJavaLangObjectNull) {
                // read GalleryModel.imageUrl
                galleryModelGetImageUrl = galleryModel.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback object never changes and reads the handler at click time, so it is
            // attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback3);

        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The placeholder is fetched from the thumbnail's resources on each model or
            // full-refresh pass and passed with the URL, which is null when there is no presenter.
            Model.setImageUrl(this.thumbnail, galleryModelGetImageUrl, getDrawableFromResource(this.thumbnail, R.drawable.event_placeholder));

        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Unlike the other gallery cards, this click goes to the handler rather than to the model,
        // and the model is not consulted.
        EventsGalleryHandler galleryHanlder = mGalleryHanlder;
        boolean galleryHanlderJavaLangObjectNull = (galleryHanlder) != (null);
        boolean ViewJavaLangObjectNull = (callbackArg_0) != (null);
        // A missing handler or view makes the click a no-op; a tag set to something other than an
        // Integer makes the cast throw ClassCastException.
        if (galleryHanlderJavaLangObjectNull && ViewJavaLangObjectNull) {
            galleryHanlder.taskClicked((Integer) callbackArg_0.getTag());
        }
    }

    public static GalleryThumbnailBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryThumbnailBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GalleryThumbnailBinding) DataBindingUtil.inflate(inflater, R.layout.gallery_thumbnail, root,
                attachToRoot, bindingComponent);
    }

    public static GalleryThumbnailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryThumbnailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.gallery_thumbnail, null, false), bindingComponent);
    }

    public static GalleryThumbnailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryThumbnailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/gallery_thumbnail_0; any other tag, or none, throws
        // with the tag that was found.
        if (!"layout/gallery_thumbnail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryThumbnailBinding(bindingComponent, view);
    }
}
