/*
 * Reads and writes the loyalty configuration stored in the activity's shared preferences, and
 * builds the user-facing loyalty strings and the redeemed-points alert view. A stored
 * configuration counts as loyalty being enabled, and most methods check that first. getCartPoints
 * can replace the stored configuration with the one attached to a cart before it decides anything,
 * so call order affects what later calls see. Every preference access goes through getActivity,
 * which fails with CustomException when no container is set.
 */
package teldevik.com.tap.loyalty;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.loyalty.models.LoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyMenuCard;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;

public class LoyaltyUtils {

    ActivityContainer container;

    private LoyaltyUtils(ActivityContainer container) {
        this.container = container;
    }

    /**
     * Each call creates a new instance around the given activity; nothing is cached between calls.
     */
    public static LoyaltyUtils getInstance(BaseActivity context) {
        return new LoyaltyUtils(new ActivityContainer(context));
    }


    public BaseActivity getActivity() throws CustomException {
        if (container == null) throw new CustomException("Not initialized, use getInstance method to get instance");
        return container.getActivity();
    }

    /**
     * Returns null when the stored configurations hold no loyalty config, which is the disabled
     * state for every other method here.
     */
    public LoyaltyConfig getLoyaltyConfig() throws CustomException {
        Configurations configurations = getActivity().getSharedPreferenceUtil().getConfigurations();
        return configurations.getLoyaltyConfig();
    }

    /**
     * Read-modify-write of the whole Configurations object: only the loyalty part is replaced,
     * then the full object is saved back.
     */
    public void updateLoyaltyConfig(LoyaltyConfig config) throws CustomException {
        Configurations configurations = getActivity().getSharedPreferenceUtil().getConfigurations();
        configurations.setLoyaltyConfig(config);
        getActivity().getSharedPreferenceUtil().setConfigurations(configurations);
    }

    public boolean isLoyaltyEnabled() throws CustomException {
        return getLoyaltyConfig() != null;
    }

    /**
     * Process-wide state shared by all instances; each updateMenuCard call overwrites it.
     */
    public static LoyaltyMenuCard lastMenuCard = null;

    public static void updateMenuCard(LoyaltyMenuCard loyaltyMenuCard) {
        lastMenuCard = loyaltyMenuCard;
    }

    public String getLoyaltyName() throws CustomException {
        return isLoyaltyEnabled() ? getLoyaltyConfig().getPointName() : "";
    }

    /**
     * True only when the caller asks for it and loyalty is also enabled.
     */
    public boolean getUserTrans(boolean shouldGet)throws CustomException{
        return shouldGet && isLoyaltyEnabled();
    }

    /**
     * When the cart carries a loyalty config, it first overwrites the stored one, so the enabled
     * check below sees the cart's config.
     */
    public String getCartPoints(CartWithLoyalty cartWithLoyalty) throws CustomException {
        if(cartWithLoyalty!=null && cartWithLoyalty.getLoyaltyConfig() != null ){
            updateLoyaltyConfig(cartWithLoyalty.getLoyaltyConfig());
        }
        // Produces an HTML fragment with bold tags, for example "Complete this order to get <b>40
        // Stars.</b>" when the point name is Stars. It returns an empty string when loyalty is off
        // or there is no transaction data.
        return isLoyaltyEnabled() && cartWithLoyalty!= null
                && cartWithLoyalty.getUserTransactionData() != null
                && cartWithLoyalty.getUserTransactionData() != null ? "Complete this order to get <b>"
                + cartWithLoyalty.getUserTransactionData().getPointsToCredit()
                + " " + getLoyaltyName() + ".</b>" : "";
    }

    public String getLoyaltyRedeemPoints(CartWithLoyalty cartWithLoyalty) throws CustomException {
        if (isLoyaltyEnabled() && cartWithLoyalty != null
                && cartWithLoyalty.getUserTransactionData() != null && cartWithLoyalty.getUserTransactionData() != null) {
            // The discount shown is the redeemable points multiplied by the conversion rate and
            // rounded by getLoyaltyAmount, then formatted as a price.
            double value = cartWithLoyalty.getUserTransactionData().getPointConversionRate();
            int points = cartWithLoyalty.getUserTransactionData().getPointsToRedeem();
            return "Use " + points + " " + getLoyaltyName() + " to get " + Utils.getPriceText(getActivity(), String.valueOf(getLoyaltyAmount(points, value))) + " Off";
        } else {
            return "";
        }
    }


