/*
 * Binds one row of the city_list_item layout: it shows the city name from a CityViewModel with the
 * filter string highlighted, and forwards row clicks to that model. Three setters store the city
 * model, filter string and click listener; each sets its own bit in mDirtyFlags and requests a
 * rebind. Only the city model is observed, so the change notifications it sends also set bits.
 * executeBindings clears the flags and redraws the text when the model, its observed property or
 * the filter changed. The click listener is read at click time rather than during binding.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;

public class CityListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomFontTextView mboundView1;
    // variables
    @Nullable
    private String mFilterByString;
    @Nullable
    private ListViewModel.OnItemClickListener mItemClickListener;
    @Nullable
    private CityViewModel mCityModel;

    @NonNull
    private final View.OnClickListener mCallback10;

    /**
     * Bits: 0x1 city model set or whole-object change, 0x2 filter set, 0x4 listener set, 0x8 a
     * change with fieldId 39 on the model, 0x10 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public CityListItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // One observed slot, 0, for the city model; the filter and listener change only through
        // their setters.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView)bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 attaches the click listener, so the listener is attached in the
                // constructor's call to this method and again on each later full invalidation.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Each accepted id goes to its setter; an unknown id returns false.
        if (38 == variableId) {
            setCityModel((CityViewModel) variable);
        }
        else if (73 == variableId) {
            setFilterByString((String) variable);
        }
        else if (91 == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCityModel(@Nullable final CityViewModel CityModel) {
        // Moves observation slot 0 to the new model, so its notifications reach onChangeCityModel.
        updateRegistration(0, CityModel);
        this.mCityModel = CityModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Nullable
    public CityViewModel getCityModel() {
        return mCityModel;
    }
    public void setFilterByString(@Nullable final String FilterByString) {
        this.mFilterByString = FilterByString;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Nullable
    public String getFilterByString() {
        return mFilterByString;
    }
    public void setItemClickListener(@Nullable final ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // 0x4 lies outside the 0x1b mask that executeBindings uses, so a new listener redraws
            // nothing; the click callback reads the field directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Nullable
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCityModel((CityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCityModel(final CityViewModel CityModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CityViewModel cityModel = mCityModel;
        final String filterByString = mFilterByString;
        final ListViewModel.OnItemClickListener mItemClickListener = this.mItemClickListener;

        final String cityName;

        // 0x1b is 0x10 | 0x8 | 0x2 | 0x1, so the text depends on every bit except the listener bit
        // 0x4. Example: after setFilterByString the flags are 0x2, and 0x2 & 0x1b is 2, so the
        // name is re-read and highlighted with the new filter.
        if ((dirtyFlags & 0x1bL) != 0) {
            if(cityModel != null) {
                cityName = cityModel.getCityName();
            } else {
                cityName = null;
            }
        } else {
            cityName = null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on full invalidation, because the callback object never changes and
            // reads the current model and listener itself.
            this.mboundView0.setOnClickListener(mCallback10);
        }
    
        if ((dirtyFlags & 0x1bL) != 0) {
            // Either argument can be null: the filter if it is unset or set to null, and the name
            // when there is no city model.
            BindAdapterMethods.highlightText(this.mboundView1, filterByString, cityName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(final int sourceId , final View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        final ListViewModel.OnItemClickListener mItemClickListener = this.mItemClickListener;
        // cityModel
        final CityViewModel mCityModel = this.mCityModel;
        boolean mCityModelJavaLangObjectNull;

        // mCityModel != null
        mCityModelJavaLangObjectNull = (mCityModel) != (null);

        // With no city model the click does nothing; the listener is passed on as read, even if it
        // is null.
        if(mCityModelJavaLangObjectNull) {
            mCityModel.onClick(callbackArg_0, mItemClickListener);
        }
    }

    @NonNull
    public static CityListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (CityListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.city_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CityListItemBinding inflate(final LayoutInflater inflater) {
       return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull 
    public static CityListItemBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated unattached and then checked by bind.
        return bind(inflater.inflate(R.layout.city_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static CityListItemBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityListItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout throws a RuntimeException that shows the tag
        // found.
        if (!"layout/city_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CityListItemBinding(bindingComponent, view);
    }
}
