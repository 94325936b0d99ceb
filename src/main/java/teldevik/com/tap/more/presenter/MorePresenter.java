/*
 * Fills the More tab and handles its taps. The constructor reads the saved app configuration once;
 * onInit then rebuilds the list from getModules, and bindData wires the layout to this presenter,
 * hides social icons without a link and shows the version. Item taps reach onItemClick, which
 * routes fixed entries to call, share, rate, refer or the profile screen, and any other module to
 * its fragment in the bottom-bar activity. Social icon taps go through getSocialLink to
 * OpenLinkInBrowserActivity. Each action catches its own CustomException and logs the stack trace
 * instead of rethrowing.
 */
package teldevik.com.tap.more.presenter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.view.View;

import com.ixvora.ixvora.IxvoRaApi;
import com.ixvora.ixvora.userDetailsCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.home.models.appconfiguration.ContactDetails;
import teldevik.com.tap.home.models.appconfiguration.Module;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.more.viewmodels.list.MoreListViewModel;
import teldevik.com.tap.mydatabinding.MoreView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;
import teldevik.com.tap.profile.activity.ProfileActivity;

/**
 * The More tab: the configured modules that did not fit in the bottom bar, then profile, referral,
 * call, share, rate and terms entries as the configuration allows, the brand's social links and
 * the app version.
 */
public class MorePresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<ModuleViewItem> {
    /**
     * Set in bindData; onSocialIconsClick compares the tapped view against its icon fields, so
     * taps must come after binding.
     */
    MoreView binding;
    public MoreListViewModel listViewModel;
    /**
     * Read once in the constructor and may be null. Every use below checks it first, except call
     * and refer, which onItemClick reaches only through entries listed when it was non-null.
     */
    Configurations configurations;

    public MorePresenter(BaseActivity activity, BaseFragment fragment) {
        super(activity, fragment);
        listViewModel = new MoreListViewModel(this, activity);
        configurations = sharedPreferenceUtil.getConfigurations();
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        // Clearing first keeps a repeated onInit from appending a second copy of the entries.
        listViewModel.clear();
        listViewModel.addList(getModules());
    }

    /**
     * The bottom bar shows the first three configured modules after sorting, so the rest are
     * listed here, followed by the fixed entries.
     */
    public List<Module> getModules() {
        List<Module> modules = new ArrayList<>();
        boolean hasTncModule = false;
        if (configurations != null) {
            List<Module> configured = configurations.getModules();
            Utils.sortModules(configured);
            // The whole configured list is scanned, bottom-bar modules included, so a T&C module
            // configured anywhere stops the fixed T&C entry from being added a second time.
            for (Module module : configured) {
                if (module.getModuleId() == Constants.Modules.TNC)
                    hasTncModule = true;
            }
            // Example: with six configured modules, this list starts with the three at indices 3
            // to 5 after sorting; with three or fewer, only the fixed entries follow.
            if (configured.size() > 3)
                modules.addAll(configured.subList(3, configured.size()));
        }
        // Profile, share and rate are always listed; referral, call and T&C depend on the
        // configuration.
        modules.add(new Module(Constants.Modules.PROFILE, BaseBottomNavigationViewActivity.getNavigationText(Constants.Modules.PROFILE, getApplicationContext())));
        if (configurations != null && configurations.getDashboardKeys() != null && configurations.getDashboardKeys().isReferralEnabled())
            modules.add(new Module(Constants.Modules.REFERRAL, BaseBottomNavigationViewActivity.getNavigationText(Constants.Modules.REFERRAL, getApplicationContext())));
        // Call is listed only with a non-empty number list, which is what lets call read the first
        // number without a size check.
        if (configurations != null && configurations.isShowCall() && configurations.getCallCenterNumbers() != null && !configurations.getCallCenterNumbers().isEmpty())
            modules.add(new Module(Constants.Modules.CALLUS, Utils.getString(getApplicationContext(), R.string.action_call_us)));
        modules.add(new Module(Constants.Modules.SHARE, BaseBottomNavigationViewActivity.getNavigationText(Constants.Modules.SHARE, getApplicationContext())));
        modules.add(new Module(Constants.Modules.RATE_US, BaseBottomNavigationViewActivity.getNavigationText(Constants.Modules.RATE_US, getApplicationContext())));
        if (configurations != null && configurations.isTncEnabled() && !hasTncModule)
            modules.add(new Module(Constants.Modules.TNC, BaseBottomNavigationViewActivity.getNavigationText(Constants.Modules.TNC, getApplicationContext())));
        return modules;
    }

