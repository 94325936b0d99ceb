/*
 * Holds a list of card item view models and tells the list adapter which layout to inflate for
 * each one. addList wraps every CardModel in a CardImageViewModel that shares one
 * ActivityContainer. onItemBind then picks a layout per item from its type, while getItemView
 * gives a fixed default binding.
 */
package teldevik.com.tap.cards.viewmodels.list;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.cards.viewmodels.item.CardImageViewModel;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class CardImageListView extends ListViewModel<CardImageViewModel> {
    /**
     * One weak activity holder shared by every item this list creates, so the items never hold the
     * activity strongly.
     */
    ActivityContainer container;
    public CardImageListView(BaseActivity context) {
        super(context);
        container = new ActivityContainer(context);
    }

    // Picks the card layout from the card type
    public final OnItemBind<CardImageViewModel> onItemBind = new OnItemBind<CardImageViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, CardImageViewModel item) {


            // Types 2 and 3 get their own layouts; any other value, such as 1, 0 or 7, falls back
            // to card_view1. Every branch binds the item to the same cardModel variable.
            if (item.data.getType() == 2)
                itemBinding.set(BR.cardModel, R.layout.card_view2);
            else if(item.data.getType() == 3)
                itemBinding.set(BR.cardModel, R.layout.card_view3);
            else
                itemBinding.set(BR.cardModel, R.layout.card_view1);
        }
    };

    public void addList(Collection<CardModel> data) {
        // A null or empty collection adds nothing; items are appended in the collection's
        // iteration order.
        if (data != null)
            for (CardModel model : data)
                addItem(new CardImageViewModel(model, getContext(), container));
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.cardModel, R.layout.card_view1);
    }

}
