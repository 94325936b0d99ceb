/*
 * Keeps the user name passed by login and hands it to the static fragment through
 * ForgotPasswordHelper.
 */
package teldevik.com.tap.orderonline.activities;

import android.content.Intent;
import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.fragments.ForgotChangePasswordActivityFragment;

/**
 * Reset-password screen, opened from login: an OTP is sent to the user name and the new password
 * is set with it. The layout holds a static ForgotChangePasswordActivityFragment.
 */
public class ForgotChangePasswordActivity extends BaseActivity implements ForgotChangePasswordActivityFragment.ForgotPasswordHelper {

    /**
     * Null when the extra is absent; getUserName returns it unchanged.
     */
    String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        // Read before the layout is set: the fragment's presenters ask for it while inflating.
        username = i.getStringExtra("username");

        setContentViewBase(R.layout.content_forgot_change_password);
        setTitle(R.string.title_forgot_password);
    }

    @Override
    public String getUserName() {
        return username;
    }
}