    /**
     * The configured link for a social network, matched on the contact type ignoring case; null
     * when there is none.
     */
    public String getSocialLink(String type) {
        // type must not be null, since equalsIgnoreCase is called on it. An entry with a null or
        // empty value is skipped, so a later entry of the same type can still supply the link; the
        // first usable match wins.
        if (configurations != null && configurations.getContactDetails() != null) {
            for (ContactDetails contactDetails : configurations.getContactDetails()) {
                if (type.equalsIgnoreCase(contactDetails.getContactDetailType()) && !Utils.checkNullOrEmpty(contactDetails.getContactDetailValue()))
                    return contactDetails.getContactDetailValue();
            }
        }
        return null;
    }

    /**
     * Any view other than the facebook, twitter or instagram icon is treated as googleplus. The
     * analytics event is sent first, and a failure there is only logged, so the page still opens.
     */
    public void onSocialIconsClick(View view) {
        String type;
        String event;
        if (view == binding.facebook) {
            type = "facebook";
            event = "LT Click Facebook";
        } else if (view == binding.twitter) {
            type = "twitter";
            event = "LT Click Twitter";
        } else if (view == binding.instagram) {
            type = "instagram";
            event = "LT Click Instagram";
        } else {
            type = "googleplus";
            event = "LT Click Google Plus";
        }
        try {
            LogEvent.with(getApplicationContext()).name(event).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Icons are shown only when getSocialLink finds a link, so a tap on a shown icon
            // passes a non-null address. A null address would make the opened screen finish at
            // once.
            OpenLinkInBrowserActivity.openInBrowser(getActivity(), getSocialLink(type));
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(ModuleViewItem item) {
        int moduleId = item.getData().getModuleId();
        try {
            // Profile, call, share, rate and referral have fixed handlers; every other id goes to
            // default.
            switch (moduleId) {
                case Constants.Modules.PROFILE:
                    getActivity().startMyActivity(ProfileActivity.class);
                    break;
                case Constants.Modules.CALLUS:
                    call();
                    break;
                case Constants.Modules.SHARE:
                    share();
                    break;
                case Constants.Modules.RATE_US:
                    rate();
                    break;
                case Constants.Modules.REFERRAL:
                    refer();
                    break;
                default:
                    // A module with a screen of its own, T&C included, opens it in place of this
                    // tab.
                    Class fragmentClass = BaseBottomNavigationViewActivity.getFragment(moduleId);
                    // Nothing happens when the id has no fragment or the host is not the
                    // bottom-bar activity.
                    if (fragmentClass != null && getActivity() instanceof BaseBottomNavigationViewActivity)
                        ((BaseBottomNavigationViewActivity) getActivity()).startFragment(fragmentClass, item.getName());
                    break;
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the first call-centre number after the user confirms.
     */
    public void call() throws CustomException {
        // Only the dialog is shown here; the number is read when the user confirms, from the
        // configuration as it is at that moment.
        getActivity().showConfirm(Utils.getString(getApplicationContext(), R.string.title_call_restaurant), Utils.getString(getApplicationContext(), R.string.message_call_restaurant), new ConfirmAlertCallback() {
            @Override
            public void onPositiveButtonClicked() {
                try {
                    // Only the first number is ever dialled; any others in the list are ignored.
                    Utils.Call(getActivity(), configurations.getCallCenterNumbers().get(0));
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }

            // Declining needs no action.
            @Override
            public void onNegativeButtonClicked() {

            }
        });
    }

    /**
     * Shares the app's store page through the share sheet.
     */
    public void share() throws CustomException {
        try {
            // As elsewhere, a failed analytics event is only logged and never stops the share.
            LogEvent.with(getApplicationContext()).name("LT Click Share").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A plain-text send intent: the app name is the subject, and the name plus a store link
        // built from this package name is the text. The chooser is titled with the Share tab's
        // text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, Utils.getAppName(getApplicationContext()));
        intent.putExtra(Intent.EXTRA_TEXT, Utils.getAppName(getApplicationContext()) + " https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        getActivity().startActivity(Intent.createChooser(intent, BaseBottomNavigationViewActivity.getNavigationText(Constants.Modules.SHARE, getApplicationContext())));
    }

    /**
     * Opens the app's page in the store app.
     */
    public void rate() throws CustomException {
        try {
            LogEvent.with(getApplicationContext()).name("LT Click Rate Us").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The store intent is built from this package name, so it follows the installed app's id.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
        BaseActivity.startMyActivity(intent, getActivity());
    }

    /**
     * Opens the referral campaign of the configuration; an id that is not a number opens the
     * default campaign (0). A logged-in user is first made known to the campaign with the app's
     * name, email and mobile, so the share screen opens at once and the SDK has the user id its
     * share tracking sends; a guest gets the campaign's own login form.
     */
    public void refer() throws CustomException {
        // Example: a configured id of "12" gives campaign 12, while null, empty or "abc" each
        // throw NumberFormatException and leave 0.
        int campaignId = 0;
        try {
            // This relies on the referral entry being listed only when the dashboard keys are
            // non-null.
            campaignId = Integer.parseInt(configurations.getDashboardKeys().getReferralCampaignId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        final IxvoRaApi ixvoRaApi = IxvoRaApi.getInstance(getActivity());
        // The referral SDK keeps the brand ids from the manifest once set up; only its first call
        // sets it up.
        ixvoRaApi.initialize();
        if (sharedPreferenceUtil.isUserLoggedIn()) {
            // A final copy, so the callback below can use the parsed id.
            final int campaign = campaignId;
            // The listener is registered before userDetails is called, and the share screen is
            // opened from its callback rather than directly.
            ixvoRaApi.userDetailListener(new userDetailsCallback() {
                @Override
                public void userDetails(JSONObject userDetails) {
                    ixvoRaApi.inline_btn(campaign);
                }
            });
            // Name, email and phone come from the saved login; the last two arguments are passed
            // empty.
            ixvoRaApi.userDetails(sharedPreferenceUtil.getUserFullName(), sharedPreferenceUtil.getUserEmail(),
                    sharedPreferenceUtil.getUserPhoneNo(), campaignId, "", "");
        } else {
            ixvoRaApi.inline_btn(campaignId);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_more;
    }

    /**
     * Icons without a configured link are hidden, and so is the row when none has one.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        // Kept as MoreView so the icon fields below and onSocialIconsClick can reach the views.
        this.binding = (MoreView) binding;
        // The layout reads the context, the item listener and this presenter through these
        // variables.
        binding.setVariable(BR.contextModel, getApplicationContext());
        binding.setVariable(BR.itemClickListener, this);
        binding.setVariable(BR.moreFragmentModel, this);

        this.binding.facebook.setVisibility(getSocialLink("facebook") != null ? View.VISIBLE : View.GONE);
        this.binding.twitter.setVisibility(getSocialLink("twitter") != null ? View.VISIBLE : View.GONE);
        this.binding.instagram.setVisibility(getSocialLink("instagram") != null ? View.VISIBLE : View.GONE);
        this.binding.googleplus.setVisibility(getSocialLink("googleplus") != null ? View.VISIBLE : View.GONE);
        // Each link is looked up again here; the row shows when at least one icon is shown.
        boolean hasSocial = getSocialLink("facebook") != null || getSocialLink("twitter") != null || getSocialLink("instagram") != null || getSocialLink("googleplus") != null;
        this.binding.socialIconsContainer.setVisibility(hasSocial ? View.VISIBLE : View.GONE);

        try {
            // The version comes from the installed package info, so it matches the running build;
            // if the lookup fails, the label is left unset.
            String versionName = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
            this.binding.versionName.setText("Version " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
