/*
 * Shows a full-width dialog with a title, a subtitle and a close icon, whose body is a child
 * fragment placed in fragment_content. The constructor that takes an activity stores everything
 * needed, and show uses that activity's fragment manager. Once the activity exists, the stored
 * text is bound and the first fragment is inserted. The close icon pops the dialog's own child
 * back stack and dismisses the dialog when nothing is left to pop. Whichever of dismiss or stop
 * comes first calls the helper interface's onClose, and only once.
 */
package teldevik.com.tap.commons.Views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BaseTitleSubtitleView;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseDialogFragment;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.presentor.MenuTabPresenter;

public class CustomDialogWithTitleSubtitleClose extends BaseDialogFragment {

    public static final String TAG = "BASEDIALOG";
    MenuTabPresenter.FragmentHelperInterface helperInterface;
    BaseTitleSubtitleView viewBinding;
    String title = "", subtitle = "";
    ActivityContainer container;
    BaseFragment fragment;

    /**
     * Leaves container null, so show does nothing for an instance built this way.
     */
    public CustomDialogWithTitleSubtitleClose() {

    }

    public CustomDialogWithTitleSubtitleClose(BaseActivity activity, String title, String subtitle, BaseFragment fragment) {
        this.subtitle = subtitle;
        this.title = title;
        // The activity is kept only for show, which needs its support fragment manager.
        this.container = new ActivityContainer(activity);
        this.fragment = fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
    }

    public void setHelperInterface(MenuTabPresenter.FragmentHelperInterface helperInterface) {
        this.helperInterface = helperInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.base_dialog_tilte_subtitle_close, container, false);

        return viewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs in onStart, when the dialog window exists, to stretch the window across the
            // screen width while its height follows the content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar's own navigation icon is removed; the separate navigationIcon view acts as
        // the close button.
        viewBinding.toolbar.setNavigationIcon(null);
        viewBinding.title.setText(title);
        viewBinding.subtitle.setText(subtitle);
        viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
        viewBinding.navigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogWithTitleSubtitleClose.this.onBackPressed();
            }
        });
        if (fragment != null) {
            updateFragment(fragment);
        }
    }


    public void show() throws CustomException {
        if (container != null) {
            BaseActivity mainActivity = container.getActivity();
            show(mainActivity.getSupportFragmentManager(), "Fragment");
        }
    }

    public void onBackPressed() {
        // popBackStackImmediate returns false when the child back stack is empty, and that is when
        // the dialog itself closes.
        boolean val = this.getChildFragmentManager().popBackStackImmediate();
        if (!val) {
            dismiss();
        } else {
            viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
            updateUi();
        }
    }

    /**
     * Runs after each successful child pop in onBackPressed; empty in this class.
     */
    public void updateUi() {

    }

    public void updateFragment(Fragment fragmentToInflate) {
        FragmentManager fm = this.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Replacing by the shared TAG keeps a single child in fragment_content, and this
        // transaction is not added to the back stack.
        fragmentTransaction.replace(R.id.fragment_content, fragmentToInflate, TAG);
        fragmentTransaction.commit();
        // commit only schedules the transaction, so the child gets its parent reference before it
        // is attached.
        if (fragmentToInflate instanceof FragmentChangesListener) {
            ((FragmentChangesListener) fragmentToInflate).setParentFragment(CustomDialogWithTitleSubtitleClose.this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the helper after calling it keeps onDismiss and onStop from reporting the same
        // close twice.
        if (helperInterface != null) {
            helperInterface.onClose();
            helperInterface = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (helperInterface != null) {
            helperInterface.onClose();
            helperInterface = null;
        }
    }

    public interface FragmentChangesListener {
        void setParentFragment(CustomDialogWithTitleSubtitleClose dialog);
    }

}
