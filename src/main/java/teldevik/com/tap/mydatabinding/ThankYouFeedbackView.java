/*
 * Binds the loyalty thank-you popup. Its one variable is an HTML message string, which is rendered
 * into loyaltyMessage. The icon, action button and dismiss button are only exposed as fields for
 * callers to handle. The string is a plain field and is not observed, so the text changes only
 * when setMessage or setVariable is called, followed by a rebind.
 */
package teldevik.com.tap.mydatabinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;

public class ThankYouFeedbackView extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids and no binding expressions, so they fill indexes 2–4; the
        // root is index 0 and the message view is index 1.
        sViewsWithIds.put(R.id.loyalty_icon, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.dismiss, 4);
    }
    // views
    public final CustomFontButton actionButton;
    public final CustomFontButton dismiss;
    public final android.widget.ImageView loyaltyIcon;
    public final teldevik.com.tap.commons.Views.CustomFontTextView loyaltyMessage;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private String mMessage;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ThankYouFeedbackView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable slots: the only variable is a String, so nothing is registered and
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        // 5 is the total number of views mapped, matching the indexes 0–4 read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionButton = (CustomFontButton) bindings[3];
        this.dismiss = (CustomFontButton) bindings[4];
        this.loyaltyIcon = (android.widget.ImageView) bindings[2];
        this.loyaltyMessage = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.loyaltyMessage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 has no variable of its own; the 0x3 mask in executeBindings makes a full
                // invalidation re-apply the message text like a real message change.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 115 is the variable id for message and is also the id passed to
            // notifyPropertyChanged.
            if (115 == variableId) {
                setMessage((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0 is set even when the same string is passed again, so every call re-applies the
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots, field changes are never reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String message = mMessage;

        // Example: after setMessage the flags are 0x1, and 0x1 & 0x3 is non-zero, so htmlText
        // runs; after invalidateAll they are 0x2, which also passes. A null message is still
        // passed to htmlText.
        if ((dirtyFlags & 0x3L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.htmlText(this.loyaltyMessage, message);
        }
    }

    public static ThankYouFeedbackView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ThankYouFeedbackView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates feedback_loyalty_popup through DataBindingUtil, which can attach it to root
        // when attachToRoot is true.
        return (ThankYouFeedbackView)android.databinding.DataBindingUtil.inflate(inflater, R.layout.feedback_loyalty_popup, root, attachToRoot, bindingComponent);
    }

    public static ThankYouFeedbackView inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ThankYouFeedbackView inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.feedback_loyalty_popup, null, false), bindingComponent);
    }

    public static ThankYouFeedbackView bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ThankYouFeedbackView bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for feedback_loyalty_popup is accepted; anything else throws a
        // RuntimeException naming the tag that was found.
        if (!"layout/feedback_loyalty_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThankYouFeedbackView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
