/*
 * Connects MyEventsDetailsFragment to its inflated layout. bind finds the container view and
 * stores it as recyclerView, and gives cancel_booking a debounced click listener that calls
 * onCancelClicked; a missing id makes findRequiredView fail. unbind clears only recyclerView.
 */
package teldevik.com.tap.events.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;

public class MyEventsDetailsFragment$$ViewBinder<T extends teldevik.com.tap.events.fragments.MyEventsDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.container, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.cancel_booking, "method 'onCancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
