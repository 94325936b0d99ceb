/*
 * Hosts ChangePasswordPresenter as its content and hands it the menu. onCreateOptionsMenu gives
 * the hidden save item to the presenter, which controls its visibility, and taps on that item go
 * to the presenter's onOptionsItemSelected. Android builds the options menu after onCreate, so the
 * presenter already exists when the menu is created.
 */
package teldevik.com.tap.profile.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.presentor.ChangePasswordPresenter;

/**
 * The change-password form. Its save item appears once the form is valid and closes the screen
 * after the server accepts the change.
 */
public class ChangePasswordActivity extends BaseActivity {

    ChangePasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ChangePasswordPresenter(this);
        setContentViewBase(presenter);
        setTitle("Change Password");
        disableScrollBehaviour();
    }

    /**
     * The save item starts hidden; the presenter shows it while every field passes validation.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        MenuItem addItem = menu.findItem(R.id.action_add);
        // Hidden until the presenter shows it.
        addItem.setVisible(false);
        presenter.setAddItem(addItem);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            presenter.onOptionsItemSelected(item);
            // Returning true marks the tap as handled, so the base activity never sees it.
            return true;
        }
        // Every other item, such as the up button, goes to the base activity.
        return super.onOptionsItemSelected(item);
    }
}
