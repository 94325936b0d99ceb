/*
 * Presenter for a preview card of a past order that invites the user to give feedback. The
 * constructor turns the order detail into a Cart held in one ObservableField, which it shares with
 * the cart list and taxes child presenters. The layout reads getOrderId, getTotal, getTime and
 * getLoyaltyText, each with a fallback when order data is missing. onClick opens the feedback page
 * and closes the hosting fragment.
 */
package teldevik.com.tap.feedback.presenter;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.feedback.activity.FeedbackActivity;
import teldevik.com.tap.feedback.fragments.RateYourLastOrderFragment;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.mydatabidning.FeedbackCarPreview;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.presentor.CartListPresenter;
import teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;

public class FeedbackCartPresenter extends BasePresenterFragment {

  FeedbackCarPreview binding;
  RateYourLastOrderFragment parentFragment;
  ObservableField<Cart> cart = new ObservableField<>();
  LoyaltyUtils loyaltyUtils;
  OrderDetailResponseModel orderDetailResponseModel;
  public CartListPresenter cartListPresenter;
  public TaxesLayoutPresenter taxesLayoutPresenter;

  public FeedbackCartPresenter(
      BaseActivity activity, OrderDetailResponseModel orderDetailResponseModel) {
    super(activity);
    loyaltyUtils = LoyaltyUtils.getInstance(activity);
    this.orderDetailResponseModel = orderDetailResponseModel;
    // The cart is filled before the child presenters are built, and both receive this same field
    // instance.
    cart.set(Utils.getCartFromOrderDetail(orderDetailResponseModel));
    cartListPresenter = new CartListPresenter(activity, cart);
    cartListPresenter.setFeedback(true);
    taxesLayoutPresenter = new TaxesLayoutPresenter(activity, cart);
    // Runs as soon as the presenter is constructed, before any click, and is skipped when the
    // order is missing.
    if (orderDetailResponseModel != null && orderDetailResponseModel.getOrder() != null)
      Utils.saveFeedbackSubmitted(
          activity, orderDetailResponseModel.getOrder().getLtOrderId()
      );
  }

  public void setParentFragment(RateYourLastOrderFragment parentFragment) {
    this.parentFragment = parentFragment;
  }

  @Override public void onInit() throws CustomException {
    super.onInit();
  }

  /**
   * The nested ternaries return an empty string when either the detail model or its order is null.
   */
  public String getOrderId() {
    return orderDetailResponseModel != null
        ? orderDetailResponseModel.getOrder() != null
        ? orderDetailResponseModel.getOrder().getLtOrderId() : ""
        : "";
  }

  /**
   * Converts the payable amount to a string, formats it through Utils.getPriceText, then adds the
   * TOTAL - prefix.
   */
  public String getTotal() {
    return orderDetailResponseModel != null
        ? orderDetailResponseModel.getOrder() != null
        ? "TOTAL - "+Utils.getPriceText(getApplicationContext(),
            String.valueOf(orderDetailResponseModel.getOrder().getPayableAmount()))
        : ""
        : "";
  }

  public String getTime() {
    return orderDetailResponseModel != null
        ? orderDetailResponseModel.getOrder() != null
        ? Utils.getTime(
            getApplicationContext(), orderDetailResponseModel.getOrder().getClientCreationTime().longValue(),
            Utils.DEFAULT_TIME_FORMAT9
        ) : "" : "";
  }

  @Override public int getLayout() {
    return R.layout.feedback_cart_preview;
  }

  /**
   * The analytics call has its own try block, so a logging failure cannot stop the feedback page
   * from opening.
   */
  public void onClick(View view) {
    try {
      LogEvent.with(getApplicationContext()).name("LT Open Feedback From Pop Up").submit();
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (this.orderDetailResponseModel != null
        && this.orderDetailResponseModel.getOrder() != null
        && this.orderDetailResponseModel.getFeedbackModel() != null
        && this.orderDetailResponseModel.getFeedbackModel().getUrl() != null) {
      try {
        FeedbackActivity.startFeedBackActivity(
            getActivity(), this.orderDetailResponseModel.getFeedbackModel().getUrl(),
            this.orderDetailResponseModel.getOrder().getLtOrderId()
        );
        // The parent is dismissed only after the activity start returns without a CustomException.
        // If it throws, the popup stays open.
        if (this.parentFragment != null) this.parentFragment.dismiss();
      } catch (CustomException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * With 50 feedback points and a loyalty name of Stars, the result is Earn <b>50 Stars</b> by
   * giving feedback, including the bold tag. The plain fallback sentence is returned when loyalty
   * is off, when the feedback check fails, or when a CustomException is thrown.
   */
  @Bindable public String getLoyaltyText() {
    try {
      if (loyaltyUtils.isLoyaltyEnabled() && loyaltyUtils.checkCanShowFeedbackBasedLoyalty(true)) {
        int feedbackPoints = loyaltyUtils.getLoyaltyConfig().getFeedbackPoints();
        String loyaltyName = loyaltyUtils.getLoyaltyName();
        return "Earn <b>" + feedbackPoints + " " + loyaltyName + "</b> by giving feedback";
      }
    } catch (CustomException e) {
      e.printStackTrace();
    }
    return "We wish to know your experience to improve";
  }

  @Override public void bindData(ViewDataBinding binding) {
    this.binding = (FeedbackCarPreview) binding;
    binding.setVariable(BR.feedbackCartModel, this);
    try {
      onInit();
    } catch (CustomException e) {
      e.printStackTrace();
    }
  }
}
