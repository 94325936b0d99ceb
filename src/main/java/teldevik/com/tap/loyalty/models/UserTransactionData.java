/*
 * Holds a loyalty transaction's point conversion rate, privilege discount, points to credit and
 * points to redeem. Gson fills it from JSON keys that match the field names, and it passes between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must use the same
 * field order, two doubles then two ints, and CREATOR rebuilds instances from that stream.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserTransactionData implements Parcelable {

    @SerializedName("pointConversionRate")
    private double pointConversionRate;
    @SerializedName("privilegeDiscountValue")
    private double privilegeDiscountValue;
    @SerializedName("pointsToCredit")
    private int pointsToCredit;
    @SerializedName("pointsToRedeem")
    private int pointsToRedeem;

    public double getPointConversionRate() {
        return pointConversionRate;
    }

    public double getPrivilegeDiscountValue() {
        return privilegeDiscountValue;
    }

    public void setPrivilegeDiscountValue(double privilegeDiscountValue) {
        this.privilegeDiscountValue = privilegeDiscountValue;
    }

    public void setPointConversionRate(double pointConversionRate) {
        this.pointConversionRate = pointConversionRate;
    }

    /**
     * This int overload widens its argument to double, so a call with an int argument such as
     * setPrivilegeDiscountValue(5) binds here and stores 5.0.
     */
    public void setPrivilegeDiscountValue(int privilegeDiscountValue) {
        this.privilegeDiscountValue = privilegeDiscountValue;
    }

    public void setPointsToCredit(int pointsToCredit) {
        this.pointsToCredit = pointsToCredit;
    }

    public int getPointsToCredit() {
        return pointsToCredit;
    }

    public void setPointsToRedeem(int pointsToRedeem) {
        this.pointsToRedeem = pointsToRedeem;
    }

    public int getPointsToRedeem() {
        return pointsToRedeem;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a credit of 5 prints as pointsToCredit = '5'.
        return
                "UserTransactionData{" +
                        "pointConversionRate = '" + pointConversionRate + '\'' +
                        ",privilegeDiscountValue = '" + privilegeDiscountValue + '\'' +
                        ",pointsToCredit = '" + pointsToCredit + '\'' +
                        ",pointsToRedeem = '" + pointsToRedeem + '\'' +
                        "}";
    }

    /**
     * All four fields start at 0 or 0.0 until the setters or Gson assign them.
     */
    public UserTransactionData() {

    }

    @Override
    public int describeContents() {
        // Zero because only primitive numbers are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor. A Parcel stores no field
        // names, so reordering one side would quietly swap values.
        dest.writeDouble(this.pointConversionRate);
        dest.writeDouble(this.privilegeDiscountValue);
        dest.writeInt(this.pointsToCredit);
        dest.writeInt(this.pointsToRedeem);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: conversion rate, discount, credit, redeem.
     */
    protected UserTransactionData(Parcel in) {
        this.pointConversionRate = in.readDouble();
        this.privilegeDiscountValue = in.readDouble();
        this.pointsToCredit = in.readInt();
        this.pointsToRedeem = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances. newArray returns
     * an array whose slots are all null.
     */
    public static final Parcelable.Creator<UserTransactionData> CREATOR = new Parcelable.Creator<UserTransactionData>() {
        @Override
        public UserTransactionData createFromParcel(Parcel source) {
            return new UserTransactionData(source);
        }

        @Override
        public UserTransactionData[] newArray(int size) {
            return new UserTransactionData[size];
        }
    };
}
