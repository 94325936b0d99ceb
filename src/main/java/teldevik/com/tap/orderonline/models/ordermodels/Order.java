/*
 * Describes an order as it comes back in JSON: amounts, ids, timestamps, a customer, payments, tax
 * entries and loyalty values, decoded by Gson and passed between Android components as a
 * Parcelable. Nested data goes through its own parcel code: orderCustomer through OrderCustomer's
 * CREATOR, taxes through Taxes.CREATOR, and orderPayments through the generic list writer.
 * writeToParcel and the Parcel constructor must handle the fields in the same order with matching
 * calls, because a Parcel is read back by position. Money totals are Doubles, except the loyalty
 * amounts, which are BigDecimal, and the three loyalty counters are plain ints.
 */
package teldevik.com.tap.orderonline.models.ordermodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.orderonline.models.menumodels.Taxes;

public class Order implements Parcelable {
    @SerializedName("loyaltyEnabled")
    private int loyaltyEnabled;

    /**
     * The loyalty values have getters but no setters, so only Gson or the Parcel constructor fills
     * them.
     */
    public int getLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public int getEarnedLoyaltyPoints() {
        return earnedLoyaltyPoints;
    }

    public BigDecimal getLoyaltyAmount() {
        return loyaltyAmount;
    }

    public int getLoyaltyPoints() {
        return loyaltyPoints;
    }

    @SerializedName("earnedLoyaltyPoints")
    private int earnedLoyaltyPoints;

    /**
     * BigDecimal keeps the decimal digits from the JSON exactly, whereas the Double totals below
     * are binary approximations.
     */
    @SerializedName("loyaltyAmount")
    private BigDecimal loyaltyAmount;

    @SerializedName("loyaltyPoints")
    private int loyaltyPoints;

    /**
     * Kept as a String under the JSON key payserv_amount, so no numeric parsing happens here. It
     * is package-private, so classes in the same package can also reach it without the accessor.
     */
    @SerializedName("payserv_amount")
    @Expose
    String amount;
    @SerializedName("billNumber")
    @Expose
    private String billNumber;
    @SerializedName("brandId")
    @Expose
    private String brandId;
    @SerializedName("channelOrderNumber")
    @Expose
    private String channelOrderNumber;
    @SerializedName("creationChannelId")
    @Expose
    private Integer creationChannelId;
    @SerializedName("creationChannelVersion")
    @Expose
    private String creationChannelVersion;
    /**
     * Boxed Longs that stay null when absent; no code in this class converts or checks their unit.
     */
    @SerializedName("clientCreationTime")
    @Expose
    private Long clientCreationTime;
    @SerializedName("clientUpdationTime")
    @Expose
    private Long clientUpdationTime;
    @SerializedName("deliveryTime")
    @Expose
    private Integer deliveryTime;
    @SerializedName("ltOrderId")
    @Expose
    private String ltOrderId;
    @SerializedName("orderComment")
    @Expose
    private String orderComment;
    @SerializedName("orderTypeId")
    @Expose
    private Integer orderTypeId;
    @SerializedName("outletId")
    @Expose
    private String outletId;
    /**
     * The preorder window is two separate Longs, and either one can be null on its own.
     */
    @SerializedName("preorderEndTime")
    @Expose
    private Long preorderEndTime;
    @SerializedName("preorderStartTime")
    @Expose
    private Long preorderStartTime;
    @SerializedName("shipmentId")
    @Expose
    private String shipmentId;
    @SerializedName("subtotal")
    @Expose
    private Double subtotal;
    @SerializedName("payableAmount")
    @Expose
    private Double payableAmount;
    @SerializedName("totalDiscount")
    @Expose
    private Double totalDiscount;
    @SerializedName("totalAdditionalCharges")
    @Expose
    private Double totalAdditionalCharges;
    /**
     * Plain String, so any state value the JSON sends is accepted as is.
     */
    @SerializedName("currentState")
    @Expose
    private String currentState;
    @SerializedName("orderCustomer")
    @Expose
    private OrderCustomer orderCustomer;
    @Expose
    @SerializedName("orderPayments")
    private List<teldevik.com.tap.ordertracking.models.OrderPayment> orderPayments = null;
    @Expose
    @SerializedName("taxes")
    private List<Taxes> taxes = null;
    /**
     * preorder and isPreorder are separate fields mapped from two different JSON keys, and nothing
     * in this class keeps them equal.
     */
    @SerializedName("preorder")
    @Expose
    private Boolean preorder;

    @SerializedName("isPreorder")
    @Expose
    private Boolean isPreorder;

    /**
     * Boxed Boolean, so an absent key gives null, and unboxing it in a condition then throws
     * NullPointerException.
     */
    @SerializedName("taxExempted")
    @Expose
    private Boolean taxExempted;

    @Expose
    @SerializedName("totalTaxableAmount")
    private Double totalTaxableAmount;

