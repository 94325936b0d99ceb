/*
 * Gson and Parcelable model of an outlet's delivery settings: ids, description, minimum and
 * maximum order amounts, delivery time, location id, a status flag, two timestamps and three
 * nullable charge amounts. Gson fills the fields from JSON keys of the same names. The Parcelable
 * code writes and reads them in one fixed order, so a new field must be added at the same position
 * in writeToParcel and in the Parcel constructor.
 */
package teldevik.com.tap.orderonline.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliverySetting implements Parcelable {

    /**
     * The int fields keep 0 when the JSON omits their key, so an absent value cannot be told apart
     * from a real 0.
     */
    @SerializedName("deliverySettingId")
    @Expose
    private int deliverySettingId;
    @SerializedName("outletId")
    @Expose
    private int outletId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("minOrderAmount")
    @Expose
    private int minOrderAmount;
    @SerializedName("maxOrderAmount")
    @Expose
    private int maxOrderAmount;
    @SerializedName("deliveryTime")
    @Expose
    private int deliveryTime;
    @SerializedName("locationId")
    @Expose
    private String locationId;
    /**
     * Keeps false when the key is absent.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Both timestamps are kept as the raw int received; no unit conversion happens in this class.
     */
    @SerializedName("createdAt")
    @Expose
    private int createdAt;
    @SerializedName("updatedAt")
    @Expose
    private int updatedAt;
    /**
     * This and the next two charge fields are boxed Doubles, so a missing or null JSON value stays
     * null rather than 0.0. Callers must check for null before unboxing.
     */
    @SerializedName("deliveryCharge")
    @Expose
    private Double deliveryCharge;
    @SerializedName("deliveryChargeExemption")
    @Expose
    private Double deliveryChargeExemption;
    @SerializedName("deliveryThresholdAmount")
    @Expose
    private Double deliveryThresholdAmount;

    public int getDeliverySettingId() {
        return deliverySettingId;
    }

    public void setDeliverySettingId(int deliverySettingId) {
        this.deliverySettingId = deliverySettingId;
    }

    public int getOutletId() {
        return outletId;
    }

    public void setOutletId(int outletId) {
        this.outletId = outletId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMinOrderAmount() {
        return minOrderAmount;
    }

    public void setMinOrderAmount(int minOrderAmount) {
        this.minOrderAmount = minOrderAmount;
    }

    public int getMaxOrderAmount() {
        return maxOrderAmount;
    }

    public void setMaxOrderAmount(int maxOrderAmount) {
        this.maxOrderAmount = maxOrderAmount;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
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

    public Double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(Double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public Double getDeliveryChargeExemption() {
        return deliveryChargeExemption;
    }

    public void setDeliveryChargeExemption(Double deliveryChargeExemption) {
        this.deliveryChargeExemption = deliveryChargeExemption;
    }

    public Double getDeliveryThresholdAmount() {
        return deliveryThresholdAmount;
    }

    public void setDeliveryThresholdAmount(Double deliveryThresholdAmount) {
        this.deliveryThresholdAmount = deliveryThresholdAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.deliverySettingId);
        dest.writeInt(this.outletId);
        dest.writeString(this.description);
        dest.writeInt(this.minOrderAmount);
        dest.writeInt(this.maxOrderAmount);
        dest.writeInt(this.deliveryTime);
        dest.writeString(this.locationId);
        // status is written as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeInt(this.createdAt);
        dest.writeInt(this.updatedAt);
        // writeValue tags each value with its type and accepts null, so the three nullable Doubles
        // keep null across the round trip.
        dest.writeValue(this.deliveryCharge);
        dest.writeValue(this.deliveryChargeExemption);
        dest.writeValue(this.deliveryThresholdAmount);
    }

    public DeliverySetting() {
    }

    protected DeliverySetting(Parcel in) {
        // The reads must follow writeToParcel's order exactly; one mismatch shifts every field
        // after it.
        this.deliverySettingId = in.readInt();
        this.outletId = in.readInt();
        this.description = in.readString();
        this.minOrderAmount = in.readInt();
        this.maxOrderAmount = in.readInt();
        this.deliveryTime = in.readInt();
        this.locationId = in.readString();
        this.status = in.readByte() != 0;
        this.createdAt = in.readInt();
        this.updatedAt = in.readInt();
        // readValue returns the tagged object, which is cast back to Double, or null if null was
        // written.
        this.deliveryCharge = (Double) in.readValue(Double.class.getClassLoader());
        this.deliveryChargeExemption = (Double) in.readValue(Double.class.getClassLoader());
        this.deliveryThresholdAmount = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Used by Android to rebuild instances from a Parcel; newArray supplies arrays of this type.
     */
    public static final Parcelable.Creator<DeliverySetting> CREATOR = new Parcelable.Creator<DeliverySetting>() {
        @Override
        public DeliverySetting createFromParcel(Parcel source) {
            return new DeliverySetting(source);
        }

        @Override
        public DeliverySetting[] newArray(int size) {
            return new DeliverySetting[size];
        }
    };
}
