/*
 * Parcelable loyalty tier with an identifier, start and end values, a credit value and product
 * privileges, carried in LoyaltyConfig's tier list.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Tier implements Parcelable {
    public static final Creator<Tier> CREATOR = new Creator<Tier>() {
        @Override
        public Tier createFromParcel(Parcel source) {
            return new Tier(source);
        }

        @Override
        public Tier[] newArray(int size) {
            return new Tier[size];
        }
    };
    /**
     * Gson reads the JSON key tierId into id, while the other fields use their own names as keys.
     */
    @SerializedName("tierId")
    private int id;
    private String identifier;
    private int start;
    private int end;
    private double creditValue;
    private List<ProductPrivilege> productPrivilege = new ArrayList<>();

    public Tier() {
    }

    protected Tier(Parcel in) {
        this.id = in.readInt();
        this.identifier = in.readString();
        this.start = in.readInt();
        this.end = in.readInt();
        this.creditValue = in.readDouble();
        // Rebuilds the nested list with ProductPrivilege.CREATOR. A null list written by
        // writeTypedList comes back null, and an empty one comes back empty.
        this.productPrivilege = in.createTypedArrayList(ProductPrivilege.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.identifier);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeDouble(this.creditValue);
        dest.writeTypedList(this.productPrivilege);
    }
}
