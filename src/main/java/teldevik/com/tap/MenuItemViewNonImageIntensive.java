/*
 * Binds one menu-list row to a MenuViewModel: it shows the product name, description and price, a
 * veg or non-veg icon, and either an add button or an included add-item layout depending on the
 * item count. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits and refreshes just the views whose inputs changed.
 * Two observable slots are kept: slot 0 watches the menu model and slot 1 watches its
 * addItemViewModel, which is re-registered whenever the model is rebound. Clicks on the add button
 * are routed through _internalCallbackOnClick to the model's onClick.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.AddItemMenuBinding;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

/**
 * Holds direct references to the row's views, the two bound variables and a bit set of pending
 * changes; it also receives the add button's click through the OnClickListener.Listener stub.
 */
public class MenuItemViewNonImageIntensive extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots are reserved, matching the bindings array indices 0 to 7 read in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 6 (the FrameLayout) hosts the add_item_menu include, whose own binding lands in
        // slot 7.
        sIncludes.setIncludes(6, 
            new String[] {"add_item_menu"},
            new int[] {7},
            new int[] {R.layout.add_item_menu});
        // No views are located by id; each view is reached through its index in the mapped
        // bindings array.
        sViewsWithIds = null;
    }
    // views
    public final CustomFontButton addButton1;
    /**
     * Root card of the row; it is kept so its binding tag can be cleared, but nothing else is
     * bound to it.
     */
    private final BaseCardView mboundView0;
    private final FrameLayout mboundView6;
    private final AddItemMenuBinding mboundView7;
    public final CustomFontTextView menuDescription1;
    public final CustomFontTextView menuName1;
    public final CustomFontTextView menuPrice1;
    public final ImageView vegNonvegIcon;
    // variables
    private ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Current model; it is read both during binding and at click time, so a click always uses the
     * latest model set.
     */
    private MenuViewModel mMenuItemModel;
    // listeners
    private final View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Must be handed a root view carrying the expected layout tag (see bind); the 2 passed to
     * super reserves the two observable slots used by updateRegistration.
     */
    public MenuItemViewNonImageIntensive(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Walks the view tree once and collects the tagged views and include bindings into an
        // array indexed as declared in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addButton1 = (CustomFontButton) bindings[5];
        // Binding tags are cleared after mapping so that the views no longer carry binding
        // markers.
        this.addButton1.setTag(null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AddItemMenuBinding) bindings[7];
        // Links the include's binding to this one so that lifecycle and rebind requests propagate
        // to it.
        setContainedBinding(this.mboundView7);
        this.menuDescription1 = (CustomFontTextView) bindings[3];
        this.menuDescription1.setTag(null);
        this.menuName1 = (CustomFontTextView) bindings[2];
        this.menuName1.setTag(null);
        this.menuPrice1 = (CustomFontTextView) bindings[4];
        this.menuPrice1.setTag(null);
        this.vegNonvegIcon = (ImageView) bindings[1];
        this.vegNonvegIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass binds all views and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask tested in executeBindings,
                // so this one bit forces every view update on the next pass.
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated too, otherwise its views would keep stale values after a full
        // rebind.
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts both this row's dirty bits and any pending bindings in the
            // include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 111: menuItemModel
        if (111 == variableId) {
            setMenuItemModel((MenuViewModel) variable);
        }
        // 91: itemClickListener
        else if (91 == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuItemModel(MenuViewModel MenuItemModel) {
        // Moves the slot-0 observer from the old model to the new one, so property changes on the
        // new model reach onFieldChange; passing null only drops the observer.
        updateRegistration(0, MenuItemModel);
        this.mMenuItemModel = MenuItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public MenuViewModel getMenuItemModel() {
        return mMenuItemModel;
    }
    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        // Sets bit 0x4, but no update in executeBindings tests that bit; the listener only matters
        // when _internalCallbackOnClick reads it at click time.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for the menu model, 1 for its addItemViewModel;
        // other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItemModel((MenuViewModel) object, fieldId);
            case 1 :
                return onChangeMenuItemModelAddItemViewModel((AddItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuItemModel(MenuViewModel MenuItemModel, int fieldId) {
        // fieldId 0 means the whole model changed, so the 0x1 bit is set and every model-derived
        // view is refreshed. The other branches mark only the view that depends on one property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // veg
        else if (fieldId == 245) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // nonVeg
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // count
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuItemModelAddItemViewModel(AddItemViewModel MenuItemModelAddItemViewModel, int fieldId) {
        // Only whole-object notifications from the addItemViewModel are tracked; they set 0x2,
        // which reruns the setAddItemModel step.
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
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuItemModelPriceString = null;
        MenuViewModel menuItemModel = mMenuItemModel;
        boolean menuItemModelCountContentEqualsString0 = false;
        boolean menuItemModelCountNotContentEqualsString0 = false;
        AddItemViewModel menuItemModelAddItemViewModel = null;
        ProductItem menuItemModelProductItem = null;
        boolean shouldShowVegNonVegIcon = false;
        boolean menuItemModelIsNonVeg = false;
        java.lang.String menuItemModelCount = null;
        boolean menuItemModelIsVeg = false;
        java.lang.String menuItemModelProductItemProductName = null;
        java.lang.String menuItemModelProductItemProductDescription = null;
        Drawable vegNonvegIconDrawable = null;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        // 0x7b covers every bit except 0x4; the listener alone needs no reads from the model.
        if ((dirtyFlags & 0x7bL) != 0) {


            // With a null model or a null count, contentEquals is never called and ContentEquals
            // stays false. Then addButton1 gets false and the include container gets true.
            if (((dirtyFlags & 0x61L) != 0)) {
                    if (menuItemModel != null) {
                        // read menuItemModel.count
                        menuItemModelCount = menuItemModel.getCount();
                    }


                    if (menuItemModelCount != null) {
                        // read menuItemModel.count.contentEquals("0")
                        menuItemModelCountContentEqualsString0 = menuItemModelCount.contentEquals("0");
                    }


                    // read !menuItemModel.count.contentEquals("0")
                    menuItemModelCountNotContentEqualsString0 = !menuItemModelCountContentEqualsString0;
            }
            // Example: veg=false, nonVeg=true sets 0x80 and 0x200, so the non-veg drawable is
            // chosen, nonVeg is read and the icon flag becomes true.
            if (((dirtyFlags & 0x59L) != 0)) {


                    if (menuItemModel != null) {
                        // read menuItemModel.veg
                        menuItemModelIsVeg = menuItemModel.isVeg();
                    }
                // Bits 0x100 and 0x80 record which drawable branch applies; they live only in the
                // local copy and are never stored back.
                if((dirtyFlags & 0x49L) != 0) {
                    if(menuItemModelIsVeg) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Bit 0x200 is set only when veg is false, which limits the nonVeg read below to
                // that case.
                if((dirtyFlags & 0x59L) != 0) {
                    if(menuItemModelIsVeg) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if (((dirtyFlags & 0x43L) != 0)) {

                    if (menuItemModel != null) {
                        // read menuItemModel.addItemViewModel
                        menuItemModelAddItemViewModel = menuItemModel.addItemViewModel;
                    }
                // Re-points slot 1 at the current model's addItemViewModel, so a replaced or newly
                // null sub-model stops being observed and the new one is watched.
                updateRegistration(1, menuItemModelAddItemViewModel);
            }
            if (((dirtyFlags & 0x41L) != 0)) {

                    if (menuItemModel != null) {
                        // read menuItemModel.price
                        menuItemModelPriceString = menuItemModel.getPrice();
                        // read menuItemModel.productItem
                        menuItemModelProductItem = menuItemModel.getProductItem();
                    }


                    // A model without a product item leaves name and description null, so those
                    // text views are bound to null.
                    if (menuItemModelProductItem != null) {
                        // read menuItemModel.productItem.productName
                        menuItemModelProductItemProductName = menuItemModelProductItem.getProductName();
                        // read menuItemModel.productItem.productDescription
                        menuItemModelProductItemProductDescription = menuItemModelProductItem.getProductDescription();
                    }
            }
            // nonVeg is read only when veg is false; with veg true its value cannot affect the
            // icon flag.
            if (((dirtyFlags & 0x200L) != 0)) {

                    if (menuItemModel != null) {
                        // read menuItemModel.nonVeg
                        menuItemModelIsNonVeg = menuItemModel.isNonVeg();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {

                        if (menuItemModelIsVeg) {
                            vegNonvegIconDrawable = getDrawableFromResource(vegNonvegIcon, R.drawable.ic_veg_icon);
                        }
                        else {
                            vegNonvegIconDrawable = getDrawableFromResource(vegNonvegIcon, R.drawable.ic_nonveg_icon);
                        }
            }
            if (((dirtyFlags & 0x59L) != 0)) {




                        // The icon flag is true when either veg or nonVeg holds; with both false
                        // (or no model), showHide receives false.
                        if (menuItemModelIsVeg) {
                            shouldShowVegNonVegIcon = menuItemModelIsVeg;
                        }
                        else {
                            shouldShowVegNonVegIcon = menuItemModelIsNonVeg;
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // The two views receive opposite flags. With count "0", addButton1 gets true and the
            // include container gets false; any other count reverses this.
            BindAdapterMethods.showHide(this.addButton1, menuItemModelCountContentEqualsString0);
            BindAdapterMethods.showHide(this.mboundView6, menuItemModelCountNotContentEqualsString0);
        }
        // Only a full invalidation carries 0x40, so the click callback is attached on the first
        // pass and not on ordinary model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.addButton1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.menuDescription1, menuItemModelProductItemProductDescription);
            TextViewBindingAdapter.setText(this.menuName1, menuItemModelProductItemProductName);
            TextViewBindingAdapter.setText(this.menuPrice1, menuItemModelPriceString);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The include receives the sub-model before executeBindingsOn runs, so its pending
            // bindings apply in the same pass.
            this.mboundView7.setAddItemModel(menuItemModelAddItemViewModel);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            BindAdapterMethods.showHide(this.vegNonvegIcon, shouldShowVegNonVegIcon);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.vegNonvegIcon, vegNonvegIconDrawable);
        }
        // Flushes the include's pending bindings immediately rather than waiting for its own
        // scheduled rebind.
        executeBindingsOn(mboundView7);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // menuItemModel
        MenuViewModel menuItemModel = mMenuItemModel;
        // menuItemModel != null
        boolean menuItemModelJavaLangObjectNull = false;



        // A click with no model set is ignored; the listener, possibly null, is passed to the
        // model unchecked.
        menuItemModelJavaLangObjectNull = (menuItemModel) != (null);
        if (menuItemModelJavaLangObjectNull) {




            // Delegates the click to the model together with the listener current at click time.
            menuItemModel.onClick(callbackArg_0, itemClickListener);
        }
    }
    public static MenuItemViewNonImageIntensive inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below inflates the row layout through
        // DataBindingUtil with the given parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MenuItemViewNonImageIntensive inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MenuItemViewNonImageIntensive>inflate(inflater, R.layout.menu_list_item_non_image, root, attachToRoot, bindingComponent);
    }
    public static MenuItemViewNonImageIntensive inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MenuItemViewNonImageIntensive inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters from a parent are not applied, and then
        // validates and binds the view.
        return bind(inflater.inflate(R.layout.menu_list_item_non_image, null, false), bindingComponent);
    }
    public static MenuItemViewNonImageIntensive bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MenuItemViewNonImageIntensive bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag; binding any other view throws a
        // RuntimeException that includes the tag found.
        if (!"layout/menu_list_item_non_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuItemViewNonImageIntensive(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): menuItemModel
        flag 1 (0x2L): menuItemModel.addItemViewModel
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): menuItemModel.veg
        flag 4 (0x10L): menuItemModel.nonVeg
        flag 5 (0x20L): menuItemModel.count
        flag 6 (0x40L): null
        flag 7 (0x80L): menuItemModel.veg ? @drawable/ic_veg_icon : @drawable/ic_nonveg_icon
        flag 8 (0x100L): menuItemModel.veg ? @drawable/ic_veg_icon : @drawable/ic_nonveg_icon
        flag 9 (0x200L): menuItemModel.veg ? true : menuItemModel.nonVeg
        flag 10 (0x400L): menuItemModel.veg ? true : menuItemModel.nonVeg
    flag mapping end*/
}
