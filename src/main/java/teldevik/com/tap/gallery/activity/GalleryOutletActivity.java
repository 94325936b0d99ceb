/*
 * Activity that, once the superclass onCreate has run, creates a GalleryOutletPresenter for itself
 * and passes it to setContentViewBase.
 */
package teldevik.com.tap.gallery.activity;

import android.os.Bundle;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.gallery.presenter.GalleryOutletPresenter;

public class GalleryOutletActivity extends BaseActivity {

  GalleryOutletPresenter presenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new GalleryOutletPresenter(this);
    setContentViewBase(presenter);
  }
}
