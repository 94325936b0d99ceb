/*
 * Turns a CustomFontButton into a date field. Each tap builds a fresh date dialog from the
 * DateSetListener's selected and selectable dates, shows it, and writes the picked date back onto
 * the button.
 */
package teldevik.com.tap.commons.Views;

import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import teldevik.com.tap.commons.DateSetListener;
import teldevik.com.tap.commons.util.Utils;

public class CustomDatePicker extends DatePickerDialog implements DatePickerDialog.OnDateSetListener {
    CustomFontButton button;
    DateSetListener listener;
    DatePickerDialog dpd;

    public CustomDatePicker(CustomFontButton b, DateSetListener listener) {
        button = b;
        this.listener = listener;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                init();
                show();
            }
        });
    }

    public void init() {
        Calendar now = listener.getSelectedDate();
        // Calendar.MONTH is zero-based, which matches the monthOfYear value the dialog takes here
        // and later passes back to onDateSet.
        dpd = DatePickerDialog.newInstance(CustomDatePicker.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        Calendar[] c = listener.getSelectableDates();
        dpd.setSelectableDays(c);
        String d = Utils.formatDate(now.getTime(), listener.getTimeFormat(), getActivity());
        button.setText(d);
    }

    public void show() {
        listener.getSelectedDate();
        dpd.show(listener.getActivity().getFragmentManager(), "DatePicker");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The listener is told first, and then the button shows the picked date in
        // Utils.DEFAULT_TIME_FORMAT1.
        listener.onDateSet(view, year, monthOfYear, dayOfMonth);
        String date = Utils.getDate(button.getContext(), year, monthOfYear, dayOfMonth, Utils.DEFAULT_TIME_FORMAT1);
        button.setText(date);
    }

}
