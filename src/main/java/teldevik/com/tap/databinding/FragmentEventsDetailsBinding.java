/*
 * Binds the events-detail layout to an events model presenter and a button-handler helper through
 * Android data binding. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the texts and the visibility whose bits are set. The button handler supplies the Context used to
 * format price and time, so a new handler refreshes those two views but not name, place or
 * description. The static inflate and bind helpers build instances and check the root view's
 * layout tag first.
 */
package teldevik.com.tap.databinding;

import android.view.View;

import teldevik.com.tap.R;

public class FragmentEventsDetailsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps plain view ids to slots 8–16 of the bindings array; slots 0–7 hold the root and the
        // views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.d1, 8);
        sViewsWithIds.put(R.id.d2, 9);
        sViewsWithIds.put(R.id.d3, 10);
        sViewsWithIds.put(R.id.event_detail_pricing_headline, 11);
        sViewsWithIds.put(R.id.ll2, 12);
        sViewsWithIds.put(R.id.add_to_calendar, 13);
        sViewsWithIds.put(R.id.ll3, 14);
        sViewsWithIds.put(R.id.directions, 15);
        sViewsWithIds.put(R.id.event_description_headline, 16);
    }
    // views
    public final android.widget.ImageView addToCalendar;
    public final android.view.View d1;
    public final android.view.View d2;
    public final android.view.View d3;
    public final android.widget.ImageView directions;
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventDescription;
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventDescriptionHeadline;
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventDetailPrice;
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventDetailPricingHeadline;
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventName;
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventPlace;
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventTime;
    public final teldevik.com.tap.commons.Views.CustomFontTextView invitee;
    public final android.widget.LinearLayout ll1;
    public final android.widget.LinearLayout ll2;
    public final android.widget.LinearLayout ll3;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper mButtonHandler;
    private teldevik.com.tap.events.presenter.EventsModelPresenter mModel;
    private teldevik.com.tap.events.presenter.MyEventsPresentor mMyEventsModel;

    public FragmentEventsDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots that onFieldChange switches on: 0 for the model
        // and 1 for myEventsModel.
        super(bindingComponent, root, 2);
        // Fills 17 slots, indices 0 to 16, with the root view at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.addToCalendar = (android.widget.ImageView) bindings[13];
        this.d1 = (android.view.View) bindings[8];
        this.d2 = (android.view.View) bindings[9];
        this.d3 = (android.view.View) bindings[10];
        this.directions = (android.widget.ImageView) bindings[15];
        this.eventDescription = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[7];
        // Clears the binding tag on each view that has an expression, so those views hold a null
        // tag once binding is set up.
        this.eventDescription.setTag(null);
        this.eventDescriptionHeadline = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[16];
        this.eventDetailPrice = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.eventDetailPrice.setTag(null);
        this.eventDetailPricingHeadline = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[11];
        this.eventName = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.eventName.setTag(null);
        this.eventPlace = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.eventPlace.setTag(null);
        this.eventTime = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
        this.eventTime.setTag(null);
        this.invitee = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.invitee.setTag(null);
        this.ll1 = (android.widget.LinearLayout) bindings[1];
        this.ll1.setTag(null);
        this.ll2 = (android.widget.LinearLayout) bindings[12];
        this.ll3 = (android.widget.LinearLayout) bindings[14];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x8, so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any pending bits; 0x8 falls inside
                // both masks 0x9 and 0xd, so every view is refreshed anyway.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged by the setters. An unknown id
        // returns false and changes nothing, and a variable of the wrong type fails at the cast.
        if (20 == variableId) {
            setButtonHandler((teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper) variable);
        }
        else if (117 == variableId) {
            setModel((teldevik.com.tap.events.presenter.EventsModelPresenter) variable);
        }
        else if (122 == variableId) {
            setMyEventsModel((teldevik.com.tap.events.presenter.MyEventsPresentor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonHandler(teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xd, so a new handler recomputes price and time but leaves
            // name, place, description and invitee untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper getButtonHandler() {
        return mButtonHandler;
    }
    public void setModel(teldevik.com.tap.events.presenter.EventsModelPresenter Model) {
        // Registers the model in slot 0 before storing it, so the model's own change notifications
        // reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public teldevik.com.tap.events.presenter.EventsModelPresenter getModel() {
        return mModel;
    }
    public void setMyEventsModel(teldevik.com.tap.events.presenter.MyEventsPresentor MyEventsModel) {
        // Only stores the reference: it sets no dirty bit, registers no slot and requests no
        // rebind, and executeBindings reads nothing from this field.
        this.mMyEventsModel = MyEventsModel;
    }
    public teldevik.com.tap.events.presenter.MyEventsPresentor getMyEventsModel() {
        return mMyEventsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 or 1 returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((teldevik.com.tap.events.presenter.EventsModelPresenter) object, fieldId);
            case 1 :
                return onChangeMyEventsModel((teldevik.com.tap.events.presenter.MyEventsPresentor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(teldevik.com.tap.events.presenter.EventsModelPresenter Model, int fieldId) {
        // Only a fieldId of 0 marks the model dirty; a notification for any other field id returns
        // false and the views stay as they are.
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
                    // Bit 0x2 is outside both masks 0x9 and 0xd, so this bit on its own updates no
                    // view.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper buttonHandler = mButtonHandler;
        java.lang.String modelPriceFormatted = null;
        java.lang.String modelDescription = null;
        int modelInviteOnlyVisibility = 0;
        java.lang.String modelEventTime = null;
        android.content.Context context = null;
        java.lang.String modelPlace = null;
        int modelInviteOnlyGetInviteOnly = 0;
        teldevik.com.tap.events.presenter.EventsModelPresenter model = mModel;
        java.lang.String modelName = null;

        // Mask 0xd is model (0x1), buttonHandler (0x4) and invalidate-all (0x8). For example,
        // after setButtonHandler alone the flags are 0x4, which passes here but fails 0x9 below.
        if ((dirtyFlags & 0xdL) != 0) {

            // With no handler, context stays null and is passed to getPriceFormatted and
            // getEventTime as null.
            if (buttonHandler != null) {
                // read buttonHandler.context
                context = buttonHandler.getContext();
            }


                // With a null model, price and time stay null and the later setText calls receive
                // null.
                if (model != null) {
                    // read model.getPriceFormatted(context)
                    modelPriceFormatted = model.getPriceFormatted(context);
                    // read model.getEventTime(context)
                    modelEventTime = model.getEventTime(context);
                }
            // Mask 0x9 is model or invalidate-all; only these re-read name, description, place and
            // the invite-only value.
            if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.place
                    modelPlace = model.getPlace();
                    // read model.getInviteOnly()
                    modelInviteOnlyGetInviteOnly = model.getInviteOnly();
                }


                // read model.getInviteOnly() == 1
                boolean modelInviteOnlyGetInviteOnly1 = (modelInviteOnlyGetInviteOnly) == (1);
                // The 0x20 and 0x10 bits are set only on the local copy, and nothing after this
                // point reads them.
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelInviteOnlyGetInviteOnly1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // invitee is only shown for invite-only events
                modelInviteOnlyVisibility = modelInviteOnlyGetInviteOnly1 ? View.VISIBLE : View.GONE;
            }
        }
        // With a null model, the three texts are set to null and the invite-only value stays 0, so
        // invitee becomes GONE.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDescription, modelDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventPlace, modelPlace);
            this.invitee.setVisibility(modelInviteOnlyVisibility);
        }
        // Writes price and time whenever model, handler or invalidate-all is dirty, using the
        // values computed under the same mask above.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDetailPrice, modelPriceFormatted);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, modelEventTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): myEventsModel
        flag 2 (0x4L): buttonHandler
        flag 3 (0x8L): null
        flag 4 (0x10L): !inviteOnly
        flag 5 (0x20L): inviteOnly
    flag mapping end*/

    public static FragmentEventsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and defers to the helper that inflates through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentEventsDetailsBinding>inflate(inflater, R.layout.fragment_events_details, root, attachToRoot, bindingComponent);
    }
    public static FragmentEventsDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventsDetailsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the new root through bind, so
        // the layout tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_events_details, null, false), bindingComponent);
    }
    public static FragmentEventsDetailsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventsDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted; any other tag, including null,
        // throws before a binding is constructed.
        if (!"layout/fragment_events_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventsDetailsBinding(bindingComponent, view);
    }
}
