/*
 * Runs the payment step of online ordering. It loads vendor payment modes into a list, records the
 * mode the user taps, and builds and submits a create-order request. It then either starts the
 * online payment screen or shows the thank-you screen. The cart comes from the hosting activity's
 * cart service fragment, and its payable amount is mirrored into a bindable string. Stored last
 * order details are read at checkout, updated after the order is created, and read back by the
 * payment success and failure handlers.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.EventListener;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.commons.PaymentCallBack;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.mydatabinding.OrderOnlinePaymentView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.ServiceGenerator;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.PayserveActivity;
import teldevik.com.tap.orderonline.activities.ThankYouActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.menumodels.PaymentValidation;
import teldevik.com.tap.orderonline.models.ordermodels.CreateOrderRequestModel;
import teldevik.com.tap.orderonline.models.ordermodels.OrderCustomer;
import teldevik.com.tap.orderonline.models.ordermodels.OrderPayment;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.PaymentListViewModel;

/**
 * Acts as the callback for the vendor list (onSuccess/onError with PaymentResponseModel), as the
 * click listener for list items, and as the attach listener of the cart service fragment.
 */
public class OrderOnlinePaymentPresenter extends BasePresentor
        implements ApiCallBack<PaymentResponseModel, CustomException>,
        ListViewModel.OnItemClickListener<PaymentViewModel>, OnListFragmentInteractionListener<PaymentModesPresenter>,
        RetryView.RetryInterfaceHandler, ServiceFragment.ServiceFragmentLifeCycleHelper {
    /**
     * Request code passed with the PayserveActivity launch so its result can be told apart from
     * other activity results.
     */
    public static final int PAYSERVE_REQUEST_CODE = 1;
    @Inject
    CartPreviewPresenter cartPreviewPresenter;
    /**
     * Copied into every create-order request as the order comment; it stays null if nothing
     * assigns it.
     */
    public String orderComments;
    /**
     * After a successful login, checkout resumes with the mode and change id that login() saved;
     * if no mode was saved, nothing happens.
     */
    public final LoginPresenter.LoginChangeListener listener = new LoginPresenter.LoginChangeListener() {
        @Override
        public void onUserLoggedIn(UserVerifiedModel userVerifiedModel) {
            if (lastPaymentModeSelected != null) {
                proceedCheckout(lastPaymentModeSelected, lastChangeId);
            }
        }

        @Override
        public void onClose() {

        }
    };
    /**
     * Starts as "0" and is replaced with the cart's payable amount once a cart is available.
     */
    public String totalPayable = "0";
    @Inject
    @Named("cart_preview_bottom_sheet")
    BottomSheetDialogFragment cartPreviewBottomSheet;
    @Inject
    LoginPresenter loginPresenter;
    @Inject
    @Named("login_bottom_sheet")
    BottomSheetDialogFragment loginFragment;
    BaseFragment parentFragment;
    public PaymentListViewModel listViewModel;
    ObservableField<Cart> cart;
    EventListener eventListener;
    /**
     * Set by onItemClick and login(), and read by proceedCheckout(View) and the login listener; it
     * stays null until a real payment item is tapped.
     */
    protected PaymentModesPresenter lastPaymentModeSelected;
    protected String lastChangeId;
    /**
     * Assigned when the vendor list loads; startPaymentOnline reads its callback, webhook and
     * payserv values, so the list must have loaded before an online payment begins.
     */
    PaymentResponseModel paymentResponseModel;
    private OrderOnlineManager orderOnlineManager;
    private OrderOnlinePaymentView binding;
    private ActivityContainer container;
    private ServiceFragment.ServiceFragmentHelper helper;

    /**
     * When the user is not logged in, the activity is finished and all setup is skipped, so the
     * list, cart, helper and container stay null.
     */
    public OrderOnlinePaymentPresenter(BaseActivity context, BaseFragment baseFragment) {
        super(context);
        parentFragment = baseFragment;
        if (!context.getSharedPreferenceUtil().isUserLoggedIn()) {
            context.finish();
        } else {
            listViewModel = new PaymentListViewModel(new ObservableArrayList<PaymentViewModel>(), this, context);
            orderOnlineManager = OrderOnlineManager.getInstance(context);
            // Injection has to come before the next line, because loginPresenter is an injected
            // field.
            context.getAppComponent().inject(this);
            loginPresenter.setLoginChangeListener(listener);
            container = new ActivityContainer(context);
            try {
                getActivity().showLoader();
            } catch (CustomException e) {
                e.printStackTrace();
            }
            // The hosting activity must implement ServiceFragment.ServiceFragmentHelper; otherwise
            // this cast throws ClassCastException.
            helper = (ServiceFragment.ServiceFragmentHelper) context;
            cart = helper.getCartServiceFragment().getCartData();
            // Takes the total from a cart that is already loaded; the callback below keeps it
            // current afterwards.
            if (cart.get() != null) {
                totalPayable = String.valueOf(cart.get().getPayableAmount());
            }

            // On each cart change the total is recomputed and the bound view is told through
            // BR.totalPayable; a null cart leaves the previous total in place.
            cart.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {

                    if (cart.get() != null) {
                        totalPayable = String.valueOf(cart.get().getPayableAmount());
                        notifyPropertyChanged(BR.totalPayable);
                    }
                }
            });
            eventListener = EventListener.getInstance(context);
            try {
                // Each "activity:resume" event reloads the cart and the vendor list.
                eventListener.on("activity:resume", new EventListener.EventCallback() {
                    @Override
                    public void onEvent(String eventName) {
                        refreshCart();
                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the cart, passing true, and stores the result with its loyalty data. It then asks
     * for payment vendors with this presenter as both callbacks, so the list arrives in
     * onSuccess(PaymentResponseModel). Exceptions in the success path are swallowed, and Retry
     * repeats the whole refresh.
     */
    public void refreshCart() {
        showLoader(true);
        helper.getCartServiceFragment().getCart(true, new ApiCallBack<CartWithLoyalty, CustomException>() {
            @Override
            public void onSuccess(CartWithLoyalty data) {
                showLoader(false);
                try {
                    if (helper != null) {
                        helper.getCartServiceFragment().setCartWithLoyalty(data);
                        helper.getCartServiceFragment().getPaymentVendorsPresenter(OrderOnlinePaymentPresenter.this, OrderOnlinePaymentPresenter.this);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(CustomException error) {
                showLoader(false);
            }
        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                refreshCart();
            }
        });

    }

    @Bindable
    public String getTotalPayable() {
        return totalPayable;
    }

    /**
     * Logs the click, then shows the cart preview sheet; any failure is only printed.
     */
    public void showSummary(View view) {
        try {
            LogEvent.with(getContext()).name("LT Click on View Summary").submit();
            cartPreviewPresenter.show(cartPreviewBottomSheet, container.getActivity());
        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * A mode with a change value and a sub payment option of 1 first asks for change through
     * bringChange. Any other mode, for example one with a sub option of 2 or null, checks out
     * straight away with no change id. With no mode selected, an alert is shown instead.
     */
    public void proceedCheckout(View view) {
        PaymentModesPresenter selectedMode = lastPaymentModeSelected;
        if (selectedMode != null) {
            if (selectedMode.getChange() != null && selectedMode.getSubPaymentOption() != null && selectedMode.getSubPaymentOption() == 1) {
                bringChange(selectedMode);
            } else {
                proceedCheckout(selectedMode, null);
            }
        } else {
            parentFragment.showAlert(Utils.getString(getContext(), R.string.title_choose_payment), Utils.getString(getContext(), R.string.message_choose_payment));
        }

    }

    /**
     * Sends a create-order request with a single payment entry built from the mode's id, plus the
     * change key (possibly null), the preorder flag and slots, the comment and the delivery
     * address id. The payment type is saved into the stored order details before the network call.
     */
    public void proceedCheckout(final PaymentModesPresenter selectedMode, final String changeId) {
        try {
            final OrderDetails orderDetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            CreateOrderRequestModel requestModel = new CreateOrderRequestModel();
            List<OrderPayment> paymentMode = new ArrayList<>();
            paymentMode.add(new OrderPayment(String.valueOf(selectedMode.getId())));
            requestModel.setChangeAmountKey(changeId);
            requestModel.setIsPreorder(orderDetails.isPreorder());
            requestModel.setPreOrderSlots(orderDetails.getPreOrderSlot());
            requestModel.setOrderComment(orderComments);
            requestModel.setOrderCustomer(new OrderCustomer(orderDetails.getBrandUserAddressId(), ""));
            requestModel.setOrderPayments(paymentMode);
            getActivity().showLoader();
            orderDetails.setPayment_mode(selectedMode.getPaymentType());
            getActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);
            orderOnlineManager.createOrder(requestModel, new PaymentCallBack<CreateOrderResponseModel, CustomException>() {
                // Saves the returned cart and response into the stored details first, so
                // onPaymentSuccess can read them after the online payment.
                @Override
                public void onSuccess(CreateOrderResponseModel data, String token) {
                    try {
                        getActivity().hideLoader();
                        orderDetails.setCart(data.getCart());
                        orderDetails.setCreateOrderResponseModel(data);
                        container.getActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);
                        // Compares by value through Integer.equals, so a null payment type takes
                        // the thank-you branch.
                        if (Integer.valueOf(Constants.VENDOR_ISONLINE).equals(selectedMode.getPaymentType())) {
                            startPaymentOnline(data, token, selectedMode);
                        } else {
                            showThankYou(data.getCart());
                        }

                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(CustomException error) {
                    try {
                        getActivity().hideLoader();
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                    // A 401 status gets no handling here. Developer code REDIRECT101 sends the
                    // user to the location screen, any other developer code is ignored, and an
                    // error without a developer code counts as a payment failure.
                    if (error.getStatus() != 401) {
                        if (error != null && error.getError() != null && error.getError().error != null && error.getError().error.getDeveloperCode() != null && error.getError().error.getDeveloperCode().equalsIgnoreCase("REDIRECT101")) {
                            goToLocation();
                        } else if (error != null && error.getError() != null && error.getError().error != null && error.getError().error.getDeveloperCode() != null) {
                            // other developer codes need no further handling here
                        } else {
                            onPaymentFailure();
                        }
                    }

                }
            }, new RetryView.RetryInterfaceHandler() {
                // Retry resubmits with the same mode and change id.
                @Override
                public void onRetryClicked() {
                    proceedCheckout(selectedMode, changeId);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens HomeActivity with "selected" set to 1, clearing activities above it, then finishes the
     * current activity.
     */
    public void goToLocation() {
        try {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("selected", 1);
            getActivity().startMyActivity(intent);
            getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the mode and change id so the login listener can resume checkout, resets the login
     * presenter, and shows the login sheet.
     */
    public void login(PaymentModesPresenter selectedMode, String changeId) {
        lastPaymentModeSelected = selectedMode;
        lastChangeId = changeId;
        loginPresenter.reset();
        try {
            loginFragment.show(getActivity().getSupportFragmentManager(), loginFragment.getTag());
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches PayserveActivity for a result with the order amount and the order id as both
     * reference and request id. The token from order creation is passed as the signature. Each URL
     * is built as BASE_URL plus "/v1" plus a path, so a callback of "/pay/cb" becomes
     * BASE_URL/v1/pay/cb.
     */
    public void startPaymentOnline(CreateOrderResponseModel responseModel, String token, PaymentModesPresenter vendor) {
        try {
            SharedPreferenceUtil util = getActivity().getSharedPreferenceUtil();
            OrderDetails details = util.getLastOrderDetails();
            Intent intent = new Intent(getActivity(), PayserveActivity.class);
            intent.putExtra("amount", String.valueOf(responseModel.getOrder().getAmount()));
            intent.putExtra("callback_url", ServiceGenerator.BASE_URL + "/v1" + paymentResponseModel.getCallback());
            intent.putExtra("server_callback_url", ServiceGenerator.BASE_URL + "/v1" + paymentResponseModel.getWebhook());
            intent.putExtra("payserv url", paymentResponseModel.getPayserv());
            intent.putExtra("location_id", details.getOutletId());
            intent.putExtra("reference", responseModel.getOrder().getLtOrderId());
            intent.putExtra("request_id", responseModel.getOrder().getLtOrderId());
            intent.putExtra("signature", token);
            intent.putExtra("subchannel", 1);
            intent.putExtra("vendor_id", vendor.getId());
            getActivity().startActivityForResult(intent, PAYSERVE_REQUEST_CODE);
            // The payment screen is already started at this point, so a logging failure is printed
            // and does not affect it.
            try {
                LogEvent.with(getContext().getApplicationContext()).name("LT Pay Online Started").data("vendorId", vendor.getId()).data("amount", responseModel.getOrder().getAmount()).data("orderId", responseModel.getOrder().getLtOrderId()).data("location", details.getOutletId()).submit();
            } catch (Exception error) {
                error.printStackTrace();
            }
        } catch (CustomException e) {
            MyLogger.error(e.getMessage());
        }

    }

    /**
     * Shows the thank-you screen with the cart stored when the order was created, then logs the
     * amount and the order id.
     */
    public void onPaymentSuccess() {
        try {
            final OrderDetails orderDetails = container.getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            showThankYou(orderDetails.getCart());
            try {
                LogEvent.with(getContext().getApplicationContext()).name("LT Pay Success").data("amount", orderDetails.getCart().getPayableAmount()).data("orderId", orderDetails.getCreateOrderResponseModel().getOrder().getLtOrderId()).submit();
            } catch (Exception error) {
                error.printStackTrace();
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens ThankYouActivity without a cart extra or task-clearing flags and does not finish the
     * current activity, unlike showThankYou.
     */
    public void onPaymentFailure() {
        try {
            final OrderDetails orderDetails = container.getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            container.getActivity().hideLoader();
            Intent i = new Intent(getActivity(), ThankYouActivity.class);
            container.getActivity().startMyActivity(i);
            try {
                LogEvent.with(getContext().getApplicationContext()).name("LT Failure").data("amount", orderDetails.getCart().getPayableAmount()).submit();
            } catch (Exception error1) {
                error1.printStackTrace();
            }

        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the cart as an extra and uses NEW_TASK with CLEAR_TASK, so the thank-you screen
     * replaces the whole back stack; the current activity is then finished.
     */
    public void showThankYou(Cart cart) {
        try {
            container.getActivity().hideLoader();
            Intent i = new Intent(getActivity(), ThankYouActivity.class);
            i.putExtra("cart", cart);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            container.getActivity().startMyActivity(i);
            container.getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a change-request sheet bound through BR.requestChangeModel. Choosing a change
     * continues checkout with its id, while skipping continues with a null id.
     */
    public void bringChange(final PaymentModesPresenter mode) {
        try {
            RequestChangePresenter presenter =
                    new RequestChangePresenter(getActivity(), mode.getChange(),
                            new RequestChangePresenter.OnNextListener() {
                                @Override
                                public void onNext(String id) {
                                    proceedCheckout(mode, id);
                                }

                                @Override
                                public void onSkip() {
                                    proceedCheckout(mode, null);
                                }
                            });
            BottomSheetDialogFragment showPicker = CustomBottomSheetDialogFragment
                    .getInstance(presenter.getLayout(), BR.requestChangeModel, presenter);
            showPicker.show(getActivity().getSupportFragmentManager(), showPicker.getTag());
        } catch (CustomException ex) {
            MyLogger.debug(ex.getMessage());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.order_online_payment_fragment;
    }

    /**
     * Binding is skipped when container is null (the not-logged-in path) or the activity is
     * finishing. Otherwise it binds this presenter to the view and registers for onAttach.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        try {
            if (container != null && !container.getActivity().isFinishing()) {
                this.binding = (OrderOnlinePaymentView) binding;
                this.binding.setOrderOnlinePaymentModel(this);
                helper.getCartServiceFragment().registerOnAttachListener(this);

            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListFragmentInteraction(PaymentModesPresenter item) {

    }

    /**
     * The list is filtered by the cart offer's payment validation, or ALL when there is no cart or
     * offer. Each call replaces the existing list, so a reload does not list the vendors twice.
     */
    @Override
    public void onSuccess(PaymentResponseModel data) {
        //here it is to check the globle vendor available paymentMode response.
        String paymentValidation = PaymentValidation.ALL.name();
        if (cart.get() != null && cart.get().getOffers() != null)
            paymentValidation = cart.get().getOffers().getPaymentValidation();
        try {
            listViewModel.clear();
            listViewModel.addListItems(PaymentListViewModel.getGroupingList(data.getVendors(), getActivity(), paymentValidation));
        } catch (CustomException e) {
            e.printStackTrace();
        }
        // Kept for startPaymentOnline, which builds its URLs from this response.
        paymentResponseModel = data;
        try {
            // Hides the loader that the constructor or refreshCart showed.
            getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only hides the loader; the list keeps whatever it held before.
     */
    @Override
    public void onError(CustomException error) {
        try {
            getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetryClicked() {

    }

    /**
     * Category headers and items without data are ignored, so the earlier selection stays.
     */
    @Override
    public void onItemClick(PaymentViewModel item) {
        if (item != null && !item.isCategory && item.data != null)
            lastPaymentModeSelected = item.data;
    }

    /**
     * Copies the stored cart, with its error message cleared, into the cart service fragment.
     */
    @Override
    public void onAttach() {
        try {
            OrderDetails orderDetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            Cart cart = orderDetails.getCart();
            cart.setErrorMessage(null);
            helper.getCartServiceFragment().setCartData(cart);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
