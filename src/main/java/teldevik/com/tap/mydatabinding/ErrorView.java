/*
 * Shows an ErrorPresenter's message and retry button in the thankyou_error layout. setErrorModel
 * starts observing the presenter, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * reads the presenter's errorMessage and showRetry fields directly and routes button clicks to the
 * presenter's retry method through one reused listener object. Presenter notifications with field
 * id 0 set the same bit again, so the views refresh.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.ErrorPresenter;

public class ErrorView extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout errorContainer;
    public final CustomFontTextView errorMessage;
    public final CustomFontButton retry;
    // variables
    private ErrorPresenter mErrorModel;
    /**
     * 0x1 means the presenter changed; 0x2 is a full refresh. The mask starts at -1 until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListenerImpl mRetryClickListener;

    public ErrorView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.errorContainer = (LinearLayout) bindings[0];
        this.errorContainer.setTag(null);
        this.errorMessage = (CustomFontTextView) bindings[1];
        this.errorMessage.setTag(null);
        this.retry = (CustomFontButton) bindings[2];
        this.retry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask, so the first pass sets the text, the retry visibility
                // and the click listener.
                mDirtyFlags = 0x2L;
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
        // Any id other than 63 is rejected with false, meaning the variable is not part of this
        // layout.
        if (63 == variableId) {
            setErrorModel((ErrorPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorModel(ErrorPresenter errorModel) {
        // Observing slot 0 lets onFieldChange learn about later presenter changes; a new presenter
        // replaces the old registration.
        updateRegistration(0, errorModel);
        this.mErrorModel = errorModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public ErrorPresenter getErrorModel() {
        return mErrorModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorModel((ErrorPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorModel(ErrorPresenter ErrorModel, int fieldId) {
        // Only field id 0 triggers a refresh; notifications for other field ids are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorModelErrorMessage = null;
        boolean errorModelShowRetry = false;
        ErrorPresenter errorModel = mErrorModel;
        android.view.View.OnClickListener errorModelRetryAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (errorModel != null) {
                    // Inside this null check setValue always returns the listener itself. With a
                    // null presenter the listener stays null, the message is null and showRetry is
                    // false.
                    errorModelRetryAndroidViewViewOnClickListener = (((mRetryClickListener == null) ? (mRetryClickListener = new OnClickListenerImpl()) : mRetryClickListener).setValue(errorModel));
                    // read errorModel.showRetry
                    errorModelShowRetry = errorModel.showRetry;
                    // read errorModel.errorMessage
                    errorModelErrorMessage = errorModel.errorMessage;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, errorModelErrorMessage);
            BindAdapterMethods.showHide(this.retry, errorModelShowRetry);
            // A null listener here removes the previous click handler, so a button left over from
            // an old presenter no longer calls it.
            this.retry.setOnClickListener(errorModelRetryAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ErrorPresenter value;
        public OnClickListenerImpl setValue(ErrorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Passes the clicked view straight to the presenter's retry method.
                value.retry(arg0);
        }
    }
    public static ErrorView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ErrorView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ErrorView)DataBindingUtil.<ErrorView>inflate(inflater, R.layout.thankyou_error, root, attachToRoot, bindingComponent);
    }
    public static ErrorView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ErrorView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.thankyou_error, null, false), bindingComponent);
    }
    public static ErrorView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ErrorView bind(View view, DataBindingComponent bindingComponent) {
        // equals on the literal handles a null tag; any tag other than this exact value throws
        // RuntimeException.
        if (!"layout/thankyou_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErrorView(bindingComponent, view);
    }
}
