/*
 * Generic observable wrapper around a data value, with a string key and, depending on the
 * constructor, a context and an activity container. Only the BaseActivity constructor creates the
 * container, so getActivity throws CustomException for models built any other way.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.databinding.BaseObservable;

import teldevik.com.tap.CustomException;

public class BaseViewModel<T> extends BaseObservable {
    public String key = "";
    public T data;
    Context context;
    ActivityContainer container;

    public BaseViewModel(T data, Context context) {
        this.data = data;
        this.context = context;
    }

    public BaseViewModel(T data, BaseActivity context) {
        this.data = data;
        this.context = context;
        container = new ActivityContainer(context);
    }

    public BaseActivity getActivity() throws CustomException {
        if (container == null) {
            throw new CustomException("not a instance of base activity");
        }
        return container.getActivity();
    }

    public Context getContext() {
        return context;
    }


    /**
     * Sets neither context nor container, so getContext returns null and getActivity throws.
     */
    public BaseViewModel(String key, T data) {
        this.key = key;
        this.data = data;
    }


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
