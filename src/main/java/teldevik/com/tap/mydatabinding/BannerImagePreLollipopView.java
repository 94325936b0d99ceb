/*
 * Binds a banner item's card and image view to a BannerImageViewModel and an item click listener.
 * Each setter stores its variable, ORs a bit into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later snapshots and clears those bits and pushes only the view updates
 * whose bits are set. Property changes reported by the observed model arrive through onFieldChange
 * and mark the same model bit. Card clicks go through one callback that reads the current model
 * and listener when the click happens, so the listener is never pushed into a view.
 */
package teldevik.com.tap.mydatabinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class BannerImagePreLollipopView extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final teldevik.com.tap.commons.BaseCardView cards;
    @NonNull
    private final teldevik.com.tap.commons.Views.CustomImageView mboundView1;
    @Nullable
    private teldevik.com.tap.home.viewmodels.item.BannerImageViewModel mBannerImageModel;
    @Nullable
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Click callback with source id 1, built once here and attached to the card only during a full
     * bind, so it stays in place across model swaps.
     */
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-bind bit
     * 0x4 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public BannerImagePreLollipopView(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, matching the single slot id 0 that
        // updateRegistration uses for the banner model.
        super(bindingComponent, root, 1);
        // Resolves two views from the root: index 0 is the card and index 1 the image, and their
        // tags are cleared once they are captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cards = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.cards.setTag(null);
        this.mboundView1 = (teldevik.com.tap.commons.Views.CustomImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so the click callback and image are applied even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: a full invalidation replaces any pending bits with
            // 0x4, and both masks in executeBindings include that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or observed change until the next executeBindings, which zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this binding does not own, so the caller can tell the value was not
     * applied; a value of the wrong type for id 14 or 91 fails the cast with ClassCastException.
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
        // Moves the slot 0 observation to the new model, so changes on the old model stop reaching
        // onFieldChange; a null model just drops the observation.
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
        // No observation is registered, because the listener is only read at click time and never
        // by executeBindings.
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
        // Slot 0 is the only slot in use; any other slot id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerImageModel((teldevik.com.tap.home.viewmodels.item.BannerImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerImageModel(teldevik.com.tap.home.viewmodels.item.BannerImageViewModel BannerImageModel, int fieldId) {
        // Only field id 0 marks the model dirty; a change reported with any other property id is
        // ignored and returns false.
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
        // The flags are copied and reset inside the lock, so a setter that runs during the bind
        // marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerImageModelImage = null;
        teldevik.com.tap.home.viewmodels.item.BannerImageViewModel bannerImageModel = mBannerImageModel;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener = this.mItemClickListener;

        // Mask 0x5 covers a model change (0x1) or a full bind (0x4). A listener change alone gives
        // 0x2 & 0x5 = 0, so the image is not touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no model the URL stays null, and that null is what setImageUrl receives.
                if (bannerImageModel != null) {
                    // read BannerImageModel.image
                    bannerImageModelImage = bannerImageModel.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full bind, because the callback object never changes and needs no
            // re-attaching after a model change.
            this.cards.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.setImageUrl(this.mboundView1, bannerImageModelImage, (android.graphics.drawable.Drawable) null);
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



        // The locals hold one read of each field, so a setter running concurrently cannot switch
        // the model between the null check and the call.
        bannerImageModelJavaLangObjectNull = (bannerImageModel) != (null);
        if (bannerImageModelJavaLangObjectNull) {




            // The listener is passed as read, possibly null; sourceId is not checked because this
            // binding has only the one callback.
            bannerImageModel.onClick(callbackArg_0, itemClickListener);
        }
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BannerImagePreLollipopView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BannerImagePreLollipopView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<teldevik.com.tap.mydatabinding.BannerImagePreLollipopView>inflate(inflater, teldevik.com.tap.R.layout.banner_layout_pre_lollipop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BannerImagePreLollipopView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BannerImagePreLollipopView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the tag check in bind.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.banner_layout_pre_lollipop, null, false), bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BannerImagePreLollipopView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BannerImagePreLollipopView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view, including one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/banner_layout_pre_lollipop_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new teldevik.com.tap.mydatabinding.BannerImagePreLollipopView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): BannerImageModel
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
