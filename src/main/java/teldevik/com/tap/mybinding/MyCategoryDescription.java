/*
 * Binds a MenuViewModel to a card layout whose single text view, menuName, shows the model's
 * category description. Setting the model, or a change notification from it with field id 0 or 33,
 * sets a dirty bit and requests a rebind. executeBindings reads and clears the bits under the
 * object's lock and, when any of the three is set, re-reads getCategoryDescription into the text
 * view. Instances come from the static inflate and bind factories, which check the root view's
 * layout tag.
 */
package teldevik.com.tap.mybinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

public class MyCategoryDescription extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    // views
    private final BaseCardView mCardView;

    /**
     * Public field; executeBindings writes the model's category description into it.
     */
    public final CustomFontTextView menuName;

    // variables
    private MenuViewModel mMenuItemModel;


    /**
     * Bit 0x1 marks a model change, 0x2 a change reported with field id 33, and 0x4 a full
     * invalidation. The initial all-bits value is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MyCategoryDescription(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects 2 tagged views: index 0 is the card root and index 1 the text view. Their tags
        // are cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mCardView = (BaseCardView) bindings[0];
        this.mCardView.setTag(null);
        this.menuName = (CustomFontTextView) bindings[1];
        this.menuName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone still passes the 0x7 mask in executeBindings, so the text is rebound.
            // Assigning rather than ORing drops any other pending bit.
            mDirtyFlags = 0x4L;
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
        // Only variable id 111 is handled; any other id returns false.
        if (111 == variableId) {
            setMenuItemModel((MenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenuItemModel(MenuViewModel MenuItemModel) {
        // Registers the model in observable slot 0, so its notifications arrive in onFieldChange
        // as local field id 0.
        updateRegistration(0, MenuItemModel);
        this.mMenuItemModel = MenuItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public MenuViewModel getMenuItemModel() {
        return mMenuItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMenuItemModel((MenuViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMenuItemModel(MenuViewModel MenuItemModel, int fieldId) {
        // Field ids 0 and 33 set different bits, but both fall inside the 0x7 mask, so either one
        // refreshes the text. Any other field id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step keeps a change that arrives during the
            // update for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuViewModel menuItemModel = mMenuItemModel;
        java.lang.String menuItemModelCategoryDescription = null;

        // Example: a notification with field id 33 leaves the flags at 0x2, and 0x2 & 0x7 = 0x2,
        // so the description is re-read and set.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves the description null, and that null is passed to setText.
                if (menuItemModel != null) {
                    // read menuItemModel.categoryDescription
                    menuItemModelCategoryDescription = menuItemModel.getCategoryDescription();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                TextViewBindingAdapter.setText(this.menuName, menuItemModelCategoryDescription);
            }
        }
    }

    public static MyCategoryDescription inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyCategoryDescription inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MyCategoryDescription) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.menu_category_description, root, attachToRoot, bindingComponent);
    }

    public static MyCategoryDescription inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyCategoryDescription inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.menu_category_description, null, false), bindingComponent);
    }

    public static MyCategoryDescription bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyCategoryDescription bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the root's tag does not match this layout, including when the view has no tag
        // at all.
        if (!"layout/menu_category_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCategoryDescription(bindingComponent, view);
    }
}
