/*
 * Parcels to nothing: each element sent through a parcel comes back as a fresh, empty object, and
 * CREATOR builds such objects and their arrays for Parcelable readers.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of OutletModel.outletDeliverySlots. Nothing in the app reads its content, so no field is mapped;
 * it only has to come through Gson and the OutletModel parcel.
 */
public class OutletDeliverySlot implements Parcelable {

    /**
     * Gson can use this no-argument constructor when it builds an entry from JSON.
     */
    public OutletDeliverySlot() {
    }

    protected OutletDeliverySlot(Parcel in) {
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    /**
     * Writes nothing, and the Parcel constructor reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<OutletDeliverySlot> CREATOR = new Parcelable.Creator<OutletDeliverySlot>() {
        @Override
        public OutletDeliverySlot createFromParcel(Parcel source) {
            return new OutletDeliverySlot(source);
        }

        @Override
        public OutletDeliverySlot[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable.Creator expects; the
            // reader fills it.
            return new OutletDeliverySlot[size];
        }
    };
}
