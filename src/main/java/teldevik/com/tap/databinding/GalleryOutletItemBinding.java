/*
 * Binds a gallery-outlet card to a GalleryOutletViewModel and an item-click listener, showing the
 * outlet's thumbnail image, name and description. Setters store their input, set a bit in
 * mDirtyFlags (0x1 model, 0x2 listener, 0x4 full refresh) and ask for a rebind. executeBindings
 * takes and clears the bits and, when the model or a full refresh is pending, writes all three
 * views together. The card's click callback is attached only on a full refresh and forwards clicks
 * to the model along with the current listener. The static inflate and bind methods build
 * instances from the gallery_outlet_item layout.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.gallery.models.Gallery;
import teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel;

public class GalleryOutletItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CustomFontTextView description;
    /**
     * The image, name and description views are public so holders can reach them directly; the
     * card root stays private.
     */
    public final CustomImageView image;
    private final BaseCardView mboundView0;
    public final CustomFontTextView name;
    // variables
    private GalleryOutletViewModel mGalleryOutletViewModel;
    private ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true from creation; the constructor's
     * invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback73;

    public GalleryOutletItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Bound views by index: 0 is the card root, 1 the image, 2 the name and 3 the description;
        // the 1 passed to super is the count of observed objects, only the model.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.description = (CustomFontTextView) bindings[3];
        this.description.setTag(null);
        this.image = (CustomImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (CustomFontTextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new OnClickListener(this, 1);
        // Marks a full refresh so the first executeBindings fills all three views and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than OR-ing it in, because the 0x5 and 0x4 tests in
            // executeBindings already redo everything the other bits would.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from a setter not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 80: galleryOutletViewModel, 91: itemClickListener
        if (80 == variableId) {
            setGalleryOutletViewModel((GalleryOutletViewModel) variable);
        } else if (91 == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        } else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setGalleryOutletViewModel(GalleryOutletViewModel GalleryOutletViewModel) {
        // Observes the new model as local field 0, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, GalleryOutletViewModel);
        this.mGalleryOutletViewModel = GalleryOutletViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        // Setter calls made before the next bind only OR bits together and are applied in one
        // pass.
        super.requestRebind();
    }

    public GalleryOutletViewModel getGalleryOutletViewModel() {
        return mGalleryOutletViewModel;
    }

    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        // The listener is not observed and 0x2 alone matches neither mask in executeBindings, so
        // no view is rewritten; the click callback reads this field when the card is clicked.
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0, the model, is the only observed object; any other id reports no
                // change.
                return onChangeGalleryOutletViewModel((GalleryOutletViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGalleryOutletViewModel(GalleryOutletViewModel GalleryOutletViewModel, int fieldId) {
        // Only field id 0 marks the model dirty and returns true; other property ids leave the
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
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Gallery galleryOutletViewModelData = null;
        String galleryOutletViewModelName = null;
        String galleryOutletViewModelDescription = null;
        GalleryOutletViewModel galleryOutletViewModel = mGalleryOutletViewModel;
        String galleryOutletViewModelDataGalleryThumbnailImageUrl = null;
        ListViewModel.OnItemClickListener mItemClickListener = this.mItemClickListener;
        // For example, flags 0x2 give 0x2 & 0x5 == 0, so none of the three views is rewritten,
        // while 0x1 or 0x4 rewrites them all.
        boolean galleryOutletViewModelJavaLangObjectNull = (galleryOutletViewModel) != (null);
        if ((dirtyFlags & 0x5L) != 0) {
            // name, data and description are read only for a non-null model, so a null model sets
            // both texts to null and passes a null image URL.
            if (galleryOutletViewModelJavaLangObjectNull) {
                // read galleryOutletViewModel.name()
                galleryOutletViewModelName = galleryOutletViewModel.name();
                // read galleryOutletViewModel.data
                galleryOutletViewModelData = galleryOutletViewModel.getData();
                // read galleryOutletViewModel.description()
                galleryOutletViewModelDescription = galleryOutletViewModel.description();
            }
            if (galleryOutletViewModelJavaLangObjectNull) {
                // Null data leaves the thumbnail URL null even when the model exists, while name
                // and description are still shown.
                if (galleryOutletViewModelData != null) {
                    // read galleryOutletViewModel.data.galleryThumbnailImageUrl
                    galleryOutletViewModelDataGalleryThumbnailImageUrl = galleryOutletViewModelData.getGalleryThumbnailImageUrl();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback object never changes and reads the fields at click time, so it is
            // attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback73);

        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three views are written whenever 0x1 or 0x4 is set, even if only one model
            // property changed.
            TextViewBindingAdapter.setText(this.description, galleryOutletViewModelDescription);
            BindAdapterMethods.setImageUrl(this.image, galleryOutletViewModelDataGalleryThumbnailImageUrl, (Drawable) null);
            TextViewBindingAdapter.setText(this.name, galleryOutletViewModelName);

        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because this layout has one callback; a click with no model does
        // nothing, while a null listener is still passed to onClick.
        GalleryOutletViewModel galleryOutletViewModel = mGalleryOutletViewModel;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        boolean galleryOutletViewModelJavaLangObjectNull = (galleryOutletViewModel) != (null);
        if (galleryOutletViewModelJavaLangObjectNull) {
            galleryOutletViewModel.onClick(callbackArg_0, itemClickListener);
        }
    }

    public static GalleryOutletItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryOutletItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component, attaching to root only when
        // attachToRoot is true.
        return (GalleryOutletItemBinding) DataBindingUtil.inflate(inflater, R.layout.gallery_outlet_item, root,
                attachToRoot, bindingComponent);
    }

    public static GalleryOutletItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryOutletItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.gallery_outlet_item, null, false), bindingComponent);
    }

    public static GalleryOutletItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryOutletItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/gallery_outlet_item_0; any other tag, or none, throws
        // with the tag that was found.
        if (!"layout/gallery_outlet_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryOutletItemBinding(bindingComponent, view);
    }
}
