/*
 * Drives the pickup bottom sheet for one outlet, exposing its open, pre-order and empty-slot flags
 * as bindable properties. Pickup now saves order details with service type 1 and no slot, asks the
 * host's cart service fragment for the menu, and dismisses the sheet. Pickup later dismisses the
 * sheet and shows a date-time picker, and the chosen slot comes back through onSlotSelected to
 * fetch a slot-based menu. Both menu requests report to this presenter as their ApiCallBack:
 * success opens MenuActivity, and either outcome hides the loader. The hosting activity must
 * implement ServiceFragmentHelper.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.home.models.appconfiguration.DashboardKeys;
import teldevik.com.tap.mybinding.PickupNowLaterView;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.PreOrderSlot;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;

public class PickupMenuPresenter extends BasePresentor implements ApiCallBack<MenuAggregatedDataModel, CustomException>, DateTimePickerPresenter.HandleSlotsSelected {
    OutletModel data;
    /**
     * The constructor overwrites these defaults from the outlet model.
     */
    public boolean isLocationOpen = true;
    public boolean isPreOrderOnly = false;
    public boolean isPreOrder = false;
    /**
     * Stays false unless the constructor finds the outlet's pre-order slot list null or empty.
     */
    public boolean isPreOrderSlotsEmpty = false;
    /**
     * The sheet that hosts this presenter, supplied through setFragment. showPicker below is the
     * separate date-time sheet.
     */
    BottomSheetDialogFragment fragment;
    ActivityContainer container;
    DashboardKeys keys = null;
    DateTimePickerPresenter dateTimePickerPresenter;
    ServiceFragment.ServiceFragmentHelper helper;
    BottomSheetDialogFragment showPicker;

    public PickupMenuPresenter(BaseActivity context, OutletModel model) {
        super(context);
        container = new ActivityContainer(context);
        data = model;
        // The cast throws ClassCastException if the activity does not implement
        // ServiceFragmentHelper.
        helper = (ServiceFragment.ServiceFragmentHelper) context;
        // service type 1: pickup
        dateTimePickerPresenter = new DateTimePickerPresenter(context, data, 1, this);
        // The picker sheet is built once here and reused every time pickup later is tapped.
        showPicker = CustomBottomSheetDialogFragment.getInstance(R.layout.deliver_later, BR.datePickerModel, dateTimePickerPresenter);
        dateTimePickerPresenter.setFragment(showPicker);
        Configurations configurations = context.getSharedPreferenceUtil().getConfigurations();
        // keys may be null; in that case bindData leaves the button texts as the layout defines
        // them.
        keys = configurations.getDashboardKeys();
        setLocationOpen(data.isOutletOpen());
        setPreOrder(data.isPreOrder());
        setPreOrderOnly(data.isOnlyPreOrder());
        if (model.getPreOrderSlots() == null || model.getPreOrderSlots().isEmpty()) {
            setPreOrderSlotsEmpty(true);
        }
    }

    @Bindable
    public boolean isPreOrderSlotsEmpty() {
        return isPreOrderSlotsEmpty;
    }

    public void setPreOrderSlotsEmpty(boolean preOrderSlotsEmpty) {
        isPreOrderSlotsEmpty = preOrderSlotsEmpty;
        notifyPropertyChanged(BR.preOrderSlotsEmpty);
    }

    @Bindable
    public boolean isLocationOpen() {
        return isLocationOpen;
    }

    public void setLocationOpen(boolean locationOpen) {
        isLocationOpen = locationOpen;
        notifyPropertyChanged(BR.locationOpen);
    }

    @Bindable
    public boolean isPreOrderOnly() {
        return isPreOrderOnly;
    }

    public void setPreOrderOnly(boolean preOrderOnly) {
        isPreOrderOnly = preOrderOnly;
        notifyPropertyChanged(BR.preOrderOnly);
    }

    @Bindable
    public boolean isPreOrder() {
        return isPreOrder;
    }

    public void setPreOrder(boolean preOrder) {
        isPreOrder = preOrder;
        notifyPropertyChanged(BR.preOrder);
    }

    public void setFragment(BottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.pickup_now_later;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        PickupNowLaterView binding1 = (PickupNowLaterView) binding;

        if (keys != null) {
            String pickupNowText = keys.getPickupNowText();
            String pickupLaterText = keys.getPickupLaterText();
            if (isLocationOpen()) {
                binding1.pickupNow.setText(pickupNowText);
            } else {
                // A closed outlet replaces only the pickup-now label. The pickup-later texts are
                // still taken from the keys.
                binding1.pickupNow.setText("OUTLET CLOSED");
            }
            binding1.pickupLater.setText(pickupLaterText);
            // The same configured pickup-later text is put on two separate views.
            binding1.pickupNowLater.setText(pickupLaterText);
        }

    }

    public void onPickup(View view) {
        try {
            // Analytics failures are caught and logged so they cannot stop the order flow.
            LogEvent.with(getApplicationContext()).name("LT Module Order Online")
                    .data("type", "pickupNow")
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The loader is hidden again in onSuccess or onError once the menu request answers.
            getActivity().showLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        try {

            // The order details are saved before the menu is fetched, and OutletAddressPresenter
            // later reads the outlet from them. The flag is false here; onSlotSelected passes true
            // and attaches the slot.
            getActivity().getSharedPreferenceUtil().setLastOrderDetails(
                    new OrderDetails(1, data.getOutletId(), data.getLocationId().intValue(), false, data)
            );

            helper.getCartServiceFragment().getMenu(1, data.getOutletId(), data.getLocationId(), this);
            // fragment is used here without a null check, so setFragment must have been called
            // before onPickup.
            fragment.dismiss();
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    public void onPickupLater(View view) {
        try {
            LogEvent.with(getApplicationContext()).name("LT Module Order Online")
                    .data("type", "pickupLater")
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The null check lets pickup later work even when no hosting sheet was set.
        if (fragment != null) {
            fragment.dismiss();
        }
        try {
            showPicker.show(getActivity().getSupportFragmentManager(), "DateTimePicker");
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(MenuAggregatedDataModel data) {
        try {
            MenuActivity.startMenuActivity(getActivity(), data);
            getActivity().hideLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(CustomException error) {
        try {
            getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the activity lookup through the ActivityContainer created in the constructor instead
     * of the base class.
     */
    @Override
    public BaseActivity getActivity() throws CustomException {
        return container.getActivity();
    }

    @Override
    public void onSlotSelected(PreOrderSlot preOrderSlot) {
        try {
            getActivity().showLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        try {
            OrderDetails orderDetails = new OrderDetails(1, data.getOutletId(), data.getLocationId().intValue(), true, data);
            orderDetails.setPreOrderSlot(preOrderSlot);
            getActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);
            // The slot's start timestamp is the first argument, followed by the same service type,
            // outlet and location as pickup now. The result arrives in this presenter's onSuccess
            // or onError.
            helper.getCartServiceFragment().getMenuSlotBased(preOrderSlot.getStartTimeStamp(getContext()), 1, data.getOutletId(), data.getLocationId(), this);

        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
