/*
 * Gson target for an event list reply: a status and a Result holding a count and the
 * event_detail_list array. getResult and getCount read through result and throw
 * NullPointerException when the reply had no result. setResult creates the Result first, so a list
 * can be set on an empty instance.
 */
package teldevik.com.tap.events.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import teldevik.com.tap.events.presenter.EventsModelPresenter;

public class EventsResponseModel {
    @SerializedName("result")
    Result result;

    @SerializedName("status")
    int status;

    public ArrayList<EventsModelPresenter> getResult() {
        return result.getEventsDetailList();
    }

    public void setResult(ArrayList<EventsModelPresenter> result) {
        if (this.result == null) {
            this.result = new Result();
        }
        this.result.eventsDetailList = result;
    }

    public int getCount() {
        return result.getCount();
    }

    @Override
    public String toString() {
        return "EventsModelPresenter{" +
                "results=" + result.toString() +
                ", status=" + status +
                '}';
    }

    /**
     * Nested reply block; both of its fields are filled from the JSON keys count and
     * event_detail_list.
     */
    public static class Result {
        @SerializedName("count")
        int count;
        @SerializedName("event_detail_list")
        ArrayList<EventsModelPresenter> eventsDetailList;

        public int getCount() {
            return count;
        }

        public ArrayList<EventsModelPresenter> getEventsDetailList() {
            return eventsDetailList;
        }
    }
}
