/*
 * Puts four values onto the views of the error_layout layout: a visibility flag, an icon drawable,
 * a title string and a message string. Each setter stores its value, sets one bit in the shared
 * dirty mask while holding the object's lock, and requests a rebind. executeBindings later copies
 * and clears that mask, then pushes only the values whose bits are set into the views. The static
 * inflate and bind methods create instances, and the constructor marks everything dirty so the
 * first rebind fills every view.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class CustomErrorView extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout errorContainer;
    public final CustomFontTextView errorMessage;
    private final CustomImageView errorIconView;
    private final CustomFontTextView errorTitle;
    // variables
    private Drawable mErrorIcon;
    private String mErrorMessageModel;
    private String mErrorTitleModel;
    private boolean mShowError;
    /**
     * Bit meanings: 0x1 is showError, 0x2 the icon, 0x4 the title, 0x8 the message and 0x10 a full
     * refresh. The 0x20 and 0x40 bits are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CustomErrorView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's 4 views into an array; each index read below must match the
        // position given to that view in the layout, or the cast fails.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.errorContainer = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.errorContainer.setTag(null);
        this.errorMessage = (CustomFontTextView) bindings[3];
        this.errorMessage.setTag(null);
        this.errorIconView = (CustomImageView) bindings[1];
        this.errorIconView.setTag(null);
        this.errorTitle = (CustomFontTextView) bindings[2];
        this.errorTitle.setTag(null);
        setRootTag(root);
        // Runs last because the rebind it schedules reads the view fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask tested in executeBindings (0x11, 0x12, 0x14, 0x18), so
                // one pass rewrites all four views.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout. A null value for id 206 throws NullPointerException when it is unboxed to
        // boolean.
        if (206 == variableId) {
            setShowError((Boolean) variable);
        }
        else if (60 == variableId) {
            setErrorIcon((Drawable) variable);
        }
        else if (64 == variableId) {
            setErrorTitleModel((String) variable);
        }
        else if (62 == variableId) {
            setErrorMessageModel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowError(boolean showError) {
        // The field is written before the bit is set, so a binding pass that sees the bit also
        // reads the new value.
        this.mShowError = showError;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    public boolean getShowError() {
        return mShowError;
    }
    public void setErrorIcon(Drawable errorIcon) {
        this.mErrorIcon = errorIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public Drawable getErrorIcon() {
        return mErrorIcon;
    }
    public void setErrorTitleModel(String errorTitleModel) {
        this.mErrorTitleModel = errorTitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public String getErrorTitleModel() {
        return mErrorTitleModel;
    }
    public void setErrorMessageModel(String errorMessageModel) {
        this.mErrorMessageModel = errorMessageModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public String getErrorMessageModel() {
        return mErrorMessageModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits for a later pass, and those bits are not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showError = false;
        android.graphics.drawable.Drawable errorIcon = null;
        java.lang.String errorTitleModel = null;
        boolean errorIconJavaLangObjectNull = false;
        java.lang.String errorMessageModel = null;

        showError = this.mShowError;
        errorIcon = this.mErrorIcon;
        errorTitleModel = this.mErrorTitleModel;
        errorMessageModel = this.mErrorMessageModel;

        // The flag is true when an icon is present, not when it is null.
        errorIconJavaLangObjectNull = (errorIcon) != (null);
        if((dirtyFlags & 0x12L) != 0) {
            if(errorIconJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // falls back to the default image when no icon is set
        android.graphics.drawable.Drawable errorIconView1 = null;
        // Example: with the icon set to null, dirtyFlags is 0x2, and 0x2 & 0x12 is not zero. The
        // presence test is false, so the sorry_image drawable is loaded from resources for the
        // image view.
        if ((dirtyFlags & 0x12L) != 0) {

            if(errorIconJavaLangObjectNull) {
                errorIconView1 = errorIcon;
            }
            else {
                errorIconView1 = getDrawableFromResource(this.errorIconView, R.drawable.sorry_image);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Visibility is reapplied only when the showError bit or the full-refresh bit is set.
            BindAdapterMethods.showHide(this.errorContainer, showError);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, errorMessageModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.errorIconView, errorIconView1);
        }
        // The title string drives both the title's text and the showHide call on that same view.
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, errorTitleModel);
            BindAdapterMethods.showHide(this.errorTitle, errorTitleModel);
        }
    }
    /**
     * Overloads without a component use the default component. The forms without a parent inflate
     * the layout unattached and then go through bind, which checks the root tag.
     */
    public static CustomErrorView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CustomErrorView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CustomErrorView)DataBindingUtil.<CustomErrorView>inflate(inflater, R.layout.error_layout, root, attachToRoot, bindingComponent);
    }
    public static CustomErrorView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CustomErrorView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.error_layout, null, false), bindingComponent);
    }
    public static CustomErrorView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CustomErrorView bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing NullPointerException here;
        // any tag other than exactly this value throws RuntimeException before the binding is
        // built.
        if (!"layout/error_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomErrorView(bindingComponent, view);
    }
}
