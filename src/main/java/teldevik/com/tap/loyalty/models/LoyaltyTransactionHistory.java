/*
 * Gson model of one loyalty history entry, filled from the annotated JSON keys and listed by
 * LoyaltyHistoryResponse. Each of its eleven fields has a plain getter and setter, and toString
 * prints all of them in declaration order.
 */
package teldevik.com.tap.loyalty.models;

import com.google.gson.annotations.SerializedName;

public class LoyaltyTransactionHistory {

    @SerializedName("transactionType")
    private String transactionType;

    /**
     * Kept as a long, like the other createdAt fields in these models; an absent key leaves it 0.
     */
    @SerializedName("createdAt")
    private long createdAt;

    @SerializedName("transactionSource")
    private String transactionSource;

    /**
     * Numeric fields are primitives, so Gson leaves 0 when the key is missing or its value is
     * null, rather than producing null.
     */
    @SerializedName("productId")
    private int productId;

    @SerializedName("brandId")
    private int brandId;

    @SerializedName("remainingPoints")
    private int remainingPoints;

    /**
     * String fields such as state and transactionType are stored exactly as received; nothing here
     * checks their values.
     */
    @SerializedName("state")
    private String state;

    @SerializedName("title")
    private String title;

    @SerializedName("referenceId")
    private String referenceId;

    @SerializedName("point")
    private int point;

    @SerializedName("transactionId")
    private int transactionId;

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setTransactionSource(String transactionSource) {
        this.transactionSource = transactionSource;
    }

    public String getTransactionSource() {
        return transactionSource;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setRemainingPoints(int remainingPoints) {
        this.remainingPoints = remainingPoints;
    }

    public int getRemainingPoints() {
        return remainingPoints;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getPoint() {
        return point;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public int getTransactionId() {
        return transactionId;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, numbers included, and entries are joined by a
        // comma with no space. For example, transactionType EARN with point 10 and other values
        // unset gives LoyaltyTransactionHistory{transactionType = 'EARN',createdAt = '0',...,point
        // = '10',transactionId = '0'}. A null string prints as 'null'.
        return
                "LoyaltyTransactionHistory{" +
                        "transactionType = '" + transactionType + '\'' +
                        ",createdAt = '" + createdAt + '\'' +
                        ",transactionSource = '" + transactionSource + '\'' +
                        ",productId = '" + productId + '\'' +
                        ",brandId = '" + brandId + '\'' +
                        ",remainingPoints = '" + remainingPoints + '\'' +
                        ",state = '" + state + '\'' +
                        ",title = '" + title + '\'' +
                        ",referenceId = '" + referenceId + '\'' +
                        ",point = '" + point + '\'' +
                        ",transactionId = '" + transactionId + '\'' +
                        "}";
    }
}
