/*
 * Holds one outlet's settings, location, contact data, slot lists and pre-order options. Gson
 * fills it from JSON through the @SerializedName keys, and it travels between Android components
 * as a Parcelable. writeToParcel writes every field except cityName in a fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence, so the two
 * must always change together. Most methods are plain accessors, while getEstimatedTime and
 * getMinimumAmount build display strings from the first entry of deliverySettings. cityName is set
 * only through its setter and is lost whenever the object is parcelled or rebuilt from JSON.
 */
package teldevik.com.tap.orderonline.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.menu.OutletDeliverySlot;
import teldevik.com.tap.orderonline.models.menumodels.ContactDetail;

public class OutletModel implements Parcelable {
    /**
     * The Android framework finds this factory by the field name CREATOR to rebuild instances from
     * a Parcel, so it must stay public static final or unparcelling an OutletModel fails at run
     * time.
     */
    public static final Parcelable.Creator<OutletModel> CREATOR = new Parcelable.Creator<OutletModel>() {
        @Override
        public OutletModel createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the parcel fields in the order
            // writeToParcel wrote them.
            return new OutletModel(source);
        }

        @Override
        public OutletModel[] newArray(int size) {
            // Returns an array of nulls of the requested length, used when an array of OutletModel
            // is unparcelled.
            return new OutletModel[size];
        }
    };
    /**
     * localityLatitude, localityLongitude, closureMessage, outletOpen and closedTill come from
     * JSON and are written to the parcel after the other fields.
     */
    @SerializedName("localityLatitude")
    public Double localityLatitude;
    @SerializedName("localityLongitude")
    public Double localityLongitude;
    @SerializedName("closureMessage")
    public String closureMessage;
    /**
     * Starts as null and stays null when the JSON omits the key; writeTypedList and
     * createTypedArrayList carry that null through a parcel, so callers of getPreOrderSlots must
     * handle null as well as an empty list.
     */
    @Expose
    @SerializedName("preOrderSlots")
    private List<PreOrderSlot> preOrderSlots = null;
    /**
     * Public and also reachable through isOutletOpen and setOutletOpen, so writes can bypass the
     * setter; it is false when the JSON lacks the key.
     */
    @Expose
    @SerializedName("outletOpen")
    public boolean outletOpen;
    /**
     * A primitive long, so a missing key leaves 0; it is the only field parcelled with writeLong
     * and is the last value written and read.
     */
    @Expose
    @SerializedName("closedTill")
    private long closedTill;
    @Expose
    @SerializedName("outletSlots")
    private List<OutletSlot> outletSlots = null;
    @Expose
    @SerializedName("outletDeliverySlots")
    private List<OutletDeliverySlot> outletDeliverySlots = null;
    @Expose
    @SerializedName("outletServices")
    private List<OutletService> outletServices = null;
    /**
     * Primitive ints such as this one default to 0 when the key is absent, so 0 cannot be told
     * apart from a missing value.
     */
    @Expose
    @SerializedName("outletId")
    private int outletId;
    @Expose
    @SerializedName("brandId")
    private int brandId;
    @Expose
    @SerializedName("outletName")
    private String outletName;
    @Expose
    @SerializedName("status")
    private boolean status;
    @Expose
    @SerializedName("active")
    private boolean active;
    @Expose
    @SerializedName("close")
    private boolean close;
    @Expose
    @SerializedName("outletLogo")
    private String outletLogo;
    @Expose
    @SerializedName("about")
    private String about;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Boxed Integer and Double fields stay null when absent; they go through writeValue and
     * readValue, which store a type tag so a null survives the parcel round trip.
     */
    @Expose
    @SerializedName("locationId")
    private Integer locationId;
    @Expose
    @SerializedName("deliveryRadius")
    private Double deliveryRadius;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("geometryPoint")
    private String geometryPoint;
    @Expose
    @SerializedName("createdAt")
    private int createdAt;
    @Expose
    @SerializedName("updatedAt")
    private int updatedAt;
    @Expose
    @SerializedName("domainName")
    private String domainName;
    @Expose
    @SerializedName("financeDetail")
    private String financeDetail;
    @Expose
    @SerializedName("contactDetails")
    private List<ContactDetail> contactDetails = null;
    @Expose
    @SerializedName("deliverySettings")
    private List<DeliverySetting> deliverySettings;
    /**
     * Parcelled as one nested Parcelable with readParcelable and its own class loader; a null is
     * written and read back as null.
     */
    @Expose
    @SerializedName("contactDetailsList")
    private ContactDetailsList contactDetailsList;
    @Expose
    @SerializedName("metadata")
    private String metadata;
    @Expose
    @SerializedName("preOrder")
    private boolean preOrder;
    @Expose
    @SerializedName("onlyPreOrder")
    private boolean onlyPreOrder;
    @Expose
    @SerializedName("preOrderOffset")
    private int preOrderOffset;
    @Expose
    @SerializedName("preOrderInterval")
    private int preOrderInterval;
    @Expose
    @SerializedName("preOrderDayDuration")
    private int preOrderDayDuration;
    @Expose
    @SerializedName("takeAwayPreparationTime")
    private int takeAwayPreparationTime;

    /**
     * Marked transient, so Gson neither reads nor writes it, and writeToParcel skips it; a copy
     * rebuilt from a parcel has null here until setCityName is called again.
     */
    private transient String cityName;

    /**
     * Gson can use this no-argument constructor when deserializing, so fields start at their Java
     * defaults before JSON values are assigned.
     */
    public OutletModel() {
    }

    /**
     * Rebuilds an outlet from a parcel made by writeToParcel. Each read must match the type and
     * position of its write; one read out of step shifts every later value and yields wrong data
     * or an exception.
     */
    protected OutletModel(Parcel in) {
        this.preOrderSlots = in.createTypedArrayList(PreOrderSlot.CREATOR);
        this.outletId = in.readInt();
        this.brandId = in.readInt();
        this.outletName = in.readString();
        // Booleans travel as one byte; any nonzero byte reads back as true, and writeToParcel
        // emits only 1 or 0.
        this.status = in.readByte() != 0;
        this.active = in.readByte() != 0;
        this.close = in.readByte() != 0;
        this.outletLogo = in.readString();
        this.about = in.readString();
        this.address = in.readString();
        // The cast expects the value at this position to have been written by writeValue from an
        // Integer or null; any other type here throws ClassCastException.
        this.locationId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deliveryRadius = (Double) in.readValue(Double.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.geometryPoint = in.readString();
        this.createdAt = in.readInt();
        this.updatedAt = in.readInt();
        this.domainName = in.readString();
        this.financeDetail = in.readString();
        this.contactDetails = in.createTypedArrayList(ContactDetail.CREATOR);
        this.outletSlots = in.createTypedArrayList(OutletSlot.CREATOR);
        this.outletDeliverySlots = in.createTypedArrayList(OutletDeliverySlot.CREATOR);
        this.outletServices = in.createTypedArrayList(OutletService.CREATOR);
        this.deliverySettings = in.createTypedArrayList(DeliverySetting.CREATOR);
        this.contactDetailsList = in.readParcelable(ContactDetailsList.class.getClassLoader());
        this.metadata = in.readString();
        this.preOrder = in.readByte() != 0;
        this.onlyPreOrder = in.readByte() != 0;
        this.preOrderOffset = in.readInt();
        this.preOrderInterval = in.readInt();
        this.preOrderDayDuration = in.readInt();
        this.takeAwayPreparationTime = in.readInt();
        this.localityLatitude = (Double) in.readValue(Double.class.getClassLoader());
        this.localityLongitude = (Double) in.readValue(Double.class.getClassLoader());
        this.closureMessage = in.readString();
        this.outletOpen = in.readByte() != 0;
        this.closedTill = in.readLong();
    }

    public Double getLocalityLatitude() {
        return localityLatitude;
    }

    public Double getLocalityLongitude() {
        return localityLongitude;
    }

    public long getClosedTill() {
        return closedTill;
    }

    public String getClosureMessage() {
        return closureMessage;
    }

    public void setClosedTill(long closedTill) {
        this.closedTill = closedTill;
    }

    public boolean isOutletOpen() {
        return outletOpen;
    }

    public void setOutletOpen(boolean outletOpen) {
        this.outletOpen = outletOpen;
    }

    public List<PreOrderSlot> getPreOrderSlots() {
        return preOrderSlots;
    }

    public void setPreOrderSlots(List<PreOrderSlot> preOrderSlots) {
        this.preOrderSlots = preOrderSlots;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return this.cityName;
    }

    public int getOutletId() {
        return outletId;
    }

    public void setOutletId(int outletId) {
        this.outletId = outletId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getOutletName() {
        return outletName;
    }

    /**
     * Uses only the first DeliverySetting. Its delivery time goes through
     * Utils.getTimeFromMinutes, and Utils.attachSuffix adds "minutes" to the result. A null or
     * empty deliverySettings list yields the empty string instead.
     */
    public String getEstimatedTime() {
        return (getDeliverySettings() != null && !getDeliverySettings().isEmpty()) ? Utils.attachSuffix(Utils.getTimeFromMinutes(getDeliverySettings().get(0).getDeliveryTime()), "minutes") : "";
    }

    /**
     * Converts the first DeliverySetting's minimum order amount with String.valueOf, so the text
     * follows that value's Java type; later settings are ignored, and a null or empty list yields
     * the empty string.
     */
    public String getMinimumAmount() {
        return (getDeliverySettings() != null && !getDeliverySettings().isEmpty()) ? String.valueOf(getDeliverySettings().get(0).getMinOrderAmount()) : "";
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public String getOutletLogo() {
        return outletLogo;
    }

    public void setOutletLogo(String outletLogo) {
        this.outletLogo = outletLogo;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Double getDeliveryRadius() {
        return deliveryRadius;
    }

    public void setDeliveryRadius(Double deliveryRadius) {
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

    public String getGeometryPoint() {
        return geometryPoint;
    }

    public void setGeometryPoint(String geometryPoint) {
        this.geometryPoint = geometryPoint;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public int getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(int updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getFinanceDetail() {
        return financeDetail;
    }

    public void setFinanceDetail(String financeDetail) {
        this.financeDetail = financeDetail;
    }

    public List<ContactDetail> getContactDetails() {
        return contactDetails;
    }

    public void setContactDetails(List<ContactDetail> contactDetails) {
        this.contactDetails = contactDetails;
    }

    public List<OutletSlot> getOutletSlots() {
        return outletSlots;
    }

    public void setOutletSlots(List<OutletSlot> outletSlots) {
        this.outletSlots = outletSlots;
    }

    public List<OutletDeliverySlot> getOutletDeliverySlots() {
        return outletDeliverySlots;
    }

    public void setOutletDeliverySlots(List<OutletDeliverySlot> outletDeliverySlots) {
        this.outletDeliverySlots = outletDeliverySlots;
    }

    public List<OutletService> getOutletServices() {
        return outletServices;
    }

    public void setOutletServices(List<OutletService> outletServices) {
        this.outletServices = outletServices;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller alter what
     * getEstimatedTime and getMinimumAmount report.
     */
    public List<DeliverySetting> getDeliverySettings() {
        return deliverySettings;
    }

    public void setDeliverySettings(List<DeliverySetting> deliverySettings) {
        this.deliverySettings = deliverySettings;
    }

    public ContactDetailsList getContactDetailsList() {
        return contactDetailsList;
    }

    public void setContactDetailsList(ContactDetailsList contactDetailsList) {
        this.contactDetailsList = contactDetailsList;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public boolean isPreOrder() {
        return preOrder;
    }

    public void setPreOrder(boolean preOrder) {
        this.preOrder = preOrder;
    }

    public boolean isOnlyPreOrder() {
        return onlyPreOrder;
    }

    public void setOnlyPreOrder(boolean onlyPreOrder) {
        this.onlyPreOrder = onlyPreOrder;
    }

    public int getPreOrderOffset() {
        return preOrderOffset;
    }

    public void setPreOrderOffset(int preOrderOffset) {
        this.preOrderOffset = preOrderOffset;
    }

    public int getPreOrderInterval() {
        return preOrderInterval;
    }

    public void setPreOrderInterval(int preOrderInterval) {
        this.preOrderInterval = preOrderInterval;
    }

    public int getPreOrderDayDuration() {
        return preOrderDayDuration;
    }

    public void setPreOrderDayDuration(int preOrderDayDuration) {
        this.preOrderDayDuration = preOrderDayDuration;
    }

    public int getTakeAwayPreparationTime() {
        return takeAwayPreparationTime;
    }

    public void setTakeAwayPreparationTime(int takeAwayPreparationTime) {
        this.takeAwayPreparationTime = takeAwayPreparationTime;
    }

    /**
     * Returns 0, declaring that the parcel holds no file descriptors that need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.preOrderSlots);
        dest.writeInt(this.outletId);
        dest.writeInt(this.brandId);
        dest.writeString(this.outletName);
        // For example, status true is written as byte 1 and false as byte 0; the constructor
        // restores both with != 0.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeByte(this.close ? (byte) 1 : (byte) 0);
        dest.writeString(this.outletLogo);
        dest.writeString(this.about);
        dest.writeString(this.address);
        // writeValue is used for the boxed fields because writeInt or writeDouble would throw
        // NullPointerException when unboxing a null Integer or Double.
        dest.writeValue(this.locationId);
        dest.writeValue(this.deliveryRadius);
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeString(this.geometryPoint);
        dest.writeInt(this.createdAt);
        dest.writeInt(this.updatedAt);
        dest.writeString(this.domainName);
        dest.writeString(this.financeDetail);
        dest.writeTypedList(this.contactDetails);
        dest.writeTypedList(this.outletSlots);
        dest.writeTypedList(this.outletDeliverySlots);
        dest.writeTypedList(this.outletServices);
        dest.writeTypedList(this.deliverySettings);
        // Passes the caller's flags on, so the nested object is written under the same write flags
        // as this one.
        dest.writeParcelable(this.contactDetailsList, flags);
        dest.writeString(this.metadata);
        dest.writeByte(this.preOrder ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onlyPreOrder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.preOrderOffset);
        dest.writeInt(this.preOrderInterval);
        dest.writeInt(this.preOrderDayDuration);
        dest.writeInt(this.takeAwayPreparationTime);
        // localityLatitude and localityLongitude are nullable Doubles, so they use writeValue like
        // the other boxed coordinates.
        dest.writeValue(this.localityLatitude);
        dest.writeValue(this.localityLongitude);
        dest.writeString(this.closureMessage);
        dest.writeByte(this.outletOpen ? (byte) 1 : (byte) 0);
        dest.writeLong(this.closedTill);
    }
}
