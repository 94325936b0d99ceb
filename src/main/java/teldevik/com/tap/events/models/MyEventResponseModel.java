/*
 * Reply for the user's bookings: a status plus a Result whose event_transactions array is read as
 * MyEventsPresentor entries, with its count kept alongside. getResult hands back that list
 * directly and throws NullPointerException if the reply had no result object.
 */
package teldevik.com.tap.events.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import teldevik.com.tap.events.presenter.MyEventsPresentor;

public class MyEventResponseModel {
    public int status;

    @SerializedName("result")
    public Result result;


    public int getStatus() {
        return status;
    }

    public ArrayList<MyEventsPresentor> getResult() {
        return result.getEventsTransactions();
    }

    @Override
    public String toString() {
        return "MyEventResponseModel{" +
                "result=" + result +
                ", status=" + status +
                '}';
    }

    /**
     * Its fields are public, so callers can read count and the list without the getters.
     */
    public static class Result {
        @SerializedName("count")
        public int count;
        @SerializedName("event_transactions")
        public ArrayList<MyEventsPresentor> eventsTransactions;

        public ArrayList<MyEventsPresentor> getEventsTransactions() {
            return eventsTransactions;
        }

        public int getCount() {
            return count;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "eventsTransactions=" + eventsTransactions +
                    ", count=" + count +
                    '}';
        }
    }
}
