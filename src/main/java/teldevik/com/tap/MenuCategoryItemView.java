/*
 * Binds the menu_with_category_item layout to a MenuViewModel. The model's category name and
 * description fill two text views, its showItems value drives the caret rotation and the
 * description slide, and a click on the card is passed to the model. setMenuItemModel and the
 * model's change callbacks mark bits in mDirtyFlags, and executeBindings then rereads only what
 * those bits require. It uses two extra bits to choose a branch of the showItems condition, so the
 * description length is checked only when showItems is true.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class MenuCategoryItemView extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; all five are located by layout tags, which is why each one has its
     * tag cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final teldevik.com.tap.commons.Views.CustomImageView caret;
    private final LinearLayout container;
    private final teldevik.com.tap.commons.BaseCardView card;
    private final teldevik.com.tap.commons.Views.CustomFontTextView categoryName;
    private final teldevik.com.tap.commons.Views.CustomFontTextView categoryDescription;
    // variables
    private teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel mMenuItemModel;
    /**
     * Bits are listed in the flag mapping at the end of the class; 0x8 and 0x10 are set only on
     * the local copy inside executeBindings and never stored here.
     */
    private long mDirtyFlags = -1;
    private final android.view.View.OnClickListener cardClickListener;

    public MenuCategoryItemView(DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, used for the view model at registration index 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.caret = (teldevik.com.tap.commons.Views.CustomImageView) bindings[3];
        this.caret.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.card = (teldevik.com.tap.commons.BaseCardView) bindings[1];
        this.card.setTag(null);
        this.categoryName = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.categoryName.setTag(null);
        this.categoryDescription = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.categoryDescription.setTag(null);
        setRootTag(root);
        // listeners
        cardClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every check in executeBindings includes 0x4, so this bit alone forces a full bind,
            // including the card listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 111 is the id this binding accepts for the view model; other ids return false.
        if (111 == variableId) {
            setMenuItemModel((teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuItemModel(teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel MenuItemModel) {
        // Observes the new model as object 0 so that its property change notifications reach
        // onFieldChange.
        updateRegistration(0, MenuItemModel);
        this.mMenuItemModel = MenuItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel getMenuItemModel() {
        return mMenuItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItemModel((teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0, a change of the whole model, rereads both the texts and the state. The showItems
     * id sets only 0x2, which reruns the caret and slide work but leaves the texts as they are.
     * Other properties return false.
     */
    private boolean onChangeMenuItemModel(teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel MenuItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // menuItemModel.showItems
        else if (fieldId == 208) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass set new bits and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean menuItemModelShowItems = false;
        int menuItemModelChildCategoryDescriptionLength = 0;
        boolean menuItemModelChildCategoryDescriptionLengthInt0 = false;
        boolean menuItemModelShowItemsDescriptionNotEmpty = false;
        java.lang.String menuItemModelChildCategoryDescription = null;
        boolean notMenuItemModelShowItems = false;
        java.lang.String menuItemModelChildCategoryName = null;
        teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel menuItemModel = mMenuItemModel;
        if ((dirtyFlags & 0x7L) != 0) {


                if (menuItemModel != null) {
                    // read menuItemModel.showItems
                    menuItemModelShowItems = menuItemModel.isShowItems();
                }
            // Records which branch of the showItems condition will be taken, so the description
            // length below is computed only for the true branch.
            if ((dirtyFlags & 0x7L) != 0) {
                if(menuItemModelShowItems) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !menuItemModel.showItems
                notMenuItemModelShowItems = !menuItemModelShowItems;
        }
        // Example: showItems true with description "Spicy" gives length 5 and a true flag; an
        // empty or null description gives length 0 and false.
        if ((dirtyFlags & 0x10L) != 0) {

                if (menuItemModel != null) {
                    // read menuItemModel.childCategoryDescription
                    menuItemModelChildCategoryDescription = menuItemModel.getChildCategoryDescription();
                }
                if (menuItemModelChildCategoryDescription != null) {
                    // read menuItemModel.childCategoryDescription.length()
                    menuItemModelChildCategoryDescriptionLength = menuItemModelChildCategoryDescription.length();
                }


                // read menuItemModel.childCategoryDescription.length() > 0
                menuItemModelChildCategoryDescriptionLengthInt0 = (menuItemModelChildCategoryDescriptionLength) > (0);
        }
        // When showItems is false the result is false without looking at the description. With no
        // model, showItems is false too, so the caret and description take the hidden state.
        if ((dirtyFlags & 0x7L) != 0) {

                // read menuItemModel.showItems ? menuItemModel.childCategoryDescription.length() > 0 : false
                menuItemModelShowItemsDescriptionNotEmpty = ((menuItemModelShowItems) ? (menuItemModelChildCategoryDescriptionLengthInt0) : (false));
        }
        if ((dirtyFlags & 0x5L) != 0) {





                // The texts are read only for a new model or a full bind, so a showItems change
                // alone keeps the displayed texts; with no model both are set to null.
                if (menuItemModel != null) {
                    // read menuItemModel.childCategoryDescription
                    menuItemModelChildCategoryDescription = menuItemModel.getChildCategoryDescription();
                    // read menuItemModel.childCategoryName
                    menuItemModelChildCategoryName = menuItemModel.getChildCategoryName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the inverse of showItems together with the caret_rotation integer resource,
            // read from the caret's own resources on each pass.
            teldevik.com.tap.commons.util.BindAdapterMethods.rotate(this.caret, notMenuItemModelShowItems, this.caret.getResources().getInteger(R.integer.caret_rotation));
            teldevik.com.tap.commons.util.BindAdapterMethods.toggleSlideUpDown(this.categoryDescription, menuItemModelShowItemsDescriptionNotEmpty);
        }
        // The listener object is created once in the constructor and attached only on the full
        // bind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.card.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, menuItemModelChildCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryDescription, menuItemModelChildCategoryDescription);
        }
    }
    /**
     * sourceId is not checked because the card listener is the only source; clicks made before a
     * model is set are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mMenuItemModel != null
        boolean mMenuItemModelJavaLangObjectNull = false;
        // mMenuItemModel
        teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel mMenuItemModel = MenuCategoryItemView.this.mMenuItemModel;

        mMenuItemModelJavaLangObjectNull = (mMenuItemModel) != (null);
        if (mMenuItemModelJavaLangObjectNull) {


            mMenuItemModel.onCategoryNameClicked(callbackArg_0);
        }
    }

    /**
     * Inflates without a parent and sends the root through the tag check in bind.
     */
    public static MenuCategoryItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MenuCategoryItemView inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.menu_with_category_item, null, false), bindingComponent);
    }
    public static MenuCategoryItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MenuCategoryItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MenuCategoryItemView>inflate(inflater, R.layout.menu_with_category_item, root, attachToRoot, bindingComponent);
    }
    public static MenuCategoryItemView bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MenuCategoryItemView bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a view whose root tag is not that of this layout, throwing with the found tag in
        // the message.
        if (!"layout/menu_with_category_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuCategoryItemView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): menuItemModel
        flag 1 (0x2L): menuItemModel.showItems
        flag 2 (0x4L): null
        flag 3 (0x8L): menuItemModel.showItems ? menuItemModel.childCategoryDescription.length() > 0 : false (false branch)
        flag 4 (0x10L): menuItemModel.showItems ? menuItemModel.childCategoryDescription.length() > 0 : false (true branch)
    flag mapping end*/
}
