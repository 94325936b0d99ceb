/*
 * Binds a CardView row to an FAQPresentor and an FAQHandler: tt41 shows the presenter's question,
 * and a click on the card is forwarded to the handler. Setting the model registers it for change
 * callbacks and marks it dirty. executeBindings rewrites the question when model bits are set, and
 * attaches the click listener only on full invalidation. The click path reads the current handler
 * and model when the click happens, so later setter calls take effect without re-attaching the
 * listener.
 */
package teldevik.com.tap.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.handlers.FAQHandler;
import teldevik.com.tap.events.presenter.FAQPresentor;

public class FaqListViewBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final CustomFontTextView tt41;
    /**
     * 0x1 means the model was replaced or changed, 0x2 means the handler was replaced, and 0x4 is
     * full invalidation. The mask stays -1 until the constructor sets 0x4.
     */
    private long mDirtyFlags = -1L;
    
    @Nullable
    private FAQHandler mFaqActionHandler;
    @Nullable
    private FAQPresentor mFaqModel;
    /**
     * A single listener created with source id 1; it routes each card click back to
     * _internalCallbackOnClick on this binding.
     */
    @NonNull
    private final android.view.View.OnClickListener callback;

    public FaqListViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.tt41 = (CustomFontTextView) bindings[1];
        this.tt41.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks (0x5 and 0x4), so the first pass sets both the click
                // listener and the question text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 67 goes to the handler and 68 to the model. Any other id returns false.
        if (67 == variableId) {
            setFaqActionHandler((FAQHandler) variable);
        }
        else if (68 == variableId) {
            setFaqModel((FAQPresentor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFaqActionHandler(@Nullable FAQHandler faqActionHandler) {
        this.mFaqActionHandler = faqActionHandler;
        synchronized(this) {
            // 0x2 lies in neither read mask (0x5 or 0x4), so the rebind requested here writes
            // nothing. The new handler takes effect because the click callback reads
            // mFaqActionHandler at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Nullable
    public FAQHandler getFaqActionHandler() {
        return mFaqActionHandler;
    }

    public void setFaqModel(@Nullable FAQPresentor faqModel) {
        // Registers the presenter in slot 0 so its change callbacks reach onFieldChange, dropping
        // any earlier registration.
        updateRegistration(0, faqModel);
        this.mFaqModel = faqModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Nullable
    public FAQPresentor getFaqModel() {
        return mFaqModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFaqModel((FAQPresentor) object, fieldId);
        }
        return false;
    }
    /**
     * Only id 0, meaning the whole model changed, marks 0x1. Any specific property id returns
     * false and leaves the question text as it is.
     */
    private boolean onChangeFaqModel(FAQPresentor faqModel, int fieldId) {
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
        java.lang.String faqModelQuestion = null;
        FAQHandler faqActionHandler = mFaqActionHandler;
        FAQPresentor faqModel = mFaqModel;

        if ((dirtyFlags & 0x5L) != 0) {
                if (faqModel != null) {
                    // read faqModel.question
                    faqModelQuestion = faqModel.getQuestion();
                }
        }
        // The listener is attached only on full invalidation. One callback object serves every
        // later handler and model, so it is not re-attached when they change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model leaves faqModelQuestion null, so the card's text is set to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tt41, faqModelQuestion);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        FAQHandler faqActionHandler = mFaqActionHandler;
        // Because the handler is held in a local, the null check and the call below use the same
        // handler even if setFaqActionHandler runs in between. sourceId is not checked, since only
        // the one callback with id 1 exists.
        FAQPresentor faqModel = mFaqModel;
        boolean faqActionHandlerJavaLangObjectNull = false;

        // A click with no handler set does nothing. The model is passed as it is, including null.
        faqActionHandlerJavaLangObjectNull = (faqActionHandler) != (null);
        if (faqActionHandlerJavaLangObjectNull) {
            faqActionHandler.taskClicked(faqModel);
        }
    }

    @NonNull
    public static FaqListViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqListViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FaqListViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, teldevik.com.tap.R.layout.faq_list_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FaqListViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqListViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.faq_list_view, null, false), bindingComponent);
    }
    @NonNull
    public static FaqListViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqListViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/faq_list_view_0" is accepted; anything else throws
        // RuntimeException.
        if (!"layout/faq_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqListViewBinding(bindingComponent, view);
    }
}
