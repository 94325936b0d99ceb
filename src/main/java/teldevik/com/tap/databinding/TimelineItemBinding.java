/*
 * Binds a TimelineViewModel to one timeline card: title, time label, description, image URL, card
 * corner radius and a click handler. The setter and the model's own change notices set bits in
 * mDirtyFlags: 0x1 for the model, 0x2 for the radius and 0x4 for a full invalidate.
 * executeBindings takes those bits and uses two masks. 0x5 refreshes the texts, the image and the
 * click handler, while 0x7 refreshes the radius. A radius-only notice therefore touches just the
 * card radius. Clicks go through one reused OnClickListenerImpl that forwards to the model's click
 * method.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel;

public class TimelineItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // subcontainer is found by its view id rather than a binding tag and lands at index 5. Its
        // tag is left untouched and no value is bound to it.
        sViewsWithIds.put(R.id.subcontainer, 5);
    }
    // views
    @NonNull
    private final BaseCardView mboundView0;
    @NonNull
    public final CustomFontTextView description;
    @NonNull
    public final CustomImageView image;
    @NonNull
    public final CustomFontTextView label;
    @NonNull
    public final RelativeLayout subcontainer;
    @NonNull
    public final CustomFontTextView title;
    // variables
    private OnClickListenerImpl mTimelineItemModelClickAndroidViewViewOnClickListener;
    @Nullable
    private TimelineViewModel mTimelineItemModel;
    // runtime
    private long mDirtyFlags = -1L;

    public TimelineItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 6 is the size of the bindings array: five tagged views plus subcontainer.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.description = (CustomFontTextView) bindings[3];
        this.description.setTag(null);
        this.image = (CustomImageView) bindings[1];
        this.image.setTag(null);
        this.label = (CustomFontTextView) bindings[4];
        this.label.setTag(null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.subcontainer = (RelativeLayout) bindings[5];
        this.title = (CustomFontTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies inside both the 0x5 and 0x7 masks, so a full invalidate refreshes every
                // view.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 230 is handled. Any other id returns false and leaves the model unchanged.
        if (230 == variableId) {
            setTimelineItemModel((TimelineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimelineItemModel(@Nullable TimelineViewModel TimelineItemModel) {
        // Observes the new model in slot 0 and drops the old one, so its change notices reach
        // onFieldChange.
        updateRegistration(0, TimelineItemModel);
        this.mTimelineItemModel = TimelineItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }
    @Nullable
    public TimelineViewModel getTimelineItemModel() {
        return mTimelineItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimelineItemModel((TimelineViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimelineItemModel(TimelineViewModel TimelineItemModel, int fieldId) {
        // Field id 0 means the whole model changed and reuses the setter's bit. Id 25 sets 0x2,
        // which the mapping names cardRadius, so only the radius is re-read. Any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String timelineItemModelTitle = null;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change that arrives during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl timelineItemModelClickAndroidViewViewOnClickListener = null;
        String timelineItemModelDescription = null;
        // Stays 0 when the model is null, so the card radius is then set to 0.
        float timelineItemModelCardRadius = 0;
        String timelineItemModelTime = null;
        String timelineItemModelImage = null;
        TimelineViewModel timelineItemModel = mTimelineItemModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Bit 0x2 is not in 0x5, so a radius-only change (dirtyFlags 0x2) skips this block and
            // leaves the texts, image and listener as they are.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every value stays null: the texts are cleared, the image gets
                // a null URL and the click listener is removed.
                if (timelineItemModel != null) {
                    // read timelineItemModel.title
                    timelineItemModelTitle = timelineItemModel.getTitle();
                    // read timelineItemModel.time
                    timelineItemModelTime = timelineItemModel.getTime();
                    // read timelineItemModel.description
                    timelineItemModelDescription = timelineItemModel.getDescription();
                    // read (timelineItemModel)::click
                    timelineItemModelClickAndroidViewViewOnClickListener = (((mTimelineItemModelClickAndroidViewViewOnClickListener == null) ? (mTimelineItemModelClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTimelineItemModelClickAndroidViewViewOnClickListener).setValue(timelineItemModel));
                    // read timelineItemModel.image
                    timelineItemModelImage = timelineItemModel.getImage();
                }
            }

                // Read under the wider 0x7 mask, so a radius notice alone still fetches the new
                // value.
                if (timelineItemModel != null) {
                    // read timelineItemModel.cardRadius
                    timelineItemModelCardRadius = timelineItemModel.getCardRadius();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.description, timelineItemModelDescription);
            // The third argument is a null placeholder drawable.
            BindAdapterMethods.setImageUrl(this.image, timelineItemModelImage, (Drawable) null);
            TextViewBindingAdapter.setText(this.label, timelineItemModelTime);
            // Receives the shared listener, or null when there is no model. A null listener leaves
            // the card without a click handler.
            this.mboundView0.setOnClickListener(timelineItemModelClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.title, timelineItemModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindAdapterMethods.setCardViewRadius(this.mboundView0, timelineItemModelCardRadius);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TimelineViewModel value;
        public OnClickListenerImpl setValue(TimelineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
    @NonNull
    public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TimelineItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.timeline_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.timeline_item, null, false), bindingComponent);
    }
    @NonNull
    public static TimelineItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimelineItemBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of this layout is accepted; any other tag, including
        // none, throws.
        if (!"layout/timeline_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimelineItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): timelineItemModel
        flag 1 (0x2L): timelineItemModel.cardRadius
        flag 2 (0x4L): null
    flag mapping end*/
}
