/*
 * Request body for cancelling a booking: the user's answers to the cancellation questions, sent
 * with the fixed transaction event type CANCEL_BOOKING, which no method here changes.
 */
package teldevik.com.tap.events.models;

import java.util.List;

import teldevik.com.tap.commons.DynamicQuestionAnswer;

public class CancelRequestModel {

    List<DynamicQuestionAnswer> answers;
    String transactionEventType = "CANCEL_BOOKING";

    public CancelRequestModel(List<DynamicQuestionAnswer> answers) {
        this.answers = answers;
    }

    @Override
    public String toString() {
        return "CancelRequestModel{" +
                "answers=" + answers +
                ", transactionEventType='" + transactionEventType + '\'' +
                '}';
    }
}
