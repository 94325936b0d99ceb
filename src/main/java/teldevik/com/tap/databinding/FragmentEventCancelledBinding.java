/*
 * Binds the fragment_event_cancelled layout: it holds the views found at construction, records
 * changed inputs as bits in mDirtyFlags, and recomputes the scroll view's visibility and txt3's
 * text in executeBindings. Setters and observable change callbacks only set bits and request a
 * rebind, so the view work happens later in executeBindings. The scroll view is shown only when
 * the helper's payment status is 5. txt3 shows a free-event message when the presenter reports
 * vendor id 0, and otherwise a cancellation message with the amount. Instances come from the
 * static inflate and bind factories, which require the layout's root tag.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.models.UserDetails;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

public class FragmentEventCancelledBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 (the root scroll view and txt3)
     * are not listed here, because they are found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_events_payment_complete, 2);
        sViewsWithIds.put(R.id.img1, 3);
        sViewsWithIds.put(R.id.txt1, 4);
        sViewsWithIds.put(R.id.txt2, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.txt_heading, 7);
        sViewsWithIds.put(R.id.list_container, 8);
        sViewsWithIds.put(R.id.container2, 9);
    }
    // views
    public final RecyclerView container2;
    public final RelativeLayout contentEventsPaymentComplete;
    public final ImageView img1;
    public final CardView listContainer;
    private final ScrollView scrollView;
    public final CardView message;
    public final CustomFontTextView txt1;
    public final CustomFontTextView txt2;
    public final CustomFontTextView txt3;
    public final CustomFontTextView txtHeading;
    // variables
    private MyEventsPresentor mMyEventsModel;
    private EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper mPaymentCompleteFailedHelper;
    private TotalTicketsModel mTotalTickets;
    private UserDetails mUserDetailsModel;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentEventCancelledBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable-listener slots: 0 for the presenter and 1 for the ticket
        // totals (see onFieldChange).
        super(bindingComponent, root, 2);
        // Ten slots: 0–1 found by tag, 2–9 by the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.container2 = (RecyclerView) bindings[9];
        this.contentEventsPaymentComplete = (RelativeLayout) bindings[2];
        this.img1 = (ImageView) bindings[3];
        this.listContainer = (CardView) bindings[8];
        this.scrollView = (ScrollView) bindings[0];
        // Clears the binding tag once the view has been mapped, so only the root keeps a layout
        // tag.
        this.scrollView.setTag(null);
        this.message = (CardView) bindings[6];
        this.txt1 = (CustomFontTextView) bindings[4];
        this.txt2 = (CustomFontTextView) bindings[5];
        this.txt3 = (CustomFontTextView) bindings[1];
        this.txt3.setTag(null);
        this.txtHeading = (CustomFontTextView) bindings[7];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the value. Bit 0x10 is part of the 0x14 and 0x15 masks, so
            // it forces both the visibility and the text branches.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means an input changed since the last executeBindings cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches a generated variable id to its typed setter; unknown ids return false. A
        // variable of the wrong type fails the cast with ClassCastException.
        if (155 == variableId) {
            setPaymentCompleteFailedHelper((EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper) variable);
        } else if (122 == variableId) {
            setMyEventsModel((MyEventsPresentor) variable);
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
            // Bit 0x4 is in both the 0x14 and 0x15 masks, so a new helper refreshes the visibility
            // and txt3.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    public EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper getPaymentCompleteFailedHelper() {
        return mPaymentCompleteFailedHelper;
    }

    public void setMyEventsModel(MyEventsPresentor MyEventsModel) {
        // Moves listener slot 0 from the previous presenter to this one, so later change
        // notifications from it reach onChangeMyEventsModel.
        updateRegistration(0, MyEventsModel);
        this.mMyEventsModel = MyEventsModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    public MyEventsPresentor getMyEventsModel() {
        return mMyEventsModel;
    }

    public void setTotalTickets(TotalTicketsModel TotalTickets) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mTotalTickets = TotalTickets;
    }

    public TotalTicketsModel getTotalTickets() {
        return mTotalTickets;
    }

    public void setUserDetailsModel(UserDetails UserDetailsModel) {
        // Only stores the value; executeBindings never reads it.
        this.mUserDetailsModel = UserDetailsModel;
    }

    public UserDetails getUserDetailsModel() {
        return mUserDetailsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. Returning true tells the base class that bindings
        // must be re-executed.
        switch (localFieldId) {
            case 0:
                return onChangeMyEventsModel((MyEventsPresentor) object, fieldId);
            case 1:
                return onChangeTotalTickets((TotalTicketsModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMyEventsModel(MyEventsPresentor MyEventsModel, int fieldId) {
        // Only field id 0 marks the presenter dirty; any other id returns false and is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalTickets(TotalTicketsModel TotalTickets, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so changes made during this pass set
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean myEventsModelJavaLangObjectNull = false;
        java.lang.Integer myEventsModelPaymentVendorId = null;
        boolean isFreeEvent = false;
        java.lang.String txt3Text = null;
        int ticketIsCancelViewVISIBLEViewGONE = 0;
        int paymentStatus = 0;
        java.lang.String paymentCompleteFailedHelperPhoneNo = null;
        EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper paymentCompleteFailedHelper = mPaymentCompleteFailedHelper;
        MyEventsPresentor myEventsModel = mMyEventsModel;
        java.lang.String cancelErrorText = null;
        java.lang.String canceledFreeText = null;
        java.lang.String paymentCompleteFailedHelperAmount = null;
        boolean showFreeText = false;

        // 0x14 means the helper changed (0x4) or everything was invalidated (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            if (paymentCompleteFailedHelper != null) {
                // A null helper leaves paymentStatus at 0, which hides the scroll view.
                paymentStatus = paymentCompleteFailedHelper.getPaymentStatus();
            }
            // payment status 5 marks a cancelled ticket
            boolean ticketIsCancel;
            if (paymentStatus == 5) {
                ticketIsCancel = true;
            } else {
                ticketIsCancel = false;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (ticketIsCancel) {
                    // Records the chosen branch as 0x100 or 0x80; neither bit is tested later in
                    // this method.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (ticketIsCancel) {
                ticketIsCancelViewVISIBLEViewGONE = View.VISIBLE;
            } else {
                ticketIsCancelViewVISIBLEViewGONE = View.GONE;
            }
        }
        // 0x15 combines the presenter bit 0x1, the helper bit 0x4 and the invalidate bit 0x10,
        // because txt3 depends on both inputs.
        if ((dirtyFlags & 0x15L) != 0) {
            if (myEventsModel != null) {
                myEventsModelJavaLangObjectNull = true;
            } else {
                myEventsModelJavaLangObjectNull = false;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (myEventsModelJavaLangObjectNull) {
                    // Bit 0x400 gates the vendor id read below, so it runs only when a presenter
                    // exists.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (myEventsModel != null) {
                myEventsModelPaymentVendorId = myEventsModel.getPaymentVendorId();
            }
            // vendor id 0 marks a free event
            if (DynamicUtil.safeUnbox(myEventsModelPaymentVendorId) == 0) {
                isFreeEvent = true;
            } else {
                isFreeEvent = false;
            }
        }
        // showFreeText is true only with a non-null presenter whose vendor id is 0. For example, a
        // null presenter gives false and txt3 gets the cancel-error text.
        if ((dirtyFlags & 0x15L) != 0) {
            if (myEventsModelJavaLangObjectNull) {
                showFreeText = isFreeEvent;
            } else {
                showFreeText = false;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (showFreeText) {
                    // 0x40 selects the free-event string and 0x20 the cancel-error string. Exactly
                    // one is set whenever the 0x15 block ran.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x60 is true for either branch, because both strings need the phone number.
        if ((dirtyFlags & 0x60L) != 0) {
            if (paymentCompleteFailedHelper != null) {
                paymentCompleteFailedHelperPhoneNo = paymentCompleteFailedHelper.getPhoneNo();
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // Formats the free-event template with the phone number only; a null helper passes
                // null, which String.format prints as "null".
                canceledFreeText = String.format(txt3.getResources().getString(R.string.event_canceled_free), paymentCompleteFailedHelperPhoneNo);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (paymentCompleteFailedHelper != null) {
                    paymentCompleteFailedHelperAmount = paymentCompleteFailedHelper.getAmount();
                }
                // Formats with the amount first, then the phone number, in that argument order.
                cancelErrorText = String.format(txt3.getResources().getString(R.string.events_tickets_payment_cancel_error), paymentCompleteFailedHelperAmount, paymentCompleteFailedHelperPhoneNo);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if (showFreeText) {
                txt3Text = canceledFreeText;
            } else {
                txt3Text = cancelErrorText;
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // Uses GONE rather than INVISIBLE, so a hidden scroll view also takes no space in the
            // layout.
            this.scrollView.setVisibility(ticketIsCancelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Applied under the same 0x15 mask that chose txt3Text, so the text is never set from
            // an uncomputed value.
            TextViewBindingAdapter.setText(this.txt3, txt3Text);
        }
    }

    public static FragmentEventCancelledBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventCancelledBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentEventCancelledBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_event_cancelled, root, attachToRoot, bindingComponent);
    }

    public static FragmentEventCancelledBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventCancelledBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_event_cancelled, null, false), component);
    }

    public static FragmentEventCancelledBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventCancelledBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Binding a view inflated from any other layout
        // throws before the constructor runs.
        if (!"layout/fragment_event_cancelled_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventCancelledBinding(bindingComponent, view);
    }

}
