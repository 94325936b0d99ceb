/*
 * Base for observable step entries, each of which pushes itself into a generated binding through
 * bindData.
 */
package teldevik.com.tap.commons.Views.step;

import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;

abstract public class BaseEntries extends BaseObservable {
    public abstract void bindData(ViewDataBinding viewData);
}
