/*
 * Binds the pickup choice panel to a PickupMenuPresenter. It finds the panel's buttons and icon,
 * observes the presenter, and on each rebind turns the presenter's location-open, pre-order,
 * pre-order-only and slots-empty states into text, alpha, clickability and visibility of the
 * buttons. Presenter property changes set bits in mDirtyFlags through onFieldChange, and
 * executeBindings later uses those bits so only the affected views are updated. Clicks on the
 * three buttons come in through numbered OnClickListener callbacks and are passed to the
 * presenter, or dropped while no presenter is set. Instances come from the static inflate and bind
 * factories, which require the layout's root tag.
 */
package teldevik.com.tap.mybinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.PickupMenuPresenter;

public class PickupNowLaterView extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the close button is found by resource id, at binding slot 5; mapBindings fills the
        // other slots from the layout's binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.btn_close, 5);
    }

    public final CustomImageView btnClose;
    public final CustomImageView orIcon;
    public final CustomFontButton pickupLater;
    public final CustomFontButton pickupNow;
    public final CustomFontButton pickupNowLater;
    // views
    private final RelativeLayout rootLayout;
    // variables
    private PickupMenuPresenter mPickupMenuModel;

    public PickupNowLaterView(DataBindingComponent bindingComponent, View root) {
        // The 1 passed to super is the number of observed local fields; only slot 0, the
        // presenter, is used by updateRegistration.
        super(bindingComponent, root, 1);
        // mapBindings returns six slots: index 0 is the root layout and 1 to 5 are the child views
        // cast below, so a layout whose views differ in type fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnClose = (CustomImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orIcon = (CustomImageView) bindings[3];
        this.orIcon.setTag(null);
        this.pickupLater = (CustomFontButton) bindings[4];
        this.pickupLater.setTag(null);
        this.pickupNow = (CustomFontButton) bindings[1];
        this.pickupNow.setTag(null);
        this.pickupNowLater = (CustomFontButton) bindings[2];
        this.pickupNowLater.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets text, alpha, visibility and
        // listeners even before a presenter is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit: it is part of every mask tested in executeBindings,
            // and it is the only bit that attaches the click listeners.
            mDirtyFlags = 32l;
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
        // 162 is the binding variable id for the presenter; any other id is rejected with false
        // and nothing is stored.
        if (162 == variableId) {
            setPickupMenuModel((PickupMenuPresenter) variable);
            return true;
        }
        return false;
    }

    public static PickupNowLaterView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PickupNowLaterView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PickupNowLaterView) android.databinding.DataBindingUtil.<PickupNowLaterView>inflate(inflater, teldevik.com.tap.R.layout.pickup_now_later, root, attachToRoot, bindingComponent);
    }

    public static PickupNowLaterView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PickupNowLaterView inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.pickup_now_later, null, false), bindingComponent);
    }

    public static PickupNowLaterView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PickupNowLaterView bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; binding any other view throws before the
        // constructor casts its children.
        if (!"layout/pickup_now_later_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickupNowLaterView(bindingComponent, view);
    }
    // setters and getters for variables


    public void setPickupMenuModel(PickupMenuPresenter PickupMenuModel) {
        // Registering in local slot 0 moves observation from the previous presenter to this one,
        // so its property changes arrive through onFieldChange with localFieldId 0; bit 0x1 then
        // forces every presenter-derived value to be read again.
        updateRegistration(0, PickupMenuModel);
        this.mPickupMenuModel = PickupMenuModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    public PickupMenuPresenter getPickupMenuModel() {
        return mPickupMenuModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePickupMenuModel((PickupMenuPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangePickupMenuModel(PickupMenuPresenter PickupMenuModel, int fieldId) {
        // Field id 0 means all properties changed and sets the same bit as replacing the
        // presenter. Each other id maps to one bit that only the masks using that property test:
        // 99 (0x2) reaches the location-open group 0x23, 169 (0x4) the pre-order-only groups 0x2d
        // and 0x25, 168 (0x8) only 0x2d, and 170 (0x10) only the slots-empty group 0x31.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 99) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == 168) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == 170) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        // Unknown property ids leave the flags untouched and report that nothing bound here
        // changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and is handled by a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pickupMenuModelPreOrderInt0 = false;
        boolean pickupMenuModelPreOrderSlotsEmpty = false;
        boolean preOrderJavaLangObjectNull = false;
        java.lang.String pickupNowJavaLangStringNJavaLangObjectPickupNow = null;
        boolean pickupMenuModelPreOrderOnly = false;
        boolean pickupMenuModelLocationOpen = false;
        boolean pickupNowAndroidBooleanFalseAndroidBooleanTrue = false;
        float pickupLaterAndroidBooleanTrue3050f = 0f;
        // The presenter is read once into a local so the reads in this pass all use the same
        // object; each read below treats a null presenter as false.
        PickupMenuPresenter pickupMenuModel = mPickupMenuModel;
        float pickupNowAndroidBooleanTrue10f5f = 0f;
        boolean pickupMenuModelPreOrder = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read pickupMenuModel.preOrderSlotsEmpty()
                pickupMenuModelPreOrderSlotsEmpty = (pickupMenuModel != null) ? pickupMenuModel.isPreOrderSlotsEmpty() : false;
                // read !pickupMenuModel.preOrderSlotsEmpty()
                pickupMenuModelPreOrderInt0 = !pickupMenuModelPreOrderSlotsEmpty;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (pickupMenuModelPreOrderInt0) {
                        dirtyFlags |= 0x2000l;
                    } else {
                        dirtyFlags |= 0x1000l;
                    }
                }


                // read pickupMenuModel.preOrderSlotsEmpty() ? 0.5f :  1.0f
                pickupLaterAndroidBooleanTrue3050f = ((pickupMenuModelPreOrderInt0) ? (1.0f) : (0.5f));
            }
            // pickupNowAndroidBooleanFalseAndroidBooleanTrue holds !isPreOrderOnly(). It decides
            // whether pickupNow is shown and whether isPreOrder() is read below.
            if ((dirtyFlags & 0x2dL) != 0) {
                // read pickupMenuModel.preOrderOnly()
                pickupMenuModelPreOrderOnly = (pickupMenuModel != null) ? pickupMenuModel.isPreOrderOnly() : false;
                // read !pickupMenuModel.preOrderOnly()
                pickupNowAndroidBooleanFalseAndroidBooleanTrue = !pickupMenuModelPreOrderOnly;
                if ((dirtyFlags & 0x2dL) != 0) {
                    if (pickupNowAndroidBooleanFalseAndroidBooleanTrue) {
                        // Bit 0x200 records in the local copy that pre-order-only is false, which
                        // is what lets the next batch read isPreOrder().
                        dirtyFlags |= 0x200l;
                    } else {
                        dirtyFlags |= 0x100l;
                    }
                }

            }
            // With the location closed or no presenter, pickupNow shows the action_outlet_closed
            // string at alpha 0.5 and is not clickable; when open it shows action_pickup_now at
            // full alpha and is clickable.
            if ((dirtyFlags & 0x23L) != 0) {
                // read pickupMenuModel.locationOpen()
                pickupMenuModelLocationOpen = (pickupMenuModel != null) ? pickupMenuModel.isLocationOpen() : false;
                if ((dirtyFlags & 0x23L) != 0) {
                    if (pickupMenuModelLocationOpen) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800l;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400l;
                    }
                }

                // read pickupMenuModel.locationOpen() ? @string/action_pickup_now : @string/action_outlet_closed
                pickupNowJavaLangStringNJavaLangObjectPickupNow = ((pickupMenuModelLocationOpen) ? (pickupNow.getResources().getString(R.string.action_pickup_now)) : (pickupNow.getResources().getString(R.string.action_outlet_closed)));

                //read pickupMenuModel.locationOpen() ? 1.0f : 0.5f
                pickupNowAndroidBooleanTrue10f5f = ((pickupMenuModelLocationOpen) ? (1.0f) : (0.5f));


            }
        }
        // batch finished
        if ((dirtyFlags & 0x200l) != 0) {
            // isPreOrder() is only queried when pre-order-only is false; otherwise
            // pickupMenuModelPreOrder stays false.
            if (pickupMenuModel != null) {
                // read pickupMenuModel.preOrder()
                pickupMenuModelPreOrder = pickupMenuModel.isPreOrder();
            }


        }
        // batch finished
        if ((dirtyFlags & 0x2dL) != 0) {
            // The result is !preOrderOnly && preOrder. Example: preOrderOnly false and preOrder
            // true gives true, which shows orIcon and pickupLater; preOrderOnly true hides both
            // whatever preOrder is.
            if (pickupNowAndroidBooleanFalseAndroidBooleanTrue) {
                // read !pickupMenuModel.preOrderOnly() ? pickupMenuModel.preOrder() : false
                preOrderJavaLangObjectNull = pickupMenuModelPreOrder;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2dL) != 0) BindAdapterMethods.showHide(this.orIcon, preOrderJavaLangObjectNull);
        if ((dirtyFlags & 0x2dL) != 0)
            BindAdapterMethods.showHide(this.pickupLater, preOrderJavaLangObjectNull);
        // Listeners are attached only on a full refresh, because each click looks up
        // mPickupMenuModel at click time and needs no rebinding when the presenter changes.
        if ((dirtyFlags & 0x20l) != 0) {

            this.pickupLater.setOnClickListener(mCallback3);
            this.pickupNow.setOnClickListener(mCallback1);
            this.pickupNowLater.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0)
            BindAdapterMethods.setAlpha(this.pickupLater, pickupLaterAndroidBooleanTrue3050f);
        if ((dirtyFlags & 0x31L) != 0)
            BindAdapterMethods.isClickable(this.pickupLater, pickupMenuModelPreOrderInt0);
        if ((dirtyFlags & 0x23L) != 0)
            TextViewBindingAdapter.setText(this.pickupNow, pickupNowJavaLangStringNJavaLangObjectPickupNow);
        if ((dirtyFlags & 0x23L) != 0)
            BindAdapterMethods.setAlpha(this.pickupNow, pickupNowAndroidBooleanTrue10f5f);
        if ((dirtyFlags & 0x23L) != 0)
            BindAdapterMethods.isClickable(this.pickupNow, pickupMenuModelLocationOpen);
        // pickupNow and pickupNowLater are shown in opposite cases: pre-order-only hides pickupNow
        // and shows pickupNowLater, while a null presenter shows pickupNow and hides
        // pickupNowLater.
        if ((dirtyFlags & 0x25L) != 0)
            BindAdapterMethods.showHide(this.pickupNow, pickupNowAndroidBooleanFalseAndroidBooleanTrue);
        if ((dirtyFlags & 0x25L) != 0)
            BindAdapterMethods.showHide(this.pickupNowLater, pickupMenuModelPreOrderOnly);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x20, and
     * executeBindings resets it to 0 after each pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    /**
     * Receives clicks from the three OnClickListener instances, with the sourceId given at
     * construction. The presenter is copied to a local so the null check and the call see the same
     * object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pickupMenuModel
        PickupMenuPresenter pickupMenuModel = mPickupMenuModel;
        // pickupMenuModel != null
        boolean pickupMenuModelJavaLangObjectNull = false;


        // Clicks that arrive before a presenter is set are ignored in every case. Sources 2
        // (pickupNowLater) and 3 (pickupLater) both call onPickupLater, while 1 (pickupNow) calls
        // onPickup.
        switch (sourceId) {
            case 2: {
                // pickupMenuModel != null
                pickupMenuModelJavaLangObjectNull = (pickupMenuModel) != (null);
                if (pickupMenuModelJavaLangObjectNull) {
                    pickupMenuModel.onPickupLater(callbackArg_0);
                }
                break;
            }
            case 3: {
                // pickupMenuModel != null
                pickupMenuModelJavaLangObjectNull = (pickupMenuModel) != (null);
                if (pickupMenuModelJavaLangObjectNull) {
                    pickupMenuModel.onPickupLater(callbackArg_0);
                }
                break;
            }
            case 1: {
                // pickupMenuModel != null
                pickupMenuModelJavaLangObjectNull = (pickupMenuModel) != (null);
                if (pickupMenuModelJavaLangObjectNull) {
                    pickupMenuModel.onPickup(callbackArg_0);
                }
                break;
            }
        }

    }

}
