/*
 * Contract for objects that expose an id and fill a data binding with their values.
 */
package teldevik.com.tap.commons;

import android.databinding.ViewDataBinding;

public interface BindingHelper {
    public int getId();
    public void bindData(ViewDataBinding dataBinding);
}
