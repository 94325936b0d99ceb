/*
 * Shows a two-option filter, with one card and inner layout per option, and keeps their colours in
 * step with the option held by a FilterPresenter. Tapping the first card calls filterBy(1) on the
 * presenter and the second calls filterBy(2). The presenter is observed in slot 0, so a
 * whole-object change or a change to property 72 sets a dirty bit and leads to executeBindings.
 * That method reads getFilterBy, picks one colour pair for the selected option and another for the
 * unselected one, and applies them through BindAdapterMethods. Click listeners are attached only
 * on a full rebind, since they never change.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.FilterPresenter;

public class FilterLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CustomImageView btnClose;
    public final CustomFontTextView cft1;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private FilterPresenter mFilterModel;
    /**
     * Bit 1 is a new presenter or a whole-object change, bit 2 is a change to property 72, and bit
     * 4 is a full rebind from invalidateAll. executeBindings tests mask 7 for colours and bit 4
     * alone for listeners.
     */
    private long mDirtyFlags = -1L;

    private final BaseCardView vegCard;

    private final LinearLayout vegLayout;

    private final LinearLayout nonVegLayout;

    private final RelativeLayout rootLayout;

    private final BaseCardView nonVegCard;

    static {
        sIncludes = null;
        // The close button and the text view have ids, so mapBindings finds them at indexes 5 and
        // 6 by id, while the tagged views fill indexes 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.cft1, 6);
    }

    public FilterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 7 is the number of bound views: indexes 0 to 4 from tags plus 5 and 6 from ids. Only the
        // tagged ones have their tags cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnClose = (CustomImageView) bindings[5];
        this.cft1 = (CustomFontTextView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vegCard = (BaseCardView) bindings[1];
        this.vegCard.setTag(null);
        this.vegLayout = (LinearLayout) bindings[2];
        this.vegLayout.setTag(null);
        this.nonVegCard = (BaseCardView) bindings[3];
        this.nonVegCard.setTag(null);
        this.nonVegLayout = (LinearLayout) bindings[4];
        this.nonVegLayout.setTag(null);
        setRootTag(root);
        // Each callback carries its own source id, 1 for the veg card and 2 for the non-veg card,
        // and _internalCallbackOnClick switches on that id to pick the filter value.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 74 sets the presenter; other ids return false and change nothing.
        if (74 == variableId) {
            setFilterModel((FilterPresenter) variable);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    public void setFilterModel(FilterPresenter FilterModel) {
        updateRegistration(0, FilterModel);
        this.mFilterModel = FilterModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public FilterPresenter getFilterModel() {
        return this.mFilterModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFilterModel((FilterPresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFilterModel(FilterPresenter FilterModel, int fieldId) {
        boolean z = true;
        // Field 0 and field 72 mark separate bits, but both lead to the same colour recomputation
        // because executeBindings checks the combined mask 7.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return z;
        } else if (fieldId == 72) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return z;
        } else {
            z = false;
            return z;
        }

    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock keeps a change that arrives mid-pass
            // from being lost: it sets a new bit and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int filterByInt1 = 0;
        int vegCardBackgroundColorInt = 0;
        int vegLayoutBackgroundColorInt = 0;
        int nonVegCardBackgroundColorInt = 0;
        int nonVegLayoutBackgroundColorInt = 0;
        FilterPresenter FilterModel = this.mFilterModel;
        if ((dirtyFlags & 7) != 0) {
            if (FilterModel != null) {
                // With a null presenter filterByInt1 stays 0, so neither option counts as selected
                // and both cards and layouts get their unselected colours.
                filterByInt1 = FilterModel.getFilterBy();
            }
            // filter type 1 is veg, 2 is non-veg
            boolean vegSelected = (filterByInt1 == 1) ? true : false;

            boolean nonVegSelected = (filterByInt1 == 2) ? true : false;

            if ((dirtyFlags & 7) != 0) {
                if (vegSelected) {
                    dirtyFlags |= 1040;
                } else {
                    dirtyFlags |= 520;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (nonVegSelected) {
                    dirtyFlags |= 320;
                } else {
                    dirtyFlags |= 160;
                }
            }

            // For example, with filterBy 1 the veg layout gets windowBackgroundColor and the veg
            // card filter_border_color. The non-veg card gets windowBackgroundColor and its layout
            // cardBackgroundColor. filterBy 2 mirrors this.
            if (vegSelected) {
                vegLayoutBackgroundColorInt = getColorFromResource(this.vegLayout, R.color.windowBackgroundColor);

            } else {
                vegLayoutBackgroundColorInt = getColorFromResource(this.vegLayout, R.color.cardBackgroundColor);

            }
            if (vegSelected) {
                vegCardBackgroundColorInt = getColorFromResource(this.vegCard, R.color.filter_border_color);

            } else {
                vegCardBackgroundColorInt = getColorFromResource(this.vegCard, R.color.windowBackgroundColor);

            }
            if (nonVegSelected) {
                nonVegCardBackgroundColorInt = getColorFromResource(this.nonVegCard, R.color.filter_border_color);

            } else {
                nonVegCardBackgroundColorInt = getColorFromResource(this.nonVegCard, R.color.windowBackgroundColor);

            }
            if (nonVegSelected) {
                nonVegLayoutBackgroundColorInt = getColorFromResource(this.nonVegLayout, R.color.windowBackgroundColor);

            } else {
                nonVegLayoutBackgroundColorInt = getColorFromResource(this.nonVegLayout, R.color.cardBackgroundColor);

            }
        }

        // Listeners are set only on a full rebind because mCallback1 and mCallback2 are final and
        // do not depend on the presenter.
        if ((dirtyFlags & 4) != 0) {
            this.vegCard.setOnClickListener(this.mCallback1);
            this.nonVegCard.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 7) != 0) {

            // All four colours are applied together, so selecting one option also resets the other
            // to its unselected look.
            BindAdapterMethods.setCardBackgroundColor(this.vegCard, vegCardBackgroundColorInt);
            BindAdapterMethods.setBackgroundColor(this.vegLayout, vegLayoutBackgroundColorInt);
            BindAdapterMethods.setCardBackgroundColor(this.nonVegCard, nonVegCardBackgroundColorInt);
            BindAdapterMethods.setBackgroundColor(this.nonVegLayout, nonVegLayoutBackgroundColorInt);
        }
    }

    /**
     * A tap with no presenter set is ignored instead of throwing. Otherwise the card's source id
     * is passed straight through as the filter value, 1 or 2.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        boolean filterModelNotNull2 = true;
        boolean filterModelNotNull3 = false;
        switch (sourceId) {
            case 1:
                FilterPresenter FilterModel = this.mFilterModel;
                if (FilterModel != null) {
                    filterModelNotNull3 = true;
                }
                if (filterModelNotNull3) {
                    FilterModel.filterBy(1);
                    return;
                }
                return;
            case 2:
                FilterModel = this.mFilterModel;
                if (FilterModel == null) {
                    filterModelNotNull2 = false;
                }
                if (filterModelNotNull2) {
                    FilterModel.filterBy(2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static FilterLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FilterLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                              DataBindingComponent bindingComponent) {
        return (FilterLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.filter_layout, root, attachToRoot,
                bindingComponent);
    }

    public static FilterLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FilterLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.filter_layout, null, false), bindingComponent);
    }

    public static FilterLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FilterLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails with a RuntimeException
        // naming the tag it has.
        if ("layout/filter_layout_0".equals(view.getTag())) {
            return new FilterLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
