/*
 * Binds a LoyaltyHistoryViewModel to the loyalty_history_item layout. Six text views inside a card
 * show the title, date, type, points and balance; the balance views are shown or hidden, and the
 * points colour depends on whether the entry is a credit. Setting the model, or any observed field
 * change, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later snapshots and
 * clears those bits, reads only the getters whose masks match, and writes only the matching views.
 * Instances come from the static inflate and bind factories, which all end in the constructor
 * through DataBindingUtil or bind.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.loyalty.viewmodels.item.LoyaltyHistoryViewModel;

public class historyItem extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private LoyaltyHistoryViewModel mLoyaltyHistoryItem;
    /**
     * Bit mask of pending updates. Bit 0 means the whole model changed, bits 1 to 7 each track one
     * model field, and 0x100 (256) is set by invalidateAll so that every view is rewritten. It
     * starts at -1, so all bits are set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final CustomFontTextView date;
    private final BaseCardView cardView;
    public final CustomFontTextView orderId;
    public final CustomFontTextView pointsBalanceHeading;
    public final CustomFontTextView pointsBalanceValue;
    public final CustomFontTextView pointsDebitedHeading;
    public final CustomFontTextView pointsDebitedValue;

    public historyItem(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 holds the view model registered in
        // setLoyaltyHistoryItem.
        super(bindingComponent, root, 1);
        // mapBindings walks the root and fills 7 slots by tagged position; slot 0 is the card root
        // and slots 1 to 6 are the text views assigned below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.date = (CustomFontTextView) bindings[2];
        // Each tag that mapBindings used to locate a view is cleared once the view is captured.
        this.date.setTag((Object) null);
        this.cardView = (BaseCardView) bindings[0];
        this.cardView.setTag((Object) null);
        this.orderId = (CustomFontTextView) bindings[1];
        this.orderId.setTag((Object) null);
        this.pointsBalanceHeading = (CustomFontTextView) bindings[4];
        this.pointsBalanceHeading.setTag((Object) null);
        this.pointsBalanceValue = (CustomFontTextView) bindings[6];
        this.pointsBalanceValue.setTag((Object) null);
        this.pointsDebitedHeading = (CustomFontTextView) bindings[3];
        this.pointsDebitedHeading.setTag((Object) null);
        this.pointsDebitedValue = (CustomFontTextView) bindings[5];
        this.pointsDebitedValue.setTag((Object) null);
        this.setRootTag(root);
        // Forces a full first bind so every view gets a value even before a model is set; with a
        // null model the text setters receive null and showHide receives false.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x100 is part of every mask in
            // executeBindings, so every view branch runs on the next pass.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 102 is accepted; any other id returns false, telling the caller that
        // this binding has no such variable.
        if (102 == variableId) {
            this.setLoyaltyHistoryItem((LoyaltyHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoyaltyHistoryItem(LoyaltyHistoryViewModel LoyaltyHistoryItem) {
        // Moves the slot-0 listener from the previous model to the new one (a null model just
        // unregisters it), so that onFieldChange reports this model's property changes.
        this.updateRegistration(0, LoyaltyHistoryItem);
        this.mLoyaltyHistoryItem = LoyaltyHistoryItem;
        synchronized (this) {
            // Bit 0 is in every mask in executeBindings, so replacing the model refreshes all
            // views.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    public LoyaltyHistoryViewModel getLoyaltyHistoryItem() {
        return this.mLoyaltyHistoryItem;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field, so any other local field id is ignored.
                return this.onChangeLoyaltyHistoryItem((LoyaltyHistoryViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoyaltyHistoryItem(LoyaltyHistoryViewModel LoyaltyHistoryItem, int fieldId) {
        // Field id 0 marks every property as changed and maps to bit 0. Each other accepted id
        // maps to one bit that executeBindings pairs with one getter: 232 title, 49 date, 238
        // type, 202 isShowBalanace, 166 points, 45 isCredit, 13 balance. Unknown ids return false
        // and leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 232) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        } else if (fieldId == 49) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        } else if (fieldId == 238) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
        } else if (fieldId == 202) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
        } else if (fieldId == 166) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
        } else if (fieldId == 45) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
        } else if (fieldId == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
        } else {
            return false;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change arriving while the views
            // are updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String loyaltyHistoryItemBalance = null;
        int loyaltyHistoryItemCreditPointsDebitedValueAndroidColorStepViewSelectedColorPointsDebitedValueAndroidColorStepViewSelectedCanceldColor = 0;
        String loyaltyHistoryItemPoints = null;
        String loyaltyHistoryItemDate = null;
        String loyaltyHistoryItemTitle = null;
        final LoyaltyHistoryViewModel loyaltyHistoryItem = this.mLoyaltyHistoryItem;
        boolean loyaltyHistoryItemShowBalanace = false;
        String loyaltyHistoryItemType = null;
        boolean loyaltyHistoryItemCredit = false;
        // 0x1ff covers bits 0 to 8. Each mask below is 0x100 plus 0x1 plus one field bit; for
        // example, 0x181 = 0x100 + 0x80 + 0x1, so the balance is reread only after invalidateAll,
        // a model swap or field id 13.
        if ((0x1ffL & dirtyFlags) != 0x0L) {
            // A null model leaves these locals at null or false, and those values are then written
            // to the views.
            if ((0x181L & dirtyFlags) != 0x0L && loyaltyHistoryItem != null) {
                loyaltyHistoryItemBalance = loyaltyHistoryItem.getBalance();
            }
            if ((0x121L & dirtyFlags) != 0x0L && loyaltyHistoryItem != null) {
                loyaltyHistoryItemPoints = loyaltyHistoryItem.getPoints();
            }
            if ((0x105L & dirtyFlags) != 0x0L && loyaltyHistoryItem != null) {
                loyaltyHistoryItemDate = loyaltyHistoryItem.getDate();
            }
            if ((0x103L & dirtyFlags) != 0x0L && loyaltyHistoryItem != null) {
                loyaltyHistoryItemTitle = loyaltyHistoryItem.getTitle();
            }
            if ((0x111L & dirtyFlags) != 0x0L && loyaltyHistoryItem != null) {
                loyaltyHistoryItemShowBalanace = loyaltyHistoryItem.isShowBalanace();
            }
            if ((0x109L & dirtyFlags) != 0x0L && loyaltyHistoryItem != null) {
                loyaltyHistoryItemType = loyaltyHistoryItem.getType();
            }
            // isCredit picks the colour of pointsDebitedValue: true uses step_view_selected_color,
            // and false (which includes a null model) uses step_view_selected_canceld_color.
            if ((0x141L & dirtyFlags) != 0x0L) {
                if (loyaltyHistoryItem != null) {
                    loyaltyHistoryItemCredit = loyaltyHistoryItem.isCredit();
                }
                if ((0x141L & dirtyFlags) != 0x0L) {
                    if (loyaltyHistoryItemCredit) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if (loyaltyHistoryItemCredit) {
                    loyaltyHistoryItemCreditPointsDebitedValueAndroidColorStepViewSelectedColorPointsDebitedValueAndroidColorStepViewSelectedCanceldColor = this.getColorFromResource(this.pointsDebitedValue, R.color.step_view_selected_color);
                } else {
                    loyaltyHistoryItemCreditPointsDebitedValueAndroidColorStepViewSelectedColorPointsDebitedValueAndroidColorStepViewSelectedCanceldColor = this.getColorFromResource(this.pointsDebitedValue, R.color.step_view_selected_canceld_color);
                }
            }
        }
        // Each view is written only when its mask matches, so a change to field id 49 (bit 0x4)
        // rewrites the date alone.
        if ((0x105L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.date, loyaltyHistoryItemDate);
        }
        if ((0x103L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.orderId, loyaltyHistoryItemTitle);
        }
        if ((0x111L & dirtyFlags) != 0x0L) {
            // The heading and the value share one visibility flag, so they appear or disappear
            // together.
            BindAdapterMethods.showHide(this.pointsBalanceHeading, loyaltyHistoryItemShowBalanace);
            BindAdapterMethods.showHide(this.pointsBalanceValue, loyaltyHistoryItemShowBalanace);
        }
        if ((0x181L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.pointsBalanceValue, loyaltyHistoryItemBalance);
        }
        if ((0x109L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.pointsDebitedHeading, loyaltyHistoryItemType);
        }
        if ((0x121L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.pointsDebitedValue, loyaltyHistoryItemPoints);
        }
        if ((0x141L & dirtyFlags) != 0x0L) {
            this.pointsDebitedValue.setTextColor(loyaltyHistoryItemCreditPointsDebitedValueAndroidColorStepViewSelectedColorPointsDebitedValueAndroidColorStepViewSelectedCanceldColor);
        }
    }

    public static historyItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component argument fall back to DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static historyItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root, attaching it
        // to root only when attachToRoot is true.
        return DataBindingUtil.<historyItem>inflate(inflater, R.layout.loyalty_history_item, root, attachToRoot, bindingComponent);
    }

    public static historyItem inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static historyItem inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.loyalty_history_item, null, false), bindingComponent);
    }

    public static historyItem bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static historyItem bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root carries this tag, so a view from any other layout throws instead of
        // being bound with the wrong casts.
        if ("layout/loyalty_history_item_0".equals(view.getTag())) {
            return new historyItem(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
