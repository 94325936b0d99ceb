/*
 * Binds the add_item layout, a counter row with minus and add buttons around a count text, to an
 * AddItemViewModel. setAddItemModel registers the model in observable slot 0 and requests a
 * rebind, and onChangeAddItemModel turns later change events into dirty bits. executeBindings
 * reads those bits once, writes getCount() into the count view and, whenever invalidateAll has set
 * bit 0x4, attaches the two click listeners. Clicks return through _internalCallbackOnClick, which
 * calls subtract() or add() on the model current at click time. The dirty-flag long is the state
 * these methods share, always touched under the instance lock.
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

public class AddItemBinding extends ViewDataBinding implements OnClickListener.Listener {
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
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public AddItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root, 1 minus, 2 count and 3 add, and the casts below depend on
        // that order.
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
        // The second argument is the source id handed back to _internalCallbackOnClick, where 2
        // calls add() and 1 calls subtract(); both listeners are built once here and reused.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x4 alone; that bit attaches the
                // click listeners, and since 0x4 also passes the 0x7 mask, the count text is set
                // in the same pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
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
                setAddItemModel((teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAddItemModel(teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel AddItemModel) {
        // Puts the new model in slot 0 in place of any earlier one, so its property changes reach
        // onFieldChange.
        updateRegistration(0, AddItemModel);
        this.mAddItemModel = AddItemModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the count; listeners are not re-attached because
            // they read mAddItemModel at click time.
            mDirtyFlags |= 0x1L;
        }
        // 4 is the same addItemModel id that setVariable checks.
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
                    // Bit 0x2 alone still passes the 0x7 test in executeBindings but not the 0x4
                    // test, so only the count text is refreshed.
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
            // Zeroing inside the lock keeps any bit set while this pass runs for the following
            // pass.
            mDirtyFlags = 0;
        }
        String javaLangStringAddItemModelCount = null;
        // Read once into a local so the whole pass uses one model even if setAddItemModel runs
        // meanwhile.
        teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel addItemModel = mAddItemModel;

        // Example: after a count change the flags are 0x2; 0x2 & 0x7 is 2, so the count is read,
        // while 0x2 & 0x4 is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no model the text stays null, and that null is what the count view receives
                // below.
                if (addItemModel != null) {
                    // read addItemModel.count
                    javaLangStringAddItemModelCount = addItemModel.getCount();
                }
        }
        // Only a full invalidation sets 0x4, and the constructor triggers one, so the buttons get
        // listeners on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.add.setOnClickListener(mCallback2);
            this.minus.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.count, javaLangStringAddItemModelCount);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the one given to each OnClickListener in the constructor; the clicked view
        // argument is not used.
        switch(sourceId) {
            case 1: {
                // addItemModel.subtract()
                boolean addItemModelJavaLangObjectNull = false;
                // addItemModel
                teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel addItemModel = mAddItemModel;


                // A click before any model is set, or after it is set to null, does nothing.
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
    public static AddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AddItemBinding)DataBindingUtil.<AddItemBinding>inflate(inflater, R.layout.add_item, root, attachToRoot, bindingComponent);
    }
    public static AddItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AddItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
            // Inflated with no parent and attachToRoot false, so the caller gets a detached root.
            return bind(inflater.inflate(R.layout.add_item, null, false), bindingComponent);
    }
    public static AddItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AddItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; any other tag throws
        // RuntimeException.
        if (!"layout/add_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddItemBinding(bindingComponent, view);
    }
}
