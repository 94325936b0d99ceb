/*
 * Shows a summary of the selected tickets and a list of payment methods for an event, then books
 * and validates the tickets. onActivityCreated takes the host activity as EventsPayNowHelper along
 * with the preferences and EventsManager, and onCreateView inflates the data-bound layout. Each
 * resume calls refresh, which builds the totals and either marks the booking free or requests
 * vendors, which arrive in onSuccess. A tap on pay confirms, onPayNow books, and the booking goes
 * either straight to onPaymentFinished or to the payment screen first. isFree,
 * last_transaction_vendor, last_transaction_id and paymentResponseModel carry state between these
 * steps.
 */
package teldevik.com.tap.events.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.commons.util.payment.PaymentMethodHandler;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.databinding.FragmentEventsPayNowBinding;
import teldevik.com.tap.events.handlers.BookTicketsHandler;
import teldevik.com.tap.events.managers.EventsManager;
import teldevik.com.tap.events.models.BookEventResponseModel;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.models.UserDetails;
import teldevik.com.tap.events.models.ValidateApiRequestModel;
import teldevik.com.tap.events.models.ValidateApiResponseModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;
import teldevik.com.tap.modules.ModulesEnum;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.ServiceGenerator;
import teldevik.com.tap.orderonline.activities.PayserveActivity;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class EventsPayNowActivityFragment extends BaseFragment implements ApiCallBack<PaymentResponseModel,CustomException>, OnListFragmentInteractionListener<PaymentModesPresenter>, LoginPresenter.LoginChangeListener {

    public static final String TAG = "EventsPayNow";
    public static final String PAYMENT_VALID_CODE = "E000";

    RecyclerView rcviewContainer;
    RecyclerView rcvPaymentContainer;
    CustomFontTextView paynow;

    /**
     * The payment heading, hidden by refresh when the ticket total is zero.
     */
    private View choosePayment;
    SharedPreferenceUtil sharedPrefUtils;
    UserDetails userDetails;
    /**
     * Set by refresh when the selected tickets sum to zero. It makes getVendorId return a
     * placeholder and sends a successful booking straight to validation.
     */
    public boolean isFree = false;
    /**
     * openPayServe reads the callback, webhook and payserv values from it, so that path needs
     * onSuccess to have run first.
     */
    public PaymentResponseModel paymentResponseModel;

    /**
     * Id from the last successful booking; onActivityResult validates this id, not anything taken
     * from the returned intent.
     */
    private String last_transaction_id="";
    FragmentEventsPayNowBinding binding;
    TotalTicketsModel totalTicketsModel;

    /**
     * Static, so every instance of this fragment shares it. It is set when pay is tapped and read
     * by onPayNow, its success routing and onPaymentFinished.
     */
    private static PaymentModesPresenter last_transaction_vendor;

    public static final Integer PAYMENT_MODE_NOT_SELECTED = -1;

    EventsPayNowHelper helper;
    EventsManager eventsManager;
    PaymentMethodHandler paymentHandler;

    List<TicketsModelPresenter> allTickets;
    List<PaymentModesPresenter> paymentModesPresenterList;

    public EventsPayNowActivityFragment() {
    }

    public String DEFAULT_ERROR="Oops Something went wrong";
    /**
     * The host activity must implement EventsPayNowHelper. Any exception, including a failed cast,
     * is printed and leaves the later fields in the block unset.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            sharedPrefUtils = getSharedPrefUtils();
            helper  = (EventsPayNowHelper) getActivity();
            eventsManager = EventsManager.getInstance(getParentActivity());
        }catch (Exception e){e.printStackTrace();}

    }
    /**
     * Creates a fresh totals model and binds the views with ButterKnife on the binding's root, so
     * they exist before onResume calls refresh.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        totalTicketsModel =  new TotalTicketsModel();
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_events_pay_now,container,false);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);
        choosePayment = view.findViewById(R.id.txt_heading2);
        return  view;
    }

    /**
     * A new object is built only when both email and full name are stored; otherwise userDetails
     * keeps its earlier value, which is null before the first build. The full name goes into first
     * name and last name is left empty.
     */
    public void updateUserDetails(){
        if(sharedPrefUtils.getUserEmail() != null && sharedPrefUtils.getUserFullName() != null){
            userDetails = new UserDetails();
            userDetails.setEmail(sharedPrefUtils.getUserEmail());
            userDetails.setPhoneNumber(sharedPrefUtils.getUserPhoneNo());
            userDetails.setFirstName(sharedPrefUtils.getUserFullName());
            userDetails.setLastName("");
            userDetails.setUserId(sharedPrefUtils.getUserId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }
    /**
     * Runs on each resume and again after a login, rebuilding the user details, totals, lists and
     * vendor request each time.
     */
    public void refresh(){
        hideLoader();
        updateUserDetails();
        binding.setTotalTickets(totalTicketsModel);
        binding.setUserDetailsModel(userDetails);
        allTickets= helper.getEventData().getTicketTypes();
        // Every ticket type is switched to summary display before the list is bound.
        for(TicketsModelPresenter tp : allTickets)
            tp.setIsSummary(true);

        // Both totals must be set before the zero check below, which reads the sum.
        totalTicketsModel.setTotalSelectedTicketsCount(Utils.getTotalTickets(allTickets));
        totalTicketsModel.setTotalSelectedTicketsSum(Utils.getTotalSum(allTickets));
        rcviewContainer.setLayoutManager(new LinearLayoutManager(rcviewContainer.getContext()));
        rcvPaymentContainer.setLayoutManager(new LinearLayoutManager(rcvPaymentContainer.getContext()));
        // A zero total means a free booking. The summary is forced open and the payment heading is
        // hidden. No vendors are requested, so paymentHandler is never set on this path.
        if (totalTicketsModel.getTotalSelectedTicketsSum() == 0) {
            totalTicketsModel.setShowSummary(true);
            totalTicketsModel.setAlwaysShowSummary(true);
            choosePayment.setVisibility(View.GONE);
            isFree = true;
        }else{
            // The loader shown here is hidden by onSuccess or onError when the vendor request,
            // made with this fragment as the callback, returns.
            showLoader();
            try {
                OrderOnlineManager.getInstance(getParentActivity()).getVendors(
                        helper.getEventData().getLocation().getLocationId()
                        ,ModulesEnum.EVENTS.getModuleName(),this,null);
            }
            catch (CustomException e){e.printStackTrace();}
            catch (Exception e){e.printStackTrace();}
        }
        // The ticket adapter is attached only while an activity is present, since its handler is
        // built with getContext.
        if (getActivity()!=null){
            rcviewContainer.setAdapter(new BaseAppAdapter<TicketsModelPresenter, BookTicketsHandler>(allTickets,new BookTicketsHandler(null,getContext())));
        }
    }

    /**
     * The label is "Pay Now" only when the selected vendor's payment type equals
     * Constants.VENDOR_ISONLINE. No vendor, or any other type, gives "Book Now". Because the
     * comparison uses Integer.equals, a null payment type also gives "Book Now".
     */
    public void onVendorIdChanged(){
        if (getVendorId()==null){
            paynow.setText("Book Now");
        }else if (!Integer.valueOf(Constants.VENDOR_ISONLINE).equals(getVendorId().getPaymentType())){
            paynow.setText("Book Now");
        }else{
            paynow.setText("Pay Now");
        }
    }

    @Override
    public void onListFragmentInteraction(PaymentModesPresenter item) {
        onVendorIdChanged();
    }

    /**
     * The vendor is captured before the confirm dialog opens, so the booking uses the method
     * chosen at tap time. In a free booking getVendorId returns a placeholder, so the dialog still
     * appears.
     */
    public void payNow() {
        last_transaction_vendor = getVendorId();
        if (last_transaction_vendor==null){
            showAlert("No payment method selected","Please select payment method to continue.");
        }
        else{
            showConfirm("One Last Tap!","Confirm Booking?", new ConfirmAlertCallback() {
                @Override
                public void onPositiveButtonClicked() {
                    try {
                        onPayNow();

                    }catch (CustomException e){e.printStackTrace();}
                }
                @Override
                public void onNegativeButtonClicked() {

                }
            });

        }

    }

    /**
     * Books the tickets with the event data, user details and selected vendor id, and hides the
     * loader when the call returns. An error in the response body goes to helper.onPaymentChanges.
     * A free booking, or a vendor whose payment type is not VENDOR_ISONLINE, is validated at once;
     * an online vendor opens the payment screen.
     */
    public void onPayNow() throws CustomException {
        showLoader();
        eventsManager.bookTickets(helper.getEventData(),userDetails,last_transaction_vendor.getId(),new Callback<BookEventResponseModel>() {
            @Override
            public void success(BookEventResponseModel bookEventResponseModel, Response response) {
                hideLoader();
                if (bookEventResponseModel.getError()==null) {
                    // Stored so that validation after the payment screen returns uses this
                    // booking's id.
                    last_transaction_id = bookEventResponseModel.getResult().getTransactionId();
                    if (isFree){
                        try{
                            onPaymentFinished(last_transaction_id);
                        }catch(CustomException e){
                            e.printStackTrace();
                        }
                    }
                    // only payment type 1 goes through the online payment screen
                    else if (!Integer.valueOf(Constants.VENDOR_ISONLINE).equals(last_transaction_vendor.getPaymentType())){
                        try{
                            onPaymentFinished(last_transaction_id);
                        }catch(CustomException e){
                            e.printStackTrace();
                        }
                    }
                    else{
                        openPayServe(last_transaction_vendor.getId(),bookEventResponseModel);
                    }
                }else {
                    MyLogger.e(TAG,"Error is not null "+bookEventResponseModel.getError());
                    helper.onPaymentChanges(bookEventResponseModel.getError().getMessage(), 3);
                }
            }
            @Override
            public void failure(RetrofitError error) {
                hideLoader();
                // With no response or body there is nothing to parse, so DEFAULT_ERROR is
                // reported.
                if (error.getResponse() == null || error.getResponse().getBody() == null) {
                    helper.onPaymentChanges(DEFAULT_ERROR, 3);
                    return;
                }
                String json  = new String(((TypedByteArray)error.getResponse().getBody()).getBytes());
                MyLogger.d(TAG,json);
                // Only an HTTP 409 body is parsed as a booking response so its error message can
                // be shown; any other status reports DEFAULT_ERROR.
                if(error.getResponse().getStatus() == 409) {
                    Gson gson = new Gson();
                    BookEventResponseModel responseModel = gson.fromJson(json,BookEventResponseModel.class);
                    helper.onPaymentChanges(responseModel.getError().getMessage(), 3);
                }
                else {
                    helper.onPaymentChanges(DEFAULT_ERROR, 3);
                }
            }
        });
    }

    /**
     * Runs for any request and result code and hides the loader first. The returned extras are
     * only logged. Validation runs on last_transaction_id whenever data is present; a null intent
     * validates nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        hideLoader();
        MyLogger.d(TAG,"onActivityResult");
        MyLogger.e(TAG,"payment request code" + requestCode);
        if(data != null){
            MyLogger.e(TAG,"data is " + data.toString());

            String txID = data.getExtras().getString("transactionId", "");
            String paymentMethod = data.getExtras().getString("paymentMethod", "0");
            Boolean isPaymentComplete = data.getExtras().getBoolean("isPaymentComplete", false);
            String statusCode = data.getExtras().getString("status_code", "");

            MyLogger.d(TAG,"TxID " + txID + " paymentMethod " + paymentMethod
                    + " ispaymentComplete" +isPaymentComplete + " statusCode" + statusCode);

            try{
                onPaymentFinished(last_transaction_id);
            }catch(CustomException e){
                e.printStackTrace();
            }
        }
        else{
            MyLogger.d(TAG,"payment failed, data is null");
        }

    }

    /**
     * Validates the booking, sending the ticket total, the vendor id and the given transaction id.
     * Status 2 reports success to the helper and logs a booked event. Status 3 only logs an
     * unsuccessful payment event. Any other status reports failure with the transaction id and
     * logs the same unsuccessful event. A network failure only hides the loader.
     */
    public void onPaymentFinished(final String transactionId) throws CustomException{

        showLoader();
        ValidateApiRequestModel requestModel = new ValidateApiRequestModel(totalTicketsModel.getTotalSelectedTicketsSum(), last_transaction_vendor.getId());
        eventsManager.validateBooking(requestModel, transactionId, new Callback<ValidateApiResponseModel>() {
            @Override
            public void success(ValidateApiResponseModel validateApiResponseModel, Response response) {

                hideLoader();
                if (validateApiResponseModel.result.status == 2) {
                    MyLogger.d(TAG, "payment success");
                    helper.onPaymentSuccess();
                    new CleverTap(getActivity()).logEventModule("Booked Tickets", helper.getEventData().getId(), helper.getEventData().getName(), last_transaction_vendor.getId(), (double) totalTicketsModel.getTotalSelectedTicketsSum(), totalTicketsModel.getTotalSelectedTicketsCount(), true);
                } else if (validateApiResponseModel.result.status == 3) {
                      new CleverTap(getActivity()).logEventModule("Payment of Tickets", helper.getEventData().getId(), helper.getEventData().getName(), last_transaction_vendor.getId(), (double) totalTicketsModel.getTotalSelectedTicketsSum(), totalTicketsModel.getTotalSelectedTicketsCount(), false);
                } else {
                    MyLogger.d(TAG, "payment failed");
                    helper.onPaymentFailed(transactionId, 3);
                    new CleverTap(getActivity()).logEventModule("Payment of Tickets", helper.getEventData().getId(), helper.getEventData().getName(), last_transaction_vendor.getId(), (double) totalTicketsModel.getTotalSelectedTicketsSum(), totalTicketsModel.getTotalSelectedTicketsCount(), false);
                }
            }
            @Override
            public void failure(RetrofitError error) {
                hideLoader();
            }
        });
    }

    /**
     * Builds the payment screen's extras from the booking result and the vendor response. For
     * example, a total of 500 is sent as the string "500.0" through Double. Each callback URL is
     * BASE_URL, then "/v1", then the path from the vendor response.
     */
    public void openPayServe(Integer vendorID,BookEventResponseModel bookEventResponseModel){

        Intent intent = new Intent(getActivity(), PayserveActivity.class);
        intent.putExtra("amount",String.valueOf(Double.valueOf  (totalTicketsModel.getTotalSelectedTicketsSum())));
        intent.putExtra("callback_url",ServiceGenerator.BASE_URL + "/v1" + paymentResponseModel.getCallback());
        intent.putExtra("server_callback_url",ServiceGenerator.BASE_URL + "/v1" +  paymentResponseModel.getWebhook());
        intent.putExtra("payserv url",paymentResponseModel.getPayserv());
        intent.putExtra("location_id",helper.getEventData().getLocation().getLocationId());
        intent.putExtra("reference",String.valueOf(bookEventResponseModel.getResult().getTransactionId()));
        intent.putExtra("request_id",String.valueOf(bookEventResponseModel.getResult().getId()));
        intent.putExtra("signature",bookEventResponseModel.getResult().getPayserv_hash());
        intent.putExtra("subchannel",3);
        intent.putExtra("vendor_id",vendorID);

        // Started from the activity with request code 333, so the result reaches the host
        // activity's onActivityResult.
        getActivity().startActivityForResult(intent, 333);

    }

    /**
     * Returns a payment mode, not an id: a new placeholder built with true for a free booking,
     * otherwise whatever the handler holds as selected.
     */
    public PaymentModesPresenter getVendorId(){
        if (isFree){
            return new PaymentModesPresenter(true);
        }
        // vendors may not have been loaded yet
        return  paymentHandler == null ? null : paymentHandler.getVendor();
    }

    /**
     * A login re-runs refresh so the user details and booking data are rebuilt.
     */
    @Override
    public void onUserLoggedIn(UserVerifiedModel userVerifiedModel) {
        refresh();
    }

    /**
     * Finishes the host activity when login is closed and the user is still not logged in; any
     * exception is printed.
     */
    @Override
    public void onClose() {

        try{
            if(getParentActivity()!= null && !getParentActivity().getSharedPreferenceUtil().isUserLoggedIn()){
                getParentActivity().finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps the vendor response for openPayServe and creates the handler that getVendorId asks for
     * the selection. The vendor list is bound only while an activity is present.
     */
    @Override
    public void onSuccess(PaymentResponseModel data) {
        this.paymentResponseModel = data;
        hideLoader();

        paymentModesPresenterList = data.getVendors();
        paymentHandler = new PaymentMethodHandler(this,paymentModesPresenterList);
        if (getActivity()!=null){
            rcvPaymentContainer.setAdapter(new BaseAppAdapter<PaymentModesPresenter, PaymentMethodHandler>(paymentModesPresenterList,paymentHandler));
        }
    }

    /**
     * Only hides the loader; paymentHandler stays as it was, so a paid booking with no vendors
     * loaded keeps getting null from getVendorId.
     */
    @Override
    public void onError(CustomException error) {
        hideLoader();
    }

    /**
     * Contract the host activity must fulfil: it supplies the event data and receives the booking
     * outcomes.
     */
    public interface EventsPayNowHelper{
        public EventsModelPresenter getEventData();
        public void onPaymentFailed(String transactionId, int status);
        public void onPaymentSuccess();
        public void onPaymentChanges(String txID, int i);

    }
}
