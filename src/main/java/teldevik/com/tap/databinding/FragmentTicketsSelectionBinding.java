/*
 * Binds the ticket-selection fragment layout to a TotalTicketsModel. It shows the model's
 * selected-tickets sum text in an unnamed text view and passes the model to the included
 * total-summary binding. Setting the model, or a change notification from it, sets bits in
 * mDirtyFlags and requests a rebind; executeBindings then takes and clears the bits and updates
 * only the affected targets. A change with field id 236 refreshes the sum text without forwarding
 * the model again. The recycler view and pay-now layout are exposed by id only and receive no
 * bound values.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.events.models.TotalTicketsModel;

public class FragmentTicketsSelectionBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots; slot 1, contentTicketsSelection, hosts total_summary_item, whose
        // binding fills slot 3 and is exposed as totalSummaryContatainer.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"total_summary_item"},
            new int[]{3}, new int[]{R.layout.total_summary_item});
        // txt_heading, container and paynow are found by id in slots 4, 5 and 6 and get no bound
        // values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_heading, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.paynow, 6);
    }

    @NonNull
    public final RecyclerView container;
    @NonNull
    public final RelativeLayout contentTicketsSelection;
    @NonNull
    public final LinearLayout paynow;
    @NonNull
    public final TotalSummaryItemBinding totalSummaryContatainer;
    @NonNull
    public final CustomFontTextView txtHeading;
    /**
     * All bits are set until invalidateAll in the constructor sets the value to 8. Bit 1 marks a
     * replaced or fully changed model, bit 2 a change from the included binding, bit 4 a field-236
     * change on the model, and bit 8 a full refresh.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private TotalTicketsModel mTotalTickets;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CustomFontTextView mboundView2;

    public FragmentTicketsSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots are reserved: local field 0 is the tickets model, and 1 is routed
        // to the included summary binding in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (RecyclerView) bindings[5];
        this.contentTicketsSelection = (RelativeLayout) bindings[1];
        this.contentTicketsSelection.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        // mboundView2 has no public field; its only role here is to receive the price text in
        // executeBindings.
        this.mboundView2.setTag(null);
        this.paynow = (LinearLayout) bindings[6];
        this.totalSummaryContatainer = (TotalSummaryItemBinding) bindings[3];
        setContainedBinding(this.totalSummaryContatainer);
        this.txtHeading = (CustomFontTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentTicketsSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @UiThread
    public static FragmentTicketsSelectionBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Rejects, by throwing, any root without this layout's tag, including one whose tag is
        // null.
        if (!"layout/fragment_tickets_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTicketsSelectionBinding(bindingComponent, view);
    }

    @NonNull
    public static FragmentTicketsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @UiThread
    public static FragmentTicketsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (FragmentTicketsSelectionBinding) DataBindingUtil.<FragmentTicketsSelectionBinding>inflate(inflater, R.layout.fragment_tickets_selection,
            root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTicketsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTicketsSelectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_tickets_selection, null, false), bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit 8, which masks 13 and 9 both
            // include, and then invalidates the included binding too.
            mDirtyFlags = 8;
        }
        totalSummaryContatainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (totalSummaryContatainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 237 is recognised; any other id returns false and leaves the model unchanged.
        if (237 == variableId) {
            setTotalTickets((TotalTicketsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTotalTickets(@Nullable TotalTicketsModel TotalTickets) {
        // Registers the model as local field 0, so its notifications reach onChangeTotalTickets,
        // then marks bit 1 and schedules a rebind.
        updateRegistration(0, TotalTickets);
        this.mTotalTickets = TotalTickets;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Nullable
    public TotalTicketsModel getTotalTickets() {
        return mTotalTickets;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTotalTickets((TotalTicketsModel) object, fieldId);
            case 1:
                return onChangeTotalSummaryContatainer((TotalSummaryItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTotalTickets(TotalTicketsModel TotalTickets, int fieldId) {
        // Field id 0 marks the whole model dirty with bit 1. Id 236 sets only bit 4, which
        // refreshes the sum text but not the included binding, and other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalSummaryContatainer(TotalSummaryItemBinding TotalSummaryContatainer, int fieldId) {
        // Only field id 0 from the included binding counts, and it sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes made during the pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalTicketsTotalSelectedTicketsSumText = null;
        teldevik.com.tap.events.models.TotalTicketsModel totalTickets = mTotalTickets;

        // Mask 13 covers bits 1, 4 and 8. With a null model the text stays null, and null is
        // passed on to setPriceText.
        if ((dirtyFlags & 13) != 0) {



                if (totalTickets != null) {
                    // read totalTickets.totalSelectedTicketsSumText
                    totalTicketsTotalSelectedTicketsSumText = totalTickets.getTotalSelectedTicketsSumText();
                }
        }
        if ((dirtyFlags & 13) != 0) {
            BindAdapterMethods.setPriceText(this.mboundView2, totalTicketsTotalSelectedTicketsSumText);
        }
        // Mask 9 covers bits 1 and 8, so a field-236 change alone (bit 4) skips this forwarding.
        if ((dirtyFlags & 9) != 0) {
            this.totalSummaryContatainer.setTotalTickets(totalTickets);
        }
        // Runs the included binding's pending work within this pass, after the model has been
        // forwarded to it.
        executeBindingsOn(totalSummaryContatainer);
    }
}
