/*
 * Binds one menu list row's views (image, name, price, description, veg marker, add-to-cart button
 * and an included quantity widget) to a MenuViewModel, and routes taps back into that model.
 * Setters and observed-field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes just the views
 * whose masks match. The model is watched in observer slot 0 and its nested AddItemViewModel in
 * slot 1. Four click listeners carry source ids 1 to 4, which _internalCallbackOnClick uses to
 * choose the action.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MenuItemView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the view at index 10 (addItemContainer) hosts the
     * add_item_menu layout, whose binding is stored at index 12 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that take no binding expressions but are still looked up by id, mapped to their slots
     * in the bindings array: divider to 11 and add_button to 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(10, 
            new String[] {"add_item_menu"},
            new int[] {12},
            new int[] {R.layout.add_item_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.add_button, 13);
    }
    // views
    public final android.widget.FrameLayout addButton;
    /**
     * The public views are found by id and have no bound values; the private ones are set only
     * from executeBindings.
     */
    public final android.view.View divider;
    public final teldevik.com.tap.commons.Views.CustomImageView image;
    private final teldevik.com.tap.commons.BaseCardView card;
    private final android.widget.RelativeLayout container;
    private final android.widget.FrameLayout addItemContainer;
    private final teldevik.com.tap.databinding.AddItemMenuBinding addItemMenu;
    private final teldevik.com.tap.commons.Views.CustomImageView descriptionIcon;
    private final android.widget.ImageView vegIcon;
    private final android.widget.FrameLayout descriptionContainer;
    private final teldevik.com.tap.commons.Views.CustomFontTextView description;
    private final teldevik.com.tap.commons.Views.CustomFontButton addToCartButton;
    public final teldevik.com.tap.commons.Views.CustomFontTextView menuName;
    public final teldevik.com.tap.commons.Views.CustomFontTextView menuPrice;
    // variables
    private teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel mMenuItemModel;
    /**
     * Never drives a view update; it is read only when the add-to-cart button is tapped and is
     * passed to the model's onClick.
     */
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    // listeners
    private final android.view.View.OnClickListener mImageClickListener;
    /**
     * Each of the four listeners calls back into this object with its own source id (1 image, 2
     * description icon, 3 description container, 4 add-to-cart button).
     */
    private final android.view.View.OnClickListener mDescriptionIconClickListener;
    private final android.view.View.OnClickListener mDescriptionContainerClickListener;
    private final android.view.View.OnClickListener mAddButtonClickListener;

    public MenuItemView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots: slot 0 for the menu model and slot 1 for its nested
        // AddItemViewModel.
        super(bindingComponent, root, 2);
        // Walks the inflated tree once and fills a 14-slot array indexed by the layout's binding
        // positions, including the included binding at 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.addButton = (android.widget.FrameLayout) bindings[13];
        this.divider = (android.view.View) bindings[11];
        this.image = (teldevik.com.tap.commons.Views.CustomImageView) bindings[2];
        // Clearing the tag removes the binding marker used to find the view, so the view's tag is
        // free for other use.
        this.image.setTag(null);
        this.card = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.card.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.addItemContainer = (android.widget.FrameLayout) bindings[10];
        this.addItemContainer.setTag(null);
        this.addItemMenu = (teldevik.com.tap.databinding.AddItemMenuBinding) bindings[12];
        // Registers the included binding as a child, so its pending state and lifecycle follow
        // this one.
        setContainedBinding(this.addItemMenu);
        this.descriptionIcon = (teldevik.com.tap.commons.Views.CustomImageView) bindings[3];
        this.descriptionIcon.setTag(null);
        this.vegIcon = (android.widget.ImageView) bindings[4];
        this.vegIcon.setTag(null);
        this.descriptionContainer = (android.widget.FrameLayout) bindings[5];
        this.descriptionContainer.setTag(null);
        this.description = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.description.setTag(null);
        this.addToCartButton = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[9];
        this.addToCartButton.setTag(null);
        this.menuName = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[7];
        this.menuName.setTag(null);
        this.menuPrice = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[8];
        this.menuPrice.setTag(null);
        setRootTag(root);
        // listeners
        mImageClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mDescriptionIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mDescriptionContainerClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        mAddButtonClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Runs last so the first bind sees every view and listener assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask tested in executeBindings, so a full invalidate
                // refreshes every view and also re-attaches the click listeners and height
                // adjustments.
                mDirtyFlags = 0x80L;
        }
        // The included quantity widget keeps its own dirty state, so it has to be invalidated
        // separately.
        addItemMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, because executeBindings
        // finishes by running it.
        if (addItemMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 111 and 91 select the two variables; any other id is ignored and false is returned
        // so the caller knows it was not accepted.
        if (111 == variableId) {
            setMenuItemModel((teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel) variable);
        }
        else if (91 == variableId) {
            setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuItemModel(teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel MenuItemModel) {
        // Moves the slot-0 observer from the previous model to this one; a null model just drops
        // the registration.
        updateRegistration(0, MenuItemModel);
        this.mMenuItemModel = MenuItemModel;
        synchronized(this) {
            // Bit 0x1 appears in every data mask, so a new model refreshes all of its bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel getMenuItemModel() {
        return mMenuItemModel;
    }
    public void setItemClickListener(teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x4 is left out of the 0xfb mask in executeBindings, so changing the listener
            // re-binds no view; the new value takes effect on the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class that a bit was set and a rebind should be scheduled;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItemModel((teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel) object, fieldId);
            case 1 :
                return onChangeMenuItemModelAddItemViewModel((teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuItemModel(teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel MenuItemModel, int fieldId) {
        // Field id 0 signals that the whole model changed, so it sets the same bit as replacing
        // the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 245) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
    private boolean onChangeMenuItemModelAddItemViewModel(teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel MenuItemModelAddItemViewModel, int fieldId) {
        // Any whole-object change of the nested AddItemViewModel sets 0x2, which only the 0x83
        // mask reacts to, so only the included widget is handed the model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives while
        // binding sets fresh bits that the next pass picks up, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuItemModelProductItemProductName = null;
        boolean menuItemModelShowDescription = false;
        teldevik.com.tap.orderonline.models.menumodels.ProductItem menuItemModelProductItem = null;
        boolean menuItemModelCountIsZero = false;
        boolean menuItemModelProductDescriptionIsEmpty = false;
        boolean menuItemModelIsNonVeg = false;
        java.lang.String menuItemModelProductDescription = null;
        java.lang.String menuItemModelImageUrl = null;
        boolean menuItemModelCountIsNotZero = false;
        boolean menuItemModelProductDescriptionIsNotEmpty = false;
        teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel menuItemModel = mMenuItemModel;
        android.graphics.drawable.Drawable menuItemModelVegDrawable = null;
        java.lang.String menuItemModelPrice = null;
        teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel menuItemModelAddItemViewModel = null;
        boolean menuItemModelIsVegOrNonVeg = false;
        java.lang.String menuItemModelCount = null;
        boolean menuItemModelIsVeg = false;

        // 0xfb covers every bit from 0x1 to 0x80 except the listener's 0x4, so a listener-only
        // change skips all model reads.
        if ((dirtyFlags & 0xfbL) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                if (menuItemModel != null) {
                    // read menuItemModel.imageUrl
                    menuItemModelImageUrl = menuItemModel.getImageUrl();
                    // read menuItemModel.price
                    menuItemModelPrice = menuItemModel.getPrice();
                    // read menuItemModel.productItem
                    menuItemModelProductItem = menuItemModel.getProductItem();
                    // read menuItemModel.productDescription
                    menuItemModelProductDescription = menuItemModel.getProductDescription();
                }
                if (menuItemModelProductItem != null) {
                    // read menuItemModel.productItem.productName
                    menuItemModelProductItemProductName = menuItemModelProductItem.getProductName();
                }
                // A null description leaves IsEmpty false, so IsNotEmpty becomes true and the
                // description icon is shown.
                if (menuItemModelProductDescription != null) {
                    // read menuItemModel.productDescription.isEmpty()
                    menuItemModelProductDescriptionIsEmpty = menuItemModelProductDescription.isEmpty();
                }
                // read !menuItemModel.productDescription.isEmpty()
                menuItemModelProductDescriptionIsNotEmpty = !menuItemModelProductDescriptionIsEmpty;
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (menuItemModel != null) {
                    // read menuItemModel.addItemViewModel
                    menuItemModelAddItemViewModel = menuItemModel.addItemViewModel;
                }
                // Re-registering on each pass keeps slot 1 pointed at the model's current
                // AddItemViewModel, and passing null clears it when the model or its field is
                // null.
                updateRegistration(1, menuItemModelAddItemViewModel);
            }
            if ((dirtyFlags & 0xa1L) != 0 && menuItemModel != null) {
                // read menuItemModel.showDescription
                menuItemModelShowDescription = menuItemModel.isShowDescription();
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (menuItemModel != null) {
                    // read menuItemModel.Count
                    menuItemModelCount = menuItemModel.getCount();
                }
                // Only the exact text "0" counts as zero: "0" shows the add-to-cart button and
                // hides the quantity container, "2" does the reverse, and a null count also shows
                // the quantity container.
                if (menuItemModelCount != null) {
                    // read menuItemModel.Count.contentEquals("0")
                    menuItemModelCountIsZero = menuItemModelCount.contentEquals("0");
                }
                // read !menuItemModel.Count.contentEquals("0")
                menuItemModelCountIsNotZero = !menuItemModelCountIsZero;
            }
            // Bits 0x8 and 0x10 both feed the veg icon's visibility, while only 0x8 (mask 0x89)
            // also picks its drawable.
            if ((dirtyFlags & 0x99L) != 0) {
                if (menuItemModel != null) {
                    // read menuItemModel.veg
                    menuItemModelIsVeg = menuItemModel.isVeg();
                }
                if((dirtyFlags & 0x89L) != 0) {
                    if(menuItemModelIsVeg) {
                            // 0x200, 0x800, 0x100 and 0x400 exist only in this local copy of the
                            // flags and mark which branch of the veg choice this pass uses.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x99L) != 0) {
                    if(menuItemModelIsVeg) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            // the non-veg flag is only read when the item is not veg
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x89L) != 0) {
                    if(menuItemModelIsVeg) {
                        // A veg item gets the veg drawable; anything else, including a null model,
                        // gets the non-veg one.
                        menuItemModelVegDrawable = getDrawableFromResource(vegIcon, R.drawable.ic_veg_icon);
                    }
                    else {
                        menuItemModelVegDrawable = getDrawableFromResource(vegIcon, R.drawable.ic_nonveg_icon);
                    }
                }
            }
        }
        // Read outside the 0xfb block because the 0x400 branch bit is set only in this pass's
        // local flags.
        if ((dirtyFlags & 0x400L) != 0 && menuItemModel != null) {
            // read menuItemModel.nonVeg
            menuItemModelIsNonVeg = menuItemModel.isNonVeg();
        }
        if ((dirtyFlags & 0x99L) != 0) {
            // Traced: veg true shows the icon without reading nonVeg; veg false and nonVeg true
            // shows it with the non-veg drawable; both false, or a null model, hides it.
            menuItemModelIsVegOrNonVeg = menuItemModelIsVeg ? true : menuItemModelIsNonVeg;
        }

        // Only a full invalidate carries 0x80, so listeners and height adjustments are applied on
        // the first bind or after invalidateAll, not on every data change.
        if ((dirtyFlags & 0x80L) != 0) {
            teldevik.com.tap.commons.util.BindAdapterMethods.adjustMenuHeight(this.image, true);
            this.image.setOnClickListener(mImageClickListener);
            this.descriptionIcon.setOnClickListener(mDescriptionIconClickListener);
            teldevik.com.tap.commons.util.BindAdapterMethods.adjustMenuHeight(this.descriptionContainer, true);
            this.descriptionContainer.setOnClickListener(mDescriptionContainerClickListener);
            teldevik.com.tap.commons.util.BindAdapterMethods.adjustMenuHeight(this.description, true);
            this.addToCartButton.setOnClickListener(mAddButtonClickListener);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The placeholder drawable is passed with every URL, including a null one.
            teldevik.com.tap.commons.util.BindAdapterMethods.setImageUrl(this.image, menuItemModelImageUrl, getDrawableFromResource(image, R.drawable.menu_placeholder));
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.descriptionIcon, menuItemModelProductDescriptionIsNotEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, menuItemModelProductDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.menuName, menuItemModelProductItemProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.menuPrice, menuItemModelPrice);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.addItemContainer, menuItemModelCountIsNotZero);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.addToCartButton, menuItemModelCountIsZero);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // Hands the nested model to the included binding before its bindings are run below.
            this.addItemMenu.setAddItemModel(menuItemModelAddItemViewModel);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vegIcon, menuItemModelVegDrawable);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.vegIcon, menuItemModelIsVegOrNonVeg);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.descriptionContainer, menuItemModelShowDescription);
        }
        // Runs the included binding's own pending work in this same pass, after its model was set
        // above.
        android.databinding.ViewDataBinding.executeBindingsOn(addItemMenu);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the field into a local before the null check, so a model swapped on
        // another thread cannot turn null between the check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel menuItemModel = mMenuItemModel;
                if (menuItemModel != null) {
                    // toggle the description
                    menuItemModel.setShowDescription(!menuItemModel.isShowDescription());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel menuItemModel = mMenuItemModel;
                if (menuItemModel != null) {
                    menuItemModel.setShowDescription(!menuItemModel.isShowDescription());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel menuItemModel = mMenuItemModel;
                if (menuItemModel != null) {
                    menuItemModel.setShowDescription(!menuItemModel.isShowDescription());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // itemClickListener
                teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                // menuItemModel
                teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel menuItemModel = mMenuItemModel;
                if (menuItemModel != null) {
                    // The add-to-cart button (id 4) passes the tapped view and the current
                    // listener, which may be null, to the model; with no model the tap does
                    // nothing.
                    menuItemModel.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
        }
    }

    public static MenuItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component when none is supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MenuItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates menu_list_item and returns the binding for its root, attaching
        // it to the parent only when attachToRoot is true.
        return (MenuItemView) DataBindingUtil.inflate(inflater, R.layout.menu_list_item, root, attachToRoot, bindingComponent);
    }

    public static MenuItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MenuItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row's root layout params are not resolved against any
        // container, then binds the new view directly.
        return bind(inflater.inflate(R.layout.menu_list_item, null, false), bindingComponent);
    }

    public static MenuItemView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MenuItemView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the menu_list_item layout tag; any other tag, including none, fails
        // here rather than with a class cast or a missing view later.
        if (!"layout/menu_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor clears the view tags and runs invalidateAll, so the returned binding
        // starts fully dirty.
        return new MenuItemView(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
