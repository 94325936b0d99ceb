/*
 * Callback contract a date picker uses to get its host activity, style, preselected date,
 * selectable dates and time format, and to report the picked date.
 */
package teldevik.com.tap.commons;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * What a CustomDatePicker needs from its owner: where to show, what to offer, and where to send the
 * chosen date (months 0 to 11).
 */
public interface DateSetListener {
    BaseActivity getActivity();

    int getStyle();

    Calendar getSelectedDate();

    Calendar[] getSelectableDates();

    String getTimeFormat();

    void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
}
