/*
 * Binds a ticket-summary row to a TicketsModelPresenter, writing the ticket name, a description
 * line and a price text into three CustomFontTextViews. Setting the model registers it for change
 * callbacks, sets a dirty bit and requests a rebind. onFieldChange turns each reported property
 * change into its own bit. executeBindings takes and clears the bits under a lock, reads only the
 * values those bits need and rewrites only the affected views. The description is ticketDesc
 * outside summary mode; in summary mode it is ticketDesc for booked events and otherwise the cart
 * count followed by a suffix string.
 */
package teldevik.com.tap.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.events.handlers.BookTicketsHandler;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class EventsTicketSummaryBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null: the layout includes no other layouts, and every view kept here is found
     * through its binding tag, by index in mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    @NonNull
    public final CustomFontTextView ticketDescription;
    @NonNull
    public final CustomFontTextView ticketTotal;
    @NonNull
    public final CustomFontTextView ticketType;
    /**
     * Pending-work bitmask guarded by synchronized(this). 0x1 means the model was replaced or
     * fully changed, 0x4 and 0x8 are the two model properties that feed the description, 0x10 is
     * the one that feeds the price text, and 0x20 is full invalidation. Bits 0x40 to 0x200 are set
     * only on executeBindings' local copy. It starts at -1 with every bit set, until the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    
    @Nullable
    private TicketsModelPresenter mTicketModel;
    
    /**
     * Setting this handler sets no dirty bit and no view here reads it, so changing it never
     * causes a rebind.
     */
    private BookTicketsHandler mBookTicketsHandler;

    public EventsTicketSummaryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observed-object slot, index 0, which setTicketModel fills
        // through updateRegistration and onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1);
        // mapBindings gathers the 4 tagged views into an array indexed by the number in each
        // binding tag; the casts below depend on that order: 0 root, 1 type, 2 description, 3
        // total.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Binding tags are cleared once the views are mapped, leaving only the root tag that
        // setRootTag sets.
        this.boundView0.setTag(null);
        this.ticketDescription = (CustomFontTextView) bindings[2];
        this.ticketDescription.setTag(null);
        this.ticketTotal = (CustomFontTextView) bindings[3];
        this.ticketTotal.setTag(null);
        this.ticketType = (CustomFontTextView) bindings[1];
        this.ticketType.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests makes
        // executeBindings write to those fields.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x20 alone falls inside every mask in executeBindings
                // (0x3d, 0x31, 0x2d and 0x21), so all three text views are rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True right after construction, and after setTicketModel or any reported model change, until
     * executeBindings clears the mask.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 16 goes to the handler setter and 228 to the model setter. Any other id returns false,
     * telling the caller this layout has no such variable. A wrong object type for a matched id
     * fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setBookTicketsHandler((BookTicketsHandler) variable);
        }
        else if (228 == variableId) {
            setTicketModel((TicketsModelPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBookTicketsHandler(@Nullable BookTicketsHandler bookTicketsHandler) {
        this.mBookTicketsHandler = bookTicketsHandler;
    }
    @Nullable
    public BookTicketsHandler getBookTicketsHandler() {
        return mBookTicketsHandler;
    }

    public void setTicketModel(@Nullable TicketsModelPresenter ticketModel) {
        // Puts the new model in slot 0 so its property-change callbacks reach onFieldChange,
        // dropping the previous model's registration; null leaves the slot empty.
        updateRegistration(0, ticketModel);
        this.mTicketModel = ticketModel;
        synchronized(this) {
            // 0x1 lies in every read mask, so a new model refreshes all three views.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding's own variable 228 are told before the rebind is scheduled.
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    @Nullable
    public TicketsModelPresenter getTicketModel() {
        return mTicketModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTicketModel((TicketsModelPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class schedule a rebind. Id 0 means everything changed and
     * sets 0x1. Ids 17 and 26 set 0x4 and 0x8, which only the 0x2d mask sees, so they redo only
     * the description. Id 160 sets 0x10, which only the 0x31 mask sees, so it redoes only the
     * price. Any other id returns false and changes nothing.
     */
    private boolean onChangeTicketModel(TicketsModelPresenter ticketModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving during this pass lands in
        // mDirtyFlags and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketModelGetPerTicketTotalCountText = null;
        java.lang.String ticketModelIsSummaryTicketModelCartAddCountIsBookedEventTicketsTotalSuffixTicketModelTicketDescTicketModelTicketDesc = null;
        boolean ticketModelIsSummary = false;
        java.lang.String ticketModelIsSummaryTicketModelCartAddCountIsBookedEventTicketsTotalSuffixTicketModelTicketDesc = null;
        java.lang.String ticketModelTicketName = null;
        // The model is read once, so the whole pass uses one instance even if setTicketModel runs
        // meanwhile.
        TicketsModelPresenter ticketModel = mTicketModel;
        boolean ticketModelIsBookedEvent = false;
        java.lang.String ticketModelCartAddCount = null;
        java.lang.String ticketModelTicketDesc = null;

        // 0x3d is the union of the three masks tested inside it.
        if ((dirtyFlags & 0x3dL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                    if (ticketModel != null) {
                        // read TicketsModelPresenter.perTicketTotalCountText
                        ticketModelGetPerTicketTotalCountText = ticketModel.getPerTicketTotalCountText();
                    }
                }
                if ((dirtyFlags & 0x2dL) != 0) {
                    if (ticketModel != null) {
                        // read TicketsModelPresenter.isSummary
                        ticketModelIsSummary = ticketModel.isSummary;
                    }
                    // The summary flag marks a branch bit on the local copy: 0x200 for summary and
                    // 0x100 otherwise, so the later blocks read only what that branch shows. A
                    // null model leaves isSummary false and takes 0x100.
                    if((dirtyFlags & 0x2dL) != 0) {
                        if(ticketModelIsSummary) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (ticketModel != null) {
                        // read TicketsModelPresenter.ticketName
                        ticketModelTicketName = ticketModel.getTicketName();
                    }
                }
        }
        // The not-summary branch (0x100) reads ticketDesc. The summary branch (0x200) reads
        // isBookedEvent and marks 0x80 when booked or 0x40 when not.
        if ((dirtyFlags & 0x300L) != 0) {
                if ((dirtyFlags & 0x100L) != 0) {
                    if (ticketModel != null) {
                        // read TicketsModelPresenter.ticketDesc
                        ticketModelTicketDesc = ticketModel.getTicketDesc();
                    }
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    if (ticketModel != null) {
                        // read TicketsModelPresenter.isBookedEvent
                        ticketModelIsBookedEvent = ticketModel.isBookedEvent();
                    }
                    if((dirtyFlags & 0x200L) != 0) {
                        if(ticketModelIsBookedEvent) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
        }
        // A booked summary reads ticketDesc here, because the 0x100 read above was skipped.
        if ((dirtyFlags & 0x80L) != 0) {
                if (ticketModel != null) {
                    // read TicketsModelPresenter.ticketDesc
                    ticketModelTicketDesc = ticketModel.getTicketDesc();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if (ticketModel != null) {
                    // read TicketsModelPresenter.cartAddCount
                    ticketModelCartAddCount = ticketModel.getCartAddCount();
                }

                // Appends the suffix string resource to the count. For example, a count of "3"
                // gives "3" followed by the suffix text. A null count becomes the text "null"
                // through Java concatenation.
                ticketModelCartAddCount = ticketModelCartAddCount + (this.ticketDescription.getResources().getString(R.string.events_total_tickets_suffix));
        }
        // In summary mode, booked events get the description and all others get the count text
        // built above.
        if ((dirtyFlags & 0x200L) != 0) {
                if (ticketModelIsBookedEvent) {
                    ticketModelIsSummaryTicketModelCartAddCountIsBookedEventTicketsTotalSuffixTicketModelTicketDescTicketModelTicketDesc = ticketModelTicketDesc;
                } else {
                    ticketModelIsSummaryTicketModelCartAddCountIsBookedEventTicketsTotalSuffixTicketModelTicketDescTicketModelTicketDesc = ticketModelCartAddCount;
                }
        }
        // Final choice for the description view. For example, isSummary false gives ticketDesc,
        // while isSummary true with isBookedEvent false gives the count plus the suffix.
        if ((dirtyFlags & 0x2dL) != 0) {
                if (ticketModelIsSummary) {
                    ticketModelIsSummaryTicketModelCartAddCountIsBookedEventTicketsTotalSuffixTicketModelTicketDesc = ticketModelIsSummaryTicketModelCartAddCountIsBookedEventTicketsTotalSuffixTicketModelTicketDescTicketModelTicketDesc;
                } else {
                    ticketModelIsSummaryTicketModelCartAddCountIsBookedEventTicketsTotalSuffixTicketModelTicketDesc = ticketModelTicketDesc;
                }
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketDescription, ticketModelIsSummaryTicketModelCartAddCountIsBookedEventTicketsTotalSuffixTicketModelTicketDesc);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The price goes through BindAdapterMethods.setPriceText instead of plain setText, so
            // its formatting is decided there.
            BindAdapterMethods.setPriceText(this.ticketTotal, ticketModelGetPerTicketTotalCountText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketType, ticketModelTicketName);
        }
    }

    @NonNull
    public static EventsTicketSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventsTicketSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (EventsTicketSummaryBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, teldevik.com.tap.R.layout.events_ticket_summary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EventsTicketSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventsTicketSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view comes back detached; bind
        // then checks its tag and builds the binding.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.events_ticket_summary, null, false), bindingComponent);
    }
    @NonNull
    public static EventsTicketSummaryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventsTicketSummaryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/events_ticket_summary_0". Any other view, including
        // the root of a different layout, throws RuntimeException before a binding is created.
        if (!"layout/events_ticket_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventsTicketSummaryBinding(bindingComponent, view);
    }
}
