/*
 * Binds the share_feedback layout and runs its single binding step, which tints the close icon.
 * The constructor maps the inflated views into the final fields, clears the binding tags on the
 * two tagged views and calls invalidateAll. invalidateAll sets dirty bit 0x1 and schedules
 * executeBindings. executeBindings takes and clears the flags under the lock, then applies the
 * tint when that bit is set. Every static inflate and bind entry point ends in the constructor,
 * either through DataBindingUtil or through bind, which checks the root's layout tag first.
 */
package teldevik.com.tap.mydatabinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;

/**
 * Binds share_feedback, the full-screen feedback dialog: a toolbar with a close icon above
 * fragment_content, where the feedback steps are shown. The layout has no variables.
 */
public class ShareFeedbackView extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. The toolbar and the content
     * frame are found through this table, not through binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fragment_content, 3);
    }
    // views
    public final android.widget.FrameLayout fragmentContent;
    /**
     * The root LinearLayout, kept private; the only thing done with it is clearing its binding
     * tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView navigationIcon;
    public final android.support.v7.widget.Toolbar toolbar;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The root must come from share_feedback, or the casts of the mapped slots below fail; bind
     * checks this before calling.
     */
    public ShareFeedbackView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: the layout declares no variables.
        super(bindingComponent, root, 0);
        // Four views are mapped: indexes 0 and 1 are tagged, 2 and 3 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fragmentContent = (android.widget.FrameLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tag once mapping is done leaves the view's tag free for other uses.
        this.mboundView0.setTag(null);
        this.navigationIcon = (android.widget.ImageView) bindings[1];
        this.navigationIcon.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        // Stores this binding on the root, so DataBindingUtil.getBinding can later return it from
        // the view.
        setRootTag(root);
        // Sets the only flag and schedules the first executeBindings, so the tint is applied
        // although the layout has no variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags, which executeBindings reads and clears under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored for any id, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step. An invalidation that arrives while
        // the tint is applied is then kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets bit 0x1, so the tint runs once per full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            // One-time styling on a full invalidation: the close icon is tinted like the other
            // dialog headers. The fragment sets the icon drawable itself.
            teldevik.com.tap.commons.util.BindAdapterMethods.setTintColor(this.navigationIcon, getColorFromResource(this.navigationIcon, R.color.icon_color));
        }
    }

    public static ShareFeedbackView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ShareFeedbackView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates share_feedback, using root for layout params, and builds this
        // binding from the tagged root.
        return (ShareFeedbackView)android.databinding.DataBindingUtil.inflate(inflater, R.layout.share_feedback, root, attachToRoot, bindingComponent);
    }

    public static ShareFeedbackView inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ShareFeedbackView inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied;
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.share_feedback, null, false), bindingComponent);
    }

    public static ShareFeedbackView bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ShareFeedbackView bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag "layout/share_feedback_0" marks a view inflated from this layout. A view
        // with any other tag is rejected here, before the constructor's casts.
        if (!"layout/share_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareFeedbackView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
