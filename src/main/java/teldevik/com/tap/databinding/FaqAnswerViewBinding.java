/*
 * Binds a RelativeLayout sheet to an FAQPresentor and shows the presenter's answer in one
 * CustomFontTextView; the close image and tt1 are exposed as fields but receive no bound values.
 * setFaqModel registers the presenter for change callbacks, sets a dirty bit and requests a
 * rebind, and onFieldChange adds bits for reported property changes. executeBindings clears the
 * mask under a lock and rewrites the answer whenever any bit was set.
 */
package teldevik.com.tap.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.presenter.FAQPresentor;

public class FaqAnswerViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views without bound values are found by id rather than by binding tag: btn_close
        // fills index 2 and tt1 fills index 3 of the mapBindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.tt1, 3);
    }
    
    @NonNull
    public final CustomFontTextView answer;
    @NonNull
    public final android.widget.RelativeLayout bottomSheet;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final CustomFontTextView tt1;
    /**
     * 0x1 means the model was replaced or fully changed, 0x2 is one model property, and 0x4 is
     * full invalidation. The mask stays -1 until the constructor sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    
    @Nullable
    private FAQPresentor mFaqModel;

    public FaqAnswerViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-object slot, index 0, holds the FAQPresentor registered by setFaqModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.answer = (CustomFontTextView) bindings[1];
        this.answer.setTag(null);
        this.bottomSheet = (android.widget.RelativeLayout) bindings[0];
        this.bottomSheet.setTag(null);
        // btnClose and tt1 carry no binding tag, so there is nothing to clear on them.
        this.btnClose = (android.widget.ImageView) bindings[2];
        this.tt1 = (CustomFontTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the only read mask, 0x7, so full invalidation rewrites the
                // answer.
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

    /**
     * Only id 68 is accepted. Any other id returns false, and a non-FAQPresentor object for 68
     * fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (68 == variableId) {
            setFaqModel((FAQPresentor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFaqModel(@Nullable FAQPresentor faqModel) {
        // Registers the presenter in slot 0 so its change callbacks reach onFieldChange; the
        // previous presenter's registration is dropped.
        updateRegistration(0, faqModel);
        this.mFaqModel = faqModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding's own variable 68 are told before the rebind is scheduled.
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Nullable
    public FAQPresentor getFaqModel() {
        return mFaqModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; other slots return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFaqModel((FAQPresentor) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1 and id 11 sets 0x2. Both fall in mask 0x7, so either one rewrites the answer.
     * Any other id returns false and schedules nothing.
     */
    private boolean onChangeFaqModel(FAQPresentor faqModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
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
        // Copy-then-clear under the lock keeps changes that arrive during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String faqModelAnswer = null;
        FAQPresentor faqModel = mFaqModel;

        // Any of the three bits triggers the read. A null model leaves faqModelAnswer null, and
        // setText receives null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (faqModel != null) {
                    // read faqModel.answer
                    faqModelAnswer = faqModel.getAnswer();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.answer, faqModelAnswer);
        }
    }

    @NonNull
    public static FaqAnswerViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqAnswerViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FaqAnswerViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, teldevik.com.tap.R.layout.faq_answer_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FaqAnswerViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqAnswerViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then passes the view through bind's tag check.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.faq_answer_view, null, false), bindingComponent);
    }
    @NonNull
    public static FaqAnswerViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqAnswerViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/faq_answer_view_0" is accepted; anything else throws
        // RuntimeException.
        if (!"layout/faq_answer_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqAnswerViewBinding(bindingComponent, view);
    }
}
