/*
 * Loads the user's cards, keeps those of type 4 or lower in a list view model, and may open a
 * rating dialog for one past order. onInit fetches cards through OrderOnlineManager, filters them,
 * hands them to cardImageModel and passes them to sortData, which orders them and walks them to
 * find the first order that qualifies for feedback. showFeedbackPrompt fetches that order's
 * details, shows RateYourLastOrderFragment and records the card in the static lastCardModel.
 * filterLast uses that shared field, which CardImageViewModel also sets, to remove the matching
 * order's card from the list.
 */
package teldevik.com.tap.cards.presenter;

import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.cards.viewmodels.item.CardImageViewModel;
import teldevik.com.tap.cards.viewmodels.list.CardImageListView;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.feedback.fragments.RateYourLastOrderFragment;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;

public class CardPresenter extends BasePresenterFragment {


    /**
     * Static, so it is shared across presenter instances and with CardImageViewModel.showFeedback.
     * It holds the card whose feedback was last requested and is read by filterLast.
     */
    public static CardModel lastCardModel = null;
    public CardImageListView cardImageModel;
    /**
     * Stops onInit from starting a second card request while one is in flight; both callbacks
     * clear it.
     */
    public boolean loading = false;

    public CardPresenter(BaseActivity activity) {
        super(activity);
        this.cardImageModel = new CardImageListView(activity);
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        if (!loading) {
            loading = true;
            cardImageModel.clear();
            showLoader(true);
            OrderOnlineManager.getInstance(getActivity()).getCards(new ApiCallBack<List<CardModel>, CustomException>() {
                @Override
                public void onSuccess(List<CardModel> data) {
                    showLoader(false);
                    loading = false;
                    List<CardModel> tmp = new ArrayList<>();
                    // Only cards whose type is 4 or lower are kept; for example, types 1 and 3
                    // pass and type 5 is dropped.
                    for (CardModel m : data) {
                        if (m.getType() <= 4)
                            tmp.add(m);
                    }
                    cardImageModel.addList(tmp);
                    try {
                        // sortData also scans the cards for a feedback prompt; a CustomException
                        // from it is only logged.
                        sortData(tmp);
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(CustomException error) {
                    loading = false;
                    showLoader(false);
                }
            }, this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.cards_container;
    }

    @Override
    public void bindData(ViewDataBinding binding) {

    }

    /**
     * Orders cards in place, then opens a feedback prompt for at most one of them. The comparator
     * puts cards with an order detail before those without: a card with one against a card without
     * yields -1, the reverse yields 1, and two without yield 0. This means the scan that follows
     * meets order cards first.
     */
    public void sortData(List<CardModel> cardModels) throws CustomException {
        Collections.sort(cardModels, new Comparator<CardModel>() {
            @Override
            public int compare(CardModel s1, CardModel s2) {
                // Starting at -1 is what places s1 first when it has an order detail and s2 does
                // not, because that case sets nothing else.
                int res = -1;
                if (s1.getOrderDetail() != null) {
                    if (s2.getOrderDetail() != null) {
                        // With both cards carrying an order detail, a card with a feedback URL
                        // goes before one without; otherwise the older card goes first.
                        boolean u1 = s1.getFeedback() != null && s1.getFeedback().getUrl() != null;
                        boolean u2 = s2.getFeedback() != null && s2.getFeedback().getUrl() != null;
                        if (u1 != u2) {
                            if (!u1)
                                res = 1;
                        } else if (s1.getOrderDetail().getClientCreationTime() < s2.getOrderDetail().getClientCreationTime()) {
                            res = -1;
                        } else if (s2.getOrderDetail().getClientCreationTime() < s1.getOrderDetail().getClientCreationTime())
                            res = 1;
                        else
                            res = 0;
                    }
                } else if (s2.getOrderDetail() != null)
                    res = 1;
                else
                    res = 0;
                return res;
            }
        });
        if (!cardModels.isEmpty()) {
            // Walks the cards in sorted order, so a card with a feedback URL and the oldest
            // creation time is considered first.
            for (CardModel cm : cardModels) {
                if (cm.getOrderDetail() != null) {
                    // Cards with no feedback URL, or with feedback already submitted, need no
                    // prompt.
                    if (cm.getFeedback() == null || cm.getFeedback().getUrl() == null || cm.getFeedback().isSubmitted())
                        continue;
                    // Utils derives a creation time from the order's states, client time and
                    // current state. That time is passed with the other order fields to
                    // Utils.showFeedback, which decides whether the card is eligible.
                    long creationTime = Utils.getCreationTime(cm.getOrderDetail().getOrderStates(), cm.getOrderDetail().getClientCreationTime(), cm.getOrderDetail().getCurrentState());
                    if (Utils.showFeedback(getApplicationContext(), cm.getFeedback(), cm.getOrderDetail().getOrderTypeId(), cm.getOrderDetail().getIsPreorder(), cm.getOrderDetail().getPreorderStartTime(), cm.getOrderDetail().getPreorderEndTime(), creationTime, cm.getOrderDetail().getDeliveryTime(), cm.getOrderDetail().getCurrentState(), cm.getOrderDetail().isShowFeedBack())) {
                        // Stops after the first prompt that actually starts a request. A false
                        // return, meaning feedback is already marked as submitted on the device,
                        // moves on to the next card.
                        if (showFeedbackPrompt(cm))
                            break;
                    }
                }
            }
        }
    }


    /**
     * Returns true when it starts fetching the order for the rating dialog. Returns false when the
     * order id is already marked as submitted on the device, which lets sortData try another card.
     * Requires cm to have an order detail.
     */
    public boolean showFeedbackPrompt(final CardModel cm) throws CustomException {
        if (!Utils.hasFeedbackSubmitted(getApplicationContext(), cm.getOrderDetail().getLtOrderId())) {
            showLoader(true);
            // Recorded before the request, so filterLast can remove this card even if the dialog
            // never appears.
            lastCardModel = cm;
            OrderOnlineManager.getInstance(getActivity()).getOrder(cm.getOrderDetail().getLtOrderId(), new ApiCallBack<OrderDetailResponseModel, CustomException>() {
                @Override
                public void onSuccess(OrderDetailResponseModel data) {
                    showLoader(false);
                    try {
                        // Skips the dialog when the activity is finishing. An
                        // IllegalStateException from show is also caught and logged.
                        if (!getActivity().isFinishing()) {
                            RateYourLastOrderFragment rateYourLastOrderFragment = new RateYourLastOrderFragment();
                            rateYourLastOrderFragment.setOrderDetail(data);
                            try {
                                rateYourLastOrderFragment.show(getActivity().getSupportFragmentManager(), "feedback");
                            } catch (CustomException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (CustomException er) {
                        er.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    try {
                        // Retry repeats the whole check with the same card, including the local
                        // submitted check, and may start a new request.
                        showFeedbackPrompt(cm);
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the list without any card whose order id matches lastCardModel's, ignoring case;
     * cards without an order detail are always kept. Relies on lastCardModel having an order
     * detail, which both assignments in the shown code ensure.
     */
    public void filterLast() {
        if (lastCardModel != null && cardImageModel != null) {
            List<CardModel> models = new ArrayList<>();
            for (CardImageViewModel md :
                    cardImageModel.items) {
                if (!(md.data.getOrderDetail() != null && md.data.getOrderDetail().getLtOrderId().equalsIgnoreCase(lastCardModel.getOrderDetail().getLtOrderId())))
                    models.add(md.data);
            }
            // Clears and then re-adds, so the list model holds exactly the filtered cards.
            cardImageModel.clear();
            cardImageModel.addList(models);
        }
    }
}
