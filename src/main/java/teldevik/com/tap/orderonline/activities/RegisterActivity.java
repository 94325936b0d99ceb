/*
 * Shows the sign-up screen and gives the fragment inside it the user name that the starting Intent
 * carried under "username".
 */
package teldevik.com.tap.orderonline.activities;

import android.content.Intent;
import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.fragments.RegisterActivityFragment;

/**
 * Sign-up screen, opened from login for a user name that has no account yet. The layout holds a
 * static RegisterActivityFragment, whose presenter takes the user name from here.
 */
public class RegisterActivity extends BaseActivity implements RegisterActivityFragment.RegisterHelper {

    /**
     * Null when the Intent has no "username" extra. It is set once in onCreate and returned
     * unchanged by getUserName.
     */
    String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        // Read before the layout is set: the fragment's presenter asks for it while inflating.
        username = i.getStringExtra("username");

        setContentViewBase(R.layout.content_register);
        // The title is set after the layout, so it applies to the screen set up by
        // setContentViewBase.
        setTitle("Register");
    }

    @Override
    public String getUserName() {
        return username;
    }
}
