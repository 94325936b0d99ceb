/*
 * Binds the timeline layout, a RecyclerView inside a FrameLayout, to one TimeLinePresenter. The
 * presenter supplies the scroll listener target, a margin for item spacing, and a list view object
 * whose item binding and observable items feed a RecyclerView adapter. Setters and change
 * callbacks OR bits into mDirtyFlags, and executeBindings consumes them. Each time executeBindings
 * reads the nested list view and item list, it re-registers them, so changes to either also
 * trigger a rebind.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.timeline.presenter.TimeLinePresenter;
import teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel;
import teldevik.com.tap.timeline.viewmodels.list.TimelineListView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TimelineView extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout timeLineContainer;
    public final RecyclerView timelineRv;
    private TimeLinePresenter mTimelineModel;
    /**
     * Bits: 1 is a new or wholly changed model, 2 the list view, 4 the item list, 8 a property
     * change on the model, and 16 a full invalidation. The initial -1 is replaced by 16 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public TimelineView(DataBindingComponent component,View root) {
        // 3 observable slots: 0 is the presenter, 1 its list view and 2 that list view's items.
        super(component, root, 3);
        Object[] bindings = mapBindings(component, root, 2, sIncludes, sViewsWithIds);
        this.timeLineContainer = (FrameLayout) bindings[0];
        this.timeLineContainer.setTag(null);
        this.timelineRv = (RecyclerView) bindings[1];
        this.timelineRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is part of every mask in executeBindings, so everything is rebound on the next
            // pass.
            this.mDirtyFlags = 16;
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
        // Only variable id 231 is accepted, and it must be a TimeLinePresenter or the cast fails.
        if (231 != variableId) {
            return false;
        }
        setTimelineModel((TimeLinePresenter) variable);
        return true;
    }

    public void setTimelineModel(TimeLinePresenter timelineModel) {
        // Moves the slot 0 subscription to the new presenter so its changes reach
        // onChangeTimelineModel.
        updateRegistration(0, timelineModel);
        this.mTimelineModel = timelineModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    public TimeLinePresenter getTimelineModel() {
        return this.mTimelineModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTimelineModel((TimeLinePresenter) object, fieldId);
            case 1:
                return onChangeTimelineModelListView((TimelineListView) object, fieldId);
            case 2:
                return onChangeTimelineModelListViewItems((ObservableArrayList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTimelineModel(TimeLinePresenter TimelineModel, int fieldId) {
        // fieldId 0 marks bit 1 and rebinds everything that depends on the model. 110 marks bit 8,
        // which by mask 25 only re-reads the margin.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 110) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onChangeTimelineModelListView(TimelineListView TimelineModelListView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 falls only inside mask 23, so a change reported for the item list re-sets the adapter.
     */
    private boolean onChangeTimelineModelListViewItems(ObservableArrayList<TimelineViewModel> TimelineModelListViewItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int timelineModelMargin = 0;
        TimeLinePresenter timelineModel = this.mTimelineModel;
        TimelineListView timelineModelListView = null;
        ItemBinding timelineModelListViewItemView = null;
        ObservableArrayList<TimelineViewModel> timelineModelListViewItems = null;
        // 31 = 16|8|4|2|1, any bit that needs values read from the model.
        if ((31 & dirtyFlags) != 0) {
            // 25 = 16|8|1. A null model leaves the margin at 0.
            if ((25 & dirtyFlags) != 0 && timelineModel != null) {
                timelineModelMargin = timelineModel.getMargin();
            }
            // 23 = 16|4|2|1. A null model or list view leaves the item binding and items null, and
            // registering null empties slots 1 and 2.
            if ((23 & dirtyFlags) != 0) {
                if (timelineModel != null) {
                    timelineModelListView = timelineModel.listView;
                }
                // Re-registering each pass keeps slot 1 on whichever list view the model currently
                // holds, dropping the previous one.
                updateRegistration(1, timelineModelListView);
                if (timelineModelListView != null) {
                    timelineModelListViewItemView = timelineModelListView.getItemView();
                    timelineModelListViewItems = timelineModelListView.items;
                }
                updateRegistration(2, timelineModelListViewItems);
            }
        }
        // 17 = 16|1: the scroll listener is reattached only for a new model or a full
        // invalidation, and a null model is passed through as well.
        if ((17 & dirtyFlags) != 0) {
            BindAdapterMethods.setScrollListener(this.timelineRv, timelineModel);
        }
        if ((25 & dirtyFlags) != 0) {
            // Spacing comes from the integer resource. The same model margin fills the fourth and
            // sixth arguments, with null in the third and fifth.
            BindAdapterMethods.marginDivider(this.timelineRv, this.timelineRv.getResources().getInteger(R.integer.recylerview_spacing), (Integer) null, timelineModelMargin, (Integer) null, timelineModelMargin);
        }
        if ((23 & dirtyFlags) != 0) {
            // Hands the item binding and item list to the adapter helper with no custom adapter,
            // item ids or view holder factory.
            BindingRecyclerViewAdapters.setAdapter(this.timelineRv, timelineModelListViewItemView, timelineModelListViewItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    public static TimelineView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TimelineView inflate(LayoutInflater inflater,ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TimelineView) DataBindingUtil.inflate(inflater, R.layout.timeline_fragment, root, attachToRoot, bindingComponent);
    }

    public static TimelineView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TimelineView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.timeline_fragment, null, false), bindingComponent);
    }

    public static TimelineView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TimelineView bind(View view,DataBindingComponent bindingComponent) {
        // Only a root tagged for timeline_fragment is accepted. Any other tag throws.
        if ("layout/timeline_fragment_0".equals(view.getTag())) {
            return new TimelineView(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