    @SerializedName("cartType")
    @Expose
    private String cartType;

    @SerializedName("taxInclusiveSubtotal")
    @Expose
    private Double taxInclusiveSubtotal;

    @SerializedName("taxInclusiveDiscount")
    @Expose
    private Double taxInclusiveDiscount;

    /**
     * BigDecimal like loyaltyAmount; in the parcel it is written just before that field.
     */
    @SerializedName("taxInclusiveLoyaltyAmount")
    @Expose
    private BigDecimal taxInclusiveLoyaltyAmount;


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

    public Double getTaxInclusiveSubtotal() {
        return taxInclusiveSubtotal;
    }

    public void setTaxInclusiveSubtotal(Double taxInclusiveSubtotal) {
        this.taxInclusiveSubtotal = taxInclusiveSubtotal;
    }

    public Double getTaxInclusiveDiscount() {
        return taxInclusiveDiscount;
    }

    public void setTaxInclusiveDiscount(Double taxInclusiveDiscount) {
        this.taxInclusiveDiscount = taxInclusiveDiscount;
    }

    public BigDecimal getTaxInclusiveLoyaltyAmount() {
        return taxInclusiveLoyaltyAmount;
    }

    public void setTaxInclusiveLoyaltyAmount(BigDecimal taxInclusiveLoyaltyAmount) {
        this.taxInclusiveLoyaltyAmount = taxInclusiveLoyaltyAmount;
    }

    /**
     * Declared explicitly because the Parcel constructor below removes Java's implicit no-arg
     * constructor. With it in place, the field initializers, such as the null lists, run whenever
     * callers or Gson create an instance.
     */
    public Order() {
    }

    public List<teldevik.com.tap.ordertracking.models.OrderPayment> getOrderPayments() {
        return orderPayments;
    }

