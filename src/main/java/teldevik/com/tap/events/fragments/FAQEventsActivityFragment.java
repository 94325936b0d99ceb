/*
 * Shows the event's FAQs in a vertical list and opens a bottom sheet when one is tapped. The host
 * activity must implement FAQFragmentHelper, because it is cast to that type in onActivityCreated
 * and is asked for the FAQ data on every resume. The bottom sheet is built once per view, around a
 * single FAQPresentor called selectedFaq. A tap copies the tapped item's answer into that shared
 * object and then shows the sheet.
 */
package teldevik.com.tap.events.fragments;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.handlers.FAQHandler;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.FAQPresentor;

public class FAQEventsActivityFragment extends Fragment implements OnListFragmentInteractionListener<FAQPresentor> {

    public static final String TAG = "FaqFragment";
    RecyclerView recyclerView;
    private BaseAppAdapter<FAQPresentor, FAQHandler> adapter;
    FAQFragmentHelper helper;

    BottomSheetDialogFragment bottomSheetDialogFragment;

    FAQPresentor selectedFaq;

    public FAQEventsActivityFragment() {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the activity does not implement FAQFragmentHelper.
        // It runs after onCreateView and before onResume, so helper is set by the time onResume
        // needs it.
        helper = (FAQFragmentHelper) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_faqevents, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.container);
        LinearLayoutManager llm = new LinearLayoutManager(recyclerView.getContext());
        // The sheet keeps this one object under BR.faqModel. Later taps change its fields rather
        // than replacing it, so this reference must not be reassigned.
        selectedFaq = new FAQPresentor();
        bottomSheetDialogFragment = CustomBottomSheetDialogFragment.getInstance(R.layout.faq_answer_view, BR.faqModel, selectedFaq);
        recyclerView.setLayoutManager(llm);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh adapter is built on every resume, so the list reflects whatever getFaqsObject
        // returns at that moment. FAQHandler is handed this fragment, which implements
        // OnListFragmentInteractionListener.
        adapter = new BaseAppAdapter<FAQPresentor, FAQHandler>(helper.getEvents().getFaqsObject(), new FAQHandler(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onListFragmentInteraction(FAQPresentor item) {
        MyLogger.d(TAG, "clicked" + item);
        // Only the answer is copied into selectedFaq. Its other fields keep whatever values they
        // already had.
        selectedFaq.setAnswer(item.answer);
        showBottomSheet();
    }

    public void showBottomSheet() {
        // The sheet is shown under its own current tag through the activity's support fragment
        // manager.
        bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    /**
     * The contract the host activity must implement to supply the FAQ data.
     */
    public interface FAQFragmentHelper {
        EventsModelPresenter getEvents();
    }

}
