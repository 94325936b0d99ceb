/*
 * Fills a list view model with one clickable row per module, and supplies the item binding that
 * draws each row with the profile list layout and the shared click listener.
 */
package teldevik.com.tap.more.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.home.models.appconfiguration.Module;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MoreListViewModel extends ListViewModel<ModuleViewItem>
{
    public MoreListViewModel(ListViewModel.OnItemClickListener<ModuleViewItem> listener, Context context) {
        super(listener, context);
    }

    /**
     * Rows are appended in the collection's iteration order. An empty collection adds nothing and
     * leaves the variable null, which the check below relies on.
     */
    public void addList(Collection<Module> data) {
        ModuleViewItem moduleViewItem = null;
        for (Module module : data) {
            moduleViewItem = ModuleViewItem.getInstance(module.getModuleId(), module.getModuleName(), getContext());
            addItem(moduleViewItem);
        }

        // the last item has no divider below it
        if (moduleViewItem != null)
            moduleViewItem.setShowDivider(false);
    }

    @Override
    public ItemBinding getItemView() {
        // Each row binds its ModuleViewItem as moduleModel and gets the base class's listener as
        // itemClickListener.
        return ItemBinding.of(BR.moduleModel, R.layout.profile_list_item).bindExtra(BR.itemClickListener, getListener());
    }
}
