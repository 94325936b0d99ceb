/*
 * Data binding class for menu_toolbar_spinner that maps the inflated views to fields once, in the
 * constructor, and keeps a single dirty flag so the framework's rebind cycle still runs even
 * though nothing is bound. The static inflate overloads either inflate into a parent through
 * DataBindingUtil, or inflate detached and go through bind. bind checks the root's layout tag
 * before constructing. Construction calls invalidateAll, which sets the flag and requests one
 * rebind pass; that pass only clears the flag.
 */
package teldevik.com.tap.databinding;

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

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;

/**
 * Binds menu_toolbar_spinner, the location title the menu screen adds to its toolbar. The title is
 * only looked up; the fragment sets its text and click itself, so the layout has no variables.
 */
public class MenuToolbarSpinnerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title has no binding expression, so it is found by id, at index 1.
        sViewsWithIds.put(R.id.title, 1);
    }
    // views
    @NonNull
    public final CustomFontTextView title;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until its first
     * executeBindings; invalidateAll narrows it to 0x1 straight away.
     */
    private long mDirtyFlags = -1L;

    public MenuToolbarSpinnerBinding(final DataBindingComponent bindingComponent, final View root) {
        // No observed slots: the layout declares no variables.
        super(bindingComponent, root, 0);
        // mapBindings walks the root once and returns a 2-slot array: index 0 is the root
        // LinearLayout, and index 1 is the title found through sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root's tag held the layout marker that bind checks, and it is cleared once the view
        // is mapped; setRootTag then links the root back to this binding.
        this.mboundView0.setTag(null);
        this.title = (CustomFontTextView)bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock because setters and the rebind pass may run on
        // different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so no field change is ever handled and no rebind follows
        // one.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the pass only clears the flags so hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MenuToolbarSpinnerBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenuToolbarSpinnerBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout and returns it typed as
        // ViewDataBinding, hence the cast.
        return (MenuToolbarSpinnerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.menu_toolbar_spinner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MenuToolbarSpinnerBinding inflate(final LayoutInflater inflater) {
       return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenuToolbarSpinnerBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached root.
        return bind(inflater.inflate(R.layout.menu_toolbar_spinner, null, false), bindingComponent);
    }
    @NonNull
    public static MenuToolbarSpinnerBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenuToolbarSpinnerBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root inflated from menu_toolbar_spinner carries this tag; any other view, or one
        // with no tag, fails here rather than at a wrong cast later.
        if (!"layout/menu_toolbar_spinner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuToolbarSpinnerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
