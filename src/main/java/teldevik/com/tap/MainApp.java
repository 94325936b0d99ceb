/*
 * Application entry point: onCreate copies the base_url string into ServiceGenerator and then
 * builds the Dagger application component from an ApplicationModule that wraps this instance.
 */
package teldevik.com.tap;

import android.app.Application;

import teldevik.com.tap.components.ApplicationComponent;
import teldevik.com.tap.components.DaggerApplicationComponent;
import teldevik.com.tap.modules.ApplicationModule;
import teldevik.com.tap.orderonline.ServiceGenerator;

/**
 * The application: holds the app-wide component that every BaseActivity builds its activity
 * component on, and points the REST services at the configured backend.
 */
public class MainApp extends Application {

    ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before any manager is built, since BaseManager copies it when it is created.
        ServiceGenerator.BASE_URL = getString(R.string.base_url);

        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Returns null until onCreate has run.
     */
    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
