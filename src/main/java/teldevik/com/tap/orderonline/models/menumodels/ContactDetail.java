/*
 * A flat record of eleven fields, eight Strings or Integers plus a Boolean status. Gson fills it
 * from the JSON keys named in the @SerializedName annotations, and Android passes it between
 * components as a Parcel. writeToParcel and the Parcel constructor handle the fields in one shared
 * order, and CREATOR hands each incoming Parcel to that constructor, so the two methods must
 * always change together. The boxed Integer and Boolean fields go through writeValue and
 * readValue, which keep null. The String fields use writeString and readString.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactDetail implements Parcelable{

    /**
     * Integer rather than int, so a key absent from the JSON leaves null instead of 0. Every boxed
     * field in this class behaves the same way.
     */
    @SerializedName("contactDetailId")
    @Expose
    private Integer contactDetailId;
    @SerializedName("apiReferenceId")
    @Expose
    private Integer apiReferenceId;
    @SerializedName("contactDetailType")
    @Expose
    private String contactDetailType;
    @SerializedName("contactDetailPurpose")
    @Expose
    private String contactDetailPurpose;
    @SerializedName("contactDetailValue")
    @Expose
    private String contactDetailValue;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("createdAt")
    @Expose
    private Integer createdAt;
    @SerializedName("updatedAt")
    @Expose
    private Integer updatedAt;
    @SerializedName("itemId")
    @Expose
    private String itemId;
    @SerializedName("itemType")
    @Expose
    private String itemType;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public Integer getContactDetailId() {
        return contactDetailId;
    }

    public void setContactDetailId(Integer contactDetailId) {
        this.contactDetailId = contactDetailId;
    }

    public Integer getApiReferenceId() {
        return apiReferenceId;
    }

    public void setApiReferenceId(Integer apiReferenceId) {
        this.apiReferenceId = apiReferenceId;
    }

    public String getContactDetailType() {
        return contactDetailType;
    }

    public void setContactDetailType(String contactDetailType) {
        this.contactDetailType = contactDetailType;
    }

    public String getContactDetailPurpose() {
        return contactDetailPurpose;
    }

    public void setContactDetailPurpose(String contactDetailPurpose) {
        this.contactDetailPurpose = contactDetailPurpose;
    }

    public String getContactDetailValue() {
        return contactDetailValue;
    }

    public void setContactDetailValue(String contactDetailValue) {
        this.contactDetailValue = contactDetailValue;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * Lists all eleven fields for logging. A null field prints as the text null rather than
     * throwing.
     */
    @Override
    public String toString() {
        return "ContactDetail{" +
                "contactDetailId=" + contactDetailId +
                ", apiReferenceId=" + apiReferenceId +
                ", contactDetailType='" + contactDetailType + '\'' +
                ", contactDetailPurpose=" + contactDetailPurpose +
                ", contactDetailValue='" + contactDetailValue + '\'' +
                ", comment=" + comment +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", itemId='" + itemId + '\'' +
                ", itemType='" + itemType + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one. A
     * Parcel carries no field names, so adding, removing or reordering a write without the
     * matching read shifts every later value. writeValue prefixes a type tag, which lets a null
     * Integer or Boolean survive the trip: status == null comes back as null, not false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.contactDetailId);
        dest.writeValue(this.apiReferenceId);
        dest.writeString(this.contactDetailType);
        dest.writeString(this.contactDetailPurpose);
        dest.writeString(this.contactDetailValue);
        dest.writeString(this.comment);
        dest.writeValue(this.createdAt);
        dest.writeValue(this.updatedAt);
        dest.writeString(this.itemId);
        dest.writeString(this.itemType);
        dest.writeValue(this.status);
    }

    /**
     * This no-argument constructor leaves every field null. Gson uses it when it builds instances
     * from JSON.
     */
    public ContactDetail() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. The casts rely on each slot holding the
     * type written there; for example, reading a String slot with readValue and casting it to
     * Integer would throw ClassCastException.
     */
    protected ContactDetail(Parcel in) {
        this.contactDetailId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.apiReferenceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contactDetailType = in.readString();
        this.contactDetailPurpose = in.readString();
        this.contactDetailValue = in.readString();
        this.comment = in.readString();
        this.createdAt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.updatedAt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.itemId = in.readString();
        this.itemType = in.readString();
        this.status = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Lets Android rebuild ContactDetail objects, and arrays of them, from a Parcel. The framework
     * finds it only as a public static final field named CREATOR.
     */
    public static final Parcelable.Creator<ContactDetail> CREATOR = new Parcelable.Creator<ContactDetail>() {
        @Override
        public ContactDetail createFromParcel(Parcel source) {
            return new ContactDetail(source);
        }

        @Override
        public ContactDetail[] newArray(int size) {
            return new ContactDetail[size];
        }
    };
}
