/*
 * Binds a RecyclerView to the list held by a remove-menu presenter. The presenter occupies
 * observer slot 0, its listViewModel slot 1 and that model's items list slot 2. A whole-object
 * change (field id 0) in any of them sets bit 0x1, 0x2 or 0x4 and requests a rebind.
 * executeBindings walks presenter, then listViewModel, then items and itemView on each pass and
 * hands them to the collection adapter. The linear layout manager and divider are applied only
 * under the full-invalidation bit 0x8. The static inflate and bind methods create the binding
 * after checking the root view's layout tag.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.RemoveMenuPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel;
import teldevik.com.tap.orderonline.viewmodels.list.RemoveMenuItemListViewModel;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentRemoveMenu extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No view is looked up by id, so the bindings array holds just the root at index 0 and the
    // list at index 1.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout container;
  @NonNull
  public final android.support.v7.widget.RecyclerView removeMenuRv;
  // variables
  @Nullable
  private RemoveMenuPresenter mRemoveMenuModel;
  // state
  private long mDirtyFlags = -1L;
  public FragmentRemoveMenu(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three observer slots are reserved for the presenter, its listViewModel and that model's
    // items, matching updateRegistration indexes 0, 1 and 2.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 2,
        sIncludes, sViewsWithIds);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.removeMenuRv = (android.support.v7.widget.RecyclerView) bindings[1];
    this.removeMenuRv.setTag(null);
    setRootTag(root);
    // This first full invalidation installs the layout manager and divider; they are set again
    // only when invalidateAll runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 also falls within mask 0xf, so a full invalidation re-reads the model chain and
        // calls setAdapter as well.
        mDirtyFlags = 0x8L;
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
    // Only variable id 183 is accepted; for any other id false is returned and nothing changes.
    if (183 == variableId) {
      setRemoveMenuModel((RemoveMenuPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRemoveMenuModel(@Nullable RemoveMenuPresenter RemoveMenuModel) {
    // Slot 0 follows the new presenter before it is stored, so change events come from the
    // presenter now bound.
    updateRegistration(0, RemoveMenuModel);
    this.mRemoveMenuModel = RemoveMenuModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Bit 0x1 is inside mask 0xf, so the next pass walks the chain from the new presenter.
    notifyPropertyChanged(183);
    super.requestRebind();
  }
  @Nullable
  public RemoveMenuPresenter getRemoveMenuModel() {
    return mRemoveMenuModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot maps to its own bit, and only field id 0 is acted on. Any specific property event
    // from these objects returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeRemoveMenuModel((RemoveMenuPresenter) object, fieldId);
      case 1 :
        return onChangeRemoveMenuModelListViewModel((RemoveMenuItemListViewModel) object, fieldId);
      case 2 :
        return onChangeRemoveMenuModelListViewModelItems((ObservableArrayList<RemoveMenuItemModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRemoveMenuModel(RemoveMenuPresenter RemoveMenuModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRemoveMenuModelListViewModel(RemoveMenuItemListViewModel RemoveMenuModelListViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRemoveMenuModelListViewModelItems(ObservableArrayList<RemoveMenuItemModel> RemoveMenuModelListViewModelItems, int fieldId) {
    // A change notice from the items list sets 0x4, and because setAdapter runs under mask 0xf the
    // current list is passed to the adapter again.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so changes arriving during the pass set new
      // bits and lead to another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    me.tatarka.bindingcollectionadapter2.ItemBinding removeMenuModelListViewModelItemView = null;
    teldevik.com.tap.orderonline.presentor.RemoveMenuPresenter removeMenuModel = mRemoveMenuModel;
    teldevik.com.tap.orderonline.viewmodels.list.RemoveMenuItemListViewModel removeMenuModelListViewModel = null;
    android.databinding.ObservableArrayList<RemoveMenuItemModel> removeMenuModelListViewModelItems = null;

    // Example: with only 0x4 pending, 0x4 & 0xf = 0x4 so the chain is walked and setAdapter runs,
    // while 0x4 & 0x8 = 0 skips the layout manager and divider.
    if ((dirtyFlags & 0xfL) != 0) {

                if (removeMenuModel != null) {
                    // read RemoveMenuModel.listViewModel
                    removeMenuModelListViewModel = removeMenuModel.listViewModel;
                }
                // Registration follows the chain on every pass, so replacing listViewModel or its
                // items list moves slots 1 and 2 to the new objects.
                updateRegistration(1, removeMenuModelListViewModel);

                // Without a presenter or listViewModel, itemView and items stay null and
                // setAdapter receives nulls.
                if (removeMenuModelListViewModel != null) {
                    // read RemoveMenuModel.listViewModel.itemView
                    removeMenuModelListViewModelItemView = removeMenuModelListViewModel.getItemView();
                    // read RemoveMenuModel.listViewModel.items
                    removeMenuModelListViewModelItems = removeMenuModelListViewModel.items;
                }
                updateRegistration(2, removeMenuModelListViewModelItems);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.removeMenuRv, LayoutManagers.linear());
        // The divider comes from the line_divider drawable resource and is applied through the
        // project's own adapter method.
        BindAdapterMethods.setDivider(this.removeMenuRv, getDrawableFromResource(this.removeMenuRv, R.drawable.line_divider));
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // The adapter, item ids and view holder factory are passed as null, leaving those choices
        // to BindingRecyclerViewAdapters.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.removeMenuRv, removeMenuModelListViewModelItemView, removeMenuModelListViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
    }
  }
  @NonNull
  public static FragmentRemoveMenu inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRemoveMenu inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates fragment_remove_menu_item and builds this binding, attaching to
    // root only when attachToRoot is true.
    return (FragmentRemoveMenu)DataBindingUtil.inflate(inflater, R.layout.fragment_remove_menu_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentRemoveMenu inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRemoveMenu inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and passes the view to bind, which performs the tag check.
    return bind(inflater.inflate(R.layout.fragment_remove_menu_item, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentRemoveMenu bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRemoveMenu bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; any other view throws rather than being mapped into
    // the wrong fields.
    if (!"layout/fragment_remove_menu_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentRemoveMenu(bindingComponent, view);
  }
}
