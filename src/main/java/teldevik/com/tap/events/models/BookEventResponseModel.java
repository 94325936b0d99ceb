/*
 * Holds the server's reply to a booking: a status, an error object and a Results block with the
 * booking id, transaction id and payserv_hash. The fields have no setters, so code outside this
 * package only reads them; toString prints all three for logging.
 */
package teldevik.com.tap.events.models;

public class BookEventResponseModel {

    ResponseError error;
    Results result;
    Integer status;

    public Integer getStatus() {
        return status;
    }

    public Results getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "BookEventResponseModel{" +
                "status=" + status +
                ", error=" + error +
                ", result=" + result +
                '}';
    }

    public ResponseError getError() {
        return error;
    }

    /**
     * Payment details of a successful booking; each value keeps its default, 0 or null, when
     * nothing sets it.
     */
    public static class Results {
        int id;
        String payserv_hash;
        String transactionId;

        @Override
        public String toString() {
            return "Results{" +
                    "id=" + id +
                    ", transactionId='" + transactionId + '\'' +
                    ", payserv_hash='" + payserv_hash + '\'' +
                    '}';
        }


        public String getPayserv_hash() {
            return payserv_hash;
        }

        public int getId() {
            return id;
        }

        public String getTransactionId() {
            return transactionId;
        }
    }

}
