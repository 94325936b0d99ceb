/*
 * Binds the auto-detected location screen. A list view model supplies the row item binding and an
 * observable list of location view models that feed a RecyclerView, while the app bar, toolbar,
 * title and content frame are only exposed as fields. Two things are watched, the list view model
 * and its items list, and their changes become dirty bits that executeBindings consumes. The
 * one-time RecyclerView and navigation-icon setup runs only on a full refresh. Instances come from
 * the inflate and bind factories.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.orderonline.viewmodels.item.AutoDetectedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.AutoDetectedLocationList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AutoDetectView extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views located by id rather than by binding tag, mapped to indexes 3 to 6 of the bindings
     * array; executeBindings never writes to them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.fragment_content, 6);
    }
    public final AppBarLayout appbarLayout;
    public final RecyclerView listContainer;
    private final CoordinatorLayout rootLayout;
    public final ImageView navigationIcon;
    public final FrameLayout fragmentContent;
    public final CustomFontTextView title;
    public final Toolbar toolbar;
    private AutoDetectedLocationList mListViewModel;

    /**
     * Bits: 0x1 is the list view model, 0x2 its items list and 0x4 a full refresh. The value
     * starts with all bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AutoDetectView(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the list view model and 1 for its items list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appbarLayout = (AppBarLayout) bindings[3];
        this.fragmentContent = (FrameLayout) bindings[6];
        this.listContainer = (RecyclerView) bindings[2];
        this.listContainer.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationIcon = (ImageView) bindings[1];
        this.navigationIcon.setTag(null);
        this.title = (CustomFontTextView) bindings[5];
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone enables the one-time RecyclerView and icon setup. It also falls within
            // mask 0x7, so the adapter is set in the same pass.
            mDirtyFlags = 0x4L;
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
        // Variable id 94 is the list view model; other ids return false and change nothing.
        if (94 == variableId) {
            setListViewModel((teldevik.com.tap.orderonline.viewmodels.list.AutoDetectedLocationList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListViewModel(AutoDetectedLocationList ListViewModel) {
        // Observing the model in slot 0 means a whole-object change (field id 0) later marks bit
        // 0x1.
        updateRegistration(0, ListViewModel);
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public AutoDetectedLocationList getListViewModel() {
        return mListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListViewModel((AutoDetectedLocationList) object, fieldId);
            case 1 :
                // Slot 1 is the items list, which is registered during executeBindings rather than
                // in the setter.
                return onChangeListViewModelItems((ObservableArrayList<AutoDetectedLocationViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListViewModel(AutoDetectedLocationList ListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModelItems(ObservableArrayList<AutoDetectedLocationViewModel> ListViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        ItemBinding listViewModelItemView = null;
        AutoDetectedLocationList listViewModel = mListViewModel;
        ObservableArrayList<AutoDetectedLocationViewModel> listViewModelItems = null;
        // Any of the three bits re-reads the item binding and the items from the model; a null
        // model leaves both null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (listViewModel != null) {
                    // read listViewModel.itemView
                    listViewModelItemView = listViewModel.getItemView();
                    // read listViewModel.items
                    listViewModelItems = listViewModel.items;
                }
                // Re-registers slot 1 on every such pass, so the binding follows whichever items
                // list the model currently holds; a null model or null items drops the old
                // registration.
                updateRegistration(1, listViewModelItems);
        }
        // Runs only on a full refresh: the divider drawable, the linear layout manager, the
        // spacing from the recylerview_spacing resource and the icon tint, none of which depend on
        // the model.
        if ((dirtyFlags & 0x4L) != 0) {
            teldevik.com.tap.commons.util.BindAdapterMethods.setDivider(listContainer, getDrawableFromResource(listContainer, R.drawable.line_divider));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(listContainer, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            teldevik.com.tap.commons.util.BindAdapterMethods.marginDivider(listContainer, listContainer.getResources().getInteger(R.integer.recylerview_spacing), (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null);
            teldevik.com.tap.commons.util.BindAdapterMethods.setTintColor(navigationIcon, getColorFromResource(navigationIcon, R.color.icon_color));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The last three arguments are null, so no prebuilt adapter, item ids or view holder
            // factory is supplied. An items change (0x2) also reaches this call, with the same
            // list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listContainer, listViewModelItemView, listViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    public static AutoDetectView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AutoDetectView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AutoDetectView>inflate(inflater, R.layout.auto_detect_fragment, root, attachToRoot, bindingComponent);
    }
    public static AutoDetectView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AutoDetectView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.auto_detect_fragment, null, false), bindingComponent);
    }
    public static AutoDetectView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AutoDetectView bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker throws a RuntimeException before any cast
        // by index.
        if (!"layout/auto_detect_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AutoDetectView(bindingComponent, view);
    }
}
