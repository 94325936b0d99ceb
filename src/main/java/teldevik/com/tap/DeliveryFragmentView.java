/*
 * Binds the delivery_fragment layout's views to a DeliveryPresenter: it looks up sixteen views
 * once, observes the presenter, and turns the presenter's flags, texts and map callback into
 * visibility, text, images, alpha and click handlers. A change arrives through setDeliveryModel or
 * onFieldChange, which each OR one bit into mDirtyFlags and ask for a rebind. executeBindings
 * later takes a snapshot of those bits, clears them, and re-applies only the views whose inputs
 * are in the snapshot. Bits above 0x400 are set only inside executeBindings, to put off presenter
 * reads until the branch of a conditional that needs them. Clicks on five views pass through
 * OnClickListener objects into _internalCallbackOnClick, which forwards them to the current
 * presenter if one is set.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.OnMapReadyCallback;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;

/**
 * Implements OnClickListener.Listener so the five click listeners it creates can call back into
 * _internalCallbackOnClick with their source ids; one instance serves one inflated
 * delivery_fragment view tree.
 */
public class DeliveryFragmentView extends ViewDataBinding implements OnClickListener.Listener{
    /**
     * Null because the layout has no included sub-layouts, so mapBindings collects only the views
     * in this tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; it is filled once in the static block and shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 15 come after the tagged views in slots 0 to 12, which is why mapBindings is
        // told there are 16 in total.
        sViewsWithIds.put(R.id.map_view_container, 13);
        sViewsWithIds.put(R.id.estimated_delivery, 14);
        sViewsWithIds.put(R.id.estimated_delivery_value, 15);
    }
    // views
    public final android.widget.FrameLayout chooseLocation;
    public final teldevik.com.tap.commons.Views.CustomFontTextView deliveryNotAvailableMessage;
    public final teldevik.com.tap.commons.Views.CustomFontTextView estimatedDelivery;
    public final android.widget.LinearLayout estimatedDeliveryContainer;
    public final teldevik.com.tap.commons.Views.CustomFontTextView estimatedDeliveryValue;
    public final teldevik.com.tap.commons.Views.CustomMapView map;
    public final teldevik.com.tap.commons.Views.CustomImageView mapStatusIcon;
    public final android.widget.FrameLayout mapViewContainer;
    /**
     * Root ScrollView in slot 0; it is held only so its tag can be cleared.
     */
    private final android.widget.ScrollView mboundView0;
    /**
     * Button in slot 5 with no id of its own; it gets its text from chooseLocationText, while the
     * click listener goes on the chooseLocation frame instead.
     */
    private final teldevik.com.tap.commons.Views.CustomFontButton mboundView5;
    public final teldevik.com.tap.commons.Views.CustomFontTextView message;
    public final teldevik.com.tap.commons.Views.CustomImageView orIcon;
    public final teldevik.com.tap.commons.Views.CustomFontButton orderLater;
    public final teldevik.com.tap.commons.Views.CustomFontButton orderNow;
    public final teldevik.com.tap.commons.Views.CustomFontButton orderNowPreorder;
    public final teldevik.com.tap.commons.Views.CustomFontButton pickupButton;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * The observed presenter, registered in local field slot 0; it may be null, and then every
     * read in executeBindings is skipped and its local keeps its default.
     */
    private DeliveryPresenter mDeliveryModel;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback69;

