/*
 * ProductSkuList is one variant of a ProductItem as Gson maps it, with its price, stock and outlet
 * flags, image URLs and two addon collections: addonsList of Integer ids and addons of Addon
 * objects. It is Parcelable, so writeToParcel writes eleven fields in a fixed order and the
 * protected Parcel constructor reads them back in the same order through CREATOR. The Addon
 * objects go through writeTypedList and createTypedArrayList with Addon.CREATOR, which writes no
 * class names, while the Integer list uses the generic writeList and readList. ProductItem's
 * readList rebuilds these objects through this CREATOR.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductSkuList implements Parcelable {


    @SerializedName("brandProductSkuId")
    @Expose
    private Integer brandProductSkuId;

    @SerializedName("outletProductSkuId")
    @Expose
    private Integer outletProductSkuId;

    @SerializedName("outOfStock")
    @Expose
    private Boolean outOfStock;

    /**
     * Unlike the other ids this one is a String, so it is parcelled with writeString rather than
     * writeValue.
     */
    @SerializedName("brandOutletId")
    @Expose
    private String brandOutletId;

    @SerializedName("productSkuName")
    @Expose
    private String productSkuName;

    @SerializedName("productSkuDescription")
    @Expose
    private String productSkuDescription;

    @SerializedName("productSkuImageList")
    @Expose
    private List<String> productSkuImageList = null;

    @SerializedName("productSkuPrice")
    @Expose
    private Double productSkuPrice;

    /**
     * The JSON keys "addonsList" and "addons" fill two separate fields, and nothing in this class
     * keeps the ids and the Addon objects consistent.
     */
    @SerializedName("addonsList")
    @Expose
    private List<Integer> addonsList = null;

    @SerializedName("addons")
    @Expose
    private List<Addon> addons = null;

    @SerializedName("activeOnOutlet")
    @Expose
    private Boolean activeOnOutlet;

    /**
     * Gson uses this no-argument constructor, and every field starts as null.
     */
    public ProductSkuList() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. Otherwise the Integer, Boolean or
     * Double casts can throw, or strings land in the wrong fields.
     */
    protected ProductSkuList(Parcel in) {
        this.brandProductSkuId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.outletProductSkuId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.outOfStock = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.brandOutletId = in.readString();
        this.productSkuName = in.readString();
        this.productSkuDescription = in.readString();
        // createStringArrayList returns null when a null list was written, so a null image list
        // stays null.
        this.productSkuImageList = in.createStringArrayList();
        this.productSkuPrice = (Double) in.readValue(Double.class.getClassLoader());
        // readList appends into an existing list, so a fresh one is created first. A null
        // addonsList therefore comes back as an empty list, not null.
        this.addonsList = new ArrayList<Integer>();
        in.readList(this.addonsList, Integer.class.getClassLoader());
        // The typed read needs Addon.CREATOR because writeTypedList stored no class names. A null
        // addons list comes back as null.
        this.addons = in.createTypedArrayList(Addon.CREATOR);
        this.activeOnOutlet = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Integer getBrandProductSkuId() {
        return brandProductSkuId;
    }

    public void setBrandProductSkuId(Integer brandProductSkuId) {
        this.brandProductSkuId = brandProductSkuId;
    }

    public Integer getOutletProductSkuId() {
        return outletProductSkuId;
    }

    public void setOutletProductSkuId(Integer outletProductSkuId) {
        this.outletProductSkuId = outletProductSkuId;
    }

    public Boolean getOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(Boolean outOfStock) {
        this.outOfStock = outOfStock;
    }

    public String getBrandOutletId() {
        return brandOutletId;
    }

    public void setBrandOutletId(String brandOutletId) {
        this.brandOutletId = brandOutletId;
    }

    public String getProductSkuName() {
        return productSkuName;
    }

    public void setProductSkuName(String productSkuName) {
        this.productSkuName = productSkuName;
    }

    /**
     * Returns the String field typed as Object, so callers must cast it or call toString to get
     * text.
     */
    public Object getProductSkuDescription() {
        return productSkuDescription;
    }

    public void setProductSkuDescription(String productSkuDescription) {
        this.productSkuDescription = productSkuDescription;
    }

    public List<String> getProductSkuImageList() {
        return productSkuImageList;
    }

    public void setProductSkuImageList(List<String> productSkuImageList) {
        this.productSkuImageList = productSkuImageList;
    }

    public Double getProductSkuPrice() {
        return productSkuPrice;
    }

    public void setProductSkuPrice(Double productSkuPrice) {
        this.productSkuPrice = productSkuPrice;
    }

    public List<Integer> getAddonsList() {
        return addonsList;
    }

    public void setAddonsList(List<Integer> addonsList) {
        this.addonsList = addonsList;
    }

    public List<Addon> getAddons() {
        return addons;
    }

    public void setAddons(List<Addon> addons) {
        this.addons = addons;
    }

    public Boolean getActiveOnOutlet() {
        return activeOnOutlet;
    }

    public void setActiveOnOutlet(Boolean activeOnOutlet) {
        this.activeOnOutlet = activeOnOutlet;
    }

    @Override
    public String toString() {
        // productSkuDescription is printed without quotes, unlike the other string fields.
        return "ProductSkuList{" +
                "brandProductSkuId=" + brandProductSkuId +
                ", outletProductSkuId=" + outletProductSkuId +
                ", outOfStock=" + outOfStock +
                ", brandOutletId='" + brandOutletId + '\'' +
                ", productSkuName='" + productSkuName + '\'' +
                ", productSkuDescription=" + productSkuDescription +
                ", productSkuImageList=" + productSkuImageList +
                ", productSkuPrice=" + productSkuPrice +
                ", addonsList=" + addonsList +
                ", addons=" + addons +
                ", activeOnOutlet=" + activeOnOutlet +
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
        dest.writeValue(this.brandProductSkuId);
        dest.writeValue(this.outletProductSkuId);
        dest.writeValue(this.outOfStock);
        dest.writeString(this.brandOutletId);
        dest.writeString(this.productSkuName);
        dest.writeString(this.productSkuDescription);
        dest.writeStringList(this.productSkuImageList);
        dest.writeValue(this.productSkuPrice);
        // The generic writeList tags each Integer with its type, which readList in the constructor
        // decodes.
        dest.writeList(this.addonsList);
        // writeTypedList writes each Addon without its class name, so the reader must supply
        // Addon.CREATOR, as the constructor does.
        dest.writeTypedList(this.addons);
        dest.writeValue(this.activeOnOutlet);
    }

    /**
     * Android looks up this static CREATOR field to rebuild a ProductSkuList, including when
     * ProductItem reads its SKU list. newArray only allocates an array of null slots.
     */
    public static final Parcelable.Creator<ProductSkuList> CREATOR = new Parcelable.Creator<ProductSkuList>() {
        @Override
        public ProductSkuList createFromParcel(Parcel source) {
            return new ProductSkuList(source);
        }

        @Override
        public ProductSkuList[] newArray(int size) {
            return new ProductSkuList[size];
        }
    };
}
