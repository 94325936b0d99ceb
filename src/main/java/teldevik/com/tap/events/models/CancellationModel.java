/*
 * Gson-mapped result of a cancellation-options query: brand, transaction id, the next event,
 * whether questions must be answered and the question map. Each field is a boxed type, so any key
 * absent from the JSON leaves it null, and callers must check questionsRequired for null before
 * unboxing it.
 */
package teldevik.com.tap.events.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancellationModel {

    @SerializedName("brandId")
    @Expose
    private Integer brandId;
    /**
     * The JSON key is transactionID with a capital D, unlike the transactionId used by the other
     * models in this package.
     */
    @SerializedName("transactionID")
    @Expose
    private String transactionID;
    @SerializedName("nextEvent")
    @Expose
    private String nextEvent;
    @SerializedName("questionsRequired")
    @Expose
    private Boolean questionsRequired;
    /**
     * Nested object whose CANCELLATION key holds the list of questions; it is null when the reply
     * has no questionsMap.
     */
    @SerializedName("questionsMap")
    @Expose
    private QuestionMapModel questionsMap;

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getNextEvent() {
        return nextEvent;
    }

    public void setNextEvent(String nextEvent) {
        this.nextEvent = nextEvent;
    }

    public Boolean getQuestionsRequired() {
        return questionsRequired;
    }

    public void setQuestionsRequired(Boolean questionsRequired) {
        this.questionsRequired = questionsRequired;
    }

    public QuestionMapModel getQuestionsMap() {
        return questionsMap;
    }

    public void setQuestionsMap(QuestionMapModel questionsMap) {
        this.questionsMap = questionsMap;
    }

    @Override
    public String toString() {
        return "CancellationModel{" +
                "brandId=" + brandId +
                ", transactionID='" + transactionID + '\'' +
                ", nextEvent='" + nextEvent + '\'' +
                ", questionsRequired=" + questionsRequired +
                ", questionsMap=" + questionsMap +
                '}';
    }
}
