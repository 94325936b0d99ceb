/*
 * Describes an outlet as a JSON response returns it, with an extra distance value and a list of
 * location ids tied to delivery settings; Gson fills it through the @SerializedName keys. Every
 * JSON-backed field has a boxed or Object type, so a key missing from the response leaves null.
 * Callers reading getStatus, getActive, getClose, getPreOrder or getOutletOpen must check for null
 * before unboxing. Fields typed Object receive whatever Gson's default mapping gives for the JSON
 * shape, and cityName comes only from callers through setCityName.
 */
package teldevik.com.tap.orderonline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.commons.MyLogger;

public class OutletsWithDeliveryDetails {

    @SerializedName("outletId")
    @Expose
    private Integer outletId;
    @SerializedName("brandId")
    @Expose
    private Integer brandId;
    @SerializedName("outletName")
    @Expose
    private String outletName;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("close")
    @Expose
    private Boolean close;
    /**
     * Declared as Object, so Gson stores a JSON string here as a String, a number as a Double, an
     * object as a map and an array as a list; callers must check the runtime type before casting.
     */
    @SerializedName("outletLogo")
    @Expose
    private Object outletLogo;
    @SerializedName("about")
    @Expose
    private Object about;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Typed as String here but as Integer in OutletModel under the same key, so code moving ids
     * between the two classes must convert them.
     */
    @SerializedName("locationId")
    @Expose
    private String locationId;
    @SerializedName("deliveryRadius")
    @Expose
    private Object deliveryRadius;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("geometryPoint")
    @Expose
    private Object geometryPoint;
    @SerializedName("createdAt")
    @Expose
    private Integer createdAt;
    @SerializedName("updatedAt")
    @Expose
    private Integer updatedAt;
    @SerializedName("domainName")
    @Expose
    private Object domainName;
    @SerializedName("financeDetail")
    @Expose
    private Object financeDetail;
    @SerializedName("contactDetails")
    @Expose
    private Object contactDetails;
    @SerializedName("outletSlots")
    @Expose
    private Object outletSlots;
    @SerializedName("outletDeliverySlots")
    @Expose
    private Object outletDeliverySlots;
    @SerializedName("outletServices")
    @Expose
    private Object outletServices;
    @SerializedName("pinCode")
    @Expose
    private Object pinCode;
    @SerializedName("contactDetailsList")
    @Expose
    private ContactDetailsList contactDetailsList;
    @SerializedName("metadata")
    @Expose
    private Object metadata;
    @SerializedName("preOrder")
    @Expose
    private Boolean preOrder;
    @SerializedName("onlyPreOrder")
    @Expose
    private Boolean onlyPreOrder;
    @SerializedName("preOrderOffset")
    @Expose
    private Integer preOrderOffset;
    @SerializedName("preOrderInterval")
    @Expose
    private Integer preOrderInterval;
    @SerializedName("preOrderDayDuration")
    @Expose
    private Integer preOrderDayDuration;
    @SerializedName("takeAwayPreparationTime")
    @Expose
    private Integer takeAwayPreparationTime;
    /**
     * A raw Object with no typed delivery helpers here; the location ids tied to delivery settings
     * arrive separately as strings in deliverySettingsLocationIds.
     */
    @SerializedName("deliverySettings")
    @Expose
    private Object deliverySettings;

    /**
     * Starts as null and stays null if the key is missing; the ids are strings, like locationId
     * above.
     */
    @SerializedName("deliverySettingsLocationIds")
    @Expose
    private List<String> deliverySettingsLocationIds = null;

    /**
     * Holds the value exactly as sent in the JSON; nothing in this class computes or rescales it.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;

    /**
     * A boxed Boolean that is null when absent, and auto-unboxing a null in a condition throws
     * NullPointerException.
     */
    @SerializedName("outletOpen")
    @Expose
    private Boolean outletOpen;

    public Boolean getOutletOpen() {
        return outletOpen;
    }

