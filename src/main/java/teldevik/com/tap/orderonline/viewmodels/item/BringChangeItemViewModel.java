/*
 * Wraps one change amount, held as a string, as a list item whose bound amount is the string
 * itself and whose taps go to the list's click listener.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;

public class BringChangeItemViewModel extends BaseViewModel<String> {
    public BringChangeItemViewModel(String s, Context context) {
        super(s, context);
    }

    @Bindable
    public String getAmount(){
        return this.data;
    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }
}
