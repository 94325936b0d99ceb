/*
 * Binds one cart item row by writing the item name and the nested add-item model's count into two
 * text views. Setting the cart model, or a change event from it or from its nested add-item model,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and refreshes only the text views whose mask overlaps them. Bit 0x1 is the
 * cart model itself, 0x2 the nested model as a whole, 0x4 and 0x8 single property changes, and
 * 0x10 a full invalidation. Instances come from the static inflate and bind methods, which check
 * the root view's layout tag.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;

public class FeedbackCartPreviewItemView extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // item_container has no binding expression, so it is located by id and stored at index 3 of
    // the bindings array, after the root at 0 and the two text views at 1 and 2.
    sViewsWithIds.put(R.id.item_container, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  public final android.widget.LinearLayout itemContainer;
  @NonNull
  private final teldevik.com.tap.commons.Views.CustomFontTextView itemNameText;
  @NonNull
  private final teldevik.com.tap.commons.Views.CustomFontTextView itemCountText;
  // variables
  @Nullable
  private CartViewModel mCartItemModel;
  // state
  private long mDirtyFlags = -1L;
  public FeedbackCartPreviewItemView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the number of observer slots: slot 0 watches the cart model and slot 1 its nested
    // add-item model, matching the updateRegistration calls below.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 4,
        sIncludes, sViewsWithIds);
    this.itemContainer = (android.widget.LinearLayout) bindings[3];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clearing each captured view's tag leaves only the root tagged, and setRootTag then ties this
    // binding to the root view.
    this.rootLayout.setTag(null);
    this.itemNameText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
    this.itemNameText.setTag(null);
    this.itemCountText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
    this.itemCountText.setTag(null);
    setRootTag(root);
    // Starting fully invalidated makes the first executeBindings fill both text views even before
    // any model is set, in which case both get null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: 0x10 lies inside both masks 0x15 and 0x1b, so on its own
        // it forces both text views to refresh.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 29 is handled; any other id returns false so the caller learns this layout
    // has no such variable, and a value of the wrong type for 29 fails the cast.
    if (29 == variableId) {
      setCartItemModel((CartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCartItemModel(@Nullable CartViewModel CartItemModel) {
    // Slot 0 is moved to the new model before the field is stored, so later change events come
    // from the model now shown.
    updateRegistration(0, CartItemModel);
    this.mCartItemModel = CartItemModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Bit 0x1 lies in both masks, so a new model refreshes both the name and the count.
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Nullable
  public CartViewModel getCartItemModel() {
    return mCartItemModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 for the cart model, 1 for its
    // nested add-item model. A true result means a bit was set and a rebind is wanted.
    switch (localFieldId) {
      case 0 :
        return onChangeCartItemModel((CartViewModel) object, fieldId);
      case 1 :
        return onChangeCartItemModelAddItemViewModel((AddItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCartItemModel(CartViewModel CartItemModel, int fieldId) {
    // Field id 0 means the whole cart model changed and sets 0x1, which refreshes both views.
    // Property 92 sets only 0x4, which the name mask 0x15 includes and the count mask 0x1b does
    // not.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 92) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCartItemModelAddItemViewModel(AddItemViewModel CartItemModelAddItemViewModel, int fieldId) {
    // A whole change of the nested model sets 0x2 and its property 43 sets 0x8. Both bits lie only
    // in the count mask 0x1b, so the name text is left as it is.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 43) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change that arrives while views are being
    // updated sets fresh bits and schedules another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cartItemModelItemName = null;
    java.lang.String cartItemModelAddItemViewModelCount = null;
    teldevik.com.tap.orderonline.viewmodels.item.CartViewModel cartItemModel = mCartItemModel;
    teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel cartItemModelAddItemViewModel = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // Example: with only 0x4 pending, 0x4 & 0x15 = 0x4 so the name is read, while 0x4 & 0x1b =
        // 0 so the nested model and count are skipped.
        if ((dirtyFlags & 0x15L) != 0) {

                if (cartItemModel != null) {
                    // read CartViewModel.itemName
                    cartItemModelItemName = cartItemModel.getItemName();
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {


                if (cartItemModel != null) {
                    // read CartViewModel.addItemViewModel
                    cartItemModelAddItemViewModel = cartItemModel.addItemViewModel;
                }
                // Re-registering on each pass moves slot 1 to whatever addItemViewModel the cart
                // model holds now, so a swapped nested model is observed from this pass on.
                updateRegistration(1, cartItemModelAddItemViewModel);


                if (cartItemModelAddItemViewModel != null) {
                    // read AddItemViewModel.count
                    cartItemModelAddItemViewModelCount = cartItemModelAddItemViewModel.getCount();
                }
        }
    }
    if ((dirtyFlags & 0x15L) != 0) {

        // Each text view is written only when its mask matches, so an unrelated change leaves the
        // other view untouched; with no cart model the text is set to null.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameText, cartItemModelItemName);
    }
    if ((dirtyFlags & 0x1bL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.itemCountText, cartItemModelAddItemViewModelCount);
    }
  }
  @NonNull
  public static FeedbackCartPreviewItemView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FeedbackCartPreviewItemView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates cart_item_feedback and builds this binding, attaching to root only
    // when attachToRoot is true.
    return (FeedbackCartPreviewItemView)DataBindingUtil.inflate(inflater, R.layout.cart_item_feedback, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FeedbackCartPreviewItemView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FeedbackCartPreviewItemView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and passes the view to bind, which performs the tag check.
    return bind(inflater.inflate(R.layout.cart_item_feedback, null, false), bindingComponent);
  }
  @NonNull
  public static FeedbackCartPreviewItemView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FeedbackCartPreviewItemView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; a view from any other layout throws here instead of
    // having its children cast to the wrong types.
    if (!"layout/cart_item_feedback_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FeedbackCartPreviewItemView(bindingComponent, view);
  }
}
