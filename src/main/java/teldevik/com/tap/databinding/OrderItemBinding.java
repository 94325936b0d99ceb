/*
 * Binds one order card to an OrderMetaDataViewModel and an OnItemClickListener. setOrderItemModel
 * watches the model and raises bit 0x1, while setItemClickListener only stores the listener under
 * bit 0x2. executeBindings copies the model's texts, drawable, rating and visibility flags into
 * the views when bit 0x1 or the full-refresh bit 0x4 is set. Two click listeners, attached only on
 * a full refresh, route the details and feedback buttons into _internalCallbackOnClick, which
 * reads the current model and listener at click time. The static inflate and bind factories
 * require a root view tagged for the order_item layout.
 */
package teldevik.com.tap.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;

 /**
  * Implements the click callback interface so both listeners made in the constructor can call back
  * into _internalCallbackOnClick with their own source id.
  */
 public class OrderItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every view comes from the slot array, and the constructor clears the tag of
     * each one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontButton details;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontButton feedbackButton;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    private final teldevik.com.tap.commons.BaseCardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final teldevik.com.tap.commons.Views.CustomRatingBar mboundView10;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView orderCount;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView orderTotal;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView orderType;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView subheader;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView time;
    // variables
    @Nullable
    private teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel mOrderItemModel;
    @Nullable
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;

    /**
     * Pending-change bits named in the flag mapping at the end. It starts all set, is reset to 0x4
     * by the constructor's invalidateAll, and is only touched under the lock on this.
     */
    private long mDirtyFlags = -1L;

    public OrderItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 matches the single observed slot 0, used for the model.
        super(bindingComponent, root, 1);
        // Fills 11 slots, 0 to 10, from which the fields below are cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.details = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[8];
        this.details.setTag(null);
        this.feedbackButton = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[9];
        this.feedbackButton.setTag(null);
        this.image = (android.widget.ImageView) bindings[3];
        this.image.setTag(null);
        this.mboundView0 = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (teldevik.com.tap.commons.Views.CustomRatingBar) bindings[10];
        this.mboundView10.setTag(null);
        this.orderCount = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
        this.orderCount.setTag(null);
        this.orderTotal = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.orderTotal.setTag(null);
        this.orderType = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[7];
        this.orderType.setTag(null);
        this.subheader = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.subheader.setTag(null);
        this.time = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback53 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Leaves only 0x4 set. Both masks in executeBindings contain it, so the first pass binds
        // every view, attaches the listeners and sets the tint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings after construction, and again after any setter
            // or accepted change callback.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 143 and 91 match the ids the setters pass to notifyPropertyChanged. Anything else
        // returns false without changes.
        if (143 == variableId) {
            setOrderItemModel((teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel) variable);
        }
        else if (91 == variableId) {
            setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderItemModel(@Nullable teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel OrderItemModel) {
        // Moves slot 0 to the new model so its notifications reach onChangeOrderItemModel. Bit 0x1
        // reruns only the 0x5 blocks; 0x1 & 0x4 = 0, so listeners and tint stay as they are.
        updateRegistration(0, OrderItemModel);
        this.mOrderItemModel = OrderItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel getOrderItemModel() {
        return mOrderItemModel;
    }
    public void setItemClickListener(@Nullable teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        // The listener is not observed, and no block in executeBindings tests bit 0x2. The details
        // click reads mItemClickListener directly, so a new listener is used on the next click
        // even before a rebind.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the model, is the only observed slot. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderItemModel((teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderItemModel(teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel OrderItemModel, int fieldId) {
        // Only field id 0 marks the model dirty. Other field ids return false with the flags
        // untouched.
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
            // Takes and clears the bits in one locked step, so changes during binding raise bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderItemModelOrderType = null;
        android.graphics.drawable.Drawable orderItemModelDrawable = null;
        // Defaults used when no model is set: null texts and drawable, rating 0, and false for
        // both visibility flags. The feedback button and rating bar then get false from showHide.
        boolean orderItemModelShowFeedback = false;
        java.lang.String orderItemModelOrderCount = null;
        int orderItemModelRating = 0;
        java.lang.String orderItemModelCurrentState = null;
        teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel orderItemModel = mOrderItemModel;
        java.lang.String orderItemModelOrderTime = null;
        java.lang.String orderItemModelTotal = null;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        boolean orderItemModelShowRating = false;

        // 0x5 means a model change or a full refresh. A listener-only change (0x2) reads nothing
        // from the model.
        if ((dirtyFlags & 0x5L) != 0) {



                if (orderItemModel != null) {
                    // read orderItemModel.orderType()
                    orderItemModelOrderType = orderItemModel.orderType();
                    // read orderItemModel.drawable
                    orderItemModelDrawable = orderItemModel.getDrawable();
                    // read orderItemModel.showFeedback
                    orderItemModelShowFeedback = orderItemModel.showFeedback();
                    // read orderItemModel.orderCount
                    orderItemModelOrderCount = orderItemModel.getOrderCount();
                    // read orderItemModel.rating
                    orderItemModelRating = orderItemModel.getRating();
                    // read orderItemModel.currentState
                    orderItemModelCurrentState = orderItemModel.getCurrentState();
                    // read orderItemModel.orderTime
                    orderItemModelOrderTime = orderItemModel.getOrderTime();
                    // read orderItemModel.total()
                    orderItemModelTotal = orderItemModel.total();
                    // read orderItemModel.showRating()
                    orderItemModelShowRating = orderItemModel.showRating();
                }
        }
        // Only a full refresh runs this. The listeners read the model and listener at click time,
        // and the tint color comes from a resource, so a model change does not redo them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.details.setOnClickListener(mCallback53);
            this.feedbackButton.setOnClickListener(mCallback54);
            teldevik.com.tap.commons.util.BindAdapterMethods.setTintColor(this.image, getColorFromResource(this.image, R.color.icon_color));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The rating is set on every pass even when showRating is false, so the bar already
            // holds the current value if it becomes visible later.
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.feedbackButton, orderItemModelShowFeedback);
            teldevik.com.tap.commons.util.BindAdapterMethods.setDrawable(this.image, orderItemModelDrawable);
            teldevik.com.tap.commons.util.BindAdapterMethods.setRating(this.mboundView10, orderItemModelRating);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView10, orderItemModelShowRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderCount, orderItemModelOrderCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotal, orderItemModelTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderType, orderItemModelOrderType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subheader, orderItemModelCurrentState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, orderItemModelOrderTime);
        }
    }
    // callback impls
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback54;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback53;
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each listener in the constructor; an unknown id
        // does nothing.
        switch(sourceId) {
            case 2: {
                teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel orderItemModel = mOrderItemModel;


                boolean orderItemModelJavaLangObjectNull = false;


                // A null model makes the feedback click a no-op. Otherwise the clicked view itself
                // is passed on.
                orderItemModelJavaLangObjectNull = (orderItemModel) != (null);
                if (orderItemModelJavaLangObjectNull) {


                    orderItemModel.showFeedBackView(callbackArg_0);
                }
                break;
            }
            case 1: {
                teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel orderItemModel = mOrderItemModel;
                teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
                // orderItemModel != null
                boolean orderItemModelJavaLangObjectNull = false;



                orderItemModelJavaLangObjectNull = (orderItemModel) != (null);
                if (orderItemModelJavaLangObjectNull) {



                    // The listener is passed to the model unchanged, including when it is null.
                    // Only a null model stops the call.
                    orderItemModel.onClick(itemClickListener);
                }
                break;
            }
        }
    }
    @NonNull
    public static teldevik.com.tap.databinding.OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.databinding.OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (teldevik.com.tap.databinding.OrderItemBinding)android.databinding.DataBindingUtil.<teldevik.com.tap.databinding.OrderItemBinding>inflate(inflater, teldevik.com.tap.R.layout.order_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.databinding.OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.databinding.OrderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through bind so the
        // tag check applies.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.order_item, null, false), bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.databinding.OrderItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.databinding.OrderItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal the order_item layout's tag string. Any other value, including
        // null, throws a RuntimeException that shows the tag found.
        if (!"layout/order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new teldevik.com.tap.databinding.OrderItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): orderItemModel
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
