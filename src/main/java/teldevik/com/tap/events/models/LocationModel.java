/*
 * Adds a name and an address to the order-online location it extends, whose id and coordinates
 * come from the parent's getters. The two fields are package-private and have no setters, so only
 * code in this package or a reflective parser can fill them.
 */
package teldevik.com.tap.events.models;

import java.io.Serializable;

/**
 * Venue of an event: the order-online location (id and coordinates) plus the venue's name and
 * address. Serializable because it travels inside EventsModel through intent extras.
 */
public class LocationModel extends teldevik.com.tap.orderonline.models.LocationModel implements Serializable {

    String name;
    String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        // Mixes inherited getters with this class's own fields so that one string shows the whole
        // venue.
        return "LocationModel{" +
                "locationId=" + getLocationId() +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", latitude=" + getLatitude() +
                ", longitude=" + getLongitude() +
                '}';
    }
}
