/*
 * Parcelable carrier for one loyalty engagement: an id, a channel, a name, a first-time flag and a
 * credit factor with its type. LoyaltyConfig parcels a list of these through CREATOR. The class
 * declares no accessors.
 */
package teldevik.com.tap.loyalty.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class LoyaltyEngagementDTO implements Parcelable {
    public static final Creator<LoyaltyEngagementDTO> CREATOR = new Creator<LoyaltyEngagementDTO>() {
        @Override
        public LoyaltyEngagementDTO createFromParcel(Parcel source) {
            return new LoyaltyEngagementDTO(source);
        }

        @Override
        public LoyaltyEngagementDTO[] newArray(int size) {
            return new LoyaltyEngagementDTO[size];
        }
    };
    private boolean status;
    private Long engagementId;
    private int creationChannelId;
    private String engagementName;
    private boolean firstTime;
    private int creditFactorType;
    /**
     * BigDecimal is written with writeSerializable, so the exact decimal value, scale included,
     * survives the parcel.
     */
    private BigDecimal creditFactor;

    public LoyaltyEngagementDTO() {
    }

    protected LoyaltyEngagementDTO(Parcel in) {
        engagementId = (Long) in.readValue(Long.class.getClassLoader());
        creationChannelId = in.readInt();
        engagementName = in.readString();
        firstTime = in.readByte() != 0;
        creditFactorType = in.readInt();
        creditFactor = (java.math.BigDecimal) in.readSerializable();
        status = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // engagementId goes through writeValue so a null id survives. status is declared first but
        // written last, matching the constructor's final read.
        dest.writeValue(this.engagementId);
        dest.writeInt(this.creationChannelId);
        dest.writeString(this.engagementName);
        dest.writeByte(this.firstTime ? (byte) 1 : (byte) 0);
        dest.writeInt(this.creditFactorType);
        dest.writeSerializable(this.creditFactor);
        dest.writeByte(status ? (byte) 1 : (byte) 0);
    }
}
