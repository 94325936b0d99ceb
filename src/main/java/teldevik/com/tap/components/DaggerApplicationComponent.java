/*
 * Builds the application-wide object graph from one ApplicationModule. Builder stores the module,
 * build() refuses to go on without it, and initialize wraps the module's context and
 * SharedPreferenceUtil factories in memoizing providers. context() and util() each ask the module
 * once, on first use, and then return that cached object for as long as this component lives. Both
 * providers read the same module instance, which the builder checked before the constructor ran.
 */
package teldevik.com.tap.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.modules.ApplicationModule;
import teldevik.com.tap.modules.ApplicationModule_ProvideApplicationContextFactory;
import teldevik.com.tap.modules.ApplicationModule_ProvidesSharedPreferenceUtilFactory;

public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<Context> provideApplicationContextProvider;

    private Provider<SharedPreferenceUtil> providesSharedPreferenceUtilProvider;

    /**
     * Built only through Builder.build(), which has already checked the module.
     */
    private DaggerApplicationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Both bindings are @Singleton, so each is memoized for the component's lifetime.
        this.provideApplicationContextProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideApplicationContextFactory.create(
                                builder.applicationModule));

        // Built from the same module as the context provider. The module's factory is asked only
        // when util() is first called.
        this.providesSharedPreferenceUtilProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvidesSharedPreferenceUtilFactory.create(
                                builder.applicationModule));
    }

    @Override
    public Context context() {
        // Every caller shares one Context, because the provider returns the first instance it
        // built.
        return provideApplicationContextProvider.get();
    }

    @Override
    public SharedPreferenceUtil util() {
        // Repeated calls return the same SharedPreferenceUtil, so state held in it is shared
        // app-wide.
        return providesSharedPreferenceUtilProvider.get();
    }

    /**
     * BaseActivity has no injected members, so this uses a no-op injector and leaves the activity
     * unchanged.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        MembersInjectors.<BaseActivity>noOp().injectMembers(baseActivity);
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        /**
         * A missing ApplicationModule throws IllegalStateException naming the module class, and
         * no component is created.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(
                        ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // A null module throws NullPointerException here. Calling the setter twice keeps only
            // the last module.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }
}
