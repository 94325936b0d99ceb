/*
 * Binds one cart item view model to a row showing its name, count and price, plus a RecyclerView
 * of its addons. The item, its addon list model, that model's items list and its add-item model
 * each hold an observer slot, and change callbacks record which one moved as a bit in mDirtyFlags.
 * executeBindings takes those bits and walks the item's members only as far as the set bits
 * require. It re-points the nested observers to the objects it just read, then writes the texts,
 * price colour and addon adapter wherever the matching mask is set. Static inflate and bind
 * methods build instances after checking the root tag.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class CartPreviewItemView extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only item_container is mapped by id, to index 5; the other views take indices 0 to 4 and
        // have their tags reset in the constructor.
        viewsWithIds.put(R.id.item_container, 5);
    }

    // views
    public final RecyclerView addonContainer;
    public final LinearLayout itemContainer;
    private final RelativeLayout itemRoot;
    private final CustomFontTextView itemName;
    private final CustomFontTextView itemCount;
    private final CustomFontTextView itemPrice;
    // variables
    private CartViewModel mCartItemModel;
    // runtime
    private long mDirtyFlags = -1L;

    public CartPreviewItemView(DataBindingComponent bindingComponent, View root) {
        // 4 observer slots: 0 for the item model, 1 for its addon list model, 2 for that list's
        // items, 3 for its add-item model.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.addonContainer = (RecyclerView) bindings[4];
        this.addonContainer.setTag(null);
        this.itemContainer = (LinearLayout) bindings[5];
        this.itemRoot = (RelativeLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.itemName = (CustomFontTextView) bindings[1];
        this.itemName.setTag(null);
        this.itemCount = (CustomFontTextView) bindings[2];
        this.itemCount.setTag(null);
        this.itemPrice = (CustomFontTextView) bindings[3];
        this.itemPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is a full rebind: every mask in executeBindings includes it, and it is
            // the only bit that installs the layout manager.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 29 is handled; other ids return false.
        if (29 == variableId) {
            setCartItemModel((CartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCartItemModel(CartViewModel CartItemModel) {
        // Moves slot 0 to the new item; slots 1 to 3 are re-pointed on the next executeBindings
        // from the new item's members.
        updateRegistration(0, CartItemModel);
        this.mCartItemModel = CartItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public CartViewModel getCartItemModel() {
        return mCartItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each slot forwards to its handler; a true result makes the base class schedule a
                // rebind.
                return onChangeCartItemModel((CartViewModel) object, fieldId);
            case 1:
                return onChangeCartItemModelListViewModel((CartAddonListViewModel) object, fieldId);
            case 2:
                return onChangeCartItemModelListViewModelItems((ObservableArrayList<CartAddonViewModel>) object, fieldId);
            case 3:
                return onChangeCartItemModelAddItemViewModel((AddItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCartItemModel(CartViewModel CartItemModel, int fieldId) {
        // Field id 0 sets 0x1, which every mask includes; field id 92 sets 0x10, which only the
        // name mask 0x51 contains, so just the name is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 92) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartItemModelListViewModel(CartAddonListViewModel CartItemModelListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartItemModelListViewModelItems(ObservableArrayList<CartAddonViewModel> CartItemModelListViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCartItemModelAddItemViewModel(AddItemViewModel CartItemModelAddItemViewModel, int fieldId) {
        // Field id 0 sets 0x8 and field id 43 sets 0x20; both fall only under mask 0x69, so only
        // the count text is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are 0x1 for the item, 0x2 for the addon list model, 0x4 for addon items, 0x8 for
        // the add-item model, 0x10 for item field 92, 0x20 for add-item field 43 and 0x40 for a
        // full rebind.
        long dirtyFlags = 0;
        String cartItemModelItemName = null;
        int cartItemModelItemPriceAndroidColor = 0;
        String cartItemModelAddItemViewModelCount = null;
        String cartItemModelItemPrice = null;
        boolean cartItemModelHasAnyOffer = false;
        synchronized (this) {
            // Snapshot and clear under the lock; bits raised during this pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartViewModel cartItemModel = mCartItemModel;
        ItemBinding cartItemModelListViewModelItemView = null;
        CartAddonListViewModel cartItemModelListViewModel = null;
        AddItemViewModel cartItemModelAddItemViewModel = null;
        ObservableArrayList<CartAddonViewModel> cartItemModelListViewModelItems = null;

        // 0x7f covers all seven input bits; with none set, every read is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                if (cartItemModel != null) {
                    // read cartItemModel.itemName
                    cartItemModelItemName = cartItemModel.getItemName();
                }
            }
            // Price text and colour use mask 0x41, so they update only on bit 0x1 or a full
            // rebind. Example: hasAnyOffer() true gives cart_tax_applied_item_color, false gives
            // primaryTextColor; a null item leaves the flag false, so the price text is null and
            // the colour is primaryTextColor.
            if ((dirtyFlags & 0x41L) != 0) {
                if (cartItemModel != null) {
                    // read cartItemModel.itemPrice
                    cartItemModelItemPrice = cartItemModel.getItemPrice();
                    // read cartItemModel.hasAnyOffer()
                    cartItemModelHasAnyOffer = cartItemModel.hasAnyOffer();
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (cartItemModelHasAnyOffer) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read cartItemModel.hasAnyOffer() ? @color/cart_tax_applied_item_color : @color/primaryTextColor
                cartItemModelItemPriceAndroidColor = cartItemModelHasAnyOffer ? getColorFromResource(itemPrice, R.color.cart_tax_applied_item_color) : getColorFromResource(itemPrice, R.color.primaryTextColor);
            }
            // Mask 0x47 is full rebind, item, list model or addon items. Re-reading the chain and
            // re-registering slots 1 and 2 keeps those observers on whatever list model and items
            // the item now holds.
            if ((dirtyFlags & 0x47L) != 0) {
                if (cartItemModel != null) {
                    // read cartItemModel.listViewModel
                    cartItemModelListViewModel = cartItemModel.listViewModel;
                }
                updateRegistration(1, cartItemModelListViewModel);
                if (cartItemModelListViewModel != null) {
                    // read cartItemModel.listViewModel.itemView
                    cartItemModelListViewModelItemView = cartItemModelListViewModel.getItemView();
                    // read cartItemModel.listViewModel.items
                    cartItemModelListViewModelItems = cartItemModelListViewModel.items;
                }

                updateRegistration(2, cartItemModelListViewModelItems);
            }
            // Mask 0x69 is full rebind, item, add-item model or its field 43. Slot 3 is re-pointed
            // to the current add-item model before its count is read.
            if ((dirtyFlags & 0x69L) != 0) {
                if (cartItemModel != null) {
                    // read cartItemModel.addItemViewModel
                    cartItemModelAddItemViewModel = cartItemModel.addItemViewModel;
                }

                updateRegistration(3, cartItemModelAddItemViewModel);

                if (cartItemModelAddItemViewModel != null) {
                    // read cartItemModel.addItemViewModel.count
                    cartItemModelAddItemViewModelCount = cartItemModelAddItemViewModel.getCount();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on 0x40, which invalidateAll sets, so the linear layout manager is not
            // reinstalled on ordinary item changes.
            BindingRecyclerViewAdapters.setLayoutManager(this.addonContainer, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x47L) != 0) {
            // The item layout and items are null when the item or its list model is null; the
            // three trailing nulls pass no custom adapter, id provider or view-holder factory.
            BindingRecyclerViewAdapters.setAdapter(this.addonContainer, cartItemModelListViewModelItemView, cartItemModelListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.itemName, cartItemModelItemName);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            // Example: a field-43 change alone gives dirtyFlags 0x20. 0x20 & 0x69 is non-zero, so
            // this runs, while 0x20 & 0x51, 0x41 and 0x47 are all 0, leaving name, price and
            // addons untouched.
            TextViewBindingAdapter.setText(this.itemCount, cartItemModelAddItemViewModelCount);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.itemPrice, cartItemModelItemPrice);
            BindAdapterMethods.setTextColor(this.itemPrice, cartItemModelItemPriceAndroidColor);
        }
    }

    /**
     * Overloads without a component use the default DataBindingComponent.
     */
    public static CartPreviewItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CartPreviewItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CartPreviewItemView>inflate(inflater, R.layout.cart_preview_item, root, attachToRoot, bindingComponent);
    }

    public static CartPreviewItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CartPreviewItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the returned view is not attached anywhere.
        return bind(inflater.inflate(R.layout.cart_preview_item, null, false), bindingComponent);
    }

    public static CartPreviewItemView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CartPreviewItemView bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string, or a RuntimeException naming the
        // actual tag is thrown.
        if (!"layout/cart_preview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartPreviewItemView(bindingComponent, view);
    }
}
