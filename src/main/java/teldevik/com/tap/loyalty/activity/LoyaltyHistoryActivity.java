/*
 * Screen for loyalty history; after the base activity's setup it only sets the
 * content_loyalty_history layout.
 */
package teldevik.com.tap.loyalty.activity;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;

public class LoyaltyHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_loyalty_history);
    }

}
