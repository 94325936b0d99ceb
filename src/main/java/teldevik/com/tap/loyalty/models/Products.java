/*
 * Takes part in Parcel passing without any state. writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so the two stay balanced, and a round trip keeps only how many
 * entries a list had.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the loyalty config's product list, passed through Parcels with its config. The app
 * reads none of its fields, so none are kept.
 */
public class Products implements Parcelable {
    public static final Creator<Products> CREATOR = new Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel source) {
            return new Products(source);
        }

        @Override
        public Products[] newArray(int size) {
            return new Products[size];
        }
    };

    public Products() {
    }

    protected Products(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing. A new field must be written here and read in the Parcel constructor in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
