/*
 * Scroll listener that pages a list laid out by a LinearLayoutManager. On each scroll it compares
 * the row count with the last visible position, and when the end comes within reach it calls
 * onLoadMore with the next page number. It then blocks further requests until the row count grows
 * past the count recorded earlier. Owners must add rows, or call resetState, for paging to go on.
 */
package teldevik.com.tap.commons;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end. Pages start at 1; a new request
 * waits until the previous one has added rows.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Rows left below the last visible one when the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    private LinearLayoutManager mLinearLayoutManager;
    private int previousTotal = 0;
    /**
     * Starts as true, so nothing is requested until the first rows arrive and are recorded in
     * previousTotal.
     */
    private boolean loading = true;
    private int currentPage = 1;
    /**
     * 0 means unknown: pages are then counted one by one.
     */
    private int pageSize = 0;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        mLinearLayoutManager = linearLayoutManager;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Starts counting again from page 1, as for a freshly loaded list.
     */
    public void resetState() {
        // pageSize is not reset here, so a known page size survives a reset.
        previousTotal = 0;
        loading = true;
        currentPage = 1;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // A load counts as finished only when rows were added. A page that adds no rows leaves
        // loading set, and no further requests follow until resetState.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: with 20 rows, 6 on screen and the first visible row at 10, 20 - 6 = 14 is at
        // most 10 + 5 = 15, so the next page is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
            // With a known page size the next page follows from the rows already loaded, e.g. 20
            // rows of 10 give page 3.
            currentPage = pageSize > 0 ? totalItemCount / pageSize + 1 : currentPage + 1;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int current_page);

    /**
     * A presenter that loads pages for a list bound through the scrollListener binding adapter.
     */
    public interface EndlessRecylerviewHelper {
        void onLoadMore(int page);

        /**
         * Hands over the listener made for the list, so the helper can reset it.
         */
        void getScrollInstance(EndlessRecyclerOnScrollListener instance);
    }
}
