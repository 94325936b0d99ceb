/*
 * Builds the per-activity object graph. Builder collects an ActivityModule and an
 * ApplicationComponent, build() checks both, and the private constructor wires one memoized
 * Activity provider from the module. activity() then returns the same Activity on every call for
 * this component, and inject() leaves a BaseActivity as it is. Call builder(), then both setters,
 * then build(); if either setter is skipped, build() throws an IllegalStateException naming the
 * missing type.
 */
package teldevik.com.tap.components;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.modules.ActivityModule;
import teldevik.com.tap.modules.ActivityModule_ActivityFactory;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Set once in initialize and never reassigned. The first get() asks the module's factory for
     * the activity, and later calls return that cached instance.
     */
    private Provider<Activity> activityProvider;

    /**
     * Built only through Builder.build(), which has already checked the module and the
     * application component.
     */
    private DaggerActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The activity binding is @PerActivity, so it is memoized for this component.
        this.activityProvider =
                DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    }

    /**
     * BaseActivity has no injected members, so this uses a no-op injector and leaves the activity
     * unchanged.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        MembersInjectors.<BaseActivity>noOp().injectMembers(baseActivity);
    }

    @Override
    public Activity activity() {
        // Two calls on one component return the same object, because DoubleCheck caches the first
        // result.
        return activityProvider.get();
    }

    /**
     * Both the activity module and the application component must be set before build(), even
     * though no binding here reads from the application component yet.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public ActivityComponent build() {
            // The module is checked before the application component, so with neither set the
            // message names ActivityModule.
            if (activityModule == null) {
                throw new IllegalStateException(
                        ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // checkNotNull throws NullPointerException on null, so a null module fails here at the
            // setter rather than later in build().
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
