/*
 * Stores the activity given to its constructor and returns that same instance from its provision
 * method. The method is scoped per activity, so one activity component shares it.
 */
package teldevik.com.tap.modules;

import android.app.Activity;

import dagger.Provides;

import teldevik.com.tap.scopes.PerActivity;

/**
 * Hands out the activity passed in at construction, so classes in the activity component can ask
 * for an Activity.
 */
@dagger.Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return activity;
    }
}
