/*
 * Bottom-navigation screen that creates a GalleryOutletPresenter for the host activity, sets the
 * same navigation-entry-5 title as the gallery screen, and installs the presenter as its content
 * view.
 */
package teldevik.com.tap.gallery.fragment;

import android.view.View;

import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BaseNavFragment;
import teldevik.com.tap.gallery.presenter.GalleryOutletPresenter;

public class GalleryOutletFragment extends BaseNavFragment {
    GalleryOutletPresenter presenter;

    @Override
    public void onCustomViewCreated(View contentView) throws Exception {
        super.onCustomViewCreated(contentView);
        presenter=new GalleryOutletPresenter(getParentActivity());
        setTitle(BaseBottomNavigationViewActivity.getNavigationText(5, getContext()));
        setContentViewBase(presenter);
    }
}
