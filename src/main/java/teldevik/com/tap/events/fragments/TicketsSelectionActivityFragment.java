/*
 * Lets the user choose ticket quantities for an event and keeps a running count and sum, which the
 * layout shows through data binding. Event data comes from the host activity through
 * TicketsSelectionHelper. On each resume the fragment registers itself as the count listener on
 * every ticket row, rebuilds the list and recomputes the totals. Pay now is handed to the host
 * only when at least one ticket is selected.
 */
package teldevik.com.tap.events.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.FragmentTicketsSelectionBinding;
import teldevik.com.tap.events.handlers.BookTicketsHandler;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;
import teldevik.com.tap.orderonline.CleverTap;

public class TicketsSelectionActivityFragment extends BaseFragment implements TicketsModelPresenter.TicketsCountChangeListener {

    public static final String TAG = "TicketsSelectionFrag";
    @Bind(R.id.container)
    RecyclerView rcviewContainer;


    @Bind(R.id.ticket_total)
    CustomFontTextView ticket_total;

    @Bind(R.id.ticket_description)
    CustomFontTextView ticket_description;
    @Bind(R.id.paynow)
    View payNow;

    List<TicketsModelPresenter> data;

    FragmentTicketsSelectionBinding binding;
    TotalTicketsModel totalTicketsModel;
    public TicketsSelectionHelper helper;


    public TicketsSelectionActivityFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws if the host does not implement TicketsSelectionHelper. It runs before
        // onResume, which relies on helper being set.
        helper = (TicketsSelectionHelper) getActivity();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tickets_selection, container, false);
        View view = binding.getRoot();
        // There is one totals object per view. It is bound to the layout on every resume and
        // changed in place by onTicketsCountChange.
        totalTicketsModel = new TotalTicketsModel();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        rcviewContainer.setLayoutManager(new LinearLayoutManager(rcviewContainer.getContext()));
        // The ticket list is read fresh on each resume, so the listeners and the adapter below
        // always refer to the current list.
        data = helper.getEventData().getTicketTypes();
        // Logs an analytics event carrying the event's id and name.
        new CleverTap(getActivity()).logEventModule("Ticket Types of an event", helper.getEventData().getId(), helper.getEventData().getName(), null, null, null, null);
        binding.setTotalTickets(totalTicketsModel);
        for (TicketsModelPresenter tp : data) {
            // Each row reports quantity changes back to onTicketsCountChange.
            tp.setTicketsCountChangeListener(this);
        }
        if (getActivity() != null)
            rcviewContainer.setAdapter(new BaseAppAdapter<TicketsModelPresenter, BookTicketsHandler>(data, new BookTicketsHandler(null, getContext())));
        // Fills the totals for any quantities already selected. The argument does not matter,
        // because totals are recomputed from the whole list.
        onTicketsCountChange(0);
    }

    @Override
    public void onTicketsCountChange(int count) {
        MyLogger.d(TAG, "count is " + Utils.getTotalSum(data));
        totalTicketsModel.setTotalSelectedTicketsCount(Utils.getTotalTickets(data));
        totalTicketsModel.setTotalSelectedTicketsSum(Utils.getTotalSum(data));
    }

    @Override
    public void onAlert(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * The contract the host activity must implement: it supplies the event and handles payment.
     */
    public interface TicketsSelectionHelper {
        void PayNow();

        EventsModelPresenter getEventData();

    }

    @OnClick(R.id.paynow)
    void onPayNow() {
        // The check uses the count from the most recent recompute, so with zero tickets the user
        // sees an alert and the host is not called.
        if (totalTicketsModel.getTotalSelectedTicketsCount() > 0) {
            helper.PayNow();
        } else {
            showAlert("Oops!", "You need to select atleast one ticket to proceed.");
        }

    }

}
