/*
 * Holds one add-on record as Gson decodes it from JSON. It carries identifiers, category and item
 * names, quantity and type, plain and tax-inclusive prices, taxes, offers, the
 * itemAutoAdditionByOffer flag, and a list of further CartAddon objects nested inside it.
 * Accessors only read and assign, so amounts are kept exactly as received or set. The class
 * implements Parcelable: writeToParcel and the Parcel constructor walk the fields in one shared
 * order, and CREATOR rebuilds instances, including those nested in addons.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CartAddon implements Parcelable {
  @Expose
  @SerializedName("cartItemId")
  private Integer cartItemId;
  @Expose
  @SerializedName("totalTax")
  private Double totalTax;
  @Expose
  @SerializedName("totalDiscount")
  private Double totalDiscount;
  @Expose
  @SerializedName("outletProductSkuId")
  private Integer outletProductSkuId;
  @Expose
  @SerializedName("brandProductSkuId")
  private Integer brandProductSkuId;
  @Expose
  @SerializedName("itemVariantName")
  private String itemVariantName;
  @Expose
  @SerializedName("productSkuExternalId")
  private String productSkuExternalId;
  @Expose
  @SerializedName("categoryId")
  private String categoryId;
  @Expose
  @SerializedName("categoryName")
  private String categoryName;
  @Expose
  @SerializedName("brandProductId")
  private String brandProductId;
  @Expose
  @SerializedName("itemName")
  private String itemName;
  @Expose
  @SerializedName("itemTotalPrice")
  private Double itemTotalPrice;
  @Expose
  @SerializedName("itemPrice")
  private Double itemPrice;
  @Expose
  @SerializedName("itemQuantity")
  private Integer itemQuantity;
  @Expose
  @SerializedName("itemType")
  private Integer itemType;
  @Expose
  @SerializedName("offeredPrice")
  private Double offeredPrice;
  /**
   * A Boolean with three states: true, false, or null when the JSON omitted the key.
   */
  @Expose
  @SerializedName("itemAutoAdditionByOffer")
  private Boolean itemAutoAdditionByOffer;
  /**
   * Nests CartAddon inside CartAddon, so add-ons can hold add-ons to whatever depth the data
   * supplies. Parcelling walks that nesting recursively through CREATOR.
   */
  @Expose
  @SerializedName("addons")
  private List<CartAddon> addons = null;
  /**
   * Starts null and stays null if the JSON key is missing, as does itemOffers.
   */
  @Expose
  @SerializedName("itemTaxes")
  private List<Taxes> itemTaxes = null;
  @Expose
  @SerializedName("itemOffers")
  private List<Offer> itemOffers = null;

  /**
   * The taxInclusive amounts sit beside the plain ones and are stored as received; this class
   * never derives one set from the other.
   */
  @Expose
  @SerializedName("taxInclusiveItemPrice")
  private Double taxInclusiveItemPrice;

  @Expose
  @SerializedName("taxInclusiveTotalPrice")
  private Double taxInclusiveTotalPrice;

  @Expose
  @SerializedName("taxInclusiveOfferedPrice")
  private Double taxInclusiveOfferedPrice;

  @Expose
  @SerializedName("taxInclusiveDiscount")
  private Double taxInclusiveDiscount;

  @Expose
  @SerializedName("totalTaxableAmount")
  private Double totalTaxableAmount;

  public CartAddon() {
  }

  /**
   * Reads back exactly what writeToParcel wrote, field by field in the same order. Any change to
   * one method's sequence must be mirrored in the other, or later fields receive shifted data.
   */
  protected CartAddon(Parcel in) {
    // readValue restores the type tag written by writeValue, so Integers and Doubles that were
    // null survive the round trip as null.
    cartItemId = (Integer) in.readValue(Integer.class.getClassLoader());
    totalTax = (Double) in.readValue(Double.class.getClassLoader());
    totalDiscount = (Double) in.readValue(Double.class.getClassLoader());
    outletProductSkuId = (Integer) in.readValue(Integer.class.getClassLoader());
    brandProductSkuId = (Integer) in.readValue(Integer.class.getClassLoader());
    // readString returns null for a string that writeString wrote as null.
    itemVariantName = in.readString();
    productSkuExternalId = in.readString();
    categoryId = in.readString();
    categoryName = in.readString();
    brandProductId = in.readString();
    itemName = in.readString();
    itemTotalPrice = (Double) in.readValue(Double.class.getClassLoader());
    itemPrice = (Double) in.readValue(Double.class.getClassLoader());
    itemQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
    itemType = (Integer) in.readValue(Integer.class.getClassLoader());
    offeredPrice = (Double) in.readValue(Double.class.getClassLoader());
    itemAutoAdditionByOffer = (Boolean) in.readValue(Boolean.class.getClassLoader());
    // addons ends up as a non-null list here, because readList appends to this fresh ArrayList and
    // a list written as null by writeList reads back as empty. itemTaxes and itemOffers differ:
    // createTypedArrayList returns null for them.
    addons = new ArrayList<CartAddon>();
    // Each element was written with writeValue, which records its class name. The class loader
    // given here is used to find CartAddon and its CREATOR for each nested add-on.
    in.readList(addons, CartAddon.class.getClassLoader());
    // Elements are rebuilt with Taxes.CREATOR and then Offer.CREATOR, because writeTypedList
    // stores no class names.
    itemTaxes = in.createTypedArrayList(Taxes.CREATOR);
    itemOffers = in.createTypedArrayList(Offer.CREATOR);
    taxInclusiveItemPrice = (Double) in.readValue(Double.class.getClassLoader());
    taxInclusiveTotalPrice = (Double) in.readValue(Double.class.getClassLoader());
    taxInclusiveOfferedPrice = (Double) in.readValue(Double.class.getClassLoader());
    taxInclusiveDiscount = (Double) in.readValue(Double.class.getClassLoader());
    totalTaxableAmount = (Double) in.readValue(Double.class.getClassLoader());
  }

  /**
   * Used by Android to unparcel a CartAddon, and reached through readList in the constructor for
   * nested add-ons.
   */
  public static final Parcelable.Creator<CartAddon> CREATOR = new Parcelable.Creator<CartAddon>() {
    @Override
    public CartAddon createFromParcel(Parcel source) {
      return new CartAddon(source);
    }

    @Override
    public CartAddon[] newArray(int size) {
      return new CartAddon[size];
    }
  };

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

  public Double getItemTotalPrice() {
    return itemTotalPrice;
  }

  public void setItemTotalPrice(Double itemTotalPrice) {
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

  public Double getOfferedPrice() {
    return offeredPrice;
  }

  public void setOfferedPrice(Double offeredPrice) {
    this.offeredPrice = offeredPrice;
  }

  public Boolean getItemAutoAdditionByOffer() {
    return itemAutoAdditionByOffer;
  }

  public void setItemAutoAdditionByOffer(Boolean itemAutoAdditionByOffer) {
    this.itemAutoAdditionByOffer = itemAutoAdditionByOffer;
  }

  /**
   * Returns the stored list itself, so edits through it change this add-on. It is null if the JSON
   * had no addons key and no setter ran.
   */
  public List<CartAddon> getAddons() {
    return addons;
  }

  public void setAddons(List<CartAddon> addons) {
    this.addons = addons;
  }

  public List<Taxes> getItemTaxes() {
    return itemTaxes;
  }

  public void setItemTaxes(List<Taxes> itemTaxes) {
    this.itemTaxes = itemTaxes;
  }

  public List<Offer> getItemOffers() {
    return itemOffers;
  }

  public void setItemOffers(List<Offer> itemOffers) {
    this.itemOffers = itemOffers;
  }

  public Double getTaxInclusiveItemPrice() {
    return taxInclusiveItemPrice;
  }

  public void setTaxInclusiveItemPrice(Double taxInclusiveItemPrice) {
    this.taxInclusiveItemPrice = taxInclusiveItemPrice;
  }

  public Double getTaxInclusiveTotalPrice() {
    return taxInclusiveTotalPrice;
  }

  public void setTaxInclusiveTotalPrice(Double taxInclusiveTotalPrice) {
    this.taxInclusiveTotalPrice = taxInclusiveTotalPrice;
  }

  public Double getTaxInclusiveOfferedPrice() {
    return taxInclusiveOfferedPrice;
  }

  public void setTaxInclusiveOfferedPrice(Double taxInclusiveOfferedPrice) {
    this.taxInclusiveOfferedPrice = taxInclusiveOfferedPrice;
  }

  public Double getTaxInclusiveDiscount() {
    return taxInclusiveDiscount;
  }

  public void setTaxInclusiveDiscount(Double taxInclusiveDiscount) {
    this.taxInclusiveDiscount = taxInclusiveDiscount;
  }

  public Double getTotalTaxableAmount() {
    return totalTaxableAmount;
  }

  public void setTotalTaxableAmount(Double totalTaxableAmount) {
    this.totalTaxableAmount = totalTaxableAmount;
  }

  /**
   * No file descriptors are written, so the content flags are zero.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the fields in the order the Parcel constructor reads them. flags goes unused because
   * nothing here is written with writeParcelable directly.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.cartItemId);
    dest.writeValue(this.totalTax);
    dest.writeValue(this.totalDiscount);
    dest.writeValue(this.outletProductSkuId);
    dest.writeValue(this.brandProductSkuId);
    dest.writeString(this.itemVariantName);
    dest.writeString(this.productSkuExternalId);
    dest.writeString(this.categoryId);
    dest.writeString(this.categoryName);
    dest.writeString(this.brandProductId);
    dest.writeString(this.itemName);
    dest.writeValue(this.itemTotalPrice);
    dest.writeValue(this.itemPrice);
    dest.writeValue(this.itemQuantity);
    dest.writeValue(this.itemType);
    dest.writeValue(this.offeredPrice);
    dest.writeValue(this.itemAutoAdditionByOffer);
    // writeList stores the size, or -1 for null, then writes each add-on with writeValue, which
    // tags it as a Parcelable with its class name. That tag is what lets the constructor's
    // readList find the right creator.
    dest.writeList(this.addons);
    dest.writeTypedList(this.itemTaxes);
    dest.writeTypedList(this.itemOffers);
    dest.writeValue(this.taxInclusiveItemPrice);
    dest.writeValue(this.taxInclusiveTotalPrice);
    dest.writeValue(this.taxInclusiveOfferedPrice);
    dest.writeValue(this.taxInclusiveDiscount);
    // Last value in the stream, so the constructor's final read must stay totalTaxableAmount.
    dest.writeValue(this.totalTaxableAmount);
  }
}
