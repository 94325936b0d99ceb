/*
 * Connects TicketsSelectionActivityFragment's fields to views in its layout: the ticket list, the
 * total and description text views, and the pay button. bind finds each id, casts the list and the
 * two text views to their field types, and gives paynow a debounced click listener that calls
 * onPayNow. onPayNow is package-private, so this binder must stay in the fragment's package.
 * unbind nulls all four fields.
 */
package teldevik.com.tap.events.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;

public class TicketsSelectionActivityFragment$$ViewBinder<T extends teldevik.com.tap.events.fragments.TicketsSelectionActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'rcviewContainer'");
    target.rcviewContainer = finder.castView(view, R.id.container, "field 'rcviewContainer'");
    view = finder.findRequiredView(source, R.id.ticket_total, "field 'ticket_total'");
    target.ticket_total = finder.castView(view, R.id.ticket_total, "field 'ticket_total'");
    view = finder.findRequiredView(source, R.id.ticket_description, "field 'ticket_description'");
    target.ticket_description = finder.castView(view, R.id.ticket_description, "field 'ticket_description'");
    // A single view is both the payNow field and the click target.
    view = finder.findRequiredView(source, R.id.paynow, "field 'payNow' and method 'onPayNow'");
    target.payNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayNow();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rcviewContainer = null;
    target.ticket_total = null;
    target.ticket_description = null;
    target.payNow = null;
  }
}
