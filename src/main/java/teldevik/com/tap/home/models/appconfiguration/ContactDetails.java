/*
 * Gson model for one contact entry: a type string paired with a value string, both left null when
 * their keys are absent.
 */
package teldevik.com.tap.home.models.appconfiguration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactDetails {

    @SerializedName("contactDetailType")
    @Expose
    private String contactDetailType;
    @SerializedName("contactDetailValue")
    @Expose
    private String contactDetailValue;

    /**
     * @param contactDetailType The contactDetailType
     */
    public void setContactDetailType(String contactDetailType) {
        this.contactDetailType = contactDetailType;
    }

    /**
     * @return The contactDetailType
     */
    public String getContactDetailType() {
        return contactDetailType;
    }

    /**
     * @param contactDetailValue The contactDetailValue
     */
    public void setContactDetailValue(String contactDetailValue) {
        this.contactDetailValue = contactDetailValue;
    }

    /**
     * @return The contactDetailValue
     */
    public String getContactDetailValue() {
        return contactDetailValue;
    }

    /**
     * Wraps both fields in single quotes and prints null as null; type "phone" with value "123"
     * gives ContactDetails{contactDetailType = 'phone',contactDetailValue = '123'}.
     */
    @Override
    public String toString() {
        return "ContactDetails{" +
                "contactDetailType = '" + contactDetailType + '\'' +
                ",contactDetailValue = '" + contactDetailValue + '\'' +
                "}";
    }
}
