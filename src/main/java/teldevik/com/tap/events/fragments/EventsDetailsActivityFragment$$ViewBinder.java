/*
 * Connects the directions and add-to-calendar buttons of an EventsDetailsActivityFragment's view
 * to its showDirections and onAddEventClicked methods, each through a debouncing listener that
 * handles a burst of taps once. Nothing is stored on the fragment, so unbind is empty.
 */
package teldevik.com.tap.events.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;

public class EventsDetailsActivityFragment$$ViewBinder<T extends EventsDetailsActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for both buttons; each findRequiredView throws if its id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.directions, "method 'showDirections'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showDirections();
      }
    });
    view = finder.findRequiredView(source, R.id.add_to_calendar, "method 'onAddEventClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddEventClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
