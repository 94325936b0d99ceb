/*
 * Binds the cart preview layout to a CartPreviewPresenter and the sub-presenters it exposes. It
 * keeps the pickup time, cart list, cart label, outlet address, customer details and taxes
 * sections in step with them. The static inflate and bind helpers build an instance over the root
 * view, and its constructor maps the view tree and marks everything dirty. Setters and change
 * callbacks only set bits in mDirtyFlags under the object lock. executeBindings later takes those
 * bits, reads just the presenter values they call for, writes them to the views, and then runs the
 * included and inflated stub bindings.
 */
package teldevik.com.tap.mydatabinding;

import android.view.View;

public class CartPreviewView extends android.databinding.ViewDataBinding  {

    /**
     * Records the two included layouts: binding slot 10 holds the pickup time include nested under
     * the view in slot 2, and slot 11 holds the outlet address include under the view in slot 7.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 12 to 14, which are the three ViewStubs the constructor wraps
     * in ViewStubProxy holders.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 15 must match the slot count passed to mapBindings in the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(7, 
            new String[] {"outlet_address_layout"},
            new int[] {11},
            new int[] {teldevik.com.tap.R.layout.outlet_address_layout});
        sIncludes.setIncludes(2, 
            new String[] {"pickup_time_view"},
            new int[] {10},
            new int[] {teldevik.com.tap.R.layout.pickup_time_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(teldevik.com.tap.R.id.cart_container, 12);
        sViewsWithIds.put(teldevik.com.tap.R.id.taxesViewStub, 13);
        sViewsWithIds.put(teldevik.com.tap.R.id.customer_details_container, 14);
    }
    // views
    private final teldevik.com.tap.commons.Views.CustomNestedScrollView scrollView;
    private final teldevik.com.tap.commons.Views.CustomFontTextView pickupTimeTitle;
    private final teldevik.com.tap.commons.BaseCardView pickupTimeCard;
    private final teldevik.com.tap.commons.BaseCardView cartListCard;
    private final teldevik.com.tap.commons.Views.CustomFontTextView cartLabel;
    private final teldevik.com.tap.commons.Views.CustomFontTextView outletAddressTitle;
    private final teldevik.com.tap.commons.BaseCardView outletAddressCard;
    private final teldevik.com.tap.commons.Views.CustomFontTextView customerDetailsTitle;
    private final teldevik.com.tap.commons.BaseCardView customerDetailsCard;

    /**
     * Top-level model; every sub-presenter that executeBindings reads comes through this object.
     */
    private teldevik.com.tap.orderonline.presentor.CartPreviewPresenter mCartPreviewModel;
    /**
     * Bit flags of what needs rebinding. 0x1 is pickup presenter field 0 and 0x100 is pickup
     * presenter field 168. 0x2 is the cart list, 0x4 the outlet address presenter, 0x8 the outlet
     * address include and 0x10 taxes. 0x20 is the pickup time include, 0x40 customer details, 0x80
     * the model itself and 0x200 a full invalidation. The initial -1 is replaced by 0x200 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // holder for stub
    public final android.databinding.ViewStubProxy cartContainer;
    // holder for stub
    public final android.databinding.ViewStubProxy customerDetailsContainer;
    public final teldevik.com.tap.mydatabinding.OutletAddressView outletAddressContainer;
    public final teldevik.com.tap.databinding.PickupTimeViewBinding pickupTime;
    public final teldevik.com.tap.commons.BaseCardView taxesContainerCardView;
    // holder for stub
    public final android.databinding.ViewStubProxy taxesViewStub;

    public CartPreviewView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves 8 observable slots, matching local field ids 0 to 7 handled in onFieldChange.
        super(bindingComponent, root, 8);
        // Slots 0 to 9 are the views found by tag, slots 10 and 11 are the included bindings, and
        // slots 12 to 14 are the ViewStubs from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.cartContainer = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[12]);
        // Links the stub to this binding so that a binding inflated from it later belongs to this
        // one.
        this.cartContainer.setContainingBinding(this);
        this.customerDetailsContainer = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[14]);
        this.customerDetailsContainer.setContainingBinding(this);
        this.scrollView = (teldevik.com.tap.commons.Views.CustomNestedScrollView) bindings[0];
        // Clears the tag each mapped view carried for mapBindings once it has been found.
        this.scrollView.setTag(null);
        this.pickupTimeTitle = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.pickupTimeTitle.setTag(null);
        this.pickupTimeCard = (teldevik.com.tap.commons.BaseCardView) bindings[2];
        this.pickupTimeCard.setTag(null);
        this.cartListCard = (teldevik.com.tap.commons.BaseCardView) bindings[3];
        this.cartListCard.setTag(null);
        this.cartLabel = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
        this.cartLabel.setTag(null);
        this.outletAddressTitle = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.outletAddressTitle.setTag(null);
        this.outletAddressCard = (teldevik.com.tap.commons.BaseCardView) bindings[7];
        this.outletAddressCard.setTag(null);
        this.customerDetailsTitle = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[8];
        this.customerDetailsTitle.setTag(null);
        this.customerDetailsCard = (teldevik.com.tap.commons.BaseCardView) bindings[9];
        this.customerDetailsCard.setTag(null);
        this.outletAddressContainer = (teldevik.com.tap.mydatabinding.OutletAddressView) bindings[11];
        // Registers the include as a child so it is tied to this binding's lifecycle.
        setContainedBinding(this.outletAddressContainer);
        this.pickupTime = (teldevik.com.tap.databinding.PickupTimeViewBinding) bindings[10];
        setContainedBinding(this.pickupTime);
        this.taxesContainerCardView = (teldevik.com.tap.commons.BaseCardView) bindings[4];
        this.taxesContainerCardView.setTag(null);
        this.taxesViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[13]);
        this.taxesViewStub.setContainingBinding(this);
        // Stores this binding on the root view, after all fields are assigned.
        setRootTag(root);
        // Runs last so the first rebind sees fully built fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 is part of every mask in executeBindings,
                // so every section is recomputed anyway.
                mDirtyFlags = 0x200L;
        }
        // Included bindings keep their own dirty flags, so they have to be invalidated separately.
        pickupTime.invalidateAll();
        outletAddressContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters and callbacks use to write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in an inflated stub binding is not consulted here; only the two includes
        // are.
        if (pickupTime.hasPendingBindings()) {
            return true;
        }
        if (outletAddressContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 32 is accepted. Any other id returns false, so the caller knows this
        // binding did not take it.
        switch(variableId) {
            // cartPreviewModel variable id
            case 32 :
                setCartPreviewModel((teldevik.com.tap.orderonline.presentor.CartPreviewPresenter) variable);
                return true;
        }
        return false;
    }

    public void setCartPreviewModel(teldevik.com.tap.orderonline.presentor.CartPreviewPresenter CartPreviewModel) {
        // Points observable slot 7 at the new model, so its changes reach onFieldChange case 7.
        updateRegistration(7, CartPreviewModel);
        this.mCartPreviewModel = CartPreviewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask, so a new model recomputes every section on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        // Schedules executeBindings rather than running it at once, so several setter calls
        // collapse into one pass.
        super.requestRebind();
    }

    public teldevik.com.tap.orderonline.presentor.CartPreviewPresenter getCartPreviewModel() {
        return mCartPreviewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case pairs an observable slot with its handler. Slots 0, 1, 2, 4, 6 and 7 are
        // registered in setCartPreviewModel and executeBindings. Returning true means a flag was
        // set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePickupTimePresenter((teldevik.com.tap.orderonline.presentor.PickupTimeViewPresenter) object, fieldId);
            case 1 :
                return onChangeCartListPresenter((teldevik.com.tap.orderonline.presentor.CartListPresenter) object, fieldId);
            case 2 :
                return onChangeOutletAddressPresenter((teldevik.com.tap.orderonline.presentor.OutletAddressPresenter) object, fieldId);
            case 3 :
                return onChangeOutletAddressContainer((teldevik.com.tap.mydatabinding.OutletAddressView) object, fieldId);
            case 4 :
                return onChangeTaxesLayoutPresenter((teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter) object, fieldId);
            case 5 :
                return onChangePickupTime((teldevik.com.tap.databinding.PickupTimeViewBinding) object, fieldId);
            case 6 :
                return onChangeCustomerDetailsPresenter((teldevik.com.tap.orderonline.presentor.CustomerDetailsPresenter) object, fieldId);
            case 7 :
                return onChangeCartPreviewModel((teldevik.com.tap.orderonline.presentor.CartPreviewPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePickupTimePresenter(teldevik.com.tap.orderonline.presentor.PickupTimeViewPresenter PickupTimePresenter, int fieldId) {
        // Field 0 sets 0x1, which reruns both the title and the pre-order reads. Field 168 sets
        // 0x100, which is in mask 0x381 but not 0x281, so only the pre-order visibility is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartListPresenter(teldevik.com.tap.orderonline.presentor.CartListPresenter CartListPresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOutletAddressPresenter(teldevik.com.tap.orderonline.presentor.OutletAddressPresenter OutletAddressPresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOutletAddressContainer(teldevik.com.tap.mydatabinding.OutletAddressView OutletAddressContainer, int fieldId) {
        // The included outlet address binding sets 0x8, which no mask in executeBindings contains.
        // Such a change therefore only leads to a pass that re-executes the child bindings at the
        // end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaxesLayoutPresenter(teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter TaxesLayoutPresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like 0x8, bit 0x20 is outside every mask, so only the child bindings are executed again.
     */
    private boolean onChangePickupTime(teldevik.com.tap.databinding.PickupTimeViewBinding PickupTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerDetailsPresenter(teldevik.com.tap.orderonline.presentor.CustomerDetailsPresenter CustomerDetailsPresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartPreviewModel(teldevik.com.tap.orderonline.presentor.CartPreviewPresenter CartPreviewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them inside one lock. A change arriving while views are being
        // updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pickupTimePresenterIsPreOrder = false;
        java.lang.String pickupTimePresenterTitle = null;
        teldevik.com.tap.orderonline.presentor.PickupTimeViewPresenter pickupTimePresenter = null;
        boolean isTakeAway = false;
        java.lang.String customerDetailsTitleText = null;
        java.lang.String androidStringTitleCustomerDetailsPickup = null;
        java.lang.String androidStringTitleCustomerDetailsVal = null;
        android.content.res.Resources androidResourcesVal = null;
        boolean showCartLabel = false;
        java.lang.String cartPreviewModelCartLabel = null;
        boolean cartLabelIsEmpty = false;
        teldevik.com.tap.orderonline.presentor.OutletAddressPresenter outletAddressPresenter = null;
        teldevik.com.tap.orderonline.presentor.CartListPresenter cartListPresenter = null;
        teldevik.com.tap.orderonline.presentor.CustomerDetailsPresenter customerDetailsPresenter = null;
        // Reads the field once, so the whole pass works on one model even if the setter runs
        // meanwhile. A null model leaves every local at its default.
        teldevik.com.tap.orderonline.presentor.CartPreviewPresenter cartPreviewModel = mCartPreviewModel;
        boolean outletAddressPresenterShow = false;
        teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter taxesLayoutPresenter = null;

        // 0x3d7 is every flag bit except 0x8 and 0x20, the two include bits, which need no reads
        // here.
        if ((dirtyFlags & 0x3d7L) != 0) {


            // 0x381 is 0x200, 0x100, 0x80 and 0x1: full invalidation, either pickup presenter
            // change, or a new model.
            if ((dirtyFlags & 0x381L) != 0) {
                    if (cartPreviewModel != null) {
                        // read cartPreviewModel.pickupTimeViewPresenter
                        pickupTimePresenter = cartPreviewModel.pickupTimeViewPresenter;
                    }
                    // Moves slot 0 to whatever pickup presenter the model now exposes, so later
                    // changes to it set 0x1 or 0x100. A null presenter drops the previous
                    // registration.
                    updateRegistration(0, pickupTimePresenter);
                    if (pickupTimePresenter != null) {
                        // read cartPreviewModel.pickupTimeViewPresenter.isPreOrder
                        pickupTimePresenterIsPreOrder = pickupTimePresenter.isPreOrder();
                    }
                // 0x281 leaves out 0x100, so a field 168 change skips the title read.
                if((dirtyFlags & 0x281L) != 0) {
                    if (pickupTimePresenter != null) {
                        // read cartPreviewModel.pickupTimeViewPresenter.title
                        pickupTimePresenterTitle = pickupTimePresenter.getTitle();
                    }
                }
            }
            // Only a full invalidation or a new model (0x200 or 0x80) reloads the take-away mode
            // and cart label.
            if ((dirtyFlags & 0x280L) != 0) {
                if (cartPreviewModel != null) {
                    // read cartPreviewModel.isTakeAway
                    isTakeAway = cartPreviewModel.isTakeAway();
                    // read cartPreviewModel.getCartLabel()
                    cartPreviewModelCartLabel = cartPreviewModel.getCartLabel();
                }
                if((dirtyFlags & 0x280L) != 0) {
                    if(isTakeAway) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Take-away picks the pickup-specific customer details title. Otherwise, including
                // when the model is null, the general title is used.
                if (isTakeAway) {
                        // read customerDetailsTitle.getResources()
                        androidResourcesVal = customerDetailsTitle.getResources();
                        // read androidResourcesVal.getString(R.string.title_customer_details_pickup)
                        androidStringTitleCustomerDetailsPickup = androidResourcesVal.getString(teldevik.com.tap.R.string.title_customer_details_pickup);
                    customerDetailsTitleText = androidStringTitleCustomerDetailsPickup;
                }
                else {
                        // read customerDetailsTitle.getResources()
                        androidResourcesVal = customerDetailsTitle.getResources();
                        // read androidResourcesVal.getString(R.string.title_customer_details)
                        androidStringTitleCustomerDetailsVal = androidResourcesVal.getString(teldevik.com.tap.R.string.title_customer_details);
                    customerDetailsTitleText = androidStringTitleCustomerDetailsVal;
                }


                // A null label leaves cartLabelIsEmpty false, so showCartLabel is true. For
                // example, "" gives false and "3 items" gives true.
                if (cartPreviewModelCartLabel != null) {
                        // read cartPreviewModel.getCartLabel().isEmpty()
                        cartLabelIsEmpty = cartPreviewModelCartLabel.isEmpty();
                }
                // read !cartPreviewModelCartLabel.isEmpty()
                showCartLabel = !cartLabelIsEmpty;
            }
            // 0x284 adds the outlet address presenter bit 0x4 to full invalidation and a new
            // model. Slot 2 is re-pointed the same way as slot 0.
            if ((dirtyFlags & 0x284L) != 0) {
                    if (cartPreviewModel != null) {
                        // read cartPreviewModel.outletAddressPresenter
                        outletAddressPresenter = cartPreviewModel.outletAddressPresenter;
                    }
                    updateRegistration(2, outletAddressPresenter);
                    if (outletAddressPresenter != null) {
                        // read cartPreviewModel.outletAddressPresenter.show
                        outletAddressPresenterShow = outletAddressPresenter.show();
                    }
            }
            // 0x282 reruns for a cart list change (0x2), a new model or full invalidation.
            if ((dirtyFlags & 0x282L) != 0) {
                    if (cartPreviewModel != null) {
                        // read cartPreviewModel.cartListPresenter
                        cartListPresenter = cartPreviewModel.cartListPresenter;
                    }
                    updateRegistration(1, cartListPresenter);
            }
            // 0x2c0 combines the customer details bit 0x40 with 0x200 and 0x80.
            if ((dirtyFlags & 0x2c0L) != 0) {
                    if (cartPreviewModel != null) {
                        // read cartPreviewModel.customerDetailsPresenter
                        customerDetailsPresenter = cartPreviewModel.customerDetailsPresenter;
                    }
                    updateRegistration(6, customerDetailsPresenter);
            }
            // 0x290 combines the taxes bit 0x10 with 0x200 and 0x80.
            if ((dirtyFlags & 0x290L) != 0) {
                    if (cartPreviewModel != null) {
                        // read cartPreviewModel.taxesLayoutPresenter
                        taxesLayoutPresenter = cartPreviewModel.taxesLayoutPresenter;
                    }
                    updateRegistration(4, taxesLayoutPresenter);
            }
        }
        // Each write block below uses the same mask as the read that filled its values. Views are
        // therefore never written with defaults left by a skipped read.
        if ((dirtyFlags & 0x281L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.pickupTimeTitle, pickupTimePresenterTitle);
            // Passes the presenter, possibly null, down to the included pickup time binding.
            this.pickupTime.setPickupTimeModel(pickupTimePresenter);
        }
        if ((dirtyFlags & 0x381L) != 0) {

            // The title and the card share one flag, so they are always shown or hidden together.
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.pickupTimeTitle, pickupTimePresenterIsPreOrder);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.pickupTimeCard, pickupTimePresenterIsPreOrder);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // The cart list card gets its presenter through the project's bindStubBinding adapter.
            teldevik.com.tap.commons.util.BindAdapterMethods.bindStubBinding(this.cartListCard, cartListPresenter);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cartLabel, cartPreviewModelCartLabel);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.cartLabel, showCartLabel);
            // The customer details title is set in the same block as the cart label because both
            // depend only on 0x280.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.customerDetailsTitle, customerDetailsTitleText);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.outletAddressTitle, outletAddressPresenterShow);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.outletAddressCard, outletAddressPresenterShow);
            // Passes the presenter to the included outlet address binding, which keeps its own
            // observers.
            this.outletAddressContainer.setOutletAddressModel(outletAddressPresenter);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.bindStubBinding(this.customerDetailsCard, customerDetailsPresenter);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.bindStubBinding(this.taxesContainerCardView, taxesLayoutPresenter);
        }
        // Included bindings run on every pass whatever the flags, so their own pending changes are
        // applied here.
        executeBindingsOn(pickupTime);
        executeBindingsOn(outletAddressContainer);
        // A stub has no binding until it is inflated, so each one is executed only once it exists.
        if (this.cartContainer.getBinding() != null) {
            executeBindingsOn(this.cartContainer.getBinding());
        }
        if (this.customerDetailsContainer.getBinding() != null) {
            executeBindingsOn(this.customerDetailsContainer.getBinding());
        }
        if (this.taxesViewStub.getBinding() != null) {
            executeBindingsOn(this.taxesViewStub.getBinding());
        }
    }

    /**
     * Uses the default binding component and lets DataBindingUtil inflate the layout into the
     * given parent.
     */
    public static teldevik.com.tap.mydatabinding.CartPreviewView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static teldevik.com.tap.mydatabinding.CartPreviewView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CartPreviewView>inflate(inflater, teldevik.com.tap.R.layout.cart_preview, root, attachToRoot, bindingComponent);
    }

    public static teldevik.com.tap.mydatabinding.CartPreviewView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then checks and wraps the result through bind.
     */
    public static teldevik.com.tap.mydatabinding.CartPreviewView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.cart_preview, null, false), bindingComponent);
    }

    /**
     * Wraps an already inflated view with the default binding component.
     */
    public static teldevik.com.tap.mydatabinding.CartPreviewView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static teldevik.com.tap.mydatabinding.CartPreviewView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout gives its root. Any other view, including one
        // with a null tag, throws before a binding is built.
        if (!"layout/cart_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartPreviewView(bindingComponent, view);
    }
}
