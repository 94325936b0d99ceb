/*
 * Builds the add-on picker for one product and adds the result to the cart. The constructor turns
 * each Addon group from the helper into a HeaderModel with a selection type and min/max limits.
 * Each group holds one RadioModel per product item, carrying its first image and first SKU's price
 * and id. bindData binds this list and creates a CartLayoutPresenter footer whose total starts at
 * the product's SKU price. Every add, subtract or toggle recomputes the footer total and rebuilds
 * addonCartItemList. Tapping the footer validates each group's limits, then sends an AddCartItem
 * through the cart service fragment, as a plain cart item or a selection-based offer item. The
 * returned cart is stored there and passed to the helper.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.RadioListView;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem;
import teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem;
import teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.orderonline.fragments.menu.AddonFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Addon;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.menumodels.PaymentValidation;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;
import teldevik.com.tap.orderonline.models.requestmodel.AddonCartItem;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;

@SuppressWarnings("ResourceType")
public class AddonPresenter extends BasePresentor implements ApiCallBack<CartWithLoyalty, CustomException>, RadioViewItem.OnItemChangedListener {
    public HeaderListViewItem listViewModel;
    RadioListView binding;
    BaseFragment fragment;
    ActivityContainer container;
    AddonFragment.AddonFragmentHelper helper;
    public ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    private CartLayoutPresenter presenter;
    Configurations configurations;
    /**
     * Rebuilt by computeCount on every selection change and sent as-is on checkout; it stays empty
     * until the first add, subtract or toggle, since only updateView refills it.
     */
    List<AddonCartItem> addonCartItemList = new ArrayList<>();
    /**
     * Holds only the base product price, added once in the constructor; the add-on total is
     * recomputed on each update and added on top, never stored here.
     */
    Double cartTotal = 0.0;

    /**
     * The footer count stays at 1; computeCount is called in updateView for its side effect of
     * rebuilding addonCartItemList.
     */
    int cartCount = 1;
    /**
     * When true, checkout goes through the selection-based offer call with the offer string
     * instead of the plain add-to-cart call.
     */
    public boolean isSelectionBaseOffer = false;
    public String offer=null;

    public void setSelectionBaseOffer(boolean selectionBaseOffer) {
        isSelectionBaseOffer = selectionBaseOffer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    /**
     * The host activity must implement ServiceFragmentHelper for the cast. A failure reading
     * configurations leaves it null, which blanks every subtitle. An item with no SKU gets price
     * 0.0 and id 0, and one with no images gets an empty image.
     */
    public AddonPresenter(BaseFragment context, AddonFragment.AddonFragmentHelper helper) {
        super((BaseActivity) context.getActivity());
        this.helper = helper;
        this.serviceFragmentHelper=(ServiceFragment.ServiceFragmentHelper)context.getActivity();
        this.fragment = context;
        container = new ActivityContainer((BaseActivity) context.getActivity());
        cartTotal = cartTotal + helper.getProduct().getProductSkuPrice();
        listViewModel = new HeaderListViewItem(getContext());
        try {
            configurations = context.getSharedPrefUtils().getConfigurations();
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<Addon> addons = helper.getList();
        for (Addon addon : addons) {
            HeaderViewItem.HeaderModel.TYPE type = getType(addon);
            String name = addon.getCategoryName();
            String sub = getSubtitle(addon, type);
            List<RadioViewItem.RadioModel> list = new ArrayList<>();
            for (ProductItem o : addon.getProductItem()) {
                String image = "";
                Double price = 0.0;
                int productId = 0;
                if (o.getProductImageList() != null && !o.getProductImageList().isEmpty()) {
                    image = o.getProductImageList().get(0);
                }
                if (o.getProductSkuList() != null && !o.getProductSkuList().isEmpty()) {
                    price = o.getProductSkuList().get(0).getProductSkuPrice();
                    productId = o.getProductSkuList().get(0).getOutletProductSkuId();
                }
                list.add(new RadioViewItem.RadioModel(productId, o.getProductName(), price, image, AddonPresenter.this, type, o.getMaximumQuantity(), o.getProductDescription()));
            }
            HeaderViewItem.HeaderModel temp = new HeaderViewItem.HeaderModel(list, name, sub, type, addon.getMin(), addon.getMax());
            listViewModel.addItem(temp);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.radio_view_list;
    }

    /**
     * binding must be assigned before initCart, which reads the cart layout's view stub from it.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.radioListModel, listViewModel);
        this.binding = (RadioListView) binding;
        initCart();
    }

    /**
     * Creates the footer presenter that updateView later writes to, so updateView requires
     * bindData to have run first.
     */
    public void initCart() {
        try {
            presenter = new CartLayoutPresenter(getActivity(), binding.cartLayout.getViewStub());
            presenter.setListener(cartClickListener);
            presenter.setShowCartIcon(false);
            presenter.setCount(cartCount);
            presenter.setTotal(String.valueOf(cartTotal));
            presenter.setActionMessage(Utils.getString(getContext(), R.string.action_add_to_cart));
            presenter.setActionType(Utils.getString(getContext(), R.string.label_item_total));
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * min 1 and max 1 gives RADIO; min 0 and max 1 gives OPTIONALRADIO. Otherwise the result is
     * CHECKBOX only when every item allows 0 to 1 of itself: a group with min 0 and max 3 whose
     * items all have min 0 and max 1 gives CHECKBOX. If any item has max 2, or the item list is
     * null, the result is QUANTITY; an empty list also gives CHECKBOX.
     */
    public HeaderViewItem.HeaderModel.TYPE getType(Addon addon) {
        if (addon.getMin() == 1 && addon.getMax() == 1) {
            return HeaderViewItem.HeaderModel.TYPE.RADIO;
        } else if (addon.getMin() == 0 && addon.getMax() == 1) {
            return HeaderViewItem.HeaderModel.TYPE.OPTIONALRADIO;
        } else {
            if (addon.getProductItem() != null) {
                boolean checkBoxEnabled = true;
                for (ProductItem item : addon.getProductItem()) {
                    if (item.getMinimumQuantity() != 0 || item.getMaximumQuantity() != 1) {
                        checkBoxEnabled = false;
                        break;
                    }
                }
                if (checkBoxEnabled) {
                    return HeaderViewItem.HeaderModel.TYPE.CHECKBOX;
                }
            }
            return HeaderViewItem.HeaderModel.TYPE.QUANTITY;
        }
    }

    /**
     * The type argument is unused; a group with min 0 and max 2 yields "MIN : 0 MAX : 2", and the
     * result is empty when configurations are null or hide min/max.
     */
    public String getSubtitle(Addon addon, HeaderViewItem.HeaderModel.TYPE type) {

        return configurations != null && !configurations.isHideMinMax() ? "MIN : " + addon.getMin() + " MAX : " + addon.getMax() : "";
    }

    @Override
    public void onAdd(RadioViewItem item) {
        updateView();
    }

    @Override
    public void onSubtract(RadioViewItem item) {
        updateView();
    }

    @Override
    public void onToggle(RadioViewItem item, boolean selected) {
        updateView();
    }

    /**
     * Example: with a base price of 100.0, a selected radio at 20.0 and a quantity item at 15.0
     * with count 2, the footer shows "150.0", formatted by String.valueOf.
     */
    public void updateView() {
        presenter.setCount(cartCount);
        presenter.setTotal(String.valueOf(cartTotal + computeTotal()));
        computeCount();
    }

    /**
     * The AddCartItem is built from the list as it stands before validation. On the offer path the
     * response cart goes through onSuccess first, which hides the loader. The toast then says
     * applied when the cart's offers have paymentValidation equal to ALL (case-insensitive), and
     * removed when there are no offers. Exceptions from this outer block are only printed.
     */
    private ListViewModel.OnItemClickListener<CartLayoutPresenter> cartClickListener = new ListViewModel.OnItemClickListener<CartLayoutPresenter>() {
        @Override
        public void onItemClick(CartLayoutPresenter item) {
            AddCartItem cartItem = new AddCartItem(addonCartItemList, helper.getOutletProductSkuId());
            try {
                if (validate()) {
                    fragment.showLoader();
                    if(!isSelectionBaseOffer) {
                        serviceFragmentHelper.getCartServiceFragment().addCartItem(false, cartItem, AddonPresenter.this);
                    }else {
                        serviceFragmentHelper.getCartServiceFragment().addSelectionBaseOfferItem(true, offer, cartItem, new ApiCallBack<OfferResponse, CustomException>() {
                            @Override
                            public void onSuccess(OfferResponse data) {
                                AddonPresenter.this.onSuccess(data.getCartWithLoyalty());
                                if(data!=null&&data.getCartWithLoyalty()!=null&&data.getCartWithLoyalty().getCart()!=null){
                                    if(data.getCartWithLoyalty().getCart().getOffers()!=null){
                                        if((data.getCartWithLoyalty().getCart().getOffers().getPaymentValidation()).equalsIgnoreCase(PaymentValidation.ALL.name())) {
                                            Utils.toast(getContext(), R.string.message_offer_applied);
                                        }
                                    }else {
                                        Utils.toast(getContext(), R.string.message_offer_removed);
                                    }
                                }
                            }

                            @Override
                            public void onError(CustomException error) {
                                AddonPresenter.this.onError(error);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sums item counts per group and stops at the first group below min or above max, toasting
     * that group's title. Example: a group with min 1 and max 2 whose three checkboxes are all
     * selected counts 3 and fails.
     */
    public boolean validate() {
        int count = listViewModel.items.size();

        for (int i = 0; i < count; i++) {
            int tempCount = 0;
            HeaderViewItem item = listViewModel.items.get(i);
            int listSize = item.listViewModel.items.size();
            for (int j = 0; j < listSize; j++) {
                RadioViewItem radioViewItem = item.listViewModel.items.get(j);
                int individualCount = getCountByView(radioViewItem);
                tempCount = tempCount + individualCount;

            }
            if (tempCount < item.getData().min) {
                Utils.toast(getContext(), "You should add minimum of " + item.getData().min + " add-ons in " + item.getData().title1);
                return false;
            } else if (tempCount > item.getData().max && item.getData().max != -1) {
                // a max of -1 means no upper limit
                Utils.toast(getContext(), "You should add maximum of " + item.getData().max + " add-ons in " + item.getData().title1);
                return false;
            }

        }

        return true;
    }

    /**
     * The three selection types add their price only when selected; QUANTITY adds price times
     * count, e.g. 15.0 × 2 = 30.0, and adds 0.0 at count zero.
     */
    public Double getTotalByView(RadioViewItem item) {
        switch (item.type) {
            case RADIO:
                if (item.getSelected()) {
                    return item.getData().price;
                }
                break;
            case OPTIONALRADIO:
                if (item.getSelected()) {
                    return item.getData().price;
                }
                break;
            case CHECKBOX:
                if (item.getSelected()) {
                    return item.getData().price;
                }
                break;
            case QUANTITY:
                return item.getData().price * item.addItemViewModel.getIntCount();
        }
        return 0.0;
    }

    /**
     * Mirrors getTotalByView: each selected selection item counts as 1, and a QUANTITY item counts
     * its stepper value.
     */
    public int getCountByView(RadioViewItem item) {
        switch (item.type) {
            case RADIO:
                if (item.getSelected()) {
                    return 1;
                }
                break;
            case OPTIONALRADIO:
                if (item.getSelected()) {
                    return 1;
                }
                break;
            case CHECKBOX:
                if (item.getSelected()) {
                    return 1;
                }
                break;
            case QUANTITY:
                return item.addItemViewModel.getIntCount();
        }
        return 0;
    }

    /**
     * Covers add-ons only; the base product price stays in cartTotal.
     */
    public Double computeTotal() {
        Double total = 0.0;
        int count = listViewModel.items.size();

        for (int i = 0; i < count; i++) {
            HeaderViewItem item = listViewModel.items.get(i);
            int listSize = item.listViewModel.items.size();
            for (int j = 0; j < listSize; j++) {
                RadioViewItem radioViewItem = item.listViewModel.items.get(j);
                total = total + getTotalByView(radioViewItem);

            }

        }

        return total;
    }

    /**
     * The list is cleared first so that repeated calls never duplicate entries. Each item with a
     * positive count becomes one AddonCartItem, keyed by its RadioModel id, which is the first SKU
     * id set in the constructor.
     */
    public int computeCount() {
        int count = 0;
        addonCartItemList.clear();
        int headerCount = listViewModel.items.size();
        for (int i = 0; i < headerCount; i++) {
            HeaderViewItem item = listViewModel.items.get(i);
            int listSize = item.listViewModel.items.size();
            for (int j = 0; j < listSize; j++) {
                RadioViewItem radioViewItem = item.listViewModel.items.get(j);
                int individualCount = getCountByView(radioViewItem);
                count = count + individualCount;
                if(individualCount>0) {
                    addonCartItemList.add(new AddonCartItem(((RadioViewItem.RadioModel) radioViewItem.data).id, individualCount));
                }
            }
        }
        return count;
    }

    /**
     * The loader is always hidden; a null response changes neither the stored cart nor the helper.
     */
    @Override
    public void onSuccess(CartWithLoyalty data) {
        fragment.hideLoader();
        if(data!=null) {
            serviceFragmentHelper.getCartServiceFragment().setCartWithLoyalty(data);
            if(helper!=null){
                helper.onAddonClicked(data.getCart());
            }
        }

    }

    /**
     * Only hides the loader, leaving the selections in place so checkout can be retried.
     */
    @Override
    public void onError(CustomException error) {
        fragment.hideLoader();
    }


}
