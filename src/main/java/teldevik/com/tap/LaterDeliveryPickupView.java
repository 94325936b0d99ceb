/*
 * Binds the deliver_later layout to a DateTimePickerPresenter, so that its title, date/time text,
 * date button, time-slot button and set-time button follow the presenter. Setting the model, or a
 * change notice from it, ORs bits into mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the instance lock and refreshes only the views whose bits are
 * set. The presenter's type decides whether delivery or pickup strings are shown, and a reusable
 * listener sends set-time clicks to its onSetTimeClicked. Instances come from the static inflate
 * and bind methods, which all end in the constructor.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter;

public class LaterDeliveryPickupView extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the views found only by resource id fixed slots 6 to 13 in the array mapBindings
     * returns; slots 0 to 5 hold the views that executeBindings writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dv1, 6);
        sViewsWithIds.put(R.id.dv2, 7);
        sViewsWithIds.put(R.id.dv3, 8);
        sViewsWithIds.put(R.id.btn_close, 9);
        sViewsWithIds.put(R.id.ll1, 10);
        sViewsWithIds.put(R.id.ll2, 11);
        sViewsWithIds.put(R.id.ll3, 12);
        sViewsWithIds.put(R.id.ll4, 13);
    }

    @NonNull
    public final CustomImageView btnClose;
    @NonNull
    public final View dv1;
    @NonNull
    public final View dv2;
    @NonNull
    public final View dv3;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
    @NonNull
    public final LinearLayout ll4;
    // views
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final CustomFontTextView titleText;
    @NonNull
    private final CustomFontTextView dateTimeText;
    @NonNull
    private final CustomFontButton dateButton;
    @NonNull
    private final CustomFontButton timeSlotButton;
    @NonNull
    private final CustomFontButton setTimeButton;
    @Nullable
    private DateTimePickerPresenter mDatePickerModel;
    // Listener Stub Implementations
    private OnClickListenerImpl mDatePickerModelOnSetTimeClickedAndroidViewViewOnClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public LaterDeliveryPickupView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, matching local field id 0, under which
        // setDatePickerModel registers the presenter.
        super(bindingComponent, root, 1);
        // 14 slots cover indexes 0 to 13: the six bound views plus the eight id-only views from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnClose = (CustomImageView) bindings[9];
        this.dv1 = (View) bindings[6];
        this.dv2 = (View) bindings[7];
        this.dv3 = (View) bindings[8];
        this.ll1 = (LinearLayout) bindings[10];
        this.ll2 = (LinearLayout) bindings[11];
        this.ll3 = (LinearLayout) bindings[12];
        this.ll4 = (LinearLayout) bindings[13];
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (CustomFontTextView) bindings[1];
        this.titleText.setTag(null);
        this.dateTimeText = (CustomFontTextView) bindings[2];
        this.dateTimeText.setTag(null);
        this.dateButton = (CustomFontButton) bindings[3];
        this.dateButton.setTag(null);
        this.timeSlotButton = (CustomFontButton) bindings[4];
        this.timeSlotButton.setTag(null);
        this.setTimeButton = (CustomFontButton) bindings[5];
        this.setTimeButton.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 (all bits), and invalidateAll narrows it to 0x10, which every
        // mask in executeBindings includes, so the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 means refresh everything; 0x1 means the presenter was replaced or sent
            // field id 0; 0x2, 0x4 and 0x8 each track one property (see onChangeDatePickerModel).
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including one set by a change that arrived after
            // the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 50 is the variable id this layout uses for the presenter; any other id leaves state
        // untouched and returns false.
        if (50 == variableId) {
            setDatePickerModel((DateTimePickerPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDatePickerModel(@Nullable DateTimePickerPresenter DatePickerModel) {
        // Moves the change registration from the previous presenter to this one under local field
        // id 0, the id onFieldChange dispatches on.
        updateRegistration(0, DatePickerModel);
        this.mDatePickerModel = DatePickerModel;
        synchronized (this) {
            // Bit 0x1 is in masks 0x11, 0x13, 0x15 and 0x19, so a new presenter refreshes every
            // bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Nullable
    public DateTimePickerPresenter getDatePickerModel() {
        return mDatePickerModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field id 0 (the presenter) is observed; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeDatePickerModel((DateTimePickerPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDatePickerModel(@Nullable DateTimePickerPresenter DatePickerModel, int fieldId) {
        // Field id 0 marks the same bit as replacing the presenter, so every view is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 197) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared together under the lock, so a change reported while
            // this method runs sets fresh bits that stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String datePickerModelDateTimeSelected = null;
        android.view.View.OnClickListener datePickerModelOnSetTimeClickedAndroidViewViewOnClickListener = null;
        int datePickerModelType = 0;
        boolean isDelivery = false;
        String titleTextResourcesGetStringTitleTextAndroidStringActionPcikupLater = null;
        String setTimeButtonResourcesGetStringSetTimeButtonAndroidStringActionSetPickupTime = null;
        java.lang.String datePickerModelSelectedTimeSlot = null;
        java.lang.String datePickerModelDateSelected = null;
        // The field is read once into a local so every step of this pass uses the same presenter.
        DateTimePickerPresenter DatePickerModel = mDatePickerModel;

        // 0x1f is the union of all five bits; with none set, nothing is read here.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x11 covers a new presenter or a full invalidate, the cases where the listener,
                // the type-based strings and the picker adapters must be redone.
                if ((dirtyFlags & 0x11L) != 0) {
                    // read DatePickerModel.onSetTimeClicked(android.view.View)
                    if (DatePickerModel != null) {
                        if (mDatePickerModelOnSetTimeClickedAndroidViewViewOnClickListener == null) {
                            mDatePickerModelOnSetTimeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue stores the presenter in the shared listener and returns it;
                        // with a null presenter this is skipped and the local stays null, so the
                        // set-time button's click handler is cleared.
                        datePickerModelOnSetTimeClickedAndroidViewViewOnClickListener = mDatePickerModelOnSetTimeClickedAndroidViewViewOnClickListener.setValue(DatePickerModel);
                    }

                    // With no presenter the type stays 0 and pickup strings are chosen; e.g. type
                    // 2 gives action_order_later and action_set_delivery_time, while type 1 or a
                    // null presenter gives action_pcikup_later and action_set_pickup_time.
                    if (DatePickerModel != null) {
                        // read DatePickerModel.type
                        datePickerModelType = DatePickerModel.type;
                    }
                    // type 2 is the delivery service type
                    isDelivery = datePickerModelType == 2;
                    if((dirtyFlags & 0x11L) != 0) {
                        if(isDelivery) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        } else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read isDelivery ? R.string.action_order_later : R.string.action_pcikup_later
                    titleTextResourcesGetStringTitleTextAndroidStringActionPcikupLater = isDelivery ? titleText.getResources().getString(R.string.action_order_later) : titleText.getResources().getString(R.string.action_pcikup_later);
                    // read isDelivery ? R.string.action_set_delivery_time : R.string.action_set_pickup_time
                    setTimeButtonResourcesGetStringSetTimeButtonAndroidStringActionSetPickupTime = isDelivery ? setTimeButton.getResources().getString(R.string.action_set_delivery_time) : setTimeButton.getResources().getString(R.string.action_set_pickup_time);
                }
                // Each getter is called only when its own bit or a presenter-wide bit is set; a
                // null presenter leaves the value null.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (DatePickerModel != null) {
                            // read DatePickerModel.dateTimeSelected
                            datePickerModelDateTimeSelected = DatePickerModel.getDateTimeSelected();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (DatePickerModel != null) {
                            // read DatePickerModel.selectedTimeSlot
                            datePickerModelSelectedTimeSlot = DatePickerModel.getSelectedTimeSlot();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (DatePickerModel != null) {
                            // read DatePickerModel.dateSelected
                            datePickerModelDateSelected = DatePickerModel.getDateSelected();
                        }
                }
        }
        // Writes come after all reads and use the same mask as their read, so a view is touched
        // only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextResourcesGetStringTitleTextAndroidStringActionPcikupLater);
            // Both picker buttons receive the presenter object itself, which may be null, and only
            // when it was replaced or everything was invalidated.
            BindAdapterMethods.showDatePicker(this.dateButton, DatePickerModel);
            BindAdapterMethods.showListPicker(this.timeSlotButton, DatePickerModel);
            this.setTimeButton.setOnClickListener(datePickerModelOnSetTimeClickedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.setTimeButton, setTimeButtonResourcesGetStringSetTimeButtonAndroidStringActionSetPickupTime);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.dateTimeText, datePickerModelDateTimeSelected);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.dateButton, datePickerModelDateSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.timeSlotButton, datePickerModelSelectedTimeSlot);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The presenter that clicks are forwarded to; it is replaced on each rebind that sees a
         * non-null presenter.
         */
        private DateTimePickerPresenter value;

        public OnClickListenerImpl setValue(DateTimePickerPresenter value) {
            this.value = value;
            // Returning null for a null presenter leaves the button with no click listener instead
            // of one that holds no presenter.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view to the presenter stored by the latest rebind.
            this.value.onSetTimeClicked(view);
        }
    }

    @NonNull
    public static LaterDeliveryPickupView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LaterDeliveryPickupView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the view tree and its binding for
        // R.layout.deliver_later, attaching to root only when attachToRoot is true.
        return (LaterDeliveryPickupView) DataBindingUtil.inflate(inflater, R.layout.deliver_later, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LaterDeliveryPickupView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LaterDeliveryPickupView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and binds the root through bind.
        return bind(inflater.inflate(R.layout.deliver_later, null, false), bindingComponent);
    }

    @NonNull
    public static LaterDeliveryPickupView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LaterDeliveryPickupView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the layout/deliver_later_0 tag belongs to this layout; any other
        // view, including one with a null tag, raises a RuntimeException naming the tag found.
        if (!"layout/deliver_later_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LaterDeliveryPickupView(bindingComponent, view);
    }
}