    /**
     * Builds a message only for orders whose loyalty flag is 1. The earned-points sentence appears
     * only when more than zero points were earned, and the feedback offer is appended with a
     * leading space, so the message can start with a space when nothing was earned.
     */
    public String getOrderPointsText(OrderDetailResponseModel responseModel)throws CustomException{
        String msg="";
        if(isLoyaltyEnabled() && responseModel!=null
                && responseModel.getOrder()!=null
                && responseModel.getOrder().getLoyaltyEnabled()==1){
            int pointsEarned = responseModel.getOrder().getEarnedLoyaltyPoints();
            if(pointsEarned>0)
                msg="You have earned "+pointsEarned+" "+getLoyaltyName()+" on this order.";
            // With a feedback model present, the offer also requires Utils.showFeedback to approve
            // it based on order type, preorder window, creation time and state. Without a model,
            // only the loyalty rules are checked.
            if (responseModel.getFeedbackModel() != null) {
                long creationTime = Utils.getCreationTime(responseModel.getOrder().getOrderStates(), responseModel.getOrder().getClientCreationTime(), responseModel.getOrder().getCurrentState());
                boolean show = Utils.showFeedback(getActivity(), responseModel.getFeedbackModel(), responseModel.getOrder().getOrderTypeId(), responseModel.getOrder().getIsPreorder(), responseModel.getOrder().getPreorderStartTime(), responseModel.getOrder().getPreorderEndTime(), creationTime, responseModel.getOrder().getDeliveryTime(), responseModel.getOrder().getCurrentState(), responseModel.isShowFeedBack());
                if(show && checkCanShowFeedbackBasedLoyalty(true) && getLoyaltyConfig().getFeedbackPoints() > 0)
                    msg += " Get " + getLoyaltyConfig().getFeedbackPoints() + " more points by giving feedback.";
            } else if (checkCanShowFeedbackBasedLoyalty(true) && getLoyaltyConfig().getFeedbackPoints() > 0) {
                msg += " Get " + getLoyaltyConfig().getFeedbackPoints() + " more points by giving feedback.";
            }

        }
        return msg;
    }



    /**
     * Expects a stored loyalty config. When points are granted only for the first feedback, the
     * pre-feedback check allows the offer at zero past feedbacks and the post-feedback check still
     * allows it at one. For example, a total of 1 fails the pre check but passes the post check.
     */
    public boolean checkCanShowFeedbackBasedLoyalty(boolean isPreFeedback)throws CustomException{
        return getLoyaltyConfig().getFeedbackPoints() > 0
                && getActivity().getSharedPreferenceUtil().getFeedbackEnabled()
                &&(isPreFeedback?(!getLoyaltyConfig().isOnlyForFirstFeedback()
                ||getLoyaltyConfig().getUserInfo().getTotalFeedbackByUser()<=0)
                :(!getLoyaltyConfig().isOnlyForFirstFeedback()
                ||getLoyaltyConfig().getUserInfo().getTotalFeedbackByUser()<=1)
        );
    }

    /**
     * Returns false whenever loyalty is disabled, whatever the config flag would say.
     */
    public boolean canApplyWithOffer()throws CustomException{
            return isLoyaltyEnabled() ? getLoyaltyConfig().getLoyaltyApplicableWithOffer():false;

    }

    /**
     * Rounds half up to a whole amount. For example, 150 points at a rate of 0.25 gives 37.5,
     * which becomes 38.0.
     */
    public static double getLoyaltyAmount(long loyaltyPoints, double conversionRate) {
        return BigDecimal.valueOf(loyaltyPoints * conversionRate).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Inflates the alert with no parent, so the caller must attach or show it. Without a config
     * and user info it throws instead of returning null.
     */
    public View onLoyaltyRedeem(CartWithLoyalty cartWithLoyalty)throws CustomException{
        if(cartWithLoyalty!=null && cartWithLoyalty.getLoyaltyConfig()!=null && cartWithLoyalty.getLoyaltyConfig().getUserInfo()!=null){
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.loyalty_redeemed_alert, null);
            TextView pointsRedeemedValue = view.findViewById(R.id.pointsRedeemedValue);
            TextView pointsAvailedValue = view.findViewById(R.id.pointsAvailedValue);
            TextView pointsBalanceValue = view.findViewById(R.id.pointsBalanceValue);
            pointsRedeemedValue.setText(String.valueOf(cartWithLoyalty.getCart().getLoyaltyDiscountPoint()));
            pointsAvailedValue.setText(Utils.getPriceText(getActivity(), String.valueOf(cartWithLoyalty.getCart().getLoyaltyDiscountAmount())));
            // The balance is the user's points minus the points used in this cart. For example,
            // 500 - 120 shows 380.
            pointsBalanceValue.setText(String.valueOf(cartWithLoyalty.getLoyaltyConfig().getUserInfo().getPoints() - cartWithLoyalty.getCart().getLoyaltyDiscountPoint()));
            return view;
        }
        throw new CustomException("required data cannot be null");

    }


}
