/*
 * Links a data-bound view to its host activity and, optionally, a fragment, and tracks whether it
 * has been initialised or finished. A subclass supplies a layout id and bindData. bindToStub binds
 * the inflated view, calls bindData, applies pending bindings and then runs onInit, which marks
 * the presenter initialised and calls refresh. The activity-only constructor registers the
 * presenter with the activity. The fragment constructor sets hasFragment, so showLoader goes to
 * the fragment instead. After onFinish, refresh returns false, and getActivity and getFragment
 * throw CustomException, which the loader, finish and retry paths print and swallow.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;

abstract public class BasePresenterFragment extends BaseObservable implements RetryView.RetryInterfaceHandler{

    public transient SharedPreferenceUtil sharedPreferenceUtil;
    private transient ActivityContainer activityContainer;
    /**
     * Set only by the two-argument constructor, and never cleared afterwards. It decides whether
     * showLoader targets the fragment or the activity.
     */
    private transient boolean hasFragment = false;
    private transient FragmentContainer fragmentContainer;

    private transient boolean isInit = false;
    private transient boolean isFinish = false;

    private transient ViewDataBinding viewDataBinding;

    private transient Context applicationContext;
    
    public BasePresenterFragment(BaseActivity baseActivity) {

        activityContainer = new ActivityContainer(baseActivity);
        applicationContext = baseActivity.getApplicationContext();
        sharedPreferenceUtil = SharedPreferenceUtil.getInstance(getApplicationContext());
        baseActivity.registerBasePresenterFragment(this);
    }

    /**
     * Unlike the activity-only constructor, this one does not call registerBasePresenterFragment
     * on the activity.
     */
    public BasePresenterFragment(BaseActivity baseActivity, BaseFragment baseFragment) {
        activityContainer = new ActivityContainer(baseActivity);
        applicationContext = baseActivity.getApplicationContext();
        fragmentContainer = new FragmentContainer(baseFragment);
        sharedPreferenceUtil = SharedPreferenceUtil.getInstance(getApplicationContext());
        hasFragment = true;
    }

    public BaseActivity getActivity() throws CustomException {
        if (activityContainer == null)
            throw new CustomException("No activity is attached.");
        return activityContainer.getActivity();
    }

    public BaseFragment getFragment() throws CustomException {
        // Checks the container as well as the flag, because onFinish nulls the container but
        // leaves hasFragment true.
        if (!hasFragment || fragmentContainer == null)
            throw new CustomException("No fragment was attached.");
        else
            return fragmentContainer.getFragment();
    }

    public void onInit() throws CustomException {
        isInit = true;
        refresh();
    }


    /**
     * refresh: returns false once the presenter has finished
     * @return boolean
     */
    public boolean refresh(){
        return !isFinish;
    }

    public boolean isFinished() {
        return isFinish;
    }

    public boolean isInitialised() {
        return isInit;
    }

    public void bindToStub(final View inflated) {
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(inflated);
        bindData(viewDataBinding);
        // The binding is stored only after bindData returns. onInit runs after
        // executePendingBindings, so initialisation happens once the bindings are applied.
        this.viewDataBinding = viewDataBinding;
        viewDataBinding.executePendingBindings();
        try {
            onInit();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Drops both containers, so getActivity and getFragment afterwards fail with CustomException.
     */
    public void onFinish() {
        isFinish = true;
        fragmentContainer = null;
        activityContainer = null;
    }

    public void showLoader(boolean state) {
        // After onFinish, getActivity or getFragment throws here, so no loader call is made and
        // only a stack trace is printed.
        if (!hasFragment) {
            try {
                if (state)
                    getActivity().showLoader();
                else
                    getActivity().hideLoader();
            } catch (CustomException e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (state)
                    getFragment().showLoader();
                else
                    getFragment().hideLoader();
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }

    }

    public abstract void bindData(ViewDataBinding dataBinding);

    public abstract int getLayout();

    public void finish() {
        try {
            getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetryClicked() {
        try {
            onInit();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
