/*
 * Binds one CardModel to a card view. Its getters turn the card and its order detail into display
 * text, a background and an icon, and fall back to empty strings or defaults when parts of the
 * model are missing. Click handlers route the card's action to order tracking, the ordering tab,
 * map directions, order details, a feedback page or a call confirmation. showFeedback shares state
 * with CardPresenter by storing the clicked card in CardPresenter.lastCardModel, which the
 * presenter's filterLast uses to drop that card.
 */
package teldevik.com.tap.cards.viewmodels.item;

import android.content.Context;
import android.content.Intent;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.models.Background;
import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.cards.presenter.CardPresenter;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.feedback.activity.FeedbackActivity;
import teldevik.com.tap.feedback.manager.FeedbackManager;
import teldevik.com.tap.feedback.models.FeedbackModel;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.OrderStates;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;
import teldevik.com.tap.ordertracking.activity.OrderTrackingActivity;

public class CardImageViewModel extends BaseViewModel<CardModel> {

    /**
     * Resolved once per item in the constructor and used for the header, subtitle, action text and
     * icon lookups.
     */
    OrderStates orderStates;
    /**
     * Supplies the hosting activity for the confirm dialog and the loader.
     */
    ActivityContainer container;
    String userName;
    String appName;


    /**
     * The subtitle is reformatted on the model itself, so the CardModel passed in is changed as
     * well as this wrapper.
     */
    public CardImageViewModel(CardModel data, Context context, ActivityContainer container) {
        super(data, context);
        orderStates = OrderStates.getInstance(context);
        userName = Utils.getUserName(context);
        appName = Utils.getAppName(context);
        this.container = container;
        data.setSubtitle(Utils.formatCustomString(data.getSubtitle()));
        init();
    }

    /**
     * Only the first background entry is used; returns null when the list is null or empty.
     */
    public Background getCardsBackground() {
        if (data.getBackGround() != null && !data.getBackGround().isEmpty()) {
            return data.getBackGround().get(0);
        } else
            return null;
    }

    public String getCardsBackgroundImage() {
        if (data.getBackGround() != null && !data.getBackGround().isEmpty()) {
            Background background = data.getBackGround().get(0);
            // Returns the first value only when the first background is keyed "image" and has
            // values; any other key gives an empty string.
            if (background.getKey().contentEquals("image") && background.getValue() != null && !background.getValue().isEmpty()) {
                return background.getValue().get(0);
            } else
                return "";
        } else
            return "";
    }

