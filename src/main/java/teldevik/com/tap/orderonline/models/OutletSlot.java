/*
 * Parcels as zero bytes: writeToParcel and the Parcel constructor do nothing, so each element read
 * back through CREATOR is a new, empty object.
 */
package teldevik.com.tap.orderonline.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of OutletModel.outletSlots. Nothing in the app reads its content, so no field is mapped;
 * it only has to come through Gson and the OutletModel parcel.
 */
public class OutletSlot implements Parcelable {

    /**
     * Gson can use this no-argument constructor when it builds an entry from JSON.
     */
    public OutletSlot() {
    }

    protected OutletSlot(Parcel in) {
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

    public static final Parcelable.Creator<OutletSlot> CREATOR = new Parcelable.Creator<OutletSlot>() {
        @Override
        public OutletSlot createFromParcel(Parcel source) {
            return new OutletSlot(source);
        }

        @Override
        public OutletSlot[] newArray(int size) {
            // An array of nulls of the requested size, which the Parcelable reader fills.
            return new OutletSlot[size];
        }
    };
}
