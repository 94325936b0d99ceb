/*
 * Holds one locality name, given at construction and replaceable through the setter.
 */
package teldevik.com.tap.orderonline.models;

public class LocalityModel {
    String localityName;

    public LocalityModel(String localityName) {
        this.localityName = localityName;
    }

    public String getLocalityName() {
        return localityName;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }
}
