/*
 * Navigation fragment for loyalty history. Once the base view is created, it builds a
 * LoyaltyHistoryPresenter from the parent activity and itself, installs it as the content, and
 * sets the title to History.
 */
package teldevik.com.tap.loyalty.fragment;

import android.view.View;

import teldevik.com.tap.commons.BaseNavFragment;
import teldevik.com.tap.loyalty.presenter.LoyaltyHistoryPresenter;

public class LoyaltyHistoryActivityFragment extends BaseNavFragment{
    LoyaltyHistoryPresenter presenter;

    public LoyaltyHistoryActivityFragment() {
    }

    @Override
    public void onCustomViewCreated(View view) throws Exception {
        super.onCustomViewCreated(view);
        presenter =new LoyaltyHistoryPresenter(getParentActivity(),this);
        setContentViewBase(presenter);
        setTitle("History");
    }
}
