/*
 * Holds a parsed invitee-check reply; only result is exposed, and the reply status appears only in
 * toString.
 */
package teldevik.com.tap.events.models;

/**
 * Reply of the invitee check; result is true when the phone number is on the event's invite list.
 */
public class CheckInviteeResponse {

    int status;
    /**
     * Stays false unless the reply sets it.
     */
    boolean result;

    public boolean isResult() {
        return result;
    }

    @Override
    public String toString() {
        return "CheckInviteeResponse{" +
                "status=" + status +
                ", result=" + result +
                '}';
    }
}
