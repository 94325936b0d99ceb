/*
 * Holds one tax or charge entry that Gson decodes from the JSON keys named in each
 * @SerializedName, and passes it between Android components as a Parcelable. Entries can nest,
 * because taxAppliedOnList holds further Taxes objects, and both Gson and the parcel code walk
 * that list recursively. writeToParcel and the Parcel constructor must visit the twelve fields in
 * the same order with matching calls, since a Parcel is read back by position, not by name. Every
 * field is an object reference, so any of them can be null after JSON decoding and after a parcel
 * round trip.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Taxes implements Parcelable {
    /**
     * The ids and type codes are boxed Integers, so a key missing from the JSON leaves the field
     * null rather than 0, and callers must check for null before unboxing.
     */
    @SerializedName("cartTaxId")
    @Expose
    private Integer cartTaxId;
    @SerializedName("taxId")
    @Expose
    private Integer taxId;
    @SerializedName("itemTaxChargeId")
    @Expose
    private Integer itemTaxChargeId;
    @SerializedName("taxType")
    @Expose
    private Integer taxType;
    @SerializedName("taxChargeType")
    @Expose
    private Integer taxChargeType;
    @SerializedName("taxName")
    @Expose
    private String taxName;
    @SerializedName("taxValue")
    @Expose
    private Float taxValue;
    @SerializedName("taxAmount")
    @Expose
    private Float taxAmount;
    /**
     * Each element is itself a Taxes with its own taxAppliedOnList, so the entries form a tree
     * whose depth is set only by the incoming JSON.
     */
    @SerializedName("taxAppliedOnList")
    @Expose
    private List<Taxes> taxAppliedOnList;

    @SerializedName("taxableAmount")
    @Expose
    private Double taxableAmount;

    @SerializedName("totalTaxChargeAmount")
    @Expose
    private Float totalTaxChargeAmount;

    @SerializedName("taxApplicableType")
    @Expose
    private String taxApplicableType;

    public Integer getTaxChargeType() {
        return taxChargeType;
    }

    public void setTaxChargeType(Integer taxChargeType) {
        this.taxChargeType = taxChargeType;
    }

    public Double getTaxableAmount() {
        return taxableAmount;
    }

    public void setTaxableAmount(Double taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public Float getTotalTaxChargeAmount() {
        return totalTaxChargeAmount;
    }

    public void setTotalTaxChargeAmount(Float totalTaxChargeAmount) {
        this.totalTaxChargeAmount = totalTaxChargeAmount;
    }

    public String getTaxApplicableType() {
        return taxApplicableType;
    }

    public void setTaxApplicableType(String taxApplicableType) {
        this.taxApplicableType = taxApplicableType;
    }

    public Integer getCartTaxId() {
        return cartTaxId;
    }

    public void setCartTaxId(Integer cartTaxId) {
        this.cartTaxId = cartTaxId;
    }

    public Integer getTaxId() {
        return taxId;
    }

    public void setTaxId(Integer taxId) {
        this.taxId = taxId;
    }

    public Integer getItemTaxChargeId() {
        return itemTaxChargeId;
    }

    public void setItemTaxChargeId(Integer itemTaxChargeId) {
        this.itemTaxChargeId = itemTaxChargeId;
    }

    public Integer getTaxType() {
        return taxType;
    }

    public void setTaxType(Integer taxType) {
        this.taxType = taxType;
    }

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public Float getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(Float taxValue) {
        this.taxValue = taxValue;
    }

    public Float getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Float taxAmount) {
        this.taxAmount = taxAmount;
    }

    public List<Taxes> getTaxAppliedOnList() {
        return taxAppliedOnList;
    }

    public void setTaxAppliedOnList(List<Taxes> taxAppliedOnList) {
        this.taxAppliedOnList = taxAppliedOnList;
    }

    @Override
    public String toString() {
        return "Taxes{" +
                "cartTaxId=" + cartTaxId +
                ", taxId=" + taxId +
                ", itemTaxChargeId=" + itemTaxChargeId +
                ", taxType=" + taxType +
                ", taxChargeType=" + taxChargeType +
                ", taxName='" + taxName + '\'' +
                ", taxValue=" + taxValue +
                ", taxAmount=" + taxAmount +
                ", taxAppliedOnList=" + taxAppliedOnList +
                '}';
    }

    public Taxes() {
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
        // writeValue puts a type tag before each boxed number, so a null Integer or Float is
        // written as a null tag and read back as null.
        dest.writeValue(this.cartTaxId);
        dest.writeValue(this.taxId);
        dest.writeValue(this.itemTaxChargeId);
        dest.writeValue(this.taxType);
        dest.writeValue(this.taxChargeType);
        dest.writeString(this.taxName);
        dest.writeValue(this.taxValue);
        dest.writeValue(this.taxAmount);
        // writeTypedList writes the element count and then each element's own writeToParcel
        // output, which recurses for nested entries; a null list is stored as a count of -1.
        dest.writeTypedList(this.taxAppliedOnList);
        dest.writeValue(this.taxableAmount);
        dest.writeValue(this.totalTaxChargeAmount);
        dest.writeString(this.taxApplicableType);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A new field needs a write and a read at the
     * same position in both methods, or every later field is read from the wrong bytes.
     */
    protected Taxes(Parcel in) {
        this.cartTaxId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.taxId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.itemTaxChargeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.taxType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.taxChargeType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.taxName = in.readString();
        this.taxValue = (Float) in.readValue(Float.class.getClassLoader());
        this.taxAmount = (Float) in.readValue(Float.class.getClassLoader());
        // Rebuilds each nested entry through CREATOR, which calls back into this constructor, and
        // returns null when the stored count is -1.
        this.taxAppliedOnList = in.createTypedArrayList(Taxes.CREATOR);
        this.taxableAmount = (Double) in.readValue(Float.class.getClassLoader());
        this.totalTaxChargeAmount = (Float) in.readValue(Float.class.getClassLoader());
        this.taxApplicableType = in.readString();
    }

    /**
     * Parcel looks up this static field to rebuild Taxes objects, and both the nested list above
     * and the tax list in Order depend on it.
     */
    public static final Parcelable.Creator<Taxes> CREATOR = new Parcelable.Creator<Taxes>() {
        @Override
        public Taxes createFromParcel(Parcel source) {
            return new Taxes(source);
        }

        @Override
        public Taxes[] newArray(int size) {
            return new Taxes[size];
        }
    };
}
