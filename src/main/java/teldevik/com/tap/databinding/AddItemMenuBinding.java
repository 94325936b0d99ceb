/*
 * Binds the add_item_menu layout, a minus button, a count text and an add button, to an
 * AddItemViewModel, with the same flow as the add_item binding. setAddItemModel registers the
 * model in observable slot 0, change events become bits in the dirty-flag long, and
 * executeBindings applies them by writing getCount() into the count view. Click listeners are
 * attached only on a pass where bit 0x4 is set, and they dispatch through _internalCallbackOnClick
 * to subtract() or add() on the model held at click time. Every read and write of the dirty flags
 * happens under the instance lock.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;

public class AddItemMenuBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public final teldevik.com.tap.commons.Views.CustomFontButton add;
    public final teldevik.com.tap.commons.Views.CustomFontTextView count;
    private final android.widget.RelativeLayout mboundView0;
    public final teldevik.com.tap.commons.Views.CustomFontButton minus;
    private teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel mAddItemModel;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;

    public AddItemMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot order is 0 root, 1 minus, 2 count, 3 add, matching the indexes cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.add = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[3];
        this.add.setTag(null);
        this.count = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.count.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minus = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[1];
        this.minus.setTag(null);
        setRootTag(root);
        // Source id 2 is routed to add() and 1 to subtract() in _internalCallbackOnClick, whatever
        // the field names suggest; each listener is created once and reused.
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all pending bits with 0x4 only, so the next pass re-attaches
                // listeners and, through the 0x7 mask, rereads and resets the count text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 4: id of the "addItemModel" variable
            if (4 == variableId) {
                // A non-AddItemViewModel value throws ClassCastException; any other id leaves the
                // binding unchanged and returns false.
                setAddItemModel((teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAddItemModel(teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel AddItemModel) {
        // Slot 0 is the single observable slot declared by the 1 passed to super; registering here
        // replaces the previous model.
        updateRegistration(0, AddItemModel);
        this.mAddItemModel = AddItemModel;
        synchronized(this) {
            // Sets bit 0x1 so the next pass rereads the count from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel getAddItemModel() {
        return mAddItemModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any slot other than 0 is ignored and returns false.
                return onChangeAddItemModel((teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddItemModel(teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel AddItemModel, int fieldId) {
        // 0: whole object changed, 43: "count" property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    // A count-only change sets 0x2, which refreshes the text without touching the
                    // listeners.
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared together under the lock, so no bit set concurrently is
            // lost.
            mDirtyFlags = 0;
        }
        String javaLangStringAddItemModelCount = null;
        teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel addItemModel = mAddItemModel;

        // Bits 0x1, 0x2 and 0x4 each trigger a reread; for example a new model gives 0x1 & 0x7 =
        // 1.
        if ((dirtyFlags & 0x7L) != 0) {

                // If the model is null, the text stays null and is still written to the count
                // view.
                if (addItemModel != null) {
                    // read addItemModel.count
                    javaLangStringAddItemModelCount = addItemModel.getCount();
                }
        }
        // Example: flags 0x1 give 0x1 & 0x4 = 0, so setting a new model leaves the existing
        // listeners in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.add.setOnClickListener(mCallback6);
            this.minus.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.count, javaLangStringAddItemModelCount);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id fixed in the constructor; callbackArg_0 is not read.
        switch(sourceId) {
            case 1: {
                // addItemModel.subtract()
                boolean addItemModelJavaLangObjectNull = false;
                // addItemModel
                teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel addItemModel = mAddItemModel;


                // The model is read at click time, so a click with no model set is ignored.
                addItemModelJavaLangObjectNull = (addItemModel) != (null);
                if (addItemModelJavaLangObjectNull) {


                    addItemModel.subtract();
                }
                break;
            }
            case 2: {
                // addItemModel.add()
                boolean addItemModelJavaLangObjectNull = false;
                // addItemModel
                teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel addItemModel = mAddItemModel;


                addItemModelJavaLangObjectNull = (addItemModel) != (null);
                if (addItemModelJavaLangObjectNull) {


                    addItemModel.add();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addItemModel
        flag 1 (0x2L): addItemModel.count
        flag 2 (0x4L): null
    flag mapping end*/
    public static AddItemMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AddItemMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AddItemMenuBinding)DataBindingUtil.<AddItemMenuBinding>inflate(inflater, R.layout.add_item_menu, root, attachToRoot, bindingComponent);
    }
    public static AddItemMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AddItemMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
            // The inflated root has no parent, because attachToRoot is false and no parent is
            // given.
            return bind(inflater.inflate(R.layout.add_item_menu, null, false), bindingComponent);
    }
    public static AddItemMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AddItemMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout's marker by throwing RuntimeException.
        if (!"layout/add_item_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddItemMenuBinding(bindingComponent, view);
    }
}
