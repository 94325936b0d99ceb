/*
 * Binds the activity_terms_and_conditions layout by mapping its root CoordinatorLayout, toolbar
 * and HtmlTextView into fields, and the static inflate and bind methods build an instance from a
 * new or existing view. A model can be stored and read back, but executeBindings only snapshots
 * and clears the dirty flags, so no view is written from it. The dirty-flag long is shared by
 * invalidateAll, onChangeModel, hasPendingBindings and executeBindings, and each of them touches
 * it under the instance lock.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;

public class ActivityTermsAndConditionsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives toolbar slot 1 and html_text slot 2, the same indexes the constructor reads from
        // the bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.html_text, 2);
    }
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private teldevik.com.tap.events.presenter.EventsModelPresenter mModel;

    public ActivityTermsAndConditionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Asks for 3 slots, the root plus the two views mapped by id, so renaming a view id needs
        // the same change here and in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.htmlText = (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[2];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits set earlier are dropped; 0x2 is the flag the
                // mapping lists as null and only forces a pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * True from construction until the first executeBindings, and afterwards only once
     * invalidateAll or onChangeModel sets a bit again.
     */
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
            // 117: id of the "model" variable
            if (117 == variableId) {
                // A value of another type throws ClassCastException here, and an unknown id
                // returns false instead.
                setModel((teldevik.com.tap.events.presenter.EventsModelPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the reference, with no observer registered, no flag set and no rebind requested.
     */
    public void setModel(teldevik.com.tap.events.presenter.EventsModelPresenter Model) {
        this.mModel = Model;
    }
    public teldevik.com.tap.events.presenter.EventsModelPresenter getModel() {
        return mModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((teldevik.com.tap.events.presenter.EventsModelPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(teldevik.com.tap.events.presenter.EventsModelPresenter Model, int fieldId) {
        // 0: change of the whole object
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
            // Copies and zeroes the flags under the lock, so a bit set during this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public final org.sufficientlysecure.htmltextview.HtmlTextView htmlText;
    public final android.support.v7.widget.Toolbar toolbar;

    public static ActivityTermsAndConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTermsAndConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTermsAndConditionsBinding)DataBindingUtil.<ActivityTermsAndConditionsBinding>inflate(inflater, R.layout.activity_terms_and_conditions, root, attachToRoot, bindingComponent);
    }
    public static ActivityTermsAndConditionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTermsAndConditionsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
            // The layout is inflated with no parent and attachToRoot false, so the root comes back
            // detached.
            return bind(inflater.inflate(R.layout.activity_terms_and_conditions, null, false), bindingComponent);
    }
    public static ActivityTermsAndConditionsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTermsAndConditionsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's marker throws RuntimeException before a
        // binding is built.
        if (!"layout/activity_terms_and_conditions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTermsAndConditionsBinding(bindingComponent, view);
    }
}
