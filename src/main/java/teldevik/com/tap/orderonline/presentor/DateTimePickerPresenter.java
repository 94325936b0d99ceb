/*
 * Backs a "deliver later" bottom sheet where the user picks a date and then a pre-order slot for
 * an outlet. Selectable dates come from the outlet's pre-order slots, and the slot list holds the
 * slots whose display date equals the selected date string. The bindable getters fill in default
 * date and slot values lazily. Picking a date resets the slot to that date's first one, and
 * onSetTimeClicked dismisses the sheet and hands the last chosen slot to HandleSlotsSelected.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.DateSetListener;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.CustomListPicker;
import teldevik.com.tap.commons.Views.CustomListPickerModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.PreOrderSlot;

public class DateTimePickerPresenter extends BasePresentor implements DateSetListener, CustomListPicker.CustomListPickerHandler {

    BottomSheetDialogFragment fragment;
    OutletModel data;
    BaseActivity activity;
    public HandleSlotsSelected handleSlotsSelected;
    public int type;
    PreOrderSlot lastSelectedPreorderSlot;

    /**
     * Index into the current result of getList, not into all the outlet's slots.
     */
    int selectedItem = 0;
    /**
     * An empty string means no date is chosen yet; getDateSelected then fills in the first
     * selectable date.
     */
    String dateSelected = "";
    String selectedTimeSlot = "";
    Calendar selectedDate;

    public DateTimePickerPresenter(BaseActivity context, OutletModel model, int type,HandleSlotsSelected handleSlotsSelected) {
        super(context);
        this.handleSlotsSelected=handleSlotsSelected;
        this.data = model;
        this.activity = context;
        this.type = type;
    }

    /**
     * Optional; when it is unset, onSetTimeClicked skips the dismiss but still reports the slot.
     */
    public void setFragment(BottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.deliver_later;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.datePickerModel, this);
    }

    public int getBindingId() {
        return BR.datePickerModel;
    }


    @Override
    public int getStyle() {
        return R.style.DatePickerTheme;
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public Calendar getSelectedDate() {
        return selectedDate;
    }

    @Override
    public String getTimeFormat() {
        return Utils.DEFAULT_TIME_FORMAT1;
    }

    @Override
    public Calendar[] getSelectableDates() {
        Calendar[] calendars;
        // One calendar is produced per slot, so a date with several slots appears several times.
        // With no slots, the single calendar from Utils.getCalendarInstance is offered.
        if (data != null && data.getPreOrderSlots() != null && !data.getPreOrderSlots().isEmpty()) {
            calendars = new Calendar[data.getPreOrderSlots().size()];
            int index = 0;
            for (PreOrderSlot slot : data.getPreOrderSlots()) {
                calendars[index] = slot.getCalendarDate(getContext());
                index++;
            }
        } else {
            calendars = new Calendar[]{Utils.getCalendarInstance(getContext())};
            MyLogger.debug(calendars[0].toString());
        }
        return calendars;
    }

    @Bindable
    public String getDateTimeSelected() {
        return getDateSelected() + " at " + getSelectedTimeSlot();
    }

    @Bindable
    public String getDateSelected() {

        // Also sets selectedDate, so a read from the binding can change state.
        if ((dateSelected == null || dateSelected.isEmpty()) && getSelectableDates().length > 0) {
            selectedDate = getSelectableDates()[0];
            dateSelected = Utils.formatDate(getSelectableDates()[0].getTime(), getTimeFormat());
        }
        return dateSelected;
    }

    @Bindable
    public String getSelectedTimeSlot() {
        // Defaults to the first slot on the selected date. When there is none, get(0) throws and
        // the placeholder title is shown, while lastSelectedPreorderSlot keeps its old value.
        if (selectedTimeSlot == null || selectedTimeSlot.isEmpty()) {
            try {
                lastSelectedPreorderSlot = ((PreOrderSlot) getList().get(0));
                selectedTimeSlot = getSlotByIndex(0);
            } catch (Exception e) {
                selectedTimeSlot = Utils.getString(getContext(), R.string.title_select_time_slots);
            }
        }
        return selectedTimeSlot;
    }


    /**
     * An index outside the current list yields the placeholder title instead of an exception.
     */
    public String getSlotByIndex(int index) {
        String text = "";
        try {
            text = getList().get(index).getDisplayString(getContext()).toString();
        } catch (Exception e) {
            text = Utils.getString(getContext(), R.string.title_select_time_slots);
        }
        return text;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        dateSelected = Utils.getDate(getContext(), year, monthOfYear, dayOfMonth, getTimeFormat());
        selectedDate = Utils.getDateCalendar(getContext(), year, monthOfYear, dayOfMonth);
        notifyPropertyChanged(BR.dateSelected);
        // Picking a new date auto-selects its first slot; if that date has no slots, the
        // selection is cleared.
        List<CustomListPickerModel> slots = getList();
        onSelection(0, slots.isEmpty() ? null : slots.get(0));
        notifyPropertyChanged(BR.dateTimeSelected);
    }

    @Override
    public String getTitle() {
        return Utils.getString(getContext(), R.string.title_select_time_slots);
    }

    public void onSetTimeClicked(View view) {
        MyLogger.debug("clicked");
        // Without a selected slot, e.g. on a date that has none, the picker stays open.
        if (lastSelectedPreorderSlot == null) {
            return;
        }
        if(fragment!=null){
            fragment.dismiss();
        }
        handleSlotsSelected.onSlotSelected(lastSelectedPreorderSlot);
    }

    @Override
    public void onSelection(int position, CustomListPickerModel item) {
        selectedItem = position;
        selectedTimeSlot = getSlotByIndex(selectedItem);
        // A null item, from a date without slots, clears the slot that onSetTimeClicked would
        // send.
        lastSelectedPreorderSlot = ((PreOrderSlot) item);
        MyLogger.debug("selected item " + position);
        notifyPropertyChanged(BR.selectedTimeSlot);
        notifyPropertyChanged(BR.dateTimeSelected);
    }

    @Override
    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    public List<CustomListPickerModel> getList() {
        List<CustomListPickerModel> list = new ArrayList<>();
        if (data != null && data.getPreOrderSlots() != null) {
            for (PreOrderSlot slot : data.getPreOrderSlots()) {
                try {
                    // Both sides are formatted with getTimeFormat and compared ignoring case, so a
                    // slot belongs to a date only when the two strings match.
                    if (getDateSelected().equalsIgnoreCase(slot.getDisplayDate(getTimeFormat(), getContext()))) {
                        list.add(slot);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    public interface HandleSlotsSelected{
        void onSlotSelected(PreOrderSlot slot);
    }
}
