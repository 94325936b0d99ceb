/*
 * Drives a dismissible loyalty card on the menu screen from LoyaltyUtils.lastMenuCard: title,
 * subtitle, up to two button labels and whether it can be closed. The card is read in the
 * constructor and again whenever EventListener fires "activity:resume". Each time, show, title and
 * substring are notified so bound views refresh. onHide hides the card for this presenter's
 * lifetime. onActionClicked picks a button's cta from the clicked view's tag, opening the loyalty
 * URL for "EXPLORE" and the loyalty profile screen for anything else. The constructor casts the
 * activity to MenuTabsContainerFragment.MenuHelper, so the activity must implement that interface.
 */
package teldevik.com.tap.loyalty.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.commons.EventListener;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.loyalty.models.LoyaltyMenuCard;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.mydatabinding.MenuNotificationView;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;

public class MenuNotificationPresenter extends BasePresenterFragment implements  BindingHelper {
    MenuNotificationView notificationItemView;
    /**
     * Only onHide changes this, and only to false, so after a close the card stays hidden even
     * when a resume reloads it.
     */
    public boolean showNotification = true;
    MenuTabsContainerFragment.MenuHelper menuHelper;
    LoyaltyMenuCard loyaltyMenuCard;
    EventListener eventListener;

    public MenuNotificationPresenter(BaseActivity activity) {
        super(activity);
        // Throws ClassCastException if the activity does not implement MenuHelper.
        menuHelper = (MenuTabsContainerFragment.MenuHelper) activity;
        loyaltyMenuCard = LoyaltyUtils.lastMenuCard;
        // These notifications run before any binding exists. bindData repeats them once the
        // binding is attached.
        notifyPropertyChanged(BR.show);
        notifyPropertyChanged(BR.title);
        notifyPropertyChanged(BR.substring);
        eventListener = EventListener.getInstance(activity);
        try {
            // On each resume the newest lastMenuCard replaces the stored one. The action labels
            // have no @Bindable, so they are not refreshed by this.
            eventListener.on("activity:resume", new EventListener.EventCallback() {
                @Override
                public void onEvent(String eventName) {
                    loyaltyMenuCard = LoyaltyUtils.lastMenuCard;
                    notifyPropertyChanged(BR.show);
                    notifyPropertyChanged(BR.title);
                    notifyPropertyChanged(BR.substring);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Bindable
    public boolean isShow() {
        // Example: a card with a null title, subtitle "x" and showNotification true is shown.
        // Dropping the subtitle as well, or calling onHide, hides it.
        return (loyaltyMenuCard != null && (loyaltyMenuCard.getTitle() != null || loyaltyMenuCard.getSubtitle() != null) && showNotification);
    }

    @Bindable
    public String getTitle() {

        // A missing card or title yields an empty string. Otherwise the text goes through
        // Utils.formatCustomString.
        return loyaltyMenuCard == null ? "" :
                (loyaltyMenuCard.getTitle() == null ? "" : Utils.formatCustomString(loyaltyMenuCard.getTitle()));

    }

    @Bindable
    public String getSubstring() {

        return loyaltyMenuCard == null ? "" :
                (loyaltyMenuCard.getSubtitle() == null ? "" : Utils.formatCustomString(loyaltyMenuCard.getSubtitle()));
    }

    public String getAction1Text() {

        // The first button's label, or an empty string when there is no card or no buttons.
        return loyaltyMenuCard == null ? "" :
                (loyaltyMenuCard.getButtons() == null || loyaltyMenuCard.getButtons().isEmpty() ? "" : loyaltyMenuCard.getButtons().get(0).getLabel());
    }

    public String getAction2Text() {
        // Needs at least two buttons, so a one-button card gives an empty second label.
        return loyaltyMenuCard == null ? "" :
                (loyaltyMenuCard.getButtons() == null || loyaltyMenuCard.getButtons().size() < 2 ? "" : loyaltyMenuCard.getButtons().get(1).getLabel());
    }


    @Bindable
    public boolean isCancellable() {
        // A missing card counts as closable.
        return loyaltyMenuCard == null || loyaltyMenuCard.isCardClosable();
    }

    public void onHide(View view) {
        // Only the visibility flag changes. The card data is kept, so the action methods still
        // work.
        showNotification = false;
        notifyPropertyChanged(BR.show);
        try {
            LogEvent.with(getApplicationContext()).name("LT LTY Close in Menu").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onActionClicked(View view) {
        if (loyaltyMenuCard != null) {
            // A tag of "action1" in any case picks the first button, and every other tag picks the
            // second. If the chosen button is absent, cta stays empty and the default branch opens
            // the profile. Example: tag "action1" with an empty button list fails both branches
            // and leaves cta as "".
            String tag = (String) view.getTag();
            String cta = "";
            if (tag.equalsIgnoreCase("action1") && loyaltyMenuCard.getButtons() != null && loyaltyMenuCard.getButtons().size() > 0) {
                cta = loyaltyMenuCard.getButtons().get(0).getCta();
            } else if (loyaltyMenuCard.getButtons() != null && loyaltyMenuCard.getButtons().size() > 1) {
                cta = loyaltyMenuCard.getButtons().get(1).getCta();
            }
            // String switch matching is case-sensitive, so only the exact value "EXPLORE" opens
            // the URL.
            switch (cta) {
                case "EXPLORE":
                    try {
                        LogEvent.with(getApplicationContext()).name("LT LTY Explore in Menu").submit();
                        // The URL is read from stored configurations at click time, not cached in
                        // the presenter.
                        Configurations configurations = getActivity().getSharedPreferenceUtil().getConfigurations();
                        String url = configurations.getLoyaltyUrl();
                        OpenLinkInBrowserActivity.openInBrowser(getActivity(), url);
                    } catch (CustomException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    try {
                        LogEvent.with(getApplicationContext()).name("LT LTY View in Menu").submit();
                        // Logs the view event, then starts the profile screen. Any exception is
                        // printed and swallowed.
                        getActivity().startMyActivity(LoyaltyProfile.class);
                    } catch (CustomException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }

    @Override
    public int getLayout() {
        return R.layout.loyaly_notificatoin_menu;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        notificationItemView = (MenuNotificationView) binding;
        notificationItemView.setLoyaltyNotificationModel(this);
        notifyPropertyChanged(BR.show);
        notifyPropertyChanged(BR.title);
        notifyPropertyChanged(BR.substring);
    }

    @Override
    public int getId() {
        return R.id.menu_notification;
    }

}
