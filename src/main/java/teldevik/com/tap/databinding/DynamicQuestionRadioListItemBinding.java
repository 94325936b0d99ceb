/*
 * Binds one option row by showing an Option model's text and selected state in a title text view
 * and a radio button, and by passing clicks on the row layout or the radio button to an
 * OptionClickHandler. Setters and model change notifications record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under a lock
 * and updates only the views those bits cover. Instances come from the inflate and bind factories,
 * which check the root view's layout tag before constructing.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Option;
import teldevik.com.tap.commons.Views.CustomFontTextView;

public class DynamicQuestionRadioListItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    public final RadioButton radioButton;
    public final CustomFontTextView titleText;
    private final CardView cardView;
    private final RelativeLayout itemLayout;
    // variables
    private Option.OptionClickHandler mQuesOptionsHandler;
    private Option mQuestionsOptionsModel;
    // click listeners
    private final View.OnClickListener mLayoutCallback;
    private final View.OnClickListener mRadioCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DynamicQuestionRadioListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, which setQuestionsOptionsModel fills at index
        // 0.
        super(bindingComponent, root, 1);
        // Maps the four tagged views of the layout into an array whose indices 0 to 3 are the
        // card, item layout, radio button and title text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.radioButton = (RadioButton) bindings[2];
        this.radioButton.setTag(null);
        this.titleText = (CustomFontTextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mLayoutCallback = new OnClickListener(this, 1);
        mRadioCallback = new OnClickListener(this, 2);
        // Forces the first full bind, so views and listeners are set before any variable is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone covers every update in executeBindings:
            // both masks 0xd and 0x9 contain it.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Returns false for any other id so a generic caller can tell this binding has no such
        // variable.
        if (174 == variableId) {
            setQuesOptionsHandler((Option.OptionClickHandler) variable);
        } else if (176 == variableId) {
            setQuestionsOptionsModel((Option) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQuesOptionsHandler(@Nullable Option.OptionClickHandler QuesOptionsHandler) {
        this.mQuesOptionsHandler = QuesOptionsHandler;
        synchronized (this) {
            // Bit 0x2 triggers no view update in executeBindings, since the handler is read only
            // when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    public Option.OptionClickHandler getQuesOptionsHandler() {
        return mQuesOptionsHandler;
    }

    public void setQuestionsOptionsModel(@Nullable Option QuestionsOptionsModel) {
        // Moves change observation from the previous model to the new one before storing it, so a
        // replaced model no longer dirties this binding.
        updateRegistration(0, QuestionsOptionsModel);
        this.mQuestionsOptionsModel = QuestionsOptionsModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    public Option getQuestionsOptionsModel() {
        return mQuestionsOptionsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeQuestionsOptionsModel((Option) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQuestionsOptionsModel(Option QuestionsOptionsModel, int fieldId) {
        // A fieldId of 0 reports a change to the whole object, so it is treated like replacing the
        // model and refreshes both text and checked state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Option.OptionClickHandler quesOptionsHandler = mQuesOptionsHandler;
        boolean questionsOptionsModelOptionSelected = false;
        java.lang.String questionsOptionsModelOptionText = null;
        Option questionsOptionsModel = mQuestionsOptionsModel;

        // For example, a field-137 change leaves flags at 0x4, and 0x4 & 0xd is 4, so selection is
        // read, while 0x4 & 0x9 is 0, so the text is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {
                    if (questionsOptionsModel != null) {
                        // read questionsOptionsModel.optionText
                        questionsOptionsModelOptionText = questionsOptionsModel.getOptionText();
                    }
                }
                // With a null model the checked state stays false and the text stays null, so the
                // row renders cleared rather than failing.
                if (questionsOptionsModel != null) {
                    // read questionsOptionsModel.optionSelected
                    questionsOptionsModelOptionSelected = questionsOptionsModel.isOptionSelected();
                }
        }
        // Listeners are attached only on a full-invalidate pass, normally once from the
        // constructor.
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemLayout.setOnClickListener(mLayoutCallback);
            this.radioButton.setOnClickListener(mRadioCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, questionsOptionsModelOptionSelected);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, questionsOptionsModelOptionText);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both sources behave the same. Each reads the current handler and model at click time and
        // calls taskClicked, skipping the call when no handler is set. The model passed may be
        // null.
        switch (sourceId) {
            case 1: {
                Option questionsOptionsModel = mQuestionsOptionsModel;
                Option.OptionClickHandler quesOptionsHandler = mQuesOptionsHandler;
                boolean quesOptionsHandlerJavaLangObjectNull = false;

                quesOptionsHandlerJavaLangObjectNull = (quesOptionsHandler) != (null);
                if (quesOptionsHandlerJavaLangObjectNull) {


                    quesOptionsHandler.taskClicked(questionsOptionsModel);
                }
                break;
            }
            case 2: {
                Option questionsOptionsModel = mQuestionsOptionsModel;
                Option.OptionClickHandler quesOptionsHandler = mQuesOptionsHandler;
                boolean quesOptionsHandlerJavaLangObjectNull = false;

                quesOptionsHandlerJavaLangObjectNull = (quesOptionsHandler) != (null);
                if (quesOptionsHandlerJavaLangObjectNull) {


                    quesOptionsHandler.taskClicked(questionsOptionsModel);
                }
                break;
            }
        }
    }

    @NonNull
    public static DynamicQuestionRadioListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicQuestionRadioListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and builds this
        // binding through the generated mapper.
        return (DynamicQuestionRadioListItemBinding) DataBindingUtil.<DynamicQuestionRadioListItemBinding>inflate(inflater, R.layout.dynamic_question_radio_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DynamicQuestionRadioListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicQuestionRadioListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so the caller is responsible for adding the
        // returned root to a hierarchy.
        return bind(inflater.inflate(R.layout.dynamic_question_radio_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static DynamicQuestionRadioListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicQuestionRadioListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the expected tag, and binding it would
        // mis-cast the mapped views, so it is rejected with a RuntimeException.
        if (!"layout/dynamic_question_radio_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DynamicQuestionRadioListItemBinding(bindingComponent, view);
    }
}
