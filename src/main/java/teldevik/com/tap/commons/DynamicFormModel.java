/*
 * Gson model for one server-sent form question that also acts as the view model for its own list
 * row. The row's binding adapters write user input back into state. bindOptions shows the RADIO
 * choices and keeps the selection on the Option objects. bindCheckBox and QuestionClickHandler
 * keep questionChecked, and bindTextBox copies typed text into textAnswer. getAnswer then reads
 * whichever of these matches questionType and packs it with the question's id and infoType.
 */
package teldevik.com.tap.commons;

import android.databinding.Bindable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;

/**
 * One question of a server-defined form (e.g. the cancellation questions), bound through data
 * binding. questionType is "RADIO" (pick one option), "CHECKBOX" (tick the question) or "TEXTBOX"
 * (free text); the answer is read from the row's current state.
 */
public class DynamicFormModel extends Model implements ViewModel {

    /**
     * These are the five server fields. The answer state further down is transient, so both Gson
     * and Java serialization leave it out.
     */
    @SerializedName("questionID")
    @Expose
    private int questionID;
    @SerializedName("questionText")
    @Expose
    private String questionText;
    @SerializedName("questionType")
    @Expose
    private String questionType;
    @SerializedName("infoType")
    @Expose
    private String infoType;
    @SerializedName("options")
    @Expose
    private List<Option> options;

    /**
     * Answer state, filled in by the row; not part of the server's question.
     */
    private transient boolean questionChecked = false;
    private transient String textAnswer;
    /**
     * Made once, because a new handler selects the first option again.
     */
    private transient Option.OptionClickHandler optionClickHandler;

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public List<Option> getOptions() {
        return options;
    }

    @Bindable
    public boolean isQuestionChecked() {
        return questionChecked;
    }

    public void setQuestionChecked(boolean questionChecked) {
        // Notifying the generated questionChecked id lets a bound checkbox pick up the new value.
        this.questionChecked = questionChecked;
        notifyPropertyChanged(BR.questionChecked);
    }

    @Bindable
    public String getTextAnswer() {
        return textAnswer;
    }

    /**
     * RADIO answers with the selected option's text, CHECKBOX with "true" or "false", TEXTBOX with
     * the typed text; nothing chosen or typed gives a null answer.
     */
    public DynamicQuestionAnswer getAnswer() {
        String answer = null;
        // The constants are compared first, so a null questionType falls through to a null answer
        // instead of throwing.
        if ("RADIO".equals(questionType)) {
            if (options != null) {
                // The loop does not stop at the first match, so if several options report
                // selected, the last one in list order wins.
                for (Option option : options) {
                    if (option.isOptionSelected()) {
                        answer = option.getOptionText();
                    }
                }
            }
        } else if ("CHECKBOX".equals(questionType)) {
            // This gives the string "true" or "false" and never null, so an unticked checkbox
            // still counts as an answer.
            answer = String.valueOf(questionChecked);
        } else if ("TEXTBOX".equals(questionType)) {
            answer = textAnswer;
        }
        // Every question yields an answer object, even one with an unknown type; only the answer
        // text inside may be null.
        return new DynamicQuestionAnswer(answer, infoType, questionID, questionType);
    }

    @Override
    public int layoutId() {
        // The row layout; getModelId and getActionId name the data binding variables in it that
        // receive this model and the click handler.
        return R.layout.dynamic_questions_list_item;
    }

    @Override
    public int getModelId() {
        return BR.dynamicQuestionModel;
    }

    @Override
    public int getActionId() {
        return BR.dynamicQuestHandler;
    }

    public static void bindCheckBox(AppCompatCheckBox view, DynamicFormModel model) {
        if (model != null) {
            view.setChecked(model.isQuestionChecked());
        }
    }

    /**
     * Lists the options as radio rows; the first one starts selected.
     */
    public static void bindOptions(RecyclerView view, List<Option> options, DynamicFormModel model) {
        if (model == null || options == null) {
            return;
        }
        // The handler is built around the options list passed at the first bind, and later binds
        // keep that handler even if a different list arrives.
        if (model.optionClickHandler == null) {
            model.optionClickHandler = new Option.OptionClickHandler(new OnListFragmentInteractionListener<Option>() {
                @Override
                public void onListFragmentInteraction(Option item) {
                    // The choice is kept on the options themselves.
                }
            }, options);
        }
        // A layout manager that is already set, for example from XML, is kept.
        if (view.getLayoutManager() == null) {
            view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
        // A new adapter is set on every bind, but it shares the same handler and Option objects,
        // so the selection carries over.
        view.setAdapter(new BaseAppAdapter<>(options, model.optionClickHandler));
    }

    /**
     * Copies what is typed into the model. The watcher is kept in the view's tag, so a rebound row
     * stops writing into the question it showed before.
     */
    public static void bindTextBox(AppCompatEditText view, final DynamicFormModel model) {
        // The old watcher is removed before the null check, so a row rebound to no model also
        // stops updating the question it showed before.
        if (view.getTag() instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) view.getTag());
        }
        if (model == null) {
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the field directly with no property change notice, so nothing bound to
                // textAnswer is told of the edit.
                model.textAnswer = s.toString();
            }
        };
        view.setTag(watcher);
        view.addTextChangedListener(watcher);
    }

    @Override
    public String toString() {
        return "DynamicFormModel{" +
                "questionID=" + questionID +
                ", questionText='" + questionText + '\'' +
                ", questionType='" + questionType + '\'' +
                ", infoType='" + infoType + '\'' +
                ", options=" + options +
                '}';
    }

    /**
     * Keeps a CHECKBOX question's answer in step with its checkbox; the listener, if any, hears of
     * the click afterwards.
     */
    public static class QuestionClickHandler extends BaseActionHandler<DynamicFormModel> {

        public QuestionClickHandler(OnListFragmentInteractionListener<DynamicFormModel> listener) {
            super(listener);
        }

        /**
         * Flipping the stored value brings it level with the checkbox only if both started equal,
         * and bindCheckBox sets that up when the row is bound.
         */
        @Override
        public void taskClicked(DynamicFormModel item) {
            // The checkbox has already toggled itself when the click arrives.
            item.setQuestionChecked(!item.isQuestionChecked());
            // The listener is optional; with a null one, the click only updates the model.
            if (mListener != null) {
                mListener.onListFragmentInteraction(item);
            }
        }
    }
}
