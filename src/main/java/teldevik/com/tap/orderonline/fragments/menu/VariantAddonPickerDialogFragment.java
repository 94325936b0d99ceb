/*
 * Shows a full-screen dialog that takes the shopper from picking a product variant (SKU) to
 * picking its addons before the item reaches the cart. onActivityCreated checks that the product
 * and cart helper were supplied. It then either goes straight to next with the only SKU or shows a
 * VariantFragment whose clicks also call next. next sends an SKU without addons to CartAddHelper
 * and closes the dialog; otherwise it adds an AddonFragment, putting it on the child back stack
 * only when a variant list lies beneath it. onBackPressed pops that stack or dismisses, and both
 * onStop and dismiss call helperInterface.onClose and then clear it.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.VariantAddonPickerBaseView;
import teldevik.com.tap.commons.BaseDialogFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.menumodels.Addon;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.presentor.MenuTabPresenter;

public class VariantAddonPickerDialogFragment extends BaseDialogFragment {
    public static final String TAG = "variantaddonpicker";
    /**
     * Called through onClose when the dialog stops or is dismissed, then set to null, so each
     * assigned helper is notified at most once.
     */
    MenuTabPresenter.FragmentHelperInterface helperInterface;
    ProductItem productItem;
    public CartAddHelper cartAddHelper;
    VariantAddonPickerBaseView viewBinding;
    /**
     * Set when the product has exactly one SKU. The variant step is then skipped, so the addon
     * screen is the first page and is never pushed on the back stack.
     */
    boolean hasOneVariant = false;
    public boolean isSelectionBasedOffer;
    public VariantAddonPickerDialogFragment() {
    }

    /**
     * These values live only in fields, not in fragment arguments. A dialog rebuilt by the system
     * goes through the empty constructor and reaches onActivityCreated with null fields, where it
     * dismisses itself.
     */
    public VariantAddonPickerDialogFragment(ProductItem productItem, CartAddHelper cartAddHelper, boolean isSelectionBaseOffer,String offer) {
        this.productItem = productItem;
        this.cartAddHelper = cartAddHelper;
        this.isSelectionBasedOffer=isSelectionBaseOffer;
        this.offer=offer;
    }
    /**
     * The field initializer runs before any constructor body, so the value given to the
     * four-argument constructor replaces this empty default. The offer is passed unchanged to the
     * AddonFragment through getOffer.
     */
    public String offer ="";
    public void setHelperInterface(MenuTabPresenter.FragmentHelperInterface helperInterface) {
        this.helperInterface = helperInterface;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = (VariantAddonPickerBaseView) DataBindingUtil.inflate(inflater, R.layout.variant_addon_picker_base, container, false);
        return viewBinding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog's content is installed, which
        // happens later in the DialogFragment lifecycle.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Runs after super.onStart, when the dialog has its window, so the picker fills the
            // whole screen instead of the theme's default size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A dialog without a product or helper closes at once; every step below dereferences both.
        if (productItem == null || cartAddHelper == null) {
            dismiss();
            return;
        }
        // The toolbar's own navigation icon is cleared and a separate image view is used instead.
        // Its drawable switches between close and back, depending on whether a step can be popped.
        viewBinding.toolbar.setNavigationIcon(null);
        viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
        viewBinding.navigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (getDialog() != null)
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        onBackPressed();
                    }
                    return true;
                }
            });
        // Child fragments are added only on first creation; on restore the child fragment manager
        // already holds them, and adding again would stack duplicates.
        if (savedInstanceState == null) {
            // A list with exactly one SKU goes straight to next. A null list or one with several
            // entries falls to the variant list.
            if (productItem.getProductSkuList() != null && productItem.getProductSkuList().size() == 1) {
                hasOneVariant = true;
                next(productItem.getProductSkuList().get(0));
            } else {
                VariantFragment variantFragment = new VariantFragment(new VariantFragment.VariantFragmentHelper() {
                    @Override
                    public void onVariantClicked(ProductSkuList product) {
                        next(product);
                    }

                    @Override
                    public List<ProductSkuList> getList() {
                        return productItem.getProductSkuList();
                    }
                });
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_content, variantFragment, TAG);
                Utils.commitTransaction(ft);
                // The subtitle asks for a variant while the list is the visible page.
                updateVariantUI();
            }
        }
    }

    public void updateVariantUI() {
        viewBinding.title.setText(productItem.getProductName());
        viewBinding.subtitle.setText(Utils.getString(getContext(), R.string.label_choose_variant));
    }

    public void updateAddonUI() {
        viewBinding.title.setText(productItem.getProductName());
        viewBinding.subtitle.setText(Utils.getString(getContext(), R.string.label_choose_addon));
    }

    /**
     * Popping succeeds only when an addon step was pushed, which happens only when a variant list
     * lies beneath it. The close icon and the variant subtitle are then restored. With a single
     * variant nothing is on the stack, so back closes the dialog.
     */
    public void onBackPressed() {
        if (getChildFragmentManager().popBackStackImmediate()) {
            viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
            updateVariantUI();
        } else
            dismiss();
    }

    public void next(ProductSkuList product) {
        // An SKU with a null or empty addon list goes straight to the cart through cartAddHelper,
        // and the dialog closes without an addon step.
        if (product.getAddons() == null || product.getAddons().isEmpty()) {
            cartAddHelper.addItem(product);
            dismiss();
            return;
        }
        updateAddonUI();
        AddonFragment addonFragment = new AddonFragment(new AddonFragment.AddonFragmentHelper() {
            @Override
            public void onAddonClicked(Cart addonQuantityList) {
                dismiss();
            }

            @Override
            public List<Addon> getList() {
                return product.getAddons();
            }

            @Override
            public Integer getOutletProductSkuId() {
                return product.getOutletProductSkuId();
            }

            @Override
            public ProductSkuList getProduct() {
                return product;
            }

            @Override
            public boolean isSelectionBaseOffer() {
                return isSelectionBasedOffer;
            }

            @Override
            public String getOffer() {
                return offer;
            }
        });
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Only with a variant list beneath does the step go on the back stack, with slide-in and
        // slide-out animations and a back icon. In the single-variant case the addon screen is the
        // root page, so the close icon stays.
        if (!hasOneVariant) {
            ft.addToBackStack(null);
            viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_back_icon));
            ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
        } else {
            viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
        }
        // add rather than replace keeps the variant fragment underneath, so popping the stack
        // shows it again.
        ft.add(R.id.fragment_content, addonFragment, TAG);
        Utils.commitTransaction(ft);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the dialog notifies the helper and then dismisses. Because the helper is
        // cleared first, the dismiss below does not call onClose a second time.
        if (helperInterface != null) {
            helperInterface.onClose();
            helperInterface = null;
        }
        dismiss();
    }

    /**
     * Implemented by the caller to receive SKUs that need no addon selection.
     */
    public interface CartAddHelper {
        void addItem(ProductSkuList product);
    }

    @Override
    public void dismiss() {
        // Any exception from super.dismiss, the helper callback or the fragment lookup and removal
        // is printed and not propagated.
        try {
            super.dismiss();
            if (helperInterface != null) {
                helperInterface.onClose();
                helperInterface = null;
            }
            // After closing, any fragment tagged "checkout" in the hosting activity's support
            // fragment manager is removed with a plain commit.
            Fragment fragment = getParentActivity().getSupportFragmentManager().findFragmentByTag("checkout");
            if (fragment != null)
                getParentActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
