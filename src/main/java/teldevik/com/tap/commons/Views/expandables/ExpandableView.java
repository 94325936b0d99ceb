/*
 * A data-binding view model for rows of one flat observable list, where each row is either a
 * category header or a data row. A header collapses by moving the non-category rows below it out
 * of the shared list into its own childItems, and expands by putting them back right after itself.
 * The shared `items` list must be supplied, through the list constructor or setItems, before
 * toggle does anything. The isExpanded and isLast flags are exposed as bindable properties for the
 * row layout.
 */
package teldevik.com.tap.commons.Views.expandables;

import android.databinding.Bindable;
import android.databinding.ObservableArrayList;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseViewModel;

public abstract class ExpandableView<T> extends BaseViewModel<T> {
    /**
     * Marks header rows; a collapse stops collecting children at the next row with this flag set.
     */
    public boolean isCategory = false;
    /**
     * Holds the rows removed while collapsed. toggle picks its direction from whether this list is
     * empty, not from isExpanded.
     */
    public List<ExpandableView> childItems = new ArrayList<>();
    /**
     * The shared list being displayed; while it is null, toggle is a no-op.
     */
    public ObservableArrayList<ExpandableView> items = null;
    public String categoryName = "";
    public boolean isExpanded = false;
    public boolean isLast = false;
    public T data;
    public final ActivityContainer container;

    /**
     * Data-row constructor; isCategory stays false and categoryName stays empty.
     */
    public ExpandableView(T data, BaseActivity context) {
        super(data, context);
        this.data = data;
        container = new ActivityContainer(context);
    }

    /**
     * Header constructor without a list; toggle does nothing until setItems is called.
     */
    public ExpandableView(String categoryName, BaseActivity context) {
        super(null, context);
        this.categoryName = categoryName;
        isCategory = true;
        container = new ActivityContainer(context);
    }

    /**
     * Header already wired to the shared list, possibly with children that are already collapsed.
     */
    public ExpandableView(String categoryName, BaseActivity context, ObservableArrayList<ExpandableView> items, List<ExpandableView> childItems) {
        super(null, context);
        this.categoryName = categoryName;
        this.childItems = childItems;
        this.items = items;
        isCategory = true;
        container = new ActivityContainer(context);
    }

    public void setCategory(boolean category) {
        isCategory = category;
    }

    public List<ExpandableView> getChildItems() {
        return childItems;
    }

    @Override
    public BaseActivity getActivity() throws CustomException {
        return container.getActivity();
    }

    @Bindable
    public boolean isExpanded() {
        return isExpanded;
    }

    @Bindable
    public boolean isLast() {
        return isLast;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
        notifyPropertyChanged(BR.expanded);
    }

    public void setChildItems(List<ExpandableView> childItems) {
        this.childItems = childItems;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setItems(ObservableArrayList<ExpandableView> items) {
        this.items = items;
    }

    // Collapses by moving the following non-category rows into childItems,
    // expands by inserting childItems back after this row.
    public void toggle() {
        if (items != null) {
            if (childItems.isEmpty()) {
                // This row must be in items, because indexOf returns -1 for a row that is not
                // there.
                int pos = items.indexOf(this);
                // Removing at pos + 1 shifts the next row into that slot. Example: [H1, a, b, H2,
                // c] toggled on H1 moves a and b into childItems, stops at H2 and leaves [H1, H2,
                // c].
                while (items.size() > pos + 1 && !items.get(pos + 1).isCategory) {
                    childItems.add(items.remove(pos + 1));
                }
                setExpanded(false);
            } else {
                int pos = items.indexOf(this);
                // index moves forward after each insert, so children return in their stored order
                // directly after the header.
                int index = pos + 1;
                ExpandableView lastItem = null;
                for (ExpandableView i : childItems) {
                    items.add(index, i);
                    lastItem = i;
                    index++;
                }
                if (lastItem != null) {
                    lastItem.isLast = true;
                }
                notifyPropertyChanged(BR.last);
                // Replacing childItems with an empty list makes the next toggle collapse again.
                childItems = new ArrayList<>();
                setExpanded(true);
            }
        }
    }
}
