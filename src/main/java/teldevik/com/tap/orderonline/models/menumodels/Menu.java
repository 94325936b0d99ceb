/*
 * Describes one menu category, mapped from JSON by Gson and passed between Android components as a
 * Parcel. It holds identifiers, display text, flags, a rank and min and max values. It also holds
 * nested lists of outlet links, products, product ids, image strings and child categories. The
 * Parcel constructor and writeToParcel walk all nineteen fields in one shared order, so any new
 * field must be written and read at the same position. Object lists travel through writeList and
 * readList, and String lists through writeStringList and createStringArrayList.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class Menu implements Parcelable {

    /**
     * Boxed types are used throughout, so keys missing from the JSON leave null. Callers must
     * null-check before unboxing: int r = getRank() throws NullPointerException when rank was
     * absent.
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
    @SerializedName("categoryBrandOutlet")
    @Expose
    private List<CategoryBrandOutlet> categoryBrandOutlet = null;
    /**
     * The JSON key is productList, but the field and its accessors are named productItem. Renaming
     * the field does not affect Gson; changing the annotation value does.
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
    /**
     * Declared after categoryImageList but parcelled after categoryType. Only the Parcel order has
     * to agree between the two parcel methods, not the declaration order.
     */
    @SerializedName("childCategories")
    @Expose
    private List<ChildCategory> childCategories = null;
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

    public Menu() {
    }

    /**
     * Reads back in the same sequence writeToParcel uses. Each object list is first set to a new
     * empty ArrayList because readList appends into the list it is given. A list written as null
     * therefore comes back empty, not null. readList uses the class loader of each expected
     * element type to instantiate the elements.
     */
    protected Menu(Parcel in) {
        brandCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        outletCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryName = in.readString();
        categoryDescription = in.readString();
        isAddon = (Boolean) in.readValue(Boolean.class.getClassLoader());
        rank = (Integer) in.readValue(Integer.class.getClassLoader());
        sourceId = in.readString();
        brandId = in.readString();
        discountExempted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        brandParentCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryBrandOutlet = new ArrayList<>();
        in.readList(categoryBrandOutlet, CategoryBrandOutlet.class.getClassLoader());
        productItem = new ArrayList<>();
        in.readList(productItem, ProductItem.class.getClassLoader());
        // createStringArrayList returns a new list, or null when a null list was written. Unlike
        // the three object lists, these two can stay null after unparcelling.
        categoryProducts = in.createStringArrayList();
        categoryImageList = in.createStringArrayList();
        oldAddonCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryType = in.readString();
        // Read here, after categoryType, to mirror the late position of childCategories in
        // writeToParcel.
        childCategories = new ArrayList<>();
        in.readList(childCategories, ChildCategory.class.getClassLoader());
        min = (Integer) in.readValue(Integer.class.getClassLoader());
        max = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild a Menu through the protected Parcel constructor.
     * MenuAggregatedDataModel also passes this CREATOR to createTypedArrayList for its menu list.
     */
    public static final Creator<Menu> CREATOR = new Creator<Menu>() {
        @Override
        public Menu createFromParcel(Parcel in) {
            return new Menu(in);
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };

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

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this Menu
     * and by anything parcelled from it later.
     */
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

    public List<ChildCategory> getChildCategories() {
        return childCategories;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here.
     */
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
     * Nested lists print through each element's own toString. One call can therefore print every
     * outlet link, product and child category held by the category.
     */
    @Override
    public String toString() {
        return "Menu{" +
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor. writeList stores each element with
     * writeValue, so CategoryBrandOutlet, ProductItem and ChildCategory elements must be of a kind
     * writeValue accepts, such as Parcelable. Any other element makes writing throw at runtime.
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
        dest.writeList(this.categoryBrandOutlet);
        dest.writeList(this.productItem);
        // The String lists use writeStringList so that createStringArrayList can rebuild them
        // without a class loader.
        dest.writeStringList(this.categoryProducts);
        dest.writeStringList(this.categoryImageList);
        dest.writeValue(this.oldAddonCategoryId);
        dest.writeString(this.categoryType);
        dest.writeList(this.childCategories);
        dest.writeValue(this.min);
        dest.writeValue(this.max);
    }

}
