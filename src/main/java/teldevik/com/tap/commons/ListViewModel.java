/*
 * Base for list view models: an observable list of item view models that a bound list renders
 * through the subclass's ItemBinding, plus an optional click listener and a context. Items are
 * either added one at a time, which updates the observable list at once, or staged in tempList and
 * moved in together by commit. Only the BaseActivity constructor sets the ActivityContainer, so
 * getActivity succeeds only for instances built that way.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.CustomException;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class ListViewModel<T extends BaseViewModel> extends BaseObservable {
    public final List<T> tempList = new ArrayList<>();
    OnItemClickListener<T> listener = null;
    public ObservableArrayList<T> items;
    Context context;
    ActivityContainer container;

    public ListViewModel(Context context) {
        this.items = new ObservableArrayList<>();
        this.context = context;
    }

    public ListViewModel(ObservableArrayList<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public ListViewModel(ObservableArrayList<T> items, OnItemClickListener<T> listener, Context context) {
        this.listener = listener;
        this.items = items;
        this.context = context;
    }

    /**
     * The only constructor that fills container; every other constructor leaves it null.
     */
    public ListViewModel(BaseActivity context) {
        this.items = new ObservableArrayList<>();
        this.context = context;
        this.container = new ActivityContainer(context);
    }

    public ListViewModel(OnItemClickListener<T> listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.items = new ObservableArrayList<>();
    }

    public abstract ItemBinding getItemView();

    public void clear() {
        if (items != null)
            items.clear();
    }

    /**
     * Throws for instances not built with a BaseActivity; otherwise delegates to the container,
     * whose getActivity can also throw.
     */
    public BaseActivity getActivity() throws CustomException {
        if (container == null)
            throw new CustomException("not a instance of base activity");
        return container.getActivity();
    }

    public void addItem(T data) {
        items.add(data);
    }

    /**
     * Staged items stay invisible to the bound list until commit is called.
     */
    public void addTempItem(T data) {
        tempList.add(data);
    }

    /**
     * Moves all temporarily added items into the observable list.
     */
    public void commit() {
        // A single addAll lets the observable list report one range insertion instead of one
        // change per item; the staging list is then emptied so a second commit does not add the
        // same items again.
        items.addAll(tempList);
        tempList.clear();
    }

    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public Context getContext() {
        return context;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T data);
    }

    public interface BindItemClickListener<T> {
        void bindListener(OnItemClickListener<T> listener);
    }
}
