/*
 * Shows the outcome of an event booking: the user's details, the ticket totals and the ticket
 * list, all drawn from the host activity through EventsPaymentCompleteHelper. onCreateView
 * inflates the data-bound layout and binds the views. onActivityCreated then reads the stored user
 * details, picks which ticket list to show, computes the totals and fills both lists. The helper
 * is also set on the binding, and the two home buttons hand control back to it.
 */
package teldevik.com.tap.events.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.FragmentEventsPaymentStatusBinding;
import teldevik.com.tap.events.handlers.BookTicketsHandler;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.models.UserDetails;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class EventsPaymentCompleteFailedFragment extends BaseFragment {

    RecyclerView container;
    RecyclerView container2;
    SharedPreferenceUtil sharedPrefUtils;
    UserDetails userDetails;
    FragmentEventsPaymentStatusBinding binding;
    EventsPaymentCompleteHelper helper;
    TotalTicketsModel totalTicketsModel;
    List<TicketsModelPresenter> allTickets;


    String TAG = "EventsPaymentCompleteFailed";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        totalTicketsModel = new TotalTicketsModel();
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_events_payment_status,container,false);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds user details only when email and full name are both stored; the full name becomes the
     * first name and the last name is empty.
     */
    public void updateUserDetails(){
        if(sharedPrefUtils.getUserEmail() != null && sharedPrefUtils.getUserFullName() != null ){
            userDetails = new UserDetails();
            userDetails.setEmail(sharedPrefUtils.getUserEmail());
            userDetails.setPhoneNumber(sharedPrefUtils.getUserPhoneNo());
            userDetails.setFirstName(sharedPrefUtils.getUserFullName());
            userDetails.setLastName("");
            userDetails.setUserId(sharedPrefUtils.getUserId());
        }
    }

    /**
     * Runs after onCreateView, so the binding and both RecyclerViews already exist. The host
     * activity must implement EventsPaymentCompleteHelper.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            sharedPrefUtils = getSharedPrefUtils();
        } catch (Exception e) {
            e.printStackTrace();
        }

        updateUserDetails();
        helper = (EventsPaymentCompleteHelper) getActivity();
        binding.setPaymentCompleteFailedHelper(helper);
        binding.setUserDetailsModel(userDetails);

        // When the helper supplies a "my events" record, its booked tickets replace the event's
        // ticket types.
        allTickets = helper.getEventData().getTicketTypes();
        if (helper.getMyEventsData()!=null){
                allTickets = helper.getMyEventsData().getTicketsBooked();
        }
        // Every shown ticket has isBookedEvent cleared before it is bound.
        for(TicketsModelPresenter m : allTickets) {
            m.isBookedEvent=false;
            Log.d("paymentcompletefragment","tickets is booked flag is "+m.isBookedEvent);
        }
        Log.d("paymentcompletefragment","all tickets are "+allTickets.size());
        // Totals come from whichever list was chosen above.
        totalTicketsModel.setTotalSelectedTicketsCount(Utils.getTotalTickets(allTickets));
        totalTicketsModel.setTotalSelectedTicketsSum(Utils.getTotalSum(allTickets));
        binding.setTotalTickets(totalTicketsModel);
        binding.setMyEventsModel(helper.getMyEventsData());
        container.setLayoutManager(new LinearLayoutManager(container.getContext()));
        container2.setLayoutManager(new LinearLayoutManager(container2.getContext()));

        // Both lists show the same tickets, each with its own adapter and handler.
        if (getActivity()!=null){
            container.setAdapter(new BaseAppAdapter<TicketsModelPresenter, BookTicketsHandler>(allTickets,new BookTicketsHandler(null,getContext())));
            container2.setAdapter(new BaseAppAdapter<TicketsModelPresenter, BookTicketsHandler>(allTickets,new BookTicketsHandler(null,getContext())));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reached from the back_to_home button; it calls forceBackToHome on the helper.
     */
    public void BackToHome() {
        helper.forceBackToHome();
    }
    /**
     * Reached from the backt_to_home button; it calls backToHome on the helper.
     */
    public void onBackToHome(){
        helper.backToHome();
    }

    /**
     * The transaction id, amount, status, phone number and error message methods are not called
     * here; the helper is placed on the binding, so the layout can read them.
     */
    public interface EventsPaymentCompleteHelper{
        public MyEventsPresentor getMyEventsData();
        public EventsModelPresenter getEventData();
        public String getTxID();
        public String getAmount();
        public int getPaymentStatus();
        public String getPhoneNo();
        public String getErrorMessage();
        public void forceBackToHome();
        public void backToHome();
    }
}
