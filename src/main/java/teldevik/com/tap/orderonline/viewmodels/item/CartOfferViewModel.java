/*
 * Exposes a cart's applied offer for binding: whether any offer is present, and an HTML-marked
 * text naming its coupon code.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.orderonline.models.menumodels.Offer;

public class CartOfferViewModel extends BaseViewModel<Offer> {
    public CartOfferViewModel(Offer offer, Context context) {
        super(offer, context);
    }

    @Override
    public void setData(Offer offer) {
        // Both derived properties depend on the data, so replacing it refreshes each of them.
        super.setData(offer);
        notifyPropertyChanged(BR.offer);
        notifyPropertyChanged(BR.appliedCoupunText);
    }

    @Bindable
    public boolean isOffer() {
        boolean flag = false;

        if (this.data != null)
            flag = true;

        return flag;
    }

    @Bindable
    public String getAppliedCoupunText() {
        String str = "";
        // A coupon code SAVE10 yields "<b>'SAVE10'</b> applied"; with no offer the text is empty.
        if (this.data != null)
            str = "<b>'" + this.data.getCouponCode() + "'</b> applied";

        return str;
    }
}
