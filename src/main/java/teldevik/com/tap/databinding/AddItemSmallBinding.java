/*
 * Binds an AddItemViewModel to a small counter layout made of a minus button, a count text and an
 * add button. Setting the model registers it as an observable, records a dirty bit and requests a
 * rebind. Property changes on the model come back through onFieldChange and set further bits.
 * executeBindings later takes all the collected bits at once, rereads the count text, and attaches
 * the two click listeners only on a full invalidation. Clicks enter _internalCallbackOnClick,
 * which calls the model's add or subtract when a model is set.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;

public class AddItemSmallBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so mapBindings only collects the views that carry
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final CustomFontButton add;
    @NonNull
    public final CustomFontTextView count;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomFontButton minus;
    // variables
    @Nullable
    private AddItemViewModel mAddItemModel;
    // listeners
    private final View.OnClickListener mCallback19;
    /**
     * mCallback18 serves the minus button and mCallback19 the add button; their source ids 1 and 2
     * pick the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback18;
    // Dirty Flag
    private long mDirtyFlags = -1L;
    /**
     * Takes views from the four-slot array filled by mapBindings: index 0 is the root
     * RelativeLayout, 1 minus, 2 count and 3 add. Each view's binding tag is cleared once it is
     * captured.
     */
    public AddItemSmallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 1 is the number of observable slots; slot 0 holds the model registered in
        // setAddItemModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.add = (CustomFontButton) bindings[3];
        this.add.setTag(null);
        this.count = (CustomFontTextView) bindings[2];
        this.count.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minus = (CustomFontButton) bindings[1];
        this.minus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 1);
        // Replaces the initial -1 flags with 0x4, so the first executeBindings does a full pass
        // that includes attaching the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because both masks used in
                // executeBindings (0x7 and 0x4) contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the read uses the same lock as
            // every flag writer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller knows this layout has no such variable.
        if (4 == variableId) {
            setAddItemModel((AddItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddItemModel(@Nullable AddItemViewModel AddItemModel) {
        // Moves observable slot 0 to the new model and drops the listener on the previous one.
        // With a null model the slot is emptied, and the next pass writes a null count.
        updateRegistration(0, AddItemModel);
        this.mAddItemModel = AddItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public AddItemViewModel getAddItemModel() {
        return mAddItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddItemModel((AddItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddItemModel(AddItemViewModel AddItemModel, int fieldId) {
        // fieldId 0 means every property may have changed and sets bit 0x1; fieldId 43 sets bit
        // 0x2. Both reach the count read, because its mask 0x7 covers them. Any other field id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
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
            // Flags are copied and cleared under the lock. A change that arrives during the pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countGet = null;
        AddItemViewModel AddItemModel = mAddItemModel;

        // Example: after a bare setAddItemModel the flags are 0x1. Since 0x1 & 0x7 is nonzero, the
        // count is reread and set. Since 0x1 & 0x4 is zero, the listeners are not reattached.
        if ((dirtyFlags & 0x7L) != 0) {


                if (AddItemModel != null) {
                    // read addItemModel.count
                    countGet = AddItemModel.getCount();
                }
        }
        // The listener objects never change after construction, so only the full-invalidation bit
        // attaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.add.setOnClickListener(mCallback19);
            this.minus.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.count, countGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 2 is the add button and 1 is the minus button; when no model is set, a click
        // does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // addItemModel
                AddItemViewModel addItemModel = mAddItemModel;
                // addItemModel != null
                boolean addItemModelJavaLangObjectNull = false;


                addItemModelJavaLangObjectNull = (addItemModel) != (null);
                if (addItemModelJavaLangObjectNull) {




                    addItemModel.add();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // addItemModel
                AddItemViewModel addItemModel = mAddItemModel;
                // addItemModel != null
                boolean addItemModelJavaLangObjectNull = false;


                addItemModelJavaLangObjectNull = (addItemModel) != (null);
                if (addItemModelJavaLangObjectNull) {




                    addItemModel.subtract();
                }
                break;
            }
        }
    }
    @NonNull
    public static AddItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AddItemSmallBinding)DataBindingUtil.<AddItemSmallBinding>inflate(inflater, R.layout.add_item_small, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.add_item_small, null, false), bindingComponent);
    }
    @NonNull
    public static AddItemSmallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddItemSmallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted; any other view,
        // including one with a null tag, raises a RuntimeException.
        if (!"layout/add_item_small_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddItemSmallBinding(bindingComponent, view);
    }
}
