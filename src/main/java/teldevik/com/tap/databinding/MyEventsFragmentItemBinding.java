/*
 * Binds one card of a my-events list to a MyEventsPresentor and a MyEventsHandler. Each setter
 * stores its variable, raises a bit in mDirtyFlags and requests a rebind. Later, executeBindings
 * takes and clears those bits and pushes into the views only the values whose masks match. The
 * model and the event-details object it returns are both watched for change notifications, which
 * feed the same bits through onFieldChange. A click on the root card reaches
 * _internalCallbackOnClick, which hands the model to the handler. The static inflate and bind
 * factories build instances, and they require a root view carrying this layout's tag.
 */
package teldevik.com.tap.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;

 /**
  * Implements the callback interface of the click listener so the single OnClickListener built in
  * the constructor routes clicks back into _internalCallbackOnClick.
  */
 public class MyEventsFragmentItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps calendar_container to slot 7 of the view array. It is the only view listed by id, and
     * it is also the only mapped view whose tag the constructor leaves in place.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.calendar_container, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout calendarContainer;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventDate;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventMonth;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventName;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventPlace;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView ticketsCount;
    // variables
    @Nullable
    private teldevik.com.tap.events.handlers.MyEventsHandler mMyEventsHandler;
    @Nullable
    private teldevik.com.tap.events.presenter.MyEventsPresentor mMyEventsModel;

    /**
     * Bit set of pending changes, with the bits named in the flag mapping at the end. It starts
     * with all bits set and is reset to 0x8 by the constructor's invalidateAll. Setters and change
     * callbacks write it while executeBindings swaps it out, so every access holds the lock on
     * this.
     */
    private long mDirtyFlags = -1L;

    public MyEventsFragmentItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 matches the two observed slots used with updateRegistration below: 0 for the
        // event details and 1 for the model.
        super(bindingComponent, root, 2);
        // Fills an array of 8 views, slots 0 to 7, from which each field below is cast by its slot
        // number.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.calendarContainer = (android.widget.LinearLayout) bindings[7];
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.eventDate = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
        this.eventDate.setTag(null);
        this.eventMonth = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.eventMonth.setTag(null);
        this.eventName = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.eventName.setTag(null);
        this.eventPlace = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.eventPlace.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.ticketsCount = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.ticketsCount.setTag(null);
        // Called after the tags of the mapped views, including the root card in slot 0, have been
        // cleared.
        setRootTag(root);
        // listeners
        mCallback45 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x8 set. Every mask in executeBindings contains it, so the first pass
        // binds all views and attaches the card click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Discards any pending bits instead of adding to them, since 0x8 alone already
                // selects every block.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or accepted change callback.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 121 and 122 are the same ids these setters pass to notifyPropertyChanged. Any other
        // id leaves the binding unchanged and returns false.
        if (121 == variableId) {
            setMyEventsHandler((teldevik.com.tap.events.handlers.MyEventsHandler) variable);
        }
        else if (122 == variableId) {
            setMyEventsModel((teldevik.com.tap.events.presenter.MyEventsPresentor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler without observing it. Bit 0x4 falls outside the masks 0xb, 0xa and 0x8,
     * so only the day and month texts, which read the handler's context, are rebound. For example,
     * 0x4 & 0xb = 0, so the name, place and image are skipped.
     */
    public void setMyEventsHandler(@Nullable teldevik.com.tap.events.handlers.MyEventsHandler MyEventsHandler) {
        this.mMyEventsHandler = MyEventsHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.events.handlers.MyEventsHandler getMyEventsHandler() {
        return mMyEventsHandler;
    }
    public void setMyEventsModel(@Nullable teldevik.com.tap.events.presenter.MyEventsPresentor MyEventsModel) {
        // Moves slot 1 to the new model so its notifications reach onChangeMyEventsModel. Bit 0x2
        // lies in 0xf, 0xe, 0xb and 0xa, so every text, the image and the ticket count are
        // rebound, but not the click listener, whose mask is 0x8.
        updateRegistration(1, MyEventsModel);
        this.mMyEventsModel = MyEventsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.events.presenter.MyEventsPresentor getMyEventsModel() {
        return mMyEventsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyEventsModelGetEventDetails((teldevik.com.tap.events.presenter.EventsModelPresenter) object, fieldId);
            case 1 :
                return onChangeMyEventsModel((teldevik.com.tap.events.presenter.MyEventsPresentor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyEventsModelGetEventDetails(teldevik.com.tap.events.presenter.EventsModelPresenter MyEventsModelGetEventDetails, int fieldId) {
        // Only field id 0 marks the details dirty. Any other field id returns false without
        // touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEventsModel(teldevik.com.tap.events.presenter.MyEventsPresentor MyEventsModel, int fieldId) {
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
            // Taking and clearing the flags under the lock means changes arriving while the views
            // are being set raise fresh bits for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.Context myEventsHandlerContext = null;
        java.lang.String myEventsModelGetEventDetailsGetName = null;
        java.lang.String myEventsModelGetEventDetailsGetCoverImage = null;
        java.lang.String myEventsModelGetEventDetailsGetEventDateMonthMyEventsHandlerContext = null;
        teldevik.com.tap.events.presenter.MyEventsPresentor myEventsModel = mMyEventsModel;
        java.lang.String myEventsModelEventDateDayMyEventsHandlerContext = null;
        teldevik.com.tap.events.models.LocationModel myEventsModelGetEventDetailsGetLocation = null;
        java.lang.String myEventsModelGetEventDetailsGetLocationGetName = null;
        teldevik.com.tap.events.handlers.MyEventsHandler myEventsHandler = mMyEventsHandler;
        teldevik.com.tap.events.presenter.EventsModelPresenter myEventsModelGetEventDetails = null;

        // 0xf covers every bit. The details are read here even on a handler-only change, because
        // the month text needs both the details and the handler's context.
        if ((dirtyFlags & 0xfL) != 0) {


                if (myEventsHandler != null) {
                    // read myEventsHandler.context
                    myEventsHandlerContext = myEventsHandler.context;
                }
                if (myEventsModel != null) {
                    // read myEventsModel.getEventDetails()
                    myEventsModelGetEventDetails = myEventsModel.getEventDetails();
                }


                // The day text runs on a model, handler or full-refresh bit (0x2, 0x4, 0x8). A
                // change signalled by the details alone (0x1) skips it. When no handler is set,
                // the context stays null and is passed through as it is.
                if ((dirtyFlags & 0xeL) != 0 && myEventsModel != null) {
                    // read myEventsModel.eventDateDay(myEventsHandler.context)
                    myEventsModelEventDateDayMyEventsHandlerContext = myEventsModel.eventDateDay(myEventsHandlerContext);
                }


            // Points slot 0 at whatever details object the model returns now, possibly null, so
            // later notifications from it arrive as local field 0.
            updateRegistration(0, myEventsModelGetEventDetails);
            if (myEventsModelGetEventDetails != null) {
                // read myEventsModel.getEventDetails().getEventDateMonth(myEventsHandler.context)
                myEventsModelGetEventDetailsGetEventDateMonthMyEventsHandlerContext = myEventsModelGetEventDetails.getEventDateMonth(myEventsHandlerContext);
            }
        }
        // 0xb lies within 0xf, so whenever this block runs the details have already been read
        // above. A handler-only change (0x4) skips it.
        if ((dirtyFlags & 0xbL) != 0) {

                if (myEventsModelGetEventDetails != null) {
                    // read myEventsModel.getEventDetails().location
                    myEventsModelGetEventDetailsGetLocation = myEventsModelGetEventDetails.getLocation();
                    // read myEventsModel.getEventDetails().name
                    myEventsModelGetEventDetailsGetName = myEventsModelGetEventDetails.getName();
                    // read myEventsModel.getEventDetails().coverImage
                    myEventsModelGetEventDetailsGetCoverImage = myEventsModelGetEventDetails.getCoverImage();
                }


                // Without a location, the place text is bound to null.
                if (myEventsModelGetEventDetailsGetLocation != null) {
                    // read myEventsModel.eventDetails.location.name
                    myEventsModelGetEventDetailsGetLocationGetName = myEventsModelGetEventDetailsGetLocation.getName();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The cover URL is null when no model or no details are present; the event_placeholder
            // drawable is passed alongside it.
            teldevik.com.tap.commons.Model.setImageUrl(this.coverImage, myEventsModelGetEventDetailsGetCoverImage, getDrawableFromResource(this.coverImage, R.drawable.event_placeholder));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, myEventsModelGetEventDetailsGetName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventPlace, myEventsModelGetEventDetailsGetLocationGetName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDate, myEventsModelEventDateDayMyEventsHandlerContext);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventMonth, myEventsModelGetEventDetailsGetEventDateMonthMyEventsHandlerContext);
        }
        // Only a full refresh attaches the listener. The callback reads the handler and model at
        // click time, so the setters need not re-attach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The presentor's static method receives the whole model, even when it is null, and
            // runs only on bits 0x2 or 0x8.
            teldevik.com.tap.events.presenter.MyEventsPresentor.setTicketsBooked(this.ticketsCount, myEventsModel);
        }
    }
    // callback impls
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback45;
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time rather than values from the last bind.
        teldevik.com.tap.events.handlers.MyEventsHandler myEventsHandler = mMyEventsHandler;
        teldevik.com.tap.events.presenter.MyEventsPresentor myEventsModel = mMyEventsModel;



        // A null handler makes the click do nothing. The model is passed even when it is null.
        if ((myEventsHandler != null)) {




            myEventsHandler.taskClicked(myEventsModel);
        }
    }
    @NonNull
    public static teldevik.com.tap.databinding.MyEventsFragmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflating.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.databinding.MyEventsFragmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (teldevik.com.tap.databinding.MyEventsFragmentItemBinding)android.databinding.DataBindingUtil.<teldevik.com.tap.databinding.MyEventsFragmentItemBinding>inflate(inflater, teldevik.com.tap.R.layout.my_events_fragment_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.databinding.MyEventsFragmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.databinding.MyEventsFragmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.my_events_fragment_item, null, false), bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.databinding.MyEventsFragmentItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.databinding.MyEventsFragmentItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string. Any other tag, including null, throws
        // a RuntimeException that names the tag found.
        if (!"layout/my_events_fragment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new teldevik.com.tap.databinding.MyEventsFragmentItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): myEventsModel.eventDetails
        flag 1 (0x2L): myEventsModel
        flag 2 (0x4L): myEventsHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
