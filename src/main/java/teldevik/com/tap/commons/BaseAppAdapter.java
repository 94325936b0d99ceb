/*
 * Turns a list of ViewModel items into RecyclerView rows, choosing the layout per item. The layout
 * id doubles as the view type, so onCreateViewHolder inflates that layout directly.
 * onBindViewHolder then sets the item and handler variables using ids the item supplies. addData
 * grows the same list that rows are bound from.
 */
package teldevik.com.tap.commons;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter for ViewModel items: each row inflates the item's layout and gets the item and
 * the shared handler as binding variables. The row view's tag holds its position.
 */
public class BaseAppAdapter<T extends ViewModel, H> extends RecyclerView.Adapter<BaseAppAdapter.ViewHolder> {

    private List<T> list;
    private H handler;

    public BaseAppAdapter(List<T> list, H handler) {
        this.list = list;
        this.handler = handler;
    }

    /**
     * Rows are told apart by layout, so one list can mix item types.
     */
    @Override
    public int getItemViewType(int position) {
        // The returned layout id reaches onCreateViewHolder as viewType; items with equal ids can
        // share recycled rows.
        return list.get(position).layoutId();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = list.get(position);
        // Each item names its own variable ids, so layouts with different ids can share this
        // adapter; setVariable returns false for an id the layout lacks.
        holder.binding.setVariable(item.getModelId(), item);
        holder.binding.setVariable(item.getActionId(), handler);
        // Applies the bindings now instead of on the next frame, so the row is measured with its
        // new data.
        holder.binding.executePendingBindings();
        // Set on every bind, so a recycled view always carries its current position.
        holder.itemView.setTag(position);
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Appends the next page to the end of the list.
     */
    public void addData(List<T> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Example: with 10 items and 5 new ones, start is 10 and rows 10 to 14 are announced. data
        // must not be null.
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
