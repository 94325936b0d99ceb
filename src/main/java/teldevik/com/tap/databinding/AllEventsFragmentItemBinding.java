/*
 * Fills an event card with an EventsModelPresenter's cover image, name, place, day and month, and
 * sends card clicks to an EventsHandler. Only the model is registered as an observable; the
 * handler is a plain variable. Each setter and each model change records a dirty bit and requests
 * a rebind. executeBindings then recomputes only the texts that depend on the changed inputs: the
 * day and month need both the model and the handler's context, while the name, place and image
 * need only the model. A click on the root card reads both variables and calls taskClicked when a
 * handler is set.
 */
package teldevik.com.tap.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Model;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.handlers.EventsHandler;
import teldevik.com.tap.events.models.LocationModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

public class AllEventsFragmentItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * calendar_container is captured by id at index 6 but has no bound expression, so the
     * constructor keeps its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.calendar_container, 6);
    }
    // views
    @NonNull
    public final LinearLayout calendarContainer;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final CustomFontTextView eventDate;
    @NonNull
    public final CustomFontTextView eventMonth;
    @NonNull
    public final CustomFontTextView eventName;
    @NonNull
    public final CustomFontTextView eventPlace;
    @NonNull
    private final CardView mboundView0;
    // variables
    @Nullable
    private EventsModelPresenter mModel;
    @Nullable
    private EventsHandler mActionHandler;
    // listeners
    private final View.OnClickListener mCallback72;
    // Dirty Flag
    private long mDirtyFlags = -1L;
    /**
     * Seven slots: 0 is the root CardView, 1 the cover image, 2 the name, 3 the place, 4 the day,
     * 5 the month and 6 the calendar container. Only views with expressions have their tags
     * cleared.
     */
    public AllEventsFragmentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the model in setModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.calendarContainer = (LinearLayout) bindings[6];
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.eventDate = (CustomFontTextView) bindings[4];
        this.eventDate.setTag(null);
        this.eventMonth = (CustomFontTextView) bindings[5];
        this.eventMonth.setTag(null);
        this.eventName = (CustomFontTextView) bindings[2];
        this.eventName.setTag(null);
        this.eventPlace = (CustomFontTextView) bindings[3];
        this.eventPlace.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new OnClickListener(this, 1);
        // Sets the flags to 0x4, which falls inside every mask, so the first pass binds all views
        // and attaches the card listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 model changed, 0x2 handler changed, 0x4 full invalidation.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 117 goes to setModel and id 1 to setActionHandler; any other id returns false with no
        // effect.
        if (117 == variableId) {
            setModel((EventsModelPresenter) variable);
        }
        else if (1 == variableId) {
            setActionHandler((EventsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable EventsModelPresenter Model) {
        // Observes the new model in slot 0, so its notifications come back through onFieldChange
        // with local id 0. A null model leaves every text null on the next pass.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Nullable
    public EventsModelPresenter getModel() {
        return mModel;
    }
    public void setActionHandler(@Nullable EventsHandler ActionHandler) {
        // The handler is not observed; a later change to its context field is only picked up when
        // some dirty bit triggers a rebind.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public EventsHandler getActionHandler() {
        return mActionHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((EventsModelPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(EventsModelPresenter Model, int fieldId) {
        // Only fieldId 0, a change of every property, causes a rebind here; notifications for any
        // single field return false and leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a change that arrives during this pass
            // schedule a new one.
            mDirtyFlags = 0;
        }
        Context actionHandlerContext = null;
        java.lang.String modelName = null;
        LocationModel modelLocation = null;
        java.lang.String modelEventDateDayActionHandlerContext = null;
        java.lang.String modelEventDateMonthActionHandlerContext = null;
        EventsHandler actionHandler = mActionHandler;
        java.lang.String modelCoverImage = null;
        java.lang.String modelLocationName = null;
        EventsModelPresenter model = mModel;

        // The context is read whenever any bit is set, because the day and month below need it
        // even when only the model changed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (actionHandler != null) {
                    // read actionHandler.context
                    actionHandlerContext = actionHandler.context;
                }
        }
        // Example: setActionHandler alone leaves flags at 0x2. Since 0x2 & 0x5 is zero, the name,
        // place and image are skipped; since 0x2 & 0x7 is nonzero, the day and month are
        // recomputed with the new context.
        if ((dirtyFlags & 0x5L) != 0) {


                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.location
                    modelLocation = model.getLocation();
                    // read model.coverImage
                    modelCoverImage = model.getCoverImage();
                }


                // A missing location, or a missing model, leaves the place text null instead of
                // throwing.
                if (modelLocation != null) {
                    // read model.location.name
                    modelLocationName = modelLocation.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // With no handler, actionHandlerContext stays null and is passed to the model as
                // null.
                if (model != null) {
                    // read model.getEventDateDay(actionHandler.context)
                    modelEventDateDayActionHandlerContext = model.getEventDateDay(actionHandlerContext);
                    // read model.getEventDateMonth(actionHandler.context)
                    modelEventDateMonthActionHandlerContext = model.getEventDateMonth(actionHandlerContext);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The cover URL and the event_placeholder drawable go to the Model.setImageUrl adapter
            // together with the image view.
            Model.setImageUrl(this.coverImage, modelCoverImage, getDrawableFromResource(this.coverImage, R.drawable.event_placeholder));
            TextViewBindingAdapter.setText(this.eventName, modelName);
            TextViewBindingAdapter.setText(this.eventPlace, modelLocationName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.eventDate, modelEventDateDayActionHandlerContext);
            TextViewBindingAdapter.setText(this.eventMonth, modelEventDateMonthActionHandlerContext);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The card listener object never changes, so only the full-invalidation bit attaches
            // it.
            this.mboundView0.setOnClickListener(mCallback72);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // The model is passed to taskClicked as read, even when it is null; only a missing
            // handler makes the click do nothing.
            case 1: {
                // localize variables for thread safety
                // model
                EventsModelPresenter model = mModel;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                EventsHandler actionHandler = mActionHandler;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {



                    actionHandler.taskClicked(model);
                }
                break;
            }
        }
    }
    @NonNull
    public static AllEventsFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, the default from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AllEventsFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AllEventsFragmentItemBinding)DataBindingUtil.<AllEventsFragmentItemBinding>inflate(inflater, R.layout.all_events_fragment_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AllEventsFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AllEventsFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and checked by bind.
        return bind(inflater.inflate(R.layout.all_events_fragment_item, null, false), bindingComponent);
    }
    @NonNull
    public static AllEventsFragmentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AllEventsFragmentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view, including one with a null tag, whose tag is not this layout's marker,
        // by throwing a RuntimeException.
        if (!"layout/all_events_fragment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AllEventsFragmentItemBinding(bindingComponent, view);
    }
}
