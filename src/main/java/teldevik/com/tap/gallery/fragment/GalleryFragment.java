/*
 * Bottom-navigation screen that builds a GalleryPresenter from the host activity, titles itself
 * with the text of navigation entry 5, and hands the presenter to the base class as its content.
 */
package teldevik.com.tap.gallery.fragment;

import android.view.View;

import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BaseNavFragment;
import teldevik.com.tap.gallery.presenter.GalleryPresenter;

public class GalleryFragment extends BaseNavFragment {
    GalleryPresenter presenter;

    @Override
    public void onCustomViewCreated(View contentView) throws Exception {
        super.onCustomViewCreated(contentView);
        presenter=new GalleryPresenter(getParentActivity());
        setTitle(BaseBottomNavigationViewActivity.getNavigationText(5, getContext()));
        setContentViewBase(presenter);
    }
}
