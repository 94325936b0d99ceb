/*
 * Gson-mapped description of one payment vendor: its id, type, names, image, change values and
 * sub-option, each read from the snake_case JSON key in its annotation. It is the base that
 * PaymentModesPresenter extends to become a list row. The getters and setters are plain field
 * access, except that getVendorSubText never returns null.
 */
package teldevik.com.tap.commons.util.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import teldevik.com.tap.commons.Model;

public class PaymentVendor extends Model {

    @SerializedName("change")
    @Expose
    public ArrayList<String> change;
    /**
     * Compared with the online vendor constant by the payment handler to decide online versus
     * offline; a missing key leaves it null, which counts as offline there.
     */
    @SerializedName("payment_type")
    @Expose
    public Integer paymentType;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("vendor")
    @Expose
    public String vendor;
    /**
     * Unlike the Integer fields, this primitive reads as 0 rather than null when the key is
     * missing.
     */
    @SerializedName("cloud_site_id")
    @Expose
    public int cloudSiteId;
    @SerializedName("display_name")
    @Expose
    public String displayName;
    @SerializedName("vendor_sub_text")
    @Expose
    public String vendorSubText;
    @SerializedName("image_url")
    @Expose
    public String imageUrl;
    @SerializedName("sub_payment_option")
    @Expose
    public Integer subPaymentOption;

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<String> getChange() {
        return change;
    }

    public void setChange(ArrayList<String> change) {
        this.change = change;
    }

    public void setVendorSubText(String vendorSubText) {
        this.vendorSubText = vendorSubText;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getId() {
        return id;
    }

    public void setSubPaymentOption(Integer subPaymentOption) {
        this.subPaymentOption = subPaymentOption;
    }

    public Integer getSubPaymentOption() {
        return subPaymentOption;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public int getCloudSiteId() {
        return cloudSiteId;
    }

    public void setCloudSiteId(int cloudSiteId) {
        this.cloudSiteId = cloudSiteId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Returns an empty string for a missing sub text, so callers can show it without a null check.
     */
    public String getVendorSubText() {
        return vendorSubText==null? "": vendorSubText;
    }

    /**
     * Only id, vendor, cloudSiteId and displayName appear, so change values, type and image are
     * left out of logs.
     */
    @Override
    public String toString() {
        return "PaymentVendor{" +
                "id=" + id +
                ", vendor='" + vendor + '\'' +
                ", cloudSiteId=" + cloudSiteId +
                ", displayName='" + displayName + '\'' +
                '}';
    }
}
