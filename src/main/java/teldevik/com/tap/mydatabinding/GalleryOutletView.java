/*
 * Binds a gallery RecyclerView to the outlet list held by a gallery presenter. Observer slot 0
 * watches the items list, slot 1 the listViewModel and slot 2 the presenter, with bits 0x1, 0x2
 * and 0x4 in that order and 0x8 for full invalidation. A whole-object change in any watched object
 * sets its bit and requests a rebind. executeBindings walks presenter, then listViewModel, then
 * items and itemView and passes them to the collection adapter. A linear layout manager and
 * spacing divider are applied only when 0x8 is pending. Instances come from the static inflate and
 * bind methods after a layout tag check.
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
import teldevik.com.tap.gallery.presenter.GalleryOutletPresenter;
import teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel;
import teldevik.com.tap.gallery.viewmodels.list.GalleryOutletListViewModel;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class GalleryOutletView extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No view is looked up by id, so the bindings array holds the root at index 0 and the
    // RecyclerView at index 1.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  private final android.support.v7.widget.RecyclerView galleryRecyclerView;
  // variables
  @Nullable
  private GalleryOutletPresenter mGalleryModel;
  // state
  private long mDirtyFlags = -1L;
  public GalleryOutletView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three observer slots are used: 0 for the items list, 1 for the listViewModel and 2 for the
    // presenter, the reverse of the walk order.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 2,
        sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.galleryRecyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
    this.galleryRecyclerView.setTag(null);
    setRootTag(root);
    // This first full invalidation is what installs the layout manager and spacing; later changes
    // reset only the adapter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies within mask 0xf too, so a full invalidation also re-reads the model chain and
        // calls setAdapter.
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
    // Only variable id 79 is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (79 == variableId) {
      setGalleryModel((GalleryOutletPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGalleryModel(@Nullable GalleryOutletPresenter GalleryModel) {
    // The presenter lives in slot 2, not 0, so its bit is 0x4; keep the slot, the bit and the
    // onFieldChange case in step when editing.
    updateRegistration(2, GalleryModel);
    this.mGalleryModel = GalleryModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }
  @Nullable
  public GalleryOutletPresenter getGalleryModel() {
    return mGalleryModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers here must match the updateRegistration indexes. Only field id 0 is acted on, so
    // specific property events from these objects return false and trigger nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeGalleryModelListViewModelItems((ObservableArrayList<GalleryOutletViewModel>) object, fieldId);
      case 1 :
        return onChangeGalleryModelListViewModel((GalleryOutletListViewModel) object, fieldId);
      case 2 :
        return onChangeGalleryModel((GalleryOutletPresenter) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGalleryModelListViewModelItems(ObservableArrayList<GalleryOutletViewModel> GalleryModelListViewModelItems, int fieldId) {
    // A change notice from the items list sets 0x1, which is inside mask 0xf, so setAdapter is
    // called again with the current list.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGalleryModelListViewModel(GalleryOutletListViewModel GalleryModelListViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGalleryModel(GalleryOutletPresenter GalleryModel, int fieldId) {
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
      // Copying and clearing under the lock keeps changes that arrive mid-pass as new bits for a
      // later rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.databinding.ObservableArrayList<GalleryOutletViewModel> galleryModelListViewModelItems = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding galleryModelListViewModelItemView = null;
    teldevik.com.tap.gallery.viewmodels.list.GalleryOutletListViewModel galleryModelListViewModel = null;
    teldevik.com.tap.gallery.presenter.GalleryOutletPresenter galleryModel = mGalleryModel;

    // Example: a new presenter sets only 0x4; 0x4 & 0xf = 0x4 so the chain is walked and the
    // adapter is updated, while 0x4 & 0x8 = 0 skips the layout manager and spacing.
    if ((dirtyFlags & 0xfL) != 0) {

                if (galleryModel != null) {
                    // read GalleryModel.listViewModel
                    galleryModelListViewModel = galleryModel.listViewModel;
                }
                // Re-registering each pass keeps slots 1 and 0 on the listViewModel and items list
                // the presenter holds now, even after either is replaced.
                updateRegistration(1, galleryModelListViewModel);

                // Without a presenter or listViewModel, items and itemView stay null and the
                // adapter is given nulls.
                if (galleryModelListViewModel != null) {
                    // read GalleryModel.listViewModel.items
                    galleryModelListViewModelItems = galleryModelListViewModel.items;
                    // read GalleryModel.listViewModel.itemView
                    galleryModelListViewModelItemView = galleryModelListViewModel.getItemView();
                }
                updateRegistration(0, galleryModelListViewModelItems);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.galleryRecyclerView, LayoutManagers.linear());
        // Spacing is read from the recylerview_spacing integer resource, and the four remaining
        // margin arguments are passed as null.
        BindAdapterMethods.marginDivider(this.galleryRecyclerView, this.galleryRecyclerView.getResources().getInteger(R.integer.recylerview_spacing), (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null);
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // The adapter, item ids and view holder factory are null, leaving those choices to
        // BindingRecyclerViewAdapters.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.galleryRecyclerView, galleryModelListViewModelItemView, galleryModelListViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
    }
  }
  @NonNull
  public static GalleryOutletView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GalleryOutletView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates content_outlet_gallery and builds this binding, attaching to root
    // only when attachToRoot is true.
    return (GalleryOutletView)DataBindingUtil.inflate(inflater, R.layout.content_outlet_gallery, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static GalleryOutletView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GalleryOutletView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and passes the view to bind, which performs the tag check.
    return bind(inflater.inflate(R.layout.content_outlet_gallery, null, false), bindingComponent);
  }
  @NonNull
  public static GalleryOutletView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GalleryOutletView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; any other view throws rather than being cast into the
    // wrong fields.
    if (!"layout/content_outlet_gallery_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new GalleryOutletView(bindingComponent, view);
  }
}
