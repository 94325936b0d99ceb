/*
 * Binds one suggested-location list row to a SuggestedLocationViewModel, a filter string and an
 * item click listener. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views they cover.
 * The model is observed in slot 0, so its own change notices reach onFieldChange and set bits the
 * same way. The text view shows the model's name highlighted against the filter. A click on the
 * root layout goes through _internalCallbackOnClick to the model's onClick, together with the
 * current listener.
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
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;

public class SuggestedLocationListItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomFontTextView mboundView1;
    @Nullable
    private SuggestedLocationViewModel mSuggestedLocationModel;
    @Nullable
    private String mFilterByString;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * single 0x10 bit.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * One listener with source id 1, created once in the constructor. _internalCallbackOnClick
     * ignores that id because this row has only one click source.
     */
    @Nullable
    private final View.OnClickListener mCallback6;

    public SuggestedLocationListItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot, which setSuggestedLocationModel fills as slot
        // 0.
        super(bindingComponent, root, 1);
        // Finds the two tagged views: the root layout at index 0 and the text view at index 1.
        // Their lookup tags are then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
    
        this.mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is tested alone to attach the click listener, and it is also inside the
                // 0x1b mask that refreshes the highlighted text. A full invalidate therefore
                // redoes both.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from the moment a setter or a model change sets a bit until
            // executeBindings takes the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. Each recognised id calls its setter and returns true; any
        // other id stores nothing and returns false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (73 == variableId) {
            setFilterByString((String) variable);
        }
        else if (91 == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else if (221 == variableId) {
            setSuggestedLocationModel((SuggestedLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilterByString(@Nullable String FilterByString) {
        this.mFilterByString = FilterByString;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x1b mask, so a new filter re-highlights the current name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Nullable
    public String getFilterByString() {
        return mFilterByString;
    }
    public void setItemClickListener(@Nullable ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x4 is outside every mask in executeBindings, so changing the listener redraws
            // nothing. The click handler reads the field at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Nullable
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }
    public void setSuggestedLocationModel(@Nullable SuggestedLocationViewModel SuggestedLocationModel) {
        // Moves observation in slot 0 from the previous model to this one, so that name changes on
        // the new model arrive in onFieldChange. Passing null only stops observing.
        updateRegistration(0, SuggestedLocationModel);
        this.mSuggestedLocationModel = SuggestedLocationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Nullable
    public SuggestedLocationViewModel getSuggestedLocationModel() {
        return mSuggestedLocationModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuggestedLocationModel((SuggestedLocationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuggestedLocationModel(SuggestedLocationViewModel SuggestedLocationModel, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same bit as the setter. Id 126
        // sets 0x8, which the mapping lists as the name. Any other id returns false, and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 126) {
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
            // Copies and clears the bits under the lock. A change that arrives while the views
            // update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String suggestedLocationModelName = null;
        String filterByString = mFilterByString;
        ListViewModel.OnItemClickListener mItemClickListener = this.mItemClickListener;
        SuggestedLocationViewModel suggestedLocationModel = mSuggestedLocationModel;

        // 0x1b is 0x1|0x2|0x8|0x10, covering the model, filter, name and full-invalidate bits, but
        // not the listener bit 0x4.
        if ((dirtyFlags & 0x1bL) != 0) {



                // With no model the name stays null, and highlightText still receives it alongside
                // the filter.
                if (suggestedLocationModel != null) {
                    // read suggestedLocationModel.name
                    suggestedLocationModelName = suggestedLocationModel.getName();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            BindAdapterMethods.highlightText(this.mboundView1, filterByString, suggestedLocationModelName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads both fields at click time, so the latest model and listener apply without a
        // rebind. With a null model the click does nothing.
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        SuggestedLocationViewModel suggestedLocationModel = mSuggestedLocationModel;
        // suggestedLocationModel != null
        boolean suggestedLocationModelJavaLangObjectNull = false;



        suggestedLocationModelJavaLangObjectNull = (suggestedLocationModel) != (null);
        if (suggestedLocationModelJavaLangObjectNull) {


            suggestedLocationModel.onClick(callbackArg_0, itemClickListener);
        }
    }
    @NonNull
    public static SuggestedLocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedLocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SuggestedLocationListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.suggested_location_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SuggestedLocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedLocationListItemBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.suggested_location_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static SuggestedLocationListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SuggestedLocationListItemBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view throws before a
        // binding is built.
        if (!"layout/suggested_location_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SuggestedLocationListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): suggestedLocationModel
        flag 1 (0x2L): filterByString
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): suggestedLocationModel.name
        flag 4 (0x10L): null
    flag mapping end*/
}
