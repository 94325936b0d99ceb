/*
 * Fragment base that inflates the base layout and finds its toolbar. It adds a back button to the
 * toolbar and fixes the toolbar against scrolling, then lets subclasses fill the child_view stub.
 * Content comes from a layout id or a BasePresenterFragment, and inflating it calls
 * onChildLayoutInflated and binds any stored presenter. The stub is found through the view field,
 * so this needs onCreateView to have run. onViewCreated forwards to onCustomViewCreated and prints
 * any exception.
 */
package teldevik.com.tap.commons;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;

public class BaseNavFragment extends BaseFragment {

    public View view;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    BasePresenterFragment presenterFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_base, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        Utils.addBackButton(toolbar, getActivity());
        // The toolbar is already assigned here, so the null check passes and the scroll flags are
        // cleared at creation.
        disableScrollBehaviour();
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar_layout);
        return view;
    }

    public void disableScrollBehaviour() {
        if (toolbar != null) {
            ((AppBarLayout.LayoutParams) toolbar.getLayoutParams()).setScrollFlags(0);
        }

    }

    public void setTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void onChildLayoutInflated(View childLayout) {


    }

    public ViewStub setContentViewBase(int childViewLayout) {
        childView = inflateViewStubById(R.id.child_view, childViewLayout);
        return childView;
    }

    public void disableScroll() {
        if (toolbar != null) {
            ((AppBarLayout.LayoutParams) toolbar.getLayoutParams()).setScrollFlags(0);
        }
    }

    /**
     * Before onCreateView appBarLayout is null, and the resulting exception is caught and printed.
     */
    public void hideShadow() {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                // Remove extra elevation below toolbar
                appBarLayout.setOutlineProvider(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the presenter first so that the inflate listener binds it to the new view.
     */
    public ViewStub setContentViewBase(BasePresenterFragment basePresenterFragment) {
        presenterFragment = basePresenterFragment;
        childView = inflateViewStubById(R.id.child_view, basePresenterFragment.getLayout());
        return childView;
    }

    /**
     * The listener is set before inflate() so it fires. The stub leaves the layout once inflated,
     * so a second call for the same id finds nothing.
     */
    public ViewStub inflateViewStubById(int id, int layout) {
        ViewStub viewStub = (ViewStub) view.findViewById(id);
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                MyLogger.debug("inflated");
                onChildLayoutInflated(inflated);
                if (presenterFragment != null)
                    presenterFragment.bindToStub(inflated);

            }
        });
        viewStub.setLayoutResource(layout);
        viewStub.inflate();
        return viewStub;
    }

    /**
     * Unlike disableScroll, this has no null check, so the toolbar must exist.
     */
    public void setMenu(int menu, Toolbar.OnMenuItemClickListener l) {
        toolbar.inflateMenu(menu);
        toolbar.setOnMenuItemClickListener(l);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            onCustomViewCreated(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCustomViewCreated(View view) throws Exception {


    }
}
