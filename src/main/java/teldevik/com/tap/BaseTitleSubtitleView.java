/*
 * Binds a fixed dialog header layout that has no model. The constructor collects the tagged views
 * and the views found by id into public fields. The only bind pass tints the close icon after each
 * full invalidation. Dirty bits are read and cleared under the object lock, so each invalidateAll
 * leads to one tint pass. setVariable stores nothing and no fields are observed. The static
 * inflate and bind helpers check the root tag before constructing.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

/**
 * Binds base_dialog_tilte_subtitle_close: a toolbar with a close icon, a title and a subtitle,
 * above fragment_content, where the dialog puts its body fragment. The layout has no variables.
 */
public class BaseTitleSubtitleView extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id. They take indices 2 to 5, after the
     * tagged views at 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.fragment_content, 5);
    }
    // views
    public final FrameLayout fragmentContent;
    private final LinearLayout mboundView0;
    /**
     * Tagged view and the only view whose appearance this binding changes.
     */
    public final ImageView navigationIcon;
    public final CustomFontTextView subtitle;
    public final CustomFontTextView title;
    public final Toolbar toolbar;

    /**
     * Dirty bits: only 0x1, a full invalidation. Starting at -1 marks everything dirty until the
     * constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public BaseTitleSubtitleView(DataBindingComponent bindingComponent, View root) {
        // No observable slots: the layout declares no variables.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Views found by id keep their tags. Only the tagged views 0 and 1 have their tags cleared.
        this.fragmentContent = (FrameLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigationIcon = (ImageView) bindings[1];
        this.navigationIcon.setTag(null);
        this.subtitle = (CustomFontTextView) bindings[4];
        this.title = (CustomFontTextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        // Stores this binding on the root view, then schedules the tint pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until the first pass after invalidateAll clears 0x1; there are no child bindings
     * to check.
     */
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
     * Returns true for any id without storing anything, since the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed slots, no field change ever marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are swapped to zero under the lock, so an invalidate during the pass schedules
        // a new one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One-time styling on a full invalidation: the close icon is tinted like the other dialog
        // headers. The dialog sets the icon drawable itself.
        if ((dirtyFlags & 0x1L) != 0) {
            // The color is resolved through the icon's context on each full pass and then applied
            // as a tint.
            BindAdapterMethods.setTintColor(this.navigationIcon, getColorFromResource(this.navigationIcon, R.color.icon_color));
        }
    }

    public static BaseTitleSubtitleView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BaseTitleSubtitleView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the header layout and returns the binding made for it.
        return DataBindingUtil.<BaseTitleSubtitleView>inflate(inflater, R.layout.base_dialog_tilte_subtitle_close, root, attachToRoot, bindingComponent);
    }
    public static BaseTitleSubtitleView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BaseTitleSubtitleView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so bind's tag check applies.
        return bind(inflater.inflate(R.layout.base_dialog_tilte_subtitle_close, null, false), bindingComponent);
    }
    public static BaseTitleSubtitleView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BaseTitleSubtitleView bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not layout/base_dialog_tilte_subtitle_close_0.
        if (!"layout/base_dialog_tilte_subtitle_close_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseTitleSubtitleView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
