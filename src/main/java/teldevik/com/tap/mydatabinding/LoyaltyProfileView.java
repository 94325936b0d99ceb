/*
 * Binds the loyalty profile fragment layout to a LoyaltyProfilePresenter. The constructor locates
 * the views, and the presenter arrives through setLoyaltyProfileModel or setVariable; its
 * property-change notifications then set bits in mDirtyFlags. executeBindings later reads those
 * bits, fetches only the presenter values whose bits are set, and pushes text and visibility into
 * the views before running the nested content binding. Flags are read and written only inside
 * synchronized(this), so notifications and a pending rebind agree on what is outstanding.
 * Instances come from the static inflate and bind methods, which first check the root view's tag.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomNestedScrollView;
import teldevik.com.tap.commons.Views.CustomToolbar;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.loyalty.presenter.LoyaltyProfilePresenter;

public class LoyaltyProfileView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view at binding index 8 holds the included content_loyalty_profile_fragment layout,
        // and that layout's own binding is placed at index 9 of the 14-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(8,
                new String[]{"content_loyalty_profile_fragment"},
                new int[]{9},
                new int[]{R.layout.content_loyalty_profile_fragment});
        // These views carry only an id and no binding expression, so each id maps to the array
        // index where mapBindings stores the view, 10 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.circle_points_container, 12);
        sViewsWithIds.put(R.id.currency_symbol, 13);
    }

    // views
    public final RelativeLayout circlePointsContainer;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final FrameLayout currencySymbol;
    public final CustomFontTextView headingLoyalty;
    public final LoyaltyProfileContentView loyaltyContainer;
    private final CoordinatorLayout coordinatorLayout;
    private final CustomFontTextView currencyText;
    /**
     * Image at binding index 1; its visibility is driven by the same flag as noPointsText, the
     * opposite of the points views.
     */
    private final ImageView mboundView1;
    private final CustomFontTextView noPointsText;
    private final CustomFontTextView pointsText;
    private final BaseCardView pointsCard;
    private final CustomFontTextView worthText;
    private final CustomNestedScrollView contentScroll;
    // variables
    private LoyaltyProfilePresenter mLoyaltyProfileModel;

    /**
     * Pending-update bits: 0x1 nested container, 0x2 whole presenter, 0x4 points, 0x8 name, 0x10
     * currency, 0x20 no-points text, 0x40 worth, 0x80 full invalidation. The field starts with
     * every bit set, but the constructor immediately replaces it with 0x80 through invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final CustomToolbar toolbar;

    public LoyaltyProfileView(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 for the nested container and slot 1 for
        // the presenter, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the 14 bound views into an array indexed by binding index, so each cast below
        // depends on that index matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.circlePointsContainer = (RelativeLayout) bindings[12];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[10];
        this.currencySymbol = (FrameLayout) bindings[13];
        this.headingLoyalty = (CustomFontTextView) bindings[2];
        // Clearing the tag removes the marker that mapBindings used to locate this view; the same
        // is done for every view that has binding expressions.
        this.headingLoyalty.setTag(null);
        this.loyaltyContainer = (LoyaltyProfileContentView) bindings[9];
        // Registers the included layout's binding as a child of this one.
        setContainedBinding(this.loyaltyContainer);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.pointsText = (CustomFontTextView) bindings[3];
        this.pointsText.setTag(null);
        this.currencyText = (CustomFontTextView) bindings[4];
        this.currencyText.setTag(null);
        this.noPointsText = (CustomFontTextView) bindings[5];
        this.noPointsText.setTag(null);
        this.pointsCard = (BaseCardView) bindings[6];
        this.pointsCard.setTag(null);
        this.worthText = (CustomFontTextView) bindings[7];
        this.worthText.setTag(null);
        this.contentScroll = (CustomNestedScrollView) bindings[8];
        this.contentScroll.setTag(null);
        this.toolbar = (CustomToolbar) bindings[11];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 is part of every section mask in executeBindings, so
            // this one bit refreshes every view whatever other bits were set.
            mDirtyFlags = 0x80L;
        }
        // The nested content binding is invalidated too, so a full refresh reaches both layouts.
        loyaltyContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested content binding also counts as pending for this one.
        if (loyaltyContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 107 is the only variable id this layout accepts, the same id that notifyPropertyChanged
        // broadcasts in the setter. Any other id returns false, so the caller knows this layout
        // has no such variable.
        if (107 == variableId) {
            setLoyaltyProfileModel((LoyaltyProfilePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoyaltyProfileModel(LoyaltyProfilePresenter LoyaltyProfileModel) {
        // Observes the presenter in slot 1 so that its property changes reach onFieldChange case
        // 1. Setting a different presenter moves the registration to the new object.
        updateRegistration(1, LoyaltyProfileModel);
        this.mLoyaltyProfileModel = LoyaltyProfileModel;
        synchronized (this) {
            // 0x2 is part of every presenter-driven mask, so a new presenter, or null, makes all
            // of its values be re-read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    public LoyaltyProfilePresenter getLoyaltyProfileModel() {
        return mLoyaltyProfileModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoyaltyContainer((LoyaltyProfileContentView) object, fieldId);
            case 1:
                return onChangeLoyaltyProfileModel((LoyaltyProfilePresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoyaltyContainer(LoyaltyProfileContentView LoyaltyContainer, int fieldId) {
        // Only field id 0, meaning the nested binding changed as a whole, is handled; any other id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoyaltyProfileModel(LoyaltyProfilePresenter LoyaltyProfileModel, int fieldId) {
        // Field id 0 means every property changed, so it sets the same 0x2 bit as replacing the
        // presenter. Each other known id sets its own bit, and returning true asks the base class
        // for a rebind; unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 106) {
            // loyaltyPoints
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 104) {
            // loyaltyName
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 46) {
            // currency
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 129) {
            // noLoyaltyPointsString
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 246) {
            // worth
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock: a notification that arrives while the views are being
            // updated sets fresh bits and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Defaults hold when the presenter is null: every text stays null, and the points flags
        // keep these values until the points block derives them.
        boolean loyaltyPointsContentEquals0 = false;
        boolean loyaltyPointsNotEquals0 = false;
        String loyaltyPoints = null;
        java.lang.String loyaltyName = null;
        java.lang.String noPointsString = null;
        java.lang.String currency = null;
        java.lang.String worth = null;
        teldevik.com.tap.loyalty.presenter.LoyaltyProfilePresenter loyaltyProfileModel = mLoyaltyProfileModel;

        // 0xfe covers every bit except 0x1, so a pass flagged only by the nested container skips
        // all presenter reads.
        if ((dirtyFlags & 0xfeL) != 0) {


            if ((dirtyFlags & 0x86L) != 0) {
                    if (loyaltyProfileModel != null) {
                        // read loyaltyProfileModel.loyaltyPoints
                        loyaltyPoints = loyaltyProfileModel.getLoyaltyPoints();
                    }

                // A null points value leaves loyaltyPointsContentEquals0 false, so
                // loyaltyPointsNotEquals0 becomes true. Only the exact string "0" flips the pair.
                if (loyaltyPoints != null) {
                    // read loyaltyProfileModel.loyaltyPoints.contentEquals("0")
                    loyaltyPointsContentEquals0 = loyaltyPoints.contentEquals("0");
                }

                    // read !loyaltyProfileModel.loyaltyPoints.contentEquals("0")
                    loyaltyPointsNotEquals0 = !loyaltyPointsContentEquals0;
                }

            if ((dirtyFlags & 0x8aL) != 0) {
                    if (loyaltyProfileModel != null) {
                        // read loyaltyProfileModel.loyaltyName
                        loyaltyName = loyaltyProfileModel.getLoyaltyName();
                    }
            }

            if ((dirtyFlags & 0xa2L) != 0) {

                    if (loyaltyProfileModel != null) {
                        // read loyaltyProfileModel.noLoyaltyPointsString
                        noPointsString = loyaltyProfileModel.getNoLoyaltyPointsString();
                    }
            }

            if ((dirtyFlags & 0x92L) != 0) {

                    if (loyaltyProfileModel != null) {
                        // read loyaltyProfileModel.currency
                        currency = loyaltyProfileModel.getCurrency();
                    }
            }

            if ((dirtyFlags & 0xc2L) != 0) {

                    if (loyaltyProfileModel != null) {
                        // read loyaltyProfileModel.worth
                        worth = loyaltyProfileModel.getWorth();
                    }
            }
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // headingLoyalty gets its text here from the name and its visibility in the points
            // block, so the two update independently.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headingLoyalty, loyaltyName);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // Example: points "0" gives contentEquals0 true, so mboundView1 and noPointsText
            // receive true while headingLoyalty, pointsText and pointsCard receive false. Points
            // "150" gives the reverse, and because the two flags are always opposite, each view
            // gets exactly one of them.
            BindAdapterMethods.showHide(this.headingLoyalty, loyaltyPointsNotEquals0);
            BindAdapterMethods.showHide(this.mboundView1, loyaltyPointsContentEquals0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, loyaltyPoints);
            BindAdapterMethods.showHide(this.pointsText, loyaltyPointsNotEquals0);
            BindAdapterMethods.showHide(this.noPointsText, loyaltyPointsContentEquals0);
            BindAdapterMethods.showHide(this.pointsCard, loyaltyPointsNotEquals0);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.currencyText, currency);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // noPointsText gets its text from this block and its visibility from the points block
            // above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noPointsText, noPointsString);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Worth goes through BindAdapterMethods.setPriceText instead of the plain setText used
            // for the other texts.
            BindAdapterMethods.setPriceText(this.worthText, worth);
        }
        // Runs the nested content binding's pending updates on every pass, whatever bits were set
        // here.
        executeBindingsOn(loyaltyContainer);
    }

    public static LoyaltyProfileView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and leaves creating the binding to DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LoyaltyProfileView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LoyaltyProfileView>inflate(inflater, R.layout.fragment_loyalty_profile, root, attachToRoot, bindingComponent);
    }
    public static LoyaltyProfileView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LoyaltyProfileView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_loyalty_profile, null, false), bindingComponent);
    }
    public static LoyaltyProfileView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoyaltyProfileView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // throws here instead of being cast to the wrong views.
        if (!"layout/fragment_loyalty_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoyaltyProfileView(bindingComponent, view);
    }
}
