/*
 * Gson model of the app configuration returned by the config endpoint; it extends
 * ConfigurationsFlags for the verification, OTP and loyalty switches. Primitive booleans and ints
 * read as false or 0 when their key is absent, while boxed Integer and Boolean fields stay null,
 * so callers unboxing them must check first. Only fields marked @Expose survive if Gson is built
 * with excludeFieldsWithoutExposeAnnotation, and several flags here lack it. getLatest and
 * getModules are the only getters that derive a value instead of returning a field.
 */
package teldevik.com.tap.home.models.appconfiguration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.loyalty.models.LoyaltyConfig;

public class Configurations extends ConfigurationsFlags {

    @SerializedName("isTncEnabled")
    public boolean isTncEnabled;

    @SerializedName("showCallButton")
    public boolean showCall;

    @SerializedName("callCenterNumberList")
    public List<String> callCenterNumbers;

    /**
     * Filled from JSON key notShowMinMax, so true means min and max are hidden; an absent key
     * reads false.
     */
    @SerializedName("notShowMinMax")
    public boolean hideMinMax;

    public int getPrecision() {
        return precision;
    }

    /**
     * Primitive, so 0 when the key is absent.
     */
    @Expose
    @SerializedName("precision")
    public int precision;


    @Expose
    @SerializedName("app_logo")
    private String appLogo;

    @Expose
    @SerializedName("app_first_screen_icon")
    private String appFirstScreenIcon;

    /*loyalty_configuration*/
    @SerializedName("loyalty_config")
    public LoyaltyConfig loyaltyConfig;

    public String getPhoneRegex() {
        return phoneRegex;
    }

    /**
     * Kept as the raw string from the response; nothing here compiles or checks it, and it is null
     * when absent.
     */
    @Expose
    @SerializedName("phoneRegex")
    public String phoneRegex;

    public String getPincodeRegex() {
        return pincodeRegex;
    }

    public void setPincodeRegex(String pincodeRegex) {
        this.pincodeRegex = pincodeRegex;
    }

    @Expose
    @SerializedName("pincodeRegex")
    public String pincodeRegex;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;
    @SerializedName("timelineHeading")
    public String timelineHeading;

    @SerializedName("dashboardKeys")
    public DashboardKeys dashboardKeys;

    public String getTimelineHeading() {
        return timelineHeading;
    }

    public DashboardKeys getDashboardKeys() {
        return dashboardKeys;
    }

    public boolean isTncEnabled() {
        return isTncEnabled;
    }

    public boolean isShowCall() {
        return showCall;
    }

    /**
     * Returns the stored list itself, or null when callCenterNumberList was absent.
     */
    public List<String> getCallCenterNumbers() {
        return callCenterNumbers;
    }

    public boolean isHideMinMax() {
        return hideMinMax;
    }

    public boolean isShowTncOnMenu() {
        return showTncOnMenu;
    }

    public boolean isShowMapOnLocation() {
        return showMapOnLocation;
    }

    @SerializedName("showTncOnMenu")
    public boolean showTncOnMenu;

    @SerializedName("showMapOnLocation")
    public boolean showMapOnLocation;

    public boolean isShowOfferLikeMenu() {
        return showOfferLikeMenu;
    }

    @SerializedName("showOfferLikeMenu")
    public boolean showOfferLikeMenu;

    public String getLoyaltyUrl() {
        return loyaltyUrl;
    }

    @SerializedName("loyaltyUrl")
    public String loyaltyUrl;

    public LoyaltyConfig getLoyaltyConfig() {
        return loyaltyConfig;
    }

    public void setLoyaltyConfig(LoyaltyConfig loyaltyConfig) {
        this.loyaltyConfig = loyaltyConfig;
    }

    public boolean isOfferInStartPosition() {
        return isOfferInStartPosition;
    }

    public void setOfferInStartPosition(boolean offerInStartPosition) {
        isOfferInStartPosition = offerInStartPosition;
    }

    @SerializedName("isOfferInStartPosition")
    @Expose
    public boolean isOfferInStartPosition;


    /**
     * Boxed, so null when absent; unboxing it without a check throws.
     */
    @SerializedName("currency_precedes")
    @Expose
    private Integer currencyPrecedes;

    @SerializedName("isInternational")
    @Expose
    private Integer isInternational;

