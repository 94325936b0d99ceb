/*
 * Wraps one option group. HeaderModel carries the two titles, the min and max limits, the
 * selection TYPE and the option models. The constructor builds a RadioListViewItem from that model
 * and fills it with one item per option model, so the option list is ready as soon as construction
 * returns.
 */
package teldevik.com.tap.commons.Views.viewmodels.item;

import android.content.Context;

import java.util.List;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.Views.viewmodels.list.RadioListViewItem;

public class HeaderViewItem extends BaseViewModel<HeaderViewItem.HeaderModel>{

    public RadioListViewItem listViewModel;
    public HeaderViewItem(HeaderModel data, Context context) {
        super(data, context);
        // The whole header model is passed in because the list reads its type and max to decide
        // row layouts and click rules.
        listViewModel=new RadioListViewItem(getContext(),data);
        listViewModel.addList(data.model);
    }

    @Override
    public HeaderModel getData() {
        return super.getData();
    }

    public static class HeaderModel{
        public String title1,title2;
        /**
         * max is read by RadioListViewItem as the cap on selected checkboxes in this group.
         */
        public int max,min;

        public enum TYPE{
            CHECKBOX,
            RADIO,
            OPTIONALRADIO,
            QUANTITY}
        public TYPE type;
        public List<RadioViewItem.RadioModel> model;

        public HeaderModel(List<RadioViewItem.RadioModel> model, String title1, String title2, TYPE type, int min,int max) {
            this.model = model;
            this.title1 = title1;
            this.title2 = title2;
            this.type = type;
            this.min = min;
            this.max = max;
        }

        public TYPE getType() {
            return type;
        }

    }
}
