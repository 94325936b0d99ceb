/*
 * Holds references to the views of a retry screen as public fields: a blur image, an error image,
 * title and message texts, retry and call buttons, and a progress bar. No variables or observables
 * are bound. The dirty-flag and rebind steps therefore only clear a flag and never touch a view,
 * and callers set listeners and content through the fields themselves. Instances come from inflate
 * or bind, both of which check the root's layout tag first.
 */
package teldevik.com.tap.mydatabinding;

import android.view.View;

public class RetryLayout extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten ids map to indices 1 to 10, leaving index 0 for the root, which is why the
        // constructor asks for an array of 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(teldevik.com.tap.R.id.blurView, 1);
        sViewsWithIds.put(teldevik.com.tap.R.id.error_image, 2);
        sViewsWithIds.put(teldevik.com.tap.R.id.title, 3);
        sViewsWithIds.put(teldevik.com.tap.R.id.message, 4);
        sViewsWithIds.put(teldevik.com.tap.R.id.retry_button, 5);
        sViewsWithIds.put(teldevik.com.tap.R.id.show_call_button, 6);
        sViewsWithIds.put(teldevik.com.tap.R.id.retry1_button, 7);
        sViewsWithIds.put(teldevik.com.tap.R.id.or, 8);
        sViewsWithIds.put(teldevik.com.tap.R.id.call_button, 9);
        sViewsWithIds.put(teldevik.com.tap.R.id.progressBar, 10);
    }
    // views
    public final android.widget.ImageView blurView;
    public final teldevik.com.tap.commons.Views.CustomFontButton callButton;
    public final android.widget.ImageView errorImage;
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x1 before any
     * bind.
     */
    private long mDirtyFlags = -1L;
    public final teldevik.com.tap.commons.Views.CustomFontTextView message;
    public final teldevik.com.tap.commons.Views.CustomFontTextView or;
    public final android.widget.ProgressBar progressBar;
    public final teldevik.com.tap.commons.Views.CustomFontButton retry1Button;
    public final teldevik.com.tap.commons.Views.CustomFontButton retryButton;
    public final android.widget.LinearLayout showCallButton;
    public final teldevik.com.tap.commons.Views.CustomFontTextView title;
    private final android.widget.RelativeLayout rootLayout;

    public RetryLayout(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.blurView = (android.widget.ImageView) bindings[1];
        this.callButton = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[9];
        this.errorImage = (android.widget.ImageView) bindings[2];
        // Only the root's tag is cleared; every other view was located by id through
        // sViewsWithIds.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.or = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[8];
        this.progressBar = (android.widget.ProgressBar) bindings[10];
        this.retry1Button = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[7];
        this.retryButton = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[5];
        this.showCallButton = (android.widget.LinearLayout) bindings[6];
        this.title = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 only marks a pending bind; executeBindings clears it without applying
                // anything to the views.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored for any id, and the method returns true whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots no local field id can arrive, so the switch has no cases and
        // every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole bind: it ends the pending state, so hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RetryLayout inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RetryLayout inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RetryLayout>inflate(inflater, teldevik.com.tap.R.layout.retry_layout, root, attachToRoot, bindingComponent);
    }
    public static RetryLayout inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with no parent, and then goes through bind so the tag check still runs.
     */
    public static RetryLayout inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.retry_layout, null, false), bindingComponent);
    }
    public static RetryLayout bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RetryLayout bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's root tag, including one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/retry_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RetryLayout(bindingComponent, view);
    }
}
