/*
 * Forwards clicks on a custom-font button inside a frame container to a FeedbackPresenter's
 * onClick. Callers get an instance through inflate or bind, then pass a presenter through
 * setFeedbackModel or setVariable. Each of those sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the instance lock, then installs or clears
 * the button's click listener. The presenter is observed in slot 0, so its own change
 * notifications also mark the binding dirty through onFieldChange.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.feedback.presenter.FeedbackPresenter;

public class FeedbackButtonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout container;
    private final CustomFontButton feedbackButton;
    private FeedbackPresenter mFeedbackModel;
    private OnClickListenerImpl mFeedbackModelOnClickListener;
    /**
     * Bit 1 means the presenter was replaced or reported a whole-object change, and bit 2 means a
     * full rebind was requested; the starting -1 is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FeedbackButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index 0 is the root container and index 1 the button, both found through their tags,
        // which are cleared right after.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.feedbackButton = (CustomFontButton) bindings[1];
        this.feedbackButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of ORing drops a pending presenter bit, but mask 3 in
            // executeBindings treats either bit the same way.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 71 is accepted; any other id changes nothing and returns false.
        if (71 == variableId) {
            setFeedbackModel((FeedbackPresenter) variable);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    public void setFeedbackModel(FeedbackPresenter FeedbackModel) {
        updateRegistration(0, FeedbackModel);
        this.mFeedbackModel = FeedbackModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public FeedbackPresenter getFeedbackModel() {
        return this.mFeedbackModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFeedbackModel((FeedbackPresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFeedbackModel(FeedbackPresenter FeedbackModel, int fieldId) {
        // Only field id 0 dirties the binding; other property changes on the presenter are
        // ignored, since the listener does not depend on them.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing inside the lock means a change arriving later in this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener feedbackModelOnClickListener = null;
        FeedbackPresenter FeedbackModel = this.mFeedbackModel;
        // With a null presenter the listener stays null and the button loses its click handler;
        // the single OnClickListenerImpl is reused and only its target changes.
        if (!((dirtyFlags & 3) == 0 || FeedbackModel == null)) {
            if (this.mFeedbackModelOnClickListener == null) {
                this.mFeedbackModelOnClickListener = new OnClickListenerImpl();
            }
            feedbackModelOnClickListener = this.mFeedbackModelOnClickListener.setValue(FeedbackModel);
        }
        if ((dirtyFlags & 3) != 0) {
            this.feedbackButton.setOnClickListener(feedbackModelOnClickListener);
        }
    }

    public static FeedbackButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                DataBindingComponent bindingComponent) {
        return (FeedbackButtonBinding) DataBindingUtil.inflate(inflater, R.layout.feedback_button, root, attachToRoot,
                bindingComponent);
    }

    public static FeedbackButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.feedback_button, null, false), bindingComponent);
    }

    public static FeedbackButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails here with a RuntimeException naming the tag it
        // found.
        if ("layout/feedback_button_0".equals(view.getTag())) {
            return new FeedbackButtonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private FeedbackPresenter value;

        /**
         * Returning null for a null presenter lets the result go straight to setOnClickListener
         * and clear the handler.
         */
        public OnClickListenerImpl setValue(FeedbackPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
