/*
 * Paging rests on three pieces of state: page, the page last requested; hasMore, which blocks
 * further requests; and the scroll listener, which calls onLoadMore with the next page number.
 * onInit resets all three and fetches the first page. Each response appends its posts and
 * recomputes hasMore, and a failed first page falls back to the cached copy.
 */
package teldevik.com.tap.timeline.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.home.managers.HomeManager;
import teldevik.com.tap.mydatabinding.TimelineView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.timeline.models.TimelineResponseModel;
import teldevik.com.tap.timeline.viewmodels.list.TimelineListView;

/**
 * The home timeline, Constants.PAGE_SIZE posts a page, loading further pages as the list
 * scrolls. When the first page cannot be fetched, the cached one is shown.
 */
public class TimeLinePresenter extends BasePresenterFragment implements EndlessRecyclerOnScrollListener.EndlessRecylerviewHelper {
    TimelineView binding;
    public TimelineListView listView;
    /**
     * Set from onLoadMore; loadData sends whatever value it holds.
     */
    int page = Constants.PAGE_START;
    /**
     * Cleared once a page comes back shorter than a full page, so no further page is asked for.
     */
    boolean hasMore = true;
    int margin;
    /**
     * Arrives through getScrollInstance and may still be null on the first onInit, hence the check
     * there.
     */
    EndlessRecyclerOnScrollListener scrollListener;

    public TimeLinePresenter(BaseActivity activity) {
        super(activity);
        listView = new TimelineListView(activity);
        // The cards keep the list's usual side spacing.
        margin = activity.getResources().getInteger(R.integer.recylerview_spacing);
    }

    /**
     * Side margin of the cards, in dp.
     */
    @Bindable
    public int getMargin() {
        return margin;
    }

    /**
     * Starts again from the first page, so a reload replaces the posts instead of appending them.
     */
    @Override
    public void onInit() throws CustomException {
        super.onInit();
        page = Constants.PAGE_START;
        hasMore = true;
        listView.clear();
        if (scrollListener != null)
            scrollListener.resetState();
        loadData();
    }

    public void loadData() throws CustomException {
        if (!hasMore)
            return;
        // The page is copied because onLoadMore can change the field before the response arrives,
        // and the callbacks need the page this request was for.
        final int requested = page;
        HomeManager.with(getActivity()).getTimeLine(page, Constants.PAGE_SIZE, new ApiOnUiCallback<>(new ApiCallBack<TimelineResponseModel, CustomException>() {
            @Override
            public void onSuccess(TimelineResponseModel data) {
                // A first-page answer replaces the list, even if cached posts were added to it
                // meanwhile.
                if (requested == Constants.PAGE_START)
                    listView.clear();
                // A page of exactly PAGE_SIZE posts keeps hasMore true, so one more page is asked
                // for; a shorter, null or missing list ends paging.
                hasMore = data != null && data.getTimeline() != null && data.getTimeline().size() >= Constants.PAGE_SIZE;
                if (data != null)
                    listView.addList(data.getTimeline());
            }

            @Override
            public void onError(CustomException error) {
                // Cached posts appear only for a failed first page on an empty list; a failed
                // later page leaves both the list and hasMore unchanged.
                if (requested == Constants.PAGE_START && listView.items.isEmpty()) {
                    TimelineResponseModel cached = sharedPreferenceUtil.getTimeLine();
                    if (cached != null)
                        listView.addList(cached.getTimeline());
                }
            }
        }), this);
    }

    @Override
    public void getScrollInstance(EndlessRecyclerOnScrollListener instance) {
        scrollListener = instance;
        scrollListener.setPageSize(Constants.PAGE_SIZE);
    }

    @Override
    public void onLoadMore(int page) {
        // The page number comes from the scroll listener; this presenter never increments it
        // itself.
        this.page = page;
        try {
            // If the request cannot be started, the exception is only printed.
            loadData();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.timeline_fragment;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        this.binding = (TimelineView) binding;
        // Bound as timelineModel, so the layout reads listView and margin from this presenter.
        binding.setVariable(BR.timelineModel, this);
    }
}