    public void viewDetails(View view) {
        try {
            // Logging failures are caught so the detail screen still opens.
            LogEvent.with(getContext().getApplicationContext()).name("LT Card clicked").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opening details needs an order id, so cards without an order detail ignore the tap.
        // getContext() must be a BaseActivity for the cast.
        if (data != null && data.getOrderDetail() != null)
            OrderDetailActivity.startOrderDetailActivity((BaseActivity) getContext(), data.getOrderDetail().getLtOrderId());
    }

    public void init() {
        // Raises a change so views bound to it refresh after construction.
        notifyPropertyChanged(BR.header);
    }

    @Bindable
    public SpannableString getHeaderSpannedText() {
        return Utils.getHeaderText(getContext(), data, orderStates);
    }

    public String getOrderDate() {
        return data.getOrderDetail() != null ? Utils.getTime(getContext(), data.getOrderDetail().getClientCreationTime(), Utils.DEFAULT_TIME_FORMAT10) : "";
    }

    public String getAmount() {
        // For example, a payable amount of 250 becomes "Total : " followed by Utils' price text
        // for "250"; a card without an order detail gives an empty string.
        return data.getOrderDetail() != null ? "Total : " + Utils.getPriceText(getContext(), String.valueOf(data.getOrderDetail().getPayableAmount())) : "";
    }

    public SpannableString getSubHeaderSpannedText() {
        return Utils.getOrderCardSubtitle(getContext(), data, orderStates);
    }

    @Bindable
    public String getHeader() {
        // Also returns an empty string when there is no context, because formatting needs one.
        return data.getHeader() != null && getContext() != null ? Utils.formatCardText(getContext(), data.getHeader()) : "";
    }

    public String getSubtitle() {
        return data.getSubtitle() != null ? data.getSubtitle() : "";
    }

    public String getTitle() {
        // Unlike the other text getters, this returns null rather than an empty string when there
        // is no title.
        return data.getTitle() != null ? Utils.formatCardText(getContext(), data.getTitle()) : null;
    }

    public String getActionText() {
        // Types 1 and 3 show the card's own action text; every other type derives it from the
        // order and its state.
        if (data.getType() == 1 || data.getType() == 3)
            return data.getActionText() != null ? data.getActionText() : "";
        else
            return Utils.getOrderActionText(getContext(), data, orderStates);
    }

    @Bindable
    public Drawable getCardDrawable() {
        try {
            if (data != null && data.getOrderDetail() != null) {
                String state = data.getOrderDetail().getCurrentState();
                int type = data.getOrderDetail().getOrderTypeId();
                // The icon depends on the current state, the order type and whether OrderStates
                // marks that state as negative. It is tinted with the selected icon colour.
                return Utils.getDrawable(R.color.buttonIconColorSelected, Constants.getCardsIcon(state, type, orderStates.get(data.getOrderDetail().getOrderTypeId(), state, true).isNegativeState()), getContext());
            } else {
                return Utils.getDrawable(R.color.buttonIconColorSelected, R.drawable.pending, getContext());
            }
        } catch (Exception e) {
            return null;
        }
    }

    public void onClick(View view) {
        Context context = getContext();
        // Lowercased so the contains checks below match the lowercased resource strings regardless
        // of case.
        String actionText = getActionText().toLowerCase();

        try {
            LogEvent.with(getContext().getApplicationContext())
                    .name("LT Card cta clicked")
                    .data("cta", actionText)
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Branches are tried in order and only the first match runs. A type 3 card with no
        // logged-in user falls through to the text checks.
        if (data.getType() == 3 && SharedPreferenceUtil.getInstance(getContext()).isUserLoggedIn()) {
            Intent intent = new Intent(getContext(), OrderTrackingActivity.class);
            BaseActivity.startMyActivity(intent, getContext());
        } else if (data.getType() == 1) {
            startOrder(context);
        } else if (data.getCta() != null && data.getCta().getAction() != null && data.getCta().getAction().equalsIgnoreCase(Utils.getString(context, R.string.action_order))) {
            startOrder(context);
        } else if (actionText.contains(Utils.getString(context, R.string.action_order).toLowerCase())) {
            startOrder(context);
        } else if (actionText.contains(Utils.getString(context, R.string.action_directions).toLowerCase()) && data.getOutletDetails() != null) {
            Utils.navigate(data.getOutletDetails().getLatitude(), data.getOutletDetails().getLongitude(), data.getOutletDetails().getOutletName(), context);
        } else if (actionText.contains(Utils.getString(context, R.string.action_view_details).toLowerCase()) && data.getOrderDetail() != null && context instanceof BaseActivity) {
            if (data != null && data.getOrderDetail() != null)
                OrderDetailActivity.startOrderDetailActivity((BaseActivity) getContext(), data.getOrderDetail().getLtOrderId());
        } else if (actionText.contains(Utils.getString(context, R.string.action_feedback).toLowerCase()) && data.getOrderDetail() != null && data.getFeedback() != null && data.getFeedback().getUrl() != null) {
            try {
                showFeedback();
            } catch (CustomException e) {
                e.printStackTrace();
            }
        } else if (actionText.contentEquals(Utils.getString(context, R.string.action_call_us).toLowerCase())) {
            promptCall();
        }
    }

    /**
     * Only the positive button dials; the negative button does nothing here.
     */
    public void promptCall() {
        try {
            container.getActivity().showConfirm(Utils.getString(getContext(), R.string.title_call_restaurant), Utils.getString(getContext(), R.string.message_call_restaurant), new ConfirmAlertCallback() {
                @Override
                public void onPositiveButtonClicked() {
                    call();
                }

                @Override
                public void onNegativeButtonClicked() {

                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void call() {
        // Dials the first contact entry only; with no outlet or no contacts, nothing happens.
        if (data.getOutletDetails() != null && data.getOutletDetails().getContactDetails() != null && !data.getOutletDetails().getContactDetails().isEmpty()) {
            Utils.Call(getContext(), data.getOutletDetails().getContactDetails().get(0));
        }
    }

    /**
     * Requires outlet details and an order detail on the card. The loader shown here is hidden in
     * both callbacks.
     */
    public void showFeedback() throws CustomException {
        BaseActivity activity = container.getActivity();
        activity.showLoader();
        FeedbackManager.getInstance(activity).getFeedbackWithURLStatus(data.getOutletDetails().getOutletId(), data.getOrderDetail().getIsPreorder(), data.getOrderDetail().getOrderTypeId(), data.getOrderDetail().getLtOrderId(), new ApiCallBack<FeedbackModel, CustomException>() {
            @Override
            public void onSuccess(FeedbackModel feedbackModel) {
                try {
                    container.getActivity().hideLoader();
                } catch (CustomException e) {
                    e.printStackTrace();
                    // If hiding the loader fails, the feedback page is not opened.
                    return;
                }
                // Opens the feedback page only for unsubmitted feedback that has a URL. It also
                // records the card so CardPresenter.filterLast can remove it later.
                if (!feedbackModel.isSubmitted() && feedbackModel.getUrl() != null) {
                    FeedbackActivity.startFeedBackActivity(getContext(), feedbackModel.getUrl(), data.getOrderDetail().getLtOrderId());
                    CardPresenter.lastCardModel = data;
                }
            }

            @Override
            public void onError(CustomException error) {
                try {
                    container.getActivity().hideLoader();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void startOrder(Context context) {
        // Only bottom-navigation activities can switch to ordering; other contexts ignore the
        // call.
        if (context != null && context instanceof BaseBottomNavigationViewActivity) {
            BaseBottomNavigationViewActivity activity = (BaseBottomNavigationViewActivity) context;
            try {
                // Selects the menu item with id 1. If that item is missing or anything else fails,
                // the exception is swallowed and the tab stays unchanged.
                activity.getBottomNavigationView().setSelectedItemId(activity.getBottomNavigationView().getMenu().findItem(1).getItemId());
            } catch (Exception ignored) {

            }
        }
    }
}