    public void setOrderPayments(List<teldevik.com.tap.ordertracking.models.OrderPayment> orderPayments) {
        this.orderPayments = orderPayments;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getChannelOrderNumber() {
        return channelOrderNumber;
    }

    public void setChannelOrderNumber(String channelOrderNumber) {
        this.channelOrderNumber = channelOrderNumber;
    }

    public Integer getCreationChannelId() {
        return creationChannelId;
    }

    public void setCreationChannelId(Integer creationChannelId) {
        this.creationChannelId = creationChannelId;
    }

    public String getCreationChannelVersion() {
        return creationChannelVersion;
    }

    public void setCreationChannelVersion(String creationChannelVersion) {
        this.creationChannelVersion = creationChannelVersion;
    }

    public Long getClientCreationTime() {
        return clientCreationTime;
    }

    public void setClientCreationTime(Long clientCreationTime) {
        this.clientCreationTime = clientCreationTime;
    }

    public Long getClientUpdationTime() {
        return clientUpdationTime;
    }

    public void setClientUpdationTime(Long clientUpdationTime) {
        this.clientUpdationTime = clientUpdationTime;
    }

    public Integer getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Integer deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getLtOrderId() {
        return ltOrderId;
    }

    public void setLtOrderId(String ltOrderId) {
        this.ltOrderId = ltOrderId;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    public Integer getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(Integer orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public String getOutletId() {
        return outletId;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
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

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public Double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(Double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public Double getTotalAdditionalCharges() {
        return totalAdditionalCharges;
    }

    public void setTotalAdditionalCharges(Double totalAdditionalCharges) {
        this.totalAdditionalCharges = totalAdditionalCharges;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public OrderCustomer getOrderCustomer() {
        return orderCustomer;
    }

    public void setOrderCustomer(OrderCustomer orderCustomer) {
        this.orderCustomer = orderCustomer;
    }

    public List<Taxes> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<Taxes> taxes) {
        this.taxes = taxes;
    }

    public Boolean getPreorder() {
        return preorder;
    }

    public void setPreorder(Boolean preorder) {
        this.preorder = preorder;
    }

    public Boolean getIsPreorder() {
        return isPreorder;
    }

    public void setIsPreorder(Boolean isPreorder) {
        this.isPreorder = isPreorder;
    }

    public Boolean getTaxExempted() {
        return taxExempted;
    }

    public void setTaxExempted(Boolean taxExempted) {
        this.taxExempted = taxExempted;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. Inserting, removing or changing the type
        // of a field must be mirrored at the same position in the Parcel constructor.
        dest.writeString(this.amount);
        dest.writeString(this.billNumber);
        dest.writeString(this.brandId);
        dest.writeString(this.channelOrderNumber);
        // Boxed numbers and Booleans go through writeValue, which writes a type tag first, so null
        // values come back as null.
        dest.writeValue(this.creationChannelId);
        dest.writeString(this.creationChannelVersion);
        dest.writeValue(this.clientCreationTime);
        dest.writeValue(this.clientUpdationTime);
        dest.writeValue(this.deliveryTime);
        dest.writeString(this.ltOrderId);
        dest.writeString(this.orderComment);
        dest.writeValue(this.orderTypeId);
        dest.writeString(this.outletId);
        dest.writeValue(this.preorderEndTime);
        dest.writeValue(this.preorderStartTime);
        dest.writeString(this.shipmentId);
        dest.writeValue(this.subtotal);
        dest.writeValue(this.payableAmount);
        dest.writeValue(this.totalDiscount);
        dest.writeValue(this.totalAdditionalCharges);
        dest.writeString(this.currentState);
        // Writes the class name and then OrderCustomer's own writeToParcel output; a null customer
        // is written as a null name and read back as null.
        dest.writeParcelable(this.orderCustomer, flags);
        // writeList sends each element through writeValue, so every OrderPayment must be a type
        // writeValue can handle, such as a Parcelable or Serializable. A null list is stored as a
        // count of -1.
        dest.writeList(this.orderPayments);
        // Each tax entry, with its nested list, is written by Taxes.writeToParcel.
        dest.writeTypedList(this.taxes);
        dest.writeValue(this.preorder);
        dest.writeValue(this.isPreorder);
        dest.writeValue(this.taxExempted);
        dest.writeValue(this.totalTaxableAmount);
        dest.writeString(this.cartType);
        dest.writeValue(this.taxInclusiveSubtotal);
        dest.writeValue(this.taxInclusiveDiscount);
        // Parcel has no dedicated tag for BigDecimal, so writeValue stores it with Java
        // serialization, as it does any Serializable.
        dest.writeValue(this.taxInclusiveLoyaltyAmount);
        // loyaltyAmount is written after the tax-inclusive loyalty amount, and is read back
        // in that same order.
        dest.writeValue(this.loyaltyAmount);
        // The loyalty counters are primitives, written raw with no type tag; they cannot be null.
        dest.writeInt(this.loyaltyEnabled);
        dest.writeInt(this.earnedLoyaltyPoints);
        dest.writeInt(this.loyaltyPoints);
    }

    /**
     * Reads every field back in the order writeToParcel wrote it, with the same kind of call for
     * each one.
     */
    protected Order(Parcel in) {
        this.amount = in.readString();
        this.billNumber = in.readString();
        this.brandId = in.readString();
        this.channelOrderNumber = in.readString();
        this.creationChannelId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.creationChannelVersion = in.readString();
        this.clientCreationTime = (Long) in.readValue(Long.class.getClassLoader());
        this.clientUpdationTime = (Long) in.readValue(Long.class.getClassLoader());
        this.deliveryTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ltOrderId = in.readString();
        this.orderComment = in.readString();
        this.orderTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.outletId = in.readString();
        this.preorderEndTime = (Long) in.readValue(Long.class.getClassLoader());
        this.preorderStartTime = (Long) in.readValue(Long.class.getClassLoader());
        this.shipmentId = in.readString();
        this.subtotal = (Double) in.readValue(Double.class.getClassLoader());
        this.payableAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.totalDiscount = (Double) in.readValue(Double.class.getClassLoader());
        this.totalAdditionalCharges = (Double) in.readValue(Double.class.getClassLoader());
        this.currentState = in.readString();
        // The class loader lets Parcel find OrderCustomer and its CREATOR from the class name
        // stored in the parcel.
        this.orderCustomer = in.readParcelable(OrderCustomer.class.getClassLoader());
        // Always starts with a fresh list that readList fills. When the list was written as null,
        // the count of -1 adds no elements, so after a round trip orderPayments is empty rather
        // than null.
        this.orderPayments = new ArrayList<teldevik.com.tap.ordertracking.models.OrderPayment>();
        in.readList(this.orderPayments, teldevik.com.tap.ordertracking.models.OrderPayment.class.getClassLoader());
        // Unlike orderPayments, taxes can still come back null, because createTypedArrayList
        // returns null for a stored count of -1.
        this.taxes = in.createTypedArrayList(Taxes.CREATOR);
        this.preorder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isPreorder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.taxExempted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.totalTaxableAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.cartType = in.readString();
        this.taxInclusiveSubtotal = (Double) in.readValue(Double.class.getClassLoader());
        this.taxInclusiveDiscount = (Double) in.readValue(Double.class.getClassLoader());
        // The cast holds because readValue returns the BigDecimal that writeValue serialized.
        this.taxInclusiveLoyaltyAmount = (BigDecimal) in.readValue(Double.class.getClassLoader());
        this.loyaltyAmount = (BigDecimal) in.readValue(Double.class.getClassLoader());
        // Raw ints, read in the same order as the three writeInt calls.
        this.loyaltyEnabled = in.readInt();
        this.earnedLoyaltyPoints = in.readInt();
        this.loyaltyPoints = in.readInt();
    }

    /**
     * Parcel and Intent extras look up this static field to rebuild Order objects; newArray
     * supplies typed arrays of the requested size.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
