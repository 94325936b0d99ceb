/*
 * Holds a start time and an end time as longs, readable only through getters. Nothing here checks
 * that the end comes after the start.
 */
package teldevik.com.tap.events.models;

import java.io.Serializable;

/**
 * One schedule entry of an event; both times are epoch seconds.
 */
public class ScheduleModel implements Serializable {

    long startDateTime;
    long endDateTime;

    public long getStartDateTime() {
        return startDateTime;
    }

    public long getEndDateTime() {
        return endDateTime;
    }

    @Override
    public String toString() {
        // Prints the raw numbers, not formatted dates.
        return "ScheduleModel{" +
                "startDateTime=" + startDateTime +
                ", endDateTime=" + endDateTime +
                '}';
    }
}
