/*
 * Empty class with only a no-argument constructor, so an instance holds no state.
 */
package teldevik.com.tap.orderonline.models;

/**
 * The user object the app component provides (UserModule). Nothing reads from it yet; the logged
 * in user's data lives in SharedPreferenceUtil.
 */
public class User {

    public User() {
    }
}
