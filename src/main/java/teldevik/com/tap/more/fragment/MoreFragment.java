/*
 * The More tab fragment. Once its view exists, it titles itself with the More tab's bottom-bar
 * text. It then hands a new MorePresenter, built with the parent activity and itself, to
 * setContentViewBase for the body.
 */
package teldevik.com.tap.more.fragment;

import android.view.View;

import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BaseNavCenteredTitle;
import teldevik.com.tap.more.presenter.MorePresenter;
import teldevik.com.tap.orderonline.Constants;

/**
 * The More tab of the bottom bar; all of its content comes from MorePresenter.
 */
public class MoreFragment extends BaseNavCenteredTitle {
    MorePresenter presenter;

    public MoreFragment() {
    }

    @Override
    public void onCustomViewCreated(View view) throws Exception {
        super.onCustomViewCreated(view);
        setTitle(BaseBottomNavigationViewActivity.getNavigationText(Constants.Modules.MORE, getContext()));
        // A new presenter is made each time the view is created, so the saved configuration is
        // read again then.
        presenter = new MorePresenter(getParentActivity(), this);
        setContentViewBase(presenter);
    }
}
