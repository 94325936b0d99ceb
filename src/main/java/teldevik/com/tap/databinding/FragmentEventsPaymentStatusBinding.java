/*
 * Binds the payment status screen's layout, which holds a root RelativeLayout, two
 * CustomFontTextView fields and three included layouts that each have their own binding. Setters
 * store a variable, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and works out from the helper's payment status and error message whether
 * backToHome is shown and which string backtToHome displays. It then passes the variables down to
 * the included bindings and runs their bindings straight away. mMyEventsModel and mTotalTickets
 * are registered as observables, so their change notifications also set bits through
 * onFieldChange, and instances come from the static inflate and bind methods.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;

public class FragmentEventsPaymentStatusBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots cover the root, the two text views and the three included layouts, and
        // setIncludes declares the includes under slot 0 (the root) so that mapBindings puts their
        // bindings into slots 3, 4 and 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"fragment_events_payment_complete", "fragment_event_cancelled", "fragment_events_failed"},
            new int[] {3,4,5},
            new int[] {R.layout.fragment_events_payment_complete,
                R.layout.fragment_event_cancelled,
                R.layout.fragment_events_failed});
        // With no id table, every view is reached through the tagged slots that mapBindings fills,
        // not through a separate lookup by id.
        sViewsWithIds = null;
    }
    // views
    public final teldevik.com.tap.commons.Views.CustomFontTextView backToHome;
    public final teldevik.com.tap.commons.Views.CustomFontTextView backtToHome;
    /**
     * Receives the helper, total tickets and user details, but never the events model.
     */
    private final teldevik.com.tap.databinding.FragmentEventsPaymentCompleteBinding mboundView0;
    private final android.widget.RelativeLayout mboundView01;
    private final teldevik.com.tap.databinding.FragmentEventCancelledBinding mboundView02;
    /**
     * Of all the variables, only the helper is passed on to this included binding.
     */
    private final teldevik.com.tap.databinding.FragmentEventsFailedBinding mboundView03;
    // variables
    private teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper mPaymentCompleteFailedHelper;
    private teldevik.com.tap.events.presenter.MyEventsPresentor mMyEventsModel;
    private teldevik.com.tap.events.models.TotalTicketsModel mTotalTickets;
    private teldevik.com.tap.events.models.UserDetails mUserDetailsModel;

    public FragmentEventsPaymentStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observable local field ids, which are 0 for the events model and 1
        // for total tickets, as onFieldChange dispatches them.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backToHome = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        // The tag is cleared once the view has been mapped, so the layout's binding tag does not
        // stay on the view.
        this.backToHome.setTag(null);
        this.backtToHome = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.backtToHome.setTag(null);
        this.mboundView0 = (teldevik.com.tap.databinding.FragmentEventsPaymentCompleteBinding) bindings[3];
        // Registers the included binding as a child of this one, so later rebinds and lifecycle
        // work reach it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (teldevik.com.tap.databinding.FragmentEventCancelledBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (teldevik.com.tap.databinding.FragmentEventsFailedBinding) bindings[5];
        setContainedBinding(this.mboundView03);
        // Tags the root with this binding so that later lookups on the same view can find it
        // again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with the invalidate-all bit 0x10, which each mask in
                // executeBindings (0x14, 0x12, 0x18, 0x11) includes, so the next pass recomputes
                // and pushes every value.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        // The included bindings are invalidated before this request, so their pending work is seen
        // when executeBindings runs them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check reads this binding's own bits first and then asks each included binding, so
        // any pending work anywhere in the tree makes it return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id is the same one that the matching setter passes to notifyPropertyChanged, so a
        // generic variable set goes through the typed setter; an unknown id, or a value of the
        // wrong type that fails its cast, is not stored.
        if (155 == variableId) {
            setPaymentCompleteFailedHelper((teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper) variable);
        }
        else if (122 == variableId) {
            setMyEventsModel((teldevik.com.tap.events.presenter.MyEventsPresentor) variable);
        }
        else if (237 == variableId) {
            setTotalTickets((teldevik.com.tap.events.models.TotalTicketsModel) variable);
        }
        else if (239 == variableId) {
            setUserDetailsModel((teldevik.com.tap.events.models.UserDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentCompleteFailedHelper(teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper PaymentCompleteFailedHelper) {
        // The helper is not registered as an observable, so changes made inside it only show up
        // after this setter is called again or the bindings are invalidated.
        this.mPaymentCompleteFailedHelper = PaymentCompleteFailedHelper;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper getPaymentCompleteFailedHelper() {
        return mPaymentCompleteFailedHelper;
    }
    public void setMyEventsModel(teldevik.com.tap.events.presenter.MyEventsPresentor MyEventsModel) {
        // updateRegistration with local id 0 starts listening on the new model (and stops on any
        // previous one), so its notifications arrive in onFieldChange as case 0.
        updateRegistration(0, MyEventsModel);
        this.mMyEventsModel = MyEventsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public teldevik.com.tap.events.presenter.MyEventsPresentor getMyEventsModel() {
        return mMyEventsModel;
    }
    public void setTotalTickets(teldevik.com.tap.events.models.TotalTicketsModel TotalTickets) {
        // This registers total tickets as local observable 1, which matches case 1 in
        // onFieldChange.
        updateRegistration(1, TotalTickets);
        this.mTotalTickets = TotalTickets;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    public teldevik.com.tap.events.models.TotalTicketsModel getTotalTickets() {
        return mTotalTickets;
    }
    public void setUserDetailsModel(teldevik.com.tap.events.models.UserDetails UserDetailsModel) {
        // Like the helper, user details are not observed, so only a call to this setter marks bit
        // 0x8.
        this.mUserDetailsModel = UserDetailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    public teldevik.com.tap.events.models.UserDetails getUserDetailsModel() {
        return mUserDetailsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 or 1 returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMyEventsModel((teldevik.com.tap.events.presenter.MyEventsPresentor) object, fieldId);
            case 1 :
                return onChangeTotalTickets((teldevik.com.tap.events.models.TotalTicketsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyEventsModel(teldevik.com.tap.events.presenter.MyEventsPresentor MyEventsModel, int fieldId) {
        // Only a notification with field id 0 marks the model dirty, and notifications for other
        // field ids return false and are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalTickets(teldevik.com.tap.events.models.TotalTicketsModel TotalTickets, int fieldId) {
        // As with the events model, only field id 0 sets the total-tickets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int paymentCompleteFailedHelperPaymentStatus = 0;
        boolean paymentFailed = false;
        boolean errorMessageNull = false;
        boolean errorMessageEmpty = false;
        boolean errorMessageNullOrEmpty = false;
        java.lang.String paymentCompleteFailedHelperErrorMessage = null;
        java.lang.String backtToHomeText = null;
        int backToHomeVisibility = 0;
        // The fields are copied into locals, so the whole pass works on one consistent set of
        // values even if a setter replaces a field meanwhile.
        teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper paymentCompleteFailedHelper = mPaymentCompleteFailedHelper;
        teldevik.com.tap.events.presenter.MyEventsPresentor myEventsModel = mMyEventsModel;
        teldevik.com.tap.events.models.TotalTicketsModel totalTickets = mTotalTickets;
        teldevik.com.tap.events.models.UserDetails userDetailsModel = mUserDetailsModel;

        // The status is recomputed only when the helper changed (0x4) or everything was
        // invalidated (0x10); a null helper leaves the status at 0, which counts as not failed.
        if ((dirtyFlags & 0x14L) != 0) {


                if (paymentCompleteFailedHelper != null) {
                    // read paymentCompleteFailedHelper.paymentStatus
                    paymentCompleteFailedHelperPaymentStatus = paymentCompleteFailedHelper.getPaymentStatus();
                }


                // 3 is the payment failure status
                paymentFailed = paymentCompleteFailedHelperPaymentStatus == 3;
            // The outcome is recorded as 0x1000 (failed) or 0x800, so the later blocks read the
            // error message only for a failed payment.
            if((dirtyFlags & 0x14L) != 0) {
                if(paymentFailed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {


                // For example, with status 3 and a null error message, errorMessageNull becomes
                // true and bit 0x40 is set; with the message "Declined", bit 0x20 is set instead.
                if (paymentCompleteFailedHelper != null) {
                    // read paymentCompleteFailedHelper.errorMessage
                    paymentCompleteFailedHelperErrorMessage = paymentCompleteFailedHelper.getErrorMessage();
                }


                // read paymentCompleteFailedHelper.errorMessage == null
                errorMessageNull = (paymentCompleteFailedHelperErrorMessage) == (null);
            if((dirtyFlags & 0x1000L) != 0) {
                if(errorMessageNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // isEmpty is called only when the message is known to be non-null, so a null message never
        // reaches it.
        if ((dirtyFlags & 0x20L) != 0 && paymentCompleteFailedHelperErrorMessage != null) {
                // read paymentCompleteFailedHelper.errorMessage.isEmpty
                errorMessageEmpty = paymentCompleteFailedHelperErrorMessage.isEmpty();
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // read paymentCompleteFailedHelper.errorMessage == null || paymentCompleteFailedHelper.errorMessage.isEmpty
                errorMessageNullOrEmpty = errorMessageNull ? true : errorMessageEmpty;
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // retry is offered only for a failed payment without an error message
                boolean showRetry = paymentFailed ? errorMessageNullOrEmpty : false;
            if((dirtyFlags & 0x14L) != 0) {
                if(showRetry) {
                        dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }


                // For example, showRetry true makes backtToHome show the events_retry string and
                // backToHome VISIBLE; false gives events_back_to_home and GONE.
                if (showRetry) {
                    backtToHomeText = backtToHome.getResources().getString(R.string.events_retry);
                }
                else {
                    backtToHomeText = backtToHome.getResources().getString(R.string.events_back_to_home);
                }
                if (showRetry) {
                    backToHomeVisibility = View.VISIBLE;
                }
                else {
                    backToHomeVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Views are written only when the helper-derived values were recomputed in this pass,
            // so unrelated changes such as total tickets leave them untouched.
            this.backToHome.setVisibility(backToHomeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.backtToHome, backtToHomeText);
            // The same helper instance goes to all three included layouts, so each included layout
            // can work out its own state from the payment status.
            this.mboundView0.setPaymentCompleteFailedHelper(paymentCompleteFailedHelper);
            this.mboundView02.setPaymentCompleteFailedHelper(paymentCompleteFailedHelper);
            this.mboundView03.setPaymentCompleteFailedHelper(paymentCompleteFailedHelper);
        }
        // Total tickets go only to the first two includes, and the failed-payment include never
        // receives them.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView0.setTotalTickets(totalTickets);
            this.mboundView02.setTotalTickets(totalTickets);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setUserDetailsModel(userDetailsModel);
            this.mboundView02.setUserDetailsModel(userDetailsModel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Only the cancelled-event include receives the events model.
            this.mboundView02.setMyEventsModel(myEventsModel);
        }
        // The included bindings run at once, in the same pass, so their views reflect the
        // variables just set here rather than waiting for their own scheduled rebind.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }

    public static FragmentEventsPaymentStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the other inflate overloads do the same when no
        // component is supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventsPaymentStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentEventsPaymentStatusBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_events_payment_status, root, attachToRoot, bindingComponent);
    }
    public static FragmentEventsPaymentStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventsPaymentStatusBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached, and then it goes through
        // bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_events_payment_status, null, false), bindingComponent);
    }
    public static FragmentEventsPaymentStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventsPaymentStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from any other layout throws a
        // RuntimeException with the tag it found.
        if (!"layout/fragment_events_payment_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventsPaymentStatusBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myEventsModel
        flag 1 (0x2L): totalTickets
        flag 2 (0x4L): paymentCompleteFailedHelper
        flag 3 (0x8L): userDetailsModel
        flag 4 (0x10L): null
        flag 5 (0x20L): paymentCompleteFailedHelper.errorMessage != null
        flag 6 (0x40L): paymentCompleteFailedHelper.errorMessage == null
        flag 7 (0x80L): retry not shown, text
        flag 8 (0x100L): retry shown, text
        flag 9 (0x200L): retry not shown, visibility
        flag 10 (0x400L): retry shown, visibility
        flag 11 (0x800L): payment status is not failure
        flag 12 (0x1000L): payment status is failure
    flag mapping end*/
}
