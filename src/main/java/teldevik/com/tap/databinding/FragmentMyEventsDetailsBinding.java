/*
 * Binds the my-events details fragment layout to a MyEventsPresentor and a TotalTicketsModel.
 * Setters and observable change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The presenter's status and canCancelEvent decide whether the invitee and
 * cancel-booking views are shown. The tickets model is handed to the included total-summary
 * binding, whose pending work is run at the end of each pass, and the bind and inflate factories
 * either check or create the tagged layout root.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

public class FragmentMyEventsDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eight binding slots; slot 3, the summary container, hosts the
        // total_summary_item layout, whose binding lands in slot 6.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(3, new String[]{"total_summary_item"},
            new int[]{6}, new int[]{R.layout.total_summary_item});
        // These views are found only by id, not by binding tag: list_container goes in slot 5 and
        // txt_heading in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_container, 5);
        sViewsWithIds.put(R.id.txt_heading, 7);
    }

    @NonNull
    public final CustomFontTextView cancelBooking;
    @NonNull
    public final RelativeLayout contentMyEventsDetails;
    @NonNull
    public final CustomFontTextView invitee;
    @NonNull
    public final View listContainer;
    @NonNull
    public final RelativeLayout totalSummaryContatainer;
    @NonNull
    public final CustomFontTextView txtHeading;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 4. Bit 1
     * marks a new or changed presenter, bit 2 a new or changed tickets model, and bit 4 a full
     * refresh. Bits from 0x8 upward are set only inside executeBindings during a pass.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private MyEventsPresentor mMyEventsModel;
    @Nullable
    private TotalTicketsModel mTotalTickets;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TotalSummaryItemBinding mboundView3;

    public FragmentMyEventsDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots are reserved: local field 0 for the presenter and 1 for the tickets
        // model, matching the updateRegistration calls in the setters.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cancelBooking = (CustomFontTextView) bindings[4];
        // Tags are cleared on the views found by binding tag; listContainer and txtHeading were
        // found by id and are left untouched.
        this.cancelBooking.setTag(null);
        this.contentMyEventsDetails = (RelativeLayout) bindings[1];
        this.contentMyEventsDetails.setTag(null);
        this.invitee = (CustomFontTextView) bindings[2];
        this.invitee.setTag(null);
        this.listContainer = (View) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TotalSummaryItemBinding) bindings[6];
        setContainedBinding(this.mboundView3);
        this.totalSummaryContatainer = (RelativeLayout) bindings[3];
        this.totalSummaryContatainer.setTag(null);
        this.txtHeading = (CustomFontTextView) bindings[7];
        setRootTag(root);
        // Schedules the first bind, so the visibility rules run even before any variable is set.
        invalidateAll();
    }

    @NonNull
    public static FragmentMyEventsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @UiThread
    public static FragmentMyEventsDetailsBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one whose
        // tag is null, makes this throw.
        if (!"layout/fragment_my_events_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyEventsDetailsBinding(bindingComponent, view);
    }

    @NonNull
    public static FragmentMyEventsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @UiThread
    public static FragmentMyEventsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (FragmentMyEventsDetailsBinding) DataBindingUtil.<FragmentMyEventsDetailsBinding>inflate(inflater, R.layout.fragment_my_events_details,
            root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyEventsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyEventsDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params, then validates the
        // tag through bind.
        return bind(inflater.inflate(R.layout.fragment_my_events_details, null, false), bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed, so any earlier bits are replaced by the
            // full-refresh bit 4, which both masks 5 and 6 in executeBindings include.
            mDirtyFlags = 4;
        }
        // The included summary binding is invalidated too, so its views are rebuilt in the same
        // pass.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported if either this binding's flags or the included summary
            // binding has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 122 routes to the presenter and 237 to the tickets model. Any other id returns false,
        // telling the caller this layout has no such variable, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (122 == variableId) {
            setMyEventsModel((MyEventsPresentor) variable);
        } else if (237 == variableId) {
            setTotalTickets((TotalTicketsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMyEventsModel(@Nullable MyEventsPresentor MyEventsModel) {
        // Moves the change listener from the previous presenter to this one under local field 0,
        // so its later notifications arrive in onFieldChange.
        updateRegistration(0, MyEventsModel);
        this.mMyEventsModel = MyEventsModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies observers of this binding that variable 122 changed, then schedules the rebind
        // that consumes bit 1.
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Nullable
    public MyEventsPresentor getMyEventsModel() {
        return mMyEventsModel;
    }

    public void setTotalTickets(@Nullable TotalTicketsModel TotalTickets) {
        // Follows the same pattern as the presenter setter, using local field 1, dirty bit 2 and
        // variable id 237.
        updateRegistration(1, TotalTickets);
        this.mTotalTickets = TotalTickets;
        synchronized (this) {
            mDirtyFlags |= 2;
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
        // localFieldId is the slot passed to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeMyEventsModel((MyEventsPresentor) object, fieldId);
            case 1:
                return onChangeTotalTickets((TotalTicketsModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMyEventsModel(MyEventsPresentor MyEventsModel, int fieldId) {
        // Only field id 0 marks the presenter dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalTickets(TotalTicketsModel TotalTickets, int fieldId) {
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
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // updated sets fresh bits and gets its own pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int myEventsModelGetStatus = 0;
        int inviteeVisibility = 0;
        boolean myEventsModelCannotCancelEvent = false;
        MyEventsPresentor myEventsModel = mMyEventsModel;
        boolean myEventsModelCanCancelEvent = false;
        boolean hideCancelBooking = false;
        int cancelBookingVisibility = 0;
        TotalTicketsModel totalTickets = mTotalTickets;
        boolean myEventsModelStatus5JavaLangInteger = false;

        // Mask 5 is bit 1 or bit 4: the presenter changed, or a full refresh is due. A null
        // presenter leaves status at 0, so it is treated as not cancelled.
        if ((dirtyFlags & 5) != 0) {
            if (myEventsModel != null) {
                // read myEventsModel.status
                myEventsModelGetStatus = myEventsModel.getStatus();
            }


            // read myEventsModel.status == 5 (booking cancelled)
            myEventsModelStatus5JavaLangInteger = (myEventsModelGetStatus) == (5);
            if ((dirtyFlags & 5) != 0) {
                if (myEventsModelStatus5JavaLangInteger) {
                        // Bit 0x8 is set only when status isn't 5, and it gates the canCancelEvent
                        // read below; the other bits record which branch was taken.
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // read myEventsModel.status == 5 ? View.VISIBLE : View.GONE
            inviteeVisibility = ((myEventsModelStatus5JavaLangInteger) ? (View.VISIBLE) : (View.GONE));
        }
        // canCancelEvent is read only when status isn't 5, because the cancelled case hides the
        // button without needing it.
        if ((dirtyFlags & 8) != 0) {



                if (myEventsModel != null) {
                    // read myEventsModel.canCancelEvent()
                    myEventsModelCanCancelEvent = myEventsModel.canCancelEvent();
                }


                // read !(myEventsModel.canCancelEvent())
                myEventsModelCannotCancelEvent = !(myEventsModelCanCancelEvent);
        }
        // Status 5 gives hide. Status 3 with canCancelEvent true gives show. Status 3 with false
        // gives hide, and so does a null presenter, where the flag stays false.
        if ((dirtyFlags & 5) != 0) {



                // read (myEventsModel.status == 5) ? true : !(myEventsModel.canCancelEvent())
                hideCancelBooking = ((myEventsModelStatus5JavaLangInteger) ? (true) : (myEventsModelCannotCancelEvent));
            if ((dirtyFlags & 5) != 0) {
                if (hideCancelBooking) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read hideCancelBooking ? View.GONE : View.VISIBLE
            cancelBookingVisibility = ((hideCancelBooking) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 5) != 0) {
            // Both visibilities are applied together, and only when the presenter or a full
            // refresh dirtied them.
            this.cancelBooking.setVisibility(cancelBookingVisibility);
            this.invitee.setVisibility(inviteeVisibility);
        }
        if ((dirtyFlags & 6) != 0) {
            // Mask 6 is bit 2 or bit 4, so the tickets model is forwarded to the included binding
            // only when it changed or on a full refresh.
            this.mboundView3.setTotalTickets(totalTickets);
        }
        // Runs the included binding's pending bindings now, so its views update in this same pass.
        executeBindingsOn(mboundView3);
    }
}
