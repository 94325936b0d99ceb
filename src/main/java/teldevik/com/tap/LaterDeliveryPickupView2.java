/*
 * Binds the deliver_later2 layout to a DateTimePickerPresenter; the only views it writes to are
 * the date and time-slot buttons, and both are handed the presenter through BindAdapterMethods.
 * Replacing the presenter, or a field id 0 notice from it, sets bit 0x1, and a full invalidate
 * sets bit 0x2. executeBindings takes and clears these bits under the instance lock before
 * rebinding. The other views are only exposed as fields found by resource id, and instances come
 * from the static inflate and bind methods.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter;

public class LaterDeliveryPickupView2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id-only views get slots 3 to 10; slots 0 to 2 are the root container and the two
        // buttons.
        sViewsWithIds.put(R.id.dv1, 3);
        sViewsWithIds.put(R.id.dv2, 4);
        sViewsWithIds.put(R.id.dv3, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.ll1, 7);
        sViewsWithIds.put(R.id.ll2, 8);
        sViewsWithIds.put(R.id.ll3, 9);
        sViewsWithIds.put(R.id.ll4, 10);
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
    private final CustomFontButton dateButton;
    @NonNull
    private final CustomFontButton timeSlotButton;
    @Nullable
    private DateTimePickerPresenter mDatePickerModel;
    // runtime
    private long mDirtyFlags = -1L;

    public LaterDeliveryPickupView2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, matching local field id 0 used by setDatePickerModel.
        super(bindingComponent, root, 1);
        // 11 slots cover indexes 0 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnClose = (CustomImageView) bindings[6];
        this.dv1 = (View) bindings[3];
        this.dv2 = (View) bindings[4];
        this.dv3 = (View) bindings[5];
        this.ll1 = (LinearLayout) bindings[7];
        this.ll2 = (LinearLayout) bindings[8];
        this.ll3 = (LinearLayout) bindings[9];
        this.ll4 = (LinearLayout) bindings[10];
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.dateButton = (CustomFontButton) bindings[1];
        this.dateButton.setTag(null);
        this.timeSlotButton = (CustomFontButton) bindings[2];
        this.timeSlotButton.setTag(null);
        setRootTag(root);
        // mDirtyFlags begins at -1, and invalidateAll narrows it to 0x2, so the first
        // executeBindings still passes the 0x3 check.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 50 selects the presenter; other ids return false without changing anything.
        if (50 == variableId) {
            setDatePickerModel((DateTimePickerPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDatePickerModel(@Nullable DateTimePickerPresenter DatePickerModel) {
        // Registers the new presenter under local field id 0, which onFieldChange dispatches on.
        updateRegistration(0, DatePickerModel);
        this.mDatePickerModel = DatePickerModel;
        synchronized (this) {
            // Bit 0x1 is within mask 0x3, so the next pass hands the presenter to both buttons
            // again.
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
        switch (localFieldId) {
            case 0:
                return onChangeDatePickerModel((DateTimePickerPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDatePickerModel(@Nullable DateTimePickerPresenter DatePickerModel, int fieldId) {
        // Only field id 0 marks the binding dirty; notices for any single property are ignored,
        // since no view here shows one.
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
            // Copying and clearing under the lock keeps a change reported during this pass pending
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateTimePickerPresenter DatePickerModel = mDatePickerModel;

        // Either bit, a new presenter or a full invalidate, re-runs both adapters, and the
        // presenter passed may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            BindAdapterMethods.showDatePicker(this.dateButton, DatePickerModel);
            BindAdapterMethods.showListPicker(this.timeSlotButton, DatePickerModel);
        }
    }

    @NonNull
    public static LaterDeliveryPickupView2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LaterDeliveryPickupView2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Creates the tree and binding for R.layout.deliver_later2 through DataBindingUtil,
        // attaching to root only when attachToRoot is true.
        return (LaterDeliveryPickupView2) DataBindingUtil.inflate(inflater, R.layout.deliver_later2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LaterDeliveryPickupView2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LaterDeliveryPickupView2 inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and binds the root through bind.
        return bind(inflater.inflate(R.layout.deliver_later2, null, false), bindingComponent);
    }

    @NonNull
    public static LaterDeliveryPickupView2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LaterDeliveryPickupView2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the layout/deliver_later2_0 tag, a null tag included, raises a
        // RuntimeException naming the tag found.
        if (!"layout/deliver_later2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LaterDeliveryPickupView2(bindingComponent, view);
    }
}
