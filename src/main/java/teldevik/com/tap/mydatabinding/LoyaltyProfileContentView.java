/*
 * Binds the loyalty profile card: an expiry text from the presenter and two included
 * profile_list_item rows, one for points history and one for the loyalty program terms, both
 * sharing one click listener. Setters for the context, presenter and listener, plus change
 * callbacks from observed objects, OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits and updates only the views whose masks they hit. Observer slots are
 * 0 the presenter, 1 the history module and 2 the terms module. Both module items are obtained
 * during binding from the current context rather than passed in.
 */
package teldevik.com.tap.mydatabinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.databinding.ProfileListItemBinding;
import teldevik.com.tap.loyalty.presenter.LoyaltyProfilePresenter;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;

public class LoyaltyProfileContentView extends ViewDataBinding {
    /**
     * Two profile_list_item includes sit under the LinearLayout at index 1 and are bound at
     * indexes 3 and 4; six views are mapped in total.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    public final BaseCardView bc1;
    private final CustomFontTextView expiryText;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ProfileListItemBinding mboundView3;
    private final ProfileListItemBinding mboundView4;
    private Context mContextModel;
    private ListViewModel.OnItemClickListener mItemClickListener;
    private LoyaltyProfilePresenter mLoyaltyProfileModel;
    /**
     * Bits: 1 presenter, 2 history module, 4 terms module, 8 context, 16 click listener, 32
     * presenter property 66, 64 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public LoyaltyProfileContentView(DataBindingComponent bindingComponent, View root) {
        // Three observer slots, 0 to 2, for the presenter and the two module items.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // bc1 is located by its id through sViewsWithIds; executeBindings sets nothing on it.
        this.bc1 = (BaseCardView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ProfileListItemBinding) bindings[3];
        // Registering both included bindings lets invalidation, pending checks and executeBindings
        // cascade to them.
        this.setContainedBinding(this.mboundView3);
        this.mboundView4 = (ProfileListItemBinding) bindings[4];
        this.setContainedBinding(this.mboundView4);
        this.expiryText = (CustomFontTextView) bindings[2];
        this.expiryText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask in executeBindings (78, 74, 76, 97, 80), so all views
            // are refreshed.
            this.mDirtyFlags = 64L;
        }

        this.mboundView3.invalidateAll();
        this.mboundView4.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either included row counts as pending for the whole card.
        return this.mboundView3.hasPendingBindings() || this.mboundView4.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; each known id goes to its typed setter, and the cast throws
        // ClassCastException for a non-null value of the wrong type.
        if (42 == variableId) {
            this.setContextModel((Context) variable);
        } else if (107 == variableId) {
            this.setLoyaltyProfileModel((LoyaltyProfilePresenter) variable);
        } else if (91 == variableId) {
            this.setItemClickListener((ListViewModel.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setContextModel(Context contextModel) {
        // The context has no observer slot; its bit 8 makes executeBindings fetch both module
        // items again.
        this.mContextModel = contextModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    public Context getContextModel() {
        return this.mContextModel;
    }

    public void setLoyaltyProfileModel(LoyaltyProfilePresenter loyaltyProfileModel) {
        // Moves observer slot 0 to the new presenter so its notifications reach
        // onChangeLoyaltyProfileModel.
        this.updateRegistration(0, loyaltyProfileModel);
        this.mLoyaltyProfileModel = loyaltyProfileModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(107);
        super.requestRebind();
    }

    public LoyaltyProfilePresenter getLoyaltyProfileModel() {
        return this.mLoyaltyProfileModel;
    }

    public void setItemClickListener(ListViewModel.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(91);
        super.requestRebind();
    }

    public ListViewModel.OnItemClickListener getItemClickListener() {
        return this.mItemClickListener;
    }

    /**
     * Returning true for a handled change makes the base class schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled;
        switch (localFieldId) {
            case 0:
                handled = this.onChangeLoyaltyProfileModel((LoyaltyProfilePresenter) object, fieldId);
                break;
            case 1:
                handled = this.onChangePointsHistoryModule((ModuleViewItem) object, fieldId);
                break;
            case 2:
                handled = this.onChangeTermsModule((ModuleViewItem) object, fieldId);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    private boolean onChangeLoyaltyProfileModel(LoyaltyProfilePresenter LoyaltyProfileModel, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            handled = true;
        } else if (fieldId == 66) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onChangePointsHistoryModule(ModuleViewItem PointsHistoryModule, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            // A change on the history item sets bit 2; since 74 contains 2, the item is fetched
            // again from getInstance and pushed to its row.
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onChangeTermsModule(ModuleViewItem TermsModule, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes made during binding
            // schedule a new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ModuleViewItem pointsHistoryModule = null;
        ModuleViewItem termsModule = null;
        Context contextModel = this.mContextModel;
        LoyaltyProfilePresenter loyaltyProfileModel = this.mLoyaltyProfileModel;
        ListViewModel.OnItemClickListener itemClickListener = this.mItemClickListener;
        String loyaltyProfileModelExpiryString = null;
        // Mask 78 covers context, both modules and full invalidation. Example: with only bit 8
        // set, 8 & 74 and 8 & 76 are both nonzero, so both items are fetched with the new context
        // and re-registered in slots 1 and 2.
        if ((78L & dirtyFlags) != 0L) {
            if ((74L & dirtyFlags) != 0L) {
                // Each pass asks getInstance again rather than keeping the earlier item; the
                // registration then moves slot 1's observer to whatever it returns.
                pointsHistoryModule = ModuleViewItem.getInstance(-11, "History", contextModel, true);
                this.updateRegistration(1, pointsHistoryModule);
            }

            if ((76L & dirtyFlags) != 0L) {
                termsModule = ModuleViewItem.getInstance(-13, "Explore Loyalty Program", contextModel, false);
                this.updateRegistration(2, termsModule);
            }
        }

        // A null presenter leaves the expiry string null, which is still passed to setText below.
        if ((97L & dirtyFlags) != 0L && loyaltyProfileModel != null) {
            loyaltyProfileModelExpiryString = loyaltyProfileModel.getExpiryString();
        }

        if ((80L & dirtyFlags) != 0L) {
            // Both rows get the same listener whenever bit 16 or 64 is set.
            this.mboundView3.setItemClickListener(itemClickListener);
            this.mboundView4.setItemClickListener(itemClickListener);
        }

        // Uses the same mask 74 that fetched pointsHistoryModule, so its null default is never
        // pushed to the row; the 76 check below matches the terms block the same way.
        if ((74L & dirtyFlags) != 0L) {
            this.mboundView3.setModuleModel(pointsHistoryModule);
        }

        if ((76L & dirtyFlags) != 0L) {
            this.mboundView4.setModuleModel(termsModule);
        }

        if ((97L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.expiryText, loyaltyProfileModelExpiryString);
        }

        // Runs the rows' own bindings after their module and listener were set above, so they
        // update in this same pass.
        this.executeBindingsOn(this.mboundView3);
        this.executeBindingsOn(this.mboundView4);
    }

    public static LoyaltyProfileContentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoyaltyProfileContentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LoyaltyProfileContentView) DataBindingUtil.inflate(inflater, R.layout.content_loyalty_profile_fragment, root, attachToRoot, bindingComponent);
    }

    public static LoyaltyProfileContentView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoyaltyProfileContentView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_loyalty_profile_fragment, null, false), bindingComponent);
    }

    public static LoyaltyProfileContentView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoyaltyProfileContentView bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag is not content_loyalty_profile_fragment's marker throws a
        // RuntimeException.
        if (!"layout/content_loyalty_profile_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LoyaltyProfileContentView(bindingComponent, view);
        }
    }

    static {
        // Both include entries target index 1, the LinearLayout, and bc1 is the only view mapped
        // by id.
        sIncludes.setIncludes(1, new String[]{"profile_list_item", "profile_list_item"}, new int[]{3, 4}, new int[]{R.layout.profile_list_item, R.layout.profile_list_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bc1, 5);
    }
}
