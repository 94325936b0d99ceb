/*
 * Binds the content_about_us layout, which has no variables. inflate inflates the layout, bind
 * checks the root's layout tag before constructing, and the constructor maps the tagged root plus
 * the content text view from the id table. The single dirty flag only lets the framework see one
 * pending pass after invalidateAll; executeBindings clears it and binds nothing. Callers fill
 * content themselves through the public field.
 */
package teldevik.com.tap.mydatabinding;

import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;

/**
 * Binds content_about_us, the scrolling body of the about-us screen. The text view is only exposed
 * by id; the activity and presenter put the HTML about-us text into it, so the layout has no
 * variables.
 */
public class AboutUsContentView extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This puts content in slot 1 of the bindings array; the root always takes slot 0.
        sViewsWithIds.put(R.id.content, 1);
    }
    // views
    public final CustomFontTextView content;
    /**
     * The root scroll view, kept only so its tag can be cleared.
     */
    private final NestedScrollView mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public AboutUsContentView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: the layout declares no variables.
        super(bindingComponent, root, 0);
        // Two views are mapped: index 0 is the tagged root and index 1 comes from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.content = (CustomFontTextView) bindings[1];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The layout tag has served mapBindings and is cleared once mapping is done.
        this.mboundView0.setTag(null);
        // Links the root view to this binding for later lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since there is nothing to bind separately.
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

    /**
     * Always returns true and stores nothing, since the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Nothing is bound; the pass only clears the flags so hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The overloads without a component use the default one. Those taking a root go through
     * DataBindingUtil, while those without one inflate a detached view and call bind.
     */
    public static AboutUsContentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsContentView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AboutUsContentView)android.databinding.DataBindingUtil.inflate(inflater, R.layout.content_about_us, root, attachToRoot, bindingComponent);
    }

    public static AboutUsContentView inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsContentView inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_about_us, null, false), bindingComponent);
    }

    public static AboutUsContentView bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AboutUsContentView bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from content_about_us carries this tag; any other view throws.
        if (!"layout/content_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsContentView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
