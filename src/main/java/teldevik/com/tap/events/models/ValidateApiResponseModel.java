/*
 * Result of a payment validation call: an outer status plus a nested Result with an error flag,
 * two status codes, a message and a status code string. Both classes override toString to print
 * every field.
 */
package teldevik.com.tap.events.models;

public class ValidateApiResponseModel {
    public Result result;
    public Integer status;

    @Override
    public String toString() {
        return "ValidateApiResponseModel{" +
                "status=" + status +
                ", result=" + result +
                '}';
    }

    /**
     * The boxed Integer fields stay null until assigned, unlike error, which defaults to false.
     */
    public static class Result {
        public boolean error;
        public Integer status;
        public Integer paymentStatus;
        public String message;
        public String statusCode;

        @Override
        public String toString() {
            return "Result{" +
                    "error=" + error +
                    ", status=" + status +
                    ", paymentStatus=" + paymentStatus +
                    ", message='" + message + '\'' +
                    ", statusCode='" + statusCode + '\'' +
                    '}';
        }
    }
}
