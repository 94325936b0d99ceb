/*
 * Base presenter for a data-bound layout that does not track a fragment. A subclass gives the
 * layout id and bindData. bindToStub binds the inflated view, lets the subclass fill it, stores
 * the binding and applies pending bindings. It keeps the given context, its application context
 * and an activity container, which it uses to show or hide the activity loader.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.CustomException;

abstract public class BasePresentor extends BaseObservable {
    Context context;
    private ViewDataBinding viewDataBinding;
    /**
     * Starts as a container holding null, so the plain Context constructor still leaves
     * getActivity with a container to delegate to. What it returns then depends on
     * ActivityContainer.
     */
    private ActivityContainer container = new ActivityContainer(null);
    public Context applicationContext;

    public BasePresentor(Context context) {
        this.context = context;
        applicationContext = context.getApplicationContext();
    }
    
    public BasePresentor(BaseActivity context) {
        this.context = context;
        applicationContext = context.getApplicationContext();
        container = new ActivityContainer(context);
    }

    public View getRootView() {
        // Works only after bindToStub has stored the binding. Before that viewDataBinding is null
        // and this throws a NullPointerException.
        return viewDataBinding.getRoot();
    }

    public abstract void bindData(ViewDataBinding dataBinding);

    public abstract int getLayout();

    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public BaseActivity getActivity() throws CustomException {
        return container.getActivity();
    }

    public void bindToStub(final View inflated) {
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(inflated);
        bindData(viewDataBinding);
        this.viewDataBinding = viewDataBinding;
        viewDataBinding.executePendingBindings();
    }

    public Context getContext() {
        return context;
    }

    public Intent getIntent(Class targetActivity) {
        return new Intent(context, targetActivity);
    }

    public void showLoader(boolean state) {
        try {
            if (state)
                getActivity().showLoader();
            else
                getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
