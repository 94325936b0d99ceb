/*
 * Holds one answer to a question identified by an integer id, with two free-form string tags and a
 * nested answer object. It is a plain mutable data holder with getters, setters and a
 * field-by-field toString.
 */
package teldevik.com.tap.commons;

public class DynamicQuestionAnswer {

    String answer;
    String infoType;
    int questionID;
    String type;
    MultiLineAnswer multilineAns;

    /**
     * The no-argument constructor leaves multilineAns null, while the four-argument one always
     * creates an empty MultiLineAnswer, so callers cannot assume the field is set.
     */
    public DynamicQuestionAnswer() {
    }

    public DynamicQuestionAnswer(String answer, String infoType, int questionID, String type) {
        this.answer = answer;
        this.infoType = infoType;
        this.questionID = questionID;
        this.type = type;
        multilineAns = new MultiLineAnswer();
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public int getQuestionID() {
        return questionID;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MultiLineAnswer getMultilineAns() {
        return multilineAns;
    }

    public void setMultilineAns(MultiLineAnswer multilineAns) {
        this.multilineAns = multilineAns;
    }

    @Override
    public String toString() {
        return "DynamicQuestionAnswer{" +
                "answer='" + answer + '\'' +
                ", infoType='" + infoType + '\'' +
                ", questionID=" + questionID +
                ", type='" + type + '\'' +
                ", multilineAns=" + multilineAns +
                '}';
    }

    /**
     * Declares no members and no toString, so in DynamicQuestionAnswer.toString it prints in the
     * default Object form.
     */
    public static class MultiLineAnswer {

    }
}
