/*
 * Sets up the home screen: a presenter supplies the content and the toolbar, the toolbar menu
 * opens the profile, and a network receiver reloads empty content when connectivity returns. The
 * receiver is registered at the end of onCustomViewCreated and unregistered in onDestroy. It reads
 * the presenter's card and timeline sub-presenters, which onResume also uses to refresh the user
 * icon and the card data.
 */
package teldevik.com.tap.orderonline.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseNavCenteredTitle;
import teldevik.com.tap.commons.NetworkAvailability;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.presentor.HomePresenter;
import teldevik.com.tap.profile.activity.ProfileActivity;

public class HomeFragment extends BaseNavCenteredTitle {
    HomePresenter presenter;


    @Override
    public void onCustomViewCreated(View view) throws Exception {
        super.onCustomViewCreated(view);
        setTitle("Home");
        presenter = new HomePresenter(getParentActivity(), this);
        setContentViewBase(presenter);
        hideShadow();
        getParentActivity().registerBaseFragment(this);
        getParentActivity().getWindow().setBackgroundDrawable(null);
        setMenu(presenter.getHomeToolbar(), R.menu.home_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_user:
                        try {
                            // A failure to open the profile screen is only printed; the click
                            // still counts as handled, since the method returns true.
                            getParentActivity().startMyActivity(ProfileActivity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                return true;
            }
        });

        NetworkAvailability.getInstance().registerNetworkAvailability(getParentActivity(), receiver);
    }

    /**
     * Created as a field initializer, so register and unregister both receive the same receiver
     * object. On each connectivity broadcast it re-runs onInit only for sections whose lists are
     * still empty. For example, if cards are loaded but the timeline is empty, only the timeline
     * reloads.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (NetworkAvailability.isAvailable(context)) {
                    if (presenter != null) {
                        if (presenter.cardPresenter != null && presenter.cardPresenter.cardImageModel.items.isEmpty()) {
                            presenter.cardPresenter.onInit();
                        }
                        if(presenter.timeLinePresenter != null && presenter.timeLinePresenter.listView.items.isEmpty()){
                            presenter.timeLinePresenter.onInit();
                        }
                    }
                }
            } catch (Exception any) {
                any.printStackTrace();
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Errors from unregistering are printed rather than passed on, so onDestroy completes.
            NetworkAvailability.getInstance().unregisterNetworkAvailability(getParentActivity(), receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Sets the user icon again on every resume, so it reflects changes made while another
        // screen, such as the profile, was open.
        if (presenter != null && presenter.getHomeToolbar() != null) {
            MenuItem item = presenter.getHomeToolbar().getMenu().findItem(R.id.action_user);
            if (item != null) {
                item.setIcon(Utils.getUserIcon(getContext()));
            }
        }

        // Unlike the receiver, this reloads the cards on every resume, whether or not the list
        // already has items.
        if (presenter != null && presenter.cardPresenter != null && presenter.cardPresenter.cardImageModel != null) {
            try {
                presenter.cardPresenter.onInit();
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }
}
