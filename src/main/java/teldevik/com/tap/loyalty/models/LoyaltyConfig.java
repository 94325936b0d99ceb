/*
 * Holds loyalty settings and lets the whole object move between Android components as a
 * Parcelable. The settings cover point naming and conversion, transaction and redemption limits,
 * tiers, engagements, products and the user's loyalty info. The Parcel constructor and
 * writeToParcel handle the same sixteen fields in the same order. Nested Tier,
 * LoyaltyEngagementDTO, Products and UserInfo objects go through their own CREATORs and parcel
 * code. A field added on one side must be added at the same position on the other, or every value
 * read after it shifts.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyConfig implements Parcelable {
    public static final Creator<LoyaltyConfig> CREATOR = new Creator<LoyaltyConfig>() {
        @Override
        public LoyaltyConfig createFromParcel(Parcel source) {
            return new LoyaltyConfig(source);
        }

        @Override
        public LoyaltyConfig[] newArray(int size) {
            return new LoyaltyConfig[size];
        }
    };
    private String pointName;
    /**
     * Boxed so an absent value stays null; writeValue and readValue carry that null through a
     * parcel, which a primitive boolean could not.
     */
    private Boolean loyaltyApplicableWithOffer;
    private double minimumTransactionAmount;
    private double maximumPointsRedemption;
    private int firstTransactionReward;
    private boolean onlyForFirstFeedback;
    private double pointConversionRate;
    /**
     * These initializers, and those on the lists below, apply only when the no-arg constructor
     * runs; the Parcel constructor overwrites every one.
     */
    private int feedbackPoints = 0;
    /**
     * Starts empty so callers get an empty list rather than null when nothing assigns it. A list
     * that is null at writeToParcel comes back null, because writeTypedList records null as length
     * -1 and createTypedArrayList returns null for it.
     */
    private List<Tier> tierEntities = new ArrayList<>();
    private List<LoyaltyEngagementDTO> loyaltyEngagementEntity = new ArrayList<>();
    private List<Products> loyaltyProductEntityList = new ArrayList<>();
    private long createdAt;
    private boolean status = false;
    private boolean rewardStatus = false;
    private boolean redemptionStatus = false;
    private UserInfo userInfo;

    public LoyaltyConfig() {
    }

    protected LoyaltyConfig(Parcel in) {
        pointName = in.readString();
        loyaltyApplicableWithOffer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        minimumTransactionAmount = in.readDouble();
        maximumPointsRedemption = in.readDouble();
        firstTransactionReward = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        onlyForFirstFeedback = in.readByte() != 0;
        pointConversionRate = in.readDouble();
        feedbackPoints = in.readInt();
        tierEntities = in.createTypedArrayList(Tier.CREATOR);
        loyaltyEngagementEntity = in.createTypedArrayList(LoyaltyEngagementDTO.CREATOR);
        loyaltyProductEntityList = in.createTypedArrayList(Products.CREATOR);
        status = in.readByte() != 0;
        rewardStatus = in.readByte() != 0;
        redemptionStatus = in.readByte() != 0;
        // createdAt follows the three status bytes both here and in writeToParcel; declaration
        // order is irrelevant, only that both sides match.
        createdAt = in.readLong();
        // The UserInfo class loader lets the Parcel build the nested object; a null userInfo
        // written by writeParcelable reads back as null.
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public Boolean getLoyaltyApplicableWithOffer() {
        return loyaltyApplicableWithOffer;
    }

    public void setLoyaltyApplicableWithOffer(Boolean loyaltyApplicableWithOffer) {
        this.loyaltyApplicableWithOffer = loyaltyApplicableWithOffer;
    }

    public double getMinimumTransactionAmount() {
        return minimumTransactionAmount;
    }

    public void setMinimumTransactionAmount(double minimumTransactionAmount) {
        this.minimumTransactionAmount = minimumTransactionAmount;
    }

    public double getMaximumPointsRedemption() {
        return maximumPointsRedemption;
    }

    public void setMaximumPointsRedemption(double maximumPointsRedemption) {
        this.maximumPointsRedemption = maximumPointsRedemption;
    }

    public int getFirstTransactionReward() {
        return firstTransactionReward;
    }

    public void setFirstTransactionReward(int firstTransactionReward) {
        this.firstTransactionReward = firstTransactionReward;
    }

    public boolean isOnlyForFirstFeedback() {
        return onlyForFirstFeedback;
    }

    public void setOnlyForFirstFeedback(boolean onlyForFirstFeedback) {
        this.onlyForFirstFeedback = onlyForFirstFeedback;
    }

    public double getPointConversionRate() {
        return pointConversionRate;
    }

    public void setPointConversionRate(double pointConversionRate) {
        this.pointConversionRate = pointConversionRate;
    }

    public int getFeedbackPoints() {
        return feedbackPoints;
    }

    public void setFeedbackPoints(int feedbackPoints) {
        this.feedbackPoints = feedbackPoints;
    }

    public List<Tier> getTierEntities() {
        return tierEntities;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here. Passing null
     * replaces the empty default, and the getter then returns null.
     */
    public void setTierEntities(List<Tier> tierEntities) {
        this.tierEntities = tierEntities;
    }

    public List<LoyaltyEngagementDTO> getLoyaltyEngagementEntity() {
        return loyaltyEngagementEntity;
    }

    public void setLoyaltyEngagementEntity(List<LoyaltyEngagementDTO> loyaltyEngagementEntity) {
        this.loyaltyEngagementEntity = loyaltyEngagementEntity;
    }

    public List<Products> getLoyaltyProductEntityList() {
        return loyaltyProductEntityList;
    }

    public void setLoyaltyProductEntityList(List<Products> loyaltyProductEntityList) {
        this.loyaltyProductEntityList = loyaltyProductEntityList;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(boolean rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public boolean isRedemptionStatus() {
        return redemptionStatus;
    }

    public void setRedemptionStatus(boolean redemptionStatus) {
        this.redemptionStatus = redemptionStatus;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        // None of the written values is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes define the layout LoyaltyConfig(Parcel) reads. For example, swapping the
        // writes of minimumTransactionAmount and maximumPointsRedemption would silently exchange
        // the two on the reading side, since both are plain doubles.
        dest.writeString(this.pointName);
        dest.writeValue(this.loyaltyApplicableWithOffer);
        dest.writeDouble(this.minimumTransactionAmount);
        dest.writeDouble(this.maximumPointsRedemption);
        dest.writeInt(this.firstTransactionReward);
        dest.writeByte(this.onlyForFirstFeedback ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.pointConversionRate);
        dest.writeInt(this.feedbackPoints);
        dest.writeTypedList(this.tierEntities);
        dest.writeTypedList(this.loyaltyEngagementEntity);
        dest.writeTypedList(this.loyaltyProductEntityList);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeByte(this.rewardStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.redemptionStatus ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createdAt);
        // flags are passed on so the nested UserInfo write runs under the same flags as this one.
        dest.writeParcelable(this.userInfo, flags);
    }
}
