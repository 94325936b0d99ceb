/*
 * Binds a cart line layout to a CartViewModel and a separate AddItemViewModel, including an
 * add_item_small layout through AddItemSmallBinding. Five observable slots track the two models
 * plus the cart model's listViewModel, its items list and its addItemViewModel, and each event ORs
 * a bit into mDirtyFlags. executeBindings clears the flags, reads only the values whose masks are
 * hit, re-registers the nested observables, then sets the name row, the offer and price views, the
 * add-on RecyclerView adapter and the count. The included binding is invalidated, checked for
 * pending work and executed together with this one.
 */
package teldevik.com.tap;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.AddItemSmallBinding;
import teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class CartItemView extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 matches the binding array size given to mapBindings. The include sits inside view 3
        // and lands at index 8 as an AddItemSmallBinding.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(3, 
            new String[] {"add_item_small"},
            new int[] {8},
            new int[] {R.layout.add_item_small});
        sViewsWithIds = new SparseIntArray();
        // item_container has no binding tag, so it is found by id and stored at index 9.
        sViewsWithIds.put(R.id.item_container, 9);
    }
    // views
    private final BaseCardView mboundView0;
    private final RelativeLayout mboundView1;
    private final CustomFontTextView mboundView2;
    private final FrameLayout mboundView3;
    private final AddItemSmallBinding mboundView31;
    private final CustomFontTextView mboundView4;
    private final CustomImageView mboundView5;
    private final CustomFontTextView mboundView6;
    public final RecyclerView addonContainer;
    public final LinearLayout itemContainer;
    // variables
    private CartViewModel mCartItemModel;
    private AddItemViewModel mAddItemModel;

    // status bit map fields
    private long mDirtyFlags = -1L;


    public CartItemView(DataBindingComponent bindingComponent, View root) {
        // Five observable slots: 0 cart model, 1 add item model, 2 listViewModel, 3 items, 4
        // addItemViewModel, matching the cases in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addonContainer = (RecyclerView) bindings[7];
        this.addonContainer.setTag(null);
        this.itemContainer = (LinearLayout) bindings[9];
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (AddItemSmallBinding) bindings[8];
        // The include keeps its own binding and is run by executeBindingsOn at the end of
        // executeBindings.
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask used in executeBindings (0xa1, 0x81, 0x8d, 0xd1, 0x82), so
                // every view is rewritten. It is also the only bit that sets the RecyclerView's
                // layout manager.
                mDirtyFlags = 0x80L;
        }
        // The include has its own dirty flags, so it is invalidated separately.
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as well, since its flags are not part of mDirtyFlags.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Routes variable id 29 to the cart model and id 4 to the add item model; any other id
            // stores nothing and returns false.
            if (29 == variableId) {
                setCartItemModel((CartViewModel) variable);
            }
            else if (4 == variableId) {
                setAddItemModel((AddItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setCartItemModel(CartViewModel CartItemModel) {
        // Slot 0 now watches the new cart model. Objects reached through it are registered later,
        // inside executeBindings.
        updateRegistration(0, CartItemModel);
        this.mCartItemModel = CartItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public CartViewModel getCartItemModel() {
        return mCartItemModel;
    }
    public void setAddItemModel(AddItemViewModel AddItemModel) {
        updateRegistration(1, AddItemModel);
        this.mAddItemModel = AddItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public AddItemViewModel getAddItemModel() {
        return mAddItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCartItemModel((CartViewModel) object, fieldId);
            case 1 :
                return onChangeAddItemModel((AddItemViewModel) object, fieldId);
            case 2 :
                return onChangeCartItemModelListViewModel((CartAddonListViewModel) object, fieldId);
            case 3 :
                return onChangeCartItemModelListViewModelItems((ObservableArrayList<CartAddonViewModel>) object, fieldId);
            case 4 :
                return onChangeCartItemModelAddItemViewModel((AddItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartItemModel(CartViewModel CartItemModel, int fieldId) {
        // fieldId 0 is treated as a change to the whole model. fieldId 92 sets only 0x20, which
        // appears only in mask 0xa1, so it refreshes just the item name row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddItemModel(AddItemViewModel AddItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartItemModelListViewModel(CartAddonListViewModel CartItemModelListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartItemModelListViewModelItems(ObservableArrayList<CartAddonViewModel> CartItemModelListViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartItemModelAddItemViewModel(AddItemViewModel CartItemModelAddItemViewModel, int fieldId) {
        // fieldId 43 sets 0x40, which appears only in mask 0xd1, so it rewrites just the count
        // text in mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set while this pass runs stay for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals, so the whole pass uses the same objects.
        CartViewModel cartItemModel = mCartItemModel;
        AddItemViewModel addItemModel = mAddItemModel;
        ItemBinding cartItemModelListViewModelItemView = null;
        java.lang.String cartItemModelItemName = null;
        int cartItemModelItemNameLength = 0;
        int itemNameVisibility = 0;
        java.lang.String cartItemModelAddItemViewModelCount = null;
        boolean cartItemModelHasNoOffer = false;
        java.lang.String cartItemModelItemPrice = null;
        boolean cartItemModelItemNameNotEmpty = false;
        CartAddonListViewModel cartItemModelListViewModel = null;
        java.lang.String priceFont = null;
        boolean cartItemModelHasAnyOffer = false;
        ObservableArrayList<CartAddonViewModel> cartItemModelListViewModelItems = null;
        AddItemViewModel cartItemModelAddItemViewModel = null;
        int priceTextColor = 0;
        boolean cartItemModelItemNameNotNull = false;

        // 0xfd covers every bit but 0x2. A change on addItemModel alone (0x2) skips all reads here
        // and only reaches the include through mask 0x82.
        if ((dirtyFlags & 0xfdL) != 0) {
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (cartItemModel != null) {
                            // read cartItemModel.itemName
                            cartItemModelItemName = cartItemModel.getItemName();
                        }
                        // read cartItemModel.itemName != null
                        cartItemModelItemNameNotNull = (cartItemModelItemName) != (null);
                    // 0x2000 records a non-null name, so the length below is read only then.
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(cartItemModelItemNameNotNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                // Under mask 0x81, the price, offer flags, font and colour are recomputed
                // together. A null model leaves hasAnyOffer false, which gives the regular font
                // and primaryTextColor.
                if ((dirtyFlags & 0x81L) != 0) {
                        if (cartItemModel != null) {
                            // read cartItemModel.itemPrice
                            cartItemModelItemPrice = cartItemModel.getItemPrice();
                            // read cartItemModel.hasAnyOffer()
                            cartItemModelHasAnyOffer = cartItemModel.hasAnyOffer();
                        }
                    if((dirtyFlags & 0x81L) != 0) {
                        if(cartItemModelHasAnyOffer) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }

                        // read !(cartItemModel.hasAnyOffer())
                        cartItemModelHasNoOffer = !(cartItemModelHasAnyOffer);

                        // read cartItemModel.hasAnyOffer() ? @string/font_roboto_bold_full : @string/font_roboto_regular_full
                        priceFont = ((cartItemModelHasAnyOffer) ? (mboundView6.getResources().getString(R.string.font_roboto_bold_full)) : (mboundView6.getResources().getString(R.string.font_roboto_regular_full)));

                        // read cartItemModel.hasAnyOffer() ? @color/cart_tax_applied_item_color : @color/primaryTextColor
                        priceTextColor = ((cartItemModelHasAnyOffer) ? (getColorFromResource(mboundView6, R.color.cart_tax_applied_item_color)) : (getColorFromResource(mboundView6, R.color.primaryTextColor)));
                }
                if ((dirtyFlags & 0x8dL) != 0) {
                        if (cartItemModel != null) {
                            // read cartItemModel.listViewModel
                            cartItemModelListViewModel = cartItemModel.listViewModel;
                        }
                        // Slot 2 is re-registered on every pass, so replacing the cart model also
                        // moves the listener to the new model's listViewModel.
                        updateRegistration(2, cartItemModelListViewModel);
                        if (cartItemModelListViewModel != null) {
                            // read cartItemModel.listViewModel.itemView
                            cartItemModelListViewModelItemView = cartItemModelListViewModel.getItemView();
                            // read cartItemModel.listViewModel.items
                            cartItemModelListViewModelItems = cartItemModelListViewModel.items;
                        }
                        // Slot 3 watches the items list itself, so a change reported on it (flag
                        // 0x8) reruns setAdapter through mask 0x8d.
                        updateRegistration(3, cartItemModelListViewModelItems);
                }
                if ((dirtyFlags & 0xd1L) != 0) {
                        if (cartItemModel != null) {
                            // read cartItemModel.addItemViewModel
                            cartItemModelAddItemViewModel = cartItemModel.addItemViewModel;
                        }
                        // Slot 4 tracks addItemViewModel so its events, including fieldId 43,
                        // reach onChangeCartItemModelAddItemViewModel.
                        updateRegistration(4, cartItemModelAddItemViewModel);
                        if (cartItemModelAddItemViewModel != null) {
                            // read cartItemModel.addItemViewModel.count
                            cartItemModelAddItemViewModelCount = cartItemModelAddItemViewModel.getCount();
                        }
                }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // Worked cases: a null name never sets 0x2000, so showItemName is false; an empty
                // string "" gives length 0 and false; "Tea" gives length 3 and true.
                if (cartItemModelItemName != null) {
                    // read cartItemModel.itemName.length()
                    cartItemModelItemNameLength = cartItemModelItemName.length();
                }

                // read cartItemModel.itemName.length() > 0
                cartItemModelItemNameNotEmpty = (cartItemModelItemNameLength) > (0);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                // the name row is shown only for a non-empty name
                boolean showItemName = ((cartItemModelItemNameNotNull) ? (cartItemModelItemNameNotEmpty) : (false));
            if((dirtyFlags & 0xa1L) != 0) {
                if(showItemName) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // GONE rather than INVISIBLE, so the hidden row takes no layout space.
                itemNameVisibility = ((showItemName) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The linear layout manager is set only on a full refresh, not on every list change.
            BindingRecyclerViewAdapters.setLayoutManager(this.addonContainer, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            // Null is passed for the optional adapter, item ids and view holder factory. The item
            // view and list come from listViewModel and are both null when it is null.
            BindingRecyclerViewAdapters.setAdapter(this.addonContainer, cartItemModelListViewModelItemView, cartItemModelListViewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.mboundView1.setVisibility(itemNameVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, cartItemModelItemName);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The frame holding the include gets the negated flag, while mboundView4 and
            // mboundView5 get hasAnyOffer. The frame and the count/image pair are therefore always
            // driven by opposite values.
            BindAdapterMethods.showHide(this.mboundView3, cartItemModelHasNoOffer);
            BindAdapterMethods.showHide(this.mboundView4, cartItemModelHasAnyOffer);
            BindAdapterMethods.showHide(this.mboundView5, cartItemModelHasAnyOffer);
            TextViewBindingAdapter.setText(this.mboundView6, cartItemModelItemPrice);
            BindAdapterMethods.setTextColor(this.mboundView6, priceTextColor);
            BindAdapterMethods.setStyle(this.mboundView6, priceFont);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Only the AddItemViewModel set on this binding reaches the include;
            // cartItemModel.addItemViewModel feeds just the count text in mboundView4.
            this.mboundView31.setAddItemModel(addItemModel);
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, cartItemModelAddItemViewModelCount);
        }
        // Runs the include's pending bindings after its model has been handed over above.
        executeBindingsOn(mboundView31);
    }

    public static CartItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CartItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (CartItemView)DataBindingUtil.<CartItemView>inflate(inflater, R.layout.cart_item, root, attachToRoot, bindingComponent);
    }
    public static CartItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CartItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cart_item, null, false), bindingComponent);
    }
    public static CartItemView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CartItemView bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the cart_item layout tag is accepted; anything else throws.
        if (!"layout/cart_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartItemView(bindingComponent, view);
    }
}
