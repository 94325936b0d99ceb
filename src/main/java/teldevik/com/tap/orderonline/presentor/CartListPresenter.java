/*
 * Shows the cart's line items through a list view model bound to the cart container, rebuilding
 * the list from the shared cart field on bind and on each updateCart. Item clicks read the item's
 * last quantity change and send an add or subtract request through the activity's cart service
 * fragment, with the parent checkout presenter showing the loader. Preview and feedback flags are
 * passed on to the list view model, and the feedback flag also picks the layout.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.BindingHelper;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel;

public class CartListPresenter extends BasePresentor implements BindingHelper, ListViewModel.OnItemClickListener<CartViewModel> {
    public CartListViewModel listViewModel;
    public boolean isPreview = false;
    ViewDataBinding viewDataBinding;
    private CheckoutPresenter parentPresenter;
    private ActivityContainer container;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;

    public void setFeedback(boolean feedback) {
        // Call this before the layout is requested, since getLayout reads this flag.
        isFeedback = feedback;
        listViewModel.setFeedback(feedback);
    }

    public boolean isFeedback() {
        return isFeedback;
    }

    private boolean isFeedback = false;

    public CartListPresenter(BaseActivity context, ObservableField<Cart> cart) {
        super(context);
        this.cart = cart;
        container = new ActivityContainer(context);
        serviceFragmentHelper = ((ServiceFragment.ServiceFragmentHelper) context);
        listViewModel = new CartListViewModel(this, context);
    }

    public void setParentPresenter(CheckoutPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    ObservableField<Cart> cart;

    public void setPreview(boolean preview) {
        isPreview = preview;
        listViewModel.setPreview(preview);
    }

    @Override
    public int getLayout() {
        return isFeedback?R.layout.cart_list_feedback:R.layout.cart_list;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        viewDataBinding = binding;
        binding.setVariable(BR.listViewModel, listViewModel);
        // Cleared first so a rebind does not append the cart items a second time.
        listViewModel.clear();
        if (cart != null && cart.get() != null) {
            listViewModel.addList(cart.get().getCartItems());
        }
    }

    public void updateCart(Cart cart) {
        // ObservableField notifies only when the instance differs, so passing back the same cart a
        // change callback just read does not fire that callback again.
        this.cart.set(cart);
        // A null cart counts as not tax inclusive and leaves the list empty.
        listViewModel.isTaxInclusive = cart != null && cart.isTaxInclusive();
        listViewModel.clear();
        if (cart != null) {
            listViewModel.addList(cart.getCartItems());
        }
        if (viewDataBinding != null)
            viewDataBinding.executePendingBindings();
    }

    @Override
    public int getId() {
        return R.id.cart_container;
    }

    @Override
    public void onItemClick(CartViewModel item) {
        MyLogger.debug("clicked" + item.addItemViewModel.lastState);
        // Without a parent presenter a click is only logged; states other than 1 and 2 are
        // ignored.
        if (parentPresenter != null)
            switch (item.addItemViewModel.lastState) {
                // item quantity increased
                case 1:
                    // The loader is shown before the request and hidden here only if the call
                    // throws; otherwise the parent presenter, passed in as the callback, receives
                    // the result.
                    parentPresenter.showLoader(true);
                    try {
                        serviceFragmentHelper.getCartServiceFragment().addCartItem(true, item.data.getCartItemId().intValue(), parentPresenter);
                    } catch (CustomException e) {
                        e.printStackTrace();
                        parentPresenter.showLoader(false);
                    }
                    break;
                // item quantity decreased
                case 2:
                    parentPresenter.showLoader(true);
                    try {
                        serviceFragmentHelper.getCartServiceFragment().subtractCartItem(true, item.data.getCartItemId(), parentPresenter);
                    } catch (CustomException e) {
                        e.printStackTrace();
                        parentPresenter.showLoader(false);
                    }
                    break;
            }
    }
}
