/*
 * Binds a step progress panel to a StepViewList: the step list goes to the HorizontalStepView, the
 * time to a text view, and the message to a text view through an HTML text adapter. Replacing the
 * model, or a change to one of its observed properties, sets a bit in mDirtyFlags. executeBindings
 * then calls only the getters whose bits are set and pushes those values into the views. The
 * static inflate and bind factories create instances and check the layout's root tag first.
 */
package teldevik.com.tap.mybinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.step.HorizontalStepView;
import teldevik.com.tap.commons.Views.step.StepViewList;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class StepProgressContainer extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // textContainer is the only view found by id, at slot 4; it is never bound to data, so its
        // tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.text_container, 4);
    }

    public final HorizontalStepView containerHV;
    // views
    private final RelativeLayout rootLayout;
    private final CustomFontTextView timeText;
    // variables
    private StepViewList mStepProgressModel;
    private final CustomFontTextView messageText;
    public final LinearLayout textContainer;

    public StepProgressContainer(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: 0 is the root layout, 1 the step view, 2 the time text, 3 the message text
        // and 4 the text container.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.containerHV = (HorizontalStepView) bindings[1];
        this.containerHV.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (CustomFontTextView) bindings[2];
        this.timeText.setTag(null);
        this.messageText = (CustomFontTextView) bindings[3];
        this.messageText.setTag(null);
        this.textContainer = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is set only here and is part of every mask in executeBindings, so a full
            // refresh pushes steps, time and message even with no model, leaving them null.
            mDirtyFlags = 0x10l;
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
        // 216 is the variable id for the step model; other ids return false without effect.
        if (216 == variableId) {
            setStepProgressModel((StepViewList) variable);
            return true;
        }
        return false;
    }

    public static StepProgressContainer inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static StepProgressContainer inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StepProgressContainer) android.databinding.DataBindingUtil.<StepProgressContainer>inflate(inflater, R.layout.step_progress_container, root, attachToRoot, bindingComponent);
    }

    public static StepProgressContainer inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static StepProgressContainer inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.step_progress_container, null, false), bindingComponent);
    }

    public static StepProgressContainer bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static StepProgressContainer bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view without this root tag is refused with an exception before the constructor casts
        // its children.
        if (!"layout/step_progress_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StepProgressContainer(bindingComponent, view);
    }
    // setters and getters for variables


    public void setStepProgressModel(StepViewList StepProgressModel) {
        // Slot 0 observes the new list, so its property changes come back through onFieldChange;
        // bit 0x1 makes the next pass call all three getters.
        updateRegistration(0, StepProgressModel);
        this.mStepProgressModel = StepProgressModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    public StepViewList getStepProgressModel() {
        return mStepProgressModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStepProgressModel((StepViewList) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 stands for all properties and sets the same bit as replacing the model. 219 (0x2) only
     * refreshes the steps group 0x13, 229 (0x4) the time group 0x15 and 115 (0x8) the message
     * group 0x19. Other ids return false and schedule nothing.
     */
    private boolean onChangeStepProgressModel(StepViewList StepProgressModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 219) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        } else if (fieldId == 229) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes during this pass set new
        // bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<teldevik.com.tap.commons.Views.step.StepViewItem> stepProgressModelSteps = null;
        java.lang.String stepProgressModelTime = null;
        java.lang.String stepProgressModelMessage = null;
        StepViewList stepProgressModel = mStepProgressModel;

        // Example: a change with id 229 leaves dirtyFlags at 0x4, so only getTime() is called and
        // only timeText is updated. With a null model each getter is skipped and null is passed to
        // its view.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) if (stepProgressModel != null) {
                // read stepProgressModel.getSteps()
                stepProgressModelSteps = stepProgressModel.getSteps();
            }
            if ((dirtyFlags & 0x15L) != 0) if (stepProgressModel != null) {
                // read stepProgressModel.getTime()
                stepProgressModelTime = stepProgressModel.getTime();
            }
            if ((dirtyFlags & 0x19L) != 0) if (stepProgressModel != null) {
                // read stepProgressModel.getMessage()
                stepProgressModelMessage = stepProgressModel.getMessage();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) BindAdapterMethods.setEntries(this.containerHV, stepProgressModelSteps);
        if ((dirtyFlags & 0x15L) != 0) TextViewBindingAdapter.setText(this.timeText, stepProgressModelTime);
        if ((dirtyFlags & 0x19L) != 0) {
            // The message goes to BindAdapterMethods.htmlText instead of the plain text adapter
            // used for the time.
            BindAdapterMethods.htmlText(this.messageText, stepProgressModelMessage);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x10 before any
     * binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
