package teldevik.com.tap.components;

import android.content.Context;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.modules.ApplicationModule;

/**
 * Component is an annotation provided by Dagger2 to specify a Component.
 * This interface is implemented by Dagger at compile time.
 *
 * This ApplicationComponent is singleton as it tightly connected to lifetime of App
 * Any module that is injected using this will use the same instance.
 *
 * ApplicationModule -- is the dependency that is used by this ApplicationComponent to build
 *                      & bind all the objects.
 * */

@Component(
        modules = ApplicationModule.class
)
@Singleton
public interface ApplicationComponent {
    /**
     * The Named qualifier must match the provider in ApplicationModule exactly or the graph will
     * not resolve.
     */
    @Named("application_context") Context context();
    SharedPreferenceUtil util();

    /**
     * Lets BaseActivity get application-wide objects without an ActivityComponent.
     */
    void inject(BaseActivity baseActivity);

}
