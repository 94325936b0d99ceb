/*
 * Holds the list of option groups on a screen. Each HeaderModel passed to addItem or addList
 * becomes a HeaderViewItem, which builds its own option list. Every row binds to header_list_view
 * through the headerItem variable, and rows are appended in the order the models arrive.
 */
package teldevik.com.tap.commons.Views.viewmodels.list;

import android.content.Context;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HeaderListViewItem extends ListViewModel<HeaderViewItem> {

    public HeaderListViewItem(Context context) {
        super(context);
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.headerItem,R.layout.header_list_view);
    }

    public void addItem(HeaderViewItem.HeaderModel radioModel) {
        items.add(new HeaderViewItem(radioModel,getContext()));
    }


    public void addList(List<HeaderViewItem.HeaderModel> list) {
        for (HeaderViewItem.HeaderModel model : list) {
            addItem(model);
        }
    }
}
