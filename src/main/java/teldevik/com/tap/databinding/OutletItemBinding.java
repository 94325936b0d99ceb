/*
 * Connects one outlet list item layout to an OutletViewModel and an item click listener. It copies
 * the model's city, outlet name, action text, error message and distance into the bound views and
 * sets their visibility. Setters and model notifications record what changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views that the set bits cover. Clicks on the row, the map and the locator all
 * go through _internalCallbackOnClick to the model's onClick, together with the current listener.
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
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomMapView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;

/**
 * Implements OnClickListener.Listener so the three mCallback listeners can hand clicks back here,
 * each with its own numeric source id.
 */
public class OutletItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
private static final SparseIntArray sViewsWithIds =
    null;
    private ListViewModel.OnItemClickListener mItemClickListener;
    private OutletViewModel mOutletModelData;
    /**
     * Dirty bits: 0x1 means the model changed, 0x2 the click listener, and 0x4 a full
     * invalidation. The field starts as all ones, but the constructor's invalidateAll replaces
     * that with 0x4.
     */
    private long mDirtyFlags = -1L;
public final CustomFontTextView cityName;
public final CustomFontTextView localityName;
public final CustomFontButton locator;
public final CustomMapView map;
    /**
     * Each mboundView suffix matches the view's index in the bindings array; these views get no
     * public field.
     */
    private final BaseCardView mboundView0;
    private final LinearLayout mboundView1;
    private final android.view.View mboundView3;
    private final CustomFontTextView mboundView4;
    private final CustomFontTextView mboundView7;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: 1 is attached
     * to mboundView1, 2 to map and 3 to locator.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public OutletItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot; setOutletModelData uses slot 0 to watch the model.
        super(bindingComponent, root, 1);
        // Collects the nine tagged views of the layout into an array indexed 0 to 8. There are no
        // included layouts and no extra id lookups, hence the two null tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cityName = (CustomFontTextView) bindings[6];
        // Clearing each tag frees it once mapBindings has used it to locate the view.
        this.cityName.setTag(null);
        this.localityName = (CustomFontTextView) bindings[5];
        this.localityName.setTag(null);
        this.locator = (CustomFontButton) bindings[8];
        this.locator.setTag(null);
        this.map = (CustomMapView) bindings[2];
        this.map.setTag(null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (CustomFontTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Marks everything dirty so the first pass fills all views and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x4 alone makes every block in executeBindings
                // run, because each mask tested there (0x7, 0x5, 0x4) includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // These ids match the ones the setters pass to notifyPropertyChanged. Any other id
            // returns false, and a value of the wrong class for a known id fails with
            // ClassCastException.
            if (154 == variableId) {
                setOutletModelData((OutletViewModel) variable);
            }
            else if (91 == variableId) {
                setItemClickListener((ListViewModel.OnItemClickListener) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOutletModelData(OutletViewModel OutletModelData) {
        // Registers the new model in observable slot 0 so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, OutletModelData);
        this.mOutletModelData = OutletModelData;
        synchronized(this) {
            // Only bit 0x1 is set, so executeBindings rereads the model but does not reattach the
            // click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public OutletViewModel getOutletModelData() {
        return mOutletModelData;
    }
    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        // The listener is not observed. Bit 0x2 reaches only the final bindClickListener step, and
        // the click callbacks read this field at click time.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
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
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId reports no change.
                return onChangeOutletModelData((OutletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutletModelData(OutletViewModel OutletModelData, int fieldId) {
        // Only fieldId 0 marks the model dirty; a notification with any other field id returns
        // false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean outletModelDataIsOutletOpen = false;
        java.lang.String outletModelDataErrorMessage = null;
        java.lang.String outletModelDataActionText = null;
        java.lang.String outletModelDataDataOutletName = null;
        // Fields are copied into locals once, so the whole pass works on one model and one
        // listener.
        OutletViewModel outletModelData = mOutletModelData;
        java.lang.String outletModelDataDataCityName = null;
        OutletsWithDeliveryDetails outletModelDataData = null;
        java.lang.String outletModelDataDistance = null;
        boolean outletModelDataActionTextIsEmpty = false;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        boolean outletModelDataDistanceIsEmpty = false;
        boolean outletModelDataIsOutletOpenInt0 = false;
        boolean outletModelDataHasActionText = false;
        boolean outletModelDataHasDistance = false;

        // Model values are read only when bit 0x1 or 0x4 is set. A listener-only change (0x2)
        // leaves every derived value at its default, and those defaults are never applied because
        // the 0x5 block below is skipped as well.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    // A null model leaves every text null and the open flag false, so the inverted
                    // open flag passed to showHide becomes true.
                    if (outletModelData != null) {
                        // read outletModelData.errorMessage
                        outletModelDataErrorMessage = outletModelData.getErrorMessage();
                        // read outletModelData.actionText
                        outletModelDataActionText = outletModelData.getActionText();
                        // read outletModelData.data
                        outletModelDataData = outletModelData.getData();
                        // read outletModelData.distance
                        outletModelDataDistance = outletModelData.getDistance();
                        // read outletModelData.isOutletOpen
                        outletModelDataIsOutletOpen = outletModelData.isOutletOpen();
                    }
                    // A null actionText leaves the empty flag false, so HasActionText becomes
                    // true; only an empty string gives false. For example, "" gives isEmpty true
                    // and therefore HasActionText false.
                    if (outletModelDataActionText != null) {
                        // read outletModelData.actionText.isEmpty()
                        outletModelDataActionTextIsEmpty = outletModelDataActionText.isEmpty();
                    }
                    if (outletModelDataData != null) {
                        // read outletModelData.data.outletName
                        outletModelDataDataOutletName = outletModelDataData.getOutletName();
                        // read outletModelData.data.cityName
                        outletModelDataDataCityName = outletModelDataData.getCityName();
                    }
                    // The same rule as actionText applies: a null distance gives HasDistance true,
                    // "" gives false and "2 km" gives true.
                    if (outletModelDataDistance != null) {
                        // read outletModelData.distance.isEmpty()
                        outletModelDataDistanceIsEmpty = outletModelDataDistance.isEmpty();
                    }
                    // read !outletModelData.isOutletOpen
                    outletModelDataIsOutletOpenInt0 = !outletModelDataIsOutletOpen;
                    // read !outletModelData.actionText.isEmpty()
                    outletModelDataHasActionText = !outletModelDataActionTextIsEmpty;
                    // read !outletModelData.distance.isEmpty()
                    outletModelDataHasDistance = !outletModelDataDistanceIsEmpty;
                }
        }
        // mboundView3 and mboundView4 share the inverted open flag, so they are toggled together.
        // For example, isOutletOpen false passes true to showHide for both views.
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.cityName, outletModelDataDataCityName);
                TextViewBindingAdapter.setText(this.localityName, outletModelDataDataOutletName);
                TextViewBindingAdapter.setText(this.locator, outletModelDataActionText);
                BindAdapterMethods.showHide(this.locator, outletModelDataHasActionText);
                // The map receives the whole model, which may be null, rather than a single value
                // taken from it.
                BindAdapterMethods.mapReadyListener(this.map, outletModelData);
                BindAdapterMethods.showHide(this.mboundView3, outletModelDataIsOutletOpenInt0);
                TextViewBindingAdapter.setText(this.mboundView4, outletModelDataErrorMessage);
                BindAdapterMethods.showHide(this.mboundView4, outletModelDataIsOutletOpenInt0);
                TextViewBindingAdapter.setText(this.mboundView7, outletModelDataDistance);
                BindAdapterMethods.showHide(this.mboundView7, outletModelDataHasDistance);
        }
        // The callbacks never change, so they are attached only on a full invalidation. Later
        // changes to the model or listener need no reattach, because the callbacks read the fields
        // when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
                this.locator.setOnClickListener(mCallback3);
                this.map.setOnClickListener(mCallback2);
                this.mboundView1.setOnClickListener(mCallback1);
        }
        // Runs for any dirty bit, so a listener-only change still rebinds mboundView1 with the
        // current model, which was read into its local whatever the bits were.
        if ((dirtyFlags & 0x7L) != 0) {
                BindAdapterMethods.bindClickListener(this.mboundView1, itemClickListener, outletModelData);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three sources act the same way: they forward the clicked view and the current
        // listener, which may be null, to the model's onClick. While no model is set, a click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                OutletViewModel outletModelData = mOutletModelData;
                // outletModelData != null
                boolean outletModelDataJavaLangObjectNull = false;

                outletModelDataJavaLangObjectNull = (outletModelData) != (null);
                if (outletModelDataJavaLangObjectNull) {
                    outletModelData.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                OutletViewModel outletModelData = mOutletModelData;
                // outletModelData != null
                boolean outletModelDataJavaLangObjectNull = false;

                outletModelDataJavaLangObjectNull = (outletModelData) != (null);
                if (outletModelDataJavaLangObjectNull) {
                    outletModelData.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                OutletViewModel outletModelData = mOutletModelData;
                // outletModelData != null
                boolean outletModelDataJavaLangObjectNull = false;

                outletModelDataJavaLangObjectNull = (outletModelData) != (null);
                if (outletModelDataJavaLangObjectNull) {
                    outletModelData.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
        }
    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static OutletItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OutletItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding for R.layout.outlet_item typed as ViewDataBinding,
        // hence the cast.
        return (OutletItemBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.outlet_item, root, attachToRoot, bindingComponent);
    }
    public static OutletItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OutletItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root directly.
        return bind(inflater.inflate(R.layout.outlet_item, null, false), bindingComponent);
    }
    public static OutletItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OutletItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag, is
        // rejected with RuntimeException.
        if (!"layout/outlet_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OutletItemBinding(bindingComponent, view);
    }
}
