/*
 * The view is inflated, the toolbar titled and the opening logged, and then getData looks up the
 * last order stored in shared preferences. Its service, outlet and location ids are used to
 * request that menu. On success the terms HTML is written into the text view; on error only the
 * loader is hidden, and onRetryClicked repeats the whole lookup.
 */
package teldevik.com.tap.tnc.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.TermAndConditionsView;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;

/**
 * The terms and conditions tab. The terms come with the menu (the same HTML the menu screen shows
 * in TermsAndConditionsFragment), so they are read from the menu of the outlet last ordered from;
 * before any outlet was chosen there is nothing to show.
 */
public class TncFragment extends BaseFragment implements RetryView.RetryInterfaceHandler {
    /**
     * Set in onCreateView before getData runs, so the callbacks can write into it.
     */
    TermAndConditionsView viewBinding;

    public TncFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.terms_and_conditions, container, false);
        viewBinding.toolbar.setTitle(BaseBottomNavigationViewActivity.getNavigationText(Constants.Modules.TNC, getContext()));
        // A tab has nothing to close, so the dialog's close icon is hidden.
        viewBinding.navigationIcon.setVisibility(View.GONE);
        try {
            // A failing log call is caught, so the tab still opens.
            LogEvent.with(getContext().getApplicationContext()).name("LT Did Open T&C").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getData();
        return viewBinding.getRoot();
    }

    public void getData() {
        try {
            OrderDetails details = getParentActivity().getSharedPreferenceUtil().getLastOrderDetails();
            // With no stored order there is no request and no loader, and the view stays empty.
            if (details == null)
                return;
            // The loader is shown before the request, so both callbacks have one to hide.
            showLoader();
            OrderOnlineManager.getInstance(getParentActivity()).getMenu(details.getServiceId(), details.getOutletId(), details.getLocationId(), new ApiCallBack<MenuAggregatedDataModel, CustomException>() {
                @Override
                public void onSuccess(MenuAggregatedDataModel data) {
                    hideLoader();
                    // A menu without getOomVegNonVegAndTnc leaves the view unchanged.
                    if (data != null && data.getOomVegNonVegAndTnc() != null)
                        BindAdapterMethods.htmlText(viewBinding.termsnconditions, data.getOomVegNonVegAndTnc().getTncContent());
                }

                @Override
                public void onError(CustomException error) {
                    hideLoader();
                }
            }, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetryClicked() {
        // Retry repeats the full lookup, so an order stored since the first attempt is picked up.
        getData();
    }
}
