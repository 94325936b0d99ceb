/*
 * Holds one question and its answer. Only the answer takes part in data binding: getAnswer is
 * @Bindable, and setAnswer fires the matching change, while question is a plain public field.
 */
package teldevik.com.tap.events.models;

import android.databinding.Bindable;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.Model;

/**
 * One question and answer of an event. The answer is observable: faq_answer_view refreshes only
 * when answer is notified.
 */
public class FAQ extends Model {

    public String question;
    public String answer;

    public FAQ() {
    }

    public String getQuestion() {
        return question;
    }

    @Bindable
    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
        // The assignment must come before the notification so that bound views read the new value.
        // Writing the public answer field directly sends no notification.
        notifyPropertyChanged(BR.answer);
    }

    @Override
    public String toString() {
        return "FAQ{" +
                "question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                '}';
    }
}
