/*
 * Binds the fragment_more layout to a MorePresenter. The constructor maps the layout's views into
 * final fields. Setters and observable-change callbacks set bits in mDirtyFlags, and
 * executeBindings later reads and clears those bits to push click listeners and the list adapter
 * into the views. The presenter, its listViewModel and that model's items list are each observed
 * under a local field id, so a change to any one marks only its own bit. The static inflate and
 * bind helpers create instances, and bind rejects any root whose tag does not name this layout.
 */
package teldevik.com.tap.mydatabinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.more.presenter.MorePresenter;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;

public class MoreView extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 6, 7 and 8 here; slots 0 to 5
        // are found through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bc1, 6);
        sViewsWithIds.put(R.id.version_name, 7);
        sViewsWithIds.put(R.id.social_icons_container, 8);
    }
    // views
    public final BaseCardView bc1;
    public final ImageView facebook;
    public final ImageView googleplus;
    public final ImageView instagram;
    public final RecyclerView listContainer;
    // variables
    private Context mContextModel;
    private MorePresenter mMoreFragmentModel;
    private ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Cached across rebinds so the four social icons share one listener object that is only
     * retargeted when the presenter changes.
     */
    private OnClickListenerImpl mMoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener;

    // status bit map
    private long mDirtyFlags = -1;
    private final ScrollView mboundView0;
    public final LinearLayout socialIconsContainer;
    public final ImageView twitter;
    public final CustomFontTextView versionName;

    public MoreView(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable local fields, matching ids 0, 1 and 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Fills a 9-slot array, one slot per bound or id-mapped view, which the casts below index
        // into.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bc1 = (BaseCardView) bindings[6];
        this.facebook = (ImageView) bindings[2];
        // Clears the binding tag once the view has been captured, so the tag no longer marks the
        // view for mapping.
        this.facebook.setTag(null);
        this.googleplus = (ImageView) bindings[4];
        this.googleplus.setTag(null);
        this.instagram = (ImageView) bindings[5];
        this.instagram.setTag(null);
        this.listContainer = (RecyclerView) bindings[1];
        this.listContainer.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.socialIconsContainer = (LinearLayout) bindings[8];
        this.twitter = (ImageView) bindings[3];
        this.twitter.setTag(null);
        this.versionName = (CustomFontTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It is tested alone for the layout manager and is
                // also part of the 0x22 and 0x27 masks in executeBindings, so a full invalidation
                // refreshes every view.
                mDirtyFlags = 0x20l;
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

    /**
     * Returns false for any id it does not recognise, so a caller can tell the variable was not
     * consumed here.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setContextModel((Context) variable);
        }
        else if (119 == variableId) {
            setMoreFragmentModel((MorePresenter) variable);
        }
        else if (91 == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContextModel(Context ContextModel) {
        this.mContextModel = ContextModel;
    }
    public Context getContextModel() {
        return mContextModel;
    }

    public void setMoreFragmentModel(MorePresenter MoreFragmentModel) {
        // Moves the observer for local field 1 from any previous presenter to this one, so later
        // property changes from it arrive in onFieldChange with id 1.
        updateRegistration(1, MoreFragmentModel);
        this.mMoreFragmentModel = MoreFragmentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public MorePresenter getMoreFragmentModel() {
        return mMoreFragmentModel;
    }

    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id selects the handler for the object registered under it; an unknown
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMoreFragmentModelListViewModel((teldevik.com.tap.more.viewmodels.list.MoreListViewModel) object, fieldId);
            case 1 :
                return onChangeMoreFragmentModel((teldevik.com.tap.more.presenter.MorePresenter) object, fieldId);
            case 2 :
                return onChangeMoreFragmentModelListViewModelItems((android.databinding.ObservableArrayList<ModuleViewItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoreFragmentModelListViewModel(teldevik.com.tap.more.viewmodels.list.MoreListViewModel MoreFragmentModelListViewModel, int fieldId) {
        // Only field id 0 marks the list model dirty (bit 0x1); any other property id is ignored
        // and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoreFragmentModel(teldevik.com.tap.more.presenter.MorePresenter MoreFragmentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoreFragmentModelListViewModelItems(android.databinding.ObservableArrayList<ModuleViewItem> MoreFragmentModelListViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes that arrive while binding runs set
            // fresh bits and lead to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener MoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener = null;
        teldevik.com.tap.more.viewmodels.list.MoreListViewModel moreFragmentModelListViewModel = null;
        teldevik.com.tap.more.presenter.MorePresenter moreFragmentModel = mMoreFragmentModel;
        android.databinding.ObservableArrayList<ModuleViewItem> moreFragmentModelListViewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding moreFragmentModelListViewModelItemView = null;

        // 0x27 is 0x20 | 0x4 | 0x2 | 0x1. For example, if only the items list changed, the flags
        // are 0x4: this block and the adapter block run, but 0x4 & 0x22 is 0, so the icon
        // listeners are left alone.
        if ((dirtyFlags & 0x27l) != 0) {
            // With a null presenter the listener stays null, and the icons below are given no
            // click handler.
            if ((dirtyFlags & 0x22l) != 0 && moreFragmentModel != null) {
                // reuse the cached click listener, bound to the current presenter
                MoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener = (((mMoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener == null) ? (mMoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener).setValue(moreFragmentModel));
            }

                // read (moreFragmentModel == null) ? null : moreFragmentModel.listViewModel
                moreFragmentModelListViewModel = (moreFragmentModel == null) ? null : moreFragmentModel.listViewModel;
                // Re-registering under id 0 drops the observer on any earlier list model and
                // watches the current one, which may be null.
                updateRegistration(0, moreFragmentModelListViewModel);

                if (moreFragmentModelListViewModel != null) {
                    // read MoreFragmentModelListViewModel.items
                    moreFragmentModelListViewModelItems = moreFragmentModelListViewModel.items;
                    // read MoreFragmentModelListViewModel.itemView
                    moreFragmentModelListViewModelItemView = moreFragmentModelListViewModel.getItemView();
                }
                // Items are observed under id 2, so adding or removing entries sets bit 0x4 and
                // rebinds the adapter.
                updateRegistration(2, moreFragmentModelListViewModelItems);
        }
        if ((dirtyFlags & 0x22l) != 0) {
            this.facebook.setOnClickListener(MoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener);
            this.googleplus.setOnClickListener(MoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener);
            this.instagram.setOnClickListener(MoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener);
            this.twitter.setOnClickListener(MoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x20l) != 0) {
            // The linear layout manager is set only on a full refresh, because nothing observable
            // feeds it.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.listContainer, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x27l) != 0) {
            // Passes null for adapter, item ids and view-holder factory, leaving those choices to
            // the library; a null item view or item list comes straight from a missing presenter
            // or list model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listContainer, moreFragmentModelListViewModelItemView, moreFragmentModelListViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MorePresenter value;
        /**
         * Returns null instead of this when the presenter is null, so a caller assigning the
         * result sets no click handler.
         */
        public OnClickListenerImpl setValue(MorePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSocialIconsClick(arg0);
        }
    }

    @NonNull
    public static MoreView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload lets the caller supply
        // another one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MoreView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MoreView)DataBindingUtil.<MoreView>inflate(inflater, teldevik.com.tap.R.layout.fragment_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MoreView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MoreView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks and binds the new root
        // through bind.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.fragment_more, null, false), bindingComponent);
    }
    @NonNull
    public static MoreView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MoreView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, throws
        // rather than binding to mismatched slots.
        if (!"layout/fragment_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreView(bindingComponent, view);
    }
}
