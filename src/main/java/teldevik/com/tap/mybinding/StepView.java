/*
 * Binds a frame layout that includes one child layout to a single step model, handing that model
 * down to the included child binding. Setting the model, or a whole-object change notice from it,
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears both bits
 * under the lock, passes the model to the child when either bit is set, then runs the child's own
 * bindings.
 */
package teldevik.com.tap.mybinding;

import teldevik.com.tap.R;

public class StepView extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: index 0 is the root frame, and index 1 receives the binding of the
        // layout included inside it.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"step_progres_item_view"},
            new int[] {1},
            new int[] {R.layout.step_progres_item_view});
        sViewsWithIds = null;
    }
    // views
    private final StepViewItem stepItemView;
    // variables
    private teldevik.com.tap.commons.Views.step.StepViewItem mStepViewModel;

    private final android.widget.FrameLayout rootView;

    // status
    private long mDirtyFlags = -1L;

    public StepView(android.databinding.DataBindingComponent bindingComponent, android.view.View[] root) {
        // The final 1 reserves one observable slot, which updateRegistration(0, ...) uses for the
        // model.
        super(bindingComponent, root[0], 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.stepItemView = (StepViewItem) bindings[1];
        // Registers the included binding as contained in this one.
        setContainedBinding(this.stepItemView);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops bit 0x1; nothing is lost, because
                // executeBindings tests both bits with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        stepItemView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child still counts, even when this binding is clean.
        if (stepItemView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 218 returns false and leaves the model unchanged.
        if (218 == variableId) {
            setStepViewModel((teldevik.com.tap.commons.Views.step.StepViewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStepViewModel(teldevik.com.tap.commons.Views.step.StepViewItem StepViewModel) {
        // Slot 0 here is why onFieldChange routes localFieldId 0 to onChangeStepViewModel.
        updateRegistration(0, StepViewModel);
        this.mStepViewModel = StepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.Views.step.StepViewItem getStepViewModel() {
        return mStepViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStepViewModel((teldevik.com.tap.commons.Views.step.StepViewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepViewModel(teldevik.com.tap.commons.Views.step.StepViewItem StepViewModel, int fieldId) {
        // Only fieldId 0 marks this binding dirty; notices for other field ids return false and
        // change nothing.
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
            // Reading and clearing in one locked step means a change that arrives during binding
            // sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        teldevik.com.tap.commons.Views.step.StepViewItem StepViewModel = mStepViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            this.stepItemView.setStepViewModel(StepViewModel);
        }
        // The child's bindings run on every pass, even when neither bit was set.
        executeBindingsOn(stepItemView);
    }
    public static StepView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StepView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout inflated here, step_progress_item, differs from the step_progres_item_view
        // named in sIncludes.
        return (StepView)android.databinding.DataBindingUtil.<StepView>inflate(inflater, teldevik.com.tap.R.layout.step_progress_item, root, attachToRoot, bindingComponent);
    }

}