    /**
     * Filled from currencySymbolCode, separate from currencyCode, which has its own field.
     */
    @SerializedName("currencySymbolCode")
    @Expose
    private String defaultCurrency;

    @SerializedName("takeawayEnabled")
    private boolean takeawayEnabled;

    @SerializedName("deliveryEnabled")
    private boolean deliveryEnabled;

    public boolean isDeliveryEnabled() {
        return deliveryEnabled;
    }

    public boolean isTakeawayEnabled() {
        return takeawayEnabled;
    }

    public boolean isLocationDependent() {
        return isLocationDependent;
    }

    public void setLocationDependent(boolean locationDependent) {
        isLocationDependent = locationDependent;
    }

    /**
     * Filled from JSON key is_location_dependent_gallery.
     */
    @SerializedName("is_location_dependent_gallery")
    @Expose
    public boolean isLocationDependent;

    @SerializedName("countryId")
    @Expose
    private String countryId;
    @SerializedName("modules")
    @Expose
    private List<Module> modules = null;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    @SerializedName("isFeedBackEnabled")
    @Expose
    public boolean isFeedBackEnabled;

    /**
     * Null when contactDetails was absent from the response.
     */
    public List<ContactDetails> getContactDetails() {
        return contactDetails;
    }

    @SerializedName("contactDetails")
    private List<ContactDetails> contactDetails;

    public boolean isFeedBackEnabled() {
        return isFeedBackEnabled;
    }

    public void setFeedBackEnabled(boolean feedBackEnabled) {
        isFeedBackEnabled = feedBackEnabled;
    }

    @SerializedName("versions")
    @Expose
    private List<String> versions = null;

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Boxed Integer, null when force_update is absent.
     */
    @SerializedName("force_update")
    @Expose
    private Integer forceUpdate;
    @SerializedName("latest_version")
    @Expose
    private String latestVersion;
    @SerializedName("is_latest")
    @Expose
    private Boolean isLatest;

    @SerializedName("cod_status")
    @Expose
    private Integer codStatus;

    @SerializedName("show_tax_percentage")
    @Expose
    private Boolean showTaxPercentage;

    /**
     * May return null; comparing it with an int unboxes and throws.
     */
    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public boolean getLatest() {
        // Reads as true, up to date, when is_latest was missing from the
        // response.
        return isLatest == null || isLatest;
    }

    public void setLatest(Boolean latest) {
        isLatest = latest;
    }

    public Integer getCodStatus() {
        return codStatus;
    }

    public void setCodStatus(Integer codStatus) {
        this.codStatus = codStatus;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /**
     * Builds a new list on each call, keeping only modules whose id gets a non-null fragment from
     * BaseBottomNavigationViewActivity.getFragment. Example: stored [A, B, C] where only B's id
     * has no fragment gives [A, C]. A null stored list gives an empty list, never null, and
     * changing the result leaves the stored list as it was.
     */
    public List<Module> getModules() {
        List<Module> temp = new ArrayList<>();
        if (modules != null)
            for (Module module : modules) {
                if (BaseBottomNavigationViewActivity.getFragment(module.getModuleId()) != null)
                    temp.add(module);
            }
        return temp;
    }

    /**
     * Stores the list unfiltered; filtering happens only when getModules reads it.
     */
    public void setModules(List<Module> modules) {
        this.modules = modules;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Integer getCurrencyPrecedes() {
        return currencyPrecedes;
    }

    public void setCurrencyPrecedes(Integer currencyPrecedes) {
        this.currencyPrecedes = currencyPrecedes;
    }

    /**
     * Raw Integer from isInternational, possibly null.
     */
    public Integer getIsInternational() {
        return isInternational;
    }

    public void setIsInternational(Integer isInternational) {
        this.isInternational = isInternational;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public List<String> getVersions() {
        return versions;
    }

    public void setVersions(List<String> versions) {
        this.versions = versions;
    }

    /**
     * Boxed Boolean, null when show_tax_percentage is absent.
     */
    public Boolean getShowTaxPercentage() {
        return showTaxPercentage;
    }

    public void setShowTaxPercentage(Boolean showTaxPercentage) {
        this.showTaxPercentage = showTaxPercentage;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppFirstScreenIcon() {
        return appFirstScreenIcon;
    }

    public void setAppFirstScreenIcon(String appFirstScreenIcon) {
        this.appFirstScreenIcon = appFirstScreenIcon;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
