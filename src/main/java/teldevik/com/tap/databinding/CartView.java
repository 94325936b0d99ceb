/*
 * Binds the cart summary card to a CartLayoutPresenter: the cart icon and item count, a
 * minimum-amount row, a total label and value, and an action button. The presenter is observed
 * under local field 0. Each of its eight observed properties has its own dirty bit, so a change to
 * one property rereads and rewrites only the views that depend on it. A new presenter (bit 0x1) or
 * a full refresh (bit 0x100) touches every property, and the full refresh alone also applies the
 * icon tint and the button's click listener. A button click is routed through
 * _internalCallbackOnClick to the presenter's onClick(), read at click time.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.CartLayoutPresenter;

public class CartView extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // min_label and checkout are located by their ids and stored at indices 8 and 9. No
        // binding writes to them, and the constructor leaves their tags untouched.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.min_label, 8);
        sViewsWithIds.put(R.id.checkout, 9);
    }
    // views
    public final ImageView cart;
    public final RelativeLayout checkout;
    public final CustomFontTextView itemTotal;
    public final CustomFontTextView itemTotalValue;
    @NonNull
    private final BaseCardView mboundView0;
    @NonNull
    private final CustomFontTextView mboundView2;
    @NonNull
    private final CustomFontTextView mboundView4;
    @NonNull
    private final CustomFontButton mboundView7;
    public final RelativeLayout minContainer;
    public final CustomFontTextView minLabel;
    // variables
    private CartLayoutPresenter mCartModel;
    // listeners
    private final View.OnClickListener mCallback24;

    /**
     * Pending-work bits: 0x1 presenter, 0x2 hasMinAmount, 0x4 minAmount, 0x8 showCartIcon, 0x10
     * count, 0x20 actionType, 0x40 total, 0x80 actionMessage, and 0x100 full refresh.
     */
    private long mDirtyFlags = -1L;

    public CartView(DataBindingComponent bindingComponent, View root) {
        // There is one local field, because only the presenter is observed.
        super(bindingComponent, root, 1);
        // Collects ten views, indices 0 to 9; the indices below map each one to its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cart = (ImageView) bindings[3];
        this.cart.setTag(null);
        this.checkout = (RelativeLayout) bindings[9];
        this.itemTotal = (CustomFontTextView) bindings[5];
        this.itemTotal.setTag(null);
        this.itemTotalValue = (CustomFontTextView) bindings[6];
        this.itemTotalValue.setTag(null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (CustomFontButton) bindings[7];
        this.mboundView7.setTag(null);
        this.minContainer = (RelativeLayout) bindings[1];
        this.minContainer.setTag(null);
        this.minLabel = (CustomFontTextView) bindings[8];
        setRootTag(root);
        // listeners
        mCallback24 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask in executeBindings, so a full refresh rereads
                // all eight properties and rewrites every bound view.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // CartModel
        if (31 == variableId) {
            setCartModel((CartLayoutPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartModel(@Nullable CartLayoutPresenter CartModel) {
        // Moves the observer to the new presenter, so only its property notifications reach
        // onChangeCartModel.
        updateRegistration(0, CartModel);
        this.mCartModel = CartModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public CartLayoutPresenter getCartModel() {
        return mCartModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCartModel((CartLayoutPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartModel(CartLayoutPresenter CartModel, int fieldId) {
        // Each branch maps one property id, named in the comment beside it, to one dirty bit.
        // fieldId 0 marks a change to the whole presenter. An id not listed returns false and no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hasMinAmount
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // minAmount
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // showCartIcon
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // count
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // actionType
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // total
        else if (fieldId == 233) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // actionMessage
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
        boolean cartModelHasMinAmount = false;
        String cartModelActionMessage = null;
        String cartModelCount = null;
        CartLayoutPresenter cartModel = mCartModel;
        String cartModelTotal = null;
        String cartModelActionType = null;
        boolean cartModelShowCartIcon = false;
        String cartModelMinAmount = null;

        // 0x1ff is the union of all nine bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Each read is guarded by its own property bit plus 0x1 and 0x100. Example: a
                // count change sets only 0x10. 0x10 & 0x111 is nonzero, so getCount() is read, but
                // 0x10 & 0x103 is zero, so hasMinAmount is not. Values left unread keep their
                // false or null defaults, yet they are never written, because each write below
                // tests the same mask as its read.
                if ((dirtyFlags & 0x103L) != 0 && cartModel != null) {
                    // read CartModel.hasMinAmount
                    cartModelHasMinAmount = cartModel.isHasMinAmount();
                }
                if ((dirtyFlags & 0x181L) != 0 && cartModel != null) {
                    // read CartModel.actionMessage
                    cartModelActionMessage = cartModel.getActionMessage();
                }
                if ((dirtyFlags & 0x111L) != 0 && cartModel != null) {
                    // read CartModel.count
                    cartModelCount = cartModel.getCount();
                }
                if ((dirtyFlags & 0x141L) != 0 && cartModel != null) {
                    // read CartModel.total
                    cartModelTotal = cartModel.getTotal();
                }
                if ((dirtyFlags & 0x121L) != 0 && cartModel != null) {
                    // read CartModel.actionType
                    cartModelActionType = cartModel.getActionType();
                }
                if ((dirtyFlags & 0x109L) != 0 && cartModel != null) {
                    // read CartModel.showCartIcon
                    cartModelShowCartIcon = cartModel.isShowCartIcon();
                }
                if ((dirtyFlags & 0x105L) != 0 && cartModel != null) {
                    // read CartModel.minAmount
                    cartModelMinAmount = cartModel.getMinAmount();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {



                // The tint colour and the click listener do not depend on the presenter, so they
                // are applied only on a full refresh.
                BindAdapterMethods.setTintColor(this.cart, getColorFromResource(this.cart, R.color.icon_color));
            this.mboundView7.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The single showCartIcon flag drives both the cart image and the count text beside
            // it.
            BindAdapterMethods.showHide(this.cart, cartModelShowCartIcon);
            BindAdapterMethods.showHide(this.mboundView4, cartModelShowCartIcon);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // With no presenter set, the value passed here and in the other writes is the default,
            // false or null.
            TextViewBindingAdapter.setText(this.itemTotal, cartModelActionType);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The total and the minimum amount go through setPriceText rather than plain setText.
            BindAdapterMethods.setPriceText(this.itemTotalValue, cartModelTotal);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            BindAdapterMethods.setPriceText(this.mboundView2, cartModelMinAmount);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, cartModelCount);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, cartModelActionMessage);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // hasMinAmount shows or hides the whole minimum-amount container.
            BindAdapterMethods.showHide(this.minContainer, cartModelHasMinAmount);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only one listener exists, so sourceId is not checked. A click with no presenter set is
        // ignored.
        CartLayoutPresenter cartModel = mCartModel;
        // CartModel != null
        boolean cartModelJavaLangObjectNull = false;



        cartModelJavaLangObjectNull = (cartModel) != (null);
        if (cartModelJavaLangObjectNull) {


            cartModel.onClick();
        }
    }
    @NonNull
    public static CartView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates cart_layout through DataBindingUtil, optionally attaching it to root.
        return (CartView)DataBindingUtil.<CartView>inflate(inflater, R.layout.cart_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CartView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then checks and binds the resulting root.
        return bind(inflater.inflate(R.layout.cart_layout, null, false), bindingComponent);
    }
    @NonNull
    public static CartView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated as the cart_layout root and reports the tag it actually
        // had.
        if (!"layout/cart_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartView(bindingComponent, view);
    }
}
