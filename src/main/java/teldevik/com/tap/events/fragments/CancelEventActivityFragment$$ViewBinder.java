/*
 * Connects the confirm button in a CancelEventActivityFragment's view to its confirmUser method
 * through a debouncing listener, so a burst of taps is handled once. Unbind has nothing to clear
 * because no field is bound.
 */
package teldevik.com.tap.events.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;

public class CancelEventActivityFragment$$ViewBinder<T extends CancelEventActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks R.id.confirm.
    view = finder.findRequiredView(source, R.id.confirm, "method 'confirmUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmUser();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
