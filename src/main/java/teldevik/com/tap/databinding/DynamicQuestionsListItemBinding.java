/*
 * Binds one row of a dynamic question form: it holds a DynamicFormModel and a
 * QuestionClickHandler, and on each rebind it fills in the question text and chooses which input
 * views are visible from the model's question type. Setters and observed model field changes only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads only the model values those bits call for, and pushes them into the
 * checkbox, heading, text box and radio list. A checkbox click goes through mCallback to
 * _internalCallbackOnClick, which hands the current model to the handler.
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
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.DynamicFormModel;
import teldevik.com.tap.commons.DynamicFormModel.QuestionClickHandler;
import teldevik.com.tap.commons.Option;
import teldevik.com.tap.commons.Views.CustomFontTextView;

/**
 * Implements the click listener interface so that mCallback can route checkbox clicks back into
 * _internalCallbackOnClick on this instance.
 */
public class DynamicQuestionsListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatCheckBox checkboxQuestion;
    @NonNull
    public final RecyclerView radioOptions;
    @NonNull
    public final AppCompatEditText textQuestion;
    @NonNull
    public final CustomFontTextView txtHeading;
    /**
     * Pending-work bits, guarded by synchronized(this): 1 means the model was replaced or changed
     * as a whole, 2 means the handler was set, 4 and 8 mean single model fields changed, and 16
     * means a full invalidate.
     */
    private long mDirtyFlags;
    @Nullable
    private QuestionClickHandler mDynamicQuestHandler;
    @Nullable
    private DynamicFormModel mDynamicQuestionModel;
    @NonNull
    private final LinearLayout boundView0;
    @NonNull
    private final TextInputLayout boundView3;
    /**
     * Created once with source id 1 and attached to the checkbox only during a full bind.
     */
    private final View.OnClickListener mCallback;

    public DynamicQuestionsListItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, and slot 0 is used for the question model.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Returns the 6 bound views indexed by their binding position in the layout: 0 is the root
        // LinearLayout, and 5 is the checkbox.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkboxQuestion = (AppCompatCheckBox) bindings[5];
        this.checkboxQuestion.setTag(null);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView3 = (TextInputLayout) bindings[3];
        this.boundView3.setTag(null);
        this.radioOptions = (RecyclerView) bindings[2];
        this.radioOptions.setTag(null);
        this.textQuestion = (AppCompatEditText) bindings[4];
        this.textQuestion.setTag(null);
        this.txtHeading = (CustomFontTextView) bindings[1];
        this.txtHeading.setTag(null);
        setRootTag(root);
        this.mCallback = new OnClickListener(this, 1);
        // Schedules the first bind with every dependent view marked dirty.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits with 16. That bit appears in every test
            // mask in executeBindings (29, 25, 21, 17 and 16), so all views are refreshed.
            this.mDirtyFlags = 16;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids leave variableSet false, so the caller can tell that this binding
        // has no such variable.
        if (55 == variableId) {
            setDynamicQuestHandler((QuestionClickHandler) variable);
        } else if (56 == variableId) {
            setDynamicQuestionModel((DynamicFormModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDynamicQuestHandler(@Nullable QuestionClickHandler DynamicQuestHandler) {
        this.mDynamicQuestHandler = DynamicQuestHandler;
        synchronized (this) {
            // No branch of executeBindings tests bit 2. The click path reads mDynamicQuestHandler
            // at click time, so a new handler takes effect without any view update.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Nullable
    public QuestionClickHandler getDynamicQuestHandler() {
        return this.mDynamicQuestHandler;
    }

    public void setDynamicQuestionModel(@Nullable DynamicFormModel DynamicQuestionModel) {
        // Moves observable slot 0 from the old model to the new one. Later property changes then
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, DynamicQuestionModel);
        this.mDynamicQuestionModel = DynamicQuestionModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Nullable
    public DynamicFormModel getDynamicQuestionModel() {
        return this.mDynamicQuestionModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDynamicQuestionModel((DynamicFormModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDynamicQuestionModel(DynamicFormModel DynamicQuestionModel, int fieldId) {
        // Field id 0 marks bit 1, which rereads everything that depends on the model. Id 226 marks
        // bit 4, which refreshes only the text answer. Id 175 marks bit 8, which refreshes only
        // the checked state. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 226) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 175) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String dynamicQuestionModelQuestionText = null;
        boolean dynamicQuestionModelIsQuestionChecked = false;
        int checkboxQuestionVisibility = 0;
        QuestionClickHandler dynamicQuestHandler = this.mDynamicQuestHandler;
        int boundView3Visibility = 0;
        boolean dynamicQuestionModelOptionsNotNull = false;
        String dynamicQuestionModelQuestionType = null;
        String dynamicQuestionModelTextAnswer = null;
        int txtHeadingVisibility = 0;
        int radioOptionsVisibility = 0;
        boolean dynamicQuestionModelQuestionTypeEqualsRADIO = false;
        DynamicFormModel dynamicQuestionModel = this.mDynamicQuestionModel;
        boolean dynamicQuestionModelQuestionTypeEqualsCHECKBOX = false;
        boolean dynamicQuestionModelQuestionTypeEqualsTEXTBOX = false;
        List<Option> dynamicQuestionModelOptions = null;
        // 29 is 1|4|8|16: a model replacement, either field change or a full invalidate.
        if ((dirtyFlags & 29) != 0) {
            // Text, type and options are read only for bits 1 or 16. With only bit 4 or 8 the type
            // stays null, but the visibilities computed below are then unused, because the apply
            // block tests 17.
            if (!((dirtyFlags & 17) == 0 || dynamicQuestionModel == null)) {
                dynamicQuestionModelQuestionText = dynamicQuestionModel.getQuestionText();
                dynamicQuestionModelQuestionType = dynamicQuestionModel.getQuestionType();
                dynamicQuestionModelOptions = dynamicQuestionModel.getOptions();
            }
            if (dynamicQuestionModelQuestionType != null) {
                dynamicQuestionModelQuestionTypeEqualsCHECKBOX = dynamicQuestionModelQuestionType.contentEquals("CHECKBOX");
                dynamicQuestionModelQuestionTypeEqualsTEXTBOX = dynamicQuestionModelQuestionType.contentEquals("TEXTBOX");
            }
            if ((dirtyFlags & 17) != 0) {
                // Bits 32 through 16384 are set only on the local copy to record the branch taken.
                // Of these, only 64 is read again, to decide whether RADIO is tested.
                if (dynamicQuestionModelQuestionTypeEqualsCHECKBOX) {
                    dirtyFlags |= 256;
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 128;
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 17) != 0) {
                if (dynamicQuestionModelQuestionTypeEqualsTEXTBOX) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 17) != 0) {
                if (dynamicQuestionModelOptions != null) {
                    dynamicQuestionModelOptionsNotNull = true;
                }
                if (dynamicQuestionModelOptionsNotNull) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, "CHECKBOX" gives checkbox 0,
            // heading 8 and text layout 8, while "TEXTBOX" gives text layout 0, heading 0 and
            // checkbox 8. A null type leaves only the heading visible.
            checkboxQuestionVisibility = dynamicQuestionModelQuestionTypeEqualsCHECKBOX ? 0 : 8;
            txtHeadingVisibility = dynamicQuestionModelQuestionTypeEqualsCHECKBOX ? 8 : 0;
            boundView3Visibility = dynamicQuestionModelQuestionTypeEqualsTEXTBOX ? 0 : 8;
        }
        if ((dirtyFlags & 25) != 0) {
            if (dynamicQuestionModel != null) {
                dynamicQuestionModelIsQuestionChecked = dynamicQuestionModel.isQuestionChecked();
            }
        }
        if ((dirtyFlags & 21) != 0) {
            if (dynamicQuestionModel != null) {
                dynamicQuestionModelTextAnswer = dynamicQuestionModel.getTextAnswer();
            }
        }
        // The RADIO comparison runs only when bit 64 is set, that is, when the options list is
        // non-null.
        if (!((dirtyFlags & 64) == 0 || dynamicQuestionModelQuestionType == null)) {
            dynamicQuestionModelQuestionTypeEqualsRADIO = dynamicQuestionModelQuestionType.contentEquals("RADIO");
        }
        if ((dirtyFlags & 17) != 0) {
            // radio options are shown only when options exist and the question is of radio type
            boolean radioOptionsShown = dynamicQuestionModelOptionsNotNull ? dynamicQuestionModelQuestionTypeEqualsRADIO : false;
            if ((dirtyFlags & 17) != 0) {
                if (radioOptionsShown) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            // For example, type "RADIO" with an empty but non-null list makes the list VISIBLE,
            // while a null list keeps it GONE whatever the type.
            radioOptionsVisibility = radioOptionsShown ? 0 : 8;
        }
        if ((dirtyFlags & 25) != 0) {
            // Runs on bit 1, 8 or 16. With a null model the checkbox is set unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkboxQuestion, dynamicQuestionModelIsQuestionChecked);
        }
        if ((dirtyFlags & 16) != 0) {
            // The listener never changes, so it is attached only on a full invalidate.
            this.checkboxQuestion.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 17) != 0) {
            TextViewBindingAdapter.setText(this.checkboxQuestion, dynamicQuestionModelQuestionText);
            this.checkboxQuestion.setVisibility(checkboxQuestionVisibility);
            // The static bind helpers receive the model even when it is null, along with the same
            // options list that set the radio visibility.
            DynamicFormModel.bindCheckBox(this.checkboxQuestion, dynamicQuestionModel);
            this.boundView3.setVisibility(boundView3Visibility);
            this.radioOptions.setVisibility(radioOptionsVisibility);
            DynamicFormModel.bindOptions(this.radioOptions, dynamicQuestionModelOptions, dynamicQuestionModel);
            DynamicFormModel.bindTextBox(this.textQuestion, dynamicQuestionModel);
            TextViewBindingAdapter.setText(this.txtHeading, dynamicQuestionModelQuestionText);
            this.txtHeading.setVisibility(txtHeadingVisibility);
        }
        if ((dirtyFlags & 21) != 0) {
            // Runs on bit 1, 4 or 16, so a change to field 226 alone updates this text without
            // touching visibilities.
            TextViewBindingAdapter.setText(this.textQuestion, dynamicQuestionModelTextAnswer);
        }
    }

    /**
     * Reached through mCallback. sourceId and the view are not used. The model passed on is
     * whatever is set at click time and may be null, and nothing happens when no handler is set.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean dynamicQuestHandlerJavaLangObjectNull = false;
        DynamicFormModel dynamicQuestionModel = this.mDynamicQuestionModel;
        QuestionClickHandler dynamicQuestHandler = this.mDynamicQuestHandler;
        if (dynamicQuestHandler != null) {
            dynamicQuestHandlerJavaLangObjectNull = true;
        }
        if (dynamicQuestHandlerJavaLangObjectNull) {
            dynamicQuestHandler.taskClicked(dynamicQuestionModel);
        }
    }

    @NonNull
    public static DynamicQuestionsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicQuestionsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id. The cast relies on that
        // layout mapping to this class.
        return (DynamicQuestionsListItemBinding) DataBindingUtil.inflate(inflater, R.layout.dynamic_questions_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DynamicQuestionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicQuestionsListItemBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the view unattached, then checks its tag in bind.
        return bind(inflater.inflate(R.layout.dynamic_questions_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static DynamicQuestionsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicQuestionsListItemBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // The root tag identifies the layout this view came from. A view from any other layout is
        // rejected with a RuntimeException.
        if ("layout/dynamic_questions_list_item_0".equals(view.getTag())) {
            return new DynamicQuestionsListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Both are null, so mapBindings has no included layouts and no extra id-only views to
        // resolve.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
