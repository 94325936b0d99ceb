/*
 * Dagger module that supplies the delivery and pickup fragments to an activity-scoped component,
 * taking both from the fragments' static getInstance methods.
 */
package teldevik.com.tap.modules;

import dagger.Provides;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.fragments.DeliveryFragment;
import teldevik.com.tap.orderonline.fragments.PickupFragment;
import teldevik.com.tap.scopes.PerActivity;

@dagger.Module
public class FragmentModule {

    private BaseActivity activity;

    public FragmentModule(BaseActivity fragmentActivity) {
        activity = fragmentActivity;
    }

    @Provides
    @PerActivity
    public DeliveryFragment provideDeliveryFragment() {
        // @PerActivity lets the component reuse one fragment within an activity scope instead of
        // calling getInstance per request.
        return DeliveryFragment.getInstance();
    }

    @Provides
    @PerActivity
    public PickupFragment providesPickupFragment() {
        return PickupFragment.getInstance();
    }

}
