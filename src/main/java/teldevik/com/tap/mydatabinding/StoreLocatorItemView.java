/*
 * Binds one store-locator card from an OutletViewModel and an OnItemClickListener. The model fills
 * the city, locality, address and distance texts and the map, and it sets the visibility of the
 * call, locator, divider and address views; the listener is handed to the model on clicks. The
 * model is observed through local field slot 0, so its property changes come back through
 * onFieldChange and set dirty bits. Setters and invalidateAll also set bits, and executeBindings
 * reads and clears them to refresh only the affected views. Six click callbacks share one
 * dispatcher, _internalCallbackOnClick, which calls onClick, onCall or onNavigate on the model
 * according to the source id.
 */
package teldevik.com.tap.mydatabinding;

import android.view.View;

public class StoreLocatorItemView extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, each of the ten views is located through its binding tag in slots 0
        // through 9, with the card view in slot 0.
        sViewsWithIds = null;
    }
    public final teldevik.com.tap.commons.Views.CustomMapView map;
    public final android.support.design.widget.FloatingActionButton call;
    public final android.support.design.widget.FloatingActionButton locator;
    public final teldevik.com.tap.commons.Views.CustomFontTextView cityName;
    public final teldevik.com.tap.commons.Views.CustomFontTextView localityName;
    private final android.widget.LinearLayout contentLayout;
    private final teldevik.com.tap.commons.BaseCardView cardView;
    private final teldevik.com.tap.commons.Views.CustomFontTextView distanceView;
    private final teldevik.com.tap.commons.Views.CustomFontTextView addressView;
    private final android.view.View dividerView;
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    private teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel mOutletModelData;
    // listeners
    private final android.view.View.OnClickListener callback6;
    private final android.view.View.OnClickListener callback1;
    private final android.view.View.OnClickListener callback3;
    private final android.view.View.OnClickListener callback5;
    private final android.view.View.OnClickListener callback4;
    private final android.view.View.OnClickListener callback2;

    public StoreLocatorItemView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-field slot, which is the slot setOutletModelData
        // registers the model in.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.call = (android.support.design.widget.FloatingActionButton) bindings[8];
        this.call.setTag(null);
        this.cityName = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.cityName.setTag(null);
        this.localityName = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
        this.localityName.setTag(null);
        this.locator = (android.support.design.widget.FloatingActionButton) bindings[9];
        this.locator.setTag(null);
        this.map = (teldevik.com.tap.commons.Views.CustomMapView) bindings[2];
        this.map.setTag(null);
        this.cardView = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[3];
        this.dividerView.setTag(null);
        this.addressView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.addressView.setTag(null);
        this.distanceView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[7];
        this.distanceView.setTag(null);
        setRootTag(root);
        // listeners
        this.callback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.callback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.callback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.callback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.callback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.callback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Called after the listeners exist, so the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone means a full refresh. executeBindings includes it in each mask, so
                // every view is bound and the click listeners are attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 154 takes the model and id 91 takes the click listener, and any other id returns
            // false.
            case 154 :
                setOutletModelData((teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel) variable);
                return true;
            case 91 :
                setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setOutletModelData(teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel outletModelData) {
        // Stops observing the previous model and starts observing this one in slot 0, so only the
        // current model's property changes reach onFieldChange.
        updateRegistration(0, outletModelData);
        this.mOutletModelData = outletModelData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel getOutletModelData() {
        return mOutletModelData;
    }

    public void setItemClickListener(teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener) {
        // The listener is not observed. Only replacing it through this setter raises bit 0x2,
        // which executeBindings uses only for bindClickListener.
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. A change from any other slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeOutletModelData((teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutletModelData(teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel OutletModelData, int fieldId) {
        // Field id 0 marks the whole model dirty, as a new model would (bit 0x1), while 201 raises
        // only bit 0x4 so just the showAddress-driven views refresh. Any other property returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 201) {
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so changes arriving during this pass
            // set new bits and schedule another rebind.
            mDirtyFlags = 0;
        }
        teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel outletModelData = mOutletModelData;
        java.lang.String outletModelDataAddress = null;
        java.lang.String outletModelDataDataOutletName = null;
        teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails outletModelDataData = null;
        boolean outletModelDataDistanceIsEmpty = false;
        java.lang.String outletModelDataDistance = null;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        java.lang.String outletModelDataDataCityName = null;
        boolean outletModelDataCanCall = false;
        boolean outletModelDataCanNavigate = false;
        boolean outletModelDataShowAddress = false;

        // Mask 0xf matches any of the four bits. The locals keep null or false when nothing
        // relevant is dirty or the model is null, so that case binds null texts and false flags,
        // while the distance view still receives true from the negated empty check.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so showAddress is reread for a new model, a showAddress
            // change or a full refresh. Example: a change to property 201 alone leaves flags at
            // 0x4, which passes 0xd but fails 0x9 and 0xb, so only the divider and address
            // visibility are rebound.
            if ((dirtyFlags & 0xdL) != 0) {
                if (outletModelData != null) {
                    // read outletModelData.showAddress
                    outletModelDataShowAddress = outletModelData.isShowAddress();
                }
            }
            // 0x9 is 0x1 | 0x8, so the remaining model values are read only for a new or wholly
            // changed model or a full refresh, never for a showAddress change.
            if ((dirtyFlags & 0x9L) != 0) {
                if (outletModelData != null) {
                    // read outletModelData.address
                    outletModelDataAddress = outletModelData.getAddress();
                    // read outletModelData.distance
                    outletModelDataDistance = outletModelData.getDistance();
                    // read outletModelData.data
                    outletModelDataData = outletModelData.getData();
                    // read outletModelData.canCall
                    outletModelDataCanCall = outletModelData.canCall();
                    // read outletModelData.canNavigate
                    outletModelDataCanNavigate = outletModelData.canNavigate();
                }
                // The nested data object is checked on its own because the model may return null
                // for it even when the model itself is present.
                if (outletModelDataData != null) {
                    // read outletModelData.data.outletName
                    outletModelDataDataOutletName = outletModelDataData.getOutletName();
                    // read outletModelData.data.cityName
                    outletModelDataDataCityName = outletModelDataData.getCityName();
                }


                // a missing distance counts as not empty
                if (outletModelDataDistance != null) {
                    // The distance view receives the negation of this flag. So "" gives isEmpty
                    // true and passes false, while a value such as "1.2 km" passes true.
                    outletModelDataDistanceIsEmpty = outletModelDataDistance.isEmpty();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // Listeners are attached only on a full refresh (bit 0x8), since the callback
                // objects never change.
                this.call.setOnClickListener(callback5);
                this.locator.setOnClickListener(callback6);
                this.map.setOnClickListener(callback2);
                this.contentLayout.setOnClickListener(callback1);
                this.dividerView.setOnClickListener(callback3);
                this.addressView.setOnClickListener(callback4);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // Each button takes both its clickable state and its showHide flag from the same
                // canCall or canNavigate value.
                this.call.setClickable(outletModelDataCanCall);
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.call, outletModelDataCanCall);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.cityName, outletModelDataDataCityName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.localityName, outletModelDataDataOutletName);
                this.locator.setClickable(outletModelDataCanNavigate);
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.locator, outletModelDataCanNavigate);
                // The map adapter receives the model itself, which may be null.
                teldevik.com.tap.commons.util.BindAdapterMethods.mapReadyListener(this.map, outletModelData);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, outletModelDataAddress);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, outletModelDataDistance);
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.distanceView, !outletModelDataDistanceIsEmpty);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // 0xb is 0x1 | 0x2 | 0x8, so this reruns when the model or the listener is
                // replaced. On a full refresh it runs after contentLayout has received callback1
                // above.
                teldevik.com.tap.commons.util.BindAdapterMethods.bindClickListener(this.contentLayout, itemClickListener, outletModelData);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // The divider and the address view share one visibility flag.
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.dividerView, outletModelDataShowAddress);
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.addressView, outletModelDataShowAddress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read when the click happens rather than when the listener was attached,
        // so the latest model and listener are used. The listener may be null and is passed on as
        // it is.
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel outletModelData = mOutletModelData;
        // outletModelData != null
        boolean outletModelDataJavaLangObjectNull = false;
        // outletModelData != null
        boolean outletModelDataJavaLangObjectNull1 = false;
        // outletModelData != null
        boolean outletModelDataJavaLangObjectNull2 = false;
        // outletModelData != null
        boolean outletModelDataJavaLangObjectNull3 = false;
        // outletModelData != null
        boolean outletModelDataJavaLangObjectNull4 = false;
        // outletModelData != null
        boolean outletModelDataJavaLangObjectNull5 = false;
        // With a null model every click does nothing. Sources 1 to 4 all go to onClick, 5 goes to
        // onCall and 6 goes to onNavigate.
        switch(sourceId) {
            case 1: // outletModelData != null
                outletModelDataJavaLangObjectNull = (outletModelData) != (null);
                if (outletModelDataJavaLangObjectNull) {
                    outletModelData.onClick(callbackArg_0, itemClickListener);
                }
                break;
            case 2: // outletModelData != null
                outletModelDataJavaLangObjectNull1 = (outletModelData) != (null);
                if (outletModelDataJavaLangObjectNull1) {
                    outletModelData.onClick(callbackArg_0, itemClickListener);
                }
                break;
            case 3: // outletModelData != null
                outletModelDataJavaLangObjectNull2 = (outletModelData) != (null);
                if (outletModelDataJavaLangObjectNull2) {
                    outletModelData.onClick(callbackArg_0, itemClickListener);
                }
                break;
            case 4: // outletModelData != null
                outletModelDataJavaLangObjectNull3 = (outletModelData) != (null);
                if (outletModelDataJavaLangObjectNull3) {
                    outletModelData.onClick(callbackArg_0, itemClickListener);
                }
                break;
            case 5: // outletModelData != null
                outletModelDataJavaLangObjectNull4 = (outletModelData) != (null);
                if (outletModelDataJavaLangObjectNull4) {
                    outletModelData.onCall(callbackArg_0, itemClickListener);
                }
                break;
            case 6: // outletModelData != null
                outletModelDataJavaLangObjectNull5 = (outletModelData) != (null);
                if (outletModelDataJavaLangObjectNull5) {
                    outletModelData.onNavigate(callbackArg_0, itemClickListener);
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outletModelData
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): outletModelData.showAddress
        flag 3 (0x8L): null
    flag mapping end*/

    public static StoreLocatorItemView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StoreLocatorItemView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates store_locator_item, optionally attaches it to root and creates
        // the binding for it.
        return android.databinding.DataBindingUtil.<StoreLocatorItemView>inflate(inflater, teldevik.com.tap.R.layout.store_locator_item, root, attachToRoot, bindingComponent);
    }
    public static StoreLocatorItemView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StoreLocatorItemView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.store_locator_item, null, false), bindingComponent);
    }
    public static StoreLocatorItemView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StoreLocatorItemView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout before the constructor maps its
        // children.
        if (!"layout/store_locator_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreLocatorItemView(bindingComponent, view);
    }

}