    /**
     * Callers reach this through bind, which checks the root's tag first; the 1 passed to super
     * declares a single observable local field, the presenter in slot 0.
     */
    public DeliveryFragmentView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Walks the tree once and places each view in its slot, tagged views by their binding tag
        // and slots 13 to 15 by id, so the casts below depend on position; if the layout's slots
        // change, these casts fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.chooseLocation = (android.widget.FrameLayout) bindings[4];
        // Views found by binding tag have that tag cleared; the three views found by id (slots 13,
        // 14, 15) keep theirs.
        this.chooseLocation.setTag(null);
        this.deliveryNotAvailableMessage = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.deliveryNotAvailableMessage.setTag(null);
        this.estimatedDelivery = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[14];
        this.estimatedDeliveryContainer = (android.widget.LinearLayout) bindings[7];
        this.estimatedDeliveryContainer.setTag(null);
        this.estimatedDeliveryValue = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[15];
        this.map = (teldevik.com.tap.commons.Views.CustomMapView) bindings[1];
        this.map.setTag(null);
        this.mapStatusIcon = (teldevik.com.tap.commons.Views.CustomImageView) bindings[2];
        this.mapStatusIcon.setTag(null);
        this.mapViewContainer = (android.widget.FrameLayout) bindings[13];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[5];
        this.mboundView5.setTag(null);
        this.message = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.message.setTag(null);
        this.orIcon = (teldevik.com.tap.commons.Views.CustomImageView) bindings[10];
        this.orIcon.setTag(null);
        this.orderLater = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[11];
        this.orderLater.setTag(null);
        this.orderNow = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[8];
        this.orderNow.setTag(null);
        this.orderNowPreorder = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[9];
        this.orderNowPreorder.setTag(null);
        this.pickupButton = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[12];
        this.pickupButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it later from that
        // view.
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 1);
        mCallback70 = new OnClickListener(this, 4);
        mCallback68 = new OnClickListener(this, 2);
        mCallback71 = new OnClickListener(this, 5);
        mCallback69 = new OnClickListener(this, 3);
        // Schedules the first full pass, which fills every view from the presenter, or from
        // defaults while none is set.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than ORing it in, which drops any pending partial bits; this is enough
     * because 0x400 is part of every mask in executeBindings, so the next pass re-applies every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the all-ones starting value; only executeBindings
     * sets the field back to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 53 and routes it to setDeliveryModel, returning true; any other id
     * stores nothing and returns false. A value of the wrong type for id 53 makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // deliveryModel
            if (53 == variableId) {
                setDeliveryModel((DeliveryPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * The order matters. updateRegistration first moves the slot 0 observation from the old
     * presenter to the new one, or clears it for null, so later property changes arrive through
     * onFieldChange. Then the field is stored, bit 0x1 is set under the lock, observers of this
     * binding hear that property 53 changed, and a rebind is requested.
     */
    public void setDeliveryModel(DeliveryPresenter DeliveryModel) {
        updateRegistration(0, DeliveryModel);
        this.mDeliveryModel = DeliveryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Returns the presenter last passed to setDeliveryModel, or null if there is none.
     */
    public DeliveryPresenter getDeliveryModel() {
        return mDeliveryModel;
    }

    /**
     * Slot 0 is the only observed field. Returning true tells the base class to rebind; false
     * means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryModel((DeliveryPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to a single dirty bit so executeBindings can limit its work to the
     * views that depend on it. BR._all sets 0x1, the same bit a new presenter sets. Unknown ids
     * return false and leave mDirtyFlags unchanged; for example, id 99 sets 0x40.
     */
    private boolean onChangeDeliveryModel(DeliveryPresenter DeliveryModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // isShowMap
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // isLocationNameAvailable
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // isLocationSelectedValid
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // isLocationDetected
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // selectedLocationName
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // isLocationOpen
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // outletClosedError
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // isPreOrderOnly
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // isPreOrder
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: it computes every value whose inputs are dirty, then writes only the
     * views affected. Each write is gated by the mask of the low bits it depends on; for example,
     * 0x441 = 0x400 | 0x40 | 0x1 gates orderNow's alpha and clickability.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock, so a property change that
        // arrives during the pass sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A skipped block leaves its locals at their defaults (false, null, 0), which is also what
        // a null presenter produces; with no presenter, orderNow, orderNowPreorder, orderLater and
        // pickupButton all end up GONE.
        boolean locationNameAvailable = false;
        java.lang.String notAvailableMessageText = null;
        int messageVisibility = 0;
        int estimatedDeliveryVisibility = 0;
        Drawable validStatusIcon = null;
        Drawable mapStatusIconDrawable = null;
        boolean nameAvailableAndInvalid = false;
        int notAvailableMessageVisibility = 0;
        boolean validAndNotPreOrderOnly = false;
        boolean locationClosed = false;
        int orderNowPreorderVisibility = 0;
        float orderNowAlpha = 0;
        boolean validAndPreOrder = false;
        boolean preOrder = false;
        int orIconVisibility = 0;
        boolean locationDetected = false;
        java.lang.String chooseLocationText = null;
        java.lang.String outletClosedError = null;
        boolean validAndOpen = false;
        boolean locationInvalid = false;
        boolean locationOpen = false;
        boolean notPreOrderOnly = false;
        int detectedVisibility = 0;
        int pickupVisibility = 0;
        boolean showMap = false;
        int orderLaterVisibility = 0;
        int orderNowVisibility = 0;
        java.lang.String selectedLocationName = null;
        boolean hideMap = false;
        OnMapReadyCallback onMapReadyCallback = null;
        boolean locationValid = false;
        boolean closedAndValid = false;
        boolean preOrderOnly = false;
        // Read once into a local so the whole pass works with a single presenter, even if
        // setDeliveryModel runs meanwhile.
        DeliveryPresenter deliveryModel = mDeliveryModel;
        // bits 0x1-0x400 mark changed properties; higher bits mark which conditional values still need reading
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x43d is the union of the masks of the three views that use isLocationNameAvailable
            // (0x415, 0x40d, 0x425). The nested tests then set one of two high bits per
            // conditional to record which branch must be evaluated later.
            if ((dirtyFlags & 0x43dL) != 0) {
                if (deliveryModel != null) {
                    // read deliveryModel.isLocationNameAvailable
                    locationNameAvailable = deliveryModel.isLocationNameAvailable();
                }
                if ((dirtyFlags & 0x415L) != 0) {
                    // With no name, 0x2000 makes the block at 505 read isLocationDetected for the
                    // message's visibility; with a name, the message is INVISIBLE and that read is
                    // skipped.
                    if (locationNameAvailable) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x40dL) != 0) {
                    // With a name, 0x100000 requests the valid or invalid icon at 564; without
                    // one, the not-detected icon is used directly and validity is not needed for
                    // it.
                    if (locationNameAvailable) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x80000000000L) != 0) {
                    if (locationNameAvailable) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x425L) != 0) {
                    // With a name, 0x10000000000 requests the selectedLocationName read at 521;
                    // without one, the choose_location string is used instead.
                    if (locationNameAvailable) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            }
            // 0x4cd covers the views that use isLocationOpen directly (0x441) and those that use
            // closedAndValid (0x4c9 and 0x44d).
            if ((dirtyFlags & 0x4cdL) != 0) {
                if (deliveryModel != null) {
                    // read deliveryModel.isLocationOpen
                    locationOpen = deliveryModel.isLocationOpen();
                }
                if ((dirtyFlags & 0x441L) != 0) {
                    if (locationOpen) {
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // read !deliveryModel.isLocationOpen
                locationClosed = !locationOpen;
                if ((dirtyFlags & 0x4cdL) != 0) {
                    // A closed location sets 0x1000000000000000, which requests the validity read
                    // at 397 for closedAndValid; when the location is open, closedAndValid is
                    // false without that read.
                    if (locationClosed) {
                        dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
                // Example: a closed location gives 0.5f and dims orderNow, and the same
                // locationOpen value sets its clickability at the end of the pass.
                if ((dirtyFlags & 0x441L) != 0) {
                    // read deliveryModel.isLocationOpen ? 1.0f : 0.5f
                    orderNowAlpha = ((locationOpen) ? (1.0f) : (0.5f));
                }
            }
            // hideMap is always the negation of showMap, so map and mapStatusIcon always get
            // opposite flags.
            if ((dirtyFlags & 0x403L) != 0) {
                if (deliveryModel != null) {
                    // read deliveryModel.isShowMap
                    showMap = deliveryModel.isShowMap();
                }
                // read !deliveryModel.isShowMap
                hideMap = !showMap;
            }
            // A plain field read, repeated only on bit 0x1 or 0x400; a presenter that sends
            // BR._all also sets 0x1.
            if ((dirtyFlags & 0x401L) != 0 && deliveryModel != null) {
                // read deliveryModel.onMapReadyCallback
                onMapReadyCallback = deliveryModel.onMapReadyCallback;
            }
            // 0x74d is the union of every mask whose value uses isLocationSelectedValid. The high
            // bits set below request the preOrder, preOrderOnly and isLocationOpen reads only for
            // a valid location, since every value built from them is false otherwise.
            if ((dirtyFlags & 0x74dL) != 0) {
                if (deliveryModel != null) {
                    // read deliveryModel.isLocationSelectedValid
                    locationValid = deliveryModel.isLocationSelectedValid();
                }
                if ((dirtyFlags & 0x100000L) != 0) {
                    if (locationValid) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x709L) != 0) {
                    // A valid location sets 0x4000000 to request preOrderOnly at 640 and
                    // 0x400000000 to request isPreOrder at 609.
                    if (locationValid) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x509L) != 0) {
                    if (locationValid) {
                        dirtyFlags |= 0x1000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x549L) != 0) {
                    // 0x40000000000 requests a second isLocationOpen read at 613 for validAndOpen.
                    // That covers passes where the 0x4cd block did not run, such as when only
                    // 0x100 is dirty.
                    if (locationValid) {
                        dirtyFlags |= 0x40000000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                // locationInvalid is also computed at 568, when the icon path requests it through
                // 0x400000.
                if ((dirtyFlags & 0x40dL) != 0) {
                    // read !deliveryModel.isLocationSelectedValid
                    locationInvalid = !locationValid;
                    if ((dirtyFlags & 0x40dL) != 0) {
                        if (locationInvalid) {
                            dirtyFlags |= 0x400000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x200000000000000L;
                        }
                    }
                }
            }
        }
        // Reached for a closed location. It re-reads validity for passes where the 0x74d block was
        // skipped, such as when only 0x80 is dirty, then sets the same branch bits again.
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
            if (deliveryModel != null) {
                // read deliveryModel.isLocationSelectedValid
                locationValid = deliveryModel.isLocationSelectedValid();
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                if (locationValid) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x709L) != 0) {
                if (locationValid) {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x509L) != 0) {
                if (locationValid) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x549L) != 0) {
                if (locationValid) {
                    dirtyFlags |= 0x40000000000L;
                }
                else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x4cdL) != 0) {
            // read !deliveryModel.isLocationOpen && deliveryModel.isLocationSelectedValid
            closedAndValid = ((locationClosed) ? (locationValid) : (false));
            if ((dirtyFlags & 0x4c9L) != 0) {
                // When true, 0x1000 requests outletClosedError at 496; when false, the resource
                // string is used and the error is never read.
                if (closedAndValid) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x44dL) != 0) {
                // When false, 0x80000000000 requests the name-available-and-invalid test at 589
                // for the message's visibility; when true, the message is visible without it.
                if (closedAndValid) {
                    dirtyFlags |= 0x100000000000L;
                }
                else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x80000001000L) != 0) {
            if ((dirtyFlags & 0x80000000000L) != 0) {
                // Re-reads isLocationNameAvailable for passes that skipped the 0x43d block, such
                // as when only 0x40 is dirty; the 0x400000 bit it can set leads to the validity
                // read at 525.
                if (deliveryModel != null) {
                    // read deliveryModel.isLocationNameAvailable
                    locationNameAvailable = deliveryModel.isLocationNameAvailable();
                }
                if ((dirtyFlags & 0x415L) != 0) {
                    if (locationNameAvailable) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x40dL) != 0) {
                    if (locationNameAvailable) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x80000000000L) != 0) {
                    if (locationNameAvailable) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x425L) != 0) {
                    if (locationNameAvailable) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1000L) != 0 && deliveryModel != null) {
                // read deliveryModel.outletClosedError
                outletClosedError = deliveryModel.getOutletClosedError();
            }
        }
        // Example: a closed but valid location shows the presenter's outletClosedError, and every
        // other case shows label_delivery_not_available; htmlText receives whichever string
        // results.
        if ((dirtyFlags & 0x4c9L) != 0) {
            // read closedAndValid ? outletClosedError : @string/label_delivery_not_available
            notAvailableMessageText = ((closedAndValid) ? (outletClosedError) : (deliveryNotAvailableMessage.getResources().getString(R.string.label_delivery_not_available)));
        }
        // 0x2000 means no location name is available, the only case where the message's visibility
        // depends on detection.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (deliveryModel != null) {
                // read deliveryModel.isLocationDetected
                locationDetected = deliveryModel.isLocationDetected();
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (locationDetected) {
                    dirtyFlags |= 0x400000000000L;
                }
                else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            // read deliveryModel.isLocationDetected ? View.INVISIBLE : View.VISIBLE
            detectedVisibility = ((locationDetected) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Read only when a name is available; otherwise selectedLocationName stays null and
        // chooseLocationText takes the resource string instead.
        if ((dirtyFlags & 0x10000000000L) != 0 && deliveryModel != null) {
            // read deliveryModel.selectedLocationName
            selectedLocationName = deliveryModel.getSelectedLocationName();
        }
        // 0x500000 combines the icon request (0x100000) and the invalid-location request
        // (0x400000), both of which need isLocationSelectedValid.
        if ((dirtyFlags & 0x500000L) != 0) {
            if (deliveryModel != null) {
                // read deliveryModel.isLocationSelectedValid
                locationValid = deliveryModel.isLocationSelectedValid();
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                if (locationValid) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x709L) != 0) {
                if (locationValid) {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x509L) != 0) {
                if (locationValid) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x549L) != 0) {
                if (locationValid) {
                    dirtyFlags |= 0x40000000000L;
                }
                else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            // Example: a named, valid location shows ic_location_detected, and a named, invalid
            // one shows ic_location_not_detected.
            if ((dirtyFlags & 0x100000L) != 0) {
                // read deliveryModel.isLocationSelectedValid ? @drawable/ic_location_detected : @drawable/ic_location_not_detected
                validStatusIcon = ((locationValid) ? (getDrawableFromResource(mapStatusIcon, R.drawable.ic_location_detected)) : (getDrawableFromResource(mapStatusIcon, R.drawable.ic_location_not_detected)));
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                // read !deliveryModel.isLocationSelectedValid
                locationInvalid = !locationValid;
                if ((dirtyFlags & 0x40dL) != 0) {
                    if (locationInvalid) {
                        dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x415L) != 0) {
            // read deliveryModel.isLocationNameAvailable ? View.INVISIBLE : detectedVisibility
            messageVisibility = ((locationNameAvailable) ? (View.INVISIBLE) : (detectedVisibility));
        }
        if ((dirtyFlags & 0x40dL) != 0) {
            // read deliveryModel.isLocationNameAvailable ? validStatusIcon : @drawable/ic_location_not_detected
            mapStatusIconDrawable = ((locationNameAvailable) ? (validStatusIcon) : (getDrawableFromResource(mapStatusIcon, R.drawable.ic_location_not_detected)));
        }
        if ((dirtyFlags & 0x80000000000L) != 0) {
            // read deliveryModel.isLocationNameAvailable && !deliveryModel.isLocationSelectedValid
            nameAvailableAndInvalid = ((locationNameAvailable) ? (locationInvalid) : (false));
        }
        if ((dirtyFlags & 0x425L) != 0) {
            // read deliveryModel.isLocationNameAvailable ? selectedLocationName : @string/choose_location
            chooseLocationText = ((locationNameAvailable) ? (selectedLocationName) : (mboundView5.getResources().getString(R.string.choose_location)));
        }
        if ((dirtyFlags & 0x44dL) != 0) {
            // True when the location is closed and valid, or when a name is available but the
            // location is invalid; otherwise the message is GONE and takes no layout space.
            boolean showNotAvailableMessage = ((closedAndValid) ? (true) : (nameAvailableAndInvalid));
            if ((dirtyFlags & 0x44dL) != 0) {
                if (showNotAvailableMessage) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            notAvailableMessageVisibility = ((showNotAvailableMessage) ? (View.VISIBLE) : (View.GONE));
        }
        // isPreOrder is read only for a valid location, because every value that uses it is false
        // otherwise.
        if ((dirtyFlags & 0x400000000L) != 0 && deliveryModel != null) {
            // read deliveryModel.isPreOrder
            preOrder = deliveryModel.isPreOrder();
        }
        if ((dirtyFlags & 0x40000000000L) != 0) {
            if (deliveryModel != null) {
                // read deliveryModel.isLocationOpen
                locationOpen = deliveryModel.isLocationOpen();
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (locationOpen) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        if ((dirtyFlags & 0x40dL) != 0) {
            // read !deliveryModel.isLocationSelectedValid && deliveryModel.isLocationNameAvailable
            boolean invalidAndNameAvailable = ((locationInvalid) ? (locationNameAvailable) : (false));
            if ((dirtyFlags & 0x40dL) != 0) {
                if (invalidAndNameAvailable) {
                    dirtyFlags |= 0x1000000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            pickupVisibility = ((invalidAndNameAvailable) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x1004000000 combines two requests for preOrderOnly, both set only for a valid location:
        // 0x4000000 for orderNow, which also computes the negation, and 0x1000000000 for
        // orderNowPreorder.
        if ((dirtyFlags & 0x1004000000L) != 0) {
            if (deliveryModel != null) {
                // read deliveryModel.isPreOrderOnly
                preOrderOnly = deliveryModel.isPreOrderOnly();
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                // read !deliveryModel.isPreOrderOnly
                notPreOrderOnly = !preOrderOnly;
            }
        }
        // Example: a valid location that is pre-order but not pre-order-only makes both values
        // true; an invalid location makes both false whatever the pre-order flags are.
        if ((dirtyFlags & 0x709L) != 0) {
            // read deliveryModel.isLocationSelectedValid && !deliveryModel.isPreOrderOnly
            validAndNotPreOrderOnly = ((locationValid) ? (notPreOrderOnly) : (false));
            // read deliveryModel.isLocationSelectedValid && deliveryModel.isPreOrder
            validAndPreOrder = ((locationValid) ? (preOrder) : (false));
            if ((dirtyFlags & 0x509L) != 0) {
                if (validAndNotPreOrderOnly) {
                    dirtyFlags |= 0x10000000000000L;
                }
                else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x709L) != 0) {
                if (validAndNotPreOrderOnly) {
                    dirtyFlags |= 0x40000000000000L;
                }
                else {
                    dirtyFlags |= 0x20000000000000L;
                }
            }
            if ((dirtyFlags & 0x709L) != 0) {
                if (validAndPreOrder) {
                    dirtyFlags |= 0x100000000000000L;
                }
                else {
                    dirtyFlags |= 0x80000000000000L;
                }
            }
            if ((dirtyFlags & 0x509L) != 0) {
                orderNowVisibility = ((validAndNotPreOrderOnly) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x509L) != 0) {
            // read deliveryModel.isLocationSelectedValid && deliveryModel.isPreOrderOnly
            boolean validAndPreOrderOnly = ((locationValid) ? (preOrderOnly) : (false));
            if ((dirtyFlags & 0x509L) != 0) {
                if (validAndPreOrderOnly) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            orderNowPreorderVisibility = ((validAndPreOrderOnly) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x549L) != 0) {
            // read deliveryModel.isLocationSelectedValid && deliveryModel.isLocationOpen
            validAndOpen = ((locationValid) ? (locationOpen) : (false));
            if ((dirtyFlags & 0x549L) != 0) {
                if (validAndOpen) {
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        if ((dirtyFlags & 0x40000000000000L) != 0 && deliveryModel != null) {
            // read deliveryModel.isPreOrder
            preOrder = deliveryModel.isPreOrder();
        }
        // 0x100000040000000 means validAndPreOrder or validAndOpen is true. It recomputes
        // notPreOrderOnly for passes that skipped 640, such as when only 0x40 is dirty and the
        // location is valid and open.
        if ((dirtyFlags & 0x100000040000000L) != 0) {
            if (deliveryModel != null) {
                // read deliveryModel.isPreOrderOnly
                preOrderOnly = deliveryModel.isPreOrderOnly();
            }
            // read !deliveryModel.isPreOrderOnly
            notPreOrderOnly = !preOrderOnly;
        }
        if ((dirtyFlags & 0x549L) != 0) {
            // Example: a valid, open location that is not pre-order-only shows the row; a closed
            // one makes it INVISIBLE, so it keeps its space, unlike GONE.
            boolean showEstimatedDelivery = ((validAndOpen) ? (notPreOrderOnly) : (false));
            if ((dirtyFlags & 0x549L) != 0) {
                if (showEstimatedDelivery) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            estimatedDeliveryVisibility = ((showEstimatedDelivery) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x709L) != 0) {
            // Example: a valid location with preOrder true and preOrderOnly false shows both the
            // or icon and orderLater; with preOrderOnly true, both are GONE.
            boolean showOrIcon = ((validAndNotPreOrderOnly) ? (preOrder) : (false));
            boolean showOrderLater = ((validAndPreOrder) ? (notPreOrderOnly) : (false));
            if ((dirtyFlags & 0x709L) != 0) {
                if (showOrIcon) {
                    dirtyFlags |= 0x4000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x709L) != 0) {
                if (showOrderLater) {
                    dirtyFlags |= 0x4000000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            orIconVisibility = ((showOrIcon) ? (View.VISIBLE) : (View.GONE));
            orderLaterVisibility = ((showOrderLater) ? (View.VISIBLE) : (View.GONE));
        }
        // Attached only on a full invalidation; the listeners read mDeliveryModel at click time,
        // so a new presenter needs no reattaching.
        if ((dirtyFlags & 0x400L) != 0) {
            chooseLocation.setOnClickListener(mCallback67);
            orderLater.setOnClickListener(mCallback70);
            orderNow.setOnClickListener(mCallback68);
            orderNowPreorder.setOnClickListener(mCallback69);
            pickupButton.setOnClickListener(mCallback71);
        }
        // From here the pass only writes views. Each write uses the same mask as the value it
        // writes, so views whose inputs did not change keep what the previous pass set.
        if ((dirtyFlags & 0x44dL) != 0) {
            deliveryNotAvailableMessage.setVisibility(notAvailableMessageVisibility);
        }
        if ((dirtyFlags & 0x4c9L) != 0) {
            BindAdapterMethods.htmlText(deliveryNotAvailableMessage, notAvailableMessageText);
        }
        if ((dirtyFlags & 0x549L) != 0) {
            estimatedDeliveryContainer.setVisibility(estimatedDeliveryVisibility);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // Receives a null callback while no presenter is set.
            BindAdapterMethods.mapReadyListener(map, onMapReadyCallback);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            BindAdapterMethods.showHide(map, showMap);
            BindAdapterMethods.showHide(mapStatusIcon, hideMap);
        }
        if ((dirtyFlags & 0x40dL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(mapStatusIcon, mapStatusIconDrawable);
            pickupButton.setVisibility(pickupVisibility);
        }
        if ((dirtyFlags & 0x425L) != 0) {
            TextViewBindingAdapter.setText(mboundView5, chooseLocationText);
        }
        if ((dirtyFlags & 0x415L) != 0) {
            message.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x709L) != 0) {
            orIcon.setVisibility(orIconVisibility);
            orderLater.setVisibility(orderLaterVisibility);
        }
        if ((dirtyFlags & 0x509L) != 0) {
            orderNow.setVisibility(orderNowVisibility);
            orderNowPreorder.setVisibility(orderNowPreorderVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            BindAdapterMethods.setAlpha(orderNow, orderNowAlpha);
            // A closed location passes false here along with the 0.5f alpha set just above.
            BindAdapterMethods.isClickable(orderNow, locationOpen);
        }
    }

/**
 * Handles clicks from all five listeners, keyed by the id each was given at construction; an id
 * outside 1 to 5 matches no case and does nothing. Each case reads mDeliveryModel once into a
 * local and drops the click while no presenter is set.
 */
@Override
public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        // Id 1 comes from the chooseLocation frame.
        case 1: {
            // localize variables for thread safety
            // deliveryModel != null
            boolean deliveryModelJavaLangObjectNull = false;
            // deliveryModel
            DeliveryPresenter deliveryModel = mDeliveryModel;


            deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
            if (deliveryModelJavaLangObjectNull) {



                deliveryModel.onChooseLocationClicked(callbackArg_0);
            }
            break;
        }
        // Id 2 comes from orderNow.
        case 2: {
            // localize variables for thread safety
            // deliveryModel != null
            boolean deliveryModelJavaLangObjectNull = false;
            // deliveryModel
            DeliveryPresenter deliveryModel = mDeliveryModel;


            deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
            if (deliveryModelJavaLangObjectNull) {



                deliveryModel.onOrderNowClicked(callbackArg_0);
            }
            break;
        }
        // Id 3 comes from the orderNowPreorder listener, mCallback69.
        case 3: {
            // localize variables for thread safety
            // deliveryModel != null
            boolean deliveryModelJavaLangObjectNull = false;
            // deliveryModel
            DeliveryPresenter deliveryModel = mDeliveryModel;


            deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
            if (deliveryModelJavaLangObjectNull) {



                deliveryModel.onOrderLaterClicked(callbackArg_0);
            }
            break;
        }
        // Id 4 comes from orderLater.
        case 4: {
            // localize variables for thread safety
            // deliveryModel != null
            boolean deliveryModelJavaLangObjectNull = false;
            // deliveryModel
            DeliveryPresenter deliveryModel = mDeliveryModel;


            deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
            if (deliveryModelJavaLangObjectNull) {



                deliveryModel.onOrderLaterClicked(callbackArg_0);
            }
            break;
        }
        // Id 5 comes from pickupButton.
        case 5: {
            // localize variables for thread safety
            // deliveryModel != null
            boolean deliveryModelJavaLangObjectNull = false;
            // deliveryModel
            DeliveryPresenter deliveryModel = mDeliveryModel;


            deliveryModelJavaLangObjectNull = (deliveryModel) != (null);
            if (deliveryModelJavaLangObjectNull) {



                deliveryModel.onPickupButtonClicked(callbackArg_0);
            }
            break;
        }
    }
}
    /**
     * Inflates delivery_fragment with the default binding component and attaches it to root only
     * when attachToRoot is true.
     */
    public static DeliveryFragmentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the binding DataBindingUtil creates for this layout is this class.
     */
    public static DeliveryFragmentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DeliveryFragmentView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.delivery_fragment, root, attachToRoot, bindingComponent);
    }
    public static DeliveryFragmentView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against a
     * parent, then binds directly.
     */
    public static DeliveryFragmentView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.delivery_fragment, null, false), bindingComponent);
    }
    public static DeliveryFragmentView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects a view whose tag is not the delivery_fragment layout tag; a view with no tag, for
     * example, throws with the message ending in null. Each call creates a new binding.
     */
    public static DeliveryFragmentView bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/delivery_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new DeliveryFragmentView(bindingComponent, view);
    }
}
