/*
 * A Dagger module holding the User binding; provideUser builds it with the no-argument
 * constructor.
 */
package teldevik.com.tap.modules;

import dagger.Provides;

import teldevik.com.tap.orderonline.models.User;

/**
 * Supplies the current user. The binding is unscoped, so every request gets a new User.
 */
@dagger.Module
public class UserModule {

    @Provides
    User provideUser() {
        return new User();
    }
}
