/*
 * Holds a parsed cancel reply. Callers read the booking status through getResult().getStatus(),
 * while the top-level status appears only in toString.
 */
package teldevik.com.tap.events.models;

/**
 * Reply of the cancel call; the booking's new status is in result, 5 meaning cancelled.
 */
public class CancelResponseModel {

    /**
     * The reply's own status, separate from the booking status held in result.
     */
    int status;
    Result result;

    public Result getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "CancelResponseModel{" +
                "status=" + status +
                ", result=" + result +
                '}';
    }

    public static class Result {
        int status;

        public int getStatus() {
            return status;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "status=" + status +
                    '}';
        }
    }
}
