/*
 * getGroupingList builds heading and mode rows from the vendors and the offer's payment rule, and
 * addListItems then moves them onto this list's observable items and listener. They must run in
 * that order, because until then the rows point at a list nobody shows. Heading rows carry their
 * modes as children and change the shared items list when they are expanded or collapsed.
 * onItemBind picks a heading or item layout for each row from isCategory.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.databinding.ObservableArrayList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.expandables.ExpandableView;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.models.menumodels.PaymentValidation;
import teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * The payment modes of the checkout screen, grouped under collapsible category rows (online
 * payments and the others). The layout of each row is chosen by onItemBind; getItemView returns
 * null, so this list must be bound through onItemBind.
 */
public class PaymentListViewModel extends ListViewModel<PaymentViewModel> {

    /**
     * Titles of the two heading rows, chosen by whether a vendor's payment type equals
     * Constants.VENDOR_ISONLINE.
     */
    private static final String CATEGORY_ONLINE = "Pay Online";
    private static final String CATEGORY_OFFLINE = "Pay in Cash";

    public PaymentListViewModel(ObservableArrayList<PaymentViewModel> items, OnItemClickListener<PaymentViewModel> listener, BaseActivity context) {
        super(items, listener, context);
    }

    /**
     * Groups the vendors by payment type, in the order the types first appear, into category rows
     * that start collapsed with their modes as children. A mode the offer's paymentValidation does
     * not allow is disabled by the same rule as PaymentMethodHandler (ONLINE allows only payment
     * type 1, OFFLINE only the others); a category whose modes are all disabled is disabled too.
     * Only the category rows are returned.
     */
    public static List<PaymentViewModel> getGroupingList(List<PaymentModesPresenter> vendors, BaseActivity activity, String paymentValidation) {
        // Returned empty rather than null for a null vendor list, so the result can go straight to
        // addListItems.
        List<PaymentViewModel> categories = new ArrayList<>();
        if (vendors == null) {
            return categories;
        }
        // The rows share this list until addListItems moves them to the bound one.
        ObservableArrayList<ExpandableView> items = new ObservableArrayList<>();
        // Keyed by the online flag, so there are at most two categories; the map finds an existing
        // row, while categories keeps the order in which they were first seen.
        Map<Boolean, PaymentViewModel> categoryByType = new LinkedHashMap<>();
        for (PaymentModesPresenter vendor : vendors) {
            // A null payment type counts as offline, and the null check comes first because
            // unboxing a null would throw. Example: vendors cash, online, cash give two rows, "Pay
            // in Cash" first with two children.
            boolean online = vendor.getPaymentType() != null && vendor.getPaymentType() == Constants.VENDOR_ISONLINE;
            PaymentViewModel category = categoryByType.get(online);
            if (category == null) {
                category = new PaymentViewModel(online ? CATEGORY_ONLINE : CATEGORY_OFFLINE, activity, items, new ArrayList<ExpandableView>());
                // Disabled until one of its modes is allowed.
                category.setDisabled(true);
                categoryByType.put(online, category);
                categories.add(category);
            }
            PaymentViewModel mode = new PaymentViewModel(vendor, activity, category);
            mode.setItems(items);
            // Example: with the rule "online" in any letter case, a cash mode is disabled while an
            // online mode enables its category; a null rule or "all" allows every mode.
            boolean allowed = paymentValidation == null
                    || paymentValidation.equalsIgnoreCase(PaymentValidation.ALL.name())
                    || (paymentValidation.equalsIgnoreCase(PaymentValidation.ONLINE.name()) && online)
                    || (paymentValidation.equalsIgnoreCase(PaymentValidation.OFFLINE.name()) && !online);
            if (allowed) {
                category.setDisabled(false);
            } else {
                mode.setDisabled(true);
            }
            // Disabled modes are still listed, so the user sees them even when their category
            // stays disabled.
            category.getChildItems().add(mode);
        }
        return categories;
    }

    /**
     * Adds the rows after those already listed. The rows and their modes are moved onto this
     * list's items, which expanding and collapsing then change, and get this list's listener.
     */
    @SuppressWarnings("unchecked")
    public void addListItems(List<PaymentViewModel> data) {
        // A raw cast: the same list serves as items of rows and as the ExpandableView list the
        // rows expand into, which relies on every row being an ExpandableView.
        ObservableArrayList<ExpandableView> shared = (ObservableArrayList) items;
        for (PaymentViewModel category : data) {
            category.setItems(shared);
            category.setListener(getListener());
            for (ExpandableView child : category.getChildItems()) {
                child.setItems(shared);
                ((PaymentViewModel) child).setListener(getListener());
            }
            // Only the heading row is added here; its children reach items through expansion.
            addItem(category);
        }
    }

    @Override
    public ItemBinding getItemView() {
        return null;
    }

    public final OnItemBind<PaymentViewModel> onItemBind = new OnItemBind<PaymentViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, PaymentViewModel paymentViewModel) {
            // Headings and modes get the same listener, so a single click handler receives taps on
            // both kinds of row.
            if (paymentViewModel.isCategory) {
                itemBinding.set(BR.paymentViewModel, R.layout.payment_mode_heading)
                        .bindExtra(BR.itemClickListener, getListener());
            } else {
                itemBinding.set(BR.paymentViewModel, R.layout.payment_mode_item)
                        .bindExtra(BR.itemClickListener, getListener());
            }
        }
    };
}
