/*
 * Binds the recycler_view RecyclerView in the layout to the gallery fragment's container field,
 * and unbind releases it.
 */
package teldevik.com.tap.events.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import teldevik.com.tap.R;

public class EventsGalleryActivityFragment$$ViewBinder<T extends EventsGalleryActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout has no recycler_view, and castView fails if the view is not a
    // RecyclerView.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'container'");
    target.container = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'container'");
  }

  @Override public void unbind(T target) {
    // Drops the fragment's reference to the view.
    target.container = null;
  }
}
