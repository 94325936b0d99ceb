/*
 * Binds an offer card row to a MenuOfferViewModel. It fills the image, name, description and
 * formatted coupon-code text from the model's data, and styles the apply button by whether the
 * coupon is applied. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits and refreshes only the views the set
 * bits cover. Apply-button clicks come back through _internalCallbackOnClick, which hands the
 * current item click listener to the model.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;

public class MenuLikeOfferItemView extends ViewDataBinding implements OnClickListener.Listener {
	
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static
	{
		sViewsWithIds = new SparseIntArray();
		// mapBindings finds the divider through this id and places it at index 7; the divider is
		// never updated afterwards.
		sViewsWithIds.put(R.id.divider, 7);
	}
	public final CustomFontButton applyButton;
	public final View divider;
	public final CustomImageView image;
	private final BaseCardView mboundView0;
	private final RelativeLayout mboundView1;
	public final CustomFontTextView name;
	public final CustomFontTextView offerCode;
	public final CustomFontTextView offerDescription;
	private MenuOfferViewModel mMenuOfferItemModel;
	private ListViewModel.OnItemClickListener mItemClickListener;
	private final android.view.View.OnClickListener mCallback9;
	/**
	 * Pending-refresh bits: 1 means the model was replaced or reported a whole change, 2 means the
	 * click listener was replaced, 4 means the model reported field id 44, and 8 means a full
	 * refresh requested by invalidateAll. executeBindings tests only bits 1, 4 and 8.
	 */
	private long mDirtyFlags;

	/**
	 * Passing 1 to the superclass reserves one observable slot, index 0, which holds the model.
	 * The -1 start value is replaced at once by invalidateAll, which leaves only bit 8, so the
	 * first pass binds everything, the click listener included.
	 */
	public MenuLikeOfferItemView(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		mDirtyFlags = -1L;
		Object bindings[] = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		applyButton = (CustomFontButton)bindings[6];
		applyButton.setTag(null);
		divider = (View)bindings[7];
		image = (CustomImageView)bindings[2];
		image.setTag(null);
		mboundView0 = (BaseCardView)bindings[0];
		mboundView0.setTag(null);
		mboundView1 = (RelativeLayout)bindings[1];
		mboundView1.setTag(null);
		name = (CustomFontTextView)bindings[3];
		name.setTag(null);
		offerCode = (CustomFontTextView)bindings[5];
		offerCode.setTag(null);
		offerDescription = (CustomFontTextView)bindings[4];
		offerDescription.setTag(null);
		setRootTag(root);
		// A single listener created once with source id 1 routes button clicks to
		// _internalCallbackOnClick; it is attached to the button only when bit 8 is set.
		mCallback9 = new OnClickListener(this, 1);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 8L;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized(this)
		{
			return mDirtyFlags != 0L;
		}
	}

	/**
	 * Variable id 112 sets the offer model and id 91 sets the click listener; any other id changes
	 * nothing and returns false.
	 */
	public boolean setVariable(int variableId, Object variable){
		boolean variableSet = true;
		if(112 == variableId){
			setMenuOfferItemModel((MenuOfferViewModel)variable);
		} else if(91 == variableId){
			setItemClickListener((ListViewModel.OnItemClickListener)variable);
		} else{
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Registers the new model in slot 0 so its property changes reach onFieldChange, then marks
	 * bit 1 and schedules a rebind; the views change on the next executeBindings, not here.
	 */
	public void setMenuOfferItemModel(MenuOfferViewModel MenuOfferItemModel){
		updateRegistration(0, MenuOfferItemModel);
		mMenuOfferItemModel = MenuOfferItemModel;
		synchronized(this)
		{
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(112);
		super.requestRebind();
	}

	public MenuOfferViewModel getMenuOfferItemModel(){
		return mMenuOfferItemModel;
	}

	/**
	 * Only marks bit 2, which no step of executeBindings tests, because the click callback reads
	 * mItemClickListener fresh at click time.
	 */
	public void setItemClickListener(ListViewModel.OnItemClickListener itemClickListener){
		mItemClickListener = itemClickListener;
		synchronized(this)
		{
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(91);
		super.requestRebind();
	}

	public ListViewModel.OnItemClickListener getItemClickListener(){
		return mItemClickListener;
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
		switch(localFieldId){
		case 0:
			return onChangeMenuOfferItemModel((MenuOfferViewModel)object, fieldId);
		}
		return false;
	}

	/**
	 * Field id 0 means the whole model changed and sets bit 1, which leads to a full content
	 * refresh. Field id 44 sets bit 4, which restyles only the apply button. Other ids return
	 * false and schedule nothing.
	 */
	private boolean onChangeMenuOfferItemModel(MenuOfferViewModel MenuOfferItemModel, int fieldId) {
		if(fieldId == 0){
			synchronized(this)
			{
				mDirtyFlags |= 1L;
			}
			return true;
		} else if(fieldId == 44){
			synchronized(this)
			{
				mDirtyFlags |= 4L;
			}
			return true;
		} else{
			return false;
		}
	}

	/**
	 * Copies and clears the flags under the lock, so a change that arrives during the pass sets
	 * bits for the next pass instead of being lost. Mask 0xd (bits 1, 4 and 8) covers the button,
	 * 9 (bits 1 and 8) covers the offer content, and 8 alone covers the click listener. Example:
	 * after only a field-44 change the flags are 4, so 4 & 0xd is nonzero and the button restyles,
	 * while 4 & 9 is zero and the image and texts keep their values.
	 */
	protected void executeBindings() {
		long flagsInstance;
		synchronized(this)
		{
			flagsInstance = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		MenuOfferViewModel MenuOfferItemModel = mMenuOfferItemModel;
		String applyButtonText = null;
		boolean couponApplied = false;
		String offerCodeText = null;
		MenuOffers MenuOfferItemModelData = null;
		int applyButtonTextColor = 0;
		int applyButtonBackgroundColor = 0;
		String MenuOfferItemModelDataCouponCode = null;
		String MenuOfferItemModelDataOfferImage = null;
		String MenuOfferItemModelDataOfferName = null;
		String MenuOfferItemModelDataOfferText = null;
		ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
		if((0xdL & flagsInstance)!= 0L){
			if((9L & flagsInstance)!= 0L){
				if(MenuOfferItemModel != null){
					MenuOfferItemModelData = MenuOfferItemModel.getData();
				}
				// With a null model or null data, the coupon code, text, image and name stay null
				// and are bound as null.
				if(MenuOfferItemModelData != null){
					MenuOfferItemModelDataCouponCode = MenuOfferItemModelData.getCouponCode();
					MenuOfferItemModelDataOfferText = MenuOfferItemModelData.getOfferText();
					MenuOfferItemModelDataOfferImage = MenuOfferItemModelData.getOfferImage();
					MenuOfferItemModelDataOfferName = MenuOfferItemModelData.getOfferName();
				}
				// The promo-code label resource is used as the format string, with the coupon code
				// as its single argument.
				String offerCodeFormat = offerCode.getResources().getString(R.string.label_promo_code);
				Object formatArgs[] = new Object[1];
				formatArgs[0] = MenuOfferItemModelDataCouponCode;
				offerCodeText = String.format(offerCodeFormat, formatArgs);
			}
			// With no model, couponApplied stays false, so the button shows the apply-code state.
			if(MenuOfferItemModel != null){
				couponApplied = MenuOfferItemModel.isCouponApplied();
			}
			if((0xdL & flagsInstance)!= 0L){
				if(couponApplied){
					flagsInstance |= 32L;
				} else{
					flagsInstance |= 16L;
				}
			}
			if(couponApplied){
				applyButtonText = applyButton.getResources().getString(R.string.action_remove);
			} else{
				applyButtonText = applyButton.getResources().getString(R.string.action_apply_code);
			}
			boolean couponNotApplied = false;
			if(!couponApplied){
				couponNotApplied = true;
			} else{
				couponNotApplied = false;
			}
			if((0xdL & flagsInstance)!= 0L){
				if(couponNotApplied){
					flagsInstance = flagsInstance | 128L | 512L;
				} else{
					flagsInstance = flagsInstance | 64L | 256L;
				}
			}
			// The two colors swap with the state: when the coupon is not applied the button has
			// buttonTextColor text on a buttonBackgroundColor background, and when it is applied
			// it shows the reverse.
			if(couponNotApplied){
				applyButtonTextColor = getColorFromResource(applyButton, R.color.buttonTextColor);
			} else{
				applyButtonTextColor = getColorFromResource(applyButton, R.color.buttonBackgroundColor);
			}
			if(couponNotApplied){
				applyButtonBackgroundColor = getColorFromResource(applyButton, R.color.buttonBackgroundColor);
			} else{
				applyButtonBackgroundColor = getColorFromResource(applyButton, R.color.buttonTextColor);
			}
		}
		// Only invalidateAll sets bit 8, so the listener is attached on the first pass and after
		// any full invalidation.
		if((8L & flagsInstance)!= 0L){
			applyButton.setOnClickListener(mCallback9);
		}
		if((0xdL & flagsInstance)!= 0L){
			TextViewBindingAdapter.setText(applyButton, applyButtonText);
			BindAdapterMethods.setBackgroundColorButton(applyButton, applyButtonBackgroundColor);
			BindAdapterMethods.setTextColorButton(applyButton, applyButtonTextColor);
		}
		if((9L & flagsInstance)!= 0L){
			Drawable offersPlaceholderImageDrawable = getDrawableFromResource(image, R.drawable.offers_placeholder);
			BindAdapterMethods.setImageUrl(image, MenuOfferItemModelDataOfferImage, offersPlaceholderImageDrawable);
			TextViewBindingAdapter.setText(name, MenuOfferItemModelDataOfferName);
			BindAdapterMethods.htmlText(offerCode, offerCodeText);
			TextViewBindingAdapter.setText(offerDescription, MenuOfferItemModelDataOfferText);
		}
	}

	/**
	 * The source id is not checked. When no model is bound the click does nothing; otherwise the
	 * model receives the current listener, which may be null.
	 */
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0){
		boolean hasModel = false;
		MenuOfferViewModel MenuOfferItemModel = mMenuOfferItemModel;
		ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
		if(MenuOfferItemModel != null){
			hasModel = true;
		} else{
			hasModel = false;
		}
		if(hasModel){
			MenuOfferItemModel.onClick(itemClickListener);
		}
	}

	public static MenuLikeOfferItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static MenuLikeOfferItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent){
		return (MenuLikeOfferItemView)DataBindingUtil.inflate(inflater, R.layout.offer_like_menu_item, root, attachToRoot, bindingComponent);
	}

	public static MenuLikeOfferItemView inflate(LayoutInflater inflater){
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and without attaching, then goes through bind, which checks the root
	 * tag.
	 */
	public static MenuLikeOfferItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent){
		return bind(inflater.inflate(R.layout.offer_like_menu_item, null, false), bindingComponent);
	}

	public static MenuLikeOfferItemView bind(View view){
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The root tag must name this layout; a view from another layout, or one without that tag,
	 * fails with a RuntimeException before the constructor runs.
	 */
	public static MenuLikeOfferItemView bind(View view, DataBindingComponent bindingComponent){
		if(!"layout/offer_like_menu_item_0".equals(view.getTag())){
			throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
		}
		return new MenuLikeOfferItemView(bindingComponent, view);
	}
}
