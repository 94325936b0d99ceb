/*
 * Binds the event-details layout to an event presenter, an optional booked-ticket presenter and a
 * click handler through Android data binding. Each setter stores its variable, sets that
 * variable's bit in mDirtyFlags and requests a rebind. executeBindings later takes the bits,
 * recomputes only the values whose inputs changed, and pushes text, visibility and fonts onto the
 * views. The two presenters are observed, so their property changes set the same bits through
 * onFieldChange. Clicks on three views pass through numbered callbacks to
 * _internalCallbackOnClick, which forwards them to whichever handler is set at that moment.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.synnapps.carouselview.CarouselView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.fragments.EventsDetailsActivityFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * Bits of mDirtyFlags: 0x1 is model, 0x2 is myEventsModel, 0x4 is buttonHandler and 0x8 is full
 * invalidation, while higher bits record which side of each condition executeBindings took. The
 * mask 0x9 therefore means "model or everything", and 0xa means "myEventsModel or everything".
 */
public class ActivityEventsDetailsBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * The layout has no included sub-layouts with bindings of their own.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, each mapped to its slot in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 8);
        sViewsWithIds.put(R.id.carousel, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.button_container, 11);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1;
    public final AppBarLayout appbar;
    public final CustomFontTextView bookbutton;
    public final LinearLayout buttonContainer;
    public final CarouselView carousel;
    public final ImageView check;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    private final CoordinatorLayout mboundView0;
    private final RelativeLayout mboundView4;
    private final CustomFontTextView mboundView6;
    public final ImageView moreOptions;
    public final NestedScrollView scroll;
    public final Toolbar toolbar;
    private EventsDetailsActivityFragment.EventsDetailsFragmentHelper mButtonHandler;
    private EventsModelPresenter mModel;
    private MyEventsPresentor mMyEventsModel;
    /**
     * Callbacks for moreOptions, bookbutton and mboundView4 in that order; each is created once
     * and attached during the first binding pass.
     */
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback84;

    public ActivityEventsDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observed fields, model and myEventsModel, which are registered
        // under local ids 0 and 1.
        super(bindingComponent, root, 2);
        // There are 12 slots: 0 to 6 hold views with binding expressions, and 7 to 11 hold the
        // id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[7];
        this.bookbutton = (CustomFontTextView) bindings[3];
        // Bound views carry a placeholder tag that mapBindings uses to find them; clearing it
        // leaves the tag free for app code.
        this.bookbutton.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[11];
        this.carousel = (CarouselView) bindings[9];
        this.check = (ImageView) bindings[5];
        this.check.setTag(null);
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[8];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (CustomFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.moreOptions = (ImageView) bindings[2];
        this.moreOptions.setTag(null);
        this.scroll = (NestedScrollView) bindings[1];
        this.scroll.setTag(null);
        this.toolbar = (Toolbar) bindings[10];
        setRootTag(root);
        // listeners
        mCallback82 = new OnClickListener(this, 1);
        mCallback83 = new OnClickListener(this, 2);
        mCallback84 = new OnClickListener(this, 3);
        // Schedules the first full pass, so the listeners get attached and every derived value is
        // computed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both the 0x9 and 0xa masks and also gates listener setup, so
                // this one bit forces every branch of executeBindings to run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work until executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, so a caller that sets variables
        // generically can tell which ones were accepted.
        boolean variableSet = true;
        // 20: buttonHandler
        if (20 == variableId) {
            setButtonHandler((EventsDetailsActivityFragment.EventsDetailsFragmentHelper) variable);
        }
        // 117: model
        else if (117 == variableId) {
            setModel((EventsModelPresenter) variable);
        }
        // 122: myEventsModel
        else if (122 == variableId) {
            setMyEventsModel((MyEventsPresentor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonHandler(EventsDetailsActivityFragment.EventsDetailsFragmentHelper ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // No branch of executeBindings reads this bit or the handler; the handler is looked up
            // at click time, so a new one takes effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public EventsDetailsActivityFragment.EventsDetailsFragmentHelper getButtonHandler() {
        return mButtonHandler;
    }
    public void setModel(EventsModelPresenter Model) {
        // Registers a property listener on the new presenter under local id 0, replacing any
        // listener on the previous one, so its change events reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public EventsModelPresenter getModel() {
        return mModel;
    }
    public void setMyEventsModel(MyEventsPresentor MyEventsModel) {
        // Works like setModel but under local id 1; passing null switches the views to the state
        // with no ticket presenter.
        updateRegistration(1, MyEventsModel);
        this.mMyEventsModel = MyEventsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public MyEventsPresentor getMyEventsModel() {
        return mMyEventsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the id given to updateRegistration, so 0 routes to the event
                // presenter and 1 to the ticket presenter.
                return onChangeModel((EventsModelPresenter) object, fieldId);
            case 1 :
                return onChangeMyEventsModel((MyEventsPresentor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(EventsModelPresenter Model, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }
    private boolean onChangeMyEventsModel(MyEventsPresentor MyEventsModel, int fieldId) {
        // 0: any property changed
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
            // Takes and clears the bits under the lock, so changes arriving while the views update
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int myEventsModelGetStatus = 0;
        boolean modelGetDiffInt0 = false;
        int modelGetDiff = 0;
        boolean myEventsModelJavaLangObjectNull = false;
        boolean myEventsModelJavaLangObjectNull1 = false;
        boolean myEventsModelGetStatusEventsPayNowActivityTICKETCANCELVALUE = false;
        int myEventsModelGetStatusEventsPayNowActivityTICKETCANCELVALUEViewGONEViewVISIBLE = 0;
        int myEventsModelJavaLangObjectNullMyEventsModelGetStatusEventsPayNowActivityTICKETCANCELVALUEViewGONEViewVISIBLEViewGONE = 0;
        int myEventsModelJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int myEventsModelJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // Reads each field once, so every part of this pass uses the same objects even if a setter
        // runs meanwhile.
        EventsModelPresenter model = mModel;
        java.lang.String modelGetDiffInt0BookbuttonAndroidStringEventsSoldOutBookbuttonAndroidStringEventsBookNow = null;
        MyEventsPresentor myEventsModel = mMyEventsModel;

        if ((dirtyFlags & 0x9L) != 0) {


                    // A null presenter leaves diff at 0, so the button then shows the sold-out
                    // text.
                    if (model != null) {
                        // read model.diff
                        modelGetDiff = model.getDiff();
                    }


                    // read model.diff == 0
                    modelGetDiffInt0 = (((modelGetDiff) == (0)) ? (true) : (false));
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelGetDiffInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Both arms compute the same expression: a diff of 0 picks events_sold_out, and
                // any other value, such as 3, picks events_book_now.
                if(modelGetDiffInt0) {
                        // read model.diff == 0 ? @string/events_sold_out : @string/events_book_now
                        modelGetDiffInt0BookbuttonAndroidStringEventsSoldOutBookbuttonAndroidStringEventsBookNow = ((modelGetDiffInt0) ? (bookbutton.getResources().getString(R.string.events_sold_out)) : (bookbutton.getResources().getString(R.string.events_book_now)));
                }
                else {
                        // read model.diff == 0 ? @string/events_sold_out : @string/events_book_now
                        modelGetDiffInt0BookbuttonAndroidStringEventsSoldOutBookbuttonAndroidStringEventsBookNow = ((modelGetDiffInt0) ? (bookbutton.getResources().getString(R.string.events_sold_out)) : (bookbutton.getResources().getString(R.string.events_book_now)));
                }
            }
        // Runs when myEventsModel changed or on full invalidation; the null and non-null results
        // below drive all three ticket-related visibilities.
        if ((dirtyFlags & 0xaL) != 0) {

                    // read MyEventsModel != null
                    myEventsModelJavaLangObjectNull = (myEventsModel) != (null);
                    // read MyEventsModel == null
                    myEventsModelJavaLangObjectNull1 = (myEventsModel) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    // 0x200 marks a non-null presenter and gates the status read below, while
                    // 0x100 marks the null case.
                    if(myEventsModelJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(myEventsModelJavaLangObjectNull1) {
                            dirtyFlags |= 0x80L
                                    |0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L
                                    |0x400L;
                    }
                }
                    // read MyEventsModel == null ? View.VISIBLE : View.GONE
                    myEventsModelJavaLangObjectNullViewVISIBLEViewGONE = ((myEventsModelJavaLangObjectNull1) ? (View.VISIBLE) : (View.GONE));
                    // read MyEventsModel == null ? View.GONE : View.VISIBLE
                    myEventsModelJavaLangObjectNullViewGONEViewVISIBLE = ((myEventsModelJavaLangObjectNull1) ? (View.GONE) : (View.VISIBLE));
            }
        // Entered only in a pass that found myEventsModel non-null, so status is never read from
        // null and stays 0 otherwise.
        if ((dirtyFlags & 0x200L) != 0) {

                if(myEventsModel != null) {
                    // read MyEventsModel.status
                    myEventsModelGetStatus = myEventsModel.getStatus();
                }


                    // read MyEventsModel.status == 5 (cancelled ticket)
                    myEventsModelGetStatusEventsPayNowActivityTICKETCANCELVALUE = (((myEventsModelGetStatus) == (5)) ? (true) : (false));
                if((dirtyFlags & 0x200L) != 0) {
                    if(myEventsModelGetStatusEventsPayNowActivityTICKETCANCELVALUE) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read MyEventsModel.status == 5 ? View.GONE : View.VISIBLE
                    myEventsModelGetStatusEventsPayNowActivityTICKETCANCELVALUEViewGONEViewVISIBLE = ((myEventsModelGetStatusEventsPayNowActivityTICKETCANCELVALUE) ? (View.GONE) : (View.VISIBLE));
            }
        // The check icon shows only for a non-null presenter whose status is not 5: null gives
        // GONE, status 2 gives VISIBLE and status 5 gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                // read MyEventsModel != null ? (MyEventsModel.status == 5 ? View.GONE : View.VISIBLE) : View.GONE
                myEventsModelJavaLangObjectNullMyEventsModelGetStatusEventsPayNowActivityTICKETCANCELVALUEViewGONEViewVISIBLEViewGONE = ((myEventsModelJavaLangObjectNull) ? (myEventsModelGetStatusEventsPayNowActivityTICKETCANCELVALUEViewGONEViewVISIBLE) : (View.GONE));
            }
        // The listeners are final and never change, so they are attached only on full
        // invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {
                    this.bookbutton.setOnClickListener(mCallback83);
                    this.mboundView4.setOnClickListener(mCallback84);
                    this.moreOptions.setOnClickListener(mCallback82);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // read model.diff == 0 ? @string/events_sold_out : @string/events_book_now
                TextViewBindingAdapter.setText(this.bookbutton, modelGetDiffInt0BookbuttonAndroidStringEventsSoldOutBookbuttonAndroidStringEventsBookNow);
                // The font helper receives the presenter as it is, which may be null.
                EventsModelPresenter.setFont(this.bookbutton, model);
            }
        if ((dirtyFlags & 0xaL) != 0) {
                // The book button and mboundView4 are mutually exclusive: with no ticket presenter
                // the book button shows and mboundView4 is gone, and with one present the reverse
                // holds.
                this.bookbutton.setVisibility(myEventsModelJavaLangObjectNullViewVISIBLEViewGONE);
                this.check.setVisibility(myEventsModelJavaLangObjectNullMyEventsModelGetStatusEventsPayNowActivityTICKETCANCELVALUEViewGONEViewVISIBLEViewGONE);
                this.mboundView4.setVisibility(myEventsModelJavaLangObjectNullViewGONEViewVISIBLE);
                // Both static helpers receive the ticket presenter as it is, possibly null, and
                // run again on every change to it.
                MyEventsPresentor.setFont(this.mboundView4, myEventsModel);
                MyEventsPresentor.setTicketsBooked(this.mboundView6, myEventsModel);
            }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 is moreOptions, 2 is bookbutton and 3 is mboundView4, as numbered in the
        // constructor.
        switch(sourceId) {
            case 1: {
                // The handler is read at click time, so a click while no handler is set does
                // nothing.
                EventsDetailsActivityFragment.EventsDetailsFragmentHelper buttonHandler = mButtonHandler;
                // buttonHandler != null
                boolean ButtonHandlerJavaLangObjectNull = (((buttonHandler) != (null)) ? (true) : (false));
                if (ButtonHandlerJavaLangObjectNull) {
                    buttonHandler.showBottomSheet();
                }
                break;
            }
            case 2: {
                EventsDetailsActivityFragment.EventsDetailsFragmentHelper buttonHandler = mButtonHandler;
                // buttonHandler != null
                boolean ButtonHandlerJavaLangObjectNull1 = (((buttonHandler) != (null)) ? (true) : (false));
                if (ButtonHandlerJavaLangObjectNull1) {
                    // Only this callback passes the clicked view on to the handler.
                    buttonHandler.onBookButtonClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                EventsDetailsActivityFragment.EventsDetailsFragmentHelper buttonHandler = mButtonHandler;
                // buttonHandler != null
                boolean ButtonHandlerJavaLangObjectNull2 = (((buttonHandler) != (null)) ? (true) : (false));
                if (ButtonHandlerJavaLangObjectNull2) {
                    buttonHandler.showMyTickets();
                }
                break;
            }
        }
    }
    public static ActivityEventsDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument fall back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventsDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil into root, attaching the view to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityEventsDetailsBinding>inflate(inflater, R.layout.activity_events_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityEventsDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventsDetailsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the resulting view.
        return bind(inflater.inflate(R.layout.activity_events_details, null, false), bindingComponent);
    }
    public static ActivityEventsDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventsDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the root tag for this layout; any other view, including one with a
        // null tag, throws here before any cast of its children.
        if (!"layout/activity_events_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEventsDetailsBinding(bindingComponent, view);
    }
}
