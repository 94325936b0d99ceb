/*
 * Dialog fragment base that ignores show() while isShowing is true. It creates a BlurView for the
 * activity in onStart and calls its onDestroy in onPause.
 */
package teldevik.com.tap.commons;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;

public class BaseDialogFragment extends AppCompatDialogFragment {

    BlurView blurView;
    public boolean isShowing = false;

    @Override
    public void onStart() {
        super.onStart();

        blurView = new BlurView(getActivity());


    }


    @Override
    public void show(FragmentManager fragmentManager, String s) {

        if (!isShowing) {
            isShowing = true;
            super.show(fragmentManager, s);


        }

    }

    public BaseActivity getParentActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // blurView is set in onStart, which runs before onPause.
        blurView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved
    }
}
