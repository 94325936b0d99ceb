/*
 * Binds a step-progress item layout to a step model object. The model's selected, enabled,
 * previous-enabled, first, last and negative states and its text set the colors, drawables,
 * visibility and text of two connecting lines, two state icons, three marker images and three
 * labels. Changes arrive through setStepViewModel or through property notifications from the
 * registered model; each one ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock, reads only the model values whose bits are set,
 * and updates only the views that depend on them. The static inflate and bind methods create the
 * binding, and the nested listener forwards taps on both state icons to the model.
 */
package teldevik.com.tap.mybinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class StepViewItem extends ViewDataBinding {
    /**
     * Passed to mapBindings as the include table; null means the layout pulls in no other binding
     * layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, mapped to their slot in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The step view goes into slot 11, the last of the 12 slots that mapBindings fills.
        sViewsWithIds.put(R.id.step_view, 11);
    }

    public final View leftLine;
    public final View rightLine;
    public final ImageView stateIcon;
    public final ImageView stateIcon2;
    public final LinearLayout stepView;
    public final CustomFontTextView text;
    public final CustomFontTextView text1;
    public final CustomFontTextView text2;
    private final RelativeLayout mboundView0;
    /**
     * Slots 8, 9 and 10 hold marker images whose visibility depends on combinations of the
     * selected, first and last states.
     */
    private final AppCompatImageView mboundView10;
    private final AppCompatImageView mboundView8;
    private final AppCompatImageView mboundView9;
    private teldevik.com.tap.commons.Views.step.StepViewItem mStepViewModel;
    /**
     * Created once on first bind and reused; each rebind only swaps the model it forwards to.
     */
    private OnClickListenerImpl mStepViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bits 0x1 to 0x80 each mark one changed model property and 0x100 marks a full refresh; every
     * mask tested in executeBindings includes 0x100. It starts as all ones, and the constructor
     * then replaces it with 0x100.
     */
    private long mDirtyFlags = -1;

    public StepViewItem(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots, matching the single slot 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Fills a 12-slot array with the views of the inflated tree, keyed by their binding tags
        // or by the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.leftLine = (View) bindings[1];
        // Each tagged view has its tag cleared once it has been captured into a field.
        this.leftLine.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.rightLine = (View) bindings[4];
        this.rightLine.setTag(null);
        this.stateIcon = (ImageView) bindings[2];
        this.stateIcon.setTag(null);
        this.stateIcon2 = (ImageView) bindings[3];
        this.stateIcon2.setTag(null);
        // Found by id rather than by tag, so there is no tag to clear here.
        this.stepView = (LinearLayout) bindings[11];
        this.text = (CustomFontTextView) bindings[5];
        this.text.setTag(null);
        this.text1 = (CustomFontTextView) bindings[6];
        this.text1.setTag(null);
        this.text2 = (CustomFontTextView) bindings[7];
        this.text2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so views show the current model state even before any
        // property changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 alone is enough, because every mask in
            // executeBindings contains it.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from invalidateAll or a property change, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 218 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (218 == variableId) {
            setStepViewModel((teldevik.com.tap.commons.Views.step.StepViewItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStepViewModel(teldevik.com.tap.commons.Views.step.StepViewItem StepViewModel) {
        // Moves the slot-0 observer onto the new model so that its later property changes reach
        // onFieldChange.
        updateRegistration(0, StepViewModel);
        this.mStepViewModel = StepViewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new model refreshes all dependent views on the next
            // pass.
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
        // Slot 0 is the only observed object; changes from any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeStepViewModel((teldevik.com.tap.commons.Views.step.StepViewItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStepViewModel(teldevik.com.tap.commons.Views.step.StepViewItem StepViewModel, int fieldId) {
        // Field id 0 marks the whole object as changed and is treated like a new model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 171) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 127) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 225) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 192) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown field ids set no bit and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so a change that lands while views are being updated
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final teldevik.com.tap.commons.Views.step.StepViewItem stepViewModel = mStepViewModel;

        // All defaults are false, so with a null model every state reads as false and every
        // inverse as true.
        boolean stepViewModelIsSelected = false, stepViewModelIsEnabled = false, stepViewModelIsPreviousEnabled = false,
                stepViewModelIsFirst = false, stepViewModelIsFirstInverse = false, stepViewModelIsLast = false,
                stepViewModelIsLastInverse = false, stepViewModelIsNegative = false, stepViewModelIsNegativeInverse = false,
                stepViewModelIsSelectedAndStepViewModelIsLast = false, stepViewModelIsSelectedAndStepViewModelIsLastInverse = false,
                stepViewModelIsSelectedAndStepViewModelIsLastInverseAndStepViewModelIsFirstInverse = false,
                stepViewModelIsLastInverseAndStepViewModelIsFirstInverse = false,
                stepViewModelIsSelectedAndStepViewModelIsFirst = false;
        int leftLineViewColor = 0, rightLineViewColor = 0;
        Drawable stateIconViewDrawable = null;
        java.lang.String stepViewModelText = null;
        android.view.View.OnClickListener stepViewModelOnClickAndroidViewViewOnClickListener = null;

        // 0x1ff covers every bit set outside this method; higher bits are only added to the local
        // copy below.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x1a9L) != 0) {
                if (stepViewModel != null) {
                    // read stepViewModel.isSelected()
                    stepViewModelIsSelected = stepViewModel.isSelected();
                }
                // Bits above 0x1ff record the outcome of a read so later steps know whether a
                // second read is needed. For example, selected sets 0x4000 and 0x40000, which lead
                // to the isLast read in the 0x44000 block.
                if ((dirtyFlags & 0x1a1L) != 0) {
                    if (stepViewModelIsSelected) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x1a9L) != 0) {
                    if (stepViewModelIsSelected) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x189L) != 0) {
                    if (stepViewModelIsSelected) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x107L) != 0) {
                if (stepViewModel != null) {
                    // read stepViewModel.isEnabled()
                    stepViewModelIsEnabled = stepViewModel.isEnabled();
                }
                if ((dirtyFlags & 0x107L) != 0) {
                    // When disabled, 0x8000 is set so isPreviousEnabled is read later; when
                    // enabled that value is never needed.
                    if (stepViewModelIsEnabled) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x103L) != 0) {
                    if (stepViewModelIsEnabled) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                    }
                }

                // The state icon drawable and the right line color depend only on the enabled
                // state.
                if ((dirtyFlags & 0x103L) != 0) {
                    if (stepViewModelIsEnabled) {
                        stateIconViewDrawable = getDrawableFromResource(this.stateIcon, R.drawable.dynamic_check_green_icon);
                    } else {
                        stateIconViewDrawable = getDrawableFromResource(this.stateIcon, R.drawable.step_view_unselected);
                    }
                    if (stepViewModelIsEnabled) {
                        rightLineViewColor = getColorFromResource(this.rightLine, R.color.cart_tax_applied_item_color);
                    } else {
                        rightLineViewColor = getColorFromResource(this.rightLine, R.color.darker_gray);
                    }
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (stepViewModel != null) {
                    // read stepViewModel.isFirst()
                    stepViewModelIsFirst = stepViewModel.isFirst();
                }
                // read !stepViewModel.isFirst()
                stepViewModelIsFirstInverse = !stepViewModelIsFirst;
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (stepViewModel != null) {
                    // read stepViewModel.text
                    stepViewModelText = stepViewModel.getText();
                }
            }
            if ((dirtyFlags & 0x129L) != 0) {
                if (stepViewModel != null) {
                    // read stepViewModel.isLast()
                    stepViewModelIsLast = stepViewModel.isLast();
                }
                // read !stepViewModel.isLast()
                stepViewModelIsLastInverse = !stepViewModelIsLast;
                if ((dirtyFlags & 0x129L) != 0) {
                    // Not last sets 0x400000, which makes the 0x400400 block read isFirst again.
                    if (stepViewModelIsLastInverse) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (stepViewModel != null) {
                    OnClickListenerImpl listenerImpl;
                    if (mStepViewModelOnClickAndroidViewViewOnClickListener == null) {
                        listenerImpl = new OnClickListenerImpl();
                        mStepViewModelOnClickAndroidViewViewOnClickListener = listenerImpl;
                    } else {
                        listenerImpl = mStepViewModelOnClickAndroidViewViewOnClickListener;
                    }
                    // setValue returns null for a null model, so the icons then get a null
                    // listener.
                    stepViewModelOnClickAndroidViewViewOnClickListener = listenerImpl.setValue(stepViewModel);
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (stepViewModel != null) {
                    // read stepViewModel.isNegative()
                    stepViewModelIsNegative = stepViewModel.isNegative();
                }
                // read !stepViewModel.isNegative()
                stepViewModelIsNegativeInverse = !stepViewModelIsNegative;
            }
        }

        // Only reached when the enabled state read false and set 0x8000.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (stepViewModel != null) {
                // read stepViewModel.isPreviousEnabled()
                stepViewModelIsPreviousEnabled = stepViewModel.isPreviousEnabled();
            }
        }
        // Selected plus a first-dependent mask sets 0x4000000, so isFirst is read for the
        // selected-and-first marker.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (stepViewModel != null) {
                // read stepViewModel.isFirst()
                stepViewModelIsFirst = stepViewModel.isFirst();
            }
        }
        // Either 0x4000 or 0x40000 means the step is selected and the last state is needed for a
        // marker.
        if ((dirtyFlags & 0x44000L) != 0) {
            if (stepViewModel != null) {
                // read stepViewModel.isLast()
                stepViewModelIsLast = stepViewModel.isLast();
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                // read !stepViewModel.isLast()
                stepViewModelIsLastInverse = !stepViewModelIsLast;
                if ((dirtyFlags & 0x129L) != 0) {
                    if (stepViewModelIsLastInverse) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
        }

        // Short-circuit: false unless selected, so isLast only matters for a selected step.
        if ((dirtyFlags & 0x1a1L) != 0) {
            // read stepViewModel.isSelected() ? stepViewModel.isLast() : false
            stepViewModelIsSelectedAndStepViewModelIsLast = stepViewModelIsSelected ? stepViewModelIsLast : false;
        }

        if ((dirtyFlags & 0x107L) != 0) {
            // read stepViewModel.isEnabled() ? true : stepViewModel.isPreviousEnabled()
            boolean stepViewModelIsEnabledOrStepViewModelIsPreviousEnabled = stepViewModelIsEnabled ? true : stepViewModelIsPreviousEnabled;
            if ((dirtyFlags & 0x107L) != 0) {
                if (stepViewModelIsEnabledOrStepViewModelIsPreviousEnabled) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if (stepViewModelIsEnabledOrStepViewModelIsPreviousEnabled) {
                leftLineViewColor = getColorFromResource(this.leftLine, R.color.cart_tax_applied_item_color);
            } else {
                leftLineViewColor = getColorFromResource(this.leftLine, R.color.darker_gray);
            }
        }

        // Selected and not last sets 0x400 so isFirst is read next for the middle-step marker.
        if ((dirtyFlags & 0x1a9L) != 0) {
            // read stepViewModel.isSelected() ? !stepViewModel.isLast() : false
            stepViewModelIsSelectedAndStepViewModelIsLastInverse = stepViewModelIsSelected ? stepViewModelIsLastInverse : false;
            if ((dirtyFlags & 0x1a9L) != 0) {
                if (stepViewModelIsSelectedAndStepViewModelIsLastInverse) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x189L) != 0) {
            // read stepViewModel.isSelected() ? stepViewModel.isFirst() : false
            stepViewModelIsSelectedAndStepViewModelIsFirst = stepViewModelIsSelected ? stepViewModelIsFirst : false;
        }
        // Either 0x400 or 0x400000 means a not-first test follows, so isFirst is read again.
        if ((dirtyFlags & 0x400400L) != 0) {
            if (stepViewModel != null) {
                // read stepViewModel.isFirst()
                stepViewModelIsFirst = stepViewModel.isFirst();
            }
            // read !stepViewModel.isFirst()
            stepViewModelIsFirstInverse = !stepViewModelIsFirst;
        }

        if ((dirtyFlags & 0x1a9L) != 0) {
            // read (stepViewModel.isSelected() && !stepViewModel.isLast()) ? !stepViewModel.isFirst() : false
            stepViewModelIsSelectedAndStepViewModelIsLastInverseAndStepViewModelIsFirstInverse = stepViewModelIsSelectedAndStepViewModelIsLastInverse ? stepViewModelIsFirstInverse : false;
        }
        if ((dirtyFlags & 0x129L) != 0) {
            // read !stepViewModel.isLast() ? !stepViewModel.isFirst() : false
            stepViewModelIsLastInverseAndStepViewModelIsFirstInverse = stepViewModelIsLastInverse ? stepViewModelIsFirstInverse : false;
        }

        if ((dirtyFlags & 0x107L) != 0) {
            // The line color is wrapped in a drawable before being set as background.
            ViewBindingAdapter.setBackground(this.leftLine, Converters.convertColorToDrawable(leftLineViewColor));
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // The left line and text1 get opposite flags: the line for any non-first step, the
            // label for the first step.
            BindAdapterMethods.showHide(this.leftLine, stepViewModelIsFirstInverse);
            BindAdapterMethods.showHide(this.text1, stepViewModelIsFirst);
        }
        if ((dirtyFlags & 0x1a1L) != 0) {
            // mboundView10 is passed true only for a selected last step.
            BindAdapterMethods.showHide(this.mboundView10, stepViewModelIsSelectedAndStepViewModelIsLast);
        }
        if ((dirtyFlags & 0x1a9L) != 0) {
            BindAdapterMethods.showHide(this.mboundView8, stepViewModelIsSelectedAndStepViewModelIsLastInverseAndStepViewModelIsFirstInverse);
        }
        if ((dirtyFlags & 0x189L) != 0) {
            // mboundView9 is passed true only for a selected first step.
            BindAdapterMethods.showHide(this.mboundView9, stepViewModelIsSelectedAndStepViewModelIsFirst);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            ViewBindingAdapter.setBackground(this.rightLine, Converters.convertColorToDrawable(rightLineViewColor));
            // Uses the drawable chosen from the enabled state: the green check when enabled,
            // otherwise the unselected image.
            ViewBindingAdapter.setBackground(this.stateIcon, stateIconViewDrawable);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // The right line and text2 get opposite flags: the line for any non-last step, the
            // label for the last step.
            BindAdapterMethods.showHide(this.rightLine, stepViewModelIsLastInverse);
            BindAdapterMethods.showHide(this.text2, stepViewModelIsLast);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Both icons share one listener, so a tap on either one reaches the same model.
            this.stateIcon.setOnClickListener(stepViewModelOnClickAndroidViewViewOnClickListener);
            this.stateIcon2.setOnClickListener(stepViewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // Exactly one of the two icons is passed true, depending on the negative state.
            BindAdapterMethods.showHide(this.stateIcon, stepViewModelIsNegativeInverse);
            BindAdapterMethods.showHide(this.stateIcon2, stepViewModelIsNegative);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The same text goes to all three labels; the first, last and middle flags decide
            // which label each position uses.
            TextViewBindingAdapter.setText(this.text, stepViewModelText);
            TextViewBindingAdapter.setText(this.text1, stepViewModelText);
            TextViewBindingAdapter.setText(this.text2, stepViewModelText);
        }
        if ((dirtyFlags & 0x129L) != 0) {
            BindAdapterMethods.showHide(this.text, stepViewModelIsLastInverseAndStepViewModelIsFirstInverse);
        }
    }

    public static StepViewItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StepViewItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which returns this binding for the new view
        // tree.
        return DataBindingUtil.<StepViewItem>inflate(inflater, R.layout.step_progres_item_view, root, attachToRoot, bindingComponent);
    }

    public static StepViewItem inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StepViewItem inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds the detached root.
        return bind(inflater.inflate(R.layout.step_progres_item_view, null, false), bindingComponent);
    }

    public static StepViewItem bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StepViewItem bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, or a null tag, throws a
        // RuntimeException instead of binding.
        if (!"layout/step_progres_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StepViewItem(bindingComponent, view);
    }

    /**
     * Adapts a view click to the model's onClick so one listener object can be retargeted at each
     * rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private teldevik.com.tap.commons.Views.step.StepViewItem value;

        public OnClickListenerImpl setValue(teldevik.com.tap.commons.Views.step.StepViewItem value) {
            this.value = value;
            // Returns null for a null model so callers clear the icon listeners rather than
            // install one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the currently bound model.
            this.value.onClick(arg0);
        }
    }
}
