/*
 * Binds the thank-you screen layout to three presenters. A ThankYouPresenter drives which of the
 * success and error panels is shown, the message passed to the included loyalty panel, and the
 * track and home button clicks. An ErrorPresenter is handed to the included error view, and a
 * CartPreviewPresenter to the included cart preview. Setters and change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and pushes only the affected values to the views and the child bindings.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.LoyaltyPointsPannelBinding;
import teldevik.com.tap.orderonline.presentor.CartPreviewPresenter;
import teldevik.com.tap.orderonline.presentor.ErrorPresenter;
import teldevik.com.tap.orderonline.presentor.ThankYouPresenter;

public class ThankYouView extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ErrorView errorContainer;
    public final LoyaltyPointsPannelBinding loyaltyPtsContainer;
    private ThankYouPresenter mThankyoutModel;
    private ErrorPresenter mErrorModel;
    private CartPreviewPresenter mCartPreviewModel;
    /**
     * Pending-work bits: 1 is a new or wholly changed thank-you model, 2 the loyalty container, 4
     * the error model, 8 the error container and 16 the cart preview model. 32 and 64 are single
     * property changes on the thank-you model, and 128 is a full invalidation.
     */
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    private final LinearLayout successPanel;
    private final CartPreviewView cartPreview;
    private final CustomFontButton trackButton;
    private final FrameLayout errorPanel;
    private final CustomFontButton homeButton;
    /**
     * Both click listeners are created lazily in executeBindings and stay null until a non-null
     * thank-you model is first bound.
     */
    private OnClickListenerImpl homeClickListener;
    private OnClickListenerImpl1 trackClickListener;

    static {
        sIncludes = new IncludedLayouts(8);
        // Slot 1 (the success panel) includes two layouts, which land in binding slots 5 and 6.
        // Slot 3 (the error panel) includes one layout, which lands in slot 7. The constructor's
        // bindings indexes depend on this numbering.
        sIncludes.setIncludes(1, new String[]{"loyalty_points_pannel", "cart_preview"}, new int[]{5, 6}, new int[]{R.layout.loyalty_points_pannel, R.layout.cart_preview});
        sIncludes.setIncludes(3, new String[]{"thankyou_error"}, new int[]{7}, new int[]{R.layout.thankyou_error});
        sViewsWithIds = null;
    }

    public ThankYouView(DataBindingComponent component, View root) {
        // 5 is the number of observable slots, matching local field ids 0 to 4 handled in
        // onFieldChange.
        super(component, root, 5);
        // -1 sets every bit until invalidateAll at the end of the constructor replaces it with
        // 128.
        this.mDirtyFlags = -1;
        // Walks the view tree under root and fills 8 slots, with index 0 the root and 5 to 7 the
        // included child bindings declared in sIncludes.
        Object[] bindings = mapBindings(component, root, 8, sIncludes, sViewsWithIds);
        this.errorContainer = (ErrorView) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.errorContainer);
        this.loyaltyPtsContainer = (LoyaltyPointsPannelBinding) bindings[5];
        setContainedBinding(this.loyaltyPtsContainer);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that was used to find this view during mapBindings.
        this.rootLayout.setTag(null);
        this.successPanel = (LinearLayout) bindings[1];
        this.successPanel.setTag(null);
        this.cartPreview = (CartPreviewView) bindings[6];
        setContainedBinding(this.cartPreview);
        this.trackButton = (CustomFontButton) bindings[2];
        this.trackButton.setTag(null);
        this.errorPanel = (FrameLayout) bindings[3];
        this.errorPanel.setTag(null);
        this.homeButton = (CustomFontButton) bindings[4];
        this.homeButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 128, and 128 is part of
            // every mask in executeBindings, so the next pass rewrites every view.
            this.mDirtyFlags = 128;
        }
        // The included bindings are invalidated as well, so they also rebind fully on the same
        // pass.
        this.loyaltyPtsContainer.invalidateAll();
        this.cartPreview.invalidateAll();
        this.errorContainer.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked under the lock first, and then each child binding is asked in turn.
        if (this.loyaltyPtsContainer.hasPendingBindings() || this.cartPreview.hasPendingBindings() || this.errorContainer.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its typed setter. An unknown id returns false, and a value of
        // the wrong type fails the cast with ClassCastException.
        if (227 == variableId) {
            setThankyoutModel((ThankYouPresenter) variable);
        } else if (63 == variableId) {
            setErrorModel((ErrorPresenter) variable);
        } else if (32 != variableId) {
            return false;
        } else {
            setCartPreviewModel((CartPreviewPresenter) variable);
        }
        return true;
    }

    public void setThankyoutModel(ThankYouPresenter ThankyoutModel) {
        // Moves the slot 0 subscription to the new presenter, so its change notifications arrive
        // in onFieldChange as local id 0.
        updateRegistration(0, ThankyoutModel);
        this.mThankyoutModel = ThankyoutModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding object itself, separately from the rebind request
        // below.
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    public ThankYouPresenter getThankyoutModel() {
        return this.mThankyoutModel;
    }

    public void setErrorModel(ErrorPresenter errorModel) {
        updateRegistration(2, errorModel);
        this.mErrorModel = errorModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public ErrorPresenter getErrorModel() {
        return this.mErrorModel;
    }

    public void setCartPreviewModel(CartPreviewPresenter cartPreviewModel) {
        updateRegistration(4, cartPreviewModel);
        this.mCartPreviewModel = cartPreviewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public CartPreviewPresenter getCartPreviewModel() {
        return this.mCartPreviewModel;
    }

    /**
     * Dispatches a change notification by the slot it was registered under. Returning true means a
     * dirty bit was set and a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThankyoutModel((ThankYouPresenter) object, fieldId);
            case 1:
                return onChangeLoyaltyPtsContainer((LoyaltyPointsPannelBinding) object, fieldId);
            case 2:
                return onChangeErrorModel((ErrorPresenter) object, fieldId);
            case 3:
                return onChangeErrorContainer((ErrorView) object, fieldId);
            case 4:
                return onChangeCartPreviewModel((CartPreviewPresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeThankyoutModel(ThankYouPresenter ThankyoutModel, int fieldId) {
        // fieldId 0 (every property changed) marks bit 1. 81 marks bit 32, which only re-reads
        // hasError and the panels. 120 marks bit 64, which only re-reads the message. Any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 81) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 120) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onChangeLoyaltyPtsContainer(LoyaltyPointsPannelBinding LoyaltyPtsContainer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeErrorModel(ErrorPresenter errorModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeErrorContainer(ErrorView ErrorContainer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeCartPreviewModel(CartPreviewPresenter cartPreviewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are snapshotted and cleared in one locked step, so a change arriving during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ThankYouPresenter thankyoutModel = this.mThankyoutModel;
        View.OnClickListener onClickListener = null;
        ErrorPresenter errorModel = this.mErrorModel;
        String msg = null;
        View.OnClickListener trackListener = null;
        boolean showSuccess = false;
        CartPreviewPresenter cartPreviewModel = this.mCartPreviewModel;
        boolean hasError = false;
        // 225 = 128|64|32|1, the union of every bit that requires reading the thank-you model.
        if ((225 & dirtyFlags) != 0) {
            // 129 = 128|1. Listeners are rebuilt only on a new model or a full invalidation. With
            // a null model both listeners stay null and the buttons lose their click handlers
            // below.
            if ((129 & dirtyFlags) != 0 && thankyoutModel != null) {
                // Listener instances are created once and reused across rebinds.
                OnClickListenerImpl onClickListenerImpl;
                if (this.homeClickListener == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    this.homeClickListener = onClickListenerImpl;
                } else {
                    onClickListenerImpl = this.homeClickListener;
                }
                onClickListener = onClickListenerImpl.setValue(thankyoutModel);
                OnClickListenerImpl1 onClickListenerImpl1;
                if (this.trackClickListener == null) {
                    onClickListenerImpl1 = new OnClickListenerImpl1();
                    this.trackClickListener = onClickListenerImpl1;
                } else {
                    onClickListenerImpl1 = this.trackClickListener;
                }
                trackListener = onClickListenerImpl1.setValue(thankyoutModel);
            }
            // 193 = 128|64|1. A null model leaves msg null, and that null is still passed to the
            // loyalty panel.
            if ((193 & dirtyFlags) != 0 && thankyoutModel != null) {
                msg = thankyoutModel.getMsg();
            }
            // 161 = 128|32|1. With a null model hasError stays false, so the success panel is
            // shown and the error panel hidden.
            if ((161 & dirtyFlags) != 0) {
                if (thankyoutModel != null) {
                    hasError = thankyoutModel.isHasError();
                }
                if (hasError) {
                    showSuccess = false;
                } else {
                    showSuccess = true;
                }
            }
        }
        // 132 = 128|4: only a new error model or a full invalidation reaches the error view.
        if ((132 & dirtyFlags) != 0) {
            this.errorContainer.setErrorModel(errorModel);
        }
        if ((193 & dirtyFlags) != 0) {
            this.loyaltyPtsContainer.setMsg(msg);
        }
        if ((161 & dirtyFlags) != 0) {
            BindAdapterMethods.showHide(this.successPanel, showSuccess);
            BindAdapterMethods.showHide(this.errorPanel, hasError);
        }
        // 144 = 128|16: only a new cart model or a full invalidation reaches the cart preview.
        if ((144 & dirtyFlags) != 0) {
            this.cartPreview.setCartPreviewModel(cartPreviewModel);
        }
        if ((129 & dirtyFlags) != 0) {
            this.trackButton.setOnClickListener(trackListener);
            this.homeButton.setOnClickListener(onClickListener);
        }
        // The child bindings run after their variables were set above, so the new values show up
        // in this same pass.
        executeBindingsOn(this.loyaltyPtsContainer);
        executeBindingsOn(this.cartPreview);
        executeBindingsOn(this.errorContainer);
    }

    public static ThankYouView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ThankYouView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the fragment_thankyou
        // layout.
        return (ThankYouView) DataBindingUtil.inflate(inflater, R.layout.fragment_thankyou, root, attachToRoot, bindingComponent);
    }

    public static ThankYouView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ThankYouView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_thankyou, null, false), bindingComponent);
    }

    public static ThankYouView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ThankYouView bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout is accepted. Any other tag, including null,
        // throws.
        if ("layout/fragment_thankyou_0".equals(view.getTag())) {
            return new ThankYouView(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards clicks to the presenter's onHomeClicked. setValue returns null for a null
     * presenter, so the view then gets no listener instead of one that would fail on click.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ThankYouPresenter value;

        public OnClickListenerImpl setValue(ThankYouPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onHomeClicked(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks to onTrack.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ThankYouPresenter value;

        public OnClickListenerImpl1 setValue(ThankYouPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onTrack(arg0);
        }
    }
}
