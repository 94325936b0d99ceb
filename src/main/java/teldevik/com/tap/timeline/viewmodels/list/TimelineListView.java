/*
 * Holds TimelineViewModel items built by addList, each bound to timeline_item as
 * timelineItemModel. No click listener is passed to the rows, so each card handles its own tap
 * through TimelineViewModel.click.
 */
package teldevik.com.tap.timeline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.timeline.models.TimelineResponseModel;
import teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The timeline cards of the home screen.
 */
public class TimelineListView extends ListViewModel<TimelineViewModel> {

    public TimelineListView(Context context) {
        super(context);
    }

    /**
     * A null collection adds nothing; each post becomes one card in iteration order.
     */
    public void addList(Collection<TimelineResponseModel.Timeline> data) {
        if (data != null)
            for (TimelineResponseModel.Timeline item : data)
                addItem(new TimelineViewModel(item, getContext()));
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.timelineItemModel, R.layout.timeline_item);
    }
}
