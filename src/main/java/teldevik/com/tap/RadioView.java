/*
 * Binds one radio list row to a RadioViewItem. The constructor looks up the six views of the
 * radio_item layout, and each setter or observed change of the item sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views they cover: title, price subtitle, image, description icon and checked state.
 * Clicks on the row and on the radio button both return through _internalCallbackOnClick, which
 * reads the item and item-click listener current at click time. The description icon instead uses
 * a cached OnClickListenerImpl tied to the item.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem;
import teldevik.com.tap.commons.util.BindAdapterMethods;

/**
 * Dirty bits: 0x1 means the item was replaced or changed as a whole, 0x2 the click listener was
 * replaced, 0x4 the item reported field 192, and 0x8 a full invalidation.
 */
public class RadioView extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CustomImageView description;
    @NonNull
    public final CustomImageView image;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final AppCompatRadioButton radio;
    @NonNull
    public final CustomFontTextView subtitle;
    @NonNull
    public final CustomFontTextView title;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private RadioViewItem mRadioModel;
    @Nullable
    private ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * One instance is reused across rebinds and pointed at the current item each time, so no new
     * listener is allocated per pass.
     */
    @Nullable
    private OnClickListenerImpl mRadioModelShowDescriptionAndroidViewViewOnClickListener;
    /**
     * Callback id 2, attached to the radio button.
     */
    @NonNull
    private final View.OnClickListener mCallback5;
    /**
     * Callback id 1, attached to the row's root layout.
     */
    @NonNull
    private final View.OnClickListener mCallback4;

    public RadioView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives this binding one observed slot, index 0, which setRadioModel uses for the
        // item.
        super(bindingComponent, root, 1);
        // Collects the six views of the layout into bindings by index; each index read below
        // belongs to one view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.description = (CustomImageView) bindings[5];
        this.description.setTag(null);
        this.image = (CustomImageView) bindings[2];
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radio = (AppCompatRadioButton) bindings[1];
        this.radio.setTag(null);
        this.subtitle = (CustomFontTextView) bindings[4];
        this.subtitle.setTag(null);
        this.title = (CustomFontTextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        // Sets only 0x8, which both masks 0xd and 0x9 include, so the first pass attaches the
        // click callbacks and also fills every item-driven view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left counts as pending, even 0x2 alone, which no branch of executeBindings
            // applies to a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 178 is the same id setRadioModel announces through notifyPropertyChanged; an unknown id
        // returns false so the caller can tell the value was not taken.
        if (178 == variableId) {
            setRadioModel((RadioViewItem) variable);
        } else if (91 == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRadioModel(@Nullable RadioViewItem RadioModel) {
        // Moves observation slot 0 to the new item so its change notifications reach
        // onFieldChange.
        updateRegistration(0, RadioModel);
        this.mRadioModel = RadioModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Nullable
    public RadioViewItem getRadioModel() {
        return mRadioModel;
    }
    /**
     * Sets only bit 0x2, which executeBindings never reads; the listener takes effect because
     * _internalCallbackOnClick reads it at click time.
     */
    public void setItemClickListener(@Nullable ListViewModel.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Nullable
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRadioModel((RadioViewItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 flags everything read from the item (0x1), id 192 flags only the selected state
     * (0x4), and any other id returns false and triggers no rebind.
     */
    private boolean onChangeRadioModel(RadioViewItem RadioModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change flagged while the views below are
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean radioModelSelected = false;
        boolean radioModelHasImage = false;
        boolean radioModelHasDescription = false;
        java.lang.String radioModelTitle = null;
        java.lang.String radioModelSubtitle = null;
        java.lang.String radioModelImage = null;
        boolean subtitleIsZero = false;
        boolean subtitleVisible = false;
        OnClickListenerImpl radioModelShowDescriptionAndroidViewViewOnClickListener = null;
        RadioViewItem radioModel = mRadioModel;

        // Example: with only 0x4 set, 0x4 & 0xd is non-zero but 0x4 & 0x9 is zero, so only the
        // selected state is reread and the radio re-checked; text and image stay as they are.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null item every value keeps its default: null title and subtitle, image
                // and description hidden, no description listener, radio unchecked, while the
                // subtitle stays visible because null never matches "0.0".
                if (radioModel != null) {
                    // the description listener is cached and rebound to the current model
                    if (mRadioModelShowDescriptionAndroidViewViewOnClickListener == null) {
                        mRadioModelShowDescriptionAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null item, so the icon's listener is non-null
                    // only when there is an item to call showDescription on.
                    radioModelShowDescriptionAndroidViewViewOnClickListener = mRadioModelShowDescriptionAndroidViewViewOnClickListener.setValue(radioModel);
                    radioModelHasImage = radioModel.hasImage();
                    radioModelImage = radioModel.getImage();
                    radioModelHasDescription = radioModel.hasDescription();
                    radioModelTitle = radioModel.getTitle();
                    radioModelSubtitle = radioModel.getSubtitle();
                }
                if (radioModelSubtitle != null) {
                    // Exact string match: "0.0" hides the subtitle, while "0" or "0.00" stays
                    // visible.
                    subtitleIsZero = radioModelSubtitle.contentEquals("0.0");
                }
                // a zero price is not shown
                subtitleVisible = !subtitleIsZero;
            }
            if (radioModel != null) {
                radioModelSelected = radioModel.getSelected();
            }
        }
        // Runs when the item was replaced or everything was invalidated; the values come from the
        // locals above, so a null item clears these views.
        if ((dirtyFlags & 0x9L) != 0) {
            BindAdapterMethods.showHide(this.description, radioModelHasDescription);
            this.description.setOnClickListener(radioModelShowDescriptionAndroidViewViewOnClickListener);
            BindAdapterMethods.showHide(this.image, radioModelHasImage);
            BindAdapterMethods.setImageUrl(this.image, radioModelImage, (Drawable) null);
            BindAdapterMethods.setPriceText(this.subtitle, radioModelSubtitle);
            BindAdapterMethods.showHide(this.subtitle, subtitleVisible);
            TextViewBindingAdapter.setText(this.title, radioModelTitle);
        }
        // The two click callbacks are fixed for the life of the binding, so they are attached only
        // on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
            this.radio.setOnClickListener(mCallback5);
        }
        // Uses the same mask as the outer read, so the checked state follows item replacement,
        // invalidation and the 0x4 change.
        if ((dirtyFlags & 0xdL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radio, radioModelSelected);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source 1 is the row layout and 2 the radio button; both hand the item the clicked view
        // and the current listener, and a click with no item bound is ignored.
        switch (sourceId) {
            case 1: {
                ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                RadioViewItem radioModel = mRadioModel;

                boolean radioModelNotNull = radioModel != null;
                if (radioModelNotNull) {
                    radioModel.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
            case 2: {
                ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                RadioViewItem radioModel = mRadioModel;

                boolean radioModelNotNull = radioModel != null;
                if (radioModelNotNull) {
                    radioModel.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
        }
    }

    @NonNull
    public static RadioView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for radio_item and attaches it to root only when
        // attachToRoot is true.
        return (RadioView) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.radio_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RadioView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached, and bind then checks its tag.
        return bind(inflater.inflate(R.layout.radio_item, null, false), bindingComponent);
    }

    public static RadioView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RadioView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the radio_item layout tag; any other view is rejected with a
        // RuntimeException.
        if (!"layout/radio_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RadioView(bindingComponent, view);
    }

    /**
     * Sends clicks on the description icon to showDescription of the last item given to setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RadioViewItem value;

        public OnClickListenerImpl setValue(RadioViewItem value) {
            this.value = value;
            // Returning null for a null item lets the caller clear the icon's listener instead of
            // keeping one that has no item.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Receives the clicked view, which showDescription gets as its argument.
            value.showDescription(arg0);
        }
    }
}
