/*
 * Formats one row of a tax or price breakdown. It derives the label, the percent suffix, the
 * amount text and a negative flag from a Taxes record. The public isTotal flag is false after
 * construction; callers set it afterwards, and once set it drops the percent suffix.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.orderonline.models.menumodels.Taxes;

public class TaxesViewModel extends BaseViewModel<Taxes> {

    /**
     * Shared display names for breakdown rows; they are not read within this class.
     */
    public static final String TAXABLE_AMOUNT_NAME = "Taxable Amount";
    public static final String SUBTOTAL_TAX_NAME = "Subtotal";
    public static final String TOTAL_TAX_NAME = "Total";
    public static final String TOTAL_COUPON_DISCOUNT_NAME = "Coupon Discount";
    public static final String TOTAL_LOYALTY_DISCOUNT_NAME = "Loyalty Discount";

    public boolean isTotal;
    public boolean showDivider = false;
    public boolean isNegative;

    public TaxesViewModel(Taxes data, Context context) {
        super(data, context);
        isTotal = false;
        isNegative = false;
        // Marks the row negative only when a tax value is present and the amount is below zero,
        // e.g. an amount of -5.0 gives isNegative true.
        if(data.getTaxValue()!=null && data.getTaxAmount() <0.00f){
            isNegative = true;
        }
    }

    @Bindable
    public boolean isTotal() {
        return isTotal;
    }

    @Bindable
    public boolean isNegative() {
        return isNegative;
    }

    public String getTaxName() {
        // A single space always joins name and suffix, so when there is no suffix the label ends
        // in a space, e.g. "VAT " rather than "VAT".
        return data.getTaxName() + " " + getTaxSuffix();
    }

    public String getTaxSuffix() {
        // Only tax type 0 rows that are not totals show a percentage, e.g. a value of 5.0 gives
        // "(5.0%)" and the label "VAT (5.0%)".
        if(!isTotal && data.getTaxType()!=null && data.getTaxType() == 0){
            return "(" + getTaxValue() + "%)";
        }
        else
            return "";
    }

    public String getTaxValue() {
        return String.valueOf(data.getTaxValue());
    }

    /**
     * Gives the raw number as text through String.valueOf, e.g. 12.5 gives "12.5", with no
     * currency formatting.
     */
    public String getTaxAmount() {

        if(isTotal){
            return  String.valueOf(data.getTaxAmount());
        }
        return String.valueOf(data.getTaxAmount());
    }

}
