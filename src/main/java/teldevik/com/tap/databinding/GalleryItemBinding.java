/*
 * Binds one gallery card layout to a GalleryViewModel and an item-click listener. Setters store
 * their input, set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, then loads the model's image URL into the image view and, on a full refresh,
 * attaches the card's click callback. Bit 0x1 marks the model, 0x2 the listener and 0x4 a full
 * refresh. Card clicks come back through _internalCallbackOnClick, which passes the current
 * listener to the model, and the static inflate and bind methods build instances from the
 * gallery_item layout.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.gallery.models.GalleryImage;
import teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel;

public class GalleryItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final BaseCardView mboundView0;
    private final CustomImageView mboundView1;
    // variables
    private GalleryViewModel mGalleryItemModel;
    private ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true from creation; the constructor's
     * invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback85;

    public GalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Looks up the layout's two bound views by index, 0 being the card root and 1 the image;
        // the 1 passed to super is the number of observed objects, here only the model.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new OnClickListener(this, 1);
        // Marks a full refresh so the first executeBindings applies both the image and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 instead of OR-ing it in: executeBindings tests 0x5 and 0x4, so this
            // single bit already reloads the image and reattaches the click listener, which covers
            // any bits it overwrites.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one left by a setter whose change has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 78: galleryItemModel, 91: itemClickListener
        if (78 == variableId) {
            setGalleryItemModel((GalleryViewModel) variable);
        } else if (91 == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        } else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setGalleryItemModel(GalleryViewModel GalleryItemModel) {
        // Observes the new model as local field 0, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, GalleryItemModel);
        this.mGalleryItemModel = GalleryItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        // Several setter calls before the next bind only OR bits together, so they are applied in
        // one executeBindings pass.
        super.requestRebind();
    }

    public GalleryViewModel getGalleryItemModel() {
        return mGalleryItemModel;
    }

    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        // The listener is not observed, and 0x2 on its own matches neither mask in
        // executeBindings, so changing it touches no view; the click callback reads this field at
        // click time instead.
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
                // Local field 0 is the only observed object; any other id is ignored and reports
                // no change.
                return onChangeGalleryItemModel((GalleryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGalleryItemModel(GalleryViewModel GalleryItemModel, int fieldId) {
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
            // sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String galleryItemModelDataImage = null;
        GalleryImage galleryItemModelData = null;
        GalleryViewModel galleryItemModel = mGalleryItemModel;
        ListViewModel.OnItemClickListener mItemClickListener = this.mItemClickListener;
        // For example, flags 0x2 (listener only) give 0x2 & 0x5 == 0, so the model is not read and
        // the image is not reloaded, while 0x1 or 0x4 both pass.
        boolean galleryItemModelJavaLangObjectNull = (galleryItemModel) != (null);
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model or null data leaves the URL null, and that null is still passed to
            // setImageUrl with no placeholder.
            if (galleryItemModelJavaLangObjectNull) {
                // read GalleryItemModel.data
                galleryItemModelData = galleryItemModel.getData();
            }
            if (galleryItemModelJavaLangObjectNull) {
                if (galleryItemModelData != null) {
                    // read GalleryItemModel.data.image
                    galleryItemModelDataImage = galleryItemModelData.getImage();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback object never changes and reads the fields when clicked, so it is
            // attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback85);

        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindAdapterMethods.setImageUrl(mboundView1, galleryItemModelDataImage , (Drawable) null);

        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because this layout has a single callback; with no model the
        // click does nothing, while a null listener is still passed to onClick.
        GalleryViewModel galleryItemModel = mGalleryItemModel;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        boolean galleryItemModelJavaLangObjectNull = (galleryItemModel) != (null);
        if (galleryItemModelJavaLangObjectNull) {
            galleryItemModel.onClick(callbackArg_0, itemClickListener);
        }
    }

    public static GalleryItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot) {
        // Falls back to the default binding component; the overload below inflates through
        // DataBindingUtil, attaching to root only when asked.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GalleryItemBinding) DataBindingUtil.inflate(inflater, R.layout.gallery_item, root,
                attachToRoot, bindingComponent);
    }

    public static GalleryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.gallery_item, null, false), bindingComponent);
    }

    public static GalleryItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/gallery_item_0; any other tag, or none, throws with
        // the tag that was found.
        if (!"layout/gallery_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryItemBinding(bindingComponent, view);
    }
}
