/*
 * onCreate builds an OrderListPresenter for this activity and hands it to setContentViewBase as
 * the screen's content, under a fixed title.
 */
package teldevik.com.tap.ordertracking.activity;

import android.os.Bundle;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.ordertracking.presenter.OrderListPresenter;

/**
 * The user's order history; all of its content comes from OrderListPresenter.
 */
public class OrderTrackingActivity extends BaseActivity {

    OrderListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OrderListPresenter(this);
        setContentViewBase(presenter);
        setTitle("My Orders");
    }
}
