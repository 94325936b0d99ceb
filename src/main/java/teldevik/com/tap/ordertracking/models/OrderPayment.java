/*
 * Extends the request-side OrderPayment, which holds only the vendor id, with three response
 * fields; Gson fills all four, and the Parcel pair moves them between components. The parcel
 * carries the inherited id first, read through getPaymentVendorId and handed back through the
 * superclass constructor, so writer and reader must keep that id-first layout.
 */
package teldevik.com.tap.ordertracking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment of a placed order as the server returns it: the vendor id of the request element plus
 * the vendor's name, the payment type (1 online, 2 cash, as in PaymentVendor) and the payment
 * status. Parcelable because Order is.
 */
public class OrderPayment extends teldevik.com.tap.orderonline.models.ordermodels.OrderPayment implements Parcelable {

    @SerializedName("paymentVendorName")
    @Expose
    private String paymentVendorName;

    /**
     * Boxed, so it is null when the key is absent.
     */
    @SerializedName("paymentType")
    @Expose
    private Integer paymentType;

    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;

    /**
     * Used by Gson; every field starts null until the JSON fills it.
     */
    public OrderPayment() {
    }

    public String getPaymentVendorName() {
        return paymentVendorName;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format; the Parcel constructor reads the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first because the Parcel constructor has to pass it to super before it can
        // read anything into this class's own fields.
        dest.writeString(getPaymentVendorId());
        dest.writeString(this.paymentVendorName);
        // writeValue tags the value with its type, so a null paymentType is still null after the
        // round trip.
        dest.writeValue(this.paymentType);
        dest.writeString(this.paymentStatus);
    }

    protected OrderPayment(Parcel in) {
        super(in.readString());
        this.paymentVendorName = in.readString();
        this.paymentType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentStatus = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name, and it rebuilds this subclass with all four
     * fields.
     */
    public static final Parcelable.Creator<OrderPayment> CREATOR = new Parcelable.Creator<OrderPayment>() {
        @Override
        public OrderPayment createFromParcel(Parcel source) {
            return new OrderPayment(source);
        }

        @Override
        public OrderPayment[] newArray(int size) {
            return new OrderPayment[size];
        }
    };
}
