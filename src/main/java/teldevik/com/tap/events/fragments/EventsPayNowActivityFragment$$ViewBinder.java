/*
 * Puts the pay-now fragment's two RecyclerViews and pay button into its fields, and routes clicks
 * on that button to payNow. On unbind it clears the same three fields. Each view is looked up by
 * id in the given source and cast to its field's type, so a layout without one of these ids makes
 * findRequiredView fail with a message naming the field.
 */
package teldevik.com.tap.events.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;

// Generated code from Butter Knife. Do not modify!
public class EventsPayNowActivityFragment$$ViewBinder<T extends teldevik.com.tap.events.fragments.EventsPayNowActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'rcviewContainer'");
    target.rcviewContainer = finder.castView(view, R.id.container, "field 'rcviewContainer'");
    view = finder.findRequiredView(source, R.id.payment_container, "field 'rcvPaymentContainer'");
    target.rcvPaymentContainer = finder.castView(view, R.id.payment_container, "field 'rcvPaymentContainer'");
    view = finder.findRequiredView(source, R.id.paynow, "field 'paynow' and method 'payNow'");
    target.paynow = finder.castView(view, R.id.paynow, "field 'paynow'");
    // The debouncing listener drops clicks that arrive in quick succession, so a burst of taps
    // calls payNow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.payNow();
      }
    });
  }

  /**
   * Only the fields are nulled, so the fragment keeps no views; the click listener stays set on
   * the button view.
   */
  @Override public void unbind(T target) {
    target.rcviewContainer = null;
    target.rcvPaymentContainer = null;
    target.paynow = null;
  }
}
