/*
 * Binds the pay-now fragment layout to a TotalTicketsModel and a UserDetails, driving view
 * visibility, texts and three nested layout bindings from them. Setters and observed field changes
 * set bits in mDirtyFlags and request a rebind; executeBindings later snapshots and clears those
 * bits, recomputes only the values whose masks are hit, writes them to views and then runs the
 * nested bindings. The hide/show button flips the model's showSummary flag, which can come back
 * through onFieldChange as a dirty bit. Instances come from the static inflate and bind helpers,
 * which require the root view to carry the layout tag.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.models.UserDetails;

public class FragmentEventsPayNowBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private TotalTicketsModel mTotalTickets;
    private UserDetails mUserDetailsModel;
    /**
     * Pending-work bits: 1 totalTickets replaced or changed as a whole, 2 userDetails replaced, 4,
     * 8 and 16 single field changes on totalTickets, 32 full rebind; always touched under
     * synchronized(this).
     */
    private long mDirtyFlags;
    public final RelativeLayout contentTicketsSelection;
    public final Button hideShowToggle;
    public final RelativeLayout listContainer;
    private final EventBookingUserDetailsBinding userDetailsBinding;
    private final TotalSummaryItemBinding totalSummaryBinding;
    private final FrameLayout paymentContainer;
    private final ChoosePaymentGatewayBinding paymentGatewayBinding;
    public final CustomFontTextView paynow;
    public final CustomFontTextView totalAmountHeading;
    public final RelativeLayout totalSummaryContatainer;
    public final CustomFontTextView txtHeading;
    public final RelativeLayout userContainer;
    /**
     * Routes clicks on hideShowToggle to _internalCallbackOnClick with source id 1.
     */
    private final View.OnClickListener clickCallback;

    static {
        // Slots 7, 4 and 6 are the containers holding the three included layouts, whose bindings
        // land in slots 10, 8 and 9 of the 12-slot array filled by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(7, new String[]{"choose_payment_gateway"}, new int[]{10},
                new int[]{R.layout.choose_payment_gateway});
        sIncludes.setIncludes(4, new String[]{"event_booking_user_details"}, new int[]{8},
                new int[]{R.layout.event_booking_user_details});
        sIncludes.setIncludes(6, new String[]{"total_summary_item"}, new int[]{9},
                new int[]{R.layout.total_summary_item});
        sViewsWithIds = new SparseIntArray();
        // Only paynow is found by its id, in slot 11; every other slot is located through its
        // binding tag.
        sViewsWithIds.put(R.id.paynow, 11);
    }

    public FragmentEventsPayNowBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed locals; only totalTickets registers, under local id 0.
        super(bindingComponent, root, 1);
        // Marks every bit dirty until invalidateAll narrows the value to 32 just below.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.contentTicketsSelection = (RelativeLayout) bindings[0];
        // Clearing the tag drops the binding marker mapBindings used to find the view; paynow
        // keeps its tag because it was found by id.
        this.contentTicketsSelection.setTag(null);
        this.hideShowToggle = (Button) bindings[2];
        this.hideShowToggle.setTag(null);
        this.listContainer = (RelativeLayout) bindings[5];
        this.listContainer.setTag(null);
        this.userDetailsBinding = (EventBookingUserDetailsBinding) bindings[8];
        setContainedBinding(this.userDetailsBinding);
        this.totalSummaryBinding = (TotalSummaryItemBinding) bindings[9];
        setContainedBinding(this.totalSummaryBinding);
        this.paymentContainer = (FrameLayout) bindings[7];
        this.paymentContainer.setTag(null);
        this.paymentGatewayBinding = (ChoosePaymentGatewayBinding) bindings[10];
        setContainedBinding(this.paymentGatewayBinding);
        this.paynow = (CustomFontTextView) bindings[11];
        this.totalAmountHeading = (CustomFontTextView) bindings[1];
        this.totalAmountHeading.setTag(null);
        this.totalSummaryContatainer = (RelativeLayout) bindings[6];
        this.totalSummaryContatainer.setTag(null);
        this.txtHeading = (CustomFontTextView) bindings[3];
        this.txtHeading.setTag(null);
        this.userContainer = (RelativeLayout) bindings[4];
        this.userContainer.setTag(null);
        setRootTag(root);
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone reaches every branch of executeBindings, since each mask there includes
            // 32.
            this.mDirtyFlags = 32;
        }
        this.userDetailsBinding.invalidateAll();
        this.totalSummaryBinding.invalidateAll();
        this.paymentGatewayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or any of the three nested ones still has dirty bits.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.userDetailsBinding.hasPendingBindings()) {
            return true;
        } else if (this.totalSummaryBinding.hasPendingBindings()) {
            return true;
        } else if (this.paymentGatewayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (237 == variableId) {
            setTotalTickets((TotalTicketsModel) variable);
        } else if (239 == variableId) {
            setUserDetailsModel((UserDetails) variable);
        } else {
            // Returning false tells the caller this binding does not use the given variable id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setTotalTickets(TotalTicketsModel TotalTickets) {
        // Moves the change listener from the previous model to this one under local id 0, so its
        // field changes reach onFieldChange.
        updateRegistration(0, TotalTickets);
        this.mTotalTickets = TotalTickets;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    public TotalTicketsModel getTotalTickets() {
        return this.mTotalTickets;
    }

    public void setUserDetailsModel(UserDetails userDetailsModel) {
        // No registration here, so changes inside a UserDetails go unseen; only replacing the
        // object triggers a rebind.
        this.mUserDetailsModel = userDetailsModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    public UserDetails getUserDetailsModel() {
        return this.mUserDetailsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTotalTickets((TotalTicketsModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTotalTickets(TotalTicketsModel TotalTickets, int fieldId) {
        // Field id 0 reports a change of the whole object and is treated like a replacement; ids
        // 236, 214 and 9 each set their own bit, and any other id is ignored with false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 236) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 214) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 9) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int showSummaryVisibility;
        int alwaysShowSummaryVisibility = 0;
        String ticketsTotalSelectedTicketsSumText = null;
        boolean ticketsIsAlwaysShowSummary = false;
        String ticketsIsShowSummary = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TotalTicketsModel ticketsModel = this.mTotalTickets;
        UserDetails userDetailsModel = this.mUserDetailsModel;
        // 61 is 32|16|8|4|1; when only userDetails changed (flags 2) all model reads are skipped.
        if ((dirtyFlags & 61) != 0) {
            // 41 is 32|8|1. After a field 214 change, flags are 8: 8&41 is nonzero so showSummary
            // is reread, while 8&49 is 0 so alwaysShowSummary is not.
            if ((dirtyFlags & 41) != 0) {
                boolean tickets_showSummary = false;
                if (ticketsModel != null) {
                    // A null model leaves false, giving the "show summary" text and hidden
                    // sections.
                    tickets_showSummary = ticketsModel.isShowSummary();
                }
                if ((dirtyFlags & 41) != 0) {
                    if (tickets_showSummary) {
                        dirtyFlags |= 2176;
                    } else {
                        dirtyFlags |= 1088;
                    }
                }
                if (tickets_showSummary) {
                    ticketsIsShowSummary = this.hideShowToggle.getResources().getString(R.string.events_hide_summary);
                } else {
                    ticketsIsShowSummary = this.hideShowToggle.getResources().getString(R.string.events_show_summary);
                }
                if (tickets_showSummary) {
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    showSummaryVisibility = 0;
                } else {
                    showSummaryVisibility = 8;
                }
            } else {
                // This value is never applied, because the views are only written under the same
                // 41 mask.
                showSummaryVisibility = 0;
            }
            // 49 is 32|16|1, covering the alwaysShowSummary field change.
            if ((dirtyFlags & 49) != 0) {
                if (ticketsModel != null) {
                    ticketsIsAlwaysShowSummary = ticketsModel.isAlwaysShowSummary();
                }
                if ((dirtyFlags & 49) != 0) {
                    if (ticketsIsAlwaysShowSummary) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if (ticketsIsAlwaysShowSummary) {
                    // Inverse of the sections: when the summary is always shown, the toggle button
                    // is hidden.
                    alwaysShowSummaryVisibility = 8;
                } else {
                    alwaysShowSummaryVisibility = 0;
                }
            }
            // 37 is 32|4|1; with a null model the text stays null and is still passed to
            // setPriceText.
            if ((dirtyFlags & 37) != 0 && ticketsModel != null) {
                ticketsTotalSelectedTicketsSumText = ticketsModel.getTotalSelectedTicketsSumText();
            }
        } else {
            showSummaryVisibility = 0;
        }
        if ((dirtyFlags & 32) != 0) {
            // The listener is attached only on a full rebind, since it never changes.
            this.hideShowToggle.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.hideShowToggle, ticketsIsShowSummary);
            this.listContainer.setVisibility(showSummaryVisibility);
            this.totalSummaryContatainer.setVisibility(showSummaryVisibility);
            this.txtHeading.setVisibility(showSummaryVisibility);
            this.userContainer.setVisibility(showSummaryVisibility);
        }
        if ((dirtyFlags & 49) != 0) {
            this.hideShowToggle.setVisibility(alwaysShowSummaryVisibility);
        }
        if ((dirtyFlags & 34) != 0) {
            // 34 is 32|2 and 33 is 32|1, so nested bindings are handed only replaced objects, not
            // individual field changes.
            this.userDetailsBinding.setUserDetailsModel(userDetailsModel);
        }
        if ((dirtyFlags & 33) != 0) {
            this.totalSummaryBinding.setTotalTickets(ticketsModel);
        }
        if ((dirtyFlags & 37) != 0) {
            BindAdapterMethods.setPriceText(this.totalAmountHeading, ticketsTotalSelectedTicketsSumText);
        }
        // Children run after this binding has pushed its variables into them, so they bind the new
        // values.
        executeBindingsOn(this.userDetailsBinding);
        executeBindingsOn(this.totalSummaryBinding);
        executeBindingsOn(this.paymentGatewayBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Flips showSummary on the current model; with no model the click does nothing.
        TotalTicketsModel TotalTicketsModel = this.mTotalTickets;
        boolean TotalTicketsModelJavaLangObjectNull = false;
        boolean TotalTicketsModelIsShowSummary = false;
        if (TotalTicketsModel != null) {
            TotalTicketsModelJavaLangObjectNull = true;
        }
        if (TotalTicketsModelJavaLangObjectNull) {
            boolean TotalTicketsModelShowSummary = TotalTicketsModel.isShowSummary();
            // The flag starts false, so this sets it to the negation of the current value.
            if (!TotalTicketsModelShowSummary) {
                TotalTicketsModelIsShowSummary = true;
            }
            TotalTicketsModel.setShowSummary(TotalTicketsModelIsShowSummary);
        }
    }

    public static FragmentEventsPayNowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventsPayNowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentEventsPayNowBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_events_pay_now, root, attachToRoot, bindingComponent);
    }

    public static FragmentEventsPayNowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventsPayNowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_events_pay_now, null, false), bindingComponent);
    }

    public static FragmentEventsPayNowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventsPayNowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout variant is accepted; any other view, including an
        // untagged one, causes a RuntimeException.
        if ("layout/fragment_events_pay_now_0".equals(view.getTag())) {
            return new FragmentEventsPayNowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
