/*
 * Parcelable value for one product privilege: a product id, a reduction value and a minimum
 * criteria value. Tier carries a list of these and rebuilds them through CREATOR.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductPrivilege implements Parcelable {
    public static final Creator<ProductPrivilege> CREATOR = new Creator<ProductPrivilege>() {
        @Override
        public ProductPrivilege createFromParcel(Parcel source) {
            return new ProductPrivilege(source);
        }

        @Override
        public ProductPrivilege[] newArray(int size) {
            return new ProductPrivilege[size];
        }
    };
    private int productId;
    private double reductionValue;
    private int minimumCriteriaValue;

    public ProductPrivilege() {
    }

    protected ProductPrivilege(Parcel in) {
        this.productId = in.readInt();
        this.reductionValue = in.readDouble();
        this.minimumCriteriaValue = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as int, double, int, and the Parcel constructor reads the same three types in
        // the same order. The class declares no accessors, so these values are set only by that
        // constructor or by reflection.
        dest.writeInt(this.productId);
        dest.writeDouble(this.reductionValue);
        dest.writeInt(this.minimumCriteriaValue);
    }
}
