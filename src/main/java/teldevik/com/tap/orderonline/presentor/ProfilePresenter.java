/*
 * Backs the profile screen: it shows the stored user's data and a loyalty entry with points, and
 * it opens the screens for orders, addresses, password change and the loyalty profile. Loyalty
 * state is re-read at construction, when the login sheet closes with a user signed in, and on each
 * "activity:resume" event. refresh() either loads the stored user and dismisses a showing login
 * sheet, or opens the sheet. Logout asks for confirmation, then calls LoginManager and finishes
 * the screen on success.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import io.branch.referral.Branch;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.EventListener;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.loyalty.models.LogoutLoyaltyConfig;
import teldevik.com.tap.orderonline.activities.ChooseAddressActivity;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;
import teldevik.com.tap.ordertracking.activity.OrderTrackingActivity;
import teldevik.com.tap.profile.activity.ChangePasswordActivity;

public class ProfilePresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<ModuleViewItem>{
    /**
     * Bottom sheet handed to the login presenter in showLogin and dismissed in refresh once a user
     * is signed in.
     */
    @Inject
    @Named("login_bottom_sheet")
    BottomSheetDialogFragment loginFragment;
    @Inject
    public LoginPresenter loginPresenter;
    /**
     * Starts as an empty model so the bound layout has a non-null value before refresh() or a
     * login replaces it.
     */
    UserVerifiedModel userVerifiedModel = new UserVerifiedModel();
    public boolean isLoyaltyEnabled;
    /**
     * Built in refreshLoyalty with module id -14, which onItemClick routes to the loyalty profile
     * screen.
     */
    public ModuleViewItem loyaltyViewItem;
    public long loyaltyPoints = 0;
    public ProfilePresenter(BaseActivity activity) {
        super(activity);
        // Must run before the login listener is registered below, because loginPresenter stays
        // null until injected.
        activity.getAppComponent().inject(this);
        try {
            refreshLoyalty();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        loginPresenter.setLoginChangeListener(new LoginPresenter.LoginChangeListener() {
            @Override
            public void onUserLoggedIn(UserVerifiedModel userVerifiedModel) {
                setUserVerifiedModel(userVerifiedModel);
            }

            @Override
            public void onClose() {
                try {
                    // Closing the login sheet while still signed out leaves nothing to show, so
                    // the screen is finished. Otherwise the loyalty data is reloaded for the user
                    // who just signed in.
                    if (!getActivity().getSharedPreferenceUtil().isUserLoggedIn()) {
                        finish();
                        return;
                    }
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                try {
                    refreshLoyalty();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });

        EventListener eventListener = EventListener.getInstance(activity);
        try {
            // Re-reads loyalty on every resume of the activity, so the shown points follow the
            // latest stored loyalty config.
            eventListener.on("activity:resume", new EventListener.EventCallback() {
                @Override
                public void onEvent(String eventName) {
                    try {
                        refreshLoyalty();
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Bindable
    public ModuleViewItem getLoyaltyViewItem() {
        return loyaltyViewItem;
    }

    public void setLoyaltyViewItem(ModuleViewItem loyaltyViewItem) {
        this.loyaltyViewItem = loyaltyViewItem;
        notifyPropertyChanged(BR.loyaltyViewItem);
    }

    /**
     * When loyalty is enabled, points are copied from the config's user info and a loyalty list
     * item named after the program is built. If there is no user info, the previous points stay.
     * When loyalty is disabled, the old points and item are left as they were. All three values
     * are then passed through their setters so bound views get change notifications.
     */
    public void refreshLoyalty() throws CustomException {
        LoyaltyUtils loyaltyUtils = LoyaltyUtils.getInstance(getActivity());
        try {
            isLoyaltyEnabled = loyaltyUtils.isLoyaltyEnabled();
            if(isLoyaltyEnabled){
                if(loyaltyUtils.getLoyaltyConfig().getUserInfo()!=null) {
                    loyaltyPoints =loyaltyUtils.getLoyaltyConfig().getUserInfo().getPoints();
                }
                loyaltyViewItem  =ModuleViewItem.getInstance(-14,loyaltyUtils.getLoyaltyName(),getActivity());

            }else{
                isLoyaltyEnabled = false;
            }
            setLoyaltyEnabled(isLoyaltyEnabled);
            setLoyaltyPoints(loyaltyPoints);
            setLoyaltyViewItem(loyaltyViewItem);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    @Bindable
    public boolean isLoyaltyEnabled() {
        return isLoyaltyEnabled;
    }

    public void setLoyaltyEnabled(boolean loyaltyEnabled) {
        isLoyaltyEnabled = loyaltyEnabled;
        notifyPropertyChanged(BR.loyaltyEnabled);
    }

    /**
     * Returned as text so the layout can bind it directly, e.g. 250 points gives "250".
     */
    @Bindable
    public String getLoyaltyPoints() {
        return String.valueOf(loyaltyPoints);
    }

    public void setLoyaltyPoints(long loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
        notifyPropertyChanged(BR.loyaltyPoints);
    }



    @Override
    public boolean refresh() {
        // Acts only when the base refresh returns true. A signed-in user is loaded from stored
        // data and any showing login sheet is dismissed; a signed-out user gets the login sheet.
        // The base result is returned unchanged.
        boolean olRefresh = super.refresh();
        try {
            if (olRefresh) {
                if (getActivity().getSharedPreferenceUtil().isUserLoggedIn()) {
                    setUserVerifiedModel(getActivity().getSharedPreferenceUtil().getUserData());
                    if (loginFragment != null && loginPresenter != null && loginPresenter.isLoginPresenterShowing())
                        loginFragment.dismiss();
                } else {
                    showLogin();
                }
            }
        }catch (CustomException e){

        }
        return olRefresh;
    }

    public void showLogin(){
        loginPresenter.reset();
        try {
            loginPresenter.show(loginFragment,getActivity());
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void MyAddresses(){

        try {
            Intent i = new Intent(getActivity(),ChooseAddressActivity.class);
            // The isMyaddresses flag is set to true before launch. The same path is reached from
            // module id 2 in onItemClick.
            i.putExtra("isMyaddresses",true);
            getActivity().startMyActivity(i);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
    public void MyOrders(){

        try {
            getActivity().startMyActivity(OrderTrackingActivity.class);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    /**
     * The analytics event sits in its own try so a logging failure cannot block the confirmation
     * dialog. The logout itself runs only on the positive button; the negative button does
     * nothing.
     */
    public void logout(View view) {
            try {
                LogEvent.with(getApplicationContext()).name("LT Logout").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try{
                getActivity().showConfirm(
                        "Logout", Utils.getString(getApplicationContext(), R.string.message_logout),
                        new ConfirmAlertCallback() {
                            @Override
                            public void onPositiveButtonClicked() {
                                onLogout();
                            }

                            @Override
                            public void onNegativeButtonClicked() {

                            }
                        });
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }

    /**
     * The loader is shown before the request and hidden in both callbacks. The screen finishes
     * only on success, so after an error the user stays on the profile. The Branch session logout
     * starts right after the request is sent, without waiting for its result.
     */
    public void onLogout(){
        showLoader(true);
        try {
            LoginManager.getInstance(getActivity()).logout(new ApiCallBack<LogoutLoyaltyConfig, CustomException>() {
                @Override
                public void onSuccess(LogoutLoyaltyConfig data) {
                    showLoader(false);
                    finish();
                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);
                }
            });
            Branch.getInstance(getActivity().getApplicationContext()).logout();
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Bindable
    public UserVerifiedModel getUserVerifiedModel() {
        return userVerifiedModel;
    }

    /**
     * Called from refresh and from the login listener, so bound profile fields update as soon as a
     * login completes.
     */
    public void setUserVerifiedModel(UserVerifiedModel userVerifiedModel) {
        this.userVerifiedModel = userVerifiedModel;
        notifyPropertyChanged(BR.userVerifiedModel);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_profile;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // The layout receives three variables: the application context, this presenter as the list
        // click listener, and this presenter as the profile model.
        binding.setVariable(BR.contextModel,getApplicationContext());
        binding.setVariable(BR.itemClickListener,this);
        binding.setVariable(BR.profileModel,this);
    }

    public void  onChangePassword(View view){

        try {
            BaseActivity activity = getActivity();
            activity.startMyActivity(ChangePasswordActivity.class);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(ModuleViewItem t) {
        MyLogger.debug("clicked "+t.getData().getModuleName());

        // module ids: 1 order history, 2 saved addresses, -14 loyalty profile
        switch (t.getData().getModuleId()){
            case 1:
                MyOrders();
                break;
            case 2:
                    MyAddresses();
                break;
            // The loyalty event is logged only after the activity starts without throwing. Module
            // ids other than 1, 2 and -14 do nothing.
            case -14:
                try {
                    getActivity().startMyActivity(LoyaltyProfile.class);
                    LogEvent.with(getApplicationContext()).name("LT LTY Profile").submit();
                } catch (CustomException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

        }

    }
}
