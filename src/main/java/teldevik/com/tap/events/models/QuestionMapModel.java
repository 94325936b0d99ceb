/*
 * Holds the question lists of a cancellation reply keyed by type; only the CANCELLATION key is
 * mapped, into a list of DynamicFormModel that stays null when the key is absent.
 */
package teldevik.com.tap.events.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.commons.DynamicFormModel;

public class QuestionMapModel {

    @SerializedName("CANCELLATION")
    @Expose
    private List<DynamicFormModel> cancellationQuestions = null;

    public List<DynamicFormModel> getCancellationQuestions() {
        return cancellationQuestions;
    }

    public void setCancellationQuestions(List<DynamicFormModel> cancellationQuestions) {
        this.cancellationQuestions = cancellationQuestions;
    }

    @Override
    public String toString() {
        return "QuestionMapModel{" +
                "cancellationQuestions=" + cancellationQuestions +
                '}';
    }
}
