/*
 * Wraps one loyalty transaction record for data binding, turning its fields into display strings
 * and flags. Each string getter falls back to an empty string when the wrapped record is null. A
 * constructor flag decides whether the remaining-points balance is shown.
 */
package teldevik.com.tap.loyalty.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.models.LoyaltyTransactionHistory;

public class LoyaltyHistoryViewModel extends BaseViewModel<LoyaltyTransactionHistory> {

    public boolean showBalanace = true;

    /**
     * The flag is copied into showBalanace, replacing its default of true, so each row can show or
     * hide its balance on its own.
     */
    public LoyaltyHistoryViewModel(LoyaltyTransactionHistory data, Context context,boolean getRemainingPointsToBeShown) {
        super(data, context);
        showBalanace = getRemainingPointsToBeShown;
    }

    @Bindable
    public boolean isShowBalanace() {
        return showBalanace;
    }

    @Bindable
    public String getOrderId() {
        return data != null ? data.getReferenceId() :"";
    }

    @Bindable
    public String getTitle(){
        return data != null ? data.getTitle() : "";
    }

    @Bindable
    public String getPoints(){
        return data != null ? String.valueOf(data.getPoint()) : "";
    }

    @Bindable
    public String getType(){
        return data != null ? data.getTransactionType() : "";
    }

    @Bindable
    public String getBalance(){
        // String.valueOf covers both branches, so a null record gives "" and otherwise the
        // remaining points are turned into text.
        return String.valueOf(data != null ? data.getRemainingPoints() : "");
    }


    @Bindable
    public String getDate() {
        return data != null ? Utils.getTime(getContext(), data.getCreatedAt(), Utils.DEFAULT_TIME_FORMAT8) : "";
    }

    @Bindable
    public boolean isCredit(){
        // With no record, getType gives "", so this is false. Otherwise the match ignores case, so
        // a type of "Credit" also counts as credit.
        return getType().equalsIgnoreCase("CREDIT");
    }

}
