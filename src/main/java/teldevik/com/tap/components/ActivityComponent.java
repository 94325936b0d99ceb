package teldevik.com.tap.components;

import android.app.Activity;

import dagger.Component;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.modules.ActivityModule;
import teldevik.com.tap.scopes.PerActivity;

/**
 * Component is an annotation provided by Dagger2 to specify a Component.
 * This interface is implemented by Dagger at compile time.
 *
 * This ActivityComponent depends on the ApplicationComponent and provides interface to
 * inject code into BaseActivity.
 *
 * ApplicationComponent -- Provides 1) context() instance that is used by this ActivityComponent
 *                         2) util() instance that is used by this ActivityComponent
 *
 * ActivityModule       -- Provides activity() so other classes can ask for Activity.
 *
 * PerActivity          -- Custom Scope annotation that specifies the lifecycle of objects that are to
 *                         be instantiated via this Component.
 *
 * */

@Component(dependencies = ApplicationComponent.class,
           modules = ActivityModule.class)
@PerActivity
public interface ActivityComponent {
    /**
     * BaseActivity can be injected here or through ApplicationComponent; the types this component
     * needs must stay exposed by ApplicationComponent, since a dependent component sees nothing
     * else.
     */
    void inject(BaseActivity baseActivity) ;

    // These are the objects that can be injected by this component
    Activity activity();

}
