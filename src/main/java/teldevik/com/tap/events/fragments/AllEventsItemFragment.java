/*
 * Shows the brand's events as a paged list with swipe-to-refresh and endless scrolling.
 * onCreateView wires the views and requests page 1. load fills the shared request from page and
 * pageSize and passes this fragment to EventsManager as the Retrofit callback. success builds the
 * adapter on page 1 and appends on later pages, and it records the server's total so scrolling
 * stops asking once that many items are shown; failure shows the empty view only when nothing is
 * listed. Tapping an item opens EventsDetailsActivity with that event.
 */
package teldevik.com.tap.events.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.handlers.EventsHandler;
import teldevik.com.tap.events.managers.EventsManager;
import teldevik.com.tap.events.models.EventsRequestModel;
import teldevik.com.tap.events.models.EventsResponseModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.orderonline.CleverTap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A fragment representing a paged list of events; it handles item clicks itself.
 */
public class AllEventsItemFragment extends BaseFragment implements OnListFragmentInteractionListener<EventsModelPresenter>,Callback<EventsResponseModel> {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount = 1;
    /**
     * Points at this fragment once the activity is created and is cleared on detach; EventsHandler
     * receives whatever value it holds when the adapter is built.
     */
    private OnListFragmentInteractionListener mListener;
    private EventsManager eventsManager;
    private LinearLayoutManager llm;
    private EndlessRecyclerOnScrollListener scrollListener;
    private RecyclerView recyclerView;
    private EventsRequestModel request;
    private BaseAppAdapter<EventsModelPresenter, EventsHandler> adapter;
    private View noEventsAvailable;
    private String TAG = "AllEventsFragment";
    SwipeRefreshLayout swiperefresh;
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AllEventsItemFragment() {
    }



    @SuppressWarnings("unused")
    public static AllEventsItemFragment newInstance(int columnCount) {
        AllEventsItemFragment fragment = new AllEventsItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = new EventsRequestModel();
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
        try {
            // If this throws, eventsManager stays null; load then throws, and its callers catch
            // and log that.
            eventsManager = EventsManager.getInstance(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisible(){
        Log.d(TAG,"all events visible");
    }

    /**
     * offset carries the 1-based page number, not an item index: with pageSize 10, the third page
     * sends offset 3 and size 10.
     */
    public void updateRequest(){
        request.setUpcoming(1);
        request.setSize(pageSize);
        request.setOffset(page);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListener= this;
    }

    /**
     * The empty view is hidden first so a stale "no events" message does not show while a reload
     * is in flight.
     */
    public void load(boolean showLoading) throws Exception {
        noEventsAvailable.setVisibility(View.GONE);
        updateRequest();
        // Swipe refresh passes false because the swipe spinner already signals loading.
        if(showLoading)
        getParentActivity().showLoader();
        MyLogger.d(TAG,"getting for page "+page);
        try {
            eventsManager.getAllEvents(request, recyclerView.getContext().getResources().getInteger(R.integer.restaurant_id),this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_events_fragment_item_list, container, false);
        Context context = view.getContext();
        swiperefresh=(SwipeRefreshLayout)view.findViewById(R.id.swiperefresh);
        swiperefresh.setColorSchemeColors(Utils.getColor(R.color.colorPrimary, getContext()));
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });
        llm=new LinearLayoutManager(context);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        noEventsAvailable=view.findViewById(R.id.no_events_available);
        scrollListener=new EndlessRecyclerOnScrollListener(llm) {
            @Override
            public void onLoadMore(int current_page) {
                MyLogger.d(TAG,"onScroll "+current_page);
                page=current_page;
                // totalCount is 0 until the first response, so no extra page is requested before
                // then. With a total of 25, the item count after two pages is 20, so page 3 loads;
                // at 25 items no further request is sent.
                if(llm.getItemCount()<totalCount){
                    try {
                        load(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        // Tells the listener how many items make a page, so that it can derive the page number it
        // passes to onLoadMore.
        scrollListener.setPageSize(pageSize);
        recyclerView.addOnScrollListener(scrollListener);
            try {
                load(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return view;
    }

    /**
     * page goes back to 1 so success rebuilds the adapter instead of appending, and resetState
     * restarts the listener's page counting to match.
     */
    public  void refresh(){
        page=1;
        scrollListener.resetState();
        try {
            load(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void onListFragmentInteraction(EventsModelPresenter item) {
        Intent i = new Intent(getContext(), EventsDetailsActivity.class);
        // Sent as a Serializable under "all_events", the key the event activities read.
        i.putExtra("all_events", item);
        ((BaseActivity) getActivity()).startMyActivity(i);
    }

    /**
     * page, pageSize and totalCount are shared by load, the scroll listener and success; success
     * uses page to decide between rebuilding and appending.
     */
    int page=1;
    int pageSize=10;
    int totalCount=0;
    @Override
    public void success(EventsResponseModel model, Response response) {
        // Everything is wrapped because the response can arrive after the views or activity are
        // gone, and any exception here is dropped silently.
        try {
            swiperefresh.setRefreshing(false);
            totalCount=model.getCount();
            getParentActivity().hideLoader();
            new CleverTap(getActivity()).logEventModule("All Brand Events Fetched",null,null,null,null,null,null);
            MyLogger.d("AllEvents", "event received");
            MyLogger.d("AllEvents", model.toString());
            if(getActivity() !=null) {
                // A later page is only ever requested once totalCount is positive, which needs a
                // first response, so the adapter created on page 1 normally exists when results
                // are appended.
                if (page==1){
                    if (model.getResult().size()==0){
                        MyLogger.d(TAG,"events are zero");
                        noEventsAvailable.setVisibility(View.VISIBLE);
                    }else {
                        adapter = new BaseAppAdapter<>(model.getResult(), new EventsHandler(mListener, getContext()));
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(llm);
                    }
                }else {
                adapter.addData(model.getResult());
                }
           }
        }catch (Exception ignored){}
    }

    @Override
    public void failure(RetrofitError error) {
        try {
            swiperefresh.setRefreshing(false);
            MyLogger.e(TAG, "error occurred");
            getParentActivity().hideLoader();
            // Items already shown stay in place after a failed request; the empty view appears
            // only when the list is still empty.
            if(llm.getItemCount()==0) {
                noEventsAvailable.setVisibility(View.VISIBLE);
            }

             }catch (Exception ignored){}
    }
}
