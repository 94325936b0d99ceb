/*
 * Parcelable record of a user's loyalty standing: points, transaction count and amount, tier,
 * brand, privilege discount, timestamps, feedback count and expiry date. Gson fills it by field
 * name or annotated key, and LoyaltyConfig nests it through writeParcelable. The Parcel
 * constructor and writeToParcel list the fields in the same order, which puts expiryDate last even
 * though it is declared first.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserInfo implements Parcelable {
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
    /**
     * Public with only a getter, so other code can assign it directly. It is the one field of the
     * twelve that has no setter.
     */
    @SerializedName("expiryDate")
    public long expiryDate;
    /**
     * A long, unlike the int counters, and carried with writeLong and readLong so its full range
     * survives the parcel.
     */
    private long points;
    /**
     * The JSON keys tCount and tAmount map to these longer field names, so renaming the fields
     * does not change the keys.
     */
    @SerializedName("tCount")
    private int totalTransactionCount;
    @SerializedName("tAmount")
    private double totalTransactionAmount;
    private int tierId;
    private int brandId;
    private double privilegeDiscountValue;
    private String brandUserId;
    private String tierName;
    private long createdAt;
    private long updatedAt;
    /**
     * The initializer applies only through the no-arg constructor; the Parcel constructor sets
     * whatever value was written.
     */
    private int totalFeedbackByUser = 0;

    public long getExpiryDate() {
        return expiryDate;
    }

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public int getTotalTransactionCount() {
        return totalTransactionCount;
    }

    public void setTotalTransactionCount(int totalTransactionCount) {
        this.totalTransactionCount = totalTransactionCount;
    }

    public double getTotalTransactionAmount() {
        return totalTransactionAmount;
    }

    public void setTotalTransactionAmount(double totalTransactionAmount) {
        this.totalTransactionAmount = totalTransactionAmount;
    }

    public int getTierId() {
        return tierId;
    }

    public void setTierId(int tierId) {
        this.tierId = tierId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public double getPrivilegeDiscountValue() {
        return privilegeDiscountValue;
    }

    public void setPrivilegeDiscountValue(double privilegeDiscountValue) {
        this.privilegeDiscountValue = privilegeDiscountValue;
    }

    public String getBrandUserId() {
        return brandUserId;
    }

    public void setBrandUserId(String brandUserId) {
        this.brandUserId = brandUserId;
    }

    public String getTierName() {
        return tierName;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getTotalFeedbackByUser() {
        return totalFeedbackByUser;
    }

    public void setTotalFeedbackByUser(int totalFeedbackByUser) {
        this.totalFeedbackByUser = totalFeedbackByUser;
    }

    public UserInfo() {
    }

    /**
     * Reads the twelve values back in writeToParcel's order. brandUserId and tierName come back
     * null if null was written, since readString returns what writeString stored.
     */
    protected UserInfo(Parcel in) {
        this.points = in.readLong();
        this.totalTransactionCount = in.readInt();
        this.totalTransactionAmount = in.readDouble();
        this.tierId = in.readInt();
        this.brandId = in.readInt();
        this.privilegeDiscountValue = in.readDouble();
        this.brandUserId = in.readString();
        this.tierName = in.readString();
        this.createdAt = in.readLong();
        this.updatedAt = in.readLong();
        this.totalFeedbackByUser = in.readInt();
        // Read last to mirror the final writeLong; moving it on only one side would shift every
        // value read from its new position on.
        this.expiryDate = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve values in a fixed order that UserInfo(Parcel) reads back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.points);
        dest.writeInt(this.totalTransactionCount);
        dest.writeDouble(this.totalTransactionAmount);
        dest.writeInt(this.tierId);
        dest.writeInt(this.brandId);
        dest.writeDouble(this.privilegeDiscountValue);
        dest.writeString(this.brandUserId);
        dest.writeString(this.tierName);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.updatedAt);
        dest.writeInt(this.totalFeedbackByUser);
        dest.writeLong(this.expiryDate);
    }
}
