/*
 * Holds a terms text and a flag for showing veg and non-veg icons. Gson fills it from JSON, and it
 * travels in a Parcel as one String followed by one byte.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OOMVegNonVegAndTnc implements Parcelable {
    @SerializedName("tncContent")
    private String tncContent;
    /**
     * A primitive boolean, so a missing JSON key leaves false, not null.
     */
    @SerializedName("displayVegNonVegIcons")
    private boolean displayVegNonVegIcons;

    public void setTncContent(String tncContent) {
        this.tncContent = tncContent;
    }

    public String getTncContent() {
        return tncContent;
    }

    public void setDisplayVegNonVegIcons(boolean displayVegNonVegIcons) {
        this.displayVegNonVegIcons = displayVegNonVegIcons;
    }

    public boolean isDisplayVegNonVegIcons() {
        return displayVegNonVegIcons;
    }

    @Override
    public String toString() {
        // Wraps the boolean in quotes, printing for example displayVegNonVegIcons = 'true'.
        return
                "OOMVegNonVegAndTnc{" +
                        "tncContent = '" + tncContent + '\'' +
                        ",displayVegNonVegIcons = '" + displayVegNonVegIcons + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag is stored as a byte after the String, 1 for true and 0 for false. The Parcel
     * constructor reads in the same order and treats any nonzero byte as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tncContent);
        dest.writeByte(this.displayVegNonVegIcons ? (byte) 1 : (byte) 0);
    }

    public OOMVegNonVegAndTnc() {
    }

    protected OOMVegNonVegAndTnc(Parcel in) {
        this.tncContent = in.readString();
        this.displayVegNonVegIcons = in.readByte() != 0;
    }

    public static final Creator<OOMVegNonVegAndTnc> CREATOR = new Creator<OOMVegNonVegAndTnc>() {
        @Override
        public OOMVegNonVegAndTnc createFromParcel(Parcel source) {
            return new OOMVegNonVegAndTnc(source);
        }

        @Override
        public OOMVegNonVegAndTnc[] newArray(int size) {
            return new OOMVegNonVegAndTnc[size];
        }
    };
}
