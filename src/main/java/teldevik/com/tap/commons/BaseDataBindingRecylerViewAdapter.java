/*
 * Binds list items through the library's RecyclerView adapter; its recycle override only calls the
 * parent.
 */
package teldevik.com.tap.commons;

import android.support.v7.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class BaseDataBindingRecylerViewAdapter<T> extends BindingRecyclerViewAdapter<T> {

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

    }
}
