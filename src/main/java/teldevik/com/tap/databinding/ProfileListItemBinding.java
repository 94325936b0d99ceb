/*
 * Binds one profile list row to a module item model and an item-click listener. The setters and
 * the model's change callbacks record what changed as bits in a dirty mask, guarded by this
 * object's lock, and then request a rebind. executeBindings later takes and clears that mask and
 * pushes only the affected values into the views. Clicks on the row container pass through a
 * single callback, which forwards them to the model's onClick along with whichever listener is set
 * at that moment. Instances come from the static inflate and bind methods, which require the root
 * view carrying this layout's tag.
 */
package teldevik.com.tap.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;

public class ProfileListItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomImageView icon;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final teldevik.com.tap.commons.Views.CustomImageView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView title;
    // variables
    @Nullable
    private teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem mModuleModel;
    /**
     * The listener is never pushed into a view; it is read only when a click arrives, so a new
     * listener takes effect on the next click even before any rebind.
     */
    @Nullable
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to the superclass is the number of observed slots, and slot 0 holds the module
     * model. mapBindings returns seven views by index: 0 root frame, 1 clickable row container, 2
     * icon, 3 title, 4 image driven by showAnchor, 5 frame driven by showDivider, 6 frame shown
     * when there is no data.
     */
    public ProfileListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.icon = (teldevik.com.tap.commons.Views.CustomImageView) bindings[2];
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (teldevik.com.tap.commons.Views.CustomImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.title = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting 0x8 rather than OR-ing it still gives a full refresh. Because 0x8 lies
                // inside both the 0xd and 0x9 masks, executeBindings reads every model value and
                // also runs the one-time tint and click setup.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The mask starts as all ones, so a fresh binding reports pending work until its first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell this layout has no such variable.
        if (118 == variableId) {
            setModuleModel((teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem) variable);
        }
        else if (91 == variableId) {
            setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModuleModel(@Nullable teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem moduleModel) {
        // Observing the model in slot 0 routes its property changes to onFieldChange. Bit 0x1 then
        // makes the next pass re-read every model value.
        updateRegistration(0, moduleModel);
        this.mModuleModel = moduleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem getModuleModel() {
        return mModuleModel;
    }
    public void setItemClickListener(@Nullable teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered here, so any other slot returns false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModuleModel((teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModuleModel(teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem moduleModel, int fieldId) {
        // Field id 0 reports the whole object as changed and marks 0x1. Field 205 marks 0x4, which
        // reaches only the divider block: 0x4 & 0xd is nonzero, but 0x4 & 0x9 is 0. Any other
        // field id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean moduleModelHasData = false;
        boolean moduleModelShowDivider = false;
        boolean moduleModelNoData = false;
        boolean moduleModelShowAnchor = false;
        android.graphics.drawable.Drawable moduleModelDrawable = null;
        java.lang.String moduleModelName = null;
        teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem moduleModel = mModuleModel;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        if ((dirtyFlags & 0xdL) != 0) {
            // With a null model the defaults hold: hasData stays false, so noData becomes true.
            // The container is hidden, the no-data frame is shown, and the icon and title receive
            // null.
            if((dirtyFlags & 0x9L) != 0) {

                if (moduleModel != null) {
                    // read moduleModel.hasData
                    moduleModelHasData = moduleModel.hasData();
                    // read moduleModel.showAnchor
                    moduleModelShowAnchor = moduleModel.showAnchor;
                    // read moduleModel.drawable
                    moduleModelDrawable = moduleModel.getDrawable();
                    // read moduleModel.name
                    moduleModelName = moduleModel.getName();
                }
                // read !moduleModel.hasData
                moduleModelNoData = !moduleModelHasData;
            }
                // The divider value is re-read whenever any of 0x1, 0x4 or 0x8 is set, so a
                // field-205 change refreshes it without touching the other views.
                if (moduleModel != null) {
                    // read moduleModel.showDivider
                    moduleModelShowDivider = moduleModel.isShowDivider();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.setDrawable(this.icon, moduleModelDrawable);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView1, moduleModelHasData);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView4, moduleModelShowAnchor);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView6, moduleModelNoData);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, moduleModelName);
        }
        // Only invalidateAll sets 0x8, so the tint and click listener are applied on full
        // refreshes and not on model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.setTintColor(this.icon, getColorFromResource(this.icon, R.color.buttonIconColorSelected));
            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView5, moduleModelShowDivider);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // moduleModel != null
        boolean moduleModelJavaLangObjectNull = false;
        // moduleModel
        teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem moduleModel = mModuleModel;



        // Both fields were copied to locals first, so a concurrent setter cannot swap them between
        // the null check and the call. A click with no model does nothing.
        moduleModelJavaLangObjectNull = (moduleModel) != (null);
        if (moduleModelJavaLangObjectNull) {


            moduleModel.onClick(callbackArg_0, itemClickListener);
        }
    }
    @NonNull
    public static ProfileListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ProfileListItemBinding>inflate(inflater, R.layout.profile_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProfileListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and left unattached; bind then checks its tag and
        // builds the binding.
        return bind(inflater.inflate(R.layout.profile_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static ProfileListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProfileListItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root view without this layout's tag is rejected, and its actual tag is included in the
        // message.
        if (!"layout/profile_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileListItemBinding(bindingComponent, view);
    }
}
