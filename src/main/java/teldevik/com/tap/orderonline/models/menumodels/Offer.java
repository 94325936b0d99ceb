/*
 * Offer holds one offer or coupon as Gson maps it from the JSON keys in the SerializedName
 * annotations, and it is Parcelable so it can be passed between Android components. writeToParcel
 * writes ten fields in a fixed order, and the protected Parcel constructor reads them back in that
 * same order when CREATOR rebuilds an object. The two sequences must match field by field, or
 * values shift into the wrong fields or a cast fails. Boxed numbers go through writeValue and
 * readValue, so a null survives the round trip instead of turning into 0.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offer implements Parcelable {

    @SerializedName("cartOfferId")
    @Expose
    private Integer cartOfferId;

    @SerializedName("offerId")
    @Expose
    private Integer offerId;

    @SerializedName("offerType")
    @Expose
    private Integer offerType;

    @SerializedName("offerName")
    @Expose
    private String offerName;

    @SerializedName("couponCode")
    @Expose
    private String couponCode;

    @SerializedName("couponId")
    @Expose
    private String couponId;

    @SerializedName("offerValue")
    @Expose
    private Double offerValue;

    /**
     * Gson fills this field from the JSON key "offerPaymentMode", not from its field name, so
     * renaming the field does not change what is read.
     */
    @SerializedName("offerPaymentMode")
    @Expose
    private String paymentValidation;


    @SerializedName("offerAmount")
    @Expose
    private Double offerAmount;

    @SerializedName("taxInclusiveOfferAmount")
    @Expose
    private Double taxInclusiveOfferAmount;


    public String getPaymentValidation() {
        return paymentValidation;
    }

    public void setPaymentValidation(String paymentValidation) {
        this.paymentValidation = paymentValidation;
    }

    public Integer getCartOfferId() {
        return cartOfferId;
    }

    public void setCartOfferId(Integer cartOfferId) {
        this.cartOfferId = cartOfferId;
    }

    public Double getTaxInclusiveOfferAmount() {
        return taxInclusiveOfferAmount;
    }

    public void setTaxInclusiveOfferAmount(Double taxInclusiveOfferAmount) {
        this.taxInclusiveOfferAmount = taxInclusiveOfferAmount;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public Integer getOfferType() {
        return offerType;
    }

    public void setOfferType(Integer offerType) {
        this.offerType = offerType;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public Double getOfferValue() {
        return offerValue;
    }

    public void setOfferValue(Double offerValue) {
        this.offerValue = offerValue;
    }

    public Double getOfferAmount() {
        return offerAmount;
    }

    public void setOfferAmount(Double offerAmount) {
        this.offerAmount = offerAmount;
    }

    /**
     * Gson uses this no-argument constructor, and every field starts as null.
     */
    public Offer() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout, and the Parcel constructor must read in the same order.
        // A new field has to be added at the same position in both places.
        dest.writeValue(this.cartOfferId);
        dest.writeValue(this.offerId);
        dest.writeValue(this.offerType);
        dest.writeString(this.offerName);
        dest.writeString(this.couponCode);
        dest.writeString(this.couponId);
        dest.writeValue(this.offerValue);
        dest.writeString(this.paymentValidation);
        dest.writeValue(this.offerAmount);
        dest.writeValue(this.taxInclusiveOfferAmount);
    }

    /**
     * A mismatch with the write order makes the Integer and Double casts throw ClassCastException,
     * or moves strings into the wrong fields.
     */
    protected Offer(Parcel in) {

        this.cartOfferId = (Integer) in.readValue(Integer.class.getClassLoader());

        this.offerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offerType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offerName = in.readString();
        this.couponCode = in.readString();
        this.couponId = in.readString();
        this.offerValue = (Double) in.readValue(Double.class.getClassLoader());
        this.paymentValidation = in.readString();
        this.offerAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.taxInclusiveOfferAmount = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild an Offer. newArray only allocates an
     * array, and its slots are null.
     */
    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel source) {
            return new Offer(source);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
