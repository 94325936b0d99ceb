/*
 * Carries no data through a parcel: both parcel methods are empty, so every element comes back
 * from unparceling as a new, empty object built by CREATOR.
 */
package teldevik.com.tap.orderonline.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of OutletModel.outletServices. Nothing in the app reads its content, so no field is mapped;
 * it only has to come through Gson and the OutletModel parcel.
 */
public class OutletService implements Parcelable {

    /**
     * Gson can use this no-argument constructor when it creates an entry from JSON.
     */
    public OutletService() {
    }

    protected OutletService(Parcel in) {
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

    public static final Parcelable.Creator<OutletService> CREATOR = new Parcelable.Creator<OutletService>() {
        @Override
        public OutletService createFromParcel(Parcel source) {
            return new OutletService(source);
        }

        @Override
        public OutletService[] newArray(int size) {
            // Returns an array of nulls of the given size, for the Parcelable reader to fill.
            return new OutletService[size];
        }
    };
}
