/*
 * Holds a cart as Gson decodes it from JSON through the @SerializedName keys: identifiers, totals,
 * discounts, delivery charge, preorder start and end times, the line items, taxes and an offer.
 * Accessors only read and assign, and isTaxInclusive is the single method that interprets a value,
 * by comparing cartType with a private constant. For passing between Android components the class
 * implements Parcelable. writeToParcel emits the fields in a fixed sequence, the Parcel
 * constructor reads them back in that same sequence, and CREATOR is how Android reaches that
 * constructor. A new field must therefore be added at matching positions in both methods.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cart implements Parcelable {

  /**
   * Holds the cartType strings this class knows, and isTaxInclusive compares against
   * TAX_INCLUSIVE. Because the interface is private, code outside Cart has to call that method
   * rather than use the constants.
   */
  private interface CartTypes {
    String TAX_INCLUSIVE = "TAX_INCLUSIVE";
    String TAX_EXCLUSIVE = "TAX_EXCLUSIVE";
  }

  @SerializedName("loyaltyDiscountAmount")
  public Double loyaltyDiscountAmount;
  /**
   * This is a primitive int, so an absent JSON key leaves it at 0 rather than null.
   */
  @SerializedName("loyaltyDiscountPoint")
  public int loyaltyDiscountPoint;

  public Double getLoyaltyDiscountAmount() {
    return loyaltyDiscountAmount;
  }

  public int getLoyaltyDiscountPoint() {
    return loyaltyDiscountPoint;
  }

  /**
   * The server values use boxed types, so a key missing from the JSON stays null and can be told
   * apart from zero or false.
   */
  @Expose
  @SerializedName("cartId")
  private Integer cartId;
  @Expose
  @SerializedName("brandId")
  private String brandId;
  @Expose
  @SerializedName("outletId")
  private String outletId;
  @Expose
  @SerializedName("locationId")
  private String locationId;
  @Expose
  @SerializedName("brandUserId")
  private Integer brandUserId;
  @Expose
  @SerializedName("orderId")
  private String orderId;
  @Expose
  @SerializedName("subTotal")
  private Double subTotal;
  @Expose
  @SerializedName("totalTaxAmount")
  private Double totalTaxAmount;
  @Expose
  @SerializedName("totalAdditionalCharges")
  private Double totalAdditionalCharges;
  @Expose
  @SerializedName("totalDiscount")
  private Double totalDiscount;
  @Expose
  @SerializedName("payableAmount")
  private Double payableAmount;
  @Expose
  @SerializedName("orderComment")
  private String orderComment;
  @Expose
  @SerializedName("orderType")
  private String orderType;
  @Expose
  @SerializedName("offerId")
  private Integer offerId;
  @Expose
  @SerializedName("sourceId")
  private Integer sourceId;
  @Expose
  @SerializedName("deliveryCharge")
  private Double deliveryCharge;
  @Expose
  @SerializedName("errorMessage")
  private String errorMessage;
  @Expose
  @SerializedName("isPreorder")
  private Boolean isPreorder;
  @Expose
  @SerializedName("preorderEndTime")
  private Long preorderEndTime;
  @Expose
  @SerializedName("preorderStartTime")
  private Long preorderStartTime;
  /**
   * Starts as null, and Gson leaves it null when the key is absent, so callers must check before
   * iterating. The same holds for taxes.
   */
  @Expose
  @SerializedName("cartItems")
  private List<CartItem> cartItems = null;
  @Expose
  @SerializedName("taxes")
  private List<Taxes> taxes = null;
  @Expose
  @SerializedName("offers")
  private Offer offers;
  @Expose
  @SerializedName("cartType")
  private String cartType;

  @Expose
  @SerializedName("totalTaxableAmount")
  private Double totalTaxableAmount;

  @Expose
  @SerializedName("taxInclusiveSubTotal")
  private Double taxInclusiveSubTotal;

  @Expose
  @SerializedName("taxInclusiveLoyaltyDiscountAmount")
  private Double taxInclusiveLoyaltyDiscountAmount;

  @Expose
  @SerializedName("taxInclusiveDiscount")
  private Double taxInclusiveDiscount;

  public Cart() {
  }

  /**
   * Rebuilds a cart from a Parcel filled by writeToParcel. Each read must match the type and
   * position of the corresponding write, because a Parcel stores no field names. A shifted read
   * would hand later fields the wrong data or throw a ClassCastException on one of the casts.
   */
  protected Cart(Parcel in) {
    // readValue reads back the type tag that writeValue stored, so an Integer written as null
    // comes back as null rather than 0.
    cartId = (Integer) in.readValue(Integer.class.getClassLoader());
    brandId = in.readString();
    outletId = in.readString();
    locationId = in.readString();
    brandUserId = (Integer) in.readValue(Integer.class.getClassLoader());
    orderId = in.readString();
    subTotal = (Double) in.readValue(Double.class.getClassLoader());
    totalTaxAmount = (Double) in.readValue(Double.class.getClassLoader());
    totalAdditionalCharges = (Double) in.readValue(Double.class.getClassLoader());
    totalDiscount = (Double) in.readValue(Double.class.getClassLoader());
    payableAmount = (Double) in.readValue(Double.class.getClassLoader());
    orderComment = in.readString();
    orderType = in.readString();
    offerId = (Integer) in.readValue(Integer.class.getClassLoader());
    sourceId = (Integer) in.readValue(Integer.class.getClassLoader());
    deliveryCharge = (Double) in.readValue(Double.class.getClassLoader());
    errorMessage = in.readString();
    isPreorder = (Boolean) in.readValue(Boolean.class.getClassLoader());
    preorderEndTime = (Long) in.readValue(Long.class.getClassLoader());
    preorderStartTime = (Long) in.readValue(Long.class.getClassLoader());
    // Rebuilds each element through CartItem.CREATOR. A list written as null by writeTypedList
    // comes back null, and an empty list comes back as an empty ArrayList.
    cartItems = in.createTypedArrayList(CartItem.CREATOR);
    taxes = in.createTypedArrayList(Taxes.CREATOR);
    // The class name stored by writeParcelable selects the Creator, which is looked up with
    // Offer's class loader. An offer written as null is read back as null.
    offers = in.readParcelable(Offer.class.getClassLoader());
    cartType = in.readString();
    totalTaxableAmount = (Double) in.readValue(Double.class.getClassLoader());
    taxInclusiveSubTotal = (Double) in.readValue(Double.class.getClassLoader());
    taxInclusiveLoyaltyDiscountAmount = (Double) in.readValue(Double.class.getClassLoader());
    taxInclusiveDiscount = (Double) in.readValue(Double.class.getClassLoader());
    loyaltyDiscountAmount = (Double) in.readValue(Double.class.getClassLoader());
    // Last in the stream. It is read with readInt because writeToParcel writes the primitive with
    // writeInt, without the type tag that writeValue would add.
    loyaltyDiscountPoint = in.readInt();
  }

  /**
   * Android calls createFromParcel when it unparcels a Cart, including inside lists and bundles,
   * and calls newArray for typed arrays.
   */
  public static final Parcelable.Creator<Cart> CREATOR = new Parcelable.Creator<Cart>() {
    @Override
    public Cart createFromParcel(Parcel source) {
      return new Cart(source);
    }

    @Override
    public Cart[] newArray(int size) {
      return new Cart[size];
    }
  };

  public Integer getCartId() {
    return cartId;
  }

  public void setCartId(Integer cartId) {
    this.cartId = cartId;
  }

  public String getBrandId() {
    return brandId;
  }

  public void setBrandId(String brandId) {
    this.brandId = brandId;
  }

  public String getOutletId() {
    return outletId;
  }

  public void setOutletId(String outletId) {
    this.outletId = outletId;
  }

  public String getLocationId() {
    return locationId;
  }

  public void setLocationId(String locationId) {
    this.locationId = locationId;
  }

  public Integer getBrandUserId() {
    return brandUserId;
  }

  public void setBrandUserId(Integer brandUserId) {
    this.brandUserId = brandUserId;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public Double getSubTotal() {
    return subTotal;
  }

  public void setSubTotal(Double subTotal) {
    this.subTotal = subTotal;
  }

  public Double getTotalTaxAmount() {
    return totalTaxAmount;
  }

  public void setTotalTaxAmount(Double totalTaxAmount) {
    this.totalTaxAmount = totalTaxAmount;

  }

  public Double getTotalAdditionalCharges() {
    return totalAdditionalCharges;
  }

  public void setTotalAdditionalCharges(Double totalAdditionalCharges) {
    this.totalAdditionalCharges = totalAdditionalCharges;
  }

  public void setLoyaltyDiscountAmount(Double loyaltyDiscountAmount) {
    this.loyaltyDiscountAmount = loyaltyDiscountAmount;
  }

  public void setLoyaltyDiscountPoint(int loyaltyDiscountPoint) {
    this.loyaltyDiscountPoint = loyaltyDiscountPoint;
  }

  public Double getTotalDiscount() {
    return totalDiscount;
  }

  public void setTotalDiscount(Double totalDiscount) {
    this.totalDiscount = totalDiscount;
  }

  public Double getPayableAmount() {
    return payableAmount;
  }

  public void setPayableAmount(Double payableAmount) {
    this.payableAmount = payableAmount;
  }

  public String getOrderComment() {
    return orderComment;
  }

  public void setOrderComment(String orderComment) {
    this.orderComment = orderComment;
  }

  public String getOrderType() {
    return orderType;
  }

  public void setOrderType(String orderType) {
    this.orderType = orderType;
  }

  public Integer getOfferId() {
    return offerId;
  }

  public void setOfferId(Integer offerId) {
    this.offerId = offerId;
  }

  public Integer getSourceId() {
    return sourceId;
  }

  public void setSourceId(Integer sourceId) {
    this.sourceId = sourceId;
  }

  public Double getDeliveryCharge() {
    return deliveryCharge;
  }

  public void setDeliveryCharge(Double deliveryCharge) {
    this.deliveryCharge = deliveryCharge;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  /**
   * Returns the boxed flag as stored, so it is null when the JSON had no isPreorder key and no
   * setter ran. Unboxing that null into a boolean throws NullPointerException.
   */
  public Boolean getPreorder() {
    return isPreorder;
  }

  public void setPreorder(Boolean preorder) {
    isPreorder = preorder;
  }

  public Long getPreorderEndTime() {
    return preorderEndTime;
  }

  public void setPreorderEndTime(Long preorderEndTime) {
    this.preorderEndTime = preorderEndTime;
  }

  public Long getPreorderStartTime() {
    return preorderStartTime;
  }

  public void setPreorderStartTime(Long preorderStartTime) {
    this.preorderStartTime = preorderStartTime;
  }

  public List<CartItem> getCartItems() {
    return cartItems;
  }

  public void setCartItems(List<CartItem> cartItems) {
    this.cartItems = cartItems;
  }

  public List<Taxes> getTaxes() {
    return taxes;
  }

  public void setTaxes(List<Taxes> taxes) {
    this.taxes = taxes;
  }

  public Offer getOffers() {
    return offers;
  }

  public void setOffers(Offer offers) {
    this.offers = offers;
  }

  public Double getTotalTaxableAmount() {
    return totalTaxableAmount;
  }

  public void setTotalTaxableAmount(Double totalTaxableAmount) {
    this.totalTaxableAmount = totalTaxableAmount;
  }

  public String getCartType() {
    return cartType;
  }

  public void setCartType(String cartType) {
    this.cartType = cartType;
  }

  public Double getTaxInclusiveSubTotal() {
    return taxInclusiveSubTotal;
  }

  public void setTaxInclusiveSubTotal(Double taxInclusiveSubTotal) {
    this.taxInclusiveSubTotal = taxInclusiveSubTotal;
  }

  public Double getTaxInclusiveLoyaltyDiscountAmount() {
    return taxInclusiveLoyaltyDiscountAmount;
  }

  public void setTaxInclusiveLoyaltyDiscountAmount(Double taxInclusiveLoyaltyDiscountAmount) {
    this.taxInclusiveLoyaltyDiscountAmount = taxInclusiveLoyaltyDiscountAmount;
  }

  public Double getTaxInclusiveDiscount() {
    return taxInclusiveDiscount;
  }

  public void setTaxInclusiveDiscount(Double taxInclusiveDiscount) {
    this.taxInclusiveDiscount = taxInclusiveDiscount;
  }

  /**
   * Checks cartType for null first, and the comparison is exact and case-sensitive.
   * "TAX_INCLUSIVE" gives true, while "TAX_EXCLUSIVE", "tax_inclusive" or null all give false.
   */
  public boolean isTaxInclusive() {
    return cartType != null && cartType.equals(CartTypes.TAX_INCLUSIVE);
  }

  /**
   * Builds a debug text of the main fields, leaving out cartType, the loyalty values,
   * totalTaxableAmount and the taxInclusive amounts. Nested lists print through their elements'
   * own toString.
   */
  @Override
  public String toString() {
    return "Cart{" +
        "cartId=" + cartId +
        ", brandId='" + brandId + '\'' +
        ", outletId='" + outletId + '\'' +
        ", locationId='" + locationId + '\'' +
        ", brandUserId=" + brandUserId +
        ", orderId=" + orderId +
        ", subTotal=" + subTotal +
        ", totalTaxAmount=" + totalTaxAmount +
        ", totalAdditionalCharges=" + totalAdditionalCharges +
        ", totalDiscount=" + totalDiscount +
        ", payableAmount=" + payableAmount +
        ", orderComment='" + orderComment + '\'' +
        ", orderType='" + orderType + '\'' +
        ", offerId=" + offerId +
        ", sourceId=" + sourceId +
        ", deliveryCharge=" + deliveryCharge +
        ", errorMessage='" + errorMessage + '\'' +
        ", isPreorder=" + isPreorder +
        ", preorderEndTime=" + preorderEndTime +
        ", preorderStartTime=" + preorderStartTime +
        ", cartItems=" + cartItems +
        ", taxes=" + taxes +
        ", offers=" + offers +
        '}';
  }

  /**
   * Zero means no flag such as CONTENTS_FILE_DESCRIPTOR applies to the parcelled contents.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the fields in the fixed order the Parcel constructor reads them, so a field added here
   * must be read at the same position there. flags is passed on only to writeParcelable for the
   * offer.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.cartId);
    dest.writeString(this.brandId);
    dest.writeString(this.outletId);
    dest.writeString(this.locationId);
    dest.writeValue(this.brandUserId);
    dest.writeString(this.orderId);
    dest.writeValue(this.subTotal);
    dest.writeValue(this.totalTaxAmount);
    dest.writeValue(this.totalAdditionalCharges);
    dest.writeValue(this.totalDiscount);
    dest.writeValue(this.payableAmount);
    dest.writeString(this.orderComment);
    dest.writeString(this.orderType);
    dest.writeValue(this.offerId);
    dest.writeValue(this.sourceId);
    dest.writeValue(this.deliveryCharge);
    dest.writeString(this.errorMessage);
    dest.writeValue(this.isPreorder);
    dest.writeValue(this.preorderEndTime);
    dest.writeValue(this.preorderStartTime);
    // writeTypedList writes the element count, or -1 for a null list, then each element's own
    // writeToParcel output with no class name. This is why the constructor needs the element
    // type's CREATOR.
    dest.writeTypedList(this.cartItems);
    dest.writeTypedList(this.taxes);
    dest.writeParcelable(this.offers, flags);
    dest.writeString(this.cartType);
    dest.writeValue(this.totalTaxableAmount);
    dest.writeValue(this.taxInclusiveSubTotal);
    dest.writeValue(this.taxInclusiveLoyaltyDiscountAmount);
    dest.writeValue(this.taxInclusiveDiscount);
    dest.writeValue(this.loyaltyDiscountAmount);
    // The final write, matching the constructor's final readInt.
    dest.writeInt(this.loyaltyDiscountPoint);
  }
}
