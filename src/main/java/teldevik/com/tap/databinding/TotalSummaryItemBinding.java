/*
 * Binds a TotalTicketsModel to a summary card showing a count text and a price text. The setter
 * and the model's change notices set bits in mDirtyFlags: 0x1 for the model, 0x2 and 0x4 for field
 * ids 235 and 236, and 0x8 for a full invalidate. executeBindings takes those bits and updates the
 * count text under mask 0xb and the sum text under mask 0xd. A notice for one field therefore
 * refreshes only its own view. The ticketType view is looked up but never given a value.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.events.models.TotalTicketsModel;

public class TotalSummaryItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ticketType is found by view id at index 3 rather than by a binding tag. Its tag is left
        // in place.
        sViewsWithIds.put(R.id.ticket_type, 3);
    }
    // views
    @NonNull
    public final CustomFontTextView ticketDescription;
    @NonNull
    public final CustomFontTextView ticketTotal;
    @NonNull
    public final CustomFontTextView ticketType;
    @NonNull
    public final CardView totalContainer;
    // variables
    @Nullable
    private TotalTicketsModel mTotalTickets;
    // runtime
    private long mDirtyFlags = -1L;

    public TotalSummaryItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 4 is the size of the bindings array: the card, the two text views and ticketType.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ticketDescription = (CustomFontTextView) bindings[1];
        this.ticketDescription.setTag(null);
        this.ticketTotal = (CustomFontTextView) bindings[2];
        this.ticketTotal.setTag(null);
        this.ticketType = (CustomFontTextView) bindings[3];
        this.totalContainer = (CardView) bindings[0];
        this.totalContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies in both 0xb and 0xd, so a full invalidate refreshes both texts.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 237 is handled; any other id returns false.
        if (237 == variableId) {
            setTotalTickets((TotalTicketsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTotalTickets(@Nullable TotalTicketsModel TotalTickets) {
        // Observes the new model in slot 0 so its field notices arrive in onFieldChange. A
        // previous model is no longer observed.
        updateRegistration(0, TotalTickets);
        this.mTotalTickets = TotalTickets;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            case 0 :
                return onChangeTotalTickets((TotalTicketsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTotalTickets(TotalTicketsModel TotalTickets, int fieldId) {
        // Id 0 marks the whole model. Id 235 sets 0x2, which only the count-text mask 0xb
        // contains. Id 236 sets 0x4, which only the sum-text mask 0xd contains. Any other id
        // returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 236) {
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
        String totalTicketsTotalSelectedTicketsCountText = null;
        String totalTicketsTotalSelectedTicketsSumText = null;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a notice that arrives during binding
            // sets bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TotalTicketsModel totalTickets = mTotalTickets;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x1|0x2|0x8. A notice for field 236 alone (dirtyFlags 0x4) fails this test
            // and skips reading the count text.
            if ((dirtyFlags & 0xbL) != 0) {

                // A null model leaves both strings null, and both views are then given null.
                if (totalTickets != null) {
                    // read totalTickets.totalSelectedTicketsCountText
                    totalTicketsTotalSelectedTicketsCountText = totalTickets.getTotalSelectedTicketsCountText();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (totalTickets != null) {
                    // read totalTickets.totalSelectedTicketsSumText
                    totalTicketsTotalSelectedTicketsSumText = totalTickets.getTotalSelectedTicketsSumText();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.ticketDescription, totalTicketsTotalSelectedTicketsCountText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The sum text goes through the price adapter rather than the plain text setter used
            // for the count.
            BindAdapterMethods.setPriceText(this.ticketTotal, totalTicketsTotalSelectedTicketsSumText);
        }
    }
    @NonNull
    public static TotalSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TotalSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TotalSummaryItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.total_summary_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TotalSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TotalSummaryItemBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.total_summary_item, null, false), bindingComponent);
    }
    @NonNull
    public static TotalSummaryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TotalSummaryItemBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        if (!"layout/total_summary_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TotalSummaryItemBinding(bindingComponent, view);
    }
}
