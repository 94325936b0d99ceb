/*
 * Pages through the order history. onInit resets paging and clears the list before loading the
 * first page. The endless scroll listener, handed over through getScrollInstance, then calls
 * onLoadMore with the page to fetch. Each successful page is appended to the list view model and
 * sets hasMore, which decides whether later scroll calls make a request. A tapped row reaches
 * onItemClick, which opens the detail screen for that order's LT order id.
 */
package teldevik.com.tap.ordertracking.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.databinding.ContentOrderTrackingBinding;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;
import teldevik.com.tap.ordertracking.models.OrdersResponseModel;
import teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel;
import teldevik.com.tap.ordertracking.viewmodels.list.OrderMetaDataListViewModel;

/**
 * The order history, Constants.PAGE_SIZE orders a page, loading further pages as the list
 * scrolls. A tapped order opens its detail screen.
 */
public class OrderListPresenter extends BasePresenterFragment implements EndlessRecyclerOnScrollListener.EndlessRecylerviewHelper, ListViewModel.OnItemClickListener<OrderMetaDataViewModel> {
    ContentOrderTrackingBinding binding;
    /**
     * Reset by onInit and then set only from the scroll listener's page number in onLoadMore.
     */
    int page = Constants.PAGE_START;
    /**
     * Cleared once a page comes back shorter than a full page, so no further page is asked for.
     */
    boolean hasMore = true;
    /**
     * Starts true so the view shows its loading state before the first page returns.
     */
    public boolean loading = true;
    public OrderMetaDataListViewModel listViewModel;
    EndlessRecyclerOnScrollListener scrollListener;

    public OrderListPresenter(BaseActivity activity) {
        super(activity);
        listViewModel = new OrderMetaDataListViewModel(this, activity);
        try {
            LogEvent.with(getApplicationContext()).name("LT open Order History").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    /**
     * Starts again from the first page, so a retry or a second init does not append duplicates.
     */
    @Override
    public void onInit() throws CustomException {
        super.onInit();
        page = Constants.PAGE_START;
        hasMore = true;
        listViewModel.clear();
        // The listener can still be null here if the layout has not handed it over yet.
        if (scrollListener != null)
            scrollListener.resetState();
        loadData();
    }

    public void loadData() throws CustomException {
        // After a short page, later scroll calls return here without a request or a loader.
        if (!hasMore)
            return;
        showLoader(true);
        setLoading(true);
        OrderOnlineManager.getInstance(getActivity()).getOrders(page, Constants.PAGE_SIZE, new ApiCallBack<ArrayList<OrdersResponseModel>, CustomException>() {
            @Override
            public void onSuccess(ArrayList<OrdersResponseModel> data) {
                showLoader(false);
                // Example with a page size of 10: a page of 10 keeps paging on, while a page of 7
                // or a null list stops it.
                hasMore = data != null && data.size() >= Constants.PAGE_SIZE;
                listViewModel.addList(data);
                setLoading(false);
            }

            @Override
            public void onError(CustomException error) {
                showLoader(false);
                // On error hasMore and the list are unchanged.
                setLoading(false);
            }
        }, this);
    }

    @Override
    public void getScrollInstance(EndlessRecyclerOnScrollListener instance) {
        scrollListener = instance;
        // The listener is given the same page size the requests use.
        scrollListener.setPageSize(Constants.PAGE_SIZE);
    }

    @Override
    public void onLoadMore(int page) {
        // The page number comes from the listener, not from a counter kept here.
        this.page = page;
        try {
            loadData();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.content_order_tracking;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        this.binding = (ContentOrderTrackingBinding) binding;
        binding.setVariable(BR.orderListModel, this);
    }

    @Override
    public void onItemClick(OrderMetaDataViewModel item) {
        // A row with no order ignores the tap.
        if (item.getOrder() != null) {
            try {
                OrderDetailActivity.startOrderDetailActivity(getActivity(), item.getOrder().getLtOrderId());
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }
}
