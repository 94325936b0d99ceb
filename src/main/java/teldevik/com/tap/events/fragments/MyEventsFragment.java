/*
 * Lists the signed-in user's upcoming event bookings page by page, with pull-to-refresh, and shows
 * a login panel to signed-out users. init chooses between the list and the login panel from the
 * shared preferences. getMyEvents fills the request from page and pageSize and sends it through
 * EventsManager, with this fragment as the Retrofit callback. success either appends a page to the
 * existing adapter or builds a new adapter for page 1, while failure only stops the loaders and
 * may show the empty state. Swipe refresh, activity results and a set isRefresh flag reset page to
 * 1 and rerun init; the scroll listener moves page forward and fetches more.
 */
package teldevik.com.tap.events.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.handlers.MyEventsHandler;
import teldevik.com.tap.events.managers.EventsManager;
import teldevik.com.tap.events.models.EventsRequestModel;
import teldevik.com.tap.events.models.MyEventResponseModel;
import teldevik.com.tap.events.presenter.MyEventsPresentor;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyEventsFragment extends BaseFragment implements OnListFragmentInteractionListener<MyEventsPresentor>, LoginPresenter.LoginChangeListener, Callback<MyEventResponseModel> {

    public static final String TAG = "MyEventsFragment";
    SharedPreferenceUtil sharedPrefUtils;
    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;

    private EventsManager eventsManager;
    private LinearLayoutManager llm;



    /**
     * One request object is reused and changed for every call, so updateRequest must run before
     * each send.
     */
    private EventsRequestModel request = new EventsRequestModel();
    /**
     * Page numbers start at 1 and are sent unchanged as the request offset. Page 1 is the case
     * that replaces the adapter in success.
     */
    public int page = 1;

    @Bind(R.id.no_tickets_booked)
    View no_tickets_booked;

    @Bind(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.list)
    RecyclerView recyclerView;
    @Bind(R.id.my_events_login)
    View loginView;
    @Bind(R.id.login)
    View loginButton;


    private BaseAppAdapter<MyEventsPresentor, MyEventsHandler> adapter;
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Used both as the request size and, in onLoadMore, as the test for whether the last page came
     * back full.
     */
    int pageSize = 10;

    /**
     * The offset is the page number, not an item index. For example, page 3 with pageSize 10 sends
     * offset 3 and size 10, and upcoming is always 1.
     */
    public void updateRequest() {
        request.setUpcoming(1);
        request.setSize(pageSize);
        request.setOffset(page);
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public MyEventsFragment() {
    }

    @SuppressWarnings("unused")
    public static MyEventsFragment newInstance(int columnCount) {
        MyEventsFragment fragment = new MyEventsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
        try {
            eventsManager = EventsManager.getInstance(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_events_fragment, container, false);

        ButterKnife.bind(this, view);

        // llm is attached to the list only when success builds an adapter. Until then its item
        // count is 0.
        llm = new LinearLayoutManager(getContext());
        swipeRefreshLayout.setColorSchemeColors(Utils.getColor(R.color.colorPrimary, getContext()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

        });

        scrollListener = new EndlessRecyclerOnScrollListener(llm) {
            @Override
            public void onLoadMore(int current_page) {
                // Requests another page only when the rows shown fill whole pages. For example, 20
                // rows with pageSize 10 gives 20 % 10 == 0, so it fetches; 17 rows means the last
                // page was short, so it stops. An empty list also passes, because 0 % 10 == 0.
                page = current_page;

                    if (llm.getItemCount() % pageSize == 0) {
                        getMyEvents(true);
                    }

            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        try {
            sharedPrefUtils = getParentActivity().getSharedPreferenceUtil();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyLogger.d(TAG, "on create");
        // Loads as soon as the view exists, showing the loader when the user is signed in.
        init(true);
        return view;
    }

    /**
     * Pull-to-refresh starts again from page 1 and clears the endless-scroll state so page
     * counting restarts. No loader is shown, because the swipe spinner is already visible.
     */
    public void refresh() {
        page = 1;
        scrollListener.resetState();
        init(false);
    }

    @Override
    public void onActivityResultFromBaseActivity(int requestCode, int resultCode, Intent data) {
        super.onActivityResultFromBaseActivity(requestCode, resultCode, data);
        MyLogger.d(TAG, "on activity Result");
        // Reloads from page 1 after any result passed through the base activity.
        page = 1;
        scrollListener.resetState();
        // Same reset as refresh, except that the full loader is shown.
        init(true);
    }

    @Override
    public void onVisible() {
        MyLogger.d(TAG, "inside my fragment");
    }

    public void login() {
        MyLogger.d(TAG, "login button clicked");
        try {
            // Reloads only when checkLoggedIn returns true. It is passed this fragment, which
            // implements LoginPresenter.LoginChangeListener.
            if (checkLoggedIn(this)) {
                init(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMyEvents(boolean showLoading) {
        // The empty state is hidden first, so it comes back only if the response calls for it.
        no_tickets_booked.setVisibility(View.GONE);
        updateRequest();
        if (showLoading) {
            try {
                getParentActivity().showLoader();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // The restaurant id is read from an integer resource, and the user id from the shared
            // preferences.
            eventsManager.getMyEvents(request, recyclerView.getContext().getResources().getInteger(R.integer.restaurant_id), sharedPrefUtils.getUserId(), this);
        } catch (CustomException e) {
            e.printStackTrace();
            try {
                getParentActivity().hideLoader();
                swipeRefreshLayout.setRefreshing(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        MyLogger.d(TAG, "MyEvents page is " + page);
    }

    /**
     * This flag is static, so it is shared by every instance. When it is true, the next onResume
     * reloads from page 1, and init always clears it.
     */
    public static boolean isRefresh = false;

    @Override
    public void onResume() {
        super.onResume();
        MyLogger.d(TAG, "on refresh my events");
        if (isRefresh) {
            MyLogger.d(TAG, "refreshing my events");
            page = 1;
            scrollListener.resetState();
            init(true);
        }
    }

    public void init(boolean showLoading) {
        MyLogger.d(TAG, "Myevents init called");
        try {
            sharedPrefUtils = getParentActivity().getSharedPreferenceUtil();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Signed-in users get the list and a fetch. Signed-out users get only the login panel, and
        // no request is sent.
        if (sharedPrefUtils.isUserLoggedIn()) {
            recyclerView.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
            getMyEvents(showLoading);
        } else {
            loginView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            MyLogger.d(TAG, "not logged in ");
        }
        // Cleared on both branches, so one flagged resume causes at most one reload.
        isRefresh = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void success(MyEventResponseModel myEventResponseModel, Response response) {
        try {
            getParentActivity().hideLoader();
            new CleverTap(getActivity()).logEventMyEvents("All User Brand Events Fetched", sharedPrefUtils.getUserId(), sharedPrefUtils.getUserPhoneNo());
            swipeRefreshLayout.setRefreshing(false);
            // Any page after the first is appended to the existing adapter. Without an adapter,
            // the response falls through to the page-1 path.
            if (page != 1 && adapter != null) {
                if (adapter != null)
                    adapter.addData(myEventResponseModel.getResult());
            } else {
                // The empty-state view appears only when nothing has been shown yet and no adapter
                // exists. Once an adapter exists, an empty first page installs an empty adapter
                // instead.
                if (myEventResponseModel.getResult().size() == 0 && llm.getItemCount() == 0 && adapter == null) {
                    no_tickets_booked.setVisibility(View.VISIBLE);
                } else {
                    // Set the adapter
                    adapter = new BaseAppAdapter<MyEventsPresentor, MyEventsHandler>(myEventResponseModel.getResult(), new MyEventsHandler(this, getContext()));
                    recyclerView.setAdapter(adapter);
                    // This is the point where llm is attached, so its item count begins to follow
                    // the adapter from here on.
                    recyclerView.setLayoutManager(llm);
                }
            }
        } catch (Exception e) {
            // Any exception in this handler, for example from getParentActivity, is printed and
            // otherwise ignored.
            e.printStackTrace();
        }

    }

    @Override
    public void failure(RetrofitError error) {
        try {
            getParentActivity().hideLoader();
            swipeRefreshLayout.setRefreshing(false);
            // A failed request shows the empty state only if an empty adapter already exists on
            // page 1. With no adapter yet, the list is left blank.
            if (llm.getItemCount() == 0 && page == 1 && adapter != null && adapter.getItemCount() == 0) {
                no_tickets_booked.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onListFragmentInteraction(MyEventsPresentor item) {
        // The tapped booking is passed under the extra key "my_events". The host activity must be
        // a BaseActivity, or the cast below throws.
        Intent i = new Intent(getContext(), EventsDetailsActivity.class);
        i.putExtra("my_events", item);
        ((BaseActivity) getActivity()).startMyActivity(i);
    }


    @Override
    public void onUserLoggedIn(UserVerifiedModel userVerifiedModel) {
        // Reloads after sign-in with the loader shown. It does not reset page.
        init(true);
    }

    @Override
    public void onClose() {

        try {
            // When the user is still signed out, init(false) keeps the login panel showing.
            if (!getParentActivity().getSharedPreferenceUtil().isUserLoggedIn())
                init(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
