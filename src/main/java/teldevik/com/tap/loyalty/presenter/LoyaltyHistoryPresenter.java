/*
 * Loads the user's loyalty point history ten entries per request into a list view model bound to
 * the history fragment. onInit clears the list and fetches the current page. The endless scroll
 * listener calls onLoadMore with the next page number, which fetches again. Each response sets
 * total from its count, and loadData stops requesting once earlier pages cover that total.
 * showBalance is taken from the first successful response and reused for every later page. The
 * loader and the loading flag turn on before each request and off in both callbacks.
 */
package teldevik.com.tap.loyalty.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.manager.LoyaltyManager;
import teldevik.com.tap.loyalty.models.LoyaltyHistoryResponse;
import teldevik.com.tap.loyalty.viewmodels.item.LoyaltyHistoryViewModel;
import teldevik.com.tap.loyalty.viewmodels.list.LoyaltyHistoryListViewModel;
import teldevik.com.tap.mydatabinding.LoyaltyHistoryView;

public class LoyaltyHistoryPresenter extends BasePresenterFragment implements EndlessRecyclerOnScrollListener.EndlessRecylerviewHelper, ListViewModel.OnItemClickListener<LoyaltyHistoryViewModel> {
    LoyaltyHistoryView historyView;
    /**
     * Page numbers start at 1, so page N skips (N - 1) * 10 entries.
     */
    int page = 1;
    /**
     * Stays null until the first response, which lets the first loadData always send a request.
     */
    Integer total = null;
    /**
     * Null means no response has arrived yet. After the first success it keeps that value for the
     * presenter's life.
     */
    Boolean showBalance = null;
    /**
     * Starts true, so bindings read a loading state before any request begins.
     */
    public boolean loading = true;
    LoyaltyUtils utils;
    public String errorTitle;
    public LoyaltyHistoryListViewModel listViewModel;

    public LoyaltyHistoryPresenter(BaseActivity activity, BaseFragment baseFragment) {
        super(activity);
        utils = LoyaltyUtils.getInstance(activity);

        try {
            // If the loyalty name lookup throws, the exception is printed and errorTitle stays
            // null.
            errorTitle = "It looks like you do not have any " + utils.getLoyaltyName() + " at this moment";
        } catch (CustomException e) {
            e.printStackTrace();
        }
        listViewModel = new LoyaltyHistoryListViewModel(this, activity);

    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Notifying BR.loading makes views bound to isLoading re-read it.
        notifyPropertyChanged(BR.loading);
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        listViewModel.clear();
        loadData();
    }


    public void loadData() throws CustomException {
        // Example: with total 25, page 3 gives 20 < 25 and sends a request, while page 4 gives 30
        // ≥ 25 and does nothing, so the loader is never shown for it.
        if (total == null || (page - 1) * 10 < total) {
            showLoader(true);
            setLoading(true);

            // The page size 10 here must match the 10 in the guard above, or the end-of-list check
            // would be wrong.
            LoyaltyManager.with(getActivity()).getLoyaltyHistory(page, 10, new ApiOnUiCallback<>(new ApiCallBack<LoyaltyHistoryResponse, CustomException>() {

                @Override
                public void onSuccess(LoyaltyHistoryResponse data) {
                    if (showBalance == null) {
                        showBalance = data.getRemainingPointsToBeShown();
                    }
                    showLoader(false);
                    setLoading(false);
                    // Refreshed on every success, so a changed server count moves the stopping
                    // point.
                    total = data.getCount();
                    listViewModel.addList(data.getTransactions(), showBalance);
                }

                @Override
                public void onError(CustomException error) {
                    // On failure, page and total are left as they were.
                    showLoader(false);
                    setLoading(false);
                }
            }));
        }
    }

    @Override
    public void getScrollInstance(EndlessRecyclerOnScrollListener instance) {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_loyalty_history;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        historyView = ((LoyaltyHistoryView) binding);
        historyView.setLoyaltyHistoryModel(this);
    }

    @Override
    public void onItemClick(LoyaltyHistoryViewModel item) {

    }

    @Override
    public void onLoadMore(int page) {
        // Overwrites the page before loadData checks its guard. A CustomException from the request
        // is printed and dropped.
        this.page = page;
        try {
            loadData();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

}
