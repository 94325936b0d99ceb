package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.gallery.presenter.GalleryPresenter;
import teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel;
import teldevik.com.tap.gallery.viewmodels.list.GalleryListViewModel;

/**
 * Data binding class for the content_gallery layout: one RecyclerView bound to the items of the
 * presenter's listViewModel, shown as a two-column grid.
 */
public class GalleryView extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    private GalleryPresenter mGalleryModel;

    /**
     * Dirty bits: 0x1 listViewModel.items, 0x2 listViewModel, 0x4 galleryModel, 0x8 whole binding.
     * Starts at -1 so every bit is set and hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public GalleryView(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots, matching local field ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // 2 is the number of views mapped by index. With no includes and no id-only views, only
        // indices 0 (root) and 1 (RecyclerView) are filled.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag removes the layout marker tag that bind checks, so only the root keeps
        // it, through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x8 still reruns everything: the 0xf masks in executeBindings include
            // bit 0x8, so full invalidation also reloads the model chain and the adapter.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the id that setGalleryModel passes to notifyPropertyChanged. Any other id is
        // rejected, and false is returned so the caller can tell.
        if (79 == variableId) {
            setGalleryModel((GalleryPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering before assigning keeps slot 2 watching the new presenter, and replaces any
     * earlier one. Passing null clears the slot and later binds a null adapter source.
     */
    public void setGalleryModel(@Nullable GalleryPresenter GalleryModel) {
        updateRegistration(2, GalleryModel);
        this.mGalleryModel = GalleryModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Nullable
    public GalleryPresenter getGalleryModel() {
        return mGalleryModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the slot numbers passed to updateRegistration: 0 for items, 1 for
        // listViewModel, 2 for the presenter. Returning true marks the binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGalleryModelListViewModelItems((android.databinding.ObservableArrayList<GalleryViewModel>) object, fieldId);
            case 1 :
                return onChangeGalleryModelListViewModel((GalleryListViewModel) object, fieldId);
            case 2 :
                return onChangeGalleryModel((GalleryPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalleryModelListViewModelItems(android.databinding.ObservableArrayList<GalleryViewModel> GalleryModelListViewModelItems, int fieldId) {
        // Field id 0 is the catch-all change notification. Changes to a specific property are
        // ignored here, so only a whole-object change or a list change sets the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGalleryModelListViewModel(GalleryListViewModel GalleryModelListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGalleryModel(GalleryPresenter GalleryModel, int fieldId) {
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
        // Flags are read and reset together under the lock. A change that arrives while binding
        // sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<GalleryViewModel> galleryModelListViewModelItems = null;
        // galleryModel.listViewModel
        GalleryListViewModel galleryModelListViewModel = null;
        // galleryModel
        GalleryPresenter galleryModel = mGalleryModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding galleryModelListViewModelItemView = null;

        // Any dirty bit re-walks galleryModel.listViewModel.items. A change at any level
        // re-registers the levels below it, because a replaced listViewModel brings a new items
        // list.
        if ((dirtyFlags & 0xfL) != 0) {

                    if (galleryModel != null) {
                        // read galleryModel.listViewModel
                        galleryModelListViewModel = galleryModel.listViewModel;
                    }
                    // Registered even when null, so a presenter that is removed or has no list
                    // model stops old listeners from triggering rebinds.
                    updateRegistration(1, galleryModelListViewModel);


                    if (galleryModelListViewModel != null) {
                        // read galleryModel.listViewModel.items
                        galleryModelListViewModelItems = galleryModelListViewModel.items;
                        // read galleryModel.listViewModel.itemView
                        galleryModelListViewModelItemView = galleryModelListViewModel.getItemView();
                    }
                    updateRegistration(0, galleryModelListViewModelItems);
        }
        // Layout manager and grid spacing depend on no variable, so they run only on full
        // invalidation. Running them on each model change would stack them again.
        if ((dirtyFlags & 0x8L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
                // The four trailing nulls are passed as nulls on purpose. Only the spacing integer
                // resource is supplied.
                teldevik.com.tap.commons.util.BindAdapterMethods.marginDividerGrid(this.mboundView1, this.mboundView1.getResources().getInteger(R.integer.recylerview_spacing), (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // With a null presenter or list model, both itemView and items are null here, so
                // the adapter is set with no data.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, galleryModelListViewModelItemView, galleryModelListViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    /**
     * Inflates the view represented by this binding class.
     *
     * @param inflater The inflater to use.
     * @param root Optional parent to attach the view to.
     * @param attachToRoot Whether to attach the inflated View to root while inflating.
     * @return The newly created binding instance of the inflated view
     */
    @NonNull
    public static GalleryView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view represented by this binding class.
     *
     * @param inflater The inflater to use.
     * @param root Optional parent to attach the view to.
     * @param attachToRoot Whether to attach the inflated View to root while inflating.
     * @param bindingComponent The binding component to use. If null {@link android.databinding.DataBindingUtil#getDefaultComponent()} will be used.
     * @return The newly created binding instance of the inflated view
     */
    @NonNull
    public static GalleryView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (GalleryView) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.content_gallery, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view represented by this binding class.
     *
     * @param inflater The layout inflater to use.
     * @return The newly created binding instance of the inflated view
     */
    @NonNull
    public static GalleryView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view represented by this binding class.
     * @param inflater The layout inflater to use.
     * @param bindingComponent The binding component to use. If null {@link android.databinding.DataBindingUtil#getDefaultComponent()} will be used.
     * @return The newly created binding instance of the inflated view
     */
    @NonNull
    public static GalleryView inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_gallery, null, false), bindingComponent);
    }

    @NonNull
    public static GalleryView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryView bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from content_gallery. The tag "layout/content_gallery_0"
        // is written by the layout inflation, and reusing the class on another layout would break
        // the fixed indices cast in the constructor.
        if (!"layout/content_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryView(bindingComponent, view);
    }
}
