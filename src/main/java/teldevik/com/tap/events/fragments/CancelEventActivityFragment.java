/*
 * Shows the cancellation questions for a booked event and submits the answers to cancel it. On
 * every resume, getDetails fetches the event's cancellation options from EventsManager, stores
 * them in cancellationOptionsResponse and lists the questions in the RecyclerView. Confirming
 * reads answers from those same question objects and posts them with the booking's transaction id,
 * and the host is told through onCancel on success. The host activity must implement
 * CancelEventActivityFragmentHelper. The fragment relies on onCreateView setting manager and
 * recyclerView, and onActivityCreated setting helper, before onResume calls getDetails.
 */
package teldevik.com.tap.events.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.DynamicFormModel;
import teldevik.com.tap.commons.DynamicQuestionAnswer;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.events.managers.EventsManager;
import teldevik.com.tap.events.models.CancelRequestModel;
import teldevik.com.tap.events.models.CancelResponseModel;
import teldevik.com.tap.events.models.CancellationOptionsResponse;
import teldevik.com.tap.events.presenter.MyEventsPresentor;
import teldevik.com.tap.orderonline.CleverTap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CancelEventActivityFragment extends BaseFragment {

    public static final String TAG = "CancelEventFragment";

    RecyclerView recyclerView;

    /**
     * The host activity, cast in onActivityCreated; a host that does not implement the interface
     * makes that cast throw ClassCastException.
     */
    CancelEventActivityFragmentHelper helper;
    /**
     * Set in onCreateView and used by both network calls; it stays null if getInstance throws
     * there, because the exception is only printed.
     */
    EventsManager manager;
    /**
     * Replaced by each getDetails response; its DynamicFormModel questions go to the adapter and
     * are read back for answers in onConfirm.
     */
    public CancellationOptionsResponse cancellationOptionsResponse;

    /**
     * getMyEventData supplies the booking being cancelled (transaction id, event, amount, ticket
     * count); onCancel is called only after a cancellation succeeds.
     */
    public interface CancelEventActivityFragmentHelper {
        MyEventsPresentor getMyEventData();
        void onCancel();
    }

    /**
     * Bound to the confirm button by the generated binder; onConfirm runs only after the positive
     * button, and a CustomException it throws is only printed.
     */
    @OnClick(R.id.confirm)
    public void confirmUser() {
        showConfirm("Uh-oh", "Do you really want to cancel the tickets?", new ConfirmAlertCallback() {
            @Override
            public void onPositiveButtonClicked() {
                try {
                    onConfirm();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNegativeButtonClicked() {

            }
        });
    }

    /**
     * Shows the loader and sends one answer per cancellation question, in question order. The
     * loader is hidden later in onCancelSuccess or onCancelFailed, depending on the response.
     */
    public void onConfirm() throws CustomException {
        showLoader();

        List<DynamicQuestionAnswer> list = new ArrayList<>();

        // If no options have loaded yet, or any level of the response is null, the loop is skipped
        // and an empty answer list is sent.
        if (cancellationOptionsResponse!=null&&cancellationOptionsResponse.result!=null&&cancellationOptionsResponse.result.getQuestionsMap()!=null&&
                cancellationOptionsResponse.result.getQuestionsMap().getCancellationQuestions()!=null)
            for (DynamicFormModel formModel : cancellationOptionsResponse.result.getQuestionsMap().getCancellationQuestions()) {
                MyLogger.d(TAG, "answer is " + formModel.getAnswer());
                list.add(formModel.getAnswer());
            }

        CancelRequestModel cancellationModel = new CancelRequestModel(list);

        MyLogger.d(TAG, "Cancel data is " + cancellationModel);

        manager.cancelEvent(helper.getMyEventData().getTransactionId(), cancellationModel, new Callback<CancelResponseModel>() {
            @Override
            public void success(CancelResponseModel cancelResponseModel, Response response) {
                Log.d(TAG, "Success" + response.toString());

                // Only a non-null result with status 5 counts as a cancellation; a null result or
                // any other status takes the failure path.
                if (cancelResponseModel.getResult() != null && cancelResponseModel.getResult().getStatus() == 5) {
                    CleverTap cleverTap = new CleverTap(getActivity());

                    // Logs the cancellation to analytics before the host is notified, with the
                    // amount string parsed to a double.
                    cleverTap.logEventModule("Cancelled", helper.getMyEventData().getEventDetails().getId(), helper.getMyEventData().getEventDetails().getName(),
                            helper.getMyEventData().getPaymentVendorId(), Double.parseDouble(helper.getMyEventData().getAmount()), helper.getMyEventData().getNoOfTickets(), true);

                    onCancelSuccess();
                } else
                    onCancelFailed();
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, "Error" + error.toString());
                onCancelFailed();
            }
        });
    }

    /**
     * The host is notified before the loader is hidden.
     */
    public void onCancelSuccess() {
        helper.onCancel();
        hideLoader();
    }

    public void onCancelFailed() {
        // The alert is shown with an empty title.
        showAlert("", "Oops Something went wrong.");
        hideLoader();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        helper = (CancelEventActivityFragmentHelper) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cancel_event, container, false);
        ButterKnife.bind(this, view);

        // Looked up directly rather than through the ButterKnife binder, which binds only the
        // confirm click.
        recyclerView = (RecyclerView) view.findViewById(R.id.container);
        LinearLayoutManager llm = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(llm);

        try {
            manager = EventsManager.getInstance(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Logs an analytics event, then requests the options for the current event id; each callback
     * hides the loader that is shown here.
     */
    public void getDetails() throws CustomException {
        showLoader();

        CleverTap cleverTap = new CleverTap(getActivity());
        cleverTap.logEventModule("Cancel Reasons", helper.getMyEventData().getEventDetails().getId(), helper.getMyEventData().getEventDetails().getName(),
                null, null, null, true);

        manager.getCancellationOptions(helper.getMyEventData().getEventDetails().getId(), new Callback<CancellationOptionsResponse>() {
            @Override
            public void success(CancellationOptionsResponse responseQuestionList, Response response) {
                cancellationOptionsResponse = responseQuestionList;
                hideLoader();
                MyLogger.d(TAG, "cancel event model" + cancellationOptionsResponse);

                // The adapter is replaced only when the result and its questions map are present;
                // otherwise the list keeps whatever it showed before. The click handler is given
                // null.
                if (cancellationOptionsResponse.result != null && cancellationOptionsResponse.result.getQuestionsMap() != null)
                    recyclerView.setAdapter(new BaseAppAdapter<>(cancellationOptionsResponse.result.getQuestionsMap().getCancellationQuestions(),
                            new DynamicFormModel.QuestionClickHandler(null)));
            }

            @Override
            public void failure(RetrofitError error) {
                hideLoader();
                MyLogger.e(TAG, "error" + error);
                showAlert("Oops Something went wrong", "Please check your connection and try again");
            }
        });
    }

    /**
     * Refetches on every resume, so any answers held in the previous question objects are no
     * longer read by onConfirm.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            getDetails();
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }
}
