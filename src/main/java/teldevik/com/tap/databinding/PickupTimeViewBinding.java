/*
 * Binds a pickup time row to a PickupTimeViewPresenter, showing its date and time strings in two
 * text views; the calendar and time icons are only exposed as fields and get no bound values. The
 * presenter is observed as local field 0. Its property changes set per-property dirty bits, so
 * executeBindings refreshes only the date, only the time, or both.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.orderonline.presentor.PickupTimeViewPresenter;

public class PickupTimeViewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * calendar_icon and time_icon are found by view id into slots 3 and 4 rather than by tag,
     * which is why their tags are not cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.calendar_icon, 3);
        sViewsWithIds.put(R.id.time_icon, 4);
    }
    // views
    @NonNull
    public final CustomImageView calendarIcon;
    @NonNull
    public final CustomFontTextView date;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomFontTextView time;
    @NonNull
    public final CustomImageView timeIcon;
    // variables
    @Nullable
    private PickupTimeViewPresenter mPickupTimeModel;

    /**
     * Bit layout: 0x1 means the presenter was replaced or changed as a whole; 0x2 and 0x4 are
     * presenter fields 49 and 229; 0x8 is a full invalidate. It starts with all bits set, until
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public PickupTimeViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, id 0, holds the presenter.
        super(bindingComponent, root, 1);
        // 5 is the size of the bindings array, slots 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.calendarIcon = (CustomImageView) bindings[3];
        this.date = (CustomFontTextView) bindings[1];
        this.date.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time = (CustomFontTextView) bindings[2];
        this.time.setTag(null);
        this.timeIcon = (CustomImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x8, so this forces both texts to be reset.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 164 is accepted. Any other id returns false and changes nothing.
        if (164 == variableId) {
            setPickupTimeModel((PickupTimeViewPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPickupTimeModel(@Nullable PickupTimeViewPresenter PickupTimeModel) {
        // Moves the observer to the new presenter, or drops it for null, before storing it.
        updateRegistration(0, PickupTimeModel);
        this.mPickupTimeModel = PickupTimeModel;
        synchronized (this) {
            // Bit 0x1 lies in both masks, 0xb and 0xd, so a new presenter refreshes both date and
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Nullable
    public PickupTimeViewPresenter getPickupTimeModel() {
        return mPickupTimeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePickupTimeModel((PickupTimeViewPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangePickupTimeModel(PickupTimeViewPresenter PickupTimeModel, int fieldId) {
        // Example: fieldId 49 sets 0x2, which mask 0xb covers and 0xd does not, so only the date
        // is reread and applied. fieldId 229 sets 0x4, and only the time is refreshed. Any other
        // id returns false, with no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 229) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes made during this pass schedule another bind
            // instead of being lost.
            mDirtyFlags = 0;
        }
        @Nullable String pickupTimeModelTime = null;
        PickupTimeViewPresenter pickupTimeModel = mPickupTimeModel;
        @Nullable String pickupTimeModelDate = null;

        // 0xf is the union of the date mask 0xb and the time mask 0xd.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // With a null presenter both strings stay null, so both text views are set to
                // null.
                if (pickupTimeModel != null) {
                        // read PickupTimeViewPresenter.time
                        pickupTimeModelTime = pickupTimeModel.getTime();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (pickupTimeModel != null) {
                    // read PickupTimeViewPresenter.date
                    pickupTimeModelDate = pickupTimeModel.getDate();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.date, pickupTimeModelDate);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.time, pickupTimeModelTime);
        }
    }

    @NonNull
    public static PickupTimeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickupTimeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class registered for pickup_time_view, and the cast
        // relies on that layout.
        return (PickupTimeViewBinding) DataBindingUtil.inflate(inflater, R.layout.pickup_time_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PickupTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickupTimeViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.pickup_time_view, null, false), bindingComponent);
    }

    @NonNull
    public static PickupTimeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PickupTimeViewBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A view not inflated from pickup_time_view, including one with a null tag, throws a
        // RuntimeException instead of getting a binding.
        if (!"layout/pickup_time_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickupTimeViewBinding(bindingComponent, view);
    }
}
