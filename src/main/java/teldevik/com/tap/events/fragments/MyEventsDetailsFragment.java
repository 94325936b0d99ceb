/*
 * Shows one booked event, with its ticket rows in a list and its ticket totals and booking details
 * bound into a data-binding layout. All data comes from the host activity through
 * MyEventsFragmentHelper, and the cancel button hands control back to that activity. onCreateView
 * must run before onActivityCreated, because the binding and the ButterKnife-bound list are used
 * there.
 */
package teldevik.com.tap.events.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.FragmentMyEventsDetailsBinding;
import teldevik.com.tap.events.handlers.BookTicketsHandler;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class MyEventsDetailsFragment extends BaseFragment {

    FragmentMyEventsDetailsBinding binding;

    List<TicketsModelPresenter> allTickets;

    @Bind(R.id.container)
    RecyclerView recyclerView;
    TotalTicketsModel totalTicketsModel;
    MyEventsFragmentHelper helper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_events_details, container, false);
        // ButterKnife binds against the data binding's root, so recyclerView is a view inside the
        // same inflated tree the binding controls.
        ButterKnife.bind(this, binding.getRoot());


        View view = binding.getRoot();
        return view;
    }

    @OnClick(R.id.cancel_booking)
    public void onCancelClicked() {
        helper.cancelBooking();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        helper = (MyEventsFragmentHelper) getActivity();

        // This one list feeds both the totals below and the adapter, so both describe the same
        // rows.
        allTickets = helper.getEventData().getTicketTypes();


        totalTicketsModel = new TotalTicketsModel();

        // The totals are computed once, at this point. Nothing in this fragment recomputes them
        // later.
        totalTicketsModel.setTotalSelectedTicketsCount(Utils.getTotalTickets(allTickets));
        totalTicketsModel.setTotalSelectedTicketsSum(Utils.getTotalSum(allTickets));

        binding.setTotalTickets(totalTicketsModel);
        binding.setMyEventsModel(helper.getMyEventData());
        // Pushes the pending values into the views now, rather than waiting for the next frame.
        binding.executePendingBindings();


        LinearLayoutManager llm = new LinearLayoutManager(recyclerView.getContext());

        recyclerView.setLayoutManager(llm);
        if (getActivity() != null) {
            // The adapter shares the allTickets list itself, the same one the totals were computed
            // from.
            recyclerView.setAdapter(new BaseAppAdapter<TicketsModelPresenter, BookTicketsHandler>(allTickets, new BookTicketsHandler(null, getContext())));
        }

    }


    /**
     * The contract the host activity must implement: it supplies the event and the booking, and it
     * performs the cancel.
     */
    public interface MyEventsFragmentHelper {

        EventsModelPresenter getEventData();

        MyEventsPresentor getMyEventData();

        void cancelBooking();
    }
}
