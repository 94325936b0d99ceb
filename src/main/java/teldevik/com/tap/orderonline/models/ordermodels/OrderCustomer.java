/*
 * Customer part of an order, holding a saved address id and a free-text delivery comment. Gson
 * maps it to JSON, and it travels between Android components as a Parcelable. The public
 * constructor sets both fields, and the Parcel constructor reads them back in the order
 * writeToParcel wrote them.
 */
package teldevik.com.tap.orderonline.models.ordermodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderCustomer implements Parcelable{


    /**
     * Primitive long, so a missing JSON key or an unset value gives 0, never null.
     */
    @SerializedName("brandUserAddressId")
    @Expose
    private long brandUserAddressId;
    @SerializedName("deliveryComment")
    @Expose
    private String deliveryComment;

    /**
     * There is no no-arg constructor, so Gson creates instances without running any constructor
     * when it decodes this class.
     */
    public OrderCustomer(long brandUserAddressId, String deliveryComment) {
        this.brandUserAddressId = brandUserAddressId;
        this.deliveryComment = deliveryComment;
    }

    public long getBrandUserAddressId() {
        return brandUserAddressId;
    }

    public void setBrandUserAddressId(long brandUserAddressId) {
        this.brandUserAddressId = brandUserAddressId;
    }

    public String getDeliveryComment() {
        return deliveryComment;
    }

    public void setDeliveryComment(String deliveryComment) {
        this.deliveryComment = deliveryComment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long comes first, then the string; the Parcel constructor must read them in this
        // same order, or the comment is read from the wrong bytes.
        dest.writeLong(this.brandUserAddressId);
        dest.writeString(this.deliveryComment);
    }

    protected OrderCustomer(Parcel in) {
        this.brandUserAddressId = in.readLong();
        this.deliveryComment = in.readString();
    }

    public static final Parcelable.Creator<OrderCustomer> CREATOR = new Parcelable.Creator<OrderCustomer>() {
        @Override
        public OrderCustomer createFromParcel(Parcel source) {
            return new OrderCustomer(source);
        }

        @Override
        public OrderCustomer[] newArray(int size) {
            return new OrderCustomer[size];
        }
    };
}
