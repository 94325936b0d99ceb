/*
 * Binds one checkbox list row (layout checkbox_item) to a RadioViewItem model and an
 * OnItemClickListener. Setters and model change notifications set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes those bits under the lock, clears them, and pushes only
 * the affected values into the checkbox, title, subtitle, image and description views. Clicks on
 * the row or the checkbox come back through _internalCallbackOnClick, which hands them to the
 * model together with whatever listener is set at that moment. The description icon gets its own
 * listener, which calls the model's showDescription.
 */
package teldevik.com.tap;

import android.view.View;

public class CheckBoxView extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    /**
     * Both are null, so mapBindings resolves no included layouts and no id-only views; every view
     * field below comes from the six-entry bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.AppCompatCheckBox checkbox;
    public final teldevik.com.tap.commons.Views.CustomImageView description;
    public final teldevik.com.tap.commons.Views.CustomImageView image;
    private final android.widget.LinearLayout rootLayout;
    public final teldevik.com.tap.commons.Views.CustomFontTextView subtitle;
    public final teldevik.com.tap.commons.Views.CustomFontTextView title;
    // variables
    private teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem mCheckBoxModel;
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    // listeners
    private OnClickListenerImpl showDescriptionClickListener;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Bit layout: 0x1 means the model was replaced or reported all properties changed, 0x2 the
     * item click listener was replaced, 0x4 the model reported field 192, and 0x8 a full
     * invalidation. The -1 start value is replaced by 0x8 in the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public CheckBoxView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot; setCheckBoxModel registers the model in slot 0, and
        // onFieldChange routes slot 0 back to onChangeCheckBoxModel.
        super(bindingComponent, root, 1);
        // Entries 0 to 5 are the root layout, checkbox, image, title, subtitle and description,
        // matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkbox = (android.support.v7.widget.AppCompatCheckBox) bindings[1];
        this.checkbox.setTag(null);
        this.description = (teldevik.com.tap.commons.Views.CustomImageView) bindings[5];
        this.description.setTag(null);
        this.image = (teldevik.com.tap.commons.Views.CustomImageView) bindings[2];
        this.image.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.subtitle.setTag(null);
        this.title = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass with only 0x8 set; 0x8 is inside masks 0x9 and 0xd, so that
        // pass fills every view with the null-model defaults even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already selects every block in
                // executeBindings, so earlier bits would add nothing.
                mDirtyFlags = 0x8L;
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

    /**
     * Any id other than 36 and 91 returns false, telling the caller this layout has no such
     * variable; each setter reports the same id through notifyPropertyChanged.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setCheckBoxModel((teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem) variable);
        }
        else if (91 == variableId) {
            setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCheckBoxModel(teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem CheckBoxModel) {
        // Puts the new model in observable slot 0, so its property changes reach onFieldChange.
        updateRegistration(0, CheckBoxModel);
        this.mCheckBoxModel = CheckBoxModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem getCheckBoxModel() {
        return mCheckBoxModel;
    }
    public void setItemClickListener(teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        // The listener is not observed, and bit 0x2 is in no mask of executeBindings, so no view
        // changes; the new listener takes effect because clicks read mItemClickListener at click
        // time.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckBoxModel((teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckBoxModel(teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem CheckBoxModel, int fieldId) {
        // BR._all is handled like replacing the model (bit 0x1), so every model-driven view is
        // refreshed on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other field ids return false, so they request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear inside the lock: a setter that runs during the rest of this pass
            // sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showSubtitle = false;
        java.lang.String checkBoxModelTitle = null;
        android.view.View.OnClickListener checkBoxModelHasDescriptionCheckBoxModelShowDescription = null;
        teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem checkBoxModel = mCheckBoxModel;
        boolean CheckBoxModelHasDescription = false;
        boolean subtitleIsZero = false;
        java.lang.String checkBoxModelSubtitle = null;
        java.lang.String checkBoxModelImage = null;
        boolean checkBoxModelSelected = false;
        boolean CheckBoxModelHasImage = false;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        // Mask 0x9 covers model replacement and full invalidation. With a null model every value
        // keeps its default: null title and subtitle, no description or image, and no description
        // listener.
        if ((dirtyFlags & 0x9L) != 0) {



                // One OnClickListenerImpl is created lazily and reused across passes; setValue
                // points it at the current model and returns it.
                if (checkBoxModel != null) {
                    // read CheckBoxModel.title
                    checkBoxModelTitle = checkBoxModel.getTitle();
                    // read CheckBoxModel::showDescription
                    checkBoxModelHasDescriptionCheckBoxModelShowDescription = (((showDescriptionClickListener == null) ? (showDescriptionClickListener = new OnClickListenerImpl()) : showDescriptionClickListener).setValue(checkBoxModel));
                    // read CheckBoxModel.hasDescription
                    CheckBoxModelHasDescription = checkBoxModel.hasDescription();
                    // read CheckBoxModel.hasImage
                    CheckBoxModelHasImage = checkBoxModel.hasImage();
                    // read CheckBoxModel.subtitle
                    checkBoxModelSubtitle = checkBoxModel.getSubtitle();
                    // read CheckBoxModel.image
                    checkBoxModelImage = checkBoxModel.getImage();
                }


                // A null subtitle leaves subtitleIsZero false, so the subtitle stays visible; only
                // the exact text "0.0" hides it. For example, "0.0" gives showSubtitle false,
                // while "0.00" or "12.5" gives true.
                if (checkBoxModelSubtitle != null) {
                    // read CheckBoxModel.subtitle.contentEquals("0.0")
                    subtitleIsZero = checkBoxModelSubtitle.contentEquals("0.0");
                }


                // read !CheckBoxModel.subtitle.contentEquals("0.0")
                showSubtitle = !subtitleIsZero;
            }
        // Mask 0xd adds bit 0x4 to 0x9, so the checked state is refreshed on model-wide updates
        // and on the narrower field-192 notification; a null model unchecks the box.
        if ((dirtyFlags & 0xdL) != 0) {

                if (checkBoxModel != null) {
                    // read CheckBoxModel.selected
                    checkBoxModelSelected = checkBoxModel.getSelected();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, checkBoxModelSelected);
        }
        // Click callbacks are attached only on full invalidation. They are fixed objects that read
        // the model and listener when clicked, so model changes never require attaching them
        // again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.checkbox.setOnClickListener(mCallback20);
            this.rootLayout.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.description, CheckBoxModelHasDescription);
            // With a null model this value is null, which removes any description listener set on
            // an earlier pass.
            this.description.setOnClickListener(checkBoxModelHasDescriptionCheckBoxModelShowDescription);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.image, CheckBoxModelHasImage);
            teldevik.com.tap.commons.util.BindAdapterMethods.setImageUrl(this.image, checkBoxModelImage, (android.graphics.drawable.Drawable) null);
            teldevik.com.tap.commons.util.BindAdapterMethods.setPriceText(this.subtitle, checkBoxModelSubtitle);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.subtitle, showSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, checkBoxModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Model and listener are read from the fields on each click, so whatever was last set is
        // used even if no rebind has run since.
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem checkBoxModel = mCheckBoxModel;
        // checkBoxModel != null
        boolean checkBoxModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Source 1 is a root layout click and source 2 a checkbox click; both pass the clicked
            // view and the current listener to the model's onClick, and a click with no model is
            // ignored.
            case 1: {
                // checkBoxModel != null
                checkBoxModelJavaLangObjectNull = (checkBoxModel) != (null);
                if (checkBoxModelJavaLangObjectNull) {



                    checkBoxModel.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
            case 2: {
                // checkBoxModel != null
                checkBoxModelJavaLangObjectNull = (checkBoxModel) != (null);
                if (checkBoxModelJavaLangObjectNull) {



                    checkBoxModel.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
        }
    }
    public static CheckBoxView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil with the parent; the overloads without a parent inflate with no
     * parent and go through bind instead.
     */
    public static CheckBoxView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CheckBoxView>inflate(inflater, R.layout.checkbox_item, root, attachToRoot, bindingComponent);
    }
    public static CheckBoxView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CheckBoxView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.checkbox_item, null, false), bindingComponent);
    }
    public static CheckBoxView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CheckBoxView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the checkbox_item root, recognized by its tag, is accepted; any other view,
        // including an untagged one, throws a RuntimeException before the constructor runs.
        if (!"layout/checkbox_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckBoxView(bindingComponent, view);
    }
    /**
     * Holds the model for the description icon. setValue returns null for a null model, so a null
     * model installs no listener at all.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem value;
        public OnClickListenerImpl setValue(teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses whichever model the last setValue stored, because this one instance is shared
            // across passes.
            this.value.showDescription(arg0);
        }
    }
}
