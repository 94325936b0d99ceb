/*
 * One activity class hosts two screens, and an intent flag read once at creation picks which: the
 * profile presenter or the name-editing presenter. Exactly one of the two presenter fields is set
 * for the life of an instance, and every later callback branches on which one is non-null. The
 * menu built in onCreateOptionsMenu and the handling in onOptionsItemSelected follow the same
 * split, and onResume refreshes only the profile branch.
 */
package teldevik.com.tap.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.presentor.EditProfilePresenter;
import teldevik.com.tap.orderonline.presentor.ProfilePresenter;

/**
 * The profile screen (ProfilePresenter): the user, orders, addresses, loyalty, change password and
 * logout. Its "Change" item opens this screen again with EDIT_PROFILE_KEY, which shows the name
 * form of EditProfilePresenter instead; that form saves through its own save item and then closes,
 * back to the profile.
 */
public class ProfileActivity extends BaseActivity {
    /**
     * Intent extra read in onCreate; an intent without it, or with false, gets the profile screen.
     */
    public static final String EDIT_PROFILE_KEY = "edit_profile";

    ProfilePresenter presenter;
    EditProfilePresenter editProfilePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
        if (getIntent().getBooleanExtra(EDIT_PROFILE_KEY, false)) {
            editProfilePresenter = new EditProfilePresenter(this);
            setContentViewBase(editProfilePresenter);
            setTitle("Edit Profile");
        } else {
            presenter = new ProfilePresenter(this);
            setContentViewBase(presenter);
            setTitle(BaseBottomNavigationViewActivity.getNavigationText(Constants.Modules.PROFILE, this));
        }
        disableScrollBehaviour();
    }

    /**
     * A name saved on the edit screen shows when the profile comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the edit screen, and the login check keeps stored user data from
        // being pushed into the profile when no one is logged in.
        if (presenter != null && getSharedPreferenceUtil().isUserLoggedIn()) {
            presenter.setUserVerifiedModel(getSharedPreferenceUtil().getUserData());
        }
    }

    /**
     * The profile gets the "Change" item; the edit screen gets the save item, hidden until the
     * name differs from the saved one.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (editProfilePresenter != null) {
            getMenuInflater().inflate(R.menu.add_menu, menu);
            MenuItem addItem = menu.findItem(R.id.action_add);
            addItem.setVisible(false);
            // Handing the item to the presenter is the only way it can later become visible; the
            // activity itself never shows it.
            editProfilePresenter.setAddItem(addItem);
        } else {
            // The edit item is created in code with its own id, which onOptionsItemSelected
            // matches below.
            menu.add(Menu.NONE, R.id.action_edit, Menu.NONE, R.string.menu_edit)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit-screen check comes first, so the save item reaches only its presenter.
        if (editProfilePresenter != null && item.getItemId() == R.id.action_add) {
            editProfilePresenter.onOptionsItemSelected(item);
            return true;
        }
        if (item.getItemId() == R.id.action_edit) {
            // Starting this same class again stacks the edit screen above the profile; the profile
            // stays underneath and is refreshed by onResume once the edit screen closes.
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.putExtra(EDIT_PROFILE_KEY, true);
            startMyActivity(intent);
            return true;
        }
        // Any other item, such as the up button, is left to the base class.
        return super.onOptionsItemSelected(item);
    }
}
