/*
 * Links a brand outlet id (a string) to an outlet category id. Gson fills it from JSON, and as a
 * Parcelable it can be passed between Android components.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryBrandOutlet implements Parcelable{

    @SerializedName("brandOutletId")
    @Expose
    private String brandOutletId;
    @SerializedName("outletCategoryId")
    @Expose
    private Integer outletCategoryId;

    public String getBrandOutletId() {
        return brandOutletId;
    }

    public void setBrandOutletId(String brandOutletId) {
        this.brandOutletId = brandOutletId;
    }

    public Integer getOutletCategoryId() {
        return outletCategoryId;
    }

    public void setOutletCategoryId(Integer outletCategoryId) {
        this.outletCategoryId = outletCategoryId;
    }

    @Override
    public String toString() {
        return "CategoryBrandOutlet{" +
                "brandOutletId='" + brandOutletId + '\'' +
                ", outletCategoryId=" + outletCategoryId +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Integer goes through writeValue so that a null id is kept as null. The Parcel
        // constructor must read the string first and then the value, in this same order.
        dest.writeString(this.brandOutletId);
        dest.writeValue(this.outletCategoryId);
    }

    /**
     * Gson uses this no-argument constructor when it builds instances from JSON.
     */
    public CategoryBrandOutlet() {
    }

    protected CategoryBrandOutlet(Parcel in) {
        this.brandOutletId = in.readString();
        this.outletCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild instances. ChildCategory's createTypedArrayList also
     * uses it to restore its list of links.
     */
    public static final Parcelable.Creator<CategoryBrandOutlet> CREATOR = new Parcelable.Creator<CategoryBrandOutlet>() {
        @Override
        public CategoryBrandOutlet createFromParcel(Parcel source) {
            return new CategoryBrandOutlet(source);
        }

        @Override
        public CategoryBrandOutlet[] newArray(int size) {
            return new CategoryBrandOutlet[size];
        }
    };
}
