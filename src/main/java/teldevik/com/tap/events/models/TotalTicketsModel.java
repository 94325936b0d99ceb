/*
 * Holds the running count and price total of tickets chosen in the picker, exposes them as bound
 * text, and controls whether the summary panel shows. Each setter notifies the generated binding
 * id of the property the layout reads, so views refresh. setAlwaysShowSummary must come before
 * setShowSummary for the pin to take effect.
 */
package teldevik.com.tap.events.models;

import android.databinding.Bindable;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.Model;

/**
 * Selection totals for the ticket picker.
 */
public class TotalTicketsModel extends Model {
    int totalSelectedTicketsCount = 0;
    int totalSelectedTicketsSum = 0;
    boolean showSummary = false;
    boolean alwaysShowSummary = false;


    public void setTotalSelectedTicketsCount(int totalSelectedTicketsCount) {
        this.totalSelectedTicketsCount = totalSelectedTicketsCount;
        // Notifies the formatted text property rather than the raw count, because the layout binds
        // to the text getter.
        notifyPropertyChanged(BR.totalSelectedTicketsCountText);
    }

    public void setTotalSelectedTicketsSum(int totalSelectedTicketsSum) {
        this.totalSelectedTicketsSum = totalSelectedTicketsSum;
        notifyPropertyChanged(BR.totalSelectedTicketsSumText);
    }

    public int getTotalSelectedTicketsCount() {
        return totalSelectedTicketsCount;
    }

    public int getTotalSelectedTicketsSum() {
        return totalSelectedTicketsSum;
    }

    @Bindable
    public String getTotalSelectedTicketsCountText() {
        return totalSelectedTicketsCount + " " + "ticket(s)";
    }

    /**
     * Only stores the flag and fires no notification; it takes effect on the next setShowSummary
     * call.
     */
    public void setAlwaysShowSummary(boolean showSummary) {
        this.alwaysShowSummary = showSummary;
    }

    @Bindable
    public boolean isAlwaysShowSummary() {
        return alwaysShowSummary;
    }

    @Bindable
    public boolean isShowSummary() {
        return showSummary;
    }

    public void setShowSummary(boolean showSummary) {
        // When the pin is set, any request is forced to true, so setShowSummary(false) still
        // leaves the summary visible.
        if (!alwaysShowSummary) {
            this.showSummary = showSummary;
            notifyPropertyChanged(BR.showSummary);
        } else {
            this.showSummary = true;
            notifyPropertyChanged(BR.showSummary);
        }
    }

    @Bindable
    public String getTotalSelectedTicketsSumText() {
        return String.valueOf(totalSelectedTicketsSum);
    }
}
