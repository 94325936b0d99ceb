package teldevik.com.tap.events.models;

import android.databinding.Bindable;

import teldevik.com.tap.commons.Model;

/**
 * Selection totals for the ticket picker; the setters notify data binding by numeric id, so they
 * must stay in step with the generated binding ids.
 */
public class TotalTicketsModel extends Model {
    int totalSelectedTicketsCount = 0;
    int totalSelectedTicketsSum = 0;
    boolean showSummary = false;
    boolean alwaysShowSummary = false;


    public void setTotalSelectedTicketsCount(int totalSelectedTicketsCount) {
        this.totalSelectedTicketsCount = totalSelectedTicketsCount;
        notifyPropertyChanged(235);
    }

    public void setTotalSelectedTicketsSum(int totalSelectedTicketsSum) {
        this.totalSelectedTicketsSum = totalSelectedTicketsSum;
        notifyPropertyChanged(236);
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
     * Sends no change notification, so call it before setShowSummary for the flag to take effect.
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

    /**
     * When alwaysShowSummary is set, the argument is ignored and the summary is forced visible.
     */
    public void setShowSummary(boolean showSummary) {
        if (!alwaysShowSummary) {
            this.showSummary = showSummary;
            notifyPropertyChanged(214);
        } else {
            this.showSummary = true;
            notifyPropertyChanged(214);
        }
    }

    @Bindable
    public String getTotalSelectedTicketsSumText() {
        return String.valueOf(totalSelectedTicketsSum);
    }
}
