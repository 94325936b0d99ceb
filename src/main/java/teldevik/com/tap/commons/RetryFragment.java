/*
 * Full-screen, frameless dialog that asks the user to retry, opened by RetryView. A retry tap
 * hides the buttons and shows a spinner for two seconds, then restores the buttons; only when the
 * network is available does it call RetryView's handler and dismiss. The call button dials the
 * first configured call-centre number. A static isShowing flag, shared with RetryView, is set in
 * onCreate, show and onStart and cleared in onStop, to avoid stacking dialogs. A second back press
 * within three seconds restarts HomeActivity and closes the host.
 */
package teldevik.com.tap.commons;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.mydatabinding.RetryLayout;
import teldevik.com.tap.orderonline.activities.HomeActivity;

public class RetryFragment extends AppCompatDialogFragment {

    RetryLayout viewBinding;
    RetryView retryView;
    private long onRecentBackPressedTime;

    /**
     * Used when the framework recreates the fragment. An instance made this way has no retryView,
     * so a successful retry only dismisses it.
     */
    public RetryFragment() {
    }

    public RetryFragment(RetryView retryInterfaceHandler) {
        retryView = retryInterfaceHandler;

    }

    /**
     * Static, so one value is shared by every instance and by RetryView.
     */
    public static  boolean isShowing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFragment);

        isShowing = true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate((LayoutInflater) inflater, R.layout.retry_layout, (ViewGroup) container, false);
        viewBinding.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallClicked();
            }
        });
        viewBinding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDown();
            }
        });
        viewBinding.retry1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDown();
            }
        });
        // Picks which buttons to show before the view is returned.
        showRetryButton();

        return viewBinding.getRoot();
    }

    /**
     * The host is expected to be a BaseActivity; the null check only covers a detached fragment.
     * Nothing is dialled when the configurations are missing or list no numbers.
     */
    public void onCallClicked() {
        Configurations configurations = null;
        if ((BaseActivity) getActivity() != null) {
            SharedPreferenceUtil sharedPreferenceUtil = ((BaseActivity) getActivity()).getSharedPreferenceUtil();
            configurations = sharedPreferenceUtil.getConfigurations();
        }
        if (configurations != null) {
            List<String> callCenterNumbers = configurations.getCallCenterNumbers();
            if (callCenterNumbers != null && callCenterNumbers.size() > 0) {
                Utils.Call(getActivity(), callCenterNumbers.get(0));

            }
        }

    }

    /**
     * With showCall on, the second retry button, the "or" label and the call button are shown and
     * the single retry button is hidden; with it off, only the single retry button shows. Without
     * configurations, the inflated defaults stay.
     */
    public void showRetryButton() {
        Configurations configurations = null;
        if ((BaseActivity) getActivity() != null) {
            SharedPreferenceUtil sharedPreferenceUtil = ((BaseActivity) getActivity()).getSharedPreferenceUtil();
            configurations = sharedPreferenceUtil.getConfigurations();
        }

        if (configurations != null) {
            boolean isShowCall = configurations.isShowCall();

            if (isShowCall) {
                viewBinding.retryButton.setVisibility(View.GONE);
                viewBinding.or.setVisibility(View.VISIBLE);
                viewBinding.retry1Button.setVisibility(View.VISIBLE);
                viewBinding.showCallButton.setVisibility(View.VISIBLE);
            } else {
                viewBinding.showCallButton.setVisibility(View.GONE);
                viewBinding.or.setVisibility(View.GONE);
                viewBinding.retry1Button.setVisibility(View.GONE);
                viewBinding.retryButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hiding every button during the countdown stops repeated retry taps.
     */
    public void hideRetryButton() {

        viewBinding.retryButton.setVisibility(View.GONE);
        viewBinding.or.setVisibility(View.GONE);
        viewBinding.showCallButton.setVisibility(View.GONE);
        viewBinding.retry1Button.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * If the handler throws, dismissAllowingStateLoss is skipped and the dialog stays open;
     * countDown's catch prints the error.
     */
    public void onClick() throws Exception {
        if (retryView != null && retryView.handler != null)
            retryView.handler.onRetryClicked();
        dismissAllowingStateLoss();
    }

    /**
     * Guards only this FragmentManager overload. RetryView uses the FragmentTransaction overload,
     * which this check does not cover.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if(isShowing==false){
            isShowing = true;
        super.show(manager, tag);
        }
    }

    /**
     * Waits 2000 ms in total; the 1000 ms ticks do nothing. Without a network the buttons come
     * back and the dialog stays open.
     */
    public void countDown() {
        hideRetryButton();
        viewBinding.progressBar.setVisibility(View.VISIBLE);
        CountDownTimer timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                showRetryButton();
                viewBinding.progressBar.setVisibility(View.GONE);
                if (Utils.isNetworkAvailable(getContext())) {
                    try {
                        onClick();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        timer.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            // Only the key-up of back runs onBackPressed, so one press counts once. Every other
            // key is consumed.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK)
                            && (event.getAction() == KeyEvent.ACTION_UP)) {
                        return RetryFragment.this.onBackPressed();
                    }
                    return true;
                }
            });
        }
    }

    /**
     * onRecentBackPressedTime starts at 0, so the first press always shows the toast and returns
     * true. For example, a press at 10000 ms is stored, and a press at 12000 ms gives a difference
     * of 2000, which is not above 3000, so the app exits and the method returns false.
     */
    public boolean onBackPressed() {

        // a second back press within 3 seconds exits the app
        boolean isExit= true;
        if (System.currentTimeMillis() - onRecentBackPressedTime > 3000) {
            onRecentBackPressedTime = System.currentTimeMillis();
            Utils.toast(getContext(), "Please press again to exit");
            isExit = true;
        } else {
            Intent i = new Intent(getContext(), HomeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("Exit me", true);
            startActivity(i);
            getActivity().finish();

            isExit = false;
        }
        return  isExit;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the shared flag lets a later RetryView open a new dialog once this one is no
        // longer visible.
        isShowing = false;
    }

    @Override
    public void onDestroy() {
        if(retryView != null){
            // Lets RetryView remove its blurred overlay from the activity.
            retryView.onDestroy();
        }
        super.onDestroy();
    }
    /**
     * The window exists only once the dialog is created, so its transparent background and
     * full-screen size are set here on every start.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        isShowing = true;
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            dialog.getWindow() .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
