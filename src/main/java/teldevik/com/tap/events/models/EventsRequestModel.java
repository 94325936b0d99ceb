/*
 * Plain holder of the three paging values; callers set them before a request, and nothing here
 * checks their ranges.
 */
package teldevik.com.tap.events.models;

/**
 * Paging of the events lists, sent as query parameters: offset is the page number (from 1), size
 * the page size and upcoming 1 for future events only.
 */
public class EventsRequestModel {

    int offset;
    int size;
    /**
     * Kept as an int so that it is sent as a number.
     */
    int upcoming;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getUpcoming() {
        return upcoming;
    }

    public void setUpcoming(int upcoming) {
        this.upcoming = upcoming;
    }
}
