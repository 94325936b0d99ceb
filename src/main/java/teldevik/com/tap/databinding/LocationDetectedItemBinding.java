/*
 * Binds a clickable row to an AutoDetectedLocationViewModel: it shows the model's name in a
 * CustomFontTextView and passes root clicks to the model together with the current item click
 * listener. Setters and the model's change callbacks set bits in mDirtyFlags and request a rebind,
 * and executeBindings applies only the affected updates. The model is observed in slot 0. The
 * click listener is a plain field read at click time, so replacing it needs no view update.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.orderonline.viewmodels.item.AutoDetectedLocationViewModel;

public class LocationDetectedItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    /**
     * Text view that shows the model's name.
     */
    private final CustomFontTextView mboundView1;
    // variables
    private ListViewModel.OnItemClickListener mItemClickListener;
    private AutoDetectedLocationViewModel mLocationDetected;
    // listeners
    private final View.OnClickListener mCallback44;

    /**
     * Bit 0x1 marks a replaced or fully changed model, 0x2 a newly set click listener, 0x4 a
     * change to the model's name, and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public LocationDetectedItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the location model; mapBindings collects two views.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new OnClickListener(this, 1);
        // Full invalidation sets 0x8, so the first binding pass attaches the click listener and
        // writes the name.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 91 and 97 are this binding's ids for the click listener and the location model; unknown
        // ids return false.
        if (91 == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        } else if (97 == variableId) {
            setLocationDetected((AutoDetectedLocationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        // The listener is not registered for changes because it is read only when a click happens.
        // Bit 0x2 lies outside every mask in executeBindings, so this rebind updates no views.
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
    public void setLocationDetected(AutoDetectedLocationViewModel LocationDetected) {
        // Moves the slot 0 listener onto the new model; with null, the old model simply stops
        // being observed.
        updateRegistration(0, LocationDetected); 
        this.mLocationDetected = LocationDetected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public AutoDetectedLocationViewModel getLocationDetected() {
        return mLocationDetected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocationDetected((AutoDetectedLocationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Both handled ids lead to the name being read again, because 0x1 and 0x4 both fall inside the
     * 0xd mask.
     */
    private boolean onChangeLocationDetected(AutoDetectedLocationViewModel LocationDetected, int fieldId) {
        // 0 is the id for "all properties", 126 the id of the name property
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 126) {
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
        // Taking the snapshot and clearing it under the lock lets changes made during binding
        // schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        AutoDetectedLocationViewModel locationDetected = mLocationDetected;
        String locationDetectedName = null;

        // 0xd is 0x1 | 0x4 | 0x8, so the name is refreshed on a model change, a name change or a
        // full invalidation, but not when only the listener changes (0x2). With a null model the
        // name stays null, and null is written as the text.
        if ((dirtyFlags & 0xdL) != 0) {
                    if (locationDetected != null) {
                        // read LocationDetected.name
                        locationDetectedName = locationDetected.getName();
                    }
        }
        // The callback object never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, locationDetectedName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
            // ItemClickListener
            ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
            // LocationDetected
            AutoDetectedLocationViewModel locationDetected = mLocationDetected;
            // LocationDetected != null
            boolean locationDetectedJavaLangObjectNull = false;

            locationDetectedJavaLangObjectNull = (locationDetected) != (null);
            // A click with no model set does nothing; a null itemClickListener is still passed on
            // to onClick.
            if (locationDetectedJavaLangObjectNull) {
                locationDetected.onClick(callbackArg_0, itemClickListener);
            }
    }
    public static LocationDetectedItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LocationDetectedItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LocationDetectedItemBinding)DataBindingUtil.inflate(inflater, R.layout.location_detected_item, root, attachToRoot, bindingComponent);
    }
    public static LocationDetectedItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LocationDetectedItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag-checked bind path.
        return bind(inflater.inflate(R.layout.location_detected_item, null, false), bindingComponent);
    }
    public static LocationDetectedItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LocationDetectedItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from location_detected_item, detected by the tag
        // on its root.
        if (!"layout/location_detected_item_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());        }
        return new LocationDetectedItemBinding(bindingComponent, view);
    }
}
