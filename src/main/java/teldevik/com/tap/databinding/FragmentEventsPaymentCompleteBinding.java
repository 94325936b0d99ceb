/*
 * Drives the booked-ticket part of the payment status screen from three variables: a helper whose
 * payment status decides visibility, a tickets model and user details. Each setter stores its
 * value, sets its dirty bit and requests a rebind. The tickets model is also registered in
 * observable slot 0, so field changes on it set the same bit through onFieldChange.
 * executeBindings takes and clears the flags under the lock, sets the ScrollView's visibility when
 * the helper changed, forwards user details and tickets to the two included bindings, then runs
 * those bindings' own passes.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import teldevik.com.tap.R;
import teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.models.UserDetails;

/**
 * Binds fragment_events_payment_complete, the booked (status 2) part of the payment status
 * screen: a confirmation image, the attendee card, the booked tickets list and the total card. The
 * two cards are the event_booking_user_details and total_summary_item includes.
 */
public class FragmentEventsPaymentCompleteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Both includes sit in the tagged LinearLayout at index 1, in this order, and are bound as
        // indexes 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"event_booking_user_details", "total_summary_item"},
                new int[]{2, 3},
                new int[]{R.layout.event_booking_user_details, R.layout.total_summary_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img1, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    public final RecyclerView container;
    public final ImageView img1;
    private final ScrollView scrollView;
    /**
     * The tagged container at index 1 that holds both includes. It is only untagged, never bound.
     */
    private final LinearLayout mboundView1;
    private final EventBookingUserDetailsBinding mboundView11;
    private final TotalSummaryItemBinding mboundView12;
    // variables
    private EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper mPaymentCompleteFailedHelper;
    private TotalTicketsModel mTotalTickets;
    private UserDetails mUserDetailsModel;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentEventsPaymentCompleteBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot: 0 is the tickets model.
        super(bindingComponent, root, 1);
        // Six binding slots: 0 and 1 are tagged views, 2 and 3 the included bindings, 4 and 5
        // come from the id table and are exposed only as plain references.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (RecyclerView) bindings[5];
        this.img1 = (ImageView) bindings[4];
        this.scrollView = (ScrollView) bindings[0];
        // Clearing the root's layout tag after mapBindings means calling bind() on this view again
        // throws.
        this.scrollView.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (EventBookingUserDetailsBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (TotalSummaryItemBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 stands for "everything", and every mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        // Both includes are invalidated too, so a full rebind also redraws both cards, even when
        // their models did not change.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in either included binding also counts, so the screen is reported settled
        // only when all three are.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type for a known id throws
        // ClassCastException.
        if (155 == variableId) {
            setPaymentCompleteFailedHelper((EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper) variable);
        } else if (237 == variableId) {
            setTotalTickets((TotalTicketsModel) variable);
        } else if (239 == variableId) {
            setUserDetailsModel((UserDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPaymentCompleteFailedHelper(EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper PaymentCompleteFailedHelper) {
        this.mPaymentCompleteFailedHelper = PaymentCompleteFailedHelper;
        synchronized (this) {
            // 0x2 alone is enough to recompute visibility, because executeBindings tests the
            // helper with mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    public EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper getPaymentCompleteFailedHelper() {
        return mPaymentCompleteFailedHelper;
    }

    public void setTotalTickets(TotalTicketsModel TotalTickets) {
        // Registering before storing moves the change listener from the old model to the new one.
        // Passing null only drops the old listener.
        updateRegistration(0, TotalTickets);
        this.mTotalTickets = TotalTickets;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    public TotalTicketsModel getTotalTickets() {
        return mTotalTickets;
    }

    public void setUserDetailsModel(UserDetails UserDetailsModel) {
        // User details are not observed, so edits inside the same UserDetails object reach the
        // card only when this setter is called again.
        this.mUserDetailsModel = UserDetailsModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    public UserDetails getUserDetailsModel() {
        return mUserDetailsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is registered, so any other slot returns false and requests no
                // rebind.
                return onChangeTotalTickets((TotalTicketsModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTotalTickets(TotalTicketsModel TotalTickets, int fieldId) {
        // Field id 0 means the whole object changed. Any other field returns false, so no rebind
        // follows from it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int paymentCompleteFailedHelperPaymentStatus = 0;
        int paymentStatusIsBookedViewVISIBLEViewGONE = 0;
        EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper paymentCompleteFailedHelper = mPaymentCompleteFailedHelper;
        TotalTicketsModel totalTickets = mTotalTickets;
        UserDetails userDetailsModel = mUserDetailsModel;

        // 0xa is the helper (0x2) and a full invalidate (0x8). Only status 2, a booked ticket,
        // shows this part; every other status, including 0 when the helper is null, hides it.
        if ((dirtyFlags & 0xaL) != 0) {
            if (paymentCompleteFailedHelper != null) {
                // read paymentCompleteFailedHelper.paymentStatus
                paymentCompleteFailedHelperPaymentStatus = paymentCompleteFailedHelper.getPaymentStatus();
            }
            // payment status 2 marks a booked ticket
            boolean paymentStatusIsBooked = paymentCompleteFailedHelperPaymentStatus == 2;
            if ((dirtyFlags & 0xaL) != 0) {
                if (paymentStatusIsBooked) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // For example, status 2 gives VISIBLE and status 1 gives GONE. With only 0x4 dirty,
            // this block is skipped, and the view keeps its last visibility.
            paymentStatusIsBookedViewVISIBLEViewGONE = paymentStatusIsBooked ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.scrollView.setVisibility(paymentStatusIsBookedViewVISIBLEViewGONE);
        }
        // 0xc is the user details bit (0x4) or a full invalidate (0x8), so a helper or tickets
        // change alone does not rebind the card.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView11.setUserDetailsModel(userDetailsModel);
        }
        // 0x9 is the tickets bit (0x1) or a full invalidate. On the first pass after the
        // constructor, this forwards the current model even if it is still null.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView12.setTotalTickets(totalTickets);
        }
        // The included bindings run last, so they bind the models passed to them in this pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }

    public static FragmentEventsPaymentCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventsPaymentCompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentEventsPaymentCompleteBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_events_payment_complete, root, attachToRoot, bindingComponent);
    }

    public static FragmentEventsPaymentCompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventsPaymentCompleteBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates without a parent, then goes through bind(), so the root tag is checked the same
        // way as for an existing view.
        return bind(inflater.inflate(R.layout.fragment_events_payment_complete, null, false), component);
    }

    public static FragmentEventsPaymentCompleteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventsPaymentCompleteBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout throws, as does a root this class has already bound, since
        // the constructor cleared its tag.
        if (!"layout/fragment_events_payment_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventsPaymentCompleteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): totalTickets
        flag 1 (0x2L): paymentCompleteFailedHelper
        flag 2 (0x4L): userDetailsModel
        flag 3 (0x8L): null
        flag 4 (0x10L): paymentCompleteFailedHelper.paymentStatus == 2 ? View.VISIBLE : View.GONE, false
        flag 5 (0x20L): paymentCompleteFailedHelper.paymentStatus == 2 ? View.VISIBLE : View.GONE, true
    flag mapping end*/

}
