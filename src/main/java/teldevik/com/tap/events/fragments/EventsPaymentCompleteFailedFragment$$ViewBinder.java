/*
 * Puts the status fragment's two RecyclerViews into its container fields and routes two separate
 * home buttons to BackToHome and onBackToHome. The buttons only get listeners and are never
 * stored, so unbind clears just the two lists. A layout lacking any of the four ids makes
 * findRequiredView fail with a message naming the field or method.
 */
package teldevik.com.tap.events.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;

// Generated code from Butter Knife. Do not modify!
public class EventsPaymentCompleteFailedFragment$$ViewBinder<T extends teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.container2, "field 'container2'");
    target.container2 = finder.castView(view, R.id.container2, "field 'container2'");
    view = finder.findRequiredView(source, R.id.back_to_home, "method 'BackToHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.BackToHome();
      }
    });
    // A second id, distinct from back_to_home, leads to the other home method on the fragment.
    view = finder.findRequiredView(source, R.id.backt_to_home, "method 'onBackToHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBackToHome();
      }
    });
  }

  @Override public void unbind(T target) {
    target.container = null;
    target.container2 = null;
  }
}
