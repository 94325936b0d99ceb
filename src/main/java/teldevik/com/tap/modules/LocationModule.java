/*
 * Dagger module that holds a FragmentManager and a location callback given at construction. It
 * hands those same two objects to an activity-scoped component.
 */
package teldevik.com.tap.modules;

import android.support.v4.app.FragmentManager;

import dagger.Provides;

import teldevik.com.tap.commons.LocationHelper;
import teldevik.com.tap.scopes.PerActivity;

@dagger.Module
public class LocationModule {

    FragmentManager manager;
    LocationHelper.LocationCallback callback;

    /**
     * Neither argument is checked here. A null fails only when a factory's checkNotNull sees it on
     * get.
     */
    public LocationModule(FragmentManager fragmentManager, LocationHelper.LocationCallback locationCallback) {
        manager = fragmentManager;
        callback = locationCallback;
    }

    @Provides
    @PerActivity
    public FragmentManager providesLocationFragmentManager() {
        // Returns the stored manager itself, so every consumer in the scope shares the object
        // passed to the constructor.
        return manager;
    }

    @Provides
    @PerActivity
    public LocationHelper.LocationCallback providesLocationCallback() {
        return callback;
    }
}
