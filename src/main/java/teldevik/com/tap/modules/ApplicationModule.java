/*
 * Dagger module bound to the app's MainApp instance. It offers that instance as the
 * "application_context" Context and provides a shared-preferences helper, each marked @Singleton.
 */
package teldevik.com.tap.modules;

import android.content.Context;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import teldevik.com.tap.MainApp;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;

@dagger.Module
public class ApplicationModule {

    private final MainApp application;

    public ApplicationModule(MainApp application) {
        this.application = application;
    }

    @Provides
    @Named("application_context")
    @Singleton
    public Context provideApplicationContext() {
        // MainApp itself is returned as the Context, so the bound value lives as long as the
        // application object.
        return application;
    }


    @Provides
    @Singleton
    public SharedPreferenceUtil providesSharedPreferenceUtil() {
        // Hands the application-level context from MainApp to SharedPreferenceUtil.getInstance
        // instead of any activity.
        return SharedPreferenceUtil.getInstance(application.getApplicationContext());
    }
}
