/*
 * Describes one menu category, as Gson maps it from JSON: ids, name, rank and flags, nested outlet
 * mappings, products and child categories, and min and max bounds. Callers use plain getters and
 * setters. The whole tree travels between Android components as a Parcelable, with writeToParcel
 * and the Parcel constructor walking the fields in one fixed sequence. The nested
 * CategoryBrandOutlet, ProductItem and ChildCategory lists are parceled through their own CREATOR
 * objects, so each of those types has to be Parcelable as well.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Addon implements Parcelable {
    /**
     * List fields start null, and Gson leaves a field at that value when its key is absent from
     * the JSON, so callers must check before iterating.
     */
    @SerializedName("categoryBrandOutlet")
    @Expose
    private List<CategoryBrandOutlet> categoryBrandOutlet = null;
    /**
     * The field name differs from its JSON key productList; only the annotation ties them
     * together.
     */
    @SerializedName("productList")
    @Expose
    private List<ProductItem> productItem = null;
    @SerializedName("categoryProducts")
    @Expose
    private List<String> categoryProducts = null;
    @SerializedName("categoryImageList")
    @Expose
    private List<String> categoryImageList = null;
    @SerializedName("childCategories")
    @Expose
    private List<ChildCategory> childCategories = null;
    /**
     * Boxed types let a missing JSON key stay null instead of becoming 0 or false, and writeValue
     * and readValue carry that null across a Parcel.
     */
    @SerializedName("brandCategoryId")
    @Expose
    private Integer brandCategoryId;
    @SerializedName("outletCategoryId")
    @Expose
    private Integer outletCategoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("categoryDescription")
    @Expose
    private String categoryDescription;
    @SerializedName("isAddon")
    @Expose
    private Boolean isAddon;
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("sourceId")
    @Expose
    private String sourceId;
    @SerializedName("brandId")
    @Expose
    private String brandId;
    @SerializedName("discountExempted")
    @Expose
    private Boolean discountExempted;
    @SerializedName("brandParentCategoryId")
    @Expose
    private Integer brandParentCategoryId;

    /**
     * Returns the Integer field typed as Object, so callers need a cast to use it as a number even
     * though the setter takes an Integer.
     */
    public Object getOldAddonCategoryId() {
        return oldAddonCategoryId;
    }

    public void setOldAddonCategoryId(Integer oldAddonCategoryId) {
        this.oldAddonCategoryId = oldAddonCategoryId;
    }

    /**
     * Declared after its accessors; its position in a Parcel comes from the sequence in
     * writeToParcel, not from declaration order.
     */
    @SerializedName("oldAddonCategoryId")
    @Expose
    private Integer oldAddonCategoryId;
    @SerializedName("categoryType")
    @Expose
    private String categoryType;

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    /**
     * min and max are only stored here; this class does not check that either is set or that min
     * does not exceed max.
     */
    @SerializedName("min")
    @Expose
    private Integer min;
    @SerializedName("max")
    @Expose
    private Integer max;

    /**
     * No args constructor for use in serialization
     */
    public Addon() {
    }


    public Integer getBrandCategoryId() {
        return brandCategoryId;
    }

    public void setBrandCategoryId(Integer brandCategoryId) {
        this.brandCategoryId = brandCategoryId;
    }

    public Integer getOutletCategoryId() {
        return outletCategoryId;
    }

    public void setOutletCategoryId(Integer outletCategoryId) {
        this.outletCategoryId = outletCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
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

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public Boolean getDiscountExempted() {
        return discountExempted;
    }

    public void setDiscountExempted(Boolean discountExempted) {
        this.discountExempted = discountExempted;
    }

    public Integer getBrandParentCategoryId() {
        return brandParentCategoryId;
    }

    public void setBrandParentCategoryId(Integer brandParentCategoryId) {
        this.brandParentCategoryId = brandParentCategoryId;
    }

    public List<CategoryBrandOutlet> getCategoryBrandOutlet() {
        return categoryBrandOutlet;
    }

    public void setCategoryBrandOutlet(List<CategoryBrandOutlet> categoryBrandOutlet) {
        this.categoryBrandOutlet = categoryBrandOutlet;
    }

    public List<ProductItem> getProductItem() {
        return productItem;
    }

    public void setProductItem(List<ProductItem> productItem) {
        this.productItem = productItem;
    }

    public List<String> getCategoryProducts() {
        return categoryProducts;
    }

    public void setCategoryProducts(List<String> categoryProducts) {
        this.categoryProducts = categoryProducts;
    }

    public List<String> getCategoryImageList() {
        return categoryImageList;
    }

    public void setCategoryImageList(List<String> categoryImageList) {
        this.categoryImageList = categoryImageList;
    }

    public List<ChildCategory> getChildCategories() {
        return childCategories;
    }

    public void setChildCategories(List<ChildCategory> childCategories) {
        this.childCategories = childCategories;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    /**
     * Includes the nested lists, so the output calls each element's own toString and grows with
     * every product and child category.
     */
    @Override
    public String toString() {
        return "Addon{" +
                "brandCategoryId=" + brandCategoryId +
                ", outletCategoryId=" + outletCategoryId +
                ", categoryName='" + categoryName + '\'' +
                ", categoryDescription='" + categoryDescription + '\'' +
                ", isAddon=" + isAddon +
                ", rank=" + rank +
                ", sourceId='" + sourceId + '\'' +
                ", brandId='" + brandId + '\'' +
                ", discountExempted=" + discountExempted +
                ", brandParentCategoryId=" + brandParentCategoryId +
                ", categoryBrandOutlet=" + categoryBrandOutlet +
                ", productItem=" + productItem +
                ", categoryProducts=" + categoryProducts +
                ", categoryImageList=" + categoryImageList +
                ", oldAddonCategoryId=" + oldAddonCategoryId +
                ", categoryType='" + categoryType + '\'' +
                ", childCategories=" + childCategories +
                ", min=" + min +
                ", max=" + max +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out in a fixed sequence that the Parcel constructor reads back one for one.
     * writeValue records a type tag with each boxed value so that a null survives the round trip,
     * and writeString also accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.brandCategoryId);
        dest.writeValue(this.outletCategoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryDescription);
        dest.writeValue(this.isAddon);
        dest.writeValue(this.rank);
        dest.writeString(this.sourceId);
        dest.writeString(this.brandId);
        dest.writeValue(this.discountExempted);
        dest.writeValue(this.brandParentCategoryId);
        // writeTypedList writes each element through its own writeToParcel; a null list is written
        // as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.categoryBrandOutlet);
        dest.writeTypedList(this.productItem);
        dest.writeStringList(this.categoryProducts);
        dest.writeStringList(this.categoryImageList);
        // These five fields follow all the earlier ones, so a new field must take the same
        // position both here and in the constructor.
        dest.writeValue(this.oldAddonCategoryId);
        dest.writeString(this.categoryType);
        dest.writeTypedList(this.childCategories);
        dest.writeValue(this.min);
        dest.writeValue(this.max);
    }

    /**
     * Must consume values in exactly the order writeToParcel writes them; a mismatch shifts every
     * later read and yields wrong values or a ClassCastException from the casts.
     */
    protected Addon(Parcel in) {
        // The cast holds because writeValue stored an Integer or a null in this position, and a
        // null reads back as null.
        this.brandCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.outletCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.categoryName = in.readString();
        this.categoryDescription = in.readString();
        this.isAddon = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.rank = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sourceId = in.readString();
        this.brandId = in.readString();
        this.discountExempted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.brandParentCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each list is rebuilt as a new ArrayList through the element type's CREATOR, so the
        // receiver gets a fresh list rather than the sender's instance.
        this.categoryBrandOutlet = in.createTypedArrayList(CategoryBrandOutlet.CREATOR);
        this.productItem = in.createTypedArrayList(ProductItem.CREATOR);
        this.categoryProducts = in.createStringArrayList();
        this.categoryImageList = in.createStringArrayList();
        this.oldAddonCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.categoryType = in.readString();
        this.childCategories = in.createTypedArrayList(ChildCategory.CREATOR);
        this.min = (Integer) in.readValue(Integer.class.getClassLoader());
        this.max = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild Addon objects and arrays of them, including when an Addon
     * sits inside another parcel's typed list.
     */
    public static final Parcelable.Creator<Addon> CREATOR = new Parcelable.Creator<Addon>() {
        @Override
        public Addon createFromParcel(Parcel source) {
            return new Addon(source);
        }

        @Override
        public Addon[] newArray(int size) {
            return new Addon[size];
        }
    };
}
