/*
 * Bottom-sheet dialog with a toolbar, whose content comes from a
 * BottomSheetWithActionBarPresentor. getInstance takes the layout id from the presenter. When a
 * presenter is set, setupDialog inflates the shared action-bar layout, sets the toolbar title and
 * close icon, and inflates the presenter's layout into a ViewStub, handing the inflated view to
 * presentor.bindToStub. Loader state is kept in isProgressBarShowing, so a showLoader call made
 * before setupDialog is reapplied once the progress bar exists. Closing through the toolbar
 * dismisses the sheet and calls the presenter's onClose, which onDetach also calls.
 */
package teldevik.com.tap.commons;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;

import teldevik.com.tap.R;

public class BottomSheetWithActionBar extends CustomBottomSheetDialogFragment {

    private BottomSheetWithActionBarPresentor presentor;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    ProgressBarHandler mProgressBar;

    boolean showShadow = true;

    /**
     * Keeps the last requested loader state even while mProgressBar is null, so setupDialog can
     * reapply it.
     */
    public boolean isProgressBarShowing = false;

    /**
     * Exceptions from dismiss or onClose are swallowed, so a failed close does not reach the
     * caller.
     */
    public void closePopup() {
        try {
            dismiss();

            if (presentor != null)
                presentor.onClose();

            MyLogger.debug("dismissed");
        }catch (Exception e){

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(presentor != null)
            presentor.onClose();
    }

    /**
     * Sets only the layout id and the presenter here. The presenter is not linked back to this
     * sheet, so presenter.showLoader does nothing until show links them.
     */
    public final static BottomSheetDialogFragment getInstance(BottomSheetWithActionBarPresentor presentor) {
        BottomSheetWithActionBar fragment = new BottomSheetWithActionBar();
        fragment.setLayoutId(presentor.getLayout());
        fragment.setPresentor(presentor);
        return (BottomSheetDialogFragment) fragment;
    }

    public void setPresentor(BottomSheetWithActionBarPresentor presentor) {
        this.presentor = presentor;
    }

    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a plain Dialog with the app's sheet style. The adjust-resize mode lets the window
        // shrink when the soft keyboard opens.
        Dialog mBottomSheetDialog = new Dialog(getContext(), R.style.AppTheme_MaterialDialogSheet);
        mBottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return mBottomSheetDialog;
    }

    public void removeElevation() {
        /* for removing elevation from app bar*/
        if (appBarLayout != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                appBarLayout.setOutlineProvider(null);
            }
        }
    }

    public void showLoader(boolean state){
        isProgressBarShowing = state;

        if(mProgressBar != null){
            if(state)
                mProgressBar.show();
            else
                mProgressBar.hide();
        } else {
            MyLogger.debug("null");
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setupDialog(final Dialog dialog, int style) {
        if (presentor != null) {
            final View contentView = View.inflate(getContext(), R.layout.bottom_sheet_with_action_bar, null);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setContentView(contentView);

            MyLogger.debug("setupDialog");
            // Created before the toolbar setup. The following showLoader call then applies any
            // state requested earlier.
            mProgressBar = new ProgressBarHandler((ViewGroup) contentView.getRootView(), getActivity());

            showLoader(isProgressBarShowing);

            toolbar = (Toolbar) contentView.findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_closes_white);

            appBarLayout = (AppBarLayout) contentView.findViewById(R.id.appbar_layout);

            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            // Clearing the scroll flags keeps the toolbar fixed instead of letting it scroll away
            // with the content.
            params.setScrollFlags(0);

            toolbar.setTitle(presentor.getTitle());

            // Same effect as removeElevation: dropping the outline provider removes the app bar
            // shadow on Lollipop and later.
            if (!showShadow) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        appBarLayout.setOutlineProvider(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            toolbar.setNavigationOnClickListener(toolbarClickListener);

            ViewStub childView = (ViewStub) contentView.findViewById(R.id.child_view);
            childView.setLayoutResource(getLayoutId());
            childView.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub viewStub, View view) {
                    presentor.bindToStub(view);
                }
            });
            // The inflate listener is set first, so bindToStub receives the view as soon as it is
            // inflated.
            childView.inflate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressBar != null) {
            mProgressBar.clear();
        }
        // Cleared so that a later showLoader only logs instead of touching a destroyed progress
        // bar.
        mProgressBar = null;
    }

    public View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closePopup();
        }
    };
}
