/*
 * Binds one offer card layout (offer_item) to a MenuOfferViewModel. The model's data fills the
 * image, name, description and promo-code views, and its coupon-applied state picks the action
 * button's label and colours. Setters and observed property changes OR bits into mDirtyFlags under
 * the object lock and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set: 0x1 for a new model, 0x4 for the property change with
 * id 44, and 0x8 for a full invalidation. A button click goes through mCallback to the model's
 * onClick, together with the current item click listener.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;

public class MenuOfferItemView extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fixed slots 6 to 8 in the bindings array for views found by id; slots 0 to 5 are the tagged
     * views, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name_container, 6);
        sViewsWithIds.put(R.id.offer_container, 7);
        sViewsWithIds.put(R.id.tnc, 8);
    }
    // views
    private final BaseCardView cardView;
    private final CustomFontTextView descriptionView;
    public final CustomImageView image;
    /**
     * Apply/remove button; its label and both colours follow the model's coupon-applied state.
     */
    private final CustomFontButton mboundView5;
    public final CustomFontTextView name;
    public final LinearLayout nameContainer;
    public final CustomFontTextView offerCode;
    public final LinearLayout offerContainer;
    public final CustomFontTextView tnc;
    // variables
    private MenuOfferViewModel mMenuOfferItemModel;
    /**
     * Read at click time rather than in executeBindings, so changing it needs no view update.
     */
    private ListViewModel.OnItemClickListener mItemClickListener;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    // runtime properties
    private long mDirtyFlags = -1;

    public MenuOfferItemView(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local slots, matching the single updateRegistration slot
        // 0 used for the model.
        super(bindingComponent, root, 1);
        // 9 is the total slot count: six tagged views plus the three id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.image = (CustomImageView) bindings[1];
        this.image.setTag(null);
        this.cardView = (BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.descriptionView = (CustomFontTextView) bindings[3];
        this.descriptionView.setTag(null);
        this.mboundView5 = (CustomFontButton) bindings[5];
        this.mboundView5.setTag(null);
        this.name = (CustomFontTextView) bindings[2];
        this.name.setTag(null);
        this.nameContainer = (LinearLayout) bindings[6];
        this.offerCode = (CustomFontTextView) bindings[4];
        this.offerCode.setTag(null);
        this.offerContainer = (LinearLayout) bindings[7];
        this.tnc = (CustomFontTextView) bindings[8];
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Schedules the first full bind, which is also the only pass that attaches the button
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, because 0x8 alone passes every mask
                // tested in executeBindings (0xd, 0x9 and 0x8), so this one bit refreshes all
                // views.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Unknown ids return false, so callers can tell that the variable was not applied to
            // this layout.
            if (112 == variableId) {
                setMenuOfferItemModel((MenuOfferViewModel) variable);
            }
            else if (91 == variableId) {
                setItemClickListener((ListViewModel.OnItemClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setMenuOfferItemModel(MenuOfferViewModel MenuOfferItemModel) {
        // Watching the model in slot 0 routes its property changes to onFieldChange. A null model
        // is accepted; executeBindings then clears the texts, passes false to showHide and formats
        // the promo label with a null code.
        updateRegistration(0, MenuOfferItemModel);
        this.mMenuOfferItemModel = MenuOfferItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    public MenuOfferViewModel getMenuOfferItemModel() {
        return mMenuOfferItemModel;
    }
    public void setItemClickListener(ListViewModel.OnItemClickListener itemClickListener) {
        // Only sets bit 0x2, which no mask in executeBindings tests; the new listener takes effect
        // at the next click.
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuOfferItemModel((MenuOfferViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuOfferItemModel(MenuOfferViewModel MenuOfferItemModel, int fieldId) {
        // A change to all properties counts as a new model (bit 0x1), so both the data views and
        // the button are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means that changes arriving during binding
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasImage = false;
        int applyRemoveModelTextColorButtonColorButton = 0;
        java.lang.String offers = null;
        int applyRemoveModelTextColorButtonColorButtonBuColorCoButtonColorBuColCoCustomFontButtonPaddingDimen = 0;
        java.lang.String couponCode = null;
        java.lang.String offerText = null;
        java.lang.String applyRemoveModelValue = null;
        MenuOffers data = null;
        java.lang.String offerImageUrl = null;
        boolean isApplied = false;
        java.lang.String offerName = null;

        MenuOfferViewModel MenuOfferItemModel = mMenuOfferItemModel;
        ListViewModel.OnItemClickListener ItemClickListener = mItemClickListener;

        // 0xd is 0x1|0x4|0x8: a new model, the id-44 change or a full invalidation all rebuild the
        // button state. Data values are read only under 0x9.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                    if (MenuOfferItemModel != null) {
                        // read menuOfferItemModel.hasImage
                        hasImage = MenuOfferItemModel.hasImage();
                        // read menuOfferItemModel.data
                        data = MenuOfferItemModel.getData();
                    }

                    if (data != null) {
                        couponCode = data.getCouponCode();
                        offerText = data.getOfferText();
                        offerImageUrl = data.getOfferImage();
                        offerName = data.getOfferName();
                    }

                    // read String.format(label_promo_code, menuOfferItemModel.data.couponCode)
                    offers = String.format(offerCode.getResources().getString(R.string.label_promo_code), couponCode);
            }

            if (MenuOfferItemModel != null) {
                // read menuOfferItemModel.couponApplied
                isApplied = MenuOfferItemModel.isCouponApplied();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (isApplied) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // Example: couponApplied true gives the action_remove label, and false gives
            // action_apply_code.
            if (isApplied) {
                    applyRemoveModelValue = mboundView5.getResources().getString(R.string.action_remove);
            } else {
                    applyRemoveModelValue = mboundView5.getResources().getString(R.string.action_apply_code);
            }

            // read !menuOfferItemModel.couponApplied
            boolean applyRemoveModel = isApplied ? false : true;

            if ((dirtyFlags & 0xdL) != 0) {
                if (applyRemoveModel) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // When the coupon is not applied, the button uses buttonTextColor for its text and
            // buttonBackgroundColor for its background. Once it is applied, the two colours swap,
            // giving an inverted button.
            if (applyRemoveModel) {
                    applyRemoveModelTextColorButtonColorButton = getColorFromResource(mboundView5, R.color.buttonTextColor);
            } else {
                    applyRemoveModelTextColorButtonColorButton = getColorFromResource(mboundView5, R.color.buttonBackgroundColor);
            }

            if (applyRemoveModel) {
                    applyRemoveModelTextColorButtonColorButtonBuColorCoButtonColorBuColCoCustomFontButtonPaddingDimen = getColorFromResource(mboundView5, R.color.buttonBackgroundColor);
            } else {
                    applyRemoveModelTextColorButtonColorButtonBuColorCoButtonColorBuColCoCustomFontButtonPaddingDimen = getColorFromResource(mboundView5, R.color.buttonTextColor);
            }

        }
        // Runs only for a new model or a full invalidation; the offers_placeholder drawable is
        // passed to setImageUrl together with the URL.
        if ((dirtyFlags & 0x9L) != 0) {
                // read menuOfferItemModel.hasImage
                BindAdapterMethods.showHide(this.image, hasImage);
                // read menuOfferItemModel.data.offerImage
                BindAdapterMethods.setImageUrl(this.image, offerImageUrl, getDrawableFromResource(image, R.drawable.offers_placeholder));
                // read menuOfferItemModel.data.offerText
                TextViewBindingAdapter.setText(this.descriptionView, offerText);
                // read menuOfferItemModel.data.offerName
                TextViewBindingAdapter.setText(this.name, offerName);
                // read String.format(label_promo_code, menuOfferItemModel.data.couponCode)
                BindAdapterMethods.htmlText(this.offerCode, offers);
        }
        // The listener is attached only on full invalidation, since mCallback is final and never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
                this.mboundView5.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // read menuOfferItemModel.couponApplied ? action_remove : action_apply_code
                TextViewBindingAdapter.setText(this.mboundView5, applyRemoveModelValue);
                // read !menuOfferItemModel.couponApplied ? buttonBackgroundColor : buttonTextColor
                BindAdapterMethods.setBackgroundColorButton(this.mboundView5, applyRemoveModelTextColorButtonColorButtonBuColorCoButtonColorBuColCoCustomFontButtonPaddingDimen);
                // read !menuOfferItemModel.couponApplied ? buttonTextColor : buttonBackgroundColor
                BindAdapterMethods.setTextColorButton(this.mboundView5, applyRemoveModelTextColorButtonColorButton);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuOfferItemModel
        MenuOfferViewModel MenuOfferItemModel = mMenuOfferItemModel;
        // itemClickListener
        ListViewModel.OnItemClickListener ItemClickListener = mItemClickListener;
        // menuOfferItemModel != null
        boolean menuOfferItemModelJavaLangObjectNull = false;



        // A click with no model does nothing. With a model, the model handles the click and
        // receives the listener held at that moment, which may be null.
        menuOfferItemModelJavaLangObjectNull = (MenuOfferItemModel) != (null);
        if (menuOfferItemModelJavaLangObjectNull) {


            MenuOfferItemModel.onClick(ItemClickListener);
        }
    }
    public static MenuOfferItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MenuOfferItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MenuOfferItemView)DataBindingUtil.<MenuOfferItemView>inflate(inflater, R.layout.offer_item, root, attachToRoot, bindingComponent);
    }
    public static MenuOfferItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MenuOfferItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the layout tag is checked before the
        // binding is built.
        return bind(inflater.inflate(R.layout.offer_item, null, false), bindingComponent);
    }
    public static MenuOfferItemView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MenuOfferItemView bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from offer_item by checking the root tag; a mismatch throws
        // instead of casting the wrong views.
        if (!"layout/offer_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuOfferItemView(bindingComponent, view);
    }

}
