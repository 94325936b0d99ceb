/*
 * Holds the options of one group and enforces the group's selection rule when an option is
 * clicked. The group's TYPE, taken from the HeaderModel at construction, decides both the layout
 * each row binds to and how a click changes the selected flags. The list registers itself as its
 * own click listener, and that listener is bound into every row as itemClickListener so rows call
 * back into onItemClick.
 */
package teldevik.com.tap.commons.Views.viewmodels.list;

import android.content.Context;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.viewmodels.item.HeaderViewItem;
import teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem;
import teldevik.com.tap.commons.util.Utils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class RadioListViewItem extends ListViewModel<RadioViewItem> implements ListViewModel.OnItemClickListener<RadioViewItem> {
    HeaderViewItem.HeaderModel.TYPE type;
    HeaderViewItem.HeaderModel headerModel;
    public RadioListViewItem(Context context, HeaderViewItem.HeaderModel headerModel) {
        super(context);
        this.headerModel=headerModel;
        this.type=headerModel.type;
        setListener(this);
    }

    @Override
    public ItemBinding getItemView() {
        // Returns null; row layouts are chosen per item by onItemBind, which getMyItems exposes.
        return null;
    }

    public final OnItemBind<RadioViewItem> onItemBind = new OnItemBind<RadioViewItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, RadioViewItem item) {
            // type is fixed for the list, so every row in one list gets the same layout.
            // OPTIONALRADIO and the default case use radio_item just as RADIO does.
            switch (type) {
                case CHECKBOX:
                    itemBinding.set(BR.checkBoxModel,R.layout.checkbox_item).bindExtra(BR.itemClickListener,getListener());
                    break;
                case RADIO:
                    itemBinding.set(BR.radioModel,R.layout.radio_item).bindExtra(BR.itemClickListener,getListener());
                    break;
                case OPTIONALRADIO:
                    itemBinding.set(BR.radioModel,R.layout.radio_item).bindExtra(BR.itemClickListener,getListener());
                    break;
                case QUANTITY:
                    itemBinding.set(BR.addMenuView,R.layout.add_menu_item).bindExtra(BR.itemClickListener,getListener());
                    break;
                default:
                    itemBinding.set(BR.radioModel,R.layout.radio_item).bindExtra(BR.itemClickListener,getListener());
                    break;
            }
        }
    };

    public OnItemBind<RadioViewItem> getMyItems() {
        return this.onItemBind;
    }


    public void addItem(RadioViewItem.RadioModel radioModel) {
        this.items.add(new RadioViewItem(radioModel,getContext()));
    }

    public void addList(List<RadioViewItem.RadioModel> list) {
        for (RadioViewItem.RadioModel model : list) {
            addItem(model);
        }
    }


    @Override
    public void onItemClick(RadioViewItem item) {
        // Only the flags are changed here; a QUANTITY group has no case, so a click leaves every
        // flag as it was.
        switch (type){
            case CHECKBOX:
                // Selections are counted before the click. With max 2 and two items selected,
                // clicking an unselected one shows a toast and leaves it unselected, while
                // clicking a selected one toggles it off.
                int selectedCount = 0;
                for (RadioViewItem i : items) {
                    if (i.getSelected()) selectedCount += 1;
                }
                if (selectedCount == headerModel.max && !item.getSelected()) {
                    Utils.toast(getContext(),"You can add maximum of "+this.headerModel.max+" add-ons in "+this.headerModel.title1);
                    item.setSelected(false);
                }
                else{
                    item.toggle();
                }
                break;
            case RADIO:
                // All items are cleared and then the clicked one is set, so exactly one stays
                // selected and clicking the selected item keeps it on.
                for (RadioViewItem i : items) {
                    i.setSelected(false);
                }
                item.setSelected(true);
                break;
            case OPTIONALRADIO:
                for (RadioViewItem i : items) {
                    // The clicked item is skipped so that its toggle reads its own earlier state;
                    // clicking the selected option clears it and leaves none selected.
                    if(i==item)
                        continue;
                    i.setSelected(false);
                }
                item.toggle();
                break;
        }
        MyLogger.debug("clicked "+item.getSelected());
    }
}
