/*
 * Shows the user's loyalty point balance, its currency worth, an optional expiry notice and an
 * empty-state message in the profile fragment. It also routes taps on profile module items to the
 * loyalty terms page or the history screen. update reads the loyalty config from LoyaltyUtils and
 * pushes values through setters that notify data binding. onInit runs update with the config
 * LoyaltyUtils returns at that moment and stores the terms URL from saved configurations. It then
 * requests the config from LoyaltyManager and runs update again on success. bindData attaches this
 * presenter to the binding and its container.
 */
package teldevik.com.tap.loyalty.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.activity.LoyaltyHistoryActivity;
import teldevik.com.tap.loyalty.manager.LoyaltyManager;
import teldevik.com.tap.loyalty.models.LoyaltyConfig;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.mydatabinding.LoyaltyProfileView;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;

public class LoyaltyProfilePresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<ModuleViewItem> {

    LoyaltyProfileView loyaltyProfileView;
    /**
     * Zero is what turns on the empty-state message in getNoLoyaltyPointsString.
     */
    long loyaltyPoints;
    double worth;
    String currency;
    /**
     * Empty until onInit reads it from the stored configurations, so a tap before that passes an
     * empty URL.
     */
    String termsAndConditionUrl = "";
    /**
     * Stays empty unless update finds a positive expiry date and a positive balance.
     */
    public String expiryString = "";
    String loyaltyName = "";

    public LoyaltyProfilePresenter(BaseActivity activity) {
        super(activity);
        // The currency symbol comes from shared preferences once, when the presenter is built.
        String symbol = activity.getSharedPreferenceUtil().getCurrencySymbol();
        setCurrency(symbol);
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        update();
        Configurations configurations = getActivity().getSharedPreferenceUtil().getConfigurations();
        termsAndConditionUrl = configurations.getLoyaltyUrl();

        // The loader is hidden again in both callbacks.
        showLoader(true);
        LoyaltyManager.with(getActivity()).getLoyaltyConfig(new ApiOnUiCallback<>(new ApiCallBack<LoyaltyConfig, CustomException>() {
            @Override
            public void onSuccess(LoyaltyConfig data) {
                // The returned data is not read here. update fetches the config again through
                // LoyaltyUtils.
                showLoader(false);
                update();
            }

            @Override
            public void onError(CustomException error) {
                showLoader(false);
            }
        }));
    }

    @Bindable
    public String getNoLoyaltyPointsString() {
        // With 0 points this returns the sentence built from the current loyaltyName. With any
        // other balance it returns an empty string.
        return loyaltyPoints == 0 ? "It looks like you do not have any " + getLoyaltyName() + " at this moment" : "";
    }

    @Bindable
    public String getLoyaltyName() {
        return loyaltyName;
    }

    @Bindable
    public String getExpiryString() {
        return expiryString;
    }

    public void setExpiryString(String expiryString) {
        this.expiryString = expiryString;
        notifyPropertyChanged(BR.expiryString);
    }

    @Bindable
    public String getLoyaltyPoints() {
        // A long becomes plain digits, e.g. 1200 gives "1200".
        return String.valueOf(loyaltyPoints);
    }

    @Bindable
    public String getCurrency() {
        return currency;
    }

    @Bindable
    public String getWorth() {
        // Uses Java's double formatting, so 12.5 gives "12.5" and 10 gives "10.0".
        return String.valueOf(worth);
    }

    public void setWorth(double worth) {
        this.worth = worth;
        notifyPropertyChanged(BR.worth);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
        notifyPropertyChanged(BR.currency);
    }

    public void setLoyaltyPoints(long loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
        notifyPropertyChanged(BR.loyaltyPoints);
    }

    public void setLoyaltyName(String loyaltyName) {
        this.loyaltyName = loyaltyName;
        notifyPropertyChanged(BR.loyaltyName);
    }


    /**
     * Does nothing when the config or its user info is null. A CustomException from LoyaltyUtils
     * is printed and swallowed.
     */
    public void update() {
        try {
            LoyaltyUtils utils = LoyaltyUtils.getInstance(getActivity());
            LoyaltyConfig config = utils.getLoyaltyConfig();
            if (config != null && config.getUserInfo() != null) {

                // The balance is set first because the expiry check below reads the updated
                // loyaltyPoints field.
                setLoyaltyPoints(config.getUserInfo().getPoints());
                setLoyaltyName(config.getPointName());
                // The worth is whatever LoyaltyUtils.getLoyaltyAmount derives from the points and
                // the config's conversion rate.
                setWorth(LoyaltyUtils.getLoyaltyAmount(config.getUserInfo().getPoints(), config.getPointConversionRate()));
                // When either condition fails, expiryString keeps the value it already had.
                if (config.getUserInfo().getExpiryDate() > 0 && loyaltyPoints > 0) {
                    String expiry = ("Your " + config.getPointName() + " will expire on " + Utils.getTime(getApplicationContext(), config.getUserInfo().getExpiryDate(), Utils.DEFAULT_TIME_FORMAT8));
                    setExpiryString(expiry);
                }
                // noLoyaltyPointsString has no setter and depends on both points and name, so it
                // is notified here after both have changed.
                notifyPropertyChanged(BR.noLoyaltyPointsString);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_loyalty_profile;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        loyaltyProfileView = (LoyaltyProfileView) binding;
        loyaltyProfileView.setLoyaltyProfileModel(this);
        try {
            // Set before the first bindings run; onInit, which loads the config, follows once.
            loyaltyProfileView.loyaltyContainer.setContextModel(getActivity());
            loyaltyProfileView.loyaltyContainer.setItemClickListener(this);
            loyaltyProfileView.loyaltyContainer.setLoyaltyProfileModel(this);
            Utils.addBackButton(loyaltyProfileView.toolbar, getActivity());
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(ModuleViewItem item) {

        // Only module ids -13 and -11 act. Any other id is ignored.
        switch (item.getData().getModuleId()) {
            case -13:
                try {
                    // Opens the terms URL stored by onInit and logs the explore event. Any
                    // exception is printed and the tap does nothing more.
                    OpenLinkInBrowserActivity.openInBrowser(getActivity(), termsAndConditionUrl);
                    LogEvent.with(getApplicationContext()).name("LT LTY Explore in Profile").submit();
                } catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case -11:
                try {
                    // Starts the history screen and logs the history event, with exceptions
                    // printed and swallowed.
                    getActivity().startMyActivity(LoyaltyHistoryActivity.class);
                    LogEvent.with(getApplicationContext()).name("LT LTY History").submit();
                } catch (CustomException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
