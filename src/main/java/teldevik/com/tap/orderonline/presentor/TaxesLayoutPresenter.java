/*
 * Builds the price-breakdown rows for a cart into a list view model. The row order is subtotal,
 * charges, coupon and loyalty discounts and total. Tax-inclusive carts then add the taxable amount
 * followed by the taxes themselves. The cart sits in an ObservableField shared with the caller:
 * updateCart replaces its value and bindData attaches the list to the layout, and both rebuild the
 * rows through init. Synthetic rows reuse the Taxes model, holding a display name, a value and a
 * signed amount.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.Taxes;
import teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.TaxesListViewModel;

public class TaxesLayoutPresenter extends BasePresentor implements BindingHelper {

    public TaxesListViewModel taxesListViewModel;
    ObservableField<Cart> cart;
    /**
     * Read only inside init. Set it before binding or updating the cart if the Total row should
     * show a divider.
     */
    public boolean showDivider=false;


    public TaxesLayoutPresenter(BaseActivity context, ObservableField<Cart> cart) {
        super(context);
        this.taxesListViewModel = new TaxesListViewModel(null, context);
        this.cart = cart;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_taxes;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.taxesListViewModel, taxesListViewModel);
        init();
    }

    public void updateCart(Cart cart) {
        this.cart.set(cart);
        init();
    }

    public void init() {
        // The list is cleared first so that repeated calls rebuild it rather than append. If the
        // guard below fails, the list stays empty.
        taxesListViewModel.clear();
        if (cart != null && cart.get() != null && cart.get().getSubTotal() != null && cart.get().getPayableAmount() != null) {

            // Tax-inclusive carts show the tax-inclusive subtotal instead of the plain subtotal.
            Float subtotal = cart.get().isTaxInclusive() ? cart.get().getTaxInclusiveSubTotal().floatValue() : cart.get().getSubTotal().floatValue();
            Taxes tempSubtotal = new Taxes();
            tempSubtotal.setTaxValue(subtotal);
            tempSubtotal.setTaxAmount(subtotal);
            tempSubtotal.setTaxName("Subtotal");
            TaxesViewModel tempSubtotalViewModel = new TaxesViewModel(tempSubtotal, getContext());
            taxesListViewModel.addItem(tempSubtotalViewModel);


            ArrayList<Taxes> charges = new ArrayList<>();
            ArrayList<Taxes> taxes = new ArrayList<>();
            if (cart.get().getTaxes() != null) {
                if (cart.get().isTaxInclusive()) {
                    for (Taxes t : cart.get().getTaxes()) {
                        // Writes the total charge amount into the cart's own Taxes objects, so the
                        // displayed amount comes from getTotalTaxChargeAmount.
                        t.setTaxAmount(t.getTotalTaxChargeAmount());
                        // Type 1 entries are held back and listed after the taxable amount. Every
                        // other type appears here as a charge.
                        if (t.getTaxChargeType() == 1) {
                            taxes.add(t);
                        } else {
                            charges.add(t);
                        }
                    }
                    taxesListViewModel.addList(charges);

                } else {
                    // Exclusive carts list every tax entry unchanged, directly after the subtotal.
                    taxesListViewModel.addList(cart.get().getTaxes());
                }
            }

            if (cart.get().getOffers() != null) {
                // Discounts are shown as negative amounts. An offer of 50 becomes a row with value
                // 50 and amount -50, and an offer of zero adds no row.
                float offers = cart.get().isTaxInclusive() ? cart.get().getOffers().getTaxInclusiveOfferAmount().floatValue() : cart.get().getOffers().getOfferAmount().floatValue();
                if (offers > 0) {
                    Taxes temp = new Taxes();
                    temp.setTaxValue(offers);
                    temp.setTaxAmount(-1 * offers);
                    temp.setTaxName("Coupon Discount");
                    TaxesViewModel t = new TaxesViewModel(temp, getContext());
                    taxesListViewModel.addItem(t);
                }

            }

            if (cart.get().getLoyaltyDiscountPoint() > 0) {
                Taxes temp = new Taxes();
                // The value holds the point count and the amount holds the negated money value,
                // e.g. 200 points worth 20 give value 200 and amount -20.
                temp.setTaxValue((float) cart.get().getLoyaltyDiscountPoint());
                temp.setTaxAmount(cart.get().getLoyaltyDiscountAmount().floatValue() * -1);
                temp.setTaxName("Loyalty Discount");
                TaxesViewModel t = new TaxesViewModel(temp, getContext());
                taxesListViewModel.addItem(t);
            }



            Float total = cart.get().getPayableAmount().floatValue();
            Taxes temp = new Taxes();
            temp.setTaxValue(total);
            temp.setTaxAmount(total);
            temp.setTaxName("Total");
            TaxesViewModel t = new TaxesViewModel(temp, getContext());
            // Flags the row so its view model can treat it as the grand total.
            t.isTotal = true;
            if(showDivider){
                t.showDivider = true;
            }
            taxesListViewModel.addItem(t);


            // Inclusive carts end with the taxable amount and then the type 1 taxes gathered in
            // the loop above.
            if (cart.get().isTaxInclusive()) {
                Taxes tax = new Taxes();
                tax.setTaxValue(cart.get().getTotalTaxableAmount().floatValue());
                tax.setTaxAmount(cart.get().getTotalTaxableAmount().floatValue());
                tax.setTaxName("Taxable Amount");
                taxesListViewModel.addItem(new TaxesViewModel(tax, getContext()));
                if (taxes.size() > 0) {
                    taxesListViewModel.addList(taxes);
                }

            }

        }
    }


    @Override
    public int getId() {
        return R.id.taxesViewStub;
    }
}
