/*
 * Binds a FeedbackCartPresenter to the feedback cart preview layout. The static inflate and bind
 * helpers produce an instance, and setFeedbackCartModel stores the presenter and marks it dirty.
 * executeBindings later copies the presenter's order id, time, total, loyalty text, click handler
 * and cart list presenter onto the views. Change notices from the presenter and from its
 * cartListPresenter arrive through onFieldChange, which sets bits in mDirtyFlags. executeBindings
 * clears those bits and refreshes only the views whose mask they hit, then runs the cart_container
 * stub's binding once that stub has been inflated.
 */
package teldevik.com.tap.mydatabidning;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.feedback.presenter.FeedbackCartPresenter;
import teldevik.com.tap.orderonline.presentor.CartListPresenter;

public class FeedbackCarPreview extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array;
     * cart_container goes to slot 8, the ViewStub wrapped by cartContainer.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ViewStubProxy cartContainer;
    public final FrameLayout cartParent;
    public final CustomFontButton rateButton;
    /**
     * Cached click adapter, created on the first bind and reused afterwards; setValue repoints it
     * at the current presenter on each pass.
     */
    private OnClickListenerImpl mFeedbackCartModelOnClickAndroidViewViewOnClickListener;
    private FeedbackCartPresenter mFeedbackCartModel;
    /**
     * Bits: 0x1 cartListPresenter changed, 0x2 presenter replaced or fully notified, 0x4 presenter
     * field 108 changed, 0x8 full refresh from invalidateAll; it starts with every bit set.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final CustomFontTextView mboundView2;
    private final CustomFontTextView mboundView3;
    private final CustomFontTextView mboundView4;
    private final CustomFontTextView mboundView5;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_container, 8);
    }

    public FeedbackCarPreview(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: slot 0 for the cart list presenter and
        // slot 1 for the presenter itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the layout's nine views into indexes 0 to 8, using sViewsWithIds for the stub
        // and the layout's own markers for the bound views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cartContainer = new ViewStubProxy((ViewStub) bindings[8]);
        // Lets the stub's binding, once inflated, report to this binding as its container.
        this.cartContainer.setContainingBinding(this);
        this.cartParent = (FrameLayout) bindings[6];
        this.cartParent.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rateButton = (CustomFontButton) bindings[7];
        this.rateButton.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first pass fills every view.
        invalidateAll();
    }

    public static FeedbackCarPreview inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackCarPreview inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FeedbackCarPreview) DataBindingUtil.<FeedbackCarPreview>inflate(inflater, R.layout.feedback_cart_preview, root, attachToRoot, bindingComponent);
    }

    public static FeedbackCarPreview inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackCarPreview inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the root tag check runs.
        return bind(inflater.inflate(R.layout.feedback_cart_preview, null, false), bindingComponent);
    }

    public static FeedbackCarPreview bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackCarPreview bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/feedback_cart_preview_0; any other view, including
        // one with a null tag, throws.
        if (!"layout/feedback_cart_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackCarPreview(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them: 8 alone falls inside every mask in
            // executeBindings (0xb, 0xa, 0xe), so all views rebind.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 69 is accepted; any other id returns false so the caller knows the
        // variable was not handled.
        if (69 == variableId) {
            setFeedbackCartModel((FeedbackCartPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFeedbackCartModel(FeedbackCartPresenter FeedbackCartModel) {
        // Registers the new presenter in observer slot 1 in place of the previous one, so its
        // notifications reach onChangeFeedbackCartModel.
        updateRegistration(1, FeedbackCartModel);
        this.mFeedbackCartModel = FeedbackCartModel;
        synchronized (this) {
            // Bit 0x2 is in every mask, so a new presenter refreshes the texts, the click
            // listener, the loyalty text and the cart binding.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public FeedbackCartPresenter getFeedbackCartModel() {
        return this.mFeedbackCartModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the cartListPresenter that executeBindings registers.
                return onChangeFeedbackCartModelCartListPresenter((CartListPresenter) object, fieldId);
            case 1:
                return onChangeFeedbackCartModel((FeedbackCartPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFeedbackCartModelCartListPresenter(CartListPresenter FeedbackCartModelCartListPresenter, int fieldId) {
        // Only field id 0 marks the cart as dirty; other property changes on it are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeedbackCartModel(FeedbackCartPresenter FeedbackCartModel, int fieldId) {
        // Field id 0 is treated like a new presenter, while field id 108 sets only 0x4, which
        // appears only in the loyalty-text mask 0xe. Example: a change with id 108 leaves flags at
        // 4; 4 & 0xb and 4 & 0xa are 0, so only mboundView5 rebinds.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        String feedbackCartModelOrderId = null;
        CartListPresenter feedbackCartModelCartListPresenter = null;
        synchronized (this) {
            // Takes and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits and lead to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener feedbackCartModelOnClickAndroidViewViewOnClickListener = null;
        FeedbackCartPresenter feedbackCartModel = mFeedbackCartModel;
        android.view.View.OnClickListener feedbackCartModelOnClickAndroidViewViewOnClickListenerTmp = null;
        String feedbackCartModelTime = null;
        String feedbackCartModelTotal = null;
        String feedbackCartModelLoyaltyText = null;

        // 0xf is the union of all four bits; nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {

                if (feedbackCartModel != null) {
                    // read FeedbackCartModel.cartListPresenter
                    feedbackCartModelCartListPresenter = feedbackCartModel.cartListPresenter;
                }

                // Re-registering on every cart-relevant pass moves the slot-0 observer to the
                // current cartListPresenter, or to null when the presenter is null.
                updateRegistration(0, feedbackCartModelCartListPresenter);
            }
            if ((dirtyFlags & 0xaL) != 0) {

                if (feedbackCartModel != null) {
                    // read FeedbackCartModel.orderId
                    feedbackCartModelOrderId = feedbackCartModel.getOrderId();
                    // read FeedbackCartModel.total
                    feedbackCartModelTotal = feedbackCartModel.getTotal();
                    // read FeedbackCartModel[onClick()]
                    if (mFeedbackCartModelOnClickAndroidViewViewOnClickListener == null) {mFeedbackCartModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl(); }
                    // setValue returns null for a null presenter, so the button then gets no
                    // listener; otherwise it returns the shared listener, now pointing at this
                    // presenter.
                    feedbackCartModelOnClickAndroidViewViewOnClickListenerTmp = mFeedbackCartModelOnClickAndroidViewViewOnClickListener.setValue(feedbackCartModel);
                    feedbackCartModelOnClickAndroidViewViewOnClickListener = feedbackCartModelOnClickAndroidViewViewOnClickListenerTmp;
                    // read FeedbackCartModel.time
                    feedbackCartModelTime = feedbackCartModel.getTime();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (feedbackCartModel != null) {
                    // read FeedbackCartModel.loyaltyText
                    feedbackCartModelLoyaltyText = feedbackCartModel.getLoyaltyText();
                }
            }
        }
        // The view updates use the same masks as the reads above, so a view changes only on a pass
        // that read the value it shows.
        if ((dirtyFlags & 0xbL) != 0) {

            BindAdapterMethods.bindStubBinding(this.cartParent, feedbackCartModelCartListPresenter);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, feedbackCartModelOrderId);
            TextViewBindingAdapter.setText(this.mboundView3, feedbackCartModelTime);
            TextViewBindingAdapter.setText(this.mboundView4, feedbackCartModelTotal);
            this.rateButton.setOnClickListener(feedbackCartModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindAdapterMethods.htmlText(this.mboundView5, feedbackCartModelLoyaltyText);
        }
        // The stub's binding exists only after the stub has been inflated; its pending bindings
        // then run as part of this pass.
        if (this.cartContainer.getBinding() != null) {
            executeBindingsOn(this.cartContainer.getBinding());
        }
    }

    /**
     * Forwards button clicks to the presenter's onClick; one instance is reused and repointed by
     * setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private FeedbackCartPresenter value;

        public OnClickListenerImpl setValue(FeedbackCartPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
