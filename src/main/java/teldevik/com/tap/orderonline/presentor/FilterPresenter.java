/*
 * Holds the veg or non-veg filter for the menu. filterBy toggles the chosen value, swaps the menu
 * icon and dismisses the sheet. setFilterBy logs an analytics event, notifies bound views and
 * pushes the value to the cart service fragment. The hosting activity must implement
 * ServiceFragment.ServiceFragmentHelper, and setFilterMenuItem must be called before filterBy.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.MenuItem;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;

public class FilterPresenter extends BasePresentor {

    /**
     * 0 means no filter, and every change is also passed to the cart service fragment.
     */
    public int filterBy = 0;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    BottomSheetDialogFragment fragment;
    MenuItem filterMenuItem;


    @Bindable
    public int getFilterBy() {
        return filterBy;
    }

    // 0 = no filter, 2 = non veg, any other value = veg
    public void setFilterBy(int filterBy) {
        String filterName = "Veg";
        // A value of 0 logs "filter removed"; any other value logs "filter applied" with its
        // label. Exactly one event is attempted per call, and logging failures are printed and
        // ignored.
        if(filterBy == 2)
            filterName = "Non Veg";
        else if(filterBy == 0){
            try {
                LogEvent.with(getContext()).
                        name("LT filter removed").
                        submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(filterBy != 0){
            try {
                LogEvent.with(getContext()).
                        name("LT filter applied").
                        data("filerBy", filterName).
                        submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.filterBy = filterBy;
        notifyPropertyChanged(BR.filterBy);
        serviceFragmentHelper.getCartServiceFragment().setFilterBy(filterBy);
    }


    public FilterPresenter(BaseActivity context) {
        super(context);
        // The cast throws ClassCastException if the activity does not implement the helper
        // interface.
        serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) context;
    }
    public void setFilterMenuItem(MenuItem item) {
        filterMenuItem = item;
    }

    public void setFragment(BottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.filter_layout;
    }

    @Override
    public void bindData(ViewDataBinding binding) {

    }

    public void filterBy(int filterBy) {

        // Choosing the active filter again clears it. Example: with current 1, tapping 1 gives 0
        // and the plain icon, while tapping 2 gives 2 and the applied icon.
        if (getFilterBy() != filterBy) {
            setFilterBy(filterBy);
            filterMenuItem.setIcon(R.drawable.dynamic_filter_applied_icon);
        } else {
            setFilterBy(0);
            filterMenuItem.setIcon(R.drawable.dynamic_filter_icon);
        }

        // dismissAllowingStateLoss avoids the exception a plain dismiss throws when it is called
        // after the activity has saved its state.
        if (fragment != null) fragment.dismissAllowingStateLoss();


    }

}
