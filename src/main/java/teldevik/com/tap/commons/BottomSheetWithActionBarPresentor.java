/*
 * Presenter base for BottomSheetWithActionBar. A subclass supplies the title and an onClose hook.
 * show links the presenter to the sheet before displaying it. Loader requests go to the linked
 * sheet and are ignored until show has run.
 */
package teldevik.com.tap.commons;

import android.support.design.widget.BottomSheetDialogFragment;

public abstract class BottomSheetWithActionBarPresentor extends BasePresentor {

    BottomSheetWithActionBar bottomSheetWithActionBar;

    public BottomSheetDialogFragment fragment;

    public abstract String getTitle();

    public BottomSheetWithActionBarPresentor(BaseActivity context) {
        super(context);
    }

    public abstract void onClose();

    @Override
    public void showLoader(boolean state) {
        if (bottomSheetWithActionBar != null) {
            bottomSheetWithActionBar.showLoader(state);
        }
    }

    public BottomSheetWithActionBar getBottomSheetWithActionBar() {
        return bottomSheetWithActionBar;
    }

    public void setBottomSheetWithActionBar(BottomSheetWithActionBar bottomSheetWithActionBar) {
        this.bottomSheetWithActionBar = bottomSheetWithActionBar;
    }

    public void show(BottomSheetDialogFragment fragment, BaseActivity activity) {
        // Precondition: fragment must be a BottomSheetWithActionBar, or the cast throws. If
        // isShowing is already set, the call is skipped, so a second show neither relinks nor
        // re-adds the sheet.
        if (!((BottomSheetWithActionBar) fragment).isShowing) {
            setBottomSheetWithActionBar((BottomSheetWithActionBar) fragment);

            this.fragment = fragment;
            fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
        }
    }

    public BottomSheetWithActionBar getFragment() {
        return (BottomSheetWithActionBar) fragment;
    }

    public void dismiss() {
        try {
            if (bottomSheetWithActionBar != null) {
                // Allowing state loss lets the dismissal go through even after the activity has
                // saved its state. Any exception is printed and dropped.
                bottomSheetWithActionBar.dismissAllowingStateLoss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
