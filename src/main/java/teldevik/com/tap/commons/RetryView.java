/*
 * Shows the retry dialog over a blurred snapshot of the current screen. The constructor proceeds
 * only when RetryFragment.isShowing is false, setting the flag first. init adds a full-screen
 * FrameLayout holding an ImageView to the activity's root, shows a non-cancelable RetryFragment,
 * and blurs the root into that ImageView. Retry taps reach the handler through RetryFragment, and
 * the fragment's onDestroy calls onDestroy here to remove the overlay.
 */
package teldevik.com.tap.commons;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.wasabeef.blurry.Blurry;

public class RetryView {
    Button button;
    FrameLayout rl;
    ViewGroup layout;
    ImageView imageView;

    RetryView.RetryInterfaceHandler handler;
    public RetryView(BaseActivity activity, RetryView.RetryInterfaceHandler handler){
            // When a dialog is already showing, the object keeps no handler or views and is not
            // registered with the activity.
            if(RetryFragment.isShowing ==false) {
                RetryFragment.isShowing = true;
                this.handler = handler;
                init(activity);
                // Registration runs even when init returned early because showing the fragment
                // failed.
                activity.addRetryView(this);
            }



    }
    public void  init(final BaseActivity activity) {
        layout = (ViewGroup) activity.findViewById(android.R.id.content).getRootView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl = new FrameLayout(activity);

        imageView = new ImageView(activity);
        ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl.addView(imageView,lp1);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment gets this object so it can reach the handler and call onDestroy.
        AppCompatDialogFragment retryFragment = new RetryFragment(this);
        // Non-cancelable, so the back key is handled only by the fragment's key listener.
        retryFragment.setCancelable(false);
        // If showing throws, the flag is reset and no overlay is added, so a later RetryView can
        // try again.
        try {
            retryFragment.show(fragmentTransaction, "retry_fm");
        } catch (Exception e) {
            e.printStackTrace();
            RetryFragment.isShowing = false;
            return;
        }
        // The overlay is added only after the dialog was shown successfully.
        layout.addView(rl, params);
        try {
            // Captures the root view into the ImageView with blur radius 10, downsampling 12 and a
            // 200 ms fade. A failure is only logged, leaving the overlay unblurred.
            Blurry.with(activity).radius(10)
                    .sampling(12).animate(200).capture(layout).into(imageView);
        }catch (Exception e){
            MyLogger.error("blur view not created "+e.toString());
        }
    }

    public interface RetryInterfaceHandler {
        void onRetryClicked() throws Exception;
    }


    public void onDestroy() {
        // Removes the overlay only if init got far enough to create it.
        if(layout != null && rl != null) {
            layout.removeView(rl);
        }
    }
}
