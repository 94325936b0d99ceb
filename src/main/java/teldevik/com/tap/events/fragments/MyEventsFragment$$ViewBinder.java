/*
 * Connects MyEventsFragment's fields to views in its inflated layout: the empty-state view, the
 * swipe-refresh layout, the list, the login panel and the login button. bind finds each view by id
 * and casts the refresh layout and the list to their field types. It also gives the login button a
 * debounced click listener that calls the fragment's login. unbind nulls all five fields, so the
 * fragment must not use them after its view is torn down.
 */
package teldevik.com.tap.events.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import teldevik.com.tap.R;

public class MyEventsFragment$$ViewBinder<T extends teldevik.com.tap.events.fragments.MyEventsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_tickets_booked, "field 'no_tickets_booked'");
    target.no_tickets_booked = view;
    view = finder.findRequiredView(source, R.id.swiperefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swiperefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.my_events_login, "field 'loginView'");
    target.loginView = view;
    // A single view serves both as the loginButton field and as the click target for login.
    view = finder.findRequiredView(source, R.id.login, "field 'loginButton' and method 'login'");
    target.loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override public void unbind(T target) {
    target.no_tickets_booked = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.loginView = null;
    target.loginButton = null;
  }
}
