/*
 * Carries only a message string from an error reply. It has no setter, so the message stays null
 * unless parsing fills it.
 */
package teldevik.com.tap.events.models;

/**
 * Error part of an events reply, e.g. the 409 body of a booking that can't be made.
 */
public class ResponseError {

    String message;

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ResponseError{" +
                "message='" + message + '\'' +
                '}';
    }
}
