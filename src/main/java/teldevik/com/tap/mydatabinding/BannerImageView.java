/*
 * Binds a banner layout, with a shadow root, a card and an image, to a BannerImageViewModel and an
 * item click listener. Setters record what changed as bits in mDirtyFlags, guarded by the object
 * lock, and ask for a rebind. executeBindings then clears the bits and updates only the affected
 * views. Model property changes come back through onFieldChange and reuse the model bit. A single
 * click callback on the card resolves the model and listener at click time and forwards to the
 * model's onClick.
 */
package teldevik.com.tap.mydatabinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class BannerImageView extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.dd.ShadowLayout mboundView0;
    @NonNull
    public final teldevik.com.tap.commons.BaseCardView cards;
    @NonNull
    private final teldevik.com.tap.commons.Views.CustomImageView mboundView2;
    @Nullable
    private teldevik.com.tap.home.viewmodels.item.BannerImageViewModel mBannerImageModel;
    @Nullable
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Callback for source id 1, created once in the constructor; executeBindings attaches it to
     * the card only on a full bind.
     */
    private final android.view.View.OnClickListener mCallback62;
    /**
     * All bits are set at first; invalidateAll in the constructor then replaces them with the
     * full-bind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public BannerImageView(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot is reserved, for the model registered under id 0.
        super(bindingComponent, root, 1);
        // Three views come back: index 0 is the shadow root, 1 the card and 2 the image, and each
        // tag is cleared after capture.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cards = (teldevik.com.tap.commons.BaseCardView) bindings[1];
        this.cards.setTag(null);
        this.mboundView0 = (com.dd.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (teldevik.com.tap.commons.Views.CustomImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the initial bind, so the card gets its click callback even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites, not ORs: any pending bits become 0x4, and both masks in executeBindings
            // contain it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean a bind is still owed; executeBindings resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 14 sets the model and id 91 the listener; any other id returns false. A value of the
     * wrong type fails its cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: bannerImageModel, 91: itemClickListener
        if (14 == variableId) {
            setBannerImageModel((teldevik.com.tap.home.viewmodels.item.BannerImageViewModel) variable);
        }
        else if (91 == variableId) {
            setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBannerImageModel(@Nullable teldevik.com.tap.home.viewmodels.item.BannerImageViewModel BannerImageModel) {
        // Re-points slot 0 at the new model so the old one's changes no longer arrive; passing
        // null leaves the slot unobserved.
        updateRegistration(0, BannerImageModel);
        this.mBannerImageModel = BannerImageModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.home.viewmodels.item.BannerImageViewModel getBannerImageModel() {
        return mBannerImageModel;
    }
    public void setItemClickListener(@Nullable teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        // Left unobserved, since only the click handler reads the listener.
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; other slot ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerImageModel((teldevik.com.tap.home.viewmodels.item.BannerImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerImageModel(teldevik.com.tap.home.viewmodels.item.BannerImageViewModel BannerImageModel, int fieldId) {
        // A change reported as field id 0 sets the model bit; every other property id returns
        // false.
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
        // Snapshot and reset happen in one locked step, so a concurrent setter's bit lands in the
        // next pass rather than vanishing.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerImageModelImage = null;
        teldevik.com.tap.home.viewmodels.item.BannerImageViewModel bannerImageModel = mBannerImageModel;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener = this.mItemClickListener;

        // 0x5 means a model change or a full bind. For example, flags 0x3 give 0x3 & 0x5 = 0x1, so
        // the image URL is re-read even though the listener bit is also set.
        if ((dirtyFlags & 0x5L) != 0) {



                // A missing model leaves the URL null, and that null is passed to setImageUrl.
                if (bannerImageModel != null) {
                    // read BannerImageModel.image
                    bannerImageModelImage = bannerImageModel.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full bind; the callback is fixed for the life of the binding.
            this.cards.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.setImageUrl(this.mboundView2, bannerImageModelImage, (android.graphics.drawable.Drawable) null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // BannerImageModel
        teldevik.com.tap.home.viewmodels.item.BannerImageViewModel bannerImageModel = mBannerImageModel;
        // BannerImageModel != null
        boolean bannerImageModelJavaLangObjectNull = false;
        // itemClickListener
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;



        // Reading each field once into a local keeps the null check and the call on the same
        // model.
        bannerImageModelJavaLangObjectNull = (bannerImageModel) != (null);
        if (bannerImageModelJavaLangObjectNull) {




            // The listener goes through as read, even if null; sourceId is ignored because only
            // one callback exists.
            bannerImageModel.onClick(callbackArg_0, itemClickListener);
        }
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BannerImageView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BannerImageView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<teldevik.com.tap.mydatabinding.BannerImageView>inflate(inflater, teldevik.com.tap.R.layout.banner_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BannerImageView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BannerImageView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.banner_image, null, false), bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BannerImageView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BannerImageView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root without this layout tag, including an untagged one, fails with a
        // RuntimeException.
        if (!"layout/banner_image_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new teldevik.com.tap.mydatabinding.BannerImageView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): BannerImageModel
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