    public void setOutletOpen(Boolean outletOpen) {
        this.outletOpen = outletOpen;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * Gson skips transient fields, so this is null after deserialization until setCityName runs.
     */
    private transient String cityName;
    public String closureMessage;

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Logs through MyLogger.debug on each call, joining the name straight onto the label; for
     * example, the value Delhi logs "get city nameDelhi", and an unset name logs "get city
     * namenull".
     */
    public String getCityName() {
        MyLogger.debug("get city name"+this.cityName);
        return this.cityName;
    }

    /**
     * Returns the public closureMessage field, which has no setter and can only be changed by
     * assigning the field directly.
     */
    public String getOutletClosureMessage() {
        return  closureMessage;
    }
    public Integer getOutletId() {
        return outletId;
    }

    public void setOutletId(Integer outletId) {
        this.outletId = outletId;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getClose() {
        return close;
    }

    public void setClose(Boolean close) {
        this.close = close;
    }

    public Object getOutletLogo() {
        return outletLogo;
    }

    public void setOutletLogo(Object outletLogo) {
        this.outletLogo = outletLogo;
    }

    public Object getAbout() {
        return about;
    }

    public void setAbout(Object about) {
        this.about = about;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public Object getDeliveryRadius() {
        return deliveryRadius;
    }

    public void setDeliveryRadius(Object deliveryRadius) {
        this.deliveryRadius = deliveryRadius;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Object getGeometryPoint() {
        return geometryPoint;
    }

    public void setGeometryPoint(Object geometryPoint) {
        this.geometryPoint = geometryPoint;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getDomainName() {
        return domainName;
    }

    public void setDomainName(Object domainName) {
        this.domainName = domainName;
    }

    public Object getFinanceDetail() {
        return financeDetail;
    }

    public void setFinanceDetail(Object financeDetail) {
        this.financeDetail = financeDetail;
    }

    public Object getContactDetails() {
        return contactDetails;
    }

    public void setContactDetails(Object contactDetails) {
        this.contactDetails = contactDetails;
    }

    public Object getOutletSlots() {
        return outletSlots;
    }

    public void setOutletSlots(Object outletSlots) {
        this.outletSlots = outletSlots;
    }

    public Object getOutletDeliverySlots() {
        return outletDeliverySlots;
    }

    public void setOutletDeliverySlots(Object outletDeliverySlots) {
        this.outletDeliverySlots = outletDeliverySlots;
    }

    public Object getOutletServices() {
        return outletServices;
    }

    public void setOutletServices(Object outletServices) {
        this.outletServices = outletServices;
    }

    public ContactDetailsList getContactDetailsList() {
        return contactDetailsList;
    }

    public void setContactDetailsList(ContactDetailsList contactDetailsList) {
        this.contactDetailsList = contactDetailsList;
    }

    public Object getMetadata() {
        return metadata;
    }

    public void setMetadata(Object metadata) {
        this.metadata = metadata;
    }

    public Boolean getPreOrder() {
        return preOrder;
    }

    public void setPreOrder(Boolean preOrder) {
        this.preOrder = preOrder;
    }

    public Boolean getOnlyPreOrder() {
        return onlyPreOrder;
    }

    public void setOnlyPreOrder(Boolean onlyPreOrder) {
        this.onlyPreOrder = onlyPreOrder;
    }

    public Integer getPreOrderOffset() {
        return preOrderOffset;
    }

    public void setPreOrderOffset(Integer preOrderOffset) {
        this.preOrderOffset = preOrderOffset;
    }

    public Integer getPreOrderInterval() {
        return preOrderInterval;
    }

    public void setPreOrderInterval(Integer preOrderInterval) {
        this.preOrderInterval = preOrderInterval;
    }

    public Integer getPreOrderDayDuration() {
        return preOrderDayDuration;
    }

    public void setPreOrderDayDuration(Integer preOrderDayDuration) {
        this.preOrderDayDuration = preOrderDayDuration;
    }

    public Integer getTakeAwayPreparationTime() {
        return takeAwayPreparationTime;
    }

    public void setTakeAwayPreparationTime(Integer takeAwayPreparationTime) {
        this.takeAwayPreparationTime = takeAwayPreparationTime;
    }

    public Object getDeliverySettings() {
        return deliverySettings;
    }

    public void setDeliverySettings(Object deliverySettings) {
        this.deliverySettings = deliverySettings;
    }

    /**
     * Returns the live list, not a copy, and may return null.
     */
    public List<String> getDeliverySettingsLocationIds() {
        return deliverySettingsLocationIds;
    }

    public void setDeliverySettingsLocationIds(List<String> deliverySettingsLocationIds) {
        this.deliverySettingsLocationIds = deliverySettingsLocationIds;
    }

    /**
     * pinCode is a key that OutletModel does not map, so it is lost if data is copied into that
     * class field by field.
     */
    public Object getPinCode() {
        return pinCode;
    }

    public void setPinCode(Object pinCode) {
        this.pinCode = pinCode;
    }
}
