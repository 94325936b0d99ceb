/*
 * ProductItem is one menu product as Gson maps it from JSON: ids, type, quantity bounds, rank,
 * image URLs and a nested list of ProductSkuList variants. It is Parcelable, so writeToParcel
 * writes twelve fields in a fixed order and the protected Parcel constructor reads them back in
 * the same order when CREATOR rebuilds the object. The SKU list goes through the generic writeList
 * and readList, so each ProductSkuList is written with its class name and rebuilt through that
 * class's own CREATOR. toString prints every field, including the nested SKUs through their own
 * toString.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductItem implements Parcelable {

    @SerializedName("brandProductId")
    @Expose
    private Integer brandProductId;

    @SerializedName("productExternalId")
    @Expose
    private String productExternalId;

    @SerializedName("productType")
    @Expose
    private String productType;

    @SerializedName("minimumQuantity")
    @Expose
    private Integer minimumQuantity;

    @SerializedName("maximumQuantity")
    @Expose
    private Integer maximumQuantity;

    @SerializedName("isAddon")
    @Expose
    private Boolean isAddon;

    @SerializedName("rank")
    @Expose
    private Integer rank;

    @SerializedName("productName")
    @Expose
    private String productName;

    /**
     * Starts as null and stays null unless the JSON or setProductImageList supplies a list.
     */
    @SerializedName("productImageList")
    @Expose
    private List<String> productImageList = null;

    @SerializedName("productDescription")
    @Expose
    private String productDescription;

    @SerializedName("oldAddonProductId")
    @Expose
    private Integer oldAddonProductId;

    /**
     * Starts as null. Gson fills it from "productSkuList", and each element becomes a
     * ProductSkuList.
     */
    @SerializedName("productSkuList")
    @Expose
    private List<ProductSkuList> productSkuList = null;

    /**
     * Gson uses this no-argument constructor, and every field starts as null.
     */
    public ProductItem() {

    }

    /**
     * Must read in exactly the order writeToParcel writes. Otherwise the Integer and Boolean casts
     * can throw, or strings land in the wrong fields.
     */
    protected ProductItem(Parcel in) {
        this.brandProductId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productExternalId = in.readString();
        this.productType = in.readString();
        this.minimumQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maximumQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        // Reading a boxed Boolean through readValue keeps null distinct from false.
        this.isAddon = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.rank = (Integer) in.readValue(Integer.class.getClassLoader());
        this.productName = in.readString();
        // writeStringList writes a null list as a marker, and createStringArrayList turns that
        // marker back into null, so a null image list survives the round trip.
        this.productImageList = in.createStringArrayList();
        this.productDescription = in.readString();
        this.oldAddonProductId = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList appends into an existing list, so a fresh ArrayList is created first. As a
        // result, a null productSkuList written by writeToParcel comes back as an empty list, not
        // null.
        this.productSkuList = new ArrayList<ProductSkuList>();
        in.readList(this.productSkuList, ProductSkuList.class.getClassLoader());
    }

    public Integer getBrandProductId() {
        return brandProductId;
    }

    public void setBrandProductId(Integer brandProductId) {
        this.brandProductId = brandProductId;
    }

    public String getProductExternalId() {
        return productExternalId;
    }

    public void setProductExternalId(String productExternalId) {
        this.productExternalId = productExternalId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public Integer getMinimumQuantity() {
        return minimumQuantity;
    }

    public void setMinimumQuantity(Integer minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    public Integer getMaximumQuantity() {
        return maximumQuantity;
    }

    public void setMaximumQuantity(Integer maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    public Boolean getIsAddon() {
        return isAddon;
    }

    public void setIsAddon(Boolean isAddon) {
        this.isAddon = isAddon;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<String> getProductImageList() {
        return productImageList;
    }

    public void setProductImageList(List<String> productImageList) {
        this.productImageList = productImageList;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public Integer getOldAddonProductId() {
        return oldAddonProductId;
    }

    public void setOldAddonProductId(Integer oldAddonProductId) {
        this.oldAddonProductId = oldAddonProductId;
    }

    public List<ProductSkuList> getProductSkuList() {
        return productSkuList;
    }

    public void setProductSkuList(List<ProductSkuList> productSkuList) {
        this.productSkuList = productSkuList;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and lists are not. A null string
        // prints as 'null' inside the quotes.
        return "ProductItem{" +
                "brandProductId=" + brandProductId +
                ", productExternalId='" + productExternalId + '\'' +
                ", productType='" + productType + '\'' +
                ", minimumQuantity=" + minimumQuantity +
                ", maximumQuantity=" + maximumQuantity +
                ", isAddon=" + isAddon +
                ", rank=" + rank +
                ", productName='" + productName + '\'' +
                ", productImageList=" + productImageList +
                ", productDescription='" + productDescription + '\'' +
                ", oldAddonProductId=" + oldAddonProductId +
                ", productSkuList=" + productSkuList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout that the Parcel constructor mirrors. A new field must be
        // added at the same position in both places.
        dest.writeValue(this.brandProductId);
        dest.writeString(this.productExternalId);
        dest.writeString(this.productType);
        dest.writeValue(this.minimumQuantity);
        dest.writeValue(this.maximumQuantity);
        dest.writeValue(this.isAddon);
        dest.writeValue(this.rank);
        dest.writeString(this.productName);
        dest.writeStringList(this.productImageList);
        dest.writeString(this.productDescription);
        dest.writeValue(this.oldAddonProductId);
        // writeList writes each element as a generic value, so every ProductSkuList carries its
        // class name. readList needs ProductSkuList's class loader to resolve that name.
        dest.writeList(this.productSkuList);
    }

    /**
     * Android looks up this static CREATOR field to rebuild a ProductItem. newArray only allocates
     * an array of null slots.
     */
    public static final Parcelable.Creator<ProductItem> CREATOR = new Parcelable.Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel source) {
            return new ProductItem(source);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };
}
