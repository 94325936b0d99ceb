/*
 * Holds one cart line: Gson fills it from JSON through the @SerializedName and @Expose keys, and
 * it is also Parcelable so it can be passed between Android components. Every field is boxed, so
 * any key the JSON omits stays null, except isTaxInclusive. writeToParcel writes all fields in one
 * fixed sequence, and the Parcel constructor, called through CREATOR, reads them back in that same
 * sequence. Nested addons, taxes and offers travel as typed lists rebuilt by their own CREATORs.
 * The rest of the class is getters and setters with no checks or derived values.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartItem implements Parcelable{

    /**
     * Defaults to false when the JSON omits the key. It is written to the parcel, so a copy
     * rebuilt from a Parcel keeps its value.
     */
    @SerializedName("isTaxInclusive")
    @Expose
    private Boolean isTaxInclusive = false;

    @SerializedName("cartItemId")
    @Expose
    private Integer cartItemId;
    @SerializedName("totalTax")
    @Expose
    private Double totalTax;
    @SerializedName("totalDiscount")
    @Expose
    private Double totalDiscount;
    @SerializedName("outletProductSkuId")
    @Expose
    private Integer outletProductSkuId;
    @SerializedName("brandProductSkuId")
    @Expose
    private Integer brandProductSkuId;
    @SerializedName("itemVariantName")
    @Expose
    private String itemVariantName;
    @SerializedName("productSkuExternalId")
    @Expose
    private String productSkuExternalId;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("brandProductId")
    @Expose
    private String brandProductId;
    @SerializedName("itemName")
    @Expose
    private String itemName;
    /**
     * The totals and offered prices are Float while the unit price, tax and discount fields are
     * Double. If one of these types changes, the cast in the Parcel constructor has to change with
     * it, because readValue returns the boxed type that was written.
     */
    @SerializedName("itemTotalPrice")
    @Expose
    private Float itemTotalPrice;
    @SerializedName("itemPrice")
    @Expose
    private Double itemPrice;
    @SerializedName("itemQuantity")
    @Expose
    private Integer itemQuantity;
    @SerializedName("itemType")
    @Expose
    private Integer itemType;
    @SerializedName("offeredPrice")
    @Expose
    private Float offeredPrice;
    @SerializedName("itemAutoAdditionByOffer")
    @Expose
    private Boolean itemAutoAdditionByOffer;

    @SerializedName("taxInclusiveItemPrice")
    @Expose
    private Double taxInclusiveItemPrice;
    @SerializedName("taxInclusiveTotalPrice")
    @Expose
    private Float taxInclusiveTotalPrice;
    @SerializedName("taxInclusiveOfferedPrice")
    @Expose
    private Float taxInclusiveOfferedPrice;
    @SerializedName("taxInclusiveDiscount")
    @Expose
    private Double taxInclusiveDiscount;

    /**
     * These three lists start as null and stay null when the key is absent. writeTypedList records
     * a null list as a length of -1, and createTypedArrayList turns that back into null, so a
     * parcel round trip keeps null and empty lists apart.
     */
    @SerializedName("addons")
    @Expose
    private List<CartAddon> addons = null;
    @SerializedName("itemTaxes")
    @Expose
    private List<Taxes> itemTaxes = null;
    @SerializedName("itemOffers")
    @Expose
    private List<Offer> itemOffers = null;

    /**
     * Despite the default, this can still return null when the JSON holds an explicit null or a
     * caller passes null to the setter. Unboxing the result to boolean would then throw a
     * NullPointerException.
     */
    public Boolean getTaxInclusive() {
        return isTaxInclusive;
    }

    public void setTaxInclusive(Boolean taxInclusive) {
        isTaxInclusive = taxInclusive;
    }

    public Integer getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(Integer cartItemId) {
        this.cartItemId = cartItemId;
    }

    public Double getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Double totalTax) {
        this.totalTax = totalTax;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public Integer getOutletProductSkuId() {
        return outletProductSkuId;
    }

    public void setOutletProductSkuId(Integer outletProductSkuId) {
        this.outletProductSkuId = outletProductSkuId;
    }

    public Integer getBrandProductSkuId() {
        return brandProductSkuId;
    }

    public void setBrandProductSkuId(Integer brandProductSkuId) {
        this.brandProductSkuId = brandProductSkuId;
    }

    public String getItemVariantName() {
        return itemVariantName;
    }

    public void setItemVariantName(String itemVariantName) {
        this.itemVariantName = itemVariantName;
    }

    public String getProductSkuExternalId() {
        return productSkuExternalId;
    }

    public void setProductSkuExternalId(String productSkuExternalId) {
        this.productSkuExternalId = productSkuExternalId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getBrandProductId() {
        return brandProductId;
    }

    public void setBrandProductId(String brandProductId) {
        this.brandProductId = brandProductId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Float getItemTotalPrice() {
        return itemTotalPrice;
    }

    public void setItemTotalPrice(Float itemTotalPrice) {
        this.itemTotalPrice = itemTotalPrice;
    }

    public Double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(Double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public Integer getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(Integer itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public Float getOfferedPrice() {
        return offeredPrice;
    }

    public void setOfferedPrice(Float offeredPrice) {
        this.offeredPrice = offeredPrice;
    }

    public Boolean getItemAutoAdditionByOffer() {
        return itemAutoAdditionByOffer;
    }

    public void setItemAutoAdditionByOffer(Boolean itemAutoAdditionByOffer) {
        this.itemAutoAdditionByOffer = itemAutoAdditionByOffer;
    }

    /**
     * Gson uses this no-argument constructor when it is present, so the field initializers run
     * first and isTaxInclusive starts as false before any JSON value is applied.
     */
    public CartItem() {
    }

    public Double getTaxInclusiveItemPrice() {
        return taxInclusiveItemPrice;
    }

    public void setTaxInclusiveItemPrice(Double taxInclusiveItemPrice) {
        this.taxInclusiveItemPrice = taxInclusiveItemPrice;
    }

    public Float getTaxInclusiveTotalPrice() {
        return taxInclusiveTotalPrice;
    }

    public void setTaxInclusiveTotalPrice(Float taxInclusiveTotalPrice) {
        this.taxInclusiveTotalPrice = taxInclusiveTotalPrice;
    }

    public Float getTaxInclusiveOfferedPrice() {
        return taxInclusiveOfferedPrice;
    }

    public void setTaxInclusiveOfferedPrice(Float taxInclusiveOfferedPrice) {
        this.taxInclusiveOfferedPrice = taxInclusiveOfferedPrice;
    }

    public Double getTaxInclusiveDiscount() {
        return taxInclusiveDiscount;
    }

    public void setTaxInclusiveDiscount(Double taxInclusiveDiscount) {
        this.taxInclusiveDiscount = taxInclusiveDiscount;
    }

    @Override
    public String toString() {
        // Covers cartItemId through itemOffers only. The four tax-inclusive prices and
        // isTaxInclusive do not appear in this text.
        return "CartItem{" +
                "cartItemId=" + cartItemId +
                ", totalTax=" + totalTax +
                ", totalDiscount=" + totalDiscount +
                ", outletProductSkuId=" + outletProductSkuId +
                ", brandProductSkuId=" + brandProductSkuId +
                ", itemVariantName='" + itemVariantName + '\'' +
                ", productSkuExternalId='" + productSkuExternalId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", brandProductId='" + brandProductId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemTotalPrice=" + itemTotalPrice +
                ", itemPrice=" + itemPrice +
                ", itemQuantity=" + itemQuantity +
                ", itemType=" + itemType +
                ", offeredPrice=" + offeredPrice +
                ", itemAutoAdditionByOffer=" + itemAutoAdditionByOffer +
                ", addons=" + addons +
                ", itemTaxes=" + itemTaxes +
                ", itemOffers=" + itemOffers +
                '}';
    }

    /**
     * Returns the stored list itself, so changes made through it change this item. No setter
     * exists, so the list is filled only by Gson or by the Parcel constructor.
     */
    public List<CartAddon> getAddons() {
        return addons;
    }

    /**
     * A Parcel stores no field names, so each read must match writeToParcel in position and kind.
     * If one read is moved, every later field gets the wrong bytes, for example a readString
     * landing on a value written by writeValue.
     */
    protected CartItem(Parcel in) {
        // A null written by writeValue comes back here as null, so missing ids and prices survive
        // the round trip unchanged.
        cartItemId = (Integer) in.readValue(Integer.class.getClassLoader());
        totalTax = (Double) in.readValue(Double.class.getClassLoader());
        totalDiscount = (Double) in.readValue(Double.class.getClassLoader());
        outletProductSkuId = (Integer) in.readValue(Integer.class.getClassLoader());
        brandProductSkuId = (Integer) in.readValue(Integer.class.getClassLoader());
        itemVariantName = in.readString();
        productSkuExternalId = in.readString();
        categoryId = in.readString();
        categoryName = in.readString();
        brandProductId = in.readString();
        itemName = in.readString();
        itemTotalPrice = (Float) in.readValue(Float.class.getClassLoader());
        itemPrice = (Double) in.readValue(Double.class.getClassLoader());
        itemQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        itemType = (Integer) in.readValue(Integer.class.getClassLoader());
        offeredPrice = (Float) in.readValue(Float.class.getClassLoader());
        itemAutoAdditionByOffer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Each list is rebuilt by its element class's CREATOR, which must read what that class's
        // own writeToParcel wrote.
        addons = in.createTypedArrayList(CartAddon.CREATOR);
        itemTaxes = in.createTypedArrayList(Taxes.CREATOR);
        itemOffers = in.createTypedArrayList(Offer.CREATOR);

        // The tax-inclusive block follows the three lists in both this constructor and
        // writeToParcel. Any new field has to be added at the same position in both methods.
        taxInclusiveItemPrice = (Double) in.readValue(Double.class.getClassLoader());
        // readValue picks the boxed type from the tag that writeValue stored, not from the class
        // loader argument. The Float written for this field therefore comes back as a Float and
        // the cast holds.
        taxInclusiveTotalPrice = (Float) in.readValue(Double.class.getClassLoader());
        taxInclusiveOfferedPrice = (Float) in.readValue(Double.class.getClassLoader());
        taxInclusiveDiscount = (Double) in.readValue(Double.class.getClassLoader());
        isTaxInclusive = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android calls this CREATOR to rebuild a CartItem from a Parcel, and calls newArray when it
     * needs an array of them.
     */
    public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel in) {
            return new CartItem(in);
        }

        @Override
        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the written content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed numbers and Booleans use writeValue, which also records null. Strings use
        // writeString. The sequence here defines the layout that the Parcel constructor reads.
        dest.writeValue(cartItemId);
        dest.writeValue(totalTax);
        dest.writeValue(totalDiscount);
        dest.writeValue(outletProductSkuId);
        dest.writeValue(brandProductSkuId);
        dest.writeString(itemVariantName);
        dest.writeString(productSkuExternalId);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(brandProductId);
        dest.writeString(itemName);
        dest.writeValue(itemTotalPrice);
        dest.writeValue(itemPrice);
        dest.writeValue(itemQuantity);
        dest.writeValue(itemType);
        dest.writeValue(offeredPrice);
        dest.writeValue(itemAutoAdditionByOffer);
        // writeTypedList writes each element through its own writeToParcel without recording a
        // class name. The reading side must therefore name the matching CREATOR.
        dest.writeTypedList(addons);
        dest.writeTypedList(itemTaxes);
        dest.writeTypedList(itemOffers);

        dest.writeValue(taxInclusiveItemPrice);
        dest.writeValue(taxInclusiveTotalPrice);
        dest.writeValue(taxInclusiveOfferedPrice);
        dest.writeValue(taxInclusiveDiscount);
        dest.writeValue(isTaxInclusive);
    }
}
