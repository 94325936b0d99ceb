/*
 * Base for app fragments: it gives them a progress loader, OK and OK/Cancel dialogs, and the host
 * activity's preferences, login check and app component. The host is cast to BaseActivity, so it
 * must be one. onCreate builds a loader tied to the activity, onViewCreated replaces it with one
 * tied to the fragment view, and onDestroy clears it. setUserVisibleHint turns visibility changes
 * into the onVisible and onInVisible hooks that subclasses override.
 */
package teldevik.com.tap.commons;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.components.AppComponent;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

public class BaseFragment extends Fragment {

    public static final String TAG = "BaseFragment";
    ProgressBarHandler progressBarHandler;
    CustomAlertDialogBuilder alertBuilder;

    public ViewStub childView;
    View view;

    public void onVisible() throws Exception {

    }

    public void onInVisible() {
    }

    /**
     * Registers this fragment with the host before handing the login check and the listener to the
     * host.
     */
    public boolean checkLoggedIn(final LoginPresenter.LoginChangeListener loginChangeListener) throws Exception {
        ((BaseActivity) getActivity()).registerBaseFragment(this);
        return getParentActivity().checkLoggedIn(loginChangeListener);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBarHandler = new ProgressBarHandler(getActivity());
        alertBuilder = new CustomAlertDialogBuilder(getActivity());

    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the loader built in onCreate with one that also gets the fragment view, so
        // showLoader uses the view-bound one from here on.
        progressBarHandler = new ProgressBarHandler(getActivity(), view);
        alertBuilder = new CustomAlertDialogBuilder(getActivity());

    }

    /**
     * onVisible runs only when the fragment is currently visible and the hint is true. Every other
     * case, such as a true hint before the view is shown, calls onInVisible. Exceptions from
     * onVisible are printed, not rethrown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible()) {
            if (isVisibleToUser) {
                try {
                    onVisible();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                onInVisible();
            }
        } else {
            onInVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * progressBarHandler is null until onCreate, so call this only after it.
     */
    public void showLoader() {
        progressBarHandler.show();
    }

    public void hideLoader() {
        progressBarHandler.hide();
    }

    /**
     * Lets the host activity pass a result it received on to this fragment's own onActivityResult.
     */
    public void onActivityResultFromBaseActivity(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "on activityResult");
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a fresh dialog on each call and keeps it in alertBuilder; the OK button only
     * dismisses it.
     */
    public CustomAlertDialogBuilder showAlert(String title, String message) {

        alertBuilder = new CustomAlertDialogBuilder(getActivity());
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);

        String okButton = getString(android.R.string.ok);
        alertBuilder.setPositiveButton(okButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertBuilder.show();
        return alertBuilder;
    }

    /**
     * Each button dismisses the dialog before calling the callback, so confirmAlertCallback must
     * not be null.
     */
    public CustomAlertDialogBuilder showConfirm(String title, String message, final ConfirmAlertCallback confirmAlertCallback) {

        alertBuilder = new CustomAlertDialogBuilder(getActivity());
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);

        String okButton = getString(android.R.string.ok);
        alertBuilder.setPositiveButton(okButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                confirmAlertCallback.onPositiveButtonClicked();
            }
        });

        String okButton2 = getString(android.R.string.cancel);
        alertBuilder.setNegativeButton(okButton2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                confirmAlertCallback.onNegativeButtonClicked();
            }
        });

        alertBuilder.show();
        return alertBuilder;
    }


    public AppComponent getAppComponent() {
        return ((BaseActivity) getActivity()).getAppComponent();
    }

    public SharedPreferenceUtil getSharedPrefUtils() throws Exception {
        return getParentActivity().getSharedPreferenceUtil();
    }

    /**
     * Only a cast; it throws ClassCastException if the host is not a BaseActivity.
     */
    public BaseActivity getParentActivity() throws Exception {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressBarHandler != null) {
            progressBarHandler.clear();
        }

    }
}
