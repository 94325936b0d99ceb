/*
 * Displays an event's terms and conditions by binding the "all_events" model to the data-binding
 * layout and rendering its terms string as HTML in an HtmlTextView.
 */
package teldevik.com.tap.events.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.databinding.ActivityTermsAndConditionsBinding;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TermsAndConditions extends BaseActivity {

    EventsModelPresenter model;
    HtmlTextView htmlTextView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTermsAndConditionsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditions);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The extra must be present, because getTermsConditions is called on the model two steps
        // later.
        model= (EventsModelPresenter) getIntent().getSerializableExtra("all_events");
        binding.setModel(model);

         // The view is looked up from the binding root rather than the activity, although both
         // refer to the same inflated hierarchy.
         htmlTextView = (HtmlTextView) binding.getRoot().findViewById(R.id.html_text);
         htmlTextView.setHtml(model.getTermsConditions());
    }
}
