/*
 * Describes one category as Gson reads it from JSON: its ids, name, rank and flags, links to brand
 * outlets, its products, string lists, and nested child categories. It is also Parcelable so it
 * can be passed between Android components. writeToParcel and the Parcel constructor handle all
 * nineteen fields in one shared order. Typed lists, untyped lists and string lists each use a
 * different pair of Parcel calls, and that choice changes how a null list comes back after the
 * round trip. The remaining members are getters and setters with no checks.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChildCategory implements Parcelable {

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
     * This list is written with writeTypedList and read back with CategoryBrandOutlet's CREATOR,
     * so a null list stays null after parcelling.
     */
    @SerializedName("categoryBrandOutlet")
    @Expose
    private List<CategoryBrandOutlet> categoryBrandOutlet = null;
    /**
     * The JSON key is productList, but the field and its getter and setter are named productItem.
     * Renaming the field does not affect parsing as long as the annotation stays.
     */
    @SerializedName("productList")
    @Expose
    private List<ProductItem> productItem = null;
    /**
     * Both string lists go through writeStringList and createStringArrayList, so a null list comes
     * back as null.
     */
    @SerializedName("categoryProducts")
    @Expose
    private List<String> categoryProducts = null;
    @SerializedName("categoryImageList")
    @Expose
    private List<String> categoryImageList = null;
    @SerializedName("oldAddonCategoryId")
    @Expose
    private Integer oldAddonCategoryId;

    @SerializedName("categoryType")
    @Expose
    private String categoryType;

    @SerializedName("min")
    @Expose
    private Integer min;

    @SerializedName("max")
    @Expose
    private Integer max;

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

    public Integer getOldAddonCategoryId() {
        return oldAddonCategoryId;
    }

    public void setOldAddonCategoryId(Integer oldAddonCategoryId) {
        this.oldAddonCategoryId = oldAddonCategoryId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    /**
     * The field is declared below its accessors and typed as List of Object. Gson therefore fills
     * it with generic values such as maps, lists, strings and numbers, not ChildCategory objects.
     */
    public List<Object> getChildCategories() {
        return childCategories;
    }

    public void setChildCategories(List<Object> childCategories) {
        this.childCategories = childCategories;
    }

    @SerializedName("childCategories")
    @Expose
    private List<Object> childCategories = null;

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

    @Override
    public String toString() {
        return "ChildCategory{" +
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout. The Parcel constructor reads the same nineteen
        // fields in exactly this sequence, and a change in either place shifts every field after
        // it.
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
        dest.writeTypedList(this.categoryBrandOutlet);
        // writeList writes each product through writeValue, so each element must be a type
        // writeValue can marshal, for example a Parcelable.
        dest.writeList(this.productItem);
        dest.writeStringList(this.categoryProducts);
        dest.writeStringList(this.categoryImageList);
        dest.writeValue(this.oldAddonCategoryId);
        dest.writeString(this.categoryType);
        // Each child element is written with writeValue. An element type that writeValue cannot
        // marshal makes this call throw a RuntimeException.
        dest.writeList(this.childCategories);
        dest.writeValue(this.min);
        dest.writeValue(this.max);
    }

    /**
     * Gson uses this no-argument constructor, so the list fields start as null before JSON values
     * are applied.
     */
    public ChildCategory() {
    }

    /**
     * Each read mirrors a write in writeToParcel, using the same kind of call at the same
     * position.
     */
    protected ChildCategory(Parcel in) {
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
        this.categoryBrandOutlet = in.createTypedArrayList(CategoryBrandOutlet.CREATOR);
        // readList appends into an existing list, so one is created first. A null productItem is
        // written as a length of -1 and reads back as zero elements. A null product list therefore
        // returns as an empty list, unlike the typed and string lists, which return null.
        this.productItem = new ArrayList<ProductItem>();
        // The class loader passed here is used when rebuilding element classes named in the
        // parcel, such as Parcelable products.
        in.readList(this.productItem, ProductItem.class.getClassLoader());
        this.categoryProducts = in.createStringArrayList();
        this.categoryImageList = in.createStringArrayList();
        this.oldAddonCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.categoryType = in.readString();
        this.childCategories = new ArrayList<Object>();
        // The same readList rule applies here: a null childCategories written before parcelling
        // comes back as an empty list, not null.
        in.readList(this.childCategories, Object.class.getClassLoader());
        this.min = (Integer) in.readValue(Integer.class.getClassLoader());
        this.max = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild a category from a Parcel, and calls newArray when
     * it needs an array of them.
     */
    public static final Parcelable.Creator<ChildCategory> CREATOR = new Parcelable.Creator<ChildCategory>() {
        @Override
        public ChildCategory createFromParcel(Parcel source) {
            return new ChildCategory(source);
        }

        @Override
        public ChildCategory[] newArray(int size) {
            return new ChildCategory[size];
        }
    };
}
