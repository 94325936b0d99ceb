/*
 * Binds the checkout layout to one CheckoutPresenter. It pushes presenter and nested view-model
 * values into the cart, coupon, loyalty and taxes views, and sends clicks and coupon edits back to
 * the presenter. Setting the presenter, or a change reported by an observed object, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits and
 * updates only the views whose masks they match. Bit 0x4000, set by the constructor through
 * invalidateAll, falls inside every mask, so the first pass writes every view and attaches the
 * fixed listeners. Three included layouts are invalidated, checked and executed together with this
 * binding.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.CustomNestedScrollView;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.LayoutTaxesBinding;
import teldevik.com.tap.databinding.LoyaltyPointsPannelBinding;
import teldevik.com.tap.mydatabinding.CartListViewFix;
import teldevik.com.tap.orderonline.presentor.CartListPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.CartOfferViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.TaxesListViewModel;

/**
 * Implements OnClickListener.Listener so that the two prebuilt click callbacks, created with
 * source ids 1 and 2, both arrive in _internalCallbackOnClick.
 */
public class MyCartView extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Include table for an 18-slot binding array. Slot 10 (the taxes card) holds layout_taxes at
     * slot 15, and slot 1 holds the loyalty panel and the cart list at slots 13 and 14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag: the divider at slot 12, the nested
     * scroll at 16 and the apply-code row at 17. They are the only plain views the constructor
     * does not call setTag(null) on.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(10, new String[] {"layout_taxes"}, new int[] {15}, new int[] {R.layout.layout_taxes});
        sIncludes.setIncludes(1, new String[] {"loyalty_points_pannel", "cart_list_scroll_fix"}, new int[] {13, 14},
                new int[] {R.layout.loyalty_points_pannel,R.layout.cart_list_scroll_fix});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divder, 12);
        sViewsWithIds.put(R.id.nested_scroll, 16);
        sViewsWithIds.put(R.id.apply_code, 17);
    }
    // views
    public final CustomFontTextView appliedCode;
    public final LinearLayout applyCode;
    public final CartListViewFix cartListContainer;
    public final CustomFontButton checkOffers;
    public final CustomFontButton checkoutButton;
    public final CustomImageView clearCode;
    public final MaterialEditText coupoun;
    public final View divder;
    public final AppCompatCheckBox loyaltyApplied;
    public final LoyaltyPointsPannelBinding loyaltyPtsContainer;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LayoutTaxesBinding taxesContainer;
    private final RelativeLayout mboundView2;
    /**
     * Row whose visibility follows loyaltyContainerVisible.
     */
    private final LinearLayout mboundView7;
    /**
     * Shows the points-to-redeem text and takes the same alpha as the loyalty checkbox.
     */
    private final CustomFontTextView mboundView9;
    public final CustomNestedScrollView nestedScroll;
    public final BaseCardView taxesContainerCardView;
    // variables
    private CheckoutPresenter mMycartview;
    // listeners
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback22;
    /**
     * Cached listener objects, reused across passes by pointing them at the current presenter
     * through setValue.
     */
    private OnClickListenerImpl mMycartviewCheckoutAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMycartviewClearCouponAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener coupounandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mycartview.offerApplied
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(coupoun);
            // localize variables for thread safety
            CheckoutPresenter mycartview = mMycartview;
            // mycartview != null
            boolean mycartviewJavaLangObjectNull = false;

            mycartviewJavaLangObjectNull = (mycartview) != (null);
            if (mycartviewJavaLangObjectNull) {

                mycartview.offerApplied = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * One bit per change source (0x1 to 0x2000), with 0x4000 meaning all. The constructor's
     * invalidateAll replaces this initial -1 with 0x4000. Every read and write of it happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public MyCartView(DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of observed local field slots, matching ids 0 to 7 handled in
        // onFieldChange.
        super(bindingComponent, root, 8);
        // Fills the 18-slot array by binding tag and by the sViewsWithIds table. Every index read
        // below must agree with both static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appliedCode = ((CustomFontTextView) bindings[4]);
        // Clearing the tag after lookup keeps it from being taken for a binding tag again.
        this.appliedCode.setTag(null);
        this.applyCode = ((LinearLayout) bindings[17]);
        this.cartListContainer = ((CartListViewFix) bindings[14]);
        // Links the included binding as a child, so the invalidate, pending and execute calls
        // below can reach it.
        setContainedBinding(this.cartListContainer);
        this.checkOffers = ((CustomFontButton) bindings[6]);
        this.checkOffers.setTag(null);
        this.checkoutButton = ((CustomFontButton) bindings[11]);
        this.checkoutButton.setTag(null);
        this.clearCode = ((CustomImageView) bindings[5]);
        this.clearCode.setTag(null);
        this.coupoun = ((MaterialEditText) bindings[3]);
        this.coupoun.setTag(null);
        this.divder = ((View) bindings[12]);
        this.loyaltyApplied = ((AppCompatCheckBox) bindings[8]);
        this.loyaltyApplied.setTag(null);
        this.loyaltyPtsContainer = (LoyaltyPointsPannelBinding) bindings[13];
        setContainedBinding(this.loyaltyPtsContainer);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.taxesContainer = (LayoutTaxesBinding) bindings[15];
        setContainedBinding(this.taxesContainer);
        this.mboundView2 = ((RelativeLayout) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView7 = ((LinearLayout) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView9 = ((CustomFontTextView) bindings[9]);
        this.mboundView9.setTag(null);
        this.nestedScroll = ((CustomNestedScrollView) bindings[16]);
        this.taxesContainerCardView = ((BaseCardView) bindings[10]);
        this.taxesContainerCardView.setTag(null);
        // Tags the root so the binding can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4000 alone already matches every mask, so
                // older bits add nothing.
                mDirtyFlags = 0x4000L;
        }
        loyaltyPtsContainer.invalidateAll();
        cartListContainer.invalidateAll();
        taxesContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loyaltyPtsContainer.hasPendingBindings()) {
            return true;
        }
        if (cartListContainer.hasPendingBindings()) {
            return true;
        }
        if (taxesContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (123 == variableId) {
            setMycartview((CheckoutPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMycartview(CheckoutPresenter Mycartview) {
        // Observes the new presenter as local slot 5, so its property changes come back through
        // onFieldChange case 5.
        updateRegistration(5, Mycartview);
        this.mMycartview = Mycartview;
        synchronized(this) {
            // 0x20 falls inside every mask that reads from the presenter, so each
            // presenter-derived view refreshes on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    public CheckoutPresenter getMycartview() {
        return mMycartview;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMycartviewTaxesLayoutPresenter((TaxesLayoutPresenter) object, fieldId);
            case 1 :
                return onChangeMycartviewTaxesLayoutPresenterTaxesListViewModel((TaxesListViewModel) object, fieldId);
            case 2 :
                return onChangeLoyaltyPtsContainer((LoyaltyPointsPannelBinding) object, fieldId);
            case 3 :
                return onChangeCartListContainer((CartListViewFix) object, fieldId);
            case 4 :
                return onChangeMycartviewCartListPresenterListViewModel((CartListViewModel) object, fieldId);
            case 5 :
                return onChangeMycartview((CheckoutPresenter) object, fieldId);
            case 6 :
                return onChangeMycartviewCartListPresenter((CartListPresenter) object, fieldId);
            case 7 :
                return onChangeMycartviewCartOfferViewModel((CartOfferViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (whole-object change) counts for this slot, and the same holds for each
     * single-bit handler below. Other ids return false and cause no rebind.
     */
    private boolean onChangeMycartviewTaxesLayoutPresenter(TaxesLayoutPresenter MycartviewTaxesLayoutPresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMycartviewTaxesLayoutPresenterTaxesListViewModel(TaxesListViewModel MycartviewTaxesLayoutPresenterTaxesListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoyaltyPtsContainer(LoyaltyPointsPannelBinding LoyaltyPtsContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartListContainer(CartListViewFix CartListContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMycartviewCartListPresenterListViewModel(CartListViewModel MycartviewCartListPresenterListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each presenter property id has its own bit, so only the views depending on it refresh. For
     * example, id 120 sets 0x100, which only mask 0x4120 matches, so just msg is re-read and
     * pushed into loyaltyPtsContainer.
     */
    private boolean onChangeMycartview(CheckoutPresenter Mycartview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMycartviewCartListPresenter(CartListPresenter MycartviewCartListPresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 133 sets 0x1000, which only the isOffer mask 0x50a0 matches (show/hide). Id 12 sets
     * 0x2000, which only the appliedCoupunText mask 0x60a0 matches.
     */
    private boolean onChangeMycartviewCartOfferViewModel(CartOfferViewModel MycartviewCartOfferViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock. A change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the presenter or a nested model is null. For example, a null
        // presenter with 0x4420 dirty gives hasPoints false and an alpha of 0.5.
        float loyaltyAppliedAlpha = 0f;
        boolean mycartviewHasLoyaltyPointsToRedeem = false;
        java.lang.String mycartviewCartOfferViewModelAppliedCoupunText = null;
        TaxesLayoutPresenter mycartviewTaxesLayoutPresenter = null;
        boolean mycartviewCartOfferViewModelIsOffer = false;
        java.lang.String mycartviewMsg = null;
        View.OnClickListener mycartviewCheckoutAndroidViewViewOnClickListener = null;
        boolean loyaltyContainerVisible = false;
        TaxesListViewModel mycartviewTaxesLayoutPresenterTaxesListViewModel = null;
        View.OnClickListener mycartviewClearCouponAndroidViewViewOnClickListener = null;
        java.lang.String mycartviewPointsToRedeem = null;
        java.lang.String mycartviewOfferApplied = null;
        boolean mycartviewIsLoyaltyEnabled = false;
        CartListViewModel mycartviewCartListPresenterListViewModel = null;
        boolean mycartviewCartOfferViewModelNoOffer = false;
        CheckoutPresenter mycartview = mMycartview;
        CartListPresenter mycartviewCartListPresenter = null;
        CartOfferViewModel mycartviewCartOfferViewModel = null;

            // 0x7ff3 is every bit except 0x4 and 0x8. A change reported only by an included
            // binding skips all reads and just reruns the includes at the end.
            if ((dirtyFlags & 0x7ff3L) != 0) {

                    // Runs on full invalidate (0x4000), presenter change (0x20) or presenter field
                    // 82 (0x400).
                    if ((dirtyFlags & 0x4420L) != 0) {

                            if (mycartview != null) {
                                // read mycartview.hasLoyaltyPointsToRedeem
                                mycartviewHasLoyaltyPointsToRedeem = mycartview.isHasLoyaltyPointsToRedeem();
                            }
                        // read !mycartview.hasLoyaltyPointsToRedeem
                        boolean mycartviewHasNoLoyaltyPointsToRedeem = !(mycartviewHasLoyaltyPointsToRedeem);
                        // Records the branch taken in bits 0x10000 and 0x8000 of the local copy
                        // only. These bits are never written back to mDirtyFlags.
                        if((dirtyFlags & 0x4420L) != 0) {
                            if(mycartviewHasNoLoyaltyPointsToRedeem) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }

                        // read !mycartview.hasLoyaltyPointsToRedeem ? 0.5f : 1.0f
                        loyaltyAppliedAlpha = ((mycartviewHasNoLoyaltyPointsToRedeem) ? (0.5f) : (1.0f));
                    }

                    // Walks presenter to taxesLayoutPresenter to taxesListViewModel. It points
                    // slots 0 and 1 at whatever objects are current now, so later changes on them
                    // report through onFieldChange.
                    if ((dirtyFlags & 0x4023L) != 0) {

                            if (mycartview != null) {
                                // read mycartview.taxesLayoutPresenter
                                mycartviewTaxesLayoutPresenter = mycartview.getTaxesLayoutPresenter();
                            }
                            updateRegistration(0, mycartviewTaxesLayoutPresenter);

                            if (mycartviewTaxesLayoutPresenter != null) {
                                // read mycartview.taxesLayoutPresenter.taxesListViewModel
                                mycartviewTaxesLayoutPresenterTaxesListViewModel = mycartviewTaxesLayoutPresenter.taxesListViewModel;
                            }
                            updateRegistration(1, mycartviewTaxesLayoutPresenterTaxesListViewModel);
                    }
                    // Runs on 0x100 (presenter field 120): the message for the loyalty panel.
                    if ((dirtyFlags & 0x4120L) != 0) {

                            if (mycartview != null) {
                                // read mycartview.msg
                                mycartviewMsg = mycartview.getMsg();
                            }
                    }
                    // Runs only on full invalidate or presenter change. It rebinds the cached
                    // listeners to the current presenter and reads offerApplied for the coupon
                    // field.
                    if ((dirtyFlags & 0x4020L) != 0) {

                            if (mycartview != null) {
                                if (mMycartviewCheckoutAndroidViewViewOnClickListener == null) {
                                    mMycartviewCheckoutAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                }
                                mycartviewCheckoutAndroidViewViewOnClickListener = mMycartviewCheckoutAndroidViewViewOnClickListener.setValue(mycartview);
                                if (mMycartviewClearCouponAndroidViewViewOnClickListener == null) {
                                    mMycartviewClearCouponAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                                }
                                mycartviewClearCouponAndroidViewViewOnClickListener = mMycartviewClearCouponAndroidViewViewOnClickListener.setValue(mycartview);
                                // read mycartview.offerApplied
                                mycartviewOfferApplied = mycartview.offerApplied;
                            }
                    }
                    // Runs on 0x800 (presenter field 167): the points text.
                    if ((dirtyFlags & 0x4820L) != 0) {

                            if (mycartview != null) {
                                // read mycartview.pointsToRedeem
                                mycartviewPointsToRedeem = mycartview.getPointsToRedeem();
                            }
                    }
                    // 0x4620 also contains 0x400 because visibility depends on hasPoints as well
                    // as on isLoyaltyEnabled.
                    if ((dirtyFlags & 0x4620L) != 0) {

                            if (mycartview != null) {
                                // read mycartview.isLoyaltyEnabled
                                mycartviewIsLoyaltyEnabled = mycartview.isLoyaltyEnabled();
                            }
                        // When loyalty is enabled, sets 0x40000 so that hasPoints is read below
                        // even when the 0x4420 block did not run this pass.
                        if((dirtyFlags & 0x4620L) != 0) {
                            if(mycartviewIsLoyaltyEnabled) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                    }
                    // Walks presenter to cartListPresenter to listViewModel, re-pointing slots 6
                    // and 4 at the current objects.
                    if ((dirtyFlags & 0x4070L) != 0) {

                            if (mycartview != null) {
                                // read mycartview.cartListPresenter
                                mycartviewCartListPresenter = mycartview.cartListPresenter;
                            }
                            updateRegistration(6, mycartviewCartListPresenter);

                            if (mycartviewCartListPresenter != null) {
                                // read mycartview.cartListPresenter.listViewModel
                                mycartviewCartListPresenterListViewModel = mycartviewCartListPresenter.listViewModel;
                            }
                            updateRegistration(4, mycartviewCartListPresenterListViewModel);
                    }
                    // 0x70a0 is the union of the two offer masks. The view model is fetched and
                    // slot 7 re-pointed, then each property is read only if its own bit is set.
                    if ((dirtyFlags & 0x70a0L) != 0) {

                            if (mycartview != null) {
                                // read mycartview.cartOfferViewModel
                                mycartviewCartOfferViewModel = mycartview.cartOfferViewModel;
                            }
                            updateRegistration(7, mycartviewCartOfferViewModel);

                        if ((dirtyFlags & 0x60a0L) != 0) {

                                if (mycartviewCartOfferViewModel != null) {
                                    // read mycartview.cartOfferViewModel.appliedCoupunText
                                    mycartviewCartOfferViewModelAppliedCoupunText = mycartviewCartOfferViewModel.getAppliedCoupunText();
                                }
                        }
                        if ((dirtyFlags & 0x50a0L) != 0) {

                                if (mycartviewCartOfferViewModel != null) {
                                    // read mycartview.cartOfferViewModel.isOffer
                                    mycartviewCartOfferViewModelIsOffer = mycartviewCartOfferViewModel.isOffer();
                                }

                                // read !mycartview.cartOfferViewModel.isOffer
                                mycartviewCartOfferViewModelNoOffer = !(mycartviewCartOfferViewModelIsOffer);
                        }
                    }
            }
        // Example: only 0x200 is dirty and loyalty is enabled, so 0x40000 was set, hasPoints is
        // read here, and visibility equals it. With loyalty disabled this is skipped and
        // visibility stays false.
        if ((dirtyFlags & 0x40000L) != 0) {

                            if (mycartview != null) {
                                // read mycartview.hasLoyaltyPointsToRedeem
                                mycartviewHasLoyaltyPointsToRedeem = mycartview.isHasLoyaltyPointsToRedeem();
                            }
        }

        // The loyalty row shows only when loyalty is enabled and there are points to redeem.
        if ((dirtyFlags & 0x4620L) != 0) {

                        // read mycartview.isLoyaltyEnabled ? mycartview.hasLoyaltyPointsToRedeem : false
                        loyaltyContainerVisible = ((mycartviewIsLoyaltyEnabled) ? (mycartviewHasLoyaltyPointsToRedeem) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x60a0L) != 0) {
            // Pushes the applied-coupon text through the project's htmlText adapter.
            BindAdapterMethods.htmlText(this.appliedCode, mycartviewCartOfferViewModelAppliedCoupunText);
        }
        if ((dirtyFlags & 0x50a0L) != 0) {
            // With an offer, the applied-code text and clear button show. Without one, the coupon
            // input shows instead.
            BindAdapterMethods.showHide(this.appliedCode, mycartviewCartOfferViewModelIsOffer);
            BindAdapterMethods.showHide(this.clearCode, mycartviewCartOfferViewModelIsOffer);
            BindAdapterMethods.showHide(this.coupoun, mycartviewCartOfferViewModelNoOffer);
        }
        // Hands the cart list view model to the included cart list, null when any link in the
        // chain is missing.
        if ((dirtyFlags & 0x4070L) != 0) {
            this.cartListContainer.setListViewModel(mycartviewCartListPresenterListViewModel);
        }
        // Only on full invalidate. These listeners and the text watcher do not depend on the
        // presenter, so one attach per invalidate is enough.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.checkOffers.setOnClickListener(mCallback21);
            // Only the after-change hook is supplied, which forwards each edit to
            // coupounandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.coupoun, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    coupounandroidTextAttrChanged);
            this.loyaltyApplied.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            // When the presenter is null these locals stay null, which removes the click
            // listeners.
            this.checkoutButton.setOnClickListener(mycartviewCheckoutAndroidViewViewOnClickListener);
            this.clearCode.setOnClickListener(mycartviewClearCouponAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.coupoun, mycartviewOfferApplied);
        }
        if ((dirtyFlags & 0x4420L) != 0) {
            BindAdapterMethods.setAlpha(this.loyaltyApplied, loyaltyAppliedAlpha);
            // The checkbox reacts to clicks only when points exist, and its alpha dims it when
            // they do not.
            BindAdapterMethods.isClickable(this.loyaltyApplied, mycartviewHasLoyaltyPointsToRedeem);
            BindAdapterMethods.setAlpha(this.mboundView9, loyaltyAppliedAlpha);
        }
        if ((dirtyFlags & 0x4120L) != 0) {
            this.loyaltyPtsContainer.setMsg(mycartviewMsg);
        }
        // Pushes the taxes list view model into the taxes include.
        if ((dirtyFlags & 0x4023L) != 0) {
            this.taxesContainer.setTaxesListViewModel(mycartviewTaxesLayoutPresenterTaxesListViewModel);
        }
        if ((dirtyFlags & 0x4620L) != 0) {
            BindAdapterMethods.showHide(this.mboundView7, loyaltyContainerVisible);
        }
        if ((dirtyFlags & 0x4820L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, mycartviewPointsToRedeem);
        }
        // The includes run after this binding's own setters, so they bind the msg and view models
        // just passed to them.
        executeBindingsOn(loyaltyPtsContainer);
        executeBindingsOn(cartListContainer);
        executeBindingsOn(taxesContainer);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids match those given to mCallback21 (1, checkOffers) and mCallback22 (2,
        // loyaltyApplied).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mycartview != null
                boolean mycartviewJavaLangObjectNull = false;
                CheckoutPresenter mycartview = mMycartview;

                mycartviewJavaLangObjectNull = (mycartview) != (null);
                if (mycartviewJavaLangObjectNull) {

                    mycartview.onClickGetOffers();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mycartview != null
                boolean mycartviewJavaLangObjectNull = false;
                CheckoutPresenter mycartview = mMycartview;

                mycartviewJavaLangObjectNull = (mycartview) != (null);
                if (mycartviewJavaLangObjectNull) {

                    // Passes the clicked checkbox to the presenter.
                    mycartview.toggleApplyPoints(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component.
     */
    public static MyCartView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyCartView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates checkout_layout into the given parent and returns its binding cast to this
        // class.
        return (MyCartView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.checkout_layout, root, attachToRoot, bindingComponent);
    }
    public static MyCartView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyCartView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the resulting root.
        return bind(inflater.inflate(R.layout.checkout_layout, null, false), bindingComponent);
    }
    public static MyCartView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyCartView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the checkout_layout tag. Any other view, including one with a null
        // tag, causes a RuntimeException naming the tag found.
        if (!"layout/checkout_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCartView(bindingComponent, view);
    }
    /**
     * Click adapter for the clear-coupon button. setValue returns null for a null presenter so the
     * caller attaches no listener, and onClick calls clearCoupon with the clicked view.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private CheckoutPresenter value;
        public OnClickListenerImpl1 setValue(CheckoutPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // executeBindings calls setValue only with a non-null presenter, so value is set
            // whenever this listener is attached.
            value.clearCoupon(arg0);
        }
    }
    /**
     * Click adapter for the checkout button, with the same setValue rule. onClick calls the
     * presenter's Checkout with the clicked view.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private CheckoutPresenter value;
        public OnClickListenerImpl setValue(CheckoutPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.Checkout(arg0);
        }
    }
}
