/*
 * Keeps one add-on row in step with a RadioViewItem. setAddMenuView, or a whole-model change on
 * the observed item, sets a dirty bit and requests a rebind. executeBindings later reads the item
 * once and pushes image, title, price, description icon and click listener to the views.
 * mDirtyFlags is shared between setters and the bind pass under the object lock and is swapped to
 * zero at the start of each pass. The included counter binding gets the item's AddItemViewModel
 * and is then executed in the same pass. The static inflate and bind entry points check the root
 * tag before constructing.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.AddItemBinding;

/**
 * Binding for the add_menu_item layout: one QUANTITY add-on row with image, title, price,
 * description icon and an included add_item counter driven by the row's own AddItemViewModel.
 */
public class AddMenuView extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The add_item include sits directly in the root (view index 0) and is bound as index 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"add_item"},
            new int[] {5},
            new int[] {R.layout.add_item});
        // No views are looked up by id; every bound view is reached through the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    public final AddItemBinding addItem;
    public final CustomImageView description;
    public final CustomImageView image;
    private final LinearLayout mboundView0;
    public final CustomFontTextView subtitle;
    public final CustomFontTextView title;
    // variables
    private RadioViewItem mAddMenuView;
    // listeners
    private OnClickListenerImpl mAddMenuViewShowDescriptionAndroidViewViewOnClickListener;

    // status bit map fields
    private long mDirtyFlags = -1L;


    /**
     * The 1 passed to super is the number of observed slots: slot 0 is the add-on row model.
     * mapBindings collects the 5 tagged views and the include, indexed 0 to 5.
     */
    public AddMenuView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree and returns the tagged views and the inflated
        // include by index; the casts below depend on those indices matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addItem = (AddItemBinding) bindings[5];
        // Registers the counter binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.addItem);
        this.description = (CustomImageView) bindings[4];
        // Binding tags are cleared once the views are mapped; the root gets its own tag again from
        // setRootTag.
        this.description.setTag(null);
        this.image = (CustomImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle = (CustomFontTextView) bindings[3];
        this.subtitle.setTag(null);
        this.title = (CustomFontTextView) bindings[2];
        this.title.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Schedules the first full pass, so no view shows model data until executeBindings has
        // run.
        invalidateAll();
    }

    /**
     * 0x2 is the full-refresh bit and is in the only mask tested in executeBindings. The counter
     * binding is invalidated too, so it redraws in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        addItem.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this row has any dirty bit or the counter binding still has work;
     * both must be clear to return false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted; the list's item click listener (91) is not a variable of
     * this layout, so it returns false for it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (5 == variableId) {
                setAddMenuView((RadioViewItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Moves observation in slot 0 to the new item, stores it and marks 0x1. Null is accepted: slot
     * 0 is unregistered and the next pass binds default values.
     */
    public void setAddMenuView(RadioViewItem AddMenuView) {
        updateRegistration(0, AddMenuView);
        this.mAddMenuView = AddMenuView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public RadioViewItem getAddMenuView() {
        return mAddMenuView;
    }

    /**
     * Called for changes on observed slots, and only slot 0 exists here; a true result makes the
     * base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddMenuView((RadioViewItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-model change rebinds; the selected state (192) is not shown in this row.
     */
    private boolean onChangeAddMenuView(RadioViewItem AddMenuView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean addMenuViewHasImage = false;
        boolean addMenuViewHasDescription = false;
        java.lang.String addMenuViewTitle = null;
        java.lang.String addMenuViewSubtitle = null;
        java.lang.String addMenuViewImage = null;
        boolean addMenuViewSubtitleContentEquals00 = false;
        boolean addMenuViewSubtitleContentEquals00Not = false;
        AddItemViewModel addMenuViewAddItemViewModel = null;
        View.OnClickListener addMenuViewShowDescriptionAndroidViewViewOnClickListener = null;
        RadioViewItem addMenuView = mAddMenuView;

        // 0x3 is both bits, so a new item or a full refresh recomputes every value; with a null
        // item all locals keep their defaults.
        if ((dirtyFlags & 0x3L) != 0) {
                // The click listener is created lazily and retargeted at the current item;
                // setValue returns the listener only for a non-null item.
                if (addMenuView != null) {
                    // read addMenuView::showDescription
                    addMenuViewShowDescriptionAndroidViewViewOnClickListener = (((mAddMenuViewShowDescriptionAndroidViewViewOnClickListener == null) ? (mAddMenuViewShowDescriptionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAddMenuViewShowDescriptionAndroidViewViewOnClickListener).setValue(addMenuView));
                    // read addMenuView.hasImage()
                    addMenuViewHasImage = addMenuView.hasImage();
                    // read addMenuView.image
                    addMenuViewImage = addMenuView.getImage();
                    // read addMenuView.hasDescription()
                    addMenuViewHasDescription = addMenuView.hasDescription();
                    // read addMenuView.title
                    addMenuViewTitle = addMenuView.getTitle();
                    // read addMenuView.subtitle
                    addMenuViewSubtitle = addMenuView.getSubtitle();
                    // read addMenuView.addItemViewModel
                    addMenuViewAddItemViewModel = addMenuView.getAddItemViewModel();
                }
                // The price view is hidden only when subtitle is exactly the text 0.0. A null
                // subtitle leaves the flag false, so its negation shows the view. Example:
                // subtitle 0.0 gives contentEquals true and show false, while 2.50 or null gives
                // show true.
                if (addMenuViewSubtitle != null) {
                    // read addMenuView.subtitle.contentEquals("0.0")
                    addMenuViewSubtitleContentEquals00 = addMenuViewSubtitle.contentEquals("0.0");
                }
                // read !addMenuView.subtitle.contentEquals("0.0")
                addMenuViewSubtitleContentEquals00Not = !addMenuViewSubtitleContentEquals00;
        }
        // Same mask as above, so values are pushed even for a null item; a cleared row gets a null
        // listener and null texts.
        if ((dirtyFlags & 0x3L) != 0) {
            BindAdapterMethods.showHide(this.description, addMenuViewHasDescription);
            this.description.setOnClickListener(addMenuViewShowDescriptionAndroidViewViewOnClickListener);
            BindAdapterMethods.showHide(this.image, addMenuViewHasImage);
            BindAdapterMethods.setImageUrl(this.image, addMenuViewImage, (Drawable) null);
            BindAdapterMethods.setPriceText(this.subtitle, addMenuViewSubtitle);
            BindAdapterMethods.showHide(this.subtitle, addMenuViewSubtitleContentEquals00Not);
            TextViewBindingAdapter.setText(this.title, addMenuViewTitle);
            // The counter follows the row's own AddItemViewModel, which reports add and subtract
            // back to the row.
            this.addItem.setAddItemModel(addMenuViewAddItemViewModel);
        }
        // Runs the counter's pending bindings now, after its model was set above, so the counter
        // updates in the same pass as the row.
        executeBindingsOn(addItem);
    }

    public static AddMenuView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AddMenuView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates add_menu_item and returns the binding made for it, which is
        // cast to this class.
        return (AddMenuView)DataBindingUtil.<AddMenuView>inflate(inflater, R.layout.add_menu_item, root, attachToRoot, bindingComponent);
    }
    public static AddMenuView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AddMenuView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the root tag check in bind applies.
        return bind(inflater.inflate(R.layout.add_menu_item, null, false), bindingComponent);
    }
    public static AddMenuView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AddMenuView bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from add_menu_item carries this tag; any other view would have
        // mismatched tag indices, so it fails at once with a RuntimeException.
        if (!"layout/add_menu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddMenuView(bindingComponent, view);
    }
    /**
     * Forwards a description-icon click to the bound item's showDescription and passes the clicked
     * view.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private RadioViewItem value;
        public OnClickListenerImpl setValue(RadioViewItem value) {
            this.value = value;
            // Returning null for a null item makes executeBindings clear the icon's listener
            // instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because executeBindings only
            // installs it when setValue returned this.
            this.value.showDescription(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): addMenuView
        flag 1 (0x2L): null
    flag mapping end*/
}
