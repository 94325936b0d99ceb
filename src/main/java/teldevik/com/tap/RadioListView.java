/*
 * Binds a radio list layout to a HeaderListViewItem, whose item binding and observable items feed
 * a RecyclerView adapter. A ViewStub for the cart layout is wrapped so that any binding it gets
 * once inflated is refreshed along with this one. setRadioListModel and the change callbacks OR
 * bits into mDirtyFlags and request a rebind; executeBindings snapshots and clears them and
 * reapplies the adapter when any bit is set. Two observable slots are kept: the model (0) and its
 * items list (1), the latter re-registered on every such rebind.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem;
import teldevik.com.tap.commons.Views.viewmodels.list.HeaderListViewItem;
import teldevik.com.tap.commons.util.BindAdapterMethods;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class RadioListView extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        // Maps the cart stub's id to index 2 so mapBindings places the ViewStub at bindings[2].
        sViewsWithIds.put(R.id.cartLayout, 2);
    }

    @NonNull
    public final ViewStubProxy cartLayout;
    @NonNull
    public final RecyclerView radioListContainerRv;
    @NonNull
    private final RelativeLayout boundRelativeLayout;
    /**
     * Bits: 1 model replaced or changed, 2 items list changed, 4 everything.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private HeaderListViewItem mRadioListModel;

    public RadioListView(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 2 observable slots, for localFieldId 0 and 1; the 3 in mapBindings is the view count:
        // root 0, list 1, stub 2.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cartLayout = new ViewStubProxy((ViewStub) bindings[2]);
        // Lets the stub proxy attach the cart binding it creates on inflation to this binding.
        this.cartLayout.setContainingBinding(this);
        this.boundRelativeLayout = (RelativeLayout) bindings[0];
        this.boundRelativeLayout.setTag(null);
        this.radioListContainerRv = (RecyclerView) bindings[1];
        this.radioListContainerRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RadioListView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
        attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioListView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
        attachToRoot, @Nullable DataBindingComponent bindingComponent)
    {
        return (RadioListView) DataBindingUtil.<RadioListView>inflate(inflater, R.layout.radio_view_list, root,
            attachToRoot, bindingComponent);
    }

    @NonNull
    public static RadioListView inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioListView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent
        bindingComponent)
    {
        return bind(inflater.inflate(R.layout.radio_view_list, null, false), bindingComponent);
    }

    @NonNull
    public static RadioListView bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioListView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
    {
        if ("layout/radio_view_list_0".equals(view.getTag()))
        {
            return new RadioListView(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 4 falls inside mask 7, so a full invalidation also rebuilds the adapter.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        switch (variableId)
        {
            case 177:
                setRadioListModel((HeaderListViewItem) variable);
                return true;
            default:
                return false;
        }
    }

    public void setRadioListModel(@Nullable HeaderListViewItem RadioListModel)
    {
        // Moves slot 0's observer to the new model; a null model just removes it.
        updateRegistration(0, RadioListModel);
        this.mRadioListModel = RadioListModel;
        synchronized (this)
        {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Nullable
    public HeaderListViewItem getRadioListModel()
    {
        return this.mRadioListModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeRadioListModel((HeaderListViewItem) object, fieldId);
            case 1:
                // Slot 1 is the items list, registered in executeBindings rather than by a setter.
                return onChangeRadioListModelItems((ObservableArrayList<HeaderViewItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRadioListModel(HeaderListViewItem RadioListModel, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRadioListModelItems(ObservableArrayList<HeaderViewItem> observableArrayList, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings()
    {
        long dirtyFlags = 0;
        ItemBinding<HeaderViewItem> radioListModelItemView = null;
        ObservableArrayList<HeaderViewItem> radioListModelItems = null;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderListViewItem radioListModel = this.mRadioListModel;
        // Mask 7 covers all three bits, so any change re-reads item view and items; for example
        // flags 2 after an items change give 7&2=2.
        if ((dirtyFlags & 7) != 0)
        {
            if (radioListModel != null)
            {
                radioListModelItemView = radioListModel.getItemView();
                radioListModelItems = radioListModel.items;
            }
            // Re-registering moves the list observer to the current items list, or clears it when
            // the model is null.
            updateRegistration(1, radioListModelItems);
        }
        // Divider and layout manager are set only on a full invalidation.
        if ((dirtyFlags & 4) != 0)
        {
            BindAdapterMethods.setDivider(this.radioListContainerRv, getDrawableFromResource(this.radioListContainerRv, R.drawable.line_divider));
            BindingRecyclerViewAdapters.setLayoutManager(this.radioListContainerRv, LayoutManagers.linear());
        }
        if ((dirtyFlags & 7) != 0)
        {
            BindingRecyclerViewAdapters.setAdapter(this.radioListContainerRv, radioListModelItemView, radioListModelItems, null, null, null);
        }
        // The cart binding exists only after the stub has been inflated; until then there is
        // nothing to refresh.
        if (this.cartLayout.getBinding() != null)
        {
            executeBindingsOn(this.cartLayout.getBinding());
        }
    }
}
