/*
 * Holds one offer record with an id, a name, text, a coupon code, an image string, terms text and
 * a target user value. Gson fills it from snake_case JSON keys, and Android passes it through
 * Parcels. The Parcel constructor reads the seven fields in the order writeToParcel writes them,
 * with targetUser last even though it is declared third. MenuAggregatedDataModel rebuilds lists of
 * these through CREATOR.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuOffers  implements Parcelable {

    /**
     * Boxed Integer, so a missing offer_id key leaves null rather than 0, and writeValue keeps
     * that null across a Parcel.
     */
    @SerializedName("offer_id")
    @Expose
    private Integer offerId;

    /**
     * The targetUser accessors sit above the field declaration. Java allows members in any order,
     * and the placement has no effect on parsing or parcelling.
     */
    public Integer getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(Integer targetUser) {
        this.targetUser = targetUser;
    }

    @SerializedName("offer_name")
    @Expose
    private String offerName;

    @SerializedName("target_user")
    @Expose
    private Integer targetUser;

    @SerializedName("offer_text")
    @Expose
    private String offerText;

    @SerializedName("coupon_code")
    @Expose
    private String couponCode;

    @SerializedName("offer_image")
    @Expose
    private String offerImage;

    @SerializedName("offer_tnc")
    @Expose
    private String offerTnc;

    public Integer getOfferId() {
        return offerId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getOfferText() {
        return offerText;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

    public String getOfferTnc() {
        return offerTnc;
    }

    public void setOfferTnc(String offerTnc) {
        this.offerTnc = offerTnc;
    }

    public MenuOffers() {
    }

    /**
     * Rebuilds offers through the protected Parcel constructor. The createTypedArrayList call in
     * MenuAggregatedDataModel depends on this CREATOR to restore its offers list.
     */
    public static final Creator<MenuOffers> CREATOR = new Creator<MenuOffers>() {
        @Override
        public MenuOffers createFromParcel(Parcel source) {
            return new MenuOffers(source);
        }

        @Override
        public MenuOffers[] newArray(int size) {
            return new MenuOffers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * targetUser is written last. Moving it requires the same move in the Parcel constructor;
     * otherwise readValue and readString land on the wrong slots and the Integer cast fails or
     * values shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.offerId);
        dest.writeString(this.offerName);
        dest.writeString(this.offerText);
        dest.writeString(this.couponCode);
        dest.writeString(this.offerImage);
        dest.writeString(this.offerTnc);
        dest.writeValue(this.targetUser);
    }

    protected MenuOffers(Parcel in) {
        this.offerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offerName = in.readString();
        this.offerText = in.readString();
        this.couponCode = in.readString();
        this.offerImage = in.readString();
        this.offerTnc = in.readString();
        this.targetUser = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
